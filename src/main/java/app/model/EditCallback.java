/*
 * Lets a filter list hand the picked a_2 back to the editor that built it.
 */
package app.model;

import c.f.a.d.a_2;

/**
 * Implemented by the editors that show a filter list: a tapped thumbnail hands on its filter.
 */
public interface EditCallback {
    void onThumbnailSelected(a_2 filter);
}
