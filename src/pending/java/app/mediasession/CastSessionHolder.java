package app.mediasession;

public class CastSessionHolder {
    public final CastManager castManager;

    public CastSessionHolder(CastManager castManager) {
        this.castManager = castManager;
    }
}
