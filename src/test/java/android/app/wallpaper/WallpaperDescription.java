package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's wallpaper shadow names this class of a later
 * Android release, which the SDK 35 jar lacks, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
