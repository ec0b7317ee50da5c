/*
 * Tests NewTagActivity. open copies the database, launches the editor with a given intent and
 * idles the looper; click idles after each tap. Tests cover hashtag counting, the format and copy
 * buttons, the menu items that copy the text and open an app or its store page, up navigation, and
 * related tags loaded by name.
 */
package com.drareren.hashtags.tasknewtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareren.hashtags.Async;
import com.drareren.hashtags.R;
import com.drareren.hashtags.data.local.DatabaseCopier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tag editor: count, format, copy, open-app menu, up and related tags. */
@RunWith(RobolectricTestRunner.class)
public class NewTagTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private NewTagActivity editor;

    private void open(Intent intent) {
        new DatabaseCopier(app).copyFromAssets();
        editor = Robolectric.buildActivity(NewTagActivity.class, intent).setup().get();
        // A condition that is already true just idles the main looper once.
        Async.await(() -> true);
    }

    private TextView view(int id) {
        return editor.findViewById(id);
    }

    /** Butterknife keeps clicks disabled until the main looper runs. */
    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String textOf(int id) {
        return view(id).getText().toString();
    }

    /**
     * Reads the first item of the primary clip, so the clipboard must already hold something.
     */
    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    @Test
    public void countFormatAndCopy() {
        open(new Intent());
        view(R.id.editTagData).setText("#a #b");
        view(R.id.editTagData).append(" #c");
        // Both setText and append update the count, giving three hashtags.
        assertEquals("3 hashtags", textOf(R.id.txtTagCount));
        click(R.id.btnFormatTag);
        click(R.id.btnCopyTag);
        // After format and copy, the field and the clipboard both hold "#a #b #c #".
        assertEquals("#a #b #c #", textOf(R.id.editTagData));
        assertEquals("#a #b #c #", clipboard());
    }

    @Test
    public void menuCopiesAndOpensAppOrStorePage() {
        // Makes the Instagram launch intent resolve. Facebook is not registered, so its menu item
        // falls back to the store page.
        ResolveInfo instagram = new ResolveInfo();
        instagram.activityInfo = new ActivityInfo();
        instagram.activityInfo.packageName = "com.instagram.android";
        instagram.activityInfo.name = "Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.instagram.android"), instagram);
        open(new Intent());
        view(R.id.editTagData).setText("#x");
        shadowOf(editor).clickMenuItem(R.id.action_open_instagram);
        // Started intents are read from the application's shadow.
        assertEquals("com.instagram.android", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // The menu item copied the text before opening the app.
        assertEquals("#x", clipboard());
        shadowOf(editor).clickMenuItem(R.id.action_open_facebook);
        assertEquals("market://details?id=com.facebook.katana", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void upClosesAsCancelled() {
        open(new Intent());
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());
        // Up finishes the editor with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }

    @Test
    public void relatedTagsListedAndTapAppendsThem() {
        // Opens an existing tag "Sun" with id 1 and data "#me".
        open(new Intent().putExtra("_id", 1).putExtra("tag_name", "Sun").putExtra("tag_name_detail", "#me"));
        RecyclerView related = editor.findViewById(R.id.relatedRecyclerView);
        // The adapter may be attached only after loading, so null is checked first.
        Async.await(() -> related.getAdapter() != null && related.getAdapter().getItemCount() > 0);
        related.measure(0, 0);
        related.layout(0, 0, 1080, 1920);
        // Exactly one related set, "Beach", fits in the layout.
        assertEquals(1, related.getChildCount());
        assertEquals("Beach", ((TextView) related.getChildAt(0)).getText().toString());
        related.getChildAt(0).performClick();
        // Tapping appends Beach's tags after the existing "#me", separated by a space.
        assertEquals("#me #beach #sea #summer #sun", textOf(R.id.editTagData));
    }

    @Test
    public void noRelatedTagsForUnknownName() {
        open(new Intent());
        // Called directly with an unknown name.
        editor.loadRelatedTags("zzz");
        RecyclerView.Adapter<?> related = ((RecyclerView) editor.findViewById(R.id.relatedRecyclerView)).getAdapter();
        boolean[] loaded = {false};
        related.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                loaded[0] = true;
            }
        });
        // The wait ends only when the adapter reports an inserted range, even an empty one, so a
        // count of 0 means the load finished with nothing.
        Async.await(() -> loaded[0]);
        assertEquals(0, related.getItemCount());
    }
}
