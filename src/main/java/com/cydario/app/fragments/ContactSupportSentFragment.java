/*
 * Shows a confirmation screen after a support message is sent. It reports a screen view once on
 * creation, inflates and binds its layout, and closes the whole hosting activity when the back
 * button is tapped.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.base.BaseFragment;
import com.cydario.nativeapp.R;

/**
 * Shown after a message to support has been sent.
 */
public class ContactSupportSentFragment extends BaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking sits in onCreate rather than onCreateView, so it runs when the fragment is
        // created, not each time its view is rebuilt.
        ScreenTracker.trackScreen(
                ".contact_us_sent"
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contact_support_sent, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.go_back_btn) public void backOutOfSettings() {
        getActivity().finish();
    }
}
