/*
 * Shows an episode's info page and its blings as pages of a ViewPager backed by BlingFeedAdapter,
 * and acts as the FeedPresenter's callback. setCydarioEntity resets the list to a single
 * CydarioInfo item. loadItem then appends the item's blings, sorts them and wires the presenter to
 * the player API, and later callbacks add, remove or scroll to blings. A rebound spring scales the
 * whole pager for zoom, while a page transformer shrinks off-center pages whenever zoom is off.
 * After changes that affect layout, a one-pixel fake drag is posted so the pager repositions its
 * pages.
 */
package com.cydario.playerphone.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.player.blings.BlingOblenoSponsor;
import com.cydario.player.blings.BlingAdtechSponsor;
import com.cydario.player.blings.BlingBanner;
import com.cydario.player.core.CydarioApi;
import com.cydario.player.core.Bling2;
import com.cydario.playerapi.PlayerApi;
import com.cydario.playerapi.model.entities.CydarioInfo;
import com.cydario.playerphone.R;
import com.cydario.playerphone.adapters.BlingFeedAdapter;
import com.cydario.playerphone.listeners.FeedItemClickListener;
import com.cydario.playerphone.presenters.FeedPresenter;
import com.cydario.playerphone.utils.BlingUtils;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pager showing the episode's CydarioInfo page followed by its blings, sorted by the adapter's
 * comparator. The whole pager is scaled by a spring for zooming.
 */
public class BlingFeed extends RelativeLayout implements FeedPresenter.Callback {

    private Spring spring;
    private Handler handler;
    public FeedPresenter presenter;
    /**
     * Spring end value used while zoom is off; 0 means full size, and ChapterView sets 0.4 while
     * chapters are shown.
     */
    private double defaultZoomInValue;

    public ViewPager viewPager;
    private CydarioInfo cydarioInfo;
    public BlingFeedAdapter adapter;
    private BlingPageTransformer pageTransformer;
    private CydarioApi currentItem;

    public BlingFeed(Context context) {
        super(context);

        pageTransformer = new BlingPageTransformer();
        defaultZoomInValue = 0;

        // Delayed scrolls run on the looper of the thread that constructs the view.
        handler = new Handler(Looper.myLooper());

        init(context);
    }

    public BlingFeed(Context context, AttributeSet attrs) {
        super(context, attrs);

        pageTransformer = new BlingPageTransformer();
        defaultZoomInValue = 0;

        handler = new Handler(Looper.myLooper());

        init(context);
    }

    public BlingFeed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        pageTransformer = new BlingPageTransformer();
        defaultZoomInValue = 0;

        handler = new Handler(Looper.myLooper());

        init(context);
    }

    public void setOnFeedItemClickedListener(FeedItemClickListener listener) {
        adapter.onFeedItemClickListener = listener;
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.player_feed, this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        adapter = new BlingFeedAdapter(context);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(true, pageTransformer);

        presenter = new FeedPresenter();
        presenter.callback = this;

        // Inflating into this view returns this view, so the listener covers the whole feed;
        // touches outside the scaled-down pager are still handed to the ViewPager and can page it.
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                return viewPager.onTouchEvent(event);
            }
        });

        setupSpring();
    }

    private void setupSpring() {
        spring = SpringSystem.create().createSpring();
        // Rebound's tension of 130 and friction of 16 set how fast and how springy the zoom
        // settles.
        spring.setSpringConfig(new SpringConfig(130.0, 16.0));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public final void onSpringUpdate(Spring spring) {
                // Maps the spring value to a scale: 0 gives 1.0, 0.4 gives 0.8 and 1 gives 0.5.
                float scaleValue = 1.0f - ((float) spring.getCurrentValue() * 0.5f);
                viewPager.setScaleX(scaleValue);
                viewPager.setScaleY(scaleValue);
            }
        });
    }

    /**
     * Expects setCydarioEntity to have run first, because cydarioInfo is dereferenced. Blings are
     * appended, then sorted once.
     */
    public final void loadItem(CydarioApi item, PlayerApi api) {

        cydarioInfo.setImageUrl(item.getImage());
        currentItem = item;

        BlingFeedAdapter feedAdapter = adapter;
        ArrayList<Bling2> blings = item.getBlings();
        if (feedAdapter.items == null) {
            feedAdapter.items = new ArrayList<>();
        }
        for (int i = 0; i < blings.size(); i++) {
            feedAdapter.addBling(blings.get(i));
        }
        Collections.sort(feedAdapter.items, feedAdapter.comparator);
        feedAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        postNudge();

        FeedPresenter feedPresenter = this.presenter;
        // The presenter gets the player API and registers as its listener; its events then reach
        // this view through the Callback methods below.
        feedPresenter.playerApi = api;
        api.addListener(feedPresenter);
    }

    /**
     * Resets the feed to the single CydarioInfo item. loadItem and onBlingAdded then add the blings.
     */
    public void setCydarioEntity(CydarioEntity entity) {

        // Clears the blings of a previous episode, so the new CydarioInfo becomes the only item.
        if (adapter != null && adapter.items != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }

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
    public final void onBlingSelected(Bling2 bling) {
        // Scrolling is deferred by 50 ms on the handler rather than done inside the callback.
        handler.postDelayed(() -> scrollToBling(bling), 50);
    }

    /**
     * Resolves which page to show. An ad bling (a banner, Adtech or Obleno sponsor) seen while no
     * ad is showing or playing is swapped for the item before it, unless some bling of the current
     * item is an active Adtech or Obleno sponsor; the check then repeats on the new bling. A bling
     * that BlingUtils.shouldSkip rejects is swapped once, tracked by replaced, for the page
     * already shown. The pager scrolls only if the final bling's index is found.
     */
    private void scrollToBling(Bling2 bling) {
        int index = 0;
        if (bling != null) {

            boolean replaced = false;
            while (true) {
                index = adapter.items.indexOf(bling);

                // Check if the item is in the feed..
                if (index != -1) {

                    // Ad blings are only scrolled to while an ad is showing or playing, or a sponsor is active
                    if ((bling instanceof BlingBanner
                            || bling instanceof BlingAdtechSponsor
                            || bling instanceof BlingOblenoSponsor)
                            && !currentItem.isShowingAd()
                            && !currentItem.isPlayingAd()) {

                        boolean useAdtechInstead = false;
                        for (Bling2 b : currentItem.getBlings()) {
                            String type = b.getType();
                            if (b.isActive() && ("BlingAdtechSponsor".equals(type) || "BlingOblenoSponsor".equals(type))) {
                                useAdtechInstead = true;
                                break;
                            }
                        }

                        if (!useAdtechInstead) {
                            // Fall back to the previous item
                            int newIndex = index - 1;
                            // For example, a banner at index 3 is swapped for the item at index 2,
                            // and the loop tests that item again.
                            bling = adapter.getBling(newIndex);
                            continue;
                        }
                    }
                }

                // Replace blings that should not be scrolled to with the current item.
                if (!BlingUtils.shouldSkip(bling) || replaced) {
                    break;
                }

                replaced = true;
                bling = adapter.getBling(viewPager.getCurrentItem());
            }

            if (index != -1) {
                viewPager.setCurrentItem(index, true);
            }
        }
    }

    @Override
    public final void onBlingAdded(Bling2 bling) {
        // Only blings for which isRepresentedIn(1) holds join the feed; re-sorting after each add
        // keeps the comparator order that loadItem set up.
        if (bling.isRepresentedIn(1)) {
            adapter.addBling(bling);
            Collections.sort(adapter.items, adapter.comparator);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBlingRemoved(Bling2 bling) {
        // remove returns false for a bling that is not in the list, and then no refresh happens.
        if (adapter.items.remove(bling)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBlingsChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Turning zoom on drops the page transformer so pages are not shrunk, and drives the spring to
     * 1 (half size). Turning it off restores the transformer and returns the spring to
     * defaultZoomInValue.
     */
    public final void setZoomEnabled(boolean enabled) {
        adapter.zoomEnabled = enabled;
        adapter.notifyDataSetChanged();

        if (enabled) {
            viewPager.setPageTransformer(true, null);
            spring.setEndValue(1.0d);
            adapter.notifyDataSetChanged();
        } else {
            viewPager.setPageTransformer(true, pageTransformer);
            spring.setEndValue(defaultZoomInValue);
        }

        postNudge();
    }

    public void setDefaultZoomInValue(double value) {
        defaultZoomInValue = value;
        // Moves the spring at once, whatever the zoom state.
        spring.setEndValue(value);

        postNudge();
    }

    private void postNudge() {
        post(() -> nudgePager());
    }

    /**
     * fakeDragBy throws IllegalStateException when beginFakeDrag did not start a drag, for example
     * while the user is dragging; the catch keeps that from crashing and simply skips the nudge.
     */
    private void nudgePager() {
        try {
            viewPager.beginFakeDrag();
            viewPager.fakeDragBy(1.0f);
            viewPager.endFakeDrag();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages scale from 1.0 at the center to 0.9 one page away, and are shifted inward by the
     * margin the shrink leaves.
     */
    final static class BlingPageTransformer implements ViewPager.PageTransformer {

        @Override
        public final void transformPage(View page, float position) {
            int width = page.getWidth();
            int height = page.getHeight();
            float maxScale = 1.0f;
            float minScale = 0.9f;
            // For example, at position -1 with width 1000 and height 500: scaleFactor is 0.9,
            // horMargin 25 and widthMargin 50, so translationX is 50 - 12.5 = 37.5 toward the
            // center.
            float scaleFactor = minScale + ((maxScale - minScale) * (1.0f - Math.abs(position)));
            float totalWidth = 2.0f;
            float horMargin = ((1.0f - scaleFactor) * ((float) height)) / totalWidth;
            float widthMargin = ((1.0f - scaleFactor) * ((float) width)) / totalWidth;
            if (position < 0.0f) {
                page.setTranslationX(widthMargin - (horMargin / totalWidth));
            } else {
                page.setTranslationX((-widthMargin) + (horMargin / totalWidth));
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
