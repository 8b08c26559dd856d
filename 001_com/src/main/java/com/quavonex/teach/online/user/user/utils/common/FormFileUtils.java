/*
 * Helpers for multipart uploads. They validate the "file" part and its extension, read form fields
 * and file streams, save a stream under a base folder (unpacking ZIP archives to find the
 * spreadsheet), and upload images referenced from a spreadsheet to the file server. Image paths
 * are first confined to BASE_EXCEL_PATH, which is relative and so resolves against the working
 * directory. Failures surface as FileException or BizException.
 */
package com.quavonex.teach.online.user.user.utils.common;

import com.quavonex.teach.online.common.core.constants.FileCons;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.exceptions.FileException;
import com.quavonex.teach.online.common.core.fastdfs.FileServicer;
import com.quavonex.teach.online.common.core.utils.string.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.csource.UploadResultInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class FormFileUtils {

	private static final Logger log = LoggerFactory.getLogger(FormFileUtils.class);

	// excel文件保存基本路径
	public static final String BASE_EXCEL_PATH = "temp/local/excels/";

	/**
	 * 文件类型校验
	 * 
	 * @param request
	 * @param fileType 文件类型列表
	 * @throws FileException
	 */
	public static void verifyQuality(MultipartHttpServletRequest request, Object[] fileType) throws FileException {
		// Only the part named "file" is checked here.
		MultipartFile file = request.getFile("file");
		// 文件为空校验
		if (file == null || file.isEmpty()) {
			throw new FileException(FileException.FILE_COUNT_ERROR, "上传文件为空");
		}

		// 判断文件名是否为空
		if ("".equals(file.getOriginalFilename())) {
			throw new FileException(FileException.FILE_COUNT_ERROR, "上传文件为空");
		}

		// 判断类型文件是否为空
		if (fileType == null) {
			throw new FileException(FileException.FILE_TYPE_ERROR, "不是有效的文件类型");
		}

		// 判断文件类型
		String fileName = file.getOriginalFilename();// 文件原名称
		// getFileSuffix reads the first file of the same "file" part. The suffix is upper-cased
		// before the lookup, so fileType entries must be upper-case, such as "XLSX". An original
		// name of exactly "blob" skips the type check, and a name without a dot yields "".
		String suffix = getFileSuffix(request);
		if (!ArrayUtils.contains(fileType, suffix.toUpperCase()) && !fileName.equals("blob")) {
			throw new FileException(FileException.FILE_TYPE_ERROR, "非有效的文件类型");
		}
	}

	/**
	 * 通过参数获取提交表单文本参数值
	 * 
	 * @param request
	 * @param parameterName
	 * @return
	 */
	public static String getMultipartParameter(MultipartHttpServletRequest request, String parameterName) {
		Map<String, String[]> parameterMap = request.getParameterMap();
		String[] nameInputParts = parameterMap.get(parameterName);
		// The call fails when the parameter is absent, has no values or its first value is empty.
		// When values repeat, only the first is returned.
		if (nameInputParts == null || nameInputParts.length < 1 || StringUtil.isEmpty(nameInputParts[0])) {
			log.warn("parameterName参数缺失：" + parameterName);
			throw new BizException(BizException.PARAM_DELETION.getCode(), "parameterName参数缺失：" + parameterName);
		}
		return nameInputParts[0];
	}

	/**
	 * 获取表单文件二进制流
	 * 
	 * @param request
	 * @param file
	 * @return
	 */
	public static InputStream getMultipartFileInputStream(MultipartHttpServletRequest request, String file) {
		// The stream is opened but not closed here; the caller owns it, and localSaveFile closes
		// what it is given.
		MultipartFile dataInputParts = request.getFile(file);
		InputStream inStream = null;
		try {
			inStream = dataInputParts.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
			throw new FileException(FileException.FILE_CONTENT_ERROR, "文件读取失败！");
		}
		return inStream;
	}

	/**
	 * 文档表单提交默认取第一个文档
	 * 
	 * @param request
	 * @param file    上传参数
	 * @return
	 */
	public static String getMultipartFileSuffix(MultipartHttpServletRequest request, String file) {
		// files.get(0) throws when nothing was sent under that name. Case is preserved: "a.b.XLSX"
		// gives "XLSX" and "readme" gives "".
		List<MultipartFile> files = request.getFiles(file);
		MultipartFile multipartFile = files.get(0);
		String fileName = multipartFile.getOriginalFilename();
		String suffix = fileName.lastIndexOf('.') < 0 ? ""
				: fileName.substring(fileName.lastIndexOf('.'), fileName.length()).substring(1);
		return suffix;
	}

	/**
	 * 获取文件后缀
	 * 
	 * @param request
	 * @return
	 */
	public static String getFileSuffix(MultipartHttpServletRequest request) {
		// Same rule as getMultipartFileSuffix, but always for the part named "file".
		List<MultipartFile> files = request.getFiles("file");
		MultipartFile multipartFile = files.get(0);
		String fileName = multipartFile.getOriginalFilename();
		String suffix = fileName.lastIndexOf('.') < 0 ? ""
				: fileName.substring(fileName.lastIndexOf('.'), fileName.length()).substring(1);
		return suffix;
	}

	/**
	 * 将文件流数据保存到本地文件中
	 * 
	 * @param inStream       文件流对象
	 * @param baseFileFolder 保存基准文件目录
	 * @param fileName       文件名
	 * @param suffix         文件后缀
	 * 
	 * @return
	 * @throws BizException
	 */
	public static String localSaveFile(InputStream inStream, String baseFileFolder, String fileName, String suffix)
			throws BizException {
		// 创建存放文件夹
		File fileFolder = new File(baseFileFolder);
		// Unlike FileTools, no per-user subfolder is added. Write failures use the DB_DML_FAIL
		// code, while archive problems use PARAM_DELETION.
		if (!fileFolder.exists()) {
			try {
				fileFolder.mkdirs();
			} catch (SecurityException ex) {
				log.error("无法创建临时文件夹：" + baseFileFolder + ",原因：" + ex.getMessage());
				throw new BizException(BizException.DB_DML_FAIL.getCode(), "存储该数据文件失败");
			}
		}

		// 存储文件到本地
		File file = new File(fileFolder, fileName.concat(".").concat(suffix.toLowerCase()));
		// Both the caller's input stream and the new file are closed when the copy ends.
		try (inStream; FileOutputStream fos = new FileOutputStream(file)) {
			byte[] b = new byte[1024];
			int len;
			while ((len = inStream.read(b)) != -1) {
				fos.write(b, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
			log.error("无法存储该数据文件：原因：" + e.getMessage());
			throw new BizException(BizException.DB_DML_FAIL.getCode(), "无法存储该数据文件");
		}

		// zip压缩数据包
		if (FileCons.ZIP.equals(suffix.toUpperCase())) {
			// 解压读取excel文件地址
			try {
				// The archive is unpacked straight into baseFileFolder, next to the archive
				// itself.
				CompressUtils.deCompress(file.getPath(), baseFileFolder);
			} catch (Exception e) {
				log.error("无法解压打开数据包：" + file.getPath() + ",原因：" + e.getMessage());
				throw new BizException(BizException.PARAM_DELETION.getCode(), "无法解压打开数据包，请检查数据包文件");
			}
			// 删除压缩包文件
			file.delete();

			// 读取excel文件
			File excelFile = new File(fileFolder, fileName.concat(".").concat(FileCons.XLS.toLowerCase()));
			// .xls is preferred over .xlsx when both are present.
			if (excelFile.exists() && excelFile != null) {
				return excelFile.getPath();
			}

			// 获取xlsx格式文件
			excelFile = new File(fileFolder, fileName.concat(".").concat(FileCons.XLSX.toLowerCase()));
			if (excelFile.exists() && excelFile != null) {
				return excelFile.getPath();
			}
			log.error("数据包未找到excel文件，文件夹为:" + fileFolder.getPath());
			throw new BizException(BizException.PARAM_DELETION.getCode(), "数据包未找到excel文件");
		}
		return file.getPath();
	}

	/**
	 * 删除临时文件
	 * 
	 * @param f
	 */
	public static void removeLocalFile(File f) {
		// Deletes depth-first, so directories are empty by the time delete is called on them.
		if (!f.exists()) {
			return;
		}
		if (f.isFile()) {
			f.delete();
			return;
		}
		File[] files = f.listFiles();
		for (int i = 0; i < files.length; i++) {
			removeLocalFile(files[i]);
		}
		f.delete();
	}

	/**
	 * 远程保存选项图片文件到文件服务器上
	 */
	public static String getExcelImageFile(Object picture, Integer partyId, String name) throws BizException {
		log.info("图片地址【picture】----" + picture);
		// A null or blank picture value returns null without any upload.
		if (picture != null && !picture.toString().trim().equals("")) {
			// 文件地址拼接
			String filePath = picture.toString().trim();
			// Paths already under temp/local/excels only have "../../" removed. Any other path is
			// taken as relative to the per-user folder: partyId 7, name stu and picture img/a.png
			// give temp/local/excels/stu7/img/a.png.
			if (filePath.contains("temp/local/excels")) {
				if (filePath.contains("../../")) {
					filePath = filePath.replace("../../", "");
				}
			} else {
				filePath = BASE_EXCEL_PATH + name.concat(partyId.toString()) + "/" + filePath;
			}
			log.info("文件地址【filePath】------" + filePath);
			// A path outside the base folder is logged and yields null rather than an exception.
			if (!isUnderBaseExcelPath(filePath)) {
				log.warn("配图文件路径不在excel目录下：path" + filePath);
				return null;
			}
			if (new File(filePath).exists()) {
				// 获取文件
				byte[] bytes = getBytes(filePath);
				// 获取文件后缀
				String fileSuffix = filePath.lastIndexOf('.') > 0
						? filePath.substring(filePath.lastIndexOf('.') + 1, filePath.length())
						: "";
				// The suffix is the text after the last dot, or "" when there is no dot or the
				// only dot is at index 0.
				UploadResultInfo up = null;
				try {
					up = FileServicer.upload(new ByteArrayInputStream(bytes), null, fileSuffix);
				} catch (Exception e) {
					log.error("图片上传文件服务器失败：" + e.getMessage(), e);
				}
				// Success needs a non-null result with isFlag set; an upload exception is logged
				// and then reported as this BizException. The local image is deleted only after a
				// successful upload.
				if (up != null && up.isFlag()) {
					String fileUrl = up.getUrl();
					new File(filePath).delete();
					return fileUrl;
				} else {
					log.error("EXCEL中图片上传失败");
					throw new BizException("EXCEL中图片上传失败, 请重试");
				}
			} else {
				log.warn("配图文件未找到：path" + filePath);
			}
		}
		return null;
	}

	/**
	 * 判断文件路径是否位于excel文件保存基本路径下
	 */
	private static boolean isUnderBaseExcelPath(String filePath) {
		try {
			// Canonical paths resolve ".." segments. Appending the separator stops a sibling such
			// as temp/local/excels2 from matching, and it also rejects the base folder itself. An
			// IOException counts as outside.
			String base = new File(BASE_EXCEL_PATH).getCanonicalPath();
			String target = new File(filePath).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 获取文件字节信息
	 */
	public static byte[] getBytes(String filePath) throws BizException {
		// Reads the whole file into memory in 1000-byte chunks. A missing file maps to
		// FILE_NOT_EXIST and any other read error to FILE_CONTENT_ERROR.
		byte[] buffer = null;
		File file = new File(filePath);
		try (FileInputStream fis = new FileInputStream(file)) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
			byte[] b = new byte[1000];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			bos.close();
			buffer = bos.toByteArray();
		} catch (FileNotFoundException e) {
			throw new FileException(FileException.FILE_NOT_EXIST, "文件不存在！");
		} catch (IOException e) {
			throw new FileException(FileException.FILE_CONTENT_ERROR, "文件读取失败！");
		}
		return buffer;
	}
}
