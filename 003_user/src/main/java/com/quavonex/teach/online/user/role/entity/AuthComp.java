/*
 * Holds one authorizable function component, such as a menu or function entry, as a node in a
 * tree. compParent names the parent by ID, chainParents and chainWhole carry the ancestor chain as
 * strings, and subComps holds the child nodes themselves. The class is a plain bean with
 * field-by-field equals, hashCode and toString. None of its methods fill in the defaults listed in
 * the annotations or keep related fields consistent, so whoever builds the object must set them.
 * Because all three value methods walk subComps, they descend through the whole subtree.
 */
package com.quavonex.teach.online.user.role.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/** 授权的功能组件(菜单) */
@ApiModel("entity-AuthComp")
public class AuthComp extends BaseEntity {

    /**
     * This is free text. The values listed in the annotation are not checked anywhere in this
     * class, and an unset field stays null rather than taking the documented default.
     */
    @ApiModelProperty("端类型 默认值：'undefine'，manage-pc，use-pc，use-app")
    private String evnType;

    @ApiModelProperty("功能组件类型  默认值：'undefine'，menu：菜单组件，func：功能组件")
    private String compType;

    /**
     * This is the numeric form of compType. Setting one does not update the other, so callers must
     * change both together to keep them describing the same kind of component.
     */
    @ApiModelProperty("功能组件类型  默认值：'0'，1：菜单组件，2：功能组件")
    private Integer compTypeNo;

    /**
     * The value is stored as given; nothing here derives it from compParent or from the chain
     * strings.
     */
    @ApiModelProperty("功能组件级别  1:  一级功能(默认值); 2......")
    private Integer compLevel;

    @ApiModelProperty("功能组件名称  默认值：'<未知名称>'")
    private String compName;

    @ApiModelProperty("功能组件LOGO")
    private String compLogo;

    @ApiModelProperty("功能组件描述")
    private String compDesc;

    @ApiModelProperty("功能组件code [储备字段] ")
    private String compCode;

    @ApiModelProperty("功能组件路由  默认值：“/”")
    private String compRoute;

    /**
     * The parent is linked by ID. subComps is the object-side view of the same link, and this
     * class never fills it from this value or checks that the two agree.
     */
    @ApiModelProperty("父功能组件ID  0：无父级(默认值)")
    private Integer compParent;

    /**
     * The class only stores this string and never builds or parses it, so its layout is whatever
     * the writer used.
     */
    @ApiModelProperty("父级链(不含当前自己的ID)")
    private String chainParents;

    @ApiModelProperty("全级链")
    private String chainWhole;

    /**
     * Because this is a Boolean wrapper, it has three states: true, false and null for unset.
     */
    @ApiModelProperty("是否已选中")
    private Boolean isSelected;

    /**
     * equals, hashCode and toString all recurse through this list. The tree must not contain a
     * node that is its own descendant, or those calls recurse without end until the stack
     * overflows.
     */
    @ApiModelProperty("子组件对象集合")
    private List<AuthComp> subComps;


    public String getEvnType() {
        return this.evnType;
    }

    public String getCompType() {
        return this.compType;
    }

    public Integer getCompTypeNo() {
        return this.compTypeNo;
    }

    public Integer getCompLevel() {
        return this.compLevel;
    }

    public String getCompName() {
        return this.compName;
    }

    public String getCompLogo() {
        return this.compLogo;
    }

    public String getCompDesc() {
        return this.compDesc;
    }

    public String getCompCode() {
        return this.compCode;
    }

    public String getCompRoute() {
        return this.compRoute;
    }

    public Integer getCompParent() {
        return this.compParent;
    }

    public String getChainParents() {
        return this.chainParents;
    }

    public String getChainWhole() {
        return this.chainWhole;
    }

    /**
     * This returns the wrapper as stored, so null passes through, and unboxing it into a boolean
     * throws NullPointerException.
     */
    public Boolean getIsSelected() {
        return this.isSelected;
    }

    public List<AuthComp> getSubComps() {
        return this.subComps;
    }

    public void setEvnType(final String evnType) {
        this.evnType = evnType;
    }

    public void setCompType(final String compType) {
        this.compType = compType;
    }

    public void setCompTypeNo(final Integer compTypeNo) {
        this.compTypeNo = compTypeNo;
    }

    public void setCompLevel(final Integer compLevel) {
        this.compLevel = compLevel;
    }

    public void setCompName(final String compName) {
        this.compName = compName;
    }

    public void setCompLogo(final String compLogo) {
        this.compLogo = compLogo;
    }

    public void setCompDesc(final String compDesc) {
        this.compDesc = compDesc;
    }

    public void setCompCode(final String compCode) {
        this.compCode = compCode;
    }

    public void setCompRoute(final String compRoute) {
        this.compRoute = compRoute;
    }

    public void setCompParent(final Integer compParent) {
        this.compParent = compParent;
    }

    public void setChainParents(final String chainParents) {
        this.chainParents = chainParents;
    }

    public void setChainWhole(final String chainWhole) {
        this.chainWhole = chainWhole;
    }

    public void setIsSelected(final Boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * This stores the caller's list reference, so later changes to that list show up here and
     * change the results of equals and hashCode.
     */
    public void setSubComps(final List<AuthComp> subComps) {
        this.subComps = subComps;
    }


    /**
     * Compares the fourteen fields declared in this class in declaration order and returns false
     * at the first one that differs. super.equals is never called, so whatever BaseEntity holds
     * takes no part in the comparison.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthComp)) {
            return false;
        }
        final AuthComp other = (AuthComp) o;
        // The other object is asked too. A subclass that overrides canEqual to accept only its own
        // type is then unequal to a plain AuthComp, whichever side equals is called on.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$evnType = this.getEvnType();
        final Object other$evnType = other.getEvnType();
        // Each labeled block is one match test. break skips past the return false when both values
        // are null or equals agrees. For example, a null evnType here against "menu" there falls
        // through to return false, while null against null matches.
        evnTypeMatches:
        {
            if (this$evnType == null) {
                if (other$evnType == null) {
                    break evnTypeMatches;
                }
            } else if (this$evnType.equals(other$evnType)) {
                break evnTypeMatches;
            }
            return false;
        }
        final Object this$compType = this.getCompType();
        final Object other$compType = other.getCompType();
        compTypeMatches:
        {
            if (this$compType == null) {
                if (other$compType == null) {
                    break compTypeMatches;
                }
            } else if (this$compType.equals(other$compType)) {
                break compTypeMatches;
            }
            return false;
        }
        final Object this$compTypeNo = this.getCompTypeNo();
        final Object other$compTypeNo = other.getCompTypeNo();
        compTypeNoMatches:
        {
            if (this$compTypeNo == null) {
                if (other$compTypeNo == null) {
                    break compTypeNoMatches;
                }
            } else if (this$compTypeNo.equals(other$compTypeNo)) {
                break compTypeNoMatches;
            }
            return false;
        }
        final Object this$compLevel = this.getCompLevel();
        final Object other$compLevel = other.getCompLevel();
        compLevelMatches:
        {
            if (this$compLevel == null) {
                if (other$compLevel == null) {
                    break compLevelMatches;
                }
            } else if (this$compLevel.equals(other$compLevel)) {
                break compLevelMatches;
            }
            return false;
        }
        final Object this$compName = this.getCompName();
        final Object other$compName = other.getCompName();
        compNameMatches:
        {
            if (this$compName == null) {
                if (other$compName == null) {
                    break compNameMatches;
                }
            } else if (this$compName.equals(other$compName)) {
                break compNameMatches;
            }
            return false;
        }
        final Object this$compLogo = this.getCompLogo();
        final Object other$compLogo = other.getCompLogo();
        compLogoMatches:
        {
            if (this$compLogo == null) {
                if (other$compLogo == null) {
                    break compLogoMatches;
                }
            } else if (this$compLogo.equals(other$compLogo)) {
                break compLogoMatches;
            }
            return false;
        }
        final Object this$compDesc = this.getCompDesc();
        final Object other$compDesc = other.getCompDesc();
        compDescMatches:
        {
            if (this$compDesc == null) {
                if (other$compDesc == null) {
                    break compDescMatches;
                }
            } else if (this$compDesc.equals(other$compDesc)) {
                break compDescMatches;
            }
            return false;
        }
        final Object this$compCode = this.getCompCode();
        final Object other$compCode = other.getCompCode();
        compCodeMatches:
        {
            if (this$compCode == null) {
                if (other$compCode == null) {
                    break compCodeMatches;
                }
            } else if (this$compCode.equals(other$compCode)) {
                break compCodeMatches;
            }
            return false;
        }
        final Object this$compRoute = this.getCompRoute();
        final Object other$compRoute = other.getCompRoute();
        compRouteMatches:
        {
            if (this$compRoute == null) {
                if (other$compRoute == null) {
                    break compRouteMatches;
                }
            } else if (this$compRoute.equals(other$compRoute)) {
                break compRouteMatches;
            }
            return false;
        }
        // Integer.equals compares values, so parent IDs of 300 in two separate boxes match, where
        // == on the boxes could fail outside the small Integer cache range.
        final Object this$compParent = this.getCompParent();
        final Object other$compParent = other.getCompParent();
        compParentMatches:
        {
            if (this$compParent == null) {
                if (other$compParent == null) {
                    break compParentMatches;
                }
            } else if (this$compParent.equals(other$compParent)) {
                break compParentMatches;
            }
            return false;
        }
        final Object this$chainParents = this.getChainParents();
        final Object other$chainParents = other.getChainParents();
        chainParentsMatches:
        {
            if (this$chainParents == null) {
                if (other$chainParents == null) {
                    break chainParentsMatches;
                }
            } else if (this$chainParents.equals(other$chainParents)) {
                break chainParentsMatches;
            }
            return false;
        }
        final Object this$chainWhole = this.getChainWhole();
        final Object other$chainWhole = other.getChainWhole();
        chainWholeMatches:
        {
            if (this$chainWhole == null) {
                if (other$chainWhole == null) {
                    break chainWholeMatches;
                }
            } else if (this$chainWhole.equals(other$chainWhole)) {
                break chainWholeMatches;
            }
            return false;
        }
        final Object this$isSelected = this.getIsSelected();
        final Object other$isSelected = other.getIsSelected();
        isSelectedMatches:
        {
            if (this$isSelected == null) {
                if (other$isSelected == null) {
                    break isSelectedMatches;
                }
            } else if (this$isSelected.equals(other$isSelected)) {
                break isSelectedMatches;
            }
            return false;
        }
        // The last field decides the result directly instead of breaking out of a block.
        // List.equals compares elements in order, calling AuthComp.equals on each child, so the
        // same children in a different order are unequal.
        final Object this$subComps = this.getSubComps();
        final Object other$subComps = other.getSubComps();
        if (this$subComps == null) {
            if (other$subComps == null) {
                return true;
            }
        } else if (this$subComps.equals(other$subComps)) {
            return true;
        }
        return false;
    }

    /**
     * A subclass that adds fields can override this to return false for plain AuthComp instances,
     * which keeps equals symmetric across the hierarchy.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AuthComp;
    }

    /**
     * Uses the same fourteen fields as equals, so equal objects hash alike. Each step multiplies
     * by 59 and adds the field's hash, or 43 for null. With every field null, the first step gives
     * 1*59+43 = 102 and the second gives 102*59+43 = 6061. Later steps overflow and wrap around,
     * which Java defines, so the value stays deterministic.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $evnType = this.getEvnType();
        result = result * PRIME + (($evnType == null) ? 43 : $evnType.hashCode());
        final Object $compType = this.getCompType();
        result = result * PRIME + (($compType == null) ? 43 : $compType.hashCode());
        final Object $compTypeNo = this.getCompTypeNo();
        result = result * PRIME + (($compTypeNo == null) ? 43 : $compTypeNo.hashCode());
        final Object $compLevel = this.getCompLevel();
        result = result * PRIME + (($compLevel == null) ? 43 : $compLevel.hashCode());
        final Object $compName = this.getCompName();
        result = result * PRIME + (($compName == null) ? 43 : $compName.hashCode());
        final Object $compLogo = this.getCompLogo();
        result = result * PRIME + (($compLogo == null) ? 43 : $compLogo.hashCode());
        final Object $compDesc = this.getCompDesc();
        result = result * PRIME + (($compDesc == null) ? 43 : $compDesc.hashCode());
        final Object $compCode = this.getCompCode();
        result = result * PRIME + (($compCode == null) ? 43 : $compCode.hashCode());
        final Object $compRoute = this.getCompRoute();
        result = result * PRIME + (($compRoute == null) ? 43 : $compRoute.hashCode());
        final Object $compParent = this.getCompParent();
        result = result * PRIME + (($compParent == null) ? 43 : $compParent.hashCode());
        final Object $chainParents = this.getChainParents();
        result = result * PRIME + (($chainParents == null) ? 43 : $chainParents.hashCode());
        final Object $chainWhole = this.getChainWhole();
        result = result * PRIME + (($chainWhole == null) ? 43 : $chainWhole.hashCode());
        final Object $isSelected = this.getIsSelected();
        result = result * PRIME + (($isSelected == null) ? 43 : $isSelected.hashCode());
        final Object $subComps = this.getSubComps();
        // List.hashCode combines each child's hashCode, so hashing a node costs time proportional
        // to its whole subtree. A child changed after this node becomes a HashMap key or HashSet
        // member leaves the node in the wrong bucket.
        result = result * PRIME + (($subComps == null) ? 43 : $subComps.hashCode());
        return result;
    }

    /**
     * Concatenation passes each getter result through String.valueOf, so null fields print as
     * null. subComps prints through each child's toString, so the output grows with the size of
     * the subtree.
     */
    @Override
    public String toString() {
        return "AuthComp(evnType=" + this.getEvnType() + ", compType=" + this.getCompType() + ", compTypeNo=" + this.getCompTypeNo() + ", compLevel=" + this
                .getCompLevel() + ", compName=" + this.getCompName() + ", compLogo=" + this.getCompLogo() + ", compDesc=" + this.getCompDesc() + ", compCode=" + this
                .getCompCode() + ", compRoute=" + this.getCompRoute() + ", compParent=" + this.getCompParent() + ", chainParents=" + this
                .getChainParents() + ", chainWhole=" + this.getChainWhole() + ", isSelected=" + this.getIsSelected() + ", subComps=" + this
                .getSubComps() + ")";
    }
}
