package com.cydario.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.cydario.app.CydarioActivity;
import com.cydario.app.ImportExportActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.nativeapp.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testing.BackendTest;
import testing.PlayerHost;

/**
 * Import and export OPML: from the settings' import/export row, an OPML file the user picks
 * makes the stand-in follow the shows it names; the followed shows are written to a document the
 * user picks, or to a file handed to a send intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OpmlJobTest extends BackendTest {

    static final String OPML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<opml version=\"1.0\"><head><title>Mine</title></head><body>"
            + "<outline text=\"Garden Shed Radio\" type=\"rss\" xmlUrl=\"https://cdn.podcasts.example/feeds/garden-shed.rss\"/>"
            + "<outline text=\"Morning Brief\" type=\"rss\" xmlUrl=\"https://cdn.podcasts.example/feeds/morning-brief.rss\"/>"
            + "</body></opml>\n";

    /** Me tab, settings, then the import/export row. */
    static ImportExportActivity openImportExport() throws InterruptedException {
        CydarioActivity activity = MeTab.open();
        SettingsFragment settings = MeTab.tapTo(activity, MeTab.profileMenu(activity).settingsItem, SettingsFragment.class);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the launcher started before
        }
        settings.getView().findViewById(R.id.importExport).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImportExportActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ImportExportActivity.class, opened).setup().get();
    }

    @Test
    public void anOpmlFileIsImportedAndTheFollowedShowsExported() throws Exception {
        ImportExportActivity screen = openImportExport();
        assertTrue(LibraryJobTest.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.import_file_title)));

        // Import: the picker, then the picked file
        screen.findViewById(R.id.importMessage).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(screen.getCacheDir(), "mine.opml");
        Files.write(file.toPath(), OPML.getBytes(StandardCharsets.UTF_8));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(PlayerHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && screen.getString(R.string.opml_import_success_message).equals(MeTab.alertMessage())));
        assertTrue(LibraryJobTest.followedAtBackend((CydarioApplication) screen.getApplication()).containsAll(java.util.Arrays.asList("show-garden-shed", "show-morning-brief")));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(PlayerHost.runUntil(() -> screen.userManager.isFollowingChannel("show-morning-brief")));

        // Export to a document the user picks: the followed shows as OPML outlines
        screen.findViewById(R.id.saveFile).performClick();
        assertTrue(PlayerHost.runUntil(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivityForResult() == null ? null : shadowOf(screen).peekNextStartedActivityForResult().intent;
            return next != null && Intent.ACTION_CREATE_DOCUMENT.equals(next.getAction());
        }));
        Intent create = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("text/x-opml", create.getType());
        // the document the picker created (its provider is Robolectric's content resolver)
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/17");
        java.io.ByteArrayOutputStream documentBytes = new java.io.ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(document, documentBytes);
        shadowOf(screen).receiveResult(create, Activity.RESULT_OK, new Intent().setData(document));
        String written = documentBytes.toString(StandardCharsets.UTF_8.name());
        assertTrue(written, written.startsWith("<?xml") && written.contains("<outline text=\"Garden Shed Radio\"")
                && written.contains("<outline text=\"Morning Brief\""));

        // Export by e-mail: with the storage permission, a file shared through the app's provider
        shadowOf(screen.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        screen.findViewById(R.id.sendEmail).performClick();
        PlayerHost.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && Intent.ACTION_CHOOSER.equals(shadowOf(screen).peekNextStartedActivityForResult().intent.getAction()));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(String.valueOf(chooser) + " " + chooser.getExtras(), Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/x-opml", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.cydario.nativeapp.provider/external_files/Download/podcasts_send_opml.xml", shared.toString());
        File sent = new File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "podcasts_send_opml.xml");
        assertTrue(new String(Files.readAllBytes(sent.toPath()), StandardCharsets.UTF_8).contains("<outline text=\"Morning Brief\""));

        // Sent again: the file is written anew and holds one document
        screen.findViewById(R.id.sendEmail).performClick();
        assertTrue(PlayerHost.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && Intent.ACTION_CHOOSER.equals(shadowOf(screen).getNextStartedActivityForResult().intent.getAction())));
        String again = new String(Files.readAllBytes(sent.toPath()), StandardCharsets.UTF_8);
        assertEquals(again, again.indexOf("<?xml"), again.lastIndexOf("<?xml"));
    }

    @Test
    public void emptyOrForeignFilesFailASharedFileIsImportedAndNothingFollowedIsNotExported() throws Exception {
        ImportExportActivity screen = openImportExport();
        File empty = new File(screen.getCacheDir(), "empty.opml");
        Files.write(empty.toPath(), new byte[0]);
        File foreign = new File(screen.getCacheDir(), "notes.txt");
        Files.write(foreign.toPath(), "just some notes".getBytes(StandardCharsets.UTF_8));
        String[][] cases = {{empty.getPath(), screen.getString(R.string.empty_opml_message)},
                {foreign.getPath(), screen.getString(R.string.fail_to_import_opml_message)}};
        for (String[] c : cases) {
            screen.findViewById(R.id.importMessage).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(c[0]))));
            assertTrue(c[0], PlayerHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && c[1].equals(MeTab.alertMessage())));
            ShadowDialog.getLatestDialog().dismiss();
        }

        // Nothing followed: nothing to export
        screen.findViewById(R.id.saveFile).performClick();
        assertTrue(PlayerHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && screen.getString(R.string.no_podcasts_to_export_opml_message).equals(MeTab.alertMessage())));
        ShadowDialog.getLatestDialog().dismiss();

        // A file shared with the app opens the screen and is imported
        File shared = new File(screen.getCacheDir(), "shared.opml");
        Files.write(shared.toPath(), OPML.replace("morning-brief", "lab-notes").replace("Morning Brief", "Lab Notes").getBytes(StandardCharsets.UTF_8));
        Intent share = new Intent(Intent.ACTION_SEND).setClass(screen, ImportExportActivity.class).setType("text/x-opml")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        org.robolectric.android.controller.ActivityController<ImportExportActivity> sharedScreen = Robolectric.buildActivity(ImportExportActivity.class, share).setup();
        ImportExportActivity opened = sharedScreen.get();
        assertTrue(PlayerHost.runUntil(() -> LibraryJobTest.followedAtBackend((CydarioApplication) opened.getApplication()).contains("show-lab-notes")));
        assertTrue(PlayerHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && opened.getString(R.string.opml_import_success_message).equals(MeTab.alertMessage())));
        ShadowDialog.getLatestDialog().dismiss();

        // Back on the screen from another app, the shared file is not imported again
        sharedScreen.pause().resume();
        settle(() -> true);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
