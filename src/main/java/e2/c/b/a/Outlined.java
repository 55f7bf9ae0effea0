package e2.c.b.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydario.base.errors.UserConsentError;
import com.cydario.data.database.entities.CydarioEntity;

import analytics.events.EventBuilder;
import app.consent.dialog.UserConsentDialog;
import app.identifiers.Identifiers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DismissDialogListener;

/**
 * Code that the build tool pulled out of several callers into one place (outlining): string
 * building, the title-less alert dialog, the share intent and the consent dialog's arguments.
 */
public final class Outlined {

    private Outlined() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /**
     * The alert's button dismisses the dialog (finishing the activity if asked), then it shows.
     */
    public static void setDismissListenerAndShow(int kind, Dialog dialog, Activity activity, boolean finishActivity, Button button) {
        button.setOnClickListener(new DismissDialogListener(kind, dialog, activity, finishActivity));
        dialog.show();
    }

    /**
     * Puts the value as an int under the key read from resources.
     */
    public static void putIntUnderResourceKey(Resources resources, int keyId, String keyExpression, EventBuilder event, int value) {
        String key = resources.getString(keyId);
        Intrinsics.checkNotNullExpressionValue(key, keyExpression);
        event.putInt(key, value);
    }

    /**
     * Adds the positive button, then creates and shows the dialog.
     */
    public static void setPositiveButtonAndShow(AlertDialog.Builder builder, String text, DialogInterface.OnClickListener listener,
            String dialogExpression) {
        builder.setPositiveButton(text, listener);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, dialogExpression);
        dialog.show();
    }

    /**
     * A dialog with the window feature (1: no title), the content layout and cancelable as given.
     */
    public static Dialog newDialog(Activity activity, int feature, int layoutId, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * An intent with the action and type, and the flags added.
     */
    public static Intent newIntent(String action, String type, int flags) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setType(type);
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Puts the error and the cancelable flag into the arguments and gives a new consent dialog.
     */
    public static UserConsentDialog newUserConsentDialog(Bundle arguments, String errorKey, UserConsentError error, String cancelableKey,
            boolean cancelable) {
        arguments.putParcelable(errorKey, error);
        arguments.putBoolean(cancelableKey, cancelable);
        return new UserConsentDialog();
    }

    public static Identifiers getIdentifiers(Object value, String valueExpression, CydarioEntity entity, String identifiersExpression) {
        Intrinsics.checkNotNullExpressionValue(value, valueExpression);
        Identifiers identifiers = entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, identifiersExpression);
        return identifiers;
    }

    /**
     * Sets the message text and gives the dialog's view with the id.
     */
    public static View setMessageAndFindView(TextView messageView, String messageExpression, String message, Dialog dialog, int id) {
        Intrinsics.checkNotNullExpressionValue(messageView, messageExpression);
        messageView.setText(message);
        return dialog.findViewById(id);
    }

    /**
     * activity.getString(messageId), with the null checks of the inlined code.
     */
    public static String getString(Object value, String valueExpression, Activity activity, String activityName, int messageId,
            String messageExpression, Object activityAgain, String activityAgainName, String messageName) {
        Intrinsics.checkNotNullExpressionValue(value, valueExpression);
        Intrinsics.checkNotNullParameter(activity, activityName);
        String message = activity.getString(messageId);
        Intrinsics.checkNotNullExpressionValue(message, messageExpression);
        Intrinsics.checkNotNullParameter(activityAgain, activityAgainName);
        Intrinsics.checkNotNullParameter(message, messageName);
        return message;
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
