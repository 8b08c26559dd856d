/*
 * Stand-in for the Excel import engine's row interface (no registry serves that engine): the
 * list the engine adds a row's verification messages to.
 */
package org.jeecgframework.poi.handler.inter;

import java.util.List;

public interface IExcelModel {

    List<String> getErrorMsgs();
}
