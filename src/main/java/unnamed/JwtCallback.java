/*
 * Receives a JWT string and forwards it to a waiting reactive or coroutine consumer, turning a
 * missing token into an empty string. Cases 0, 2, 3 and 4 emit once into an RxJava
 * ObservableEmitter and then complete it, so subscribers see a single item. Case 1 resumes a
 * suspended coroutine continuation instead. The cases differ in how they test for a missing token
 * and in whether null input is rejected first.
 */
package unnamed;

import com.cydario.base.interfaces.user.IOnGetJWT;

import java.util.Collection;
import java.util.Iterator;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class JwtCallback implements IOnGetJWT {
    /**
     * Selects the branch in onGetJWT. The target's type must match it: an emitter for 0, 2, 3 and
     * 4, a continuation for 1. Any other id throws.
     */
    public final int id;
    public final Object target;

    public JwtCallback(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onGetJWT(String str) {
        switch (this.id) {
            case 0:
                ObservableEmitter emitter = (ObservableEmitter) this.target;
                // A null or empty token becomes ""; any other string passes through unchanged.
                String str2 = app.util.AppHelpers.isNullOrEmpty(str) ? "" : str;
                emitter.onNext(str2);
                ((ObservableEmitter) this.target).onComplete();
                return;
            case 1:
                boolean blank;
                // Blank means null, empty or all whitespace. "  " and null both resume with "",
                // while " a" stops the scan at 'a' and resumes with " a" unchanged.
                if (str != null) {
                    Intrinsics.checkNotNullParameter(str, "$this$isBlank");
                    if (str.length() != 0) {
                        Intrinsics.checkNotNullParameter(str, "$this$indices");
                        kotlin.ranges.IntProgression indices = new kotlin.ranges.IntRange(0, str.length() - 1);
                        // blank when every character is whitespace
                        boolean allWhitespace = true;
                        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                            Iterator iterator = indices.iterator();
                            while (true) {
                                kotlin.ranges.IntProgressionIterator indexIterator = (kotlin.ranges.IntProgressionIterator) iterator;
                                if (!indexIterator.hasNext()) {
                                    break;
                                }
                                if (!CharsKt.isWhitespace(str.charAt(indexIterator.nextInt()))) {
                                    allWhitespace = false;
                                    break;
                                }
                            }
                        }
                        blank = allWhitespace;
                    } else {
                        blank = true;
                    }
                } else {
                    blank = true;
                }
                String str3 = blank ? "" : str;
                ((kotlinx.coroutines.CancellableContinuationImpl) (kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(str3);
                return;
            case 2:
                ObservableEmitter emitter2 = (ObservableEmitter) this.target;
                String str4 = app.util.AppHelpers.isNullOrEmpty(str) ? "" : str;
                emitter2.onNext(str4);
                ((ObservableEmitter) this.target).onComplete();
                return;
            case 3:
                // A null token is rejected here with an exception before anything is emitted, so
                // the emitter is neither fed nor completed.
                Intrinsics.checkNotNullParameter(str, "jwt");
                ObservableEmitter emitter3 = (ObservableEmitter) this.target;
                String str5 = app.util.AppHelpers.isNullOrEmpty(str) ? "" : str;
                emitter3.onNext(str5);
                ((ObservableEmitter) this.target).onComplete();
                return;
            case 4:
                ObservableEmitter emitter4 = (ObservableEmitter) this.target;
                Intrinsics.checkNotNullExpressionValue(str, "jwt");
                // Only the length is tested here, because a null token has already failed the
                // check above; whitespace passes through.
                String str6 = str.length() == 0 ? "" : str;
                emitter4.onNext(str6);
                ((ObservableEmitter) this.target).onComplete();
                return;
            default:
                throw null;
        }
    }
}
