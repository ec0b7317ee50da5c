package com.drareren.hashtags.data.db.model;

/**
 * A row's id and name: a category's name, or the category of a tag set.
 */
public class HashTagBase {

    private int tagId;
    private String tagName;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
