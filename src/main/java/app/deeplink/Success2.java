/*
 * State holding the previous user id after a successful sign-in. Equality, hash and text form use
 * only that id.
 */
package app.deeplink;

public final class Success2 extends ContentState2 {
  public final String oldUserId;

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Success2) {
          Success2 that = (Success2)other;
          if (kotlin.jvm.internal.Intrinsics.areEqual(this.oldUserId, that.oldUserId)) {
              return true;
          }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String oldUserId = this.oldUserId;
      int result;
    if (oldUserId != null) {
      result = oldUserId.hashCode();
    } else {
      result = 0;
    }

    // The result is the id's string hash, or 0 for null, although the constructor rejects null.
    return result;
  }

  @Override
  public String toString() { return "Success(oldUserId=" + this.oldUserId + ")"; }

  public Success2(String oldUserId) {
    super(null);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldUserId, "oldUserId");
    this.oldUserId = oldUserId;
  }
}
