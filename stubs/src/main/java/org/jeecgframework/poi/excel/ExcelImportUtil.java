/*
 * Stand-in for the Excel import engine (no registry serves it), written on Apache POI and
 * javax.validation: reads the first sheet into beans whose fields carry @Excel, column by header
 * title, verifies them and hands the rows to the handler.
 */
package org.jeecgframework.poi.excel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.PictureData;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Shape;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.jeecgframework.poi.excel.annotation.Excel;
import org.jeecgframework.poi.excel.entity.ImportParams;
import org.jeecgframework.poi.excel.entity.result.ExcelImportResult;
import org.jeecgframework.poi.handler.impl.ExcelModel;
import org.jeecgframework.poi.handler.inter.IExcelModel;
import org.jeecgframework.poi.handler.inter.IExcelVerifyHandler;

public class ExcelImportUtil {

    /** Type of a picture column in {@link Excel#type()}. */
    private static final int IMAGE_TYPE = 12;

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    @SuppressWarnings("unchecked")
    public static <T> ExcelImportResult<T> importExcelVerify(File file, Class<T> pojoClass, ImportParams params)
            throws Exception {
        Workbook workbook;
        try (InputStream in = new FileInputStream(file)) {
            workbook = WorkbookFactory.create(in);
        }
        // This stub reads only sheet 0, while the library starts at the import params' start sheet
        // index and reads their sheet count.
        Sheet sheet = workbook.getSheetAt(0);
        DataFormatter formatter = new DataFormatter();
        Map<String, Field> fields = excelFields(pojoClass);
        Map<Integer, Field> columns = new HashMap<>();
        Row head = sheet.getRow(params.getTitleRows() + params.getHeadRows() - 1);
        if (head != null) {
            for (Cell cell : head) {
                Field field = fields.get(formatter.formatCellValue(cell).trim());
                if (field != null) {
                    columns.put(cell.getColumnIndex(), field);
                }
            }
        }
        Map<String, PictureData> pictures = pictures(sheet);

        List<T> list = new ArrayList<>();
        for (int r = params.getTitleRows() + params.getHeadRows(); r <= sheet.getLastRowNum(); r++) {
            Row row = sheet.getRow(r);
            if (row == null) {
                continue;
            }
            T obj = pojoClass.getDeclaredConstructor().newInstance();
            Map<String, Cell> cellMap = new HashMap<>();
            boolean blank = true;
            for (Map.Entry<Integer, Field> column : columns.entrySet()) {
                Field field = column.getValue();
                Excel excel = field.getAnnotation(Excel.class);
                Cell cell = row.getCell(column.getKey());
                if (cell == null) {
                    cell = row.createCell(column.getKey());
                }
                cellMap.put(excel.name(), cell);
                String value = formatter.formatCellValue(cell);
                PictureData picture = pictures.get(r + ":" + column.getKey());
                if (excel.type() == IMAGE_TYPE && picture != null) {
                    value = savePicture(picture, excel.savePath());
                }
                if (!value.isEmpty()) {
                    blank = false;
                    // Every matched cell is set as its formatted String, so a non-String @Excel
                    // field makes Field.set throw; the library converts the cell value to the
                    // field's type.
                    field.set(obj, value);
                }
            }
            if (blank) {
                continue;
            }
            if (obj instanceof ExcelModel) {
                ((ExcelModel) obj).setCellMap(cellMap);
            }
            if (params.isNeedVerfiy() && obj instanceof IExcelModel) {
                for (ConstraintViolation<T> violation : VALIDATOR.validate(obj)) {
                    ((IExcelModel) obj).getErrorMsgs().add(violation.getMessage());
                }
                if (!((IExcelModel) obj).getErrorMsgs().isEmpty() && obj instanceof IExcelVerifyHandler) {
                    ((IExcelVerifyHandler) obj).cellVerifyErrorHandler();
                }
            }
            list.add(obj);
        }
        if (params.getHanlder() != null) {
            params.getHanlder().siegeHandler(list);
        }
        return new ExcelImportResult<>(list, workbook);
    }

    /** Fields carrying @Excel, of the class and its superclasses, keyed by header title. */
    private static Map<String, Field> excelFields(Class<?> clazz) {
        Map<String, Field> fields = new HashMap<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Excel excel = field.getAnnotation(Excel.class);
                if (excel != null) {
                    field.setAccessible(true);
                    fields.putIfAbsent(excel.name(), field);
                }
            }
        }
        return fields;
    }

    /** Pictures of the sheet keyed by the "row:column" of their anchor's top left cell. */
    private static Map<String, PictureData> pictures(Sheet sheet) {
        Map<String, PictureData> pictures = new HashMap<>();
        Drawing<?> drawing = sheet.getDrawingPatriarch();
        if (drawing != null) {
            for (Shape shape : drawing) {
                if (shape instanceof Picture) {
                    ClientAnchor anchor = ((Picture) shape).getClientAnchor();
                    pictures.put(anchor.getRow1() + ":" + anchor.getCol1(), ((Picture) shape).getPictureData());
                }
            }
        }
        return pictures;
    }

    private static String savePicture(PictureData picture, String savePath) throws Exception {
        Path folder = Paths.get(savePath);
        Files.createDirectories(folder);
        String fileName = UUID.randomUUID().toString().replace("-", "") + "." + picture.suggestFileExtension();
        Files.write(folder.resolve(fileName), picture.getData());
        return savePath + "/" + fileName;
    }
}
