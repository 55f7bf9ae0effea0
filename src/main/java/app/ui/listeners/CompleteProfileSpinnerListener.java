/*
 * Handles selections in the complete-profile spinner. Each selection turns the chosen row's text
 * white, stores the spinner's selected position in SignInViewModel.genderPosition, and re-emits
 * the form's ValidationStatus so that observers of signInLiveState see the change.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;

import app.deeplink.SignInViewModel;
import app.deeplink.ValidationStatus;

import com.cydario.app.fragments.CompleteProfileFragment;
import com.cydario.nativeapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteProfileSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CompleteProfileFragment fragment;

    public CompleteProfileSpinnerListener(CompleteProfileFragment completeProfileFragment) {
        this.fragment = completeProfileFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        CompleteProfileFragment completeProfileFragment = this.fragment;
        // Index -1, or a row view that is not an AppCompatTextView, skips only the recoloring; the
        // view-model update below still runs.
        if (i > -1 && view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setTextColor(
                    completeProfileFragment.activity.getResources().getColor(R.color.cydario_white));
        }
        SignInViewModel signInViewModel = completeProfileFragment.viewModel;
        // viewModel must be set before any selection arrives; otherwise an
        // UninitializedPropertyAccessException is thrown.
        if (signInViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The position is read from the spinner that getGenderOption() returns, not from the index
        // passed to this callback.
        signInViewModel.genderPosition = completeProfileFragment.getGenderOption().getSelectedItemPosition();
        MutableLiveData<ValidationStatus> formState = signInViewModel.signInLiveState;
        ValidationStatus previous;
        // Keeps the previous validAge, or uses true when the LiveData has no value yet, and always
        // sets the second flag to true. setValue must run on the main thread, which is where
        // spinner callbacks arrive.
        formState.setValue(new ValidationStatus((previous = formState.getValue()) != null ? previous.validAge : true, true));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
