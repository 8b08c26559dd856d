/*
 * MyBatis mapper that returns one URL string for a given file name.
 */
package com.quavonex.teach.online.user.user.dao;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FinalModelMapper {

    String getModelUrl(String fileName);
}
