/*
 * Same steps as ImportErrorConsumer: hides import progress, sets the StatusException code as
 * dialog message, marks failure and shows the dialog.
 */
package app.deeplink

import app.dialogs.StatusException
import io.reactivex.functions.Consumer

internal class ImportFailureConsumer(private val owner: OpmlImportViewModel): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Only StatusException errors pass this cast.
        val statusCode = (error as StatusException).code
        owner.importState.hideProgress()
        owner.importState.dialogMessage = statusCode
        owner.importState.importSuccess = false
        owner.importState.showDialog.value = true
    }
}
