/*
 * Spring service that handles account login and logout, account maintenance and the building of a
 * user's menu tree. Login matches account name and password, loads the owning user and writes a
 * session map to Redis through SessionUtil; the generated token is the result, and logout later
 * removes it. Each add or update stamps partyId as the acting user. Menus are resolved along the
 * chain user → roles → granted component ids → components, and then assembled into a parent/child
 * tree.
 */
package com.quavonex.teach.online.user.user.biz.impl;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.permission.PermissionException;
import com.quavonex.teach.online.common.core.utils.ListUtils;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.role.biz.AuthCompBiz;
import com.quavonex.teach.online.user.role.biz.RoleAuthBiz;
import com.quavonex.teach.online.user.role.biz.RoleUserBiz;
import com.quavonex.teach.online.user.role.entity.AuthComp;
import com.quavonex.teach.online.user.role.enums.CompTypeEnum;
import com.quavonex.teach.online.user.user.biz.UserAccountBiz;
import com.quavonex.teach.online.user.user.biz.UserBiz;
import com.quavonex.teach.online.user.user.dao.UserAccountMapper;
import com.quavonex.teach.online.user.user.entity.User;
import com.quavonex.teach.online.user.user.entity.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述
 * 〈用于实现用户账户接口〉
 *
 */
@Service
public class UserAccountBizImpl implements UserAccountBiz {

    private static final Logger log = LoggerFactory.getLogger(UserAccountBizImpl.class);

    /**
     * The three role-side collaborators are used only by getMeunComps, one per step of the lookup
     * chain.
     */
    @Autowired
    private RoleUserBiz roleUserBiz;
    @Autowired
    private RoleAuthBiz roleAuthBiz;
    @Autowired
    private AuthCompBiz authCompBiz;
    /**
     * Used by login to load the user once the account has matched.
     */
    @Autowired
    private UserBiz userBiz;

    @Autowired
    private UserAccountMapper userAccountMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String login(UserAccount userAccount) throws BizException {
        ParamChecker.checkStringIsEmpty(userAccount.getAccount(), "用户帐户名称不能为空!");
        ParamChecker.checkStringIsEmpty(userAccount.getPassword(), "用户帐户密码不能为空!");

        // One query matches name and password together, so a null result covers both a wrong name
        // and a wrong password, and both get the same message.
        UserAccount account = userAccountMapper.getAccountByAccPass(userAccount);
        if(account == null){
            throw new BizException(BizException.DB_GET_SEQ_NEXT_VALUE_ERROR.getCode(), "帐户、密码错误！");
        }
        User user = userBiz.getUser(account.getUserId());
        return getUserToken(user);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void logout(String token) throws PermissionException, BizException {
        // Only a token that currently has a session map is deleted; an unknown or expired token
        // returns without error.
        Map<String, Object> map =SessionUtil.getToken4Redis(token);
        if(map != null){
            SessionUtil.deleteToken4Redis(token);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addAccount(Integer partyId, String systemCode, UserAccount userAccount) throws BizException {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkNumberIsNull(userAccount.getUserId(), "用户ID为空!");
        ParamChecker.checkStringIsEmpty(userAccount.getAccount(), "帐户名称不能为空!");
        ParamChecker.checkStringIsEmpty(userAccount.getPassword(), "帐户密码不能为空!");
        // partyId is the acting user recorded as creator; the account's owner is
        // userAccount.getUserId().
        userAccount.setCreateUser(partyId);
        userAccountMapper.addAccount(userAccount);
    }

    @Override
    public void deleteAccount(UserAccount userAccount) {
        ParamChecker.checkNumberIsNull(userAccount.getUserId(), "用户ID不能为空!");
        // Deletion is keyed by the owning user id, not by an account id.
        userAccountMapper.delSetAccount(userAccount.getUserId());
    }

    @Override
    public void updateAccount(Integer partyId, String systemCode, UserAccount userAccount) {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkNumberIsNull(userAccount.getUserId(), "用户ID为空!");
        // Unlike addAccount, no password is required here.
        ParamChecker.checkStringIsEmpty(userAccount.getAccount(), "帐户名称不能为空!");
        userAccount.setUpdateUser(partyId);
        userAccountMapper.updAccount(userAccount);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int addAccounts(Integer partyId, String systemCode, List<UserAccount> accounts) throws BizException {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkListIsEmpty(accounts, "accounts不能为空！");
        // Every entry is checked and stamped before the single batch insert, so one invalid entry
        // throws before anything is written.
        for (UserAccount userAccount : accounts) {
            ParamChecker.checkNumberIsNull(userAccount.getUserId(), "UserId为空!");
            ParamChecker.checkStringIsEmpty(userAccount.getAccount(), "帐户名称不能为空!");
            ParamChecker.checkStringIsEmpty(userAccount.getPassword(), "帐户密码不能为空!");
            userAccount.setCreateUser(partyId);
        }
        // Returns the count reported by the mapper's batch insert.
        return userAccountMapper.addAccounts(accounts);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Object getMeunComps(Integer userId, String userType, String clientType) throws BizException {
        List<Integer> roleIds = roleUserBiz.getRoleIdsByUserId(userId);
        // Each stage stops early with a new empty list, so callers receive [] rather than null
        // when the user has no roles, grants or components.
        if(ListUtils.isEmpty(roleIds)){
            return new ArrayList<>();
        }

        List<Integer> compIds = roleAuthBiz.getCompIdsByRoleIds(roleIds);
        if(ListUtils.isEmpty(compIds)){
            return new ArrayList<>();
        }

        List<AuthComp> comps = authCompBiz.getCompsByIds(compIds);
        if(ListUtils.isEmpty(comps)){
            return new ArrayList<>();
        }

        // 将子组件挂到父组件下，并收集顶级菜单组件
        Map<Integer, AuthComp> map = comps.stream().collect(Collectors.toMap(a -> a.getId(), a -> a));
        List<AuthComp> menuComps = new ArrayList<>();
        // Single pass: a child is attached only when its parent is among the loaded comps.
        // Example: comps 1 (parent 0, menu), 5 (parent 1) and 9 (parent 7) give [1] with subComps
        // [5]; 9 is dropped because 7 was not granted.
        for(AuthComp comp : comps){
            // A parent of 0 marks a root; a null getCompParent() throws NullPointerException here.
            if(!comp.getCompParent().equals(0)){
                AuthComp ac = map.get(comp.getCompParent());
                if(ac != null){
                    // Children are added to the AuthComp instances returned by authCompBiz, so the
                    // tree is built in place on those objects.
                    List<AuthComp> subComps = ac.getSubComps();
                    if(subComps == null){
                        subComps = new ArrayList<>();
                        ac.setSubComps(subComps);
                    }
                    subComps.add(comp);
                }
            }
            // Only roots of the menu type are returned, so roots of any other type, and their
            // children, are left out.
            if(comp.getCompTypeNo().equals(CompTypeEnum.MENU.getTypeNo())
            && comp.getCompParent().equals(0)){
                menuComps.add(comp);
            }
        }
        return menuComps;
    }

    /**
     * The session payload holds the user id, the user type and a fixed PC client type;
     * writeToken2Redis stores it and returns the token that login hands back.
     */
    private String getUserToken(User user) throws BizException {
        Map<String, Object> map = new HashMap<>();
        map.put(SessionUtil.USER_ID, user.getId());
        map.put(SessionUtil.USER_TYPE, user.getUserType());
        map.put(SessionUtil.CLIENT_TYPE, SessionUtil.CLIENT_TYPE_PC);
        String token = SessionUtil.writeToken2Redis(map);
        return token;
    }
}
