/*
 * Stand-in for the particle engine's emitter. It reads one emitter of an effect file and keeps the
 * duration, the count's max, attached and the image path; over its duration it emits its particles
 * at its position, one share of the max at a time, and draws them through the batch.
 */
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;

public class d {

	/** A particle: its position. */
	public static final class Particle {
		float x, y;

		/** Moves it by x, y. */
		public void a(float x, float y) {
			this.x += x;
			this.y += y;
		}
	}

	/** Attached: particles move with the emitter. */
	public boolean u = false;
	/** The emitter's position. */
	public float g_3 = 0, h = 0;
	/** Which particles are active, and the particles. */
	public boolean[] k;
	public Particle[] d_3;

	String imagePath = null;
	Bitmap image = null;
	private float duration = 0;
	private float elapsed = 0;

	/** Reads from the emitter's name line up to the line after "- Image Path -". */
	public d(BufferedReader reader) throws IOException {
		String section = "";
		int max = 0;
		String line;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			if (line.equals("- Image Path -")) {
				imagePath = reader.readLine();
				break;
			}
			if (line.startsWith("- ")) {
				section = line;
				continue;
			}
			int colon = line.indexOf(':');
			if (colon < 0) {
				continue;
			}
			String key = line.substring(0, colon);
			String value = line.substring(colon + 1).trim();
			if (section.equals("- Duration -") && key.equals("lowMin")) {
				duration = Float.parseFloat(value);
			} else if (section.equals("- Count -") && key.equals("max")) {
				max = Integer.parseInt(value);
			} else if (section.equals("- Options -") && key.equals("attached")) {
				u = Boolean.parseBoolean(value);
			}
		}
		if (imagePath == null) {
			throw new IOException("Missing image path.");
		}
		k = new boolean[max];
		d_3 = new Particle[max];
	}

	d(d from) {
		u = from.u;
		imagePath = from.imagePath;
		image = from.image;
		duration = from.duration;
		k = new boolean[from.k.length];
		d_3 = new Particle[from.d_3.length];
	}

	/** Advances the emitter by delta seconds and draws its active particles. */
	void a(f batch, float delta) {
		elapsed += delta * 1000;
		if (c()) {
			Arrays.fill(k, false);
			return;
		}
		int due = Math.min(k.length, (int) (k.length * elapsed / duration) + 1);
		for (int i = 0; i < k.length; i++) {
			if (i < due && !k[i]) {
				k[i] = true;
				d_3[i] = new Particle();
				d_3[i].x = g_3;
				d_3[i].y = h;
			}
			if (k[i]) {
				batch.a(image);
			}
		}
	}

	/** Complete: its duration has run. */
	boolean c() {
		return elapsed >= duration;
	}

	/** Starts it again with no particles. */
	void b() {
		elapsed = 0;
		Arrays.fill(k, false);
	}
}
