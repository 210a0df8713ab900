/*
 * Shows the splash layout for three seconds, then opens MainActivity and finishes so that back
 * does not return here.
 */
package com.belrevik.photoframe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.belrevik.photoframe.R;

public class SplashActivity extends AppCompatActivity {
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.handler = new Handler();
        // The no-argument Handler uses the looper of the current thread, here the main thread, so
        // the runnable runs on the UI thread after 3000 ms.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), MainActivity.class));
                SplashActivity.this.finish();
            }
        }, 3000L);
    }

    @Override
    public void onDestroy() {
        // Leaving the splash early cancels the pending start of MainActivity.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
