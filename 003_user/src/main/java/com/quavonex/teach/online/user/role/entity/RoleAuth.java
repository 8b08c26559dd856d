/*
 * Represents one link between a role and a component by their integer IDs, with compIdJoins as a
 * separate field holding several component IDs in one joined string. It only holds values: compId
 * and compIdJoins are set separately and neither is derived from the other. Equality, hashing and
 * the text form cover all three fields declared here.
 */
package com.quavonex.teach.online.user.role.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("entity-RoleAuth")
public class RoleAuth extends BaseEntity {

    /**
     * The ID is stored as given, and nothing in this class checks that a matching Role exists.
     */
    @ApiModelProperty("角色id")
    private Integer roleId;

    @ApiModelProperty("菜单/组件id")
    private Integer compId;

    @ApiModelProperty("compId集合（字符串逗号拼接）")
    private String compIdJoins;

    public Integer getRoleId() {
        return roleId;
    }

    public Integer getCompId() {
        return compId;
    }

    public String getCompIdJoins() {
        return compIdJoins;
    }

    public void setRoleId(final Integer roleId) {
        this.roleId = roleId;
    }

    public void setCompId(final Integer compId) {
        this.compId = compId;
    }

    public void setCompIdJoins(final String compIdJoins) {
        this.compIdJoins = compIdJoins;
    }


    /**
     * Compares roleId, compId and compIdJoins in that order with null-safe tests, and two links
     * match only when all three agree. For example, a link with roleId 5 and compId 9 equals
     * another 5/9 link only if both compIdJoins are null or are equal strings.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RoleAuth)) {
            return false;
        }
        final RoleAuth other = (RoleAuth)o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$roleId = this.getRoleId();
        final Object other$roleId = other.getRoleId();
        roleIdMatches:
        {
            if (this$roleId == null) {
                if (other$roleId == null) {
                    break roleIdMatches;
                }
            }
            else if (this$roleId.equals(other$roleId)) {
                break roleIdMatches;
            }
            return false;
        }
        final Object this$compId = this.getCompId();
        final Object other$compId = other.getCompId();
        compIdMatches:
        {
            if (this$compId == null) {
                if (other$compId == null) {
                    break compIdMatches;
                }
            }
            else if (this$compId.equals(other$compId)) {
                break compIdMatches;
            }
            return false;
        }
        // The last field returns the result directly; a null on only one side reaches return
        // false.
        final Object this$compIdJoins = this.getCompIdJoins();
        final Object other$compIdJoins = other.getCompIdJoins();
        if (this$compIdJoins == null) {
            if (other$compIdJoins == null) {
                return true;
            }
        }
        else if (this$compIdJoins.equals(other$compIdJoins)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RoleAuth;
    }

    /**
     * Uses the three fields from equals, multiplying by 59 and adding 43 for null. With all three
     * null, the result runs 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 = 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $roleId = this.getRoleId();
        result = result * PRIME + (($roleId == null) ? 43 : $roleId.hashCode());
        final Object $compId = this.getCompId();
        result = result * PRIME + (($compId == null) ? 43 : $compId.hashCode());
        final Object $compIdJoins = this.getCompIdJoins();
        result = result * PRIME + (($compIdJoins == null) ? 43 : $compIdJoins.hashCode());
        return result;
    }

    /**
     * Null fields print as null because string concatenation converts them with String.valueOf.
     */
    @Override
    public String toString() {
        return "RoleAuth(roleId=" + this.getRoleId() + ", compId=" + this.getCompId() + ", compIdJoins=" + this.getCompIdJoins() + ")";
    }
}
