/*
 * Routes every touch to its own ImageTouchListener, which moves and scales the overlay, and draws
 * a border over its children unless the controls are hidden. A caller hides the controls before
 * capturing a drawing, and a new touch shows them again. controlItemsHidden is the only state
 * linking the touch path and the drawing path.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.touch.ImageTouchListener;

/**
 * Overlay for an editor's container that can be dragged and pinched into place. While its
 * controls are shown, a thin border is drawn around it. Controls start shown, and touching the
 * overlay shows them again.
 */
public class EditableOverlay extends FrameLayout {
    public ImageTouchListener touchListener = new ImageTouchListener();
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean controlItemsHidden;

    public EditableOverlay(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Example: at density 3 the stroke is 6 px, which gives the 3 px inset in dispatchDraw.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(0xFF1E88E5);
    }

    /**
     * Hidden controls are left out of the drawing, so they don't show in a captured drawing
     * cache.
     */
    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        invalidate();
    }

    // Every touch moves the overlay itself; children never receive it.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setControlItemsHidden(false);
        }
        // super.dispatchTouchEvent is never called, so onTouchEvent and any click listener on the
        // overlay never fire either. The listener always returns true.
        return touchListener.onTouch(this, event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!controlItemsHidden) {
            // Inset by half the stroke so the whole border lies inside the bounds.
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
    }
}
