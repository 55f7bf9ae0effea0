/*
 * Error payload holding a list of RSS import entries, which may be null.
 */
package com.cydario.app.model.error;

import java.util.ArrayList;

public class Data {

    private ArrayList<RssImport> rssImports;

    public ArrayList<RssImport> getRssImports() {
        return rssImports;
    }
}
