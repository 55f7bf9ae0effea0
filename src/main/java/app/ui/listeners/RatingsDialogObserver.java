/*
 * Opens the channel rating dialog whenever the observed value changes, ignoring the value itself.
 * Any rating dialog already registered under the same tag in the parent fragment manager is
 * dismissed first. A new dialog is then created with the fragment's channel entity and shown under
 * that tag.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.cydario.app.fragments.ChannelFragment;
import com.cydario.data.database.entities.ChannelEntity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingsDialogObserver<T> implements Observer {

    public final ChannelFragment fragment;

    public RatingsDialogObserver(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean boolean_ = (Boolean) o;
        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
        ChannelEntity channelEntity = this.fragment.channelEntity;
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

        String TAG = "ratings_dialog_fragment";
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(TAG);

        // Only a fragment of the rating dialog type is dismissed; another fragment under this tag
        // is left alone.
        if (fragmentByTag instanceof ChannelRatingDialog) {
            ((ChannelRatingDialog) fragmentByTag).dismiss();
        }

        // The fragment's channel entity must be set by now. A null entity throws before any new
        // dialog is created, although an existing one has already been dismissed.
        Intrinsics.checkNotNull(channelEntity);
        Intrinsics.checkNotNullParameter(channelEntity, "channelEntity");
        ChannelRatingDialog dialog = new ChannelRatingDialog();
        Intrinsics.checkNotNullParameter(channelEntity, "<set-?>");
        dialog.channelEntity = channelEntity;
        dialog.show(fragmentManager, TAG);
    }
}
