package com.drareren.hashtags.data.db.model;

/**
 * A tag set: its title (detail, column tag_name) and its hashtags (note, column tag_name_detail).
 */
public class HashTagDetail extends HashTagBase {

    private String detail;
    private String note;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
