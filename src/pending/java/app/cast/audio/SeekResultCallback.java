package app.cast.audio;

public final class SeekResultCallback implements e2.f.b.e.e.l.q {
    public final CastAudioPlayer player;

    @Override // e2.f.b.e.e.l.q
    public final void a(e2.f.b.e.e.l.p result) {
        CastAudioPlayer castAudioPlayer = this.player;
        // Only a successful seek reports can-play; a failed seek is ignored without logging.
        if (((e2.f.b.e.c.z.n.m) result).s().L()) {
            o2.a.b.d.g("CastAudio.seek SUCCESS", new Object[0]);
            castAudioPlayer.notifyCanPlay();
        }
    }

    public SeekResultCallback(CastAudioPlayer castAudioPlayer) {
        this.player = castAudioPlayer;
    }
}
