package com.quavonex.teach.online.user.org.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 年级
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper=false)
@ApiModel(value="entity-OrgGrade")
public class OrgGrade extends BaseEntity {
	/**
	*	年级名称
	*/
	@ApiModelProperty(value = "年级名称")
	private String	gradeName	;

	/**
	*	年级描述
	*/
	@ApiModelProperty(value = "年级描述")
	private String	gradeDesc	;

	/**
	*	序号 [储备字段]
	*/
	@ApiModelProperty(value = "序号 [储备字段]")
	private Integer	gradeSeq	;


}
