/* Stand-in for the particle engine's shader: there is no GL here, so binding it and its uniforms do nothing. */
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class k {
	/** Binds the shader. */
	public void a() {
	}

	/** Sets a matrix uniform. */
	public void a(String name, Matrix4 matrix) {
	}

	/** Sets a texture unit uniform to 0. */
	public void a(String name) {
	}

	/** Unbinds the shader. */
	public static void c() {
	}
}
