/*
 * MyBatis mapper for UserAccount rows. It covers single and batch inserts and updates, deletes by
 * id, a lookup by id, and a lookup keyed by a filled-in record.
 */
package com.quavonex.teach.online.user.user.dao;

import com.quavonex.teach.online.user.user.entity.UserAccount;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserAccountMapper {

    int addAccount(UserAccount record);

    int addAccounts(List<UserAccount> records);

    int delAccount(Integer id);

    int delSetAccount(Integer id);

    int updAccount(UserAccount record);

    UserAccount getAccount(Integer id);

    /**
     * Takes a whole UserAccount as the parameter object, so the mapped SQL can read any of its
     * properties. MyBatis returns null when no row matches.
     */
    UserAccount getAccountByAccPass(UserAccount record);

    int insertOrUpdate(UserAccount record);

    int insertOrUpdateSelective(UserAccount record);

    int insertSelective(UserAccount record);

    int updateByPrimaryKeySelective(UserAccount record);

    int updateBatch(List<UserAccount> list);

    int updateBatchSelective(List<UserAccount> list);
}
