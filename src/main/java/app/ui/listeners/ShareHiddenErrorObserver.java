/*
 * Observer that shows an alert when sharing a hidden show fails. It builds a titled dialog with a
 * message and a single OK button, and only a false emission triggers it.
 */
package app.ui.listeners;

import android.content.Context;

import com.cydario.app.fragments.CydarioViewFragment;
import com.cydario.nativeapp.R;

import unnamed.DialogDismissListener;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ShareHiddenErrorObserver implements Observer {
    public final CydarioViewFragment fragment;

    public ShareHiddenErrorObserver(CydarioViewFragment cydarioViewFragment) {
        this.fragment = cydarioViewFragment;
    }

    @Override
    public final void onChanged(Object o) {
        CydarioViewFragment cydarioViewFragment = this.fragment;
        Boolean shared = (Boolean) o;
        // A true emission does nothing; only false leads to the dialog.
        if (!shared) {
            Context context2 = cydarioViewFragment.getContext();
            // The fragment must be attached, since a null context fails this check and throws
            // before the dialog is built.
            Intrinsics.checkNotNullParameter(context2, "context");
            AlertDialog.Builder builder = new AlertDialog.Builder(context2);
            builder.setTitle(R.string.share_hidden_show_error_title);
            builder.setMessage(R.string.share_hidden_show_error_message);
            String string = context2.getString(R.string.alert_ok);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.alert_ok)");
            // The OK button uses a shared listener instance rather than a new one per dialog.
            builder.setPositiveButton(string, DialogDismissListener.variant13);
            AlertDialog create = builder.create();
            Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
            // The dialog is shown directly and not stored, so nothing here can dismiss it later.
            create.show();
        }
    }
}
