package com.cydario.playerapi.config;

/**
 * The store environment of the build. In test mode a purchase skips the store and only asks for
 * the product JWT; this build sells through the store, so test mode is off.
 */
public final class Environment {

    public static final Environment instance = new Environment();

    private final boolean testMode;

    private Environment() {
        this.testMode = false;
    }

    public boolean isTestMode() {
        return testMode;
    }
}
