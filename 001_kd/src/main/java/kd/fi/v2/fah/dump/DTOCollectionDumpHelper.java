/*
 * Prints the rows of a DTO collection as a fixed-width text table, one line per call to the given
 * consumer. The work runs in two passes over the same data. The first pass measures every header
 * cell and row cell, widening each column to fit and, for each column, marking the row indexes
 * whose value holds wide CJK characters. The second pass resets the row counter, replays the rows
 * in the same order, and formats each cell with a pad width that allows for those wide characters.
 * The header, title line and borders are printed only when a header function is supplied.
 */
package kd.fi.v2.fah.dump;

import java.util.Arrays;
import java.util.BitSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;

/**
 * 将DTO集合数据以表格形式输出的工具类
 */
public class DTOCollectionDumpHelper {

    /**
     * Per-column widths and wide-character flags for one dump; the row counter must advance
     * identically in the measuring pass and the printing pass so the flags line up.
     */
    static class DumpColumnWidthInfo {

        int[] columnWidths;

        /**
         * One bit set per column, where bit n means row n of that column has wide characters.
         */
        BitSet[] unicodeRows;

        int currentDumpRowIndex;

        String[] defaultOutputTemplate;

        public DumpColumnWidthInfo(int columnCnt) {
            this.columnWidths = new int[columnCnt];
            // Starting at 1 gives a column a width of at least 1 even when every value is null or
            // empty.
            Arrays.fill(this.columnWidths, 1);
            this.unicodeRows = new BitSet[columnCnt];
            for (int i = 0; i < columnCnt; i++) {
                this.unicodeRows[i] = new BitSet();
            }
            this.currentDumpRowIndex = 0;
        }

        public int[] getColumnWidths() {
            return columnWidths;
        }

        public int getColumnWidth(int columnIndex) {
            return columnWidths[columnIndex];
        }

        public void updateColumnWidth(int columnIndex, int newWidth, boolean hasUnicodeStr) {
            columnWidths[columnIndex] = Math.max(columnWidths[columnIndex], newWidth);
            if (hasUnicodeStr) {
                this.unicodeRows[columnIndex].set(this.currentDumpRowIndex);
            }
        }

        public void updateColumnWidth(int columnIndex, Object columnValue) {
            int[] displayWidth = getObjectDisplayWidth(columnValue);
            // Width is the display width, counting each wide character as 2.
            columnWidths[columnIndex] = Math.max(columnWidths[columnIndex], displayWidth[0] + displayWidth[1]);
            if (displayWidth[1] > 0) {
                this.unicodeRows[columnIndex].set(this.currentDumpRowIndex);
            }
        }

        public boolean isColumnContainUnicodeStr(int columnIndex) {
            return unicodeRows[columnIndex].get(this.currentDumpRowIndex);
        }

        /**
         * Built once and cached, so the alignment given on the first call applies to every later
         * call.
         */
        public String[] buildDefaultTemplate(boolean leftAligned) {
            this.defaultOutputTemplate = new String[columnWidths.length];
            for (int i = 0; i < columnWidths.length; i++) {
                this.defaultOutputTemplate[i] = (leftAligned ? "%-" : "%") + columnWidths[i] + "s";
            }
            return this.defaultOutputTemplate;
        }

        public String[] getDefaultOutputTemplate(boolean leftAligned) {
            if (defaultOutputTemplate == null) {
                buildDefaultTemplate(leftAligned);
            }
            return defaultOutputTemplate;
        }

        public String getColumnTemplate(int columnIndex, boolean leftAligned, Object columnValue) {
            if (isColumnContainUnicodeStr(columnIndex)) {
                int[] displayWidth = getObjectDisplayWidth(columnValue);
                // String.format pads by character count, so each wide character's extra column is
                // removed from the pad width. Example: width 10, value "中文ab" gives {2,4},
                // template "%-8s", 4 characters plus 4 spaces, which displays as 10 columns.
                return (leftAligned ? "%-" : "%") + (columnWidths[columnIndex] - displayWidth[1] / 2) + "s";
            }
            return getDefaultOutputTemplate(leftAligned)[columnIndex];
        }

        public String getCenterAlignedTemplate(int columnIndex, Object columnValue) {
            return getCenterAlignedTemplateEx(columnWidths[columnIndex], columnValue);
        }

        /**
         * Leading spaces put the text's middle near the middle of totalWidth, then the rest is
         * left-aligned. Example: totalWidth 20, "abcd" gives mid 10, length 4, offset 8, so 8
         * spaces plus "%-12s".
         */
        public String getCenterAlignedTemplateEx(int totalWidth, Object columnValue) {
            int mid = totalWidth / 2;
            int[] displayWidth = getObjectDisplayWidth(columnValue);
            // Character count, with two display columns per wide character turned back into one
            // character.
            int srcLength = displayWidth[0] + displayWidth[1] / 2;
            int srcOffset = mid - srcLength / 2;
            return buildLineStr(srcOffset, " ") + "%-" + (totalWidth - srcOffset) + "s";
        }

        /**
         * Returns {narrow width, wide width}, where each character from U+4E00 to U+9FA5 adds 2 to
         * the second slot; non-strings count their String.valueOf length as narrow and null counts
         * as 0.
         */
        public int[] getObjectDisplayWidth(Object src) {
            int[] result = new int[]{0, 0};
            if (src instanceof String) {
                for (char c : ((String) src).toCharArray()) {
                    if (c >= '\u4e00' && c <= '\u9fa5') {
                        result[1] = result[1] + 2;
                    } else {
                        result[0] = result[0] + 1;
                    }
                }
            } else if (src != null) {
                result[0] = String.valueOf(src).length();
            }
            return result;
        }

        public void moveToNextRow() {
            this.currentDumpRowIndex++;
        }

        public void resetRowIndex() {
            this.currentDumpRowIndex = 0;
        }
    }

    /**
     * The collection's field meta must not yield more fields than columnCnt, and every parameter
     * row must hold at least columnCnt values, or indexing fails. A null field or a null header
     * result leaves that header cell empty but still takes a column slot.
     */
    public static void dumpDTOData(AbstractBaseDTOCollection srcDTO, Function<SimpleTableFieldMeta, String> headerDumpFunc, Consumer<String> dumpConsumer, boolean leftAligned) {

        int columnCnt = srcDTO.getColumnCnt();
        if (columnCnt <= 0) return;

        DumpColumnWidthInfo widthInfo = new DumpColumnWidthInfo(columnCnt);
        int colIdx;
        String[] headerBuf = new String[columnCnt];
        Arrays.fill(headerBuf, "");

        colIdx = 0;
        if (headerDumpFunc != null) {
            String strBuf;
            SimpleBaseDTOMeta dtoMeta = srcDTO.getDtoMetaEx();
            for (SimpleTableFieldMeta field : dtoMeta) {
                if (field != null) {
                    strBuf = headerDumpFunc.apply(field);
                    if (strBuf != null) {
                        headerBuf[colIdx] = strBuf;
                        widthInfo.updateColumnWidth(colIdx, strBuf);
                    }
                }
                colIdx++;
            }
            // The header takes row index 0 in the flag bit sets, so data rows start at 1 in both
            // passes.
            widthInfo.moveToNextRow();
        }

        BaseInsertSqlBuilder sqlBuilder = srcDTO.getInnerSqlBuilder();
        List<Object[]> rows = null;
        if (sqlBuilder != null && (rows = sqlBuilder.getSqlParams()) != null) {
            for (Object[] row : rows) {
                for (int i = 0; i < columnCnt; i++) {
                    widthInfo.updateColumnWidth(i, row[i]);
                }
                widthInfo.moveToNextRow();
            }
        }

        // Starts the printing pass at the same row index the measuring pass began with.
        widthInfo.resetRowIndex();

        StringBuilder outputBuf = new StringBuilder();
        if (headerDumpFunc != null) {
            int totalWidth = 0;
            StringBuilder headerLine = new StringBuilder();
            headerLine.append("+-");
            outputBuf.append("| ");
            for (int i = 0; i < columnCnt; i++) {
                Object vbuf;
                outputBuf.append(String.format(widthInfo.getColumnTemplate(i, leftAligned, vbuf = headerBuf[i]), vbuf)).append(" | ");
                buildLine(headerLine, widthInfo.getColumnWidth(i), "-");
                headerLine.append("-+-");
                // Sum of the column widths only, without the separators, and used as the width for
                // centering the title.
                totalWidth += widthInfo.getColumnWidth(i);
            }
            // The title counts parameter rows, or 0 when there is no SQL builder or it has no
            // parameters.
            Object vbuf = String.format("[DTO:%s] Load %d Record(s) From [Table:%s]",
                    srcDTO.getClass().getSimpleName(),
                    rows != null ? rows.size() : 0,
                    srcDTO.getTableName());
            // Output order is title, border, header cells, border.
            dumpConsumer.accept(String.format(widthInfo.getCenterAlignedTemplateEx(totalWidth, vbuf), vbuf));
            dumpConsumer.accept(headerLine.toString());
            dumpConsumer.accept(outputBuf.toString());
            dumpConsumer.accept(headerLine.toString());
            widthInfo.moveToNextRow();
        }

        if (rows != null) {
            for (Object[] row : rows) {
                //每行数据需要重新组织输出缓冲
                outputBuf.setLength(0);
                outputBuf.append("| ");
                for (int i = 0; i < columnCnt; i++) {
                    Object vbuf;
                    outputBuf.append(String.format(widthInfo.getColumnTemplate(i, leftAligned, vbuf = row[i]), vbuf)).append(" | ");
                }
                dumpConsumer.accept(outputBuf.toString());
                widthInfo.moveToNextRow();
            }
        }

    }


    /**
     * Appends lineChar size times; nothing happens when size is zero or negative.
     */
    public static void buildLine(StringBuilder buf, int size, String lineChar) {
        for (int i = 0; i < size; i++) {
            buf.append(lineChar);
        }
    }

    public static String buildLineStr(int size, String lineChar) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < size; i++) {
            buf.append(lineChar);
        }
        return buf.toString();
    }

    /**
     * Uses each field's database field number as the header text.
     */
    public static void dumpDTOData(AbstractBaseDTOCollection srcDTO, Consumer<String> dumpConsumer, boolean leftAligned) {
        DTOCollectionDumpHelper.dumpDTOData(srcDTO, SimpleTableFieldMeta::getDbFieldNum, dumpConsumer, leftAligned);
    }

    public static void dumpDTOData(AbstractBaseDTOCollection srcDTO, boolean withHeader, Consumer<String> dumpConsumer) {
        // With withHeader false no header function is passed, so the title, header and border
        // lines are left out and only data rows print, left-aligned.
        DTOCollectionDumpHelper.dumpDTOData(srcDTO, withHeader ? SimpleTableFieldMeta::getDbFieldNum : null, dumpConsumer, true);
    }
}
