/*
 * Wires CydarioDrawer to its views and click handlers. The constructor finds each required view by
 * id and, for most drawer items, both stores it in a target field and attaches a click listener
 * that calls a target method of the same name. unbind reverses all of this. It nulls the target's
 * view fields, detaches every listener it attached and drops its own references. A missing view,
 * or one of the wrong type, makes the constructor throw before the drawer is usable.
 */
package com.cydario.app.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class CydarioDrawer_ViewBinding<T extends CydarioDrawer> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each private View field keeps the view that received a listener, so unbind can detach it later
   * without looking it up again.
   */
  private View homeItemView;

  private View nearbyDiscoverItemView;

  private View downloadItemView;

  private View continueItemView;

  private View followingItemView;

  private View favoritesItemView;

  private View supportingItemView;

  private View devSettingsItemView;

  private View logoutItemView;

  /**
   * The sign-in button and settings item are held only here. The target gets no field for them,
   * just their click handlers.
   */
  private View signInButtonView;

  private View settingsItemView;

  /**
   * The target is final because every anonymous listener below captures it.
   */
  public CydarioDrawer_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each item that is both a field and a click source, so the same lookup serves the
    // field, the stored reference and the listener.
    View view;
    // The description names both the field and the method, so a failed lookup reports what
    // depended on the view.
    view = Utils.findRequiredView(source, R.id.homeItem, "field 'homeItem' and method 'homeItem'");
    // castView fails if the view found is not a CydarioDrawerItem.
    target.homeItem = Utils.castView(view, R.id.homeItem, "field 'homeItem'", CydarioDrawerItem.class);
    homeItemView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // homeItem and logoutItem take no argument; the other item handlers receive the clicked
        // view.
        target.homeItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearbyDiscoverItem, "field 'nearbyDiscoverItem' and method 'nearbyDiscoverItem'");
    target.nearbyDiscoverItem = Utils.castView(view, R.id.nearbyDiscoverItem, "field 'nearbyDiscoverItem'", CydarioDrawerItem.class);
    nearbyDiscoverItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nearbyDiscoverItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadItem, "field 'downloadItem' and method 'downloadItem'");
    target.downloadItem = Utils.castView(view, R.id.downloadItem, "field 'downloadItem'", CydarioDrawerItem.class);
    downloadItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueItem, "field 'continueItem' and method 'continueItem'");
    target.continueItem = Utils.castView(view, R.id.continueItem, "field 'continueItem'", CydarioDrawerItem.class);
    continueItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.followingItem, "field 'followingItem' and method 'followingItem'");
    target.followingItem = Utils.castView(view, R.id.followingItem, "field 'followingItem'", CydarioDrawerItem.class);
    followingItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followingItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.favoritesItem, "field 'favoritesItem' and method 'favoritesItem'");
    target.favoritesItem = Utils.castView(view, R.id.favoritesItem, "field 'favoritesItem'", CydarioDrawerItem.class);
    favoritesItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favoritesItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supportingItem, "field 'supportingItem' and method 'supportingItem'");
    target.supportingItem = Utils.castView(view, R.id.supportingItem, "field 'supportingItem'", CydarioDrawerItem.class);
    supportingItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.supportingItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.devSettingsItem, "field 'devSettingsItem' and method 'devSettingsItem'");
    target.devSettingsItem = Utils.castView(view, R.id.devSettingsItem, "field 'devSettingsItem'", CydarioDrawerItem.class);
    devSettingsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.devSettingsItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutItem, "field 'logoutItem' and method 'logoutItem'");
    target.logoutItem = Utils.castView(view, R.id.logoutItem, "field 'logoutItem'", CydarioDrawerItem.class);
    logoutItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoutItem();
      }
    });
    // These three are fields only. They get no listener, so no reference is kept for unbind.
    target.drawerHeader = Utils.findRequiredViewAsType(source, R.id.drawerHeader, "field 'drawerHeader'", DrawerHeader.class);
    target.logoutContainer = Utils.findRequiredViewAsType(source, R.id.logoutContainer, "field 'logoutContainer'", RelativeLayout.class);
    target.drawerContainer = Utils.findRequiredViewAsType(source, R.id.drawerContainer, "field 'drawerContainer'", LinearLayout.class);
    // The description mentions only the method, because the target has no field for this view.
    signInButtonView = Utils.findRequiredView(source, R.id.signInButton, "method 'signInButton'");
    signInButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signInButton();
      }
    });
    settingsItemView = Utils.findRequiredView(source, R.id.settingsItem, "method 'settingsItem'");
    settingsItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingsItem(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the drawer holds no references to its views after unbinding.
    target.homeItem = null;
    target.nearbyDiscoverItem = null;
    target.downloadItem = null;
    target.continueItem = null;
    target.followingItem = null;
    target.favoritesItem = null;
    target.supportingItem = null;
    target.devSettingsItem = null;
    target.logoutItem = null;
    target.drawerHeader = null;
    target.logoutContainer = null;
    target.drawerContainer = null;

    // Listeners are removed because each one captures the target. Left attached, a click would
    // still call into a drawer that has been unbound.
    homeItemView.setOnClickListener(null);
    homeItemView = null;
    nearbyDiscoverItemView.setOnClickListener(null);
    nearbyDiscoverItemView = null;
    downloadItemView.setOnClickListener(null);
    downloadItemView = null;
    continueItemView.setOnClickListener(null);
    continueItemView = null;
    followingItemView.setOnClickListener(null);
    followingItemView = null;
    favoritesItemView.setOnClickListener(null);
    favoritesItemView = null;
    supportingItemView.setOnClickListener(null);
    supportingItemView = null;
    devSettingsItemView.setOnClickListener(null);
    devSettingsItemView = null;
    logoutItemView.setOnClickListener(null);
    logoutItemView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    settingsItemView.setOnClickListener(null);
    settingsItemView = null;

    // Done last, so a later unbind finds null and throws.
    this.target = null;
  }
}
