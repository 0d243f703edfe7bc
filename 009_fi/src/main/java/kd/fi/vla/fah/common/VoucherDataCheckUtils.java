/*
 * Gathers the distinct base-data codes from the imported rows and then resolves them.
 * dataCollectionFromImport first works out which Excel columns are accounting dimensions and which
 * dimension model each one uses. It records that in the caller's map and adds an empty value map
 * per column to the template. It then scans the import data once and adds each non-blank value to
 * the map of its field. dataVerficationImport_findIdByNumber then passes every collected map to
 * FahInitBalanceDao.queryBaseData_findIdByNumber, which reports problems through the two error
 * maps.
 */
package kd.fi.vla.fah.common;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.ThreeTuple;
import kd.bos.dataentity.Tuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.util.FahFlexExportUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dao.FahInitBalanceDao;
import kd.fi.vla.fah.dao.service.FahBaseRegDimDaoService;
import kd.fi.vla.fah.dto.FahCkRegDimExcelDataModel;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

/**
 * 导入数据的基础资料校验处理工具类
 *
 */
public class VoucherDataCheckUtils {

    /**
     * 根据模板信息2 采集基础资料的相关信息
     * @param tableName 导入日志表名
     * @param ckIds 导入日志id
     * @param numberCol 数据索引与excel列字段标识 的对应关系
     * @param dataTemplate 模板信息
     */
    public static void dataCollectionFromImport(String tableName, List<Long> ckIds, String[] numberCol,
                                                VoucherDataCheckTemplate dataTemplate,
                                                Map<String, FahCkRegDimModel> excelDbNumberAndDimMap) {
        //1. 根据内置方案id 查询到所有核算维度的配置
        List<FahCkRegDimModel> fahCkRegDimModel =
                FahBaseRegDimDaoService.getInstance().getAllRegDimModel(FAHCommonConstant.getDefault_Universal_Journal_SchemeId());
        //6个核算维度的数据索引-excel编码map
        Map<String, Integer>[] excelNumberAndIndexMap_type = new HashMap[]{new HashMap<>(numberCol.length),
                new HashMap<>(numberCol.length), new HashMap<>(numberCol.length), new HashMap<>(numberCol.length),
                new HashMap<>(numberCol.length), new HashMap<>(numberCol.length),};
        // Every column is tested against every prefix in exportFieldNumber_initBalance, and prefix
        // j fills map j. That array must therefore have at most six entries. A column whose key is
        // prefix j followed by X, at index 4, stores X -> 4 in map j. replace removes every
        // occurrence of the prefix, not only the leading one, and a column matching two prefixes
        // lands in both maps.
        for (int i = 0; i < numberCol.length; i++) {
            String number = numberCol[i];
            for (int j = 0; j < FahFlexExportUtil.exportFieldNumber_initBalance.length; j++) {
                String pre = FahFlexExportUtil.exportFieldNumber_initBalance[j];
                if (number.startsWith(pre)) {
                    excelNumberAndIndexMap_type[j].put(number.replace(pre, ""), i);
                }
            }
        }
        // Group i is passed as the string "0" to "5" to fetch that group's dimension
        // configuration. Each matched column then maps "fdim" plus its Excel index to the model.
        // An index of 4 gives "fdim4", and the model is null when the configuration has no entry
        // for the key.
        for (int i = 0; i < 6; i++) {
            Map<String, Integer> numberAndIndexMap = excelNumberAndIndexMap_type[i];
            Map<String, FahCkRegDimModel> fahCkRegDimDataConfig = FahInitBalanceDao.getFahCkRegDimDataConfig(String.valueOf(i), fahCkRegDimModel);
            for (Map.Entry<String, Integer> entry : numberAndIndexMap.entrySet()) {
                String numberKey = entry.getKey();
                FahCkRegDimModel dimModel = fahCkRegDimDataConfig.get(numberKey);
                excelDbNumberAndDimMap.put("fdim" + entry.getValue(), dimModel);
            }
        }

        // Every key in the caller's map gets a dimension tuple, including any keys the map held
        // before this call.
        if (!excelDbNumberAndDimMap.isEmpty()) {
            //导入数据中的核算维度信息
            List<Tuple<String, Map<Object, FieldBaseDataInfo>>> dimGrpData = dataTemplate.getDimGrpData();
            for (String dbNumebr : excelDbNumberAndDimMap.keySet()) {
                dimGrpData.add(new Tuple<>(dbNumebr, new HashMap<>()));
            }

        }

        // Translates the fixed field keys (item1 of each tuple) into the column names read from
        // each row.
        Map<String, String> excelFieldAndTableField = FahCkRegDimExcelDataModel.getExcelFieldAndTableField();

        //2. 获取导入的所有数据
        try (DataSet importData = FahInitBalanceDao.queryAllFieldImportData(tableName, ckIds, numberCol)) {
            // The DataSet is closed by the enclosing try-with-resources even if reading a row
            // throws.
            Iterator<Row> iterator = importData.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                //3. 添加需要校验的基础资料
                List<ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>>> voucherBaseDataInfoCol =
                        dataTemplate.getBaseDataInfo().getVoucherBaseDataInfoCol();
                for (ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> threeTuple : voucherBaseDataInfoCol) {
                    String fieldName = excelFieldAndTableField.get(threeTuple.item1);
                    String value = row.getString(fieldName);
                    Date date;
                    // Only the account field carries the row's booked date. Because
                    // computeIfAbsent keeps the first entry per code, the date stored for an
                    // account code is the one from the first row containing it, and later rows
                    // with other dates are ignored.
                    if ("bd_accountview".equalsIgnoreCase(threeTuple.item2)) {
                        date = row.getDate("fbookeddate");
                    } else {
                        date = null;
                    }

                    // Blank or null values are skipped, so an empty cell never becomes a lookup
                    // key.
                    if (StringUtils.isNotBlank(value)) {
                        //添加到map中
                        Map<Object, FieldBaseDataInfo> dataInfoMap = threeTuple.item3;
                        dataInfoMap.computeIfAbsent(value, v -> new FieldBaseDataInfo(threeTuple.item2, value, date));
                    }
                }
                List<Tuple<String, Map<Object, FieldBaseDataInfo>>> dimGrpData = dataTemplate.getDimGrpData();
                for (Tuple<String, Map<Object, FieldBaseDataInfo>> dimGrpDatum : dimGrpData) {
                    String dbNumber = dimGrpDatum.item1;
                    // Dimension tuples name the row column directly, such as "fdim4", so no
                    // mapping step is needed here.
                    String value = row.getString(dbNumber);
                    //添加到map中
                    if (StringUtils.isNotBlank(value)) {
                        Map<Object, FieldBaseDataInfo> dataInfoMap = dimGrpDatum.item2;
                        FahCkRegDimModel dimModel = excelDbNumberAndDimMap.get(dbNumber);
                        // Dedup is per column: the same value in two dimension columns yields two
                        // entries, each with its own column's model.
                        dataInfoMap.computeIfAbsent(value, v -> new FieldBaseDataInfo(dimModel, value));
                    }
                }
            }
        }
    }

    /**
     * 模板数据校验：通过编码判断是否存在或存在重复数据
     * @param dataTemplate
     * @param errorBasedataData
     * @param errorDuplicationBasedataData
     * @param checkData
     */
    public static void dataVerficationImport_findIdByNumber(XLAAccountBook acctBook,
                                                            VoucherDataCheckTemplate dataTemplate,
                                                            Map<String, List<String>> errorBasedataData,
                                                            Map<String, List<String>> errorDuplicationBasedataData,
                                                            Boolean checkData) {
        // All maps share the two error maps, so errors from every field pile up in them, and
        // checkData is passed through unchanged.
        List<ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>>> voucherBaseDataInfoCol =
                dataTemplate.getBaseDataInfo().getVoucherBaseDataInfoCol();
        for (ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> mapThreeTuple : voucherBaseDataInfoCol) {
            Map<Object, FieldBaseDataInfo> dataInfoMap = mapThreeTuple.item3;
            FahInitBalanceDao.queryBaseData_findIdByNumber(acctBook, dataInfoMap, errorBasedataData, errorDuplicationBasedataData, checkData);
        }

        // Dimension maps go through the same lookup. Their entries carry a dimension model rather
        // than an entity name, so the DAO must work from either form.
        List<Tuple<String, Map<Object, FieldBaseDataInfo>>> dimGrpData = dataTemplate.getDimGrpData();
        for (Tuple<String, Map<Object, FieldBaseDataInfo>> dimGrpDatum : dimGrpData) {
            Map<Object, FieldBaseDataInfo> dataInfoMap = dimGrpDatum.item2;
            FahInitBalanceDao.queryBaseData_findIdByNumber(acctBook, dataInfoMap, errorBasedataData, errorDuplicationBasedataData, checkData);
        }
    }

    public static void dataVerficationImport_findNumberById(XLAAccountBook acctBook, VoucherDataCheckTemplate dataTemplate) {


    }

    public static void dataVerficationImport_findNameById(XLAAccountBook acctBook, VoucherDataCheckTemplate dataTemplate) {


    }

}
