package app.cast.audio;

public final class LoadResultCallback implements e2.f.b.e.e.l.q {
    public final CastAudioPlayer player;

    @Override // e2.f.b.e.e.l.q
    public final void a(e2.f.b.e.e.l.p result) {
        CastAudioPlayer castAudioPlayer = this.player;
        o2.a.b.d.g("CastAudio.load SUCCESS", new Object[0]);
        castAudioPlayer.isLoadingMedia = false;
        castAudioPlayer.notifyCanPlay();
    }

    public LoadResultCallback(CastAudioPlayer castAudioPlayer) {
        this.player = castAudioPlayer;
    }
}
