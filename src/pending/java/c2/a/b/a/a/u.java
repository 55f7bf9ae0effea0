package c2.a.b.a.a;

import android.media.session.MediaSession;
import android.os.Bundle;

import d2.d0.c;

public class u
  extends t
{
  /**
   * Adds nothing to t; every argument is passed through unchanged.
   */
  public u(MediaSession paramMediaSession, c paramToken, Bundle paramBundle)
  {
    super(paramMediaSession, paramToken, paramBundle);
  }
}
