/*
 * Static helpers for the value-mapping entry grid that decide how a value picker opens for the
 * focused column. registerListener looks up the column's structure info from the page cache.
 * Output-bill columns that have a bill type get a click listener; the listed basedata-like types
 * get the supplied F7 listener. beforeF7Select then replaces the picker's list filters for that
 * column and can add org-scoped ones. click handles output-bill columns by putting custom params
 * on the view's show parameter and opening the dynamic extract field form with any value already
 * saved in the page cache. Each entry point rebuilds a page-field-number map from the cached
 * column list, so that cache must be filled beforehand.
 */
package kd.fi.v2.fah.formplugin.mapping;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.constant.enums.event.DataFieldEnum;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.dto.FahMapColumnStructureInfo;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.FahValMapInitColumnUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 映射值类型 过滤选择器
 */
public class FahValMapFilterUtil {

    private static final Log logger = LogFactory.getLog(FahValMapFilterUtil.class);

    /**
     * 注册事件
     */
    public static void registerListener(AbstractFormPlugin formPlugin, IFormView view, IPageCache pageCache, BeforeF7SelectListener beforeF7SelectListener) {
        EntryGrid entryGrid = (EntryGrid) view.getControl("entryentity");
        // The focused field key is used both as the column key in the structure map and as the
        // control key when attaching listeners.
        String selKey = entryGrid.getEntryState().getFocusField();
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(pageCache);
        // Collectors.toMap throws IllegalStateException on duplicate keys, so page field numbers
        // in the cached column list must be unique.
        Map<String, FahMapColumnStructureInfo> map = columnStructureList.stream().collect(Collectors.toMap(FahMapColumnStructureInfo::getPageFieldNumber, e -> e));
        FahMapColumnStructureInfo columnStructureInfo = map.get(selKey);
        // Focused columns that are absent from the cached structure, such as fixed grid columns,
        // get no listener at all.
        if (null == columnStructureInfo) {
            return;
        }
        // 输出单据 映射类型 作为弹出窗口
        if (MappingValueType.OUTPUT == columnStructureInfo.getMappingValueType() && StringUtils.isNotEmpty(columnStructureInfo.getBillType())) {
            formPlugin.addClickListeners(new String[]{selKey});
        } else {
            DataValueTypeEnum useDataValueTypeEnum = columnStructureInfo.getUseDataValueTypeEnum();
            // The column must carry a use data value type, since a switch on a null enum throws
            // NullPointerException; types not listed here, such as String, register nothing.
            switch (useDataValueTypeEnum) {
                case BaseProp:
                case AssistProp:
                case Kingdee_AcctAssistDim:
                case Kingdee_AccountTable:
                case Kingdee_CashFlow:
                case FahValueSet:
                    BasedataEdit basedataEdit = (BasedataEdit) view.getControl(selKey);
                    // The cast passes a null control through, so this check skips columns whose
                    // control is not on the view.
                    if (basedataEdit != null) {
                        basedataEdit.addBeforeF7SelectListener(beforeF7SelectListener);
                    }
                    break;
            }
        }
    }


    public static void beforeF7Select(BeforeF7SelectEvent evt, long orgID, IPageCache pageCache, boolean isForOrgFilter) {
        // The event's show parameter must be a ListShowParameter; qFilters is its live filter
        // list, so adding to or clearing it changes what the picker shows.
        ListShowParameter list = (ListShowParameter) evt.getFormShowParameter();
        List<QFilter> qFilters = list.getListFilterParameter().getQFilters();
        String fieldKey = evt.getProperty().getName();
        // 如果已有过滤条件，清空
        if (qFilters.isEmpty() == false) {
            logger.warn("[fah_warn] clear bos qFilters: {}", qFilters);
            qFilters.clear();
        }

        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(pageCache);
        Map<String, FahMapColumnStructureInfo> map = columnStructureList.stream().collect(Collectors.toMap(FahMapColumnStructureInfo::getPageFieldNumber, e -> e));
        FahMapColumnStructureInfo columnStructureInfo = map.get(fieldKey);
        if (null == columnStructureInfo) {
            return;
        }

        // 不论多组织点,都要根据不为空的字段,设置通用过滤条件
        switch (columnStructureInfo.getUseDataValueTypeEnum()) {
            // 辅助资料
            case AssistProp:
                // Assist data opens in the generic list F7 form with its filter panel hidden, so
                // the user cannot widen the group restriction added next.
                list.setFormId("bos_listf7");
                list.setShowFilter(false);
                QFilter qFilter = new QFilter("group.id", "=", columnStructureInfo.getAssistGroupId());
                qFilters.add(qFilter);
                break;

            // 账表
            case Kingdee_AccountTable:
                qFilter = new QFilter("accounttable.id", "=", columnStructureInfo.getAccountTableId());
                qFilters.add(qFilter);
                break;

            // 数据价值集, 根据数据价值集类型过滤
            case FahValueSet:
                qFilter = new QFilter("valuesettypeid.id", "=", columnStructureInfo.getValSetTypeId());
                qFilter.and(new QFilter("enable", "=", "1"));
                // Today's midnight in the system default zone is the cut-off. A value whose expire
                // date is exactly that midnight still passes the >= test, and a value whose effect
                // date is later than that midnight fails the <= test and is hidden.
                LocalDateTime now = LocalDate.now().atTime(0, 0, 0, 0);
                Date currentDate = Date.from(now.atZone(ZoneId.systemDefault()).toInstant());
                QFilter effectDateFilter = new QFilter("effectdate", "is null", null).or(new QFilter("effectdate", "<=", currentDate));
                QFilter expireDateFilter = new QFilter("expiredate", "is null", null).or(new QFilter("expiredate", ">=", currentDate));
                // The final condition is: value set type matches AND enabled AND (effect date
                // empty or not after the cut-off) AND (expire date empty or not before it).
                qFilters.add(qFilter.and(effectDateFilter.and(expireDateFilter)));
                break;
        }

        // Without org filtering, the picker's use-org is left untouched and no org-based condition
        // is added.
        if (false == isForOrgFilter) {
            return;
        }
        list.setUseOrgId(orgID);
        // 多组织
        switch (columnStructureInfo.getUseDataValueTypeEnum()) {
            case BaseProp:
            case Kingdee_AccountTable:
            case Kingdee_CashFlow:
                QFilter baseDataFilter = SysBasePropDataDaoImpl.getBaseDataFilter(columnStructureInfo.getBaseDataType(), orgID);
                // A null filter from the DAO means no org restriction is added for that type.
                if (null != baseDataFilter) {
                    qFilters.add(baseDataFilter);
                }
                break;

            case AssistProp:
                QFilter assistantDataFilter = SysBasePropDataDaoImpl.getAssistantDataFilter(columnStructureInfo.getAssistGroupId(), orgID);
                if (null != assistantDataFilter) {
                    qFilters.add(assistantDataFilter);
                }
                break;
        }

    }

    /**
     * 映射值为输出单据类型，选择回写字段时，的单击事件处理
     */
    public static void click(AbstractFormPlugin formPlugin, String key, Long mapTypeId, Long eOrgId) {
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(formPlugin.getPageCache());
        // 输出单据的信息
        Map<String, FahMapColumnStructureInfo> outPutBillFieldInfoMap = FahValMapInitColumnUtil.getOutPutBillFieldInfoMap(columnStructureList);
        // Keys that are not output-bill columns get a null here, and the click then does nothing.
        FahMapColumnStructureInfo outPutBillFieldInfo = outPutBillFieldInfoMap.get(key);

        if (null != outPutBillFieldInfo) {
            // 	添加供选择器使用的账表类型参数
            if (DataValueTypeEnum.Kingdee_AccountTable == outPutBillFieldInfo.getDataValueTypeEnum()) {
                // These custom params go on the current view's show parameter, where the picker
                // opened below can read them.
                formPlugin.getView().getFormShowParameter().setCustomParam("CONSTANT_VALUE_FILTER_ACCOUNT_TABLE_ID", outPutBillFieldInfo.getAccountTableId());

            }
            // 添加供选择器使用的 数据价值集过滤参数
            if (DataValueTypeEnum.FahValueSet == outPutBillFieldInfo.getDataValueTypeEnum()) {
                formPlugin.getView().getFormShowParameter().setCustomParam("CONSTANT_VALUE_FILTER_VAL_SET_TYPE_ID", outPutBillFieldInfo.getValSetTypeId());
            }

            // 添加供选择器使用的组织参数
            formPlugin.getView().getFormShowParameter().setCustomParam("CONSTANT_VALUE_FILTER_ORG", eOrgId);

            String billType = outPutBillFieldInfo.getBillType();
            // 基础/辅助资料的 基类ID
            String baseDataTypeOrAssistGroupId = (null == outPutBillFieldInfo.getAssistGroupId()) ?
                    outPutBillFieldInfo.getBaseDataType() : outPutBillFieldInfo.getAssistGroupId().toString();

            DataValueTypeEnum valueTypeEnum;
            DataFieldEnum dataFieldEnum;


            // Same precedence as above. For example, a column with an assist group is AssistProp
            // even if it also has a base data type; one with only a base data type is BaseProp;
            // one with neither is treated as String.
            if (null != outPutBillFieldInfo.getAssistGroupId()) {
                valueTypeEnum = DataValueTypeEnum.AssistProp;
                dataFieldEnum = DataFieldEnum.AssistProp;
            } else if (null != outPutBillFieldInfo.getBaseDataType()) {
                valueTypeEnum = DataValueTypeEnum.BaseProp;
                dataFieldEnum = DataFieldEnum.BaseProp;
            } else {
                valueTypeEnum = DataValueTypeEnum.String;
                dataFieldEnum = DataFieldEnum.String;
            }

            DVFPropWinInputParam param = ExtractFieldUtils.buildDVFPropWinInputParam(baseDataTypeOrAssistGroupId, dataFieldEnum.getDataTypeClass(),
                    "fah_valmap_typenew",
                    "outentityfield", billType, null);

            // A String target has no basedata type to filter on, so filtering is turned off in the
            // window parameter.
            if (valueTypeEnum == DataValueTypeEnum.String) {
                ExtractFieldUtils.setNoFilter(param);
            }

            // Restores the value previously chosen for this column, or null when none is saved, so
            // the form can reopen with it.
            DynamicExtractFieldValueSetData valueSetData = buildValueSetData(formPlugin, key, outPutBillFieldInfo);

            formPlugin.getView().getFormShowParameter().setCustomParam("param", JSON.toJSONString(param));
            formPlugin.getView().getFormShowParameter().setCustomParam("dataType", String.valueOf(valueTypeEnum.getCode()));
            formPlugin.getView().getFormShowParameter().setCustomParam("baseDataType", baseDataTypeOrAssistGroupId);
            // The column key is passed back through the close callback so the returned selection
            // can be written to the right column.
            formPlugin.getView().getFormShowParameter().setCustomParam("CloseCallBack", key);
            // Form id, field key and bill type match those used to build param above.
            EventRuleUtils.showDynamicExtractFieldForm(formPlugin.getView(), mapTypeId, formPlugin, "fah_valmap_typenew",
                    "outentityfield", billType, null, valueSetData);
        }
    }

    /**
     * The row id for saved values depends on the page. The search page always uses row "0", and
     * the batch-add page reads its current row id from the model. fah_valmap_typenew and any other
     * entity return null.
     */
    private static DynamicExtractFieldValueSetData buildValueSetData(AbstractFormPlugin formPlugin, String key, FahMapColumnStructureInfo outPutBillFieldInfo) {

        String entityId = formPlugin.getView().getEntityId();
        DynamicExtractFieldValueSetData valueSetData = null;
        Map<String, Map<String, String>> outEntityFieldValueMap_click_display = FahMappingUtils.getOutEntityFieldValueMap(formPlugin.getPageCache());
        String row_id;
        switch (entityId) {
            case "fah_mapentry_search":
                row_id = "0";
                valueSetData = buildValueSetDataFromString(key, row_id, outEntityFieldValueMap_click_display);
                break;
            case "fah_batchaddentry":
                // The batch_add_row_id value is cast to String, so the model must hold it as a
                // string.
                row_id = (String) formPlugin.getView().getModel().getValue("batch_add_row_id");
                valueSetData = buildValueSetDataFromString(key, row_id, outEntityFieldValueMap_click_display);
                break;
            case "fah_valmap_typenew":
                // 输出赋值不走这一步
                valueSetData = null;
                break;
            default:
                break;
        }
        return valueSetData;
    }

    /**
     * The cached map is keyed by row id and then by page field number. Each value is a JSON string
     * whose dynFldVal member holds a Base64-serialized DynamicExtractFieldValueSetData, and any
     * missing or empty layer yields null.
     */
    private static DynamicExtractFieldValueSetData buildValueSetDataFromString(String pageFieldNum, String row_id, Map<String, Map<String, String>> outEntityFieldValueMap_click_display) {
        Map<String, String> billFieldValueMap = outEntityFieldValueMap_click_display.get(row_id);
        if (null == billFieldValueMap) {
            return null;
        }
        String billFieldValue = billFieldValueMap.get(pageFieldNum);
        if (StringUtils.isNotEmpty(billFieldValue)) {
            JSONObject jsonObject = JSON.parseObject(billFieldValue);
            String dynFldVal = jsonObject.getString("dynFldVal");
            if (StringUtils.isNotEmpty(dynFldVal)) {
                // Deserialization trusts the cached payload to be this type; any other serialized
                // object fails the cast with a ClassCastException.
                DynamicExtractFieldValueSetData fieldValueSetData = (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(dynFldVal);
                return fieldValueSetData;
            }
        }
        return null;
    }
}
