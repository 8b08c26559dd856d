package com.quavonex.teach.online.user.org.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 学院表
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper=false)
@ApiModel(value="entity-OrgCollege")
public class OrgCollege extends BaseEntity {
	/**
	*	学院名称
	*/
	@ApiModelProperty(value = "学院名称")
	private String	collegeName	;

	/**
	*	学院描述
	*/
	@ApiModelProperty(value = "学院描述")
	private String	collegeDesc	;

	/**
	*	序号 [储备字段]
	*/
	@ApiModelProperty(value = "序号 [储备字段]")
	private Integer	collegeSeq	;



}
