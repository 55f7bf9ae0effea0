/*
 * Applies each ShowEvent to ChannelPlaybackViewModel. event.enabled becomes isPlaying and its
 * inverse becomes isFavorite. The pending loading message is then swapped for a delayed clear.
 */
package app.deeplink;

import android.os.Handler;
import android.os.Message;

import app.user.observers.ShowEvent;
import io.reactivex.functions.Consumer;

public final class ConnectionStateConsumer<T> implements Consumer {
  public final ChannelPlaybackViewModel owner;

  @Override public void accept(Object it) {
    // Any emission that is not a ShowEvent throws ClassCastException here.
    ShowEvent event = (ShowEvent)it;
    this.owner.isPlaying.setValue(event.enabled);
      this.owner.isFavorite.setValue(!event.enabled);
    // If the event arrives within 500 ms of the rating, removing message 1 means the loading flag
    // never turns on.
    this.owner.handler.removeMessages(1);
    Handler handler = this.owner.handler;
    // Message 2 clears the loading flag after half a second.
    handler.sendMessageDelayed(Message.obtain(handler, 2), 500L);
  }

  public ConnectionStateConsumer(ChannelPlaybackViewModel owner) { this.owner = owner; }
}
