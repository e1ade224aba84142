/*
 * One row of the record table as RecordDatabase writes and reads it: an int id, record and action
 * types, date and content as text, three tag fields and a code type.
 */
package com.galdetia.android.pub.model;

final public class HistoryRecord {

	/**
	 * Set from _id on load and keeps 0 otherwise; insertRecord doesn't write it, because
	 * AUTOINCREMENT assigns _id.
	 */
	private int id;
	private String date;
	/**
	 * insertRecord writes this into _recordType, but queryByRecordType doesn't read it back, so
	 * loaded records show 0.
	 */
	private int recordType;
	private int actionType;
	private String content;
	private String tagId; // 标签ID
	private String tagType; // 标签类型
	private String tagSize; // 标签大小
	private String codeType;
	
	public final int getId() {
		return id;
	}
	public final void setId(int id) {
		this.id = id;
	}
	public final void setDate(String date) {
		this.date = date;
	}
	public final int getRecordType() {
		return recordType;
	}
	public final void setContent(String content) {
		this.content = content;
	}
	public final void setRecordType(int recordType) {
		this.recordType = recordType;
	}
	public final int getActionType() {
		return actionType;
	}
	public final void setTagId(String tagId) {
		this.tagId = tagId;
	}
	public final void setActionType(int actionType) {
		this.actionType = actionType;
	}
	public final String getDate() {
		return date;
	}
	public final void setTagType(String tagType) {
		this.tagType = tagType;
	}
	public final String getContent() {
		return content;
	}
	public final void setTagSize(String tagSize) {
		this.tagSize = tagSize;
	}
	public final String getTagId() {
		return tagId;
	}
	public final void setCodeType(String codeType) {
		this.codeType = codeType;
	}
	public final String getTagType() {
		return tagType;
	}
	public final String getTagSize() {
		return tagSize;
	}
	public final String getCodeType() {
		return codeType;
	}
}
