/*
 * Observer that turns an emitted share text into a plain-text share chooser. The subject is a
 * localized template filled with the selected entity's name from the fragment's view model. An
 * empty or null text shows a toast instead. Both paths hide the keyboard at the end.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.deeplink.VelneNexViewModel;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ShareTextObserver<T> implements Observer {
    public final EpisodeContextFragment fragment;

    public ShareTextObserver(EpisodeContextFragment episodeContextFragment) {
        this.fragment = episodeContextFragment;
    }

    @Override
    public void onChanged(Object o) {
        String str;
        boolean z;
        String str2 = (String) o;
        EpisodeContextFragment episodeContextFragment = this.fragment;
        // Null and the empty string are treated the same and lead to the error toast.
        if (str2 == null || str2.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The new-document flag lets the target open as its own task entry instead of inside
            // this app's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            Context context3 = episodeContextFragment.getContext();
            if (context3 != null) {
                str = context3.getString(R.string.listen_on_cydario_app_format);
            } else {
                str = null;
            }
            if (str == null) {
                // Without a context the template falls back to "%s", so the subject becomes just
                // the entity name. For example, "Morning Show" gives "Morning Show".
                str = "%s";
            }
            Intrinsics.checkNotNullExpressionValue(str, "context?.getString(R.str…cydario_app_format) ?: \"%s\"");
            Object[] args = new Object[1];
            VelneNexViewModel velneNexViewModel = episodeContextFragment.episodeContextViewModel;
            // The view model must be set before any share text is emitted, otherwise this throws.
            if (velneNexViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("episodeContextViewModel");
                throw null;
            }
            Entity entity = (CydarioEntity) velneNexViewModel.selectedEntity.getValue();
            // If no entity is selected, the argument is null and String.format writes the word
            // "null" into the subject.
            args[0] = entity != null ? entity.getName() : null;
            String format = String.format(str, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            intent.putExtra("android.intent.extra.SUBJECT", format);
            // The body is the emitted text, and the subject is the formatted template.
            intent.putExtra("android.intent.extra.TEXT", str2);
            Context context4 = episodeContextFragment.getContext();
            if (context4 != null) {
                // The chooser is titled with the same subject string. Nothing starts if the
                // fragment has no context at this point.
                context4.startActivity(Intent.createChooser(intent, format));
            }
        } else {
            Context context = episodeContextFragment.getContext();
            Context context1 = episodeContextFragment.getContext();
            Toast.makeText(context, context1 != null ? context1.getString(R.string.share_error_message) : null, Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, after the share or the toast.
        episodeContextFragment.hideKeyboard();
    }
}
