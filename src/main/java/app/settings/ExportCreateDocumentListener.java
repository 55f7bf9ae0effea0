/*
 * Observer that, when it receives true, opens the system document picker to create an OPML file
 * with the suggested name "subscriptions_opml.xml". A false value is ignored.
 */
package app.settings;

import android.content.Intent;

import com.cydario.app.ImportExportActivity;
import androidx.lifecycle.Observer;

public final class ExportCreateDocumentListener implements Observer {
    public final ImportExportActivity activity;

    public ExportCreateDocumentListener(ImportExportActivity importExportActivity) {
        this.activity = importExportActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ImportExportActivity activity = this.activity;
        // Unboxing throws a NullPointerException if the observed value is null.
        Boolean requested = (Boolean) obj;
        if (requested) {
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            // The openable category limits the picker to locations whose documents can be opened
            // as a stream.
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("text/x-opml");
            intent.putExtra("android.intent.extra.TITLE", "subscriptions_opml.xml");
            // The created document comes back under EXPORT_FILE_REQUEST_CODE.
            activity.startActivityForResult(intent, ImportExportActivity.EXPORT_FILE_REQUEST_CODE);
        }
    }
}
