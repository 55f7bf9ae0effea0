package app.velnenex;

import com.cydario.base.interfaces.user.IOnGetJWT;

import app.util.AppUtils;

public final class JwtObserver implements IOnGetJWT {
    public final g2.b.l emitter;

    public JwtObserver(g2.b.l emitter) {
        this.emitter = emitter;
    }

    @Override // com.cydario.base.interfaces.user.IOnGetJWT
    public final void onGetJWT(String str) {
        g2.b.l emitter = this.emitter;
        // Behaves like JwtEmitter: null or empty tokens are emitted as "", never as null.
        if (AppUtils.isNullOrEmpty(str)) {
            str = "";
        }
        ((g2.b.x.e.e.k) emitter).e(str);
        ((g2.b.x.e.e.k) emitter).a();
    }
}
