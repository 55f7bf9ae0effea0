/*
 * Shows one perk of a product as a single text line: the constructor inflates the perk layout into
 * this view, binds the title field, then maps the perk key to a string resource. An unknown key
 * leaves the title empty, which hasText reports so a caller can tell.
 */
package com.cydario.app.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.R;

@SuppressLint("ViewConstructor")
public class ProductPerkView extends RelativeLayout {

    @BindView(R.id.title)
    public TextView title;

    public ProductPerkView(Context context, String perkTitle) {
        super(context);

        LayoutInflater.from(context).inflate(com.cydario.nativeapp.R.layout.product_perk, this);
        // Must run after inflate, because binding looks up the title among the inflated children,
        // and setStrings below dereferences title.
        ButterKnife.bind(this);

        setStrings(perkTitle);

    }

    /**
     * perkTitle must not be null, as a String switch on null throws NullPointerException. Keys
     * match case-sensitively: "adFree" gives perk_adfree, while "AdFree" falls to the default.
     */
    private void setStrings(String perkTitle) {
        int resourceInt;

        switch (perkTitle) {
            case "adFree":
                resourceInt = com.cydario.nativeapp.R.string.perk_adfree;
                break;
            case "backCatalog":
                resourceInt = com.cydario.nativeapp.R.string.perk_backcatalog;
                break;
            case "earlyReleases":
                resourceInt = com.cydario.nativeapp.R.string.perk_earlyreleases;
                break;
            case "exclusiveAccess":
                resourceInt = com.cydario.nativeapp.R.string.perk_exclusiveaccess;
                break;
            case "premiumContent":
                resourceInt = com.cydario.nativeapp.R.string.perk_premiumcontent;
                break;
            default:
                resourceInt = 0;
                break;
        }

        // Zero marks no match; setText(0) would look up a resource id that does not exist and
        // throw, so the empty string is set instead.
        if (resourceInt != 0)
            title.setText(resourceInt);
        else
            title.setText("");
    }

    /**
     * False for an unknown perk key, whose title stays empty.
     */
    public boolean hasText() {
        return title.getText().length() > 0;
    }
}
