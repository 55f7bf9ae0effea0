/*
 * Hosts one of two account screens, chosen by the "type" extra. "type_account_settings" selects
 * the settings fragment, and any other value, including a missing extra, selects the
 * delete-account fragment. The fragment is added on first creation and pushed on the back stack
 * under the same name it is tagged with. That lets onBackPressed find it again from the top
 * back-stack entry's name. Back from settings with unsaved changes shows a discard dialog, and
 * otherwise the activity finishes once only one entry remains.
 */
package com.cydario.app;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cydario.app.fragments.AccountSettingsFragment;
import com.cydario.app.fragments.DeleteAccountFragment;
import com.cydario.nativeapp.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.content.BaseActivity;
import app.settings.AccountDialogClickListener;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogDismissListener;

public class AccountActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        getWindow().setBackgroundDrawable(null);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only on first creation: after a restore the fragment manager re-creates the added
        // fragment and its back-stack entry, so adding it again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            Fragment fragment;
            String argFragment = getIntent().getStringExtra("type");

            if ("type_account_settings".equals(argFragment)) {
                fragment = new AccountSettingsFragment();
            } else {
                fragment = new DeleteAccountFragment();
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top,
                    R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
            transaction.add(R.id.container, fragment, fragment instanceof AccountSettingsFragment
                    ? "account_settings_fragment"
                    : "delete_account_fragment");
            // The back-stack name always equals the tag chosen just above, and onBackPressed
            // relies on that to pass the entry's name to findFragmentByTag.
            transaction.addToBackStack(!(fragment instanceof AccountSettingsFragment)
                    ? "delete_account_fragment"
                    : "account_settings_fragment");
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        /***
         * If this is the master account fragment, we need to check if we want to stay or leave the activity if the user clicks back button
         * If this is the delete account fragment, we should just allow the back press and not interfere.
         */
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;
        // With an empty back stack the fragment stays null and control falls to the last branch,
        // which finishes because the count is zero.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
        }
        if (fragment instanceof AccountSettingsFragment) {
            if (((AccountSettingsFragment) fragment).hasUnsavedChanges()) {
                // The OK button gets a listener built with this activity, while cancel uses a
                // shared dismiss listener, so the dialog decides whether the discard happens.
                DialogInterface.OnClickListener onClickListener = new AccountDialogClickListener(this);
                Intrinsics.checkNotNullParameter(this, "activity");
                Resources resources = getResources();
                new AlertDialog.Builder(this)
			            .setMessage(R.string.discard_changes_alert_message)
			            .setPositiveButton(resources.getString(R.string.alert_ok), onClickListener)
			            .setNegativeButton(resources.getString(R.string.cancel), DialogDismissListener.variant13)
			            .show();
            } else {
                finish();
            }
        } else {
            // A single entry means only the fragment added in onCreate is left, and popping it
            // would show an empty container, so the activity finishes instead.
            if (getSupportFragmentManager().getBackStackEntryCount() <= 1)
                finish();
            else
                super.onBackPressed();
        }
    }
}
