/*
 * Stand-in for the Excel import engine's handler (no registry serves that engine): called once
 * with the whole list of rows after they are read.
 */
package org.jeecgframework.poi.handler.inter;

public interface IExcelHandler<T> {

    void siegeHandler(T t);
}
