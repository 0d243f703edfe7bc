/*
 * Maps registered dimensions to their base data, resolves numbers read from an import staging
 * table to ids, and moves initial-balance rows between init tables and production tables.
 * splitExcelData_ck groups staging row ids by accounting book, and queryAllFieldImportData reads
 * the columns of those ids. queryBaseData_findIdByNumber writes ids into the given
 * FieldBaseDataInfo objects and collects unknown and duplicate numbers into maps the caller
 * supplies. On the transfer side, queryInitAcctBookData gathers pending ids for
 * initTableToProductionTable, and queryReBackInitAcctBookData gathers copied ids for
 * rebackInitProductionTable. The fdeleted_flag_ck column is the shared state: '0' marks an init
 * row still to be copied and '1' one already copied.
 */
package kd.fi.vla.fah.dao;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.ext.fi.accountref.AccountRefUtils;
import kd.bos.ext.fi.accountref.AccountVersionReplaceParam;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.util.FahFlexExportUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.common.FieldBaseDataInfo;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dao.service.FahBaseRegDimDaoService;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.dto.FahCkRegDimExcelDataModel;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

public class FahInitBalanceDao {
    /**
     * Used only to log exception stack traces, in date conversion and in the production-table
     * transfer.
     */
    private static final Log logger = LogFactory.getLog(FahInitBalanceDao.class);
    /**
 * 按照类型查询基础数据
 * @param type
 * @param schemeId
 * @return
 */
    public static Map<String, String> getFahCkRegDimDataConfig(String type, Long schemeId) {
        // Returns a map from number to name for one category's registered dimensions; for example,
        // an entry numbered "D01" and named "Dept" becomes key "D01" with value "Dept". A blank
        // type, a type that parses to null, or no registered source ids all give an empty map.
        // When two records share a number, the name read last is kept.
        Map<String, String> result = new HashMap<>();
        if (StringUtils.isBlank(type)) {
            return result;
        }
        DimCategoryEnum dimCateGoryEnum = DimCategoryEnum.parse(type);
        // These are the source dimension ids registered for this category under the scheme, and
        // they filter the base data load below.
        Set<Long> ids = FahBaseRegDimDaoService.getInstance().queryRegDimSrcDimId(type, schemeId);
        if (ids.isEmpty()) {
            return result;
        }
        // Common voucher dimensions are rows of the comassistentry collection on bd_accounttable,
        // not a base data entity of their own. The account tables holding those rows are therefore
        // loaded and every entry row is read, with the enum's field number and name naming entry
        // properties.
        if (dimCateGoryEnum == DimCategoryEnum.Common_Vch_Dim) {
            DynamicObject[] bdAccounttable = BusinessDataServiceHelper.load("bd_accounttable", "comassistentry," + "comassistentry.comassistnumber, comassistentry.comassistname", new QFilter("comassistentry.id", "in", ids).toArray());
            for (DynamicObject dynamicObject : bdAccounttable) {
                DynamicObjectCollection comassistentry = dynamicObject.getDynamicObjectCollection("comassistentry");
                for (DynamicObject data : comassistentry) {
                    result.put(data.getString(dimCateGoryEnum.getFieldNumber()), data.getString(dimCateGoryEnum.getFieldName()));
                }
            }
        } else if (dimCateGoryEnum != null) {
            // Every other category loads its own base data entity, filtered by the enum's id
            // property and selecting only id, number and name.
            String selector = dimCateGoryEnum.getIdName() + "," + dimCateGoryEnum.getFieldNumber() + "," + dimCateGoryEnum.getFieldName();
            DynamicObject[] dataCol = BusinessDataServiceHelper.load(dimCateGoryEnum.getBasedataName(), selector, new QFilter(dimCateGoryEnum.getIdName(), "in", ids).toArray());
            for (DynamicObject data : dataCol) {
                result.put(data.getString(dimCateGoryEnum.getFieldNumber()), data.getString(dimCateGoryEnum.getFieldName()));
            }
        }
        return result;
    }

    /**
     * Works like the overload above, but returns a map from number to registration model. It takes
     * models already held by the caller instead of querying a scheme, and keeps those whose
     * category code equals the type, ignoring case.
     */
    public static Map<String, FahCkRegDimModel> getFahCkRegDimDataConfig(String type, List<FahCkRegDimModel> regDimModels) {
        Map<String, FahCkRegDimModel> result = new HashMap<>();
        if (StringUtils.isBlank(type)) {
            return result;
        }
        DimCategoryEnum dimCateGoryEnum = DimCategoryEnum.parse(type);
        // This indexes the matching models by source dimension id. Collectors.toMap throws
        // IllegalStateException when two of them share a srcDimId, so ids must be unique within
        // the category.
        Map<Long, FahCkRegDimModel> idMaps = regDimModels.stream().filter(data -> data.getDimCategory().getCode().equalsIgnoreCase(type)).collect(Collectors.toMap(k -> k.getSrcDimId(), v -> v));
        if (idMaps.isEmpty()) {
            return result;
        }
        if (dimCateGoryEnum == DimCategoryEnum.Common_Vch_Dim) {
            // comassistentry.id is selected because each entry's id is the key that leads back to
            // the requesting model in idMaps.
            DynamicObject[] bdAccounttable = BusinessDataServiceHelper.load("bd_accounttable", "comassistentry,comassistentry.id," + "comassistentry.comassistnumber, comassistentry.comassistname", new QFilter("comassistentry.id", "in", idMaps.keySet()).toArray());
            if (bdAccounttable.length > 0) {
                for (DynamicObject dynamicObject : bdAccounttable) {
                    DynamicObjectCollection comassistentry = dynamicObject.getDynamicObjectCollection("comassistentry");
                    for (DynamicObject data : comassistentry) {
                        // The entry id links the loaded number back to the registration model that
                        // asked for it.
                        result.put(data.getString(dimCateGoryEnum.getFieldNumber()), idMaps.get(data.get("id")));
                    }
                }
            }
        } else {
            String selector = dimCateGoryEnum.getIdName() + "," + dimCateGoryEnum.getFieldNumber() + "," + dimCateGoryEnum.getFieldName();
            DynamicObject[] dataCol = BusinessDataServiceHelper.load(dimCateGoryEnum.getBasedataName(), selector, new QFilter(dimCateGoryEnum.getIdName(), "in", idMaps.keySet()).toArray());
            if (dataCol.length > 0) {
                for (DynamicObject data : dataCol) {
                    result.put(data.getString(dimCateGoryEnum.getFieldNumber()), idMaps.get(data.get(dimCateGoryEnum.getIdName())));
                }
            }
        }
        return result;
    }

    /**
 * 筛选出excel中的会计主体、账簿、组织信息
 * @param tableName
 * @return
 */
    public static Map<XLAAccountBook, List<Long>> splitExcelData_ck(String tableName) {
        // Rows that share an org number and book type number are collected into one id list, and
        // each pair is turned into an XLAAccountBook. Pairs with an unknown org number or book
        // type number, or for which getAcctBook returns null, are dropped, so their row ids appear
        // nowhere in the result.
        Map<XLAAccountBook, List<Long>> result = new HashMap<>();
        if (StringUtils.isBlank(tableName)) {
            return result;
        }
        Map<String, List<Long>> bookAndIdMap = new HashMap<>();
        Set<String> orgNumberCol = new HashSet<>();
        Set<String> bookTypeNumberCol = new HashSet<>();
        // 组装sql
        String sql = "select fid, forgid, fbooktypeid from " + tableName;
        DataSet queryDataSet = FahDimVlaDataQueryDaoServiceFactory.getDaoService().queryDataSet(FahInitBalanceDao.class.getName(), sql, null);
        // try-with-resources closes the DataSet once all rows have been read, and also when
        // iteration throws.
        try (DataSet dataSet = queryDataSet) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                String forgid = row.getString("forgid");
                String fbooktypeid = row.getString("fbooktypeid");
                orgNumberCol.add(forgid);
                bookTypeNumberCol.add(fbooktypeid);
                // The composite key joins both numbers with "-fah-"; org "100" and book type "01"
                // give "100-fah-01", which split("-fah-") below takes apart again.
                bookAndIdMap.computeIfAbsent(forgid + "-fah-" + fbooktypeid, v -> new ArrayList<>()).add(row.getLong("fid"));
            }
        }
        // One query per entity resolves all distinct numbers at once instead of querying row by
        // row.
        Map<String, Long> orgNumberAndIdMap = queryIdfromNumber("bos_org", orgNumberCol);
        Map<String, Long> bookTypeNumberAndIdMap = queryIdfromNumber("bd_accountbookstype", bookTypeNumberCol);
        for (Map.Entry<String, List<Long>> entry : bookAndIdMap.entrySet()) {
            // keyData[0] is the org number and keyData[1] the book type number, in the order the
            // key was built above.
            String[] keyData = entry.getKey().split("-fah-");
            List<Long> valueData = entry.getValue();
            if (orgNumberAndIdMap.containsKey(keyData[0]) && bookTypeNumberAndIdMap.containsKey(keyData[1])) {
                XLAAccountBook acctBook = FahGenerateXLADataDao.getAcctBook(orgNumberAndIdMap.get(keyData[0]), bookTypeNumberAndIdMap.get(keyData[1]));
                if (acctBook != null) {
                    // computeIfAbsent merges the id lists when two pairs yield account books that
                    // are equal by XLAAccountBook.equals.
                    result.computeIfAbsent(acctBook, v -> new ArrayList<>()).addAll(valueData);
                }
            }
        }
        return result;
    }

    /**
     * Maps each number of the given entity to its id with a single query on the number field. A
     * blank entity name or an empty number set returns an empty map, and numbers that are not
     * found are simply absent. If several records share a number, the id read last wins.
     */
    private static Map<String, Long> queryIdfromNumber(String billType, Set<String> numberCol) {
        Map<String, Long> result = new HashMap<>(numberCol.size());
        if (StringUtils.isBlank(billType) || numberCol.isEmpty()) {
            return result;
        }
        DynamicObjectCollection dataCol = QueryServiceHelper.query(billType, "id, number", new QFilter("number", "in", numberCol).toArray());
        if (!dataCol.isEmpty()) {
            for (DynamicObject data : dataCol) {
                result.put(data.getString("number"), data.getLong("id"));
            }
        }
        return result;
    }

    /**
 * 查询excel数据方便后续处理
 * @param tableName
 * @param ckIds
 * @param numberCol
 * @return
 */
    public static DataSet queryAllFieldImportData(String tableName, List<Long> ckIds, String[] numberCol) {
        // Builds the select list in the order of numberCol. A field whose number starts with one
        // of the flexible export prefixes reads the positional column fdim<i>, so index 3 reads
        // fdim3; every other field reads the table column mapped from its excel field number. Each
        // entry ends with a comma, which the trailing fid completes.
        StringBuilder sbd = new StringBuilder();
        for (int i = 0; i < numberCol.length; i++) {
            String number = numberCol[i];
            boolean isAssgrp = Arrays.stream(FahFlexExportUtil.exportFieldNumber_initBalance).anyMatch(pre -> number.startsWith(pre));
            if (isAssgrp) {
                sbd.append("fdim");
                sbd.append(i);
            } else {
                sbd.append(FahCkRegDimExcelDataModel.getExcelFieldAndTableField().get(number));
            }
            sbd.append(",");
        }
        // The ids are inlined as a comma list, so [5, 9] becomes "5,9". The caller receives the
        // open DataSet and is responsible for closing it.
        String join = StringUtils.join(ckIds.toArray(), ",");
        // 组装sql
        String sql = "select " + sbd + "fid from " + tableName + " where fid in (" + join + ")";
        return FahDimVlaDataQueryDaoServiceFactory.getDaoService().queryDataSet(FahInitBalanceDao.class.getName(), sql, null);
    }

    /**
 * 处理基础资料，将number转为id并校验不规范数据
 * @param acctBook
 * @param dataInfoMap 键为number，值为FieldBaseDataInfo
 */
    public static void queryBaseData_findIdByNumber(XLAAccountBook acctBook, Map<Object, FieldBaseDataInfo> dataInfoMap, Map<String, List<String>> errorBasedataData, Map<String, List<String>> errorDuplicationBasedataData, Boolean checkData) {
        // Resolves the numbers held as dataInfoMap keys to ids, calling setDataId and
        // setDataNumber on each match. Unmatched numbers go into errorBasedataData, and numbers
        // matched by more than one record go into errorDuplicationBasedataData, both keyed by
        // entity name. checkData adds org usage filters (plus validity dates for accounts) and is
        // unboxed, so it must not be null. An empty map does nothing.
        if (dataInfoMap.isEmpty()) {
            return;
        }
        // Working copy of the numbers: each number that is found is removed, so whatever remains
        // is the not-found list.
        Set<Object> valueCol = new HashSet<>(dataInfoMap.keySet());
        // The first entry decides how the whole map is resolved, so every entry is expected to
        // share one entity name or one dimension model.
        FieldBaseDataInfo firstData = dataInfoMap.values().iterator().next();
        String baseDataEntityName = firstData.getBaseDataEntityName();
        FahCkRegDimModel dimModel = firstData.getDimModel();
        if (baseDataEntityName != null) {
            // Accounts are resolved one entry at a time, because each entry carries its own date,
            // and that date fixes the period end at which the account must be valid.
            if (baseDataEntityName.equalsIgnoreCase("bd_accountview")) {
                for (Map.Entry<Object, FieldBaseDataInfo> dataInfoEntry : dataInfoMap.entrySet()) {
                    FieldBaseDataInfo fieldBaseDataInfo = dataInfoEntry.getValue();
                    Date date = fieldBaseDataInfo.getDate();
                    long periodTypeId = acctBook.getPeriodTypeId();
                    Long bookTypeId = acctBook.getBookTypeId();
                    // This is the period end for the entry's date under the book's period type.
                    // With checkData set, the account must satisfy startdate <= period end <
                    // enddate.
                    Date endDateForPeriod = BaseDataLoader.getEndDateForPeriod(date, periodTypeId);
                    QFilter[] filters = new QFilter[4];
                    if (checkData) {
                        filters[0] = new QFilter("number", "=", dataInfoEntry.getKey());
                        filters[1] = new QFilter("accounttable", "=", acctBook.getAccountTableId());
                        // The org base data filter is cached per thread under a key containing the
                        // org id, so later entries for the same org reuse it.
                        filters[2] = (QFilter) ThreadCache.get("BaseDataFilterbd_accountview" + acctBook.getOrgId(), () -> BaseDataServiceHelper.getBaseDataFilter("bd_accountview", acctBook.getOrgId()));
                        filters[3] = new QFilter("enddate", ">", endDateForPeriod).and(new QFilter("startdate", "<=", endDateForPeriod));
                    } else {
                        // Without checkData, the first lookup matches on number only.
                        filters = new QFilter[1];
                        filters[0] = new QFilter("number", "=", dataInfoEntry.getKey());
                    }
                    DynamicObject accountview = BusinessDataServiceHelper.loadSingleFromCache("bd_accountview", "id,number", filters);
                    if (accountview != null) {
                        fieldBaseDataInfo.setDataId(accountview.getLong("id"));
                        fieldBaseDataInfo.setDataNumber(accountview.getString("number"));
                    } else {
                        // Fallback when no account is found by the first lookup. It searches by
                        // number within the book's account table and org filter, with no date
                        // condition, and then asks AccountRefUtils for the version current in the
                        // entry's period.
                        filters = new QFilter[3];
                        filters[0] = new QFilter("number", "=", dataInfoEntry.getKey());
                        filters[1] = new QFilter("accounttable", "=", acctBook.getAccountTableId());
                        filters[2] = (QFilter) ThreadCache.get("BaseDataFilterbd_accountview" + acctBook.getOrgId(), () -> BaseDataServiceHelper.getBaseDataFilter("bd_accountview", acctBook.getOrgId()));
                        accountview = BusinessDataServiceHelper.loadSingle("bd_accountview", "id,number,masterid,accounttable.id,org.id,iscash,isbank,iscashequivalent,checkitementry.id,checkitementry.asstactitem," + "isqty,accheck,acctcurrency,currencyentry.currency,longnumber,enable,isleaf,accounttype,startdate,enddate", filters);
                        if (accountview != null) {
                            // The parameter carries the org, the account's masterid, the period
                            // derived from endDateForPeriod, the book type and the loaded account.
                            // The id and number written back come from the returned version, so
                            // the stored number can differ from the number in the file.
                            AccountVersionReplaceParam rep = new AccountVersionReplaceParam(acctBook.getOrgId(), accountview.getLong("masterid"), 0L, 0L, "", BaseDataLoader.getPeriod(endDateForPeriod, periodTypeId), bookTypeId, accountview, 0L);
                            DynamicObject newAccount = AccountRefUtils.getCurAccountForDap(rep);
                            fieldBaseDataInfo.setDataId(newAccount.getLong("id"));
                            fieldBaseDataInfo.setDataNumber(newAccount.getString("number"));
                        } else {
                            // When the account is found by neither lookup, the raw number is
                            // recorded as an error under bd_accountview.
                            errorBasedataData.computeIfAbsent(baseDataEntityName, v -> new ArrayList<>()).add(dataInfoEntry.getKey().toString());
                        }
                    }
                }
            } else {
                // Every other base data entity is resolved with one batch query covering all
                // numbers.
                MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(baseDataEntityName);
                if (dataEntityType == null) {
                    return;
                }
                // The number property comes from metadata: base data entities use their number
                // property, bills use their bill number field, and any other type falls back to
                // "number".
                String numberKey = "number";
                if (dataEntityType instanceof BasedataEntityType) {
                    numberKey = ((BasedataEntityType) dataEntityType).getNumberProperty();
                } else if (dataEntityType instanceof BillEntityType) {
                    numberKey = ((BillEntityType) dataEntityType).getBillNo();
                }
                QFilter qf = new QFilter(numberKey, "in", valueCol);
                if (checkData) {
                    // With checkData, results are limited to records that the book's org is
                    // allowed to use.
                    qf.and(BaseDataServiceHelper.getBaseDataFilter(baseDataEntityName, acctBook.getOrgId()));
                }
                if (baseDataEntityName.equalsIgnoreCase("bd_accountview")) {
                    qf.and(new QFilter("accounttable", "=", acctBook.getAccountTableId()));
                }
                DynamicObjectCollection query = QueryServiceHelper.query(baseDataEntityName, "id," + numberKey, qf.toArray());
                Set<String> dupliNumberDataCol = new HashSet<>(query.size());
                List<String> number_query = new ArrayList<>(query.size());
                // A number that comes back twice marks a duplicate; results "A", "A", "B" put "A"
                // into dupliNumberDataCol, and the info keeps the id of the record read last.
                for (DynamicObject data : query) {
                    Long dataId = data.getLong("id");
                    String dataNum = data.getString(numberKey);
                    FieldBaseDataInfo fieldBaseDataInfo = dataInfoMap.get(dataNum);
                    valueCol.remove(dataNum);
                    if (number_query.contains(dataNum)) {
                        dupliNumberDataCol.add(dataNum);
                    }
                    number_query.add(dataNum);
                    fieldBaseDataInfo.setDataId(dataId);
                    fieldBaseDataInfo.setDataNumber(dataNum);
                }
                // Whatever is left in valueCol was not returned by the query, so it is reported as
                // not found.
                if (!valueCol.isEmpty()) {
                    errorBasedataData.computeIfAbsent(baseDataEntityName, v -> new ArrayList<>()).addAll(valueCol.stream().map(Object::toString).collect(Collectors.toList()));
                }
                if (!dupliNumberDataCol.isEmpty()) {
                    errorDuplicationBasedataData.computeIfAbsent(baseDataEntityName, v -> new ArrayList<>()).addAll(dupliNumberDataCol);
                }
            }
        } else if (dimModel != null) {
            DataValueTypeEnum dimDataType = dimModel.getDimDataType();
            // String values need no lookup and are only marked as not checked.
            if (dimDataType == DataValueTypeEnum.String) {
                for (Map.Entry<Object, FieldBaseDataInfo> dataInfo : dataInfoMap.entrySet()) {
                    dataInfo.getValue().setNotCheck(true);
                }
                return;
            }
            // Decimal values are converted from their text form, so "12.50" becomes BigDecimal
            // 12.50; text that is not numeric makes new BigDecimal throw NumberFormatException.
            if (dimDataType == DataValueTypeEnum.Decimal) {
                for (Map.Entry<Object, FieldBaseDataInfo> dataInfo : dataInfoMap.entrySet()) {
                    FieldBaseDataInfo value = dataInfo.getValue();
                    value.setNotCheck(true);
                    Object data = value.getData();
                    if (data != null) {
                        if (data instanceof BigDecimal) {
                            value.setData(data);
                        } else {
                            value.setData(new BigDecimal(data.toString()));
                        }
                    }
                }
                return;
            }
            // A date is converted only when its text strictly matches yyyy-MM-dd; values that fail
            // isValidDate keep their original data.
            if (dimDataType == DataValueTypeEnum.Date) {
                for (Map.Entry<Object, FieldBaseDataInfo> dataInfo : dataInfoMap.entrySet()) {
                    FieldBaseDataInfo value = dataInfo.getValue();
                    value.setNotCheck(true);
                    Object data = value.getData();
                    if (data != null) {
                        boolean validDate = isValidDate(data.toString());
                        if (validDate) {
                            Date dateValue = null;
                            try {
                                dateValue = new SimpleDateFormat("yyyy-MM-dd").parse(data.toString());
                            } catch (ParseException pe) {
                                // If parsing fails anyway, the exception is logged and null is
                                // stored as the data.
                                logger.info(ExceptionUtils.getExceptionStackTraceMessage(pe));
                            }
                            value.setData(dateValue);
                        }
                    }
                }
                return;
            }
            // Only a value equal to the String "true" becomes true. Any other non-null value, such
            // as "TRUE" or "1", becomes false, and null stays null.
            if (dimDataType == DataValueTypeEnum.Bool) {
                for (Map.Entry<Object, FieldBaseDataInfo> dataInfo : dataInfoMap.entrySet()) {
                    FieldBaseDataInfo value = dataInfo.getValue();
                    value.setNotCheck(true);
                    Object data = value.getData();
                    if (data != null) {
                        Boolean dataValue = false;
                        if (data.equals("true")) {
                            dataValue = true;
                        }
                        value.setData(dataValue);
                    }
                }
                return;
            }
            // The remaining value types point to base data, so the source entity is read from the
            // dimension's registration config.
            Long srcDimId = dimModel.getSrcDimId();
            DimCategoryEnum dimCateGoryEnum = DimCategoryEnum.parse(dimModel.getDimCategory().getCode());
            String baseDataEntityNumber = "";
            String assistEntityNumber = "";
            // For common voucher dimensions, the config lives on the comassistentry row whose
            // primary key equals srcDimId. valuesourcetype "1" takes the entity from valuesource;
            // any other value takes an assistant data group from assistantvaluesource.
            if (dimCateGoryEnum == DimCategoryEnum.Common_Vch_Dim) {
                DynamicObject[] bdAccounttable = BusinessDataServiceHelper.load("bd_accounttable", "comassistentry,comassistentry.id,comassistentry.valuesource,comassistentry.assistantvaluesource," + "comassistentry.valuesourcetype", new QFilter("comassistentry.id", "=", srcDimId).toArray());
                if (bdAccounttable.length <= 0) {
                    return;
                }
                DynamicObject data = bdAccounttable[0];
                DynamicObjectCollection comassistentry = data.getDynamicObjectCollection("comassistentry");
                for (DynamicObject cas : comassistentry) {
                    if (srcDimId.equals(cas.getPkValue())) {
                        String valuesourcetype = cas.getString("valuesourcetype");
                        if (valuesourcetype.equals("1")) {
                            DynamicObject valuesource = cas.getDynamicObject("valuesource");
                            baseDataEntityNumber = valuesource.getPkValue().toString();
                        } else {
                            DynamicObject assistantvaluesource = cas.getDynamicObject("assistantvaluesource");
                            assistEntityNumber = assistantvaluesource.getPkValue().toString();
                        }
                    }
                }
            } else {
                // Other categories read valuesource and assistanttype from their own base data
                // record, and assistanttype wins when both are set.
                String selector = dimCateGoryEnum.getIdName() + ",valuesource,assistanttype";
                DynamicObject[] dataCol = BusinessDataServiceHelper.load(dimCateGoryEnum.getBasedataName(), selector, new QFilter(dimCateGoryEnum.getIdName(), "=", srcDimId).toArray());
                if (dataCol.length <= 0) {
                    return;
                }
                DynamicObject data = dataCol[0];
                DynamicObject valuesource = data.getDynamicObject("valuesource");
                DynamicObject assistantvaluesource = data.getDynamicObject("assistanttype");
                if (assistantvaluesource != null) {
                    assistEntityNumber = assistantvaluesource.getPkValue().toString();
                } else if (valuesource != null) {
                    baseDataEntityNumber = valuesource.getPkValue().toString();
                }
            }
            QFilter qf_asst = null;
            // Assistant properties are resolved against bos_assistantdata_detail, narrowed to the
            // group whose id was taken from the assistant source.
            if (dimDataType == DataValueTypeEnum.AssistProp) {
                baseDataEntityNumber = "bos_assistantdata_detail";
                qf_asst = new QFilter("group.id", "=", ObjectConverterFactory.getLong(assistEntityNumber));
            }
            // When the entity's metadata is not found, the infos are left untouched and no errors
            // are recorded.
            MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(baseDataEntityNumber);
            if (dataEntityType == null) {
                return;
            }
            String numberKey = "number";
            if (dataEntityType instanceof BasedataEntityType) {
                numberKey = ((BasedataEntityType) dataEntityType).getNumberProperty();
            } else if (dataEntityType instanceof BillEntityType) {
                numberKey = ((BillEntityType) dataEntityType).getBillNo();
            }
            QFilter qf = new QFilter(numberKey, "in", valueCol);
            // The group filter is applied only with checkData; without it, numbers are matched
            // across all assistant data groups.
            if (checkData) {
                if (qf_asst != null) {
                    qf.and(qf_asst);
                }
                qf.and(BaseDataServiceHelper.getBaseDataFilter(baseDataEntityNumber, acctBook.getOrgId()));
            }
            // Not-found and duplicate numbers are tracked the same way as in the base data branch
            // above.
            DynamicObjectCollection query = QueryServiceHelper.query(baseDataEntityNumber, "id," + numberKey, qf.toArray());
            Set<String> dupliNumberDataCol = new HashSet<>(query.size());
            List<String> number_query = new ArrayList<>(query.size());
            for (DynamicObject data : query) {
                Long dataId = data.getLong("id");
                String dataNum = data.getString(numberKey);
                FieldBaseDataInfo fieldBaseDataInfo = dataInfoMap.get(dataNum);
                valueCol.remove(dataNum);
                if (number_query.contains(dataNum)) {
                    dupliNumberDataCol.add(dataNum);
                }
                number_query.add(dataNum);
                fieldBaseDataInfo.setDataId(dataId);
                fieldBaseDataInfo.setDataNumber(dataNum);
            }
            if (!valueCol.isEmpty()) {
                errorBasedataData.computeIfAbsent(baseDataEntityNumber, v -> new ArrayList<>()).addAll(valueCol.stream().map(m -> m.toString()).collect(Collectors.toList()));
            }
            if (!dupliNumberDataCol.isEmpty()) {
                errorDuplicationBasedataData.computeIfAbsent(baseDataEntityNumber, v -> new ArrayList<>()).addAll(dupliNumberDataCol);
            }
        }
    }

    /**
     * Strict check against yyyy-MM-dd: setLenient(false) rejects out-of-range fields such as month
     * 13 instead of rolling them into the next year. A new formatter is created on each call
     * because SimpleDateFormat is not thread-safe.
     */
    public static boolean isValidDate(String dateStr) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.setLenient(false);
        try {
            df.parse(dateStr);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
 * 查询当前核算主体账簿组合下未导入正式表的初始化数据
 * @param orgId
 * @param bookTypeId
 */
    public static void queryInitAcctBookData(Long orgId, Long bookTypeId, Set<Long> mainInitTableIds, Set<Long> flexInitTableIds, Set<Long> bizInitTableIds) {
        // For one org and book type, adds the ids of init rows still flagged '0' to
        // mainInitTableIds. It also adds the group ids those rows reference: fassgrpid and
        // fmaincf_assgrpid go to flexInitTableIds, and fdimgrpvalid goes to bizInitTableIds. The
        // sets are filled in place, so repeated ids collapse, and they are the input
        // initTableToProductionTable copies.
        String sql = "select fid,fassgrpid,fmaincf_assgrpid,fdimgrpvalid" + " from t_fah_uj_init where forgid = " + orgId + " and fbooktypeid = " + bookTypeId + " and fdeleted_flag_ck = '0'";
        DataSet queryDataSet = FahDimVlaDataQueryDaoServiceFactory.getDaoService().queryDataSet(FahInitBalanceDao.class.getName(), sql, null);
        try (DataSet dataSet = queryDataSet) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                Long fid = row.getLong("fid");
                Long fassgrpid = row.getLong("fassgrpid");
                Long fmaincfAssgrpid = row.getLong("fmaincf_assgrpid");
                Long fdimgrpvalid = row.getLong("fdimgrpvalid");
                mainInitTableIds.add(fid);
                flexInitTableIds.add(fassgrpid);
                flexInitTableIds.add(fmaincfAssgrpid);
                bizInitTableIds.add(fdimgrpvalid);
            }
        }
    }

    /**
     * Collects the ids of init rows flagged '1', meaning already copied to production, as input
     * for rebackInitProductionTable.
     */
    public static void queryReBackInitAcctBookData(Long orgId, Long bookTypeId, Set<Long> mainInitTableIds) {
        String sql = "select fid from t_fah_uj_init where forgid = " + orgId + " and fbooktypeid = " + bookTypeId + " and fdeleted_flag_ck = '1'";
        DataSet queryDataSet = FahDimVlaDataQueryDaoServiceFactory.getDaoService().queryDataSet(FahInitBalanceDao.class.getName(), sql, null);
        try (DataSet dataSet = queryDataSet) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                Long fid = row.getLong("fid");
                mainInitTableIds.add(fid);
            }
        }
    }

    /**
     * Reverses a transfer one id group at a time. Init rows are set back to '0' so they count as
     * pending again, and the production rows with the same fid are flagged '1' rather than
     * deleted. This works because the transfer copies the init fid into the production fid.
     */
    public static void rebackInitProductionTable(Set<Long> mainInitTableIds) {
        List<Set<Long>> mainIds = DapBuildVoucherCommonUtil.splitSet(mainInitTableIds, 500);
        String join;
        for (Set<Long> id : mainIds) {
            join = StringUtils.join(id.toArray(), ",");
            String sql_update_init = "update t_fah_uj_init set fdeleted_flag_ck = '0' where fid in (" + join + ")";
            String sql_update = "update t_fah_uj_main set fdeleted_flag_ck = '1' where fid in (" + join + ")";
            FahDimVlaDataQueryDaoServiceFactory.getDaoService().executeSql(sql_update_init, null);
            FahDimVlaDataQueryDaoServiceFactory.getDaoService().executeSql(sql_update, null);
        }
    }

    /**
 * 将初始化落单表导至正式表中
 * @param mainInitTableIds
 * @param flexInitTableIds
 * @param bizInitTableIds
 */
    public static void initTableToProductionTable(Set<Long> mainInitTableIds, Set<Long> flexInitTableIds, Set<Long> bizInitTableIds) {
        // The default scheme's registered dimensions decide which fdim<seq> columns are copied and
        // which table each one belongs to.
        List<FahCkRegDimModel> fahCkRegDimModel = FahBaseRegDimDaoService.getInstance().getAllRegDimModel(FAHCommonConstant.getDefault_Universal_Journal_SchemeId());
        // 主表字段：维度字段顺序排放，fid不放入维度字段，fentryid、fid都放fid
        StringBuilder mainTableField_init = new StringBuilder("fid," + "fid,now(),fbegindebit_ori,fbegindebit_local,fbegincredit_ori,fbegincredit_local," + "flocal_exchangerate,facctpurposeid,forgid,fbooktypeid,ftypeid,fbookeddate," + "fbizdate,faccountid,fcurrencyid,floc_currencyid,fevtclassid,fevttypeid,flinetypeid," + "fsrc_billtype," + "fsrc_billno,fdescription_line,fdescription_header," + "fexpire_date,fbusinessnum," + "fmeasureunitid,fquantity,fprice,fmaincf_itemid,fmaincf_amount,fsupcf_itemid,fsupcf_amount," + "fassgrpid,fmaincf_assgrpid,fdimgrpvalid" + ",fcomassist1id,fcomassist2id");
        // Target columns sit in the same positions as the select list above. The init fid fills
        // both fentryid and fid, now() fills fcreatetime, and the init begin debit and credit
        // columns land in the debit and credit columns. Adding a column to one list but not the
        // other shifts every later value.
        StringBuilder mainTableField = new StringBuilder("fentryid,fid,fcreatetime,fori_debit,flocal_debit,fori_credit,flocal_credit," + "flocal_exchangerate,facctpurposeid,forgid,fbooktypeid,ftypeid,fbookeddate," + "fbizdate,faccountid,fcurrencyid,floc_currencyid,fevtclassid,fevttypeid,flinetypeid," + "fsrc_billtype," + "fsrc_billno,fdescription,fdescription_hdr," + "fexpire_date,fbusinessnum," + "fmeasureunitid,fquantity,fprice,fmaincf_itemid,fmaincf_amount,fsupcf_itemid,fsupcf_amount," + "fassgrpid,fmaincf_assgrpid,fevt_dimgrpvalid" + ",fcomassist1id,fcomassist2id");
        // 辅助表字段：固定字段只有两个，剩下的都是维度字段
        StringBuilder flexTableField = new StringBuilder("fid,fuseddimcnt");
        // 业务表字段：固定字段只有三个，剩下的都是维度字段
        StringBuilder bizTableField = new StringBuilder("fid,fdimgrptypeid,fuseddimcnt");
        // 遍历存放字段
        for (FahCkRegDimModel dimModel : fahCkRegDimModel) {
            // 主档数据维
            if (dimModel.getDimCategory().getCode().equals("1") || dimModel.getDimCategory().getCode().equals("3") || dimModel.getDimCategory().getCode().equals("4")) {
                // Categories 1, 3 and 4 go to the flex group table, 2 to the biz group table, and
                // 5 directly onto the main row; a regSeq of 7, for example, gives column fdim7.
                String fieldName = "fdim" + dimModel.getRegSeq();
                flexTableField.append(",");
                flexTableField.append(fieldName);
                // 业务数据维
            } else if (dimModel.getDimCategory().getCode().equals("2")) {
                String fieldName = "fdim" + dimModel.getRegSeq();
                bizTableField.append(",");
                bizTableField.append(fieldName);
                // 自定义工作台数据维
            } else if (dimModel.getDimCategory().getCode().equals("5")) {
                String fieldName = "fdim" + dimModel.getRegSeq();
                mainTableField.append(",");
                mainTableField.append(fieldName);
                // The column is appended to both main lists in the same step, which keeps the
                // insert's columns and selected values aligned.
                mainTableField_init.append(",");
                mainTableField_init.append(fieldName);
            }
        }
        // In each group, rows are inserted into production before the source rows are flagged '1'.
        // A failure is logged and rethrown, and this method does not undo groups that already ran.
        try {
            List<Set<Long>> mainIds = DapBuildVoucherCommonUtil.splitSet(mainInitTableIds, 500);
            String join;
            for (Set<Long> id : mainIds) {
                join = StringUtils.join(id.toArray(), ",");
                String sql_main = "insert into t_fah_uj_main(" + mainTableField + ") select " + mainTableField_init + " from t_fah_uj_init where fid in (" + join + ")";
                String sql_update = "update t_fah_uj_init set fdeleted_flag_ck = '1' where fid in (" + join + ")";
                FahDimVlaDataQueryDaoServiceFactory.getDaoService().executeSql(sql_main, null);
                FahDimVlaDataQueryDaoServiceFactory.getDaoService().executeSql(sql_update, null);
            }
            List<Set<Long>> flexIds = DapBuildVoucherCommonUtil.splitSet(flexInitTableIds, 500);
            for (Set<Long> id : flexIds) {
                join = StringUtils.join(id.toArray(), ",");
                // Flex and biz tables use the same column names in the init and production tables,
                // so one field list serves both sides of each insert.
                String sql_flex = "insert into t_fah_dimgrp_flex(" + flexTableField + ") select " + flexTableField + " from t_fah_dimgrp_flex_init where fid in (" + join + ")";
                String sql_update = "update t_fah_dimgrp_flex_init set fdeleted_flag_ck = '1' where fid in (" + join + ")";
                FahDimVlaDataQueryDaoServiceFactory.getDaoService().executeSql(sql_flex, null);
                FahDimVlaDataQueryDaoServiceFactory.getDaoService().executeSql(sql_update, null);
            }
            List<Set<Long>> bizIds = DapBuildVoucherCommonUtil.splitSet(bizInitTableIds, 500);
            for (Set<Long> id : bizIds) {
                join = StringUtils.join(id.toArray(), ",");
                String sql_biz = "insert into t_fah_dimgrp_biz(" + bizTableField + ") select " + bizTableField + " from t_fah_dimgrp_biz_init where fid in (" + join + ")";
                String sql_update = "update t_fah_dimgrp_biz_init set fdeleted_flag_ck = '1' where fid in (" + join + ")";
                FahDimVlaDataQueryDaoServiceFactory.getDaoService().executeSql(sql_biz);
                FahDimVlaDataQueryDaoServiceFactory.getDaoService().executeSql(sql_update);
            }
        } catch (Exception e) {
            logger.info(ExceptionUtils.getExceptionStackTraceMessage(e));
            throw e;
        }
    }

    /**
 * 是否初始化完成
 * @param orgId
 * @param bookTypeId
 * @return
 */
    public static Boolean hasEndInit(Long orgId, Long bookTypeId) {
        // Returns true only when the newest log row for the org and book type, ordered by
        // fcreatedate, has ftype "0"; with no log rows the result is false.
        Boolean result = false;
        String sql = "select top 1 ftype from t_fah_uj_initbal_log where forgid  = " + orgId + " and fbooktype = " + bookTypeId + " order by fcreatedate" + " desc";
        // This query runs through DB on the FI route, not through the dim data DAO service used by
        // the other queries in this class.
        DataSet queryDataSet = DB.queryDataSet(FahInitBalanceDao.class.getName(), FAHCommonConstant.FI, sql);
        try (DataSet dataSet = queryDataSet) {
            Iterator<Row> iterator = queryDataSet.iterator();
            if (iterator.hasNext()) {
                Row row = iterator.next();
                String ftype = row.getString("ftype");
                if ("0".equalsIgnoreCase(ftype)) {
                    result = true;
                }
            }
        }
        return result;
    }
}
