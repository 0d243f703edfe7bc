/*
 * Edits the output target fields of one multi-condition record, stored as rows of
 * t_fah_MulCondition_Out that share one fid. The custom param "conditionusage" picks the mode.
 * Bill-field mode fills targetfield1/targetfieldval1 from a modal field tree; otherwise the
 * targetfield combo and the asstacttype basedata are used. afterCreateNewData fills the combo and
 * loads any saved rows. Saving runs in order: beforeDoOperation validates, then afterDoOperation
 * replaces the stored rows, returns the first new entry id to the parent and closes. Deleting row
 * 0 is refused when the form was opened from an accounting rule.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.sequence.SequenceReader;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionUsageEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahReverseDao;
import kd.fi.v2.fah.dvf.params.DVFEntityFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * Reads these custom params from its own show parameter: conditionusage, targetfield (the fid),
 * sourceBill, entryNumber, targetentity and isAcctRule; none of them is changed here.
 */
public class FahConditionTargetFieldSetting extends AbstractFormPlugin {

    /**
     * Passed to buildDVFPropWinInputParam together with KEY_TARGETFIELD1 when the field-tree
     * picker is built.
     */
    private static final String FAH_TARGETFIELD_SET = "fah_targetfield_set";
    private static final String ENTRYENTITY = "entryentity";

    private static final String KEY_TARGETFIELD = "targetfield";
    /**
     * Holds the display name of a picked bill field. The same key is the clicked control and the
     * close-callback action id, which routes the picker result back.
     */
    private static final String KEY_TARGETFIELD1 = "targetfield1";
    /**
     * Holds the field key of a picked bill field; in bill-field mode this is the value saved to
     * fOutputTargetField.
     */
    private static final String KEY_TARGETFIELDVAL1 = "targetfieldval1";
    private static final String KEY_ASSTACTTYPE = "asstacttype";
    //删除按钮
    private static final String BTN_DELETE_CODE = "deleteentry";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Only targetfield1 gets a click listener, so the field-tree picker opens only from that
        // column.
        this.addClickListeners(KEY_TARGETFIELD1);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control) evt.getSource();
        String key = control.getKey();
        switch (key) {
            case KEY_TARGETFIELD1:
                showBillFieldTree();
                break;
            default:
                break;
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        // The action id matches the one set on the CloseCallBack in showBillFieldTree, so only
        // picker results reach showTargetField.
        switch (actionId) {
            case KEY_TARGETFIELD1:
                showTargetField(closedCallBackEvent.getReturnData());
                break;
            default:
                break;
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String key = e.getProperty().getName();
        ChangeData[] change = e.getChangeSet();
        switch (key) {
            case KEY_TARGETFIELD:
                // Only the first change is read. Its row index decides which row's asstacttype
                // cell is enabled or disabled.
                String traget = (String) change[0].getNewValue();
                int rowIndex = change[0].getRowIndex();
                BasedataEdit asstacttype = (BasedataEdit) getView().getControl("asstacttype");
                // The accounting-dimension cell is editable only for the two dimension target
                // types. Disabling it does not clear a value already in the cell, and saveData
                // still writes whatever the cell holds.
                if (FahTargetFieldEnum.ASSTACCTTYPE.getNumber().equalsIgnoreCase(traget) || FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE.getNumber().equalsIgnoreCase(traget)) {
                    asstacttype.setEnable(null, true, rowIndex);
                } else {
                    asstacttype.setEnable(null, false, rowIndex);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The combo items must be set before initTargetField writes combo values into the loaded
        // rows.
        initTargetFieldComboList();
        initTargetField();
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        AbstractOperate op = (AbstractOperate) args.getSource();
        String key = op.getOperateKey();
        if ("save_donothing".equalsIgnoreCase(key)) {
            // isEntryEmpty only flags a row with a blank key column. An entry with no rows passes,
            // and saveData then only deletes the stored rows and returns null.
            if (isEntryEmpty()) {
                getView().showTipNotification(ResManager.loadKDString("未填写数据。", "FahConditionTargetFieldSetting_1", "fi-ai-formplugin"));
                args.setCancel(true);
                return;
            }
            String billFld = ObjectConverterFactory.getString(getView().getFormShowParameter().getCustomParam("conditionusage"));
            // Duplicate checks run only in the reverse-add-accounting-dimension usage; other
            // usages go straight to the save.
            if (FahMulConditionUsageEnum.REVERSE_ADD_ASST.getCode().equals(billFld)) {
                DynamicObjectCollection entryEntity = getModel().getEntryEntity(ENTRYENTITY);
                if (!entryEntity.isEmpty()) {
                    // repeatParamSet holds targetField concatenated with the dimension id. For
                    // example, target "X" with id 12 gives "X12"; a second row with the same pair
                    // finds "X12" and cancels the save.
                    Set<String> repeatParamSet = new HashSet<>(entryEntity.size());
                    Set<String> tagParamSet = new HashSet<>(entryEntity.size());
                    Set<Long> asstParamSet = new HashSet<>(entryEntity.size());
                    // Maps each dimension id to its name, so a conflict returned by the DAO, which
                    // carries only the id, can be reported by name.
                    Map<Long, String> asstName = new HashMap<>(entryEntity.size());
                    for (DynamicObject entry : entryEntity) {
                        String targetField = entry.getString(KEY_TARGETFIELD);
                        // The first row with no target field or no dimension stops the loop and
                        // cancels the save, so later rows are not checked.
                        if (targetField == null) {
                            getView().showTipNotification(ResManager.loadKDString("目标字段不允许为空。", "", "fi-ai-formplugin"));
                            args.setCancel(true);
                            return;
                        }
                        String asstactType = entry.getString(KEY_ASSTACTTYPE);
                        if (asstactType == null) {
                            getView().showTipNotification(ResManager.loadKDString("核算维度不允许为空。", "", "fi-ai-formplugin"));
                            args.setCancel(true);
                            return;
                        }
                        // The dimension object is read here only after its presence was checked
                        // just above.
                        long asstAcctTypeId = entry.getDynamicObject(KEY_ASSTACTTYPE).getLong("id");
                        if (repeatParamSet.contains(targetField + asstAcctTypeId)) {
                            getView().showTipNotification(
                                    String.format(ResManager.loadKDString("存在重复的配置组合【目标字段“%1$s”+核算维度“%2$s”】，请检查当前目标字段配置。", "", "fi-ai-formplugin"),
                                            FahTargetFieldEnum.findByNumber(targetField).getName(), entry.getDynamicObject(KEY_ASSTACTTYPE).getString("name")));
                            args.setCancel(true);
                            return;
                        } else {
                            asstName.put(asstAcctTypeId, entry.getDynamicObject(KEY_ASSTACTTYPE).getString("name"));
                            tagParamSet.add(targetField);
                            asstParamSet.add(asstAcctTypeId);
                        }
                        repeatParamSet.add(targetField + asstAcctTypeId);
                    }
                    String billType = ObjectConverterFactory.getString(getView().getFormShowParameter().getCustomParam("sourceBill"));
                    String billEntity = ObjectConverterFactory.getString(getView().getFormShowParameter().getCustomParam("entryNumber"));
                    // After the in-form check passes, existing stored configurations are queried.
                    // The query is given the current fid, source bill, bill entry, usage, and the
                    // collected target fields and dimension ids. Any returned pair counts as a
                    // conflict, and only the first is reported.
                    List<PairTuple<String, Long>> asstPairList = FahReverseDao.getInstance().getAsstPairList(getTargetField(), billType, billEntity, billFld, tagParamSet, asstParamSet);
                    if (!asstPairList.isEmpty()) {
                        PairTuple<String, Long> pairTuple = asstPairList.get(0);
                        getView().showTipNotification(
                                String.format(ResManager.loadKDString("已存在相同来源单据+单据分录+用途+目标字段“%1$s”+核算维度“%2$s”的配置组合，请检查其他条件取值配置。", "", "fi-ai-formplugin"),
                                        FahTargetFieldEnum.findByNumber(pairTuple.getKey()).getName(), asstName.get(pairTuple.getValue())));
                        args.setCancel(true);
                    }
                }
            }
        } else if (BTN_DELETE_CODE.equals(key)) {
            //根据核算规则+单据字段 条件的来源 限制删除
            if (inValidDelete()) {
                getView().showTipNotification(ResManager.loadKDString("此行数据来自核算规则，不允许删除。", "FahConditionTargetFieldSetting_3", "fi-ai-formplugin"));
                args.setCancel(true);
                return;
            }
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs arg) {
        super.afterDoOperation(arg);
        if ("save_donothing".equalsIgnoreCase(arg.getOperateKey())) {
            // This runs only when beforeDoOperation did not cancel. pk is null when the entry had
            // no rows.
            Long pk = saveData();
            // The model is marked unchanged before close, so closing does not prompt about unsaved
            // edits.
            getModel().setDataChanged(false);
            getView().returnDataToParent(pk);
            getView().close();
        }
    }

    private boolean isBillField() {
        String billFld = ObjectConverterFactory.getString(getView().getFormShowParameter().getCustomParam("conditionusage"));
        // Bill-field mode applies only when conditionusage equals the BILL_FIELD code; a missing
        // param means combo mode.
        return FahMulConditionUsageEnum.BILL_FIELD.getCode().equals(billFld);
    }

    private long getTargetField() {
        // A missing or null targetfield param becomes 0, which means a new record. In that case
        // initTargetField loads nothing and saveData deletes nothing.
        Long targetField = ObjectConverterFactory.getLong(getView().getFormShowParameter().getCustomParam("targetfield"));
        return targetField == null ? 0 : targetField;
    }

    /**
     * Checks targetfield1 in bill-field mode and targetfield otherwise, matching the column that
     * mode shows and saves.
     */
    private boolean isEntryEmpty() {
        boolean billField = isBillField();
        DynamicObjectCollection entryEntity = getModel().getEntryEntity(ENTRYENTITY);
        for (DynamicObject obj : entryEntity) {
            if (billField) {
                if (StringUtils.isEmpty(obj.getString(KEY_TARGETFIELD1))) {
                    return true;
                }
            } else {
                if (StringUtils.isEmpty(obj.getString(KEY_TARGETFIELD))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initTargetFieldComboList() {
        List<ComboItem> items = new ArrayList<>(FahTargetFieldEnum.values().length);

        String billFld = ObjectConverterFactory.getString(getView().getFormShowParameter().getCustomParam("conditionusage"));
        // Every other usage lists all target field enum values; the reverse-add usage lists only
        // the two accounting-dimension types.
        if (!FahMulConditionUsageEnum.REVERSE_ADD_ASST.getCode().equals(billFld)) {
            for (FahTargetFieldEnum value : FahTargetFieldEnum.values()) {
                ComboItem comboItem = new ComboItem();
                comboItem.setCaption(new LocaleString(value.getName()));
                comboItem.setValue(value.getNumber());
                items.add(comboItem);
            }
        } else {
            ComboItem comboItem = new ComboItem();
            comboItem.setCaption(new LocaleString(FahTargetFieldEnum.ASSTACCTTYPE.getName()));
            comboItem.setValue(FahTargetFieldEnum.ASSTACCTTYPE.getNumber());
            items.add(comboItem);
            comboItem = new ComboItem();
            comboItem.setCaption(new LocaleString(FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE.getName()));
            comboItem.setValue(FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE.getNumber());
            items.add(comboItem);
        }
        ComboEdit comboEdit = (ComboEdit) getView().getControl(KEY_TARGETFIELD);
        comboEdit.setComboItems(items);
    }

    // 初始化目标字段
    private void initTargetField() {
        // Hides the columns of the other mode, so each mode shows only the columns it reads and
        // saves.
        boolean billField = isBillField();
        if (billField) {
            getView().setVisible(false, KEY_TARGETFIELD, KEY_ASSTACTTYPE);
        } else {
            getView().setVisible(false, KEY_TARGETFIELD1, KEY_TARGETFIELDVAL1);
        }
        FormShowParameter parameter = getView().getFormShowParameter();
        long targetField = getTargetField();
        // Loads saved rows ordered by fseq, so rows appear in the order saveData wrote them (fseq
        // = row index + 1).
        if (targetField != 0) {
            String sourceBill = (String) parameter.getCustomParam("sourceBill");
            MainEntityType entityType = EntityMetadataCache.getDataEntityType(sourceBill);
            SqlBuilder sql = new SqlBuilder();
            sql.append("select fOutputTargetField,fAsstactTypeId from t_fah_MulCondition_Out where fid = ? order by fseq", targetField);
            try (DataSet dataSet = DB.queryDataSet(FahConditionTargetFieldSetting.class.getSimpleName(), FAHCommonConstant.AI, sql)) {
                while (dataSet.hasNext()) {
                    Row row = dataSet.next();
                    int index = getModel().createNewEntryRow(ENTRYENTITY);
                    String outputTargetField = row.getString("fOutputTargetField");
                    if (billField) {
                        // The field is looked up on the main entity of sourceBill. When it is not
                        // found, the display name is built from null, but the stored key is still
                        // set in targetfieldval1.
                        IDataEntityProperty property = entityType.findProperty(outputTargetField);
                        String displayName = MultiLangUtil.getStringFromLocaleString(property != null ? property.getDisplayName() : null);
                        getModel().setValue(KEY_TARGETFIELD1, displayName, index);
                        getModel().setValue(KEY_TARGETFIELDVAL1, outputTargetField, index);
                    } else {
                        // An unknown stored number leaves the combo empty and falls to the branch
                        // that disables the dimension cell.
                        FahTargetFieldEnum fieldType = FahTargetFieldEnum.findByNumber(outputTargetField);
                        getModel().setValue(KEY_TARGETFIELD, fieldType != null ? fieldType.getNumber() : null, index);
                        BasedataEdit asstacttype = (BasedataEdit) getView().getControl(KEY_ASSTACTTYPE);
                        // The two dimension types share the same handling: set the stored
                        // dimension id and enable the cell.
                        if (fieldType == FahTargetFieldEnum.ASSTACCTTYPE) {
                            getModel().setValue(KEY_ASSTACTTYPE, row.getLong("fAsstactTypeId"), index);
                            asstacttype.setEnable(null, true, index);
                        } else if (fieldType == FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE) {
                            getModel().setValue(KEY_ASSTACTTYPE, row.getLong("fAsstactTypeId"), index);
                            asstacttype.setEnable(null, true, index);
                        } else {
                            asstacttype.setEnable(null, false, index);
                        }
                    }
                }
            }
        }
    }

    private Long saveData() {
        SequenceReader sReader = new SequenceReader(FAHCommonConstant.AI);
        long targetField = getTargetField();
        boolean billField = isBillField();
        // The target entity saved with each row is sourceBill in bill-field mode, and the
        // targetentity param otherwise.
        String outputTargetEntity = billField ? ObjectConverterFactory.getString(getView().getFormShowParameter().getCustomParam("sourceBill")) : ObjectConverterFactory.getString(getView().getFormShowParameter().getCustomParam("targetentity"));
        // The saved rows are replaced as a whole: every row with this fid is deleted, then the
        // current rows are inserted.
        if (targetField != 0) {
            SqlBuilder sql = new SqlBuilder();
            sql.append("delete from t_fah_MulCondition_Out where fid = ?", targetField);
            DB.execute(FAHCommonConstant.AI, sql);
        }
        DynamicObjectCollection entryentity = getModel().getEntryEntity(ENTRYENTITY);
        if (!entryentity.isEmpty()) {
            // One generated id per entry row, fetched in a single call for the whole batch.
            Long[] sequences = sReader.getSequences(new Long[entryentity.size()], "t_fah_MulCondition_Out", entryentity.size());
            String sql = "insert into t_fah_MulCondition_Out (fEntryId,fid,fseq,fOutputTargetField,fOutputTargetEntity,fAsstactTypeId) values(?,?,?,?,?,?)";
            List<Object[]> params = new LinkedList<>();
            int index = 0;
            for (DynamicObject entry : entryentity) {
                // Rows without an accounting dimension are stored with dimension id 0.
                Long asstaccttypeid = entry.getDynamicObject(KEY_ASSTACTTYPE) == null ? 0L : entry.getDynamicObject(KEY_ASSTACTTYPE).getLong("id");
                String targetFldVal = billField ? entry.getString(KEY_TARGETFIELDVAL1) : entry.getString(KEY_TARGETFIELD);
                // fseq is 1-based. For example, three rows get fseq 1, 2 and 3 with ids
                // sequences[0..2], all under the same fid.
                Object[] param = new Object[]{sequences[index], targetField, index + 1, targetFldVal, outputTargetEntity, asstaccttypeid};
                params.add(param);
                index++;
            }
            DB.executeBatch(FAHCommonConstant.AI, sql, params);
            // The first generated entry id is the value returned to the parent form.
            return sequences[0];
        }
        return null;
    }

    private void showTargetField(Object returnData) {
        if (returnData != null) {
            // The picker result is read as a String array: index 0 is the field key and index 1 is
            // its display name, as the two setValue calls below use them.
            String[] fldData = (String[]) returnData;
            IDataModel model = getModel();
            // 字段存在校验
            if (isBillField()) {
                IFormView view = getView();
                FormShowParameter parameter = view.getFormShowParameter();
                String sourceBill = (String) parameter.getCustomParam("sourceBill");
                String entryNumber = (String) parameter.getCustomParam("entryNumber");
                MainEntityType entityType = EntityMetadataCache.getDataEntityType(sourceBill);
                // In bill-field mode, the picked key must be a property of the entry named by
                // entryNumber. A field from the bill header or another entry is refused with a
                // tip, and nothing is set.
                EntityType entryType = entityType.getAllEntities().get(entryNumber);
                DynamicProperty property = entryType.getProperty(fldData[0]);
                if (property == null) {
                    getView().showTipNotification(String.format(ResManager.loadKDString("不允许选择单据分录“%1$s”之外的字段。", "FahConditionTargetFieldSetting_2", "fi-ai-formplugin"), entryType.getDisplayName()));
                    return;
                }
            }
            // Without a row index, setValue writes to the current row of the entry.
            model.setValue(KEY_TARGETFIELDVAL1, fldData[0]);
            model.setValue(KEY_TARGETFIELD1, fldData[1]);
        }
    }

    private void showBillFieldTree() {
        IFormView view = getView();
        FormShowParameter parameter = view.getFormShowParameter();
        String sourceBill = (String) parameter.getCustomParam("sourceBill");
        String entryNumber = (String) parameter.getCustomParam("entryNumber");
        DVFPropWinInputParam dvfPropWinInputParam = ExtractFieldUtils.buildDVFPropWinInputParam(null, null,
                FAH_TARGETFIELD_SET, KEY_TARGETFIELD1, sourceBill,entryNumber);
        // When the built input param has main-entity entry numbers, that list is cut down to the
        // one configured entry, so the tree offers only that entry's fields.
        Optional.ofNullable(dvfPropWinInputParam)
                .map(DVFPropWinInputParam::getMainEntityInfo)
                .map(DVFEntityFilterInfo::getEntryNumbers)
                .ifPresent(entries->{
                    entries.clear();
                    entries.add(entryNumber);
                });
        ExtractFieldUtils.setNoFilter(dvfPropWinInputParam);
        // The picker receives its input only as this JSON string under the custom param "param".
        String param = FahSerializeHelper.toJsonString(dvfPropWinInputParam);
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_billfieldtree");
        showParameter.setCustomParam("param", param);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // Modal, with a close callback whose action id is KEY_TARGETFIELD1, which closedCallBack
        // uses to hand the result to showTargetField.
        showParameter.setCloseCallBack(new CloseCallBack(this, FahConditionTargetFieldSetting.KEY_TARGETFIELD1));
        view.showForm(showParameter);
    }

    // 核算规则生成的数据不允许删除 判断核算规则+tag不可删除
    // 对应条件弹窗打开的tag
    private boolean inValidDelete() {
        // isAcctRule must be the string "true". For example, with "true" and current row 0 the
        // delete is refused, while row 1 or any row without the flag may be deleted.
        String isAcctRule = (String) getView().getFormShowParameter().getCustomParam("isAcctRule");
        int curRow = getModel().getEntryCurrentRowIndex(ENTRYENTITY);
        return "true".equals(isAcctRule) && 0 == curRow;
    }
}
