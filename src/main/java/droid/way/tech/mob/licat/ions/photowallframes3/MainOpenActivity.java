/*
 * A splash screen that shows activity_main, waits 2.2 seconds and then replaces itself with the
 * WallModati menu. The wait runs in an AsyncTask, so the sleep happens off the UI thread and the
 * screen stays responsive. The task's onPostExecute runs on the UI thread, where it starts the
 * menu and finishes the splash.
 */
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
		new AsynTaskIntenty().execute();
	}

	// Waits briefly on a splash screen, then opens the main screen.
	private class AsynTaskIntenty extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			try {
				// 2200 milliseconds is the 2.2 second splash delay.
				Thread.sleep(2200L);
				return null;
			} catch (InterruptedException e) {
				while (true) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("In postExecute");
			// Back during the wait already closed the splash, so the app is not opened again.
			if (MainOpenActivity.this.isFinishing())
				return;
			Intent intent = new Intent(MainOpenActivity.this,
					WallModati.class);
			MainOpenActivity.this.startActivity(intent);
			// Finishing the splash removes it from the back stack, so pressing back on the menu
			// does not bring it back.
			MainOpenActivity.this.finish();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
}
