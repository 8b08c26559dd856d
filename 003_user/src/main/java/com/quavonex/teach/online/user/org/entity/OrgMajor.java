package com.quavonex.teach.online.user.org.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 专业表
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper=false)
@ApiModel(value="entity-OrgMajor")
public class OrgMajor extends BaseEntity {
	/**
	*	学院ID
	*/
	@ApiModelProperty(value = "学院ID")
	private Integer	collegeId	;

	/**
	*	专业名称
	*/
	@ApiModelProperty(value = "专业名称")
	private String	majorName	;

	/**
	*	专业描述
	*/
	@ApiModelProperty(value = "专业描述")
	private String	majorDesc	;

	/**
	*	序号 [储备字段]
	*/
	@ApiModelProperty(value = "序号 [储备字段]")
	private Integer	majorSeq	;


}
