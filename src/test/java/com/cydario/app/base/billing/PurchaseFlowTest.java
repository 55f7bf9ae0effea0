package com.cydario.app.base.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.cydario.app.PurchaseActivity;
import com.cydario.app.fragments.PurchaseDoneFragment;
import com.cydario.app.fragments.PurchaseInfoFragment;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.entities.ChannelEntity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.BackendTest;

/**
 * The purchase screen of a premium show, started by its intent, against the billing
 * stand-in (unpaid: the gate stays shut) and against a store that sells and issues the product JWT,
 * set here among the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest extends BackendTest {

    @After
    public void standInAgain() throws InterruptedException {
        BillingManager.instance = new BillingManager();
        settle(() -> true); // the last click's debounce lifts on the next main-looper turn
    }

    /** A store that sells every product; whether it issues the product JWT once bought is set per test. */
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

    /** A premium show with one channel pass, as the V2 API sends it. */
    static ChannelEntity premiumShow() {
        return new Gson().fromJson("{\"id\":\"jb2-premium\",\"name\":\"Premium show\",\"image\":\"\",\"channelProducts\":"
                + "[{\"id\":\"p1\",\"platformId\":\"android.p1\",\"productType\":\"channelPass\",\"perks\":[\"adFree\",\"unknownPerk\"]}]}", ChannelEntity.class);
    }

    static PurchaseActivity start() throws InterruptedException {
        Intent intent = PurchaseActivity.createIntent(RuntimeEnvironment.getApplication(), premiumShow());
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        settle(() -> true);
        return activity;
    }

    static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void theStandInSellsNothingAndTheShowStaysLocked() throws Exception {
        PurchaseActivity activity = start();
        PurchaseInfoFragment info = (PurchaseInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_purchase_info");
        assertNotNull(info);
        // the show's pass and its known perks are shown; the store has no product for it
        assertEquals(activity.getString(R.string.purchase_info_show_message), ((TextView) activity.findViewById(R.id.passHeadline)).getText().toString());
        android.view.ViewGroup perks = activity.findViewById(R.id.productPerksContainer);
        assertEquals(1, perks.getChildCount());
        assertEquals(activity.getString(R.string.perk_adfree), ((TextView) perks.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.in_app_purchase_no_products), shownMessage());

        // paying buys nothing: the show stays locked and the info screen stays
        activity.findViewById(R.id.payButton).performClick();
        settle(() -> true);
        assertFalse(info.presenter.isPurchased(premiumShow()));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.purchaseInfoFragment) instanceof PurchaseInfoFragment);
    }

    @Test
    public void aPaidPurchaseShowsTheDoneScreenAndThePassAsOwned() throws Exception {
        BillingManager.instance = new Store(true);
        PurchaseActivity activity = start();
        assertEquals("EUR 4.99 / month", ((TextView) activity.findViewById(R.id.purchaseButtonWithPrice)).getText().toString());
        activity.findViewById(R.id.payButton).performClick();
        settle(() -> true);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.purchaseInfoFragment);
        assertTrue(shown instanceof PurchaseDoneFragment);

        // opened again, the pass shows as bought and the button closes the screen
        PurchaseActivity again = start();
        assertEquals(again.getString(R.string.purchase_info_purchased_show_message), ((TextView) again.findViewById(R.id.passHeadline)).getText().toString());
        again.findViewById(R.id.payButton).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aPurchaseWithoutTheProductJwtLeavesTheShowLocked() throws Exception {
        BillingManager.instance = new Store(false);
        PurchaseActivity activity = start();
        PurchaseInfoFragment info = (PurchaseInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_purchase_info");
        activity.findViewById(R.id.payButton).performClick();
        settle(() -> true);
        assertFalse(info.presenter.isPurchased(premiumShow()));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.purchaseInfoFragment) instanceof PurchaseInfoFragment);
    }
}
