/*
 * Draws a seek bar with a marker bitmap repeated at chosen progress values. The marker and the
 * list of positions come from the custom attributes in ATTRS when the view is inflated, or from
 * setDots and setDotsDrawable at run time. onDraw paints the markers over the normal bar only when
 * both are present and the list is not empty.
 */
package com.belrevik.photoframe.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.belrevik.photoframe.R;

public class DottedSeekbar extends SeekBar
{
    /**
     * The order matters: readStyledAttributes reads index 0 as the marker drawable and index 1 as
     * the array of positions.
     */
    public static final int [] ATTRS = new int []
            {
                    R.attr.dots_drawable,
                    R.attr.dots_positions
            };

    public Bitmap dotsDrawable = null;
    public int [] dotPositions = null;

    public DottedSeekbar (Context context)
    {
        super(context);
        readStyledAttributes(null);
    }

    public DottedSeekbar (Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readStyledAttributes(attrs);
    }

    public DottedSeekbar (Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readStyledAttributes(attrs);
    }

    public final void readStyledAttributes (AttributeSet attrs)
    {
        // An attribute that is not set leaves its field null. The TypedArray is recycled once both
        // values have been read.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, ATTRS, 0, 0);

        int dotsid = attributes.getResourceId(1, 0);
        if (dotsid != 0)
        {
            dotPositions = getResources().getIntArray(dotsid);
        }

        int dotsDrawableId = attributes.getResourceId(0, 0);
        if (dotsDrawableId != 0)
        {
            dotsDrawable = BitmapFactory.decodeResource(getResources(), dotsDrawableId);
        }
        attributes.recycle();
    }

    @Override
    public synchronized void onDraw (Canvas canvas)
    {
        super.onDraw(canvas);

        // The number of pixels per progress unit across the whole measured width. With a width of
        // 600 and a max of 100 the step is 6, so a dot at position 25 is drawn from x = 150 at the
        // top edge.
        float step = getMeasuredWidth() / (float) getMax();

        if (dotPositions != null && dotPositions.length != 0 && dotsDrawable != null)
        {
            for (int position : dotPositions)
                canvas.drawBitmap(dotsDrawable, position * step, 0, null);
        }
    }

    @SuppressWarnings ("unused")
    public void setDots (int [] dotPositions)
    {
        // invalidate schedules a redraw so the new dots appear at once, and setDotsDrawable does
        // the same.
        this.dotPositions = dotPositions;
        invalidate();
    }

    @SuppressWarnings ("unused")
    public void setDotsDrawable (int resId)
    {
        dotsDrawable = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }
}
