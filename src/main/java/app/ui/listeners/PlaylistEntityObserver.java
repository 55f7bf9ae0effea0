/*
 * Reacts to the playlist's chosen entity. A valid entity opens PlayerActivity for a result, with
 * the play source tagged as "playlist". An invalid one shows a player error dialog with a single
 * button.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import app.playback.PlaybackManager;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import com.cydario.app.fragments.PlaylistFragment;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.PlayerActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistEntityObserver<T> implements Observer {
    public final PlaylistFragment fragment;

    @Override
    public void onChanged(Object o) {
        CydarioEntity entity = (CydarioEntity) o;
        ContentFragment contentFragment = this.fragment;
        // The Kotlin check throws NullPointerException, naming "it", when the emitted value is
        // null.
        Intrinsics.checkNotNullExpressionValue(entity, "it");
        Objects.requireNonNull(contentFragment);
        if (entity.isValid()) {
            Bundle bundle = new Bundle();
            // The "play_source" entry is attached to the entity before the intent is built, so the
            // player receives it with the entity.
            bundle.putString("play_source", "playlist");
            entity.setPlayMetadata(bundle);
            BaseActivity activity = contentFragment.activity;
            Intrinsics.checkNotNullExpressionValue(activity, "activity");
            PlaybackManager basePlayer = contentFragment.playerManager;
            Intrinsics.checkNotNullExpressionValue(basePlayer, "playerApi");
            // The player intent is built from the activity, the entity and the fragment's
            // PlaybackManager. The two checks above throw if either of the first and last is null.
            Intent intent = PlayerActivity.IntentFactory.createIntent(activity, entity, basePlayer);
            ComponentActivity componentActivity = contentFragment.activity;
            // Request code 7788 identifies this launch when the result comes back to the activity.
            componentActivity.startActivityForResult(intent, 7788, null);
        } else {
            BaseActivity activity = contentFragment.activity;
            // The message comes from the dialog_player_error_message string resource.
            String message = e2.c.b.a.Outlined.getString(activity, "baseActivity", activity, "activity", R.string.dialog_player_error_message,
                    "activity.getString(messageId)", activity, "activity", "messageStr");
            // The untitled alert layout is filled with the message, and its positive button is
            // passed to the helper that sets the dismiss behaviour and shows the dialog.
            Dialog dialog = e2.c.b.a.Outlined.newDialog(activity, 1, R.layout.dialog_alert_without_title, false);
            e2.c.b.a.Outlined.setDismissListenerAndShow(0, dialog, activity, false,
                    (Button) e2.c.b.a.Outlined.setMessageAndFindView((TextView) dialog.findViewById(R.id.message), "message", message, dialog,
                    R.id.positive_button));
        }
    }

    public PlaylistEntityObserver(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
}
