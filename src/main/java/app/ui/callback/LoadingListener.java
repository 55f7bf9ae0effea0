/*
 * Callback taking a boolean loading flag, invoked with each reported change.
 */
package app.ui.callback;

public interface LoadingListener {
   void onLoadingChanged(boolean loading);
}
