package android.app.wallpaper;

/**
 * Stand-in for the test host only: Robolectric 4.18.1's wallpaper shadow names this class, which
 * Android SDK 35 lacks, so WallpaperManager cannot load without it. Nothing calls it.
 */
public final class WallpaperDescription {
}
