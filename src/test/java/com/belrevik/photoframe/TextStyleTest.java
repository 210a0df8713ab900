/*
 * Measures text styling by counting pixels in a view's drawing cache. count tallies opaque pixels
 * near a colour, and redAfter moves a slider and recounts red. pickColour opens a colour tab,
 * clicks a row of Rvcolorlist and recounts red in tvText. Red is colors[2], so a border picked
 * from row 2 yields red pixels that grow with the border slider. The checks compare counts by
 * ratio rather than by exact numbers.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.SeekBar;

import app.model.SharedState;

import com.belrevik.photoframe.activity.StatusTestActivity;
import com.belrevik.photoframe.activity.TextsetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The text screens: outline, shadow and colour of the text, and the text handed back. */
@RunWith(RobolectricTestRunner.class)
public class TextStyleTest {
    private static final int RED = 0xFFE53935; // SharedState.colors[2]
    private static final int GREEN = 0xFF43A047; // SharedState.colors[5]

    /** Opaque pixels near the colour, or, for 0, pixels not clear. */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // For a colour of 0, every pixel with any alpha counts. Otherwise a pixel counts
                // only if its alpha is over 200 and its colour is near, so soft edges are left
                // out.
                n += color == 0 ? (Color.alpha(p) > 0 ? 1 : 0) : (Color.alpha(p) > 200 && Flow.near(color, p) ? 1 : 0);
            }
        }
        return n;
    }

    private static int redAfter(SeekBar slider, int progress, View text) {
        slider.setProgress(progress);
        Flow.pass(20);
        return count(text.getDrawingCache(), RED);
    }

    private static int pickColour(Activity screen, int target, int row) {
        screen.findViewById(target).performClick();
        Flow.row(screen.findViewById(R.id.Rvcolorlist), row).performClick();
        Flow.pass(20);
        // Both screens name their preview tvText, so this helper serves TextsetActivity and
        // StatusTestActivity alike.
        return count(((View) screen.findViewById(R.id.tvText)).getDrawingCache(), RED);
    }

    @Test
    public void borderAndShadowAreDrawnAndHandedBack() {
        SharedState.textBitmap = null;
        TextsetActivity screen = Robolectric.buildActivity(TextsetActivity.class).setup().get();
        // thin is the red count right after the border colour is picked, before the slider moves.
        int thin = pickColour(screen, R.id.llborder, 2);
        int thick = redAfter(screen.borderSeekBar, 60, screen.previewText);
        // At progress 60, the outline must give over ten times as many red pixels.
        assertTrue(thin + " -> " + thick, thick > 10 * thin);

        // painted counts every non-clear pixel, so a shadow adds to it even where it isn't red.
        int painted = count(screen.previewText.getDrawingCache(), 0);
        redAfter(screen.shadowSeekBar, 35, screen.previewText);
        assertTrue(count(screen.previewText.getDrawingCache(), 0) > painted);

        screen.doneButton.performClick();
        // Done opens a dialog, and its positive button is what returns RESULT_OK and finishes the
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.pass(10);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The handed-back textBitmap keeps the thick outline.
        assertTrue(count(SharedState.textBitmap, RED) > 10 * thin);
    }

    @Test
    public void statusTextBorderSliderOutlinesText() {
        StatusTestActivity screen = Robolectric.buildActivity(StatusTestActivity.class).setup().get();
        int thin = pickColour(screen, R.id.llborder, 2);
        assertTrue(redAfter(screen.borderSeekbar, 60, screen.tvText) > 10 * thin);
    }

    @Test
    public void textPassedToTheScreensIsPreviewed() {
        // Both screens read the text extra into their preview.
        Intent intent = new Intent().putExtra("text", "Har Har Mahadev");
        StatusTestActivity status = Robolectric.buildActivity(StatusTestActivity.class, intent).setup().get();
        assertEquals("Har Har Mahadev", status.tvText.getText().toString());
        TextsetActivity textset = Robolectric.buildActivity(TextsetActivity.class, intent).setup().get();
        assertEquals("Har Har Mahadev", textset.previewText.getText().toString());
    }

    @Test
    public void colourAlphaGradientAndSpacingRules() {
        TextsetActivity screen = Robolectric.buildActivity(TextsetActivity.class).setup().get();
        pickColour(screen, R.id.llTextColor, 5);
        screen.colorSeekBar.setProgress(50);
        // Progress 50 gives alpha 128 of 255 while the RGB stays green.
        assertEquals(Color.argb(128, 0x43, 0xA0, 0x47), screen.previewText.getCurrentTextColor());
        GradientDrawable track = (GradientDrawable) ((LayerDrawable) screen.colorSeekBar.getProgressDrawable()).getDrawable(0);
        // The bar's track runs from the picked colour to white.
        assertArrayEquals(new int[]{GREEN, Color.WHITE}, track.getColors());

        // Devanagari text disables the spacing bar, and Latin text enables it again.
        screen.textInput.setText("नमस्ते");
        assertFalse(screen.spacingSeekBar.isEnabled());
        screen.textInput.setText("Hello");
        assertTrue(screen.spacingSeekBar.isEnabled());
    }
}
