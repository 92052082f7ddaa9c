package droid.way.tech.mob.licat.ions.photowallframes3;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
