/*
 * Bridges a JWT callback into an RxJava emitter as one value followed by completion. A token that
 * AppUtils.isNullOrEmpty flags is sent as an empty string instead.
 */
package app.velnenex;

import com.cydario.base.interfaces.user.IOnGetJWT;

import app.util.AppUtils;
import io.reactivex.ObservableEmitter;

public final class JwtEmitter implements IOnGetJWT {
    public final ObservableEmitter emitter;

    public JwtEmitter(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // com.cydario.base.interfaces.user.IOnGetJWT
    public final void onGetJWT(String str) {
        ObservableEmitter emitter = this.emitter;
        if (AppUtils.isNullOrEmpty(str)) {
            str = "";
        }
        emitter.onNext(str);
        emitter.onComplete();
    }
}
