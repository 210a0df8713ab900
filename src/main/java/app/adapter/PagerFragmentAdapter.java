package app.adapter;

import android.content.Context;

/**
 * Keeps only the page count given at construction. The context argument is not stored.
 */
public class PagerFragmentAdapter extends b.m.a.p {
    public int pageCount;

    public PagerFragmentAdapter(Context context, b.m.a.i fm, int pageCount) {
        super(fm);
        this.pageCount=pageCount;
    }
}
