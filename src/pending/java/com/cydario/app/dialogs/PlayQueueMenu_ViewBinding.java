/*
 * Butter Knife binding for PlayQueueMenu. It fills five view fields and sends debounced clicks on
 * four action views to the matching menu methods. The download and share views serve both as
 * fields and as click sources. unbind clears the fields and every listener, and it works only
 * once.
 */
package com.cydario.app.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.CydarioIconText;
import com.cydario.nativeapp.R;

public class PlayQueueMenu_ViewBinding<T extends PlayQueueMenu> implements Unbinder {
  protected T target;

  private View actionDownloadView;

  private View actionShareView;

  private View actionPlayEpisodeView;

  private View actionRemoveFromQueueView;

  public PlayQueueMenu_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws at bind time if the id is missing or the view has a
    // different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.episodeTextView, "field 'name'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.publishDataAndDurationTextView, "field 'subtitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.channelImageView, "field 'image'", ImageView.class);
    // The download view is kept in actionDownloadView as well as in the target field, so unbind
    // can clear its listener independently of the field.
    view = Utils.findRequiredView(source, R.id.actionDownload, "field 'downloadView' and method 'actionDownload'");
    target.downloadView = Utils.castView(view, R.id.actionDownload, "field 'downloadView'", CydarioIconText.class);
    actionDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionDownload(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionShare, "field 'shareButton' and method 'actionShare'");
    target.shareButton = Utils.castView(view, R.id.actionShare, "field 'shareButton'", CydarioIconText.class);
    actionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionShare(v);
      }
    });
    // The play and remove views are bound only for clicks and have no fields on the target.
    view = Utils.findRequiredView(source, R.id.actionPlayEpisode, "method 'actionPlayEpisode'");
    actionPlayEpisodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionPlayEpisode(v);
      }
    });
    // actionRemoveFromQueue takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.actionRemoveFromQueue, "method 'actionRemoveFromQueue'");
    actionRemoveFromQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.actionRemoveFromQueue();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.subtitle = null;
    target.image = null;
    target.downloadView = null;
    target.shareButton = null;

    // Removing the listeners stops later clicks from reaching a menu whose fields have been
    // cleared.
    actionDownloadView.setOnClickListener(null);
    actionDownloadView = null;
    actionShareView.setOnClickListener(null);
    actionShareView = null;
    actionPlayEpisodeView.setOnClickListener(null);
    actionPlayEpisodeView = null;
    actionRemoveFromQueueView.setOnClickListener(null);
    actionRemoveFromQueueView = null;

    this.target = null;
  }
}
