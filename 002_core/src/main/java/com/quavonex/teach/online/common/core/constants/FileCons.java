/*
 * Groups upload constants: category names, the uppercase extension list for each category, image
 * size values and video quality labels. getGather maps a category name to its extension list with
 * a case-sensitive switch. For ALL it builds a fresh merged array with concatAll, while every
 * other known category returns one of the shared static arrays itself, so a caller writing into it
 * changes what later calls see.
 */
package com.quavonex.teach.online.common.core.constants;

import java.util.Arrays;

public class FileCons {

    /**
     * 所有文件类型
     */
    public static final String ALL = "ALL";
    /**
     * PDF文件
     */
    public static final String PDF = "PDF";

    /**
     * XML文件
     */
    public static final String XML = "XML";

    /**
     * 图片文件
     */
    public static final String IMAGE = "IMAGE";

    /**
     * 音频文件
     */
    public static final String AUDIO = "AUDIO";

    /**
     * 视频文件
     */
    public static final String VIDEO = "VIDEO";

    /**
     * 混合文件
     */
    public static final String MIX = "MIX";

    /**
     * 压缩文件
     */
    public static final String COMPRESS="COMPRESS";

    /**
     * PDF文件格式
     */
    public static final String[] PDF_GATHER = new String[]{"PDF"};

    /**
     * XML文件格式
     */
    public static final String[] XML_GATHER = new String[]{"XML"};

    /**
     * 图片文件格式
     */
    public static final String[] IMAGE_GATHER = new String[]{"BMP", "JPG", "GIF", "PNG",
            "PCX", "TIF", "JPEG", "WEBP", "ICO", "TGA", "SWF", "TIFF", "PSD", "SVG"};

    /**
     * 音频文件格式
     */
    public static final String[] AUDIO_GATHER = new String[]{"MP3", "WMA", "WAV", "ASF",
            "AAC", "APE", "LRC", "AMR"};

    /**
     * 视频文件格式
     */
    public static final String[] VIDEO_GATHER = new String[]{"MPEG", "AVI", "MOV", "ASF",
            "WMV", "NAVI", "3GP", "MKV", "FLV", "F4V", "RMVB", "MP4", "SRT", "SSA", "SMI", "SUB", "MPG", "ASX"};

    /**
     * 文本文件格式
     */
    public static final String[] TEXT_GATHER = new String[]{"TXT"};

    /**
     * Extensions for COMPRESS; ZIP also sits in QUESTION_GATHER and EXCEL_GATHER, so it belongs to
     * more than one category.
     */
    public  static final String[] COMPRESS_GATHER= new String[]{"ZIP","RAR"};
    /**
     * 试题文件类型
     */
    public static final String QUESTION="QUESTION";

    /**
     * excel2007 xml格式
     */
    public static final String XLSX="XLSX";
    /**
     * excel 2003二进制版本
     */
    public static final String XLS = "XLS";

    /**
     * 试题文件格式
     */
    public static final String[] QUESTION_GATHER = new String[]{"XLS","XLSX", "ZIP"};

    /**
     * getGather accepts EXCEL, but EXCEL_GATHER is not in the ALL merge; its entries still reach
     * ALL through QUESTION_GATHER, which holds the same three values.
     */
    public static final String EXCEL="EXCEL";

    /**
     * excel格式
     */
    public static final String[] EXCEL_GATHER=new String[]{"XLS","XLSX", "ZIP"};

    /**
     * zip格式
     */
    public static final String ZIP="ZIP";

    /**
     * 根据文件枚举获取文件类型集合，未知类型返回null
     */
    public static String[] getGather(String type) {
        // Stays null when no case matches, so an unknown or differently cased name such as "pdf"
        // yields null; a null type throws NullPointerException at the switch, as Java string
        // switches do.
        String[] resultArray = null;
        switch (type) {
            case PDF:
                resultArray = PDF_GATHER;
                break;
            case XML:
                resultArray = XML_GATHER;
                break;
            case IMAGE:
                resultArray = IMAGE_GATHER;
                break;
            case AUDIO:
                resultArray = AUDIO_GATHER;
                break;
            case VIDEO:
                resultArray = VIDEO_GATHER;
                break;
            // TXT has no category constant, so the literal is matched here.
            case "TXT":
                resultArray = TEXT_GATHER;
                break;
            case QUESTION:
                resultArray=QUESTION_GATHER;
                break;
            case EXCEL:
                resultArray=EXCEL_GATHER;
                break;
            case COMPRESS:
                resultArray=COMPRESS_GATHER;
                break;
            // Merges eight lists in order into a new 48-element array (1+1+14+8+18+1+3+2); values
            // shared between lists, such as ASF in audio and video or ZIP in question and
            // compress, appear twice.
            case ALL:
                resultArray = concatAll(PDF_GATHER, XML_GATHER, IMAGE_GATHER, AUDIO_GATHER, VIDEO_GATHER, TEXT_GATHER,
                        QUESTION_GATHER, COMPRESS_GATHER);
                break;
            default:
                break;
        }
        return resultArray;
    }

    private static <T> T[] concatAll(T[] first, T[]... rest) {
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        // Arrays.copyOf copies first and pads with nulls up to totalLength, keeping first's
        // runtime component type so the generic array can exist.
        T[] result = Arrays.copyOf(first, totalLength);
        // offset marks where the next array starts; for ALL it begins at 1 after PDF, becomes 2
        // after XML and 16 after the 14 image entries.
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * 普通图片大小一 1200
     */
    public static final int IMAGE_SIZE1 = 1200;

    /**
     * 普通图片大小二 640
     */
    public static final int IMAGE_SIZE2 = 640;

    /**
     * 普通图片大小三 320
     */
    public static final int IMAGE_SIZE3 = 320;
    /**
     * 普通图片大小四 160
     */
    public static final int IMAGE_SIZE4 = 160;
    /**
     * 视频文件标签-标清
     */
    public static final String VIDEO_SD = "SD";
    /**
     * 视频文件标签-高清
     */
    public static final String VIDEO_HD = "HD";
    /**
     * 视频文件标签-超清
     */
    public static final String VIDEO_SDD = "SDD";
    /**
     * 视频文件标签-全清
     */
    public static final String VIDEO_FD = "FD";
}
