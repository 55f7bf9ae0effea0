/*
 * Screen for importing and exporting the followed channel list as OPML. Imports start from a file
 * picker opened by importMessage, or from a file shared into the screen and found in onResume;
 * either way the Uri goes to the view model's importOpml. Exports start in saveFile or sendEmail,
 * which run an Rx chain over the followed channels whose steps all work on the view model. The
 * view model's importState LiveData, observed from onCreate, drive permission requests, dialogs,
 * progress and the document-create or send screens. The public dialog, snackbar and progressDialog
 * fields hold what is on screen so that onPause and onDestroy can dismiss it.
 */
package com.cydario.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.service.ServiceLocator;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import app.cast.audio.DeviceInfo;
import app.settings.ExportCreateDocumentListener;
import app.settings.ExportOpmlListener;
import app.settings.ImportProgressListener;
import app.settings.ImportResultListener;
import app.settings.ImportStoragePermissionListener;
import app.home.content.BaseActivity;
import app.ui.databinding.SettingsBaseBinding;
import app.main.ui.features.importexport.ExportEmailConsumer;
import app.main.ui.features.importexport.ExportFileConsumer;
import app.main.ui.features.importexport.ExportFileErrorConsumer;
import app.main.ui.features.importexport.ExportFileFunction;
import io.reactivex.internal.functions.Functions;
import app.deeplink.OpmlImportViewModel;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppHelpers;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ImportExportActivity extends BaseActivity implements DialogInterface.OnClickListener
{
    /**
     * Request code for the picker opened by importMessage; onActivityResult matches on it.
     */
    private static final int IMPORT_FILE_REQUEST_CODE = 1337;
    /**
     * Request code whose result carries the document the channel list is written to; it is public,
     * unlike the import code.
     */
    public static final int EXPORT_FILE_REQUEST_CODE = 1338;

    public Dialog dialog;
    public Snackbar snackbar;
    public ProgressDialog progressDialog;
    /**
     * Created in onCreate; onResume, onActivityResult and the export handlers all read it, so none
     * of them may run before onCreate.
     */
    public OpmlImportViewModel viewModel;

    public void importMessage(View v)
    {
        EventTracker tracker = EventTracker.getInstance();
        EventBuilder builder = new EventBuilder(tracker.resources, tracker.preferences);
        builder.setEventNames(R.string.event_name_import, R.string.event_type_import_settings);
        tracker.eventSink.handleEvent(builder.build());

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");

        startActivityForResult(intent, IMPORT_FILE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Both branches need RESULT_OK, so a cancelled picker for either code falls through to
        // super; data is read only on success.
        if (requestCode == IMPORT_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri selectedFile = data.getData();
            viewModel.importOpml(this, selectedFile);
        } else if (requestCode == EXPORT_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri selectedFile = data.getData();
            OpmlImportViewModel model = viewModel;
            // Write the channel list as OPML into the document the user picked
            ArrayList<ChannelEntity> channels = model.channels;
            boolean exported;
            try {
                // openOutputStream throws FileNotFoundException when the document can't be opened,
                // and that is treated as a failed export.
                exported = AppHelpers.writeOpmlDocument(channels, getContentResolver().openOutputStream(selectedFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                exported = false;
            }
            // Only failure is reported here, through importState with the export-failure message;
            // a successful write shows nothing from this method.
            if (!exported) {
                model.importState.finishImport(R.string.fail_to_export_opml_message, false);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Positive restarts CydarioActivity with CLEAR_TOP, removing the activities above an
        // existing instance, and closes this screen. Negative only dismisses.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(this, CydarioActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SettingsBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_import_export);
        OpmlImportViewModel.OpmlImportViewModelFactory factory = new OpmlImportViewModel.OpmlImportViewModelFactory(this.getApplication());
        // The factory builds the view model from the Application; the provider scopes it to this
        // activity, so it outlives a configuration change.
        viewModel = new ViewModelProvider(this, factory).get(OpmlImportViewModel.class);
        // Each importState stream gets a listener that holds this activity, and the activity is
        // the lifecycle owner, so events arrive only while it is started and the observers are
        // removed on destroy.
        viewModel.importState.checkPermission.observe(this, new ImportStoragePermissionListener(this));
        viewModel.importState.showDialog.observe(this, new ImportResultListener(this));
        viewModel.importState.showProgress.observe(this, new ImportProgressListener(this));
        viewModel.importState.startSaveActivity.observe(this, new ExportCreateDocumentListener(this));
        viewModel.importState.startSendActivity.observe(this, new ExportOpmlListener(this));

        setupToolbar(getString(R.string.import_export));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Dismisses the network-error snackbar kept by saveFile or sendEmail so it does not
        // outlive the screen.
        AppHelpers.dismissSnackbar(snackbar);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Each field is cleared after dismissal, so a later pause skips it and a new dialog must
        // be assigned before it is shown again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reacts only to request code 20, and it checks the permission state itself rather than
        // grantResults; when granted, the export goes to the app's own Downloads directory.
        if (requestCode == 20 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            viewModel.exportOpml(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, including a return from a picker. A message/rfc822 intent just
        // closes the screen. Otherwise a shared EXTRA_STREAM is imported once and then removed
        // from the intent. Nothing is imported when the screen was opened without a shared file.
        Intent intent = getIntent();
        String type = intent.getType();
        if ("message/rfc822".equals(type)) {
            finish();
        } else {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                intent.removeExtra(Intent.EXTRA_STREAM);
                viewModel.importOpml(this, uri);
            }
        }
    }

    public void saveFile(View v)
    {
        // Settings are cast to DeviceInfo to read the online state; when offline, the snackbar is
        // stored so that onDestroy can dismiss it.
        if (((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
            OpmlImportViewModel model = viewModel;
            model.importState.showDialogMessage(R.string.exporting_podcasts);
            // The chain loads the followed channels, maps them through ExportFileFunction, hands
            // each result to ExportFileConsumer, and sends errors to ExportFileErrorConsumer; the
            // subscription goes into the view model's disposables.
            model.disposables.add(model.followingChannels.getFollowingChannels()
                    .flatMap(new ExportFileFunction<>(model))
                    .doOnNext(new ExportFileConsumer<>(model))
                    .subscribe(Functions.emptyConsumer(), new ExportFileErrorConsumer<>(model)));
        } else
            snackbar = AppHelpers.showNetworkErrorSnackbar(this, v);
    }

    public void sendEmail(View v)
    {
        if (((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
            OpmlImportViewModel model = viewModel;
            model.importState.showDialogMessage(R.string.exporting_podcasts);
            // Same chain as saveFile except the doOnNext step, which uses ExportEmailConsumer to
            // send the export instead of saving it.
            model.disposables.add(model.followingChannels.getFollowingChannels()
                    .flatMap(new ExportFileFunction<>(model))
                    .doOnNext(new ExportEmailConsumer<>(model))
                    .subscribe(Functions.emptyConsumer(), new ExportFileErrorConsumer<>(model)));
        } else {
            snackbar = AppHelpers.showNetworkErrorSnackbar(this, v);
        }
    }

}
