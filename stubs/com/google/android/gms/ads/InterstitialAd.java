/*
 * Stand-in for the ads library's full-screen ad, which is not served here. It keeps what it is
 * given, but no ad ever loads: isLoaded() stays false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdRequest request;
	private AdListener adListener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Always false here; the library's returns true once loadAd has fetched an ad.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
