/*
 * Lombok-generated bean for a knowledge point, tied to a subject by subjectId and to another point
 * by kwptParent; equals, hashCode and toString cover only the fields declared here, since
 * callSuper is false.
 */
package com.quavonex.teach.online.user.org.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 知识点
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper=false)
@ApiModel(value="entity-OrgKwpt")
public class OrgKwpt extends BaseEntity {
	/**
	 *	科目ID
	 */
	@ApiModelProperty(value = "科目ID")
	private Integer	subjectId	;

	/**
	 *	知识点名称
	 */
	@ApiModelProperty(value = "知识点名称")
	private String	kwptName	;

	/**
	 *	知识点描述
	 */
	@ApiModelProperty(value = "知识点描述")
	private String	kwptDesc	;

	/**
	 *	序号 [储备字段]
	 */
	@ApiModelProperty(value = "序号 [储备字段]")
	private Integer	kwptSeq	;

	/**
	 * 父ID
	 */
	@ApiModelProperty(value = "父ID")
	private Integer kwptParent;

	/**
	 * The subject name is stored beside subjectId, and nothing here keeps the two in step, so
	 * whoever fills the object must set both.
	 */
	@ApiModelProperty(value="科目名称")
	private String subjectName;
}
