/* Stand-in for the particle engine's 4x4 matrix, column-major, identity when made. */
package com.badlogic.gdx.math;

public class Matrix4 {

	public final float[] a = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	/** Sets mata to mata times matb. */
	public static void mul(float[] mata, float[] matb) {
		float[] result = new float[16];
		for (int col = 0; col < 4; col++) {
			for (int row = 0; row < 4; row++) {
				float sum = 0;
				for (int i = 0; i < 4; i++) {
					sum += mata[i * 4 + row] * matb[col * 4 + i];
				}
				result[col * 4 + row] = sum;
			}
		}
		System.arraycopy(result, 0, mata, 0, 16);
	}
}
