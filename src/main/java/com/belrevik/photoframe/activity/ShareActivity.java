/*
 * Shows a finished image, whose file path arrives in the "imageresult" extra, beneath a banner ad,
 * and offers buttons to share it or set it as the wallpaper. The path is kept in the static
 * imagePath during onCreate and read again in onClick, which turns it into a content URI through
 * FileProvider under one fixed authority. Facebook and Instagram first check that the app has a
 * launch intent; they break out of the switch to a shared tail that sets the MIME type and starts
 * the send. The WhatsApp and More buttons build and start their own chooser intents. The wallpaper
 * button calls readScreenSize and then scaleBitmap, in that order, before handing the bitmap to
 * WallpaperManager.
 */
package com.belrevik.photoframe.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.model.SharedState;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.belrevik.photoframe.R;

import java.io.File;
import java.io.IOException;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static and overwritten on each onCreate; every share branch builds its file URI from it.
     */
    public static String imagePath;
    public AdView adView;
    public BitmapDrawable drawable;
    public DisplayMetrics displayMetrics;
    public ImageView facebookButton;
    public ImageView moreButton;
    public ImageView backButton;
    public ImageView backImageView;
    public ImageView doneImageView;
    public ImageView wallpaperButton;
    public ImageView instaButton;
    public ImageView whatsappButton;
    /**
     * Decoded from imagePath. sourceBitmap is read back from the ImageView and ends up as this
     * same bitmap, and scaledBitmap is the wallpaper copy.
     */
    public Bitmap originalBitmap;
    public Bitmap scaledBitmap;
    public ImageView saveImageView;
    public Bitmap sourceBitmap;

    public int screenHeight;
    public int screenWidth;
    public WallpaperManager wallpaperManager;

    @Override
    public void onBackPressed() {
        // Starts MainActivity with the "ToHome" flag, unlike the done button, which starts it
        // without extras.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("ToHome", true);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    public void readScreenSize() {
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        // These sizes stay 0 until this runs, and scaleBitmap reads them, so this call has to come
        // first.
        this.screenWidth = this.displayMetrics.widthPixels;
        this.screenHeight = this.displayMetrics.heightPixels;
    }

    public void scaleBitmap() {
        // Stretches to the exact screen size without keeping the aspect ratio, and with filtering
        // off. For example, a 1000x1000 image on a 1080x2340 screen is stretched more than twice
        // as tall as it is wide.
        this.scaledBitmap = Bitmap.createScaledBitmap(this.sourceBitmap, this.screenWidth, this.screenHeight, false);
    }

    public void loadBannerAd() {
        // Builds a 50-high banner for the placement id held in SharedState, adds it to the
        // container, then starts loading it.
        this.adView = new AdView(this, SharedState.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        this.saveImageView = (ImageView) findViewById(R.id.ivSaveImage1);
        this.backButton = (ImageView) findViewById(R.id.back_img);
        // Both fields refer to the same view, so the listener attached to backImageView further
        // down replaces the activity listener attached at setup.
        this.backImageView = (ImageView) findViewById(R.id.back_img);
        this.doneImageView = (ImageView) findViewById(R.id.done_image);
        loadBannerAd();
        imagePath = getIntent().getStringExtra("imageresult");
        this.originalBitmap = BitmapFactory.decodeFile(imagePath);
        this.saveImageView.setImageBitmap(this.originalBitmap);
        this.wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        // setImageBitmap wraps the bitmap in a BitmapDrawable, so this cast holds and yields the
        // decoded bitmap again.
        this.drawable = (BitmapDrawable) this.saveImageView.getDrawable();
        this.sourceBitmap = this.drawable.getBitmap();
        this.whatsappButton = (ImageView) findViewById(R.id.ivWhatsapp);
        this.facebookButton = (ImageView) findViewById(R.id.ivFacebook);
        this.instaButton = (ImageView) findViewById(R.id.ivInsta);
        this.wallpaperButton = (ImageView) findViewById(R.id.ivWallpaper);
        this.moreButton = (ImageView) findViewById(R.id.ivMore);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton.setOnClickListener(this);
        this.instaButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
        this.wallpaperButton.setOnClickListener(this);
        this.backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.this.finish();
            }
        });
        this.doneImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.this.startActivity(new Intent(ShareActivity.this.getApplicationContext(), MainActivity.class));
                ShareActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the Facebook and Instagram branches assign this and break; the other branches
        // return before the tail that sends it.
        Intent shareIntent;
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                return;
            case R.id.ivFacebook:
                // Without a launch intent for the app, nothing happens. If building the URI
                // throws, the break still runs and the intent is sent without a stream.
                if (getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
                    shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.facebook.katana");
                    File file = new File(imagePath);
                    try {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.belrevik.photoframe.provider", file));
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                return;
            case R.id.ivInsta:
                // If Instagram has no launch intent, control falls through to the store page
                // instead of doing nothing.
                if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                    shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.instagram.android");
                    File file = new File(imagePath);
                    try {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.belrevik.photoframe.provider", file));
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                shareIntent = new Intent(Intent.ACTION_VIEW);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The market: scheme opens the app's store listing; NEW_TASK starts it as its own
                // task.
                shareIntent.setData(Uri.parse("market://details?id=com.instagram.android"));
                startActivity(shareIntent);
                return;
            case R.id.ivMore:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // Any app that accepts images can receive this; the chooser title is the literal
                // text "share_via".
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.belrevik.photoframe.provider", new File(imagePath)));
                startActivity(Intent.createChooser(intent, "share_via"));
                return;
            case R.id.ivWallpaper:
                readScreenSize();
                scaleBitmap();
                this.wallpaperManager = WallpaperManager.getInstance(this);
                try {
                    // The bitmap is set before the dimension hint. An IOException from either call
                    // is only logged.
                    this.wallpaperManager.setBitmap(this.scaledBitmap);
                    this.wallpaperManager.suggestDesiredDimensions(this.screenWidth, this.screenHeight);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.ivWhatsapp:
                // Limited to the WhatsApp package and wrapped in a chooser, with no installed
                // check beforehand.
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("image/*");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.belrevik.photoframe.provider", new File(imagePath)));
                whatsappIntent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(whatsappIntent, "Share Image"));
                return;
            default:
                return;
        }
        // Shared tail for the Facebook and Instagram branches: the JPEG type is set here just
        // before the send starts.
        shareIntent.setType("image/jpeg");
        startActivity(shareIntent);
    }
}
