/*
 * Shows an alert dialog for each error model posted on the channel screen. Every dialog has the
 * same title and an OK button; only the message depends on the error. An UnknownHostException gets
 * the offline message, any other throwable gets the generic share-error message, and a model with
 * no throwable gets a separate hidden-show message. Each branch builds the dialog from the
 * fragment's activity, then hands the builder, the OK text and a shared dismiss listener to a
 * helper that sets the positive button and shows the dialog.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.cydario.app.fragments.ChannelFragment;
import com.cydario.nativeapp.R;

import java.net.UnknownHostException;
import java.util.Objects;

import androidx.appcompat.app.AlertDialog;
import app.home.content.ContentFragment;
import app.deeplink.ShareError;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DialogDismissListener;

public final class ChannelErrorObserver<T> implements Observer {

    public final ChannelFragment fragment;

    public ChannelErrorObserver(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // A null model fails requireNonNull with a NullPointerException before any dialog is
        // built.
        ShareError model = (ShareError) o;
        Objects.requireNonNull(model);
        Throwable throwable = model.throwable;

        ContentFragment this_ = fragment;
        Objects.requireNonNull(this_);

        if (throwable != null) {
            // UnknownHostException is thrown when a host name cannot be resolved, so this branch
            // treats it as having no network. Every other throwable falls through to the
            // share-error branch.
            if (throwable instanceof UnknownHostException) {
                Context context = this_.activity;
                Intrinsics.checkNotNullExpressionValue(context, "activity");
                Intrinsics.checkNotNullParameter(context, "context");
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.share_hidden_show_error_title);
                builder.setMessage(R.string.offline_error_message);
                String okMessage = context.getString(R.string.alert_ok);
                Intrinsics.checkNotNullExpressionValue(okMessage, "context.getString(R.string.alert_ok)");
                e2.c.b.a.Outlined.setPositiveButtonAndShow(builder, okMessage, DialogDismissListener.variant12, "builder.create()");
            }
            else
            {
                Context context2 = this_.activity;
                Intrinsics.checkNotNullExpressionValue(context2, "activity");
                Intrinsics.checkNotNullParameter(context2, "context");
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context2);
                builder2.setTitle(R.string.share_hidden_show_error_title);
                builder2.setMessage(R.string.share_error_message);
                String text2 = context2.getString(R.string.alert_ok);
                Intrinsics.checkNotNullExpressionValue(text2, "context.getString(R.string.alert_ok)");
                e2.c.b.a.Outlined.setPositiveButtonAndShow(builder2, text2, DialogDismissListener.variant12, "builder.create()");
            }

        }
        else
        {
            // A model whose throwable is null still shows a dialog, using the hidden-show error
            // message instead of an offline or share message.
            Context context3 = this_.activity;
            Intrinsics.checkNotNullExpressionValue(context3, "activity");
            Intrinsics.checkNotNullParameter(context3, "context");
            AlertDialog.Builder builder3 = new AlertDialog.Builder(context3);
            builder3.setTitle(R.string.share_hidden_show_error_title);
            builder3.setMessage(R.string.share_hidden_show_error_message);
            String text3 = context3.getString(R.string.alert_ok);
            Intrinsics.checkNotNullExpressionValue(text3, "context.getString(R.string.alert_ok)");
            e2.c.b.a.Outlined.setPositiveButtonAndShow(builder3, text3, DialogDismissListener.variant12, "builder.create()");
        }
    }
}
