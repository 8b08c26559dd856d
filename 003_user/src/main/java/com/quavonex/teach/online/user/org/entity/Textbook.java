package com.quavonex.teach.online.user.org.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 章节
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper=false)
@ApiModel(value="entity-Textbook")
public class Textbook extends BaseEntity {
	/**
	*	科目ID
	*/
	@ApiModelProperty(value = "科目ID")
	private Integer	subjectId	;

	/**
	*	章节名称
	*/
	@ApiModelProperty(value = "章节名称")
	private String	bookName	;


	/**
	 *	章节描述
	 */
	@ApiModelProperty(value = "章节描述")
	private String	bookDesc	;

	/**
	 *	序号
	 */
	@ApiModelProperty(value = "序号")
	private Integer	bookSeq	;

}
