/*
 * Shared no-op consumer: a value must be a String or null, since the cast fails otherwise.
 */
package app.user.action;

import io.reactivex.functions.Consumer;

public final class IgnoreStringConsumer implements Consumer {
   public static final IgnoreStringConsumer INSTANCE = new IgnoreStringConsumer();

   @Override
   public final void accept(Object value) {
      String text = (String)value;
   }
}
