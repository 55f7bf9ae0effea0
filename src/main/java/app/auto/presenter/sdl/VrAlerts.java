/*
 * Static helpers that show a localized error alert through AppUtils, one for failed episode loads
 * and one for failed show loads. The abstract class itself holds no state.
 */
package app.auto.presenter.sdl;

import com.cydario.nativeapp.R;

import app.util.AppUtils;
import app.auto.browse.LocalizedResources;
import app.auto.presenter.MainPresenter;

public abstract class VrAlerts extends VrActionBase {
    public static void showEpisodesLoadError(MainPresenter mainPresenter) {
        AppUtils.showErrorAlert(mainPresenter, LocalizedResources.getString(R.string.hmi_alert_error_unload_to_load_episodes));
    }

    public static void showShowsLoadError(MainPresenter mainPresenter) {
        AppUtils.showErrorAlert(mainPresenter, LocalizedResources.getString(R.string.hmi_alert_error_unload_to_load_shows));
    }
}
