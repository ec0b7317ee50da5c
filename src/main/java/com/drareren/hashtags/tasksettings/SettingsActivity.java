/*
 * Shows the current day/night theme and lets the user pick another one from a single-choice
 * dialog. The label and the dialog both index the night_modes string array with the stored
 * night-mode value, so the stored value is a position in that array. Choosing an item saves it,
 * re-runs application setup and returns to HashTagCategoryActivity.
 */
package com.drareren.hashtags.tasksettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareren.hashtags.BaseActivity;
import com.drareren.hashtags.MyApplication;
import com.drareren.hashtags.R;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.utils.DialogBuilder;
import com.drareren.hashtags.taskgetcategory.HashTagCategoryActivity;

public class SettingsActivity extends BaseActivity {

    private AppPreferences prefs = AppPreferences.getInstance();

    @BindView(R.id.txtDayNightTheme)
    AppCompatTextView txtDayNightTheme;

    @BindView(R.id.btnDayNightTheme)
    LinearLayout btnDayNightTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar();
        // Binding must follow setContentView, because the views it looks up come from that layout,
        // and updateThemeLabel needs the bound text view.
        ButterKnife.bind(this);
        updateThemeLabel();
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.btnDayNightTheme) {
            showThemeDialog();
        }
    }

    private void updateThemeLabel() {
        // For example, a stored night mode of 1 shows the second entry of night_modes.
        txtDayNightTheme.setText(getResources().getStringArray(R.array.night_modes)[prefs.getNightMode()]);
    }

    private void showThemeDialog() {
        DialogBuilder.create(this)
                .setTitle(R.string.day_night_theme)
                .setSingleChoiceItems(R.array.night_modes, prefs.getNightMode(), this::applyTheme)
                .setNegativeButton(R.string.cancel_title, null)
                .show();
    }

    private void applyTheme(final DialogInterface dialog, final int which) {
        AppPreferences.getInstance().setNightMode(which);
        // Re-run application setup with the newly chosen night mode
        MyApplication.getInstance().onCreate();
        // CLEAR_TOP finishes any activities above an existing HashTagCategoryActivity in the task,
        // so the user lands on that screen.
        startActivity(new Intent(this, HashTagCategoryActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        dialog.dismiss();
    }
}
