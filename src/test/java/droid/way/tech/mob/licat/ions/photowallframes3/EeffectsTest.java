/*
 * Tests Eeffects on one-row bitmaps made by row, comparing whole rows as strings so a failure
 * shows every pixel. White and GREY test channel clamping and the rule that grey stays grey. The
 * last test checks that every effect returns a new bitmap of the same size and leaves its source
 * untouched.
 */
package droid.way.tech.mob.licat.ions.photowallframes3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The effects' rules on pixels of known colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EeffectsTest {

	static final int GREY = Color.rgb(90, 90, 90);

	static Bitmap row(int... colors) {
		Bitmap bitmap = Bitmap.createBitmap(colors.length, 1, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(colors, 0, colors.length, 0, 0, colors.length, 1);
		return bitmap;
	}

	static int[] pixels(Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth()];
		bitmap.getPixels(pixels, 0, pixels.length, 0, 0, pixels.length, 1);
		return pixels;
	}

	static void assertRow(Bitmap result, int... expected) {
		assertEquals(Arrays.toString(expected), Arrays.toString(pixels(result)));
	}

	@Test
	public void rulesOnKnownColours() {
		Bitmap src = row(Color.rgb(250, 10, 100), Color.WHITE, Color.rgb(100, 200, 50), GREY);
		// 250 + 40 clamps to 255 and white stays white; with -40, green 10 clamps to 0.
		assertRow(Eeffects.dobrihtness(src, 40),
				Color.rgb(255, 50, 140), Color.WHITE, Color.rgb(140, 240, 90), Color.rgb(130, 130, 130));
		assertRow(Eeffects.dobrihtness(src, -40),
				Color.rgb(210, 0, 60), Color.rgb(215, 215, 215), Color.rgb(60, 160, 10), Color.rgb(50, 50, 50));
		// White times the shading colour gives that colour's own channels, 0xFFFF8AD0. So green
		// 200 becomes 200 * 138 / 255 = 108 and blue 100 becomes 100 * 208 / 255 = 81.
		assertRow(Eeffects.applyShadingFilter(src, -30000),
				Color.rgb(250, 5, 81), 0xFFFF8AD0, Color.rgb(100, 108, 40), Color.rgb(90, 48, 73));
		// Grey 90 plus the tint (75, 30, 6) gives (165, 120, 96), and white clamps back to white.
		assertEquals(Color.rgb(165, 120, 96), pixels(Eeffects.applySepiaEffect(src, 50, 1.5, 0.6, 0.12))[3]);
		assertEquals(Color.WHITE, pixels(Eeffects.applySepiaEffect(src, 50, 1.5, 0.6, 0.12))[1]);
	}

	@Test
	public void colourEffectsTurnColoursAndLeaveGreyGrey() {
		Bitmap src = row(GREY, Color.WHITE, Color.BLACK);
		assertRow(Eeffects.dosaturation(src), GREY, Color.WHITE, Color.BLACK);
		assertRow(Eeffects.dohuefilter(src, 3), GREY, Color.WHITE, Color.BLACK);
		assertRow(Eeffects.dotint(src, 60), GREY, Color.WHITE, Color.BLACK);
		// (120, 100, 80) has grey level 103, so each channel ends up twice as far from it.
		assertEquals(Color.rgb(137, 97, 57), pixels(Eeffects.dosaturation(row(Color.rgb(120, 100, 80))))[0]);
		float[] hsv = new float[3];
		Color.colorToHSV(pixels(Eeffects.dohuefilter(row(Color.RED), 3))[0], hsv);
		// Red has hue 0, and level 3 shifts it by 90 degrees, within one degree because channels
		// are rounded to 8 bits.
		assertEquals(90, hsv[0], 1);
	}

	@Test
	public void everyEffectLeavesItsSourceAsItWas() {
		int[] colors = { Color.RED, GREY, Color.rgb(12, 200, 99) };
		Bitmap src = row(colors);
		Bitmap[] results = { Eeffects.dobrihtness(src, 40), Eeffects.dohuefilter(src, 3),
				Eeffects.applyShadingFilter(src, -30000), Eeffects.dotint(src, 60),
				Eeffects.donoise(src), Eeffects.dosaturation(src),
				Eeffects.applySepiaEffect(src, 50, 1.5, 0.6, 0.12) };
		for (Bitmap result : results) {
			assertNotSame(src, result);
			assertEquals(3, result.getWidth());
			assertEquals(1, result.getHeight());
		}
		// The source is read back last, after all seven effects, so a write to it by any of them
		// would show here.
		assertRow(src, colors);
	}
}
