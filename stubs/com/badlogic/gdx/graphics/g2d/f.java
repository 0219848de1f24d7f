/*
 * Stand-in for the particle engine's sprite batch, with the fields that an inlined begin and end
 * use. There is no GL: a flush only counts a render call when sprites were drawn.
 */
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Bitmap;

import com.badlogic.gdx.graphics.glutils.k;
import com.badlogic.gdx.math.Matrix4;

public class f {

	/** Drawing: between begin and end. */
	public boolean f = false;
	/** Render calls since begin. */
	public int n = 0;
	/** The custom shader (none) and the default one. */
	public k l = null;
	public k k = new k();
	/** Combined, projection and transform matrices. */
	public final Matrix4 i = new Matrix4(), h = new Matrix4(), g_3 = new Matrix4();
	/** Vertices waiting for a flush, and their texture. */
	public int b = 0;
	public Bitmap c = null;
	/** Blending disabled. */
	public boolean j = false;

	/** Flush. */
	public void a() {
		if (b == 0) {
			return;
		}
		n++;
		b = 0;
	}

	/** Dispose. */
	public void b() {
		b = 0;
		c = null;
	}

	/** Draws one sprite of the texture: a new texture flushes the old one first. */
	void a(Bitmap texture) {
		if (texture != c) {
			a();
			c = texture;
		}
		b += 20;
	}
}
