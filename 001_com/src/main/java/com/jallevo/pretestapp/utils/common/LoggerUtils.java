package com.jallevo.pretestapp.utils.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerUtils {
    private static  final Logger LOGGER = LoggerFactory.getLogger(LoggerUtils.class);
    private static final String CALL_LABEL = "调用";
    /**
     * args[0] is the method name, and the remaining args are read as name/value pairs. For
     * example, ("find","id",3) gives "find方法开始,传入参数[id--->3;]". A last name without a value
     * is not printed.
     */
    public static String setLogger(Object... args) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(args[0]+"方法开始");
        // With exactly two args, the second one is not printed.
        if(args.length > 2){
            stringBuilder.append(",传入参数[");
            for (int i = 1; i + 1 < args.length; i++) {
               stringBuilder.append(args[i]+"--->"+args[++i]+";");
            }
            stringBuilder.append("]");
        }
        return stringBuilder.toString();
    }
}
