/*
 * Connects a DevSettingsFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by id and stores it in the fragment's field. Each button
 * also gets a debouncing click listener that calls the fragment method of the same name; the
 * clear-onboarding button gets only a listener, with no field. The views that have listeners are
 * also kept here, so unbind, which may run only once and after the constructor, can remove those
 * listeners and null every reference it set.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.views.settings.SettingsTitleSwitch;
import com.cydario.app.widgets.TextLoadingButton;
import com.cydario.nativeapp.R;

public class DevSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. The null check on this field is what rejects a
   * second unbind call.
   */
  private DevSettingsFragment target;

  /**
   * Clickable views are held apart from the fragment's fields so unbind can still detach their
   * listeners. clearOnBoardingView has no matching fragment field at all.
   */
  private View mockEpisodeView;

  private View mockBbcIntroBlingView;

  private View mockOblenoView;

  private View killSwitchProdView;

  private View killSwitchBetaView;

  private View clearOnBoardingView;

  @UiThread
  public DevSettingsFragment_ViewBinding(final DevSettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a
    // SettingsTitleSwitch, so a layout mismatch fails during binding rather than later as a null
    // field.
    target.enableStitchedEpisodes = Utils.findRequiredViewAsType(source, R.id.enableStitchedEpisodes, "field 'enableStitchedEpisodes'", SettingsTitleSwitch.class);
    target.enableFakePurchases = Utils.findRequiredViewAsType(source, R.id.enableFakePurchases, "field 'enableFakePurchases'", SettingsTitleSwitch.class);
    target.exoPlayerLogging = Utils.findRequiredViewAsType(source, R.id.enableExoPlayerLogging, "field 'exoPlayerLogging'", SettingsTitleSwitch.class);
    target.enableNewDiscover = Utils.findRequiredViewAsType(source, R.id.enableNewDiscover, "field 'enableNewDiscover'", SettingsTitleSwitch.class);
    View view;
    // The button is found once as a plain View, cast for the fragment field, and given the
    // listener. The description string names both the field and the method, so a failed lookup
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.mockEpisodeButton, "field 'mockEpisodeButton' and method 'mockEpisodeButton'");
    target.mockEpisodeButton = Utils.castView(view, R.id.mockEpisodeButton, "field 'mockEpisodeButton'", TextLoadingButton.class);
    mockEpisodeView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
    // handled, so a quick double tap runs mockEpisodeButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.mockEpisodeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.mockBbcIntroBlingEpisodeButton, "field 'mockBbcIntroBlingEpisodeButton' and method 'mockBbcIntroBlingEpisodeButton'");
    target.mockBbcIntroBlingEpisodeButton = Utils.castView(view, R.id.mockBbcIntroBlingEpisodeButton, "field 'mockBbcIntroBlingEpisodeButton'", TextLoadingButton.class);
    mockBbcIntroBlingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.mockBbcIntroBlingEpisodeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.mockOblenoEpisodeButton, "field 'mockOblenoEpisodeButton' and method 'mockOblenoEpisodeButton'");
    target.mockOblenoEpisodeButton = Utils.castView(view, R.id.mockOblenoEpisodeButton, "field 'mockOblenoEpisodeButton'", TextLoadingButton.class);
    mockOblenoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.mockOblenoEpisodeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.killSwitchProdButton, "field 'killSwitchProdButton' and method 'killSwitchProdButton'");
    target.killSwitchProdButton = Utils.castView(view, R.id.killSwitchProdButton, "field 'killSwitchProdButton'", TextLoadingButton.class);
    killSwitchProdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.killSwitchProdButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.killSwitchBetaButton, "field 'killSwitchBetaButton' and method 'killSwitchBetaButton'");
    target.killSwitchBetaButton = Utils.castView(view, R.id.killSwitchBetaButton, "field 'killSwitchBetaButton'", TextLoadingButton.class);
    killSwitchBetaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.killSwitchBetaButton();
      }
    });
    // Only a listener is wired here; the fragment keeps no reference to this button, and its
    // handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.clearOnBoardingButton, "method 'clearOnBoardingStorage'");
    clearOnBoardingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clearOnBoardingStorage(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSettingsFragment target = this.target;
    // The first call nulls target, so any later call throws here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableStitchedEpisodes = null;
    target.enableFakePurchases = null;
    target.exoPlayerLogging = null;
    target.enableNewDiscover = null;
    target.mockEpisodeButton = null;
    target.mockBbcIntroBlingEpisodeButton = null;
    target.mockOblenoEpisodeButton = null;
    target.killSwitchProdButton = null;
    target.killSwitchBetaButton = null;

    // Listeners are cleared so these views stop referencing the anonymous listeners, which capture
    // the fragment.
    mockEpisodeView.setOnClickListener(null);
    mockEpisodeView = null;
    mockBbcIntroBlingView.setOnClickListener(null);
    mockBbcIntroBlingView = null;
    mockOblenoView.setOnClickListener(null);
    mockOblenoView = null;
    killSwitchProdView.setOnClickListener(null);
    killSwitchProdView = null;
    killSwitchBetaView.setOnClickListener(null);
    killSwitchBetaView = null;
    clearOnBoardingView.setOnClickListener(null);
    clearOnBoardingView = null;
  }
}
