/*
 * Contract for the category screen's presenter; it adds nothing to ConfigMarker.
 */
package com.drareren.hashtags.taskgetcategory;

import com.drareren.hashtags.ConfigMarker;

public interface CategoryPresenter extends ConfigMarker {

}
