/*
 * Serves as the global RxJava error consumer and sorts errors by type. I/O and interruption errors
 * are dropped. Null-pointer, argument, state and missing-onError errors go to the current thread's
 * uncaught exception handler, and anything else is logged with its stack trace printed.
 */
package app.player;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import timber.log.Timber;

public final class RxErrorHandler implements Consumer<Throwable> {
	public static final RxErrorHandler INSTANCE = new RxErrorHandler();

	@Override
	public final void accept(Throwable e) {
		Throwable actualCause = e;
		// Only one level is unwrapped, so it is the cause inside an UndeliverableException that
		// gets classified.
		if (actualCause instanceof UndeliverableException) {
			actualCause = e.getCause();
		}

		if (actualCause instanceof IOException || actualCause instanceof InterruptedException) {
			// ignored
			return;
		}
		if (actualCause instanceof NullPointerException || actualCause instanceof IllegalArgumentException) {
			// Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler
			// is set, so there is always a handler to call.
			Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), actualCause);
			return;
		}
		if (actualCause instanceof IllegalStateException) {
			Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), actualCause);
			return;
		}

		if (actualCause instanceof OnErrorNotImplementedException) {
			Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), actualCause);
			return;
		}


		Timber.e("Undeliverable exception received, not sure what to do e: %s", new Object[]{actualCause.toString()});
		actualCause.printStackTrace();
	}
}
