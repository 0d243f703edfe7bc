/*
 * Edits a group-and-merge rule. For a new rule it seeds the rebuild-field entry with one row per
 * VchValueSetFieldEnum value. When a "historydata" JSON parameter is present, it instead fills the
 * header, the custom merge entry and the rebuild entry from a GroupAndMergeRuleModel and hides
 * saving. Clicks on the custom merge field and on the field-set cell open modal forms, and
 * closedCallBack writes their results back into the model, keyed by the action id. propertyChanged
 * keeps must-input flags, dependent fields and each row's "srcfieldenable" consistent with the
 * summary checkboxes and the summary type. Before Save, it checks the license, clears grouping
 * options for non-match summary types and flags edited records.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.EventObject;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.Save;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.field.MulBasedataEdit;
import kd.bos.form.field.MulComboEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.constant.enums.event.VchSummaryTypeEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetFieldEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetSelectEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetTypeEnum;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.dto.ExtendsFieldData;
import kd.fi.v2.fah.models.event.mergerule.CustomSummaryFieldDto;
import kd.fi.v2.fah.models.groupmerge.CustomMergeFieldConfig;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.models.groupmerge.ReBuildFieldConfig;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class FahGroupMergeRuleEdit extends AbstractFormPlugin {

    /**
     * Used only to log a failed creator-user lookup in setMultiLangField.
     */
    private static final Log logger = LogFactory.getLog(FahGroupMergeRuleEdit.class);

    /**
     * Model property and control keys; CUSTOM_MERGE_FIELD and FIELD_SET also serve as
     * close-callback action ids, which closedCallBack compares against.
     */
    private static final String CUSTOM_FIELD_SUMMARY = "customfieldsummary";
    private static final String CUSTOM_ENTRY_ENTITY = "customentryentity";
    private static final String CUSTOM_FIELD = "customfield";
    private static final String CUSTOM_FIELD_DESC = "customfielddesc";
    private static final String CUSTOM_MERGE_FIELD = "custommergefield";
    private static final String ENTRY_EXTFIELDS_FIELD = "entryextfields";
    private static final String EXTEND_FIELD_SUMMARY = "extendedfieldsummary";
    private static final String EXTEND_FIELD_OP = "extfieldop";
    private static final String EXTEND_FIELD = "extendedfield";
    private static final String CUSTOM_FIELD_EN = "customfielden";
    private static final String FAH_CUSTOMSUMMARYFIELD = "fah_customsummaryfield";
    private static final String ENTRY_ENTITY = "entryentity";
    private static final String SRC_FIELD = "srcfield";
    private static final String SRC_FIELDKEY = "srcfieldkey";
    private static final String SRC_FIELD_DATATYPE = "datatype";
    private static final String SRC_FIELD_ENABLE = "srcfieldenable";
    private static final String FIELD_SET = "fieldset";
    private static final String FIELD_SET_VAL = "fieldsetval";
    private static final String FIELD_SET_TYPE = "fieldsettype";
    private static final String SUMMARY_TYPE = "summarytype";
    private static final String BOOK_DATE_SUMMARY = "bookdatesummary";
    private static final String BIZ_DATE_SUMMARY = "bizdatesummary";
    private static final String CREATOR_SUMMARY = "creatorsummary";
    private static final String BILL_NO_SUMMARY = "billnosummary";
    private static final String CUSTOM_FIELD_OP = "customfieldop";
    /**
     * Custom show parameter carrying a GroupAndMergeRuleModel as JSON; a blank or absent value
     * means a new rule.
     */
    public static final String HISTORY_DATA = "historydata";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // click() acts on CUSTOM_MERGE_FIELD and FIELD_SET by opening a modal form for each.
        addClickListeners(CUSTOM_MERGE_FIELD, FIELD_SET,ENTRY_EXTFIELDS_FIELD);
        // itemClick only delegates to the base class, so toolbar items keep their default
        // behaviour.
        addItemClickListeners("tbmain");
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        IDataModel model = this.getModel();
        // Runs before any rows exist, so the must-input flags follow the checkbox defaults of the
        // new data.
        setFieldMustInput();
        setExtendsField();
        // Clears any default rows so the entry holds only the rows added below; later code
        // addresses rows by VchValueSetFieldEnum getIndex(), so row order here is what those
        // lookups land on.
        model.deleteEntryData(ENTRY_ENTITY);
        String historyData = (String) this.getView().getFormShowParameter().getCustomParam(HISTORY_DATA);
        // 历史数据为空，说明是新建
        if (StringUtils.isBlank(historyData)) {
            // One row per enum value, in values() order: the row keeps the display name, the field
            // key and the data type code.
            for (VchValueSetFieldEnum fieldEnum : VchValueSetFieldEnum.values()) {
                int rowIndex = model.createNewEntryRow(ENTRY_ENTITY);
                model.setValue(SRC_FIELD, fieldEnum.getName(), rowIndex);
                // 源字段均不允许修改
                this.getView().setEnable(false, rowIndex, SRC_FIELD);
                model.setValue(SRC_FIELDKEY, fieldEnum.getCode(), rowIndex);
                // The data type code is stored as a string, the same form that afterBindData and
                // click() read back.
                model.setValue(SRC_FIELD_DATATYPE, String.valueOf(fieldEnum.getDataValueType().getCode()), rowIndex);
            }
        } else {
            // 查看历史数据
            this.getView().setVisible(Boolean.FALSE, "bar_save","btn_revisionlog");

            // The header, the custom merge entry and the rebuild entry are filled in that order
            // from one parsed model.
            GroupAndMergeRuleModel ruleMode = JSON.parseObject(historyData, GroupAndMergeRuleModel.class);
            // 设置表头
            this.setHeaderFiled(ruleMode);
            // 设置合并字段分录
            this.setCustomMergeFiledEntry(ruleMode);
            // 设置重新生成字段配置
            this.setReBuildFiledEntry(ruleMode);
        }
    }

    /**
     * Copies header values, then spreads the grouping/recalculation BitSet over nine checkboxes by
     * bit position 0–8. For example, bits {0, 3} check book date and bill number and leave the
     * other seven false; bits past the set's length read as false.
     */
    private void setHeaderFiled(GroupAndMergeRuleModel ruleMode) {
        IDataModel model = this.getModel();
        model.setValue("number", ruleMode.getNumber());
        model.setValue("name", ruleMode.getName());
        model.setValue("group", ruleMode.getAcctPurposeId());
        model.setValue("passtogl", ruleMode.getIsClearZeroAmount());
        model.setValue("description", ruleMode.getDescription());
        model.setValue(SUMMARY_TYPE, ruleMode.getMergeType().getCode());

        model.setValue(CUSTOM_FIELD_EN, ruleMode.getEntryMergeField());
        BitSet groupField = ruleMode.getGroupDimensionAndReCalField();
        model.setValue(BOOK_DATE_SUMMARY, groupField.get(0));
        model.setValue(BIZ_DATE_SUMMARY, groupField.get(1));
        model.setValue(CREATOR_SUMMARY, groupField.get(2));
        model.setValue(BILL_NO_SUMMARY, groupField.get(3));
        model.setValue("exchangerate", groupField.get(4));
        model.setValue("unitprice", groupField.get(5));
        model.setValue("dc", groupField.get(6));
        model.setValue(CUSTOM_FIELD_SUMMARY, groupField.get(7));
        model.setValue(CUSTOM_FIELD_OP, groupField.get(8));
    }

    /**
     * Builds the read-only summary text "bill type name：field desc；" for every custom entry row,
     * then trims and caps it in getDescription. For example, rows (A, x) and (B, y) give
     * "A：x；B：y". With no rows it returns without touching the current text.
     */
    private void setCustomMergeField() {
        DynamicObjectCollection customEntity = this.getModel().getEntryEntity(CUSTOM_ENTRY_ENTITY);
        if (null == customEntity || customEntity.isEmpty()) {
            return;
        }
        StringBuilder desc = new StringBuilder();
        for (DynamicObject row : customEntity) {
            desc.append(row.getString("srcbilltype.name"))
                    .append("：")
                    .append(row.getString(CUSTOM_FIELD_DESC))
                    .append("；");
        }
        String description = getDescription(desc);
        this.getModel().setValue(CUSTOM_MERGE_FIELD, description);
    }

    /**
     * Recreates custom entry rows from the stored configs; the bill type is set by value and its
     * name is read back via "srcbilltype.name" when the summary text is built.
     */
    private void setCustomMergeFiledEntry(GroupAndMergeRuleModel ruleMode) {
        IDataModel model = this.getModel();
        List<CustomMergeFieldConfig> mergeFieldConfigs = ruleMode.getCustomMergeFields();
        if (null == mergeFieldConfigs || mergeFieldConfigs.isEmpty()) {
            return;
        }
        for (CustomMergeFieldConfig mergeFieldConfig : mergeFieldConfigs) {
            int newEntryRow = model.createNewEntryRow(CUSTOM_ENTRY_ENTITY);
            model.setValue("srcbilltype", mergeFieldConfig.getSrcBillType(), newEntryRow);
            model.setValue(CUSTOM_FIELD, mergeFieldConfig.getCustomField(), newEntryRow);
            model.setValue(CUSTOM_FIELD_DESC, mergeFieldConfig.getCustomFieldDesc(), newEntryRow);
        }
        // 设置自定义合并字段
        setCustomMergeField();
    }

    /**
     * Adds one rebuild row per stored config, in stored order, after any rows already present.
     */
    private void setReBuildFiledEntry(GroupAndMergeRuleModel ruleMode) {
        ReBuildFieldConfig[] param = ruleMode.getParam();
        IDataModel model = this.getModel();
        for (ReBuildFieldConfig reBuildField : param) {
            int rowIndex = model.createNewEntryRow(ENTRY_ENTITY);
            String srcField = reBuildField.getSrcField();
            // 源字段均不允许修改
            this.getView().setEnable(false, rowIndex, SRC_FIELD);
            model.setValue(SRC_FIELDKEY, srcField, rowIndex);
            model.setValue(SRC_FIELD_DATATYPE, String.valueOf(reBuildField.getDataType().getCode()), rowIndex);
            model.setValue(SRC_FIELD_ENABLE, reBuildField.isEnabled(), rowIndex);
            model.setValue(FIELD_SET_TYPE, String.valueOf(reBuildField.getSetType().getCode()), rowIndex);
            model.setValue(FIELD_SET, reBuildField.getDescription(), rowIndex);
            model.setValue(FIELD_SET_VAL, reBuildField.getValue(), rowIndex);
            // A key with no matching enum leaves the display name blank, while the key and other
            // values are still kept.
            VchValueSetFieldEnum fieldEnum = VchValueSetFieldEnum.getEnum(srcField);
            if (null != fieldEnum) {
                model.setValue(SRC_FIELD, fieldEnum.getName(), rowIndex);
            }
        }
    }

    /**
     * After data binding, each row gets its source cell locked and its stored codes turned into
     * display text. The summary text, must-input flags and extended-field combo are then
     * refreshed.
     */
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        DynamicObjectCollection entity = this.getModel().getEntryEntity(ENTRY_ENTITY);
        for (int i = 0; i < entity.size(); i++) {
            // 源字段均不允许修改
            this.getView().setEnable(false, i, SRC_FIELD);
            // 设置语言字段
            setMultiLangField(i);
        }
        // 设置自定义合并字段
        setCustomMergeField();
        setFieldMustInput();
        setExtendsField();
        // The setValue calls above would otherwise count as user edits, which would affect the
        // "ischange" marking in beforeDoOperation.
        this.getModel().setDataChanged(false);
    }

    /**
     * Turns a row's stored value into readable FIELD_SET text. For a constant creator value, the
     * value is a user id that is loaded from "bos_user" and shown by its default name. For
     * non-constant types, it is a VchValueSetSelectEnum code shown by that enum's name.
     */
    private void setMultiLangField(int index) {
        IDataModel model = this.getModel();
        String srcFieldKey = (String) model.getValue(SRC_FIELDKEY, index);
        String srcSetVal = (String) model.getValue(FIELD_SET_VAL, index);
        String fieldSetType = (String) model.getValue(FIELD_SET_TYPE, index);
        VchValueSetFieldEnum fieldEnum = VchValueSetFieldEnum.getEnum(srcFieldKey);
        if (null != fieldEnum) {
            model.setValue(SRC_FIELD, fieldEnum.getName(), index);
        }
        if (VchValueSetTypeEnum.CONSTANT.getCode().equals(fieldSetType)) {
            if (VchValueSetFieldEnum.CREATOR == fieldEnum && StringUtils.isNotBlank(srcSetVal)) {
                try {
                    // A non-numeric id makes parseLong throw; the catch logs it and the cell keeps
                    // its current text.
                    DynamicObject user = BusinessDataServiceHelper.loadSingleFromCache(Long.valueOf(Long.parseLong(srcSetVal)), "bos_user");
                    if (null != user) {
                        String name = user.getLocaleString("name").getDefaultItem();
                        if (null != name) {
                            model.setValue(FIELD_SET, name, index);
                        }
                    }
                } catch (Exception e) {
                    logger.error(e);
                }
            }
        } else {
            VchValueSetSelectEnum valueSetSelectEnum = VchValueSetSelectEnum.getEnumByCode(srcSetVal);
            if (null != valueSetSelectEnum) {
                model.setValue(FIELD_SET, valueSetSelectEnum.getName(), index);
            }
        }
    }

    /**
     * Fills the extended-field combo with enabled header-level extended fields, using the
     * localized display name as the caption and the number as the value. An empty query result
     * returns early and leaves existing items. If no rows pass the filter, an empty list is set.
     */
    private void setExtendsField() {
        List<ExtendsFieldData> extendsFieldData = FahAcctRuleDaoImpl.queryExtendsFieldData();
        if (extendsFieldData.isEmpty()) {
            return;
        }

        ComboEdit extendedfield = this.getView().getControl(EXTEND_FIELD);
        List<ComboItem> items = new ArrayList<>();
        for (ExtendsFieldData data : extendsFieldData) {
            if (data.getEnable() && data.isHeaderField()) {
                items.add(new ComboItem(new LocaleString(data.getDisplayName().getLocaleValue()), data.getNumber()));
            }
        }
        extendedfield.setComboItems(items);
    }

    /**
     * Aligns four must-input flags with their checkboxes: custom summary→merge field, custom
     * op→"customfielden", extended summary→extended field, extended op→entry extended fields.
     */
    private void setFieldMustInput() {
        Boolean customFieldSummary = (Boolean) this.getModel().getValue(CUSTOM_FIELD_SUMMARY);
        ((FieldEdit) this.getView().getControl(CUSTOM_MERGE_FIELD)).setMustInput(customFieldSummary);
        Boolean customFieldOp = (Boolean) this.getModel().getValue(CUSTOM_FIELD_OP);
        ((FieldEdit) this.getView().getControl(CUSTOM_FIELD_EN)).setMustInput(customFieldOp);

        Boolean extendedfieldsummary = (Boolean) this.getModel().getValue(EXTEND_FIELD_SUMMARY);
        ((MulComboEdit) this.getView().getControl(EXTEND_FIELD)).setMustInput(extendedfieldsummary);
        Boolean extfieldop = (Boolean) this.getModel().getValue(EXTEND_FIELD_OP);
        ((MulBasedataEdit) this.getView().getControl(ENTRY_EXTFIELDS_FIELD)).setMustInput(extfieldop);
    }

    /**
     * Dispatches by action id. For the custom merge form, the return value is a base64-serialized
     * list of CustomSummaryFieldDto. For the field-set form, it is a map of display name, value
     * and set type.
     */
    @Override
    public void closedCallBack(ClosedCallBackEvent event) {
        super.closedCallBack(event);
        Object returnData = event.getReturnData();
        // 自定义合并字段
        if (CUSTOM_MERGE_FIELD.equals(event.getActionId()) && null != returnData) {
            // Existing rows are removed first, so the returned list fully replaces the entry.
            this.getModel().deleteEntryData(CUSTOM_ENTRY_ENTITY);
            String data = (String) returnData;
            List<CustomSummaryFieldDto> dataList = (List<CustomSummaryFieldDto>) SerializationUtils.deSerializeFromBase64(data);
            if (null != dataList) {
                StringBuilder desc = new StringBuilder();
                for (CustomSummaryFieldDto fieldDto : dataList) {
                    int entryRow = this.getModel().createNewEntryRow(CUSTOM_ENTRY_ENTITY);
                    this.getModel().setValue("srcbilltype", fieldDto.getSrcBillType(), entryRow);
                    this.getModel().setValue(CUSTOM_FIELD, fieldDto.getCustomField(), entryRow);
                    this.getModel().setValue(CUSTOM_FIELD_DESC, fieldDto.getCustomFieldDesc(), entryRow);
                    Long entryId = fieldDto.getEntryId();
                    // A non-zero entry id came from the row id sent by click(); writing it back
                    // lets the row keep its earlier identity instead of getting a new one.
                    if (null != entryId && 0L != entryId) {
                        DynamicObject row = this.getModel().getEntryRowEntity(CUSTOM_ENTRY_ENTITY, entryRow);
                        row.set("id", entryId);
                    }
                    // The summary text here uses the bill type name carried in the DTO, not the
                    // one looked up from the new row.
                    desc.append(fieldDto.getSrcBillTypeName())
                            .append("：")
                            .append(fieldDto.getCustomFieldDesc())
                            .append("；");
                }
                String description = getDescription(desc);
                this.getModel().setValue(CUSTOM_MERGE_FIELD, description);
            }
        }

        // Like the reads in click(), these writes pass no row index, so they go to the same row
        // the form was opened for.
        if (FIELD_SET.equals(event.getActionId()) && null != returnData) {
            Map<String, String> result = (Map<String, String>) returnData;
            this.getModel().setValue(FIELD_SET, result.get("displayName"));
            this.getModel().setValue(FIELD_SET_VAL, result.get("value"));
            this.getModel().setValue(FIELD_SET_TYPE, result.get("valueSetType"));
        }
    }

    /**
     * Drops the last character, which is the trailing "；" appended per row, and caps the text at
     * 200 characters. For example, 250 characters become the first 197 plus "...", 200 in all. It
     * mutates the passed builder, and empty input gives "".
     */
    private static String getDescription(StringBuilder desc) {
        if (StringUtils.isEmptyEx(desc)) {
            return "";
        }
        String description = desc.deleteCharAt(desc.length() - 1).toString();
        if (description.length() > 200) {
            description = description.substring(0, 197) + "...";
        }
        return description;
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        // Opens the custom summary field form as a modal, passing the current rows only when there
        // are any.
        if (CUSTOM_MERGE_FIELD.equals(key)) {
            FormShowParameter parameter = new FormShowParameter();
            parameter.setFormId(FAH_CUSTOMSUMMARYFIELD);
            parameter.getOpenStyle().setShowType(ShowType.Modal);
            // 遍历entry，获取自定义字段
            DynamicObjectCollection customEntity = this.getModel().getEntryEntity(CUSTOM_ENTRY_ENTITY);
            if (null != customEntity && !customEntity.isEmpty()) {
                List<CustomSummaryFieldDto> data = new ArrayList<>();
                for (DynamicObject row : customEntity) {
                    // The row id travels with the DTO and returns as entryId, which closedCallBack
                    // uses to restore it.
                    CustomSummaryFieldDto fieldDto = new CustomSummaryFieldDto(row.getLong("id"), row.getString("srcbilltype.number"), row.getString("srcbilltype.name"), row.getString(CUSTOM_FIELD), row.getString(CUSTOM_FIELD_DESC));
                    data.add(fieldDto);
                }
                parameter.setCustomParam("data", // NON-NLS
                        SerializationUtils.serializeToBase64(data));
            }
            parameter.setCloseCallBack(new CloseCallBack(this, CUSTOM_MERGE_FIELD));
            this.getView().showForm(parameter);
        }

        // Opens the value-reset form with the current row's key, data type, value and set type, so
        // it can start from the existing setting.
        if (FIELD_SET.equals(key)) {
            FormShowParameter parameter = new FormShowParameter();
            parameter.setFormId("fah_vchfield_reset");
            parameter.getOpenStyle().setShowType(ShowType.Modal);
            parameter.setCustomParam("fieldkey", this.getModel().getValue(SRC_FIELDKEY));
            parameter.setCustomParam("datatype", this.getModel().getValue(SRC_FIELD_DATATYPE));
            parameter.setCustomParam("fieldvalue", this.getModel().getValue(FIELD_SET_VAL));
            parameter.setCustomParam("fieldsettype", this.getModel().getValue(FIELD_SET_TYPE));
            parameter.setCloseCallBack(new CloseCallBack(this, FIELD_SET));
            this.getView().showForm(parameter);
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Only the first change in the set is read.
        Object newValue = e.getChangeSet()[0].getNewValue();
        String propertyName = e.getProperty().getName();
        switch (propertyName) {
            // Unchecking clears "customfielden", and must-input follows the checkbox either way.
            case CUSTOM_FIELD_OP -> {
                if (Boolean.FALSE.equals(newValue)) {
                    this.getModel().setValue(CUSTOM_FIELD_EN, "");
                }
                ((FieldEdit) this.getView().getControl(CUSTOM_FIELD_EN)).setMustInput((Boolean) newValue);
            }
            case CUSTOM_FIELD_SUMMARY -> {
                // Clearing the merge-field text is what the CUSTOM_MERGE_FIELD case reacts to by
                // deleting the custom entry rows.
                if (Boolean.FALSE.equals(newValue)) {
                    this.getModel().setValue(CUSTOM_MERGE_FIELD, "");
                }
                ((FieldEdit) this.getView().getControl(CUSTOM_MERGE_FIELD)).setMustInput((Boolean) newValue);
            }
            case CUSTOM_MERGE_FIELD -> {
                // Blank summary text means no custom fields, so the backing rows are dropped to
                // match.
                if (StringUtils.isBlank(newValue)) {
                    this.getModel().deleteEntryData(CUSTOM_ENTRY_ENTITY);
                }
            }
            case FIELD_SET -> {
                // 清空时，同步清空取值和类型
                if (StringUtils.isBlank(newValue)) {
                    this.getModel().setValue(FIELD_SET_VAL, "");
                    this.getModel().setValue(FIELD_SET_TYPE, "");
                }
            }
            // A summary type change resets every row's enable flag, while a date or creator
            // checkbox resets only its own row.
            case SUMMARY_TYPE -> setSrcFieldEnableBySumType(newValue);
            case BOOK_DATE_SUMMARY ->setSrcFieldEnable(newValue, VchValueSetFieldEnum.BOOKDATE.getIndex());
            case BIZ_DATE_SUMMARY -> setSrcFieldEnable(newValue, VchValueSetFieldEnum.BIZDATE.getIndex());
            case CREATOR_SUMMARY -> setSrcFieldEnable(newValue, VchValueSetFieldEnum.CREATOR.getIndex());
            case EXTEND_FIELD_SUMMARY -> {
                if (Boolean.FALSE.equals(newValue)) {
                    this.getModel().setValue(EXTEND_FIELD, "");
                }
                ((MulComboEdit) this.getView().getControl(EXTEND_FIELD)).setMustInput((Boolean) newValue);
            }
            case EXTEND_FIELD_OP -> {
                if (Boolean.FALSE.equals(newValue)) {
                    this.getModel().setValue(ENTRY_EXTFIELDS_FIELD, "");
                }
                ((MulBasedataEdit) this.getView().getControl(ENTRY_EXTFIELDS_FIELD)).setMustInput((Boolean) newValue);
            }
        }
    }

    /**
     * Sets row enable flags for a summary type; an unknown code changes nothing. ONE_FOR_ONE
     * disables all rows, and the all-summary types enable all rows. The match types enable
     * attachment and enable book date, biz date and creator only when not grouped by them. For
     * example, MULTI_MATCH with only book date checked gives book date false and biz date, creator
     * and attachment true; other rows are untouched.
     */
    private void setSrcFieldEnableBySumType(Object newValue) {
        VchSummaryTypeEnum typeEnum = VchSummaryTypeEnum.getEnum(String.valueOf(newValue));
        if (null == typeEnum) {
            return;
        }
        DynamicObjectCollection entity = this.getModel().getEntryEntity(ENTRY_ENTITY);
        switch (typeEnum) {
            case ONE_FOR_ONE -> {
                // 一单一证，置为不生效
                for (int i = 0; i < entity.size(); i++) {
                    this.getModel().setValue(SRC_FIELD_ENABLE, false, i);
                }
            }
            case SINGLE_ALL_SUMMARY, MULTI_ALL_SUMMARY -> {
                for (int i = 0; i < entity.size(); i++) {
                    this.getModel().setValue(SRC_FIELD_ENABLE, true, i);
                }
            }
            case SINGLE_MATCH_SUMMARY, MULTI_MATCH_SUMMARY -> {
                // 单表匹配、多表匹配汇总，附件默认生效
                this.getModel().setValue(SRC_FIELD_ENABLE, true, VchValueSetFieldEnum.ATTACHMENT.getIndex());
                // 记账日期、业务日期、制单人若已按其汇总，则默认为不生效
                boolean bookDateSummary = (Boolean) this.getModel().getValue(BOOK_DATE_SUMMARY);
                this.getModel()
                        .setValue(SRC_FIELD_ENABLE, !bookDateSummary, VchValueSetFieldEnum.BOOKDATE.getIndex());
                boolean bizDateSummary = (Boolean) this.getModel().getValue(BIZ_DATE_SUMMARY);
                this.getModel()
                        .setValue(SRC_FIELD_ENABLE, !bizDateSummary, VchValueSetFieldEnum.BIZDATE.getIndex());
                boolean creatorSummary = (Boolean) this.getModel().getValue(CREATOR_SUMMARY);
                this.getModel()
                        .setValue(SRC_FIELD_ENABLE, !creatorSummary, VchValueSetFieldEnum.CREATOR.getIndex());
            }
            default -> {
            }
        }
    }

    // 源字段的是否生效，设置默认值
    private void setSrcFieldEnable(Object newValue, int index) {
        String type = (String) this.getModel().getValue(SUMMARY_TYPE);
        // 只有单表、多表匹配，才有记账日期等是否生效的置灰
        boolean flag = Boolean.TRUE.equals(newValue) && (VchSummaryTypeEnum.SINGLE_MATCH_SUMMARY.getCode().equals(type) || VchSummaryTypeEnum.MULTI_MATCH_SUMMARY.getCode().equals(type));
        this.getModel().setValue(SRC_FIELD_ENABLE, !flag, index);
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        // Closing skips the unsaved-changes check.
        e.setCheckDataChange(false);
    }

    /**
     * A non-zero id means the rule was already stored; the cast assumes the id is held as a long.
     */
    private boolean isEdit() {
        Object id = this.getModel().getValue("id");
        return id != null && (long) id != 0L;
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        if (args.getSource() instanceof Save) {
            LicenseUtil.checkFahLicenseWithTips(this.getView());
            // 单表匹配、多表匹配，才能配置这些字段，其他情况下默认关闭其计算规则
            String summaryType = (String) this.getModel().getValue(SUMMARY_TYPE);
            // Outside the two match types, the five grouping checkboxes are forced off before
            // saving, whatever the user picked.
            if (!VchSummaryTypeEnum.SINGLE_MATCH_SUMMARY.getCode().equals(summaryType) && !VchSummaryTypeEnum.MULTI_MATCH_SUMMARY.getCode().equals(summaryType)) {
                this.getModel().setValue(BOOK_DATE_SUMMARY, false);
                this.getModel().setValue(BIZ_DATE_SUMMARY, false);
                this.getModel().setValue(CREATOR_SUMMARY, false);
                this.getModel().setValue(BILL_NO_SUMMARY, false);
                this.getModel().setValue(CUSTOM_FIELD_SUMMARY, false);
            }
        }
        // 编辑保存时，打标识
        if (args.getSource() instanceof Save && isEdit() && this.getModel().getDataChanged()) {
            this.getModel().setValue("ischange", Boolean.TRUE);
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
    }
}
