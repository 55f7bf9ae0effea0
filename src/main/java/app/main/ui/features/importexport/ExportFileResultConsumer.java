package app.main.ui.features.importexport;

import io.reactivex.functions.Consumer;

/**
 * The end of an export to a file: the collected shows were already handed on.
 */
public final class ExportFileResultConsumer implements Consumer<Object> {
    public static final ExportFileResultConsumer INSTANCE = new ExportFileResultConsumer();

    @Override
    public void accept(Object channels) {
    }
}
