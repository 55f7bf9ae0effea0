/*
 * Shows the purchase screen for the channel passed in the host activity's intent, filling the
 * headline, cover image and perk list from the channel's first product and leaving billing work to
 * a PurchasePresenter. The presenter is created in onCreateView and then calls back through the
 * PurchaseView methods to show the price, progress and purchase outcomes. A tap on the pay button
 * closes the screen when the product is already owned, requests a product token in test mode, or
 * starts a real purchase otherwise. Resume and pause are forwarded to the presenter, and its
 * loaded product is saved to instance state under "purchase_info".
 */
package com.cydario.app.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.base.billing.BillingManager;
import com.cydario.app.util.ChannelNotice;
import com.cydario.app.fragments.presenters.PurchasePresenter;
import com.cydario.app.widgets.CydarioTextView;
import com.cydario.app.widgets.ChannelCoverImage;
import com.cydario.app.widgets.ProductPerkView;
import com.cydario.app.widgets.PurchasePriceButton;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.analytics.Analytics;
import com.cydario.playerapi.events.AnalyticsEvents;
import com.cydario.playerapi.config.Environment;
import app.ui.ImageLoader;
import com.cydario.playerapi.model.entities.ChannelEntity;
import com.cydario.playerapi.model.token.ChannelProduct;

import java.util.ArrayList;

/**
 * All the ui and logic related to the funnel when buying a product
 */
public class PurchaseInfoFragment extends BaseFragment implements PurchasePresenter.PurchaseView {

	/**
	 * Created in onCreateView, so showProgress and hideProgress must not be called before the view
	 * exists.
	 */
	private ProgressDialog progressDialog;
	@BindView(R.id.passHeadline)
	CydarioTextView passHeadline;
	@BindView(R.id.payButton)
	PurchasePriceButton payButton;
	@BindView(R.id.channelImage)
	ChannelCoverImage channelCoverImage;
	@BindView(R.id.productPerksContainer)
	LinearLayout productPerksContainer;
	@BindView(R.id.premiumInstructions)
	CydarioTextView premiumInstructions;
	/**
	 * Null until onCreateView runs; onResume, onPause and onDestroyView dereference it and assume
	 * the view was created.
	 */
	public PurchasePresenter presenter;
	/**
	 * Platform id of the first channel product; it stays null when the channel has no products,
	 * and that null is then passed to the analytics calls.
	 */
	public String platformId;
	private ChannelEntity channelEntity;
	private String priceCurrency;
	private String priceAmount;
	private String pricePeriod;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_purchase_info, container, false);

		ButterKnife.bind(this, rootView);

		this.progressDialog = ChannelNotice.createProgressDialog(this.getActivity());
		// The activity intent must carry the channel under "channel-entity"; without it the next
		// line fails on a null entity.
		this.channelEntity = getActivity().getIntent().getParcelableExtra("channel-entity");
		ImageLoader.load(this.getContext(), this.channelEntity.getImage(), this.channelCoverImage);

		this.presenter = new PurchasePresenter(this, this);
		// Setup runs before the product checks below, which ask the presenter whether the channel
		// is purchased.
		this.presenter.setup(this.channelEntity, this.getActivity(), savedInstanceState);

		if (this.channelEntity.hasChannelProducts()) {
			// Only the first product drives the platform id, headline and perks; any further
			// products are ignored here.
			ChannelProduct channelProduct = this.channelEntity.getChannelProducts().get(0);
			this.platformId = channelProduct.getPlatformId();

			String productType = channelProduct.getProductType();
			// Sets the not-yet-purchased wording; it is overwritten below when the product is
			// already owned.
			showPassHeadline(productType, R.string.purchase_info_show_message, R.string.purchase_info_season_message, R.string.purchase_info_fallback_message);

            ArrayList<String> perks = channelProduct.getPerks();
            if (perks != null) {
                for (int i = 0; i < perks.size(); i++) {
                	ProductPerkView perkView = new ProductPerkView(getContext(), perks.get(i));
                    // Perks whose view reports no text are skipped, so empty perk strings add no
                    // rows.
                    if (perkView.hasText()) {
						this.productPerksContainer.addView(perkView);

					}
                }
            }

            if (this.presenter.isPurchased(this.channelEntity)) {
				showPassHeadline(productType, R.string.purchase_info_purchased_show_message, R.string.purchase_info_purchased_season_message, R.string.purchase_info_purchased_fallback_message);
            } else {
				// The product-selected event fires once per view creation, and only for products
				// not yet owned.
				Analytics.getInstance().trackEvent(this.platformId, AnalyticsEvents.mixpanel_track_channel_product_selected);
			}
		} else {
			// With no products, only a notice is shown; headline, perks and platformId stay unset.
			this.showNoProductsMessage();
		}

		return rootView;
	}

    @Override
	public void onDestroyView() {
		super.onDestroyView();
        // Detaches the presenter's purchase listener from billing so that billing callbacks stop
        // reaching this fragment after its views are gone.
        this.presenter.billing.removeListener(this.presenter.purchaseListener);
    }

	@Override
	public void onResume() {
		super.onResume();
		this.presenter.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		this.presenter.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        // Saved only once the presenter has loaded a product.
        if (this.presenter.product != null) {
            outState.putParcelable("purchase_info", this.presenter.product);
        }
	}

	/**
	 * Picks one of three string resources by product type: "channelPass" uses the first,
	 * "seasonPass" the second, and any other value the fallback; a null type throws from the
	 * string switch.
	 */
	private void showPassHeadline(String productType, int messageChannelPass, int messageSeasonPass, int messageFallback) {
		switch (productType) {
			case "channelPass":
				this.passHeadline.setText(this.getString(messageChannelPass));
				break;
			case "seasonPass":
				this.passHeadline.setText(this.getString(messageSeasonPass));
				break;
			default:
				this.passHeadline.setText(this.getString(messageFallback));
				break;
		}
	}

	@SuppressWarnings("unused")
	@OnClick({
			R.id.payButton
	})
	public void purchaseButton(View aView) {
		if (!this.presenter.isPurchased(this.channelEntity))  {
            // Test mode starts no real purchase: it shows progress and requests a JWT for the
            // loaded product, and does nothing if no product has been loaded yet.
            if (Environment.instance.isTestMode())  {
            	if (this.presenter.product != null) {
            		this.presenter.view.showProgress();
            		BillingManager.getInstance().getProductJWT(this.presenter.product.productId);
            	}
            } else {
				this.presenter.purchaseProduct(getActivity());

				// The purchase event is tracked as soon as the flow is launched, not when it
				// completes.
				Analytics.getInstance().trackEvent(this.platformId, AnalyticsEvents.mixpanel_track_channel_product_purchase);
			}
		} else {
            // For an owned product, the pay button just closes the screen.
            this.getActivity().finish();
        }
	}

	@SuppressWarnings("unused")
	@OnClick({
			R.id.crossButton
	})
	public void closeFragment(View view) {
		// The dismiss event is tracked only while the product is not yet owned.
		if (!this.presenter.isPurchased(this.channelEntity)) {
			Analytics.getInstance().trackEvent(this.platformId, AnalyticsEvents.mixpanel_track_channel_product_dismissed);
		}

		this.getActivity().finish();
	}

	@SuppressWarnings("unused")
	@OnClick({
			R.id.mainContainer
	})
	public void mainContainer(View view) {
		// A tap on the outer container closes the screen without any analytics event.
		this.getActivity().finish();
	}

	@Override
	public final void onSetupComplete() {

	}

	@Override
	public final void onNoProducts() {
		showNoProductsMessage();
	}

	@Override
	public final void showPrice(String currency, String amount, String period) {
		// Builds the pay button label: currency "USD", amount "4.99" and period "month" give "USD
		// 4.99 / month"; a null or empty period gives "USD 4.99". In test mode the test-purchase
		// string is appended in parentheses.
		StringBuilder stringBuilder = new StringBuilder();
		this.priceCurrency = currency;
		this.priceAmount = amount;
		this.pricePeriod = period;

		if (TextUtils.isEmpty(period)) {
			stringBuilder.append(String.format("%s %s", currency, amount));
		} else {
			stringBuilder.append(String.format("%s %s / %s", currency, amount, period));
		}

		if (Environment.instance.isTestMode())  {
			stringBuilder.append(" (").append(getString(R.string.button_test_purchase)).append(")");
		}

		this.payButton.setText(stringBuilder.toString());
	}

	@Override
	public final void showPurchaseDone() {
		// Reveals the premium instructions and replaces the price label with the done text.
		this.premiumInstructions.setVisibility(View.VISIBLE);
		payButton.setText(getString(R.string.purchase_done));
	}

	@Override
	public final void showProgress() {
		this.progressDialog.show();
	}

	@Override
	public final void hideProgress() {
		this.progressDialog.dismiss();
	}

	@Override
	public final void onPurchaseSuccess() {
		FragmentManager fm = this.getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		// Replaces this fragment with PurchaseDoneFragment in the purchaseInfoFragment container,
		// which removes this screen's views and runs onDestroyView.
		ft.replace(R.id.purchaseInfoFragment, new PurchaseDoneFragment());
		ft.commit();

		Analytics.getInstance().trackPurchaseCompleted(this.platformId);
	}

	@Override
	public final void onPurchaseError() {
		ChannelNotice.show(this.getActivity(), R.string.in_app_purchase_generic_error_message, true);

		Analytics.getInstance().trackEvent(this.platformId, AnalyticsEvents.mixpanel_track_channel_product_purchase_error);
	}

	@Override
	public final void onCydarioError() {
		// Shows a different message from onPurchaseError, using the cydario-specific error string.
		ChannelNotice.show(this.getActivity(), R.string.in_app_purchase_cydario_error_message, true);
		Analytics.getInstance().trackPurchaseCompleted(this.platformId);
	}

	private void showNoProductsMessage() {
		ChannelNotice.show(getActivity(), R.string.in_app_purchase_no_products, true);
	}
}
