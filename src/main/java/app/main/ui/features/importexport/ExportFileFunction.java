package app.main.ui.features.importexport;

import java.util.ArrayList;

import app.deeplink.OpmlImportViewModel;
import io.reactivex.functions.Function;

/**
 * Export, to a file or by e-mail, step one: the followed shows' lists become the list of shows to write (an
 * error when there are none).
 */
public final class ExportFileFunction<T, R> implements Function {
    public final OpmlImportViewModel model;

    public ExportFileFunction(OpmlImportViewModel model) {
        this.model = model;
    }

    @Override
    public Object apply(Object channelLists) {
        return OpmlImportViewModel.collectChannels(model, (ArrayList) channelLists);
    }
}
