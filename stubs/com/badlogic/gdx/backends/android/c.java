/* Stand-in for the engine's Android config: colour bits (a, b, c, d) and a flag (l), kept as set; there is no GL. */
package com.badlogic.gdx.backends.android;

public class c {
	public int a, b, c, d;
	public boolean l;
}
