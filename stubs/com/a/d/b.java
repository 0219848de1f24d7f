/* Stand-in for the ad SDK's listener type (see com.a.d.c). */
package com.a.d;

public interface b {
	/** Called with the ad once it is loaded. */
	void a(a_2 ad);
}
