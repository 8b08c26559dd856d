/*
 * Class entity under a grade, with grade id, class name and grade name on top of BaseEntity's
 * fields. equals and hashCode use this class's fields only (callSuper = false), so records that
 * differ only in id compare equal.
 */
package com.quavonex.teach.online.user.org.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 教务组织 - 班级
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper=false)
@ApiModel(value="entity-OrgClass")
public class OrgClass extends BaseEntity {

	@ApiModelProperty(value = "年级ID")
	private Integer	gradeId	;

	@ApiModelProperty(value = "班级名称")
	private String	className	;

	@ApiModelProperty(value = "年级名称")
	private String	gradeName	;
}
