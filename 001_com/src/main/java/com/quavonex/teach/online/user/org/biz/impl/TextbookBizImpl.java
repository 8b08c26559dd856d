/*
 * Service layer for textbooks, each tied to a subject by subjectId. Every method checks its
 * arguments with ParamChecker and hands the work to TextbookMapper. Adds and updates first record
 * the acting user, and updates are matched on id and version. Reads return mapper rows as they
 * are, with no subject name filled in.
 */
package com.quavonex.teach.online.user.org.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.org.biz.TextbookBiz;
import com.quavonex.teach.online.user.org.dao.TextbookMapper;
import com.quavonex.teach.online.user.org.entity.Textbook;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TextbookBizImpl implements TextbookBiz{

	@Autowired
	private TextbookMapper textbookMapper;
	
	/**
	 * 添加教材
	 * @param addUserId 操作人ID
	 * @param systemCode 网络唯一标识码
	 * @param textbook 教材实体类
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void addBook(Integer addUserId, String systemCode,Textbook textbook)  throws BizException{
	    ParamChecker.checkNumberIsNull(addUserId, "用户ID为空!");
	    ParamChecker.checkNumberIsNull(textbook.getSubjectId(), "科目ID为空!");
	    ParamChecker.checkStringIsEmpty(textbook.getBookName(), "教材名称不能为空!");
	    // createUser is overwritten with addUserId, whatever the caller put in the entity.
	    textbook.setCreateUser(addUserId);
	    textbookMapper.addBook(textbook);
	}
	/**
	 * 修改教材
	 * @param updateUserId 操作人ID
	 * @param systemCode 网络唯一标识码
	 * @param textbook 教材实体类
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateBook(Integer updateUserId, String systemCode,Textbook textbook) throws BizException {
		ParamChecker.checkNumberIsNull(updateUserId, "用户ID为空!");
		ParamChecker.checkNumberIsNull(textbook.getId(), "教材ID为空!");
	    ParamChecker.checkNumberIsNull(textbook.getSubjectId(), "科目ID为空!");
	    ParamChecker.checkStringIsEmpty(textbook.getBookName(), "教材名称不能为空!");
	    ParamChecker.checkNumberIsNull(textbook.getVersion(), "版本不能为空!");
	    textbook.setUpdateUser(updateUserId);
	    // The update must hit the row with this id and version; 0 rows, from an unknown id or a
	    // version changed since the caller read it, becomes DB_UPDATE_RESULT_0.
	    int result = textbookMapper.updBookByIdVer(textbook);
	    if (result<1) throw new BizException(BizException.DB_UPDATE_RESULT_0);
	}
	/**
	 * 删除教材
	 * @param textbook 教材实体类
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deleteBook(Textbook textbook) throws BizException {
		ParamChecker.checkNumberIsNull(textbook.getId(), "教材ID不能为空!");
	    // Only the id reaches the mapper; the other textbook fields are ignored.
	    textbookMapper.delSetBook(textbook.getId());
	}
	/**
	 * 获取教材
	 * @param id 教材ID
	 * @return
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Textbook getBook(Integer id) throws BizException {
		ParamChecker.checkNumberIsNull(id, "教材ID不能为空!");
		return textbookMapper.getBook(id);
	}
	/**
	 * 分页查询教材
	 * @param currentPage 当前页数
	 * @param numPerPage 每页显示数目
	 * @return
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Object getBooks(Integer currentPage, Integer numPerPage)  throws BizException{
		ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
		// startPage binds to the next query on this thread, so it must directly precede
		// getBooks(); for example, (1, 20) yields the first 20 rows, and PageInfo adds page and
		// total counts.
		PageHelper.startPage(currentPage, numPerPage);
		List<Textbook> books = textbookMapper.getBooks();
		// The declared return type is Object, so callers must cast to PageInfo<Textbook> to reach
		// the list and counts.
		PageInfo<Textbook> pageInfo = new PageInfo<>(books);
		return pageInfo;
	}

}
