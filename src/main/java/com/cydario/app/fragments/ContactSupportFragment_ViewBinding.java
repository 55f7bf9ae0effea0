/*
 * Finds the four form views of ContactSupportFragment in the inflated layout and assigns them to
 * its fields. If a view is missing or has the wrong type, the lookup fails and the message names
 * the field. unbind sets those fields back to null.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ContactSupportFragment_ViewBinding implements Unbinder {
  private ContactSupportFragment target;

  @UiThread
  public ContactSupportFragment_ViewBinding(ContactSupportFragment target, View source) {
    this.target = target;

    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputEditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", TextInputEditText.class);
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.inputMessage, "field 'inputMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSupportFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.inputLayoutEmail = null;
    target.inputName = null;
    target.inputMessage = null;
  }
}
