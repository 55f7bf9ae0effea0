/*
 * Shows the purchase-done layout and closes the hosting activity when either its done button or
 * its cross button is tapped, with both taps wired through the view binding.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.base.BaseFragment;
import com.cydario.nativeapp.R;

/**
 * Screen shown when a purchase is done.
 */
public class PurchaseDoneFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_purchase_done, container, false);

        // Binding attaches the two click handlers below to the inflated views; without it neither
        // button does anything.
        ButterKnife.bind(this, root);

        return root;
    }

    @OnClick(R.id.doneButton) public void doneButton() {
        activity.finish();
    }

    @OnClick(R.id.crossButton) public void crossButton() {
        activity.finish();
    }
}
