/*
 * Confirmation-dialog handler that disconnects the user's linked sign-in provider and then leaves
 * the account settings screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cydario.app.fragments.AccountSettingsFragment;
import com.cydario.base.interfaces.user.IProviders;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.nativeapp.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

public final class DisconnectProviderListener implements DialogInterface.OnClickListener {
    public final AccountSettingsFragment fragment;

    public DisconnectProviderListener(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The dialog is closed before the disconnect so it is not left showing during navigation.
        dialogInterface.dismiss();
        IUser user = this.fragment.userManager.user;
        IProviders providers = user.getProviders();
        Intrinsics.checkNotNullExpressionValue(providers, "user.providers");
        // Disconnects whichever provider type the user's providers object currently reports.
        user.disconnectProvider(providers.getProviderType());
        // navigateUp returns to the previous destination of the root navigation host.
        Navigation.findNavController(this.fragment.activity, R.id.root_nav_host_fragment).navigateUp();
    }
}
