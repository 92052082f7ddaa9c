package droid.way.tech.mob.licat.ions.photowallframes3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

/**
 * Splash screen. It shows activity_main for about 2.2 s, then starts WallModati and finishes, so
 * Back never returns here.
 */
public class MainOpenActivity extends Activity {
	AdView avd;
	Context mcontext;
	MyProgressDailog dialogprogress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mcontext = this;
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);
		name();

	}

	public void name() {
		// The array is empty because doInBackground ignores its arguments.
		new AsynTaskIntenty().execute(new String[0]);
	}

	// Waits briefly on a splash screen, then opens the main screen.
	private class AsynTaskIntenty extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String[] paramArrayOfString) {
			try {
				// The 2200 ms wait runs on a worker thread, so the UI thread stays responsive.
				Thread.sleep(2200L);
				return null;
			} catch (InterruptedException localInterruptedException) {
				while (true) {
					localInterruptedException.printStackTrace();
				}
			}
		}

		@Override
		protected void onPostExecute(Void paramVoid) {
			super.onPostExecute(paramVoid);
			System.out.println("In postExecute");
			// Back during the wait already closed the splash, so the app is not opened again.
			if (MainOpenActivity.this.isFinishing())
				return;
			Intent localIntent = new Intent(MainOpenActivity.this,
					WallModati.class);
			MainOpenActivity.this.startActivity(localIntent);
			MainOpenActivity.this.finish();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
}
