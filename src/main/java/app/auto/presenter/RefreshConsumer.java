/*
 * Ignores each emitted value and refreshes the presenter's media display, passing false.
 */
package app.auto.presenter;

public final class RefreshConsumer implements io.reactivex.functions.Consumer {
    public final MainPresenter presenter;

    public RefreshConsumer(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object duration) {
        this.presenter.updateMediaDisplay(false);
    }
}
