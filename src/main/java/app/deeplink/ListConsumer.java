/*
 * Stateless consumer shared through INSTANCE. Any emission that is not an ArrayList throws
 * ClassCastException on the cast.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class ListConsumer<T> implements Consumer {
  // The emitted list is not used.
  @Override public void accept(Object it) { ArrayList list = (ArrayList)it; }

  public static final ListConsumer INSTANCE = new ListConsumer<>();

}
