/*
 * Resolves the lookup ids that imported student rows need in one batch, before each row processes
 * itself. It gathers the distinct non-empty student numbers, major names and class names and
 * starts three asynchronous lookups. After all three finish, it stores the name-to-id maps in
 * public fields. It then passes itself to each row's unitHandler so rows can read those maps,
 * which must be filled before that loop runs.
 */
package com.quavonex.teach.online.user.user.utils.excel;

import com.quavonex.teach.online.common.core.utils.string.StringUtil;
import com.quavonex.teach.online.user.user.utils.async.StudentExcel2DB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import lombok.SneakyThrows;
import org.jeecgframework.poi.handler.inter.IExcelHandler;

public class StudentExcelHandlerImpl implements IExcelHandler<List<StudentLibrary>> {

    /**
     * These hold the latest batch results keyed by number or name, and each siegeHandler call
     * replaces them.
     */
    public Map<String, Integer>  numberMaps = new HashMap<>();
    public Map<String, Integer>  majorMaps = new HashMap<>();
    public Map<String, Integer>  claszMaps = new HashMap<>();
    public Set<String> numberSets = new HashSet<>();
    @SneakyThrows
    @Override
    public void siegeHandler(List<StudentLibrary> obj) {

        // Sets drop duplicates so each value is looked up only once.
        Set<String> numbers = new HashSet<>();
        Set<String> majors = new HashSet<>();
        Set<String> claszs = new HashSet<>();
        // 收集学号、专业、班级
        for (StudentLibrary studentLibrary : obj) {
            // Skips nulls and values whose string form is empty.
            if (studentLibrary.getNumber() != null && !StringUtil.isEmpty(String.valueOf(studentLibrary.getNumber()))) {
                numbers.add(studentLibrary.getNumber().toString());
            }
            if (studentLibrary.getMajor() != null && !StringUtil.isEmpty(String.valueOf(studentLibrary.getMajor()))) {
                majors.add(String.valueOf(studentLibrary.getMajor()));
            }
            if (studentLibrary.getClasz() != null && !StringUtil.isEmpty(String.valueOf(studentLibrary.getClasz()))) {
                claszs.add(String.valueOf(studentLibrary.getClasz()));
            }
        }
        // 批量加载结果
        Future<Map<String, Integer>> numberMapFuture = StudentExcel2DB.getStudentExcel2DB().getUserIdByNumbers(new ArrayList<>(numbers));
        // All three lookups start before any result is awaited, so they can run at the same time.
        Future<Map<String, Integer>> majorMapFuture = StudentExcel2DB.getStudentExcel2DB().getMajorIdByNames(new ArrayList<>(majors));
        Future<Map<String, Integer>> claszMapFuture = StudentExcel2DB.getStudentExcel2DB().getClassIdByNames(new ArrayList<>(claszs));
        // Polls every 10 ms until all three futures finish. After that, get() returns without
        // blocking, and a failed lookup rethrows through @SneakyThrows.
        while (true) {
            if(numberMapFuture.isDone() && majorMapFuture.isDone() && claszMapFuture.isDone()) {
                numberMaps = numberMapFuture.get();
                majorMaps = majorMapFuture.get();
                claszMaps = claszMapFuture.get();
                break;
            }
            Thread.sleep(10L);
        }
        // Runs only after the maps are assigned, so unitHandler sees this batch's ids.
        for (StudentLibrary studentLibrary : obj) {
            studentLibrary.unitHandler(this);
        }
    }
}
