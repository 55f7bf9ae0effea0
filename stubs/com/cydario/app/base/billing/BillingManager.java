// Stand-in for the app's billing manager: the store's billing library and the request that turns a
// store purchase into the show's entitlement JWT are not in the tree and can't be had. It answers
// unpaid: the store has no product for sale, no purchase completes, no product JWT is issued and
// nothing is owned, so premium shows stay locked. Only code among the tests may put another
// manager in its place (the package-private instance).
package com.cydario.app.base.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BillingManager {

    /**
     * What the purchase screen hears from billing, in the order of a purchase: the product's store
     * details, the store purchase, then the product JWT.
     */
    public interface PurchaseListener {
        /** The store's details of the asked product; null when the store has none. */
        void onProductLoaded(Product product);

        void onPurchaseCompleted(Product product);

        void onPurchaseFailed();

        /** The entitlement JWT of the bought product; null when none was issued. */
        void onProductJwt(String productId, String jwt);
    }

    /** A product as the store sells it. */
    public static class Product implements Parcelable {
        public final String productId;
        public final String currency;
        public final String amount;
        public final String period;

        public Product(String productId, String currency, String amount, String period) {
            this.productId = productId;
            this.currency = currency;
            this.amount = amount;
            this.period = period;
        }

        protected Product(Parcel in) {
            this(in.readString(), in.readString(), in.readString(), in.readString());
        }

        public static final Creator<Product> CREATOR = new Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel in) {
                return new Product(in);
            }

            @Override
            public Product[] newArray(int size) {
                return new Product[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productId);
            dest.writeString(currency);
            dest.writeString(amount);
            dest.writeString(period);
        }
    }

    static BillingManager instance = new BillingManager();

    protected final ArrayList<PurchaseListener> listeners = new ArrayList<>();

    public static BillingManager getInstance() {
        return instance;
    }

    public void addListener(PurchaseListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PurchaseListener listener) {
        listeners.remove(listener);
    }

    /** The store sells nothing here. */
    public void queryProduct(Activity activity, String platformId) {
        for (PurchaseListener listener : new ArrayList<>(listeners)) {
            listener.onProductLoaded(null);
        }
    }

    /** No purchase completes here. */
    public void purchase(Activity activity, Product product) {
        for (PurchaseListener listener : new ArrayList<>(listeners)) {
            listener.onPurchaseFailed();
        }
    }

    /** No product JWT is issued here. */
    public void getProductJWT(String productId) {
        for (PurchaseListener listener : new ArrayList<>(listeners)) {
            listener.onProductJwt(productId, null);
        }
    }

    /** Nothing is owned here. */
    public boolean isPurchased(String productId) {
        return false;
    }

    /** The store's own activity results; there are none here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
