package app.cast.audio;

public final class PlayResultCallback implements e2.f.b.e.e.l.q {
    public final CastAudioPlayer player;

    @Override // e2.f.b.e.e.l.q
    public final void a(e2.f.b.e.e.l.p result) {
        CastAudioPlayer castAudioPlayer = this.player;
        e2.f.b.e.c.z.n.m mediaResult = (e2.f.b.e.c.z.n.m) result;
        // Success reports can-play; failure drops the remote media client and then reports the
        // error.
        if (mediaResult.s().L()) {
            o2.a.b.d.g("CastAudio.play SUCCESS", new Object[0]);
            castAudioPlayer.notifyCanPlay();
            return;
        }
        StringBuilder builder = new StringBuilder("CastAudio.play FAILED result.status= ");
        builder.append(mediaResult.s());
        o2.a.b.d.g(builder.toString(), new Object[0]);
        // Cleared first, so listeners that react to the error find no client set.
        castAudioPlayer.castManager.remoteMediaClient = null;
        castAudioPlayer.notifyError(mediaResult.s().f, null);
    }

    public PlayResultCallback(CastAudioPlayer castAudioPlayer) {
        this.player = castAudioPlayer;
    }
}
