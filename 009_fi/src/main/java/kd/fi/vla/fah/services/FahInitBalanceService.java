/*
 * Imports initial-balance rows from an Excel workbook in two stages. First the sheet is copied
 * column by column into a temporary table created for the run. Then the temporary rows are grouped
 * by account book, checked against base data and rewritten into the main initial-balance table and
 * its flex and biz dimension-group tables. The sheet's field-number row drives every step: its
 * column positions fix the temporary-table columns, the FIELD_PRE keys and the parameter indices
 * of every insert builder. Progress is published as a JSON map in a distributed cache under the
 * caller's key, and validation failures are reported through the result object with status "2"
 * rather than thrown.
 */
package kd.fi.vla.fah.services;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.ThreeTuple;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.drivers.common.IDatabaseDDLHelper;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.sqlbuilder.BaseSqlBuilderFactory;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.tools.models.table.DDLTableInfo;
import kd.fi.v2.fah.util.FahFlexExportUtil;
import kd.fi.v2.fah.utils.DateValueUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.common.FahCirCularSequence;
import kd.fi.vla.fah.common.FahInitBalanceResult;
import kd.fi.vla.fah.common.FieldBaseDataInfo;
import kd.fi.vla.fah.common.VoucherDataCheckTemplate;
import kd.fi.vla.fah.common.VoucherDataCheckUtils;
import kd.fi.vla.fah.dao.FahInitBalanceDao;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.dto.FahCkRegDimExcelDataModel;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class FahInitBalanceService {
    private static final Log logger = LogFactory.getLog(FahInitBalanceService.class);
    /**
     * Key of the progress percentage in the cached map; the matching message is stored under this
     * key plus "_info".
     */
    private static final String currTaskKey = "currprogress";
    /**
     * Header field numbers whose values are numeric. In the temporary table they are preset to
     * zero for each row, and blank cells are stored as zero rather than null.
     */
    private static List<String> bigDecimalFieldCol = new ArrayList<>(6);
    /**
     * Prefix of generated column names. A dimension column at sheet position i is stored as
     * FIELD_PRE + i in the temporary table and used under that key in the index map, while the
     * target tables use FIELD_PRE plus the registered sequence.
     */
    public static final String FIELD_PRE = "fdim";

    static {
        bigDecimalFieldCol.add("begindebitfor");
        bigDecimalFieldCol.add("begindebitlocal");
        bigDecimalFieldCol.add("begincreditfor");
        bigDecimalFieldCol.add("begincreditlocal");
        bigDecimalFieldCol.add("rate");
        bigDecimalFieldCol.add("quantity");
        bigDecimalFieldCol.add("price");
    }

    /**
     * 回传下载期初余额数据模板excel地址
     */
    public static String generateExcelUrl() {
        // Builds the template workbook for the initial-balance dimensions and returns its download
        // address, passing the localized title along.
        return FahFlexExportUtil.exportUrl(FahFlexExportUtil.buildWorkBookOfCkVlaDim(), ResManager.loadKDString("期初余额初始化", "FahInitBalanceService_0", "fi-ai-business"),false);
    }

    /**
     * Runs the import with checkData set to true, so closed books and unresolved or duplicated
     * base data stop the import.
     */
    public static void importInitBalanceData(Workbook workBook, String cacheKey, FahInitBalanceResult result){
        importInitBalanceData(workBook, cacheKey, result,true);
    }

    /**
     * 期初余额导入数据
     */
    public static void importInitBalanceData(Workbook workBook, String cacheKey, FahInitBalanceResult result,Boolean checkData) {
        // If a map is already cached under the same key it is kept, and only its progress entries
        // are overwritten before it is written back.
        DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.INIT_BALANCE_IMPORT);
        String currProgress = distributeCache.get(cacheKey);
        Map<String, Object> cacheDataMap = currProgress == null ? new HashMap<>(): SerializationUtils.fromJsonString(currProgress, Map.class);
        // Progress plan: 10 when reading starts, 30 once the temporary table is loaded, then 60
        // points shared out across the account books.
        int processIndex = 10;
        cacheDataMap.put(currTaskKey, processIndex);
        cacheDataMap.put(currTaskKey + "_info", ResManager.loadKDString("数据开始读取中。", "FahInitBalanceService_5", "fi-ai-business"));
        distributeCache.put(cacheKey, SerializationUtils.toJsonString(cacheDataMap));

        String tableName = null;
        String[] lineNumberInfo = null;
        List<String> errorMessageCol = new ArrayList<>(16);
        try{
            Sheet sheetAt = workBook.getSheetAt(0);
            // Rows 0 to 2 are header rows (row 1 holds field numbers, row 2 display names), so a
            // sheet with three or fewer non-empty rows has no data, and no table is created.
            if (sheetAt.getPhysicalNumberOfRows() <= 3){
                //Excel数据行不存在，请检查。
                result.addDetailMessageCol(ResManager.loadKDString("Excel数据行不存在，请检查。", "FahInitBalanceService_9", "fi-ai-business"));
                return;
            }
            //获取excel使用的字段集合
            lineNumberInfo = generateSheetLineNumberINfo(sheetAt.getRow(1));
            String[] lineNameInfo = generateSheetLineNumberINfo(sheetAt.getRow(2));
            //创建Excel临时数据表
            tableName = createExcelImportTable(lineNumberInfo, lineNameInfo);
            // The builder's fixed columns follow the header order, so the parameter index of a
            // cell is its column index.
            BaseInsertSqlBuilder sqlBuilder = generateSqlBuilder(tableName, lineNumberInfo);
            sqlBuilder.setDbRoute(FahDimVlaDataQueryDaoServiceFactory.getDaoService().getDBRoute());
            ISqlParamBuffer sqlParamBuffer = sqlBuilder.getSqlParamBuffer();
            //获取导入必录字段
            Set<String> mustFieldCol = FahCkRegDimExcelDataModel.getBeforeMustField().keySet();
            // Data starts at sheet row 3. Empty or missing rows are skipped without consuming a
            // parameter row, and the row number in messages is this zero-based index i.
            for (int i = 3; i <= sheetAt.getLastRowNum(); i++) {
                Row rowData = sheetAt.getRow(i);
                if (rowData == null || rowData.getPhysicalNumberOfCells() == 0) {
                    continue;
                }
                //初始化bigDecimal类型值为0
                for (int l = 0; l < lineNumberInfo.length; l++) {
                    // Numeric columns are preset to zero so a row whose cell is absent still gets
                    // 0. A required column with no cell at all is reported here, because the cell
                    // iterator below never visits it.
                    String prop = lineNumberInfo[l];
                    if (bigDecimalFieldCol.contains(prop)) {
                        sqlParamBuffer.set(l, BigDecimal.ZERO);
                    }
                    if (mustFieldCol.contains(prop) && rowData.getCell(l) == null) {
                        errorMessageCol.add(String.format(ResManager.loadKDString("数据行第%1$s行的“%2$s”字段未录入数据信息。", "FahInitBalanceService_10", "fi-ai-business"), i, FahCkRegDimExcelDataModel.getBeforeMustField().get(prop)));
                    }
                }
                Iterator<Cell> iterator = rowData.cellIterator();
                while (iterator.hasNext()) {
                    Cell data = iterator.next();
                    // Cells are read with getStringCellValue, so the template's cells are expected
                    // to hold text; amounts are converted from that text below.
                    Object value = data.getStringCellValue();
                    // Text that passes isValidDate becomes a java.util.Date with the yyyy-MM-dd
                    // pattern. If parsing still fails, the exception is only logged and the text
                    // is kept.
                    boolean validDate = FahInitBalanceDao.isValidDate(value.toString());
                    if (validDate){
                        try {
                            value = new SimpleDateFormat("yyyy-MM-dd").parse(value.toString());
                        } catch (ParseException pe) {
                            logger.info(ExceptionUtils.getExceptionStackTraceMessage(pe));
                        }
                    }
                    // Blank required cells are collected rather than thrown, so one run lists
                    // every missing value across all rows.
                    if (mustFieldCol.contains(lineNumberInfo[data.getColumnIndex()]) && StringUtils.isBlank(value)) {
                        //数据行第%1$s行的“%2$s”字段未录入数据信息。
                        String errorMessage = String.format(ResManager.loadKDString("数据行第%1$s行的“%2$s”字段未录入数据信息。", "FahInitBalanceService_10", "fi-ai-business"), i , FahCkRegDimExcelDataModel.getBeforeMustField().get(lineNumberInfo[data.getColumnIndex()]));
                        errorMessageCol.add(errorMessage);
                    }
                    // Numeric columns get a BigDecimal, with blank becoming 0. Any other blank
                    // becomes null, so the column holds no empty string.
                    if (bigDecimalFieldCol.contains(lineNumberInfo[data.getColumnIndex()])) {
                        if (StringUtils.isNotBlank(value)) {
                            value = ObjectConverterFactory.getBigDecimal(value);
                        }else{
                            value = new BigDecimal(0);
                        }
                    } else {
                        if (StringUtils.isBlank(value)){
                            value = null;
                        }
                    }
                    sqlParamBuffer.set(data.getColumnIndex(), value);
                }
                // The row is closed even when required values were missing. It is still inserted,
                // and the check after the loop ends the run.
                sqlParamBuffer.moveToNextParamRow();
                // Rows are inserted in blocks: once more than 10000 are buffered they are written
                // and the buffer is cleared, which keeps memory bounded for large sheets. The
                // remainder is inserted after the loop.
                if (sqlBuilder.getSqlParamRowCnt() > 10000) {
                    FahBaseDaoImpl.doInsertEx(sqlBuilder);
                    sqlBuilder.clearSqlParamData();
                }
            }
            FahBaseDaoImpl.doInsertEx(sqlBuilder);
        }catch (Exception e){
            // The failure is logged and rethrown, and the temporary table is not dropped.
            logger.info(ExceptionUtils.getExceptionStackTraceMessage(e));
            throw e;
        }

        //必录字段未录入提示
        if (!errorMessageCol.isEmpty()) {
            // Any missing required value fails the whole import with status "2" before the book
            // checks start.
            result.getDetailMessageCol().addAll(errorMessageCol);
            result.setStatus("2");
            return;
        }

        // Loading is finished, so progress moves to 30 before per-book validation.
        processIndex = 30;
        cacheDataMap.put(currTaskKey, processIndex);
        cacheDataMap.put(currTaskKey + "_info", ResManager.loadKDString("数据加载完成，正在执行数据完整性校验。", "FahInitBalanceService_1", "fi-ai-business"));
        distributeCache.put(cacheKey, SerializationUtils.toJsonString(cacheDataMap));

        //先校验数据后插入正式表，检索账簿并分解数据
        Map<XLAAccountBook, List<Long>> splitDataCol = FahInitBalanceDao.splitExcelData_ck(tableName);
        // splitExcelData_ck groups temporary-table row ids by the account book they resolve to. An
        // empty result means no row matched a book, and the message carries the temporary table
        // name so its rows can be inspected.
        if (splitDataCol.isEmpty()){
            //数据寻找对应的账簿数据失败，请检查对应的组织编码和账簿类型编码。-记录数据临时表：
            String errorMes = ResManager.loadKDString("数据寻找对应的账簿数据失败，请检查对应的组织编码和账簿类型编码。-记录数据临时表：", "FahInitBalanceService_11", "fi-ai-business");
            result.getDetailMessageCol().add(errorMes + tableName);
            result.setStatus("2");
            return;
        }
        // Integer share of the remaining 60 points per book. Example: 3 books give 20 each (50,
        // 70, 90), and 7 books give 8 each, ending at 86. With more than 60 books the share is 0
        // and progress stays at 30.
        int oneBatchProcess = 60 / splitDataCol.size();
        // One outer transaction spans all books. A validation failure or an exception marks it for
        // rollback, which discards the rows inserted for books handled earlier.
        TXHandle tx = TX.required();
        try {
        for (Map.Entry<XLAAccountBook, List<Long>> splitData : splitDataCol.entrySet()) {
            XLAAccountBook dataKey = splitData.getKey();
            // hasEndInit is read per book by organization and book type; with checkData false, a
            // closed book is imported anyway.
            Boolean endInit = FahInitBalanceDao.hasEndInit(dataKey.getOrgId(), dataKey.getBookTypeId());
            // With checkData true, a book that has finished initialisation stops the import. Data
            // inserted for books handled earlier in the loop is rolled back.
            if (endInit && checkData){
                //组织“%1$s”已结束初始化，请先反初始化在导入数据。
                Object orgName = BusinessDataServiceHelper.loadSingle(dataKey.getOrgId(), "bos_org").get("name");
                String errorMessage = String.format(ResManager.loadKDString("组织“%1$s”已结束初始化，请先反初始化在导入数据。", "FahInitBalanceService_12", "fi-ai-business"), orgName);
                result.getDetailMessageCol().add(errorMessage);
                result.setStatus("2");
                tx.markRollback();
                return;
            }
            List<Long> ids = splitData.getValue();
            // Ids are processed 2000 at a time. This size matches the 2000 biz ids and 6000 flex
            // ids preallocated in each call of dataCorrectionAndInsertDB_ck.
            List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(ids, 2000);
            //校验数据且重新封装数据加入正式数据临时表
            for (List<Long> spIds : splitbatch) {
                // The call returns null after inserting the batch, and a message list when base
                // data failed validation. The first failing batch ends the whole import.
                List<String> errorMessage = dataCorrectionAndInsertDB_ck(dataKey, spIds, lineNumberInfo, tableName,checkData);
                if (StringUtils.isNotBlank(errorMessage)){
                    result.getDetailMessageCol().addAll(errorMessage);
                    result.setStatus("2");
                    tx.markRollback();
                    return;
                }
            }
            // Progress advances once per book, after all of its batches were inserted.
            processIndex += oneBatchProcess;
            cacheDataMap.put(currTaskKey, processIndex);
            cacheDataMap.put(currTaskKey + "_info", ResManager.loadKDString("数据已经校验中，等待传送至数据库。", "FahInitBalanceService_2", "fi-ai-business"));
            distributeCache.put(cacheKey, SerializationUtils.toJsonString(cacheDataMap));
        }
        } catch (Exception e) {
            tx.markRollback();
            throw e;
        } finally {
            // The outer handle is closed on every path, including the early returns inside the
            // loop, each of which calls markRollback first.
            tx.close();
        }
        //删除临时表
        String dropSql = "DROP TABLE " + tableName;
        // Reached only when every book passed; the temporary table is dropped after the outer
        // transaction was closed.
        FahDimVlaDataQueryDaoServiceFactory.getDaoService().executeSql(dropSql);
    }


    /**
     * 校验完整性且插入
     */
    private static List<String> dataCorrectionAndInsertDB_ck(XLAAccountBook acctBook, List<Long> ckIds, String[] lineNumberInfo, String tableName,Boolean checkData) {
        // Validates one batch of temporary-table rows against the book's base data and, if no
        // error is reported, writes them into the main, flex and biz initial-balance tables. It
        // returns an empty list when there is nothing to do, a message list on validation failure
        // and null after a successful insert.
        List<String> errorMessageList = new ArrayList<>();
        // A missing book, an empty id list or a blank table name yields an empty list, and nothing
        // is inserted.
        if (acctBook == null || ckIds.isEmpty() || StringUtils.isBlank(tableName)) {
            return errorMessageList;
        }
        Map<String, List<String>> errorBasedataData = new HashMap<>();
        Map<String, List<String>> errorDuplicationBasedataData = new HashMap<>();
        try {
            // A fresh check template per call holds the values collected from this batch and the
            // base-data entries resolved for them; setRowValue reads its maps to turn numbers into
            // ids.
            VoucherDataCheckTemplate dataCheckTemplate = new VoucherDataCheckTemplate(acctBook);
            //原数据编码对应最新的维度对象
            Map<String, FahCkRegDimModel> excelDbNumberAndDimMap = new HashMap<>(lineNumberInfo.length);
            //校验数据结构解析
            VoucherDataCheckUtils.dataCollectionFromImport(tableName, ckIds, lineNumberInfo, dataCheckTemplate, excelDbNumberAndDimMap);
            // Numbers that could not be found are gathered per entity type in errorBasedataData,
            // and numbers reported as duplicated go to errorDuplicationBasedataData. With
            // checkData false, both maps are ignored below.
            VoucherDataCheckUtils.dataVerficationImport_findIdByNumber(acctBook, dataCheckTemplate, errorBasedataData, errorDuplicationBasedataData,checkData);
            // Common assist items of the book's account table; setRowValue maps them by sequence
            // to fcomassist1id and fcomassist2id.
            List<CommonAssistItem> commAssist = AiCommonFieldUtils.getComAssist(acctBook.getAccountTableId());
            // Missing-data messages take precedence: when both maps hold entries, only these are
            // reported. Each number yields one message with the entity's display name and the
            // organization name.
            if (!errorBasedataData.isEmpty() && checkData) {
                //编码为“%1$s”的“%2$s”基础资料在组织“%3$s”下找不到有权限的数据。
                Object orgName = BusinessDataServiceHelper.loadSingle(acctBook.getOrgId(), "bos_org").get("name");
                for (Map.Entry<String, List<String>> errorEntry : errorBasedataData.entrySet()) {
                    String localeValue = EntityMetadataCache.getDataEntityType(errorEntry.getKey()).getDisplayName().getLocaleValue();
                    for (String number : errorEntry.getValue()) {
                        String errorMessage = String.format(ResManager.loadKDString("编码为“%1$s”的“%2$s”基础资料在组织“%3$s”下找不到有权限的数据。", "FahInitBalanceService_6", "fi-ai-business"), number, localeValue, orgName);
                        errorMessageList.add(errorMessage);
                    }
                }
                return errorMessageList;
            }
            // Reached only when every number was found, so duplicates are reported on their own.
            if (!errorDuplicationBasedataData.isEmpty() && checkData) {
                //编码为“%1$s”的“%2$s”基础资料在组织“%3$s”下存在重复的数据。
                Object orgName = BusinessDataServiceHelper.loadSingle(acctBook.getOrgId(), "bos_org").get("name");
                for (Map.Entry<String, List<String>> errorEntry : errorDuplicationBasedataData.entrySet()) {
                    String localeValue = EntityMetadataCache.getDataEntityType(errorEntry.getKey()).getDisplayName().getLocaleValue();
                    for (String number : errorEntry.getValue()) {
                        String errorMessage = String.format(ResManager.loadKDString("编码为“%1$s”的“%2$s”基础资料在组织“%3$s”下存在重复的数据。", "FahInitBalanceService_7", "fi-ai-business"), number, localeValue, orgName);
                        errorMessageList.add(errorMessage);
                    }
                }
                return errorMessageList;
            }
            // Shared map from target column key to parameter index. The three builders below fill
            // it in turn, main first, and setRowValue reads it for all three buffers.
            Map<String, Integer> dbFieldNameAndIndex = new HashMap<>(lineNumberInfo.length + 10);
            // Main keys are table field names plus FIELD_PRE + i for main-table assist columns.
            // Flex and biz keys are FIELD_PRE + i for columns of their own prefixes.
            BaseInsertSqlBuilder sqlBuilder_main = generateMainInitSqlBuilder(lineNumberInfo, excelDbNumberAndDimMap, dbFieldNameAndIndex);
            sqlBuilder_main.setDbRoute(FahDimVlaDataQueryDaoServiceFactory.getDaoService().getDBRoute());
            BaseInsertSqlBuilder sqlBuilder_flex = generateFlexInitSqlBuilder(lineNumberInfo, excelDbNumberAndDimMap, dbFieldNameAndIndex);
            sqlBuilder_flex.setDbRoute(FahDimVlaDataQueryDaoServiceFactory.getDaoService().getDBRoute());
            BaseInsertSqlBuilder sqlBuilder_biz = generateBizInitSqlBuilder(lineNumberInfo, excelDbNumberAndDimMap, dbFieldNameAndIndex);
            sqlBuilder_biz.setDbRoute(FahDimVlaDataQueryDaoServiceFactory.getDaoService().getDBRoute());

            //业务维度组静态表一个区间一个业务维度组值id
            long[] flexIds = DB.genLongIds("t_fah_dimgrp_flex_init", 6000);
            // Dimension-group ids are preallocated for the largest batch. Each row takes two flex
            // ids (the account group and the maincf group) and one biz id, so 2000 rows use at
            // most 4000 of the 6000 flex ids and all 2000 biz ids. Ids are taken whether or not a
            // row has group values.
            long[] bizIds = DB.genLongIds("t_fah_dimgrp_biz_init", 2000);
            ISqlParamBuffer sqlParamBuffer_main = sqlBuilder_main.getSqlParamBuffer();
            ISqlParamBuffer sqlParamBuffer_flex = sqlBuilder_flex.getSqlParamBuffer();
            ISqlParamBuffer sqlParamBuffer_biz = sqlBuilder_biz.getSqlParamBuffer();
            int flex_index = 0;
            int biz_index = 0;
            //获取导入的数据源
            try (DataSet importData = FahInitBalanceDao.queryAllFieldImportData(tableName, ckIds, lineNumberInfo)) {
                // Each temporary row produces one main row, and at most two flex rows and one biz
                // row.
                for (kd.bos.algo.Row row : importData) {
                    long accountFlexId = flexIds[flex_index++];
                    long maincfFlexId = flexIds[flex_index++];
                    long bizFlexId = bizIds[biz_index++];
                    setRowValue(sqlParamBuffer_main, sqlParamBuffer_flex, sqlParamBuffer_biz, row, accountFlexId, maincfFlexId, bizFlexId, dataCheckTemplate, lineNumberInfo,commAssist, dbFieldNameAndIndex);
                    // Organization and book type come from the book. They are set after
                    // setRowValue, so they take precedence over anything it wrote to these
                    // columns.
                    sqlParamBuffer_main.set(dbFieldNameAndIndex.get("forgid"), acctBook.getOrgId());
                    sqlParamBuffer_main.set(dbFieldNameAndIndex.get("fbooktypeid"), acctBook.getBookTypeId());
                    // The main row is closed here, after setRowValue closed its own flex and biz
                    // rows.
                    sqlParamBuffer_main.moveToNextParamRow();
                }
            }

            // The main, flex and biz inserts of one batch share one transaction, so a failure
            // rolls back all three, together with any enclosing transaction they join.
            TXHandle x = TX.required();
            try{
                FahBaseDaoImpl.doInsertEx(sqlBuilder_main);
                FahBaseDaoImpl.doInsertEx(sqlBuilder_flex);
                FahBaseDaoImpl.doInsertEx(sqlBuilder_biz);
            } catch (Exception e) {
                logger.info(ExceptionUtils.getExceptionStackTraceMessage(e));
                x.markRollback();
                throw e;
            }finally {
                x.close();
            }
        } catch (Exception e) {
            logger.info(ExceptionUtils.getExceptionStackTraceMessage(e));
            throw e;
        }
        // null tells the caller the batch succeeded.
        return null;
    }


    /**
     * 将中台数据封装到insertBuffer中
     */
    private static void setRowValue(ISqlParamBuffer sqlParamBuffer_main, ISqlParamBuffer sqlParamBuffer_flex, ISqlParamBuffer sqlParamBuffer_biz, kd.bos.algo.Row row, long accountFlexId, long maincfFlexId, long bizFlexId, VoucherDataCheckTemplate dataCheckTemplate, String[] lineNumberInfo, List<CommonAssistItem> commAssist,Map<String, Integer> dbFieldNameAndIndex) {
        //获取基础资料维度集合
        List<ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>>> voucherBaseDataInfoCol = dataCheckTemplate.getBaseDataInfo().getVoucherBaseDataInfoCol();
        // Common assist numbers indexed by sequence, seq 1 at position 0 and seq 2 at position 1;
        // sequences are expected to be 1 or 2.
        String[] comAssistNumber = new String[2];
        for (CommonAssistItem item : commAssist) {
            comAssistNumber[item.getSeq() - 1] = item.getComassistnumber();
        }
        //获取核算维度组基础资料集合
        List<Tuple<String, Map<Object, FieldBaseDataInfo>>> dimGrpData = dataCheckTemplate.getDimGrpData();
        // moveNext_flex marks an open account-group flex row, moveNext_cf an open maincf flex row
        // and moveNext_biz an open biz row. Each is set only when a value for that row was
        // actually written.
        boolean moveNext_flex = false;
        boolean moveNext_biz = false;
        boolean moveNext_cf = false;
        //遍历excel列
        for (int i = 0; i < lineNumberInfo.length; i++) {
            // Columns are visited in sheet order. This matters because the account-group flex row
            // is closed at the first prefix[4] column, so prefix[1] columns are expected before
            // prefix[4] columns.
            String number = lineNumberInfo[i];
            //主表字段
            if (FahCkRegDimExcelDataModel.getExcelFieldAndTableField().containsKey(number)) {
                // Main-table fields are read from the temporary table by table field name. When
                // the template holds base data for the field, the number is replaced by the
                // resolved id, or by the stored data when the entry is marked as not checked.
                String dbFieldName = FahCkRegDimExcelDataModel.getExcelFieldAndTableField().get(number);
                Object value = row.get(dbFieldName);
                if (value != null) {
                    for (ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> mapThreeTuple : voucherBaseDataInfoCol) {
                        if (mapThreeTuple.item1.equalsIgnoreCase(number)) {
                            FieldBaseDataInfo baseDataInfo = mapThreeTuple.item3.get(value);
                            if (baseDataInfo.getNotCheck()) {
                                value = baseDataInfo.getData();
                            } else {
                                value = baseDataInfo.getDataId();
                            }
                            break;
                        }
                    }
                    sqlParamBuffer_main.set(dbFieldNameAndIndex.get(dbFieldName), value);
                }
            }
            //核算项目(头）
            else if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[0])) {
                if (!commAssist.isEmpty()){
                    // The common assist number is the header field number with its prefix removed.
                    // It is compared case-insensitively with the book's assist numbers to choose
                    // column 1 or 2, and a column matching neither is ignored.
                    String replaceNumber = number.replace(FahFlexExportUtil.exportFieldNumber_initBalance[0], "");
                    String fieldName = FIELD_PRE + i;
                    Object value = row.get(fieldName);
                    if (value != null){
                        if (comAssistNumber[0].equalsIgnoreCase(replaceNumber)){
                            for (Tuple<String, Map<Object, FieldBaseDataInfo>> dimGrpDatum : dimGrpData) {
                                if (dimGrpDatum.item1.equalsIgnoreCase(fieldName)){
                                    FieldBaseDataInfo baseDataInfo = dimGrpDatum.item2.get(value);
                                    if (baseDataInfo.getNotCheck()) {
                                        value = baseDataInfo.getData();
                                    } else {
                                        value = baseDataInfo.getDataId();
                                    }
                                    break;
                                }
                            }
                            // The value is resolved the same way as main fields; if no
                            // dimension-group entry matches the column, the raw value is stored.
                            sqlParamBuffer_main.set(dbFieldNameAndIndex.get("fcomassist1id"), value);
                        }else if (comAssistNumber[1].equalsIgnoreCase(replaceNumber)){
                            for (Tuple<String, Map<Object, FieldBaseDataInfo>> dimGrpDatum : dimGrpData) {
                                if (dimGrpDatum.item1.equalsIgnoreCase(fieldName)){
                                    FieldBaseDataInfo baseDataInfo = dimGrpDatum.item2.get(value);
                                    if (baseDataInfo.getNotCheck()) {
                                        value = baseDataInfo.getData();
                                    } else {
                                        value = baseDataInfo.getDataId();
                                    }
                                    break;
                                }
                            }
                            sqlParamBuffer_main.set(dbFieldNameAndIndex.get("fcomassist2id"), value);
                        }
                    }
                }
            }
            //核算维度组字段
            else if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[1])) {
                // Account dimension-group values go into the open flex row at the index found in
                // the shared map. Values of columns the flex builder did not register are dropped.
                String fieldName = FIELD_PRE + i;
                Object value = row.get(fieldName);
                if (value != null){
                    for (Tuple<String, Map<Object, FieldBaseDataInfo>> dimGrpDatum : dimGrpData) {
                        if (dimGrpDatum.item1.equalsIgnoreCase(fieldName)){
                            FieldBaseDataInfo baseDataInfo = dimGrpDatum.item2.get(value);
                            if (baseDataInfo.getNotCheck()) {
                                value = baseDataInfo.getData();
                            } else {
                                value = baseDataInfo.getDataId();
                            }
                            break;
                        }
                    }
                    Integer flex_index = dbFieldNameAndIndex.get(fieldName);
                    if (flex_index != null) {
                        moveNext_flex = true;
                        sqlParamBuffer_flex.set(flex_index, value);
                    }
                }
            }
            //核算专项组字段
            else if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[2])) {
                String fieldName = FIELD_PRE + i;
                Object value = row.get(fieldName);
                if (value != null){
                    for (Tuple<String, Map<Object, FieldBaseDataInfo>> dimGrpDatum : dimGrpData) {
                        if (dimGrpDatum.item1.equalsIgnoreCase(fieldName)){
                            FieldBaseDataInfo baseDataInfo = dimGrpDatum.item2.get(value);
                            if (baseDataInfo.getNotCheck()) {
                                value = baseDataInfo.getData();
                            } else {
                                value = baseDataInfo.getDataId();
                            }
                            break;
                        }
                    }
                    // Biz group values follow the same rule as flex values but fill the biz
                    // buffer.
                    Integer biz_index = dbFieldNameAndIndex.get(fieldName);
                    if (biz_index != null){
                        moveNext_biz = true;
                        sqlParamBuffer_biz.set(biz_index, value);
                    }
                }
            }
            //科目维度组字段
            else if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[3])){ }
            //科目核算项目字段
            else if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[4])){
                // The first prefix[4] column closes the account-group flex row, stamping
                // accountFlexId as its id and as fassgrpid in the main row, so the prefix[4]
                // values that follow start a new flex row. Example: values in one prefix[1] and
                // one prefix[4] column give two flex rows, with ids accountFlexId and
                // maincfFlexId.
                if (moveNext_flex){
                    sqlParamBuffer_flex.set(0, accountFlexId);
                    sqlParamBuffer_main.set(dbFieldNameAndIndex.get("fassgrpid"), accountFlexId);
                    sqlParamBuffer_flex.moveToNextParamRow();
                    moveNext_flex = false;
                }
                String fieldName = FIELD_PRE + i;
                Object value = row.get(fieldName);
                if (value != null){
                    for (Tuple<String, Map<Object, FieldBaseDataInfo>> dimGrpDatum : dimGrpData) {
                        if (dimGrpDatum.item1.equalsIgnoreCase(fieldName)){
                            FieldBaseDataInfo baseDataInfo = dimGrpDatum.item2.get(value);
                            if (baseDataInfo.getNotCheck()) {
                                value = baseDataInfo.getData();
                            } else {
                                value = baseDataInfo.getDataId();
                            }
                            break;
                        }
                    }
                    // prefix[4] columns reuse the flex index of the prefix[1] or prefix[3] column
                    // with the same source dimension, so both flex rows share one column layout.
                    Integer cf_index = dbFieldNameAndIndex.get(fieldName);
                    if (cf_index != null){
                        moveNext_cf = true;
                        sqlParamBuffer_flex.set(cf_index, value);
                    }
                }
            }
            //主表核算项目字段
            else if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[5])){
                // Main-table assist columns are resolved like the others and written to the main
                // buffer under FIELD_PRE + i.
                String fieldName = FIELD_PRE + i;
                Object value = row.get(fieldName);
                if (value != null){
                    for (Tuple<String, Map<Object, FieldBaseDataInfo>> dimGrpDatum : dimGrpData) {
                        if (dimGrpDatum.item1.equalsIgnoreCase(fieldName)){
                            FieldBaseDataInfo baseDataInfo = dimGrpDatum.item2.get(value);
                            if (baseDataInfo.getNotCheck()) {
                                value = baseDataInfo.getData();
                            } else {
                                value = baseDataInfo.getDataId();
                            }
                            break;
                        }
                    }
                    // The index comes from generateMainInitSqlBuilder, which registers FIELD_PRE +
                    // i for every prefix[5] column.
                    sqlParamBuffer_main.set(dbFieldNameAndIndex.get(fieldName), value);
                }
            }
        }
        // Closes the account-group flex row when no prefix[4] column did so.
        if (moveNext_flex){
            sqlParamBuffer_flex.set(0, accountFlexId);
            sqlParamBuffer_main.set(dbFieldNameAndIndex.get("fassgrpid"), accountFlexId);
            sqlParamBuffer_flex.moveToNextParamRow();
        }
        // Closes the maincf flex row opened by prefix[4] values and links it from fmaincf_assgrpid
        // in the main row.
        if (moveNext_cf){
            sqlParamBuffer_flex.set(0, maincfFlexId);
            sqlParamBuffer_main.set(dbFieldNameAndIndex.get("fmaincf_assgrpid"), maincfFlexId);
            sqlParamBuffer_flex.moveToNextParamRow();
        }
        // The biz row gets bizFlexId and is linked from fdimgrpvalid. A row without biz values
        // leaves that main column untouched here.
        if (moveNext_biz){
            sqlParamBuffer_biz.set(0, bizFlexId);
            sqlParamBuffer_main.set(dbFieldNameAndIndex.get("fdimgrpvalid"), bizFlexId);
            sqlParamBuffer_biz.moveToNextParamRow();
        }
    }

    /**
     * 期初余额表sqlbuilder
     * @param lineNumberInfo excel的字段集合
     */
    private static BaseInsertSqlBuilder generateMainInitSqlBuilder(String[] lineNumberInfo, Map<String, FahCkRegDimModel> excelDbNumberAndDimMap, Map<String, Integer> dbFieldNameAndIndex) {
        // Builds the insert for t_fah_uj_init and registers each main column's parameter index.
        // Indices start at 0 here, with fid added as a key column that has its own id generator,
        // whereas the flex and biz builders add fid as fixed column 0.
        BaseInsertSqlBuilder sqlBuilder = new BaseInsertSqlBuilder(null, "t_fah_uj_init");
        //保证id的唯一性
        sqlBuilder.setIdGeneratorFunction(cnt -> BaseSqlBuilderFactory.pkGenerator("t_fah_uj_init", cnt));
        // Example: header [A, prefix[1] X, prefix[5] Y, B] gives A→0, fdim2→1 and B→2, then the
        // hidden fields from 3 on. The prefix[1] column gets no main column.
        int index = 0;
        sqlBuilder.addPKColumn("fid");
        for (int i = 0; i < lineNumberInfo.length; i++) {
            String number = lineNumberInfo[i];
            //判断是否是核算维度组类型编码
            boolean isAssgrp = Arrays.stream(FahFlexExportUtil.exportFieldNumber_initBalance).anyMatch(pre -> number.startsWith(pre));
            //处理核算维度组字段
            if (isAssgrp){
                //核算项目主表
                if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[5])){
                    dbFieldNameAndIndex.put(FIELD_PRE + i, index ++);
                    // The target column is FIELD_PRE plus the dimension's registered sequence,
                    // with an empty-string default. A dimension model is expected for every
                    // prefix[5] column.
                    sqlBuilder.addFixPosColumn(FIELD_PRE + excelDbNumberAndDimMap.get(FIELD_PRE + i).getRegSeq(), "");
                }
            }
            //处理主表字段信息
            else {
                // Plain fields map from header number to table field name and default value
                // through FahCkRegDimExcelDataModel.
                String name = FahCkRegDimExcelDataModel.getExcelFieldAndTableField().get(number);
                Object defaultValue = FahCkRegDimExcelDataModel.getExcelFieldAndDefaultValue().get(number);
                dbFieldNameAndIndex.put(name, index ++);
                sqlBuilder.addFixPosColumn(name,defaultValue);
            }
        }
        //期初余额隐藏字段及默认值
        for (String field : FahCkRegDimExcelDataModel.getExistFieldCol()) {
            // Hidden fields are appended after the sheet columns with a default of 0L. Names that
            // are looked up literally later, such as forgid, fbooktypeid and fassgrpid, need an
            // index registered either here or from a sheet column.
            dbFieldNameAndIndex.put(field, index ++);
            sqlBuilder.addFixPosColumn(field,0L);
        }
        return sqlBuilder;
    }
    /**
     * 核算项目sqlbuilder
     * @param lineNumberInfo excel的字段集合
     */
    private static BaseInsertSqlBuilder generateFlexInitSqlBuilder(String[] lineNumberInfo, Map<String, FahCkRegDimModel> excelDbNumberAndDimMap, Map<String, Integer> dbFieldNameAndIndex) {
        // Builds the insert for t_fah_dimgrp_flex_init. Its layout serves two rows per data row,
        // the account group and the maincf group.
        BaseInsertSqlBuilder sqlBuilder = new BaseInsertSqlBuilder(null, "t_fah_dimgrp_flex_init");
        int index = 0;
        // fid is fixed column 0, which setRowValue fills with a preallocated flex id; dimension
        // indices start at 1.
        sqlBuilder.addFixPosColumn("fid");
        //取出核算项目与维度的映射关系,用于获取核算项目的值
        Map<Long, Integer> srcDimIdAndIndexMap = new HashMap<>(16);
        // srcDimIdAndIndexMap remembers the flex index of each source dimension, so prefix[4]
        // columns can be mapped onto the same column.
        for (int i = 0; i < lineNumberInfo.length; i++) {
            String number = lineNumberInfo[i];
            //核算维度组字段处理
            if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[1]) || number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[3])) {
                String s = FIELD_PRE + i;
                // prefix[1] and prefix[3] columns each take the next index. Example: a prefix[1]
                // column at sheet position 3 with source dimension 101 registers fdim3→1 and
                // 101→1, and a later prefix[4] column 7 for dimension 101 registers fdim7→1.
                dbFieldNameAndIndex.put(s, ++index);
                FahCkRegDimModel dimModel = excelDbNumberAndDimMap.get(FIELD_PRE + i);
                if (dimModel != null){
                    Long srcDimId = dimModel.getSrcDimId();
                    srcDimIdAndIndexMap.put(srcDimId,index);
                    // Column name and default come from the registered dimension: FIELD_PRE plus
                    // its sequence, and the default of its data type.
                    sqlBuilder.addFixPosColumn(FIELD_PRE + dimModel.getRegSeq(), dimModel.getDimDataType().getDefaultValue());
                }
            }
            //科目核算项目字段
            else if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[4])){
                FahCkRegDimModel dimModel = excelDbNumberAndDimMap.get(FIELD_PRE + i);
                if (dimModel != null){
                    // A prefix[4] column adds no column of its own. If no earlier prefix[1] or
                    // prefix[3] column has the same source dimension, the index is null and
                    // setRowValue skips the value.
                    dbFieldNameAndIndex.put(FIELD_PRE + i, srcDimIdAndIndexMap.get(dimModel.getSrcDimId()));
                }
            }
        }
        return sqlBuilder;
    }
    /**
     * 业务维度组sqlbuilder
     * @param lineNumberInfo excel的字段集合
     */
    private static BaseInsertSqlBuilder generateBizInitSqlBuilder(String[] lineNumberInfo, Map<String, FahCkRegDimModel> excelDbNumberAndDimMap, Map<String, Integer> dbFieldNameAndIndex) {
        // Builds the insert for t_fah_dimgrp_biz_init from prefix[2] columns only.
        BaseInsertSqlBuilder sqlBuilder = new BaseInsertSqlBuilder(null, "t_fah_dimgrp_biz_init");
        int index = 0;
        // fid is fixed column 0, and each prefix[2] column with a dimension model takes the next
        // index.
        sqlBuilder.addFixPosColumn("fid");
        for (int i = 0; i < lineNumberInfo.length; i++) {
            String number = lineNumberInfo[i];
            //业务维度组字段处理(核算专项)
            if (number.startsWith(FahFlexExportUtil.exportFieldNumber_initBalance[2])) {
                String bizKey = FIELD_PRE + i;
                FahCkRegDimModel dimModel = excelDbNumberAndDimMap.get(bizKey);
                if (dimModel != null){
                    dbFieldNameAndIndex.put(bizKey, ++index);
                    //根据字段类型设置对应的默认值
                    Object defaultValue = null;
                    // Default by data type: 0L for base and assist data, an empty string, false,
                    // zero, or the first date from DateValueUtils; other types get null.
                    switch (dimModel.getDimDataType()){
                        case BaseProp:
                        case AssistProp:
                            defaultValue = 0L;
                            break;
                        case String:
                            defaultValue = "";
                            break;
                        case Bool:
                            defaultValue = false;
                            break;
                        case Decimal:
                            defaultValue = new BigDecimal(0);
                            break;
                        case Date:
                            defaultValue =  DateValueUtils.getFirstDate();
                            break;
                        default:
                            break;
                    }
                    sqlBuilder.addFixPosColumn(FIELD_PRE + dimModel.getRegSeq(), defaultValue);
                }
            }
        }
        return sqlBuilder;
    }

    /**
     * 创建数据临时表sqlBuilder
     */
    private static BaseInsertSqlBuilder generateSqlBuilder(String tableName,String[] lineNumberInfo){
        // Builds the insert for the temporary table: fid as generated key, then one fixed column
        // per header cell in sheet order, so parameter index l equals sheet column l.
        BaseInsertSqlBuilder sqlBuilder = new BaseInsertSqlBuilder(null, tableName);
        //保证id的唯一性
        sqlBuilder.setIdGeneratorFunction(cnt -> BaseSqlBuilderFactory.pkGenerator(tableName, cnt));
        sqlBuilder.addPKColumn("fid");
        for (int i = 0; i < lineNumberInfo.length; i++) {
            String number = lineNumberInfo[i];
            //判断是否是核算维度组类型编码
            boolean isAssgrp = Arrays.stream(FahFlexExportUtil.exportFieldNumber_initBalance).anyMatch(pre -> number.startsWith(pre));
            //处理核算维度组字段
            if (isAssgrp){
                // Dimension columns use FIELD_PRE + i, matching the columns createExcelImportTable
                // added.
                sqlBuilder.addFixPosColumn(FIELD_PRE + i);
            }
            //处理主表字段信息
            else {
                // Other columns use the mapped main field name, which is expected in the
                // t_fah_uj_tmp layout the table was copied from.
                sqlBuilder.addFixPosColumn(FahCkRegDimExcelDataModel.getExcelFieldAndTableField().get(number));
            }
        }
        return sqlBuilder;
    }


    /**
     * 创建用于导入期初余额数据临时表数据
     * @return 表编码
     */
    private static String createExcelImportTable(String[] lineNumberInfo, String[] lineNameInfo) {
        // Reads the table metadata of t_fah_uj_tmp for the default universal journal scheme and
        // reuses it as the layout of the new table.
        IDatabaseDDLHelper ddlHelper = DatabaseDDLHelperFactory.getDatabaseDDLHelper(FAHCommonConstant.getDefault_Universal_Journal_SchemeId());
        Object ddlTableInfoObject = ddlHelper.getTableMetaInfo(FahDimVlaDataQueryDaoServiceFactory.getDaoService().getDBRoute(), "t_fah_uj_tmp", true);
        // Without that metadata, the string "error" is returned as the table name.
        if (null == ddlTableInfoObject){
            return "error";
        }
        DDLTableInfo bizDimGrp = (DDLTableInfo) ddlTableInfoObject;
        // The name is the template number plus the current time in milliseconds and a value from
        // the circular sequence. Two imports in the same millisecond therefore differ as long as
        // their sequence values differ.
        String newTableName = bizDimGrp.getNumber() + System.currentTimeMillis() + FahCirCularSequence.getInstance().getIntValue();
        bizDimGrp.setNumber(newTableName);
        for (int i = 0; i < lineNumberInfo.length; i++) {
            String number = lineNumberInfo[i];
            String name = lineNameInfo[i];
            //判断是否是核算维度组类型编码
            boolean isAssgrp = Arrays.stream(FahFlexExportUtil.exportFieldNumber_initBalance).anyMatch(pre -> number.startsWith(pre));
            //处理核算维度组字段
            if (isAssgrp) {
                // Only dimension columns are added. Each becomes a string column named FIELD_PRE +
                // i, labelled with the sheet display name, and holds raw sheet values until they
                // are resolved per book.
                bizDimGrp.addTableField(FIELD_PRE + i, DataValueTypeEnum.String, FahDimVlaDataQueryDaoServiceFactory.getDaoService().getDatabaseDataTypeEnum(DataValueTypeEnum.String), true, name);
            }
        }
        // Creates the table in the data route that the later inserts and queries use.
        ddlHelper.createOrUpdateTable(FahDimVlaDataQueryDaoServiceFactory.getDaoService().getDBRoute(), bizDimGrp, field -> false, null, true);
        return newTableName;
    }

    /**
     * 获取excel字段编码
     * @param row 数据行
     * @return 行的字段数组
     */
    private static String[] generateSheetLineNumberINfo(Row row){
        // A missing header row gives null.
        if (row == null) {
            return null;
        }
        // The array length is the count of non-empty cells, while each slot is filled at the
        // cell's column index. The header cells are therefore expected to be contiguous from
        // column 0; for example, cells in columns 0 to 9 give a length of 10.
        String[] result = new String[row.getPhysicalNumberOfCells()];
        Iterator<Cell> iterator = row.cellIterator();
        while (iterator.hasNext()) {
            Cell data = iterator.next();
            result[data.getColumnIndex()] = data.getStringCellValue();
        }
        return result;
    }

}
