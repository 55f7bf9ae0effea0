/*
 * Connects the year dialog's views for ButterKnife. The constructor looks up the picker and title
 * by id, stores them in the fragment's fields, and attaches debounced click listeners that call
 * confirmYearSelection and cancelButton. unbind undoes all of this once, and a second call throws.
 */
package com.cydario.app.views.yearpicker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class YearPickerDialogFragment_ViewBinding implements Unbinder {
  private YearPickerDialogFragment target;

  /**
   * The button views are kept only so unbind can remove their click listeners.
   */
  private View confirmButton;
  private View cancelButton;

  @UiThread
  public YearPickerDialogFragment_ViewBinding(YearPickerDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.yearPicker = Utils.findRequiredViewAsType(source, R.id.year_picker, "field 'yearPicker'", MaterialNumberPicker.class);
    target.yearTitle = Utils.findRequiredViewAsType(source, R.id.year_title, "field 'yearTitle'", CydarioTextView.class);
    confirmButton = Utils.findRequiredView(source, R.id.confirm_button, "method 'confirmYearSelection'");
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap does not run the handler twice.
    confirmButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.confirmYearSelection();
      }
    });
    cancelButton = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancelButton'");
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.cancelButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YearPickerDialogFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once rather than null
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearPicker = null;
    target.yearTitle = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
