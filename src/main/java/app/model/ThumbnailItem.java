/*
 * Pairs the preview that FilterLoadTask built with that same a_2 object, so the editor receives
 * the very filter whose preview was tapped.
 */
package app.model;

import android.graphics.Bitmap;

import c.f.a.d.a_2;

/**
 * One entry of a filter list: the filtered preview and the filter that a tap hands on.
 */
public class ThumbnailItem {
    public Bitmap bitmap;
    public a_2 filter;

    public ThumbnailItem(Bitmap bitmap, a_2 filter) {
        this.bitmap = bitmap;
        this.filter = filter;
    }
}
