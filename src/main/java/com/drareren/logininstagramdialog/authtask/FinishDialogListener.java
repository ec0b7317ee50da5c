/*
 * Dialog button handler that finishes AuthWithInstaActivity without setting a result, whichever
 * button index is passed in.
 */
package com.drareren.logininstagramdialog.authtask;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final AuthWithInstaActivity activity;

    FinishDialogListener(AuthWithInstaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
