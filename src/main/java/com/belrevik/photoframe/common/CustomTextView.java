/*
 * Keeps the outline in two fields that onDraw reads on every pass, while the shadow goes straight
 * to TextView's shadow layer. With a positive strokeWidth, each draw paints the text twice: first
 * stroked in strokeColor, then filled normally by the superclass.
 */
package com.belrevik.photoframe.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose shadow and outline can be set and cleared.
 */
public class CustomTextView extends AppCompatTextView {
    /**
     * Outline width in pixels; 0 draws no outline.
     */
    public float strokeWidth;
    public int strokeColor;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The integer radius and offsets are widened to the float values that setShadowLayer takes.
     */
    public void applyShadow(int radius, int dx, int dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    public void clearShadow() {
        // A radius of 0 removes the shadow layer.
        setShadowLayer(0, 0, 0, 0);
    }

    public void applyStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        // invalidate forces a redraw so the new outline shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0 && getLayout() != null) {
            // The outline is drawn first; super.onDraw then sets the paint back to the text
            // colour and draws the fill on top.
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            // Shifts the canvas past the left compound padding and the extended top padding, the
            // area where the layout's text starts.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
