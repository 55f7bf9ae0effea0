package app.auto.presenter;

import app.util.AppUtils;

public final class ErrorConsumer implements g2.b.w.c {
    public final MainPresenter presenter;

    public ErrorConsumer(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    /**
     * The throwable is ignored. The display update always runs before the alert.
     */
    @Override
    public final void accept(Object throwable) {
        MainPresenter mainPresenter = this.presenter;
        mainPresenter.updateMediaDisplay(false);
        AppUtils.showErrorAlert(mainPresenter, "");
    }
}
