/*
 * Loads mapping rows for a paged grid editor, turns their stored codes into display objects, fills
 * one grid page, and keeps editor state in the page cache. queryMapVal returns saved rows merged
 * with this page's temporary rows. setValueToPageBySplitPage takes one page of that result and
 * calls getValueMapList to batch-load every account, cash flow item, value set, base data object
 * and bill field name that page refers to, as five lookup maps. It then writes each row into the
 * entry model, using getColumnShowValue for output columns bound to a bill type. Page-cache keys
 * "ENTRY_ID", "outEntityFieldValueMap" and "UNIQUE_PAGE_ID" carry state between requests; the
 * remaining helpers check codes, blank sentinel dates, convert constants and resolve base data
 * types cached on FlexFieldCfg.
 */
package kd.fi.v2.fah.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.report.CellStyle;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.EntryGrid;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.enums.AssistantTypeEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.FahMappingConstant;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.FahMapColumnStructureInfo;
import kd.fi.v2.fah.models.common.impl.IntSizeBitSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

public class FahMappingUtils {

    /**
     * Matches a whole string of one or more ASCII letters, digits or underscores, and is compiled
     * once for isNumberMatch. "AB_01" passes, while "AB-01" and the empty string fail.
     */
    private static final Pattern NumberMatch_Pattern = Pattern.compile("^[a-zA-Z0-9_]+$");
    /**
     * 将检查结果在表格中不同状态颜色相区分
     */
    public static void setCellStyle(IFormView view, int rowNum, String status) {
        // Styles only the "check" column. rowNum is the grid row, which setValueToPageBySplitPage
        // passes as the absolute row (startRowIndex plus offset), not the page-local index. Status
        // "A" turns the text red; any other value, including null, turns it green.
        EntryGrid grid = (EntryGrid) view.getControl("entryentity");
        CellStyle item = new CellStyle();
        item.setFieldKey("check");
        item.setRow(rowNum);
        item.setForeColor("A".equals(status) ? "red" : "green");
        List<CellStyle> cellStyles = new ArrayList<>();
        cellStyles.add(item);
        // Each call sends a one-element style list, so styling a page costs one call per row.
        grid.setCellStyle(cellStyles);
    }

    /**
     * 初始化分录数据
     */
    public static void setValueToPageBySplitPage(IFormView view, int startRowIndex, DataSet allDataSet,
            Map<Integer, Long[]> entryIdMap, boolean isInit) {
        // Rebuilds the grid's visible page from allDataSet. Rows startRowIndex to
        // startRowIndex+pageRow-1 go into the model, while the full row count is kept for the
        // pager. entryIdMap is filled in place with serial number → {input entry id, output entry
        // id} and is also cached. isInit also resets the grid to page one.
        EntryGrid grid = (EntryGrid) view.getControl("entryentity");

        int pageRow = grid.getPageRow();
        // 这里只操作当前页
        DynamicObject dataEntity = view.getModel().getDataEntity(true);
        DynamicObjectCollection entryEntities = dataEntity.getDynamicObjectCollection("entryentity");
        // Clearing the collection removes the previous page's rows, so model index 0 is always the
        // first row of this page.
        entryEntities.clear();
        entryEntities.setStartRowIndex(0);
        int count = 0;
        // Counting runs on a copy so allDataSet stays available for the limit call below. The
        // count of "inputentryid" becomes the total entry row count set near the end.
        try (DataSet dataSet = allDataSet.copy()) {
            // 总行数
            count = dataSet.count("inputentryid", false);
        }
        IDataModel dataModel = view.getModel();

        // Maps serial number (as text) → page field key → raw stored value. It covers output
        // columns bound to a bill type, whose grid cell shows a display name instead of the value.
        // The map is cached as "outEntityFieldValueMap".
        Map<String, Map<String, String>> fieldValueMap = new HashMap<>(8);

        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(view.getPageCache());
        try (DataSet showDataSet = allDataSet.limit(startRowIndex, pageRow)) {

            // The lookup maps are built from a copy of the page slice, so only codes on this page
            // are loaded and showDataSet stays iterable for the row loop. Passing "0" means
            // creator and modifier ids are not collected. The indexes are 0 accounts, 1 cash flow
            // items, 2 value sets, 3 bill field names and 4 base data; getColumnShowValue relies
            // on the same order.
            List<Map> valueMapList = FahMappingUtils.getValueMapList(columnStructureList, showDataSet.copy(), "0");
            Map<Long, Map<String, DynamicObject>> accountMap = valueMapList.get(0);
            Map<String, DynamicObject> cashFlowItemMap = valueMapList.get(1);
            Map<Long, Map<String, DynamicObject>> valueSetMap = valueMapList.get(2);
            Map<String, Map<String, DynamicObject>> baseDataNameMap = valueMapList.get(4);

            int index = 0;
            int row = startRowIndex;
            // beginInit and endInit bracket all the writes to the model. index (model row) and row
            // (grid row for styling) advance together.
            dataModel.beginInit();
            // getValueMapList adds every row's fownorgid under "bos_org", so each page row's owner
            // organisation is looked up here by its id as text.
            Map<String, DynamicObject> bosOrg = baseDataNameMap.get("bos_org");

            for (Row mapVal : showDataSet) {
                dataModel.createNewEntryRow("entryentity");

                Long[] entryid = new Long[2];
                entryid[0] = mapVal.getLong("inputentryid");
                entryid[1] = mapVal.getLong("outputentryid");
                int serialNumber = mapVal.getInteger("serialnumber");
                // A later row with the same serial number overwrites the earlier id pair.
                entryIdMap.put(serialNumber, entryid);

                dataModel.setValue("enable_en", mapVal.get("enable_en"), index);

                // dateIsEquals blanks the sentinel effective and expiry dates, so those cells show
                // empty.
                dataModel.setValue("effectdate",
                        dateIsEquals(mapVal.getDate("effectdate"),
                                true), index);
                dataModel.setValue("expiredate",
                        dateIsEquals(mapVal.getDate("expiredate"),
                                false), index);

                dataModel.setValue("check", mapVal.get("status"), index);
                setCellStyle(view, row, mapVal.getString("status"));

                dataModel.setValue("serialnumber",
                        mapVal.getInteger("serialnumber"),
                        index);
                Long eOrgId = mapVal.getLong("fownorgid");
                DynamicObject eOrg = bosOrg.get(eOrgId.toString());
                dataModel.setValue("eorg", eOrg, index);

                for (FahMapColumnStructureInfo columnStructureInfo : columnStructureList) {

                    String pageFieldNumber = columnStructureInfo.getPageFieldNumber();
                    String flexFieldNumDB = columnStructureInfo.getFlexFieldNum();
                    // 分录在数据库中的字段编码前缀
                    String prefix = MappingValueType.INPUT == columnStructureInfo.getMappingValueType() ? "mapvalin." :
                            "mapvalout.";
                    // queryMapVal aliases columns literally as "mapvalin.<flex field>" or
                    // "mapvalout.<flex field>", so the prefix selects the input or output side of
                    // the joined row.
                    Object columnValue = mapVal.get(prefix + flexFieldNumDB);

                    // An empty value leaves the cell at the default of the new row.
                    if (StringUtils.isEmpty(columnValue)) {
                        continue;
                    }

                    // 如果是单据字段，需要转换为字段名称
                    int outParamTypeBitMap = mapVal.getInteger("outparamtypebitmap");
                    IntSizeBitSet bitSet = IntSizeBitSet.buildWithDefaultValue(outParamTypeBitMap);
                    dataModel.setValue("outParamTypeBitMap", outParamTypeBitMap, index);
                    // Output columns bound to a bill type show the text from getColumnShowValue.
                    // Their raw value goes to fieldValueMap so the stored value is kept behind the
                    // display text. The switch below is skipped for them.
                    if (MappingValueType.OUTPUT == columnStructureInfo.getMappingValueType()
                            && StringUtils.isNotEmpty(columnStructureInfo.getBillType())) {
                        // 判断是否是单据字段
                        boolean isBillField = bitSet.get(columnStructureInfo.getSeq());
                        String columnShowValue = FahMappingUtils.getColumnShowValue(columnValue, columnStructureInfo,
                                valueMapList, isBillField);
                        fieldValueMap.computeIfAbsent(String.valueOf(serialNumber), v -> new HashMap<>()).put(pageFieldNumber, (String) columnValue);
                        dataModel.setValue(pageFieldNumber, columnShowValue, index);
                        continue;
                    }
                    DynamicObject dynamicObject = null;
                    // Other columns resolve the raw text through this page's lookup maps; a code
                    // missing from a map leaves dynamicObject null and the cell untouched. For
                    // example, an account column on table 10 with value "1001" uses
                    // accountMap.get(10L).get("1001").
                    switch (columnStructureInfo.getUseDataValueTypeEnum()) {
                        case Kingdee_AccountTable:
                            Long accountTableId = columnStructureInfo.getAccountTableId();
                            if (!accountMap.isEmpty()) {
                                if (accountMap.get(accountTableId) != null) {
                                    dynamicObject = accountMap.get(accountTableId).get(columnValue.toString());
                                }
                            }
                            break;
                        case Kingdee_CashFlow:
                            if (!cashFlowItemMap.isEmpty()) {
                                dynamicObject = cashFlowItemMap.get(columnValue.toString());
                            }
                            break;
                        case FahValueSet:
                            Long valueTypeId = columnStructureInfo.getValSetTypeId();
                            if (!valueSetMap.isEmpty()) {
                                if (valueSetMap.get(valueTypeId) != null) {
                                    dynamicObject = valueSetMap.get(valueTypeId).get(columnValue.toString());
                                }
                            }
                            break;
                        case BaseProp:
                            String baseDataType = columnStructureInfo.getBaseDataType();
                            if (!baseDataNameMap.isEmpty()) {
                                if (null != baseDataNameMap.get(baseDataType)) {
                                    dynamicObject = baseDataNameMap.get(baseDataType).get(columnValue.toString());
                                }
                            }
                            break;
                        case AssistProp:
                            // Assist data is filed under keys "bos_assistantdata_detail|<group
                            // id>", the same form getValueMapList uses when it groups loaded
                            // assist details.
                            String assistGroupId = "bos_assistantdata_detail" + "|" + columnStructureInfo.getAssistGroupId();
                            if (!baseDataNameMap.isEmpty()) {
                                if (null != baseDataNameMap.get(assistGroupId)) {
                                    dynamicObject = baseDataNameMap.get(assistGroupId).get(columnValue.toString());
                                }
                            }
                            break;
                        // Plain value types are written as text with no lookup.
                        case String:
                        case Bool:
                        case Kingdee_BillDropDownList:
                            dataModel.setValue(pageFieldNumber, columnValue.toString(), index);
                            break;
                        default:
                            break;
                    }
                    if (null != dynamicObject) {
                        dataModel.setValue(pageFieldNumber, dynamicObject, index);
                    }
                }
                index++;
                row++;
            }
            dataModel.endInit();
            // Both maps are stored in the page cache as Base64 serialized objects;
            // getOutEntityFieldValueMap reads back the second one. The row count set next lets the
            // grid page across all rows, although only this page is in the model.
            view.getPageCache().put("ENTRY_ID", SerializationUtils.serializeToBase64(entryIdMap));
            view.getPageCache().put("outEntityFieldValueMap", SerializationUtils.serializeToBase64(fieldValueMap));
            dataEntity.getDataEntityState().setEntryRowCount("entryentity", count);

            if (isInit) {
                ((EntryGrid) view.getControl("entryentity")).getEntryState().setCurrentPageIndex(1);
                dataEntity.getDataEntityState().setEntryPageSize("entryentity", pageRow);
                view.updateView("entryentity");
            }
            // Marks the freshly loaded page as unchanged.
            dataModel.setDataChanged(false);
        }
    }



    /**
     * 输出列取值（分录码值、科目、资金流量项目、value set）
     */
    public static String getColumnShowValue(Object columnValue, FahMapColumnStructureInfo columnStructureInfo, List<Map> valueMapList, boolean isBillField) {
        // Turns one raw output value into display text using the five maps in getValueMapList's
        // order. A bill field path becomes its display name from map 3; a bill type present there
        // without this path returns null. Otherwise a code found in the matching lookup map
        // becomes "<entity type display name>：<name>". For example, a cash flow item numbered
        // "CF01" and named "Sales" yields its type name, a full-width colon and "Sales". Values
        // that are not found keep their raw text.
        Map<Long, Map<String, DynamicObject>> accountMap = valueMapList.get(0);
        Map<String, DynamicObject> cashFlowItemMap = valueMapList.get(1);
        Map<Long, Map<String, DynamicObject>> valueSetMap = valueMapList.get(2);
        Map<String, Map<String, String>> fieldNameMap = valueMapList.get(3);
        Map<String, Map<String, DynamicObject>> baseDataNameMap = valueMapList.get(4);
        Map<String, DynamicObject> baseDataMap;
        String billType = columnStructureInfo.getBillType();
        String columnShowValue = columnValue.toString();
        // Bill field values are cast to String, so callers must pass a String in that case.
        if (StringUtils.isNotEmpty(billType) && isBillField) {
            if (fieldNameMap != null && !fieldNameMap.isEmpty()) {
                // 存的是单据字段
                Map<String, String> fieldNumNameMap = fieldNameMap.get(billType);
                if (null != fieldNumNameMap) {
                    columnShowValue = fieldNumNameMap.get((String) columnValue);
                }
            }
        } else {
            // Chooses which lookup map the code belongs to. For account and value set columns the
            // map is picked by table or type id first, and it is null when that id had no loaded
            // rows.
            switch(columnStructureInfo.getDataValueTypeEnum()) {
                case Kingdee_AccountTable:
                    Long accountTableId = columnStructureInfo.getAccountTableId();
                    baseDataMap = accountMap.get(accountTableId);
                    break;
                case Kingdee_CashFlow:
                    baseDataMap = cashFlowItemMap;
                    break;
                case FahValueSet:
                    Long valSetTypeId = columnStructureInfo.getValSetTypeId();
                    baseDataMap = valueSetMap.get(valSetTypeId);
                    break;
                case BaseProp:
                    String baseDataType = columnStructureInfo.getBaseDataType();
                    baseDataMap = baseDataNameMap.get(baseDataType);
                    break;
                case AssistProp:
                    // The key is built from the column's base data type and group id, so it finds
                    // entries only when the base data type is "bos_assistantdata_detail", the only
                    // pipe-key form getValueMapList creates.
                    String assistGroupId = columnStructureInfo.getBaseDataType() + "|" +
                            columnStructureInfo.getAssistGroupId().toString();
                    baseDataMap = baseDataNameMap.get(assistGroupId);
                    break;
                case Kingdee_AcctAssistDim:
                    // Account assist dimension values are looked up as assist data or as plain
                    // base data, depending on the column's assistant type; any other type keeps
                    // the raw text.
                    if (AssistantTypeEnum.ASSIST == columnStructureInfo.getAcctAssistValueType()) {
                        // 辅助资料
                        assistGroupId = columnStructureInfo.getBaseDataType() + "|" +
                                columnStructureInfo.getAssistGroupId().toString();
                        baseDataMap = baseDataNameMap.get(assistGroupId);
                    } else if (AssistantTypeEnum.BASIC == columnStructureInfo.getAcctAssistValueType()) {
                        // 基础资料，核算维度与基础资料都存在该类型，当基础资料时，变成类型就是basedata
                        baseDataType = columnStructureInfo.getBaseDataType();
                        baseDataMap = baseDataNameMap.get(baseDataType);
                    } else {
                        baseDataMap = null;
                    }
                    break;
                default:
                    baseDataMap = null;
            }
            if (baseDataMap != null) {
                DynamicObject dynamicObject = baseDataMap.get((String) columnValue);
                if (null != dynamicObject) {
                    // The prefix is the loaded object's entity type display name in the current
                    // locale.
                    String typeNamePrefix = dynamicObject.getDataEntityType().getDisplayName().getLocaleValue();
                    columnShowValue = typeNamePrefix + "：" +
                            dynamicObject.getString("name");
                }
            }
        }
        return columnShowValue;
    }
    /**
     * 将源列、目的列需要动态取值存到map中
     */
    public static List<Map> getValueMapList(List<FahMapColumnStructureInfo> columnStructureList, Iterator<Row> iterator,
                                            String fromPage) {
        // Reads every row once and collects the distinct codes or ids each column refers to. It
        // then loads each category in as few cache reads as it can and returns five maps in fixed
        // order: account table id → number → account; cash flow number → item; value set type id →
        // number → value; bill type → field path → display name; base data key → id text → object.
        // The caller's iterator is used up.
        List<Map> valueMapList = new ArrayList<>(5);
        Map<Long, Map<String, DynamicObject>> accountMap = new HashMap<>();
        Map<String, DynamicObject> cashFlowItemMap = new HashMap<>();
        Map<Long, Map<String, DynamicObject>> valueSetMap = new HashMap<>();
        Map<String, Map<String, String>> fieldNameMap = new HashMap<>();
        Map<String, Map<String, DynamicObject>> baseDataNameMap = new HashMap<>();
        Set<String> cashFlowItemSet = new HashSet<>();
        Map<Long, Set<String>> valueSetFilterMap = new HashMap<>();
        Map<Long, Set<String>> accountSetFilterMap = new HashMap<>();
        // Maps entity name → ids to load. "bos_org" and "bos_user" are registered up front, so
        // they are loaded whenever their sets get ids, even if no column refers to them.
        Map<String, Set<Long>> baseDataMap = new HashMap<>();
        Set<Long> eOrgIdSet= new HashSet<>(8);
        baseDataMap.put("bos_org", eOrgIdSet);
        Set<Long> userSet = new HashSet<>(8);
        baseDataMap.put("bos_user", userSet);
        while (iterator.hasNext()) {
            Row mapVal = iterator.next();
            Long eOrgId = mapVal.getLong("fownorgid");
            eOrgIdSet.add(eOrgId);
            // 需要附上制单人、修改人信息
            if ("3".equals(fromPage)) {
                Long modifierId = mapVal.getLong("fmodifierid");
                userSet.add(modifierId);
                Long creatorId = mapVal.getLong("fcreatorid");
                userSet.add(creatorId);
            }
            for (FahMapColumnStructureInfo columnStructureInfo : columnStructureList) {
                String flexFieldNumDB = columnStructureInfo.getFlexFieldNum();
                String billType = columnStructureInfo.getBillType();
                String baseDataType = columnStructureInfo.getBaseDataType();
                // 分录在数据库中的字段编码前缀
                String prefix = MappingValueType.INPUT == columnStructureInfo.getMappingValueType() ? "mapvalin." :
                        "mapvalout.";
                Object columnValue = mapVal.get(prefix + flexFieldNumDB);
                // Empty cells add nothing to any filter.
                if (StringUtils.isEmpty(columnValue)) {
                    continue;
                }
                if (MappingValueType.OUTPUT == columnStructureInfo.getMappingValueType()
                        && StringUtils.isNotEmpty(billType)) {
                    // 如果是单据字段，存到fieldNameMap
                    int outParamTypeBitMap = mapVal.getInteger("outparamtypebitmap");
                    IntSizeBitSet bitSet = IntSizeBitSet.buildWithDefaultValue(outParamTypeBitMap);
                    boolean isBillField = bitSet.get(columnStructureInfo.getSeq());
                    // For a bill field this builds a dotted display path instead of collecting a
                    // code. Take "amount", whose property sits in an entry named "Details", with
                    // findField reporting "Amount": longName grows to "Details.Amount." and the
                    // trailing dot is dropped, giving "Details.Amount". Only the part before the
                    // first dot is checked for an entry parent.
                    if (isBillField) {
                        StringBuilder longName = new StringBuilder();
                        MainEntityType srcMainET = EntityMetadataCache.getDataEntityType(billType);
                        IDataEntityProperty prop = srcMainET.findProperty(((String) columnValue).split("\\.")[0]);
                        if (prop != null
                                && prop.getParent() instanceof EntryType) {
                            longName.append(prop.getParent().getDisplayName().getLocaleValue()).append(".");
                        }
                        FahEntityMetaHelper.findField(srcMainET, (String) columnValue, v -> longName.append(v.getDisplayName().getLocaleValue()).append("."));
                        if (longName.toString().contains(".")) {
                            // 删除最后一个点
                            longName.deleteCharAt(longName.lastIndexOf("."));
                        }
                        fieldNameMap.computeIfAbsent(billType, v -> new HashMap<>()).put((String) columnValue, longName.toString());
                        continue;
                    }
                    // Bill-type output columns switch on getDataValueTypeEnum, and all other
                    // columns below switch on getUseDataValueTypeEnum. This matches the switches
                    // used when the values are shown.
                    switch(columnStructureInfo.getDataValueTypeEnum()) {
                        case Kingdee_AccountTable:
                            accountSetFilterMap.computeIfAbsent(columnStructureInfo.getAccountTableId(), v -> new HashSet<>()).add((String) columnValue);
                            break;
                        case Kingdee_CashFlow:
                            cashFlowItemSet.add((String) columnValue);
                            break;
                        case FahValueSet:
                            valueSetFilterMap.computeIfAbsent(columnStructureInfo.getValSetTypeId(), v -> new HashSet<>()).add((String) columnValue);
                            break;
                        case BaseProp:
                            // 基础资料
                        case AssistProp:
                        case Kingdee_AcctAssistDim:
                            // 辅助资料
                            if (isInteger((String) columnValue)) {
                                baseDataMap.computeIfAbsent(baseDataType, v -> new HashSet<>()).add(Long.parseLong((String) columnValue));
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // 其他列按照value处理
                    if (!StringUtils.isEmpty(columnValue)) {
                        switch (columnStructureInfo.getUseDataValueTypeEnum()) {
                            case Kingdee_AccountTable:
                                accountSetFilterMap.computeIfAbsent(columnStructureInfo.getAccountTableId(), v -> new HashSet<>()).add((String) columnValue);
                                break;
                            case Kingdee_CashFlow:
                                cashFlowItemSet.add((String) columnValue);
                                break;
                            case FahValueSet:
                                valueSetFilterMap.computeIfAbsent(columnStructureInfo.getValSetTypeId(), v -> new HashSet<>()).add((String) columnValue);
                                break;
                            case BaseProp:
                                // 基础资料
                            case AssistProp:
                            case Kingdee_AcctAssistDim:
                                // 辅助资料
                                if (isInteger(columnValue.toString())) {
                                    baseDataMap.computeIfAbsent(baseDataType, v -> new HashSet<>()).add(Long.parseLong(columnValue.toString()));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        if (!accountSetFilterMap.isEmpty()) {
            // Starts from an always-false seed and joins, with OR, one "number in set AND
            // accounttable = id" clause per table, so all tables load in one cache read. For
            // example, table 10 with {"1001","1002"} and table 20 with {"1001"} give two clauses,
            // and the results are regrouped by accounttable_id.
            QFilter combinedFilter = QFilter.of("1!=1");
            for (Map.Entry<Long, Set<String>> entry : accountSetFilterMap.entrySet()) {

                Long accountTableId = entry.getKey();
                Set<String> accountNumSet = entry.getValue();

                if (CollectionUtils.isNotEmpty(accountNumSet)) {
                    // 构建每个条件的AND组合
                    QFilter filter = new QFilter("number", "in", accountNumSet)
                            .and("accounttable", "=", accountTableId);

                    // 将当前条件组合添加到整体过滤器中，使用OR连接
                    combinedFilter.or(filter);
                }
            }
            // 从数据库中查询科目，这里只插一次库
            Map<Object, DynamicObject> dynamicObjectMap = BusinessDataServiceHelper.loadFromCache(
                    getSubEntityType("bd_accountview"), combinedFilter.toArray());
            if (null != dynamicObjectMap) {
                for (DynamicObject dynamicObject : dynamicObjectMap.values()) {
                    Long accountTableId = dynamicObject.getLong("accounttable_id");
                    String accountNum = dynamicObject.getString("number");
                    // Numbers are the inner key, matching the lookup by account table id and then
                    // raw value in setValueToPageBySplitPage and getColumnShowValue.
                    accountMap.computeIfAbsent(accountTableId, k -> new HashMap<>()).put(accountNum, dynamicObject);
                }
            }
        }

        if (CollectionUtils.isNotEmpty(cashFlowItemSet)) {
            // Cash flow items are matched by number alone, with no table condition.
            Map<Object, DynamicObject> dynamicObjectMap = BusinessDataServiceHelper.loadFromCache(
                    getSubEntityType("gl_cashflowitem"), new QFilter("number", "in",
                            cashFlowItemSet).toArray());
            if (null != dynamicObjectMap) {
                for (DynamicObject dynamicObject : dynamicObjectMap.values()) {
                    String cashFlowItemNum = dynamicObject.getString("number");
                    cashFlowItemMap.put(cashFlowItemNum, dynamicObject);
                }
            }
        }

        if (!valueSetFilterMap.isEmpty()) {
            // Uses the same single-read OR pattern as the accounts, keyed by valuesettypeid.
            QFilter combinedFilter = QFilter.of("1!=1");
            for (Map.Entry<Long, Set<String>> entry : valueSetFilterMap.entrySet()) {

                Long valSetTypeId = entry.getKey();
                Set<String> valSetNumSet = entry.getValue();

                if (CollectionUtils.isNotEmpty(valSetNumSet)) {
                    // 构建每个条件的AND组合
                    QFilter filter = new QFilter("number", "in", valSetNumSet)
                            .and("valuesettypeid", "=", valSetTypeId);

                    // 将当前条件组合添加到整体过滤器中，使用OR连接
                    combinedFilter.or(filter);
                }
            }
            Map<Object, DynamicObject> dynamicObjectMap = BusinessDataServiceHelper.loadFromCache(
                    getSubEntityType("fah_flex_valueset"),combinedFilter.toArray());

            if (null != dynamicObjectMap) {
                for (DynamicObject dynamicObject : dynamicObjectMap.values()) {
                    Long valSetTypeId = dynamicObject.getLong("valuesettypeid_id");
                    String valSetNum = dynamicObject.getString("number");
                    valueSetMap.computeIfAbsent(valSetTypeId, k -> new HashMap<>()).put(valSetNum, dynamicObject);
                }
            }
        }

        for (Map.Entry<String, Set<Long>> baseDataTypeAndIds : baseDataMap.entrySet()) {
            String baseDataType = baseDataTypeAndIds.getKey();
            Set<Long> baseDataIds = baseDataTypeAndIds.getValue();
            if (CollectionUtils.isNotEmpty(baseDataIds)) {
                // Assist details load together whatever their group, then split by group id into
                // "bos_assistantdata_detail|<group id>" keys; other types are keyed by entity
                // name. Ids become text keys so they match the raw string values read from the
                // rows.
                if (baseDataType.equals("bos_assistantdata_detail")) {
                    DynamicObjectType dt = getSubEntityType("bos_assistantdata_detail");
                    Map<Object, DynamicObject> dynamicObjectMap = BusinessDataServiceHelper.loadFromCache(
                            baseDataIds.toArray(), dt);
                    if (null != dynamicObjectMap) {
                        for (DynamicObject dynamicObject : dynamicObjectMap.values()) {
                            String assistGroupId = "bos_assistantdata_detail" + "|"
                                    + ObjectConverterFactory.getString(dynamicObject.getLong("group_id"));
                            String assistId = ObjectConverterFactory.getString(dynamicObject.getLong("id"));
                            baseDataNameMap.computeIfAbsent(assistGroupId, value -> new HashMap<>()).put(assistId, dynamicObject);
                        }
                    }
                } else {
                    DynamicObjectType dt = getSubEntityType(baseDataType);
                    Map<Object, DynamicObject> dynamicObjectMap = BusinessDataServiceHelper.loadFromCache(
                            baseDataIds.toArray(), dt);
                    if (null != dynamicObjectMap) {
                        for (DynamicObject dynamicObject : dynamicObjectMap.values()) {
                            String baseDataId = ObjectConverterFactory.getString(dynamicObject.getLong("id"));
                            baseDataNameMap.computeIfAbsent(baseDataType, value -> new HashMap<>()).put(baseDataId, dynamicObject);
                        }
                    }
                }
            }
        }
        // The order of these adds fixes the indexes 0 to 4 that every caller reads.
        valueMapList.add(accountMap);
        valueMapList.add(cashFlowItemMap);
        valueMapList.add(valueSetMap);
        valueMapList.add(fieldNameMap);
        valueMapList.add(baseDataNameMap);
        return valueMapList;
    }

    private static boolean isInteger(String str) {
        // Needs at least one digit and nothing else; a sign, spaces or an empty string fail.
        String regex = "^[0-9]+$";
        return str.matches(regex);
    }

    /**
     * 对编码正则校验
     */
    public static boolean isNumberMatch(String  number) {
        // number must not be null, because Pattern.matcher throws on null.
        return NumberMatch_Pattern.matcher(number).matches();
    }

    /**
     * 校验编码重复
     */
    public static boolean isNumberRepeat(String entityName, String number, Object id) {
        // A null or zero id means an unsaved record, so any row with the number counts as a
        // duplicate; otherwise the record's own id is excluded. Because of the cast, a non-null id
        // must be a Long.
        if (id == null || ((Long) id).longValue() == 0L) {
            return QueryServiceHelper.exists(entityName, new QFilter[] { new QFilter("number", "=",
                    number) });
        }
        return QueryServiceHelper.exists(entityName,
                new QFilter[] { new QFilter("number", "=", number).and(new QFilter("id",
                        "!=", id)) });
    }

    /**
     * 加载日期数据
     */
    public static Date dateIsEquals(Date date, boolean isEffectDate) {
        // Returns null when the date equals the sentinel FahMappingConstant.effectDate (for
        // effective dates) or FahMappingConstant.expireDate (for expiry dates), so the grid shows
        // these defaults as blank. Any other date, and null, pass through. compareTo compares to
        // the millisecond.
        if (isEffectDate) {
            if (null != date && 0 ==  date.compareTo(FahMappingConstant.effectDate)) {
                return null;
            }
            return date;
        }
        if (null != date && 0 == date.compareTo(FahMappingConstant.expireDate)) {
            return null;
        }
        return date;
    }

    /**
     * 查询记录
     *
     * @param mapTypeId             map type id
     * @param groupIds              group ids
     * @param filterSerialNums      过滤的SerialNums
     * @param needExcludeSerialNums 需要排除的SerialNums
     * @param columnInfoListArray   列结构信息
     * @param pageId                page id
     * @param searchSql             过滤条件
     * @return 查询记录
     */
    public static DataSet queryMapVal(Long mapTypeId, Collection<Long> groupIds, Set<Integer> filterSerialNums, Set<Integer> needExcludeSerialNums,
                                      List<FahMapColumnStructureInfo>[] columnInfoListArray, String pageId, SqlBuilder searchSql) {
        // Each mapping row is stored as two records with the same map type, group and serial
        // number: fmapvaluetype '1' for input and '0' for output, joined here into one result row.
        // The first SELECT reads saved rows from t_fah_flex_mapval, skipping serial numbers this
        // page already has in t_fah_flex_mapval_tmp. The second reads this page's temp rows except
        // change type 'D'. A row edited on the page therefore appears only in its temp form, and
        // deleted ones do not appear. Index 0 of columnInfoListArray is the input list and index 1
        // the output list.
        List<FahMapColumnStructureInfo> inPutList = columnInfoListArray[0];
        List<FahMapColumnStructureInfo> outPutList = columnInfoListArray[1];

        SqlBuilder sql = new SqlBuilder();
        sql.append("SELECT mapvalin.fid inputentryid," +
                       "mapvalin.fownorgid fownorgid," +
                       "mapvalout.fid outputentryid," +
                       "mapvalin.feffectdate effectdate," +
                       "mapvalin.fstatus status," +
                       "mapvalin.fexpiredate expiredate," +
                       "mapvalin.fenable enable_en," +
                       "mapvalin.fserialnumber serialnumber, " +
                       "mapvalin.fgroupid groupid, mapvalout.foutparamtypebitmap outparamtypebitmap");
        // Each flex column gets a quoted alias "mapvalout.<field>" or "mapvalin.<field>", so rows
        // expose the prefixed names read by setValueToPageBySplitPage and getValueMapList. Both
        // SELECTs must list the same columns in the same order for the UNION.
        for (FahMapColumnStructureInfo outPut : outPutList) {
            sql.append(", mapvalout." + outPut.getFlexFieldNum())
                    .append("\"mapvalout." + outPut.getFlexFieldNum() + "\"");
        }
        for (FahMapColumnStructureInfo inPut : inPutList) {
            sql.append(", mapvalin." + inPut.getFlexFieldNum())
                    .append("\"mapvalin." + inPut.getFlexFieldNum() + "\"");
        }
        sql.append("FROM t_fah_flex_mapval mapvalin,t_fah_flex_mapval mapvalout")
                .append("WHERE mapvalin.fmaptypeid = ? ", new Object[]{mapTypeId})
                .append("AND mapvalout.fmaptypeid = ?", new Object[]{mapTypeId})
                .append("AND mapvalin.fserialnumber = mapvalout.fserialnumber " +
                                "AND mapvalout.fmapvaluetype ='0' " +
                                "AND mapvalin.fmapvaluetype ='1' "
                                + "AND mapvalin.fgroupid = mapvalout.fgroupid AND ")
                .appendIn("mapvalin.fgroupid ", groupIds.toArray());
        // filterSerialNums narrows the serial numbers and needExcludeSerialNums removes some; a
        // null or empty set adds no clause. Each filter is repeated in both halves of the UNION,
        // as is searchSql.
        if (filterSerialNums != null && !filterSerialNums.isEmpty()) {
            sql.appendIn(" AND mapvalin.fserialnumber ", filterSerialNums.toArray());
        }
        if (needExcludeSerialNums != null && !needExcludeSerialNums.isEmpty()) {
            sql.appendIn(" AND mapvalin.fserialnumber not ", needExcludeSerialNums.toArray());
        }
        // A serial number present in the temp table for this map type, page and groups hides the
        // saved row.
        sql.append(" AND mapvalin.fserialnumber NOT IN ");
        sql.append("(SELECT maptemp.fserialnumber FROM t_fah_flex_mapval_tmp maptemp WHERE maptemp.fmaptypeid = ? ", new Object[]{mapTypeId});
        sql.append("and maptemp.fpageid = ? ", new Object[]{pageId});
        sql.appendIn("and maptemp.fgroupid ", groupIds.toArray());
        sql.append(")");
        sql.appendSqlBuilder(searchSql);
        // UNION also drops rows that are identical in every selected column.
        sql.append(" UNION ");
        sql.append("SELECT mapvalin.fid inputentryid," +
                        "mapvalin.fownorgid fownorgid," +
                        "mapvalout.fid outputentryid," +
                        "mapvalin.feffectdate effectdate," +
                        "mapvalin.fstatus status," +
                        "mapvalin.fexpiredate expiredate," +
                        "mapvalin.fenable enable_en," +
                        "mapvalin.fserialnumber serialnumber, " +
                        "mapvalin.fgroupid groupid , " +
                        "mapvalout.foutparamtypebitmap outparamtypebitmap");
        for (FahMapColumnStructureInfo outPut : outPutList) {
            sql.append(", mapvalout." + outPut.getFlexFieldNum())
                    .append("\"mapvalout." + outPut.getFlexFieldNum() + "\"");
        }
        for (FahMapColumnStructureInfo inPut : inPutList) {
            sql.append(", mapvalin." + inPut.getFlexFieldNum())
                    .append("\"mapvalin." + inPut.getFlexFieldNum() + "\"");
        }
        sql.append("FROM t_fah_flex_mapval_tmp mapvalin,t_fah_flex_mapval_tmp mapvalout")
                .append("WHERE mapvalin.fmaptypeid = ? ", new Object[]{mapTypeId})
                .append("AND mapvalout.fmaptypeid = ?", new Object[]{mapTypeId})
                .append("AND mapvalin.fserialnumber = mapvalout.fserialnumber " +
                                "AND mapvalout.fmapvaluetype ='0' " +
                                "AND mapvalin.fmapvaluetype ='1' " +
                                "AND mapvalin.fgroupid = mapvalout.fgroupid AND ")
                .append("mapvalin.fpageid = ? ", new Object[]{pageId})
                .append(" AND mapvalin.fpageid =mapvalout.fpageid ")
                .appendIn("and mapvalin.fgroupid ", groupIds.toArray())
                .append("and mapvalin.fchangetype <> 'D'" +
                        " AND mapvalin.fchangetype = mapvalout.fchangetype");
        if (filterSerialNums != null && !filterSerialNums.isEmpty()) {
            sql.appendIn(" AND mapvalin.fserialnumber ", filterSerialNums.toArray());
        }
        if (needExcludeSerialNums != null && !needExcludeSerialNums.isEmpty()) {
            sql.appendIn(" AND mapvalin.fserialnumber not ", needExcludeSerialNums.toArray());
        }
        sql.appendSqlBuilder(searchSql);
        // Ordering by group and then serial number gives the stable sequence that paging with
        // limit relies on.
        sql.append("order by groupid, serialnumber");
        // Runs against the FAHCommonConstant.AI route under the name "FahValMapEdit".
        return DB.queryDataSet("FahValMapEdit", FAHCommonConstant.AI, sql);
    }

    /**
     * Gets unique page id.
     *
     * @param view the view
     * @return the unique page id
     */
    public static String getUniquePageId(IFormView view) {
        // The id is created once per page cache and reused afterwards. It is the first 15
        // characters of a random UUID with its dashes removed.
        String pageId = view.getPageCache().get("UNIQUE_PAGE_ID");
        if (StringUtils.isEmpty(pageId)) {
            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            pageId = uuid.substring(0, 15);
            view.getPageCache().put("UNIQUE_PAGE_ID", pageId);
        }
        return pageId;
    }

    /**
     * 从页面缓存中获取目标实体字段的默认值Map
     */
    public static Map<String, Map<String, String>> getOutEntityFieldValueMap(IPageCache pageCache) {
        Map<String, Map<String, String>> outEntityFieldvalueMap;
        // A missing or empty cache entry yields a new empty map, so callers always get a map they
        // can add to. Otherwise the Base64 value written by setValueToPageBySplitPage or
        // cacheOutEntityFieldValueMap is deserialized.
        String outEntityFieldvalueMapString = pageCache.get("outEntityFieldValueMap");
        if (StringUtils.isEmpty(outEntityFieldvalueMapString)) {
            outEntityFieldvalueMap = new HashMap<>(8);
        } else {
            outEntityFieldvalueMap = (Map<String, Map<String, String>>) SerializationUtils.deSerializeFromBase64(outEntityFieldvalueMapString);
        }
        return outEntityFieldvalueMap;
    }

    /**
     * 缓存目标实体字段的默认值
     */
    public static void cacheOutEntityFieldValueMap(IPageCache pageCache, Map<String, Map<String, String>> outEntityFieldValueMap) {
        // Replaces the whole cached entry with the given map.
        pageCache.put("outEntityFieldValueMap", SerializationUtils.serializeToBase64(outEntityFieldValueMap));
    }

    public static String getConstantValueFromDynValueSet(DynamicExtractFieldValueSet fieldValueSet, FahMapColumnStructureInfo columnStructureInfo) {
        // Converts a constant from DynamicExtractFieldValueSet into the text stored in mapping
        // columns. Account, cash flow and value set references are turned from id into number by a
        // query, giving null when no record matches. Base and assist data keep the id as text,
        // where a null reference becomes "null" through String.valueOf. Text-like types use the
        // text value. Any type not handled returns null.
        String constantValue = null;
        switch (columnStructureInfo.getDataValueTypeEnum()) {
            case Kingdee_AccountTable:
                DynamicObject queryOne = QueryServiceHelper.queryOne(
                        "bd_accountview",
                        "id,number",
                        new QFilter[]{new QFilter("id",
                                "=", fieldValueSet.getRefPropValue())});
                if (queryOne != null) {
                    constantValue = queryOne.getString("number");
                }
                break;
            case Kingdee_CashFlow:
                queryOne = QueryServiceHelper.queryOne("gl_cashflowitem",
                        "id,number", new QFilter[]{new QFilter("id",
                                "=", fieldValueSet.getRefPropValue())});
                if (queryOne != null) {
                    constantValue = queryOne.getString("number");
                }
                break;
            case FahValueSet:
                queryOne = QueryServiceHelper.queryOne("fah_flex_valueset",
                        "id,number", new QFilter[]{new QFilter("id",
                                        "=", fieldValueSet.getRefPropValue())});
                if (queryOne != null) {
                    constantValue = queryOne.getString("number");
                }
                break;
            case BaseProp:
            case AssistProp:
                constantValue = String.valueOf(fieldValueSet.getRefPropValue());
                break;
            case String:
            case Bool:
            case Kingdee_BillDropDownList:
                constantValue = fieldValueSet.getTextValue();
                break;
            case Kingdee_AcctAssistDim:
                if (AssistantTypeEnum.BASIC == columnStructureInfo.getAcctAssistValueType() ||
                        AssistantTypeEnum.ASSIST == columnStructureInfo.getAcctAssistValueType()) {
                    // A null reference becomes "" here, unlike the BaseProp branch above; other
                    // assist types use the text value.
                    constantValue = null == fieldValueSet.getRefPropValue() ? "" :
                            fieldValueSet.getRefPropValue().toString();
                } else {
                    constantValue = fieldValueSet.getTextValue();
                }
                break;
            default:
                break;
        }
        return constantValue;
    }

    /**
     * 获取基础资料类型
     */
    public static BasedataEntityType getBaseDataType(FlexFieldCfg flexFieldCfg) {
        // Uses getNeedTransMasterId as a three-state cache on the config. True with a stored type
        // returns that type at once, and false returns null at once. Null, or true without a
        // stored type, starts resolution, which records the result so later calls on the same
        // config skip the metadata lookups.
        if (null != flexFieldCfg.getNeedTransMasterId() && flexFieldCfg.getNeedTransMasterId() &&
                null != flexFieldCfg.getRealBaseDataType()) {
            // 1.已经设置标识和类型了
            return flexFieldCfg.getRealBaseDataType();
        }

        if (null != flexFieldCfg.getNeedTransMasterId() && !flexFieldCfg.getNeedTransMasterId()) {
            // 2.不需要转换主键
            return null;
        }

        // 3.需要获取到基础资料类型信息，如果没拿到就不用转主键了
        String baseDataTypeId = getBaseDataTypeId(flexFieldCfg);
        if (null == baseDataTypeId) {
            // 无类型需要标识false
            flexFieldCfg.setNeedTransMasterId(false);
            return null;
        }

        // Only base data types with a non-zero master id type are kept; anything else is recorded
        // as false.
        MainEntityType entityType = MetadataServiceHelper.getDataEntityType(baseDataTypeId);
        // ⚠️一定是BasedataEntityType才有masterIdType
        if (!(entityType instanceof BasedataEntityType)) {
            flexFieldCfg.setNeedTransMasterId(false);
            return null;
        }

        BasedataEntityType baseDataType = (BasedataEntityType) entityType;
        if (0 == baseDataType.getMasteridType()) {
            // 无类型需要标识false
            flexFieldCfg.setNeedTransMasterId(false);
            return null;
        }
        flexFieldCfg.setNeedTransMasterId(true);
        flexFieldCfg.setRealBaseDataType(baseDataType);
        return baseDataType;
    }


    /**
     * 获取基础资料类型ID
     */
    private static String getBaseDataTypeId(FlexFieldCfg flexFieldCfg) {
        // Maps a flex field's data type to an entity name. BaseProp uses its reference entity and
        // AssistProp the assist detail entity. An account assist dimension reads bd_asstacttype by
        // getRefTypeId, taking valuesource_id when valuetype is "1" and the assist detail entity
        // when it is "2". Every other case, a null config or a null data type gives null.
        if (null != flexFieldCfg && null != flexFieldCfg.getDataType()) {
            String baseDataTypeId;
            switch (flexFieldCfg.getDataType()) {
                case BaseProp:
                    baseDataTypeId = flexFieldCfg.getRefEntity();
                    break;
                case AssistProp:
                    baseDataTypeId = "bos_assistantdata_detail";
                    break;
                case Kingdee_AcctAssistDim:
                    DynamicObject asstActType = BusinessDataServiceHelper.loadSingle(
                            "bd_asstacttype",
                            "valuetype,valuesource,assistanttype",
                            new QFilter[]{new QFilter("id", "=", flexFieldCfg.getRefTypeId())});
                    if (asstActType != null && "1".equals(asstActType.getString("valuetype"))) {
                        baseDataTypeId = asstActType.getString("valuesource_id");
                    } else if (asstActType != null && "2".equals(asstActType.getString("valuetype"))) {
                        baseDataTypeId = "bos_assistantdata_detail";
                    } else {
                        baseDataTypeId = null;
                    }
                    break;
                default:
                    baseDataTypeId = null;
            }
            return baseDataTypeId;
        }
        return null;
    }

    private static EntityType getSubEntityType(String entityName) {
        // Returns the entity type with default reference properties; every cache read in
        // getValueMapList loads through it.
        return FahBaseDataUtils.getSubEntityTypeWithDefaultRefProps(entityName);
    }
}
