/*
 * Butter Knife binding for SettingsNotificationActivity. It fills the enableNotificationSwitch and
 * selectShows fields and sends debounced clicks on selectShows to the target's selectShows method.
 * unbind clears both fields and the listener, and a second call throws.
 */
package com.cydario.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.views.settings.SettingsTitleMessage;
import com.cydario.app.views.settings.SettingsTitleMessageSwitch;
import com.cydario.nativeapp.R;

public class SettingsNotificationActivity_ViewBinding<T extends SettingsNotificationActivity> implements Unbinder {
  protected T target;

  private View selectShowsView;

  public SettingsNotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the view is missing or is not a SettingsTitleMessageSwitch.
    target.enableNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.enableNotificationSwitch, "field 'enableNotificationSwitch'", SettingsTitleMessageSwitch.class);
    view = Utils.findRequiredView(source, R.id.selectShows, "field 'selectShows' and method 'selectShows'");
    // The same view is both cast into the field and kept in selectShowsView, so unbind can remove
    // the listener after the field is cleared.
    target.selectShows = Utils.castView(view, R.id.selectShows, "field 'selectShows'", SettingsTitleMessage.class);
    selectShowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.selectShows(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.enableNotificationSwitch = null;
    target.selectShows = null;

    selectShowsView.setOnClickListener(null);
    selectShowsView = null;

    this.target = null;
  }
}
