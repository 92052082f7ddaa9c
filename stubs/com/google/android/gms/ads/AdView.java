/*
 * Stand-in for the ads library's banner view, which is not served here. A plain empty View that
 * keeps what it is given; no ad is ever fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private AdRequest request;

	public AdView(Context context) {
		super(context);
	}

	/** No ad ever loads, so the banner takes the width it is given and no height. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Only stores the request here; the library's AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
