/*
 * Copies each emitted Integer into the owning LibraryViewModel's downloadCount. setValue must run
 * on the main thread.
 */
package app.deeplink;

public final class IntegerConsumer<T> implements io.reactivex.functions.Consumer {
  public final LibraryViewModel owner;

  @Override public void accept(Object it) {
    Integer count = (Integer)it;
    this.owner.downloadCount.setValue(count);
  }

  public IntegerConsumer(LibraryViewModel owner) {
    this.owner = owner;
  }
}
