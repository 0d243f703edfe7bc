/*
 * Imports the lines of one value set from an Excel workbook in three phases. createBuilder sets
 * up, once, an insert builder whose columns follow the header fields, recording each header
 * column's target in columnOfCell. processExcelData turns each sheet row that has a value into a
 * parameter row of that builder, and saveData inserts those rows into the import table under the
 * batch id. finalDataProcess then reads the batch back in sheet order, appends the lines to the
 * value set after its highest existing seq and logs the import as succeeded.
 */
package kd.fi.v2.fah.models.context;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.FahMappingConstant;
import kd.fi.v2.fah.constant.enums.FahDataValsetEntryPropEnum;
import kd.fi.v2.fah.constant.enums.ImportLogStatusEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.BaseFlexFieldDao;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.valueset.SingleValueSetData;
import kd.fi.v2.fah.poi.FahPOIHelper;
import kd.fi.v2.fah.sqlbuilder.BaseSqlBuilderFactory;
import kd.fi.v2.fah.sqlbuilder.IInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.FlexTableInsertSqlBuilder;
import kd.fi.v2.fah.util.ValueSetAndMappingutil;
import kd.fi.v2.fah.utils.ValueSetUtil;

/**
 * 取值方案 Excel 导入 (fah_valueset_type): the first sheet's lines (segment, name, the flex fields,
 * description, validity) are read into the import table, then added as lines of the value set
 * named in the header.
 */
public class SingleValueSetMappingExcelProcContext extends BaseFlexTabExcelProcessContext<Long, FlexFieldGrpCfg, FlexTableInsertSqlBuilder, Object> {

    /** Import-table column of each header column (fixed field or flex field), in sheet order. */
    private final List<String> columnOfCell = new ArrayList<>();

    public SingleValueSetMappingExcelProcContext(String entityId, Workbook wb, Long batchId) {
        super(entityId, wb, batchId);
    }

    /**
     * Loaded by flexStrucId on the first call and kept in the inherited fieldGrpCfg, so the
     * builder and finalDataProcess share one configuration.
     */
    private FlexFieldGrpCfg getFlexFieldGrpCfg() {
        if (fieldGrpCfg == null) {
            fieldGrpCfg = BaseFlexFieldDao.loadFlexFieldGrpCfg(new QFilter("id", "=", flexStrucId), entityId);
        }
        return fieldGrpCfg;
    }

    /** Only the first sheet holds lines. */
    @Override
    protected IInsertSqlBuilder createBuilder(int sheetIdx) {
        // Built on the first call and reused for every later sheet. processExcelData writes the
        // sheet row number at parameter index 0 and the header cells from index 1 on, so the
        // columns after fexcelrownum are added here in header order to match.
        if (_sqlBuilder == null) {
            FlexTableInsertSqlBuilder sqlBuilder = BaseSqlBuilderFactory.createFlexTableInsertSqlBuilder(getTableName(), valSetNumber, entityId);
            sqlBuilder.setNeedAutoUpdateSeqNo(false);
            sqlBuilder.setFlexFieldLookup(getFlexFieldGrpCfg());
            sqlBuilder.addConstantValueColumn("fbatchid", batchId);
            sqlBuilder.addConstantValueColumn("fsrctype", entityId);
            sqlBuilder.addConstantValueColumn("fvaltypeid", flexTypeId);
            sqlBuilder.addPKColumn("fid");
            sqlBuilder.addFixPosColumn("fexcelrownum");
            // With no header fields there are no value columns, and each row carries only its row
            // number.
            for (String number : entryNumberFields == null ? new String[0] : entryNumberFields) {
                // A header number that is a known fixed value-set field goes to that field's DB
                // column; any other number is taken as a flex field number.
                FahDataValsetEntryPropEnum fixedField = FahDataValsetEntryPropEnum.getEnumByNumber(number);
                if (fixedField != null) {
                    sqlBuilder.addFixPosColumn(fixedField.getDbField());
                    columnOfCell.add(fixedField.getDbField());
                } else {
                    sqlBuilder.addFlexColumn(number);
                    columnOfCell.add(number);
                }
            }
            _sqlBuilder = sqlBuilder;
        }
        return _sqlBuilder;
    }

    @Override
    protected void processExcelData(int sheetIdx) {
        // Later sheets are read but not stored.
        if (sheetIdx > 0) {
            return;
        }
        // Relies on createBuilder having already run for this sheet, since _sqlBuilder is null
        // before that.
        ISqlParamBuffer sqlParamBuf = _sqlBuilder.getSqlParamBuffer();
        int writeableColCnt = _sqlBuilder.getWriteableColumnCnt();
        while (currentExcelRowIterator.hasNext()) {
            Row excelRow = currentExcelRowIterator.next();
            boolean hasValue = false;
            int colIdx = 0;
            sqlParamBuf.set(colIdx++, Integer.valueOf(currentExcelRowIterator.getCurrentSheetRow()));
            // Stops at whichever runs out first, the header columns or the builder's writeable
            // columns. Cells to the right of the header are ignored.
            for (int cellIdx = 0; cellIdx < columnOfCell.size() && colIdx < writeableColCnt; ++cellIdx, ++colIdx) {
                Cell cell = excelRow.getCell(cellIdx);
                // A null cell counts as empty, and values are trimmed, so a cell holding only
                // spaces is empty too.
                String cellValue = cell == null ? "" : FahPOIHelper.forceGetCellStringValue(cell).trim();
                String column = columnOfCell.get(cellIdx);
                if ("feffectdate".equals(column)) {
                    // An empty validity date gets the default date from FahMappingConstant instead
                    // of null.
                    sqlParamBuf.set(colIdx, cellValue.isEmpty() ? FahMappingConstant.effectDate : ObjectConverterFactory.getDate(cellValue));
                } else if ("fexpiredate".equals(column)) {
                    sqlParamBuf.set(colIdx, cellValue.isEmpty() ? FahMappingConstant.expireDate : ObjectConverterFactory.getDate(cellValue));
                } else {
                    // An empty text cell is stored as a single space.
                    sqlParamBuf.set(colIdx, cellValue.isEmpty() ? " " : cellValue);
                }
                // Only non-date cells count, so a row whose only filled cells are its dates is
                // dropped. For example, a row with just an expiry date keeps hasValue false.
                hasValue |= !cellValue.isEmpty() && !"feffectdate".equals(column) && !"fexpiredate".equals(column);
            }
            // Rows with a value advance the buffer to a new parameter row; otherwise the buffer is
            // not advanced and only its change flag is cleared.
            if (hasValue) {
                sqlParamBuf.moveToNextParamRow();
            } else {
                sqlParamBuf.clearDataChangeFlag();
            }
        }
        // Called once after the last row, before saveData reads the row count.
        _sqlBuilder.completeAndPack();
    }

    @Override
    protected boolean saveData(int sheetIdx) {
        // Only sheet 0 is stored, and nothing is inserted when no row had a value. The method
        // returns true either way.
        if (sheetIdx == 0 && _sqlBuilder != null && _sqlBuilder.getSqlParamRowCnt() > 0) {
            FahBaseDaoImpl.doInsertEx(_sqlBuilder);
        }
        return true;
    }

    /** Adds the imported lines to the value set, numbered after its last line. */
    @Override
    protected boolean finalDataProcess() {
        FlexFieldGrpCfg meta = getFlexFieldGrpCfg();
        // Lists the flex columns in the value set type's order, which is the order values are read
        // from each import row. A null result gives each line an empty value array.
        String[] flexColumns = ValueSetUtil.getValueSetTypeSort(meta);
        SqlBuilder select = new SqlBuilder();
        // Reads only this batch's rows, in sheet order, so the new lines keep the sheet's order.
        select.append("select * from " + getTableName() + " where fbatchid = ? order by fexcelrownum", new Object[]{batchId});
        List<SingleValueSetData> lines = new ArrayList<>();
        try (DataSet rows = DB.queryDataSet(SingleValueSetMappingExcelProcContext.class.getName(), FAHCommonConstant.AI, select)) {
            while (rows.hasNext()) {
                kd.bos.algo.Row row = rows.next();
                // Each line gets a new id generated for t_fah_flex_valueset.
                SingleValueSetData line = new SingleValueSetData(DB.genLongId("t_fah_flex_valueset"), row.getString("fnumber"), row.getString("fname"));
                line.setMeta(meta);
                Object[] values = new Object[flexColumns == null ? 0 : flexColumns.length];
                for (int i = 0; i < values.length; i++) {
                    values[i] = row.get(flexColumns[i]);
                }
                line.setValues(values);
                line.setDescription(row.getString("fdescription"));
                line.setEffectDate(row.getDate("feffectdate"));
                line.setExpireDate(row.getDate("fexpiredate"));
                // Every imported line is enabled.
                line.setEnable(true);
                lines.add(line);
            }
        }
        if (!lines.isEmpty()) {
            SqlBuilder maxSeq = new SqlBuilder();
            // With no existing lines, max is null and numbering starts at 1. With a highest fseq
            // of 7, three imported lines get 8, 9 and 10.
            maxSeq.append("select max(fseq) fseq from t_fah_flex_valueset where fvaluesettypeid = ?", new Object[]{flexTypeId});
            int seq = 0;
            try (DataSet rows = DB.queryDataSet(SingleValueSetMappingExcelProcContext.class.getName(), FAHCommonConstant.AI, maxSeq)) {
                if (rows.hasNext()) {
                    Integer max = rows.next().getInteger("fseq");
                    seq = max == null ? 0 : max;
                }
            }
            List<Object[]> params = new ArrayList<>(lines.size());
            for (SingleValueSetData line : lines) {
                line.setSeq(++seq);
                Object[] lineParams = line.buildValueSetDataLineParams();
                // The first parameter of every line is set to flexTypeId, the value set type being
                // imported into.
                lineParams[0] = flexTypeId;
                params.add(lineParams);
            }
            // One SQL statement is built from the first line and used for all lines, since every
            // line has the same columns.
            String insertSql = ValueSetAndMappingutil.buildValueSetAndMappingSql(lines.get(0), ValueSetAndMappingutil.buildSqlType.insert,
                    ValueSetAndMappingutil.buildSqlSource.SingleValueSetData);
            DB.executeBatch(FAHCommonConstant.AI, insertSql, params);
        }
        // Logged as succeeded even when the batch had no lines.
        saveFahImportLog(ImportLogStatusEnum.SUCCEED.getCode(), null, null);
        return true;
    }
}
