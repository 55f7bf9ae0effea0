/*
 * Butter Knife binding for FollowButtonListBig. The constructor looks up the image and text views
 * by id in the source view and assigns them to the target's fields. unbind clears those fields and
 * drops the target.
 */
package com.cydario.app.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class FollowButtonListBig_ViewBinding<T extends FollowButtonListBig> implements Unbinder {
  protected T target;

  public FollowButtonListBig_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.followImage = Utils.findRequiredViewAsType(source, R.id.followImage, "field 'followImage'", ImageView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.followText, "field 'followText'", CydarioTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.followImage = null;
    target.followText = null;

    this.target = null;
  }
}
