/*
 * Drives the text screen's colour list, opacity bar, font list and done button, then reads the
 * result Intent that Robolectric recorded. The extras pass, color and fonts carry the text, the
 * faded colour and the font path.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.adapter.FontAdapter;
import app.model.SharedState;

import com.belrevik.photoframe.activity.SetTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The text screen: typed text, a picked colour and font come back to the screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class SetTextActivityTest {

    @Test
    public void doneReturnsTextFadedColourAndDefaultFont() {
        SetTextActivity screen = Robolectric.buildActivity(SetTextActivity.class).setup().get();
        screen.inputText.setText("Om Namah Shivaya");
        // Row 5 of the colour list sets the text colour to SharedState.colors[5] at once.
        Flow.row(screen.colorView, 5).performClick();
        assertEquals(SharedState.colors[5], screen.inputText.getCurrentTextColor());
        // The opacity bar fades the picked colour, and that is the colour handed back.
        int faded = SharedState.colors[5] & 0x00FFFFFF | 0x80000000;
        // Progress 128 gives alpha 0x80, so the colour keeps its RGB and becomes half transparent.
        screen.colorSeekBar.setProgress(128);
        assertEquals(faded, screen.inputText.getCurrentTextColor());

        screen.findViewById(R.id.done_text).performClick();
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("Om Namah Shivaya", result.getStringExtra("pass"));
        assertEquals(faded, result.getIntExtra("color", 0));
        // With no font row clicked, fonts/f12.TTF is returned.
        assertEquals("fonts/f12.TTF", result.getStringExtra("fonts"));
    }

    @Test
    public void pickedFontIsReturned() {
        SetTextActivity screen = Robolectric.buildActivity(SetTextActivity.class).setup().get();
        // The click goes to the row's app_name view, not to the row itself.
        Flow.row(screen.fontView, 2).findViewById(R.id.app_name).performClick();

        screen.findViewById(R.id.done_text).performClick();
        String shown = ((FontAdapter) screen.fontView.getAdapter()).names[2]; // the font row 2 shows
        // The returned path is fonts/ plus the adapter's name at the same index, so the result
        // follows the adapter's names array.
        assertEquals("fonts/" + shown, shadowOf(screen).getResultIntent().getStringExtra("fonts"));
    }
}
