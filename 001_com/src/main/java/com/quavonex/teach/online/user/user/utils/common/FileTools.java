/*
 * Writes an uploaded stream to a per-user folder and returns the path of the file to read next.
 * For a ZIP upload, it unpacks the archive in place, deletes it and returns the spreadsheet found
 * inside. deleteTempFile removes such a folder afterwards.
 */
package com.quavonex.teach.online.user.user.utils.common;

import com.quavonex.teach.online.common.core.constants.FileCons;
import com.quavonex.teach.online.common.core.exceptions.BizException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件处理工具类
 */
public class FileTools {

	private static final Logger LOGGER = LoggerFactory.getLogger(FileTools.class);

	/**
	 * 将文件流数据保存到本地文件中
	 * 
	 * @param inStream 文件流对象
	 * @param fileName 文件名
	 * @param suffix   文件后缀
	 * @param partyId  用户ID
	 * @param basePath 文件保存路径
	 * @return
	 * @throws BizException
	 */
	public static String localSaveFile(InputStream inStream, String fileName, String suffix, Long partyId,
			String basePath) throws BizException {
		// 根据用户ID创建存放文件夹
		String path = basePath + "/" + fileName.concat(partyId.toString());
		// The folder is basePath plus fileName followed by the user id. For example, basePath tmp,
		// fileName bank and partyId 7 give tmp/bank7.
		File fileFolder = new File(path);
		if (!fileFolder.exists()) {
			try {
				fileFolder.mkdirs();
			} catch (SecurityException ex) {
				LOGGER.error("无法创建临时文件夹：" + path + ",原因：" + ex.getMessage());
				throw new BizException(BizException.PARAM_DELETION.getCode(), "存储该数据文件失败");
			}
		}

		// 存储文件到本地
		File file = new File(fileFolder, fileName.concat(".").concat(suffix.toLowerCase()));
		// Try-with-resources closes the caller's stream as well as the output file; data is copied
		// in 1 KB chunks.
		try (inStream; FileOutputStream fos = new FileOutputStream(file)) {
			byte[] b = new byte[1024];
			int len;
			while ((len = inStream.read(b)) != -1) {
				fos.write(b, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new BizException(BizException.PARAM_DELETION.getCode(), "存储该数据文件失败");
		}

		// zip压缩题库文件
		if (FileCons.ZIP.equals(suffix.toUpperCase())) {
			// 解压读取excel文件地址
			try {
				// The suffix check is case-insensitive because it compares the upper-cased suffix.
				// The archive must contain a spreadsheet named fileName for a path to be returned.
				CompressUtils.deCompress(file.getPath(), path);
			} catch (Exception e) {
				LOGGER.error("无法解压打开题库数据包：" + file.getPath() + ",原因：" + e.getMessage());
				throw new BizException(BizException.PARAM_DELETION.getCode(), "无法解压打开题库数据包，请检查数据包文件");
			}
			// 删除压缩包文件
			file.delete();

			// 读取excel文件
			File excelFile = new File(fileFolder, fileName.concat(".").concat(FileCons.XLS.toLowerCase()));
			// The .xls file is checked first, so it wins when both .xls and .xlsx exist.
			if (excelFile.exists() && excelFile != null) {
				return excelFile.getPath();
			}

			// 获取xlsx格式文件
			excelFile = new File(fileFolder, fileName.concat(".").concat(FileCons.XLSX.toLowerCase()));
			if (excelFile.exists() && excelFile != null) {
				return excelFile.getPath();
			}
			// If neither spreadsheet name exists, the call fails, although the unpacked files stay
			// in the folder.
			LOGGER.error("题库数据包未找到excel文件，文件夹为:" + fileFolder.getPath());
			throw new BizException(BizException.PARAM_DELETION.getCode(), "题库数据包未找到excel文件");
		}
		return file.getPath();
	}

	/**
	 * 递归删除临时文件或文件夹
	 * 
	 * @param f
	 * @throws BizException
	 */
	public static void deleteTempFile(File f) throws BizException {
		// A missing path is ignored. A directory's children are deleted depth-first before the
		// directory itself, because File.delete does not remove a non-empty directory.
		if (!f.exists()) {
			return;
		}
		if (f.isFile()) {
			f.delete();
			return;
		}
		File[] files = f.listFiles();
		for (int i = 0; i < files.length; i++) {
			deleteTempFile(files[i]);
		}
		f.delete();
	}

}
