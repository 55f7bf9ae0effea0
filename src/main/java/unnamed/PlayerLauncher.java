/*
 * A LiveData Observer that reacts to an emitted CydarioEntity by starting playback. Case 0 hands
 * any non-null entity to a BaseActivity's openPlayer and ignores null. Case 1 works for an
 * InstantPlayView: a valid entity starts PlayerActivity for a result through the hosting
 * ContentFragment's activity, while a null or invalid one shows an error dialog. Either way, the
 * current InstantPlay model is then reported to the view's click listener. Any other caseId throws
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import app.playback.PlaybackManager;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.home.content.ContentListener;
import app.ui.instantplay.InstantPlayView;

import com.cydario.app.modules.InstantPlay;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.PlayerActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerLauncher<T> implements Observer {
    public final int caseId;

    public PlayerLauncher(int i, Object obj) {
        this.caseId = i;
        this.host = obj;
    }

    /**
     * A BaseActivity for case 0 and an InstantPlayView for case 1.
     */
    public final Object host;

    @Override
    public final void onChanged(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            CydarioEntity cydarioEntity2 = (CydarioEntity) obj;
            if (cydarioEntity2 != null) {
                ((BaseActivity) this.host).openPlayer(cydarioEntity2);
                return;
            }
            return;
        } else if (i == 1) {
            CydarioEntity cydarioEntity3 = (CydarioEntity) obj;
            InstantPlayView instantPlayView = (InstantPlayView) this.host;
            Objects.requireNonNull(instantPlayView);
            if (cydarioEntity3 != null && cydarioEntity3.isValid()) {
                Context context = instantPlayView.context;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                PlaybackManager playbackManager = instantPlayView.playbackManager;
                Intrinsics.checkNotNullExpressionValue(playbackManager, "playerApi");
                // The intent is built from the view's context, the entity and the view's
                // PlaybackManager.
                Intent createIntent = PlayerActivity.IntentFactory.createIntent(context, cydarioEntity3, playbackManager);
                ContentListener contentListener = instantPlayView.dataSource;
                Intrinsics.checkNotNullExpressionValue(contentListener, "viewController");
                // dataSource must be a ContentFragment; any other ContentListener fails here with
                // ClassCastException.
                ComponentActivity baseActivity = ((ContentFragment) contentListener).activity;
                // Request code 7788 marks this launch when its result comes back to that activity.
                baseActivity.startActivityForResult(createIntent, 7788, null);
            } else {
                ContentListener contentListener2 = instantPlayView.dataSource;
                Intrinsics.checkNotNullExpressionValue(contentListener2, "viewController");
                Activity activity = ((ContentFragment) contentListener2).activity;
                Intrinsics.checkNotNullExpressionValue(activity, "viewController.baseActivity");
                String string = activity.getString(R.string.dialog_player_error_message);
                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(messageId)");
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(string, "messageStr");
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_alert_without_title);
                // Back presses and outside touches cannot close this dialog, which leaves the
                // positive button as its way out.
                dialog.setCancelable(false);
                TextView textView = (TextView) dialog.findViewById(R.id.message);
                Button button = (Button) dialog.findViewById(R.id.positive_button);
                Intrinsics.checkNotNullExpressionValue(textView, "message");
                textView.setText(string);
                button.setOnClickListener(new DismissDialogListener(0, dialog, activity, false));
                dialog.show();
            }
            // Runs after both branches, so the module change is reported whether playback started
            // or the error dialog was shown; a null model skips it.
            InstantPlay instantPlay = instantPlayView.getModel();
            if (instantPlay != null) {
                instantPlayView.entityClickListener.onModuleChanged(instantPlay);
            }
        } else {
            throw null;
        }
    }
}
