/*
 * Shared helpers for XLA subledger data. viewSubLedger finds the subledger records made for some
 * events and opens either one bill or a filtered list. setExpandFieldValue reads a JSON map of
 * extended-field values and maps each field number to a voucher property through extended-field
 * definitions cached per thread. It converts each value by property type: base-data numbers become
 * ids through loadBasedataByNumber, and dates are cut to the day. autoSetExpandFieldValue writes
 * that result onto the voucher.
 */
package kd.fi.v2.fah.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.property.BasedataProp;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.dto.ExtendsFieldData;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * xla公共工具
 */
public class XLACommonUtil {
    /**
     * 查看子分类账
     * @param formView 来源表单
     * @param eventIds 事件id，一般情况下查看子分类账有且只有一个事件，也可能有多个事件
     * @param isFormal 是否为正式库XLA
     */
    public static void viewSubLedger(IFormView formView, List<Object> eventIds, boolean isFormal) {
        // isFormal picks both the store the ids are read from and the form opened, fah_subledger
        // or fah_subledger_tmp.
        Set<Long> xlaIds = FahGenerateXLADataDao.getXlaIdsByEventIds(eventIds, isFormal);
        // With no subledger a tip is shown and no form opens.
        if (xlaIds.isEmpty()) {
            formView.showTipNotification(ResManager.loadKDString("此事件未生成子分类账。","XLACommonUtil_0","fi-ai-business", new Object[0]));
            return;
        }
        String formId = isFormal ? "fah_subledger" : "fah_subledger_tmp";
        // Exactly one id opens that bill in view mode. Two or more open a list limited to those
        // ids with its filter panels hidden.
        if (xlaIds.size() == 1) {
            BillShowParameter showParameter = new BillShowParameter();
            showParameter.setFormId(formId);
            showParameter.setPkId(xlaIds.iterator().next());
            showParameter.setStatus(OperationStatus.VIEW);
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            formView.showForm(showParameter);
        } else {
            ListShowParameter showParameter = new ListShowParameter();
            showParameter.setBillFormId(formId);
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            showParameter.setShowFilter(false);
            showParameter.setShowQuickFilter(false);
            xlaIds.forEach(showParameter::addLinkQueryPkId);
            formView.showForm(showParameter);
        }
    }

    /**
     * 设置扩展字段的值
     */
    public static void autoSetExpandFieldValue(DynamicObject voucher, String extFieldstr,Long orgId) {
        // setExpandFieldValue returns a map on every path and never null, so this check only skips
        // the write loop.
        Map<String, Object> objectMap = setExpandFieldValue(voucher, extFieldstr, orgId);
        if (objectMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Object> entry : objectMap.entrySet()) {
            voucher.set(entry.getKey(), entry.getValue());
        }

    }
    /**
     * 计算扩展字段在凭证上的取值
     */
    public static Map<String, Object> setExpandFieldValue(DynamicObject voucher, String extFieldstr, Long orgId) {
        Map<String, Object> result = new HashMap<>();
        if (voucher == null || StringUtils.isBlank(extFieldstr)) {
            return result;
        }
        // The JSON keys are extended-field numbers, not voucher property keys; they are mapped
        // below.
        Map<String, Object> extFieldsValue = FahSerializeHelper.fromJsonString(extFieldstr, Map.class);

        // Definitions are queried once per thread cache and reused for every later voucher in the
        // same thread.
        List<ExtendsFieldData> extendsFieldData = ThreadCache.get("AcctRuleExtendFieldSetValue", () -> FahAcctRuleDaoImpl.queryExtendsFieldData());
        if (extendsFieldData.isEmpty()) {
            return result;
        }
        // Collectors.toMap throws IllegalStateException if two definitions share a number.
        Map<String, String> keyAndVoucherFieldMap = extendsFieldData.stream().collect(Collectors.toMap(k -> k.getNumber(), v -> v.getVoucherKey()));

        IDataEntityType voucherType = voucher.getDataEntityType();
        DataEntityPropertyCollection propertys = voucherType.getProperties();
        for (Map.Entry<String, Object> entry : extFieldsValue.entrySet()) {
            String voucherFieldKey = keyAndVoucherFieldMap.get(entry.getKey());
            if (propertys.containsKey(voucherFieldKey)) {
                Object value = entry.getValue();
                IDataEntityProperty prop = propertys.get(voucherFieldKey);
                Class<?> type = prop.getPropertyType();
                // A DynamicObject property is treated as base data, and its value is stored under
                // the property key plus "_id".
                if (type.equals(DynamicObject.class)) {
                    BasedataProp baseProp = (BasedataProp) prop;
                    // A String value is taken as a base-data number and resolved to an id, cached
                    // per org, entity and number. Any other value is assumed to already be an id.
                    result.put(voucherFieldKey + "_id", value instanceof String ? ThreadCache.get("SetExpandFieldValueUtil" + orgId + baseProp.getBaseEntityId() + value, () -> loadBasedataByNumber(orgId, value, baseProp)) : value);
                } else if (type.equals(Date.class)) {
                    //日期统一截断到天
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    // A String must be in yyyy-MM-dd form and a Long is taken as epoch
                    // milliseconds. Anything else is cast to Date, so another type throws
                    // ClassCastException, and null stays null.
                    if (value instanceof String) {
                        try {
                            date = sdf.parse(value + "");
                        } catch (ParseException e) {
                            throw new KDException(e, BosErrorCode.systemError);
                        }
                    } else if(value instanceof Long){
                        date = new Date((Long) value);
                    }else {
                        date = (Date) value;
                    }
                    if (date != null) {
                        try {
                            // Formatting and then parsing again drops the time of day, so a value
                            // with any time becomes midnight of the same day in the default time
                            // zone.
                            date = sdf.parse(sdf.format(date));
                        } catch (ParseException e) {
                            throw new KDException(e, BosErrorCode.systemError);
                        }
                    }
                    result.put(voucherFieldKey, date);

                } else {
                    result.put(voucherFieldKey, value);
                }
            }
        }
        return result;
    }

    /**
     * Looks up the entity by its number property, adding the org's base-data filter when there is
     * one. It returns the first matching id, or null if none match.
     */
    private static Object loadBasedataByNumber(Long orgId, Object value, BasedataProp baseProp) {
        String entityId = baseProp.getBaseEntityId();
        String numberProp = baseProp.getNumberProp();
        List<QFilter> filterList = new ArrayList<>(2);
        QFilter numberFilter = new QFilter(numberProp, "=", value);
        filterList.add(numberFilter);
        QFilter orgFilter = BaseDataServiceHelper.getBaseDataFilter(entityId, orgId);
        if (orgFilter != null) {
            filterList.add(orgFilter);
        }
        List<Object> id = QueryServiceHelper.queryPrimaryKeys(entityId, filterList.toArray(new QFilter[0]), numberProp, 1);
        return id.isEmpty() ? null : id.get(0);
    }
}
