/*
 * Lombok-generated bean for a subject, tied to its major by majorId; equals, hashCode and toString
 * use only the fields declared here, not those of BaseEntity.
 */
package com.quavonex.teach.online.user.org.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 科目表
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper=false)
@ApiModel(value="entity-OrgSubject")
public class OrgSubject extends BaseEntity {
	/**
	*	专业ID
	*/
	@ApiModelProperty(value = "专业ID")
	private Integer	majorId	;

	/**
	*	科目名称
	*/
	@ApiModelProperty(value = "科目名称")
	private String	subjectName	;

	/**
	*	科目描述
	*/
	@ApiModelProperty(value = "科目描述")
	private String	subjectDesc	;

	/**
	*	序号 [储备字段]
	*/
	@ApiModelProperty(value = "序号 [储备字段]")
	private Integer	subjectSeq	;

	/**
	 * The major name counts in equals, so two copies differing only in it are unequal.
	 */
	@ApiModelProperty(value="专业名称")
	private String	majorName	;

}
