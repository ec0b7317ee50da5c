package com.drareren.hashtags.util;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
