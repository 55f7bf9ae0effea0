/*
 * Looks up seven views of the channel about layout and stores each in the fragment's matching
 * field, cast to its expected type. unbind nulls those fields, so the fragment keeps no view
 * references once its view is gone. One binder instance serves one fragment and may be unbound
 * only once.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class ChannelAboutFragment_ViewBinding implements Unbinder {
  private ChannelAboutFragment target;

  @UiThread
  public ChannelAboutFragment_ViewBinding(ChannelAboutFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name appears in that message.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", CydarioTextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", CydarioTextView.class);
    target.authoTitle = Utils.findRequiredViewAsType(source, R.id.author_title, "field 'authoTitle'", CydarioTextView.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", CydarioTextView.class);
    target.catalogue = Utils.findRequiredViewAsType(source, R.id.catalogue, "field 'catalogue'", CydarioTextView.class);
    target.catalogueTitle = Utils.findRequiredViewAsType(source, R.id.catalogue_title, "field 'catalogueTitle'", CydarioTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after the binder is
    // marked unbound; a second call throws.
    ChannelAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.author = null;
    target.category = null;
    target.authoTitle = null;
    target.categoryTitle = null;
    target.catalogue = null;
    target.catalogueTitle = null;
  }
}
