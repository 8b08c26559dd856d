/*
 * Stand-in for the Excel import engine's import settings (no registry serves that engine).
 */
package org.jeecgframework.poi.excel.entity;

import org.jeecgframework.poi.handler.inter.IExcelHandler;

public class ImportParams {

    private int titleRows;

    private int headRows = 1;

    private IExcelHandler handler;

    private boolean needVerfiy;

    public int getTitleRows() {
        return titleRows;
    }

    public void setTitleRows(int titleRows) {
        this.titleRows = titleRows;
    }

    public int getHeadRows() {
        return headRows;
    }

    public void setHeadRows(int headRows) {
        this.headRows = headRows;
    }

    public IExcelHandler getHanlder() {
        return handler;
    }

    public void setHanlder(IExcelHandler handler) {
        this.handler = handler;
    }

    public boolean isNeedVerfiy() {
        return needVerfiy;
    }

    public void setNeedVerfiy(boolean needVerfiy) {
        this.needVerfiy = needVerfiy;
    }
}
