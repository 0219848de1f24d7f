/* Stand-in for a loaded interstitial of the ad SDK (see com.a.d.c): showing it only logs. */
package com.a.d;

import android.util.Log;

public final class a_2 {

	private final String placement;

	a_2(String placement) {
		this.placement = placement;
	}

	/** Shows the ad. */
	public void b() {
		Log.i("AdSdk", "show " + placement);
	}
}
