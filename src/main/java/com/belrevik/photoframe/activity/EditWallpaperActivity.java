/*
 * Lets the user restyle the image held in SharedState.resultBitmap and then save it. Three panels,
 * each with a horizontal RecyclerView, are shown one at a time by onClick. The adapters call back
 * into this activity, which applies an effect by position through ImageEffects, overlays a chosen
 * blend bitmap, or replaces the image with a filtered copy. Blend and filter both start from
 * photoView's drawing cache, so each edit builds on what is on screen, and the bitmap field is
 * reused as scratch for this. The done button captures the frame_btn view into
 * SharedState.editedBitmap, writes it as a JPEG under external storage and opens ShareActivity
 * with the file path.
 */
package com.belrevik.photoframe.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.EffectAdapter;
import app.adapter.FrameAdapter;
import app.model.EditCallback;
import app.model.SharedState;
import app.filter.FilterLoadTask;
import c.f.a.d.a_2;

import image.effect.ImageEffects;

import com.belrevik.photoframe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Acts as its own click listener for the three panel buttons and as the callback target for the
 * adapters' selections, so every edit lands on photoView here.
 */
public class EditWallpaperActivity extends AppCompatActivity implements View.OnClickListener, EditCallback, EffectAdapter.EffectCallback, FrameAdapter.FrameSelectionListener  {
    /**
     * frameButton gets no click listener; it is the view whose rendering the done button saves.
     */
    public RelativeLayout frameButton, effectButton, blendButton, filterButton;
    public ImageView photoView, backButton, doneButton;
    public LinearLayout effectPanel, filterPanel, blendPanel;
    /**
     * Name of the last JPEG the done button wrote, in the form Image-N.JPEG.
     */
    public String fileName;
    public RecyclerView filterRecycler, effectRecycler, blendRecycler;
    /**
     * Asset file names under the blend folder, filled by loadBlendList and handed to the blend
     * adapter.
     */
    public String[] blendNames;
    /**
     * One-element arrays hold the photo view's measured size. The pre-draw listener in onCreate
     * writes them once, and onThumbnailSelected reads them. They stay 0 until the first pre-draw.
     */
    public final int[] widths = new int[1];
    public final int[] heights = new int[1];

    // Native code used by the image filters
    static {
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * The drawing cache is the view as rendered, so any color filter set by onEffectSelected is
     * baked into the base before blending, and the view's filter is then cleared. Both bitmaps are
     * copied to mutable ARGB_8888 because a Canvas can only draw into a mutable bitmap.
     */
    @Override
    public void onBitmapSelected(Bitmap blendBitmap) {
        photoView.setDrawingCacheEnabled(true);
        bitmap = photoView.getDrawingCache();
        // Blend the selected bitmap over the current image in overlay mode
        Bitmap overlay = Bitmap.createBitmap(blendBitmap).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap base = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
        // The destination covers the whole base, and with a null source rect the full overlay is
        // stretched to it: a 400x400 blend over a 1080x1350 base is drawn at 1080x1350.
        Rect rect = new Rect(0, 0, base.getWidth(), base.getHeight());
        base.setHasAlpha(true);
        Canvas canvas = new Canvas(base);
        Paint paint = new Paint();
        // OVERLAY mixes each overlay pixel with the base pixel beneath it rather than replacing
        // it, and bitmap filtering smooths the stretch.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        paint.setFilterBitmap(true);
        canvas.drawBitmap(overlay, null, rect, paint);
        // The effect is already in the base, so the view's filter goes, or it would apply twice.
        photoView.clearColorFilter();
        photoView.setImageBitmap(base);
    }

    @Override
    public void onEffectSelected(int position) {
        // Position 0 resets through applyEffectNone, and 1 to 22 call the matching applyEffectN on
        // photoView. Any other position falls to default and leaves the image as it is. Case order
        // does not matter because each branch returns.
        switch (position) {
            default: {
                return;
            }
            case 22: {
                ImageEffects.applyEffect22(photoView);
                return;
            }
            case 21: {
                ImageEffects.applyEffect21(photoView);
                return;
            }
            case 20: {
                ImageEffects.applyEffect20(photoView);
                return;
            }
            case 19: {
                ImageEffects.applyEffect19(photoView);
                return;
            }
            case 18: {
                ImageEffects.applyEffect18(photoView);
                return;
            }
            case 17: {
                ImageEffects.applyEffect17(photoView);
                return;
            }
            case 16: {
                ImageEffects.applyEffect16(photoView);
                return;
            }
            case 15: {
                ImageEffects.applyEffect15(photoView);
                return;
            }
            case 14: {
                ImageEffects.applyEffect14(photoView);
                return;
            }
            case 13: {
                ImageEffects.applyEffect13(photoView);
                return;
            }
            case 12: {
                ImageEffects.applyEffect12(photoView);
                return;
            }
            case 11: {
                ImageEffects.applyEffect11(photoView);
                return;
            }
            case 10: {
                ImageEffects.applyEffect10(photoView);
                return;
            }
            case 9: {
                ImageEffects.applyEffect9(photoView);
                return;
            }
            case 8: {
                ImageEffects.applyEffect8(photoView);
                return;
            }
            case 7: {
                ImageEffects.applyEffect7(photoView);
                return;
            }
            case 6: {
                ImageEffects.applyEffect6(photoView);
                return;
            }
            case 5: {
                ImageEffects.applyEffect5(photoView);
                return;
            }
            case 4: {
                ImageEffects.applyEffect4(photoView);
                return;
            }
            case 3: {
                ImageEffects.applyEffect3(photoView);
                return;
            }
            case 2: {
                ImageEffects.applyEffect2(photoView);
                return;
            }
            case 1: {
                ImageEffects.applyEffect1(photoView);
                return;
            }
            case 0: {
                ImageEffects.applyEffectNone(photoView);
                return;
            }
        }
    }

    /**
     * Set in onCreate before loadBlendList runs, which reads it.
     */
    public AssetManager assetManager;

    /**
     * Lists the blend asset folder and binds the names to a horizontal blendRecycler. If listing
     * throws, the error is only logged and blendNames keeps its prior value, which is null on the
     * first call, and that value is still passed to the adapter.
     */
    public void loadBlendList() {
        try {
            blendNames = assetManager.list("blend");
        }catch (Exception e){
            e.printStackTrace();
        }
        FrameAdapter frameAdapter  = new FrameAdapter(this, blendNames, "blend");
        LinearLayoutManager horizontalLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        blendRecycler.setLayoutManager(horizontalLayout);
        blendRecycler.setAdapter(frameAdapter);
    }

    /**
     * Takes the view as currently drawn, color filter included, and scales it to the size recorded
     * by the pre-draw listener. It then clears the filter so the filter is not applied twice, and
     * shows the bitmap that filter.a returns for that copy. widths and heights must be set first:
     * while they are 0, createScaledBitmap throws.
     */
    @Override
    public void onThumbnailSelected(a_2 filter) {
        photoView.setDrawingCacheEnabled(true);
        bitmap = photoView.getDrawingCache();
        photoView.setImageBitmap(null);
        photoView.setImageResource(0);
        Bitmap resize = Bitmap.createScaledBitmap(bitmap, widths[0], heights[0], false);
        photoView.clearColorFilter();
        photoView.setImageBitmap(filter.a(resize));
    }

    public void loadEffectList() {
        // EffectAdapter is given this activity, which implements EffectAdapter.EffectCallback.
        EffectAdapter effectAdapter = new EffectAdapter(this);
        LinearLayoutManager horizontalLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effectRecycler.setLayoutManager(horizontalLayout);
        effectRecycler.setAdapter(effectAdapter);
    }

    public void setupRecyclers(){
        // A no-argument Handler binds to the calling thread's looper, here the main thread from
        // onCreate. After 500 ms, the filter list's horizontal layout is set on the UI thread, and
        // FilterLoadTask is queued behind it on that same thread. No adapter is set in this
        // method.
        new Handler().postDelayed(new Runnable() {
             @Override
             public void run() {
                 LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EditWallpaperActivity.this);
                 linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                 linearLayoutManager.scrollToPosition(0);
                 filterRecycler.setLayoutManager(linearLayoutManager);
                 filterRecycler.setHasFixedSize(true);
                 new Handler().post(new FilterLoadTask(EditWallpaperActivity.this, getApplication()));
             }
         }, 500L);

    }

    @Override
    public void onClick(View v) {
        // Shows exactly one of the three panels and hides the other two; any other id is ignored.
        switch (v.getId()){
            case R.id.blend_btm:
                effectPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                blendPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.effect_btn:
                filterPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.VISIBLE);
                blendPanel.setVisibility(View.GONE);
                break;
            case R.id.filter_btn:
                filterPanel.setVisibility(View.VISIBLE);
                effectPanel.setVisibility(View.GONE);
                blendPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Scratch bitmap: it starts as the shared result image, and each blend or filter then
     * overwrites it with photoView's drawing cache.
     */
    public Bitmap bitmap;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_wallpaper);

        frameButton = (RelativeLayout) findViewById(R.id.frame_btn);
        blendButton = (RelativeLayout) findViewById(R.id.blend_btm);
        blendButton.setOnClickListener(this);
        filterButton = (RelativeLayout) findViewById(R.id.filter_btn);
        filterButton.setOnClickListener(this);
        effectButton = (RelativeLayout) findViewById(R.id.effect_btn);
        effectButton.setOnClickListener(this);

        photoView = (ImageView) findViewById(R.id.frame_img);

        blendPanel = (LinearLayout) findViewById(R.id.blend_temp);
        blendRecycler = (RecyclerView) findViewById(R.id.blend_recycle);

        filterPanel = (LinearLayout) findViewById(R.id.filter_temp);
        effectPanel = (LinearLayout) findViewById(R.id.effict_temp);

        doneButton = (ImageView) findViewById(R.id.done_image);
        backButton = (ImageView) findViewById(R.id.back_btn);

        filterRecycler = (RecyclerView) findViewById(R.id.filter_recycleView);
        effectRecycler = (RecyclerView) findViewById(R.id.effect_recycle);

        // Must be set before loadBlendList below, which reads it.
        assetManager = getAssets();
        activity = this;


        // The image comes from SharedState.resultBitmap. This activity reads it and never writes
        // it back.
        bitmap = SharedState.resultBitmap;
        photoView.setImageBitmap(bitmap);


        // setupRecyclers only schedules its work, so the effect and blend lists are bound before
        // the filter list.
        setupRecyclers();
        loadEffectList();
        loadBlendList();

        // Runs once, on the first pre-draw after layout. It removes itself, records the measured
        // size for onThumbnailSelected, and pins the layout params to those pixels so later
        // bitmaps are shown in a view of that fixed size. Returning true lets this draw go ahead.
        photoView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        photoView.getViewTreeObserver().removeOnPreDrawListener(this);
                        heights[0] = photoView.getMeasuredHeight();
                        widths[0] = photoView.getMeasuredWidth();
                        photoView.getLayoutParams().width = widths[0];
                        photoView.getLayoutParams().height = heights[0];
                        return true;
                    }
                });


        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enables caching on frame_btn so getDrawingCache returns a bitmap of it as drawn;
                // the same cache is copied again for the file below.
                frameButton.setDrawingCacheEnabled(true);
                SharedState.editedBitmap = frameButton.getDrawingCache();
                // This thread only sleeps and logs; nothing waits for it, so saving continues at
                // once.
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
                thread.start();

                //Get the dir
                String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Mahadev Photo Frame";
                File myDir = new File(dirPath);

                Log.i("myDir", "" + myDir);

                // Creates the folder and any missing parents; if the folder already exists this
                // does nothing.
                myDir.mkdirs();

                //Generate the file name
                fileName = "Image-" + new Random().nextInt(10000) + ".JPEG";

                //Get the file
                String name = dirPath + File.separator + fileName;
                // Random draws 0 to 9999, so a draw of 42 gives the path dir/Image-42.JPEG.
                File file = new File(name);

                // A name already taken by an earlier save is drawn again, so no saved image is replaced
                while (file.exists()) {
                    fileName = "Image-" + new Random().nextInt(10000) + ".JPEG";
                    file = new File(dirPath, fileName);
                }

                try {

                    //Compress bitmap

                    Bitmap save = Bitmap.createBitmap(frameButton.getDrawingCache());

                    frameButton.setDrawingCacheEnabled(true);


                    // Opening the stream creates the file, so a failure after this point leaves a
                    // partial file for the catch below to delete.
                    FileOutputStream fout = new FileOutputStream(file);
                    try {
                        // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
                        save.compress(Bitmap.CompressFormat.JPEG, 100, fout);

                        //write the compressed bitmap at the destination specified by filename.
                        fout.flush();
                    } finally {
                        // Closing in finally releases the stream even when compress or flush
                        // throws, before the catch below runs.
                        fout.close();
                    }
                } catch (Exception e) {
                    Log.i("log e", "" + e);
                    e.printStackTrace();
                    // Nothing was saved: the user stays here and no share screen opens.
                    file.delete();
                    Toast.makeText(EditWallpaperActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only when the write succeeded.
                Intent intent = new Intent(EditWallpaperActivity.this, ShareActivity.class);
                // ShareActivity receives the saved file's absolute path under the key imageresult.
                intent.putExtra("imageresult", file.getAbsolutePath());
                startActivity(intent);
                // Finishing drops the editor from the back stack, so going back from the share
                // screen skips it.
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without saving; SharedState.editedBitmap is written only by the done
                // button.
                finish();
            }
        });
    }
}
