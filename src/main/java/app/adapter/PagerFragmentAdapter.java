/*
 * Supplies fragments for a ViewPager, with a page count fixed at construction: a new PhotoFragment
 * for page 0 and a new AlbumFragment for any other page.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrevik.photoframe.fragment.AlbumFragment;
import com.belrevik.photoframe.fragment.PhotoFragment;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public PagerFragmentAdapter(Context context, FragmentManager fm, int pageCount) {
        super(fm);
        // With pageCount 2 this gives one Photo page and one Album page; a larger count adds more
        // Album pages.
        this.pageCount=pageCount;
    }

    /**
     * Page 0 is the Photo tab, every other page the Album tab.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PhotoFragment();
        }
        return new AlbumFragment();
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
