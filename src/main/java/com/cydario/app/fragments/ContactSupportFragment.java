/*
 * Shows a contact form with name, email and message fields and sends it as a support request
 * through ContactSupportPresenter. The fields are prefilled from the current profile, or from
 * values saved earlier for the same user id. The message field's text watcher and
 * onPrepareOptionsMenu decide whether the send menu item is enabled. Pressing send checks the
 * email, shows a progress dialog, saves the user info and builds the request from the form, app
 * settings and device details. The presenter answers through showSentScreen, which swaps in
 * ContactSupportSentFragment, or showSendError, which offers a retry that runs sendMessage again;
 * onDestroyView closes the dialog and snackbar, disposes the presenter's subscription and hides
 * the keyboard.
 */
package com.cydario.app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.model.ticket.ZendeskRequest;
import com.cydario.app.utils.DeviceInfo;
import com.cydario.app.util.ChannelNotice;
import com.cydario.base.interfaces.storage.KeyValueStore;
import com.cydario.base.settings.AppSettingsStore;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.utils.SnackbarHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ContactSupportFragment extends BaseFragment implements ContactSupportPresenter.Callback {
  @BindView(R.id.input_layout_email)
  TextInputLayout inputLayoutEmail;
  @BindView(R.id.inputName)
  TextInputEditText inputName;
  @BindView(R.id.inputEmail)
  TextInputEditText inputEmail;
  @BindView(R.id.inputMessage)
  EditText inputMessage;
  ContactSupportPresenter presenter;
  /**
   * Assigned in onCreateOptionsMenu; updateSendButtonState dereferences it, so the menu must be
   * created before that method runs.
   */
  private MenuItem sendMenuItem;
  /**
   * Non-null only while a send is in progress; dismissProgressDialog sets it back to null after
   * closing it.
   */
  Dialog progressDialog;
  /**
   * Holds the last submitted email, name and user id under the keyUserEmail, keyUserName and
   * keyUserId keys; restoreField reads them and saveUserInfo writes them.
   */
  KeyValueStore userPreferences;
  /**
   * Holds only the helper's retry snackbar, so onDestroyView can dismiss it.
   */
  Snackbar snackbar;

  /**
   * Puts the title string resource into the arguments under keyViewTitle; onCreateView reads it
   * back and falls back to page_contact_support_title when it is absent.
   */
  public static ContactSupportFragment newInstance(@StringRes final int title) {
    ContactSupportFragment fragment = new ContactSupportFragment();
    Bundle args = new Bundle();
    args.putInt("keyViewTitle", title);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenTracker.trackScreen(".contact_us");
    userPreferences = AppSettingsStore.getStore("storeCurrentUserInfo");
    setHasOptionsMenu(true);
    // Keeps the fragment instance across configuration changes, so onCreate and its store lookup
    // run once while onCreateView runs again for each new view.
    setRetainInstance(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_contact_support, container, false);
    ButterKnife.bind(this, view);

    inputEmail.setOnFocusChangeListener((v, hasFocus) -> validateEmailOnFocusChange(v, hasFocus));
    inputMessage.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every edit of the message toggles the send item, and an empty message disables it.
        updateSendButtonState(s.length());
      }
    });

    // Profile values take priority, and restoreField falls back to stored values only when the
    // profile value is empty.
    String userEmail = UserSession.current.getProfile().getEmail();
    String userName = UserSession.current.getProfile().getName();
    String userId = userPreferences.get("keyUserId");
    restoreField(inputEmail, userEmail, userId, "keyUserEmail");
    restoreField(inputName, userName, userId, "keyUserName");

    // A new presenter is created for each view, and its callbacks are delivered on the Android
    // main thread.
    presenter = new ContactSupportPresenter(this, AndroidSchedulers.mainThread());

    int title = getArguments().getInt("keyViewTitle", R.string.page_contact_support_title);
    activity.setTitle(title);

    return view;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_send_message) {
      sendMessage();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.contact_support_message_menu, menu);

    sendMenuItem = menu.findItem(R.id.action_send_message);
    sendMenuItem.setIcon(R.drawable.ic_send_white_24dp);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // Runs each time the menu is prepared, so the send item matches the current message length
    // even before the first edit.
    updateSendButtonState(inputMessage.length());
  }

  private void sendMessage() {
    String email = inputEmail.getText().toString();
    String name = inputName.getText().toString();
    String message = inputMessage.getText().toString();
    String subject = getString(R.string.contact_support_message_subject);
    String tag = getString(R.string.contact_support_message_tag);
    String firebaseId = UserSession.current.getUserId();

    // Only a valid email goes further; otherwise the error is shown on the email layout and
    // nothing is saved or sent.
    if (ContactSupportPresenter.isValidEmail(email)) {
      inputLayoutEmail.setError(null);
      showProgressDialog();
      // Saving happens before the request is sent, so the info is stored even if the send later
      // fails.
      saveUserInfoIfChanged(email, name, firebaseId);
      sendZendeskRequest(email, name, message, subject, tag, firebaseId);
    } else {
      inputLayoutEmail.setError(getString(R.string.invalid_email_address));
    }
  }

  /**
   * Example: an empty profile email with a stored keyUserId equal to the session user id fills the
   * field from keyUserEmail; if the ids differ or nothing is stored, the field keeps its inflated
   * text.
   */
  private void restoreField(TextInputEditText textInputEditText, String currentValue, String storedUserId, String storedKey) {
    if (!TextUtils.isEmpty(currentValue)) {
      textInputEditText.setText(currentValue);
    }
    // Restore from previous session based on user id
    else if (!TextUtils.isEmpty(storedUserId) && storedUserId.equals(UserSession.current.getUserId())) {
      textInputEditText.setText(userPreferences.get(storedKey));
    }
  }

  private void showProgressDialog() {
    // Each call replaces the field, and dismissProgressDialog only closes the dialog the field
    // currently points to.
    progressDialog = ChannelNotice.createProgressDialog(activity);
    progressDialog.show();
  }

  private void sendZendeskRequest(String email, String name, String message, String subject, String tag, String firebaseId) {
    // Bundles the form text and session user id with country, language, market, environment and
    // API host from the app settings store. It also adds screen density, SDK level, device name
    // and tablet flag from DeviceInfo, turning numeric and boolean values into strings.
    ZendeskRequest zendeskRequest = new ZendeskRequest(
            subject,
            tag,
            message,
            email,
            name,
            firebaseId,
            "297",
            "1.39.0",
            AppSettingsStore.getInstance().getCountry(),
            AppSettingsStore.getInstance().getLanguage(),
            AppSettingsStore.getInstance().getMarket(),
            AppSettingsStore.getInstance().getEnvironment(),
            AppSettingsStore.getInstance().getApiHost(),
            String.valueOf(DeviceInfo.getScreenDensity(getContext())),
            String.valueOf(DeviceInfo.getSdkVersion()),
            DeviceInfo.getDeviceName(),
            String.valueOf(DeviceInfo.isTablet(getContext())),
            UserSession.getInstanceId());

    presenter.sendRequest(zendeskRequest);
  }

  /**
   * Acts only when the email field loses focus; an empty field clears the error, and sendMessage
   * checks the email again at send time.
   */
  private void validateEmailOnFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      String enteredEmail = ((EditText) v).getText().toString();
      if (enteredEmail.length() > 0 && !ContactSupportPresenter.isValidEmail(enteredEmail)) {
        inputLayoutEmail.setError(getString(R.string.invalid_email_address));
      } else {
        inputLayoutEmail.setError(null);
      }
    }
  }

  /**
   * Alpha runs from 0 to 255: 255 draws the icon fully opaque, and 130 dims it to about half so
   * the disabled state is visible.
   */
  private void updateSendButtonState(int messageLength) {
    if (messageLength != 0) {
      sendMenuItem.setEnabled(true);
      sendMenuItem.getIcon().setAlpha(255);
    } else {
      sendMenuItem.setEnabled(false);
      sendMenuItem.getIcon().setAlpha(130);
    }
  }

  /**
   * Writes only when no id is stored yet or the stored id belongs to another user; for the same
   * user, the email and name saved first stay in place.
   */
  private void saveUserInfoIfChanged(String email, String name, String firebaseId) {
    String storedUserId = userPreferences.get("keyUserId");

    if (TextUtils.isEmpty(storedUserId)) {
      saveUserInfo(email, name, firebaseId);
    } else {
      if (!storedUserId.equals(firebaseId)) {
        saveUserInfo(email, name, firebaseId);
      }
    }
  }

  private void saveUserInfo(String email, String name, String firebaseId) {
    userPreferences.put("keyUserEmail", email);
    userPreferences.put("keyUserName", name);
    userPreferences.put("keyUserId", firebaseId);
  }

  @Override
  public void showSentScreen() {
    // Closes the dialog before the fragment is replaced, so it does not stay on screen over the
    // next fragment.
    dismissProgressDialog();
    ContactSupportSentFragment fragment = new ContactSupportSentFragment();
    FragmentTransaction transaction = activity.getSupportFragmentManager()
            .beginTransaction();
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
    transaction.setCustomAnimations(
            R.anim.slide_in_from_bottom, R.anim.slide_out_to_top,
            R.anim.slide_in_from_top, R.anim.slide_out_to_bottom
    );
    // Replacing contentLayout and adding the change to the back stack lets Back return to this
    // form.
    transaction.replace(R.id.contentLayout, fragment);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override
  public void showSendError() {
    dismissProgressDialog();

    Snackbar.make(getView(), R.string.contact_support_message_fail_to_be_sent, Snackbar.LENGTH_LONG)
            .setActionTextColor(getResources()
            .getColor(R.color.cydario_yellow))
            .setAction(R.string.alert_retry,
            (v) -> onSendRetryClicked(v))
            .show();
    // The returned retry snackbar is kept so onDestroyView can dismiss it.
    snackbar = SnackbarHelper.showRetrySnackbar(getContext(), getView(), (v) -> onSnackbarRetryClicked(v));
  }

  private void onSendRetryClicked(View v) {
    sendMessage();
  }

  private void onSnackbarRetryClicked(View v) {
    sendMessage();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    dismissProgressDialog();

    SnackbarHelper.dismiss(snackbar);

    // Disposing stops a pending request from calling showSentScreen or showSendError once the view
    // is gone.
    if (presenter.disposable != null && !presenter.disposable.isDisposed()) {
      presenter.disposable.dispose();
    }

    // Uses the fragment's root view to get the window token needed to hide the soft keyboard.
    Context context = getContext();
    View currentFocus = getView();
    if (context != null && currentFocus != null) {
      InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

      if (inputManager != null) {
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
      }
    }
  }

  /**
   * Does nothing when no dialog is showing, so both callbacks and onDestroyView can call it.
   */
  private void dismissProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }
}
