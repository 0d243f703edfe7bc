/*
 * Imports a workbook of value-mapping rows in three stages: load sheets into temporary tables,
 * check the loaded data, then write formal rows to t_fah_flex_mapval. retrieveFlexTypeAndStrucId
 * resolves the mapping type and structure, and createBuilder uses them to lay out one column per
 * entry field. processExcelData and saveData move the first sheet into the flex temp table. Later
 * sheets go through readExcelDataOfMultiValue into t_fah_flex_mapval_en_tmp as extra values per
 * row and column. finalDataProcess runs checkOrgLegal and checkImportData, then saveFormalData,
 * which converts codes to ids per organization and inserts. Several fields carry state between
 * these steps: datePos, flexFields, the org collections, field_prefix and _sqlBuilder.
 */
package kd.fi.v2.fah.models.context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.ComboProp;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.FahMappingConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.FahValMapEntryPropEnum;
import kd.fi.v2.fah.constant.enums.ImportLogStatusEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.converters.basedata.IDConverterHelper;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.BaseFlexFieldDao;
import kd.fi.v2.fah.dao.FahImportLogDao;
import kd.fi.v2.fah.dao.FlexMapValTempDao;
import kd.fi.v2.fah.dao.flex.MappingFlexFieldSearchDao;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.models.common.impl.IntSizeBitSet;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.flex.IFlexFieldMeta;
import kd.fi.v2.fah.models.mapping.MappingDataValueSetCollection;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.models.valueset.IBaseSimpleValueSet;
import kd.fi.v2.fah.models.valueset.base.CombItemGrpValueSetWrapperIterator;
import kd.fi.v2.fah.models.valueset.base.DateRangeDataValueSet;
import kd.fi.v2.fah.poi.FahPOIHelper;
import kd.fi.v2.fah.sqlbuilder.BaseSqlBuilderFactory;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn;
import kd.fi.v2.fah.sqlbuilder.IInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.FlexMappingTabInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.FlexTableInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.MulValueInsertSqlBuilder;
import kd.fi.v2.fah.util.ValueSetAndMappingutil;
import kd.fi.v2.fah.util.ValueSetDuplicateCheckUtil;
import kd.fi.v2.fah.utils.FastHashHelper;
import kd.fi.v2.fah.utils.StringUtils;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * @Description Excel数据处理上下文
 */
public class MulValueSetMappingExcelProcContext extends BaseFlexTabExcelProcessContext<Long, FlexFieldGrpCfg, FlexTableInsertSqlBuilder, Object> {

    /**
     * 布尔枚举
     */
    private static final Set<String> boolComboSet = new HashSet<>(2);

    static {
        // Filled once when the class loads. saveFormalData accepts a Bool cell only when it equals
        // one of these two strings exactly, so any other spelling, lowercase included, is reported
        // as an error.
        boolComboSet.add("Y");
        boolComboSet.add("N");
    }

    /**
     * Copied from the structure's outentityfield flag in retrieveFlexTypeAndStrucId. When true,
     * any non-empty cell value starting with field_prefix is skipped during code collection.
     * saveFormalData stores such a value with the prefix removed and marks its column in the
     * output bit map.
     */
    protected boolean outEntityField;
    /**
     * Set by processFirstSheetHeaderRow from the first sheet's header. Stays null until that
     * header row has been read, and checkImportData and saveFormalData only use it when
     * outEntityField is true.
     */
    protected String field_prefix;

    /**
     * Passes the header row count through to the base class; the other constructor leaves that
     * count to the base class default.
     */
    public MulValueSetMappingExcelProcContext(String entityId, Workbook wb, Long batchId, int excelHeaderRowCnt) {
        super(entityId, wb, batchId, excelHeaderRowCnt);
    }

    public MulValueSetMappingExcelProcContext(String entityId, Workbook wb, Long batchId) {
        super(entityId, wb, batchId);
    }

    /**
     * 方法描述：获取分录字段信息
     */
    protected FlexFieldGrpCfg getFlexFieldGrpCfg(Long flexStrucId, String entityId) {
        // Loads the group configuration on the first call and caches it in fieldGrpCfg. Later
        // calls ignore both arguments and return the cached object, so flexStrucId must already be
        // set, by retrieveFlexTypeAndStrucId, when the first call happens.
        if (fieldGrpCfg == null) {
            fieldGrpCfg = BaseFlexFieldDao.loadFlexFieldGrpCfg(new QFilter("id", "=", flexStrucId), entityId);
        }
        return fieldGrpCfg;
    }

    /**
     * 方法描述：处理模板的第一个sheet的表头信息
     */
    @Override
    protected void processFirstSheetHeaderRow(Row excelRowBuf, int rowIdx) {
        // The base class handles the header row first. Only header row index 3 is examined here:
        // its fifth cell (index 4) gives the outside-entity prefix. When that cell is missing or
        // empty, the literal default shown below is used.
        super.processFirstSheetHeaderRow(excelRowBuf, rowIdx);
        switch (rowIdx){
            case 3:
                Cell cellStr = excelRowBuf.getCell(4);
                field_prefix = null==cellStr||StringUtils.isEmpty(cellStr.getStringCellValue())?"#FP$_":cellStr.getStringCellValue();
                break;
        }
    }


    /**
     * 方法描述：获取对应业务数据类型分配的ID和结构ID
     */
    @Override
    protected void retrieveFlexTypeAndStrucId() {
        // Finds the mapping type by valSetNumber, reading its id, its structure id and the
        // structure's outentityfield flag in one query. When no type has that number, a
        // KDBizException with a localized message stops the import.
        DynamicObject dynamic = QueryServiceHelper.queryOne("fah_valmap_typenew", "id, struc,struc.outentityfield outentityfield",
                new QFilter("number", "=", valSetNumber).toArray());
        if (null == dynamic) {
            throw new KDBizException(ResManager.loadKDString("对应编码的数据不存在，请在系统内新增对应编码的数据后，通过导入添加分录。","BaseFlexTabExcelProcessContext_2","fi-ai-business"));
        }
        flexTypeId = dynamic.getLong("id");
        flexStrucId = dynamic.getLong("struc");
        outEntityField = dynamic.getBoolean("outentityfield");
    }

    @Override
    protected IInsertSqlBuilder createBuilder(int sheetIdx) {
        // Built once and reused, whatever the sheet index. Only the first sheet's rows go into
        // this builder, since later sheets are written by readExcelDataOfMultiValue with a builder
        // of their own.
        if (_sqlBuilder == null) {
            // 初始化解析SqlBuilder;即Excel模板中sheet0的映射列
            FlexTableInsertSqlBuilder sqlBuilder = BaseSqlBuilderFactory.createFlexTableInsertSqlBuilder(
                    getTableName(), valSetNumber,
                    entityId);
            sqlBuilder.setNeedAutoUpdateSeqNo(false);

            FlexFieldGrpCfg flexFieldGrpCfg = getFlexFieldGrpCfg(flexStrucId, entityId);
            sqlBuilder.setFlexFieldLookup(flexFieldGrpCfg);

            // These constant columns are stamped into every temp row. fbatchid is the key that
            // checkImportData, saveFormalData and the multi-value join later use to find this
            // import's rows.
            sqlBuilder.addConstantValueColumn("fbatchid", batchId);
            sqlBuilder.addConstantValueColumn("fsrctype", entityId);
            sqlBuilder.addConstantValueColumn("fvaltypeid", flexTypeId);
            sqlBuilder.addConstantValueColumn("fHasMulValue",0);
            sqlBuilder.addConstantValueColumn("forgtype",
                    "10");
            sqlBuilder.addConstantValueColumn("fmapvaluetype", MappingValueType.INPUT.getValue());

            //主键ID
            int colIdx = 0;
            // processExcelData writes the sheet row number at parameter index 0, before any cell
            // value. That relies on fexcelrownum being the first writable column after the key
            // column.
            sqlBuilder.addPKColumn("fid");
            sqlBuilder.addFixPosColumn("fexcelrownum");

            flexFields = new LinkedList<>();
            if (entryNumberFields != null) {
                String enumNumber;
                for (String number : entryNumberFields) {
                    // Entry field numbers known to FahValMapEntryPropEnum become fixed columns,
                    // and only three of them are accepted; any other known one throws
                    // IllegalArgumentException. Unknown numbers become flex columns and are
                    // appended to flexFields in sheet order. finalDataProcess later walks
                    // flexFields in that order.
                    if ((enumNumber = FahValMapEntryPropEnum.getEnumByNumber(number)) != null) {
                        switch (enumNumber) {
                            case "feffectdate":
                            case "fexpiredate":
                            case "fownorgid":
                                sqlBuilder.addFixPosColumn(enumNumber);
                                // Maps the Excel column index to the field number as written in
                                // the header, not to the enum's column name. processExcelData
                                // switches on that stored number.
                                datePos.put(colIdx, number);
                                break;
                            default:
                                throw new IllegalArgumentException("Unknown FahValMapEntryPropEnum！");
                        }
                    } else {
                        sqlBuilder.addFlexColumn(number);
                        flexFields.add(number);
                    }
                    ++colIdx;
                }
            }
            _sqlBuilder = sqlBuilder;
        }
        return _sqlBuilder;
    }

    /**
     * 方法描述：导入excel，如果处理的不是第一个sheet，则读取多值页签
     */
    @Override
    protected void processExcelData(int sheetIdx) {
        // For any sheet after the first, the whole workbook's multi-value sheets are read and
        // written here. The method returns without touching the first-sheet buffer.
        if (sheetIdx > 0){
            readExcelDataOfMultiValue(wb, batchId);
            return;
        }
        int writeableColCnt = _sqlBuilder.getWriteableColumnCnt();

        // Each loop pass fills one parameter row of the shared buffer. The row is kept or
        // discarded according to needMoveNext at the end of the pass.
        ISqlParamBuffer sqlParamBuf = _sqlBuilder.getSqlParamBuffer();
        while (currentExcelRowIterator.hasNext()) {
            boolean needMoveNext = false;
            Row excelRowBuf = currentExcelRowIterator.next();
            int colIdx = 0;
            //行号（作为标准当前行）
            sqlParamBuf.set(colIdx++, Integer.valueOf(currentExcelRowIterator.getCurrentSheetRow()));
            // The loop stops at whichever bound comes first, so cells beyond the entry field
            // count, or beyond the writable columns, are ignored. Parameter index colIdx is always
            // cellIdx + 1 because index 0 holds the row number.
            int cellIdx = 0, length = entryNumberFields.length;
            for (Cell cell; cellIdx < length && colIdx < writeableColCnt; ++colIdx, ++cellIdx) {
                cell = excelRowBuf.getCell(cellIdx);
                // A missing cell is read as an empty string, so it follows the same empty-value
                // rules as a blank cell.
                String cellValue = null == cell ? "" : FahPOIHelper.forceGetCellStringValue(cell);

                if (datePos.containsKey(cellIdx)) {
                    switch (datePos.get(cellIdx)) {
                        // An empty effective date gets the FahMappingConstant default, and a
                        // filled one is parsed. Defaulted dates do not set needMoveNext, so a row
                        // whose only content would be default dates still counts as blank.
                        case "effectdate":
                            if (StringUtils.isEmpty(cellValue)) {
                                sqlParamBuf.set(colIdx, FahMappingConstant.effectDate);
                            } else {
                                needMoveNext = true;
                                sqlParamBuf.set(colIdx, ObjectConverterFactory.getDate(cellValue));
                            }
                            break;
                        case "expiredate":
                            if (StringUtils.isEmpty(cellValue)) {
                                sqlParamBuf.set(colIdx, FahMappingConstant.expireDate);
                            } else {
                                needMoveNext = true;
                                sqlParamBuf.set(colIdx, ObjectConverterFactory.getDate(cellValue));
                            }
                            break;
                        // An empty organization is stored as a single space, and the row is
                        // recorded by its 1-based sheet number: POI row index 4 is listed as row
                        // 5. Filled numbers are gathered in orgNumberSet so checkOrgLegal can look
                        // them all up in one query.
                        case "ownorg":
                            if (StringUtils.isEmpty(cellValue)) {
                                cellValue = " ";
                                orgNumberBlankRowList.add(excelRowBuf.getRowNum() + 1);
                            } else {
                                needMoveNext = true;
                                orgNumberSet.add(cellValue);
                            }
                            sqlParamBuf.set(colIdx, cellValue);
                            break;
                        // Any other stored number matches no case, so nothing is written at this
                        // parameter index for that cell.
                        default:
                            break;
                    }
                } else {
                    // Empty flex cells are written as a single space instead of an empty string.
                    // Any non-empty flex cell marks the row as holding data.
                    if (StringUtils.isEmpty(cellValue)) {
                        cellValue = " ";
                    } else {
                        needMoveNext = true;
                    }
                    sqlParamBuf.set(colIdx, cellValue);
                }
            }

            // A row is advanced only if at least one cell had data. For an all-blank row the
            // change flag is cleared, so the same buffer slot is overwritten by the next sheet row
            // and blank rows are never written.
            if (needMoveNext) {
                sqlParamBuf.moveToNextParamRow();
            } else {
                //如果当前行所有列都为空
                sqlParamBuf.clearDataChangeFlag();
            }
        }
        //save
        _sqlBuilder.completeAndPack();
    }


    /**
     * Distinct non-empty organization numbers from the first sheet. checkOrgLegal compares its
     * size with the number of rows found, to detect unknown organizations.
     */
    private final Set<String> orgNumberSet = new HashSet<>();
    /**
     * 1-based sheet row numbers whose organization cell was empty. Any entry here fails the import
     * in checkOrgLegal before other organization checks run.
     */
    private final List<Integer> orgNumberBlankRowList = new ArrayList<>(8);

    /**
     * 方法描述：如果处理的是除第一个sheet之外的sheet，则是多值页签
     */
    protected void readExcelDataOfMultiValue(Workbook workBook,Long batchId){
        // A workbook with one sheet has no multi-value data, so nothing is written.
        int numberOfSheets = workBook.getNumberOfSheets();
        if (numberOfSheets<2){
            return;
        }
        // One builder serves every sheet. Each buffered row goes to t_fah_flex_mapval_en_tmp
        // tagged with this batch id.
        MulValueInsertSqlBuilder sqlBuilder = BaseSqlBuilderFactory.createMulValueInsertSqlBuilder(batchId,"t_fah_flex_mapval_en_tmp");
        ISqlParamBuffer buffer = sqlBuilder.getSqlParamBuffer();
        FlexFieldGrpCfg flexCfg = getFlexFieldGrpCfg(flexStrucId, entityId);
        // Every sheet is visited from index 0. A sheet whose name matches the localized main-sheet
        // title, ignoring case, is skipped, as is a sheet without a first row.
        for (int sheetIndex = 0; sheetIndex < numberOfSheets; sheetIndex++) {
            Sheet sheet = workBook.getSheetAt(sheetIndex);
            if (ResManager.loadKDString("映射取值","MulValueSetMappingExcelProcContext_12","fi-ai-business").equalsIgnoreCase(sheet.getSheetName())){
                continue;
            }
            // Each column of a multi-value sheet is one entry. Row 0 holds the main-sheet row
            // number, row 1 the flex field number, row 2 is not read, and rows from 3 down hold
            // the values. For example, a column holding 5, field X (input usage, seq 2), then A,
            // an empty cell and B yields buffer row (5, 2, [A, B]).
            Row firstRow = sheet.getRow(0);
            if (null == firstRow){
                continue;
            }
            // getLastCellNum is one past the last used column index, so the loop below covers
            // every column of the first row.
            short lastColumnIndex = firstRow.getLastCellNum();
            int startColumnIdx = 0;
            boolean needToMoveNextRow =false;
            Cell cell;
            Row row;
            int rows = sheet.getPhysicalNumberOfRows();
            for (int columnIndex = 0; columnIndex < lastColumnIndex; columnIndex++) {
                Long rowNum = null;
                int seq = 0;
                List<String> valueList = new LinkedList<>();
                for (int i = 0; i < rows; i++){
                    row = sheet.getRow(i);

                    if(row !=null){
                        cell = row.getCell(columnIndex);
                        // A missing cell ends the scan of this column, so values below a gap in
                        // the column are not read.
                        if (null==cell){
                            break;
                        }
                        // Forcing the cell type to string makes numeric codes and row numbers come
                        // back as their text.
                        cell.setCellType(CellType.STRING);
                        String cellValue = FahPOIHelper.forceGetCellStringValue(cell);
                        // From row 3 on, only non-empty values are kept, so blank cells inside the
                        // value range are dropped instead of stored.
                        if (i>2&&StringUtils.isNotEmpty(cellValue)){
                            valueList.add(cellValue);
                        }else if (i==0){
                            // A non-numeric row number ends the scan with valueList still empty,
                            // so the column is skipped by the check after the row loop.
                            if (!StringUtils.isNumeric(cellValue)){
                                break;
                            }
                            rowNum = Long.parseLong(cellValue);
                        }else if (i==1){
                            FlexFieldCfg flexFieldCfgByFlexFieldNum;
                            // A field number that is not in the structure aborts the whole import
                            // with IllegalArgumentException. Fields whose usage type is not INPUT
                            // are skipped, since only input columns take several values.
                            if ((flexFieldCfgByFlexFieldNum = flexCfg.getFlexFieldCfgByFlexFieldNum(cellValue))==null){
                                throw new IllegalArgumentException("Column Name not existed in Flex Configuration:"+cellValue);
                            }
                            if (flexFieldCfgByFlexFieldNum.getFieldUsageType()!=MappingValueType.INPUT.getCode()){
                                break;
                            }
                            // The field's seq is stored as the column index. checkImportData
                            // matches it against getSeq, and saveFormalData uses it as a position
                            // in the INPUT field list.
                            seq = flexFieldCfgByFlexFieldNum.getSeq();
                        }
                    }
                }
                if (valueList.isEmpty()){
                    continue;
                }
                // The first kept column fills the buffer's current row, and each later one moves
                // to a fresh row first. This way the buffer is never advanced past its last filled
                // row.
                if (!needToMoveNextRow) {
                    needToMoveNextRow = true;
                }else {
                    buffer.moveToNextParamRow();
                }

                // Buffer row layout: index 0 is the main-sheet row number, index 1 the column
                // index, index 2 the value list. The join in checkImportData and saveFormalData
                // reads these back as fexcelrownum and fcolindex.
                buffer.set(0,rowNum);
                buffer.set(1,seq);
                buffer.set(2,valueList);
            }

            // A sheet that produced no buffered rows sends no insert. Otherwise the rows are
            // written with doMulValueInsert before the next sheet is read.
            if (sqlBuilder.getSqlParams().isEmpty()){
                continue;
            }
            BaseFlexFieldDao.doMulValueInsert(sqlBuilder);
        }
    }

    /**
     * 方法描述：如果处理的是第一个sheet，则将数据存入中间表，否则跳过后续操作
     */
    @Override
    protected boolean saveData(int sheetIdx) {
        // Sheets after the first were already written by readExcelDataOfMultiValue, so only the
        // first sheet's buffer is persisted here.
        if (sheetIdx > 0){
            return true;
        }
        // Loads the value-map structure of this mapping type; the wrapper builder needs it to
        // write the buffered rows to the flex mapping table.
        MappingStructureMeta meta = MappingFlexFieldSearchDao.queryValueMapStructure(flexTypeId, Boolean.TRUE);
        // Produces cnt new long keys for the given table through DB.genLongIds, boxed into an
        // Object array of the same length. A request for 3 returns 3 Long ids.
        BiFunction<String, Integer, Object[]> idGeneratorFunction = (tableName,cnt)->{
            Object[] pks = new Object[cnt];
            long[] longIds = DB.genLongIds(tableName, cnt);
            for (int i = 0; i < longIds.length; i++) {
                pks[i] = longIds[i];
            }
            return pks;
        };

        FlexMappingTabInsertSqlBuilder wrapperBuilder = new FlexMappingTabInsertSqlBuilder(_sqlBuilder, meta, idGeneratorFunction);
        BaseFlexFieldDao.doFlexMappingInsert(wrapperBuilder);
        return true;
    }

    /**
     * 方法描述：正式处理数据，流程（1）组织合法性校验（2）全局单据校验（3）格式及空值/取值校验（4）正式数据重复校验（5）重复数据合并及替换
     */
    @Override
    protected boolean finalDataProcess() {
        // Shared with checkOrgLegal and later saveFormalData, so messages from every stage end up
        // in the same list and the same log.
        List<String> errorInfos = new LinkedList<>();
        Map<String,Long> numberOrgIdMap = checkOrgLegal( errorInfos);
        // An organization failure logs FAILED and returns false. Failures found later are logged
        // too, but the method still returns true.
        if (!errorInfos.isEmpty()){
            saveFahImportLog(ImportLogStatusEnum.FAILED.getCode(),null,errorInfos);
            return false;
        }

        // One field list per usage type, indexed by the type's code, so the array assumes codes 0
        // and 1. The INPUT list is an ArrayList because saveFormalData reads it by position.
        List<IFlexFieldMeta>[] paramNames = new List[2];
        Map<String,Object[]> assisDimType = new HashMap<>();
        paramNames[MappingValueType.INPUT.getCode()] = new ArrayList<>(flexFields.size());
        paramNames[MappingValueType.OUTPUT.getCode()] =new LinkedList<>();
        Map<String,String> comboMap = new LinkedHashMap<>();
        // Sorts each flex column, in sheet order, into its usage list and skips fields missing
        // from the configuration or without a usage type. Assist-dimension fields get their
        // value-type triple once, and drop-down fields add their name-to-value pairs to the shared
        // comboMap. A display name repeated across two drop-downs keeps the value of the field
        // processed last.
        for (String field : flexFields) {
            IFlexFieldMeta tableField = _sqlBuilder.getFlexFieldLookup().getFlexFieldCfgByFlexFieldNum(field);
            if (tableField == null){
                continue;
            }
            MappingValueType paramType = MappingValueType.parseFromCode(tableField.getFieldUsageType());
            if (paramType == null){
                continue;
            }

            paramNames[paramType.getCode()].add(tableField);

            if (DataValueTypeEnum.Kingdee_AcctAssistDim==tableField.getDataType()){
                assisDimType.put(field,getAssisDimType(tableField.getRefEntity(),tableField.getRefTypeId()));
            }
            if(DataValueTypeEnum.Kingdee_BillDropDownList == tableField.getDataType()){
                setComboMap(comboMap,tableField.getRefEntity(),tableField.getRefFieldNum());
            }
        }

        // 按组织编码缓存待查询的基础资料/核算维度/现金流量/会计科目
        Map<String, IDConverterHelper> converterMap = new HashMap<>(numberOrgIdMap.size());
        // Formal rows are written only when every check passes. On failure checkImportData has
        // already written the FAILED log itself.
        boolean checkFlag = checkImportData(numberOrgIdMap,converterMap,paramNames,assisDimType,comboMap);
        if (checkFlag){
            saveFormalData(numberOrgIdMap,converterMap,paramNames,assisDimType,comboMap,errorInfos);
        }
        return true;
    }

    /**
     * 方法描述：全局单据校验(日期、公共字段、分录字段)
     */
    private boolean checkImportData(Map<String, Long> numberOrgIdMap,Map<String, IDConverterHelper> converterMap,List<IFlexFieldMeta>[] paramNames,Map<String,Object[]> assisDimType,Map<String, String> comboMap) {
        // The date check runs first. If it reports anything, no codes are collected and the import
        // stops after logging.
        List<String> errorInfos = FlexMapValTempDao.queryDateEffectTemp(batchId);
        if (!errorInfos.isEmpty()) {
            saveFahImportLog(ImportLogStatusEnum.FAILED.getCode(), null, errorInfos);
            return false;
        }

        // Value-set codes per field, collected across all rows so they can be verified together by
        // one findNotValueSet call.
        Map<IFlexFieldMeta, Set<String>> valueMap = new LinkedHashMap<>();
        Collection<String> sqlColumnNames = _sqlBuilder.getSqlColumnNames();
        // Copying into a LinkedHashSet removes repeated column names but keeps their order, so the
        // select list names each column once.
        Set<String> colNames = new LinkedHashSet<>(sqlColumnNames.size());
        colNames.addAll(sqlColumnNames);
        String collectionToString = StringUtils.collectionToString(colNames);
        StringBuilder sql = new StringBuilder("select ").append(collectionToString).append(", fmapvaluetype").append(" from ").append(_sqlBuilder.getSqlTableName())
                .append(" where ").append("fbatchid").append(" = ? and ").append("fmapvaluetype").append(" = ?");
        // One query per usage type. Each returned row is read only through that type's field list,
        // and the type code is bound as a string.
        for (MappingValueType valueType : MappingValueType.values()) {
            SqlBuilder sb = new SqlBuilder();
            sb.append(sql.toString(),batchId,String.valueOf(valueType.getCode()));
            try(DataSet queryDataSet = DB.queryDataSet(MulValueSetMappingExcelProcContext.class.getName(), FAHCommonConstant.AI, sb)) {
                while (queryDataSet.hasNext()) {
                    kd.bos.algo.Row row = queryDataSet.next();
                    String ownOrgNUmber = row.getString("fownorgid");
                    // Each organization gets one helper, created with its id from numberOrgIdMap.
                    // The same helper collects codes from both the main rows and the multi-value
                    // rows.
                    IDConverterHelper idConverterHelper = converterMap.computeIfAbsent(ownOrgNUmber, k -> new IDConverterHelper(numberOrgIdMap.get(ownOrgNUmber)));
                    boolean allTargetDataNull = true;

                    for (IFlexFieldMeta tableField : paramNames[valueType.getCode()]) {
                        String dbValue = row.getString(tableField.getDbFieldNum());

                        // 映射目标存在非空值
                        if (0 == valueType.getCode() && StringUtils.isNotEmpty(dbValue)) {
                            allTargetDataNull = false;
                        }

                        // Prefixed values refer to an outside entity, not to a code, so they are
                        // left out of collection.
                        if (outEntityField&&StringUtils.isNotEmpty(dbValue)&&dbValue.startsWith(field_prefix)){
                            continue;
                        }

                        // Codes are grouped per lookup: base data and cash flow by referenced
                        // entity, assistant data by type id, and accounts by table id. An assist
                        // dimension whose first triple entry is "1" collects as base data and "2"
                        // as assistant data. Value-set codes go to valueMap, and other data types
                        // collect nothing.
                        switch (tableField.getDataType()) {
                            case BaseProp:
                            case Kingdee_CashFlow:
                                idConverterHelper.collectBasedataNumber(tableField.getRefEntity(), dbValue);
                                break;
                            case AssistProp:
                                idConverterHelper.collectAssistantNumber(tableField.getRefTypeId(), dbValue);
                                break;
                            case Kingdee_AcctAssistDim:
                                Object[] assisDimValues = assisDimType.get(tableField.getNumber());
                                if (null != assisDimValues) {
                                    if ("1".equals(assisDimValues[0])) {
                                        idConverterHelper.collectBasedataNumber(assisDimValues[1].toString(), dbValue);
                                    }
                                    if ("2".equals(assisDimValues[0])) {
                                        idConverterHelper.collectAssistantNumber(ObjectConverterFactory.getLong(assisDimValues[2]), dbValue);
                                    }
                                }
                                break;
                            case Kingdee_AccountTable:
                                idConverterHelper.collectAccountNumber(tableField.getRefTypeId(), dbValue);
                                break;
                            case FahValueSet:
                                if (StringUtils.isNotEmpty(dbValue)) {
                                    Set<String> segments = valueMap.computeIfAbsent(tableField, k -> new HashSet<>());
                                    segments.add(dbValue);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    if (allTargetDataNull && 0 == valueType.getCode()) {
                        errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，“映射目标”不能都为空，请检查。", "MulValueSetMappingExcelProcContext_0","fi-ai-business"),
                                row.getInteger("fexcelrownum")));
                    }
                }
            }
        }
        // Second pass over the multi-value entries. The join with the flex temp table supplies
        // each entry's organization through batch id and Excel row number.
        SqlBuilder enBuilder = new SqlBuilder();
        enBuilder.append("select t.fexcelrownum,t.fcolindex,t.ftxtattr,t.fbatchid,a.fownorgid from t_fah_flex_mapval_en_tmp t join t_fah_flex_val_tmp a on t.fbatchid = a.fbatchid and t.fexcelrownum = a.fexcelrownum and t.fbatchid = ?",batchId);
        try(DataSet queryDataSet = DB.queryDataSet(MulValueSetMappingExcelProcContext.class.getName(), FAHCommonConstant.AI, enBuilder)) {
            Iterator<kd.bos.algo.Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                kd.bos.algo.Row row = iterator.next();
                String ownOrgNUmber = row.getString("fownorgid");
                IDConverterHelper idConverterHelper = converterMap.computeIfAbsent(ownOrgNUmber, k -> new IDConverterHelper(numberOrgIdMap.get(ownOrgNUmber)));
                int colIdx = row.getInteger("fcolindex");
                String txtAttr = row.getString("ftxtattr");

                // Only input fields can hold several values. An entry is matched to a field when
                // fcolindex equals the field's seq, and cash flow and account codes are not
                // collected from entries.
                for (IFlexFieldMeta tableField : paramNames[MappingValueType.INPUT.getCode()]) {
                    if (DataValueTypeEnum.BaseProp == tableField.getDataType() && tableField.getSeq() == colIdx) {
                        idConverterHelper.collectBasedataNumber(tableField.getRefEntity(), txtAttr);
                    }
                    if (DataValueTypeEnum.AssistProp==tableField.getDataType()&&tableField.getSeq()==colIdx) {
                        idConverterHelper.collectAssistantNumber(tableField.getRefTypeId(),txtAttr);
                    }
                    if(DataValueTypeEnum.FahValueSet == tableField.getDataType() && tableField.getSeq()==colIdx && StringUtils.isNotEmpty(txtAttr)){
                        Set<String> segments = valueMap.computeIfAbsent(tableField, (k) -> new HashSet<>());
                        segments.add(txtAttr);
                    }
                    if(DataValueTypeEnum.Kingdee_AcctAssistDim == tableField.getDataType() && tableField.getSeq() ==colIdx){
                        Object[] assisDimValues = assisDimType.get(tableField.getNumber());
                        if (null!=assisDimValues){
                            if ("1".equals(assisDimValues[0])) {
                                idConverterHelper.collectBasedataNumber(assisDimValues[1].toString(), txtAttr);
                            }
                            if("2".equals(assisDimValues[0])){
                                idConverterHelper.collectAssistantNumber(ObjectConverterFactory.getLong(assisDimValues[2]),txtAttr);
                            }
                        }
                    }
                }
            }
        }
        //查询值集数据是否正确
        Map<IFlexFieldMeta, Set<String>> notFindNumberMap = FahImportLogDao.findNotValueSet(valueMap);
        if (!notFindNumberMap.isEmpty()) {
            for (Map.Entry<IFlexFieldMeta, Set<String>> entry : notFindNumberMap.entrySet()) {
                String refEntity = entry.getKey().getRefEntity();
                for (String code : entry.getValue()) {
                    errorInfos.add(String.format(ResManager.loadKDString("“%1$s”值集不存在“值编码”为“%2$s”的值（“被禁用”或“不在生效时间范围内”），请检查。", "MulValueSetMappingExcelProcContext_1","fi-ai-business"),
                            refEntity, code));
                }
            }
        }
        // Messages from the missing-target check and the value-set check are logged together in
        // one FAILED log.
        if (!errorInfos.isEmpty()) {
            saveFahImportLog(ImportLogStatusEnum.FAILED.getCode(), null, errorInfos);
            return false;
        }
        // Collection ends only after both passes, so every helper holds all its codes before
        // saveFormalData asks it for conversions.
        for (IDConverterHelper converterHelper : converterMap.values()) {
            converterHelper.finishCollect();
        }
        return true;
    }

    /**
     * 校验组织合法性
     */
    private Map<String, Long> checkOrgLegal(List<String> errorInfos) {
        // 所有的组织编码数据校验
        if (CollectionUtils.isNotEmpty(orgNumberBlankRowList)) {
            // Any blank organization stops the checks at once with an empty map. The row list is
            // formatted by List.toString, so rows 3 and 7 appear as [3, 7].
            errorInfos.add(String.format(ResManager.loadKDString("以下行的适用组织为空：%1$s。", "MulValueSetMappingExcelProcContext_14","fi-ai-business"), orgNumberBlankRowList));
            return Collections.emptyMap();
        }
        // Two lookups are built from the same query: number to id for callers, and id to number
        // for error messages.
        Map<String, Long> numberOrgIdMap = new HashMap<>(orgNumberSet.size());
        Map<Long,String> idOrgNumberMap = new HashMap<>(orgNumberSet.size());
        SqlBuilder sb = new SqlBuilder();
        sb.append("SELECT fnumber, fid FROM t_org_org where ");
        sb.appendIn("fnumber", new ArrayList<>(orgNumberSet));
        // Organization numbers are resolved against t_org_org on the sys route in one IN query.
        try(DataSet queryDataSet = DB.queryDataSet(MulValueSetMappingExcelProcContext.class.getName(), DBRoute.of("sys"), sb)) {
            while (queryDataSet.hasNext()) {
                kd.bos.algo.Row row = queryDataSet.next();
                numberOrgIdMap.put(row.getString("fnumber"), row.getLong("fid"));
                idOrgNumberMap.put(row.getLong("fid"), row.getString("fnumber"));
            }
        }
        //组织编码不存在或被禁用
        if (numberOrgIdMap.size() != orgNumberSet.size()) {
            for (String orgNumber : orgNumberSet) {
                if (!numberOrgIdMap.containsKey(orgNumber)) {
                    errorInfos.add(String.format(ResManager.loadKDString("编码为“%1$s”的组织不存在或被禁用，请检查。", "MulValueSetMappingExcelProcContext_2","fi-ai-business"), orgNumber));
                }
            }
            return numberOrgIdMap;
        }
        // 个性化组织设置-是否存在该组织
        Collection<Long> values = numberOrgIdMap.values();
        List<Long> ownOrgIds = new LinkedList<>();
        SqlBuilder valMapOrg = new SqlBuilder();
        valMapOrg.append("SELECT fownorgid FROM t_fah_valmap_type_org where ");
        valMapOrg.append("fmaptypeid = ?", flexTypeId);
        valMapOrg.appendIn(" and fownorgid ",new ArrayList<>(values));
        try(DataSet valMapOrgDataSet = DB.queryDataSet(MulValueSetMappingExcelProcContext.class.getName(), FAHCommonConstant.AI, valMapOrg)) {
            while (valMapOrgDataSet.hasNext()){
                kd.bos.algo.Row row = valMapOrgDataSet.next();
                ownOrgIds.add(row.getLong("fownorgid"));
            }
        }
        if (values.size() != ownOrgIds.size()) {
            Set<Long> ownOrgIdSet = new HashSet<>(ownOrgIds);
            for (Long orgId : values) {
                if (!ownOrgIdSet.contains(orgId)) {
                    errorInfos.add(String.format(ResManager.loadKDString("“个性化组织设置”中不存在编码为“%1$s”的组织，请先维护“个性化组织设置”后导入。", "MulValueSetMappingExcelProcContext_3","fi-ai-business"), idOrgNumberMap.get(orgId)));
                }
            }
            return numberOrgIdMap;
        }
        // 是否有权限
        HasPermOrgResult userHasPermOrgs = PermissionServiceHelper.getUserHasPermOrgs(Long.parseLong(RequestContext.get().getUserId()));
        if (!userHasPermOrgs.hasAllOrgPerm()){
            List<Long> hasPermOrgs = userHasPermOrgs.getHasPermOrgs();
            Set<Long> hasPermOrgSet = new HashSet<>(hasPermOrgs);
            for (Long orgId : values) {
                if (!hasPermOrgSet.contains(orgId)) {
                    errorInfos.add(String.format(ResManager.loadKDString("用户没有编码为“%1$s”的组织的权限，请检查。", "MulValueSetMappingExcelProcContext_4","fi-ai-business"), idOrgNumberMap.get(orgId)));
                }
            }
        }
        // The map is returned even when the permission check added errors; finalDataProcess
        // decides by the error list.
        return numberOrgIdMap;
    }

    /**
     * 方法描述：正式数据处理流程（5）重复数据合并及替换
     */
    private void saveFormalData(Map<String, Long> numberOrgIdMap,Map<String, IDConverterHelper> converterMap,List<IFlexFieldMeta>[] paramNames,Map<String,Object[]> assisDimType,Map<String, String> comboMap,List<String> errorInfos) {
        // 查询表最大流水号 fownorgid -> seq
        Map<Long, Integer> maxSerialNoMap = BaseFlexFieldDao.getTableMaxSerialNoMap(
                "t_fah_flex_mapval", "fserialnumber",
                "fownorgid", flexTypeId, numberOrgIdMap.values().toArray());

        // Each organization is converted and inserted on its own, with its own value collection,
        // entry query and serial numbering.
        for (Map.Entry<String, Long> entry : numberOrgIdMap.entrySet()) { // foreach每个组织
            MappingDataValueSetCollection setCollection = new MappingDataValueSetCollection(flexFields.size(), flexTypeId);

            Collection<String> sqlColumnNames = _sqlBuilder.getSqlColumnNames();
            Set<String> colNames = new LinkedHashSet<>(sqlColumnNames.size());
            colNames.addAll(sqlColumnNames);

            String collectionToString = StringUtils.collectionToString(colNames);
            StringBuilder sql = new StringBuilder("select ");
            sql.append(collectionToString).append(", fmapvaluetype").append(" from ").append(_sqlBuilder.getSqlTableName())
                    .append(" where ").append("fbatchid").append(" = ? and ")
                    .append("fmapvaluetype").append(" = ? and ").append("fownorgid").append(" = ? ");
            // Row numbers of both usage types for this organization. The entry query is limited to
            // them.
            List<Object> excelRowList = new LinkedList<>();
            Set<String> errorDownListValues = new HashSet<>(8);
            Set<String> errorBoolValues = new HashSet<>(8);
            // sheet row number -> row index of this org's input rows in setCollection
            Map<Integer, Integer> inputRowSeqMap = new HashMap<>();
            //单值数据处理
            for (MappingValueType valueType : MappingValueType.values()) { // foreach每种数值类型
                SqlBuilder sb = new SqlBuilder();
                sb.append(sql.toString(),batchId,String.valueOf(valueType.getCode()), entry.getKey());
                try(DataSet queryDataSet = DB.queryDataSet(MulValueSetMappingExcelProcContext.class.getName(), FAHCommonConstant.AI, sb)) {
                    while (queryDataSet.hasNext()) { // foreach每行
                        kd.bos.algo.Row row = queryDataSet.next();
                        String ownOrgNumber = row.getString("fownorgid");
                        excelRowList.add(row.getInteger("fexcelrownum"));
                        IDConverterHelper iDConverterHelper = converterMap.get(ownOrgNumber);
                        // Sized for every field of this usage type plus five fixed columns, which
                        // are filled after the field loop.
                        DateRangeDataValueSet valueSetRow = new DateRangeDataValueSet(paramNames[valueType.getCode()].size() + 5);
                        // Values merged into one column keep their insertion order and drop
                        // duplicates, because each merge collection is a LinkedHashSet.
                        valueSetRow.setValueMergeCollectionSupplier(()->new LinkedHashSet<>(16));
                        setCollection.cache(valueType.getCode(), valueSetRow);
                        if (valueType == MappingValueType.INPUT) {
                            // The index is taken before the row is added, so it equals the row's
                            // position among this organization's cached input rows.
                            inputRowSeqMap.put(row.getInteger("fexcelrownum"), inputRowSeqMap.size());
                        }
                        // 记录外部实体字段所在列
                        IntSizeBitSet bitSet = new IntSizeBitSet();

                        for (IFlexFieldMeta tableField : paramNames[valueType.getCode()]) { // foreach每行的每个值列
                            String dbFieldNum = tableField.getDbFieldNum().trim();
                            String dbValue = row.getString(dbFieldNum);
                            // Empty values get placeholders: 0 for types stored as ids and an
                            // empty string otherwise. This keeps every column slot filled.
                            if (StringUtils.isEmpty(dbValue)) {
                                switch (tableField.getDataType()) {
                                    case BaseProp:
                                    case AssistProp:
                                    case Kingdee_AcctAssistDim:
                                        valueSetRow.addColumnValue(tableField.getSeq(), 0);
                                        break;
                                    default:
                                        valueSetRow.addColumnValue(tableField.getSeq(), "");
                                        break;
                                }
                                continue;
                            }

                            // Outside-entity values are stored with the prefix removed, and the
                            // field's seq is set in the bit set; no code conversion is tried.
                            if (outEntityField&&dbValue.startsWith(field_prefix)){
                                valueSetRow.addColumnValue(tableField.getSeq(),dbValue.substring(field_prefix.length()));
                                bitSet.set(tableField.getSeq());
                                continue;
                            }
                            //非外部实体字段的都走这个
                            switch (tableField.getDataType()) {
                                case BaseProp:
                                    // The helper returns the ids it found for the code during
                                    // finishCollect. An empty or null result means the code is
                                    // unknown or disabled, and only the first id is stored.
                                    List<Object> baseData = iDConverterHelper.convertBasedataNumber(tableField.getRefEntity(), dbValue);
                                    if (null == baseData || baseData.isEmpty()) {
                                        errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，“%2$s”不存在编码为“%3$s”的基础资料（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_5","fi-ai-business"),
                                                row.getInteger("fexcelrownum"), tableField.getName(), dbValue));
                                    } else {
                                        valueSetRow.addColumnValue(tableField.getSeq(), baseData.get(0));
                                    }
                                    break;
                                // The code is only checked for existence here; the column keeps
                                // the cash flow code itself, not an id.
                                case Kingdee_CashFlow: // 现金流量
                                    List<Object> cashFlowList = iDConverterHelper.convertBasedataNumber(tableField.getRefEntity(), dbValue);
                                    if (null == cashFlowList || cashFlowList.isEmpty()) {
                                        errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，不存在“编码”为“%2$s”的现金流量（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_8","fi-ai-business"),
                                                row.getInteger("fexcelrownum"), dbValue));
                                    } else {
                                        valueSetRow.addColumnValue(tableField.getSeq(), dbValue);
                                    }
                                    break;
                                case AssistProp:
                                    List<Long> assistant = iDConverterHelper.convertAssistantNumber(tableField.getRefTypeId(), dbValue);
                                    if (null == assistant || assistant.isEmpty()) {
                                        errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，“%2$s”不存在编码为“%3$s”的辅助资料（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_11","fi-ai-business"),
                                                row.getInteger("fexcelrownum"), tableField.getName(), dbValue));
                                    } else {
                                        valueSetRow.addColumnValue(tableField.getSeq(), assistant.get(0));
                                    }
                                    break;
                                // With no triple for the field, nothing is stored and no error is
                                // raised. Triple type "3" stores the text unconverted.
                                case Kingdee_AcctAssistDim:
                                    Object[] assisDimValues = assisDimType.get(tableField.getNumber());
                                    if (null!=assisDimValues){
                                        if ("1".equals(assisDimValues[0])) {
                                            List<Object> assistBaseData = iDConverterHelper.convertBasedataNumber(assisDimValues[1].toString(), dbValue);
                                            if (null == assistBaseData|| assistBaseData.isEmpty()) {
                                                errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，不存在编码为“%2$s”的核算维度（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_6","fi-ai-business"),
                                                        row.getInteger("fexcelrownum"), dbValue));
                                            }else {
                                                valueSetRow.addColumnValue(tableField.getSeq(), assistBaseData.get(0));
                                            }
                                        }
                                        if("2".equals(assisDimValues[0])){
                                            List<Long> assistAsstant = iDConverterHelper.convertAssistantNumber(ObjectConverterFactory.getLong(assisDimValues[2]), dbValue);
                                            if (null == assistAsstant|| assistAsstant.isEmpty()) {
                                                errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，不存在编码为“%2$s”的核算维度（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_6","fi-ai-business"),
                                                        row.getInteger("fexcelrownum"), dbValue));
                                            }else {
                                                valueSetRow.addColumnValue(tableField.getSeq(), assistAsstant.get(0));
                                            }
                                        }
                                        if("3".equals(assisDimValues[0])){
                                            valueSetRow.addColumnValue(tableField.getSeq(), dbValue);
                                        }
                                    }
                                    break;
                                // As with cash flow, the account code is checked and then stored
                                // as the code rather than an id.
                                case Kingdee_AccountTable:
                                    List<Long> accountIdList = iDConverterHelper.convertAccountNumber(tableField.getRefTypeId(), dbValue);
                                    if (null == accountIdList||accountIdList.isEmpty()){
                                        errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，不存在“编码”为“%2$s”的科目（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_9","fi-ai-business"),
                                                row.getInteger("fexcelrownum"), dbValue));
                                    }else {
                                        valueSetRow.addColumnValue(tableField.getSeq(),dbValue);
                                    }
                                    break;
                                // The cell holds a display name, which comboMap turns into the
                                // stored value. Unknown names go into a set, so each one is
                                // reported once per organization.
                                case Kingdee_BillDropDownList:
                                    if(comboMap.containsKey(dbValue)){
                                        valueSetRow.addColumnValue(tableField.getSeq(), comboMap.get(dbValue));
                                    }else {
                                        errorDownListValues.add(dbValue);
                                    }
                                    break;
                                case Bool:
                                    if(boolComboSet.contains(dbValue)){
                                        valueSetRow.addColumnValue(tableField.getSeq(),dbValue);
                                    }else {
                                        errorBoolValues.add(dbValue);
                                    }
                                    break;
                                default:
                                    valueSetRow.addColumnValue(tableField.getSeq(), dbValue);
                                    break;
                            }
                        }

                        // Takes the first int word from the bit set, or 0 when no column held an
                        // outside-entity value.
                        int outParamTypeBitMap = bitSet.cardinality()>0?bitSet.toIntArray()[0]:0;
                        //固定列：生效日期、失效日期、归属组织、组ID、输出参数类型位图
                        int fixColIdx = paramNames[valueType.getCode()].size();
                        valueSetRow.addColumnValue(fixColIdx++, row.getDate("feffectdate"));
                        valueSetRow.addColumnValue(fixColIdx++, row.getDate("fexpiredate"));
                        valueSetRow.addColumnValue(fixColIdx++, numberOrgIdMap.get(ownOrgNumber));
                        valueSetRow.addColumnValue(fixColIdx++, numberOrgIdMap.get(ownOrgNumber)); // fgroupid(组ID)与归属组织ID相同
                        valueSetRow.addColumnValue(fixColIdx, outParamTypeBitMap);
                    }
                }
                // Closes the rows cached for this usage type before the next type's query runs.
                setCollection.flush(valueType.getCode());
            }

            // Positions in this list are the column indexes written with each multi-value entry.
            List<IFlexFieldMeta> flexFieldCfgs = paramNames[MappingValueType.INPUT.getCode()];

            // 处理分录信息
            SqlBuilder enBuilder = new SqlBuilder();
            enBuilder.append("select t.fexcelrownum,t.fcolindex,t.ftxtattr,t.fbatchid,a.fownorgid from t_fah_flex_mapval_en_tmp t join t_fah_flex_val_tmp a on t.fbatchid = a.fbatchid and t.fexcelrownum = a.fexcelrownum and t.fbatchid = ? ", batchId);
            // The join covers every organization of the batch, so the IN list on row numbers keeps
            // only entries of this organization's rows.
            enBuilder.appendIn("and t.fexcelrownum ", excelRowList);

            try(DataSet queryDataSet = DB.queryDataSet(MulValueSetMappingExcelProcContext.class.getName(), FAHCommonConstant.AI, enBuilder)) {
                Iterator<kd.bos.algo.Row> iterator = queryDataSet.iterator();
                while (iterator.hasNext()) {
                    kd.bos.algo.Row row = iterator.next();
                    IDConverterHelper iDConverterHelper = converterMap.get(row.getString("fownorgid"));
                    // Turns the sheet row number in fexcelrownum into the row index of this org's
                    // input rows in setCollection, as recorded when the rows were cached.
                    int mainDataRowSeqNo = inputRowSeqMap.get(row.getInteger("fexcelrownum")).intValue();
                    int colIndex = row.getInteger("fcolindex");
                    IFlexFieldMeta tableField;
                    // An index inside the input list is converted like a main-row value. Any other
                    // index stores the raw text at that column without conversion.
                    if (colIndex < flexFieldCfgs.size() && (tableField = flexFieldCfgs.get(colIndex)) != null) {
                        String txtAttr = row.getString("ftxtattr");
                        // Empty entry values get the same placeholders as empty main-row values: 0
                        // for id types and "" otherwise.
                        if (StringUtils.isEmpty(txtAttr)) {
                            switch (tableField.getDataType()) {
                                case BaseProp:
                                case AssistProp:
                                case Kingdee_AcctAssistDim:
                                    setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo, colIndex,0);
                                    break;
                                default:
                                    setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo, colIndex,"");
                                    break;
                            }
                            continue;
                        }
                        switch (tableField.getDataType()) {
                            case BaseProp:
                                List<Object> baseData = iDConverterHelper.convertBasedataNumber(tableField.getRefEntity(), txtAttr);
                                if (null == baseData || baseData.isEmpty()) {
                                    errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，“%2$s”不存在编码为“%3$s”的基础资料（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_5","fi-ai-business"),
                                            row.getInteger("fexcelrownum"), tableField.getName(), txtAttr));
                                } else {
                                    setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo, colIndex, baseData.get(0));
                                }
                                break;
                            case AssistProp:
                                List<Long> assistant = iDConverterHelper.convertAssistantNumber(tableField.getRefTypeId(), txtAttr);
                                if (null == assistant || assistant.isEmpty()) {
                                    errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，“%2$s”不存在编码为“%3$s”的辅助资料（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_11","fi-ai-business"),
                                            row.getInteger("fexcelrownum"), tableField.getName(), txtAttr));
                                } else {
                                    setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo, colIndex, assistant.get(0));
                                }
                                break;
                            case Kingdee_AcctAssistDim:
                                Object[] assisDimValues = assisDimType.get(tableField.getNumber());
                                if (null!=assisDimValues){
                                    if ("1".equals(assisDimValues[0])) {
                                        List<Object> assisDimData = iDConverterHelper.convertBasedataNumber(assisDimValues[1].toString(), txtAttr);
                                        if (null == assisDimData|| assisDimData.isEmpty()) {
                                            errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，不存在编码为“%2$s”的核算维度（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_6","fi-ai-business"),
                                                    row.getInteger("fexcelrownum"), txtAttr));
                                        }else {
                                            setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo, colIndex, assisDimData.get(0));
                                        }
                                    }
                                    if("2".equals(assisDimValues[0])){
                                        List<Long> assisDimAssistant = iDConverterHelper.convertAssistantNumber(ObjectConverterFactory.getLong(assisDimValues[2]), txtAttr);
                                        if (null == assisDimAssistant|| assisDimAssistant.isEmpty()) {
                                            errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，不存在编码为“%2$s”的核算维度（或被禁用），请检查。", "MulValueSetMappingExcelProcContext_6","fi-ai-business"),
                                                    row.getInteger("fexcelrownum"), txtAttr));
                                        }else {
                                            setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo, colIndex, assisDimAssistant.get(0));
                                        }
                                    }
                                    if("3".equals(assisDimValues[0])){
                                        setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo, colIndex, txtAttr);
                                    }
                                }
                                break;
                            case Kingdee_BillDropDownList:
                                if(comboMap.containsKey(txtAttr)){
                                    setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo,
                                            colIndex, comboMap.get(txtAttr));
                                }else {
                                    errorDownListValues.add(txtAttr);
                                }
                                break;
                            case Bool:
                                if(boolComboSet.contains(txtAttr)){
                                    setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo,
                                            colIndex, txtAttr);
                                }else {
                                    errorBoolValues.add(txtAttr);
                                }
                                break;
                            default:
                                setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo, colIndex, txtAttr);
                                break;
                        }
                    } else {
                        setCollection.addRowColumnData(MappingValueType.INPUT, mainDataRowSeqNo, colIndex, row.getString("ftxtattr"));
                    }
                }
            }
            //下拉列表结果，校验是否存在值
            for (String errorDownListValue : errorDownListValues) {
                errorInfos.add(String.format(ResManager.loadKDString("“下拉列表”中不存在“名称”为“%1$s”的值，请检查。", "MulValueSetMappingExcelProcContext_13","fi-ai-business"), errorDownListValue));
            }

            for(String errorBoolValue:errorBoolValues){
                errorInfos.add(String.format(ResManager.loadKDString("布尔类型仅支持输入“Y/N”，不支持输入“%1$s”，请检查。", "MulValueSetMappingExcelProcContext_15","fi-ai-business"), errorBoolValue));
            }

            // Any error for this organization logs FAILED and returns. The duplicate check, the
            // success log and the cache refresh then do not run.
            if (!errorInfos.isEmpty()) {
                saveFahImportLog(ImportLogStatusEnum.FAILED.getCode(), null, errorInfos);
                return;
            }

            // Flushes the remaining rows, then adjusts the input and output row counts before the
            // rows are walked for insertion.
            setCollection.flush();
            setCollection.repairingInOutParamRowCnt(); // 修正输入、输出参数行数

            // 存入映射数据表
            // 构建单值正式数据SqlBuilder
            BaseInsertSqlBuilder<Long> mainTabSqlBuilder = new BaseInsertSqlBuilder<>(0L,
                    "t_fah_flex_mapval", BaseSqlBuilderFactory::pkGenerator);
            mainTabSqlBuilder.addConstantValueColumn("fid", null);
            mainTabSqlBuilder.setPK_Column_Index(0);//单值数据表“fid”pk列索引0
            mainTabSqlBuilder.addSequenceColumn("fserialnumber");
            mainTabSqlBuilder.setSeq_Column_Index(1);//单值数据表“fserialnumber”序列列索引1
            mainTabSqlBuilder.setNeedAutoUpdateSeqNo(true);

            // 流水号作为顺序号 根据当前组织累加
            int serialNumber = null == maxSerialNoMap.get(entry.getValue()) ? 1 : maxSerialNoMap.get(entry.getValue()) + 1;
            mainTabSqlBuilder.setStartSeqNo(serialNumber);
            // 是否启用
            mainTabSqlBuilder.addConstantValueColumn("fenable", "1");
            // 是否存在可合并的映射数据值集
            mainTabSqlBuilder.addConstantValueColumn("fhasmulvalue", "0");
            // 映射类型主键
            mainTabSqlBuilder.addConstantValueColumn("fmaptypeid", flexTypeId);
            //数据状态
            mainTabSqlBuilder.addConstantValueColumn("fstatus", "A");
            //组织类型
            mainTabSqlBuilder.addConstantValueColumn("forgtype",
                    "10");
            // One timestamp and user id are taken per organization and used for both the create
            // and modify columns.
            Date date = new Date();
            long userId = Long.parseLong(RequestContext.get().getUserId());
            // 基础属性
            mainTabSqlBuilder.addConstantValueColumn("fcreatetime", date);
            mainTabSqlBuilder.addConstantValueColumn("fmodifytime", date);
            mainTabSqlBuilder.addConstantValueColumn("fcreatorid", userId);
            mainTabSqlBuilder.addConstantValueColumn("fmodifierid", userId);

            boolean needToMoveNext = false;
            // The iterator walks the collection's data groups. Each group's index is a usage type
            // code; it picks the field list and is also written as fmapvaluetype.
            CombItemGrpValueSetWrapperIterator wrapperIterator = new CombItemGrpValueSetWrapperIterator(setCollection, setCollection.getColumnCnt());
            do {
                int currentUsedDataGroupIndex = wrapperIterator.getCurrentUsedDataGroupIndex();

                //保留的固定列值的列索引位置，
                int i = 0;

                //分录字段
                for (IFlexFieldMeta col : paramNames[currentUsedDataGroupIndex]) {
                    mainTabSqlBuilder.addFlexColumn(col.getDbFieldNum());
                }

                // 固定字段
                mainTabSqlBuilder.addFixPosColumn("feffectdate");
                mainTabSqlBuilder.addFixPosColumn("fexpiredate");
                mainTabSqlBuilder.addFixPosColumn("fownorgid");
                mainTabSqlBuilder.addFixPosColumn("fgroupid");
                mainTabSqlBuilder.addFixPosColumn("foutparamtypebitmap");
                // fmapvaluetype 列
                mainTabSqlBuilder.addFixPosColumn("fmapvaluetype");
                // 去重HashCode列
                mainTabSqlBuilder.addFixPosColumn("fHashCode");
                // 计算去重HashCode列的位置
                int[] hashCodeColPos = mainTabSqlBuilder.getFlexFieldAccessPos(fieldGrpCfg, currentUsedDataGroupIndex);
                ISqlParamBuffer sqlParamBuffer = mainTabSqlBuilder.getSqlParamBuffer();

                while (wrapperIterator.hasNext()) {
                    IBaseSimpleValueSet valueSetBuf = wrapperIterator.next();
                    Object[] rowBuf = valueSetBuf.getValues();
                    if (!needToMoveNext) {
                        needToMoveNext = true;
                    }

                    sqlParamBuffer.moveToNextParamRow();

                    // After the copy, i equals the row length, so the group index lands in the
                    // fmapvaluetype slot and the hash lands in the fHashCode slot right after it.
                    for (i = 0; i < rowBuf.length; ++i) {
                        sqlParamBuffer.set(i, rowBuf[i]);
                    }

                    sqlParamBuffer.set(i++, currentUsedDataGroupIndex);
                    //计算并存储去重HashCode列
                    sqlParamBuffer.set(i, FastHashHelper.getHashCode(sqlParamBuffer.getValues(), hashCodeColPos));
                }

                // Each group is inserted separately. Flex and fixed columns are then cleared so
                // the next group can define its own. Constant, key and sequence columns stay.
                FahBaseDaoImpl.doInsertEx(mainTabSqlBuilder);
                mainTabSqlBuilder.cleanColumns(IAddSqlColumn.ColumnGrpType.FlexColumn,
                        IAddSqlColumn.ColumnGrpType.FixPosColumn);
                mainTabSqlBuilder.setNeedAutoUpdateSeqNo(true);
            } while (wrapperIterator.nextDataGroup() >= 0);
        }

        // 去重
        ValueSetDuplicateCheckUtil.checkDuplicate(flexTypeId);

        // 导入完成
        saveFahImportLog(ImportLogStatusEnum.SUCCEED.getCode(), null, null);

        // 刷新映射缓存数量
        ValueSetAndMappingutil.updateMapCountCache(flexTypeId);
    }

    /**
     * Adds the combo items of field refFieldNum on entity refEntity to comboMap, keyed by the
     * item's name in the current locale and mapped to its stored value. A field that is not a
     * ComboProp, or has no items, adds nothing. Sheet cells must therefore hold item names, not
     * stored values.
     */
    private void setComboMap(Map<String,String> comboMap,String refEntity,String refFieldNum){
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(refEntity);
        IDataEntityProperty dataEntityProperty = entityType.getAllFields().get(refFieldNum);
        List<ValueMapItem> comboItems = null;
        if (dataEntityProperty instanceof ComboProp){
            ComboProp comboProp = (ComboProp) dataEntityProperty;
            comboItems = comboProp.getComboItems();
        }
        if (null==comboItems||comboItems.isEmpty()){
            return;
        }
        for (ValueMapItem mapItem : comboItems) {
            comboMap.put(mapItem.getName().getLocaleValue(),mapItem.getValue());
        }
    }

    /**
     * Returns three entries: valuetype, valuesource.number and assistanttype.id of the referenced
     * record. Callers branch on the first entry and use the second for base-data lookups and the
     * third for assistant lookups. When no record matches, null is returned and that field's
     * values are neither collected nor converted.
     */
    private Object[] getAssisDimType(String refEntity,Object refEntityId){
        String sql = "valuetype,valuesource.id,valuesource.number,assistanttype.id,assistanttype.number";
        DynamicObject dynamic = QueryServiceHelper.queryOne(refEntity,sql , new QFilter("id", "=", refEntityId).toArray());
        if (null!=dynamic){
            Object[] assisDimValues = new Object[3];
            assisDimValues[0] = dynamic.getString("valuetype");
            assisDimValues[1] = dynamic.getString("valuesource.number");
            assisDimValues[2] =dynamic.getLong("assistanttype.id");
            return assisDimValues;
        }
        return null;
    }
}
