/*
 * Per-pixel colour effects: each public method builds a PixelRule lambda and passes it to map,
 * which copies every pixel into one int array, rewrites each entry in place and builds a fresh
 * bitmap from that array. The helpers argb and clamp keep the source alpha and hold each channel
 * within 0..255, so a rule may compute values outside that range. grey supplies the integer luma
 * that the saturation and sepia effects share. No state outlives a call; the Random in donoise and
 * the hsv array in dohuefilter are created once per call and used for all its pixels.
 */
package droid.way.tech.mob.licat.ions.photowallframes3;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The editor's photo effects. Each one reads all of its source's pixels in one call and returns a
 * new ARGB_8888 bitmap of the same size, so the source is left as it was and effects picked one
 * after another replace each other instead of stacking.
 */
public class Eeffects {

	/** Turns one ARGB pixel into another. */
	private interface PixelRule {
		int apply(int color);
	}

	/** Adds value to red, green and blue, each kept within 0..255; alpha as is. */
	public static Bitmap dobrihtness(Bitmap src, int value) {
		return map(src, c -> argb(c, Color.red(c) + value, Color.green(c) + value,
				Color.blue(c) + value));
	}

	/** Shifts each pixel's hue by level times 30 degrees, keeping its saturation and value. */
	public static Bitmap dohuefilter(Bitmap src, int level) {
		float shift = level * 30f;
		// One array serves every pixel, since map calls the rule one pixel at a time in a single
		// loop.
		float[] hsv = new float[3];
		return map(src, c -> {
			Color.colorToHSV(c, hsv);
			// The double modulo also wraps negative shifts: hue 20 at level -1 gives ((20 - 30) %
			// 360 + 360) % 360 = 350.
			hsv[0] = ((hsv[0] + shift) % 360f + 360f) % 360f;
			return Color.HSVToColor(Color.alpha(c), hsv);
		});
	}

	/** Multiplies each pixel's red, green and blue by those of shadingColor, out of 255. */
	public static Bitmap applyShadingFilter(Bitmap src, int shadingColor) {
		int r = Color.red(shadingColor), g = Color.green(shadingColor), b = Color.blue(shadingColor);
		// Integer division truncates: red 250 under a shading red of 128 gives 32000 / 255 = 125.
		return map(src, c -> argb(c, Color.red(c) * r / 255, Color.green(c) * g / 255,
				Color.blue(c) * b / 255));
	}

	/** Turns each pixel's colour (its I and Q in YIQ) through degree degrees; its luma stays. */
	public static Bitmap dotint(Bitmap src, int degree) {
		// The cosine and sine are worked out once for the whole bitmap, not per pixel.
		double cos = Math.cos(Math.toRadians(degree)), sin = Math.sin(Math.toRadians(degree));
		return map(src, c -> {
			int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
			double y = 0.299 * r + 0.587 * g + 0.114 * b;
			double i = 0.596 * r - 0.274 * g - 0.322 * b;
			double q = 0.211 * r - 0.523 * g + 0.312 * b;
			// This rotates the (I, Q) pair. When r = g = b both are zero, so the result is y,
			// which is that same value up to rounding.
			double i2 = i * cos - q * sin, q2 = i * sin + q * cos;
			return argb(c, (int) Math.round(y + 0.956 * i2 + 0.621 * q2),
					(int) Math.round(y - 0.272 * i2 - 0.647 * q2),
					(int) Math.round(y - 1.106 * i2 + 1.703 * q2));
		});
	}

	/** Adds a random amount within -48..48 to each pixel's red, green and blue alike. */
	public static Bitmap donoise(Bitmap src) {
		Random random = new Random();
		return map(src, c -> {
			// nextInt(97) gives 0..96, so n ranges over -48..48. The same n goes to all three
			// channels, so the pixel changes in brightness, not in hue.
			int n = random.nextInt(97) - 48;
			return argb(c, Color.red(c) + n, Color.green(c) + n, Color.blue(c) + n);
		});
	}

	/** Doubles each colour's distance from its grey level, so grey stays grey. */
	public static Bitmap dosaturation(Bitmap src) {
		return map(src, c -> {
			// Example: (120, 100, 80) has grey (9240 + 15100 + 2240) >> 8 = 103, which gives (137,
			// 97, 57).
			int grey = grey(c);
			return argb(c, 2 * Color.red(c) - grey, 2 * Color.green(c) - grey,
					2 * Color.blue(c) - grey);
		});
	}

	/** Each pixel to its grey level, then depth times red, green and blue added to those. */
	public static Bitmap applySepiaEffect(Bitmap src, int depth, double red, double green,
			double blue) {
		// The tint is rounded once per call; depth 50 with (1.5, 0.6, 0.12) gives (75, 30, 6), so
		// grey 90 becomes (165, 120, 96).
		int r = (int) Math.round(depth * red), g = (int) Math.round(depth * green),
				b = (int) Math.round(depth * blue);
		return map(src, c -> {
			int grey = grey(c);
			return argb(c, grey + r, grey + g, grey + b);
		});
	}

	/**
	 * The whole bitmap is read in one getPixels call with stride width, so pixels[y * width + x]
	 * is the pixel at (x, y). The result comes from createBitmap, never from src itself.
	 */
	private static Bitmap map(Bitmap src, PixelRule rule) {
		int width = src.getWidth(), height = src.getHeight();
		int[] pixels = new int[width * height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = rule.apply(pixels[i]);
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/** Luma with weights that add up to 256, so r = g = b gives that value back. */
	private static int grey(int c) {
		return (77 * Color.red(c) + 151 * Color.green(c) + 28 * Color.blue(c)) >> 8;
	}

	/** c's alpha with the given red, green and blue, each kept within 0..255. */
	private static int argb(int c, int r, int g, int b) {
		return Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
	}

	/**
	 * Example: 300 becomes 255 and -20 becomes 0.
	 */
	private static int clamp(int v) {
		return Math.max(0, Math.min(255, v));
	}
}
