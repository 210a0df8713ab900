/*
 * Keeps per-gesture state across onTouch calls. ACTION_DOWN and single-finger moves update the
 * last raw position, the arrival of a second finger records the starting spacing and scale, and
 * each multi-finger move scales relative to those. One instance should serve one view, since its
 * fields describe a single gesture. Every event is consumed.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that moves the view it is set on with one finger and zooms it with a two-finger
 * pinch.
 */
public class ImageTouchListener implements View.OnTouchListener {
    /**
     * Raw position of the previous single-finger event. While dragging is false, the next move
     * only records a position and does not translate.
     */
    public float lastX, lastY;
    public boolean dragging;
    /**
     * Captured only when exactly the second finger lands, so a third finger does not restart the
     * pinch.
     */
    public float startSpacing, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw (screen) positions, since the view moves under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startSpacing = spacing(view, event);
                    startScale = view.getScaleX();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on screen may not be the one the drag started with, so the
                // next move only takes its position.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startSpacing > 0) {
                        // Example: startScale 1, startSpacing 200 and fingers now 300 apart give
                        // scale 1.5. The guard avoids dividing by zero when both fingers started
                        // at one point.
                        float scale = startScale * spacing(view, event) / startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    if (dragging) {
                        // Example: translation 10, lastX 100 and a raw x of 130 give translation
                        // 40.
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    dragging = true;
                }
                break;
        }
        return true;
    }

    /**
     * Distance between the first two fingers in the parent's coordinates. Event coordinates are
     * local to the view and so shrink as it is scaled up; multiplying by the scale undoes that.
     */
    public float spacing(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.hypot(dx, dy) * view.getScaleX();
    }
}
