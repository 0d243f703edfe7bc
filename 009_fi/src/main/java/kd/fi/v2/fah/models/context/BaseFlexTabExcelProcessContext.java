/*
 * Drives the import of a flexible-field Excel workbook: it reads six header rows of the first
 * sheet for a base-data number and a row of entry field numbers, looks up that number's id and
 * structure id, writes an opening import log, then passes each sheet through the subclass hooks to
 * build, read and save data before a final step. Header parsing must run first because the lookup
 * filters on the number it sets, and the lookup comes before the log, which records the type id.
 */
package kd.fi.v2.fah.models.context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.enums.ImportLogStatusEnum;
import kd.fi.v2.fah.converters.basedata.IDConverterHelper;
import kd.fi.v2.fah.dao.FahImportLogDao;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.sqlbuilder.IInsertSqlBuilder;
import kd.fi.v2.fah.utils.StringUtils;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public abstract class BaseFlexTabExcelProcessContext<BATCH_ID, LOOKUP extends FlexFieldGrpCfg, T extends IInsertSqlBuilder, RESULT> {
    private static final Log logger = LogFactory.getLog(BaseFlexTabExcelProcessContext.class);
    protected BATCH_ID batchId;
    protected String entityId;
    protected Workbook wb;// 上传的Excel文件
    /**
     * Header row count; the three-argument constructor sets 6.
     */
    protected final int excelHeaderRowCnt;
    protected int currentSheetIdx;

    protected int mainSheetDataStartPos = 0;
    protected SheetRowIteratorWrapper currentExcelRowIterator;

    protected String valSetNumber = null;
    protected String[] entryNumberFields = null;

    protected long flexTypeId;
    protected List<String> flexFields;
    protected long flexStrucId;

    protected Map<Integer, String> datePos;

    protected transient T _sqlBuilder;

    protected LOOKUP fieldGrpCfg;

    protected IDConverterHelper converterHelper;

    /**
     * Wraps a row iterator so reading stops after a given last row number, counting rows as they
     * are taken.
     */
    protected class SheetRowIteratorWrapper implements Iterator<Row> {
        Iterator<Row> srcIterator;
        int currentSheetRow = 0;
        int endRowNumber;
        boolean eof;

        public SheetRowIteratorWrapper() {
        }

        /**
         * Skips startRowNum rows, and marks the end at once if the source is empty, runs out while
         * skipping, or startRowNum equals endRowNumber.
         */
        public void reset(Iterator<Row> currentExcelRowIterator, int startRowNum, int endRowNumber) {
            this.srcIterator = currentExcelRowIterator;
            this.eof = !currentExcelRowIterator.hasNext() || startRowNum == endRowNumber;
            for (int i = 0; i < startRowNum; i++) {
                if (!currentExcelRowIterator.hasNext()) {
                    eof = true;
                    break;
                }
                currentExcelRowIterator.next();
            }
            this.currentSheetRow = startRowNum;
            this.endRowNumber = endRowNumber;
        }

        @Override
        public boolean hasNext() {
            return !eof && currentSheetRow <= endRowNumber && srcIterator != null && srcIterator.hasNext();
        }

        @Override
        public Row next() {
            // This checks only the source, not the end flag, and throws IllegalArgumentException
            // once the source is exhausted.
            if(!srcIterator.hasNext()){
                throw new IllegalArgumentException("Sheet Iterator EOF!");
            }
            currentSheetRow++;
            // With endRowNumber 10 and the counter at 10, this call moves it to 11 and sets the
            // end flag.
            eof = currentSheetRow > endRowNumber;
            return srcIterator.next();
        }

        public int getCurrentSheetRow() {
            return currentSheetRow;
        }
    }

    public BaseFlexTabExcelProcessContext(String entityId, Workbook wb, BATCH_ID batchId, int excelHeaderRowCnt) {
        this.entityId = entityId;
        this.wb = wb;
        this.excelHeaderRowCnt = excelHeaderRowCnt;
        this.currentSheetIdx = 0;
        this.batchId = batchId;
        this.datePos = new HashMap<>(2);
        this.currentExcelRowIterator = new SheetRowIteratorWrapper();
        this.converterHelper = new IDConverterHelper(null);
    }

    public BaseFlexTabExcelProcessContext(String entityId, Workbook wb, BATCH_ID batchId) {
        this(entityId, wb, batchId, 6);
    }

    protected String getTableName() {
        return "t_fah_flex_val_tmp";
    }

    /**
     * Exceptions from header parsing, the lookup or the opening log reach the caller; only those
     * from the sheet loop or finalDataProcess are caught, logged and saved with the FAILED status,
     * and null is returned either way.
     */
    public RESULT processExcelFile() {
        processExcelSheetHeaders(currentSheetIdx);
        retrieveFlexTypeAndStrucId();
        // 建立导入日志，标识正在进行
        FahImportLogDao.saveImportLog(batchId, entityId, flexTypeId, null, null);
        try {
            // getNextProcessSheet advances currentSheetIdx and gives -1 past the last sheet, so
            // with three sheets the loop handles 0, 1 and 2.
            do {
                processCurrentSheet(currentSheetIdx);
            } while ((currentSheetIdx = getNextProcessSheet()) > 0);

            finalDataProcess();
        } catch (Exception e) {
            logger.error(e);
            saveFahImportLog(ImportLogStatusEnum.FAILED.getCode(), e, null);
        }
        return null;
    }

    protected void processExcelSheetHeaders(int sheetIdx) {
        Sheet firstSheet = wb.getSheetAt(sheetIdx);
        int excelRowNum = firstSheet.getPhysicalNumberOfRows();
        // Six or fewer existing rows on the first sheet means the template was not used, and the
        // import stops.
        if (6 >= excelRowNum) {
            throw new KDBizException(
                    ResManager.loadKDString("请下载导入模板，按照模板格式录入数据后导入。", "BaseFlexTabExcelProcessContext_0", "fi-ai-business", new Object[0]));
        }
        // The iterator yields only the rows that exist, so none is skipped; rows keep their sheet numbers.
        currentExcelRowIterator.reset(firstSheet.iterator(), 0, firstSheet.getLastRowNum());
        // Each of the six next calls below adds one to this counter: with the first row at 0 it
        // ends at 6, so mainSheetDataStartPos becomes 7.
        currentExcelRowIterator.currentSheetRow = firstSheet.getFirstRowNum();

        int excelHeaderRowCnt = 6;
        for (int rowIdx = 0; rowIdx < excelHeaderRowCnt; rowIdx++) {
            Row excelRowBuf = currentExcelRowIterator.next();
            processFirstSheetHeaderRow(excelRowBuf, rowIdx);

            switch (rowIdx) {
                case 3: { // 基本信息
                    Cell cellStr = excelRowBuf.getCell(0);
                    if (null == cellStr) {
                        throw new KDBizException(ResManager.loadKDString("基本信息的编码不能为空，请检查。", "BaseFlexTabExcelProcessContext_1", "fi-ai-business", new Object[0]));
                    }
                    // Forcing string type lets a numeric code be read as text; a missing cell or a
                    // value that isEmptyEx rejects stops the import.
                    cellStr.setCellType(CellType.STRING);
                    if (StringUtils.isEmptyEx(valSetNumber = cellStr.getStringCellValue()))
                        throw new KDBizException(ResManager.loadKDString("基本信息的编码不能为空，请检查。", "BaseFlexTabExcelProcessContext_1", "fi-ai-business", new Object[0]));
                }
                break;
                case 4: { // 字典字段编号
                    // Sized by the count of defined cells and filled in cell-iteration order,
                    // which skips undefined cells, so an index matches a column only when no
                    // earlier cell in the row is missing.
                    entryNumberFields = new String[excelRowBuf.getPhysicalNumberOfCells()];
                    int colIdx = 0;
                    for (Cell cell : excelRowBuf) {
                        cell.setCellType(CellType.STRING);
                        entryNumberFields[colIdx++] = cell.getStringCellValue();
                    }
                }
                break;
                default:
                    break;
            }
        }

        // 数据从表头之后的下一行开始
        mainSheetDataStartPos = currentExcelRowIterator.currentSheetRow + 1;
    }

    protected void processFirstSheetHeaderRow(Row excelRowBuf, int rowIdx) {
    }

    /**
     * Needs valSetNumber from the header; if no record of entityId has that number, a
     * KDBizException stops the import before any log is written.
     */
    protected void retrieveFlexTypeAndStrucId() {
        // 根据模板中的基础数据编码, 在基础数据中反查类型ID和结构ID
        DynamicObject dynamic = QueryServiceHelper.queryOne(entityId, "id,struc", new QFilter("number", "=", valSetNumber).toArray());
        if (null == dynamic) {
            throw new KDBizException(ResManager.loadKDString("对应编码的数据不存在，请在系统内新增对应编码的数据后，通过导入添加分录。",
                    "BaseFlexTabExcelProcessContext_2", "fi-ai-business", new Object[0]));
        }
        flexTypeId = dynamic.getLong("id");
        flexStrucId = dynamic.getLong("struc");
    }

    protected boolean processCurrentSheet(int sheetIdx) {
        createBuilder(sheetIdx);
        processExcelData(sheetIdx);
        saveData(sheetIdx);
        return true;
    }

    /**
     * Changes currentSheetIdx as a side effect, so each call moves on one sheet.
     */
    protected int getNextProcessSheet() {
        if (++currentSheetIdx >= wb.getNumberOfSheets()) {
            return -1;
        }
        return currentSheetIdx;
    }

    protected abstract IInsertSqlBuilder createBuilder(int sheetIdx);

    protected abstract void processExcelData(int sheetIdx);

    protected abstract boolean saveData(int sheetIdx);

    protected abstract boolean finalDataProcess();

    public BATCH_ID getBatchId() {
        return batchId;
    }

    public String getEntityId() {
        return entityId;
    }

    /**
     * The status is always stored and the exception only when non-null; both go to the import log
     * with the batch, entity and type id.
     */
    protected void saveFahImportLog(String code, Exception e, List<String> errors) {
        Map<String, Object> fields = new HashMap<>(2);
        fields.put("status", code);
        if (e != null) {
            fields.put("error", e);
        }
        FahImportLogDao.saveImportLog(batchId, entityId, flexTypeId, fields, errors);
    }
}
