/*
 * Generic host that takes its toolbar title from "arg_title". On first creation it adds either the
 * settings or the developer settings fragment, chosen by "arg_type", and any other value leaves
 * the content empty. Each time the screen returns to the foreground it logs the Intercom client
 * out.
 */
package com.cydario.app;

import android.content.Intent;
import android.os.Bundle;

import com.cydario.app.fragments.DevSettingsFragment;
import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;

import io.intercom.android.sdk.Intercom;

public class CommonActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        getWindow().setBackgroundDrawable(null);

        Intent intent = getIntent();
        String title = intent.getStringExtra("arg_title");
        setupToolbar(title);

        // Skipped after a restore, because the fragment manager re-creates the fragment it already
        // holds.
        if (savedInstanceState == null) {
            String argType = intent.getStringExtra("arg_type");
            ContentFragment fragment = null;

            if ("type_settings".equals(argType)) {
                fragment = new SettingsFragment();
            } else if ("type_dev_settings".equals(argType)) {
                fragment = new DevSettingsFragment();
            }

            if (fragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top,
                        R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
                transaction.add(R.id.contentLayout, fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back to this screen from anywhere
        // repeats the logout.
        Intercom.client().logout();
    }
}
