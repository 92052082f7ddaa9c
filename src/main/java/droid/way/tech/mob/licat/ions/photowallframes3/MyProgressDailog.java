/*
 * A title-less dialog that shows a spinner and the caller's text from the dialog_progress layout.
 * Its click handler is empty and dismiss only calls the parent, so it behaves like a plain Dialog
 * with that content.
 */
package droid.way.tech.mob.licat.ions.photowallframes3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MyProgressDailog extends Dialog implements View.OnClickListener {

	ProgressBar mProgress;
	TextView mTv_progress;
	
	public MyProgressDailog(Context con,String value) {
		super(con);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_progress);
		mProgress = (ProgressBar) findViewById(R.id.dialog_progress_progressBar1);
		mTv_progress=(TextView)findViewById(R.id.dialog_progress_tv);
		mTv_progress.setText(value);

	}
	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
