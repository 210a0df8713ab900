/*
 * Shows a list of text entries from names, each row with its text and an edit button. The edit
 * button gets a TextItemClickListener that writes the row's text into shared state and opens the
 * status screen. Nothing here changes the names array.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {
    /**
     * The row text and the text that TextItemClickListener hands on both come from this array at
     * the same index.
     */
    public String[] names;
    public Context context;
    public LayoutInflater inflater;

    public TextListAdapter(String[] names, Context context) {
        this.names = names;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.quitolist, parent, false);
        return new TextViewHolder(itemView);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView editButton;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_txt);
            editButton = (TextView)itemView.findViewById(R.id.edit_btn);
            TextView shareButton = (TextView)itemView.findViewById(R.id.share_btn);
        }
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        // Text is set on every bind because a recycled holder still shows its previous row's text.
        holder.textView.setText(names[position]);
        // A click stores this row's text as SharedState.defaultText before opening the next screen.
        holder.editButton.setOnClickListener(new TextItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the array length, so each index from 0 to length minus 1 is bound.
        return names.length;
    }
}
