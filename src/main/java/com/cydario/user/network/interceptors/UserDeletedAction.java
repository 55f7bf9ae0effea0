/*
 * Lists the outcomes of DeletedUserInterceptor's response check: NOTHING leaves the user alone,
 * while ANONYMIZE and LOG_OUT schedule anonymisation or deletion.
 */
package com.cydario.user.network.interceptors;

public enum UserDeletedAction {
    NOTHING,
    ANONYMIZE,
    LOG_OUT
}
