/*
 * Stand-in for the maker's store helper library (not served by any registry here): opens the
 * store page of a package.
 */
package market.store.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class StoreLauncher {

    private final Activity activity;

    public StoreLauncher(Activity activity) {
        this.activity = activity;
    }

    public void openStorePage(String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
