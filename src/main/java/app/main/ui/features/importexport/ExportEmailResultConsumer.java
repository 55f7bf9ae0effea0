package app.main.ui.features.importexport;

import io.reactivex.functions.Consumer;

/**
 * The end of an export by e-mail: the collected shows were already handed on.
 */
public final class ExportEmailResultConsumer implements Consumer<Object> {
    public static final ExportEmailResultConsumer INSTANCE = new ExportEmailResultConsumer();

    @Override
    public void accept(Object channels) {
    }
}
