/*
 * Carries a role together with the data shown or edited alongside it: its name, description and
 * enabled flag, the user and component IDs as single joined strings, and the same associations as
 * lists of RoleUser, user names and AuthComp objects. The joined strings and the lists are
 * independent fields. No method here splits, joins or syncs them, so callers set whichever form
 * they need and keep the others in line. Equality, hashing and the text form cover only the nine
 * fields declared here.
 */
package com.quavonex.teach.online.user.role.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("entity-Role")
public class Role extends BaseEntity {

    @ApiModelProperty("角色名称")
    private String roleName;

    @ApiModelProperty("角色描述")
    private String roleDesc;

    /**
     * Because this is a Boolean wrapper, a role can be enabled, disabled or left unset as null.
     * Unboxing null into a boolean throws NullPointerException.
     */
    @ApiModelProperty("是否启用")
    private Boolean isEnable;

    /**
     * The IDs are held as one string, so equals compares the text. "1,2" and "2,1" therefore make
     * two roles unequal even if they name the same users.
     */
    @ApiModelProperty("userId集合（字符串逗号拼接）")
    private String userIdJoins;

    /**
     * This string is independent of comps; setting it neither loads nor clears the AuthComp list.
     */
    @ApiModelProperty("compId集合（字符串逗号拼接）")
    private String compIdJoins;

    /**
     * In equals and hashCode, each element is compared and hashed by RoleUser's own methods.
     */
    @ApiModelProperty("users集合")
    private List<RoleUser> users;

    @ApiModelProperty("userNames集合")
    private List<String> userNames;

    /**
     * This is kept as a separate field from userNames, and changing that list does not update this
     * string.
     */
    @ApiModelProperty("userNameJoins集合")
    private String userNameJoins;

    /**
     * Each AuthComp carries its own subComps subtree, so comparing or hashing a Role walks every
     * component tree it holds.
     */
    @ApiModelProperty("comps集合")
    private List<AuthComp> comps;

    public String getRoleName() {
        return roleName;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public Boolean getIsEnable() {
        return isEnable;
    }

    public String getUserIdJoins() {
        return userIdJoins;
    }

    public String getCompIdJoins() {
        return compIdJoins;
    }

    public List<RoleUser> getUsers() {
        return users;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    public String getUserNameJoins() {
        return userNameJoins;
    }

    public List<AuthComp> getComps() {
        return comps;
    }

    public void setRoleName(final String roleName) {
        this.roleName = roleName;
    }

    public void setRoleDesc(final String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setIsEnable(final Boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setUserIdJoins(final String userIdJoins) {
        this.userIdJoins = userIdJoins;
    }

    public void setCompIdJoins(final String compIdJoins) {
        this.compIdJoins = compIdJoins;
    }

    /**
     * This stores the caller's list reference, so later edits to that list change this role's
     * equals and hashCode results.
     */
    public void setUsers(final List<RoleUser> users) {
        this.users = users;
    }

    public void setUserNames(final List<String> userNames) {
        this.userNames = userNames;
    }

    public void setUserNameJoins(final String userNameJoins) {
        this.userNameJoins = userNameJoins;
    }

    public void setComps(final List<AuthComp> comps) {
        this.comps = comps;
    }


    /**
     * Checks the nine fields in declaration order with the same null-safe pattern as AuthComp,
     * stopping at the first mismatch. BaseEntity fields are not consulted because super.equals is
     * never called.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Role)) {
            return false;
        }
        final Role other = (Role)o;
        // Asking the other side keeps the result symmetric when a subclass narrows canEqual to its
        // own type.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$roleName = this.getRoleName();
        final Object other$roleName = other.getRoleName();
        // break roleNameMatches jumps past the return false. Reaching that return means one side
        // is null and the other is not, as with "teacher" against null, or that equals said no.
        roleNameMatches:
        {
            if (this$roleName == null) {
                if (other$roleName == null) {
                    break roleNameMatches;
                }
            }
            else if (this$roleName.equals(other$roleName)) {
                break roleNameMatches;
            }
            return false;
        }
        final Object this$roleDesc = this.getRoleDesc();
        final Object other$roleDesc = other.getRoleDesc();
        roleDescMatches:
        {
            if (this$roleDesc == null) {
                if (other$roleDesc == null) {
                    break roleDescMatches;
                }
            }
            else if (this$roleDesc.equals(other$roleDesc)) {
                break roleDescMatches;
            }
            return false;
        }
        final Object this$isEnable = this.getIsEnable();
        final Object other$isEnable = other.getIsEnable();
        isEnableMatches:
        {
            if (this$isEnable == null) {
                if (other$isEnable == null) {
                    break isEnableMatches;
                }
            }
            else if (this$isEnable.equals(other$isEnable)) {
                break isEnableMatches;
            }
            return false;
        }
        final Object this$userIdJoins = this.getUserIdJoins();
        final Object other$userIdJoins = other.getUserIdJoins();
        userIdJoinsMatches:
        {
            if (this$userIdJoins == null) {
                if (other$userIdJoins == null) {
                    break userIdJoinsMatches;
                }
            }
            else if (this$userIdJoins.equals(other$userIdJoins)) {
                break userIdJoinsMatches;
            }
            return false;
        }
        final Object this$compIdJoins = this.getCompIdJoins();
        final Object other$compIdJoins = other.getCompIdJoins();
        compIdJoinsMatches:
        {
            if (this$compIdJoins == null) {
                if (other$compIdJoins == null) {
                    break compIdJoinsMatches;
                }
            }
            else if (this$compIdJoins.equals(other$compIdJoins)) {
                break compIdJoinsMatches;
            }
            return false;
        }
        // List.equals is order-sensitive, so the same RoleUser elements in a different order make
        // the roles unequal.
        final Object this$users = this.getUsers();
        final Object other$users = other.getUsers();
        usersMatches:
        {
            if (this$users == null) {
                if (other$users == null) {
                    break usersMatches;
                }
            }
            else if (this$users.equals(other$users)) {
                break usersMatches;
            }
            return false;
        }
        final Object this$userNames = this.getUserNames();
        final Object other$userNames = other.getUserNames();
        userNamesMatches:
        {
            if (this$userNames == null) {
                if (other$userNames == null) {
                    break userNamesMatches;
                }
            }
            else if (this$userNames.equals(other$userNames)) {
                break userNamesMatches;
            }
            return false;
        }
        final Object this$userNameJoins = this.getUserNameJoins();
        final Object other$userNameJoins = other.getUserNameJoins();
        userNameJoinsMatches:
        {
            if (this$userNameJoins == null) {
                if (other$userNameJoins == null) {
                    break userNameJoinsMatches;
                }
            }
            else if (this$userNameJoins.equals(other$userNameJoins)) {
                break userNameJoinsMatches;
            }
            return false;
        }
        // The last field returns the result directly instead of breaking out of a labeled block.
        final Object this$comps = this.getComps();
        final Object other$comps = other.getComps();
        if (this$comps == null) {
            if (other$comps == null) {
                return true;
            }
        }
        else if (this$comps.equals(other$comps)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Role;
    }

    /**
     * Combines the same nine fields as equals, multiplying by 59 at each step and using 43 for
     * null. If roleName is "a", whose hash is 97, the first step gives 1*59+97 = 156. A null
     * roleName gives 102 instead.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $roleName = this.getRoleName();
        result = result * PRIME + (($roleName == null) ? 43 : $roleName.hashCode());
        final Object $roleDesc = this.getRoleDesc();
        result = result * PRIME + (($roleDesc == null) ? 43 : $roleDesc.hashCode());
        final Object $isEnable = this.getIsEnable();
        result = result * PRIME + (($isEnable == null) ? 43 : $isEnable.hashCode());
        final Object $userIdJoins = this.getUserIdJoins();
        result = result * PRIME + (($userIdJoins == null) ? 43 : $userIdJoins.hashCode());
        final Object $compIdJoins = this.getCompIdJoins();
        result = result * PRIME + (($compIdJoins == null) ? 43 : $compIdJoins.hashCode());
        final Object $users = this.getUsers();
        result = result * PRIME + (($users == null) ? 43 : $users.hashCode());
        final Object $userNames = this.getUserNames();
        result = result * PRIME + (($userNames == null) ? 43 : $userNames.hashCode());
        final Object $userNameJoins = this.getUserNameJoins();
        result = result * PRIME + (($userNameJoins == null) ? 43 : $userNameJoins.hashCode());
        final Object $comps = this.getComps();
        result = result * PRIME + (($comps == null) ? 43 : $comps.hashCode());
        return result;
    }

    /**
     * This lists every field, and the text for users and comps comes from each element's toString.
     * Null lists print as null.
     */
    @Override
    public String toString() {
        return "Role(roleName=" + this.getRoleName() + ", roleDesc=" + this.getRoleDesc() + ", isEnable=" + this.getIsEnable() + ", userIdJoins=" + this.getUserIdJoins() + ", compIdJoins=" + this.getCompIdJoins() + ", users=" + this.getUsers() + ", userNames=" + this.getUserNames() + ", userNameJoins=" + this.getUserNameJoins() + ", comps=" + this.getComps() + ")";
    }

}
