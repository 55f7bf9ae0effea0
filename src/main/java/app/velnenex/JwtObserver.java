/*
 * Forwards a JWT callback to an RxJava emitter as exactly one value and then completion. Any token
 * that AppUtils.isNullOrEmpty flags is replaced by an empty string before it is emitted.
 */
package app.velnenex;

import com.cydario.base.interfaces.user.IOnGetJWT;

import app.util.AppUtils;
import io.reactivex.ObservableEmitter;

public final class JwtObserver implements IOnGetJWT {
    public final ObservableEmitter emitter;

    public JwtObserver(ObservableEmitter emitter) {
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
