/* Stand-in for the particle engine's stream helper. */
package com.badlogic.gdx.utils;

import java.io.Closeable;
import java.io.IOException;

public final class k {
	/** Closes the stream, if any, and ignores a failure. */
	public static void a(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}
}
