/*
 * Wires PurchaseInfoFragment's annotated fields and click handlers to views found in the inflated
 * layout, and clears them again on unbind. Every listed id must exist in the source view or the
 * lookup fails. The three clickable views are kept so their listeners can be removed later.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.CydarioTextView;
import com.cydario.app.widgets.ChannelCoverImage;
import com.cydario.app.widgets.PurchasePriceButton;
import com.cydario.nativeapp.R;

public class PurchaseInfoFragment_ViewBinding<T extends PurchaseInfoFragment> implements Unbinder {
	protected T target;

	/**
	 * Held only so that unbind can detach the listeners set here.
	 */
	private View payButtonView;
	private View crossButtonView;
	private View mainContainerView;

	public PurchaseInfoFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.passHeadline = Utils.findRequiredViewAsType(source, R.id.passHeadline, "field 'passHeadline'", CydarioTextView.class);
		// The pay button is looked up once and used both for the field and for its click listener.
		view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'purchaseButton'");
		target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", PurchasePriceButton.class);
		payButtonView = view;
		// The debouncing listener suppresses rapid repeat taps, so a quick double tap does not
		// call purchaseButton twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View aView) {
				target.purchaseButton(aView);
			}
		});
		target.channelCoverImage = Utils.findRequiredViewAsType(source, R.id.channelImage, "field 'channelCoverImage'", ChannelCoverImage.class);
		target.productPerksContainer = Utils.findRequiredViewAsType(source, R.id.productPerksContainer, "field 'productPerksContainer'", LinearLayout.class);
		target.premiumInstructions = Utils.findRequiredViewAsType(source, R.id.premiumInstructions, "field 'premiumInstructions'", CydarioTextView.class);

		// crossButton and mainContainer have no fields; they are bound only for their click
		// methods.
		view = Utils.findRequiredView(source, R.id.crossButton, "method 'closeFragment'");
		crossButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View aView) {
				target.closeFragment(aView);
			}
		});

		view = Utils.findRequiredView(source, R.id.mainContainer, "method 'mainContainer'");
		mainContainerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View aView) {
				target.mainContainer(aView);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the target is cleared at the end of the first.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.passHeadline = null;
		target.payButton = null;
		target.channelCoverImage = null;
		target.productPerksContainer = null;
		target.premiumInstructions = null;

		// Removing the listeners stops these views from holding the fragment through the anonymous
		// classes.
		payButtonView.setOnClickListener(null);
		payButtonView = null;
		crossButtonView.setOnClickListener(null);
		crossButtonView = null;
		mainContainerView.setOnClickListener(null);
		mainContainerView = null;

		this.target = null;
	}
}
