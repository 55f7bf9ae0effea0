/*
 * Makes a MutableLiveData deliver each set value at most once. It does this by wrapping every
 * observer in a SingleEventObserver that claims the shared pending flag before forwarding, so a
 * value redelivered on a later subscription is dropped.
 */
package app.player.viewmodel;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
  public final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    // All wrappers share one pending flag, so with several observers only the first to claim a
    // value is called. This case is only logged.
    if (hasActiveObservers()) {
      String message = "Multiple observers registered but only one will be notified of changes.";
      Object[] args = new Object[0];
      Timber.i(message, args);
    }
    super.observe(owner, new SingleEventObserver<>(this, observer));
  }

  @Override
  public void setValue(T item) {
    // The flag is set before super.setValue because that call notifies observers at once. If it
    // were set afterwards, the wrappers would find it false and skip the value.
    pending.set(true);
    super.setValue(item);
  }
}
