package com.drareren.hashtags.tasktagdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Gives the "copy tag" button a click handler that sends each tap to
 * HashTagDetailActivity.onViewClicked. Which action runs depends only on the view id checked
 * there.
 */
class CopyTagClickListener extends DebouncingOnClickListener
{
	final HashTagDetailActivity_ViewBinding binding;
	final HashTagDetailActivity activity;

	CopyTagClickListener(HashTagDetailActivity_ViewBinding binding, HashTagDetailActivity activity)
	{
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
