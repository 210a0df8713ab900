/*
 * Adds nothing to EditableOverlay; the type only marks overlays that hold text views.
 */
package app.view;

import android.content.Context;

/**
 * Movable overlay that holds text views added to it with addView.
 */
public class EditableTextView extends EditableOverlay {

    public EditableTextView(Context context) {
        super(context);
    }
}
