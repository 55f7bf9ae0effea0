/*
 * Builds user-facing text and dialogs for downloads and feed import. getDownloadErrorMessage picks
 * a localized template from the download error's type and fills in the entity's name.
 * showImportRssDialog inflates a text field and prefills it from the clipboard when the clip looks
 * like a feed address. It then shows it in an alert dialog whose positive button gets the field.
 * The two methods share no state and can be called in any order.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipboardManager
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import analytics.events.EventTracker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.nativeapp.R
import com.cydario.playerapi.repositories.error.DownloadError
import com.cydario.playerapi.repositories.error.DownloadErrorType
import androidx.fragment.app.FragmentActivity
import unnamed.DialogClickHandler
import unnamed.DialogDismissListener

class DialogHelper {

    fun getDownloadErrorMessage(
        resources: Resources,
        entity: CydarioEntity,
        error: DownloadError?,
    ): String {
        val name = entity.name
        // A null error counts as a network error, so a failure with no details still yields a
        // message.
        val type = error?.type ?: DownloadErrorType.NETWORK_ERROR
        // Each template gets the name as its only format argument. For example, a DISC_ERROR for
        // an entity named "Show" formats the disk-error string with "Show". NETWORK_ERROR and any
        // type not listed fall to the else branch.
        return when (type) {
            DownloadErrorType.FILE_NOT_FOUND_ERROR -> {
                val template = resources.getString(R.string.download_error_file_not_found)
                String.format(template, name)
            }
            DownloadErrorType.DISC_ERROR -> {
                val template = resources.getString(R.string.download_error_disk_error)
                String.format(template, name)
            }
            DownloadErrorType.PERMISSION_ERROR -> {
                val template = resources.getString(R.string.download_error_permission_error)
                String.format(template, name)
            }
            else -> {
                val template = resources.getString(R.string.download_error_network_error)
                String.format(template, name)
            }
        }
    }

    /**
     * The layout is inflated without a parent because the dialog attaches it through setView,
     * which is why this lint check is suppressed.
     */
    @SuppressLint("InflateParams")
    fun showImportRssDialog(
        activity: FragmentActivity,
        fragment: Fragment?,
    ) {
        EventTracker.instance.trackImport("add_show")
        val textFieldView = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_text, null, false)
        val button2 = textFieldView.findViewById<EditText>(R.id.editText)
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to ClipboardManager
        // holds.
        val systemService = activity.getSystemService("clipboard") as ClipboardManager
        val clipData = systemService.getPrimaryClip()
        val sb = StringBuilder()
        // Only the first clip item is read; a missing or empty clip leaves the builder empty, so
        // the field starts blank.
        if (clipData != null && clipData.getItemCount() > 0) {
            val itemAt = clipData.getItemAt(0)
            // Items with no text, such as clips holding only a URI, are skipped.
            if (itemAt.getText() != null) {
                val clipText = itemAt.getText().toString()
                // Only prefill the field with text that looks like a feed address
                if (clipText.contains("http") || clipText.contains("rss.") || clipText.contains("feed.")) {
                    sb.append(clipText)
                }
            }
        }
        button2.setText(sb)
        // Focus plus the visible soft-input mode set below opens the keyboard on the field as soon
        // as the dialog appears.
        button2.requestFocus()
        val dialog: Dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.import_rss_title)
            .setView(textFieldView)
            .setPositiveButton(
                R.string.continue_button_title,
                DialogClickHandler(0, button2, activity, fragment),
            )
            .setNegativeButton(R.string.cancel, DialogDismissListener.variant2)
            .create()
        // The window is only available after create(), and the input mode must be set before
        // show() to take effect on first display.
        val window = dialog.getWindow()
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        dialog.show()
    }
}
