/*
 * Submits the email sign-up form. When offline it only shows a network-error snackbar. Otherwise
 * it validates email, password, year of birth and gender, and only if all four pass does it build
 * an EmailSignInBody and hand it to the fragment's presenter.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.EmailSignUpFragment;
import com.cydario.app.repositories.models.signin.EmailSignInBody;
import com.cydario.nativeapp.R;

import java.util.Objects;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import app.onboarding.validation.FormValidator;

public final class EmailSignUpSubmitListener implements View.OnClickListener {
    public final EmailSignUpFragment fragment;

    public EmailSignUpSubmitListener(EmailSignUpFragment emailSignUpFragment) {
        this.fragment = emailSignUpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = true;
        EmailSignUpFragment emailSignUpFragment = this.fragment;
        Objects.requireNonNull(emailSignUpFragment);
        // The connectivity check comes first, so no field errors are shown while offline.
        if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
            emailSignUpFragment.snackbar = app.util.AppHelpers.showNetworkErrorSnackbar(emailSignUpFragment.activity, emailSignUpFragment.getView());
            return;
        }
        // Non-short-circuit so that every field shows its own error
        if (!new FormValidator(emailSignUpFragment.emailInput.getText().toString(), emailSignUpFragment.getString(R.string.invalid_email_address), emailSignUpFragment.genderSpinner).validate(FormValidator.FieldType.EMAIL, emailSignUpFragment.emailLayout) | !new FormValidator(emailSignUpFragment.passwordInput.getText().toString(), emailSignUpFragment.getString(R.string.invalid_password), emailSignUpFragment.genderSpinner).validate(FormValidator.FieldType.PASSWORD, emailSignUpFragment.passwordLayout) | !new FormValidator(emailSignUpFragment.ageInput.getText().toString(), emailSignUpFragment.getString(R.string.invalid_year_of_birth), emailSignUpFragment.genderSpinner).validate(FormValidator.FieldType.AGE, emailSignUpFragment.ageLayout) | !new FormValidator(emailSignUpFragment.ageInput.getText().toString(), emailSignUpFragment.getString(R.string.invalid_gender), emailSignUpFragment.genderSpinner).validate(FormValidator.FieldType.GENDER, null)) {
            z = false;
        }
        if (z) {
            // The email is lowercased before sending and is also passed as the body's last
            // argument.
            String email = emailSignUpFragment.emailInput.getText().toString().toLowerCase();
            String password = emailSignUpFragment.passwordInput.getText().toString();
            String yearOfBirth = emailSignUpFragment.ageInput.getText().toString();
            int i = 0;
            // Subtracting one skips the spinner's first row. For example, position 3 becomes index
            // 2 of the non-localized gender array. Positions 0 and 1 (index -1 or 0), and any
            // index past the array's end, fall back to index 0.
            int selectedItemPosition = emailSignUpFragment.genderSpinner.getSelectedItemPosition() - 1;
            String[] stringArray = emailSignUpFragment.activity.getResources().getStringArray(R.array.gender_options_not_localized);
            if (selectedItemPosition > 0 && selectedItemPosition < stringArray.length) {
                i = selectedItemPosition;
            }
            // The gender sent is the non-localized string, so the value does not depend on the
            // display language.
            emailSignUpFragment.presenter.signIn(new EmailSignInBody(email, password, yearOfBirth, stringArray[i], email));
        }
    }
}
