/*
 * Opens ShareActivity for the tapped creation, passing its file path in the "imageresult" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.belrevik.photoframe.activity.ShareActivity;

public class CreationShareListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationShareListener(CreationAdapter adapter, int position) {
        this.adapter   = adapter;
        this.position  = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ShareActivity.class);
        // The path is read from the adapter's list at click time, using the position captured at
        // bind time.
        intent.putExtra("imageresult",adapter.paths.get(position));
        adapter.context.startActivity(intent);
    }

}
