/*
 * Full-screen player screen with its own open and close transitions. A fragment or view can
 * register a BackPressInterceptor to take back presses before the activity handles them.
 */
package com.cydario.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydario.app.base.BaseActivity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.PlaybackController;
import com.cydario.playerapi.model.entities.CydarioEntity;

public class PlayerActivity extends BaseActivity {

    public interface BackPressInterceptor {
        boolean interceptBackPress();
    }

    public BackPressInterceptor backPressInterceptor;

    /**
     * The episode is loaded into the controller, without the flag set, before the intent is
     * returned; the intent itself carries no extras.
     */
    public static Intent createIntent(Context context, CydarioEntity episode, final PlaybackController controller) {
        Intent intent = new Intent(context, PlayerActivity.class);
        controller.load(episode, false);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        overridePendingTransition(R.anim.player_activity_forward_open, R.anim.player_activity_forward_close);

        // Back animations stay on unless the user has turned on the reduce-animations setting.
        backAnimationEnabled = !appState.settings.isReduceAnimationsEnabled();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Setting the back transition here makes leaving the player use the back animations, not
        // the default ones.
        overridePendingTransition(R.anim.player_activity_back_open, R.anim.player_activity_back_close);
    }

    @Override
    public void onBackPressed() {
        // backPressInterceptor must be assigned before the first back press; a true result
        // consumes the press and keeps the activity open.
        if(!backPressInterceptor.interceptBackPress()) {
            super.onBackPressed();
        }
    }
}
