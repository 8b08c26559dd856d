/*
 * Holds one row of a teacher import sheet, with each field bound to a column by its header text.
 * Fields are typed Object so any cell value can bind. Each @NotNull message starts with the column
 * name and a full-width colon, the same form the import errors take.
 */
package com.quavonex.teach.online.user.user.utils.excel;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.jeecgframework.poi.excel.annotation.Excel;

/**
 * 教师Excel导入模型，列按表头名称绑定
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
public class TeacherLibraryModel extends ExcelResult {

    /**
     * One title row sits above one header row, the layout the import tests build with a title in
     * row 0 and headers in row 1.
     */
    public static Integer titleRows = 1;
    public static Integer headRows = 1;

    @Excel(name = "工号")
    @NotNull(message = "工号：工号不能为空")
    private Object number;

    @Excel(name = "姓名")
    @NotNull(message = "姓名：姓名不能为空")
    private Object name;

    @Excel(name = "头像", type = 12, savePath = "temp/local/excels/teacherImages")
    private Object pic;

    @Excel(name = "年龄")
    private Object age;

    @Excel(name = "职称")
    private Object title;

    @Excel(name = "角色")
    @NotNull(message = "角色：必须填写一个角色")
    private Object role;

    @Excel(name = "手机号")
    @NotNull(message = "手机号：手机号不能为空")
    private Object phone;

    /**
     * 角色id
     */
    private Integer roleId;

}
