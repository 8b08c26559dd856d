package com.quavonex.teach.online.user.user.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.user.entity.User;

import java.util.List;

/**
 * 描述
 * 〈用户公共接口〉
 *
 */
public interface UserBiz {

    /**
     * 功能描述
     * 〈增加用户〉
     *
     * @param partyId
     * @param systemCode
     * @param user
     * @return java.lang.Integer
     * @throws BizException
     */
    Integer addUser(Integer partyId, String systemCode, User user) throws BizException;

    /**
     * 功能描述
     * 〈修改用户信息〉
     *
     * @param partyId
     * @param systemCode
     * @param user
     * @return void
     * @throws BizException
     */
    void updateUser(Integer partyId, String systemCode, User user) throws BizException;

    /**
     * 功能描述
     * 〈删除用户信息〉
     *
     * @param user
     * @return void
     * @throws BizException
     */
    void deleteUser(User user) throws BizException;

    /**
     * 功能描述
     * 〈用于根据Id获取用户信息〉
     *
     * @param id
     * @return com.quavonex.teach.online.user.user.entity.User
     * @throws BizException
     */
    User getUser(Integer id) throws BizException;

    /**
     * 功能描述
     * 〈获取分页的用户信息〉
     *
     * @param currentPage
     * @param numPerPage
     * @return java.lang.Object
     * @throws BizException
     */
    Object getUsers(Integer currentPage, Integer numPerPage) throws BizException;

    /**
     * 功能描述
     * 〈批量添加用户信息〉
     *
     * @param partyId
     * @param systemCode
     * @param users
     * @param userType
     * @return java.util.List<com.quavonex.teach.online.user.user.entity.User>
     */
    List<User> addUsers(Integer partyId, String systemCode, List<User> users, String userType);
}
