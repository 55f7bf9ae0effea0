/*
 * Lists consent sources; fromOrdinal maps an index back to its constant, so 2 gives EMAIL and -1
 * or 5 give UNKNOWN.
 */
package com.cydario.app.repositories.models.gdpr;

public enum UserConsentSourceType {
    GOOGLE,
    FACEBOOK,
    EMAIL,
    START_UP,
    UNKNOWN;

    private static UserConsentSourceType[] allValues = values();
    public static UserConsentSourceType fromOrdinal(int n) {
        if((n > -1) && n < allValues.length){
            return allValues[n];
        }
        return UserConsentSourceType.UNKNOWN;
    }
}
