/*
 * Click handler that launches AuthWithInstaActivity from the host activity with request code 1 and
 * then dismisses the dialog. The login result returns to the host activity's onActivityResult.
 */
package com.drareren.logininstagramdialog.authtask;

import android.content.Intent;
import android.view.View;

class OpenInstaLoginListener implements View.OnClickListener {
    final LoginDialogFragment fragment;

    OpenInstaLoginListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), AuthWithInstaActivity.class);
        fragment.getActivity().startActivityForResult(intent, 1);
        fragment.dismiss();
    }
}
