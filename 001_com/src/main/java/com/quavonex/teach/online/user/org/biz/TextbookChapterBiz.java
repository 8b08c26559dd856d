package com.quavonex.teach.online.user.org.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.org.entity.TextbookChapter;

/**
 * 教材章节的biz
 */
public interface TextbookChapterBiz{

    /**
     * 添加教材知识
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param textbookChapter 教材知识
     */
    void addChapter(Integer partyId, String systemCode, TextbookChapter textbookChapter) throws BizException;

    /**
     * 编辑教材知识
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param textbookChapter 教材知识
     */
    void updateChapter(Integer partyId, String systemCode, TextbookChapter textbookChapter) throws BizException;

    /**
     * 删除教材知识
     * @param textbookChapter 教材知识
     */
    void deleteChapter(TextbookChapter textbookChapter) throws BizException;

    /**
     * 根据教材知识ID获取教材知识
     * @param id 教材知识ID
     * @return 教材知识
     */
    TextbookChapter getChapter(Integer id) throws BizException;

    /**
     * 获取教材知识列表
     * @param currentPage 当前页
     * @param numPerPage 每页条数
     * @return 分页对象
     * @throws BizException
     */
    Object getChapters(Integer currentPage, Integer numPerPage) throws BizException;

}
