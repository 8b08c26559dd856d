/*
 * Stand-in for the Excel import engine's row base class (no registry serves that engine): the
 * row's cells keyed by header title.
 */
package org.jeecgframework.poi.handler.impl;

import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;

public class ExcelModel {

    private Map<String, Cell> cellMap;

    public Map<String, Cell> getCellMap() {
        return cellMap;
    }

    public void setCellMap(Map<String, Cell> cellMap) {
        this.cellMap = cellMap;
    }
}
