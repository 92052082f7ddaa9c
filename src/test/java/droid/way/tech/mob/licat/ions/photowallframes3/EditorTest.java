/*
 * Tests the frames1 editor, each time opened the way a user reaches it: through a chooser button's
 * click and the intent it starts. A Media provider registered under MediaStore's authority answers
 * the editor's content queries, so a pick resolves to a real JPEG that photo writes to a temp
 * file. NATIVE graphics mode gives bitmaps real pixels, which the effect and save checks compare.
 * Helpers build the photo, the pick round trip, raw touch events and the matrix values that the
 * touch test reads.
 */
package droid.way.tech.mob.licat.ions.photowallframes3;

import static droid.way.tech.mob.licat.ions.photowallframes3.AppTest.await;
import static droid.way.tech.mob.licat.ions.photowallframes3.AppTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor, opened from the chooser, with photos served by a media provider in the host's place. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

	/** The host's media provider: every row's DATA column is the one photo file it serves. */
	public static class Media extends ContentProvider {
		/**
		 * Set by each test before a pick or a getPath call.
		 */
		String path;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args,
				String order) {
			// The columns are whatever the caller asks for, and path is the one value of the one
			// row. uri, selection and order are ignored, so this fits a query for a single column.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Any content uri under the media authority reaches Media, since it ignores the uri.
	 */
	static final Uri PICKED = Uri.parse("content://media/external/images/media/7");
	Media media;

	@Before
	public void serveMedia() {
		// Robolectric creates a fresh provider for each test and registers it under
		// MediaStore.AUTHORITY, which is the authority of PICKED.
		media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
	}

	/** The editor as the chooser's button for that frame opens it. */
	static frames1 open(int frameButton) {
		Choosetype chooser = Robolectric.buildActivity(Choosetype.class).setup().get();
		chooser.findViewById(frameButton).performClick();
		// The intent that next returns carries whatever the chooser put in it, so the editor gets
		// the same extras as it would from a tap.
		return Robolectric.buildActivity(frames1.class, next(chooser, frames1.class)).setup().get();
	}

	/** A JPEG file of the given size: left half red, right half blue. */
	static String photo(int width, int height) throws Exception {
		int[] colors = new int[width * height];
		for (int i = 0; i < colors.length; i++) {
			// Columns below half the width are red: for width 40, x 0..19 is red and x 20..39 is
			// blue.
			colors[i] = i % width < width / 2 ? Color.RED : Color.BLUE;
		}
		File file = File.createTempFile("photo", ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// JPEG at quality 95 is lossy, so the tests check sizes or compare against the
			// editor's own decoded bitmap, not these exact colours.
			Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file.getPath();
	}

	/** Picks a photo through the Gallery button and the picker's result. */
	ShadowActivity.IntentForResult pick(frames1 editor, int result, int width, int height) throws Exception {
		// Written before the click, so the provider serves this new file when the editor resolves
		// the result.
		media.path = photo(width, height);
		editor.findViewById(R.id.Gallery1).performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		// startActivityForResult also lands on the plain started queue, so the same intent is
		// taken off it here, keeping later next() checks in step.
		shadowOf(editor).getNextStartedActivity();
		// Returns PICKED as the result's data, as a system picker would, which runs the editor's
		// onActivityResult.
		shadowOf(editor).receiveResult(request.intent, result, new Intent().setData(PICKED));
		return request;
	}

	static Bitmap shown(Activity editor) {
		// Throws if nothing is shown yet, because the drawable is then null.
		return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photoImg1)).getDrawable())
				.getBitmap();
	}

	@Test
	public void editorShowsFrameAndEffectsList() throws Exception {
		frames1 editor = open(R.id.f5);
		// Each getDrawable call makes a new Drawable, but drawables loaded from the same resource
		// share one constant state, so that state is compared.
		assertSame(editor.getDrawable(R.drawable.frame5).getConstantState(),
				editor.findViewById(R.id.Frame1).getBackground().getConstantState());
		AppTest.assertBanner(editor, R.id.addAra);

		Spinner fx = editor.findViewById(R.id.fx);
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < fx.getAdapter().getCount(); i++) {
			// Each row view is built through the adapter to read the label that the spinner would
			// show.
			View row = fx.getAdapter().getView(i, null, fx);
			labels.append(((TextView) row.findViewById(R.id.company)).getText()).append(' ');
		}
		// The order matters because the effect test selects by position: 1 is Orginal, 3 Shading
		// and 7 Sepia.
		assertEquals("SelectFX Orginal Hue Shading Tint Noise Saturation Sepia ", labels.toString());
		// Polls, so the prompt toast may appear after setup has returned.
		await(() -> "Select Image".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void galleryPickShowsPhoto() throws Exception {
		frames1 editor = open(R.id.f1);
		// A cancelled pick must leave the image view empty, as checked below.
		ShadowActivity.IntentForResult request = pick(editor, Activity.RESULT_CANCELED, 40, 20);
		assertEquals(1, request.requestCode);
		assertEquals(Intent.ACTION_PICK, request.intent.getAction());
		assertEquals("image/*", request.intent.getType());
		// Besides picking, the request names an output file, temp/image.jpg under external
		// storage.
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp/image.jpg")),
				request.intent.getParcelableExtra("output"));
		assertNull(((ImageView) editor.findViewById(R.id.photoImg1)).getDrawable());

		pick(editor, Activity.RESULT_OK, 40, 20);
		// 40 by 20 is small enough that the photo is shown at its full size.
		assertEquals(40, shown(editor).getWidth());
		assertEquals(20, shown(editor).getHeight());
	}

	@Test
	public void largePhotosDecodeSmaller() throws Exception {
		frames1 editor = open(R.id.f1);
		// Widths go from 3200 to 800 (a factor of 4) and from 1200 to 600 (a factor of 2), while
		// 1000 is kept as it is.
		editor.setScallableImageInView(photo(3200, 1600));
		assertEquals(800, shown(editor).getWidth());
		editor.setScallableImageInView(photo(1200, 800));
		assertEquals(600, shown(editor).getWidth());
		editor.setScallableImageInView(photo(1000, 500));
		assertEquals(1000, shown(editor).getWidth());
	}

	@Test
	public void effectsStartFromThePickedPhoto() throws Exception {
		frames1 editor = open(R.id.f2);
		pick(editor, Activity.RESULT_OK, 60, 40);
		Spinner fx = editor.findViewById(R.id.fx);
		// Shading, then Sepia, then Orginal; each must start from the photo that was picked, not
		// from the previous effect's result.
		for (int position : new int[] { 3, 7, 1 }) {
			// Clears the latest dialog so the waits below see only this selection's progress
			// dialog.
			ShadowDialog.reset();
			fx.setSelection(position);
			// The effect runs off the main thread while the progress dialog shows. await idles the
			// looper until the dialog appears and then until it closes.
			await(() -> ShadowDialog.getLatestDialog() instanceof MyProgressDailog);
			Dialog progress = ShadowDialog.getLatestDialog();
			assertEquals("Applying...", ((TextView) progress.findViewById(R.id.dialog_progress_tv))
					.getText().toString());
			await(() -> !progress.isShowing());
			if (position == 7) {
				// Sepia applied to the original must equal the shown bitmap, so it did not build
				// on the earlier Shading.
				assertTrue(shown(editor).sameAs(Eeffects.applySepiaEffect(editor.original, 50, 1.5, 0.6, 0.12)));
			}
		}
		// "Orginal" brings back the untouched photo.
		assertEquals(editor.original.getPixel(10, 20), shown(editor).getPixel(10, 20));
		// (10, 20) lies in the red half and (50, 20) in the blue half of the 60 by 40 photo, so
		// both colours are checked.
		assertEquals(editor.original.getPixel(50, 20), shown(editor).getPixel(50, 20));
	}

	static void touch(View view, int action, float... xy) {
		// xy holds one x, y pair per pointer, and the pointers get ids 0, 1 and so on in that
		// order.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down time and event time are 0, with no meta or button state, precision 1, and device,
		// edge flags, source and flags all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0,
				1, 1, 0, 0, 0, 0));
	}

	static float[] values(ImageView view) {
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void touchMovesZoomsAndRotatesPhoto() throws Exception {
		frames1 editor = open(R.id.f4);
		pick(editor, Activity.RESULT_OK, 60, 40);
		ImageView view = editor.findViewById(R.id.photoImg1);
		// ACTION_POINTER_DOWN with pointer index 1 in its index bits, so getActionMasked reports a
		// second finger going down.
		int second = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

		touch(view, MotionEvent.ACTION_DOWN, 100, 100);
		touch(view, MotionEvent.ACTION_MOVE, 130, 90);
		touch(view, MotionEvent.ACTION_UP, 130, 90);
		// A drag from (100, 100) to (130, 90) translates the photo by (30, -10).
		assertEquals(30, values(view)[Matrix.MTRANS_X], 0.01);
		assertEquals(-10, values(view)[Matrix.MTRANS_Y], 0.01);

		touch(view, MotionEvent.ACTION_DOWN, 100, 100);
		touch(view, second, 100, 100, 200, 100);
		// Fingers 100 apart become 200 apart on the same line: scale 2 about the midpoint (150,
		// 100), with no turn.
		touch(view, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
		touch(view, MotionEvent.ACTION_UP, 50, 100);
		assertEquals(2, values(view)[Matrix.MSCALE_X], 0.01);

		touch(view, MotionEvent.ACTION_DOWN, 100, 100);
		touch(view, second, 100, 100, 200, 100);
		// The finger line turns from horizontal to vertical while its length stays 100, so the
		// turn is 90 degrees at scale 1. Turning the earlier scale-2 matrix by 90 degrees gives
		// scale-x 0 and skew-y 2.
		touch(view, MotionEvent.ACTION_MOVE, 150, 50, 150, 150);
		touch(view, MotionEvent.ACTION_UP, 150, 50);
		float[] turned = values(view);
		assertEquals(0, turned[Matrix.MSCALE_X], 0.01);
		assertEquals(2, turned[Matrix.MSKEW_Y], 0.01);
	}

	static File saved() {
		// Fails unless the WallFrames folder holds exactly one file, named WF_ followed by digits
		// and .jpg.
		File[] files = new File(Environment.getExternalStorageDirectory(), "WallFrames").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches("WF_\\d+\\.jpg"));
		return files[0];
	}

	@Test
	public void saveWritesFramedPhoto() throws Exception {
		frames1 editor = open(R.id.f6);
		pick(editor, Activity.RESULT_OK, 60, 40);
		// The save writes the framed view ownphoto, not the photo alone, as the size checks below
		// show.
		editor.findViewById(R.id.btn_save).performClick();

		File file = saved();
		View framed = editor.findViewById(R.id.ownphoto);
		Bitmap jpeg = BitmapFactory.decodeFile(file.getPath());
		assertEquals(framed.getWidth(), jpeg.getWidth());
		assertEquals(framed.getHeight(), jpeg.getHeight());
		// The first broadcast asks the media scanner to index the new file.
		Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(file), scan.getData());
		assertEquals("success ", ShadowToast.getTextOfLatestToast());

		// A new photo after a save is still shown whole when saving again.
		pick(editor, Activity.RESULT_OK, 60, 40);
		editor.findViewById(R.id.btn_save).performClick();
		// This fails if the save left the shown bitmap recycled.
		assertFalse(shown(editor).isRecycled());
	}

	@Test
	public void shareSendsFramedPhoto() throws Exception {
		frames1 editor = open(R.id.f7);
		pick(editor, Activity.RESULT_OK, 60, 40);
		editor.findViewById(R.id.btn_share).performClick();

		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share image by...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Wall Frames", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared stream is the saved file, so a share also writes exactly one file into
		// WallFrames.
		assertEquals(Uri.parse("file:" + saved()), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// A new photo after a share is still shown whole when sharing again.
		pick(editor, Activity.RESULT_OK, 60, 40);
		editor.findViewById(R.id.btn_share).performClick();
		assertFalse(shown(editor).isRecycled());
	}

	@Test
	public void framesAndBackReturnToChooser() {
		frames1 editor = open(R.id.f8);
		// The Frames button and back both start a new chooser and finish the editor.
		editor.findViewById(R.id.btn_frames).performClick();
		next(editor, Choosetype.class);
		assertTrue(editor.isFinishing());

		editor = open(R.id.f8);
		editor.onBackPressed();
		next(editor, Choosetype.class);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void getPathReadsDataColumn() throws Exception {
		frames1 editor = open(R.id.f9);
		media.path = "/sdcard/DCIM/a.jpg";
		// A content uri is resolved through the provider's DATA column.
		assertEquals("/sdcard/DCIM/a.jpg", editor.getPath(PICKED));
		assertNull(editor.getPath(null));
		// A uri with no provider behind it falls back to its own path.
		assertEquals("/x/b.jpg", editor.getPath(Uri.parse("content://nobody/x/b.jpg")));
	}
}
