/*
 * Keeps the sign-in view model's birth year in step with a text field. After every edit it parses
 * the text and calls setBirthYear; the other two callbacks only check their argument.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.deeplink.SignInViewModel;

import com.cydario.app.fragments.CompleteProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteProfileTextWatcher implements TextWatcher {
  public final CompleteProfileFragment fragment;

  public CompleteProfileTextWatcher(final CompleteProfileFragment fragment) {
    this.fragment = fragment;
  }

  public void afterTextChanged(final Editable s) {
    Intrinsics.checkNotNullParameter(s, "s");
    SignInViewModel viewModel = fragment.viewModel;
    // Throws when the fragment's view model is not set yet, so no year is sent.
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    String text = s.toString();
    // -1 when the text is not a number
    int year = -1;
    // Any text that parseInt rejects leaves -1: a cleared field, "19a0", surrounding spaces, or a
    // value past Integer.MAX_VALUE. "1990" gives 1990.
    try {
      year = Integer.parseInt(text);
    } catch (Exception ignored) {}
    viewModel.setBirthYear(year);
  }

  public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    Intrinsics.checkNotNullParameter(s, "s");
  }

  public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    Intrinsics.checkNotNullParameter(s, "s");
  }
}
