/*
 * Hosts a purchase-info fragment for a channel and passes activity results to that fragment's
 * presenter before the default handling. createIntent stores the channel under the
 * "channel-entity" extra. onCreate either adds a new fragment under the tag
 * "fragment_purchase_info" or, after recreation, looks up the restored one by that same tag, so
 * both paths must keep the tag in step. onActivityResult works through the fragment reference kept
 * here.
 */
package com.cydario.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.content.BaseActivity;
import com.cydario.app.fragments.PurchaseInfoFragment;
import com.cydario.app.fragments.presenters.PurchaseInfoPresenter;
import com.cydario.playerapi.model.entities.ChannelEntity;
import com.cydario.nativeapp.R;

public class PurchaseActivity extends BaseActivity {

    static public Intent createIntent(Context context, ChannelEntity channelEntity) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra("channel-entity", channelEntity);
        return intent;
    }

    private PurchaseInfoFragment purchaseInfoFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_info);

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // A null saved state means a first launch. On recreation the fragment manager has already
        // re-added the fragment, so adding another here would put a second copy in the container.
        if (savedInstanceState == null) {
            purchaseInfoFragment = new PurchaseInfoFragment();

            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.add(R.id.purchaseInfoFragment, purchaseInfoFragment, "fragment_purchase_info");
            transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top, R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
            transaction.commit();
        } else {
            // If no fragment with the tag is found, the field stays null and every result goes
            // straight to the default handling.
            Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_purchase_info");
            if (fragment != null && fragment instanceof PurchaseInfoFragment) {
                purchaseInfoFragment = (PurchaseInfoFragment) fragment;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PurchaseInfoFragment fragment = this.purchaseInfoFragment;
        if (fragment != null) {
            PurchaseInfoPresenter presenter = fragment.presenter;
            // A true return means the presenter consumed the result, so the default dispatch is
            // skipped.
            if (presenter.handleActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
