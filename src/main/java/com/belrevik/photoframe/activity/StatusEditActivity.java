/*
 * Builds a layered picture inside frameContainer and hands a snapshot of it to the next screen.
 * The layers are a solid or gradient background, the touch-movable gallery image,
 * EditableImageView layers for stickers and text bitmaps, and a border bitmap in frame_img that
 * the seek bar redraws. Four bottom panels hold picker lists whose adapters call back into the
 * listener methods here, and each callback changes one layer. SharedState carries bitmaps across
 * screens: textBitmap comes in from the text editor and resultBitmap goes out. onCreate must bind
 * every view and fill the colour arrays before the setup methods and listeners use these fields.
 */
package com.belrevik.photoframe.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AssetFrameAdapter;
import app.adapter.AssetFrameAdapter.AssetFrameSelectionListener;
import app.adapter.ColorAdapter;
import app.adapter.ColorAdapter.ColorSelectionListener;
import app.adapter.ColorAdapterThree;
import app.adapter.ColorAdapterThree.ColorSelectionListenerThree;
import app.adapter.ColorAdapterTwo;
import app.adapter.ColorAdapterTwo.ColorSelectionListenerTwo;
import app.adapter.GradientAdapter;
import app.adapter.GradientAdapter.GradientCallback;
import app.adapter.StickerAdapter;
import app.adapter.StickerAdapter.StickerCallback;
import app.model.SharedState;
import app.touch.ImageTouchListener;
import app.view.EditableImageView;
import app.view.EditableTextView;

import com.belrevik.photoframe.R;

import java.util.ArrayList;

public class StatusEditActivity extends AppCompatActivity implements View.OnClickListener, ColorSelectionListener, GradientCallback, AssetFrameSelectionListener, ColorSelectionListenerThree, StickerCallback, ColorSelectionListenerTwo {


    /**
     * One drawable, reused for every gradient pick; each pick overwrites its colours and sets it
     * as the container background again.
     */
    public GradientDrawable gradientDrawable;

    public ImageView galleryImage, doneImage;
    public RelativeLayout backGroundButton, borderButton,textButton, frameContainer,stickerButton,filterButton;
    public LinearLayout colorTemp, frameTemp,stickerTemp,filterTemp;
    public RecyclerView colorRecycler, frameRecycler, gradientRecycler,filterRecycler,borderColorRecycler,stickerRecycler;
    public GradientAdapter gradientAdapter;
    public EditableImageView frameView;
    public AssetManager assetManager;
    public Activity activity;
    /**
     * Written by both setupFrameList and setupStickerList, so after onCreate it holds whichever
     * asset listing was read last.
     */
    public String[] assetNames;
    /**
     * Boxed copies of the four colour arrays, made for GradientAdapter; entry i of each list
     * together makes up gradient item i.
     */
    public ArrayList<Integer> otherColorList = new ArrayList<>();
    public ArrayList<Integer> secondColorList = new ArrayList<>();
    public ArrayList<Integer> thirdColorList = new ArrayList<>();
    public ArrayList<Integer> fourthColorList = new ArrayList<>();
    public int[] otherColors;
    public int[] secondColors;
    public int[] thirdColors;
    public int[] fourthColors;
    /**
     * Every EditableImageView layer added to the container, so that hideControlItems can reach
     * them all.
     */
    public ArrayList<View> frameViews = new ArrayList<>();
    public ArrayList<View> stickerViews = new ArrayList<>();
    public ImageView backButton;
    public  SeekBar borderSeekBar;
    /**
     * Opaque ARGB border colour, used until onColorSelected2 replaces it.
     */
    public int paintColor = 0xFF641E16;
    /**
     * Shared by every border redraw; its width, colour and style are all set again on each seek
     * bar change.
     */
    public Paint paint = new Paint();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_edit);
        colorRecycler = findViewById(R.id.color_recycle);
        frameRecycler = findViewById(R.id.frame_recycle);
        frameContainer = findViewById(R.id.frame_btn);
        filterTemp = findViewById(R.id.filter_temp);
        galleryImage = findViewById(R.id.img_gall);
        doneImage = findViewById(R.id.done_image);
        ImageView frameImage = findViewById(R.id.frame_img);
        doneImage.setOnClickListener(this);
        galleryImage.setOnTouchListener(new ImageTouchListener());
        filterRecycler=findViewById(R.id.filter_recycleView);
        borderColorRecycler =findViewById(R.id.bor_col_recycle);
        stickerRecycler=findViewById(R.id.sticker_recycle);
        borderSeekBar=findViewById(R.id.seekborder_custom);
        backButton=findViewById(R.id.back_btn);
        activity = StatusEditActivity.this;
        gradientRecycler = findViewById(R.id.gradiant_recycle);
        // Four colour resources are read into int arrays, filled side by side so that index i of
        // each array belongs to one gradient entry.
        TypedArray ta1 = activity.getResources()
                .obtainTypedArray(R.array.otherColors);
        TypedArray ta2 = activity.getResources()
                .obtainTypedArray(R.array.secondColor);
        TypedArray ta3 = activity.getResources()
                .obtainTypedArray(R.array.thirdcolor);
        TypedArray ta4 = activity.getResources()
                .obtainTypedArray(R.array.forthcolor);
        otherColors = new int[ta1.length()];
        secondColors = new int[ta2.length()];
        thirdColors = new int[ta3.length()];
        fourthColors = new int[ta4.length()];
        for (int i = 0; i < otherColors.length; i++) {
            // getColor falls back to 0, which is fully transparent, for an entry that is not a
            // colour.
            otherColors[i] = ta1.getColor(i, 0);
            secondColors[i] = ta2.getColor(i, 0);
            thirdColors[i] = ta3.getColor(i, 0);
            fourthColors[i] = ta4.getColor(i, 0);
        }
        // A TypedArray must be recycled once it has been read, and must not be used afterwards.
        ta1.recycle();
        ta2.recycle();
        ta3.recycle();
        ta4.recycle();
        assetManager = getAssets();
        gradientDrawable = new GradientDrawable();

        // The setup methods use the recyclers found above, and setupGradientList also needs the
        // colour arrays filled first.
        bindViews();
        setupColorList();
        setupGradientList();
        setupFrameList();
        setupFilterList();
        setupStickerList();
        setupBorderColors();

        // A text bitmap left in SharedState is brought back as a layer when the screen opens; back
        // and onBackPressed clear it so it is not restored again.
        if (SharedState.textBitmap != null) {
            frameView = new EditableImageView(StatusEditActivity.this);
            frameView.setImageBitmap(SharedState.textBitmap);
            frameViews.add(frameView);
            frameContainer.addView(frameView);
        }

        // Tapping the empty container hides the controls of all layers.
        frameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideControlItems();
            }
        });
        borderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 10 gives a rectangle inset by 5 pixels; the 10-pixel stroke is
                // centred on its edges, so it fills exactly the outer 10 pixels with no clipping.
                paint.setStrokeWidth(progress);
                // The colour is read on every change, so a new border colour shows only once the
                // bar moves again.
                paint.setColor(paintColor);
                paint.setStyle(Paint.Style.STROKE);
                // The border, progress pixels wide, is drawn round the picture on the top layer.
                Bitmap border = Bitmap.createBitmap(frameContainer.getWidth(), frameContainer.getHeight(), Bitmap.Config.ARGB_8888);
                // At progress 0 the bitmap stays transparent, which removes the border.
                if (progress > 0) {
                    new Canvas(border).drawRect(progress / 2f, progress / 2f, border.getWidth() - progress / 2f, border.getHeight() - progress / 2f, paint);
                }
                frameImage.setImageBitmap(border);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the shared text bitmap keeps onCreate from re-adding this text layer
                // the next time the screen opens.
                SharedState.textBitmap=null;
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the text editor started from the text button
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The bitmap is read from SharedState, not from data; data is only checked for null.
            frameView = new EditableImageView(StatusEditActivity.this);
            frameView.setImageBitmap(SharedState.textBitmap);
            frameViews.add(frameView);
            frameContainer.addView(frameView);
        }
    }


    public void setupGradientList() {
        // Copies the arrays into the lists; running this twice would add every entry twice.
        for (int i = 0; i < otherColors.length; i++) {
            otherColorList.add(otherColors[i]);
            secondColorList.add(secondColors[i]);
            thirdColorList.add(thirdColors[i]);
            fourthColorList.add(fourthColors[i]);
        }
        gradientRecycler.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views without rebinding them.
        gradientRecycler.setItemViewCacheSize(20);
        gradientRecycler.setDrawingCacheEnabled(true);
        gradientRecycler.setNestedScrollingEnabled(false);
        gradientRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        gradientAdapter = new GradientAdapter(this, otherColorList, secondColorList, thirdColorList, fourthColorList);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(StatusEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        gradientRecycler.setLayoutManager(horizontalLayoutManager);
        gradientRecycler.setAdapter(gradientAdapter);
    }

    @Override
    public void onColorSelected(int color) {
        // frameView is null until a layer is added, so here it marks whether any layer exists. A
        // picked colour then tints the gallery image through a colour filter.
        if (frameView == null)
            Toast.makeText(getApplicationContext(), "add Border", Toast.LENGTH_SHORT).show();
        else {
            galleryImage.setColorFilter(color);
        }
    }


    public void setupColorList() {
        // These three colour lists share SharedState.colors; only the adapter type differs, which
        // decides which callback fires: onColorSelected, onColorSelected3 or onColorSelected2.
        ColorAdapter adapter = new ColorAdapter(StatusEditActivity.this, SharedState.colors);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(StatusEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        colorRecycler.setLayoutManager(horizontalLayoutManager);
        colorRecycler.setAdapter(adapter);
    }
    public void setupFilterList() {
        ColorAdapterThree adapter = new ColorAdapterThree(StatusEditActivity.this, SharedState.colors);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(StatusEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(horizontalLayoutManager);
        filterRecycler.setAdapter(adapter);
    }
    public void setupBorderColors() {
        ColorAdapterTwo adapter = new ColorAdapterTwo(StatusEditActivity.this, SharedState.colors);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(StatusEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        borderColorRecycler.setLayoutManager(horizontalLayoutManager);
        borderColorRecycler.setAdapter(adapter);
    }

    @Override
    public void onGradientSelected(int colorTop, int colorMiddle, int colorBottom, int other) {
        // GradientDrawable draws the colours in array order, from the top down.
        int[] colors = {colorTop, colorMiddle, colorBottom};
        gradientDrawable.setColors(colors);
        // Setting the background replaces any solid colour from onColorSelected3, and the same is
        // true the other way round.
        frameContainer.setBackground(gradientDrawable);
    }

    public void setupStickerList() {
        assetManager = getAssets();
        try {
            // The listed names are relative to this folder, so the folder name is passed to the
            // adapter as well.
            assetNames = assetManager.list("mahadev_sha");
        } catch (Exception e) {
            e.printStackTrace();
        }
        StickerAdapter adapter = new StickerAdapter(StatusEditActivity.this, assetNames, "mahadev_sha");
        // The stickers are shown four to a row.
        GridLayoutManager verticalLayoutManager = new GridLayoutManager(StatusEditActivity.this, 4);
        stickerRecycler.setLayoutManager(verticalLayoutManager);
        stickerRecycler.setAdapter(adapter);
    }
    public void setupFrameList() {
        try {
            assetNames = assetManager.list("border");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AssetFrameAdapter adapter = new AssetFrameAdapter(StatusEditActivity.this, assetNames, "border");
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(StatusEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        frameRecycler.setLayoutManager(horizontalLayoutManager);
        frameRecycler.setAdapter(adapter);
    }

    @Override
    public void onBitmapSelected(Bitmap stickerBitmap) {
        // Replaces the gallery picture outright; any colour filter set on galleryImage stays on
        // it.
        galleryImage.setImageBitmap(stickerBitmap);
    }

    public void bindViews() {
        backGroundButton = findViewById(R.id.back_ground);
        backGroundButton.setOnClickListener(this);
        colorTemp = findViewById(R.id.color_temp);
        borderButton = findViewById(R.id.border_fame);
        borderButton.setOnClickListener(this);
        frameTemp = findViewById(R.id.frame_temp);
        filterButton= findViewById(R.id.filter_btn);
        filterButton.setOnClickListener(this);
        stickerButton= findViewById(R.id.sticker_btn);
        stickerButton.setOnClickListener(this);
        stickerTemp = findViewById(R.id.sticker_temp);
        textButton = findViewById(R.id.text_btn);
        textButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each panel button shows its own panel and hides the other three, so only one panel is
        // open at a time.
        switch (v.getId()) {
            case R.id.back_ground:
                hideControlItems();
                colorTemp.setVisibility(View.VISIBLE);
                frameTemp.setVisibility(View.GONE);
                stickerTemp.setVisibility(View.GONE);
                filterTemp.setVisibility(View.GONE);

                break;
            case R.id.border_fame:
                hideControlItems();
                colorTemp.setVisibility(View.GONE);
                filterTemp.setVisibility(View.GONE);
                frameTemp.setVisibility(View.VISIBLE);
                stickerTemp.setVisibility(View.GONE);

                break;
            case R.id.filter_btn:
                hideControlItems();
                filterTemp.setVisibility(View.VISIBLE);
                colorTemp.setVisibility(View.GONE);
                frameTemp.setVisibility(View.GONE);
                stickerTemp.setVisibility(View.GONE);
                break;
            case R.id.sticker_btn:
                hideControlItems();
                filterTemp.setVisibility(View.GONE);
                colorTemp.setVisibility(View.GONE);
                frameTemp.setVisibility(View.GONE);
                stickerTemp.setVisibility(View.VISIBLE);
                break;
            case R.id.text_btn:
                hideControlItems();
                // Request code 1 is matched in onActivityResult, which adds the edited text as a
                // new layer.
                startActivityForResult(new Intent(getApplicationContext(),TextsetActivity.class),1);
                filterTemp.setVisibility(View.GONE);
                colorTemp.setVisibility(View.GONE);
                frameTemp.setVisibility(View.GONE);
                stickerTemp.setVisibility(View.GONE);
                break;


            case R.id.done_image:
                // Layer controls are hidden before the container is captured.
                hideControlItems();
                // The drawing cache stays enabled after the capture. A copy is handed on, so that
                // redrawing or releasing the cache leaves it as it is.
                frameContainer.setDrawingCacheEnabled(true);
                Bitmap bmp = frameContainer.getDrawingCache();
                SharedState.resultBitmap=Bitmap.createBitmap(bmp);

                // The intent carries no extras; the captured picture is passed only through
                // SharedState.resultBitmap.
                Intent intent = new Intent(getApplicationContext(),EditWallpaperActivity.class);

                startActivity(intent);
                return;
        }

    }

    // Hides the edit controls of all placed image and text views
    public void hideControlItems() {
        // Null entries are skipped; each entry is cast to the view type its list is expected to
        // hold.
        for (int i = 0; i < frameViews.size(); ++i) {
            if (frameViews.get(i) != null) {
                EditableImageView view = (EditableImageView) frameViews.get(i);
                view.setControlItemsHidden(true);
            }
        }
        for (int i = 0; i < stickerViews.size(); ++i) {
            if (stickerViews.get(i) != null) {
                EditableTextView view = (EditableTextView) stickerViews.get(i);
                view.setControlItemsHidden(true);
            }
        }
    }

    @Override
    public void onColorSelected3(int color) {
        // setBackgroundColor replaces the gradient drawable with a solid colour; picking a
        // gradient again reinstalls the shared drawable.
        frameContainer.setBackgroundColor(color);
    }

    @Override
    public void onStickerSelected(Bitmap stickerBitmap) {
        // Each sticker becomes its own layer on top of those before it, and frameView moves to
        // point at it.
        frameView = new EditableImageView(StatusEditActivity.this);
        frameView.setImageBitmap(stickerBitmap);
        frameViews.add(frameView);
        frameContainer.addView(frameView);


    }

    @Override
    public void onBackPressed() {
        // Same clearing as the back button, so the system back key also leaves no text layer to
        // restore.
        SharedState.textBitmap=null;
        super.onBackPressed();
    }

    @Override
    public void onColorSelected2(int color) {
        // Only stores the colour; the border is redrawn with it at the next seek bar change.
        paintColor = color;
    }
}
