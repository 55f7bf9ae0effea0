/*
 * Wires a SettingsDownloadActivity to its layout. One view is bound only as a field, two only as
 * click targets, and the download-location view as both. The click views are kept in private
 * fields because the activity holds no reference to the two method-only views, and unbind needs
 * them to remove the listeners. unbind may run at most once; it clears the activity's fields and
 * detaches every listener this constructor set.
 */
package com.cydario.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.views.settings.SettingsTitleMessage;
import com.cydario.app.views.settings.SettingsTitleSwitch;
import com.cydario.nativeapp.R;

public class SettingsDownloadActivity_ViewBinding implements Unbinder {
  private SettingsDownloadActivity target;

  private View removeAllDownloadsView;

  private View selectDownloadLocationView;

  private View removePlayedDownloadsView;

  @UiThread
  public SettingsDownloadActivity_ViewBinding(final SettingsDownloadActivity target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so the error for a missing view reports both the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.selectDownloadLocation, "field 'selectDownloadLocation' and method 'selectDownloadLocation'");
    target.selectDownloadLocation = Utils.castView(view, R.id.selectDownloadLocation, "field 'selectDownloadLocation'", SettingsTitleMessage.class);
    selectDownloadLocationView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before it calls the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.selectDownloadLocation(v);
      }
    });
    target.autoDeletePlayedEpisodes = Utils.findRequiredViewAsType(source, R.id.autoDeletePlayedEpisodes, "field 'autoDeletePlayedEpisodes'", SettingsTitleSwitch.class);
    // This is a method-only binding: the activity never stores this view, so this class keeps it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.removeAllDownloads, "method 'removeAllDownloads'");
    removeAllDownloadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.removeAllDownloads();
      }
    });
    view = Utils.findRequiredView(source, R.id.removePlayedDownloads, "method 'removePlayedDownloads'");
    removePlayedDownloadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.removePlayedDownloads();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectDownloadLocation = null;
    target.autoDeletePlayedEpisodes = null;

    // Removing the listeners detaches the anonymous listeners, each of which holds the activity
    // reference, from the views.
    selectDownloadLocationView.setOnClickListener(null);
    selectDownloadLocationView = null;
    removeAllDownloadsView.setOnClickListener(null);
    removeAllDownloadsView = null;
    removePlayedDownloadsView.setOnClickListener(null);
    removePlayedDownloadsView = null;
  }
}
