/*
 * Connects NewTagActivity's text view fields to the inflated layout and routes clicks on six of
 * them to onViewClicked. The constructor looks up each id in source, casts the view, stores it on
 * the activity and attaches a debouncing listener. unbind reverses every step and may run only
 * once.
 */
package com.drareren.hashtags.tasknewtag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareren.hashtags.R;

public class NewTagActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind; a null value marks this binding as already released.
     */
    private NewTagActivity target;

    /**
     * These views are kept so unbind can still detach their listeners after the activity fields
     * are set to null.
     */
    private View viewEditTagName;
    private View viewEditTagData;
    private View viewFormatTag;
    private View viewDeleteTag;
    private View viewCopyTag;
    private View viewSaveTag;

    public NewTagActivity_ViewBinding(NewTagActivity target, View source) {
        this.target = target;

        // txtTagCount only displays the count, so it gets no listener. findRequiredView throws
        // IllegalStateException naming the given description when an id is missing from the
        // layout.
        target.txtTagCount = Utils.findRequiredViewAsType(source, R.id.txtTagCount, "field 'txtTagCount'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.editTagName, "field 'editTagName' and method 'onViewClicked'");
        target.editTagName = Utils.castView(view, R.id.editTagName, "field 'editTagName'", TextView.class);
        viewEditTagName = view;
        // Each listener holds both this binding and the activity it calls.
        view.setOnClickListener(new EditTagNameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.editTagData, "field 'editTagData' and method 'onViewClicked'");
        target.editTagData = Utils.castView(view, R.id.editTagData, "field 'editTagData'", TextView.class);
        viewEditTagData = view;
        view.setOnClickListener(new EditTagDataClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnFormatTag, "field 'btnFormatTag' and method 'onViewClicked'");
        target.btnFormatTag = Utils.castView(view, R.id.btnFormatTag, "field 'btnFormatTag'", TextView.class);
        viewFormatTag = view;
        view.setOnClickListener(new FormatTagClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnCopyTag, "field 'btnCopyTag' and method 'onViewClicked'");
        target.btnCopyTag = Utils.castView(view, R.id.btnCopyTag, "field 'btnCopyTag'", TextView.class);
        viewCopyTag = view;
        view.setOnClickListener(new CopyTagClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnDeleteTag, "field 'btnDeleteTag' and method 'onViewClicked'");
        target.btnDeleteTag = Utils.castView(view, R.id.btnDeleteTag, "field 'btnDeleteTag'", TextView.class);
        viewDeleteTag = view;
        view.setOnClickListener(new DeleteTagClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnSaveTag, "field 'btnSaveTag' and method 'onViewClicked'");
        target.btnSaveTag = Utils.castView(view, R.id.btnSaveTag, "field 'btnSaveTag'", TextView.class);
        viewSaveTag = view;
        view.setOnClickListener(new SaveTagClickListener(this, target));
    }

    @Override
    public void unbind() {
        NewTagActivity target = this.target;
        // A second call fails here because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTagCount = null;
        target.editTagName = null;
        target.editTagData = null;
        target.btnFormatTag = null;
        target.btnCopyTag = null;
        target.btnDeleteTag = null;
        target.btnSaveTag = null;

        // Removing the listeners ends the views' references to the activity through them.
        viewEditTagName.setOnClickListener(null);
        viewEditTagName = null;
        viewEditTagData.setOnClickListener(null);
        viewEditTagData = null;
        viewFormatTag.setOnClickListener(null);
        viewFormatTag = null;
        viewCopyTag.setOnClickListener(null);
        viewCopyTag = null;
        viewDeleteTag.setOnClickListener(null);
        viewDeleteTag = null;
        viewSaveTag.setOnClickListener(null);
        viewSaveTag = null;
    }
}
