/*
 * Robolectric tests that drive the app's screens by clicking views and pressing back, then read
 * what each activity started through its shadow. The helpers are shared: EditorTest reuses await
 * and next, and assertBanner checks that an AdView is a container's first child. Started intents
 * come off a queue in order, so each test must take them one by one in the order the screens start
 * them.
 */
package droid.way.tech.mob.licat.ions.photowallframes3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash, home, about and chooser screens, run from the manifest's launcher intent on. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static final String STORE = "https://play.google.com/store/apps/details?id=";

	/** Runs the main looper until done holds, while AsyncTasks work on their own threads. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// await gives up after ten seconds. Sleeping lets background threads run, and idle() then
		// runs whatever they posted to the main thread.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The next activity that a started, which must be of the given class. */
	static Intent next(Activity a, Class<?> expected) {
		// This removes the intent from the shadow's queue, so the next call yields the one after
		// it. If nothing was started, getComponent fails on null.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Passes only when the container's first child is an AdView.
	 */
	static void assertBanner(Activity a, int container) {
		assertTrue(((ViewGroup) a.findViewById(container)).getChildAt(0) instanceof AdView);
	}

	static void clickDialog(String message, int button) {
		// Acts on the most recent dialog, so checking the message first makes sure the button
		// pressed belongs to the expected dialog. idle() runs what the click posted.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void assertViews(Activity a, String url) {
		// The next started activity must be a VIEW intent whose data is exactly url.
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(url), view.getData());
	}

	/** The app's start: the launcher's splash, after its wait, opens the home screen. */
	@Test
	public void launcherSplashOpensHome() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first activity that answers the launcher intent must be the splash, so the
		// manifest's launcher entry is tested too.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		assertEquals(MainOpenActivity.class.getName(), info.activityInfo.name);

		long started = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(MainOpenActivity.class,
				launch.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
		// Polls until the splash starts something. The elapsed time then shows the splash waited
		// at least 2.2 seconds before leaving.
		await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(System.currentTimeMillis() - started >= 2200);
		Intent home = next(splash, WallModati.class);
		assertTrue(splash.isFinishing());

		Activity wall = Robolectric.buildActivity(WallModati.class, home).setup().get();
		assertTrue(wall.findViewById(R.id.btn_start).isShown());
	}

	@Test
	public void homeStartOpensChooser() {
		WallModati home = Robolectric.buildActivity(WallModati.class).setup().get();
		assertBanner(home, R.id.adViewL1);
		home.findViewById(R.id.btn_start).performClick();
		next(home, Choosetype.class);
		assertTrue(home.isFinishing());
	}

	@Test
	public void aboutShowsDescriptionAndGoesBackHome() {
		WallModati home = Robolectric.buildActivity(WallModati.class).setup().get();
		home.findViewById(R.id.btn_about).performClick();
		Activity about = Robolectric.buildActivity(wallAboutActivity.class,
				next(home, wallAboutActivity.class)).setup().get();
		assertTrue(((TextView) about.findViewById(R.id.Abuout_text)).getText().toString()
				.contains("ZoomIN & ZoomOut"));
		assertBanner(about, R.id.adViewL1);

		// Back from the about screen starts the home screen again, not just a finish.
		about.onBackPressed();
		next(about, WallModati.class);
		assertTrue(about.isFinishing());
	}

	@Test
	public void moreViewsDeveloperPage() {
		WallModati home = Robolectric.buildActivity(WallModati.class).setup().get();
		home.findViewById(R.id.btn_more).performClick();
		assertViews(home, "https://play.google.com/store/apps/developer?id=Example Studio");
	}

	@Test
	public void homeBackOffersRatingOrLauncher() {
		WallModati home = Robolectric.buildActivity(WallModati.class).setup().get();
		home.onBackPressed();
		// The positive button opens the store page. The same dialog appears again on the next back
		// press.
		clickDialog("Rate WallFrames", AlertDialog.BUTTON_POSITIVE);
		assertViews(home, STORE + "com.example.photowallframes");

		home.onBackPressed();
		clickDialog("Rate WallFrames", AlertDialog.BUTTON_NEGATIVE);
		// The negative button starts the device's home screen and finishes the activity.
		Intent launcher = shadowOf(home).getNextStartedActivity();
		assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(home.isFinishing());
	}

	@Test
	public void framePicksOpenEditor() {
		Choosetype chooser = Robolectric.buildActivity(Choosetype.class).setup().get();
		assertBanner(chooser, R.id.AdviewChoose);
		chooser.findViewById(R.id.f3).performClick();
		next(chooser, frames1.class);
		// number is a static field on Choosetype holding the last frame picked, so it is read
		// without an instance.
		assertEquals(3, Choosetype.number);
		chooser.findViewById(R.id.f20).performClick();
		next(chooser, frames1.class);
		assertEquals(20, Choosetype.number);
	}

	@Test
	public void chooserBackGoesHome() {
		Choosetype chooser = Robolectric.buildActivity(Choosetype.class).setup().get();
		chooser.onBackPressed();
		clickDialog("Are You Sure!", AlertDialog.BUTTON_POSITIVE);
		assertViews(chooser, STORE + "com.example.photowallframes");

		chooser.onBackPressed();
		clickDialog("Are You Sure!", AlertDialog.BUTTON_NEGATIVE);
		Intent home = next(chooser, WallModati.class);
		// CLEAR_TOP closes any activities above an existing home screen in the task, so that
		// screen is reused.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
