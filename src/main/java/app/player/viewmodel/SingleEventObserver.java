package app.player.viewmodel;

import androidx.lifecycle.Observer;

/** Invokes the wrapped callback only if a new value has been set. */
public final class SingleEventObserver<T> implements Observer<T> {
   public final SingleEventLiveData owner;
   public final Observer observer;

   @Override
   public final void onChanged(T item) {
      // The pending flag lives on the owner and is shared, so only the first wrapper notified gets
      // each value.
      if (this.owner.pending.compareAndSet(true, false)) {
         this.observer.onChanged(item);
      }

   }

   public SingleEventObserver(SingleEventLiveData owner, Observer observer) {
      this.owner = owner;
      this.observer = observer;
   }
}
