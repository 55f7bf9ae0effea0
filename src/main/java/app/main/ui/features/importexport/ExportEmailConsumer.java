package app.main.ui.features.importexport;

import app.deeplink.OpmlImportViewModel;
import io.reactivex.functions.Consumer;

/**
 * Export by e-mail, step two: with the shows collected, the storage permission is checked before
 * the file to send is written.
 */
public final class ExportEmailConsumer<T> implements Consumer<Object> {
    public final OpmlImportViewModel model;

    public ExportEmailConsumer(OpmlImportViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object channels) {
        model.importState.checkPermission.setValue(Boolean.TRUE);
    }
}
