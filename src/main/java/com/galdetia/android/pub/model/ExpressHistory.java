/*
 * In-memory form of one express_history row, which ExpressHistoryDatabase.queryAll fills and
 * insertHistory writes. id holds _id as a string, and resultJsonStr is the text saved in the
 * LONGTEXT _resultjsonstr column; a null field is written as the text "null".
 */
package com.galdetia.android.pub.model;

final public class ExpressHistory {
	
	private String id;
	private String status;
	private String mailNo;
	private String expTextName;
	private String remark;
	private String resultJsonStr;
	
	public final String getId() {
		return id;
	}
	public final void setId(String id) {
		this.id = id;
	}
	public final String getStatus() {
		return status;
	}
	public final void setStatus(String status) {
		this.status = status;
	}
	public final String getMailNo() {
		return mailNo;
	}
	public final void setMailNo(String mailNo) {
		this.mailNo = mailNo;
	}
	public final String getExpTextName() {
		return expTextName;
	}
	public final void setExpTextName(String expTextName) {
		this.expTextName = expTextName;
	}
	public final String getRemark() {
		return remark;
	}
	public final void setRemark(String remark) {
		this.remark = remark;
	}
	public final String getResultJsonStr() {
		return resultJsonStr;
	}
	public final void setResultJsonStr(String resultJsonStr) {
		this.resultJsonStr = resultJsonStr;
	}
	
	
}
