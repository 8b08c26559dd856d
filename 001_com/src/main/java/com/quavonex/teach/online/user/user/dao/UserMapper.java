/*
 * MyBatis mapper for User records: add one or many, delete or update by id, and fetch one by id or
 * all of them.
 */
package com.quavonex.teach.online.user.user.dao;

import com.quavonex.teach.online.user.user.entity.User;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserMapper {

	int addUser(User record);

	int addUsers(List<User> records);

	int delUser(Integer id);

	int delSetUser(Integer id);

	int updUser(User record);

	User getUser(Integer id);

	List<User> getUsers();
}
