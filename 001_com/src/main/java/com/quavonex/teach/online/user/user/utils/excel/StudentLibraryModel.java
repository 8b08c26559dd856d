/*
 * Defines the columns of a student import sheet and the messages used to report bad rows. Each
 * column field is bound to its sheet header by @Excel and typed Object, so checks work on its
 * String.valueOf text. majorId and classId have no column; StudentLibrary fills them from lookup
 * maps, using the accessors Lombok @Data generates.
 */
package com.quavonex.teach.online.user.user.utils.excel;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.jeecgframework.poi.excel.annotation.Excel;

@EqualsAndHashCode(callSuper = false)
@Data
@ToString
public class StudentLibraryModel extends ExcelResult {

    public final static String TITLE_学号 = "学号";
    public final static String TITLE_姓名 = "姓名";
    public final static String TITLE_头像 = "头像";
    public final static String TITLE_年龄 = "年龄";
    public final static String TITLE_专业 = "专业";
    public final static String TITLE_班级 = "班级";
    public final static String TITLE_手机号 = "手机号";


    /**
     * These must stay compile-time constants, because they serve both as annotation values and as
     * case labels in StudentLibrary.cellVerifyErrorHandler.
     */
    public final static String POINT_学号 = "学号：学号不能为空";
    public final static String POINT_学号_已存在 = "学号：学号已存在于系统中";
    public final static String POINT_学号_重复了 = "学号：学号已重复出现多次";
    public final static String POINT_姓名 = "姓名：姓名不能为空";
    public final static String POINT_专业 = "专业：必须设置一个专业";
    public final static String POINT_专业_不存在 = "专业：该专业系统中不存在";
    public final static String POINT_班级 = "班级：必须填写一个班级";
    public final static String POINT_班级_不存在 = "班级：该班级系统中不存在";
    public final static String POINT_手机号 = "手机号：手机号不能为空";
    public static Integer titleRows = 1;
    public static Integer headRows = 1;

    @Excel(name = TITLE_学号)
    @NotNull(message = POINT_学号)
    private Object number;

    @Excel(name = TITLE_姓名)
    @NotNull(message = POINT_姓名)
    private Object name;

    @Excel(name = TITLE_头像, type = 12, savePath = "temp/local/excels/studentImages")
    private Object pic;

    @Excel(name = TITLE_年龄)
    private Object age;

    @Excel(name = TITLE_专业)
    @NotNull(message = POINT_专业)
    private Object major;

    @Excel(name = TITLE_班级)
    @NotNull(message = POINT_班级)
    private Object clasz;

    @Excel(name = TITLE_手机号)
    @NotNull(message = POINT_手机号)
    private Object phone;
    /**
     * 专业id
     */
    private Integer majorId;
    /**
     * 班级id
     */
    private Integer classId;

}
