/*
 * Shared consumer that casts each value to String and does nothing further with it.
 */
package app.user.action;

import io.reactivex.functions.Consumer;

public final class IgnorePayloadConsumer implements Consumer {
   public static final IgnorePayloadConsumer INSTANCE = new IgnorePayloadConsumer();

   @Override
   public final void accept(Object value) {
      String payload = (String)value;
   }
}
