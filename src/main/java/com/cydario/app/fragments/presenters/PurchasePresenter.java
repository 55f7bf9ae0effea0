package com.cydario.app.fragments.presenters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cydario.app.base.billing.BillingManager;
import com.cydario.playerapi.model.entities.ChannelEntity;
import com.cydario.playerapi.model.token.ChannelProduct;

/**
 * Buying a show's product: the store's details and price, the store purchase, then the product
 * JWT that entitles the user. A show counts as bought only when billing owns its product.
 */
public class PurchasePresenter implements PurchaseInfoPresenter {

    public interface PurchaseView {
        void onSetupComplete();

        void onNoProducts();

        void showPrice(String currency, String amount, String period);

        void showPurchaseDone();

        void showProgress();

        void hideProgress();

        void onPurchaseSuccess();

        void onPurchaseError();

        void onCydarioError();
    }

    public final PurchaseView view;
    public final BillingManager billing = BillingManager.getInstance();
    /** The store's product, once loaded (or restored from the saved state). */
    public BillingManager.Product product;
    public final BillingManager.PurchaseListener purchaseListener = new BillingManager.PurchaseListener() {
        @Override
        public void onProductLoaded(BillingManager.Product loaded) {
            if (loaded == null) {
                view.onNoProducts();
                return;
            }
            product = loaded;
            view.showPrice(loaded.currency, loaded.amount, loaded.period);
            view.onSetupComplete();
        }

        @Override
        public void onPurchaseCompleted(BillingManager.Product bought) {
            // The store took the payment; the backend's product JWT is the entitlement.
            billing.getProductJWT(bought.productId);
        }

        @Override
        public void onPurchaseFailed() {
            view.hideProgress();
            view.onPurchaseError();
        }

        @Override
        public void onProductJwt(String productId, String jwt) {
            view.hideProgress();
            if (jwt == null) {
                view.onCydarioError();
                return;
            }
            view.showPurchaseDone();
            view.onPurchaseSuccess();
        }
    };

    public PurchasePresenter(PurchaseView view, Fragment fragment) {
        this.view = view;
    }

    /**
     * Listens to billing and loads the first product of the show, unless the saved state holds it.
     */
    public void setup(ChannelEntity channelEntity, Activity activity, Bundle savedInstanceState) {
        billing.addListener(purchaseListener);
        if (savedInstanceState != null) {
            product = savedInstanceState.getParcelable("purchase_info");
        }
        if (product != null) {
            view.showPrice(product.currency, product.amount, product.period);
            view.onSetupComplete();
        } else if (channelEntity.hasChannelProducts()) {
            billing.queryProduct(activity, channelEntity.getChannelProducts().get(0).getPlatformId());
        }
    }

    /**
     * True when billing owns the show's first product.
     */
    public boolean isPurchased(ChannelEntity channelEntity) {
        if (!channelEntity.hasChannelProducts()) {
            return false;
        }
        ChannelProduct channelProduct = channelEntity.getChannelProducts().get(0);
        return billing.isPurchased(channelProduct.getPlatformId());
    }

    public void purchaseProduct(Activity activity) {
        if (product != null) {
            view.showProgress();
            billing.purchase(activity, product);
        }
    }

    /**
     * A purchase may have been finished outside the screen (in the store): the owned state shows on
     * return.
     */
    public void onResume() {
        if (product != null && billing.isPurchased(product.productId)) {
            view.showPurchaseDone();
        }
    }

    /**
     * The progress dialog doesn't outlive the visible screen.
     */
    public void onPause() {
        view.hideProgress();
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return billing.handleActivityResult(requestCode, resultCode, data);
    }
}
