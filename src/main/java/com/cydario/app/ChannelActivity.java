/*
 * Shows a channel through a fragment declared in the layout; createIntent puts the channel entity
 * into the "entity" extra.
 */
package com.cydario.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydario.app.fragments.ChannelFragment;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;

public class ChannelActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Stays null until onCreate runs, and also stays null when the layout has no fragment with
     * that id, because casting null succeeds.
     */
    public ChannelFragment channelFragment;

    public static Intent createIntent(Context context, ChannelEntity channelEntity) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("entity", channelEntity);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed to super whether or not the layout's fragment is found: super hands fragments
        // their results and opens a show that the player returns.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel);

        getWindow().setBackgroundDrawable(null);

        miniPlayerContainer = findViewById(R.id.miniPlayerContainer);
        // The lookup works right after setContentView because the layout's fragment is inflated
        // during that call.
        channelFragment = (ChannelFragment) getSupportFragmentManager().findFragmentById(R.id.channelFragment);
    }
}
