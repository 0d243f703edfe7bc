/*
 * Backs a dialog that edits the value extraction settings of a condition's output rows, one entry
 * row per target field. On creation it fills the target field combo, hides the columns that do not
 * fit the condition usage, and rebuilds saved rows from t_fah_MulCondition_Out with their value
 * set data. Each row's DynamicExtractFieldValueSetData is kept in the page cache as a Base64 map
 * keyed by entry row index. Clicking the extraction cell opens the dynamic extract form, and
 * closedCallBack writes the returned data into that map and into the row. The save_donothing
 * operation is blocked while any row lacks a branch id; on success saveData rewrites the stored
 * value sets in a new transaction and returns the branch id to the parent form.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.AssistantProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.sequence.SequenceReader;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionUsageEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.util.FahConditionSettingUtil;
import kd.fi.v2.fah.util.ReferenceFieldUtil;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <p>Title: FahConditionExtractSettingPlugin </p>
 * <p>Description: 值提取设置 </p>
 */
public class FahConditionExtractSettingPlugin extends AbstractFormPlugin {


    /**
     * entryentity
     */
    private static final String ENTRYENTITY = "entryentity";
    /**
     * 缓存取值设置
     */
    private static final String FIELD_SETTING_CACHE_KEY = "FIELD_SETTING_CACHE_KEY_1";
    /**
     * Column keys of the entry grid; the columns ending in 1 are used only for bill field
     * conditions, targetfield and asstacttype only for the other usage.
     */
    public static final String KEY_TARGETFIELD = "targetfield";
    private static final String KEY_TARGETFIELD1 = "targetfield1";
    private static final String KEY_TARGETFIELDVAL1 = "targetfieldval1";
    public static final String KEY_ASSTACTTYPE = "asstacttype";
    public static final String KEY_VALUEEXTRACT = "valueextract";
    public static final String KEY_VALUEEXTRACT_SHOW = "valueextract_show";
    public static final String KEY_VALUEEXTRACT_WB_SHOW = "valueextract_wb_show";
    /**
     * Names of custom parameters read from this form's show parameter, supplied by the opening
     * form.
     */
    public static final String PARAM_CONDITIONUSAGE = "conditionusage";
    public static final String PARAM_SOURCEBILL = "sourcebill";
    public static final String PARAM_ENTRYNUMBER = "entrynumber";
    public static final String PARAM_BRANCHID = "branchid";
    public static final String PARAM_RULEID="ruleid";





    /**
     * Only valueextract_show gets a click listener; valueextract_wb_show is used only as an action
     * id when the extract form closes.
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // 给值提取设置注册点击事件
        addClickListeners("valueextract_show");


    }

    /**
     * The combo items are set before rows are loaded, so the enum numbers that initTargetField
     * writes into targetfield match listed items.
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        initTargetFieldComboList();
        initTargetField();
    }

    /**
     * Marks the model unchanged before closing, because this dialog persists through saveData and
     * not through the model.
     */
    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        getModel().setDataChanged(false);
    }

    /**
     * Cancels save_donothing with a tip when isEntryEmpty finds a row with no branch id, so
     * saveData never runs for such rows.
     */
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        AbstractOperate op = (AbstractOperate) args.getSource();
        String key = op.getOperateKey();
        if("save_donothing".equalsIgnoreCase(key)) {
            if (isEntryEmpty()) {
                getView().showTipNotification(ResManager.loadKDString("请填写取值设置。", "FahConditionExtractSettingPlugin_1", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
            }
        }
    }

    /**
     * Persistence runs only after save_donothing itself succeeded, so a cancelled or failed
     * operation writes nothing.
     */
    @Override
    public void afterDoOperation(AfterDoOperationEventArgs arg) {
        super.afterDoOperation(arg);
        if("save_donothing".equalsIgnoreCase(arg.getOperateKey())){
            if(arg.getOperationResult().isSuccess()){
                this.saveData();
            }

        }

    }

    /**
     * Clearing the display text of a row also clears its stored branch id, so isEntryEmpty then
     * blocks saving until a new value is picked.
     */
    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String key = e.getProperty().getName();
        ChangeData[] change = e.getChangeSet();
        switch (key) {
            case KEY_VALUEEXTRACT_SHOW:
                if (StringUtils.isEmpty(change[0].getNewValue())) {
                    getModel().setValue(KEY_VALUEEXTRACT, null, change[0].getRowIndex());
                }
                break;
            default:
        }

    }

    /**
     * Only the extraction display cell opens the extract form; the usage decides which variant is
     * shown.
     */
    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        // 动态字段点击
        if (KEY_VALUEEXTRACT_SHOW.equals(key)) {
            // 单据过滤条件
            boolean billField = isBillField();
            this.showDynFldForm(billField);
        }

    }

    /**
     * Both action ids are handled alike; the returned map carries the Base64 value set under
     * dynFldVal and the display text under dynFldDesc.
     */
    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        Object returnData = evt.getReturnData();
        String actionId = evt.getActionId();
        switch (actionId) {
            case KEY_VALUEEXTRACT_SHOW:
            case KEY_VALUEEXTRACT_WB_SHOW:
                if (returnData == null) {
                    return;
                }
                Map<String, String> returnDataMap;
                // A return value that is not a Map becomes an empty map, so both lookups give
                // null, data is null and the row is stored with branch id 0.
                if (returnData instanceof Map) {
                    returnDataMap = (Map<String, String>) returnData;
                } else {
                    returnDataMap = Collections.emptyMap();
                }
                // 单据过滤条件
                boolean billField = isBillField();
                DynamicExtractFieldValueSetData data = this.getReturnData(returnDataMap.get("dynFldVal"));
                // All writes below go to the row selected when the callback runs.
                int row = getSelectedRow();
                Long branchId;
                if (data == null) {
                    branchId = 0L;
                } else {
                    // The enum number stored in the row picks the configuration; for bill field
                    // conditions queryDynExtFld ignores it.
                    String targetfield = (String) getModel().getValue("targetfield",row);
                    FahTargetFieldEnum type = FahTargetFieldEnum.findByNumber(targetfield);
                    // The first value set in the returned data receives the configuration of the
                    // field this dialog is editing, before the data is cached for saving.
                    data.getFieldValueSetList().get(0).setDynExtFieldCfg(this.queryDynExtFld(billField,type));
                    branchId = data.getBranchId();
                }
                // The cache entry is replaced even when data is null, so a cancelled pick also
                // drops the row's earlier setting.
                this.cacheFieldSettingValue(row, data);
                this.getModel().setValue(KEY_VALUEEXTRACT_SHOW, returnDataMap.get("dynFldDesc"), row);
                this.getModel().setValue(KEY_VALUEEXTRACT, branchId, row);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否是单据过滤条件
     * @return
     */
    private boolean isBillField() {
        // Only the BILL_FIELD code selects the bill field layout; any other value of
        // conditionusage gives the target field layout.
        String billFld = ObjectConverterFactory.getString(getView().getFormShowParameter().getCustomParam(PARAM_CONDITIONUSAGE));
        return FahMulConditionUsageEnum.BILL_FIELD.getCode().equals(billFld);
    }

    /**
     * Builds one combo item per FahTargetFieldEnum constant, caption from its name and value from
     * its number, the same number later resolved through findByNumber.
     */
    private void initTargetFieldComboList() {
        List<ComboItem> items = new ArrayList<>(FahTargetFieldEnum.values().length);
        for (FahTargetFieldEnum value : FahTargetFieldEnum.values()) {
            ComboItem comboItem = new ComboItem();
            comboItem.setCaption(new LocaleString(value.getName()));
            comboItem.setValue(value.getNumber());
            items.add(comboItem);
        }
        ComboEdit comboEdit = (ComboEdit) this.getView().getControl(KEY_TARGETFIELD);
        comboEdit.setComboItems(items);
    }

    /**
     * Rebuilds the entry from a saved condition when the targetfield parameter holds a record id,
     * then gives the form a new id.
     */
    private void initTargetField() {
        boolean billField = isBillField();
        // 控制可见性
        if(billField){
            this.getView().setVisible(false, new String[]{KEY_TARGETFIELD, KEY_ASSTACTTYPE});
        }else{
            this.getView().setVisible(false, new String[]{KEY_TARGETFIELD1, KEY_TARGETFIELDVAL1});
        }
        BasedataEdit asstacttypeEdit = (BasedataEdit) this.getView().getControl(KEY_ASSTACTTYPE);
        ComboEdit targetfieldEdit = (ComboEdit) this.getView().getControl(KEY_TARGETFIELD);
        FormShowParameter parameter = this.getView().getFormShowParameter();
        // Here targetfield is the fid of the saved output rows, not an enum number; a null or 0 id
        // leaves the entry empty.
        Long targetfield = ObjectConverterFactory.getLong(parameter.getCustomParam(KEY_TARGETFIELD));
        Long branchId = ObjectConverterFactory.getLong(parameter.getCustomParam(PARAM_BRANCHID));
        String sourceBill = (String) parameter.getCustomParam(PARAM_SOURCEBILL);
        if (Objects.nonNull(targetfield)) {
            if (targetfield != 0) {
                MainEntityType entityType = EntityMetadataCache.getDataEntityType(sourceBill);
                SqlBuilder sql = new SqlBuilder();
                // Rows are read in fseq order, so entry index i corresponds to sequence i+1, which
                // saveData stores as the branch sequence.
                sql.append("select fOutputTargetField,fAsstactTypeId from t_fah_MulCondition_Out where fid = ? order by fseq", new Object[]{targetfield});
                try(DataSet dataSet = DB.queryDataSet("FahConditionTargetFieldSetting", FAHCommonConstant.AI, sql);) {
                    while (dataSet.hasNext()) {
                        Row row = dataSet.next();
                        int index = this.getModel().createNewEntryRow(ENTRYENTITY);
                         String outputTargetField = row.getString("fOutputTargetField");
                        Long asstActTypeId = null;
                       if(billField){
                            // 单据过滤条件
                            IDataEntityProperty property = entityType.findProperty(outputTargetField);
                            String displayName = MultiLangUtil.getStringFromLocaleString(property.getDisplayName());
                           this.getModel().setValue(KEY_TARGETFIELD1, displayName, index);
                           this.getModel().setValue(KEY_TARGETFIELDVAL1, outputTargetField, index);
                            // The row index plus one is the branch sequence, matching saveData;
                            // for example the first row, index 0, loads sequence 1 of branchId.
                            DynamicExtractFieldValueSetData setData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(branchId, index + 1);
                            // The loaded data is cached under the same index as the entry row so
                            // saveData finds it by position.
                            cacheFieldSettingValue(index, setData);
                           this.getModel().setValue(KEY_VALUEEXTRACT, branchId, index);
                           this.getModel().setValue(KEY_VALUEEXTRACT_SHOW, FahConditionSettingUtil.queryExtFieldName(sourceBill, setData), index);
                       }else {
                           // The stored value is an enum number; its constant fills the combo and
                           // selects the configuration below.
                           FahTargetFieldEnum fieldType = FahTargetFieldEnum.findByNumber(outputTargetField);
                           this.getModel().setValue(KEY_TARGETFIELD, fieldType.getNumber(), index);
                           asstActTypeId = row.getLong("fAsstactTypeId");
                           // The auxiliary type is written only for the two auxiliary kinds; for
                           // other kinds it is read from the row but not shown.
                           if (fieldType == FahTargetFieldEnum.ASSTACCTTYPE) {
                               this.getModel().setValue(KEY_ASSTACTTYPE, asstActTypeId, index);
                           }else if(fieldType == FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE){
                               this.getModel().setValue(KEY_ASSTACTTYPE, asstActTypeId, index);
                           }
                           // 查询目标字段对应的取值字段
                           DynamicExtractFieldCfg dynamicExtractFieldCfg = this.queryDynExtFld(false,fieldType);
                           // A target kind without a configuration keeps its row but gets no
                           // cached data and no branch id, so saving is blocked until it is set.
                           if (dynamicExtractFieldCfg == null) {
                               continue;
                           }
                           // Value sets of this usage are loaded by branch, configuration id and
                           // auxiliary type instead of by sequence.
                           DynamicExtractFieldValueSetData setData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(branchId, dynamicExtractFieldCfg.getId(),asstActTypeId);
                           cacheFieldSettingValue(index, setData);
                           this.getModel().setValue(KEY_VALUEEXTRACT, branchId, index);
                           String fldName=FahConditionSettingUtil.queryExtFieldName(sourceBill, setData);
                           this.getModel().setValue(KEY_VALUEEXTRACT_SHOW, fldName, index);
                           // Loaded rows lock the target field and auxiliary type so the cached
                           // data stays consistent with them.
                           asstacttypeEdit.setEnable(null,false,index);
                           targetfieldEdit.setEnable(null,false,index);
                       }
                    }
                }
            }
        }
        // A fresh id from the fah_condition_extract sequence is assigned on every new form, even
        // when rows were loaded.
        SequenceReader sReader = new SequenceReader(FAHCommonConstant.AI);
        Long[] sequences = sReader.getSequences(new Long[1], "fah_condition_extract", 1);
        this.getModel().setValue("id", sequences[0]);
    }

    /**
     * 展示动态页面
     */
    private void showDynFldForm(boolean isBillField) {
        // Custom parameters are written onto this form's own show parameter before the extract
        // form is opened.
        FormShowParameter parameter = this.getView().getFormShowParameter();
        String sourceBill = (String) parameter.getCustomParam(PARAM_SOURCEBILL);
        String entryNumber = (String) parameter.getCustomParam(PARAM_ENTRYNUMBER);
        // The reference field description for the source bill and entry is passed on Base64
        // encoded under dyn_param.
        String refParam= SerializationUtils.serializeToBase64(ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, entryNumber));
        parameter.setCustomParam("dyn_param", refParam);
        int row = getSelectedRow();
        Long branchId = (Long) this.getModel().getValue(KEY_VALUEEXTRACT);
        Long ruleId = ObjectConverterFactory.getLong(parameter.getCustomParam(PARAM_RULEID));
        if(isBillField){
            // Bill field data is loaded by the selected row's sequence, row index plus one, the
            // same rule as initTargetField.
            DynamicExtractFieldValueSetData setData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(branchId, row + 1);
            String targetFld = (String) this.getModel().getValue(KEY_TARGETFIELDVAL1,row);
            // 单据过滤条件
            IDataEntityProperty property = EntityMetadataCache.getDataEntityType(sourceBill).findProperty(targetFld);
            // Only auxiliary and basedata properties add dataType and baseDataType; other property
            // types open the form without them.
            if(property instanceof AssistantProp){
                parameter.setCustomParam("dataType", String.valueOf(DataValueTypeEnum.AssistProp.getCode()));
                parameter.setCustomParam("baseDataType", ((AssistantProp) property).getAsstTypeId());
            }else if(property instanceof BasedataProp){
                parameter.setCustomParam("dataType", String.valueOf(DataValueTypeEnum.BaseProp.getCode()));
                parameter.setCustomParam("baseDataType", ((BasedataProp) property).getBaseEntityId());
            }
            // The bill variant uses valueextract_wb_show as action id, so closedCallBack knows
            // which form returned.
            EventRuleUtils.showDynamicExtractFieldForm(this.getView(), ruleId, this, "fah_condition_extract", KEY_VALUEEXTRACT_WB_SHOW, sourceBill, entryNumber, setData);
        }else {
            String targetField = (String) this.getModel().getValue(KEY_TARGETFIELD, row);
            FahTargetFieldEnum type = FahTargetFieldEnum.findByNumber(targetField);
            DynamicExtractFieldCfg cfg = this.queryDynExtFld(false,type);
            // A target kind without a configuration, or an empty combo, opens no form.
            if (cfg == null) {
                return;
            }
            DynamicObject asstActType = (DynamicObject) this.getModel().getValue(KEY_ASSTACTTYPE);
            // The auxiliary type id narrows the loaded value set the same way initTargetField
            // does.
            Long asstId = asstActType ==null? null: Long.valueOf(asstActType.getLong("id"));
            DynamicExtractFieldValueSetData setData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(branchId, cfg.getId(),asstId);
            // 设置参数
            setParam(sourceBill, entryNumber, type, asstActType);
            EventRuleUtils.showDynamicExtractFieldForm(this.getView(), ruleId, this, "fah_condition_extract", KEY_VALUEEXTRACT_SHOW, sourceBill, entryNumber, setData);
        }
    }

    /**
     * 设置页面参数，页面不同，传参不同
     * @param sourceBill
     * @param entryNumber
     * @param type
     * @param asstActType
     */
    private void setParam(String sourceBill, String entryNumber, FahTargetFieldEnum type, DynamicObject asstActType){
        DVFPropWinInputParam param = null;
        if(null != type){
            switch (type){
                case ACCOUNT:
                    param= ExtractFieldUtils.buildDVFPropWinInputParam("bd_accountview", BasedataProp.class, "fah_condition_extract", KEY_VALUEEXTRACT_SHOW, sourceBill, entryNumber);
                    break;
                case ASSTACCTTYPE:
                case CASHITEM_MAIN:
                case CASHITEM_SUP:
                case CASHITEM_ASSTACCTTYPE:
                    if(null != asstActType){
                        param= ExtractFieldUtils.buildTreeParamOfAsst("fah_condition_extract",KEY_VALUEEXTRACT_SHOW, asstActType, sourceBill, entryNumber);
                    }
                    break;
                default:
                    break;
            }
            if(null != param){
                this.getView().getFormShowParameter().setCustomParam("param", JSON.toJSONString(param));
            }
        }
    }

    /**
     * 查询业务的取值结构
     */
    private DynamicExtractFieldCfg queryDynExtFld(boolean wbBill,FahTargetFieldEnum type) {
        // Bill field conditions always use this form's own configuration, whatever the target
        // kind.
        if(wbBill){
           return ExtractFieldUtils.loadDynamicExtractFieldCfg("fah_condition_extract", KEY_VALUEEXTRACT_WB_SHOW);
        }
        // A null kind comes from a row with no target field chosen, and yields no configuration.
        if (type == null) {
            return null;
        }
        switch (type) {
            case ACCOUNT:
                return ExtractFieldUtils.loadDynamicExtractFieldCfg("fah_acctrule", "account");
            case ASSTACCTTYPE:
                return ExtractFieldUtils.loadDynamicExtractFieldCfg("fah_acctrule", "assgrp");
            case CASHITEM_MAIN:
                return ExtractFieldUtils.loadDynamicExtractFieldCfg("fah_cashflowitem_set", "cashflowitem");
            case CASHITEM_SUP:
                return ExtractFieldUtils.loadDynamicExtractFieldCfg("fah_cashflowitem_set", "cashflowsupitem");
            case CASHITEM_ASSTACCTTYPE:
                return ExtractFieldUtils.loadDynamicExtractFieldCfg("fah_cashflowitem_set", "cashflowitemassgrp");
            default:
                return null;
        }
    }

    /**
     * 获取回调参数
     *
     * @return
     */
    private DynamicExtractFieldValueSetData getReturnData(String returnData) {
        if (StringUtils.isEmpty(returnData)) {
            return null;
        }
        return (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(returnData);
    }

    /**
     * 缓存判断条件的值
     *
     * @param selectedRow
     * @param data
     */
    private void cacheFieldSettingValue(int selectedRow, DynamicExtractFieldValueSetData data) {
        Map<Integer, DynamicExtractFieldValueSetData> cache = getFieldSettingValueCache();
        cache.put(selectedRow, data);
        this.getPageCache().put(FIELD_SETTING_CACHE_KEY, SerializationUtils.serializeToBase64(cache));
    }

    /**
     * 获取缓存的目标字段数据
     *
     * @return
     */
    private Map<Integer, DynamicExtractFieldValueSetData> getFieldSettingValueCache() {
        // Without a cached value a new empty map is returned, so the first put starts a fresh
        // cache.
        String cache = this.getPageCache().get(FIELD_SETTING_CACHE_KEY);
        if (StringUtils.isNotEmpty(cache)) {
            return (Map<Integer, DynamicExtractFieldValueSetData>) SerializationUtils.deSerializeFromBase64(cache);
        }
        return new HashMap<>(8);
    }

    /**
     * 校验取值设置是否为空
     *
     * @return
     */
    private boolean isEntryEmpty() {
        // Returns true as soon as one row has a null or 0 branch id; an entry with no rows returns
        // false and passes validation.
        DynamicObjectCollection entryentity = this.getModel().getEntryEntity(ENTRYENTITY);
        for (DynamicObject obj : entryentity
        ) {
            Long valueextract = obj.getLong(KEY_VALUEEXTRACT);
            if(Objects.isNull(valueextract) || valueextract == 0L){
                return true;
            }
        }
        return  false;
    }

    private int getSelectedRow() {
        // Uses the first selected row of the entry grid.
        EntryGrid entry = this.getView().getControl(ENTRYENTITY);
        return entry.getSelectRows()[0];
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // The deletes and the new save share a new transaction; an exception marks it for rollback
        // and is swallowed, so the dialog stays open.
        try (TXHandle txHandle = TX.requiresNew()) {
            try {
                Long branchIdOri = ObjectConverterFactory.getLong(this.getView().getFormShowParameter().getCustomParam(PARAM_BRANCHID));
                // Deletes the value sets of the branch the dialog was opened with, so saving
                // replaces them instead of adding to them.
                if (Objects.nonNull(branchIdOri) && branchIdOri != 0) {
                    // 删除t_fah_dynextfld_valset 和 t_fah_dynextfld_mapen表数据
                    String sql="delete from t_fah_dynextfld_mapen where fid in (select fid from t_fah_dynextfld_valset where fbranchid = ?)";
                    Object[] param={branchIdOri};
                    DB.execute(FAHCommonConstant.AI, sql, param);
                    sql="delete from t_fah_dynextfld_valset where fbranchid = ?";
                    DB.execute(FAHCommonConstant.AI, sql, param);
                }
                DynamicObjectCollection entryEntity = this.getModel().getEntryEntity(ENTRYENTITY);
                Long branchId = 0L;
                if (entryEntity != null && !entryEntity.isEmpty()) {
                    List<DynamicExtractFieldValueSetData> saveData = new LinkedList<>();
                    Map<Integer, DynamicExtractFieldValueSetData> fieldSettingValueCache = getFieldSettingValueCache();
                    // Every row is saved under the branch id of cached row 0; for example if row 0
                    // has branch 100, rows 1 and 2 are restamped to 100 with sequences 2 and 3.
                    branchId = fieldSettingValueCache.get(0).getBranchId();
                    for (int i = 0; i < entryEntity.size(); i++) {
                        DynamicExtractFieldValueSetData value = fieldSettingValueCache.get(i);
                        value.setBranchId(branchId);
                        value.getFieldValueSetList().get(0).setBranchSeq(i + 1);
                        if(!isBillField()){
                            FahTargetFieldEnum fieldType = FahTargetFieldEnum.findByNumber(entryEntity.get(i).getString(KEY_TARGETFIELD));
                            // For the target field usage the enum code of the row's kind becomes
                            // the group sequence.
                            value.getFieldValueSetList().get(0).setGroupSeq(fieldType.getCode());
                        }
                        // The auxiliary type chosen in the row overrides the one in the cached
                        // data when present.
                        DynamicObject asstacttype =(DynamicObject)entryEntity.get(i).get(KEY_ASSTACTTYPE);
                        if(asstacttype != null){
                            value.getFieldValueSetList().get(0).setAsstActId(asstacttype.getLong("id"));
                        }
                        saveData.add(value);
                    }
                    ExtractFieldUtils.saveExtractFieldValueSet(saveData);
                }
                // The parent receives the branch id, or 0 when there were no rows, and the dialog
                // closes only after saving succeeded.
                this.getView().returnDataToParent(branchId);
                this.getView().close();
            } catch (Exception e) {
                txHandle.markRollback();
            }
        }
    }
}
