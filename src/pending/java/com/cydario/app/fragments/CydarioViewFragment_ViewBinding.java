/*
 * Each clickable view is looked up, cast into the target's field when it has one, stored in a
 * private field, and given a DebouncingOnClickListener that calls the matching handler on the
 * target. The back and menu buttons have handlers but no field on the target. The private view
 * fields let unbind remove every listener after the target's fields are nulled.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.DownloadButtonView;
import com.cydario.app.widgets.PlayButtonMainBig;
import com.cydario.app.widgets.StarButton;
import com.cydario.nativeapp.R;

/**
 * Binds CydarioViewFragment's required views to its fields and wires their click handlers; unbind
 * reverses both.
 */
public class CydarioViewFragment_ViewBinding<T extends CydarioViewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.image so that unbind can still reach this view after clearing the
   * target's fields.
   */
  private View viewImage;

  private View viewChannelTextView;

  private View viewStarButton;

  private View viewPlayPauseButton;

  private View viewDownloadButton;

  /**
   * The back and menu buttons have no field on the target, so these two are the only references
   * this binding keeps to them.
   */
  private View viewBackButton;

  private View viewMenuButton;

  public CydarioViewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and castView then checks the type. The
    // description string names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'image'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewImage = view;
    // The debouncing wrapper lets a quick burst of taps reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured as a final parameter, so this listener keeps calling the fragment
        // even after this.target is nulled. That is why unbind also removes the listener.
        target.image(v);
      }
    });
    target.episodeTextView = Utils.findRequiredViewAsType(source, R.id.episodeTextView, "field 'episodeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.channelTextView, "field 'channelTextView' and method 'channelTextView'");
    target.channelTextView = Utils.castView(view, R.id.channelTextView, "field 'channelTextView'", TextView.class);
    viewChannelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.channelTextView(v);
      }
    });
    target.publishDataAndDurationTextView = Utils.findRequiredViewAsType(source, R.id.publishDataAndDurationTextView, "field 'publishDataAndDurationTextView'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.starButton, "field 'starButton' and method 'starButton'");
    target.starButton = Utils.castView(view, R.id.starButton, "field 'starButton'", StarButton.class);
    viewStarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The starButton and menuButton handlers take no View argument, unlike the other handlers.
        target.starButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_pause_button, "field 'playPauseButton' and method 'playPauseButton'");
    target.playPauseButton = Utils.castView(view, R.id.play_pause_button, "field 'playPauseButton'", PlayButtonMainBig.class);
    viewPlayPauseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playPauseButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadButton, "field 'downloadButton' and method 'downloadButton'");
    target.downloadButton = Utils.castView(view, R.id.downloadButton, "field 'downloadButton'", DownloadButtonView.class);
    viewDownloadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadButton(v);
      }
    });
    target.cydarioPlusEpisodeImage = Utils.findRequiredViewAsType(source, R.id.cydarioPlusEpisodeImage, "field 'cydarioPlusEpisodeImage'", ImageView.class);
    // menuAnchor is bound as a plain View, with no cast and no listener.
    target.menuAnchor = Utils.findRequiredView(source, R.id.menuAnchor, "field 'menuAnchor'");
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButton'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuButton, "method 'menuButton'");
    viewMenuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuButton();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one nulls this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.episodeTextView = null;
    target.channelTextView = null;
    target.publishDataAndDurationTextView = null;
    target.description = null;
    target.starButton = null;
    target.playPauseButton = null;
    target.downloadButton = null;
    target.cydarioPlusEpisodeImage = null;
    target.menuAnchor = null;

    // Removing each listener through the saved view drops that view's reference to the fragment
    // held by the anonymous listener.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewChannelTextView.setOnClickListener(null);
    viewChannelTextView = null;
    viewStarButton.setOnClickListener(null);
    viewStarButton = null;
    viewPlayPauseButton.setOnClickListener(null);
    viewPlayPauseButton = null;
    viewDownloadButton.setOnClickListener(null);
    viewDownloadButton = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewMenuButton.setOnClickListener(null);
    viewMenuButton = null;

    this.target = null;
  }
}
