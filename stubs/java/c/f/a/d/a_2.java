/*
 * Holds a filter's brightness, contrast and channel gains, and a() filters an ARGB_8888 copy
 * through a native call, leaving the input as it is.
 */
package c.f.a.d;

import android.graphics.Bitmap;

/**
 * Stand-in for the filter class of the photo-filter library, which no registry serves. A filter
 * is a brightness shift, a contrast stretch around mid-grey and a gain for each colour channel;
 * the pixel work is done by the native library NativeImageProcessor (stubs/native), which the
 * editors load before they use a filter.
 */
public class a_2 {
    public int brightness;
    public float contrast;
    public float red;
    public float green;
    public float blue;

    public a_2(int brightness, float contrast, float red, float green, float blue) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Returns a filtered copy of the bitmap; the bitmap itself is left as it is.
     */
    public Bitmap a(Bitmap bitmap) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        applyFilter(pixels, brightness, contrast, red, green, blue);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static native void applyFilter(int[] pixels, int brightness, float contrast, float red, float green, float blue);
}
