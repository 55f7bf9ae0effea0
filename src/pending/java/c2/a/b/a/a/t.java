package c2.a.b.a.a;

import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Bundle;

import d2.d0.c;
import d2.s.g0;

public class t
  extends s
{
  public t(MediaSession paramMediaSession, c paramToken, Bundle paramBundle)
  {
    // Adds no state or behaviour of its own; it only passes all three arguments straight through
    // to s.
    super(paramMediaSession, paramToken, paramBundle);
  }
  
  @Override
  public final g0 o()
  {
    // The platform only allows this call while a session callback is being dispatched; anywhere
    // else it throws.
    MediaSessionManager.RemoteUserInfo localRemoteUserInfo = a.getCurrentControllerInfo();
    return new g0(localRemoteUserInfo);
  }
  
  /**
   * Ignores the given info; o() reads it from the session instead.
   */
  @Override
  public void e(g0 paramRemoteUserInfo) {}
}
