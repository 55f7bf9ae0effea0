/*
 * Extends the ChangeAccountSettingsBaseFragment binder: the superclass constructor binds its views
 * first, then this class binds four DeleteAccountFragment fields and wires delete_account_button
 * to deleteAccount through a debouncing listener. unbind releases this class's bindings first and
 * then delegates to the superclass.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DeleteAccountFragment_ViewBinding extends ChangeAccountSettingsBaseFragment_ViewBinding {
  /**
   * Typed as DeleteAccountFragment so the subclass's own fields can be assigned and cleared here.
   */
  private DeleteAccountFragment target;

  private View deleteButtonView;

  @UiThread
  public DeleteAccountFragment_ViewBinding(final DeleteAccountFragment target, View source) {
    // The superclass bindings are made before any of this class's lookups run.
    super(target, source);

    this.target = target;

    View view;
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", TextInputEditText.class);
    target.inputLayoutConfirmation = Utils.findRequiredViewAsType(source, R.id.input_layout_confirmation, "field 'inputLayoutConfirmation'", TextInputLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.deleteAccountWarning = Utils.findRequiredViewAsType(source, R.id.delete_account_warning_description, "field 'deleteAccountWarning'", CydarioTextView.class);
    view = Utils.findRequiredView(source, R.id.delete_account_button, "method 'deleteAccount'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccount();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputLayoutConfirmation = null;
    target.rootView = null;
    target.deleteAccountWarning = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;

    // Superclass bindings are released only after this class's own. A repeated call throws at the
    // check above before reaching this line.
    super.unbind();
  }
}
