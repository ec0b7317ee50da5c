/*
 * Sign-in dialog with two buttons. Each one opens AuthWithInstaActivity through its host activity
 * and then closes the dialog. onCreateView inflates the layout and wires the buttons. onStart
 * sizes the dialog window to most of the screen width and centres it.
 */
package com.drareren.logininstagramdialog.authtask;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.drareren.logininstagramdialog.R;

public class LoginDialogFragment extends AppCompatDialogFragment {

    private void setupButtons(View view) {
        getDialog().setTitle(getString(R.string.singin));
        Button btnLoginWithInsta = view.findViewById(R.id.btnLoginWithInsta);
        Button btnLoginWithFacebook = view.findViewById(R.id.btnLoginWithFacebook);

        // Both listeners start the same AuthWithInstaActivity with request code 1.
        btnLoginWithInsta.setOnClickListener(new OpenInstaLoginListener(this));
        btnLoginWithFacebook.setOnClickListener(new OpenFacebookLoginListener(this));
    }

    /**
     * Create a new LoginDialog
     */
    public static LoginDialogFragment newInstance() {
        // Arguments are an empty Bundle; nothing reads them here.
        Bundle args = new Bundle();
        LoginDialogFragment fragment = new LoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            // Width is 90% of the display width, truncated; a 1080-pixel-wide display gives 972
            // pixels. Height wraps the content.
            window.setLayout((int) (0.9 * size.x), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.activity_login, container, false);
        setupButtons(view);
        return view;
    }
}
