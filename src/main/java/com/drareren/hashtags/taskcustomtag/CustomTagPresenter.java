/*
 * Presenter contract for the custom tag screen; it adds nothing to ConfigMarker.
 */
package com.drareren.hashtags.taskcustomtag;

import com.drareren.hashtags.ConfigMarker;

public interface CustomTagPresenter extends ConfigMarker {

}
