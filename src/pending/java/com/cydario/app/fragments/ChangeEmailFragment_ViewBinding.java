/*
 * Connects the change-email fragment to its layout. After the parent binds the toolbar and
 * progress overlay, it fills the current address label, the email and password inputs with their
 * layouts, and the scroll root. Clicks on the update button go to updateEmail through a debounced
 * listener. Unbind clears those fields, detaches the button listener, then lets the parent clear
 * the shared ones.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangeEmailFragment_ViewBinding extends ChangeAccountSettingsBaseFragment_ViewBinding {
  private ChangeEmailFragment target;

  /**
   * Held only so unbind can remove its listener, because the fragment itself has no field for this
   * button.
   */
  private View updateEmailButton;

  @UiThread
  public ChangeEmailFragment_ViewBinding(final ChangeEmailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.currentEmailAddress = Utils.findRequiredViewAsType(source, R.id.current_email_address, "field 'currentEmailAddress'", CydarioTextView.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputEditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", TextInputEditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ScrollView.class);
    // A missing update button throws with this description when the layout is bound, not when it
    // is clicked.
    view = Utils.findRequiredView(source, R.id.update_email_button, "method 'updateEmail'");
    updateEmailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateEmail();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEmailFragment target = this.target;
    // Throws on a second unbind, and the parent makes the same check on its own target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentEmailAddress = null;
    target.inputEmail = null;
    target.inputLayoutEmail = null;
    target.inputPassword = null;
    target.inputLayoutPassword = null;
    target.rootView = null;

    updateEmailButton.setOnClickListener(null);
    updateEmailButton = null;

    super.unbind();
  }
}
