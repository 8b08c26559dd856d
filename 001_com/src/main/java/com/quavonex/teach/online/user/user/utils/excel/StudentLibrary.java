/*
 * Checks one imported student row against lookup data held by a StudentExcelHandlerImpl and marks
 * problems directly in the spreadsheet. unitHandler first resets leftover cell highlighting and
 * clears the error-text cell. It then checks number, name, major, class and phone, filling majorId
 * and classId from the handler's maps. The handler's numberSets is shared by every row it
 * processes, so duplicate detection depends on the order rows are handled. When any message is
 * collected, the row is flagged invalid and the messages are written two columns right of the
 * phone cell; the cell map is then dropped, so all cell work must happen before unitHandler
 * returns.
 */
package com.quavonex.teach.online.user.user.utils.excel;

import com.quavonex.teach.online.common.core.utils.ListUtils;
import com.quavonex.teach.online.common.core.utils.string.StringUtil;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

public class StudentLibrary extends StudentLibraryModel {


    @Override
    public void cellVerifyErrorHandler() {
        Iterator secondErrIter = this.getErrorMsgs().iterator();

        while (secondErrIter.hasNext()) {
            switch ((String) secondErrIter.next()) {
                case POINT_学号:
                    this.setExcelErrorMark(this.getCellMap().get(TITLE_学号), IndexedColors.YELLOW.index);
                    break;
                case POINT_姓名:
                    this.setExcelErrorMark(this.getCellMap().get(TITLE_姓名), IndexedColors.YELLOW.index);
                    break;
                case POINT_专业:
                    this.setExcelErrorMark(this.getCellMap().get(TITLE_专业), IndexedColors.YELLOW.index);
                    break;
                case POINT_班级:
                    this.setExcelErrorMark(this.getCellMap().get(TITLE_班级), IndexedColors.YELLOW.index);
                    break;
                case POINT_手机号:
                    this.setExcelErrorMark(this.getCellMap().get(TITLE_手机号), IndexedColors.YELLOW.index);
                    break;
                default:
                    break;

            }

        }

    }

    public void unitHandler(StudentExcelHandlerImpl iExcelHandler) {
        List<String> msgs = this.getErrorMsgs();
        // Resets highlighting left from an earlier pass: cells already filled yellow are switched to
        // red, any other cell loses its fill pattern.
        this.getCellMap().values().forEach(cell -> {
            if (cell != null) {
                if (IndexedColors.YELLOW.index == cell.getCellStyle().getFillForegroundColor()) {
                    cell.getCellStyle().setFillForegroundColor(IndexedColors.RED.index);
                } else {
                    cell.getCellStyle().setFillPattern(CellStyle.NO_FILL);
                }
            }

        });

        // Runs before any check, so a row that now passes is left with an empty error-text cell
        // instead of a stale message.
        this.emptyExcelErrorMarkText(this);
        // A null field skips its checks entirely; only a value whose String.valueOf text
        // StringUtil.isEmpty treats as empty is reported as missing.
        if (this.getNumber() != null) {
            if (StringUtil.isEmpty(String.valueOf(this.getNumber()))) {
                setErrorMsg(msgs, POINT_学号);
                this.setExcelErrorMark(this.getCellMap().get(TITLE_学号));
            } else {
                // Keys are the String.valueOf text of the cell value, so the sheet value must turn
                // into exactly the text the handler stored. This existence check and the duplicate
                // check below are independent, so one row can get both messages.
                if (iExcelHandler.numberMaps.get(String.valueOf(this.getNumber())) != null) {
                    setErrorMsg(msgs, POINT_学号_已存在);
                    this.setExcelErrorMark(this.getCellMap().get(TITLE_学号));
                }
                // numberSets holds every number seen in earlier rows of this handler: with two
                // rows numbered 1001, the first passes and only the second gets POINT_学号_重复了.
                if (iExcelHandler.numberSets.contains(String.valueOf(this.getNumber()))) {
                    setErrorMsg(msgs, POINT_学号_重复了);
                    this.setExcelErrorMark(this.getCellMap().get(TITLE_学号));

                }
                // The number is added even when it already exists in the system, so later copies
                // in the sheet still count as repeats.
                iExcelHandler.numberSets.add(String.valueOf(this.getNumber()));
            }

        }
        if (this.getName() != null) {
            if (StringUtil.isEmpty(String.valueOf(this.getName()))) {
                setErrorMsg(msgs, POINT_姓名);
                this.setExcelErrorMark(this.getCellMap().get(TITLE_姓名));
            }
        }

        if (this.getMajor() != null) {
            if (StringUtil.isEmpty(String.valueOf(this.getMajor()))) {
                setErrorMsg(msgs, POINT_专业);
                this.setExcelErrorMark(this.getCellMap().get(TITLE_专业));
            } else {
                // An unknown major is reported, and a known one stores its id in majorId. The
                // class block below does the same with claszMaps and classId.
                if (iExcelHandler.majorMaps.get(String.valueOf(this.getMajor())) == null) {
                    setErrorMsg(msgs, POINT_专业_不存在);
                    this.setExcelErrorMark(this.getCellMap().get(TITLE_专业));
                } else {
                    this.setMajorId(iExcelHandler.majorMaps.get(String.valueOf(this.getMajor())));
                }

            }

        }
        if (this.getClasz() != null) {
            if (StringUtil.isEmpty(String.valueOf(this.getClasz()))) {
                setErrorMsg(msgs, POINT_班级);
                this.setExcelErrorMark(this.getCellMap().get(TITLE_班级));
            } else {
                if (iExcelHandler.claszMaps.get(String.valueOf(this.getClasz())) == null) {
                    setErrorMsg(msgs, POINT_班级_不存在);
                    this.setExcelErrorMark(this.getCellMap().get(TITLE_班级));
                } else {
                    this.setClassId(iExcelHandler.claszMaps.get(String.valueOf(this.getClasz())));
                }

            }

        }

        if (this.getPhone() != null) {
            if (StringUtil.isEmpty(String.valueOf(this.getPhone()))) {
                setErrorMsg(msgs, POINT_手机号);
                this.setExcelErrorMark(this.getCellMap().get(TITLE_手机号));
            }
        }
        // This only ever turns isValid off; a row with no messages keeps whatever value isValid
        // already had.
        if (!ListUtils.isEmpty(msgs)) {
            this.isValid = false;
            // Collapses repeated messages while keeping their first-seen order, before they are
            // joined into the row's message and written to the sheet.
            msgs = msgs.stream().distinct().collect(Collectors.toList());
            this.setErrorMsg(StringUtils.join(msgs, "，"));
            // A merge span of 1 writes the text into this row only.
            setExcelErrorMarkText(this, msgs, 1);
        }
        // Releases the cell references; after this, nothing that reads getCellMap() on this row,
        // such as the two text helpers, has a map to work on.
        this.setCellMap(null);


    }

    /**
     * Clears the error text cell, which sits two columns right of the phone column
     */
    private void emptyExcelErrorMarkText(StudentLibrary student) {
        Cell phoneCell = student.getCellMap().get(TITLE_手机号);
        if (phoneCell != null) {
            Row row = phoneCell.getRow();
            // The text column is fixed relative to the phone cell: with the phone in column index
            // 5, the message goes in index 7. Without a phone cell, nothing is cleared.
            Cell markCell = row.getCell(phoneCell.getColumnIndex() + 2);
            if (markCell == null) {
                markCell = row.createCell(phoneCell.getColumnIndex() + 2);
            }
            markCell.setCellValue("");
            // POI column widths are in units of 1/256 of a character, so 12000 is about 47
            // characters wide.
            row.getSheet().setColumnWidth(markCell.getColumnIndex(), 12000);
        }
    }

    /**
     * Writes the error messages two columns right of the phone column, merging rows when needed
     */
    private void setExcelErrorMarkText(StudentLibrary student, List<String> msgs, int mergedNum) {
        if (ListUtils.isEmpty(msgs)) {
            return;
        }
        Cell phoneCell = student.getCellMap().get(TITLE_手机号);
        if (phoneCell != null) {
            Row row = phoneCell.getRow();
            Cell markCell = row.getCell(phoneCell.getColumnIndex() + 2);
            if (markCell != null) {
                // Removing and recreating the cell drops its old value and style before the error
                // style is applied.
                row.removeCell(markCell);
            }
            markCell = row.createCell(phoneCell.getColumnIndex() + 2);
            // Each message goes on its own line; two messages A and B become "A，\r\nB".
            markCell.setCellValue(StringUtils.join(msgs, "，\r\n"));
            markCell.setCellStyle(createErrorCellStyle(row.getSheet().getWorkbook()));
            row.getSheet().setColumnWidth(markCell.getColumnIndex(), 12000);
            // mergedNum counts rows: a value of 3 starting at row 10 merges rows 10 to 12 in the
            // text column.
            if (mergedNum > 1) {
                row.getSheet().addMergedRegion(new CellRangeAddress(markCell.getRowIndex(),
                        markCell.getRowIndex() + mergedNum - 1, markCell.getColumnIndex(), markCell.getColumnIndex()));
            }
        }
    }


}
