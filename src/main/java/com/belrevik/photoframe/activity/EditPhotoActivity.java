/*
 * Drives a photo-editing screen. The picture at SharedState.imageUri is decoded into sourceBitmap
 * and shown under a frame overlay, while lists built from asset folders let the user swap the
 * frame, add stickers or pick filters. Stickers and text images become EditableImageView children
 * of frameContainer and are tracked in stickerViews, so hideControlItems can reach them. The
 * filter list is set up half a second after creation, and filters use the view size recorded at
 * the first pre-draw. Pressing done writes frameContainer's rendering to a JPEG file and hands its
 * path to ShareActivity.
 */
package com.belrevik.photoframe.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameGridAdapter;
import app.adapter.StickerAdapter;
import app.filter.FilterLoadTask;
import app.model.EditCallback;
import app.model.SharedState;
import app.touch.ImageTouchListener;
import app.view.EditableImageView;
import app.view.EditableTextView;

import com.belrevik.photoframe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as its own click listener and as the target of the overridden callback methods below, so
 * picks made in the frame, sticker and filter lists arrive back in this activity.
 */
public class EditPhotoActivity extends AppCompatActivity implements View.OnClickListener, FrameGridAdapter.FrameGridCallback, EditCallback, StickerAdapter.StickerCallback {

    public ImageView frameImage, backButton;
    public RelativeLayout galleryButton, textButton;
    public ImageView galleryImage;
    public RecyclerView frameRecycler, stickerRecycler, filterRecycler;
    public RelativeLayout frameButton, stickerButton, filterButton;
    /**
     * Starts as the decoded original, then prepareFilterList replaces it with the image view's
     * drawing cache, so later filter picks start from the on-screen rendering.
     */
    public Bitmap sourceBitmap;
    /**
     * Shared by loadFrames and loadStickers, and each overwrites it with its own folder listing.
     * If a listing throws, the field keeps its previous value, which for loadFrames is null.
     */
    public String[] assetNames;
    public AssetManager assetManager;
    public LinearLayout frameTemp, filterTemp, stickerTemp;
    public InputStream inputStream;
    public String savedFileName;
    public Activity activity = null;
    public ImageView doneImage;
    public EditableImageView currentSticker;
    /**
     * Holds both stickers and text images, all created as EditableImageView, which the casts in
     * hideControlItems and the done handler rely on.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    public ArrayList<View> textViews = new ArrayList<>();

    public RelativeLayout frameContainer;
    /**
     * Size of galleryImage captured at its first pre-draw. Both stay 0 until then, and
     * onThumbnailSelected scales to this size, so a filter must not be applied earlier.
     */
    public final int[] measuredHeight = new int[1];
    public final int[] measuredWidth = new int[1];

    static {
        // Runs once at class initialization, so the native library is loaded before onCreate of
        // any instance.
        System.loadLibrary("NativeImageProcessor");
    }

    public RelativeLayout toolsLayout;


    /**
     * Wires the five toolbar buttons to onClick. frameTemp, filterTemp and stickerTemp are the
     * panels those buttons switch between.
     */
    public void bindViews() {
        stickerTemp = findViewById(R.id.sticker_temp);
        filterTemp = findViewById(R.id.filter_temp);
        frameTemp = findViewById(R.id.frame_temp);
        galleryButton = findViewById(R.id.gall_btn);
        galleryButton.setOnClickListener(this);
        frameButton = findViewById(R.id.frame_btm);
        frameButton.setOnClickListener(this);
        filterButton = findViewById(R.id.filter_btn);
        filterButton.setOnClickListener(this);
        stickerButton = findViewById(R.id.sticker_btn);
        stickerButton.setOnClickListener(this);
        textButton = findViewById(R.id.text_btn);
        textButton.setOnClickListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);


        activity = this;
        frameImage = findViewById(R.id.frame_img);
        // The frame chosen before this screen opened comes from SharedState.frameBitmap, and
        // onFrameGridSelected replaces it later.
        frameImage.setImageBitmap(SharedState.frameBitmap);

        galleryImage = findViewById(R.id.img_gall);
        frameRecycler = findViewById(R.id.frame_recycle);
        stickerRecycler = findViewById(R.id.sticker_recycle);
        filterRecycler = findViewById(R.id.filter_recycleView);
        toolsLayout = findViewById(R.id.tolls);
        doneImage = findViewById(R.id.done_image);
        frameContainer = findViewById(R.id.frame_btn);
        backButton = findViewById(R.id.back_btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        // Tapping the frame area outside a sticker hides every sticker's handles.
        frameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideControlItems();
            }
        });


        assetManager = this.getAssets();

        // If opening or reading fails, sourceBitmap stays null and the image view is left empty,
        // which the done handler detects through its drawable check.
        try {
            inputStream = getContentResolver().openInputStream(Uri.parse(SharedState.imageUri));
            sourceBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        galleryImage.setImageBitmap(sourceBitmap);
        galleryImage.setOnTouchListener(new ImageTouchListener());

        bindViews();
        loadFrames();


        // The listener removes itself on its first call, so the size is captured once. Writing
        // that size back into the layout params pins the view to it, and returning true lets that
        // frame draw.
        galleryImage.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        galleryImage.getViewTreeObserver().removeOnPreDrawListener(this);

                        measuredHeight[0] = galleryImage.getMeasuredHeight();
                        measuredWidth[0] = galleryImage.getMeasuredWidth();
                        galleryImage.getLayoutParams().width = measuredWidth[0];
                        galleryImage.getLayoutParams().height = measuredHeight[0];

                        return true;
                    }
                });

        toolsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideControlItems();
            }
        });

        // Runs after the pre-draw listener is registered; its 500 ms delay lets the first layout
        // finish before the drawing cache is read.
        prepareFilterList();
        loadStickers();
        doneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the drawing cache enabled, getDrawingCache returns the container's
                // rendering, which is published in SharedState.resultBitmap.
                frameContainer.setDrawingCacheEnabled(true);
                SharedState.resultBitmap = frameContainer.getDrawingCache();

                hideControlItems();
                int i;
                for (i = 0; i < stickerViews.size(); i++) {
                    if (stickerViews.get(i) != null) {
                        ((EditableImageView) stickerViews.get(i)).setControlItemsHidden(true);
                    }
                }

                for (i = 0; i < textViews.size(); i++) {
                    if (textViews.get(i) != null) {
                        ((EditableTextView) textViews.get(i)).setControlItemsHidden(true);
                    }
                }
                // With no picture shown, nothing is written and the activity stays open. A null
                // bitmap leaves a drawable in place whose intrinsic width is -1.
                if (galleryImage.getDrawable() == null || galleryImage.getDrawable().getIntrinsicWidth() < 0) {
                    Toast.makeText(EditPhotoActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {


                    // Runs on its own thread, so the one-second sleep only delays the log line;
                    // the save below continues at once on the UI thread.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {


                            try {
                                Thread.sleep(1000);
                                Log.i("dialog", "Shown");
                            } catch (Exception e) {
                                Log.e("tag", e.getMessage());
                            }
                        }
                    };

                    // start thread
                    thread.start();
                    // Files go to a fixed folder under the external storage root. mkdirs returns
                    // false without error when the folder already exists.
                    String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File myDir = new File(root + "/Mahadev Photo Frame");
                    Log.i("myDir", "" + myDir);
                    myDir.mkdirs();
                    Random generator = new Random();
                    // nextInt(10000) yields 0 to 9999; for example 42 gives the name
                    // Image-42.JPEG.
                    int n = generator.nextInt(10000);
                    String fname = "Image-" + n + ".JPEG";
                    savedFileName = fname;
                    String extFilePath = root + "/Mahadev Photo Frame" + File.separator + fname;

                    File f = new File(extFilePath);
                    // A name already taken by an earlier save is drawn again, so no saved picture is
                    // replaced.
                    while (f.exists()) {
                        savedFileName = fname = "Image-" + generator.nextInt(10000) + ".JPEG";
                        f = new File(myDir, fname);
                    }
                    try {
                        FileOutputStream out;
                        Bitmap bitmap = Bitmap.createBitmap(frameContainer.getDrawingCache());
                        frameContainer.setDrawingCacheEnabled(true);

                        out = new FileOutputStream(f);
                        try {
                            // JPEG at quality 100. The finally block closes the stream even if
                            // compress or flush throws, and that exception then reaches the catch
                            // below.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                        } finally {
                            out.close();
                        }
                    } catch (Exception e) {
                        Log.i("log e", "" + e);
                        e.printStackTrace();
                        // Nothing was saved: the user stays here and no share screen opens.
                        f.delete();
                        Toast.makeText(EditPhotoActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // ShareActivity is started with the path under "imageresult" once the write
                    // above succeeded.
                    Intent intent = new Intent(EditPhotoActivity.this, ShareActivity.class);
                    intent.putExtra("imageresult", f.getAbsolutePath());
                    startActivity(intent);
                    // Removes this editor from the back stack, so leaving ShareActivity does not
                    // return here.
                    finish();
                }

            }
        });
    }

    // Builds the filter list once the image view has been drawn
    public void prepareFilterList() {
        // The Handler is bound to the main thread's looper, so this runnable and the later
        // FilterLoadTask both run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                galleryImage.buildDrawingCache();
                sourceBitmap = galleryImage.getDrawingCache();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EditPhotoActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                linearLayoutManager.scrollToPosition(0);
                filterRecycler.setLayoutManager(linearLayoutManager);
                filterRecycler.setHasFixedSize(true);
                // Posted as a separate message, so the filter task runs only after this runnable
                // has returned and the layout manager is set.
                new Handler().post(new FilterLoadTask(EditPhotoActivity.this, getApplication()));
            }
        }, 500);
    }

    @Override
    public void onFrameGridSelected(Bitmap bitmap) {
        frameImage.setImageBitmap(bitmap);
    }

    @Override
    public void onThumbnailSelected(c.f.a.d.a_2 filter) {
        // Each pick scales sourceBitmap to the size recorded at the first pre-draw and hands that
        // scaled bitmap to the selected object, and the bitmap it returns is displayed.
        galleryImage.setImageBitmap(null);
        galleryImage.setImageResource(0);
        galleryImage.setImageBitmap(filter.a(Bitmap.createScaledBitmap(sourceBitmap, measuredWidth[0], measuredHeight[0], false)));

    }

    public void loadFrames() {
        assetManager = this.getAssets();

        try {
            // An empty folder gives an empty array and so an empty list.
            assetNames = assetManager.list("frame");
        } catch (Exception e) {
            e.printStackTrace();
        }

        FrameGridAdapter frameGridAdapter = new FrameGridAdapter(EditPhotoActivity.this, assetNames, "frame");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        frameRecycler.setLayoutManager(linearLayoutManager);
        frameRecycler.setAdapter(frameGridAdapter);

    }

    /**
     * Null entries are skipped. Every other entry is cast, so a view of another type placed in
     * these lists would throw ClassCastException here.
     */
    public void hideControlItems() {

        for (int i = 0; i < stickerViews.size(); i++) {
            if (stickerViews.get(i) != null) {
                ((EditableImageView) stickerViews.get(i)).setControlItemsHidden(true);
            }
        }

        for (int i = 0; i < textViews.size(); i++) {
            if (textViews.get(i) != null) {
                ((EditableTextView) textViews.get(i)).setControlItemsHidden(true);
            }
        }
    }

    @Override
    public void onStickerSelected(Bitmap bitmap) {
        // Each pick builds a new view, so choosing the same sticker twice adds two independent
        // copies.
        currentSticker = new EditableImageView(this);

        currentSticker.setImageBitmap(bitmap);
        stickerViews.add(currentSticker);
        frameContainer.addView(currentSticker);
    }


    public void loadStickers() {
        assetManager = this.getAssets();

        try {
            assetNames = assetManager.list("mahadev_sha");
        } catch (Exception e) {
            e.printStackTrace();
        }

        StickerAdapter stickerGridAdapter = new StickerAdapter(this, assetNames, "mahadev_sha");
        // Four stickers per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        stickerRecycler.setLayoutManager(gridLayoutManager);
        stickerRecycler.setAdapter(stickerGridAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one passed for TextsetActivity in onClick. The image comes
        // from SharedState.textBitmap, not from data, which only has to be non-null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            currentSticker = new EditableImageView(this);
            currentSticker.setImageBitmap(SharedState.textBitmap);
            stickerViews.add(currentSticker);
            frameContainer.addView(currentSticker);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Filter, frame and sticker buttons each show their own panel and hide the other two.
            case R.id.filter_btn:
                hideControlItems();
                filterTemp.setVisibility(View.VISIBLE);
                frameTemp.setVisibility(View.GONE);
                stickerTemp.setVisibility(View.GONE);
                break;
            case R.id.gall_btn:
                hideControlItems();
                // Finishing here means the gallery leads to a new editor; the current edits are
                // discarded with this activity.
                startActivity(new Intent(getApplicationContext(), GalleryActivity.class));
                finish();
                break;
            case R.id.frame_btm:
                hideControlItems();
                frameTemp.setVisibility(View.VISIBLE);
                filterTemp.setVisibility(View.GONE);
                stickerTemp.setVisibility(View.GONE);
                break;
            case R.id.sticker_btn:
                hideControlItems();
                stickerTemp.setVisibility(View.VISIBLE);
                frameTemp.setVisibility(View.GONE);
                filterTemp.setVisibility(View.GONE);
                break;
            case R.id.text_btn:
                hideControlItems();
                // All three panels are hidden before the text editor opens, and its result comes
                // back through onActivityResult.
                stickerTemp.setVisibility(View.GONE);
                frameTemp.setVisibility(View.GONE);
                filterTemp.setVisibility(View.GONE);
                startActivityForResult(new Intent(getApplicationContext(), TextsetActivity.class), 1);
                break;
        }

    }
}
