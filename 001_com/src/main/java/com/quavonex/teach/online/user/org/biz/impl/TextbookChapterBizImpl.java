/*
 * Implements the chapter business rules as a Spring service: each method checks its arguments with
 * ParamChecker, then delegates to TextbookChapterMapper. Adding a chapter follows a fixed order:
 * choose chainParents from the parent chapter (or "0" for a root), insert the row, then ask the
 * mapper to rebuild chainWhole for the new id. A child copies its parent's stored chainWhole, so
 * it depends on that refresh having already run for the parent. Updates turn a zero row count into
 * a BizException, and listing wraps the mapper query in PageHelper paging.
 */
package com.quavonex.teach.online.user.org.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.org.biz.TextbookChapterBiz;
import com.quavonex.teach.online.user.org.dao.TextbookChapterMapper;
import com.quavonex.teach.online.user.org.entity.TextbookChapter;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TextbookChapterBizImpl implements TextbookChapterBiz{

	@Autowired
	private TextbookChapterMapper textbookChapterMapper;
	
	/**
	 * partyId becomes createUser on both branches, while systemCode is accepted but not read here.
	 * With rollbackFor = Exception.class, any exception thrown in the body, checked ones included,
	 * undoes the insert.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void addChapter(Integer partyId, String systemCode, TextbookChapter textbookChapter) throws BizException {
		ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
		ParamChecker.checkNumberIsNull(textbookChapter.getBookId(), "教材ID为空!");
		ParamChecker.checkStringIsEmpty(textbookChapter.getChapterName(), "章节名称不能为空!");
		ParamChecker.checkNumberIsNull(textbookChapter.getChapterParent(), "父ID不能为空!");
		// Only a strictly positive parent ID is looked up. A value of 0 or below, for example -1,
		// falls to the else branch and the chapter is stored as a root with chainParents "0".
		if(textbookChapter.getChapterParent() > 0 ){
//			若存在父ID,获取父对象的chainWhole,新建对象的chains_parent为父的chainWhole;
			TextbookChapter parent = textbookChapterMapper.getChapter(textbookChapter.getChapterParent());
			// A parent ID that matches no chapter is refused with the not-found error.
			if(parent != null){
				// The child's ancestor chain is the parent's full chain as currently stored.
				// Whatever that column holds, null included, is copied unchanged.
				textbookChapter.setChainParents(parent.getChainWhole());
				textbookChapter.setCreateUser(partyId);
				// The refresh that follows reads getId() from this same object, so it depends on
				// the insert leaving the new row's key on the entity. Both calls share one
				// transaction, so a failure in the refresh also removes the inserted row.
				textbookChapterMapper.addChapter(textbookChapter);
//				并刷新chainWhole
				textbookChapterMapper.refreshChapterChainWhole(textbookChapter.getId());
			}else{
				// Nothing has been written at this point, so the exception only aborts the add.
				throw new BizException(BizException.DB_INSERT_RESULT_0);
			}
		}else{
//			若父ID为0,新建对象的chains_parent字段设置为0
			textbookChapter.setChainParents("0");
			textbookChapter.setCreateUser(partyId);
			// Same insert-then-refresh order as the parent branch, relying on the same key being
			// set on the entity after the insert.
			textbookChapterMapper.addChapter(textbookChapter);
//			并刷新chainWhole
			textbookChapterMapper.refreshChapterChainWhole(textbookChapter.getId());
		}
	}

	/**
	 * The version is required along with the ID and travels inside the entity to
	 * updChapterByIdVer. The affected-row count is the only success check.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateChapter(Integer partyId, String systemCode, TextbookChapter textbookChapter) throws BizException {
		ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
		ParamChecker.checkNumberIsNull(textbookChapter.getId(), "章节ID为空!");
		ParamChecker.checkStringIsEmpty(textbookChapter.getChapterName(), "章节名称不能为空!");
		ParamChecker.checkNumberIsNull(textbookChapter.getVersion(), "版本不能为空!");
		textbookChapter.setUpdateUser(partyId);
		int result = textbookChapterMapper.updChapterByIdVer(textbookChapter);
		if(result < 1){
			// A count of zero means no row was changed; the exception surfaces that to the caller
			// and rolls back the transaction.
			throw new BizException(BizException.DB_UPDATE_RESULT_0);
		}
	}

	/**
	 * Only the ID is validated and used. The mapper returns void, so an ID that matches no row
	 * completes without any error.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deleteChapter(TextbookChapter textbookChapter) throws BizException {
		ParamChecker.checkNumberIsNull(textbookChapter.getId(), "章节ID不能为空!");
		textbookChapterMapper.delSetChapter(textbookChapter.getId());
	}

	/**
	 * Returns the mapper's result as is. A MyBatis single-row select with no match yields null,
	 * which callers must handle.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public TextbookChapter getChapter(Integer id) throws BizException {
		ParamChecker.checkNumberIsNull(id, "章节ID不能为空!");
		return textbookChapterMapper.getChapter(id);
	}

	/**
	 * With currentPage 2 and numPerPage 10, for example, the chapter list is cut to its second
	 * page of ten. The PageInfo is returned typed as Object and carries that page's rows together
	 * with PageHelper's totals.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Object getChapters(Integer currentPage, Integer numPerPage) throws BizException {
		ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
		// PageHelper applies paging only to the next query issued on this thread, so no other
		// query may run between startPage and getChapters.
		PageHelper.startPage(currentPage, numPerPage);
		List<TextbookChapter> list = textbookChapterMapper.getChapters();
		PageInfo<TextbookChapter> pageInfo = new PageInfo<>(list);
		return pageInfo;
	}

}
