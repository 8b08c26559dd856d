/*
 * A Spring component that looks up integer ids for values read from a student spreadsheet: student
 * numbers, major names and class names. Each lookup runs on the "studentExcelThreadPool" executor
 * and returns a Future holding a map from each value to its id. A caller can start all three
 * lookups first and then join them with Future.get. init stores the container-built bean in a
 * static field, and getStudentExcel2DB hands it out.
 */
package com.quavonex.teach.online.user.user.utils.async;

import com.quavonex.teach.online.common.core.utils.ListUtils;
import com.quavonex.teach.online.user.org.biz.OrgClassBiz;
import com.quavonex.teach.online.user.org.biz.OrgMajorBiz;
import com.quavonex.teach.online.user.user.biz.UserStudentBiz;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Component;

@Component
public class StudentExcel2DB {

	@Autowired
	private UserStudentBiz userStudentBiz;
	@Autowired
	private OrgMajorBiz orgMajorBiz;
	@Autowired
	private OrgClassBiz orgClassBiz;

	/**
	 * Set only by init, after injection has finished, so getStudentExcel2DB returns null until the
	 * container has built this bean.
	 */
	private static StudentExcel2DB studentExcel2DB;

	@PostConstruct
	public void init() {
		studentExcel2DB = this;
	}

	public static StudentExcel2DB getStudentExcel2DB() {
		return studentExcel2DB;
	}

	@Async(value = "studentExcelThreadPool")
	public Future<Map<String, Integer>> getUserIdByNumbers(List<String> numbers) {
		// A list that ListUtils reports as empty short-circuits to an empty map without touching
		// the business layer; the same check appears in the other two lookups.
		if (ListUtils.isEmpty(numbers)) {
			return new AsyncResult<>(new HashMap<>());
		}
		Map<String, Integer> map = userStudentBiz.getIdsByNumbers(numbers);
		return new AsyncResult<>(map);
	}

	@Async(value = "studentExcelThreadPool")
	public Future<Map<String, Integer>> getMajorIdByNames(List<String> majorNames) {
		if (ListUtils.isEmpty(majorNames)) {
			return new AsyncResult<>(new HashMap<>());
		}
		Map<String, Integer> map = orgMajorBiz.getIdsByNames(majorNames);
		return new AsyncResult<>(map);
	}

	@Async(value = "studentExcelThreadPool")
	public Future<Map<String, Integer>> getClassIdByNames(List<String> classNames) {
		if (ListUtils.isEmpty(classNames)) {
			return new AsyncResult<>(new HashMap<>());
		}
		Map<String, Integer> map = orgClassBiz.getIdsByNames(classNames);
		return new AsyncResult<>(map);
	}

}
