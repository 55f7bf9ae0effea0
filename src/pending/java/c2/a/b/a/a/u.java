/*
 * Subclass of t that adds nothing and passes the session, token and extras Bundle unchanged to t's
 * constructor.
 */
package c2.a.b.a.a;

import android.media.session.MediaSession;
import android.os.Bundle;

import androidx.versionedparcelable.VersionedParcelable;

public class u
  extends t
{
  public u(MediaSession paramMediaSession, VersionedParcelable paramToken, Bundle paramBundle)
  {
    super(paramMediaSession, paramToken, paramBundle);
  }
}
