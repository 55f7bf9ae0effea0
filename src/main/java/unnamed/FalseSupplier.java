/*
 * A Kotlin zero-argument function that returns Boolean.FALSE for caseId 0 or 1, shared as DEFAULT
 * and ALTERNATE; any other caseId throws NullPointerException when invoked.
 */
package unnamed;

public final class FalseSupplier extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
    public final int caseId;
    public static final FalseSupplier DEFAULT = new FalseSupplier(0);
    public static final FalseSupplier ALTERNATE = new FalseSupplier(1);

    public FalseSupplier(int i) {
        super(0);
        this.caseId = i;
    }

    @Override
    public final Boolean invoke() {
        int i = this.caseId;
        if (i == 0 || i == 1) {
            return Boolean.FALSE;
        }
        throw null;
    }
}
