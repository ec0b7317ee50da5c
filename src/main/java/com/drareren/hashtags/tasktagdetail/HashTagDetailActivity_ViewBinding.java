/*
 * Binds the detail screen's views to HashTagDetailActivity. It fills the activity's six TextView
 * fields and attaches the click listeners that route each button tap to onViewClicked. The
 * constructor does all the wiring. unbind reverses it: it nulls the activity's fields, detaches
 * the listeners and drops every reference, and it may be called only once.
 */
package com.drareren.hashtags.tasktagdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareren.hashtags.R;

public class HashTagDetailActivity_ViewBinding implements Unbinder {

    private HashTagDetailActivity target;

    /**
     * Raw button views kept so unbind can detach their listeners after the activity's own fields
     * have been set to null.
     */
    private View copyTagView;
    private View copyFacebookView;
    private View copyInstaView;
    private View copyTwitterView;

    /**
     * findRequiredView and the AsType variant fail with the given description when the layout
     * lacks an id, so a missing button stops binding. Note that txtTag is bound from
     * R.id.txtTagDetail.
     */
    public HashTagDetailActivity_ViewBinding(HashTagDetailActivity target, View source) {
        this.target = target;

        target.txtTagCount = Utils.findRequiredViewAsType(source, R.id.txtTagCount, "field 'txtTagCount'", TextView.class);

        target.txtTag = Utils.findRequiredViewAsType(source, R.id.txtTagDetail, "field 'txtTag'", TextView.class);

        // Each button follows the same three steps: find the view, cast it to TextView for the
        // activity field, keep the raw view, and attach a debouncing listener that forwards to
        // target.onViewClicked.
        View view = Utils.findRequiredView(source, R.id.btnCopyTag, "field 'btnCopyTag' and method 'onViewClicked'");

        target.btnCopyTag = Utils.castView(view, R.id.btnCopyTag, "field 'btnCopyTag'", TextView.class);
        copyTagView = view;

        view.setOnClickListener(new CopyTagClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btnCopyAndFacebook, "field 'btnCopyAndFacebook' and method 'onViewClicked'");

        target.btnCopyAndFacebook = Utils.castView(view, R.id.btnCopyAndFacebook, "field 'btnCopyAndFacebook'", TextView.class);
        copyFacebookView = view;
        view.setOnClickListener(new CopyFacebookClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btnCopyAndInsta, "field 'btnCopyAndInsta' and method 'onViewClicked'");
        target.btnCopyAndInsta = Utils.castView(view, R.id.btnCopyAndInsta, "field 'btnCopyAndInsta'", TextView.class);
        copyInstaView = view;
        view.setOnClickListener(new CopyInstaClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btnCopyAndTwitter, "field 'btnCopyAndTwitter' and method 'onViewClicked'");
        target.btnCopyAndTwitter = Utils.castView(view, R.id.btnCopyAndTwitter, "field 'btnCopyAndTwitter'", TextView.class);
        copyTwitterView = view;
        view.setOnClickListener(new CopyTwitterClickListener(this, target));
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are, so a second unbind throws instead of
        // dereferencing views that were already released.
        HashTagDetailActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTagCount = null;
        target.txtTag = null;
        target.btnCopyTag = null;
        target.btnCopyAndFacebook = null;
        target.btnCopyAndInsta = null;
        target.btnCopyAndTwitter = null;

        // Removing the listeners breaks the link from the views back to the activity.
        copyTagView.setOnClickListener(null);
        copyTagView = null;
        copyFacebookView.setOnClickListener(null);
        copyFacebookView = null;
        copyInstaView.setOnClickListener(null);
        copyInstaView = null;
        copyTwitterView.setOnClickListener(null);
        copyTwitterView = null;
    }
}
