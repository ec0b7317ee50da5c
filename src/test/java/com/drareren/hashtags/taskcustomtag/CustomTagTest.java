/*
 * Exercises the custom tag list end to end. open seeds the custom tag database and launches
 * CustomTagActivity. runEditor launches the NewTagActivity that the list started for a result,
 * lets a callback act on it, and feeds RESULT_OK back to the list. Tests read the list through
 * shown and firstShown.
 */
package com.drareren.hashtags.taskcustomtag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drareren.hashtags.Async;
import com.drareren.hashtags.MyApplication;
import com.drareren.hashtags.R;
import com.drareren.hashtags.data.db.HashTagDatabaseHelper;
import com.drareren.hashtags.data.local.DatabaseCopier;
import com.drareren.hashtags.tasknewtag.NewTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** The custom tag list: add, edit and delete through the editor, and swipe to delete. */
@RunWith(RobolectricTestRunner.class)
public class CustomTagTest {

    private CustomTagActivity list;
    private RecyclerView rows;

    /**
     * Each call opens a new helper on the same database file.
     */
    private static HashTagDatabaseHelper db() {
        HashTagDatabaseHelper db = new HashTagDatabaseHelper(MyApplication.getInstance(), "custom_hashtag_database.db");
        db.open();
        return db;
    }

    /** Stores tags (hashtags "#name") and opens the list. */
    private void open(String... names) {
        // Runs before the inserts, so the tags are stored after the copy.
        new DatabaseCopier(MyApplication.getInstance()).copyFromAssets();
        HashTagDatabaseHelper db = db();
        for (String name : names) {
            ContentValues cv = new ContentValues();
            cv.put("tag_name", name);
            // The data is "#" plus the name, so tag "a" carries "#a", as editChangesTheTappedTag
            // checks.
            cv.put("tag_name_detail", "#" + name);
            db.insertCustomTag(cv);
        }
        // Closed before the activity starts, so the activity reads the committed rows.
        db.close();
        list = Robolectric.buildActivity(CustomTagActivity.class).setup().get();
        rows = list.findViewById(R.id.recyclerView);
        // The wait ends only when the count equals the tags stored here, so the copied database
        // must hold no custom tags of its own.
        Async.await(() -> rows.getAdapter().getItemCount() == names.length);
    }

    private List<String> shown() {
        // measure(0, 0) uses UNSPECIFIED specs; the layout at 1080 by 1920 then creates the rows
        // that fit.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private int firstShown() {
        // Adapter position of the first visible row; the cast assumes a LinearLayoutManager.
        return ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** Runs the editor the list started and hands its result back. */
    private void runEditor(int requestCode, Consumer<NewTagActivity> user) {
        // Takes the activity most recently started for a result. Requests use code 1 from the add
        // button and code 2 from tapping a row, including deletes.
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // Launches the editor with the list's own intent, so the extras the list passed reach it.
        NewTagActivity editor = Robolectric.buildActivity(NewTagActivity.class, started.intent).setup().get();
        // A condition that is already true just idles the main looper once.
        Async.await(() -> true);
        user.accept(editor);
        // Waits until the editor has called finish.
        Async.await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // No data is passed back, so the list's update cannot depend on result extras.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void addListsNewTagFirstAndScrollsUp() {
        String[] names = new String[20];
        // Names t0 to t19, with t19 stored last.
        Arrays.setAll(names, i -> "t" + i);
        open(names);
        rows.scrollToPosition(19);
        // Scrolled well down, so the later wait proves the list moved back to the top.
        Async.await(() -> firstShown() > 10);
        list.findViewById(R.id.fab).performClick();
        runEditor(1, editor -> {
            text(editor, R.id.editTagName).setText("new");
            text(editor, R.id.editTagData).setText("#a #b");
            editor.findViewById(R.id.btnSaveTag).performClick();
        });
        assertEquals(list.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        Async.await(() -> firstShown() <= 1);
        // The newest tag comes first: "new" above t19, the last tag stored by open.
        assertEquals(List.of("new", "t19"), shown().subList(0, 2));
    }

    @Test
    public void editChangesTheTappedTag() {
        open("a", "b");
        // Laid out first so that child views exist to click.
        shown();
        // Rows show newest first, [b, a], so child 1 is "a".
        rows.getChildAt(1).performClick();
        runEditor(2, editor -> {
            assertEquals("#a", text(editor, R.id.editTagData).getText().toString());
            text(editor, R.id.editTagName).setText("c");
            editor.findViewById(R.id.btnSaveTag).performClick();
        });
        // The list is still two rows with the renamed tag second, so the edit changed the row
        // instead of adding one.
        Async.await(() -> shown().equals(List.of("b", "c")));
    }

    @Test
    public void deleteInEditorEmptiesList() {
        open("a");
        shown();
        rows.getChildAt(0).performClick();
        // Deleting from the editor still uses request code 2.
        runEditor(2, editor -> editor.findViewById(R.id.btnDeleteTag).performClick());
        Async.await(() -> shown().isEmpty());
    }

    @Test
    public void swipeDeletesRow() throws Exception {
        open("a", "b");
        shown();
        // Reads ItemTouchHelper's private mCallback field to reach the swipe callback.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // The helper is taken to be the list's second item decoration.
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(rows.getItemDecorationAt(1));
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
        // Rows can be swiped left or right and cannot be dragged.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
                swipe.getMovementFlags(rows, holder));
        // Swipes row 0, which is "b" since the newest comes first, leaving "a".
        swipe.onSwiped(holder, ItemTouchHelper.LEFT);
        Async.await(() -> shown().equals(List.of("a")));
        // The swipe removed the row from the database too, leaving one custom tag.
        assertEquals(1, db().queryCustomTags().getCount());
    }
}
