/*
 * Observer that shares an exported OPML file. It wraps the file in a content Uri and builds a send
 * intent carrying a subject, a body and the file stream. It then opens an app chooser titled with
 * the exporting message.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.cydario.app.ImportExportActivity;
import com.cydario.nativeapp.R;

import java.io.File;

public final class ExportOpmlListener implements Observer {
    public final ImportExportActivity activity;

    public ExportOpmlListener(ImportExportActivity importExportActivity) {
        this.activity = importExportActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ImportExportActivity activity = this.activity;
        File file = (File) obj;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/x-opml");
        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.export_opml_email_subject));
        intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.export_opml_email_message));
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app. The file must also lie in a path that provider exposes, or
        // getUriForFile throws an IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".provider", file);
        // Let the receiving app read the shared file
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The chooser is started for a result under request code 1339.
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.exporting_podcasts)), 1339);
    }
}
