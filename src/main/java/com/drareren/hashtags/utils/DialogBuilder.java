package com.drareren.hashtags.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class DialogBuilder {

    private DialogBuilder() {
    }

    public static AlertDialog.Builder create(Context context) {
        return new AlertDialog.Builder(context);
    }
}
