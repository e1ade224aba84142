/*
 * Holds one courier company's name and code, the pair CompanyDatabase saves in each row.
 */
package com.galdetia.android.pub.model;

/**
 * 快递公司
 */
final public class ExpressCompany {

	private String name;
	private String code;
	
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getCode() {
		return code;
	}
	public final void setCode(String code) {
		this.code = code;
	}
	
	
}
