/*
 * Defines a BizException subtype for file handling failures, together with its error code
 * constants. The constructors pass a code and message, or a message format with arguments,
 * straight to BizException, so the global handler returns them as errCode and message in an HTTP
 * 200 body. Underscores in the codes are digit separators only: FILE_COUNT_ERROR is 30050000, and
 * the codes run consecutively up to PARAM_ERROR at 30050017.
 */
package com.quavonex.teach.online.common.core.exceptions;

public class FileException extends BizException {

    private static final long serialVersionUID = 1023896160840651020L;

    /**
     * Leaves code and message to BizException's no-argument constructor.
     */
    public FileException() {
    }

    /**
     * How msgFormat and args are combined is decided by BizException.
     */
    public FileException(int code, String msgFormat, Object... args) {
        super(code, msgFormat, args);
    }

    public FileException(int code, String msg) {
        super(code, msg);
    }

    /**
     * 文件数量错误
     */
    public static final int FILE_COUNT_ERROR = 3005_000_0;

    /**
     * 文件类型错误
     */
    public static final int FILE_TYPE_ERROR = 3005_000_1;

    /**
     * 文件内容错误
     */
    public static final int FILE_CONTENT_ERROR = 3005_000_2;

    /**
     * 文件不存在
     */
    public static final int FILE_NOT_EXIST = 3005_000_3;

    /**
     * 文件读取失败
     */
    public static final int FILE_READ_FAILURE = 3005_000_4;

    /**
     * 文件上传失败
     */
    public static final int FILE_UPLOAD_FAILURE = 3005_000_5;

    /**
     * XML验证异常
     */
    public static final int XSD_VALIDATE_XML = 3005_000_6;


    /**
     * 视频转换时出错
     */
    public static final int VIDEO_TRANSFER_FAIL = 3005_000_7;

    /**
     * 图片压缩错误
     */
    public static final int IMAGE_COMPRESS_FAIL = 3005_000_8;

    /**
     * 文件下载失败
     */
    public static final int FILE_DOWNLOAD_FAILURE = 3005_000_9;

    /**
     * PDF转图片失败
     */
    public static final int PDF_TO_IMAGE_FAIL = 3005_001_0;

    /**
     * 获取文件id失败
     */
    public static final int FILE_GETFILEID_FAILURE = 3005_001_1;

    /**
     * 文件路径不存在
     */
    public static final int FILE_CONTENT_NOT_EXIST = 3005_001_2;

    /**
     * 文件未传输完整
     */
    public static final int FILE_UPLOAD_NOT_FINISH = 3005_001_3;

    /**
     * 文件删除失败
     */
    public static final int FILE_DELETE_FAIL = 3005_001_4;

    /**
     * 文件解压缩失败
     */
    public static final int ZIP_ERROR = 3005_001_5;

    /**
     * 文件转换失败
     */
    public static final int FILE_CONVERT_FAIL = 3005_001_6;

    /**
     * 参数不合规
     */
    public static final int PARAM_ERROR = 3005_001_7;

}
