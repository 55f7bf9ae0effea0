/*
 * Logs each uncaught throwable through Timber at error level, then passes it on to the wrapped
 * handler so the usual crash handling still runs.
 */
package app.home.content;

import timber.log.Timber;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

  public final Thread.UncaughtExceptionHandler defaultHandler;

  public CrashReporter(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
    this.defaultHandler = uncaughtExceptionHandler;
  }

  @Override public final void uncaughtException(Thread thread, Throwable ex) {
    Timber.e(ex, "FATAL EXCEPTION");
    defaultHandler.uncaughtException(thread, ex);
  }
}
