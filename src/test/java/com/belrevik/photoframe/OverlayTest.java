/*
 * Tests sticker and text overlays in EditPhotoActivity, WallPaperActivity and StatusEditActivity.
 * setUp clears the frame and text bitmaps and gives a 40x40 source picture with an empty file URI.
 * A sticker comes from tapping the first row of the sticker list, and tapSticker returns it as the
 * newest child of the frame_btn container. touch builds multi-finger MotionEvents so tests drive
 * drags and pinches directly, on an overlay or through the container. Pixel 1, 64 lies on the
 * sticker border's left edge and tells shown controls from hidden ones, both on screen and in the
 * saved result.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.model.SharedState;
import app.view.EditableImageView;

import com.belrevik.photoframe.activity.EditPhotoActivity;
import com.belrevik.photoframe.activity.StatusEditActivity;
import com.belrevik.photoframe.activity.TextsetActivity;
import com.belrevik.photoframe.activity.WallPaperActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Stickers and text over the editors' picture: added, dragged, pinched, border kept out. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    /**
     * Colour read at the border pixel while the sticker's controls are shown.
     */
    private static final int BORDER = 0xFF1E88E5;
    private static final int WHITE = 0xFFFFFFFF;
    /**
     * The editors that offer the sticker list and take text from TextsetActivity.
     */
    private static final List<Class<? extends Activity>> EDITORS =
            Arrays.asList(EditPhotoActivity.class, WallPaperActivity.class, StatusEditActivity.class);

    @Before
    public void setUp() {
        SharedState.frameBitmap = null;
        SharedState.textBitmap = null;
        SharedState.imageUri = "file://";
        SharedState.sourceBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    }

    /** An event with a finger at each x, y pair. */
    private static MotionEvent touch(int action, float... xy) {
        // xy holds x, y pairs; a trailing odd value is dropped by the integer division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids follow array order, 0 for the first finger and 1 for the second, so a pointer's
            // index and id agree.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags and flags are 0 and precision is 1;
        // only the source is set, to touchscreen.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    private static EditableImageView tapSticker(Activity editor) {
        ViewGroup box = editor.findViewById(R.id.frame_btn);
        int before = box.getChildCount();
        // Flow.row lays the sticker list out before the tap, then 20 ms of main-thread time pass
        // before the container is counted.
        Flow.row(editor.findViewById(R.id.sticker_recycle), 0).findViewById(R.id.img_btn).performClick();
        Flow.pass(20);
        assertEquals(before + 1, box.getChildCount());
        // The new overlay is appended, so its index equals the child count before the tap.
        return (EditableImageView) box.getChildAt(before);
    }

    @Test
    public void stickerTapAddsOverlayInEachEditor() {
        for (Class<? extends Activity> screen : EDITORS) {
            EditableImageView sticker = tapSticker(Robolectric.buildActivity(screen).setup().get());
            // Every editor makes the sticker 128 px wide.
            assertEquals(screen.getSimpleName(), 128, sticker.getWidth());
        }
    }

    @Test
    public void wallpaperScreenKeepsOnlyItsOwnOverlays() {
        tapSticker(Robolectric.buildActivity(WallPaperActivity.class).setup().get());
        WallPaperActivity next = Robolectric.buildActivity(WallPaperActivity.class).setup().get();
        // A second WallPaperActivity starts with an empty overlayViews, so overlays added in one
        // instance do not carry over to the next.
        assertTrue(next.overlayViews.isEmpty());
    }

    @Test
    public void oneFingerDragMovesOverlayByFingerMovement() {
        EditableImageView sticker = tapSticker(Robolectric.buildActivity(EditPhotoActivity.class).setup().get());
        // The sticker moves by the finger's change since down: 130 - 100 = 30 in x and 150 - 100 =
        // 50 in y, with the middle move adding nothing extra.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 110, 120));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 150));
        assertEquals(30f, sticker.getTranslationX(), 0.01f);
        assertEquals(50f, sticker.getTranslationY(), 0.01f);
    }

    @Test
    public void controlsShowOnTouchAndHideFromDrawing() {
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        EditableImageView sticker = tapSticker(editor);
        ViewGroup box = editor.frameContainer;
        box.setDrawingCacheEnabled(true);
        // On the border's left edge; the sticker is clear there.
        assertTrue(Flow.near(BORDER, box.getDrawingCache().getPixel(1, 64)));
        sticker.setControlItemsHidden(true);
        // Hiding the controls leaves that pixel white.
        assertTrue(Flow.near(WHITE, box.getDrawingCache().getPixel(1, 64)));
        // A touch down on the sticker shows its controls again.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertTrue(Flow.near(BORDER, box.getDrawingCache().getPixel(1, 64)));
    }

    @Test
    public void doneKeepsPictureWithoutStickerBorder() throws Exception {
        // A real photo on disk so the photo editor can load and save a picture.
        SharedState.imageUri = "file://" + Flow.photo("DCIM/o.jpg", 0xFF2060C0).getPath();
        EditPhotoActivity photoEditor = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        tapSticker(photoEditor);
        photoEditor.doneImage.performClick();
        // The photo editor saves to a file and passes its path as "imageresult" to the next
        // screen.
        String saved = shadowOf(photoEditor).getNextStartedActivity().getStringExtra("imageresult");
        // White where the border was shows the controls were hidden before the picture was
        // captured.
        assertTrue("photo", Flow.near(WHITE, BitmapFactory.decodeFile(saved).getPixel(1, 64)));

        StatusEditActivity status = Robolectric.buildActivity(StatusEditActivity.class).setup().get();
        tapSticker(status);
        status.doneImage.performClick();
        // The status editor leaves its result in SharedState.resultBitmap rather than in a file.
        assertTrue("status", Flow.near(WHITE, SharedState.resultBitmap.getPixel(1, 64)));

        // WallPaperActivity hides the controls on a tap on its frame, not at done.
        WallPaperActivity wall = Robolectric.buildActivity(WallPaperActivity.class).setup().get();
        tapSticker(wall);
        wall.frameImage.performClick();
        wall.doneButton.performClick();
        assertTrue("wallpaper", Flow.near(WHITE, SharedState.resultBitmap.getPixel(1, 64)));
    }

    @Test
    public void textFromTextScreenIsAddedInEachEditor() {
        for (Class<? extends Activity> screen : EDITORS) {
            SharedState.textBitmap = null;
            Activity editor = Robolectric.buildActivity(screen).setup().get();
            editor.findViewById(R.id.text_btn).performClick();
            // The text button starts TextsetActivity for a result; the bitmap is put in
            // SharedState.textBitmap before that result arrives.
            Intent request = shadowOf(editor).getNextStartedActivity();
            assertEquals(TextsetActivity.class.getName(), request.getComponent().getClassName());
            SharedState.textBitmap = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
            // RESULT_OK with an empty intent, so the picture can only come through SharedState.
            shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent());
            ViewGroup box = editor.findViewById(R.id.frame_btn);
            // The text overlay is the container's last child.
            EditableImageView text = (EditableImageView) box.getChildAt(box.getChildCount() - 1);
            // assertSame shows the overlay holds that very bitmap object.
            assertSame(screen.getSimpleName(), SharedState.textBitmap,
                    ((BitmapDrawable) text.imageView.getDrawable()).getBitmap());
        }
    }

    @Test
    public void pinchOnPhotoZoomsWithFingerSpacing() {
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        ViewGroup box = editor.frameContainer;
        // ACTION_POINTER_DOWN with pointer index 1 in the index bits: the second finger lands.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // Through the container, so the photo gets its own, scaled, coordinates.
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 110, 183));
        box.dispatchTouchEvent(touch(second, 110, 183, 210, 183));
        // Spacing goes from 100 (110 to 210) to 200 (60 to 260), so the scale is 200 / 100 = 2.
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 183, 260, 183));
        assertEquals(2f, editor.galleryImage.getScaleX(), 0.01f);
        // Spacing 300 against the starting 100 gives 3, so scale follows the spacing at the
        // pinch's start, not the last step.
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 183, 310, 183));
        assertEquals(3f, editor.galleryImage.getScaleY(), 0.01f);
        // With one finger lifted, the other's first move only takes its place.
        box.dispatchTouchEvent(touch(second - MotionEvent.ACTION_POINTER_DOWN + MotionEvent.ACTION_POINTER_UP,
                10, 183, 310, 183));
        // Swapping ACTION_POINTER_DOWN for ACTION_POINTER_UP keeps index 1, so the second finger
        // lifts; the remaining finger's move to 10 only sets the drag start.
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 183));
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 183));
        // The move from 10 to 40 pans by 30, with no jump carried over from the pinch.
        assertEquals(30f, editor.galleryImage.getTranslationX(), 0.01f);
    }
}
