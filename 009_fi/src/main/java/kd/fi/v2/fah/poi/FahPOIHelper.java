/*
 * Turns Excel cells into text for import code through a single static method backed by one shared
 * DataFormatter.
 */
package kd.fi.v2.fah.poi;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * Excel (POI) helpers of the flex-field imports.
 */
public final class FahPOIHelper {

    /**
     * Created once and shared by all calls. The no-argument DataFormatter uses the default locale.
     */
    private static final DataFormatter FORMATTER = new DataFormatter();

    /**
     * Holds only static members; it is never instantiated.
     */
    private FahPOIHelper() {
    }

    /**
     * The cell's content as text, whatever its type: strings as they are, numbers, dates and
     * booleans as Excel shows them, formulas by their cached result; "" for a blank or null cell.
     */
    public static String forceGetCellStringValue(Cell cell) {
        if (cell == null) {
            return "";
        }
        // For a formula, the type of its last computed result picks the branch, so formulas are
        // read without being evaluated again.
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case STRING:
                return cell.getStringCellValue();
            case BLANK:
            case ERROR:
                return "";
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                // Without an evaluator, DataFormatter.formatCellValue returns a formula cell's
                // formula text. A formula with a numeric result is therefore formatted from its
                // cached number and the cell's format instead. For example, a cached 0.5 in a "0%"
                // cell gives "50%".
                if (cell.getCellType() == CellType.FORMULA) {
                    return FORMATTER.formatRawCellContents(cell.getNumericCellValue(),
                            cell.getCellStyle().getDataFormat(), cell.getCellStyle().getDataFormatString());
                }
                // Plain numeric cells, dates included, are rendered through their data format.
                return FORMATTER.formatCellValue(cell);
        }
    }
}
