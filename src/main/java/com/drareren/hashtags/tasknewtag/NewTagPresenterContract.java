/*
 * Marker for the presenter; declares nothing beyond ConfigMarker.
 */
package com.drareren.hashtags.tasknewtag;

import com.drareren.hashtags.ConfigMarker;

public interface NewTagPresenterContract extends ConfigMarker {


}
