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

    public ChannelFragment channelFragment;

    public static Intent createIntent(Context context, ChannelEntity channelEntity) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("entity", channelEntity);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the layout's fragment is found, results are dropped here rather than passed to
        // super.
        if (channelFragment == null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel);

        getWindow().setBackgroundDrawable(null);

        miniPlayerContainer = findViewById(R.id.miniPlayerContainer);
        // This can be null if the layout has no fragment with this id.
        channelFragment = (ChannelFragment) getSupportFragmentManager().findFragmentById(R.id.channelFragment);
    }
}
