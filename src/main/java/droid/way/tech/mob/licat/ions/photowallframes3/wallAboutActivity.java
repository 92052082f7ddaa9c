/*
 * An about screen that shows a banner ad above a fixed description, which can be scrolled. The
 * text is set in code and replaces any text in the layout. Back does not return through the stack;
 * it starts a new WallModati and finishes, which matters because the menu finished itself when it
 * opened this screen.
 */
package droid.way.tech.mob.licat.ions.photowallframes3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class wallAboutActivity extends Activity {
	Context mcontext;
	Typeface face;
	ScrollView sc;
	LinearLayout llavd,llavd1;
	AdView advnow;
private static final String APP_PNAME = "com.example.wallframesstudio";
	/**
	 * This field is public, static and not final, so other classes can change it; a new value is
	 * only used the next time onCreate builds the banner.
	 */
	public static String AD_BNR_ID = "YOUR_ABOUT_BANNER_AD_UNIT_ID";	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.wall_about);
		llavd= (LinearLayout) findViewById(R.id.adViewAra);
	// Any failure while building the banner is printed, and the rest of onCreate still runs, so
	// the text still appears.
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
        // These are the same flags set before setContentView, so the window stays full-screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		TextView textv = (TextView) findViewById(R.id.Abuout_text);
		// ScrollingMovementMethod lets the TextView scroll its own text when the text is taller
		// than the view.
		textv.setMovementMethod(new ScrollingMovementMethod());
		textv.setText("-Wall Frames Studio* is a simple, awesome and powerfull Image editor.\n"
		+ "-Android users can change their mobile into a small Wall studio for Amazing photos.\n"
		+ "-Users can rotate their Images into any position of 360*.\n"
		+ "-They can ZoomIN & ZoomOut by touching Anywhere.\n"
		+ "-Choose images from your gallery.,Supports photo wall in portrait\n"
		+ "-WF makes user feels like natural wall Frames.\n"
		+ "-People can share edited Images directly from WallFramesStudio to their friends & loved once.\n"
		+ "-WF supports all social media like Facebook,twitter,Email.\n"
		+ "-WF providing great feature like filter effcts to apply diff filter effects. "
);

	}

	@Override
	public void onBackPressed() {
		Intent intentbak = new Intent(getApplicationContext(),WallModati.class);
		startActivity(intentbak);
		finish();
	}

}
