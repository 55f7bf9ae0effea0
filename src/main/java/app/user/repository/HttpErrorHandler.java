/*
 * Error callback that ends the emitter's stream, swapping an HTTP 418 response for a
 * UserConsentError built from its error body when that error requires consent.
 */
package app.user.repository;

import com.cydario.base.errors.UserConsentError;

import retrofit2.HttpException;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class HttpErrorHandler implements Consumer<Throwable> {
    public final ObservableEmitter emitter;

    public HttpErrorHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
        // Errors that are not HttpException, such as an I/O failure, reach the emitter as they are.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            UserConsentError userConsentError = null;
            if (httpException.code() == 418) {
                // Any failure reading or parsing the body is swallowed, leaving the error null so
                // the original exception is forwarded.
                try {
                    userConsentError = new UserConsentError(httpException.code(), httpException.response().errorBody().string());
                } catch (Exception ignored) {
                }
            }
            // Example: a 418 with a consent-requiring body emits the UserConsentError; a 418 whose
            // consent check is false, or another code such as 500, emits the HttpException.
            if (userConsentError == null || !userConsentError.requiresConsent()) {
                this.emitter.onError(throwable);
            } else {
                this.emitter.onError(userConsentError);
            }
        } else {
            this.emitter.onError(throwable);
        }
    }
}
