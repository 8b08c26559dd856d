/*
 * MyBatis mapper for Textbook rows; delSetBook returns void, while every other write method
 * returns its affected-row count.
 */
package com.quavonex.teach.online.user.org.dao;

import com.quavonex.teach.online.user.org.entity.Textbook;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TextbookMapper {

	int addBook(Textbook textbook);

	int delBook(Integer id);
	
	void delSetBook(Integer id);

	int updBook(Textbook textbook);
	
	int updBookByIdVer(Textbook textbook);

	Textbook getBook(Integer id);

	List<Textbook> getBooks();
	
}
