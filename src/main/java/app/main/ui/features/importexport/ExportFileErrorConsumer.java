package app.main.ui.features.importexport;

import app.deeplink.OpmlImportViewModel;
import app.dialogs.StatusException;
import com.cydario.nativeapp.R;
import io.reactivex.functions.Consumer;

/**
 * An export that failed: the progress closes and the failure is shown, with the reason a
 * StatusException carries (no shows to export) or the general export failure.
 */
public final class ExportFileErrorConsumer<T> implements Consumer<Throwable> {
    public final OpmlImportViewModel model;

    public ExportFileErrorConsumer(OpmlImportViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Throwable error) {
        model.importState.hideProgress();
        int message = error instanceof StatusException ? ((StatusException) error).code : R.string.fail_to_export_opml_message;
        model.importState.finishImport(message, false);
    }
}
