/*
 * Wraps an observer so that it receives a SingleEventLiveData value only while that live data's
 * pending flag is set.
 */
package app.deeplink;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer<Object> {
    public final SingleEventLiveData liveData;
    public final Observer observer;

    public SingleEventObserver(SingleEventLiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        SingleEventLiveData singleEventLiveData = this.liveData;
        Observer wrapped = this.observer;
        // Deliver a pending value once only
        if (singleEventLiveData.pending.compareAndSet(true, false)) {
            wrapped.onChanged(value);
        }
    }
}
