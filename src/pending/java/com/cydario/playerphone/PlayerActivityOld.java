/*
 * Hosts the old player screen and holds no player state of its own. It takes the application's
 * DownloadHelper and passes it each permission result. A BackPressHandler may consume back presses
 * before the default handling runs; PlayerFragmentOld registers itself as that handler in
 * onActivityCreated.
 */
package com.cydario.playerphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.PlayerApi;
import com.cydario.playerphone.download.DownloadHelper;

public class PlayerActivityOld extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private DownloadHelper downloadHelper;
    BackPressHandler backPressHandler;

    /**
     * Selecting the entity on the PlayerApi is a side effect that happens at once, so the player
     * already knows the entity before the returned intent is started.
     */
    public static Intent createIntent(Context context, CydarioEntity cydarioEntity, PlayerApi playerApi) {
        Intent intent = new Intent(context, PlayerActivityOld.class);
        playerApi.select(cydarioEntity, false);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_old);

        PlayerApplication application = (PlayerApplication) getApplication();
        downloadHelper = application.downloadHelper;
    }

    @Override
    public void onBackPressed() {
        // Default back handling only runs when the handler reports that it did not use the press.
        if (!backPressHandler.consumeBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strings, @NonNull int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
        downloadHelper.onPermissionResult(this, i);
    }

    public interface BackPressHandler {
        boolean consumeBackPress();
    }
}
