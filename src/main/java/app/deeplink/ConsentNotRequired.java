/*
 * ConsentResult2 case with no fields, shared through INSTANCE because its instances carry no data.
 */
package app.deeplink;

public final class ConsentNotRequired extends ConsentResult2 {
    public static final ConsentNotRequired INSTANCE = new ConsentNotRequired();

    public ConsentNotRequired() {
        super(null);
    }
}
