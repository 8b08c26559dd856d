/*
 * Validates one teacher row read from a spreadsheet and marks its problems in the sheet.
 * cellVerifyErrorHandler marks cells yellow for messages already in the error list. unitHandler
 * then turns those yellow fills red, clears other fills and resets the note cell. It checks
 * number, name, role and phone against the handler's shared maps and set, then writes the messages
 * beside the row. Because the handler's numberSets is shared across rows, duplicate numbers are
 * found only when rows pass through one handler in turn; unitHandler must follow
 * cellVerifyErrorHandler and nulls cellMap at its end.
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

/**
 * 教师执行的校验规则和转换
 */
public class TeacherLibrary extends TeacherLibraryModel {
	//目前校验了 工号，姓名，角色，手机号
	@Override
	public void cellVerifyErrorHandler() {
		// Messages are matched as exact strings; any message outside these four cases leaves every
		// cell as it is.
		Iterator<String> msgIterator = this.getErrorMsgs().iterator();
		while (msgIterator.hasNext()) {
			switch (msgIterator.next()) {
				case "工号：工号不能为空":
					setExcelErrorMark(this.getCellMap().get("工号"), IndexedColors.YELLOW.index);
					break;
				case "姓名：姓名不能为空":
					setExcelErrorMark(this.getCellMap().get("姓名"), IndexedColors.YELLOW.index);
					break;
				case "角色：必须填写一个角色":
					setExcelErrorMark(this.getCellMap().get("角色"), IndexedColors.YELLOW.index);
					break;
				case "手机号：手机号不能为空":
					setExcelErrorMark(this.getCellMap().get("手机号"), IndexedColors.YELLOW.index);
					break;
				default:
					break;
			}
		}
	}

	public void unitHandler(TeacherExcelHandlerImpl iExcelHandler) {
		List<String> msgs = this.getErrorMsgs();

		// Cells marked yellow earlier are switched to red; every other non-null cell loses its
		// fill pattern.
		this.getCellMap().values().forEach(cell -> {
			if (cell != null) {
				if (IndexedColors.YELLOW.index == cell.getCellStyle().getFillForegroundColor()) {
					cell.getCellStyle().setFillForegroundColor(IndexedColors.RED.index);
				} else {
					// 不填充
					cell.getCellStyle().setFillPattern(CellStyle.NO_FILL);
				}
			}
		});
		// 清除错误提示标记
		emptyExcelErrorMarkText(this);

		// 校验该工号是否已经存在与系统中
		if (this.getNumber() != null) {
			if (StringUtil.isEmpty(String.valueOf(this.getNumber()))) {
				setErrorMsg(msgs, "工号：工号不能为空");
				setExcelErrorMark(this.getCellMap().get("工号"));
			} else {
				// This is not an else-if, so a number both in the system and repeated in the file
				// gets both messages.
				if (iExcelHandler.numberMaps.get(String.valueOf(this.getNumber())) != null) {
					setErrorMsg(msgs, "工号：工号已存在于系统中");
					setExcelErrorMark(this.getCellMap().get("工号"));
				}if (iExcelHandler.numberSets.contains(String.valueOf(this.getNumber()))) {
					setErrorMsg(msgs, "工号：工号已重复出现多次");
					setExcelErrorMark(this.getCellMap().get("工号"));
				}
				// The number is added only after the check, so the first row with a number passes;
				// with "1001" in rows 2 and 5, only row 5 is flagged.
				iExcelHandler.numberSets.add(String.valueOf(this.getNumber()));
			}
		}
		//校验姓名是否为空
		if (this.getName() != null) {
			if (StringUtil.isEmpty(String.valueOf(this.getName()))) {
				setErrorMsg(msgs, "姓名：姓名不能为空");
				setExcelErrorMark(this.getCellMap().get("姓名"));
			}
		}

		//校验角色是否为空和该角色是否存在
		if (this.getRole() != null) {
			if (StringUtil.isEmpty(String.valueOf(this.getRole()))) {
				setErrorMsg(msgs, "角色：必须填写一个角色");
				setExcelErrorMark(this.getCellMap().get("角色"));
			} else {
				if (iExcelHandler.roleMaps.get(String.valueOf(this.getRole())) == null) {
					setErrorMsg(msgs, "角色：该角色系统中不存在");
					setExcelErrorMark(this.getCellMap().get("角色"));
				} else {
					// A role found in roleMaps is resolved to the id stored under its name.
					this.setRoleId(iExcelHandler.roleMaps.get(String.valueOf(this.getRole())));
				}
			}
		}

		//校验手机号是否为空
		if (this.getPhone() != null) {
			if (StringUtil.isEmpty(String.valueOf(this.getPhone()))) {
				setErrorMsg(msgs, "手机号：手机号不能为空");
				setExcelErrorMark(this.getCellMap().get("手机号"));
			}
		}

		// 如果msgs不为空，则格式化字符串
		if (!ListUtils.isEmpty(msgs)) {
			// Duplicates are dropped before joining, so each message appears once in the joined
			// text and in the note cell.
			this.isValid = false;
			//去重
			msgs = msgs.stream().distinct().collect(Collectors.toList());
			this.setErrorMsg(StringUtils.join(msgs, "，"));
			setExcelErrorMarkText(this, msgs, 1);
		}
		// The cell references are dropped after use, so each call needs a freshly filled cellMap.
		this.setCellMap(null);
	}


	/**
	 * 清空单元格提示信息
	 *
	 * @return void
	 * @parms data
	 */
	private void emptyExcelErrorMarkText(TeacherLibrary data) {
		// The note cell sits two columns right of the phone cell, so a phone in column 5 puts the
		// note in column 7; rows without a phone cell get no note.
		if (data.getCellMap().get("手机号") != null) {
			Cell lastCell = data.getCellMap().get("手机号");
			Row row = lastCell.getRow();
			Cell cell = row.getCell(lastCell.getColumnIndex() + 2);
			if (cell == null) {
				cell = row.createCell(lastCell.getColumnIndex() + 2);
			}
			cell.setCellValue("");
			row.getSheet().setColumnWidth(cell.getColumnIndex(), 3000 * 4);
		}
	}

	private void setExcelErrorMarkText(TeacherLibrary data, List<String> msgs, int mergedNum) {
		if (ListUtils.isEmpty(msgs)) {
			return;
		}
		if (data.getCellMap().get("手机号") != null) {
			Cell lastCell = data.getCellMap().get("手机号");
			Row row = lastCell.getRow();
			Cell cell = row.getCell(lastCell.getColumnIndex() + 2);
			if (cell != null) {
				// Removing and recreating the cell discards its earlier value and style before the
				// error style is applied.
				row.removeCell(cell);
			}
			cell = row.createCell(lastCell.getColumnIndex() + 2);
			cell.setCellValue(StringUtils.join(msgs, "，\r\n"));
			cell.setCellStyle(createErrorCellStyle(row.getSheet().getWorkbook()));
			row.getSheet().setColumnWidth(cell.getColumnIndex(), 3000 * 4);
			// unitHandler passes 1, so nothing is merged; a value of 3 on row 4 would merge rows 4
			// to 6 in the note column.
			if (mergedNum > 1) {
				row.getSheet().addMergedRegion(new CellRangeAddress(
						cell.getRowIndex(),
						cell.getRowIndex() + mergedNum - 1,
						cell.getColumnIndex(),
						cell.getColumnIndex()
				));
			}
		}
	}

}
