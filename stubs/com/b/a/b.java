/* Stand-in for an analytics SDK that can't be had: it logs the sessions' pauses and resumes. */
package com.b.a;

import android.content.Context;
import android.util.Log;

public final class b {

	/** The activity pauses. */
	public static void a(Context context) {
		Log.i("Analytics", "pause " + context.getClass().getSimpleName());
	}

	/** The activity resumes. */
	public static void b(Context context) {
		Log.i("Analytics", "resume " + context.getClass().getSimpleName());
	}
}
