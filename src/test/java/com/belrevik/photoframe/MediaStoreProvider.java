/*
 * Serves image queries from the static IMAGES list so gallery code can read MediaStore under
 * Robolectric. install clears the list and registers the provider under MediaStore.AUTHORITY;
 * tests then call add for each image before a screen queries. query treats any selection as "album
 * equals the first argument", sorts by time and returns only the requested columns, while writes
 * throw. The nested Decoding shadow and the Real reflector interface let getBitmap run Android's
 * own decoding.
 */
package com.belrevik.photoframe;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The device's media store, as the tests register it: the images that a run adds, each with its
 * path, album and time, answered for the columns asked, filtered by album and sorted by time.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Each entry is {path, album, dateAdded as Long}; being static, it lasts across tests until
     * install clears it.
     */
    public static final List<Object[]> IMAGES = new ArrayList<>();

    /**
     * Registers the provider with no images.
     */
    public static void install() {
        IMAGES.clear();
        // Clearing first keeps images from an earlier test out of this one.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    public static void add(String path, String album, long dateAdded) {
        // dateAdded is boxed as a Long, which query's comparator casts back; a repeated path
        // becomes a second row.
        IMAGES.add(new Object[]{path, album, dateAdded});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = new ArrayList<>();
        for (Object[] image : IMAGES) {
            // The selection text is ignored; any selection needs selectionArgs with an element,
            // and a null album matches only a null argument.
            if (selection == null || java.util.Objects.equals(image[1], selectionArgs[0])) {
                rows.add(image);
            }
        }
        // ArrayList.sort is stable, so equal times keep the order of add; ascending unless
        // reversed below.
        rows.sort((a, b) -> Long.compare((Long) a[2], (Long) b[2]));
        // Any order ending in DESC reverses the whole list: times 1, 2, 3 come back as 3, 2, 1.
        if (sortOrder != null && sortOrder.endsWith("DESC")) {
            java.util.Collections.reverse(rows);
        }
        // Columns follow the projection's order, so the caller's column indices line up.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] image : rows) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                // DATA gives the path, the bucket name the album and DATE_ADDED the time; every
                // other requested column gets the file name, such as "c1.jpg" for
                // ".../DCIM/Camera/c1.jpg".
                row.add(column.equals(MediaStore.Images.Media.DATA) ? image[0]
                        : column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? image[1]
                        : column.equals(MediaStore.Images.Media.DATE_ADDED) ? image[2]
                        : new java.io.File((String) image[0]).getName());
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as a JPEG.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /**
     * MediaStore.Images.Media.getBitmap as Android has it, decoding the image; Robolectric's own
     * gives a blank 100x100 bitmap. Use with @Config(shadows = MediaStoreProvider.Decoding.class).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class Decoding {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws java.io.IOException {
            // The reflector call reaches the framework's real method instead of this shadow, so
            // the image is actually decoded.
            return reflector(Real.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface Real {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws java.io.IOException;
    }
}
