/*
 * ButterKnife Unbinder that fills the dialog's four header views and six action views from a
 * source view and sends each action's clicks to the matching dialog method. Every action view is
 * bound both as a field and as a click target, and each is also kept in a private field here so
 * unbind can detach its listener. The constructor runs on the UI thread and must finish before any
 * handler can fire. unbind may be called at most once; a second call throws because the target has
 * already been cleared.
 */
package com.cydario.app.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioIconText;

public class EpisodeContextDialog_ViewBinding implements Unbinder {
  private EpisodeContextDialog target;

  private View actionDownloadView;

  private View actionMarkAsListenView;

  private View actionChannelView;

  private View actionShareView;

  private View actionPlayNextView;

  private View actionPlayLaterView;

  @UiThread
  public EpisodeContextDialog_ViewBinding(final EpisodeContextDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted text
    // names the field in that error. A layout change that drops one of these ids therefore fails
    // at binding time instead of later.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.episodeTitle = Utils.findRequiredViewAsType(source, R.id.episodeTextView, "field 'episodeTitle'", TextView.class);
    target.episodeImage = Utils.findRequiredViewAsType(source, R.id.episodeImageView, "field 'episodeImage'", ImageView.class);
    target.channelImage = Utils.findRequiredViewAsType(source, R.id.channelImageView, "field 'channelImage'", ImageView.class);
    // findRequiredView plus castView is used instead of the one-step lookup because the same view
    // is also needed untyped, to attach the click listener.
    view = Utils.findRequiredView(source, R.id.actionDownload, "field 'actionDownload' and method 'actionDownload'");
    target.actionDownload = Utils.castView(view, R.id.actionDownload, "field 'actionDownload'", CydarioIconText.class);
    actionDownloadView = view;
    // The debouncing listener filters rapid repeated taps before the dialog's handler runs, and
    // the tapped view is passed on as the handler's argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionDownload(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionMarkAsListen, "field 'actionMarkAsListen' and method 'actionMarkAsListen'");
    target.actionMarkAsListen = Utils.castView(view, R.id.actionMarkAsListen, "field 'actionMarkAsListen'", CydarioIconText.class);
    actionMarkAsListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionMarkAsListen(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionChannel, "field 'actionChannel' and method 'actionChannel'");
    target.actionChannel = Utils.castView(view, R.id.actionChannel, "field 'actionChannel'", RelativeLayout.class);
    actionChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionChannel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionShare, "field 'actionShare' and method 'actionShare'");
    target.actionShare = Utils.castView(view, R.id.actionShare, "field 'actionShare'", CydarioIconText.class);
    actionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionPlayNext, "field 'actionPlayNext' and method 'actionPlayNext'");
    target.actionPlayNext = Utils.castView(view, R.id.actionPlayNext, "field 'actionPlayNext'", CydarioIconText.class);
    actionPlayNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionPlayNext(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionPlayLater, "field 'actionPlayLater' and method 'actionPlayLater'");
    target.actionPlayLater = Utils.castView(view, R.id.actionPlayLater, "field 'actionPlayLater'", CydarioIconText.class);
    actionPlayLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionPlayLater(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeContextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field on the dialog is null, so any handler or update that touches
    // them later will fail.
    target.dateTextView = null;
    target.episodeTitle = null;
    target.episodeImage = null;
    target.channelImage = null;
    target.actionDownload = null;
    target.actionMarkAsListen = null;
    target.actionChannel = null;
    target.actionShare = null;
    target.actionPlayNext = null;
    target.actionPlayLater = null;

    // Removing each listener detaches the anonymous listener, which holds the final target
    // reference, from its view.
    actionDownloadView.setOnClickListener(null);
    actionDownloadView = null;
    actionMarkAsListenView.setOnClickListener(null);
    actionMarkAsListenView = null;
    actionChannelView.setOnClickListener(null);
    actionChannelView = null;
    actionShareView.setOnClickListener(null);
    actionShareView = null;
    actionPlayNextView.setOnClickListener(null);
    actionPlayNextView = null;
    actionPlayLaterView.setOnClickListener(null);
    actionPlayLaterView = null;
  }
}
