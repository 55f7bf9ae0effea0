/*
 * Holds no data. The single shared instance is INSTANCE.
 */
package app.deeplink;

public final class IdleState2 extends ContentState2 {

  public IdleState2() {
    super(null);
  }

  public static final IdleState2 INSTANCE = new IdleState2();

}
