/*
 * Opens SelectPhotoActivity for one album when its row button is tapped, passing the album name as
 * the "name" extra and starting it from the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.AlbumItem;

import com.belrevik.photoframe.activity.SelectPhotoActivity;

public class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final AlbumItem album;

    public AlbumClickListener(AlbumAdapter adapter, AlbumItem album) {
        this.adapter = adapter;
        this.album   = album;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        intent = new Intent(adapter.context, SelectPhotoActivity.class);
        // Concatenating with the empty string always yields a String, so a null name arrives as
        // the text "null".
        intent.putExtra("name",""+album.name);
        adapter.context.startActivity(intent);
    }
}
