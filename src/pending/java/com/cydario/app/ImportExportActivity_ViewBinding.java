/*
 * Butter Knife binding for ImportExportActivity. The constructor finds three required views in the
 * source view, stores the saveFile view in the target's saveFileItem field, and sends debounced
 * clicks on each view to the matching target method. unbind clears that field and all three
 * listeners, and it works only once.
 */
package com.cydario.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class ImportExportActivity_ViewBinding<T extends ImportExportActivity> implements Unbinder {
  protected T target;

  private View saveFileView;

  private View importMessageView;

  private View sendEmailView;

  public ImportExportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and the quoted text names
    // the field or method in that error, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.saveFile, "field 'saveFileItem' and method 'saveFile'");
    target.saveFileItem = view;
    saveFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.saveFile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.importMessage, "method 'importMessage'");
    importMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.importMessage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendEmail, "method 'sendEmail'");
    sendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.sendEmail(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.saveFileItem = null;

    saveFileView.setOnClickListener(null);
    saveFileView = null;
    importMessageView.setOnClickListener(null);
    importMessageView = null;
    sendEmailView.setOnClickListener(null);
    sendEmailView = null;

    // Clearing target last means the null check above can detect a repeated call.
    this.target = null;
  }
}
