/*
 * Binds the recommended-channels view's title and list to its fields by id. It fails at
 * construction if either view is missing or of the wrong type. unbind clears both fields once and
 * throws on any later call.
 */
package com.cydario.app.views.recommendations;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendedChannelsView_ViewBinding implements Unbinder {
  private RecommendedChannelsView target;

  @UiThread
  public RecommendedChannelsView_ViewBinding(RecommendedChannelsView target, View source) {
    this.target = target;

    // The title id is taken from the imported library R class, while the list id comes from the
    // app's R, hence the fully qualified name.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.cydario.nativeapp.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedChannelsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
