/*
 * Chapter bar in the player controls, showing the current chapter title with next and previous
 * buttons. Its state lives in a ChapterPresenter, which each constructor builds with this view as
 * its callback. Tapping the bar opens the chapter list. The buttons step currentChapter, rebind
 * this view and seek the player to the new chapter's start. Turning chapters on or off also
 * changes the bling feed's zoom, so blingFeed must be assigned before setChaptersEnabled.
 */
package com.cydario.playerphone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.base.interfaces.chapters.Chapter;
import com.cydario.playerphone.R;
import com.cydario.playerphone.navigation.ChapterNavigation;
import com.cydario.playerphone.presenters.ChapterPresenter;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.HashMap;

public final class ChapterView extends RelativeLayout implements ChapterPresenter.Callback {
    /**
     * Views looked up by id once and then reused; a raw HashMap keyed by the Integer id.
     */
    private HashMap viewCache;
    public final ChapterPresenter presenter;
    BlingFeed blingFeed;

    public final ChapterPresenter getPresenter() {
        return this.presenter;
    }

    public ChapterView(Context context) {
        super(context);
        this.presenter = new ChapterPresenter(this);
        init(context);
    }

    public ChapterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.presenter = new ChapterPresenter(this);
        init(context);
    }

    public ChapterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.presenter = new ChapterPresenter(this);
        init(context);
    }

    private final void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_controls_chapter_layout, this);
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChapterPresenter presenter = ChapterView.this.getPresenter();
                ChapterNavigation.showChapters(context, presenter.chapters, presenter.chapterCallback);
            }
        });

        ((ImageView) findCachedView(R.id.nextChapter)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChapterPresenter presenter = ChapterView.this.getPresenter();
                // Steps to the chapter after the current one, updates the title and button states
                // through the presenter's callback (this view), then seeks to that chapter's
                // start. setNavEnabled makes this button unclickable when bindChapter reports no
                // next chapter.
                int indexOf = presenter.chapters.indexOf(presenter.currentChapter) + 1;
                presenter.currentChapter = presenter.chapters.get(indexOf);
                presenter.callback.bindChapter(presenter.currentChapter, presenter.hasNextChapter(), presenter.hasPreviousChapter());
                presenter.player.seek(presenter.currentChapter.getStartTime());
            }
        });
        ((ImageView) findCachedView(R.id.previousChapter)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChapterPresenter presenter = ChapterView.this.getPresenter();
                // Same as for next, but one index back; the button is unclickable when there is no
                // previous chapter.
                int indexOf = presenter.chapters.indexOf(presenter.currentChapter) - 1;
                presenter.currentChapter = presenter.chapters.get(indexOf);
                presenter.callback.bindChapter(presenter.currentChapter, presenter.hasNextChapter(), presenter.hasPreviousChapter());
                presenter.player.seek(presenter.currentChapter.getStartTime());
            }
        });
    }

    @Override
    public final void bindChapter(Chapter chapter, boolean nextEnabled, boolean previousEnabled) {
        CydarioTextView cydarioTextView = (CydarioTextView) findCachedView(R.id.title);
        cydarioTextView.setText((CharSequence) chapter.getTitle());
        setNavEnabled(nextEnabled, (ImageView) findCachedView(R.id.nextChapter));
        setNavEnabled(previousEnabled, (ImageView) findCachedView(R.id.previousChapter));
    }

    /**
     * Disabled buttons stay on screen at alpha 0.3 but take no clicks, while enabled ones are
     * fully opaque; a null view is ignored.
     */
    private static void setNavEnabled(boolean enabled, View view) {
        if (view != null) {
            view.setClickable(enabled);
        }
        if (view != null) {
            view.setEnabled(enabled);
        }
        if (enabled) {
            if (view != null) {
                view.setAlpha(1.0f);
            }
        } else if (view != null) {
            view.setAlpha(0.3f);
        }
    }

    @Override
    public final void setChaptersEnabled(boolean enabled) {
        if (enabled) {
            // 0 is View.VISIBLE; a default zoom of 0.4 scales the feed to 0.8 of its size while
            // the chapter bar is shown.
            setVisibility(0);
            BlingFeed blingFeed = this.blingFeed;
            blingFeed.setDefaultZoomInValue(0.4d);
            return;
        }
        // 8 is View.GONE; zoom 0 returns the feed to full size.
        setVisibility(8);
        BlingFeed blingFeed2 = this.blingFeed;
        blingFeed2.setDefaultZoomInValue(0.0d);
    }

    private View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A lookup that found nothing is stored as null and tried again on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
