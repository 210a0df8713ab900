/*
 * Keeps one 20-value colour matrix per effect number, and a named method per number that wraps
 * that row in a new ColorMatrixColorFilter and sets it on the given ImageView. setColorFilter
 * replaces any filter already on the view, so picking one effect after another never stacks them.
 * Callers reach effects only through the numbered methods, so the position of each row in MATRICES
 * is its effect number.
 */
package image.effect;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects for an ImageView, used by the effect list's previews and by
 * EditWallpaperActivity.onEffectSelected; effect 0 (None) is the identity.
 */
public class ImageEffects {
    /**
     * Row-major 4x5 matrices, indexed by effect number.
     */
    public static final float[][] MATRICES = {
            /* 0 */ {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F},
            /* 1 */ {0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F},
            // Sepia.
            /* 2 */ {0.393F, 0.769F, 0.189F, 0.0F, 0.0F, 0.349F, 0.686F, 0.168F, 0.0F, 0.0F, 0.272F, 0.534F, 0.131F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F},
            /* 3 */ {0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.8F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 1.0F, 0.0F},
            /* 4 */ {3.2F, 0.0F, 0.0F, 0.0F, -280.5F, 0.0F, 3.2F, 0.0F, 0.0F, -280.5F, 0.0F, 0.0F, 3.2F, 0.0F, -280.5F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F},
            /* 5 */ {1.5F, 0.0F, 0.0F, 0.0F, -63.75F, 0.0F, 1.5F, 0.0F, 0.0F, -63.75F, 0.0F, 0.0F, 1.5F, 0.0F, -63.75F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F},
            /* 6 */ {2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F},
            // 25 values; the filter reads only the first 20.
            /* 7 */ {2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, -0.1F, -0.1F, -0.1F, 0.0F, 1.0F},
            /* 8 */ {0.0F, 0.0F, 0.0F, 0.0F, 60.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60.0F, 0.0F, 0.0F, 0.0F, 0.0F, 90.0F, -0.213F, -0.715F, -0.072F, 0.0F, 255.0F},
            /* 9 */ {1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F},
            /* 10 */ {1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, 0.213F, 0.715F, 0.072F, 0.0F, 255.0F},
            /* 11 */ {1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, -0.213F, -0.715F, -0.072F, 0.0F, 255.0F},
            /* 12 */ {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 90.0F, 0.213F, 0.715F, 0.072F, 0.0F, 255.0F},
            /* 13 */ {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F},
            /* 14 */ {1.375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.390625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1640625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.6796875F, 0.0F},
            /* 15 */ {1.5234375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.203125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.015625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.28125F, 0.0F},
            /* 16 */ {1.0390625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.3671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.4921875F, 0.0F},
            /* 17 */ {1.5625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.565625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5234375F, 0.0F},
            /* 18 */ {0.9609375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.6171875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.40625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.8046875F, 0.0F},
            /* 19 */ {0.7109375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.34375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.35625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.9921875F, 0.0F},
            /* 20 */ {1.0703125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.25F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.140625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.4140625F, 0.0F},
            /* 21 */ {1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7265625F, 0.0F},
            /* 22 */ {1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.8671875F, 0.0F},
    };

    /**
     * Android reads the values as four rows of five. Each output channel is row[0]*R + row[1]*G +
     * row[2]*B + row[3]*A + row[4], with channels on 0 to 255 and results clamped to that range.
     * Example with effect 5: R' = 1.5R - 63.75, so R 170 becomes 191.25 and R 255 becomes 318.75,
     * clamped to 255. Every call makes a new filter object.
     */
    private static void apply(ImageView view, float[] matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Setting the identity, rather than clearing the filter, still leaves a filter object on the
     * view while the colours come out unchanged.
     */
    public static void applyEffectNone(ImageView view) { apply(view, MATRICES[0]); }
    public static void applyEffect1(ImageView view) { apply(view, MATRICES[1]); }
    public static void applyEffect2(ImageView view) { apply(view, MATRICES[2]); }
    public static void applyEffect3(ImageView view) { apply(view, MATRICES[3]); }
    /**
     * Example: effect 4 maps a channel c to 3.2c - 280.5. So c 100 gives 39.5, any c below about
     * 87.7 clips to 0, and any c above about 167.3 clips to 255.
     */
    public static void applyEffect4(ImageView view) { apply(view, MATRICES[4]); }
    public static void applyEffect5(ImageView view) { apply(view, MATRICES[5]); }
    /**
     * Effect 6 doubles each colour channel and halves alpha; for example, alpha 255 becomes 127.5,
     * so the view also turns partly see-through.
     */
    public static void applyEffect6(ImageView view) { apply(view, MATRICES[6]); }
    /**
     * Only the first 20 values of row 7 reach the filter, so this matches effect 6 except that
     * alpha stays unchanged.
     */
    public static void applyEffect7(ImageView view) { apply(view, MATRICES[7]); }
    /**
     * Effect 8 ignores the picture's colours: R and G become 60 and B becomes 90. Alpha is 255
     * minus a weighted sum of R, G and B, so a white pixel ends with alpha 0 and a black one with
     * alpha 255.
     */
    public static void applyEffect8(ImageView view) { apply(view, MATRICES[8]); }
    public static void applyEffect9(ImageView view) { apply(view, MATRICES[9]); }
    public static void applyEffect10(ImageView view) { apply(view, MATRICES[10]); }
    public static void applyEffect11(ImageView view) { apply(view, MATRICES[11]); }
    public static void applyEffect12(ImageView view) { apply(view, MATRICES[12]); }
    /**
     * Effect 13 sets R, G and B to 0 and takes alpha from the source's red channel; for example, R
     * 200 gives alpha 200.
     */
    public static void applyEffect13(ImageView view) { apply(view, MATRICES[13]); }
    public static void applyEffect14(ImageView view) { apply(view, MATRICES[14]); }
    public static void applyEffect15(ImageView view) { apply(view, MATRICES[15]); }
    public static void applyEffect16(ImageView view) { apply(view, MATRICES[16]); }
    public static void applyEffect17(ImageView view) { apply(view, MATRICES[17]); }
    public static void applyEffect18(ImageView view) { apply(view, MATRICES[18]); }
    public static void applyEffect19(ImageView view) { apply(view, MATRICES[19]); }
    public static void applyEffect20(ImageView view) { apply(view, MATRICES[20]); }
    public static void applyEffect21(ImageView view) { apply(view, MATRICES[21]); }
    /**
     * Effects 21 and 22 share their colour rows and differ only in the alpha factor, 0.7265625
     * against 1.8671875.
     */
    public static void applyEffect22(ImageView view) { apply(view, MATRICES[22]); }
}
