package lambdas;

/**
 * A Consumer that runs one of several small bodies, picked by index, with the object it captured.
 * Index 18: a failed instant playlist request, which is logged.
 */
public final class IndexedConsumer<T> implements io.reactivex.functions.Consumer {

    public final int index;
    public final Object captured;

    public IndexedConsumer(int index, Object captured) {
        this.index = index;
        this.captured = captured;
    }

    @Override
    public void accept(Object value) {
        if (index == 18) {
            timber.log.Timber.e((Throwable) value, "Instant playlist request failed");
        }
    }
}
