/*
 * Maps each constant to a fixed lowercase string code, which getEvnTypeCode returns unchanged.
 */
package com.quavonex.teach.online.user.role.enums;

public enum CompEvnTypeEnum {
	UNDEFINE("undefine"),
	MANAGE_PC("manage-pc"),
	USE_PC("use-pc");
	private final String evnTypeCode;
	
	private CompEvnTypeEnum(String evnTypeCode) {
		this.evnTypeCode = evnTypeCode;
	}

	public String getEvnTypeCode() {
		return evnTypeCode;
	}
}
