/*
 * Error handler for a reactive stream that ignores the throwable, refreshes the media display with
 * false and shows an error alert with an empty message.
 */
package app.auto.presenter;

import app.util.AppUtils;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final MainPresenter presenter;

    public ErrorConsumer(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object throwable) {
        MainPresenter mainPresenter = this.presenter;
        mainPresenter.updateMediaDisplay(false);
        AppUtils.showErrorAlert(mainPresenter, "");
    }
}
