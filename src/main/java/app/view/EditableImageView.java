/*
 * Wraps one ImageView sized to its content, so the overlay's bounds, and with them its border,
 * follow the bitmap it shows.
 */
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Movable overlay showing a bitmap (a sticker or rendered text) at the bitmap's size.
 */
public class EditableImageView extends EditableOverlay {
    public ImageView imageView;

    public EditableImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        // Keeps the bitmap's aspect ratio if the container is smaller than the bitmap.
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Passes the bitmap straight to the inner ImageView; the wrap-content layout then resizes the
     * overlay on the next layout pass.
     */
    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
