/*
 * The main menu, with a banner ad and buttons that open the frame chooser, the about screen or the
 * developer's store listing. Opening the chooser or the about screen also finishes this menu, and
 * each of those screens starts a new WallModati when the user goes back. Back on the menu shows a
 * dialog that either opens the store page to rate the app or sends the user to the home screen.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class WallModati extends Activity {
	Button startb;
	Context mcontext;
	LinearLayout llavd,llavd1;
	AdView advnow,avdd,avdd1;
	MyProgressDailog dialogprogress;
	private static final String AD_BNR_ID = "YOUR_MAIN_BANNER_AD_UNIT_ID";
	private static final String APP_PNAME = "com.example.photowallframes";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
 setContentView(R.layout.activity_wall_main);
		mcontext=this;
		startb = (Button) findViewById(R.id.btn_start);
		
		// The banner is added to the adViewL1 container, not to this view.
		llavd= (LinearLayout) findViewById(R.id.adViewAra);
	// Failures while building the banner are printed and ignored, so the menu still loads without
	// the ad.
	try {
            advnow = new AdView(this);
            advnow.setAdSize(AdSize.SMART_BANNER);
            advnow.setAdUnitId(AD_BNR_ID);
            LinearLayout v = (LinearLayout) findViewById(R.id.adViewL1);
            v.addView(this.advnow);
            AdRequest adRequest = new AdRequest.Builder().build();
            advnow.loadAd(adRequest);
            this.advnow.bringToFront();
        }catch(Exception e){
      	  e.printStackTrace();
        }
	}
	@SuppressLint("NewApi")
	public void start_onclick(View v) {
		Intent strtint = new Intent(WallModati.this,
				Choosetype.class);
		strtint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		strtint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		strtint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(strtint);
		finish();
	}
	/**
	 * The application context is enough to launch here because the about screen returns by
	 * starting a new WallModati, not by going back through the stack.
	 */
	public void about_onclick(View v) {
		Intent aboutIntent = new Intent(getApplicationContext(),
				wallAboutActivity.class);
		startActivity(aboutIntent);
		finish();
	}
	public void more_onclick(View v) {
		// If no installed app can handle this VIEW intent, startActivity throws
		// ActivityNotFoundException, which is not caught here.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example Studio"));
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		mcontext = this;
		new AlertDialog.Builder(this).setMessage("Rate WallFrames")
				.setCancelable(true)
				.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
			         @Override
			public void onClick(DialogInterface dialog, int id) {
				     mcontext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("https://play.google.com/store/apps/details?id=" + APP_PNAME)));
			         }
				}).setNegativeButton("Later/Exit", new DialogInterface.OnClickListener() {
				         @Override
				         public void onClick(DialogInterface dialog, int which) {
				            // The HOME-category intent moves the user to the launcher, and the
				            // menu then finishes. Only this activity ends; the process is not
				            // killed.
				            Intent intent = new Intent(Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_HOME);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							WallModati.this.finish();
					               }
					}).show();
	}
}
