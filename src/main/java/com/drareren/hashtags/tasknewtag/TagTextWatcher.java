/*
 * Recounts the hashtags on every edit of the tag text by calling back into the activity; the
 * before and after hooks do nothing.
 */
package com.drareren.hashtags.tasknewtag;

import android.text.Editable;
import android.text.TextWatcher;

class TagTextWatcher implements TextWatcher {

    final NewTagActivity activity;

    TagTextWatcher(NewTagActivity activity) {
        this.activity = activity;
    }

    /**
     * Called once the new text is in place, so updateTagCount reads the edited content.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateTagCount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /*Not using*/
    }

    @Override
    public void afterTextChanged(Editable s) {
        /*Not using*/
    }
}
