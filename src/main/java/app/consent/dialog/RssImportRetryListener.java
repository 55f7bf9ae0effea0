/*
 * Click handler for the import error alert: it dismisses the import dialog fragment held in the
 * field, whatever button index is passed.
 */
package app.consent.dialog;

import android.content.DialogInterface;

public final class RssImportRetryListener implements DialogInterface.OnClickListener {
    public final RssImportDialogFragment fragment;

    public RssImportRetryListener(RssImportDialogFragment rssImportDialogFragment, int i) {
        this.fragment = rssImportDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.dismiss();
    }
}
