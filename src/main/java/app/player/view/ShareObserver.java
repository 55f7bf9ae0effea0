/*
 * Handles a share response. With a URL, it opens the system share chooser and sends that URL as
 * plain text; otherwise it shows the share error toast.
 */
package app.player.view;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cydario.data.database.entities.base.Entity;
import com.cydario.playerapi.repositories.models.share.ShareResponse;
import com.cydario.playerphone2.R;
import com.cydario.playerphone2.R$string;
import com.cydario.playerphone2.views.PlayerControlsView;

import androidx.lifecycle.Observer;

public final class ShareObserver<T> implements Observer {
    public final PlayerControlsView view;

    @Override
    public void onChanged(Object o) {
        ShareResponse share = (ShareResponse) o;
        PlayerControlsView view = this.view;
        // A null response and an empty URL both lead to the error toast.
        if (share != null && !TextUtils.isEmpty(share.getUrl())) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            String format = view.getContext().getString(R$string.listen_on_cydario_app_format);
            Entity entity = view.viewModel.playerApi.getCurrentEntity();
            // The subject fills the localized format with the current entity's name, or with null
            // when no entity is current. The same subject also titles the chooser.
            String subject = String.format(format, entity != null ? entity.getName() : null);
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", share.getUrl());
            view.getContext().startActivity(Intent.createChooser(intent, subject));
        } else {
            Toast.makeText(view.getContext(), view.getContext().getString(R$string.share_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    public ShareObserver(PlayerControlsView view) {
        this.view = view;
    }
}
