/*
 * Deletes a creation's file, drops its path from the adapter's list and redraws the whole list.
 */
package app.adapter;

import android.view.View;

import java.io.File;

public class CreationDeleteListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationDeleteListener(CreationAdapter adapter, int position) {
        this.adapter   = adapter;
        this.position  = position;
    }

    @Override
    public void onClick(View v) {
        File file = new File(adapter.paths.get(position));
        file.delete();
        adapter.paths.remove(position);
        // notifyDataSetChanged rebinds every row, so the rows after the removed one get listeners
        // with their shifted positions.
        adapter.notifyDataSetChanged();
    }

}
