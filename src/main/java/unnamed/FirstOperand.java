/*
 * A Kotlin Function2 that returns its first argument unchanged and ignores the
 * CoroutineContext.Element argument. This fits the (accumulator, element) shape of
 * CoroutineContext.fold, where it keeps the initial value. Both kinds behave identically and are
 * exposed as two shared instances.
 */
package unnamed;

/**
 * A function of two arguments that returns the first one.
 */
public final class FirstOperand extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function2<Object, kotlin.coroutines.CoroutineContext.Element, Object> {

    public final int kind;

    public static final FirstOperand firstInstance = new FirstOperand(0);
    public static final FirstOperand secondInstance = new FirstOperand(1);

    @Override
    public final Object invoke(Object acc, kotlin.coroutines.CoroutineContext.Element element) {
        Object result = null;
        switch (kind) {
            case 0:
                result = (Object) acc;
                element = (kotlin.coroutines.CoroutineContext.Element) element;
                break;
            case 1:
                result = (Object) acc;
                element = (kotlin.coroutines.CoroutineContext.Element) element;
                break;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
        return result;
    }

    public FirstOperand(int kind) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.kind = kind;
    }
}
