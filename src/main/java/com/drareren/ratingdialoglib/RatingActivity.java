/*
 * Shows the icon and app name that createIntent packs as extras, then ends with a result that
 * tells the caller which button was pressed. onCreate reads the extras back and wires the three
 * buttons; two of them go through finishWithButton, which attaches the button code before
 * finishing.
 */
package com.drareren.ratingdialoglib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Asks for a rating. Rate now and No thanks finish with RESULT_OK and RESULT_BUTTON_EXTRA 2 or
 * 1; Later and back finish cancelled.
 */
public class RatingActivity extends Activity {

    public static final String RESULT_BUTTON_EXTRA = "RESULT_BUTTON_EXTRA";
    public static final int BUTTON_NO_THANKS = 1;
    public static final int BUTTON_RATE_NOW = 2;

    /**
     * These keys are private, so createIntent is the only way to build a launch intent that fills
     * the icon and the name.
     */
    private static final String ICON_EXTRA = "ICON_EXTRA";
    private static final String APP_NAME_EXTRA = "APP_NAME_EXTRA";

    public static Intent createIntent(Context context, int iconRes, String appName) {
        return new Intent(context, RatingActivity.class)
                .putExtra(ICON_EXTRA, iconRes)
                .putExtra(APP_NAME_EXTRA, appName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the views are looked up below. A missing icon extra
        // reads as resource 0.
        setContentView(R.layout.activity_rating);
        ((ImageView) findViewById(R.id.imgRatingIcon)).setImageResource(getIntent().getIntExtra(ICON_EXTRA, 0));
        ((TextView) findViewById(R.id.txtRatingAppName)).setText(getIntent().getStringExtra(APP_NAME_EXTRA));
        findViewById(R.id.btnRateNow).setOnClickListener(v -> finishWithButton(BUTTON_RATE_NOW));
        findViewById(R.id.btnNoThanks).setOnClickListener(v -> finishWithButton(BUTTON_NO_THANKS));
        // Later calls finish without setResult, so the caller gets the default cancelled result
        // with no data.
        findViewById(R.id.btnLater).setOnClickListener(v -> finish());
    }

    private void finishWithButton(int button) {
        // The result is set before finish so that it is delivered to the caller.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_BUTTON_EXTRA, button));
        finish();
    }
}
