package com.drareren.hashtags.util;

public final class Constants {

    public static final long SEARCH_DEBOUNCE_MILLIS = 300;

    /**
     * Instagram takes at most 30 hashtags in one post.
     */
    public static final int MAX_TAG_COUNT = 30;

    public static final String SOURCE_EXTRA_KEY = "SOURCE_EXTRA_KEY";
    public static final int SOURCE_TYPE_TAG = 1;
    public static final int SOURCE_TYPE_INSTA = 2;

    public static final String REPOST_PACKAGE = "com.redcactus.repost";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    private Constants() {
    }
}
