/*
 * Holds one textbook chapter as a mutable bean with seven private fields, plain getters and
 * setters, and value-based equals, hashCode and toString. Chapters nest through a parent id and
 * two chain strings, but the class neither builds nor checks those chains, so callers must keep
 * chapterParent, chainParents and chainWhole consistent. Equality and hashing read only the seven
 * fields declared here, through their getters. State held in BaseEntity therefore plays no part in
 * comparing or hashing chapters.
 */
package com.quavonex.teach.online.user.org.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 教务组织 - 教材章节
 */
@ApiModel(value = "entity-TextbookChapter")
public class TextbookChapter extends BaseEntity
{

    /**
     * 教材ID
     */
    @ApiModelProperty(value = "教材ID")
    private Integer bookId;
    /**
     * 章节名称
     */
    @ApiModelProperty(value = "章节名称")
    private String chapterName;
    /**
     * 章节描述
     */
    @ApiModelProperty(value = "章节描述")
    private String chapterDesc;
    /**
     * 序号
     */
    @ApiModelProperty(value = "序号")
    private Integer chapterSeq;
    /**
     * 父ID
     */
    @ApiModelProperty(value = "父ID")
    private Integer chapterParent;
    /**
     * 父级链（不含当前自己的ID）
     */
    @ApiModelProperty(value = "父级链(不含当前自己的ID)")
    private String chainParents;
    /**
     * 全级链
     */
    @ApiModelProperty(value = "全级链")
    private String chainWhole;

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterDesc() {
        return chapterDesc;
    }

    public void setChapterDesc(String chapterDesc) {
        this.chapterDesc = chapterDesc;
    }

    public Integer getChapterSeq() {
        return chapterSeq;
    }

    public void setChapterSeq(Integer chapterSeq) {
        this.chapterSeq = chapterSeq;
    }

    public Integer getChapterParent() {
        return chapterParent;
    }

    /**
     * The setter stores only the parent id; chainParents and chainWhole keep their old values
     * until they are set separately.
     */
    public void setChapterParent(Integer chapterParent) {
        this.chapterParent = chapterParent;
    }

    public String getChainParents() {
        return chainParents;
    }

    /**
     * Assigned as given with no parsing or validation, so the chain format is entirely the
     * caller's responsibility.
     */
    public void setChainParents(String chainParents) {
        this.chainParents = chainParents;
    }

    public String getChainWhole() {
        return chainWhole;
    }

    public void setChainWhole(String chainWhole) {
        this.chainWhole = chainWhole;
    }

    /**
     * Two chapters are equal when both are TextbookChapter instances, each accepts the other
     * through canEqual, and all seven fields match. Null matches only null, so two chapters whose
     * fields are all null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextbookChapter)) return false;
        final TextbookChapter other = (TextbookChapter) o;
        // Asks the other object, not this one, whether it accepts the comparison. A subclass that
        // overrides canEqual to require its own type then makes comparison with a plain
        // TextbookChapter fail in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$bookId = this.getBookId();
        final Object other$bookId = other.getBookId();
        // The same null-safe test repeats for every field below: two nulls match, exactly one null
        // fails, and otherwise the value's own equals decides, so Integer ids compare by value
        // rather than by reference.
        if (this$bookId == null ? other$bookId != null : !this$bookId.equals(other$bookId)) return false;
        final Object this$chapterName = this.getChapterName();
        final Object other$chapterName = other.getChapterName();
        if (this$chapterName == null ? other$chapterName != null : !this$chapterName.equals(other$chapterName))
            return false;
        final Object this$chapterDesc = this.getChapterDesc();
        final Object other$chapterDesc = other.getChapterDesc();
        if (this$chapterDesc == null ? other$chapterDesc != null : !this$chapterDesc.equals(other$chapterDesc))
            return false;
        final Object this$chapterSeq = this.getChapterSeq();
        final Object other$chapterSeq = other.getChapterSeq();
        if (this$chapterSeq == null ? other$chapterSeq != null : !this$chapterSeq.equals(other$chapterSeq))
            return false;
        final Object this$chapterParent = this.getChapterParent();
        final Object other$chapterParent = other.getChapterParent();
        if (this$chapterParent == null ? other$chapterParent != null : !this$chapterParent.equals(other$chapterParent))
            return false;
        final Object this$chainParents = this.getChainParents();
        final Object other$chainParents = other.getChainParents();
        if (this$chainParents == null ? other$chainParents != null : !this$chainParents.equals(other$chainParents))
            return false;
        final Object this$chainWhole = this.getChainWhole();
        final Object other$chainWhole = other.getChainWhole();
        if (this$chainWhole == null ? other$chainWhole != null : !this$chainWhole.equals(other$chainWhole))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields to equals should override this to test for their own type;
     * otherwise a base instance can report itself equal to them.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TextbookChapter;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals: the running value is multiplied by 59,
        // then each field's hash is added, or 43 for null. With bookId 0 and everything else null,
        // the first step gives 1*59+0=59 and the next gives 59*59+43=3524. Int overflow wraps
        // silently, which is harmless for a hash, and equal objects always hash alike because both
        // methods read the same seven getters.
        final int PRIME = 59;
        int result = 1;
        final Object $bookId = this.getBookId();
        result = result * PRIME + ($bookId == null ? 43 : $bookId.hashCode());
        final Object $chapterName = this.getChapterName();
        result = result * PRIME + ($chapterName == null ? 43 : $chapterName.hashCode());
        final Object $chapterDesc = this.getChapterDesc();
        result = result * PRIME + ($chapterDesc == null ? 43 : $chapterDesc.hashCode());
        final Object $chapterSeq = this.getChapterSeq();
        result = result * PRIME + ($chapterSeq == null ? 43 : $chapterSeq.hashCode());
        final Object $chapterParent = this.getChapterParent();
        result = result * PRIME + ($chapterParent == null ? 43 : $chapterParent.hashCode());
        final Object $chainParents = this.getChainParents();
        result = result * PRIME + ($chainParents == null ? 43 : $chainParents.hashCode());
        final Object $chainWhole = this.getChainWhole();
        result = result * PRIME + ($chainWhole == null ? 43 : $chainWhole.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenates all seven fields in declaration order, with nulls rendered as the text null
        // and the chain strings printed whole, so deep chains produce long output.
        return "TextbookChapter(bookId=" + this.getBookId() + ", chapterName=" + this.getChapterName() + ", chapterDesc=" + this.getChapterDesc() + ", chapterSeq=" + this.getChapterSeq() + ", chapterParent=" + this.getChapterParent() + ", chainParents=" + this.getChainParents() + ", chainWhole=" + this.getChainWhole() + ")";
    }
}
