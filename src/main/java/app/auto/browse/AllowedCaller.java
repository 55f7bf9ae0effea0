/*
 * Holds the package name of one allowed-caller entry built by AllowedCallersRegistry from its XML
 * resource.
 */
package app.auto.browse;

public final class AllowedCaller {
    public final String packageName;

    public AllowedCaller(String name, String packageName, boolean release) {
        this.packageName = packageName;
    }
}
