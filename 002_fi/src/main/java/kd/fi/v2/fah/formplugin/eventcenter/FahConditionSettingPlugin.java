/*
 * Drives a form for editing a condition setting: a decision table whose entry rows are grouped by
 * node code ("N1", "N2", …). Each node has condition rows (entrytype "0") and one "otherwise" row
 * (entrytype "1"), and each row either jumps to a next node or points at a value-setting branch.
 * Creating a record takes an id from a sequence and, when opened from an accounting rule, prefills
 * its source and writes a target-field row at once. Binding rebuilds combo lists and display-only
 * columns; clicks open modal pickers whose close callbacks write results back, and save runs
 * validateCanSave first. A page-cache "isInit" flag, set only while binding, stops propertyChanged
 * from wiping restored values.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.LinkEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.TextEdit;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.ConditionOperatorCodeEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dvf.params.DVFEntityFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFFieldFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.models.event.eventrule.ConstantValue;
import kd.fi.v2.fah.util.FahConditionSettingUtil;
import kd.fi.v2.fah.util.ReferenceFieldUtil;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class FahConditionSettingPlugin extends AbstractFormPlugin {

    /**
     * Display-only text field for the target field setting; it only shows a localized "set" label,
     * while the target fields themselves live in the database keyed by this record's id.
     */
    private static final String KEY_TARGETFIELD_SHOW = "targetfield_show";
    private static final String ENTRYENTITY = "entryentity";
    private static final String KEY_SRCBILL = "srcbill";
    private static final String KEY_SRCENTRY = "srcentry";
    private static final String KEY_USAGE = "usage";
    /**
     * Boolean flag read in afterBindData; the head value-setting label is restored only when this
     * flag is set.
     */
    private static final String KEY_NOCONDITION = "nocondition";
    //无条件取值设置显示
    private static final String KEY_HEADVALUESETTING_SHOW = "headvaluesetting_show";
    /**
     * Holds the branch id of the head-level value setting returned by the extract form; null or 0
     * means no branch has been chosen yet.
     */
    private static final String KEY_HEADVALUESETTING = "headvaluesetting";
    /**
     * Toolbar item that lists the accounting rules referencing this setting.
     */
    private static final String BTN_QUERY_REF ="btn_queryref";


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        addItemClickListeners("advcontoolbarap", "toolbarap");
        addClickListeners(KEY_TARGETFIELD_SHOW, "fieldname", "valuesetting_show", "value_show",
                KEY_HEADVALUESETTING_SHOW);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        // The id is drawn from a sequence before the first save because child data (target-field
        // rows, value-setting branches) is keyed by getModelId, and initFromAcctRule below already
        // writes a row with this id, so the order of these two steps matters.
        SequenceReader sReader = new SequenceReader(FAHCommonConstant.AI);
        Long[] sequences = sReader.getSequences(new Long[1], "fah_condition_setting", 1);
        getModel().setValue("id", sequences[0]);
        initFromAcctRule();
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);

        // Marks binding in progress; setValue calls below fire propertyChanged, and its "operator"
        // branch checks this flag so the stored value and value_show are not cleared while rows
        // are being restored. The flag is removed at the end of this method.
        getPageCache().put("isInit", "true");
        initSrcBillEntryComboList(getSourceBill());

        initOperatorComboList();

        // Usage can only be chosen while the record is new; once saved it stays read-only.
        if (!isNew()) {
            getView().setEnable(false, KEY_USAGE);
        }
        //回填目标字段设置
        int fieldNum = FahConditionSettingUtil.queryTargetFieldNum(getModelId());
        if (fieldNum > 0) {
            getModel().setValue(KEY_TARGETFIELD_SHOW,
                    ResManager.loadKDString("已设置", "FahConditionSettingPlugin_1",
                            "fi-ai-formplugin"));
        }
        //回填无条件时取值设置
        boolean noCondition = (boolean) getModel().getValue(KEY_NOCONDITION);
        if (noCondition) {
            // Only a non-null, non-zero branch id counts as a configured head value setting.
            Long headValueSetting = (Long) getModel().getValue(KEY_HEADVALUESETTING);
            if (headValueSetting != null && headValueSetting != 0L) {
                getModel().setValue(KEY_HEADVALUESETTING_SHOW,
                        ResManager.loadKDString("已设置", "FahConditionSettingPlugin_1",
                                "fi-ai-formplugin"));
            }
        }

        //控制行信息
        int index = 0;
        DynamicObjectCollection entryEntity = getModel().getEntryEntity(ENTRYENTITY);
        TextEdit fieldEdit = this.getView().getControl("fieldname");
        ComboEdit operatorEdit = this.getView().getControl("operator");
        TextEdit value_show = this.getView().getControl("value_show");
        for (DynamicObject entry : entryEntity) {
            // Otherwise rows have no field, operator or value of their own, so those cells are
            // locked and the field name cell shows the localized "otherwise" text instead.
            if ("1".equals(entry.getString("entrytype"))) {
                fieldEdit.setEnable(null, false, index);
                operatorEdit.setEnable(null, false, index);
                value_show.setEnable(null, false, index);

                this.getModel().setValue("fieldname",
                        ResManager.loadKDString("否则", "FahConditionSettingPlugin_0", "fi-ai-formplugin"), index);

            } else {
                // The stored operator key is trimmed so it matches a combo item key built in
                // initOperatorComboList; this setValue fires propertyChanged, which the isInit
                // flag keeps from clearing the row's value.
                String operatorStr = entry.getString("operator");
                if (StringUtils.isNotEmpty(operatorStr)) {
                    getModel().setValue("operator", operatorStr.trim(), index);
                }
                // The row stores a field number; its display name is rebuilt from the current
                // source bill on every bind.
                getModel().setValue("fieldname",
                        FahConditionSettingUtil.findFullNameByNumber(entry.getString("field"),
                                getSourceBill()), index);
            }

            // Same "set" labelling rule as the head branch: a non-null, non-zero valuesetting id
            // means this row already has a value branch.
            Long valuesetting = (Long) getModel().getValue("valuesetting", index);
            if (valuesetting != null && valuesetting != 0L) {
                getModel().setValue("valuesetting_show",
                        ResManager.loadKDString("已设置", "FahConditionSettingPlugin_1",
                                "fi-ai-formplugin"), index);
            }
            String value = entry.getString("value");
            if (StringUtils.isNotEmpty(value)) {
                // The operator decides how value is encoded: for field-to-field comparisons it
                // holds another field's number and is shown by its full name; for every other
                // operator it holds ConstantValue JSON and the inner value is shown.
                ConditionOperatorCodeEnum operator =
                        ConditionOperatorCodeEnum.findByKey(
                                ObjectConverterFactory.getInteger(entry.getString("operator")));
                if (operator == ConditionOperatorCodeEnum.FieldEqual
                        || operator == ConditionOperatorCodeEnum.FieldNotEqual) {
                    this.getModel().setValue("value_show",
                            FahConditionSettingUtil.findFullNameByNumber(value,
                                    getSourceBill()), index);
                } else {
                    ConstantValue constantValue =
                            SerializationUtils.fromJsonString(value, ConstantValue.class);
                    this.getModel().setValue("value_show", constantValue.getValue(), index);
                }
            }
            index++;
        }
        // Clears the binding flag so later user edits to the operator do reset the row's value
        // again.
        this.getPageCache().remove("isInit");
    }

    /**
     * 来源核算规则
     */
    private void initFromAcctRule() {
        // Runs only when the opener passes the custom param "isAcctRule" as the string "true"; any
        // other value leaves the new record blank.
        String isAcctRule = (String) getView().getFormShowParameter()
                .getCustomParam("isAcctRule");
        //是核算规则
        if ("true".equals(isAcctRule)) {
            getModel().setValue(KEY_USAGE, "1");
            String referenceFieldInfo = (String) getView().getFormShowParameter()
                    .getCustomParam("dyn_param");
            // dyn_param is a Base64-serialized map; only its source bill type and source entry
            // keys are read here, and they prefill the two source fields.
            Map<String, Object> param = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(referenceFieldInfo);
            String srcBillType = (String) param.get("RefField_srcBillType");
            String srcBillEntry = (String) param.get("RefField_srcBillEntry");
            getModel().setValue(KEY_SRCBILL, srcBillType);
            getModel().setValue(KEY_SRCENTRY, srcBillEntry);

            Integer tfCode = (Integer) getView().getFormShowParameter().getCustomParam("dyn_param_target_field");
            Long asstId = (Long) getView().getFormShowParameter().getCustomParam("dyn_param_target_field_asst_id");
            // A missing auxiliary id becomes 0 so the insert below always gets a number for
            // fasstacttypeid.
            final Long finalAsstId = asstId == null ? 0L: asstId;
            // When no target-field code is passed, or findByCode returns null, the Optional is
            // empty and no target-field row is written or labelled.
            Optional.ofNullable(tfCode).map(FahTargetFieldEnum::findByCode).ifPresent(fahTargetFieldEnum -> {
                saveTargetFieldFromAcctRule(fahTargetFieldEnum, srcBillType, finalAsstId);
                getModel().setValue(KEY_TARGETFIELD_SHOW, ResManager.loadKDString("已设置",  "FahConditionSettingPlugin_1",  "fi-ai-formplugin"));
            });
//适用范围、来源单据、单据分录改成只读
            getView().setEnable(false, KEY_USAGE, KEY_SRCBILL, KEY_SRCENTRY);
        }
    }

    /**
     * 核算规则中来源的目标字段默认配置
     *
     * @param targetFieldEnum 目标字段
     * @param srcBill         采集单据
     * @param asstId          核算项类型
     */
    private void saveTargetFieldFromAcctRule(FahTargetFieldEnum targetFieldEnum, String srcBill, Long asstId) {
        // Writes one target-field row straight to t_fah_mulcondition_out with seq 1, a fresh entry
        // id from the sequence, this record's id as fid, the target field number, the source bill
        // as the target entity and the auxiliary type id. The write happens immediately, before
        // the condition setting itself is saved, so queryTargetFieldNum already counts it.
        SequenceReader sReader = new SequenceReader(FAHCommonConstant.AI);
        Long[] sequences = sReader.getSequences(new Long[1], "t_fah_mulcondition_out", 1);

        String sql = "insert into t_fah_mulcondition_out (fentryid,fid,fseq,"
                + "foutputtargetfield,foutputtargetentity,fasstacttypeid) values(?,?,?,?,?,?)";
        List<Object[]> params = new ArrayList<>(2);
        Object[] param = new Object[]{sequences[0], getModelId(), 1, targetFieldEnum.getNumber(), srcBill, asstId};
        params.add(param);
        DB.executeBatch(FAHCommonConstant.AI, sql, params);
    }

    /**
     * Builds the operator combo from the enum, keeping only constants marked visible; each item's
     * value is the enum key, which is what the row's "operator" stores and what validateCanSave
     * compares against.
     */
    private void initOperatorComboList() {
        List<ComboItem> items = new ArrayList<>();
        for (ConditionOperatorCodeEnum value : ConditionOperatorCodeEnum.values()) {
            if (value.isVisible()) {
                ComboItem comboItem = new ComboItem();
                comboItem.setCaption(new LocaleString(value.getName()));
                comboItem.setValue(value.getKey());
                items.add(comboItem);
            }
        }
        ComboEdit comboEdit = this.getView().getControl("operator");
        comboEdit.setComboItems(items);
    }

    /**
     * Fills the source entry combo with every entity of the source bill's main entity type except
     * link entries, captioned by display name and valued by entity name. An empty source bill
     * leaves the combo as it was.
     */
    private void initSrcBillEntryComboList(String sourceBill) {
        if (StringUtils.isNotEmpty(sourceBill)) {
            List<ComboItem> items = new ArrayList<>();
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
            for (EntityType entityType : mainEntityType.getAllEntities().values()) {
                if (!(entityType instanceof LinkEntryType)) {
                    ComboItem comboItem = new ComboItem();
                    comboItem.setCaption(new LocaleString(entityType.getDisplayName().toString()));
                    comboItem.setValue(entityType.getName());
                    items.add(comboItem);
                }
            }
            ComboEdit comboEdit = this.getView().getControl(KEY_SRCENTRY);
            comboEdit.setComboItems(items);
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String key = e.getProperty().getName();
        // Only the first change is read, so the row index and new value come from change[0] even
        // if several rows changed at once.
        ChangeData[] change = e.getChangeSet();
        int rowIndex = change[0].getRowIndex();
        switch (key) {
            case KEY_SRCBILL:
                // The source bill value is a DynamicObject whose id is the entity number used for
                // metadata; clearing it keeps the previous entry list.
                DynamicObject srcbill = (DynamicObject) change[0].getNewValue();
                if (srcbill != null) {
                    initSrcBillEntryComboList(srcbill.getString("id"));
                }
                break;
            case "field":
                // A new field may have a different data type, so its type code is stored as a
                // string in oprvaluetype for the operator checks, and the old value is cleared
                // because it was built for the previous field.
                PairTuple<DataValueTypeEnum, String> pair =
                        FahConditionSettingUtil.findDataType((String) change[0].getNewValue(),
                                getSourceBill());
                getModel().setValue("oprvaluetype",
                        ObjectConverterFactory.getString(pair.getKey().getCode()),
                        change[0].getRowIndex());
                getModel().setValue("value_show", null, rowIndex);
                getModel().setValue("value", null, rowIndex);
                break;
            case "valuesetting_show":
                // Emptying the label also drops the branch id it stood for.
                if (StringUtils.isEmpty(change[0].getNewValue())) {
                    getModel().setValue("valuesetting", null);
                }
                break;
            case "operator":
                // Operator rules depend on the field's data type, so a field must be chosen first;
                // without oprvaluetype the change is reported and the row is left untouched.
                String oprvaluetype = (String) getModel().getValue("oprvaluetype", rowIndex);
                if (StringUtils.isEmpty(oprvaluetype)) {
                    this.getView().showErrorNotification(
                            ResManager.loadKDString("请先选择“字段”。", "FahConditionSettingPlugin_22", "fi-ai-formplugin"));
                    return;
                }
                DataValueTypeEnum dataType = DataValueTypeEnum.getEnum(oprvaluetype);
                String oprStr = (String) change[0].getNewValue();
                if (StringUtils.isNotEmpty(oprStr)) {
                    ConditionOperatorCodeEnum operator = ConditionOperatorCodeEnum.findByKey(
                            ObjectConverterFactory.getInteger(change[0].getNewValue()));
                    // Boolean and numeric fields cannot use "in" or "not in"; for example picking
                    // "in" on an Amount field shows the error and writes the old operator back,
                    // and the early return skips clearing the value.
                    if ((dataType == DataValueTypeEnum.Bool
                            || dataType == DataValueTypeEnum.Amount
                            || dataType == DataValueTypeEnum.Decimal
                            || dataType == DataValueTypeEnum.Int)
                            && (operator
                            == ConditionOperatorCodeEnum.In
                            || operator
                            == ConditionOperatorCodeEnum.Not_In)) {
                        this.getView().showErrorNotification(ResManager.loadKDString("字段为布尔/数值类型时，比较符不允许选择在…中，不在…中。",
                                "FahConditionSettingPlugin_23", "fi-ai-formplugin"));
                        this.getModel().setValue("operator", change[0].getOldValue(), rowIndex);
                        return;
                    }
                    // Date fields reject equal, not equal, in and not in, leaving only the
                    // remaining comparison operators; a rejected choice is reverted the same way.
                    if (dataType == DataValueTypeEnum.Date
                            && (operator == ConditionOperatorCodeEnum.Equal
                            || operator == ConditionOperatorCodeEnum.Not_Equal
                            || operator == ConditionOperatorCodeEnum.In
                            || operator == ConditionOperatorCodeEnum.Not_In)) {
                        this.getView().showErrorNotification(ResManager.loadKDString("字段为日期类型时，比较符不允许选择等于、不等于、在…中、不在…中。",
                                "FahConditionSettingPlugin_24", "fi-ai-formplugin"));
                        this.getModel().setValue("operator", change[0].getOldValue(), rowIndex);
                        return;
                    }
                }
                // Outside binding, a new operator invalidates the old value (a constant may become
                // a list or a field reference), so both value columns are cleared.
                if (!"true".equals(this.getPageCache().get("isInit"))) {
                    this.getModel().setValue("value_show", null, rowIndex);
                    this.getModel().setValue("value", null, rowIndex);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String itemKey = evt.getItemKey();
        switch (itemKey) {
            case "btn_addnode":
                // A new node gets the next code and two rows at the end of the entry: a condition
                // row ("0") and its otherwise row ("1"), both carrying the same node code, so
                // every node starts with exactly one otherwise row.
                String serialNumber = getSerialNumber();
                int positiveEntry = getModel().createNewEntryRow("entryentity");
                getModel().setValue("node", serialNumber, positiveEntry);
                getModel().setValue("entrytype", "0", positiveEntry);

                int negativeEntry = getModel().createNewEntryRow("entryentity");
                getModel().setValue("node", serialNumber, negativeEntry);
                getModel().setValue("entrytype", "1", negativeEntry);

                //否则    行信息禁用
                this.getModel().setValue("fieldname",
                        ResManager.loadKDString("否则", "FahConditionSettingPlugin_0", "fi-ai-formplugin"), negativeEntry);
                TextEdit field = this.getView().getControl("fieldname");
                field.setEnable(null, false, negativeEntry);

                ComboEdit operatorEdit = this.getView().getControl("operator");
                operatorEdit.setEnable(null, false, negativeEntry);

                TextEdit value_show = this.getView().getControl("value_show");
                value_show.setEnable(null, false, negativeEntry);
                break;
            case "btn_deletenode":
                // Deleting works on whole nodes: the node code of the first selected row is read
                // and every row with that code, condition and otherwise rows alike, is removed;
                // with no selection nothing happens.
                int row = getSelectedRow();
                if (row == -1) {
                    return;
                }
                String node = (String) getModel().getValue("node", row);
                List<Integer> deleteRows = new LinkedList<>();
                DynamicObjectCollection entryEntity = getModel().getEntryEntity(ENTRYENTITY);
                int index = 0;
                for (DynamicObject entry : entryEntity) {
                    if (node.equalsIgnoreCase(entry.getString("node"))) {
                        deleteRows.add(index);
                    }
                    index++;
                }
                if (!deleteRows.isEmpty()) {
                    // Indexes were gathered in ascending row order and are passed in one call so
                    // removing one row cannot shift the positions of the others.
                    int[] indexes = new int[deleteRows.size()];
                    for (int i = 0; i < deleteRows.size(); i++) {
                        indexes[i] = deleteRows.get(i);
                    }
                    this.getModel().deleteEntryRows(ENTRYENTITY, indexes);
                }
                break;
            case "btn_close":
                // Hands this record's id back to the opener before closing so the caller can link
                // the condition setting.
                this.getView().returnDataToParent(this.getModelId());
                this.getView().close();
                break;
            case BTN_QUERY_REF:
                // A non-empty message lists the referencing rules; an empty one means none were
                // found and a success notice says so.
                String msg = FahConditionSettingUtil.queryReference(this.getModelId());
                if (StringUtils.isNotEmpty(msg)) {
                    this.getView().showMessage(msg);
                } else {
                    this.getView().showSuccessNotification(ResManager.loadKDString("未查询到引用核算规则。",
                            "FahConditionSettingPlugin_25", "fi-ai-formplugin"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        // Each case opens a modal child form whose close callback reuses the clicked key as action
        // id, so closedCallBack can route the result back to the same field.
        String key = ((Control) evt.getSource()).getKey();

        BillShowParameter parameter = null;
        String sourceBill = this.getSourceBill();
        String entryNumber = this.getEntryNumber();
        switch (key) {
            case KEY_TARGETFIELD_SHOW:
                // Target fields are defined against the source bill and entry, so both must be
                // chosen before the form opens; isSkipNextOp has already shown the tip when it
                // returns true.
                if (isSkipNextOp(sourceBill, entryNumber)) {
                    return;
                }
                parameter = new BillShowParameter();
                parameter.setFormId("fah_targetfield_set");
                parameter.setCustomParam("targetfield", this.getModelId());
                parameter.setCustomParam("targetentity", getTargetEntity());

                // Usage and the accounting-rule flag are passed through so the target-field form
                // can apply the same context this form was opened with.
                parameter.setCustomParam("conditionusage", getModel().getValue(KEY_USAGE));
                parameter.setCustomParam("isAcctRule", getView().getFormShowParameter().getCustomParam("isAcctRule"));
                parameter.setCustomParam("sourceBill", sourceBill);
                parameter.setCustomParam("entryNumber", entryNumber);
                parameter.getOpenStyle().setShowType(ShowType.Modal);
                parameter.setCloseCallBack(new CloseCallBack(this, KEY_TARGETFIELD_SHOW));
                this.getView().showForm(parameter);
                break;
            case "fieldname":
                if (isSkipNextOp(sourceBill, entryNumber)) {
                    return;
                }
                showBillFieldTee("fieldname");
                break;
            case "valuesetting_show":
                // A value branch fills one value per target field, so at least one target field
                // must exist in the database before a branch can be edited.
                int fieldNum = FahConditionSettingUtil.queryTargetFieldNum(getModelId());
                if (fieldNum == 0) {
                    this.getView().showTipNotification(
                            ResManager.loadKDString("请填写目标字段设置。", "FahConditionSettingPlugin_4", "fi-ai-formplugin"));
                    return;
                }
                parameter = new BillShowParameter();
                parameter.setFormId("fah_condition_extract");
                parameter.setCustomParam("targetfield", this.getModelId());
                // The selected row's branch id is passed; when it is null the extract form starts
                // a new branch, and the id it returns is stored in closedCallBack.
                parameter.setCustomParam("branchid", getModel().getValue("valuesetting", getSelectedRow()));
                parameter.setCustomParam("sourcebill", sourceBill);
                parameter.setCustomParam("entrynumber", entryNumber);
                parameter.setCustomParam("ruleid", this.getModelId());
                parameter.setCustomParam("conditionusage", getModel().getValue(KEY_USAGE));

                parameter.getOpenStyle().setShowType(ShowType.Modal);
                parameter.setCloseCallBack(new CloseCallBack(this, "valuesetting_show"));
                this.getView().showForm(parameter);
                break;
            case KEY_HEADVALUESETTING_SHOW:
                // Same flow as a row branch, but the branch id lives in the head field and the
                // callback updates the head label.
                fieldNum = FahConditionSettingUtil.queryTargetFieldNum(getModelId());
                if (fieldNum == 0) {
                    this.getView().showTipNotification(ResManager.loadKDString("请填写目标字段设置。", "FahConditionSettingPlugin_4", "fi-ai-formplugin"));
                    return;
                }
                parameter = new BillShowParameter();
                parameter.setFormId("fah_condition_extract");
                parameter.setCustomParam("targetfield", this.getModelId());
                parameter.setCustomParam("branchid", getModel().getValue(KEY_HEADVALUESETTING));
                parameter.setCustomParam("sourcebill", sourceBill);
                parameter.setCustomParam("entrynumber", entryNumber);
                parameter.setCustomParam("ruleid", this.getModelId());
                parameter.setCustomParam("conditionusage", getModel().getValue(KEY_USAGE));

                parameter.getOpenStyle().setShowType(ShowType.Modal);
                parameter.setCloseCallBack(new CloseCallBack(this, KEY_HEADVALUESETTING_SHOW));
                this.getView().showForm(parameter);
                break;
            case "value_show":
                // Both field and operator must be set on the selected row, because together they
                // decide which picker opens for the value.
                String field = (String) getModel().getValue("field",
                        getSelectedRow());
                if (StringUtils.isEmpty(field)) {
                    this.getView().showTipNotification(
                            ResManager.loadKDString("请选择字段。",
                                    "FahConditionSettingPlugin_5", "fi-ai-formplugin"));
                    return;
                }
                String operator = (String) getModel().getValue("operator",
                        getSelectedRow());
                if (StringUtils.isEmpty(operator)) {
                    this.getView().showTipNotification(
                            ResManager.loadKDString("请选择比较符。",
                                    "FahConditionSettingPlugin_6", "fi-ai-formplugin"));
                    return;
                }
                // For every operator other than the field-to-field comparisons, the value is a
                // constant: a base data lookup when the field points at a base data entity,
                // otherwise the constant value form.
                if (!operator.equals(ConditionOperatorCodeEnum.FieldEqual.getKey())
                        && !operator.equals(ConditionOperatorCodeEnum.FieldNotEqual.getKey())) {
                    PairTuple<String, String> pair =
                            FahConditionSettingUtil.queryBasePropEntity(field,
                                    sourceBill);
                    if (pair != null && StringUtils.isNotEmpty(pair.getKey())) {
                        String oprvaluetype = (String) getModel().getValue("oprvaluetype",
                                getSelectedRow());
                        DataValueTypeEnum dataType = DataValueTypeEnum.getEnum(oprvaluetype);
                        // Multi-select is allowed only for String-typed base data fields with "in"
                        // or "not in"; every other case picks a single record.
                        boolean isMulti = dataType == DataValueTypeEnum.String && (
                                operator.equals(ConditionOperatorCodeEnum.In.getKey())
                                        ||
                                        operator.equals(
                                                ConditionOperatorCodeEnum.Not_In.getKey()));
                        //基础资料
                        ListShowParameter param = new ListShowParameter();
                        param.setLookUp(true);
                        param.setBillFormId(pair.getKey());
                        param.setFormId("bos_listf7");
                        StyleCss css = new StyleCss();
                        css.setWidth("1068");
                        css.setHeight("648");
                        param.getOpenStyle().setInlineStyleCss(css);
                        param.getOpenStyle().setShowType(ShowType.Modal);
                        param.setMultiSelect(isMulti);
                        param.setShowUsed(true);
                        param.setShowTitle(false);
                        param.setShowQuickFilter(true);
                        param.setIsolationOrg(false);
                        param.setCloseCallBack(new CloseCallBack(this, "value_show_baseprop"));
                        getView().showForm(param);
                    } else {
                        String fieldName = (String) getModel().getValue("field",
                                getSelectedRow());
                        FormShowParameter param = new FormShowParameter();
                        param.setFormId("fah_constant_value");
                        // Existing constant JSON is reused so the form reopens with the current
                        // value; for "in" and "not in" the type is switched to Mul_String so the
                        // form accepts several values.
                        ConstantValue constantValue = this.getConstantValue(fieldName);
                        if (operator.equals(ConditionOperatorCodeEnum.In.getKey())
                                ||
                                operator.equals(
                                        ConditionOperatorCodeEnum.Not_In.getKey())) {
                            constantValue.setDataType(DataValueTypeEnum.Mul_String);
                        }
                        param.setCustomParam("value", SerializationUtils.toJsonString(constantValue));
                        param.setCustomParam("detailselect", Boolean.TRUE.toString());
                        StyleCss style = new StyleCss();
                        style.setWidth("400");
                        style.setHeight("140");

                        param.getOpenStyle().setInlineStyleCss(style);
                        param.setCloseCallBack(new CloseCallBack(this,
                                "value_show_constant"));
                        param.getOpenStyle().setShowType(ShowType.Modal);
                        getView().showForm(param);
                    }
                } else {
                    // Field-to-field comparisons pick another field of the same bill through the
                    // field tree.
                    showBillFieldTee("value_show");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Target entity passed to the target-field form; being protected, a subclass can return
     * another entity number.
     */
    protected Object getTargetEntity() {
        return "fah_acctrule";
    }

    //点击弹出单据字段
    private void showBillFieldTee(String sourceField) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_billfieldtree");
        String sourceBill = this.getSourceBill();
        String entryNumber = this.getEntryNumber();
        DVFPropWinInputParam param =
                ExtractFieldUtils.buildDVFPropWinInputParam("fah_condition_setting", sourceField,
                        sourceBill, entryNumber);
        param.getMainEntityInfo().setMaxLevel(2);
        for (PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo> extEntity : param.getExtEntities()) {
            DVFEntityFilterInfo entity = extEntity.getKey();
            entity.setMaxLevel(2);
        }
        // Only the field picker gets the Base64 reference-field parameter built from the source
        // bill and entry.
        if ("fieldname".equals(sourceField)) {
            String refParam = SerializationUtils.serializeToBase64(
                    ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, entryNumber));
            showParameter.setCustomParam("dyn_param", refParam);
        }
        //屏蔽基础属性选项
        param.getDefaultFieldFilter().setBanBaseProp(true);
        String paramJson = JSON.toJSONString(param);
        showParameter.setCustomParam("param", paramJson);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        showParameter.setCloseCallBack(new CloseCallBack(this, sourceField));
        this.getView().showForm(showParameter);
    }

    /**
     * Returns the selected row's stored constant when one exists, leaving its type as saved;
     * otherwise it builds an empty constant typed from the field's data type. For BaseProp the
     * entity from the lookup becomes the base property, and for AssistProp the value is parsed as
     * a Long id; a null data type yields an untyped constant.
     */
    private ConstantValue getConstantValue(String fieldName) {
        String constvalue = (String) this.getModel().getValue("value", getSelectedRow());
        if (StringUtils.isNotEmpty(constvalue)) {
            return SerializationUtils.fromJsonString(constvalue, ConstantValue.class);
        }

        PairTuple<DataValueTypeEnum, String> pair =
                FahConditionSettingUtil.findDataType(fieldName, getSourceBill());
        ConstantValue constantValue = new ConstantValue();
        DataValueTypeEnum dataType = pair.getKey();
        if (null != dataType) {
            constantValue.setDataType(dataType);
            switch (dataType) {
                case BaseProp:
                    if (StringUtils.isNotEmpty(pair.getValue())) {
                        constantValue.setBaseProp(pair.getValue());
                    }
                    break;
                case AssistProp:
                    if (StringUtils.isNotEmpty(pair.getValue())) {
                        constantValue.setAssistProp(ObjectConverterFactory.getLong(pair.getValue()));
                    }
                default:
                    break;
            }
        }
        return constantValue;
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        // The model is marked unchanged before closing, so pending edits are not flagged as
        // unsaved when the form closes.
        this.getModel().setDataChanged(false);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        Object returnData = evt.getReturnData();
        switch (evt.getActionId()) {
            case "valuesetting_show":
                // Only a non-null, non-zero id marks the row's branch as set; closing the extract
                // form without a branch leaves the row unchanged.
                Long pk = ObjectConverterFactory.getLong(returnData);
                if (pk != null && pk != 0L) {
                    this.getModel().setValue("valuesetting_show",
                            ResManager.loadKDString("已设置", "FahConditionSettingPlugin_1",
                                    "fi-ai-formplugin"), getSelectedRow());
                    this.getModel().setValue("valuesetting", pk, getSelectedRow());
                }
                break;
            case KEY_HEADVALUESETTING_SHOW:
                pk = ObjectConverterFactory.getLong(returnData);
                if (pk != null && pk != 0L) {
                    this.getModel().setValue(KEY_HEADVALUESETTING_SHOW,
                            ResManager.loadKDString("已设置", "FahConditionSettingPlugin_1",
                                    "fi-ai-formplugin"));
                    this.getModel().setValue(KEY_HEADVALUESETTING, pk);
                }
                break;
            case KEY_TARGETFIELD_SHOW:
                // Any non-null return marks the target field as set; the fields themselves were
                // already saved by the child form and are counted from the database later.
                if (returnData != null) {
                    this.getModel().setValue(KEY_TARGETFIELD_SHOW,
                            ResManager.loadKDString("已设置", "FahConditionSettingPlugin_1",
                                    "fi-ai-formplugin"));
                }
                break;
            case "fieldname":
                // The field tree returns a two-element array: the field number first, then its
                // display name. setValue is called without a row index, so the model's current
                // entry row receives them.
                String[] returnDataField = (String[]) evt.getReturnData();
                if (null != returnDataField) {
                    this.getModel().setValue("field", returnDataField[0]);
                    this.getModel().setValue("fieldname", returnDataField[1]);
                }
                break;
            case "value_show":
                returnDataField = (String[]) evt.getReturnData();
                if (null != returnDataField) {
                    this.getModel().setValue("value", returnDataField[0]);
                    this.getModel().setValue("value_show", returnDataField[1]);
                }
                break;
            case "value_show_constant":
                // The constant form returns ConstantValue JSON, stored as-is in value while only
                // its inner value is displayed.
                if (StringUtils.isNotEmpty((String) returnData)) {
                    ConstantValue fieldValue =
                            SerializationUtils.fromJsonString((String) returnData,
                                    ConstantValue.class);
                    this.getModel().setValue("value", returnData, getSelectedRow());
                    this.getModel().setValue("value_show", fieldValue.getValue(),
                            getSelectedRow());
                }
                break;
            case "value_show_baseprop":
                String operator = (String) getModel().getValue("operator",
                        getSelectedRow());
                String oprvaluetype = (String) getModel().getValue("oprvaluetype",
                        getSelectedRow());
                DataValueTypeEnum dataType = DataValueTypeEnum.getEnum(oprvaluetype);
                // Here multi-selection depends only on the operator being "in" or "not in",
                // matching how the lookup was opened for String fields.
                boolean isMulti = operator.equals(ConditionOperatorCodeEnum.In.getKey()) ||
                        operator.equals(ConditionOperatorCodeEnum.Not_In.getKey());
                String field = (String) getModel().getValue("field",
                        getSelectedRow());
                PairTuple<String, String> pair = FahConditionSettingUtil
                        .queryBasePropEntity(field,
                                getSourceBill());
                if (pair != null && returnData != null) {
                    // The selected primary keys are collected into a set and the base data entity
                    // is queried for the property named by the lookup pair, so the stored constant
                    // holds that property's values rather than ids.
                    Set<Object> pks =
                            ((ListSelectedRowCollection) returnData).stream().map(ListSelectedRow::getPrimaryKeyValue)
                                    .collect(Collectors.toSet());
                    DynamicObjectCollection col =
                            QueryServiceHelper.query(pair.getKey(), pair.getValue(), new QFilter[]{new QFilter("id", "in", pks)});
                    ConstantValue constantValue = new ConstantValue();

                    // With "in" or "not in" all returned values are stored as a JSON list typed
                    // Mul_String; otherwise the first row's value is kept with the field's own
                    // data type.
                    if (isMulti) {
                        List<Object> collect = col.stream().map(x -> x.get(pair.getValue())).collect(Collectors.toList());
                        String valueStr = FahSerializeHelper.toJsonString(collect);
                        constantValue.setValue(valueStr);
                        constantValue.setDataType(DataValueTypeEnum.Mul_String);
                    } else {
                        constantValue.setValue(col.get(0).get(pair.getValue()));
                        constantValue.setDataType(dataType);
                    }
                    getModel().setValue("value", SerializationUtils.toJsonString(constantValue),
                            getSelectedRow());
                    getModel().setValue("value_show",
                            constantValue.getValue(), getSelectedRow());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        AbstractOperate op = (AbstractOperate) args.getSource();
        String key = op.getOperateKey();
        switch (key) {
            case "save":
                // A failed validation cancels the save, and validateCanSave has already shown the
                // reason.
                if (!validateCanSave()) {
                    args.setCancel(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a message: number and name,
     * source bill and entry, target fields, then the rows. An empty entry is accepted as soon as
     * the head checks pass.
     */
    private boolean validateCanSave() {
        String number = (String) this.getModel().getValue("number");
        String name = ((OrmLocaleValue) this.getModel().getValue("name")).getLocaleValue();
        if (StringUtils.isEmpty(number) || StringUtils.isEmpty(name)) {
            this.getView().showErrorNotification(
                    ResManager.loadKDString("编码、名称不可为空。", "FahConditionSettingPlugin_7", "fi-ai-formplugin"));
            return false;
        }
        DynamicObject srcBill = (DynamicObject) this.getModel().getValue(KEY_SRCBILL);
        String srcEntry = (String) this.getModel().getValue(KEY_SRCENTRY);
        if (srcBill == null || StringUtils.isEmpty(srcBill.getString("id"))
                ||
                StringUtils.isEmpty(srcEntry)) {
            this.getView().showErrorNotification(
                    ResManager.loadKDString("来源单据、单据分录不可为空。", "FahConditionSettingPlugin_8", "fi-ai-formplugin"));
            return false;
        }
        int fieldNum = FahConditionSettingUtil.queryTargetFieldNum(getModelId());
        if (fieldNum == 0) {
            this.getView().showErrorNotification(
                    ResManager.loadKDString("目标字段未设置。", "FahConditionSettingPlugin_9", "fi-ai-formplugin"));
            return false;
        }
        DynamicObjectCollection entryEntity = getModel().getEntryEntity(ENTRYENTITY);
        if (entryEntity == null || entryEntity.isEmpty()) {
            return true;
        }
        //判断同一节点仅限一个字段
        Map<String, Set<String>> fieldmap = new HashMap<>(entryEntity.size());
        //判断同一节点仅限一个比较符
        Map<String, Map<String, Set<Integer>>> oprmap = new HashMap<>(
                entryEntity.size());
        //取值分支对应的行号
        Map<Long, Integer> valueSettingMap = new HashMap<>(entryEntity.size());
        //判断不同节点不能选择同一字段
        Set<String> fileds = new HashSet<>(entryEntity.size());
        Set<String> nextNodes = new HashSet<>(entryEntity.size());

        // seq is the 1-based row position used in messages; it advances for every row, otherwise
        // rows included.
        Integer seq = 1;
        for (DynamicObject entry : entryEntity) {
            if ("0".equals(entry.get("entrytype"))) {
                String field = entry.getString("field");
                String operator = entry.getString("operator");

                if (StringUtils.isEmpty(field)) {
                    this.getView().showErrorNotification(String.format(
                            ResManager.loadKDString("第%s行未选择字段。",
                                    "FahConditionSettingPlugin_18", "fi-ai-formplugin"),
                            seq));
                    return false;
                }
                if (StringUtils.isEmpty(operator)) {
                    this.getView().showErrorNotification(String.format(
                            ResManager.loadKDString("第%s行未选择比较符。",
                                    "FahConditionSettingPlugin_17", "fi-ai-formplugin"),
                            seq));
                    return false;
                }
                // Only condition rows add fields and operators, so otherwise rows never affect the
                // field and operator checks below.
                fieldmap.computeIfAbsent(entry.getString("node"), o -> new HashSet<>())
                        .add(field);
                fileds.add(field);
                if (StringUtils.isNotEmpty(operator)) {
                    // Rows are grouped by node and trimmed operator key, recording each row's own
                    // seq value so the "only equal may repeat" rule can count rows per operator.
                    oprmap.computeIfAbsent(entry.getString("node"), o -> new HashMap<>())
                            .computeIfAbsent(operator.trim(), o -> new HashSet<>()).add(entry.getInt("seq"));
                }
                String nextnode = entry.getString("nextnode");
                if (StringUtils.isNotEmpty(nextnode)) {
                    nextNodes.add(nextnode);
                }
            }
            //处理取值设置与下一节点编码互斥
            Long branchId = entry.getLong("valuesetting");
            boolean hasValueSetting = branchId != null && branchId != 0L;
            boolean hasNextNodel = StringUtils.isNotEmpty(entry.getString("nextnode"));
            if (hasValueSetting && hasNextNodel) {
                this.getView().showErrorNotification(String.format(ResManager.loadKDString("第%s行，取值设置与下一节点编码只能设置一个。",
                        "FahConditionSettingPlugin_10", "fi-ai-formplugin"),
                        seq));
                return false;
            }
            if (!hasValueSetting && !hasNextNodel) {
                this.getView().showErrorNotification(
                        String.format(ResManager.loadKDString("第%s行，取值设置与下一节点编码都未设置。",
                                "FahConditionSettingPlugin_21", "fi-ai-formplugin"),
                                seq));
                return false;
            }

            if (hasValueSetting) {
                // Maps branch id to the row showing it, for the completeness message; a branch
                // used by two rows keeps the later row number.
                valueSettingMap.put(branchId, seq);
            }
            seq++;
        }
        // At least one row must end in a value branch, or the decision table could never produce a
        // value.
        if (valueSettingMap.isEmpty()) {
            this.getView().showErrorNotification(
                    ResManager.loadKDString("没有可用的条件取值分支。",
                            "FahConditionSettingPlugin_20", "fi-ai-formplugin"));
            return false;
        }
        //同一节点仅限一个字段
        for (Map.Entry<String, Set<String>> entry : fieldmap.entrySet()) {
            // A node tests one field; for example N1 with rows on fields a and a passes, a and b
            // fails.
            if (entry.getValue().size() > 1) {
                this.getView().showErrorNotification(String.format(
                        ResManager.loadKDString("节点编码“%1$s”不允许选择多个字段。",
                                "FahConditionSettingPlugin_11", "fi-ai-formplugin"),
                        entry.getKey()));
                return false;
            }
        }
        // After the previous check each node has exactly one field, so fewer distinct fields than
        // nodes means two nodes test the same field; for example N1 on a and N2 on a give 2 nodes
        // but 1 field.
        if (fieldmap.size() > fileds.size()) {
            this.getView().showErrorNotification(
                    ResManager.loadKDString("不同节点不允许选择同一字段。",
                            "FahConditionSettingPlugin_16", "fi-ai-formplugin"));
            return false;
        }
        //比较符配置
        for (Map.Entry<String, Map<String, Set<Integer>>> entry : oprmap.entrySet()) {
            // A node uses one operator; only "equal" may span several rows, for example N1 with
            // two equal rows for different values passes, while two "greater than" rows fail.
            if (entry.getValue().size() > 1) {
                this.getView().showErrorNotification(
                        String.format(ResManager.loadKDString("节点编码“%1$s”不允许选择多个比较符。",
                                "FahConditionSettingPlugin_12",
                                "fi-ai-formplugin"), entry.getKey()));
                return false;
            }
            for (Map.Entry<String, Set<Integer>> stringSetEntry : entry.getValue().entrySet()) {
                if (!ConditionOperatorCodeEnum.Equal.getKey().equals(stringSetEntry.getKey())
                        && stringSetEntry.getValue().size() > 1) {
                    this.getView().showErrorNotification(String.format(
                            ResManager.loadKDString(
                                    "节点编码“%1$s”比较符不为“等于”，不允许配置多行。",
                                    "FahConditionSettingPlugin_13",
                                    "fi-ai-formplugin"), entry.getKey()));
                    return false;
                }
            }
        }
        int targetFieldNum =
                FahConditionSettingUtil.queryTargetFieldNum(getModelId());
        //取值设置须填写完整
        SqlBuilder sb = new SqlBuilder();
        // Counts the stored values per branch in t_fah_dynextfld_valset; each branch returned with
        // a count different from the number of target fields is incomplete.
        sb.appendIn(
                "select fbranchid, count(fid) as cnt from t_fah_dynextfld_valset "
                        + "where fbranchid ",
                valueSettingMap.keySet().toArray());
        sb.append(" group by fbranchid");
        StringBuilder incompleteRows = new StringBuilder();

        try (DataSet dataSet = DB.queryDataSet("validateCanSave", FAHCommonConstant.AI, sb)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Integer cnt = row.getInteger("cnt");
                // Example: with 3 target fields and the branch on row 2 holding only 2 values,
                // "2、" is appended; the trailing separator is removed before the message is shown.
                if (targetFieldNum != cnt) {
                    incompleteRows.append(valueSettingMap.get(row.getLong("fbranchid"))).append("、");
                }
            }
        }
        if (incompleteRows.length() > 0) {
            incompleteRows.deleteCharAt(incompleteRows.lastIndexOf("、"));
            this.getView().showErrorNotification(
                    String.format(ResManager.loadKDString("第%s行：取值设置未填写完整。",
                                    "FahConditionSettingPlugin_14",
                                    "fi-ai-formplugin"),
                            incompleteRows.toString()));
            return false;
        }

        //下一个节点的节点编码应该存在
        for (String nextNode : nextNodes) {
            // Next node codes must name a node that has at least one condition row, since only
            // those nodes are keys of fieldmap.
            if (!fieldmap.containsKey(nextNode)) {
                this.getView().showErrorNotification(
                        String.format(ResManager.loadKDString("节点编码“%s”不存在，请重新填写下一节点编码。",
                                        "FahConditionSettingPlugin_19",
                                        "fi-ai-formplugin"),
                                nextNode));
                return false;
            }
        }

        return true;

    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        switch (args.getOperateKey()) {
            //行信息新增行加限制
            case "donothing_addrow":
                int selectedRow = getSelectedRow();
                if ("0".equals(getModel().getValue("entrytype", selectedRow))) {
                    int newEntryRow = getModel().createNewEntryRow(ENTRYENTITY, selectedRow + 1, null);
                    getModel().setValue("node",
                            getModel().getValue("node", selectedRow), newEntryRow);
                    getModel().setValue("entrytype", "0", newEntryRow);
                } else {
                    this.getView().showTipNotification(
                            ResManager.loadKDString("否则行无法新增行。",
                                    "FahConditionSettingPlugin_15", "fi-ai-formplugin"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the first selected row index, or -1 when nothing is selected.
     */
    private int getSelectedRow() {
        EntryGrid entry = (EntryGrid) this.getView().getControl(ENTRYENTITY);
        int[] selectRows = entry.getSelectRows();
        if (selectRows == null || selectRows.length == 0) {
            return -1;
        }

        return selectRows[0];
    }

    /**
     * Takes the node code of the last row, strips the "N" prefix and adds one: last node "N7"
     * gives "N8", an empty entry gives "N1". New nodes are always appended, so the last row holds
     * the highest code; after the last node is deleted its code is issued again.
     */
    private String getSerialNumber() {
        Integer maxSerialNum;
        DynamicObjectCollection entryEntity = getModel().getEntryEntity(ENTRYENTITY);
        if (entryEntity == null || entryEntity.isEmpty()) {
            maxSerialNum = 1;
        } else {
            String n = entryEntity.get(entryEntity.size() - 1).getString("node");
            maxSerialNum = ObjectConverterFactory.getInteger(n.substring("N".length(),
                    n.length())) + 1;
        }
        return "N" + maxSerialNum;
    }

    /**
     * Id assigned from the sequence on creation, used as the key for target fields, value branches
     * and references.
     */
    private Long getModelId() {
        return (Long) this.getModel().getValue("id");
    }

    /**
     * The id of the source bill value is the entity number used for metadata and field lookups;
     * null when no source bill is chosen.
     */
    private String getSourceBill() {
        DynamicObject srcbill = (DynamicObject) getModel().getValue(KEY_SRCBILL);
        if (srcbill != null) {
            return srcbill.getString("id");
        }
        return null;
    }

    private String getEntryNumber() {
        return (String) this.getModel().getValue(KEY_SRCENTRY);
    }

    /**
     * Returns true after showing a tip when the source bill or, failing that, the source entry is
     * missing; callers then stop.
     */
    private boolean isSkipNextOp(String sourceBill, String entryNumber) {
        if (StringUtils.isEmpty(sourceBill)) {
            this.getView().showTipNotification(
                    ResManager.loadKDString("请先选择“来源单据”。", "FahConditionSettingPlugin_2", "fi-ai-formplugin"));
            return true;
        }
        if (StringUtils.isEmpty(entryNumber)) {
            this.getView().showTipNotification(
                    ResManager.loadKDString("请先选择“单据分录”。", "FahConditionSettingPlugin_3", "fi-ai-formplugin"));
            return true;
        }
        return false;
    }

    /**
     * True only while the form is showing a new record, which decides whether usage stays
     * editable.
     */
    private boolean isNew() {
        OperationStatus status = this.getView().getFormShowParameter().getStatus();
        return status == OperationStatus.ADDNEW;
    }
}
