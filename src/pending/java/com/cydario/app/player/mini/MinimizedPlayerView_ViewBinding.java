/*
 * Connects MinimizedPlayerView's bound fields to the child views found in a source view and sends
 * play/pause clicks to playPauseButtonClicked. The constructor throws through Utils if a required
 * id is missing or has the wrong type. unbind clears the fields and the click listener once; a
 * second call throws.
 */
package com.cydario.app.player.mini;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.GradientProgressBar;
import com.cydario.app.widgets.PlayButtonSmall;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class MinimizedPlayerView_ViewBinding implements Unbinder {
  private MinimizedPlayerView target;

  /**
   * Keeps the button view so that unbind can remove its listener after target.playPauseButton is
   * already null.
   */
  private View playPauseButtonView;

  /**
   * Must run on the UI thread, as the annotation states.
   */
  @UiThread
  public MinimizedPlayerView_ViewBinding(final MinimizedPlayerView target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.play_pause_button, "field 'playPauseButton' and method 'playPauseButtonClicked'");
    target.playPauseButton = Utils.castView(view, R.id.play_pause_button, "field 'playPauseButton'", PlayButtonSmall.class);
    playPauseButtonView = view;
    // DebouncingOnClickListener drops taps that arrive while a previous one is still pending, so
    // rapid repeated taps reach playPauseButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.playPauseButtonClicked();
      }
    });
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.episodeTextView, "field 'title'", CydarioTextView.class);
    target.timeLeftTextView = Utils.findRequiredViewAsType(source, R.id.timeLeftTextView, "field 'timeLeftTextView'", CydarioTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GradientProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinimizedPlayerView target = this.target;
    // Clearing target first marks the bindings as released, so any later call fails here rather
    // than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playPauseButton = null;
    target.coverImageView = null;
    target.title = null;
    target.timeLeftTextView = null;
    target.progressBar = null;

    // Removes the click listener so the released view no longer calls into the target.
    playPauseButtonView.setOnClickListener(null);
    playPauseButtonView = null;
  }
}
