/*
 * Callbacks the presenter uses to report a finished save or delete.
 */
package com.drareren.hashtags.tasknewtag;

import com.drareren.hashtags.SessionMarker;

public interface NewTagView extends SessionMarker {

    void showSavedMessage();
    void closeWithResult(int resultCode);
}
