package com.podcast.app.highlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

/**
 * Closes a highlight prompt when it is tapped: the circle it opened with shrinks from the full
 * radius back to the end radius, then the prompt leaves the window's root view.
 */
public final class PromptDismissObserver<T> implements Observer<T> {
    public final HighlightPromptView promptView;
    public final float startRadius;
    public final float endRadius;
    public final View rootView;

    public PromptDismissObserver(HighlightPromptView promptView, float startRadius, float endRadius, View rootView) {
        this.promptView = promptView;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.rootView = rootView;
    }

    @Override
    public void onChanged(T clicked) {
        Animator animator = ViewAnimationUtils.createCircularReveal(promptView, (int) promptView.getCenterX(),
                (int) promptView.getCenterY(), startRadius, endRadius);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) rootView).removeView(promptView);
            }
        });
        animator.start();
    }
}
