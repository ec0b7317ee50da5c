package com.drareren.hashtags;

/**
 * Marks the presenters and loaders. It declares no members.
 */
public interface ConfigMarker {
}
