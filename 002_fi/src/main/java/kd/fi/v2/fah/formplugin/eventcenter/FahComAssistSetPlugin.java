/*
 * Lets the user choose, for every common dimension of every chart of accounts reached through an
 * accounting purpose, where that dimension's value comes from. On creation it reads the opener's
 * custom parameters and stores the source page, bill and entry in header fields. It then builds
 * one entry row per dimension and restores earlier settings from the Base64 SOURCE_MODEL
 * parameter. Changing the purpose rebuilds the rows. Clicking a row's display field opens a
 * dynamic-field form whose reply comes back through closedCallBack. OK merges all row settings
 * into one serialized DynamicExtractFieldValueSetData and returns it to the parent.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.v2.fah.constant.enums.ComAssistValueTypeEnum;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.utils.DynFieldValueSetUtil;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 公共维度值来源配置
 */
public class FahComAssistSetPlugin extends AbstractFormPlugin {

    /**
     * Keys of buttons, header fields and entry fields; the names from ACCOUNT_TABLE to
     * ASS_VALUE_SOURCE are columns of the entry rows.
     */
    private static final String KEY_BTNOK = "btnok";
    private static final String KEY_BTNCANCEL = "btncancel";
    private static final String ACCT_PURPOSE = "acctpurpose";
    private static final String COMASSIST_CFG_DISPLAY = "comassistcfgdisplay";
    private static final String COMASSIST_CFG_DATA = "comassistcfgdata";
    private static final String ENTRYENTITY = "entryentity";
    private static final String ACCOUNT_TABLE = "accounttable";
    private static final String COM_ASSIST_NAME = "comassistname";
    private static final String ACCOUNT_TABLE_SEQ = "accounttableseq";
    private static final String COM_ASSIST_SEQ = "comassistseq";
    private static final String COM_ASSIST_REQUIRED = "comassistrequired";
    private static final String VALUE_TYPE = "valuetype";
    private static final String VALUE_SOURCE = "valuesource";
    private static final String ASS_VALUE_SOURCE = "assvaluesource";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // The display field is clickable so that a click on it opens the configuration form for
        // that row.
        addClickListeners(KEY_BTNOK, KEY_BTNCANCEL, COMASSIST_CFG_DISPLAY);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        // The three source values are copied into header fields so that showDynExtFieldForm can
        // later read them from the data entity.
        Long sourcePageId = (Long) getView().getFormShowParameter().getCustomParam("sourcePageId");
        String sourceBill = (String) getView().getFormShowParameter().getCustomParam("sourceBill");
        String entryNumber = (String) getView().getFormShowParameter().getCustomParam("entryNumber");
        Long acctPurposeId = (Long) getView().getFormShowParameter().getCustomParam("acctpurposeid");

        getModel().setValue("sourcepageid", sourcePageId);
        getModel().setValue("sourcebill", sourceBill);
        getModel().setValue("entrynumber", entryNumber);

        // Rows are built after the header fields are set.
        initEntries(acctPurposeId);
    }

    /**
     * Rebuilds all entry rows for an accounting purpose. A null or 0 id returns at once, so the
     * rows already in the grid stay as they are, even when the purpose is cleared.
     */
    private void initEntries(Long acctPurposeId) {
        if(null == acctPurposeId || 0 == acctPurposeId) {
            return;
        }

        // 业务核算类型
        DynamicObject acctPurposeDO = BusinessDataServiceHelper.loadSingleFromCache("fah_evt_accountpurpose",
                " entryentity.accountbook_id", new QFilter("id", "=", acctPurposeId).toArray());

        getModel().setValue(ACCT_PURPOSE, acctPurposeDO);

        // Account book ids from the purpose's entries go into a set, so repeated books collapse to
        // one.
        Set<Long> accountBookIds = new HashSet<>(8);
        for(DynamicObject entry : acctPurposeDO.getDynamicObjectCollection(ENTRYENTITY)) {
            accountBookIds.add(entry.getLong("accountbook_id"));
        }

        Set<Long> accountTableIds = new HashSet<>(8);

        // One batch query maps the books to their charts of accounts; books that share a chart
        // yield a single chart id.
        Map<Object, DynamicObject> accountBookMap = BusinessDataServiceHelper.loadFromCache("gl_accountbook",
                "accounttable_id", new QFilter("id", "in", accountBookIds).toArray());

        for(DynamicObject accountBook : accountBookMap.values()) {
            accountTableIds.add(accountBook.getLong("accounttable_id"));
        }

        // The TreeMap orders charts by ascending id, so rows and accountTableSeq follow that
        // order. For example, charts 200 and 100 get seq 0 for chart 100 and seq 1 for chart 200.
        Map<Long, List<CommonAssistItem>> accountTableMap = new TreeMap<>();
        Map<Long, DynamicObject> accountTableDOMap = new HashMap<>(accountTableIds.size()); // accountTableDOMap, 为了减少重复查询
        for(Long accountTableId : accountTableIds) {
            List<CommonAssistItem> comAssistList = AiCommonFieldUtils.getComAssist(accountTableId);
            // Charts without common dimensions get no rows and do not use up an accountTableSeq
            // number.
            if(CollectionUtils.isEmpty(comAssistList)) { // 忽略无公共维度的科目表
                continue;
            }
            // Within a chart, rows appear in ascending dimension seq.
            comAssistList.sort(Comparator.comparing(CommonAssistItem::getSeq));

            accountTableMap.put(accountTableId, comAssistList);
            // Each chart is loaded once and reused for every row of that chart.
            DynamicObject acctTableDO = BusinessDataServiceHelper.loadSingleFromCache(accountTableId, "bd_accounttable");
            accountTableDOMap.put(accountTableId, acctTableDO);
        }

        // 初始化值来源变量, global, 稍后恢复分录时，需要使用
        String sourceModel = (String) getView().getFormShowParameter().getCustomParam("SOURCE_MODEL");
        // Maps chart id, then dimension seq, to the saved value set, so a saved setting can be
        // matched back to its row.
        Map<Long, Map<Integer, DynamicExtractFieldValueSet>> fieldValueSetMap = new HashMap<>(8);
        boolean isMultiBranch = false; // 是否多值分支
        // These stay 0L and false when there is no source model or its list is null. They are
        // copied into every restored row's data.
        Long branchId = 0L; // 分支id
        if(!StringUtils.isBlank(sourceModel)) {
            DynamicExtractFieldValueSetData fieldValueSetData = (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(sourceModel);
            List<DynamicExtractFieldValueSet> fieldValueSetList = fieldValueSetData.getFieldValueSetList();
            if (null != fieldValueSetList) {
                branchId = fieldValueSetData.getBranchId();
                isMultiBranch = fieldValueSetData.isMultiBranch();
                for (final DynamicExtractFieldValueSet fieldValueSet : fieldValueSetList) {
                    Long accountTableId = fieldValueSet.getComAssistGrpId();
                    Integer comAssistSeq = fieldValueSet.getGroupSeq();
                    // 避免脏数据导致的null或0
                    if(null == accountTableId || accountTableId == 0L || null == comAssistSeq || comAssistSeq == 0) {
                        continue;
                    }
                    Map<Integer, DynamicExtractFieldValueSet> comAssistCfgMap = fieldValueSetMap.computeIfAbsent(accountTableId, k -> new HashMap<>(8));
                    // If the same chart and seq appear twice, the later entry replaces the earlier
                    // one.
                    comAssistCfgMap.put(comAssistSeq, fieldValueSet);
                }
            }
        }

        // 清除，重新设置
        getModel().deleteEntryData(ENTRYENTITY);
        // Counts charts from 0. It is incremented once after each chart's rows, so all rows of one
        // chart share the same number.
        int accountTableSeq = 0;

        for(Map.Entry<Long, List<CommonAssistItem>> entry : accountTableMap.entrySet()) {
            Long accountTableId = entry.getKey();

            for(CommonAssistItem commonAssistItem : entry.getValue()) {
                int rowIndex = getModel().createNewEntryRow("entryentity");
                getModel().setValue(ACCOUNT_TABLE, accountTableDOMap.get(accountTableId),rowIndex);
                getModel().setValue(ACCOUNT_TABLE_SEQ, accountTableSeq, rowIndex);
                getModel().setValue(COM_ASSIST_NAME, commonAssistItem.getComassistname(), rowIndex);
                getModel().setValue(COM_ASSIST_SEQ, commonAssistItem.getSeq(), rowIndex);
                getModel().setValue(COM_ASSIST_REQUIRED, commonAssistItem.isIsrequire(), rowIndex);
                getModel().setValue(VALUE_TYPE, commonAssistItem.getValuesourcetype(), rowIndex);
                // BaseProp rows keep the source as a base data type in VALUE_SOURCE. Every other
                // type needs a numeric string, which is parsed into ASS_VALUE_SOURCE.
                if (ComAssistValueTypeEnum.BaseProp == ComAssistValueTypeEnum.of(commonAssistItem.getValuesourcetype())) {
                    getModel().setValue(VALUE_SOURCE, commonAssistItem.getValuesource(), rowIndex);
                } else {
                    getModel().setValue(ASS_VALUE_SOURCE, Long.parseLong((String)commonAssistItem.getValuesource()), rowIndex);
                }

                // For a chart with no saved settings, computeIfAbsent stores an empty map, so get
                // returns null and the row's configuration stays blank.
                DynamicExtractFieldValueSet comAssistCfg = fieldValueSetMap.computeIfAbsent(accountTableId, k -> Collections.emptyMap()).get(commonAssistItem.getSeq());
                if(null != comAssistCfg) {
                    // 构造公共维度的DynamicExtractFieldValueSetData
                    DynamicExtractFieldValueSetData comAssistCfgData = new DynamicExtractFieldValueSetData();
                    comAssistCfgData.setBranchId(branchId);
                    comAssistCfgData.setMultiBranch(isMultiBranch);
                    comAssistCfgData.setFieldValueSetList(Collections.singletonList(comAssistCfg));

                    String billType = (String) getView().getFormShowParameter().getCustomParam("billType");
                    String dynParamStr = (String) getView().getFormShowParameter().getCustomParam("dyn_param");

                    // The display text is rebuilt from the saved set using the opener's bill type
                    // and dyn_param, with reference fields looked up by id.
                    String comAssistCfgDisplay = DynFieldValueSetUtil.buildDynFldDesc(
                            comAssistCfg, billType, dynParamStr, FahReferenceFieldDao::queryReferenceFieldById);
                    getModel().setValue(COMASSIST_CFG_DISPLAY, comAssistCfgDisplay, rowIndex);
                    getModel().setValue(COMASSIST_CFG_DATA, SerializationUtils.serializeToBase64(comAssistCfgData), rowIndex);
                }
            }
            accountTableSeq += 1;
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        IDataEntityProperty prop = e.getProperty(); // 变化的字段
        // Only the first change record is read; its row index tells which entry row changed.
        ChangeData changeData = e.getChangeSet()[0]; // 变化数据
        int rowIndex = changeData.getRowIndex(); // 变化行号

        if (COMASSIST_CFG_DISPLAY.equals(prop.getName())) {
            // Clearing the display text also clears the serialized data, so validateAndReturn
            // treats the row as unconfigured and a required row then blocks OK.
            if (StringUtils.isBlank(changeData.getNewValue())) {
                getModel().setValue(COMASSIST_CFG_DATA, "", rowIndex);
            }
        } else if (ACCT_PURPOSE.equals(prop.getName())) {
            DynamicObject newAcctPurpose = (DynamicObject) changeData.getNewValue();
            // A cleared purpose yields null, which makes initEntries return without touching the
            // rows.
            Long newAcctPurposeId = null == newAcctPurpose ? null : newAcctPurpose.getLong("id");

            initEntries(newAcctPurposeId);
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent event) {
        super.closedCallBack(event);
        if (null == event) {
            return;
        }
        String actionId = event.getActionId();
        if (COMASSIST_CFG_DISPLAY.equals(actionId)) {
            // 维度配置弹窗 - 回写
            Map<String, Object> returnDataMapping = (Map<String, Object>)event.getReturnData();
            if (null != returnDataMapping) {
                getModel().setValue(COMASSIST_CFG_DISPLAY, returnDataMapping.get("dynFldDesc"));
                getModel().setValue(COMASSIST_CFG_DATA, returnDataMapping.get("dynFldVal"));
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        // Dispatches on the key of the clicked control; other keys are ignored.
        switch (ctlSource.getKey()) {
            case COMASSIST_CFG_DISPLAY:
                // 动态值字段配置
                showDynExtFieldForm();
                break;
            case KEY_BTNCANCEL:
                getView().close();
                break;
            case KEY_BTNOK:
                // 校验，并返回给调用方
                validateAndReturn();
                break;
            default:
                ;
        }
    }

    /**
     * Walks the rows in order. The first required row without data shows a tip and returns, so
     * nothing is sent and the form stays open. Optional blank rows are skipped. Each configured
     * row's sets are stamped with chart seq, chart id, dimension seq and source props, and these
     * are the values that initEntries reads back to restore rows.
     */
    private void validateAndReturn() {

        DynamicObjectCollection entity = getModel().getEntryEntity("entryentity");
        DynamicExtractFieldValueSetData returnData = new DynamicExtractFieldValueSetData();
        returnData.setAsstAct(false); // 辅助核算，false
        List<DynamicExtractFieldValueSet> totalValueSet = new ArrayList<>(entity.size());
        for(DynamicObject row : entity) {
            String comAssistCfgData = row.getString(COMASSIST_CFG_DATA);

            // Every row has a chart, because initEntries sets it on each row it creates.
            Long accountTableId = row.getDynamicObject(ACCOUNT_TABLE).getLong("id");
            Integer accountTableSeq = row.getInt(ACCOUNT_TABLE_SEQ);
            Integer comAssistSeq = row.getInt(COM_ASSIST_SEQ);
            boolean comAssistRequired = row.getBoolean(COM_ASSIST_REQUIRED);

            String valueType = row.getString(VALUE_TYPE);

            // The raw ids of the two source fields. Only one of them is meaningful, depending on
            // the value type.
            String valueSource_BaseDataType = row.getString("valuesource_id");
            Long assValueSource_GroupTypeId = row.getLong("assvaluesource_id");

            if(comAssistRequired && StringUtils.isEmpty(comAssistCfgData)) {
                String comAssistName = row.getString(COM_ASSIST_NAME);
                getView().showTipNotification(ResManager.loadKDString(
                        "“%1$s”公共维度未配置，请检查。", "FahComAssistSetPlugin_1", "fi-ai-formplugin",
                        comAssistName));
                return;
            }

            if(StringUtils.isEmpty(comAssistCfgData)) {
                continue;
            }

            DynamicExtractFieldValueSetData data = (DynamicExtractFieldValueSetData)SerializationUtils.deSerializeFromBase64(comAssistCfgData);

            List<DynamicExtractFieldValueSet> valueSetList = data.getFieldValueSetList();
            if(null != valueSetList) {
                for(DynamicExtractFieldValueSet valueSet : valueSetList) {
                    valueSet.setBranchSeq(accountTableSeq);
                    valueSet.setComAssistGrpId(accountTableId);
                    valueSet.setGroupSeq(comAssistSeq);
                    // Rows that are not BaseProp use assistant data detail as the base property
                    // and carry the group id as the assist property.
                    valueSet.setBaseProp(ComAssistValueTypeEnum.BaseProp == ComAssistValueTypeEnum.of(valueType) ? valueSource_BaseDataType : "bos_assistantdata_detail");
                    valueSet.setAssistProp(assValueSource_GroupTypeId);

                    totalValueSet.add(valueSet);
                }
            }
        }

        if(!totalValueSet.isEmpty()) {
            // When no row is configured, the branch id stays unset, but an empty list is still
            // returned.
            returnData.setBranchId(totalValueSet.get(0).getId()); // 取第一个分支字段作为整体的分支编码
        }
        returnData.setFieldValueSetList(totalValueSet);

        Map<String, Object> result = new HashMap<>(2);
        result.put("dynFldVal", SerializationUtils.serializeToBase64(returnData));
        // The description is always the fixed "set" label, whatever was configured.
        result.put("dynFldDesc", ResManager.loadKDString("已设置", "FahComAssistSetPlugin_0", "fi-ai-formplugin"));

        // Data is returned before the form closes.
        getView().returnDataToParent(result);
        getView().close();
    }

    /**
     * 打开维度配置表单界面
     *
     */
    private void showDynExtFieldForm() {

        // The clicked display field lies in the current entry row, so its index selects the row to
        // edit.
        int index = getModel().getEntryCurrentRowIndex("entryentity");
        String comAssistCfgData = (String) getModel().getValue(COMASSIST_CFG_DATA, index);

        DynamicExtractFieldValueSetData model = null;
        if (StringUtils.isNotBlank(comAssistCfgData)) {
            model = (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(comAssistCfgData);
            // The current display text is copied onto the first set's show name before the model
            // is handed to the opened form.
            if (null != model && !model.getFieldValueSetList().isEmpty()) {
                model.getFieldValueSetList().get(0).setShowName((String) getModel().getValue(COMASSIST_CFG_DISPLAY));
            }
        }

        // These are the header values stored in afterCreateNewData.
        Long sourcePageId = (Long)getModel().getDataEntity().getLong("sourcepageid");
        String sourceBill = getModel().getDataEntity().getString("sourcebill");
        String entryNumber = getModel().getDataEntity().getString("entrynumber");

        String valueType = (String) getModel().getValue(VALUE_TYPE, index);
        String valueSource = (String) getModel().getValue("valuesource_id", index);
        Long assValueSource = (Long) getModel().getValue("assvaluesource_id", index);

        // The tree parameter is stored as JSON under "param" in this form's own show parameter,
        // overwriting any previous value.
        DVFPropWinInputParam param = ExtractFieldUtils.buildTreeParamOfComAssist("fah_comassist_set", "comassistcfgdisplay",
                valueType, valueSource, assValueSource, sourceBill, entryNumber);
        getView().getFormShowParameter().setCustomParam("param", JSON.toJSONString(param));

        // 动态过滤条件（基础资料）
        String dynParamStr = (String) getView().getFormShowParameter().getCustomParam("dyn_param");
        // Starts from the opener's Base64 dyn_param map, or from a new map when there is none.
        // Keys are overwritten on each click, and the map is written back to this form's show
        // parameter.
        Map<String, Object> dynParam = null == dynParamStr ? new HashMap<>(2) :
                (Map<String, Object>) SerializationUtils.deSerializeFromBase64(dynParamStr);

        if(ComAssistValueTypeEnum.BaseProp == ComAssistValueTypeEnum.of(valueType)) {
            dynParam.put("COM_ASSIST_BASEDATA_TYPE", valueSource);
        } else {
            // Assist-type rows filter on assistant data detail restricted to the row's group id,
            // which is passed as a string.
            dynParam.put("COM_ASSIST_BASEDATA_TYPE", "bos_assistantdata_detail");
            dynParam.put("COM_ASSIST_ASSIST_GRP", assValueSource.toString());
        }
        getView().getFormShowParameter().setCustomParam("dyn_param", SerializationUtils.serializeToBase64(dynParam));

        // This plugin is passed as the callback owner; closedCallBack writes the reply when the
        // action id equals the display field key.
        EventRuleUtils.showDynamicExtractFieldForm(
                getView(), sourcePageId, this,
                "fah_comassist_set", "comassistcfgdisplay", sourceBill, entryNumber, model);
    }

}
