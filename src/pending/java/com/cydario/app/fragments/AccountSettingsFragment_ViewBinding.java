/*
 * Connects the account settings fragment to its layout. After the parent binds the toolbar and
 * progress overlay, it finds the form fields, the save action and three section rows. It attaches
 * debounced listeners that call updateProfile, changeEmail, deleteAccount and changePassword.
 * Clickable views are kept in fields only so unbind can detach their listeners before the parent's
 * unbind clears the shared fields.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.MaterialSpinner;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AccountSettingsFragment_ViewBinding extends ChangeAccountSettingsBaseFragment_ViewBinding {
  private AccountSettingsFragment target;

  private View menuSaveView;

  private View changeEmailView;

  /**
   * The delete and password rows have no fragment field, so these are the only references unbind
   * can use to detach them.
   */
  private View deleteAccountView;

  private View changePasswordView;

  @UiThread
  public AccountSettingsFragment_ViewBinding(final AccountSettingsFragment target, View source) {
    // The parent binds toolbar and updateProgress and keeps its own target reference. The
    // assignments below set those two fields again from the same source.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_firstName, "field 'inputFirstName'", TextInputEditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_lastName, "field 'inputLastName'", TextInputEditText.class);
    target.inputAge = Utils.findRequiredViewAsType(source, R.id.input_age, "field 'inputAge'", TextInputEditText.class);
    target.ageInputLayout = Utils.findRequiredViewAsType(source, R.id.age_input_layout, "field 'ageInputLayout'", TextInputLayout.class);
    target.genderOption = Utils.findRequiredViewAsType(source, R.id.gender_option, "field 'genderOption'", MaterialSpinner.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ScrollView.class);
    target.updateProgress = Utils.findRequiredViewAsType(source, R.id.updateProgress, "field 'updateProgress'", RelativeLayout.class);
    // The save view is found once as a plain View because it backs both the menuSave field and the
    // updateProfile handler. A missing id or a wrong type throws with this description.
    view = Utils.findRequiredView(source, R.id.menuSave, "field 'menuSave' and method 'updateProfile'");
    target.menuSave = Utils.castView(view, R.id.menuSave, "field 'menuSave'", CydarioTextView.class);
    menuSaveView = view;
    // Ignores further clicks until its posted re-enable runs on the main thread, so a quick double
    // tap calls updateProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_email_section, "field 'changeEmailSection' and method 'changeEmail'");
    target.changeEmailSection = Utils.castView(view, R.id.change_email_section, "field 'changeEmailSection'", CydarioTextView.class);
    changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account_section, "method 'deleteAccount'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_section, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  /**
   * A second call throws on the null check. Subclass fields are cleared before super.unbind, which
   * makes the same check on the parent's own target.
   */
  @Override
  public void unbind() {
    AccountSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputFirstName = null;
    target.inputLastName = null;
    target.inputAge = null;
    target.ageInputLayout = null;
    target.genderOption = null;
    target.rootView = null;
    target.updateProgress = null;
    target.menuSave = null;
    target.changeEmailSection = null;

    // Each anonymous listener holds the fragment, so it is removed before the view reference is
    // dropped.
    menuSaveView.setOnClickListener(null);
    menuSaveView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    super.unbind();
  }
}
