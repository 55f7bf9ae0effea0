/*
 * A callback that is told, after each box content update, whether the box is now empty.
 */
package com.cydario.app.model.box;

public interface BoxContentChangedListener {
    void onBoxContentUpdated(boolean isEmpty);
}
