package com.quavonex.teach.online.user.user.utils.async;

import com.quavonex.teach.online.common.core.utils.ListUtils;
import com.quavonex.teach.online.user.role.biz.RoleBiz;
import com.quavonex.teach.online.user.user.biz.UserTeacherBiz;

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
public class TeacherExcel2DB {

	@Autowired
	private UserTeacherBiz userTeacherBiz;
	@Autowired
	private RoleBiz roleBiz;

	/**
	 * Assigned once in init, so it stays null before the bean is constructed.
	 */
	private static TeacherExcel2DB teacherExcel2DB;

	@PostConstruct
	public void init() {
		teacherExcel2DB = this;
	}

	public static TeacherExcel2DB getTeacherExcel2DB() {
		return teacherExcel2DB;
	}

	@Async(value = "teacherExcelThreadPool")
	public Future<Map<String, Integer>> getUserIdsByJobNos(List<String> jobNos) {
		// A list that ListUtils reports as empty yields an already-completed empty map, and no
		// query is made.
		if (ListUtils.isEmpty(jobNos)) {
			return new AsyncResult<Map<String, Integer>>(new HashMap<String, Integer>());
		}
		Map<String, Integer> map = userTeacherBiz.getIdsByJobNos(jobNos);
		return new AsyncResult<Map<String, Integer>>(map);
	}

	@Async(value = "teacherExcelThreadPool")
	public Future<Map<String, Integer>> getRoleIdByNames(List<String> roleNames) {
		if (ListUtils.isEmpty(roleNames)) {
			return new AsyncResult<Map<String, Integer>>(new HashMap<String, Integer>());
		}
		Map<String, Integer> map = roleBiz.getIdsByNames(roleNames);
		return new AsyncResult<Map<String, Integer>>(map);
	}

}
