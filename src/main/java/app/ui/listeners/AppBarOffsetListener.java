/*
 * Shrinks the fragment's content frame as its app bar scrolls, and shows the entity name as the
 * collapsing toolbar title only once the bar is fully collapsed. The first callback only stores
 * the total scroll range in lastOffset. Later callbacks compare against that stored range.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.cydario.app.fragments.CydarioViewFragment;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CydarioViewFragment fragment;
    public int lastOffset = -1;

    public AppBarOffsetListener(CydarioViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (lastOffset == -1) {
            lastOffset = appBarLayout.getTotalScrollRange();
        } else if (lastOffset + offset == 0) {
            fragment.binding.collapsingToolbar.setTitle(fragment.cydarioViewModel.entity.getName());
        } else {
            fragment.binding.collapsingToolbar.setTitle(" ");

            // The scale falls linearly with scroll. With a range of 300 and an offset of -150, the
            // scale is 1 - 150/300 = 0.5.
            float scale = 1.0f - (float) Math.abs(offset) / appBarLayout.getTotalScrollRange();
            FrameLayout coverContainer = fragment.binding.contentFrame;
            coverContainer.setScaleX(scale);
            fragment.binding.contentFrame.setScaleY(scale);
        }
    }
}
