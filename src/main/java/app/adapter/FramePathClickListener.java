/*
 * Sends a tapped frame file to the next screen according to SharedState.mode. It first stores the
 * file URI in SharedState.imageUri on every tap. In mode 0 it opens EditPhotoActivity and finishes
 * the current activity. In any other mode it decodes the file into SharedState.bitmap and opens
 * ImageCropActivity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.model.SharedState;

import com.belrevik.photoframe.activity.EditPhotoActivity;
import com.belrevik.photoframe.activity.ImageCropActivity;

import java.io.IOException;

public class FramePathClickListener implements View.OnClickListener {
    public final FramePathAdapter adapter;
    public final int position;

    public FramePathClickListener(FramePathAdapter adapter, int position) {
        this.adapter   = adapter;
        this.position  = position;
    }

    @Override
    public void onClick(View v) {
        SharedState.imageUri = "file://" + adapter.paths.get(position);

        // In mode 0 the adapter's context must be an Activity, because it is cast in order to
        // finish it.
        if(SharedState.mode == 0) {
            Intent intent = new Intent(adapter.context,EditPhotoActivity.class);
            adapter.context.startActivity(intent);
            ((Activity)adapter.context).finish();
        }
        else {
            // If the file cannot be read, the IOException is printed and the crop screen is not
            // opened, though imageUri has already been set.
            try {
                SharedState.bitmap = MediaStore.Images.Media.getBitmap(adapter.context.getContentResolver(), Uri.parse("file://"+adapter.paths.get(position)));
                Intent intent = new Intent(adapter.context.getApplicationContext(), ImageCropActivity.class);
                adapter.context.startActivity(intent);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }
}
