/*
 * Gives each constant a string code and a whole-number value: UNDEFINE is 0, MENU is 1 and FUNC is
 * 2.
 */
package com.quavonex.teach.online.user.role.enums;

public enum CompTypeEnum {
	UNDEFINE("undefine", 0), 
	MENU("menu", 1), 
	FUNC("func", 2);
	private final String typeCode;
	private final Integer typeNo;
	
	private CompTypeEnum(String typeCode, Integer typeNo) {
		this.typeCode = typeCode;
		this.typeNo = typeNo;
	}

	/**
	 * Returns the number fixed in the constant's declaration, such as 2 for FUNC.
	 */
	public Integer getTypeNo() {
		return typeNo;
	}
}
