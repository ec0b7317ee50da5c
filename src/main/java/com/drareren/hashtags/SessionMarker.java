package com.drareren.hashtags;

/**
 * Marks the screens that presenters call back. It declares no members.
 */
public interface SessionMarker {
}
