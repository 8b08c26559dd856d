/*
 * Unchecked business error that carries an int code next to its message. The public static
 * instances are shared constants whose codes other code compares or copies; for example,
 * ParamChecker builds a fresh exception with PARAM_DELETION's code and its own message. A literal
 * such as 9001_000_1 is the int 90010001.
 */
package com.quavonex.teach.online.common.core.exceptions;

/**
 * 业务异常
 */
public class BizException extends RuntimeException {

    private static final long serialVersionUID = -5875371379845226068L;

    /**
     * 数据库操作失败
     */
    public static final BizException DB_DML_FAIL = new BizException(9001_000_1, "数据库操作失败");

    /**
     * 获取序列下一个值失败
     */
    public static final BizException DB_GET_SEQ_NEXT_VALUE_ERROR = new BizException(9001_000_2, "获取数据失败");

    /**
     * 数据库新增结果为0
     */
    public static final BizException DB_INSERT_RESULT_0 = new BizException(9001_000_3, "数据不存在");

    /**
     * 数据库更新结果为0
     */
    public static final BizException DB_UPDATE_RESULT_0 = new BizException(9001_000_4, "数据已被修改或不存在，请刷新后重试");

    /**
     * 参数缺失
     */
    public static final BizException PARAM_DELETION = new BizException(9001_000_5, "参数缺失");

    /**
     * 异常码
     */
    protected int code;

    /**
     * Leaves code at 0 and the message null.
     */
    public BizException() {
    }

    public BizException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * Formats only when arguments are given, so a message with a literal % and no arguments is
     * kept as is; (1, "%d rows", 3) gives "3 rows".
     */
    public BizException(int code, String msgFormat, Object... args) {
        this(code, args == null || args.length == 0 ? msgFormat : String.format(msgFormat, args));
    }

    /**
     * Code -1 marks an exception built from a message alone.
     */
    public BizException(String msg) {
        this(-1, msg);
    }

    /**
     * Copies code and message into a new instance, so a shared constant can be thrown with a stack
     * trace of its own.
     */
    public BizException(BizException bizException) {
        this(bizException.getCode(), bizException.getMessage());
    }

    public int getCode() {
        return code;
    }
}
