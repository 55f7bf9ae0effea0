/*
 * On click, opens a non-cancelable year picker for the complete-profile screen, seeded with the
 * fragment's current year. The dialog is kept on the fragment in dialogFragment.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.cydario.app.fragments.CompleteProfileFragment;

import java.util.Objects;

import app.ui.yearpicker.YearPickerDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class YearPickerClickListener implements View.OnClickListener {
    public final CompleteProfileFragment fragment;

    public YearPickerClickListener(CompleteProfileFragment completeProfileFragment) {
        this.fragment = completeProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompleteProfileFragment completeProfileFragment = this.fragment;
        Objects.requireNonNull(completeProfileFragment);
        YearPickerDialogFragment fragment = new YearPickerDialogFragment();
        Bundle args = new Bundle();
        // The stored year is passed under "year_selected" so the picker starts at the previously
        // chosen value.
        args.putInt("year_selected", completeProfileFragment.year);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragment");
        fragment.setArguments(args);
        fragment.setCancelable(false);
        // Request code 1, with the profile fragment as target, tags the picker's result when it is
        // delivered back there.
        fragment.setTargetFragment(completeProfileFragment, 1);
        fragment.show(completeProfileFragment.getParentFragmentManager(), "CompleteProfileFragment");
        // The reference is saved after show(), replacing any earlier dialog reference.
        completeProfileFragment.dialogFragment = fragment;
    }
}
