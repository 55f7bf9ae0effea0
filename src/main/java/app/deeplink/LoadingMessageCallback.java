/*
 * Turns the playback model's handler messages into isLoading values: 1 sets it true, 2 sets it
 * false, and any other message is consumed without effect.
 */
package app.deeplink;

import android.os.Handler;
import android.os.Message;

public final class LoadingMessageCallback implements Handler.Callback {

  public final ChannelPlaybackViewModel owner;

  @Override public final boolean handleMessage(Message it) {
    switch (it.what) {
      case 1:
        // postValue works from any thread and applies the value on the main thread later.
        this.owner.isLoading.postValue(Boolean.TRUE);
        return true;
      case 2:
        this.owner.isLoading.postValue(Boolean.FALSE);
        return true;
      default:
        return true;
    }
  }

  public LoadingMessageCallback(ChannelPlaybackViewModel owner) { this.owner = owner; }
}
