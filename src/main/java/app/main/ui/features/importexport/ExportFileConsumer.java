package app.main.ui.features.importexport;

import app.deeplink.OpmlImportViewModel;
import io.reactivex.functions.Consumer;

/**
 * Export to a file, step two: with the shows collected, the progress closes and the user picks
 * the document to write them to.
 */
public final class ExportFileConsumer<T> implements Consumer<Object> {
    public final OpmlImportViewModel model;

    public ExportFileConsumer(OpmlImportViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object channels) {
        model.importState.hideProgress();
        model.importState.startSaveActivity.setValue(Boolean.TRUE);
    }
}
