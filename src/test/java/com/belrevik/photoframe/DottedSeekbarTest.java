/*
 * Draws a DottedSeekbar laid out at 650x40 with max 100 and one dot at 50 into a bitmap, and
 * checks that the dot lands at x = 50 * 650 / 100 = 325. After max is set to 0 the bar is drawn
 * again, which must not throw.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belrevik.photoframe.common.DottedSeekbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DottedSeekbarTest {

    @Test
    public void dotIsDrawnAtPositionTimesWidthOverMax() {
        DottedSeekbar bar = new DottedSeekbar(RuntimeEnvironment.getApplication());
        bar.setMax(100);
        bar.measure(View.MeasureSpec.makeMeasureSpec(650, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 650, 40);
        bar.setDots(new int[]{50});
        bar.setDotsDrawable(R.drawable.seekbar_line);
        Bitmap bitmap = Bitmap.createBitmap(650, 40, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // seekbar_line is a 3 px wide dark grey line, drawn from the top edge.
        assertEquals(0xFF424242, bitmap.getPixel(325, 2));
        // Zero means nothing was painted: the bitmap starts fully transparent and only the dot's
        // column near x 325 gets colour.
        assertEquals(0, bitmap.getPixel(300, 2));
        bar.setMax(0); // nothing to place the dots by, and no failure
        bar.draw(new Canvas(bitmap));
    }
}
