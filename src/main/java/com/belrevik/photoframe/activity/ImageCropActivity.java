/*
 * Reads SharedState.bitmap in onCreate, lets an ImageTouchListener move and scale the ImageView
 * inside cropFrame, and on done captures cropFrame's drawing cache as the result. The bitmap must
 * be in SharedState before this screen starts; a null one leaves the frame empty.
 */
package com.belrevik.photoframe.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.model.SharedState;
import app.touch.ImageTouchListener;

import com.belrevik.photoframe.R;

/**
 * Shows SharedState.bitmap inside a fixed-size crop frame, where it can be dragged and zoomed;
 * done hands the framed part on to WallPaperActivity as SharedState.sourceBitmap.
 */
public class ImageCropActivity extends AppCompatActivity {
    /**
     * Fixed-size container with a border; it clips the image, so its drawing cache is the crop.
     */
    public RelativeLayout cropFrame;
    public ImageView cropImage;
    public ImageView backButton;
    public ImageView doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        cropFrame = (RelativeLayout) findViewById(R.id.crop_frame);
        cropImage = (ImageView) findViewById(R.id.crop_image);
        backButton = (ImageView) findViewById(R.id.back_btn);
        doneButton = (ImageView) findViewById(R.id.done_image);

        cropImage.setImageBitmap(SharedState.bitmap);
        // The listener translates and scales the view itself, so the crop is whatever part of the
        // moved view lies inside cropFrame's bounds.
        cropImage.setOnTouchListener(new ImageTouchListener());

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A copy, so the bitmap outlives the drawing cache of this finished screen.
                cropFrame.setDrawingCacheEnabled(true);
                SharedState.sourceBitmap = Bitmap.createBitmap(cropFrame.getDrawingCache());
                startActivity(new Intent(getApplicationContext(), WallPaperActivity.class));
                // Because this screen finishes after starting the next one, back from
                // WallPaperActivity skips it.
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
