/*
 * Shows a portrait, full-screen grid of twenty frame buttons with a banner ad and sends the user
 * on to the frames1 screen. Each click handler stores its button's position, 1 to 20, in the
 * static number and then opens frames1. The intent carries no extras, so the choice is passed on
 * only through that static field. Back replaces the default action with a dialog that offers
 * either the store page or a return to WallModati, and the return also starts an interstitial ad.
 */
package droid.way.tech.mob.licat.ions.photowallframes3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class Choosetype extends Activity {
/**
 * These buttons are looked up in onCreate, but clicks reach f1 to f20 through their method names,
 * so no listener is set on them here.
 */
ImageButton one,two,three,four,five,six,sev,eight,nine,ten,one1,two1,three1,four1,five1,six1,sev1,eight1,nine1,ten1;
Context mcontext,mcontexts;
LinearLayout llavd,llavd1;
public AdRequest adreq;
private InterstitialAd interstitial;
/**
 * This is static, so it outlives this activity and keeps the last value chosen; it is 0 until the
 * first click.
 */
public static int number;
private static final String AD_FS_ID = "YOUR_CHOOSE_INTERSTITIAL_AD_UNIT_ID";
private static final String AD_BNR_ID = "YOUR_CHOOSE_BANNER_AD_UNIT_ID";
private static final String APP_PNAME = "com.example.photowallframes";
AdView advnow;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
  this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	requestWindowFeature(Window.FEATURE_NO_TITLE); 
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.choosefrm);
	one= (ImageButton) findViewById(R.id.f1);
	two=(ImageButton) findViewById(R.id.f2);
	three=(ImageButton) findViewById(R.id.f3);
	four=(ImageButton) findViewById(R.id.f4);
	five=(ImageButton) findViewById(R.id.f5);
	six=(ImageButton) findViewById(R.id.f6);
	sev=(ImageButton) findViewById(R.id.f7);
	eight=(ImageButton) findViewById(R.id.f8);
	nine=(ImageButton) findViewById(R.id.f9);
	ten=(ImageButton) findViewById(R.id.f10);
	one1= (ImageButton) findViewById(R.id.f11);
	two1=(ImageButton) findViewById(R.id.f12);        
	three1=(ImageButton) findViewById(R.id.f13);
	four1=(ImageButton) findViewById(R.id.f14);
	five1=(ImageButton) findViewById(R.id.f15);
	six1=(ImageButton) findViewById(R.id.f16);
	sev1=(ImageButton) findViewById(R.id.f17);        
	eight1=(ImageButton) findViewById(R.id.f18);
	nine1=(ImageButton) findViewById(R.id.f19);
	ten1=(ImageButton) findViewById(R.id.f20);
	// Any failure while building the banner is printed and skipped, so the screen still opens
	// without an ad. For example, a missing AdviewChoose container gives null and then a
	// NullPointerException at addView.
	try {
        advnow = new AdView(this);
        advnow.setAdSize(AdSize.SMART_BANNER);
        advnow.setAdUnitId(AD_BNR_ID);
        LinearLayout v = (LinearLayout) findViewById(R.id.AdviewChoose);
        v.addView(this.advnow);
        AdRequest adRequest = new AdRequest.Builder().build();
        advnow.loadAd(adRequest);
        // Raises the banner above its siblings in the container so other views do not cover it.
        this.advnow.bringToFront();
    }catch(Exception e){
  	  e.printStackTrace();
    }
}
/**
 * Each fN handler is public, returns void and takes one View, which is the signature Android
 * requires for a method named in a layout's onClick attribute. The handlers differ only in the
 * number they store.
 */
public void f1(View v){
	number=1;
	mcontexts=this;
	startActivity();
}
public void f2(View v){
	number=2;
	mcontexts=this;
	startActivity();
}
public void f3(View v){
	number=3;
	mcontexts=this;
	startActivity();	
}
public void f4(View v){
	number=4;
	mcontexts=this;
	startActivity();	
}
public void f5(View v){
	number=5;
	mcontexts=this;
	startActivity();	
}
public void f6(View v){
	number=6;
	mcontexts=this;
	startActivity();
		
}
public void f7(View v){
	number=7;
	mcontexts=this;
	startActivity();
	
}
public void f8(View v){
	number=8;
	mcontexts=this;
	startActivity();	
}
public void f9(View v){
	number=9;
	mcontexts=this;
	startActivity();	
}
public void f10(View v){
	number=10;
	mcontexts=this;
	startActivity();	
}
public void f11(View v){
	number=11;
	mcontexts=this;
	startActivity();	
}
public void f12(View v){
	number=12;
	mcontexts=this;
	startActivity();	
}
public void f13(View v){
	number=13;
	mcontexts=this;
	startActivity();	
}
public void f14(View v){
	number=14;
	mcontexts=this;
	startActivity();	
}
public void f15(View v){
	number=15;
	mcontexts=this;
	startActivity();	
}

/**
 * The handlers are listed out of order, with f16 last, which has no effect because each one is
 * found by its name.
 */
public void f17(View v){
	number=17;
	mcontexts=this;
	startActivity();	
}
public void f18(View v){
	number=18;
	mcontexts=this;
	startActivity();	
}
public void f19(View v){
	number=19;
	mcontexts=this;
	startActivity();	
}
public void f20(View v){
	number=20;
	mcontexts=this;
	startActivity();	
}
public void f16(View v){
	number=16;
	mcontexts=this;
	startActivity();	
}
/**
 * This no-argument overload is separate from Activity.startActivity(Intent); the call inside it
 * goes to the framework method and does not recurse.
 */
@SuppressLint("NewApi")
public void startActivity(){
	Intent oneint=new Intent(getApplicationContext(), frames1.class);
		startActivity(oneint);
}
/**
 * Each call builds a new interstitial, loads it and shows it from onAdLoaded as soon as it
 * arrives.
 */
public void LoadingAdd(){
	  interstitial = new InterstitialAd(this);
      interstitial.setAdUnitId(AD_FS_ID);
      AdRequest adRequestint = new AdRequest.Builder().build();
	  interstitial.loadAd(adRequestint);
      interstitial.setAdListener(new AdListener() {
          @Override
          public void onAdLoaded() {
              super.onAdLoaded();
              // This check keeps show() from running on an ad that is not ready.
              if (interstitial.isLoaded()) {
                  interstitial.show();
              }
          }
          @Override
          public void onAdLeftApplication() {
              super.onAdLeftApplication();
              
          	  // Closes this screen if the user leaves the app through the ad.
          	  Choosetype.this.finish();
              }
      });
  }
@Override
public void onBackPressed() {
	// The positive-button listener uses this field to reach the activity from inside the anonymous
	// class.
	mcontext = this;
	// The dialog is cancelable, so pressing back or tapping outside it dismisses it and the user
	// stays on this screen.
	new AlertDialog.Builder(this)
	.setMessage("Are You Sure!")
	.setCancelable(true)
	.setPositiveButton("Rate now",
			new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog,
				int arg1) {
			mcontext.startActivity(new Intent(
					Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ APP_PNAME)));
			}
	}
			).setNegativeButton("Back",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int arg1) {
					// The ad request starts before this activity finishes, so the ad's callbacks
					// can arrive after the menu has already opened. CLEAR_TOP removes any
					// activities above an existing WallModati.
					LoadingAdd();
					Intent intent = new Intent(Choosetype.this, WallModati.class);
				    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
	}).show();
}
}
