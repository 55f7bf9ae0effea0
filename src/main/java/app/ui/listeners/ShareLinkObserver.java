/*
 * Turns an emitted share link into a system share sheet: a non-empty link is sent as text with a
 * subject built from the entity's name, while an empty or null link shows a short error toast.
 * Nothing happens when the fragment has no context.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cydario.app.fragments.CydarioViewFragment;
import com.cydario.nativeapp.R;
import androidx.lifecycle.Observer;

public final class ShareLinkObserver implements Observer {
    public final CydarioViewFragment fragment;

    public ShareLinkObserver(CydarioViewFragment cydarioViewFragment) {
        this.fragment = cydarioViewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        Context context = this.fragment.getContext();
        if (context != null) {
            // TextUtils.isEmpty treats both null and an empty string as empty.
            if (!TextUtils.isEmpty(str)) {
                Intent sendIntent = e2.c.b.a.Outlined.newIntent("android.intent.action.SEND", "text/plain", 524288);
                String subject = String.format(context.getString(R.string.listen_on_cydario_app_format), this.fragment.cydarioEntity.getName());
                sendIntent.putExtra("android.intent.extra.SUBJECT", subject);
                sendIntent.putExtra("android.intent.extra.TEXT", str);
                // createChooser shows the app picker titled with the same subject.
                context.startActivity(Intent.createChooser(sendIntent, subject));
                return;
            }
            Toast.makeText(this.fragment.getContext(), this.fragment.getContext().getString(R.string.share_error_message), Toast.LENGTH_SHORT).show();
        }
    }
}
