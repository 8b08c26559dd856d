/*
 * Carries the outcome of an Excel import: error text, success and validity flags, parsed rows,
 * failed rows and a path for an error workbook. It extends the jeecg ExcelModel and implements its
 * model and verify-handler interfaces, so the import framework can use it as a row model. Lombok
 * generates accessors and makes the fields public. Jackson leaves empty strings and empty lists
 * out of JSON. Helpers build success or failure results and style Apache POI cells to flag errors.
 */
package com.quavonex.teach.online.user.user.utils.excel;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;
import org.jeecgframework.poi.handler.impl.ExcelModel;
import org.jeecgframework.poi.handler.inter.IExcelModel;
import org.jeecgframework.poi.handler.inter.IExcelVerifyHandler;

/**
 * @Description 返回excel映射对象，这里可以定义自己的字段定义，这里主要是为了涵盖基础的excel返回。
 */
@Data
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@FieldDefaults(level = AccessLevel.PUBLIC)
public class ExcelResult<T extends ExcelResult> extends ExcelModel implements IExcelModel, IExcelVerifyHandler, Serializable {


    /**
     * 错误信息
     */
    String errorMsg = "";
    /**
     * 错误信息
     */
    List<String> errorMsgs = new ArrayList<>();

    /**
     * 导入成功
     */
    Boolean isSucceed = true;
    /**
     * excel验证
     */
    Boolean isValid = true;

    /**
     * excel导入结果
     */
    List<T> excelResult = new ArrayList<>();
    /**
     * 错误数据
     */
    List<T> errorResult = new ArrayList<>();

    /**
     * 错误 excel 路径
     */
    String errorExcelUrl;

    @Override
    public void cellVerifyErrorHandler() {
    }

    /**
     * Returns a new ExcelResult with both flags true instead of changing this one, and its
     * messages and lists start empty.
     */
    public ExcelResult succResult() {
        ExcelResult excelResult = new ExcelResult();
        excelResult.setIsValid(true);
        excelResult.setIsSucceed(true);
        return excelResult;
    }

    /**
     * Sets isSucceed to false on this same object and returns it for chaining, leaving isValid
     * unchanged.
     */
    public ExcelResult failResult() {
        this.setIsSucceed(false);
        return this;
    }

    /**
     * Appends to the list passed in, which is not this object's errorMsgs unless that list is the
     * one given.
     */
    public void setErrorMsg(List<String> errorMsgs, String errorMsg) {
        errorMsgs.add(errorMsg);
    }

    /**
     * Copies the cell's current style into a fresh one before adding a solid red fill, so other
     * cells sharing the old style keep their look. A null cell is ignored.
     */
    public void setExcelErrorMark(Cell cell) {
        if (null != cell) {
            // Each call adds one more style to the workbook.
            CellStyle newStyle = cell.getSheet().getWorkbook().createCellStyle();
            newStyle.cloneStyleFrom(cell.getCellStyle());
            // 设置单元格填充样式(使用纯色填充)
            newStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            // 设置单元格填充色
            newStyle.setFillForegroundColor(IndexedColors.RED.index);
            cell.setCellStyle(newStyle);
        }
    }

    /**
     * Same as above, but the caller chooses the fill color index, for example
     * IndexedColors.YELLOW.index.
     */
    public void setExcelErrorMark(Cell cell, short color) {
        if (null != cell) {
            CellStyle newStyle = cell.getSheet().getWorkbook().createCellStyle();
            newStyle.cloneStyleFrom(cell.getCellStyle());
            // 设置单元格填充样式(使用纯色填充)
            newStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            // 设置单元格填充色
            newStyle.setFillForegroundColor(color);
            cell.setCellStyle(newStyle);
        }
    }

    /**
     * Builds an unlocked, left- and top-aligned, wrapping style with red text for error messages,
     * without attaching it to any cell.
     */
    public CellStyle createErrorCellStyle(Workbook workbook) {
        CellStyle titleStyle = workbook.createCellStyle();
        Font titleFont = workbook.createFont();
        titleFont.setColor(IndexedColors.RED.index);
        titleStyle.setFont(titleFont);
        titleStyle.setLocked(false);
        titleStyle.setAlignment(CellStyle.ALIGN_LEFT);
        titleStyle.setVerticalAlignment(CellStyle.VERTICAL_TOP);
        titleStyle.setWrapText(true);
        return titleStyle;
    }

}
