/*
 * Shared stateless Rx consumer that casts its argument to Throwable and logs it at debug level
 * through Timber with a fixed message about failed automatic anonymization.
 */
package app.user.action;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class AnonymizeErrorLogger implements Consumer {
   public static final AnonymizeErrorLogger INSTANCE = new AnonymizeErrorLogger();

   @Override
   public final void accept(Object throwable) {
      Throwable error = (Throwable)throwable;
      Object[] args = new Object[0];
      Timber.d(error, "Could not automatically anonymize user", args);
   }
}
