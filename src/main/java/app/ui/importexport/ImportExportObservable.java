/*
 * Holds the event streams and state for an import or export screen. Five SingleEventLiveData
 * objects carry one-shot signals: permission check, progress, dialog, send with a File, and save.
 * Two mutable fields keep the dialog message id and the import outcome. The constructor's defaults
 * bitmask picks which arguments are replaced by fresh defaults. finishImport, hideProgress and
 * showDialogMessage update the state and then fire the matching event. equals, hashCode and
 * toString cover all seven fields.
 */
package app.ui.importexport;

import app.deeplink.SingleEventLiveData;

import java.io.File;
import java.util.Objects;

public final class ImportExportObservable {

    public final SingleEventLiveData<Boolean>   checkPermission;
    public final SingleEventLiveData<Boolean>   showProgress;
    public final SingleEventLiveData<Boolean>   showDialog;
    public final SingleEventLiveData<File>      startSendActivity;
    public final SingleEventLiveData<Boolean>   startSaveActivity;
    public       int                            dialogMessage;
    public       boolean                        importSuccess;


    public ImportExportObservable(SingleEventLiveData<Boolean> checkPermission, SingleEventLiveData<Boolean> showProgress, SingleEventLiveData<Boolean> showDialog, SingleEventLiveData<File> startSendActivity, SingleEventLiveData<Boolean> startSaveActivity, int dialogMessage, boolean importSuccess, int defaults) {
        super();
        // Each bit in defaults selects the default value for the matching argument
        this.checkPermission = (defaults & 1) != 0 ? new SingleEventLiveData<>() : checkPermission;
        // For example, defaults 0x60 keeps all five passed live data objects but sets
        // dialogMessage to 0 and importSuccess to false. Defaults 0x7F ignores every argument and
        // creates five new SingleEventLiveData objects.
        this.showProgress = (defaults & 2) != 0 ? new SingleEventLiveData<>() : showProgress;
        this.showDialog = (defaults & 4) != 0 ? new SingleEventLiveData<>() : showDialog;
        this.startSendActivity = (defaults & 8) != 0 ? new SingleEventLiveData<>() : startSendActivity;
        this.startSaveActivity = (defaults & 0x10) != 0 ? new SingleEventLiveData<>() : startSaveActivity;
        this.dialogMessage = (defaults & 0x20) != 0 ? 0 : dialogMessage;
        this.importSuccess = (defaults & 0x40) != 0 ? false : importSuccess;
    }

    /**
     * Stores the message and outcome before firing showDialog, so an observer that reads
     * dialogMessage and importSuccess when the event arrives sees the new values.
     */
    public final void finishImport(int message, boolean success) {
        this.dialogMessage = message;
        this.importSuccess = success;
        this.showDialog.setValue(Boolean.TRUE);
    }

    public final void hideProgress() {
        this.showProgress.setValue(Boolean.FALSE);
    }

    /**
     * Records the message and sets showProgress to TRUE, leaving showDialog untouched.
     */
    public final void showDialogMessage(int message) {
        this.dialogMessage = message;
        this.showProgress.setValue(Boolean.TRUE);
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise all seven fields must match, the live data
        // objects by their equals.
        if (this != o) {
            if (o instanceof ImportExportObservable) {
                ImportExportObservable other = (ImportExportObservable) o;
                if (Objects.equals(checkPermission, other.checkPermission) && Objects.equals(showProgress, other.showProgress)
                        && Objects.equals(showDialog, other.showDialog) && Objects.equals(startSendActivity, other.startSendActivity)
                        && Objects.equals(startSaveActivity, other.startSaveActivity) && dialogMessage == other.dialogMessage
                        && importSuccess == other.importSuccess) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in equals order with multiplier 31, counting null as 0 and
        // importSuccess as 1 or 0. With all five live data null, dialogMessage 0 and importSuccess
        // true, the result is 1. The hash changes after finishImport or showDialogMessage.
        int result = (checkPermission != null ? checkPermission.hashCode() : 0) * 31;
        result = (result + (showProgress != null ? showProgress.hashCode() : 0)) * 31;
        result = (result + (showDialog != null ? showDialog.hashCode() : 0)) * 31;
        result = (result + (startSendActivity != null ? startSendActivity.hashCode() : 0)) * 31;
        result = ((result + (startSaveActivity != null ? startSaveActivity.hashCode() : 0)) * 31 + dialogMessage) * 31;
        return result + (importSuccess ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ImportExportObservable(checkPermission=" + checkPermission + ", showProgress=" + showProgress
                + ", showDialog=" + showDialog + ", startSendActivity=" + startSendActivity + ", startSaveActivity="
                + startSaveActivity + ", dialogMessage=" + dialogMessage + ", importSuccess=" + importSuccess + ")";
    }
}
