/*
 * Unpacks every entry of a ZIP file into a destination folder. The destination is canonicalized
 * once, and each entry's target is checked against it before anything for that entry is written.
 */
package com.quavonex.teach.online.user.user.utils.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 压缩包处理工具类
 */
public class CompressUtils {

	/**
	 * 解压ZIP数据包到指定文件夹
	 * 
	 * @param zipPath    数据包路径
	 * @param destFolder 解压目标文件夹
	 * @throws Exception
	 */
	public static void deCompress(String zipPath, String destFolder) throws Exception {
		File dest = new File(destFolder).getCanonicalFile();
		try (ZipFile zipFile = new ZipFile(zipPath)) {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Canonicalizing resolves any ".." segments and links in the entry name, so the
				// startsWith check compares real locations; entries written before a rejected one
				// stay on disk.
				File target = new File(dest, entry.getName()).getCanonicalFile();
				if (!target.toPath().startsWith(dest.toPath())) {
					throw new IOException("数据包中的文件路径不合法：" + entry.getName());
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// Parent folders are created because a file entry may come without its own
				// directory entry; an existing file at the target is overwritten.
				target.getParentFile().mkdirs();
				try (InputStream in = zipFile.getInputStream(entry)) {
					Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
