package com.drareren.hashtags.tasktagdetail;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks to the activity's shared onViewClicked, which chooses the action by view id.
 */
class CopyFacebookClickListener extends b_2
{
	final HashTagDetailActivity_ViewBinding binding;
	final HashTagDetailActivity activity;

	CopyFacebookClickListener(HashTagDetailActivity_ViewBinding binding, HashTagDetailActivity activity)
	{
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void a(View view) {
		activity.onViewClicked(view);
	}
}
