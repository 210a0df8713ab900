/*
 * Holds mutable static fields that a screen writes before starting the next screen, which reads
 * them in its onCreate, so a writer must set a field before calling startActivity. For example,
 * ImageCropActivity reads bitmap in onCreate and writes sourceBitmap just before it starts
 * WallPaperActivity. Being static, the values last only as long as the process and are seen by
 * every screen at once.
 */
package app.model;

import android.graphics.Bitmap;

/**
 * Static state that the screens hand on to each other; no intent carries these values.
 */
public class SharedState {
    /**
     * Swatch colours shown by the colour lists, indexed by row position.
     */
    public static int[] colors = {0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFFFF9800, 0xFFFFEB3B,
            0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF5E35B1, 0xFFD81B60, 0xFF795548, 0xFF9E9E9E};
    public static String bannerPlacementId = "banner_placement";
    /**
     * The status line picked in the status texts screen, shown by StatusTestActivity.
     */
    public static String defaultText = "Enter text here";
    public static Bitmap frameBitmap;
    /**
     * The picked photo as a "file://" URI. The bare scheme opens nothing, so the editor shows no
     * photo until one is picked.
     */
    public static String imageUri = "file://";
    /**
     * 0: a picked photo opens the photo editor; 1: it opens the crop screen for a wallpaper.
     */
    public static int mode;
    /**
     * The picture handed to the crop screen.
     */
    public static Bitmap bitmap;
    /**
     * The cropped picture that the wallpaper editor starts from.
     */
    public static Bitmap sourceBitmap;
    /**
     * The composed picture that EditWallpaperActivity opens with.
     */
    public static Bitmap resultBitmap;
    public static Bitmap editedBitmap;
    /**
     * The rendered text that the text screens hand back.
     */
    public static Bitmap textBitmap;
}
