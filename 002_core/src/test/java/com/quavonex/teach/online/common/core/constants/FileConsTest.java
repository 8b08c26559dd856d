/*
 * Pins down FileCons.getGather. A known category name gives its upper-case extension list, with
 * EXCEL giving XLS, XLSX and ZIP and TXT giving only TXT. Lower-case or unknown names give null.
 * ALL is expected to have as many entries as eight other lists together and to contain sample
 * extensions.
 */
package com.quavonex.teach.online.common.core.constants;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class FileConsTest {

    @Test
    void gatherOfEachCategory() {
        assertArrayEquals(new String[]{"XLS", "XLSX", "ZIP"}, FileCons.getGather(FileCons.EXCEL));
        assertArrayEquals(new String[]{"TXT"}, FileCons.getGather("TXT"));
        assertTrue(Arrays.asList(FileCons.getGather(FileCons.IMAGE)).contains("PNG"));
        assertNull(FileCons.getGather("pdf"));
        assertNull(FileCons.getGather("UNKNOWN"));
    }

    @Test
    void allJoinsEveryListButExcel() {
        List<String> all = Arrays.asList(FileCons.getGather(FileCons.ALL));
        // The EXCEL list is not part of this sum.
        int expected = FileCons.PDF_GATHER.length + FileCons.XML_GATHER.length + FileCons.IMAGE_GATHER.length
                + FileCons.AUDIO_GATHER.length + FileCons.VIDEO_GATHER.length + FileCons.TEXT_GATHER.length
                + FileCons.QUESTION_GATHER.length + FileCons.COMPRESS_GATHER.length;
        assertTrue(all.size() == expected && all.containsAll(Arrays.asList("PDF", "MP4", "TXT", "RAR", "XLSX")));
    }
}
