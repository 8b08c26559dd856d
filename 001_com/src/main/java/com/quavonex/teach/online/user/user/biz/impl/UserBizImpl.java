/*
 * Spring service that reads and writes user records through UserMapper. Each create or update
 * first checks the required fields, then stamps partyId as creator or updater and delegates to the
 * mapper. Updates turn an affected-row count of zero into a BizException. Listing is paged with
 * PageHelper.
 */
package com.quavonex.teach.online.user.user.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.user.biz.UserBiz;
import com.quavonex.teach.online.user.user.dao.UserMapper;
import com.quavonex.teach.online.user.user.entity.User;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述
 * 〈描述用户公共接口实现类〉
 *
 */
@Service
public class UserBizImpl implements UserBiz {




    @Autowired
    private UserMapper userMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer addUser(Integer partyId, String systemCode, User user) throws BizException {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkStringIsEmpty(user.getUserName(), "用户名称不能为空!");
        ParamChecker.checkStringIsEmpty(user.getUserType(), "用户类型不能为空!");
        user.setCreateUser(partyId);
        // The id returned below is read from the entity after the insert, so it is non-null only
        // if the mapper writes the generated key back.
        userMapper.addUser(user);
        return user.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateUser(Integer partyId, String systemCode, User user) throws BizException {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkNumberIsNull(user.getId(), "学生ID为空!");
        ParamChecker.checkStringIsEmpty(user.getUserName(), "用户名称不能为空!");
        user.setUpdateUser(partyId);
        int result = userMapper.updUser(user);
        // Zero affected rows, for example when no user has that id, raises BizException instead of
        // passing silently.
        if(result < 1){
            throw new BizException(BizException.DB_UPDATE_RESULT_0);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteUser(User user) throws BizException{
        ParamChecker.checkNumberIsNull(user.getId(), "用户ID不能为空!");
        userMapper.delSetUser(user.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public User getUser(Integer id) throws BizException {
        ParamChecker.checkNumberIsNull(id, "用户ID不能为空!");
        return userMapper.getUser(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Object getUsers(Integer currentPage, Integer numPerPage) throws BizException {
        ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
        // PageHelper.startPage applies to the next query on this thread, so getUsers must be the
        // very next mapper call. Example: page 2 with size 10 yields rows 11–20, and PageInfo also
        // carries the total.
        PageHelper.startPage(currentPage, numPerPage);
        List<User> list = userMapper.getUsers();
        PageInfo<User> pageInfo = new PageInfo<User>(list);
        return pageInfo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<User> addUsers(Integer partyId, String systemCode, List<User> users, String userType) throws BizException {
        ParamChecker.checkStringIsEmpty(userType,"用户类型不能为空!");

        // Every entry gets the same userType and creator; a blank name in any entry throws before
        // the batch insert runs.
        for (User user : users) {
            ParamChecker.checkStringIsEmpty(user.getUserName(),"用户名称不能为空!");
            user.setUserType(userType);
            user.setCreateUser(partyId);
        }
        userMapper.addUsers(users);
        // The same list is returned, so ids appear on it only if the batch insert fills them in.
        return users;
    }
}
