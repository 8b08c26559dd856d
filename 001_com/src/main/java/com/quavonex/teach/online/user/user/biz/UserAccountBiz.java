package com.quavonex.teach.online.user.user.biz;

import com.quavonex.teach.online.common.core.permission.PermissionException;
import com.quavonex.teach.online.user.user.entity.UserAccount;

import java.util.List;

/**
 * 描述
 * 〈用户帐户接口〉
 *
 */
public interface UserAccountBiz {

    /**
     * 功能描述
     * 〈用户登录〉
     *
     * @param userAccount
     * @return java.lang.String
     */
    String  login(UserAccount userAccount);

    /**
     * 功能描述
     * 〈退出登录，删除Token〉
     *
     * @param token
     * @throws PermissionException
     */
    void logout(String token) throws PermissionException;

    /**
     * 功能描述
     * 〈添加帐户〉
     *
     * @param partyId
     * @param systemCode
     * @param userAccount
     * @return void
     */
    void addAccount(Integer partyId, String systemCode, UserAccount userAccount);

    /**
     * 功能描述
     * 〈用于根据userId删除用户帐户信息〉
     *
     * @param userAccount
     * @return void
     */
    void deleteAccount(UserAccount userAccount);

    /**
     * 功能描述
     * 〈修改用户帐户〉
     *
     * @param partyId
     * @param systemCode
     * @param userAccount
     * @return void
     */
    void updateAccount(Integer partyId, String systemCode, UserAccount userAccount);

    /**
     * 功能描述
     * 〈批量添加用户账号信息〉
     *
     * @param partyId
     * @param systemCode
     * @param accounts
     * @return int
     */
    int addAccounts(Integer partyId, String systemCode, List<UserAccount> accounts);

    /**
     * 功能描述
     * 〈用户获取菜单组件〉
     *
     * @param userId
     * @param userType
     * @param clientType
     * @return java.lang.Object
     */
    Object getMeunComps(Integer userId, String userType, String clientType);
}
