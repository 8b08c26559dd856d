/*
 * Wraps one FastDFS client from the org.csource library and exposes static upload and download
 * calls that hand straight to it. The client is built once, in a static initializer, from
 * "fdfs_client.conf". If that fails, the class fails to load, and any later use raises an error
 * rather than a null pointer. Uploads take either a local file path or a stream, plus a file id
 * and an optional extension. A download returns the whole file as bytes.
 */
package com.quavonex.teach.online.common.core.fastdfs;

import java.io.InputStream;

import org.csource.FileService;
import org.csource.UploadResultInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileServicer
{
	private static final Logger log = LoggerFactory.getLogger(FileServicer.class);
	
	private static FileService fileService;
	static {
		try {
			fileService = FileService.getInstance("fdfs_client.conf");
		} catch (Exception e) {
			e.printStackTrace();
			log.error("fastdfs的初始化失败:" + e.getMessage());
			// Rethrowing as an initializer error makes the failure stop class loading instead of
			// leaving fileService null.
			throw new ExceptionInInitializerError(e);
		}
	}

	public static UploadResultInfo upload(String local_filename) throws Exception {
		return fileService.upload_file(local_filename);
	}

	public static UploadResultInfo upload(String local_filename, String fileId) throws Exception {
		return fileService.upload_file(local_filename, fileId);
	}
	
	public static UploadResultInfo upload(InputStream inStream, String fileId) throws Exception {
		return fileService.upload_file(inStream, fileId);
	}
	
	public static UploadResultInfo upload(InputStream inStream, String fileId, String ext_name) throws Exception {
		return fileService.upload_file(inStream, fileId, ext_name);
	}
	
	public static byte[] download(String fileId) throws Exception {
		return fileService.download_file(fileId);
	}
	
	public static void main(String[] args)throws Exception{
          //需要上传的文件
            String filepath = "C:\\Users\\sampleuser\\Desktop\\timg.jpg";
            // Times one upload, using its own client instance, and prints the result string and
            // the elapsed milliseconds.
            long a1=System.currentTimeMillis();
            //使用服务接口获取到FileService的实例
            FileService fileService = FileService.getInstance("fdfs_client.conf");
            //调用upload方法获取上传结果信息
            String info = fileService.upload(filepath,"jpg");
            System.out.println(info);
            long a2=System.currentTimeMillis();
            System.out.println(a2-a1);
    }
	
}
