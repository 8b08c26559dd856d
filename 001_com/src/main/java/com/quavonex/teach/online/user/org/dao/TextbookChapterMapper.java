/*
 * MyBatis mapper behind TextbookChapterBizImpl; refreshChapterChainWhole and delSetChapter return
 * void, so only the insert and the ID-and-version update report row counts.
 */
package com.quavonex.teach.online.user.org.dao;

import com.quavonex.teach.online.user.org.entity.TextbookChapter;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TextbookChapterMapper {

	int addChapter(TextbookChapter textbookChapter);

	TextbookChapter getChapter(Integer id);

	List<TextbookChapter> getChapters();

	void refreshChapterChainWhole(Integer id);

	int updChapterByIdVer(TextbookChapter textbookChapter);

	void delSetChapter(Integer id);
	
}
