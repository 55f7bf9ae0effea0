/*
 * Click listener for the consent dialog: type 0 opens the privacy page in a web view, and type 1
 * submits consent with both arguments false.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.consent.dialog.UserConsentDialog;
import app.dialogs.UrlOpener;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public LinkClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Context context = ((UserConsentDialog) this.target).getContext();
                // getContext can return null, for example when the dialog is not attached, and
                // then the click does nothing.
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    UrlOpener.openInWebView(context, "https://www.podcasts.example/privacy");
                    return;
                }
                return;
            case 1:
                ((UserConsentDialog) this.target).submitConsent(false, false);
                return;
            default:
                // Unknown types throw a NullPointerException.
                throw null;
        }
    }
}
