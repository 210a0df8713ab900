package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.SharedState;

import com.belrevik.photoframe.activity.StatusTestActivity;

/**
 * Puts the clicked name in SharedState.defaultText and then opens StatusTestActivity. The choice
 * travels through shared state, not an intent extra.
 */
public class TextItemClickListener implements View.OnClickListener {
    public final TextListAdapter adapter;
    public final int position;

    public TextItemClickListener(TextListAdapter adapter, int position) {
        this.adapter   = adapter;
        this.position  = position;
    }

    @Override
    public void onClick(View view) {
        SharedState.defaultText = adapter.names[position];
        Intent intent = new Intent(adapter.context, StatusTestActivity.class);
        adapter.context.startActivity(intent);

    }
}
