/*
 * Dialog handler that applies the chosen sort order for the following list. It updates the
 * fragment's value and pushes the new order into the view model's subject. It also keeps the order
 * in the shared player settings and saves its ordinal in preferences, then closes the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.deeplink.FollowingViewModel;
import app.auto.presenter.SortOrder;
import app.player.api.Handle;

import com.cydario.app.fragments.FollowingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SortOrderDialogListener implements DialogInterface.OnClickListener {
    public final FollowingFragment fragment;

    public SortOrderDialogListener(FollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FollowingFragment followingFragment = this.fragment;
        // The clicked item index is read as an enum ordinal, so the dialog items must follow the
        // same order as SortOrder.
        SortOrder fromOrdinal = SortOrder.fromOrdinal(i);
        followingFragment.sortType = fromOrdinal;
        FollowingViewModel viewModel = (FollowingViewModel) followingFragment.viewModel;
        Intrinsics.checkNotNullParameter(fromOrdinal, "sortType");
        // Emitting on the subject is how the view model receives the new order; the fragment field
        // alone does not re-sort the list.
        viewModel.sortOrderSubject.onNext(fromOrdinal);
        PlayerSettings playerSettings = PlayerSettings.INSTANCE;
        // The in-memory copy is set before saving, so readers of the shared settings see the
        // change at once.
        playerSettings.pickerSettings = fromOrdinal;
        Handle preferences = playerSettings.store;
        // The ordinal is saved under "key_subscription_sort_order", so reordering the enum would
        // change what a saved value maps to.
        int ordinal = fromOrdinal.ordinal();
        ((SharedPrefsStore) preferences).putInt("key_subscription_sort_order", ordinal);
        // The dialog closes only after every update above has run.
        dialogInterface.dismiss();
    }
}
