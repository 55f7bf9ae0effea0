/*
 * When the user layer asks for consent, shows the user-consent dialog with the consent error, the
 * cancelable flag and the start-up source.
 */
package app.home.content;

import android.os.Bundle;

import com.cydario.app.repositories.models.gdpr.UserConsentSourceType;
import com.cydario.base.errors.UserConsentError;
import com.cydario.base.interfaces.user.IObserveUser;

import app.consent.dialog.UserConsentDialog;

public final class ConsentRequestListener implements IObserveUser.ConsentMutation {

  public final BaseActivity activity;

  public ConsentRequestListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onUserConsentRequested(UserConsentError consentError, boolean cancelable) {
    // loadingPending keeps dialogs from stacking. Once it is set here, later requests are skipped
    // for as long as it stays true.
    if (!activity.loadingPending) {
      activity.loadingPending = true;
      Bundle bundle = new Bundle();
      // The source is stored as the enum's ordinal, so reordering UserConsentSourceType changes
      // the stored value.
      bundle.putInt("source", UserConsentSourceType.START_UP.ordinal());
      UserConsentDialog dialog = e2.c.b.a.Outlined.newUserConsentDialog(bundle, "error", consentError, "cancelable", cancelable);
      dialog.setArguments(bundle);
      dialog.show(activity.getSupportFragmentManager(), "");
    }
  }
}
