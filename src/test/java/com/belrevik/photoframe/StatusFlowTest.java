/*
 * Follows a status line from the status list to the line screen, which renders it into
 * SharedState.textBitmap. That bitmap is added to the status editor as its newest layer, and the
 * editor's capture goes into SharedState.resultBitmap. The second test builds the status editor
 * alone and checks each colour list: border tint, border paint and width, and background. Both
 * tests null textBitmap first, so a bitmap left by an earlier test can't satisfy the checks.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.model.SharedState;
import app.view.EditableImageView;

import com.belrevik.photoframe.activity.MainActivity;
import com.belrevik.photoframe.activity.StatusEditActivity;
import com.belrevik.photoframe.activity.StatusTestActivity;
import com.belrevik.photoframe.activity.StatusTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A status image: a status line picked from the list, rendered, placed in the status editor and
 * captured.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusFlowTest {

    @Test
    public void pickedLineIsRenderedIntoTheEditor() throws Exception {
        SharedState.textBitmap = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.status_btn).performClick();
        StatusTextActivity texts = Flow.startNext();
        View row = Flow.row(texts.recyclerView, 2);
        // Row 2 of the list shows "Faith over fear", and its edit button passes that text on.
        assertEquals("Faith over fear", ((TextView) row.findViewById(R.id.text_txt)).getText().toString());

        row.findViewById(R.id.edit_btn).performClick();
        StatusTestActivity line = Flow.startNext();
        assertEquals("Faith over fear", line.tvText.getText().toString());

        line.findViewById(R.id.imgdone).performClick();
        Bitmap text = SharedState.textBitmap;
        // The rendered bitmap is as wide as the tvText view it was drawn from.
        assertEquals(line.tvText.getWidth(), text.getWidth());
        StatusEditActivity edit = Flow.startNext();
        // The editor's last child is the newest layer, which must hold the very same bitmap
        // object.
        View layer = edit.frameContainer.getChildAt(edit.frameContainer.getChildCount() - 1);
        assertSame(text, ((BitmapDrawable) ((EditableImageView) layer).imageView.getDrawable()).getBitmap());

        // With a panel open over the picture, done captures the whole picture area.
        Flow.pass(100);
        // Height is read before the filter panel opens, and the capture must match it, so the open
        // panel doesn't shrink the captured area.
        int height = edit.frameContainer.getHeight();
        edit.findViewById(R.id.filter_btn).performClick();
        Flow.pass(100);
        edit.findViewById(R.id.done_image).performClick();
        assertEquals(height, SharedState.resultBitmap.getHeight());

        // Back clears textBitmap and finishes the editor.
        edit.onBackPressed();
        assertNull(SharedState.textBitmap);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void colourListsTintBorderSetBorderPaintAndBackground() {
        SharedState.textBitmap = null;
        StatusEditActivity edit = Robolectric.buildActivity(StatusEditActivity.class).setup().get();
        int[] colors = SharedState.colors;

        // With no layer yet, a border colour only asks for one.
        Flow.row(edit.borderColorRecycler, 2).performClick();
        assertEquals("add Border", ShadowToast.getTextOfLatestToast());
        assertNull(edit.galleryImage.getColorFilter());

        // Once a sticker is placed, it tints the border image with the colour picked, not its row.
        Flow.row(edit.stickerRecycler, 0).findViewById(R.id.img_btn).performClick();
        Flow.row(edit.borderColorRecycler, 2).performClick();
        // The expected filter is colors[2] applied in SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(colors[2], PorterDuff.Mode.SRC_ATOP), edit.galleryImage.getColorFilter());

        // The filter list picks the border paint's colour, which the border slider applies.
        Flow.row(edit.filterRecycler, 3).performClick();
        assertEquals(colors[3], edit.paintColor);
        ((SeekBar) edit.findViewById(R.id.seekborder_custom)).setProgress(7);
        assertEquals(colors[3], edit.paint.getColor());
        // It draws a border of that width round the picture.
        Bitmap picture = Flow.drawn(edit.frameContainer);
        // A width of 7 covers x 0 to 6, so x 6 is still border colour and x 7 is white.
        assertEquals(colors[3], picture.getPixel(6, picture.getHeight() / 2));
        assertEquals(0xFFFFFFFF, picture.getPixel(7, picture.getHeight() / 2));

        // The background list colours the picture's background.
        Flow.row(edit.colorRecycler, 4).performClick();
        assertEquals(colors[4], ((ColorDrawable) edit.frameContainer.getBackground()).getColor());
    }
}
