/*
 * Stand-in for the Excel import engine's result (no registry serves that engine): every data
 * row, valid or not, and the workbook with the marks the rows wrote into it.
 */
package org.jeecgframework.poi.excel.entity.result;

import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;

public class ExcelImportResult<T> {

    private final List<T> list;

    private final Workbook workbook;

    public ExcelImportResult(List<T> list, Workbook workbook) {
        this.list = list;
        this.workbook = workbook;
    }

    public List<T> getList() {
        return list;
    }

    public Workbook getWorkbook() {
        return workbook;
    }
}
