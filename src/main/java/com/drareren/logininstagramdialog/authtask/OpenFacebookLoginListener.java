/*
 * Click handler that starts AuthWithInstaActivity for result with request code 1 from the
 * fragment's host activity, then dismisses the dialog. The result therefore arrives at that
 * activity, not at the fragment.
 */
package com.drareren.logininstagramdialog.authtask;

import android.content.Intent;
import android.view.View;

class OpenFacebookLoginListener implements View.OnClickListener {
    final LoginDialogFragment fragment;

    OpenFacebookLoginListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), AuthWithInstaActivity.class);
        fragment.getActivity().startActivityForResult(intent, 1);
        fragment.dismiss();
    }
}
