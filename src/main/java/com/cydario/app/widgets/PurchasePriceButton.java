/*
 * Compound button that holds a price label and a progress bar from one inflated layout. The label
 * starts hidden; either setText overload reveals it and removes the progress bar from layout, so a
 * caller can show progress until the price is known and then set the text.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydario.nativeapp.R;

public class PurchasePriceButton extends RelativeLayout {

    private TextView priceText;
    private ProgressBar progressBar;

    public PurchasePriceButton(Context context) {
        super(context);
        initViews(context);
    }

    public PurchasePriceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PurchasePriceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called by all three constructors; the setters below dereference both fields, so they need
     * this to have run first.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.button_purchase_price, this);

        priceText = (TextView) findViewById(R.id.purchaseButtonWithPrice);
        // INVISIBLE rather than GONE keeps the label's space in the layout while it is hidden.
        priceText.setVisibility(View.INVISIBLE);

        progressBar = (ProgressBar) findViewById(R.id.stalledButton);

    }

    public void setText(int resource) {
        priceText.setVisibility(View.VISIBLE);
        priceText.setText(resource);
        setProgressBarVisibility(View.GONE);
    }

    public void setText(String text) {
        priceText.setVisibility(View.VISIBLE);
        priceText.setText(text);
        setProgressBarVisibility(View.GONE);

    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }
}
