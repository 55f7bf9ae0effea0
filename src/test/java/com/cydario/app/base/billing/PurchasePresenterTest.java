package com.cydario.app.base.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cydario.app.fragments.presenters.PurchasePresenter;
import com.cydario.playerapi.model.entities.ChannelEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchasePresenterTest {

    /** What the purchase screen was told, in order. */
    static final class Screen implements PurchasePresenter.PurchaseView {
        final List<String> calls = new ArrayList<>();

        @Override public void onSetupComplete() { calls.add("setupComplete"); }
        @Override public void onNoProducts() { calls.add("noProducts"); }
        @Override public void showPrice(String currency, String amount, String period) { calls.add("price " + currency + " " + amount + " " + period); }
        @Override public void showPurchaseDone() { calls.add("purchaseDone"); }
        @Override public void showProgress() { calls.add("progress"); }
        @Override public void hideProgress() { calls.add("hideProgress"); }
        @Override public void onPurchaseSuccess() { calls.add("success"); }
        @Override public void onPurchaseError() { calls.add("purchaseError"); }
        @Override public void onCydarioError() { calls.add("cydarioError"); }
    }

    /** A store that sells every product; whether it issues the product JWT is set per test. */
    static final class Store extends BillingManager {
        final boolean issuesJwt;
        boolean owned;

        Store(boolean issuesJwt) {
            this.issuesJwt = issuesJwt;
        }

        @Override public void queryProduct(Activity activity, String platformId) {
            for (PurchaseListener l : new ArrayList<>(listeners)) l.onProductLoaded(new Product(platformId, "EUR", "4.99", "month"));
        }

        @Override public void purchase(Activity activity, Product product) {
            for (PurchaseListener l : new ArrayList<>(listeners)) l.onPurchaseCompleted(product);
        }

        @Override public void getProductJWT(String productId) {
            owned = issuesJwt;
            for (PurchaseListener l : new ArrayList<>(listeners)) l.onProductJwt(productId, issuesJwt ? "jwt" : null);
        }

        @Override public boolean isPurchased(String productId) {
            return owned;
        }
    }

    private static final ChannelEntity SHOW = new Gson().fromJson("{\"id\":\"s1\",\"channelProducts\":"
            + "[{\"id\":\"p1\",\"platformId\":\"android.p1\",\"productType\":\"channelPass\"}]}", ChannelEntity.class);

    @After
    public void standInAgain() {
        BillingManager.instance = new BillingManager();
    }

    @Test
    public void theStandInKeepsTheGateShut() {
        Screen screen = new Screen();
        PurchasePresenter presenter = new PurchasePresenter(screen, null);
        presenter.setup(SHOW, null, null);
        presenter.purchaseProduct(null);
        assertEquals(List.of("noProducts"), screen.calls);
        assertFalse(presenter.isPurchased(SHOW));
        // a show without products is never bought
        assertFalse(presenter.isPurchased(new Gson().fromJson("{\"id\":\"s2\"}", ChannelEntity.class)));
    }

    @Test
    public void aStorePurchaseEntitlesOnlyWithTheProductJwt() {
        BillingManager.instance = new Store(true);
        Screen paid = new Screen();
        PurchasePresenter presenter = new PurchasePresenter(paid, null);
        presenter.setup(SHOW, null, null);
        presenter.purchaseProduct(null);
        assertEquals(List.of("price EUR 4.99 month", "setupComplete", "progress", "hideProgress", "purchaseDone", "success"), paid.calls);
        assertTrue(presenter.isPurchased(SHOW));

        BillingManager.instance = new Store(false);
        Screen unconfirmed = new Screen();
        presenter = new PurchasePresenter(unconfirmed, null);
        presenter.setup(SHOW, null, null);
        presenter.purchaseProduct(null);
        assertEquals("cydarioError", unconfirmed.calls.get(unconfirmed.calls.size() - 1));
        assertFalse(presenter.isPurchased(SHOW));
    }

    @Test
    public void aRecreatedScreenTakesTheSavedProductWithoutAskingTheStore() {
        Bundle saved = new Bundle();
        saved.putParcelable("purchase_info", new BillingManager.Product("android.p1", "SEK", "49", ""));
        Screen screen = new Screen();
        PurchasePresenter presenter = new PurchasePresenter(screen, null);
        presenter.setup(SHOW, null, saved);
        assertEquals(List.of("price SEK 49 ", "setupComplete"), screen.calls);
    }
}
