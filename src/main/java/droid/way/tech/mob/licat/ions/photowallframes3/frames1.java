/*
 * Shows a photo inside one of twenty picture-frame layouts, applies a colour effect picked from a
 * spinner, and writes the framed result to external storage to share or save. Choosetype.number
 * picks the layout in onCreate. A gallery pick goes through onActivityResult, which turns the
 * returned URI into a file path, and then setScallableImageInView, which decodes a downsampled
 * bitmap into original and shows it. Each spinner selection stores the label and position and
 * starts Async_Effect, which filters original off the UI thread and displays the result when done.
 * ShareOnClick and SaveOnClick capture the framed view into bitmap_tmp, using v1 and v2 to record
 * that it holds a capture.
 */
package droid.way.tech.mob.licat.ions.photowallframes3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

@SuppressLint("NewApi")
public class frames1 extends Activity {

	/**
	 * Package name appended to the store link placed in the share text.
	 */
	private static final String APP_PNAME = "droid.way.tech.mob.licat.ions.photowallframes3";
	private static final int RESULT_LOAD_IMAGE = 1;

	/**
	 * Last spinner choice: the label from Filtef and its position, written by the spinner listener
	 * and read by both effect tasks to pick a branch.
	 */
	protected String selectFitem;
	protected int selectFint;

	private boolean isRecycled;
	Button gal, framz, save;

	Spinner fxbut;
	FrameLayout frame;

	public Bitmap resizeimage, resize1;

	/**
	 * original is the decoded photo every Async_Effect filters, ImageEffect_one is a mutable copy
	 * of it that the first effect run recycles, and bitmap_tmp is either original or the latest
	 * view capture.
	 */
	Bitmap myBitmap, ImageEffect_one, original, originalcopy, modi_bitmap,
			effectBitmap, tempBitmap, tempbit1, bitmap_tmp;

	int height;
	int width, targetW;
	int targetH;
	Context context;
	int boundBoxInDp;

	protected int int_image;

	File resultfile;
	Uri uri;
	public Matrix matrix1;
	public static String picturepath;
	String PicturepaTh;
	private static Uri outputFileUri;
	public static float Orientation;
	public static int getnumber;

	/****** AdMob ********/
	public static String AD_BNR_ID = "ca-app-pub-0000000000000000/0000000000";
	AdView advnow;
	LinearLayout lladd;
	/**
	 * Non-null only while bitmap_tmp holds a capture made by ShareOnClick (v1) or SaveOnClick
	 * (v2), so the next capture knows it can recycle the old one.
	 */
	public View v1, v2;
	AdRequest adreq;
	Context mcontext;
	ImageView galleryview;

	/**
	 * Size of the photo ImageView, read when the picker is launched.
	 */
	int galleryHeight;
	int galleryWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Copies the frame number into a static so other code can read it after Choosetype
		// changes.
		getnumber = Choosetype.number;

		mcontext = this;

		// Maps frame numbers 1 to 20 to layouts wf1 to wf20, so number 7 loads R.layout.wf7; each
		// layout must provide the view ids looked up below.
		if (Choosetype.number == 1) {
			setContentView(R.layout.wf1);
			mcontext = this;
		}

		else if (Choosetype.number == 2) {
			setContentView(R.layout.wf2);
			mcontext = this;
		}

		else if (Choosetype.number == 3) {
			setContentView(R.layout.wf3);
			mcontext = this;
		} else if (Choosetype.number == 4) {
			setContentView(R.layout.wf4);
			mcontext = this;
		} else if (Choosetype.number == 5) {
			setContentView(R.layout.wf5);
			mcontext = this;
		} else if (Choosetype.number == 6) {
			setContentView(R.layout.wf6);
			mcontext = this;
		} else if (Choosetype.number == 7) {
			setContentView(R.layout.wf7);
			mcontext = this;
		} else if (Choosetype.number == 8) {
			setContentView(R.layout.wf8);
			mcontext = this;
		} else if (Choosetype.number == 9) {
			setContentView(R.layout.wf9);
			mcontext = this;
		} else if (Choosetype.number == 10) {
			setContentView(R.layout.wf10);
			mcontext = this;
		} else if (Choosetype.number == 11) {
			setContentView(R.layout.wf11);
			mcontext = this;
		} else if (Choosetype.number == 12) {
			setContentView(R.layout.wf12);
			mcontext = this;
		} else if (Choosetype.number == 13) {
			setContentView(R.layout.wf13);
			mcontext = this;
		} else if (Choosetype.number == 14) {
			setContentView(R.layout.wf14);
			mcontext = this;
		} else if (Choosetype.number == 15) {
			setContentView(R.layout.wf15);
			mcontext = this;
		} else if (Choosetype.number == 16) {
			setContentView(R.layout.wf16);
			mcontext = this;
		} else if (Choosetype.number == 17) {
			setContentView(R.layout.wf17);
			mcontext = this;

		}

		else if (Choosetype.number == 18) {
			setContentView(R.layout.wf18);
			mcontext = this;

		}

		else if (Choosetype.number == 19) {
			setContentView(R.layout.wf19);
			mcontext = this;

		}

		else if (Choosetype.number == 20) {
			setContentView(R.layout.wf20);
			mcontext = this;

		}

		gal = (Button) findViewById(R.id.Gallery1);

		fxbut = (Spinner) findViewById(R.id.fx);

		lladd = (LinearLayout) findViewById(R.id.addAra);

		// The banner is built inside a try so a failure while creating or loading the ad does not
		// stop the rest of setup.
		try {
			advnow = new AdView(this);

			advnow.setAdSize(AdSize.SMART_BANNER);

			advnow.setAdUnitId(AD_BNR_ID);

			LinearLayout v = (LinearLayout) findViewById(R.id.addAra);

			v.addView(advnow);

			AdRequest adRequest = new AdRequest.Builder().build();
			advnow.loadAd(adRequest);
			// Raises the banner above its siblings in the ad container so the layout does not
			// cover it.
			advnow.bringToFront();

		} catch (Exception e) {
			e.printStackTrace();
		}

		frame = (FrameLayout) findViewById(R.id.Frame1);
		galleryview = (ImageView) findViewById(R.id.photoImg1);

		// The adapter draws each entry from the parallel arrays Filtef and arry_Eff; every
		// selection, including a repeat of the same effect, starts a new Async_Effect.
		try {
			MyFAdapter adaptr = new MyFAdapter(this, R.layout.frowview,Filtef);
			fxbut.setAdapter(adaptr);

			fxbut.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View v,
						int position, long arg3) {
					// Position 0 is the "SelectFX" entry, for which the task only shows a toast.
					selectFitem = parent.getItemAtPosition(position).toString();
					selectFint = position;
					new Async_Effect().execute();

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Decodes the file at imageString at a reduced size, shows it in the photo view with touch
	 * handling, and resets the shared bitmap state that effects and captures depend on; an
	 * OutOfMemoryError while decoding leaves the previous image in place.
	 */
	public void setScallableImageInView(String imageString)

	{
		try {

			// Get the dimensions of the bitmap
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
			// returns no pixels, so myBitmap is null until the second decode.
			bmOptions.inJustDecodeBounds = true;
			myBitmap = BitmapFactory.decodeFile(imageString, bmOptions);

			// Determine how much to scale down the image
			if (bmOptions.outWidth > 3000 || bmOptions.outHeight > 2000) {
				// A 4000x3000 photo takes this branch and decodes at 1000x750; a 1200x800 photo
				// gets sample size 2 and decodes at 600x400; an 800x600 photo matches no branch
				// and decodes at full size.
				bmOptions.inSampleSize = 4;
			} else if (bmOptions.outWidth > 2000 || bmOptions.outHeight > 1500) {
				bmOptions.inSampleSize = 3;
			} else if (bmOptions.outWidth > 1000 || bmOptions.outHeight > 1000) {
				bmOptions.inSampleSize = 2;
			}

			// Decode the image file with the chosen sample size
			bmOptions.inJustDecodeBounds = false;
			myBitmap = BitmapFactory.decodeFile(imageString, bmOptions);

			if (null != myBitmap) {

				try {
					if (null != galleryview) {
						galleryview.setImageBitmap(myBitmap);
						galleryview.setVisibility(View.VISIBLE);
						galleryview.setOnTouchListener(new MyonTouchListener());

						// Later effects filter original. The copy in ImageEffect_one is recycled
						// by the first effect run, which then sets it to null so later runs skip
						// that step.
						original = myBitmap;

						ImageEffect_one = original.copy(original.getConfig(),
								true);

						bitmap_tmp = original;
						// bitmap_tmp no longer holds a capture, so the next share or save has
						// none to release.
						v1 = null;
						v2 = null;

					}
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

		}

		catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
		}
	}

	/**
	 * Opens the system image picker for an image and records the photo view size; any exception is
	 * caught and ignored, so the picker then does not open.
	 */
	public void GalleryAction(View view) {
		try {
			File tempDir = new File(
					Environment.getExternalStorageDirectory().toString() + "/temp/");
			// Makes the temp folder on external storage so resultfile can sit in it.
			tempDir.mkdirs();
			Intent galleryintent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			galleryintent.setType("image/*");
			resultfile = new File(tempDir.toString() + "/image.jpg");
			// Passes the temp file as an "output" extra; the result handler reads the picked image
			// from the returned URI, not from this file.
			galleryintent.putExtra("output", Uri.fromFile(resultfile));
			startActivityForResult(galleryintent, RESULT_LOAD_IMAGE);
			
			 galleryWidth = galleryview.getWidth();  // ImageView width
			 galleryHeight = galleryview.getHeight(); // ImageView height
			 
		} catch (Exception e) {
		}
	}

	/**
	 * Only a successful RESULT_LOAD_IMAGE result is handled; a cancelled pick changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK && requestCode == RESULT_LOAD_IMAGE) {

			try {

				// Any exception from here on, such as missing result data or a null cursor, is
				// logged and the current image is kept.
				outputFileUri = data.getData();

				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				Cursor cursor = this.getContentResolver().query(outputFileUri,
						filePathColumn, null, null, null);
				// Reads the first row's DATA column, the file path that setScallableImageInView
				// decodes.
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				picturepath = cursor.getString(columnIndex);
				PicturepaTh = picturepath;

				targetW = galleryview.getWidth();
				targetH = galleryview.getHeight();

				new File(picturepath);

				// Posts the decode to the UI thread because it sets the bitmap and listener on the
				// photo view.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						setScallableImageInView(picturepath);

					}
				});
				cursor.close();

			} catch (Exception ee) {
				Log.e("Exception While getting Image from gallery : " + ee,
						"gallery Exception");
			}

		}

	}

	/**
	 * Returns the DATA column for uri, or uri's own path when the query returns no cursor, or null
	 * for a null uri.
	 */
	public String getPath(Uri uri) {
		if (uri == null)
			return null;
		String[] projection = { MediaColumns.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaColumns.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} else
			return uri.getPath();
	}

	/**
	 * Returns to the frame chooser by starting Choosetype and finishing this activity, so this
	 * screen is not kept on the back stack.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		Intent backint = new Intent(getApplicationContext(),
				Choosetype.class);
		startActivity(backint);
		finish();
	}

	/**
	 * Captures the framed photo view, writes it as a JPEG under WallFrames on external storage,
	 * and opens a chooser to send it with a subject and a text line.
	 */
	public void ShareOnClick(View v) {

		// A non-null v1 means bitmap_tmp still holds an earlier share's capture. It is released
		// before a new one is taken.
		if (null != v1) {
			v1 = null;

			bitmap_tmp.recycle();
			System.gc();

		}

		// Captures R.id.ownphoto, the container of frame and photo, so the saved image includes
		// the frame.
		v1 = findViewById(R.id.ownphoto);

		v1.setDrawingCacheEnabled(true);
		v1.buildDrawingCache();

		// The drawing cache belongs to the view; destroyDrawingCache in the finally block releases
		// it once the file is written.
		bitmap_tmp = v1.getDrawingCache();
		FileOutputStream fileOutputStream = null;

		try {

			File rootFile = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "/WallFrames");

			rootFile.mkdirs();

			// n is drawn from 0 to 99999, so n = 4821 gives "WF_4821.jpg"; a repeated n gives the
			// same name and the new stream replaces that file.
			Random generator = new Random();
			int n = generator.nextInt(100000);
			String fname = "WF_" + n + ".jpg";
			File sdImageMainDirectory = new File(rootFile, fname);

			fileOutputStream = new FileOutputStream(sdImageMainDirectory);
			// write the compressed bitmap at the destination specified by
			// filename.
			bitmap_tmp.compress(Bitmap.CompressFormat.JPEG, 100,
					fileOutputStream);

			Intent shareIntent = new Intent(Intent.ACTION_SEND);

			shareIntent.putExtra("sms_body", "WallFrames");
			shareIntent.setType("image/jpeg");
			// A file: URI built from the absolute path, passed as EXTRA_STREAM so the receiving
			// app can read the JPEG.
			uri = Uri.parse("file:" + sdImageMainDirectory);

			shareIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Wall Frames");
			shareIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Wall Frames: "
									+ "https://play.google.com/store/apps/details?id="
									+ APP_PNAME);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			// The chooser lets the user pick the receiving app; startActivity returns at once, so
			// the file is closed while the chooser is still open.
			startActivity(Intent.createChooser(shareIntent, "Share image by..."));

			fileOutputStream.close();
			fileOutputStream.flush();

		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (Exception e) {

			Log.e("MyLog", e.toString());
		} finally {
			// Releases the drawing cache and closes the file whether or not the share started.
			v1.destroyDrawingCache();
			try {
				if (fileOutputStream != null)
					fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same capture and JPEG write as ShareOnClick, into the same WallFrames folder, but it
	 * registers the file with the media scanner and shows toasts instead of sharing.
	 */
	public void SaveOnClick(View v) {

		// v2 marks that bitmap_tmp holds an earlier save's capture, which is recycled before a new
		// capture is taken.
		if (null != v2) {
			v2 = null;

			bitmap_tmp.recycle();
			System.gc();

		}

		v2 = findViewById(R.id.ownphoto);

		v2.setDrawingCacheEnabled(true);
		v2.buildDrawingCache();

		bitmap_tmp = v2.getDrawingCache();
		FileOutputStream fileOutputStream = null;

		try {

			File rootFile = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "/WallFrames");

			rootFile.mkdirs();

			Random generator = new Random();
			int n = generator.nextInt(100000);
			String fname = "WF_" + n + ".jpg";
			File sdImageMainDirectory = new File(rootFile, fname);

			fileOutputStream = new FileOutputStream(sdImageMainDirectory);
			// write the compressed bitmap at the destination specified by
			// filename.
			bitmap_tmp.compress(Bitmap.CompressFormat.JPEG, 100,
					fileOutputStream);

			// Broadcasts the new file to the media scanner so it shows in gallery apps.
			galleryAddPic(sdImageMainDirectory);

			fileOutputStream.close();
			fileOutputStream.flush();

			// The two toasts are queued one after the other, so "Wait.." is shown before "success
			// ".
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					Toast.makeText(frames1.this.getApplicationContext(),
							"Wait..", Toast.LENGTH_SHORT).show();

					Toast.makeText(frames1.this.getApplicationContext(),
							"success ", Toast.LENGTH_SHORT).show();

				} // end run

			}); // end runOnUiThread

		} catch (FileNotFoundException e) {

			Log.e("MyLog", e.toString());
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally

		{
			// Only FileNotFoundException and IOException are caught; other exceptions still pass
			// through this finally block and release the cache before they propagate.
			v2.destroyDrawingCache();
		} // completely release the view
	}

	/**
	 * Sends a media-scan broadcast for f so the system indexes the saved image.
	 */
	private void galleryAddPic(File f) {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);
	}

	/**
	 * Button handler that returns to Choosetype the same way as the back key.
	 */
	public void FrameOnClick(View v) {

		Intent backint = new Intent(getApplicationContext(),
				Choosetype.class);
		startActivity(backint);
		finish();
	}

	/**
	 * Recycles the capture or photo held in bitmap_tmp and resizeimage so their pixel memory is
	 * freed when the activity ends.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (bitmap_tmp != null) {
			bitmap_tmp.recycle();
			bitmap_tmp = null;

		}

		if (resizeimage != null) {

			resizeimage.recycle();
			resizeimage = null;

		}

	}

	/********** Set Effect *****/
	public class Async_Effect extends AsyncTask<String, String, String> {

		/**
		 * Field initialisers run when the task is created on the UI thread, so copy2 is the
		 * original bitmap at the moment of selection and stays null if no photo has been loaded.
		 */
		Bitmap copy1 = bitmap_tmp;
		Bitmap copy2 = original;
		MyProgressDailog progressbar;
		Bitmap hueEffectBitmap;
		Bitmap brightnessEffectBitmap;
		Bitmap shadingEffectBitmap;
		Bitmap tintEffectBitmap;
		Bitmap noiseEffectBitmap;
		Bitmap saturationEffectBitmap;
		Bitmap sepiaEffectBitmap;
		Bitmap resultSlot1, resultSlot9;

		/**
		 * Shows a non-cancelable progress dialog that onPostExecute dismisses, blocking further
		 * input while the effect runs.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				progressbar = new MyProgressDailog(frames1.this, "Applying...");
				progressbar.setCancelable(false);
				progressbar.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Picks one branch by the label in selectFitem, or by selectFint equal to the effect's
		 * drawable id; each branch stores its output both in effectBitmap and in its own result
		 * field, which onPostExecute reads.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {
			
				if ("Hue".equals(selectFitem) == true
						|| selectFint == R.drawable.hue) {
					// ImageEffect_one is non-null only on the first run after a photo loads;
					// recycling it frees the copy, and later runs skip this block.
					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;
						System.gc();

					}
					effectBitmap = Eeffects.dohuefilter(copy2, 3);
					hueEffectBitmap = effectBitmap;
				}

				else if ("SelectFX".equals(selectFitem) == true
						|| selectFint == R.drawable.fxbtn) {

					// Toasts must be shown on the UI thread, so this is posted from the background
					// thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getApplicationContext(),
									"Select Image", Toast.LENGTH_SHORT).show();
						} // end run
					}); // end runOnUiThread

				}

				else if ("Orginal".equals(selectFitem) == true
						|| selectFint == R.drawable.brightness) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}

					// The "Orginal" entry runs the brightness filter with 0, which is how this
					// menu restores the unfiltered look.
					effectBitmap = Eeffects.dobrihtness(copy2, 0);
					brightnessEffectBitmap = effectBitmap;
				}

				else if ("Shading".equals(selectFitem) == true
						|| selectFint == R.drawable.shading) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}

					// Fixed arguments: shading value -30000 here, tint 60, hue 3, and sepia 50,
					// 1.5, 0.6 and 0.12 below.
					effectBitmap = Eeffects.applyShadingFilter(copy2, -30000);

					shadingEffectBitmap = effectBitmap;
					
				} else if ("Tint".equals(selectFitem) == true
						|| selectFint == R.drawable.tint) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}
					effectBitmap = Eeffects.dotint(copy2, 60);

					tintEffectBitmap = effectBitmap;
					
				} else if ("Noise".equals(selectFitem) == true
						|| selectFint == R.drawable.noise) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}

					effectBitmap = Eeffects.donoise(copy2);

					noiseEffectBitmap = effectBitmap;
				}

				else if ("Saturation".equals(selectFitem) == true
						|| selectFint == R.drawable.saturation) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}

					effectBitmap = Eeffects.dosaturation(copy2);

					saturationEffectBitmap = effectBitmap;
				}

				else if ("Sepia".equals(selectFitem) == true
						|| selectFint == R.drawable.sepia) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}

					effectBitmap = Eeffects.applySepiaEffect(copy2, 50, 1.5,
							0.6, 0.12);

					sepiaEffectBitmap = effectBitmap;
				}

			}

			catch (Exception e) {

				// An exception here leaves the branch's result field null, and onPostExecute then
				// sets that null on the photo view.
				Log.e("Error: ", e.getMessage(), e);

			}
			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground and shows the bitmap the chosen branch
		 * produced.
		 */
		@Override
		protected void onPostExecute(final String updateAsync) {
			super.onPostExecute(updateAsync);
			try {
				// The "SelectFX" choice produced no bitmap, so only the progress dialog is
				// dismissed.
				if (!"SelectFX".equals(selectFitem)
						&& selectFint != R.drawable.fxbtn) {

					if ("Hue".equals(selectFitem) == true
							|| selectFint == R.drawable.hue) {

						galleryview.setImageBitmap(hueEffectBitmap);

						// A new identity matrix clears any pan or zoom applied to the earlier
						// image, and a fresh touch listener starts from that state.
						matrix1 = new Matrix();
						galleryview.setImageMatrix(matrix1);
						galleryview.setOnTouchListener(new MyonTouchListener());
						
					}

					else if ("Orginal".equals(selectFitem) == true
							|| selectFint == R.drawable.brightness) {

							galleryview.setImageBitmap(brightnessEffectBitmap);

							matrix1 = new Matrix();
							galleryview.setImageMatrix(matrix1);
							galleryview.setOnTouchListener(new MyonTouchListener());
						
						}


					else if ("Shading".equals(selectFitem) == true
							|| selectFint == R.drawable.shading) {

							galleryview.setImageBitmap(shadingEffectBitmap);

							matrix1 = new Matrix();
							galleryview.setImageMatrix(matrix1);
							galleryview.setOnTouchListener(new MyonTouchListener());
						
					}
					
					else if ("Tint".equals(selectFitem) == true
							|| selectFint == R.drawable.tint) {

						galleryview.setImageBitmap(tintEffectBitmap);

						matrix1 = new Matrix();
						galleryview.setImageMatrix(matrix1);
						galleryview.setOnTouchListener(new MyonTouchListener());
					}
					
					else if ("Noise".equals(selectFitem) == true
							|| selectFint == R.drawable.noise) {

						galleryview.setImageBitmap(noiseEffectBitmap);

						matrix1 = new Matrix();
						galleryview.setImageMatrix(matrix1);
						galleryview.setOnTouchListener(new MyonTouchListener());
					}

					else if ("Saturation".equals(selectFitem) == true
							|| selectFint == R.drawable.saturation) {

						galleryview.setImageBitmap(saturationEffectBitmap);

						matrix1 = new Matrix();
						galleryview.setImageMatrix(matrix1);
						galleryview.setOnTouchListener(new MyonTouchListener());
					}

					else if ("Sepia".equals(selectFitem) == true
							|| selectFint == R.drawable.sepia) {

						galleryview.setImageBitmap(sepiaEffectBitmap);

						matrix1 = new Matrix();
						galleryview.setImageMatrix(matrix1);
						galleryview.setOnTouchListener(new MyonTouchListener());
					}

				}

				// Dismissed inside the try, so an exception thrown by an earlier display step
				// leaves the dialog open.
				progressbar.dismiss();

			} catch (Exception e) {

				e.printStackTrace();

			}
			
		}
	}

	/**
	 * Spinner labels; the same index in arry_Eff gives each entry's icon, so both arrays must stay
	 * the same length and order.
	 */
	String Filtef[] = { "SelectFX", "Orginal", "Hue", "Shading", "Tint",
			"Noise", "Saturation", "Sepia", };
	/**
	 * Index 2 pairs "Hue" with R.drawable.hue; the drawable ids also serve as the alternative
	 * match in both effect tasks.
	 */
	int arry_Eff[] = { R.drawable.fxbtn, R.drawable.brightness,
			R.drawable.hue, R.drawable.shading, R.drawable.tint,
			R.drawable.noise, R.drawable.saturation, R.drawable.sepia,
			};

	/**
	 * Spinner adapter that uses one custom row, a label plus an icon, for both the closed spinner
	 * and its dropdown.
	 */
	public class MyFAdapter extends ArrayAdapter<String> {

		public MyFAdapter(Context context, int textViewResourceIds,String[] objects) {
			super(context, textViewResourceIds, objects);


		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		/**
		 * Inflates a new frowview row on every call and ignores convertView; position indexes both
		 * Filtef and arry_Eff.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {

			View row = getLayoutInflater().inflate(R.layout.frowview,
					parent, false);

			TextView label = (TextView) row.findViewById(R.id.company);
			label.setText(Filtef[position]);

			ImageView icon = (ImageView) row.findViewById(R.id.image);
			icon.setImageResource(arry_Eff[position]);
			return row;
		}
	}
	
	
	/**
	 * Same dispatch and display pattern as Async_Effect, but most branches filter tempbit1, there
	 * is a "Bright" branch with brightness 40, and the original-image branch is matched by
	 * R.drawable.original.
	 */
	public class AsynTaskApply extends AsyncTask<String, String, String> {
		/**
		 * Captured when the task is constructed, like the fields of Async_Effect.
		 */
		Bitmap sourceBitmap = bitmap_tmp;
		Bitmap tempSourceBitmap = tempbit1;
		MyProgressDailog progressbar;
		Bitmap hueResult;
		Bitmap brightnessResult;
		Bitmap extraResult3;
		Bitmap shadingResult;
		Bitmap tintResult;
		Bitmap noiseResult;
		Bitmap saturationResult;
		Bitmap sepiaResult;
		Bitmap originalResult;
		Bitmap extraResult2;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressbar = new MyProgressDailog(frames1.this,"Applying...");
				progressbar.setCancelable(false);
				progressbar.show();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(String... params) {
			try {
				

				// Branch order matters because a label check or a drawable-id check can select
				// each branch; the first match wins.
				if ("Hue".equals(selectFitem) == true
						|| selectFint == R.drawable.hue) {
					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;
						System.gc();

					}

					effectBitmap = Eeffects.dohuefilter(tempSourceBitmap, 3);

					hueResult = effectBitmap;
				}

				else if ("Orginal".equals(selectFitem) == true
						|| selectFint == R.drawable.original) {
					if (bitmap_tmp != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						sourceBitmap = null;
						tempSourceBitmap = null;
						originalResult = null;
						galleryview = null;
						effectBitmap = null;

						System.gc();
					}
					effectBitmap = Eeffects.dobrihtness(original, 0);
					
					originalResult = effectBitmap;
					
				}

				else if ("Bright".equals(selectFitem) == true
						|| selectFint == R.drawable.brightness) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;
						System.gc();

					}

					// Brightness 40 brightens tempbit1, unlike the 0 used for restoring the
					// unfiltered look.
					effectBitmap = Eeffects.dobrihtness(tempSourceBitmap, 40);
					brightnessResult = effectBitmap;
				}

				else if ("Shading".equals(selectFitem) == true
						|| selectFint == R.drawable.shading) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;
						System.gc();

					}

					effectBitmap = Eeffects.applyShadingFilter(
							tempSourceBitmap, -30000);

					shadingResult = effectBitmap;
				} else if ("Tint".equals(selectFitem) == true
						|| selectFint == R.drawable.tint) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}
					effectBitmap = Eeffects.dotint(tempSourceBitmap, 60);

					tintResult = effectBitmap;
				} else if ("Noise".equals(selectFitem) == true
						|| selectFint == R.drawable.noise) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}

					effectBitmap = Eeffects.donoise(tempSourceBitmap);

					noiseResult = effectBitmap;
				}

				else if ("Saturation".equals(selectFitem) == true
						|| selectFint == R.drawable.saturation) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}

					effectBitmap = Eeffects.dosaturation(tempSourceBitmap);
					
					saturationResult = effectBitmap;
				}

				else if ("Sepia".equals(selectFitem) == true
						|| selectFint == R.drawable.sepia) {

					if (ImageEffect_one != null) {

						ImageEffect_one.recycle();
						ImageEffect_one = null;
						effectBitmap = null;

						System.gc();

					}

					effectBitmap = Eeffects.applySepiaEffect(tempSourceBitmap,
							50, 1.5, 0.6, 0.12);

					sepiaResult = effectBitmap;
				}

			}

			catch (Exception e) {

				Log.e("Error: ", e.getMessage(), e);

			}
			return null;
		}

		@Override
		protected void onPostExecute(final String result) {
			try {

				super.onPostExecute(result);
				// The original-image result is shown first; otherwise the chain below matches the
				// same labels as doInBackground.
				if ("Original".equals(selectFitem) == true
						|| selectFint == R.drawable.original) {

					galleryview.setImageBitmap(originalResult);

					matrix1 = new Matrix();
					galleryview.setImageMatrix(matrix1);
					galleryview.setOnTouchListener(new MyonTouchListener());

				} else {

					if ("Hue".equals(selectFitem) == true
							|| selectFint == R.drawable.hue) {

							galleryview.setImageBitmap(hueResult);

							matrix1 = new Matrix();
							galleryview.setImageMatrix(matrix1);
							galleryview.setOnTouchListener(new MyonTouchListener());
							
						
					}

					else if ("Bright".equals(selectFitem) == true
							|| selectFint == R.drawable.brightness) {
						
							galleryview.setImageBitmap(brightnessResult);

							matrix1 = new Matrix();
							galleryview.setImageMatrix(matrix1);
							galleryview.setOnTouchListener(new MyonTouchListener());
							
						
					}

					else if ("Shading".equals(selectFitem) == true
							|| selectFint == R.drawable.shading) {
						
							galleryview.setImageBitmap(shadingResult);

							matrix1 = new Matrix();
							galleryview.setImageMatrix(matrix1);
							galleryview.setOnTouchListener(new MyonTouchListener());
							
						}
						
					
					else if ("Tint".equals(selectFitem) == true
							|| selectFint == R.drawable.tint) {

						galleryview.setImageBitmap(tintResult);

						matrix1 = new Matrix();
						galleryview.setImageMatrix(matrix1);
						galleryview.setOnTouchListener(new MyonTouchListener());
					}

					else if ("Noise".equals(selectFitem) == true
							|| selectFint == R.drawable.noise) {

						galleryview.setImageBitmap(noiseResult);

						matrix1 = new Matrix();
						galleryview.setImageMatrix(matrix1);
						galleryview.setOnTouchListener(new MyonTouchListener());
					}

					else if ("Saturation".equals(selectFitem) == true
							|| selectFint == R.drawable.saturation) {

						galleryview.setImageBitmap(saturationResult);

						matrix1 = new Matrix();
						galleryview.setImageMatrix(matrix1);
						galleryview.setOnTouchListener(new MyonTouchListener());
					}

					else if ("Sepia".equals(selectFitem) == true
							|| selectFint == R.drawable.sepia) {

						galleryview.setImageBitmap(sepiaResult);

						matrix1 = new Matrix();
						galleryview.setImageMatrix(matrix1);
						galleryview.setOnTouchListener(new MyonTouchListener());
					}

				}
				
				// Dismisses the dialog shown in onPreExecute once the result has been displayed.
				progressbar.dismiss();

			}

			catch (Exception e) {

				e.printStackTrace();

			}
		}
	}
	
}
