/*
 * Presenter contract for this screen; adds nothing beyond ConfigMarker.
 */
package com.drareren.hashtags.taskgettagbyname;

import com.drareren.hashtags.ConfigMarker;

public interface TagByNamePresenter extends ConfigMarker {

}
