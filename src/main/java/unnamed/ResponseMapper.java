/*
 * RxJava function that turns a JsonObject server response into the sign-in repository's parsed
 * result and wraps it in a one-item Observable, so it can be used where a stream is expected, such
 * as in flatMap. Types 0 to 5 run the same code; they differ only in the number passed in, and any
 * other type throws.
 */
package unnamed;

import app.velnenex.SignInRepository;

import io.reactivex.functions.Function;
import com.google.gson.JsonObject;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.jvm.internal.Intrinsics;

/**
 * The target must be a SignInRepository, since every case casts it to one.
 */
public final class ResponseMapper<T, R> implements Function {
    public final int type;
    public final Object target;

    public ResponseMapper(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                JsonObject apiResponse2 = (JsonObject) o;
                // A null response fails here with the label "response", before parsing starts.
                Intrinsics.checkNotNullParameter(apiResponse2, "response");
                // ObservableJust emits the parsed value once to each subscriber and then
                // completes; parsing happens right away, not on subscription.
                return new ObservableJust<>(SignInRepository.parseResponse((SignInRepository) this.target, apiResponse2));
            case 1:
                JsonObject apiResponse3 = (JsonObject) o;
                Intrinsics.checkNotNullParameter(apiResponse3, "response");
                return new ObservableJust<>(SignInRepository.parseResponse((SignInRepository) this.target, apiResponse3));
            case 2:
                JsonObject apiResponse4 = (JsonObject) o;
                Intrinsics.checkNotNullParameter(apiResponse4, "response");
                return new ObservableJust<>(SignInRepository.parseResponse((SignInRepository) this.target, apiResponse4));
            case 3:
                JsonObject apiResponse5 = (JsonObject) o;
                Intrinsics.checkNotNullParameter(apiResponse5, "response");
                return new ObservableJust<>(SignInRepository.parseResponse((SignInRepository) this.target, apiResponse5));
            case 4:
                JsonObject apiResponse6 = (JsonObject) o;
                Intrinsics.checkNotNullParameter(apiResponse6, "response");
                return new ObservableJust<>(SignInRepository.parseResponse((SignInRepository) this.target, apiResponse6));
            case 5:
                JsonObject apiResponse7 = (JsonObject) o;
                Intrinsics.checkNotNullParameter(apiResponse7, "response");
                return new ObservableJust<>(SignInRepository.parseResponse((SignInRepository) this.target, apiResponse7));
            default:
                // Types outside 0 to 5 throw a NullPointerException.
                throw null;
        }
    }
}
