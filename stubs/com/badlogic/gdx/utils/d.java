/* Stand-in for the particle engine's runtime exception. */
package com.badlogic.gdx.utils;

public class d extends RuntimeException {
	public d(String message, Throwable cause) {
		super(message, cause);
	}
}
