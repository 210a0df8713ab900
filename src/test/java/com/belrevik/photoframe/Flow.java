/*
 * Lets tests move through the app as a user would: a click queues a start request that startNext
 * turns into a set-up activity, delayed work runs only when pass moves the paused main looper on,
 * list rows exist once row lays the list out, and pictures are written with photo and read back
 * with drawn and near. The class holds no state of its own; it works on Robolectric's application
 * shadow, main looper and external storage.
 */
package com.belrevik.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Moves a test through the app as a user would: starts the screen the app asked for, lets time
 * pass on the main thread, taps list rows, and makes the pictures a run needs.
 */
public final class Flow {
    private Flow() {
    }

    /**
     * Starts the activity that the app last asked for, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() throws ClassNotFoundException {
        // Takes the most recent start request from the application shadow; with none, this is null
        // and the next line throws NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The unchecked cast is only tested at the caller's assignment, where another activity
        // class throws ClassCastException.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent keeps its extras readable through getIntent; setup takes the activity
        // through creation to resumed and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs what the main thread has due within the given time.
     */
    public static void pass(long millis) {
        // Moves the main looper's clock forward by millis and runs each message due by then; later
        // ones stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The row view that a list shows at the position.
     */
    public static View row(RecyclerView list, int position) {
        // A fixed 320x2000 layout makes the list bind rows without a window; a position that does
        // not fit has no view holder, and the return line throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The view drawn, as the screen shows it, into a bitmap of its size.
     */
    public static Bitmap drawn(View view) {
        // The view needs a non-zero width and height, as Bitmap.createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes a JPEG of one colour to the path under external storage, as a camera would.
     */
    public static File photo(String path, int color) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates missing folders so a path such as "DCIM/Camera/x.jpg" can be written on empty
        // storage.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is still lossy, which is why colours read back are compared with near.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * True when the colours differ by no more than a JPEG round trip does.
     */
    public static boolean near(int expected, int actual) {
        // Alpha is ignored and each channel may differ by at most 11: 0x80 against 0x8B passes,
        // against 0x8C fails.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }
}
