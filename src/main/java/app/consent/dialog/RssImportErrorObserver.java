/*
 * Shows an error alert whenever the observed value changes, using that integer as the string
 * resource for the message. Tapping OK dismisses the owning import dialog fragment through
 * RssImportRetryListener.
 */
package app.consent.dialog;

import android.content.Context;

import com.cydario.nativeapp.R;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.ui.databinding.AbstractFollowChannelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RssImportErrorObserver<T> implements Observer {
    public final RssImportDialogFragment fragment;

    public RssImportErrorObserver(RssImportDialogFragment rssImportDialogFragment, AbstractFollowChannelBinding abstractFollowChannelBinding) {
        this.fragment = rssImportDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Integer num = (Integer) o;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num.intValue();
        RssImportDialogFragment rssImportDialogFragment = this.fragment;
        // getContext() is null while the fragment is not attached, so in that case the change is
        // dropped and no alert appears.
        Context context = rssImportDialogFragment.getContext();
        if (context != null) {
            new AlertDialog.Builder(context).setTitle(R.string.import_rss_error_title).setMessage(intValue).setPositiveButton(R.string.alert_ok, new RssImportRetryListener(rssImportDialogFragment, intValue)).create().show();
        }
    }
}
