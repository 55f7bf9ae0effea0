package app.deeplink;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import timber.log.Timber;

/**
 * Every observer is wrapped in a SingleEventObserver together with this instance, which owns the
 * pending flag.
 */
public class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Only a warning is logged here. The extra observer is still registered below.
        if (hasActiveObservers()) {
            Timber.i("Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public void setValue(T t) {
        // pending is set before the value is handed to super.setValue, so it is already true when
        // observers react.
        this.pending.set(true);
        super.setValue(t);
    }
}
