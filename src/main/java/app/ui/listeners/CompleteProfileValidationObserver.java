/*
 * Mirrors a ValidationStatus onto the complete-profile form. For both age and gender, an invalid
 * flag sets the matching error text and a valid flag clears it with null. The two fields are
 * updated independently on every status, so a later valid status removes a stale message.
 * ageInputLayout must be bound first, or a Kotlin uninitialized-property exception is thrown
 * before gender is touched.
 */
package app.ui.listeners;

import com.cydario.app.fragments.CompleteProfileFragment;
import com.cydario.nativeapp.R;
import com.google.android.material.textfield.TextInputLayout;

import app.deeplink.ValidationStatus;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class CompleteProfileValidationObserver<T> implements Observer {
    public final CompleteProfileFragment fragment;

    public CompleteProfileValidationObserver(CompleteProfileFragment completeProfileFragment) {
        this.fragment = completeProfileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ValidationStatus validationStatus = (ValidationStatus) obj;
        if (!validationStatus.validAge) {
            TextInputLayout textInputLayout = this.fragment.ageInputLayout;
            if (textInputLayout != null) {
                textInputLayout.setError(this.fragment.getString(R.string.invalid_year_of_birth));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ageInputLayout");
                throw null;
            }
        } else {
            TextInputLayout textInputLayout2 = this.fragment.ageInputLayout;
            if (textInputLayout2 != null) {
                textInputLayout2.setError(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ageInputLayout");
                throw null;
            }
        }
        if (!validationStatus.validGender) {
            this.fragment.getGenderOption().setError(this.fragment.getString(R.string.invalid_gender));
        } else {
            this.fragment.getGenderOption().setError(null);
        }
    }
}
