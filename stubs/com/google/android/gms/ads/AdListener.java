/*
 * Stand-in for the ads library's listener, which is not served here. The stand-in ads never load,
 * so none of these is ever called by them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdLeftApplication() {
	}
}
