/*
 * Copies eighteen views from the inflated hierarchy into CydarioView's fields when constructed,
 * and nulls the same eighteen fields in unbind. The binding keeps its target only between those
 * two steps, and the double-unbind check relies on that state.
 */
package com.cydario.app.views.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.widgets.DownloadButtonView;
import com.cydario.app.widgets.DownloadIconTextView;
import com.cydario.app.widgets.EpisodeImage;
import com.cydario.app.widgets.EpisodeTypeView;
import com.cydario.nativeapp.R;
import com.cydario.playerphone.widgets.MoreButton;
import com.cydario.playerphone2.widgets.ListProgressBar;
import com.cydario.playerphone2.widgets.PlayPauseButtonView;

/**
 * Binds CydarioView's fields to the views under source. Every lookup is optional, so one CydarioView
 * class can serve layouts that carry only some of these ids.
 */
public class CydarioView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; holding the target until then is how unbind reaches the fields it clears.
   */
  private CydarioView target;

  @UiThread
  public CydarioView_ViewBinding(CydarioView target, View source) {
    this.target = target;

    // Each typed lookup casts the view it finds: a view under a known id whose class does not fit
    // the field makes construction throw, while an absent id leaves the field null.
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.playPauseButton = Utils.findOptionalViewAsType(source, R.id.play_pause_button, "field 'playPauseButton'", PlayPauseButtonView.class);
    target.episodeImage = Utils.findOptionalViewAsType(source, R.id.episodeImage, "field 'episodeImage'", EpisodeImage.class);
    target.downloadButton = Utils.findOptionalViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButtonView.class);
    target.playtimePublish = Utils.findOptionalViewAsType(source, R.id.playtimePublish, "field 'playtimePublish'", TextView.class);
    // This channelImage is a plain ImageView, unlike the ChannelImage widget that ChannelView
    // binds under the same id.
    target.channelImage = Utils.findOptionalViewAsType(source, R.id.channelImage, "field 'channelImage'", ImageView.class);
    target.channelTitle = Utils.findOptionalViewAsType(source, R.id.channelTitle, "field 'channelTitle'", TextView.class);
    target.subtitle = Utils.findOptionalViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.listProgressBar = Utils.findOptionalViewAsType(source, R.id.listProgressBar, "field 'listProgressBar'", ListProgressBar.class);
    target.blurredImage = Utils.findOptionalViewAsType(source, R.id.blurredImage, "field 'blurredImage'", ImageView.class);
    // Bound without a type check because the field is a plain View; an absent id still gives null.
    target.cardBackgroundLayout = source.findViewById(R.id.cardBackgroundLayout);
    target.moreButton = Utils.findOptionalViewAsType(source, R.id.moreButton, "field 'moreButton'", MoreButton.class);
    target.episodeCover = Utils.findOptionalViewAsType(source, R.id.episodeCover, "field 'episodeCover'", ImageView.class);
    target.downloadIconText = Utils.findOptionalViewAsType(source, R.id.downloadIconText, "field 'downloadIconText'", DownloadIconTextView.class);
    target.episodeTypeView = Utils.findOptionalViewAsType(source, R.id.episodeType, "field 'episodeTypeView'", EpisodeTypeView.class);
    target.padlock = Utils.findOptionalViewAsType(source, R.id.padlock, "field 'padlock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CydarioView target = this.target;
    // A second call throws instead of doing nothing, which makes double cleanup visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field is null again, so any CydarioView code that runs after unbind
    // must tolerate null views.
    target.image = null;
    target.name = null;
    target.description = null;
    target.playPauseButton = null;
    target.episodeImage = null;
    target.downloadButton = null;
    target.playtimePublish = null;
    target.channelImage = null;
    target.channelTitle = null;
    target.subtitle = null;
    target.listProgressBar = null;
    target.blurredImage = null;
    target.cardBackgroundLayout = null;
    target.moreButton = null;
    target.episodeCover = null;
    target.downloadIconText = null;
    target.episodeTypeView = null;
    target.padlock = null;
  }
}
