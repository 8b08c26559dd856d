package com.quavonex.teach.online.user.org.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.org.entity.Textbook;

/**
 * 教材的biz
 */
public interface TextbookBiz {
    /**
     * 添加教材
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param textbook 教材
     */
    void addBook(Integer partyId, String systemCode, Textbook textbook) throws BizException;

    /**
     * 编辑教材
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param textbook 教材
     */
    void updateBook(Integer partyId, String systemCode, Textbook textbook) throws BizException;

    /**
     * 删除教材
     * @param textbook 教材
     */
    void deleteBook(Textbook textbook) throws BizException;

    /**
     * 根据教材ID获取教材
     * @param id 教材ID
     * @return 教材
     */
    Textbook getBook(Integer id) throws BizException;

    /**
     * 获取教材列表
     * @param currentPage 当前页
     * @param numPerPage 每页条数
     * @return 分页对象
     * @throws BizException
     */
    Object getBooks(Integer currentPage, Integer numPerPage) throws BizException;

}
