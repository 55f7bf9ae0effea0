package com.cydario.app.model.search;

import com.cydario.app.model.error.CydarioError;

/**
 * Extends Error, so it is unchecked and callers are not forced to catch it.
 */
public class SearchError extends Error {

    private CydarioError cydarioError;

    public SearchError(String message) {
        super(message);
    }

    public SearchError(String message, CydarioError cydarioError) {
        // Sets the message first; the CydarioError is attached afterwards.
        this(message);
        //The CydarioError describing the failure; stays null when built from a message only.
        this.cydarioError = cydarioError;
    }

    public CydarioError getCydarioError() {
        return cydarioError;
    }
}
