/* Stand-in for the particle engine's file handle: a file of the app's files dir or of its assets. */
package com.badlogic.gdx.c;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class a_2 {

	private final Context context;
	private final String path;
	private final boolean asset;

	public a_2(Context context, String path, boolean asset) {
		this.context = context;
		this.path = path;
		this.asset = asset;
	}

	/** The file name in the folder. */
	public a_2(a_2 folder, String name) {
		this(folder.context, new File(folder.path, name).getPath(), folder.asset);
	}

	/** Opens the file for reading. */
	public InputStream a() {
		try {
			return asset ? context.getAssets().open(path)
					: new FileInputStream(new File(context.getFilesDir(), path));
		} catch (IOException ex) {
			throw new com.badlogic.gdx.utils.d("Error reading file: " + this, ex);
		}
	}

	@Override
	public String toString() {
		return path;
	}
}
