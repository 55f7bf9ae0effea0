/*
 * Pages through feed items in a ViewPager backed by a BlingAdapter, as the view side of a
 * BlingFeedPresenter. init wires the adapter, a transformer that shrinks side pages, a touch
 * forwarder and a spring that scales the whole pager. The presenter's callbacks change
 * adapter.items directly and then call notifyDataSetChanged. setFeedMode switches between paged
 * mode, with the transformer on and the spring at 0, and feed mode, with the transformer off and
 * the pager at half size.
 */
package com.cydario.app.views.player;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.views.player.adapter.BlingAdapter;
import com.cydario.app.views.player.listener.OnFeedItemClickedListener;
import com.cydario.nativeapp.R;
import com.cydario.player.core.Bling;
import com.cydario.playerapi.model.entities.CydarioEntity;
import com.cydario.playerapi.model.entities.CydarioInfo;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import java.util.ArrayList;
import java.util.Collections;

public class BlingFeed extends RelativeLayout implements BlingFeedPresenter.FeedView {

    public BlingFeedPresenter controller;
    /**
     * The last item built by setCydarioEntity, returned by getCydarioInfo.
     */
    CydarioInfo cydarioInfo;
    public BlingAdapter adapter;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    private Spring spring;

    /**
     * One shared instance, so setFeedMode can put back the same transformer it removed.
     */
    private ScalePageTransformer pageTransformer = new ScalePageTransformer();

    public BlingFeed(Context context) {
        super(context);
        init(context);
    }

    public BlingFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlingFeed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setOnFeedItemClickedListener(OnFeedItemClickedListener listener) {
        adapter.onFeedItemClickedListener = listener;
    }

    private void init(Context context) {
        // Because a parent is passed, inflate returns this view itself, so the touch listener
        // below is set on the whole feed.
        View view = LayoutInflater.from(context).inflate(R.layout.player_feed, this);
        ButterKnife.bind(this);
        adapter = new BlingAdapter(context);
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(true, pageTransformer);
        controller = new BlingFeedPresenter();
        controller.view = this;
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Touches on the feed outside the pager are handed to the pager, so they still
                // swipe pages.
                return viewPager.onTouchEvent(event);
            }
        });
        SpringSystem springSystem = SpringSystem.create();
        Spring spring = springSystem.createSpring();
        this.spring = spring;
        // Tension 130 and friction 16 set how fast and how bouncily the pager scale settles.
        this.spring.setSpringConfig(new SpringConfig(130.0D, 16.0D));
        spring = this.spring;
        // Shrinks the pager as the spring value moves towards 1
        spring.addListener(new SimpleSpringListener() {
            @Override
            public final void onSpringUpdate(Spring updatedSpring) {
                // Spring value 0 gives scale 1.0, value 1 gives 0.5, and 0.5 gives 0.75.
                float scale = 1.0F - (float) updatedSpring.getCurrentValue() * 0.5F;
                viewPager.setScaleX(scale);
                viewPager.setScaleY(scale);
            }
        });
    }

    /**
     * Replaces whatever the adapter held with a single CydarioInfo built from the entity.
     */
    public void setCydarioEntity(CydarioEntity entity) {
        if (adapter != null) {
            if (adapter.items != null) {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            }
        }
        // A new CydarioInfo is built on each call, and the list ends holding only it.
        cydarioInfo = new CydarioInfo(entity);
        if (adapter.items == null) {
            adapter.items = new ArrayList<>();
        }
        adapter.items.add(cydarioInfo);
        adapter.notifyDataSetChanged();
    }

    public CydarioInfo getCydarioInfo() {
        return cydarioInfo;
    }

    @Override
    public final void scrollToItem(Bling bling) {
        if (bling != null) {
            // indexOf compares with equals; if the bling is not in the list, the pager does not
            // move.
            int position = adapter.items.indexOf(bling);
            if (position != -1) {
                viewPager.setCurrentItem(position, true);
            }
        }
    }

    @Override
    public final void onItemUpdated(Bling bling) {
        // Blings for which isRepresentedIn(1) is false are ignored here.
        if (bling.isRepresentedIn(1)) {
            adapter.updateItem(bling);
            // The list is sorted again after the update, so page order follows adapter.comparator.
            Collections.sort(adapter.items, adapter.comparator);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemRemoved(Bling bling) {
        // remove returns false when the bling is absent, and the pager is then left alone.
        if (adapter.items.remove(bling)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void refresh() {
        adapter.notifyDataSetChanged();
    }

    public final void setFeedMode(boolean feedMode) {
        adapter.feedMode = feedMode;
        adapter.notifyDataSetChanged();
        // Feed mode drops the page transformer and moves the spring toward 1, so the pager shrinks
        // to half size. Leaving it restores the transformer and moves back to full size.
        if (feedMode) {
            viewPager.setPageTransformer(true, null);
            spring.setEndValue(1.0D);
            adapter.notifyDataSetChanged();
        } else {
            viewPager.setPageTransformer(true, pageTransformer);
            spring.setEndValue(0.0D);
        }
        // The nudge runs in both modes once the adapter and the transformer have been switched.
        nudgePager();
    }

    // Moves the pager by one pixel with a fake drag
    final void nudgePager() {
        // Posted to run later on the UI thread. Any exception from the fake drag is printed and
        // swallowed, so a failed nudge does not crash.
        post(new Runnable() {
            @Override
            public final void run() {
                try {
                    viewPager.beginFakeDrag();
                    viewPager.fakeDragBy(1.0F);
                    viewPager.endFakeDrag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private final static class ScalePageTransformer implements ViewPager.PageTransformer {

        private ScalePageTransformer() {

        }

        @Override
        public final void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            // Example: position 0 gives scale 1.0, position ±0.5 gives 0.95 and position ±1 gives
            // 0.9. Further away it keeps falling, so position 2 gives 0.8.
            float scaleFactor = 0.9F + (1.0F - Math.abs(position)) * 0.100000024F;
            float vMargin = pageHeight * (1.0F - scaleFactor) / 2.0F;
            float hMargin = pageWidth * (1.0F - scaleFactor) / 2.0F;
            // Example: on a 1000x600 page at position -1 the scale is 0.9, hMargin is 50 and
            // vMargin is 30, so the page moves +35; at position 1 it moves -35, toward the center.
            if (position < 0.0F) {
                page.setTranslationX(hMargin - vMargin / 2.0F);
            } else {
                page.setTranslationX(-hMargin + vMargin / 2.0F);
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
