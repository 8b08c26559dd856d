package com.quavonex.teach.online.common.core.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 实体基类
 */
@SuppressWarnings("serial")
@Data
public class BaseEntity implements Serializable {

    /**
     * 主键ID
     */
    private Integer id;

    /**
     * 版本号，按ID和版本更新
     */
    private Integer version;

    /**
     * 创建人
     */
    private Integer createUser;

    /**
     * 修改人
     */
    private Integer updateUser;
}
