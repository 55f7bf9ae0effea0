/*
 * Describes an error response by an application code, an HTTP status and optional data.
 * getRssImport returns the first RSS import entry in that data, or null when the data is missing
 * or the list is null or empty.
 */
package com.cydario.app.model.error;

import java.util.ArrayList;

public class CydarioError {

    private int code;
    private int httpStatusCode;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public RssImport getRssImport() {
        if (data != null) {
            final ArrayList<RssImport> rss = data.getRssImports();
            if (rss != null && rss.size() > 0) {
                return rss.get(0);
            }
        }
        return null;
    }
}
