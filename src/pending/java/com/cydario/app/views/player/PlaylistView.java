/*
 * Provides a playlist panel whose row selections and visible-range changes are forwarded to a
 * PlaybackQueue. The close button plays a circular reveal in reverse, shrinking the panel toward
 * revealCenterX/revealCenterY. The panel is hidden only after that animation ends.
 */
package com.cydario.app.views.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydario.app.views.list.ListCallbacks;
import com.cydario.app.widgets.EmptyRecyclerView;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.queue.PlaybackQueue;

public class PlaylistView extends RelativeLayout implements ListCallbacks.ListListener {

    private PlaybackQueue playlist;

    @BindView(R.id.moduleRecyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.menuTitleTextView)
    TextView menuTitleTextView;

    private int revealCenterX, revealCenterY;

    @OnClick(R.id.closeButton)
    public void closeButton(final View button) {
        // The start radius is half the view's diagonal, computed from integer halves. For example,
        // a 400 by 300 view gives hypot(200, 150) = 250. The circle then shrinks to 0.
        float finalRadius = (float) Math.hypot(getWidth() / 2, getHeight() / 2);
        Animator anim = ViewAnimationUtils.createCircularReveal(this, revealCenterX, revealCenterY, finalRadius, 0);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Hiding waits for the animation to end, so the shrinking circle stays visible.
                setVisibility(INVISIBLE);
            }
        });
        anim.start();
    }

    @Override
    public final void onItemSelected(String item, int index) {
        // The selected index goes straight to the queue; the item text is not used.
        playlist.select(index);
    }

    @Override
    public final void onRangeChanged(int from, int to) {
        // Forwards the new visible range so the queue can act on it.
        playlist.updateRange(from, to);
    }

    protected PlaylistView() {
        super(null);
    }
}
