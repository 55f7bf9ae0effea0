/*
 * Field binding used by ButterKnife.bind for TimelineView: the constructor looks up each of five
 * subviews by id in source through Utils.findRequiredViewAsType and assigns it to the target's
 * field. unbind nulls those same fields and drops the target, so it works only once.
 */
package com.cydario.app.views.player.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class TimelineView_ViewBinding<T extends TimelineView> implements Unbinder {
  protected T target;

  public TimelineView_ViewBinding(T target, View source) {
    this.target = target;

    target.timelineSeekBar = Utils.findRequiredViewAsType(source, R.id.timelineSeekBar, "field 'timelineSeekBar'", TimelineSeekBar.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTextView, "field 'progressTextView'", TextView.class);
    target.timeLeftTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'timeLeftTextView'", TextView.class);
    target.timelineCancelButton = Utils.findRequiredViewAsType(source, R.id.timelineCancelButton, "field 'timelineCancelButton'", ImageView.class);
    target.previewSeekTimeTextView = Utils.findRequiredViewAsType(source, R.id.seekTimeTextView, "field 'previewSeekTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timelineSeekBar = null;
    target.progressTextView = null;
    target.timeLeftTextView = null;
    target.timelineCancelButton = null;
    target.previewSeekTimeTextView = null;

    this.target = null;
  }
}
