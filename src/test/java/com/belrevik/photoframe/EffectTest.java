/*
 * Checks EditWallpaperActivity's effect and blend lists by drawing its photoView and comparing the
 * centre pixel with colours computed here. setUp puts a 100x100 bitmap of one colour in
 * SharedState.resultBitmap before building the editor, which shows it as its picture. times
 * applies the effects' 3x3 colour matrices and overlaid recomputes an overlay blend from the blend
 * asset, so every expected value is worked out independently of the app's drawing, and Flow.near
 * absorbs rounding.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import app.model.SharedState;

import c.f.a.d.a_2;

import com.belrevik.photoframe.activity.EditWallpaperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Effects (colour matrices) and blends of the wallpaper editor, on a pixel of the picture. */
@RunWith(RobolectricTestRunner.class)
public class EffectTest {
    /**
     * Channels 64, 128 and 192, fully opaque; the worked numbers below use these.
     */
    private static final int PHOTO = 0xFF4080C0;
    private EditWallpaperActivity editor;

    @Before
    public void setUp() {
        SharedState.resultBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        SharedState.resultBitmap.eraseColor(PHOTO);
        editor = Robolectric.buildActivity(EditWallpaperActivity.class).setup().get();
    }

    /** The colour that the view draws at its centre. */
    private static int drawn(View view) {
        // The view must already be laid out with a non-zero size, since Flow.drawn makes a bitmap
        // of that size.
        return Flow.drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The colour times a 3x3 matrix (rows red, green, blue). */
    private static int times(int c, float... m) {
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            // Row i of m sits at indices 3i to 3i+2. For the grey matrix on PHOTO: 0.213*64 +
            // 0.715*128 + 0.072*192 = 118.976, rounded to 119 in every channel.
            rgb[i] = Math.round(m[3 * i] * Color.red(c) + m[3 * i + 1] * Color.green(c) + m[3 * i + 2] * Color.blue(c));
        }
        // Color.rgb packs without clamping, so m must keep each result within 0 to 255; the sepia
        // matrix on PHOTO gives 160, 142 and 111.
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    private void tapEffect(int position) {
        Flow.row(editor.effectRecycler, position).findViewById(R.id.img_btn).performClick();
    }

    /** The colour after an overlay blend of the blend asset's centre pixel on an opaque photo d. */
    private int overlaid(int photo) throws Exception {
        int blend = BitmapFactory.decodeStream(editor.getAssets().open("blend/1.png")).getPixel(50, 50);
        // s is premultiplied by the blend's alpha sa.
        float sa = Color.alpha(blend) / 255f;
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            // A shift of 16, 8 or 0 picks red, green or blue out of the packed colour.
            int shift = 16 - 8 * i;
            float d = (photo >> shift & 0xFF) / 255f;
            float s = (blend >> shift & 0xFF) / 255f * sa;
            // Overlay with a premultiplied source: the photo's remaining share d(1-sa), plus 2sd
            // when d is at most one half, else sa - 2(1-d)(sa-s). For PHOTO, red d = 64/255 ≈ 0.25
            // takes the first branch and blue d = 192/255 ≈ 0.75 the second.
            out[i] = Math.round(255 * (d * (1 - sa) + (2 * d <= 1 ? 2 * s * d : sa - 2 * (1 - d) * (sa - s))));
        }
        return Color.rgb(out[0], out[1], out[2]);
    }

    @Test
    public void effectTapSetsItsMatrixAndNoneRestores() {
        // Each row's thumbnail shows the sample with that row's effect alone.
        int sample = BitmapFactory.decodeResource(editor.getResources(), R.drawable.save_flower).getPixel(32, 32);
        // Row 0 applies no effect, so its thumbnail matches the sample's pixel at 32, 32.
        assertTrue(Flow.near(sample, drawn(Flow.row(editor.effectRecycler, 0).findViewById(R.id.img_btn))));
        assertTrue(Flow.near(times(sample, .213f, .715f, .072f, .213f, .715f, .072f, .213f, .715f, .072f),
                drawn(Flow.row(editor.effectRecycler, 1).findViewById(R.id.img_btn))));

        tapEffect(1);
        int grey = drawn(editor.photoView);
        // Equal channels are expected because the grey matrix's three rows are identical.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        assertTrue(Flow.near(times(PHOTO, .213f, .715f, .072f, .213f, .715f, .072f, .213f, .715f, .072f), grey));

        tapEffect(2);
        int sepia = drawn(editor.photoView);
        // On PHOTO the sepia rows give 160 > 142 > 111.
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        assertTrue(Flow.near(times(PHOTO, .393f, .769f, .189f, .349f, .686f, .168f, .272f, .534f, .131f), sepia));

        tapEffect(0);
        // Effect 0 gives back the photo, so effects replace one another instead of stacking.
        assertTrue(Flow.near(PHOTO, drawn(editor.photoView)));
    }

    @Test
    public void blendTapOverlaysPictureOnPhoto() throws Exception {
        Flow.row(editor.blendRecycler, 0).findViewById(R.id.frame_img).performClick();
        int result = drawn(editor.photoView);
        // Not near PHOTO shows the blend changed the picture; near overlaid(PHOTO) shows it was
        // laid over the unedited photo.
        assertFalse(Flow.near(PHOTO, result));
        assertTrue(Flow.near(overlaid(PHOTO), result));
    }

    /** An effect is taken into the picture once when a blend or a filter follows it. */
    @Test
    public void effectIsAppliedOnceUnderBlendAndFilter() throws Exception {
        int sepia = times(PHOTO, .393f, .769f, .189f, .349f, .686f, .168f, .272f, .534f, .131f);
        tapEffect(2);
        Flow.row(editor.blendRecycler, 0).findViewById(R.id.frame_img).performClick();
        // The blend must sit over the sepia colour, not over the raw photo or sepia applied twice.
        assertTrue(Flow.near(overlaid(sepia), drawn(editor.photoView)));

        // A new editor, so the filter check starts without the blend.
        editor = Robolectric.buildActivity(EditWallpaperActivity.class).setup().get();
        // The same 600 ms wait FilterTest takes before it uses a filter list.
        Flow.pass(600);
        tapEffect(2);
        Flow.row(editor.filterRecycler, 1).performClick();
        Bitmap sepiaPhoto = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        sepiaPhoto.eraseColor(sepia);
        // Running a_2 with these arguments on a 1x1 bitmap of the sepia colour gives the expected
        // value, so a match shows filter row 1 took the sepia picture as input.
        int filtered = new a_2(40, 1f, 1f, 1f, 1f).a(sepiaPhoto).getPixel(0, 0); // filter row 1
        assertTrue(Flow.near(filtered, drawn(editor.photoView)));
    }
}
