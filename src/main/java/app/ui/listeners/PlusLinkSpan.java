/*
 * Clickable text span on the delete-account screen that opens a fixed web page when tapped.
 */
package app.ui.listeners;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import app.dialogs.UrlOpener;

import com.cydario.app.fragments.DeleteAccountFragment;

public class PlusLinkSpan extends ClickableSpan {
    public final DeleteAccountFragment fragment;

    @Override
    public void onClick(View view) {
        Activity activity = this.fragment.activity;
        // Opens the link only while the activity exists and is not finishing and the fragment is
        // still attached, because the fragment's context would otherwise be unavailable.
        if (activity != null && !activity.isFinishing() && this.fragment.isAdded()) {
            UrlOpener.openUrl(this.fragment.getContext(), "http://plus.podhost.example", true);
        }
    }

    public PlusLinkSpan(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }
}
