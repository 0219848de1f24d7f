/*
 * Stand-in for an ad SDK that can't be had: it reads the placements of its JSON config, "loads" an
 * interstitial for a placement that the config names and hands it to the listener. No ad is
 * served.
 */
package com.a.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class c {

	private static final String TAG = "AdSdk";
	private static c instance = null;

	private JSONObject config = new JSONObject();

	/** The shared instance. */
	public static synchronized c a() {
		if (instance == null) {
			instance = new c();
		}
		return instance;
	}

	/** Starts the SDK with its JSON config: one object per placement. */
	public void a(Activity activity, String json) {
		try {
			config = new JSONObject(json);
			Log.i(TAG, "started with placements " + config.names());
		} catch (JSONException ex) {
			Log.e(TAG, "bad config", ex);
		}
	}

	/** Loads the interstitial of a configured placement and reports it to the listener once loaded. */
	public void a(Activity activity, final String placement, final b listener) {
		if (!config.has(placement)) {
			Log.w(TAG, "no placement " + placement);
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "loaded " + placement);
				listener.a(new a_2(placement));
			}
		});
	}

	/** The activity pauses. */
	public void a(Activity activity) {
		Log.i(TAG, "pause " + activity.getClass().getSimpleName());
	}

	/** The activity resumes. */
	public void b(Activity activity) {
		Log.i(TAG, "resume " + activity.getClass().getSimpleName());
	}
}
