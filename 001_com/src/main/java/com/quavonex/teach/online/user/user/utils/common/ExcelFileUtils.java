/*
 * Reads an uploaded spreadsheet with the jeecg POI importer, applying a caller-supplied
 * verification handler, and collects the rows that failed verification. A typical flow calls
 * resolveExcelData, then the importResult overload of verifyExcelData. That overload calls
 * getErrorExcelUrl only when some row is invalid. getErrorExcelUrl writes the importer's workbook
 * next to the source file, uploads it to the file server and returns its URL. Every failure
 * becomes a BizException with a generic message; the cause is only logged.
 */
package com.quavonex.teach.online.user.user.utils.common;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.fastdfs.FileServicer;
import com.quavonex.teach.online.user.user.utils.excel.ExcelResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.csource.UploadResultInfo;
import org.jeecgframework.poi.excel.ExcelImportUtil;
import org.jeecgframework.poi.excel.entity.ImportParams;
import org.jeecgframework.poi.excel.entity.result.ExcelImportResult;
import org.jeecgframework.poi.handler.impl.ExcelModel;
import org.jeecgframework.poi.handler.inter.IExcelHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel数据校验文件处理
 */
public class ExcelFileUtils {
	private static final Logger log = LoggerFactory.getLogger(ExcelFileUtils.class);

	/**
	 * 解析Excel结果数据信息
	 * 
	 * @param <T>
	 * @param <E>
	 * @param excelPath         excel文件路径
	 * @param titleRows         标题行数
	 * @param headRows          excel表头行数
	 * @param excelHandler      Excel校验规则
	 * @param excelClazz        Excel数据实体类
	 * @return
	 * @throws BizException
	 */
	public static <T extends ExcelModel, E extends IExcelHandler> ExcelImportResult<T> resolveExcelData(
			String excelPath, int titleRows, int headRows, E excelHandler, Class<T> excelClazz) throws BizException {

		// Any exception from parsing, including a missing file, is turned into one BizException
		// with the PARAM_DELETION code.
		try {
			// Excel解析参数
			ImportParams params = new ImportParams();
			params.setTitleRows(titleRows);
			params.setHeadRows(headRows);
			params.setHanlder(excelHandler);
			// Verification is switched on so the handler's checks run during import.
			params.setNeedVerfiy(true);

			// 解析获取表格
			ExcelImportResult<T> result = ExcelImportUtil.importExcelVerify(new File(excelPath), excelClazz, params);
			return result;
		} catch (Exception e) {
			// 解析失败，直接退出
			log.warn("excel解析失败，原因：" + e.getMessage(), e);
			throw new BizException(BizException.PARAM_DELETION.getCode(), "EXCEL格式有误，解析失败！");
		}

	}

	/**
	 * 校验Excel数据
	 * 
	 * @param <T>
	 * @param list
	 * @return
	 * @throws BizException
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ExcelResult> ExcelResult verifyExcelData(List<T> list) throws BizException {
		// The result starts valid, and any single invalid row flips it. Invalid rows are gathered
		// in list order, so an empty list yields a valid result with no errors.
		ExcelResult result = new ExcelResult<>();
		result.setIsValid(true);
		for (ExcelResult excelResult : list) {
			if (!excelResult.getIsValid()) {
				result.setIsValid(false);
				result.getErrorResult().add(excelResult);
			}
		}
		// The full list, valid and invalid rows alike, is kept alongside the error subset.
		result.setExcelResult(list);
		return result;
	}
	
	
	
	/**
	 * 校验Excel数据
	 * 
	 * @param <T>
	 * @param importResult
	 * @param fileName
	 * @param suffix
	 * @param excelPath
	 * @return
	 * @throws BizException
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ExcelResult> ExcelResult verifyExcelData(ExcelImportResult<T> importResult,
			String fileName,String suffix,String excelPath) throws BizException {
		List<T> list = importResult.getList(); 
		ExcelResult result = new ExcelResult<>();
		result.setIsValid(true);
		result.setExcelResult(list);
		for (ExcelResult excelResult : list) {
			if (!excelResult.getIsValid()) {
				result.setIsValid(false);
				result.getErrorResult().add(excelResult);
			}
		}
		// Only when at least one row failed is the error workbook written and uploaded, so a clean
		// import creates no files.
		if(!result.getIsValid()) {
			String errorExcelUrl = getErrorExcelUrl( importResult, fileName, suffix, excelPath);
			result.setErrorExcelUrl(errorExcelUrl);
		}	
		return result;
	}
	
	
	/**
	 * 将校验失败的Excel文档上传
	 * 
	 * @param result
	 * @param fileName
	 * @param suffix
	 * @param excelPath
	 * @return
	 */
	public static String getErrorExcelUrl(ExcelImportResult<?> result, String fileName,
			String suffix, String excelPath) {
		try {
			// 校验失败文档的本地保存路径
			String filePath = new File(excelPath).getParent() + "/"
					+ System.currentTimeMillis() + "[ERROR]" + fileName + excelPath.substring(excelPath.lastIndexOf('.'));

			// The millisecond prefix keeps repeated failures apart, and the extension comes from
			// excelPath, not suffix. For example, excelPath temp/x/a.xlsx and fileName stu give
			// temp/x/<millis>[ERROR]stu.xlsx. A path with no dot makes substring(-1) throw, which
			// ends as the generic BizException.
			try (OutputStream fos = new FileOutputStream(filePath)) {
				// The stream is closed before the upload, so the file server reads a complete
				// workbook.
				result.getWorkbook().write(fos);
			}

			// Excel存文件服务器上
			UploadResultInfo upInfo = FileServicer.upload(filePath);
			// This BizException is caught by the outer catch and rethrown with that catch's
			// message instead.
			if (!upInfo.isFinish()) {
				throw new BizException(BizException.PARAM_DELETION.getCode(), "文件服务器异常，请稍后重试！");
			}
			// The local copy is removed only after a finished upload.
			FormFileUtils.removeLocalFile(new File(filePath));
			return upInfo.getUrl();
		} catch (Exception e) {
			log.error("获取excel解析失败文档异常，原因：" + e.getMessage(), e);
			throw new BizException(BizException.PARAM_DELETION.getCode(), "获取excel解析失败文档异常");
		}
	}

}
