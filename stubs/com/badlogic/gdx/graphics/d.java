/* Stand-in for the particle engine's GL: there is no GL surface here, so these calls draw nothing. */
package com.badlogic.gdx.graphics;

public class d {
	public void glClear(int mask) {
	}

	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glDepthMask(boolean flag) {
	}

	public void glDisable(int cap) {
	}
}
