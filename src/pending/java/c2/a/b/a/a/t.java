/*
 * Adds to its parent a query that reports the current controller as an androidx RemoteUserInfo,
 * built from the framework's MediaSessionManager.RemoteUserInfo, and overrides e with an empty
 * body.
 */
package c2.a.b.a.a;

import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Bundle;

import androidx.media.MediaSessionManager.RemoteUserInfo;
import androidx.versionedparcelable.VersionedParcelable;

public class t
  extends s
{
  public t(MediaSession paramMediaSession, VersionedParcelable paramToken, Bundle paramBundle)
  {
    super(paramMediaSession, paramToken, paramBundle);
  }
  
  @Override
  public final RemoteUserInfo o()
  {
    MediaSessionManager.RemoteUserInfo localRemoteUserInfo = a.getCurrentControllerInfo();
    return new RemoteUserInfo(localRemoteUserInfo);
  }
  
  @Override
  public void e(RemoteUserInfo paramRemoteUserInfo) {}
}
