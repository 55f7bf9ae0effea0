/*
 * Screen for download settings: it shows where episodes are stored and lets the user pick another
 * storage location. It also toggles auto-delete of played episodes, auto-download and Wi-Fi-only
 * download, shows the retention period, and removes played or all downloads. Switches start from
 * the shared PlayerSettings singleton, and changes are written both to its fields and to its
 * SharedPrefsStore, so memory and preferences stay in step. Actions that need storage write access
 * are dispatched by request code in onRequestPermissionsResult. The outcome of a folder move
 * arrives as a local broadcast, which is received only between onResume and onPause, and on
 * failure StorageState is read again.
 */
package com.cydario.app;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydario.app.download.DownloadCleanupService;
import com.cydario.app.views.settings.SettingsTitleForward;
import com.cydario.app.views.settings.SettingsTitleMessage;
import com.cydario.app.views.settings.SettingsTitleMessageSwitch;
import com.cydario.app.views.settings.SettingsTitleSwitch;
import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AppHelpers;

import app.settings.DialogDismissListener;
import app.settings.AutoDeleteClickListener;
import app.settings.BackgroundDownloadToggleListener;
import app.settings.DownloadCountClickListener;
import app.settings.DownloadCountDialogListener;
import app.settings.DownloadFolderChangeListener;
import app.settings.NoOpDialogListener;
import app.settings.OpenNotificationsForResultListener;
import app.settings.OpenNotificationsListener;
import app.settings.SettingsDownloadClickListener;
import app.settings.SettingsDownloadSwitchListener;
import app.settings.SettingsWifiOnlySwitchListener;
import app.home.content.BaseActivity;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.storage.PodcastStorage;

import java.io.File;
import java.util.ArrayList;
import timber.log.Timber;

public class SettingsDownloadActivity extends BaseActivity implements SettingsTitleSwitch.OnSwitchCheckedListener {

  public static final int UNSET = 0;
  public SettingsTitleMessage selectDownloadLocation;
  public SettingsTitleSwitch autoDeletePlayedEpisodesSwitch;
  public SettingsTitleMessageSwitch autoDownloadSwitch;
  public SettingsTitleSwitch wifiDownloadOnlySwitch;
  public SettingsTitleForward notificationSettings;
  public View notificationDivider;
  public SettingsTitleMessage autoRemoveDownloadsMessage;
  /**
   * Current download storage plus the candidates offered in the picker; replaced with fresh values
   * whenever a folder move fails.
   */
  public StorageState storageState;
  /**
   * Cancelled by folderMoveReceiver without a null check, so it has to be assigned before any
   * ACTION_MOVE_FOLDER broadcast reaches this activity.
   */
  public ProgressDialog progressDialog;
  public Snackbar snackbar;
  /**
   * Nothing in this class resets it, so the folder-failure dialog appears at most once per
   * activity instance.
   */
  public boolean folderErrorShown=false;

  /**
   * Builds the label used both in the summary row and in each picker entry. Example: a removable
   * storage whose available text is "2.1 GB" gives the sd_card string, then " - 2.1 GB ", then the
   * available string. An invalid storage skips localisation and returns "Invalid storage "
   * followed by its path.
   */
  public static String describeStorage(Context context, PodcastStorage storage) {
    if (!storage.isValid()) return "Invalid storage " + storage.path;
    StringBuilder sb = new StringBuilder();
    if (storage.isRemovable()) {
      sb.append(context.getString(R.string.sd_card));
    } else {
      sb.append(context.getString(R.string.internal_memory));
    }
    sb.append(" - ")
        .append(storage.getAvailableText())
        .append(" ")
        .append(context.getString(R.string.available));
    return sb.toString();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_download);
    setupToolbar(getString(R.string.settings_download_title));
    miniPlayerContainer = (RelativeLayout) findViewById(R.id.miniPlayerContainer);

    selectDownloadLocation = (SettingsTitleMessage) findViewById(R.id.selectDownloadLocation);
    autoDeletePlayedEpisodesSwitch = (SettingsTitleSwitch) findViewById(R.id.autoDeletePlayedEpisodes);
    autoDownloadSwitch = (SettingsTitleMessageSwitch) findViewById(R.id.autoDownloadNewEpisodes);
    wifiDownloadOnlySwitch = (SettingsTitleSwitch) findViewById(R.id.wifiDownloadOnly);
    notificationSettings = (SettingsTitleForward) findViewById(R.id.notificationSettings);
    notificationDivider = findViewById(R.id.notificationDivider);
    autoRemoveDownloadsMessage = (SettingsTitleMessage) findViewById(R.id.autoRemoveDownloads);
    // Shared singleton; the values read here only set the initial state of the switches and
    // messages.
    PlayerSettings playerSettings = PlayerSettings.INSTANCE;

    autoDeletePlayedEpisodesSwitch.setChecked(playerSettings.autoDeletePlayedEpisodes);
    // The activity itself is the listener, and onCheckedChanged acts only when the sender is this
    // switch; the other switches get their own listeners.
    autoDeletePlayedEpisodesSwitch.setOnSwitchCheckedChangedChanged(this);
    notificationSettings.setOnClickListener(new OpenNotificationsListener(this));
    selectDownloadLocation.setOnClickListener(new SettingsDownloadClickListener(this));
    autoRemoveDownloadsMessage.setOnClickListener(new AutoDeleteClickListener(this));

    findViewById(R.id.removePlayedDownloads).setOnClickListener(new DownloadCountClickListener(this));
    findViewById(R.id.removeAllDownloads).setOnClickListener(new DownloadCountDialogListener(this));

    // The notification row, its divider and the Wi-Fi-only switch are shown only while new-episode
    // push is enabled for the user. setAutoDownloadEnabled later toggles the same three views.
    int visibility = playerSettings.isNewEpisodePushEnabled(userManager.user) ? View.VISIBLE : View.GONE;
    notificationSettings.setVisibility(visibility);
    notificationDivider.setVisibility(visibility);
    wifiDownloadOnlySwitch.setVisibility(visibility);

    // The auto-download switch mirrors the push state here, not the stored background-download
    // flag.
    autoDownloadSwitch.setChecked(playerSettings.isNewEpisodePushEnabled(userManager.user));
    autoDownloadSwitch.setOnSwitchCheckedChangedChanged(new SettingsDownloadSwitchListener(this));
    wifiDownloadOnlySwitch.setChecked(playerSettings.isWifiOnly);
    wifiDownloadOnlySwitch.setOnSwitchCheckedChangedChanged(new SettingsWifiOnlySwitchListener(playerSettings));

    // Retention period after which downloads are removed
    switch (playerSettings.downloadValidity.ordinal()) {
      // Mapping depends on the enum's declaration order: ordinal 1, 2 and 3 become 30, 60 and 90
      // days, and ordinal 0 or anything else shows "never". Example: ordinal 2 shows "60 " plus
      // the days string.
      case 1:
        autoRemoveDownloadsMessage.setMessage("30 " + getString(R.string.days));
        break;
      case 2:
        autoRemoveDownloadsMessage.setMessage("60 " + getString(R.string.days));
        break;
      case 3:
        autoRemoveDownloadsMessage.setMessage("90 " + getString(R.string.days));
        break;
      default:
        autoRemoveDownloadsMessage.setMessage(getString(R.string.never));
    }

    // The constructor calls refresh at once, so the storage label below can be shown immediately.
    storageState = new StorageState(this);
    showStorageLocation(storageState.storage);
  }

  /**
   * Updates the in-memory flag and the persisted preference together, so later reads of either
   * agree.
   */
  @Override public void onCheckedChanged(SettingsTitleSwitch settingsTitleSwitch, boolean aBoolean) {
    if (settingsTitleSwitch == autoDeletePlayedEpisodesSwitch) {
      PlayerSettings playerSettings = PlayerSettings.INSTANCE;
      playerSettings.autoDeletePlayedEpisodes = aBoolean;
      ((SharedPrefsStore) playerSettings.store).putBoolean("key_auto_delete_played_episodes", aBoolean);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request code 101 the push state is read again and applied to the switch, to the stored
    // setting and to the three dependent views. Because enabled is true only when push is on,
    // setAutoDownloadEnabled never opens the push dialog from here.
    if (requestCode == 101) {
      boolean enabled = hasPushNotifications();
      autoDownloadSwitch.setChecked(enabled);
      PlayerSettings.INSTANCE.setBgDownloadEnabled(enabled);
      setAutoDownloadEnabled(enabled);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Registered on resume and unregistered on pause, so a move result sent while the activity is
    // paused is not received here.
    IntentFilter filter = new IntentFilter("ACTION_MOVE_FOLDER");
    LocalBroadcastManager.getInstance(this).registerReceiver(folderMoveReceiver, filter);
  }

  @Override public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(folderMoveReceiver);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Removes any snackbar left over from the delete actions so it does not outlive the activity.
    AppHelpers.dismissSnackbar(snackbar);
  }

  // Result of moving the download folder to another storage
  public BroadcastReceiver folderMoveReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // Missing extras default to false, so a broadcast without EXTRA_STATUS is handled as a
      // failure and one without EXTRA_STATUS_ERROR shows no dialog.
      boolean success = intent.getBooleanExtra("EXTRA_STATUS", false);
      boolean isError=intent.getBooleanExtra("EXTRA_STATUS_ERROR", false);
      String oldFolderPath=intent.getStringExtra("EXTRA_TARGET_FOLDER");
      // Runs for every result. On success nothing else happens here; on failure storage is
      // reloaded and the label is redrawn.
      progressDialog.cancel();
      if (!success) {
        storageState.refresh(context);
        showStorageLocation(storageState.storage);
        // Only a non-empty target path is handed to AppHelpers.deleteRecursively, after which storage is read again.
        if(!TextUtils.isEmpty(oldFolderPath)) {
          File tempFolder = new File(oldFolderPath);
          AppHelpers.deleteRecursively(tempFolder);

          // Storage is read again after the deletion so storageState matches what is now on disk.
          storageState.refresh(context);
        }

        // Requires both a failure and the error flag, and shows the dialog at most once.
        if (isError&&!folderErrorShown) {
          folderErrorShown=true;
          Dialog dialog = new Dialog(SettingsDownloadActivity.this);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView(R.layout.dialog_alert_without_title);
          // Not cancelable, so only the positive button, through DialogDismissListener, closes it.
          dialog.setCancelable(false);
          TextView message = (TextView) dialog.findViewById(R.id.message);
          message.setText(R.string.download_folder_update_failed_message);
          Button button = (Button) dialog.findViewById(R.id.positive_button);
          button.setOnClickListener(new DialogDismissListener(dialog));
          dialog.show();
          // Reported as a non-fatal exception to Crashlytics, in addition to the dialog shown to
          // the user.
          FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to change the download folder!"));
        }
      }
    }
  };

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Permission is checked again instead of reading grantResults; if it is still not granted, no
    // request code runs anything.
    if (ActivityCompat.checkSelfPermission(this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      switch (requestCode) {
        // Code 30 opens the storage picker.
        case 30:
          showLocationPicker();
          break;
        case 32: {
          Intent intent = new Intent(this, DownloadCleanupService.class);
          intent.putExtra("EXTRA_TYPE", "type-delete-all-episodes");
          // Deletion runs in DownloadCleanupService; the EXTRA_TYPE value selects all episodes
          // here and played episodes in case 31.
          startService(intent);
          // Kept in a field so onDestroy can pass it to AppHelpers.dismissSnackbar.
          snackbar=AppHelpers.makeSnackbarSafely(autoDeletePlayedEpisodesSwitch,getString(R.string.all_downloaded_episodes_deleted),Snackbar.LENGTH_LONG);
          // Shown only when a snackbar was actually created.
          if(snackbar!=null)snackbar.show();
          break;
        }
        case 33:
          // Code 33 enables auto-download, which may still open the push dialog in
          // setAutoDownloadEnabled.
          setAutoDownloadEnabled(true);
          break;
        // Same flow as case 32, but only played episodes are deleted, with a matching message.
        case 31: {
          Intent intent = new Intent(this, DownloadCleanupService.class);
          intent.putExtra("EXTRA_TYPE", "type-delete-played-episodes");
          startService(intent);
          snackbar=AppHelpers.makeSnackbarSafely(autoDeletePlayedEpisodesSwitch,getString(R.string.all_played_episodes_deleted),Snackbar.LENGTH_LONG);
          if(snackbar!=null)snackbar.show();
          break;
        }
      }
    }
  }

  /**
   * Enabling while push is off changes nothing yet: it opens a non-cancelable dialog whose OK and
   * Cancel buttons are handled by their listeners. Otherwise it stores "bg-download-enabled", sets
   * the field and shows or hides the three dependent views. Example: shouldEnable false always
   * takes the else branch and hides all three.
   */
  public final void setAutoDownloadEnabled(boolean shouldEnable) {
    PlayerSettings playerSettings = PlayerSettings.INSTANCE;
    // Short-circuits, so disabling never queries the push state.
    boolean shouldDisplayPushDialog = shouldEnable && !hasPushNotifications();
    if (shouldDisplayPushDialog) {
      DialogInterface.OnClickListener onOkClickListener = new OpenNotificationsForResultListener(this);
      DialogInterface.OnClickListener onCancelClickListener = new BackgroundDownloadToggleListener(this, playerSettings, shouldEnable);
      new AlertDialog.Builder(this)
              .setTitle(R.string.push_notifications_disabled_title)
              .setMessage(R.string.push_notifications_disabled_auto_download_recovery_suggestion)
              .setCancelable(false)
              .setPositiveButton(R.string.alert_ok, onOkClickListener)
              .setNegativeButton(R.string.cancel, onCancelClickListener)
              .create()
              .show();
    } else {
      ((SharedPrefsStore) playerSettings.store).putBoolean("bg-download-enabled", shouldEnable);
      playerSettings.isBgDownloadEnabled = shouldEnable;
      int visibility = shouldEnable ? View.VISIBLE : View.GONE;
      notificationSettings.setVisibility(visibility);
      notificationDivider.setVisibility(visibility);
      wifiDownloadOnlySwitch.setVisibility(visibility);
    }
  }

  public final boolean hasPushNotifications() {
    // Both conditions must hold: push enabled through the player controller and new-episode push
    // enabled for this device on the user.
    if (playerController.isPushEnabledForUser(this)) return userManager.user.isNewEpisodePushEnableForThisDevice();
    return false;
  }

  /**
   * Returns true only if permission is already granted. Otherwise it asks and returns false, and
   * the answer arrives in onRequestPermissionsResult with the same requestCode.
   * The permission exists up to Android 9 (the manifest's maxSdkVersion 28); later versions need none.
   */
  public final boolean requestStoragePermission(int requestCode) {
    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      return true;
    } else {
      ActivityCompat.requestPermissions(this,
          new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode);
      return false;
    }
  }

  /**
   * Opens a single-choice dialog of the available storages with the current one preselected. The
   * choice is kept in a one-element array so the anonymous click listener can change it and
   * DownloadFolderChangeListener can read the final index.
   */
  public final void showLocationPicker() {

    StorageState storage = storageState;
    // -1 when the current storage is not among the available ones
    int[] selected = { -1 };
    Context context = this;
    // Matching uses equals on the storage objects and stops at the first hit. Example: with
    // [internal, sd] available and the current storage equal to sd, the selected index becomes 1.
    for (int i = 0; i < storage.availableStorages.size(); i++) {
      if (storage.storage.equals(storage.availableStorages.get(i))) {
        selected[0] = i;
        break;
      }
    }
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
    String[] itemsTemp = null;
    // With no available storages the dialog lists one internal_memory entry, and selected stays
    // -1, so nothing is checked.
    if (storageState.availableStorages.size() > 0) {
      itemsTemp = new String[storageState.availableStorages.size()];
      for (int i = 0; i < itemsTemp.length; i++) {
        itemsTemp[i] = describeStorage(context, storageState.availableStorages.get(i));
      }
    }
    final String[] items = itemsTemp == null ? new String[] {
        getString(R.string.internal_memory)
    } : itemsTemp;

    alertDialog.setTitle(R.string.settings_download_location)
        .setSingleChoiceItems(items, selected[0], new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            selected[0] = which;
          }
        })
        .setPositiveButton(R.string.alert_ok, new DownloadFolderChangeListener(this, selected))
        .setNegativeButton(R.string.cancel, NoOpDialogListener.INSTANCE);
    AlertDialog alert = alertDialog.create();
    alert.show();
  }


  /**
   * Redraws the summary row with describeStorage's label for the given storage.
   */
  public final void showStorageLocation(PodcastStorage storage) {
    selectDownloadLocation.setMessage(describeStorage(this, storage));
  }

  /**
   * Snapshot of the download storage and its candidates; refresh replaces both fields instead of
   * editing them.
   */
  public static class StorageState {

    public PodcastStorage storage;
    public ArrayList<PodcastStorage> availableStorages;

    public StorageState(final Context context) {
      refresh(context);
    }

    /**
     * The current storage counts as listed when its path equals a candidate's path, and that
     * result is written only to the log message.
     */
    public void refresh(Context context) {
      storage = AppHelpers.getDownloadStorage();
      availableStorages = AppHelpers.getStorageDirs(context);
      boolean currentStorageValid = false;
      if (storage.isValid()) {
        for (PodcastStorage s : availableStorages) {
          if (storage.path.equals(s.path)) {
            currentStorageValid = true;
          }
        }
      }
      Timber.i(
          "currentStorageValid= "
              + currentStorageValid
              + " validAvailableStorage.size= "
              + availableStorages.size(),
          new Object[0]);
    }
  }
}
