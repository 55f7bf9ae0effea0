/*
 * Responds when the user layer deletes or anonymizes the user by itself. It signs out of the
 * matching external provider, using Facebook's LoginManager or the activity's Google sign-out.
 * While the activity is resumed, it also shows an alert with the reason.
 */
package app.home.content;

import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.base.interfaces.user.ProviderType;
import com.cydario.nativeapp.R;

import com.facebook.login.LoginManager;

import app.dialogs.DialogUtils;

public class AutomaticLogoutListener implements IObserveUser.AutomaticProviderMutation {

  public final BaseActivity activity;

  public AutomaticLogoutListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDidAutomaticallyDeleteUser(IUser user, ProviderType providerType) {
    if (providerType == ProviderType.FACEBOOK) {
      LoginManager.getInstance().logOut();
    } else if (providerType == ProviderType.GOOGLE) {
      activity.viewModelProvider.signOut();
    }
    // The alert is shown only while the activity is resumed, so none is attempted on an activity
    // in the background.
    if (activity.resumed) {
      DialogUtils.showAlertDialog(activity, R.string.remote_account_deletion_error_message, false);
    }
  }

  @Override
  public void onDidAutomaticallyAnonymizeUser(IUser user, ProviderType providerType) {
    if (providerType == ProviderType.FACEBOOK) {
      LoginManager.getInstance().logOut();
    } else if (providerType == ProviderType.GOOGLE) {
      activity.viewModelProvider.signOut();
    }
    if (activity.resumed) {
      // For a user who was never authenticated, neither sign-out branch runs and no message is
      // shown.
      if (providerType != ProviderType.NOT_AUTHENTICATED) {
        DialogUtils.showAlertDialog(activity, R.string.remote_logout_error_message, false);
      }
    }
  }
}
