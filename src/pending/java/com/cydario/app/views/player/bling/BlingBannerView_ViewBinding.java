/*
 * Fills BlingBannerView's webView field from the source view by id, throwing if that view is
 * missing, and clears the field again on unbind.
 */
package com.cydario.app.views.player.bling;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class BlingBannerView_ViewBinding<T extends BlingBannerView> implements Unbinder {
    protected T target;

    public BlingBannerView_ViewBinding(T target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call fails here with
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.webView = null;

        this.target = null;
    }
}
