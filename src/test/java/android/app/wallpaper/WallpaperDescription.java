package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in a method that
 * SDK 35 does not have, and the shadow can't be read without it. Nothing here uses it.
 */
public final class WallpaperDescription {
}
