/*
 * Marker type for the detail screen that declares nothing of its own and only extends
 * SessionMarker.
 */
package com.drareren.hashtags.tasktagdetail;

import com.drareren.hashtags.SessionMarker;

public interface HashTagDetailView extends SessionMarker {

}
