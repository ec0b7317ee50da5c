/*
 * Lets the presenter give a loaded list of categories to the screen that shows it, without
 * depending on that screen's class.
 */
package com.drareren.hashtags.taskgetcategory;

import com.drareren.hashtags.data.db.model.HashTagDetail;
import com.drareren.hashtags.SessionMarker;

import java.util.List;

public interface CategoryView extends SessionMarker {

    void showCategories(List<HashTagDetail> categories);

}
