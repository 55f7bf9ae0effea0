/*
 * Opens the entity view screen. createIntent packs the entity together with the queue that
 * playlist.queueAfter returns for it.
 */
package com.cydario.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;
import app.player.queue.EntityQueue;
import app.player.queue.QueueController;

public class CydarioViewActivity extends BaseActivity {

	public static Intent createIntent(Context context, CydarioEntity cydarioEntity, EntityQueue playlist, QueueController queueController) {
		EntityQueue entityQueue = null;

		// With no playlist the "Playlist" extra is stored as null, so whatever reads it must
		// handle a missing queue.
		if (playlist != null) {
			entityQueue = playlist.queueAfter(cydarioEntity, queueController);
		}

		Intent intent = new Intent(context, CydarioViewActivity.class);
		intent.putExtra("CydarioEntity", cydarioEntity);
		intent.putExtra("Playlist", entityQueue);

		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cydario_view);

		getWindow().setBackgroundDrawable(null);

		miniPlayerContainer = findViewById(R.id.miniPlayerContainer);
	}
}
