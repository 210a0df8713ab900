/*
 * Runs the wallpaper editing screen: it shows the photo from SharedState behind a frame bitmap and
 * lets the user change the photo's opacity and tint, switch frames, apply filters, add stickers
 * and add text produced by TextsetActivity. The tool buttons switch which one of four tool panels
 * is visible, and the lists report choices back through the listener interfaces the class
 * implements. Stickers and text become EditableImageView overlays inside frameContainer and are
 * tracked in overlayViews so that a tap on the frame can hide their controls. The done button
 * captures frameContainer as one bitmap into SharedState and opens EditWallpaperActivity.
 */
package com.belrevik.photoframe.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.f.a.d.a_2;

import app.adapter.ColorAdapter;
import app.adapter.FolderFrameAdapter;
import app.adapter.StickerAdapter;
import app.model.EditCallback;
import app.model.SharedState;
import app.filter.FilterLoadTask;
import app.touch.ImageTouchListener;
import app.view.EditableImageView;
import app.view.EditableTextView;

import com.belrevik.photoframe.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as the click listener for its own tool buttons and as the callback for the color, frame,
 * sticker and filter lists.
 */
public class WallPaperActivity extends AppCompatActivity implements View.OnClickListener, ColorAdapter.ColorSelectionListener, FolderFrameAdapter.FrameCallback, EditCallback, StickerAdapter.StickerCallback {
    public RelativeLayout galleryButton;
    public RelativeLayout frameButton;
    public ImageView galleryImage;
    public ImageView frameImage;
    /**
     * The unfiltered photo that each filter starts from. A gallery pick in onActivityResult
     * replaces it, so later filters work on the picked image even though galleryImage still shows
     * the old one.
     */
    public Bitmap selectedImageBitmap;
    /**
     * Request code that marks gallery-pick results in onActivityResult. TEXT_INTENT marks results
     * from the text screen in the same way.
     */
    private static final int PICK_IMAGE = 1;

    public LinearLayout opacityPanel;
    public LinearLayout frameTemp;

    public RelativeLayout filterButton;
    public LinearLayout filterTemp;

    public RelativeLayout stickerButton;
    public LinearLayout stickerTemp;

    public RelativeLayout textButton;

    public RecyclerView opacityRecycler;
    public RecyclerView frameRecycler;
    public RecyclerView filterRecycler;
    public RecyclerView stickerRecycler;

    public ImageView backButton;
    public ImageView doneButton;

    public Bitmap frameBitmap;
    /**
     * Shared by loadFrameList and loadStickerList. Each adapter keeps the array reference it was
     * given, so the second listing only changes this field.
     */
    public String[] assetList;
    public AssetManager assetManager;
    public Activity context;
    public SeekBar baseOpacityVal;
    private static final int TEXT_INTENT = 2;
    /**
     * The size of galleryImage recorded on the first pre-draw. It stays 0 until then, and
     * onThumbnailSelected reads it to size filtered bitmaps.
     */
    public final int[] measuredHeight = new int[1];
    public final int[] measuredWidth = new int[1];
    public EditableImageView editableImageView;
    public RelativeLayout frameContainer;
    /**
     * This screen's own overlays, released with it. Entries must be EditableImageView in
     * overlayViews and EditableTextView in itemViews, or the frame tap handler throws
     * ClassCastException.
     */
    public ArrayList<View> overlayViews = new ArrayList<>();
    public ArrayList<View> itemViews = new ArrayList<>();

    static {
        // Runs when the class is initialised. If the library cannot be found, an
        // UnsatisfiedLinkError prevents the activity from being created.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_paper);
        galleryImage=(ImageView)findViewById(R.id.img_gall);
        frameImage=(ImageView) findViewById(R.id.frame_img);
        frameContainer=(RelativeLayout) findViewById(R.id.frame_btn);

        opacityRecycler=(RecyclerView)findViewById(R.id.opacity_recycle);
        baseOpacityVal=(SeekBar)findViewById(R.id.image_opacity);
        frameRecycler=(RecyclerView)findViewById(R.id.frame_recycle);
        stickerRecycler=(RecyclerView)findViewById(R.id.sticker_recycle);

        filterRecycler=(RecyclerView)findViewById(R.id.filter_recycleView);
        backButton=(ImageView)findViewById(R.id.back);
        doneButton=(ImageView)findViewById(R.id.done_btn);

        // Takes the photo and frame that an earlier screen left in SharedState.
        // onThumbnailSelected reads the photo's size, so the photo must not be null.
        selectedImageBitmap=SharedState.sourceBitmap;
        frameBitmap=SharedState.frameBitmap;
        frameImage.setImageBitmap(frameBitmap);

        assetManager=this.getAssets();
        context=this;

        // bindViews wires the tool buttons and panels, and the opacity, frame and sticker lists
        // are then filled at once. The filter list is filled later by a delayed task.
        bindViews();
        setupOpacityList();
        loadFrameList();

        scheduleFilterList();
        loadStickerList();

        galleryImage.setImageBitmap(selectedImageBitmap);
        galleryImage.setOnTouchListener(new ImageTouchListener());

        // Tapping the frame hides the controls of all overlay items
        frameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i=0;i<overlayViews.size();i++)
                {
                    if(overlayViews.get(i)!=null)
                    {
                        ((EditableImageView)overlayViews.get(i)).setControlItemsHidden(true);
                    }
                }
                for(int k=0;k<itemViews.size();k++)
                {
                    if(itemViews.get(k)!=null)
                    {
                       ((EditableTextView) itemViews.get(k)).setControlItemsHidden(true);
                    }
                }

            }
        });
        baseOpacityVal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress from 0 to 100 maps linearly to alpha from 255 to 0, so moving right
                // makes the photo more transparent. For 50 the alpha is 255 - (int)(0.5*255) = 255
                // - 127 = 128. The two end cases give the same values the formula would.
                if(i==100)
                {
                    galleryImage.setImageAlpha(0);

                }
                else if(i==0)
                {
                    galleryImage.setImageAlpha(255);
                }
                else
                    galleryImage.setImageAlpha(255-(int)((i/100f)*255));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Before the first draw, records galleryImage's measured size and fixes its layout params
        // to that size. Returning true lets that draw go ahead.
        frameImage.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        galleryImage.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        measuredHeight[0] = galleryImage.getMeasuredHeight();
                        measuredWidth[0] = galleryImage.getMeasuredWidth();
                        galleryImage.getLayoutParams().width=measuredWidth[0];
                        galleryImage.getLayoutParams().height=measuredHeight[0];
                        return true;
                    }
                });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The container's drawing cache holds the photo, the frame and every overlay as
                // one bitmap. A copy of it is handed to EditWallpaperActivity through SharedState,
                // so that redrawing or releasing the cache leaves it as it is.
                frameContainer.setDrawingCacheEnabled(true);
                SharedState.resultBitmap=Bitmap.createBitmap(frameContainer.getDrawingCache());

                startActivity(new Intent(getApplicationContext(), EditWallpaperActivity.class));


            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * Finds the tool buttons and their panels and sends each button's clicks to onClick.
     */
    public void bindViews()
    {
        stickerTemp=(LinearLayout)findViewById(R.id.sticker_temp);
        frameTemp=(LinearLayout)findViewById(R.id.frame_temp);
        galleryButton=(RelativeLayout)findViewById(R.id.gall_btn);
        galleryButton.setOnClickListener(this);
        frameButton=(RelativeLayout) findViewById(R.id.frame_btm);
        frameButton.setOnClickListener(this);

        opacityPanel=(LinearLayout)findViewById(R.id.opacity_temp);
        filterButton=(RelativeLayout)findViewById(R.id.filter_btn);
        filterButton.setOnClickListener(this);
        filterTemp=(LinearLayout)findViewById(R.id.filter_temp);

        stickerButton=(RelativeLayout)findViewById(R.id.sticker_btn);
        stickerButton.setOnClickListener(this);

        textButton=(RelativeLayout)findViewById(R.id.text_btn);
        textButton.setOnClickListener(this);


    }
    @Override
    public void onClick(View view) {
        Intent fileIntent;
        // Each panel button shows its own panel and hides the other three. The gallery button
        // shows the opacity panel and also opens the system image picker. The text button changes
        // no panel and waits for a result under TEXT_INTENT.
        switch (view.getId()) {
            case R.id.gall_btn:
                opacityPanel.setVisibility(View.VISIBLE);
                frameTemp.setVisibility(View.GONE);
                filterTemp.setVisibility(View.GONE);
                stickerTemp.setVisibility(View.GONE);

                fileIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(fileIntent,PICK_IMAGE);
                break;


            case R.id.text_btn:
                fileIntent = new Intent(getApplicationContext(), TextsetActivity.class);
                startActivityForResult(fileIntent,TEXT_INTENT);
                break;

            case R.id.frame_btm:
                frameTemp.setVisibility(View.VISIBLE);
                opacityPanel.setVisibility(View.GONE);
                filterTemp.setVisibility(View.GONE);
                stickerTemp.setVisibility(View.GONE);
                break;

            case R.id.filter_btn:
                frameTemp.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                filterTemp.setVisibility(View.VISIBLE);
                stickerTemp.setVisibility(View.GONE);
                break;
            case R.id.sticker_btn:
                frameTemp.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                filterTemp.setVisibility(View.GONE);
                stickerTemp.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The picked bitmap goes to SharedState and the crop screen, and galleryImage is not
        // updated here. A failed load is only logged.
        if(requestCode==PICK_IMAGE && resultCode == Activity.RESULT_OK && intent != null)
        {
            Uri fileUri=intent.getData();
            try
            {
                selectedImageBitmap=MediaStore.Images.Media.getBitmap(this.getContentResolver(), fileUri);
                SharedState.bitmap=selectedImageBitmap;

                Intent cropIntent=new Intent(getApplicationContext(), ImageCropActivity.class);
                startActivity(cropIntent);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        // Only checks that an intent came back. The text image itself is read from
        // SharedState.textBitmap, which the text screen sets, and each result adds a new overlay,
        // so repeated texts stack.
        if (requestCode == TEXT_INTENT && resultCode == Activity.RESULT_OK){
            if (intent != null){
                editableImageView = new EditableImageView(this);
                editableImageView.setImageBitmap(SharedState.textBitmap);
                overlayViews.add(editableImageView);
                frameContainer.addView(editableImageView);
            }
        }

    }

    /**
     * Lists SharedState.colors in a horizontal row, and a tap on a color comes back through
     * onColorSelected3.
     */
    public void setupOpacityList()
    {

        ColorAdapter colorAdapter=new ColorAdapter(this, SharedState.colors);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        opacityRecycler.setLayoutManager(linearLayoutManager);
        opacityRecycler.setAdapter(colorAdapter);
    }

    @Override
    public void onColorSelected3(int color) {
        // MULTIPLY tints the current drawable: each channel is multiplied by the color's channel,
        // so white leaves the photo unchanged and black turns it black. A later setImageBitmap
        // creates a new drawable that does not carry this tint.
        galleryImage.getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public void loadFrameList()
    {

        try {
            // Lists the file names in this asset folder, and the adapter receives the same folder
            // name together with those names.
            assetList= assetManager.list("mahadev_sti");
        } catch (Exception e) {
            e.printStackTrace();
        }
        FolderFrameAdapter galleryFrameAdapter=new FolderFrameAdapter(this,assetList,"mahadev_sti");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        frameRecycler.setLayoutManager(linearLayoutManager);
        frameRecycler.setAdapter(galleryFrameAdapter);
    }
    @Override
    public void onFrameSelected(Bitmap bitmap) {

        // Only the displayed frame changes; SharedState.frameBitmap keeps the frame this screen
        // opened with.
        frameImage.setImageBitmap(bitmap);

    }
    public void scheduleFilterList()
    {
        // Runs on the main thread about 500 ms after onCreate. onThumbnailSelected needs the
        // size recorded on the first pre-draw, and the delay gives that draw time to happen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                linearLayoutManager.scrollToPosition(0);
                filterRecycler.setLayoutManager(linearLayoutManager);
                filterRecycler.setHasFixedSize(true);
                // Posted as a further main-thread message, so the filter task runs after the
                // layout manager has been attached.
                new Handler().post(new FilterLoadTask(WallPaperActivity.this,getApplication()));

            }
        },500);
    }

    public void loadStickerList()
    {
        try {
            assetList= assetManager.list("mahadev_sha");
        } catch (Exception e) {
            e.printStackTrace();
        }

        StickerAdapter galleryStickerAdapter=new StickerAdapter(this,assetList,"mahadev_sha");
        // Shows the stickers in a grid four columns wide.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
        stickerRecycler.setLayoutManager(gridLayoutManager);
        stickerRecycler.setAdapter(galleryStickerAdapter);
    }

    @Override
    public void onStickerSelected(Bitmap bitmap) {
        // Each tap adds a new overlay on top of earlier ones. editableImageView keeps only the
        // latest one, while overlayViews keeps all of them for the frame tap.
        editableImageView = new EditableImageView(this);
        editableImageView.setImageBitmap(bitmap);
        overlayViews.add(editableImageView);
        frameContainer.addView(editableImageView);
    }

    @Override
    public void onThumbnailSelected(a_2 filter) {
        // Each filter starts again from the unfiltered selectedImageBitmap, so filters never
        // stack. The bitmap is scaled without smoothing, keeping its shape, down to fit the
        // recorded size as the view shows it; for example, a 3000x4000 photo in a 1080x1080 view
        // becomes 810x1080. A size of 0 makes createScaledBitmap throw.
        float scale = Math.min(1f, Math.min(measuredWidth[0] / (float) selectedImageBitmap.getWidth(), measuredHeight[0] / (float) selectedImageBitmap.getHeight()));
        // Clears the image currently shown before the new bitmap is set. When the photo already
        // fits the recorded size, scale is 1 and its size stays the same.
        galleryImage.setImageBitmap(null);
        galleryImage.setImageResource(0);
        galleryImage.setImageBitmap(filter.a(Bitmap.createScaledBitmap(selectedImageBitmap,Math.round(selectedImageBitmap.getWidth() * scale),Math.round(selectedImageBitmap.getHeight() * scale),false)));

    }
}
