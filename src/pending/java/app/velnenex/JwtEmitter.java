package app.velnenex;

import com.cydario.base.interfaces.user.IOnGetJWT;

import app.util.AppUtils;

public final class JwtEmitter implements IOnGetJWT {
    public final g2.b.l emitter;

    public JwtEmitter(g2.b.l emitter) {
        this.emitter = emitter;
    }

    @Override // com.cydario.base.interfaces.user.IOnGetJWT
    public final void onGetJWT(String str) {
        g2.b.l emitter = this.emitter;
        // Null or empty tokens become "", so the emitter never receives null.
        if (AppUtils.isNullOrEmpty(str)) {
            str = "";
        }
        ((g2.b.x.e.e.k) emitter).e(str);
        ((g2.b.x.e.e.k) emitter).a();
    }
}
