/*
 * Builds the app's confirmation, choice and alert dialogs for downloads, episode filtering and
 * sorting. Each method reads its texts from resources, hands the objects a button acts on
 * (download control, activity, entity, filter, dialog) to listener objects, and shows the dialog
 * itself, except the sort dialog, which is returned unshown. The filter and sort dialogs work on
 * the filter object returned by getEpisodeFilterCopy, which reaches the view model only through
 * the positive button's listener.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydario.app.model.filter.EpisodeFilter;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;

import app.deeplink.EpisodeFilterViewModel;
import app.episodes.filter.OnEpisodeFilterListener;
import app.download3.DownloadControl;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

import unnamed.DismissDialogListener;
import unnamed.DialogDismissListener;
import unnamed.DialogClickHandler;
import unnamed.DialogActionListener;

public abstract class DialogUtils {
    public static final DialogHelper companion = new DialogHelper();

    /**
     * Count 0 shows a fixed message with an OK button whose null listener only dismisses, so
     * onClickListener is not called. Otherwise the count and a singular or plural label, e.g. "3
     * episodes" or "1 episode", are lower-cased in the default locale and placed into the
     * remove-message format, and Delete runs onClickListener. Any count below 2, negatives
     * included, takes the singular label.
     */
    public static final void showRemoveDownloadsDialog(Activity activity, int count, DialogInterface.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Resources resources = activity.getResources();
        String message;
        if (count == 0) {
            message = resources.getString(R.string.dialog_remove_downloaded_zero_episode_message);
            Intrinsics.checkNotNullExpressionValue(message, "res.getString(R.string.d\u2026ded_zero_episode_message)");
        } else {
            String episodeLabel;
            if (count < 2) {
                episodeLabel = resources.getString(R.string.episode);
                Intrinsics.checkNotNullExpressionValue(episodeLabel, "res.getString(R.string.episode)");
            } else {
                episodeLabel = resources.getString(R.string.episodes);
                Intrinsics.checkNotNullExpressionValue(episodeLabel, "res.getString(R.string.episodes)");
            }
            message = String.format(Locale.getDefault(), "%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(count), episodeLabel}, 2)).toLowerCase();
            Intrinsics.checkNotNullExpressionValue(message, "(this as java.lang.String).toLowerCase()");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The zero case already holds its final text and skips this format step.
        if (count != 0) {
            String removeMessageFormat = resources.getString(R.string.dialog_remove_downloaded_episode_message);
            Intrinsics.checkNotNullExpressionValue(removeMessageFormat, "res.getString(R.string.d\u2026wnloaded_episode_message)");
            message = String.format(removeMessageFormat, Arrays.copyOf(new Object[]{message}, 1));
        }
        AlertDialog.Builder positiveButton = builder.setMessage(message).setPositiveButton(resources.getString(count == 0 ? R.string.alert_ok : R.string.delete), count == 0 ? null : onClickListener);
        String cancel = resources.getString(R.string.cancel);
        positiveButton.setNegativeButton(cancel, DialogDismissListener.REMOVE_DOWNLOADS_CANCEL).show();
    }

    /**
     * Confirms removal of one entity, naming it through the same remove-message format as the bulk
     * dialog; Delete hands the download control, activity and entity to a DialogClickHandler.
     */
    public static final void showRemoveEpisodeDialog(Activity activity, CydarioEntity cydarioEntity, DownloadControl downloadControl) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(cydarioEntity, "entity");
        Intrinsics.checkNotNullParameter(downloadControl, "downloadManager");
        Resources resources = activity.getResources();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String string = resources.getString(R.string.dialog_remove_downloaded_episode_message);
        Intrinsics.checkNotNullExpressionValue(string, "res.getString(R.string.d\u2026wnloaded_episode_message)");
        AlertDialog.Builder message = builder.setMessage(String.format(string, Arrays.copyOf(new Object[]{cydarioEntity.getName()}, 1)));
        String delete = resources.getString(R.string.delete);
        AlertDialog.Builder positiveButton = message.setPositiveButton(delete, new DialogClickHandler(1, downloadControl, activity, cydarioEntity));
        String cancel = resources.getString(R.string.cancel);
        positiveButton.setNegativeButton(cancel, DialogDismissListener.REMOVE_EPISODE_CANCEL).show();
    }

    /**
     * The listener must be an EpisodeFilterViewModel or the cast throws, and context must be
     * non-null. Initial checks come from getFilterChecked, each checkbox toggle changes the filter
     * copy at once through FilterChoiceListener, and OK passes that edited copy with the view
     * model to a DialogActionListener.
     */
    public static final void showFilterDialog(Context context, OnEpisodeFilterListener onEpisodeFilterListener) {
        Intrinsics.checkNotNullParameter(onEpisodeFilterListener, "viewModel");
        EpisodeFilter episodeFilterCopy = ((EpisodeFilterViewModel) onEpisodeFilterListener).getEpisodeFilterCopy();
        Intrinsics.checkNotNull(context);
        AlertDialog.Builder title = new AlertDialog.Builder(context).setTitle(R.string.filter_episodes_title);
        Intrinsics.checkNotNullExpressionValue(episodeFilterCopy, "episodeFilter");
        AlertDialog.Builder multiChoiceItems = title.setMultiChoiceItems(R.array.episode_filter_array, episodeFilterCopy.getFilterChecked(), new FilterChoiceListener(episodeFilterCopy));
        multiChoiceItems.setPositiveButton(R.string.alert_ok, new DialogActionListener(1, onEpisodeFilterListener, episodeFilterCopy));
        multiChoiceItems.setNegativeButton(R.string.cancel, DialogDismissListener.FILTER_CANCEL);
        AlertDialog dialog = multiChoiceItems.create();
        dialog.show();
    }

    /**
     * The episode order of a show (newest or oldest first, in EpisodeFilter.Order order) on a
     * copy of its filter; the copy is passed on only through the positive button's listener.
     */
    public static final AlertDialog showSortDialog(Context context, OnEpisodeFilterListener onEpisodeFilterListener) {
        // The dialog is only created here; the caller must call show() on the returned dialog. As
        // in the filter dialog, the listener is cast to EpisodeFilterViewModel and row clicks go
        // to a listener holding the copy.
        EpisodeFilter episodeFilterCopy = ((EpisodeFilterViewModel) onEpisodeFilterListener).getEpisodeFilterCopy();
        String[] orders = {context.getString(R.string.sort_date_new_old), context.getString(R.string.sort_date_old_new)};
        return new AlertDialog.Builder(context).setTitle(R.string.sort_episodes_title)
                .setSingleChoiceItems(orders, episodeFilterCopy.getOrder().ordinal(), new unnamed.DialogClickListener(5, episodeFilterCopy))
                .setPositiveButton(R.string.alert_ok, new DialogActionListener(2, onEpisodeFilterListener, episodeFilterCopy))
                .setNegativeButton(R.string.cancel, DialogDismissListener.FILTER_CANCEL)
                .create();
    }

    /**
     * Resolves the string resource, then delegates to showAlertMessage.
     */
    public static final void showAlertDialog(Activity activity, int messageId, boolean finishActivity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String string = activity.getString(messageId);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(messageId)");
        showAlertMessage(activity, string, finishActivity);
    }

    /**
     * setCancelable(false) blocks back-press and outside-touch dismissal, leaving the positive
     * button's DismissDialogListener, given the dialog, activity and finishActivity flag, to close
     * it.
     */
    public static final void showAlertMessage(Activity activity, String messageStr, boolean finishActivity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(messageStr, "messageStr");
        Dialog dialog = new Dialog(activity);
        // 1 = Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_alert_without_title);
        dialog.setCancelable(false);
        // findViewById returns null for a missing id, so the layout must provide message and
        // positive_button, or the null check or the setOnClickListener call throws.
        TextView message = (TextView) dialog.findViewById(R.id.message);
        Intrinsics.checkNotNullExpressionValue(message, "message");
        message.setText(messageStr);
        Button button = (Button) dialog.findViewById(R.id.positive_button);
        button.setOnClickListener(new DismissDialogListener(0, dialog, activity, finishActivity));
        dialog.show();
    }

    /**
     * Offers restart or removal of a partly downloaded entity: restart goes to a
     * DialogClickHandler with control, activity and entity, removal to a DialogActionListener with
     * control and entity. Unlike the other methods, the entity is not null-checked here.
     */
    public static final void showIncompleteDownloadDialog(Activity activity, CydarioEntity cydarioEntity, DownloadControl downloadControl) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(downloadControl, "downloadManager");
        Resources resources = activity.getResources();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.dialog_incomplete_downloaded_episode_message);
        String restart = resources.getString(R.string.dialog_incomplete_downloaded_episode_restart_action);
        builder.setPositiveButton(restart, new DialogClickHandler(3, downloadControl, activity, cydarioEntity));
        String remove = resources.getString(R.string.dialog_incomplete_downloaded_episode_remove_action);
        builder.setNegativeButton(remove, new DialogActionListener(3, downloadControl, cydarioEntity));
        builder.show();
    }
}
