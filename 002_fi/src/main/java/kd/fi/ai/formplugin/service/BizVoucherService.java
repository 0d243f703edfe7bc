/*
 * Reads business-voucher auxiliary data and turns flex-field values into display text.
 * getBizAsstacttypeList maps ai_asstacttype rows for the given flex fields into BizAsstacttype
 * objects. setFieldValue then uses those objects to fill a name map and a display-value map from
 * raw field values, resolving base-data and assistant-data ids through setNameByDisplay. The two
 * getBizVouSubEntry overloads read t_ai_bizvouchersubentry by SQL on the ai route, either for many
 * entries grouped by entry id or for one entry as a flat list. Only the batch overload records
 * flex fields and their values in instance fields, which the getters expose after that call.
 */
package kd.fi.ai.formplugin.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.BasedataEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.BizAsstacttype;
import kd.fi.ai.BizVouSubEntry;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 业务凭证
 */
public class BizVoucherService {

    private static final String FENTRYID = "fentryid";
    private static final String FFLEXFIELD = "fflexfield";
    private static final String AI_ASSTACTTYPE = "ai_asstacttype";

    /**
     * Filled only by the batch getBizVouSubEntry; nothing in this class clears it, so fields from
     * earlier calls on the same instance stay in it.
     */
    private Set<String> flexSet = new HashSet<String>();
    /**
     * Maps each flex field to the fvalue of every sub-entry carrying it, in row order; duplicate
     * values are kept because the values are held in a list.
     */
    private Map<String, List<String>> valueKeyMap = new HashMap<String, List<String>>();

    /**
     * 按弹性域字段查询业务辅助核算类型
     */
    public List<BizAsstacttype> getBizAsstacttypeList(Set<String> fieldSet) {
        List<BizAsstacttype> list = new ArrayList<BizAsstacttype>();
        // Rows come back sorted by flexfiled, and one BizAsstacttype is built per row, so a flex
        // field with several type rows yields several objects.
        try (DataSet ds = QueryServiceHelper.queryDataSet(BizVoucherService.class.getName(), AI_ASSTACTTYPE,
            "datatype,valuesource,assistanttype,displayproperty,flexfiled,number,name", new QFilter("flexfiled", "in", fieldSet).toArray(),
            "flexfiled")) {
            BizAsstacttype bizAsstact = null;
            for (Row row : ds) {
                bizAsstact = new BizAsstacttype();
                bizAsstact.setAssistanttype(row.getLong("assistanttype"));
                bizAsstact.setDatatype(row.getString("datatype"));
                bizAsstact.setDisplayproperty(row.getString("displayproperty"));
                bizAsstact.setFlexfiled(row.getString("flexfiled"));

                // 设置头字段名称
                bizAsstact.setHeadName(row.getString("name"));
                // 设置编码属性
                bizAsstact.setNumber(row.getString("number"));
                // 设置数据源
                bizAsstact.setValuesource(row.getString("valuesource"));

                list.add(bizAsstact);
            }
        }
        return list;
    }

    public Map<Long, List<BizVouSubEntry>> getBizVouSubEntry(List<Object> entryIds) {
        String sql = "select fentryid,fdetailid,fseq,fflexfield,fvalue from t_ai_bizvouchersubentry where ";
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(sql);
        // appendIn adds the fentryid in-clause and its parameters right after the where keyword
        // already in the SQL text.
        sqlBuilder.appendIn(FENTRYID, entryIds);
        Map<Long, List<BizVouSubEntry>> bizSubEntryMap = new HashMap<Long, List<BizVouSubEntry>>();
        BizVouSubEntry bizVouSubEntry = null;
        // try-with-resources closes the DataSet even when mapping a row throws.
        try (DataSet dataSet = DB.queryDataSet(BizVoucherService.class.getName(), DBRoute.of("ai"), sqlBuilder)) {
            for (Iterator<Row> it = dataSet.iterator(); it.hasNext();) {
                bizVouSubEntry = new BizVouSubEntry();
                Row row = it.next();
                setBizVoucherEntry(bizVouSubEntry, row);
                // key:flexfield value:value
                String flex = row.getString(FFLEXFIELD);
                // Example: rows (entry 1, flex f1, value a) and (entry 2, flex f1, value b) give
                // valueKeyMap {f1=[a, b]} and a result with keys 1 and 2, each holding one
                // sub-entry.
                flexSet.add(flex);
                valueKeyMap.computeIfAbsent(flex, key -> new ArrayList<>()).add(row.getString("fvalue"));
                // key:entryid value:list<bizvoucherentry>
                bizSubEntryMap.computeIfAbsent(row.getLong(FENTRYID), key -> new ArrayList<>()).add(bizVouSubEntry);
            }
        }
        return bizSubEntryMap;
    }

    /**
     * Returns the live set, not a copy, so callers see later additions and any change they make
     * affects this instance.
     */
    public Set<String> getFlexSet() {
        return flexSet;
    }

    public Map<String, List<String>> getValueKeyMap() {
        return valueKeyMap;
    }

    /**
     * Binds entryId as the single parameter; this form neither groups rows nor touches flexSet or
     * valueKeyMap.
     */
    public List<BizVouSubEntry> getBizVouSubEntry(Object entryId) {
        String sql = "select fentryid,fdetailid,fseq,fflexfield,fvalue from t_ai_bizvouchersubentry where fentryid = ?";
        List<BizVouSubEntry> bizSubEntrys = new ArrayList<BizVouSubEntry>();
        BizVouSubEntry bizVouSubEntry = null;
        Object[] obj = new Object[1];
        obj[0] = entryId;
        try (DataSet dataSet = DB.queryDataSet(BizVoucherService.class.getName(), DBRoute.of("ai"), sql, obj)) {
            for (Iterator<Row> it = dataSet.iterator(); it.hasNext();) {
                bizVouSubEntry = new BizVouSubEntry();
                Row row = it.next();
                setBizVoucherEntry(bizVouSubEntry, row);

                bizSubEntrys.add(bizVouSubEntry);
            }
        }
        return bizSubEntrys;
    }

    /**
     * 设置字段显示名称
     */
    public void setFieldValue(Map<String, String> fieldMap, List<BizAsstacttype> asstacttypeList, Map<String, String> nameMap, Map<String, String> valueMap) {
        // Every type puts its head name into nameMap; valueMap gets an entry for base data and
        // assistant data only when a record is found, while plain values are always copied, even
        // when fieldMap has none.
        for (BizAsstacttype asstact : asstacttypeList) {
            String flexfiled = asstact.getFlexfiled();
            nameMap.put(flexfiled, asstact.getHeadName());
            // 获取数据类型
            String datatype = asstact.getDatatype();
            // 获取显示属性
            String property = asstact.getDisplayproperty();

            // 获取字段值
            String value = fieldMap.get(flexfiled);

            DynamicObject dynamicObject = null;
            // Code 1 treats the value as a base-data id in the entity named by valuesource, code 2
            // as an id in bos_assistantdata_detail, and any other code as the display text itself.
            switch (datatype) {
                // 基础数据
                case "1":
                    // 判断字段是否有值
                    if (StringUtils.isNotBlank(value)) {
                        dynamicObject = BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(value), asstact.getValuesource());
                        if (dynamicObject != null) {
                            // key:字段名称 value:显示值
                            valueMap.put(flexfiled, setNameByDisplay(dynamicObject, property));
                        }
                    }
                    break;
                // 辅助资料
                case "2":
                    // 判断字段是否有值
                    if (StringUtils.isNotBlank(value)) {
                        dynamicObject = BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(value), "bos_assistantdata_detail");
                        if (dynamicObject != null) {
                            // key:字段名称 value:显示值
                            valueMap.put(flexfiled, setNameByDisplay(dynamicObject, property));
                        }
                    }
                    break;
                // 值型
                default:
                    valueMap.put(flexfiled, fieldMap.get(flexfiled));
                    break;
            }
        }
    }

    /**
     * 按显示属性获取显示值
     */
    public String setNameByDisplay(DynamicObject dynamic, String property) {
        String display = "";
        // 获取基础数据对象类型
        BasedataEntityType bnt = (BasedataEntityType)dynamic.getDynamicObjectType();
        // 获取编码属性
        String numberProperty = bnt.getNumberProperty();
        // 获取名称属性
        String nameProperty = bnt.getNameProperty();
        // Code 1 shows the number, code 3 the number and name joined by a colon, and any other
        // code the name; each branch falls back to the primary key when its property is not
        // defined on the type.
        switch (property) {
            // 编码
            case "1":
                if (StringUtils.isEmptyEx(numberProperty)) {

                    display = String.valueOf(dynamic.getPkValue());
                }
                else {
                    display = dynamic.getString(numberProperty);
                }
               
                break;
            // 编码:名称
            case "3":
                // Example: number 1001 and name Cash give 1001:Cash; if only one of the two
                // properties exists, that one is shown alone.
                if (StringUtils.isNotEmptyEx(numberProperty) && StringUtils.isNotEmptyEx(nameProperty)) {
                    display = dynamic.getString(numberProperty) + ":" + dynamic.getString(nameProperty);
                }
                else if (StringUtils.isNotEmptyEx(numberProperty)) {
                    display = dynamic.getString(numberProperty);
                }
                else if (StringUtils.isNotEmptyEx(nameProperty)) {
                    display = dynamic.getString(nameProperty);
                }
                else {
                    display = String.valueOf(dynamic.getPkValue());
                }
                break;
            default:
                if (StringUtils.isEmptyEx(nameProperty)) {
                    display = String.valueOf(dynamic.getPkValue());
                }
                else {
                    display = dynamic.getString(nameProperty);
                }
            
        }
        return display;
    }

    /**
     * Copies the five selected columns into the sub-entry; both getBizVouSubEntry overloads share
     * it, so their rows map the same way.
     */
    private void setBizVoucherEntry(BizVouSubEntry bizVouSubEntry, Row row) {
        bizVouSubEntry.setDetailid(row.getLong("fdetailid"));
        bizVouSubEntry.setEntryId(row.getLong(FENTRYID));
        bizVouSubEntry.setSeq(row.getInteger("fseq"));
        bizVouSubEntry.setFlexField(row.getString(FFLEXFIELD));
        bizVouSubEntry.setValue(row.getString("fvalue"));
    }
}
