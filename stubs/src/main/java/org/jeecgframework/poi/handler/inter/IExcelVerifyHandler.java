/*
 * Stand-in for the Excel import engine's verify callback (no registry serves that engine):
 * called on each row that failed verification.
 */
package org.jeecgframework.poi.handler.inter;

public interface IExcelVerifyHandler {

    void cellVerifyErrorHandler();
}
