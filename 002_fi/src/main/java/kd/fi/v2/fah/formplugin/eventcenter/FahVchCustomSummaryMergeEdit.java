/*
 * Lets the user edit a grid in which each row pairs a source bill type with a custom expression,
 * kept as a stored expression string plus its display text, and sends the finished rows back to
 * the parent form. On open, the rows are rebuilt from a Base64-serialized list of
 * CustomSummaryFieldDto. Clicking a row's display field opens the ai_expression form for that
 * row's bill, and the close callback writes the chosen expression back. Changing a row's source
 * bill clears that row's id and expression. OK checks every row and returns the rows as a Base64
 * list. The bill picker only offers registered bill numbers that no row has chosen yet.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.lang.Lang;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.models.event.mergerule.CustomSummaryFieldDto;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证合并规则自定义字段设置
 *
 */
public class FahVchCustomSummaryMergeEdit extends AbstractFormPlugin implements BeforeF7SelectListener {

    /**
     * Keys of the two dialog buttons, registered for clicks together with the custom field column.
     */
    private static final String Key_btnOK = "btnok";
    private static final String Key_btnCancel = "btncancel";

    /**
     * Keys of the grid and its columns: customfiled holds the readable description and
     * customfiledval holds the expression string that is actually returned.
     */
    private static final String ENTRY_ENTITY = "entryentity";
    private static final String CUSTOM_FILED = "customfiled";
    private static final String CUSTOM_FILED_VAL = "customfiledval";
    private static final String SRC_BILL = "srcbill";
    private static final String SRC_ID = "srcid";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Registering the custom field column as a click target routes clicks on that cell to
        // click(), which opens the expression editor.
        this.addClickListeners(Key_btnOK, Key_btnCancel, CUSTOM_FILED);
        BasedataEdit basedataEdit = (BasedataEdit) this.getControl(SRC_BILL);
        // Lets beforeF7Select narrow the bill list before the picker opens.
        basedataEdit.addBeforeF7SelectListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The parent passes the existing rows as a Base64 string; when it is absent or empty, the
        // new form keeps its default rows.
        String data = (String) this.getView().getFormShowParameter().getCustomParam("data");
        if (StringUtils.isNotEmptyEx(data)) {
            List<CustomSummaryFieldDto> dataList = (List<CustomSummaryFieldDto>) SerializationUtils.deSerializeFromBase64(data);
            if (!dataList.isEmpty()) {
                // 赋值明细，需要彻底删除以前的明细行
                this.getModel().deleteEntryData(ENTRY_ENTITY);
                // Exactly one row is created per DTO, so loop index i addresses row i.
                this.getModel().batchCreateNewEntryRow(ENTRY_ENTITY, dataList.size());
                for (int i = 0; i < dataList.size(); i++) {
                    CustomSummaryFieldDto filedDto = dataList.get(i);
                    // The source bill is written first because propertyChanged clears the id and
                    // both expression fields whenever the bill changes; writing those fields
                    // afterwards keeps them if that handler runs.
                    getModel().setValue(SRC_BILL, filedDto.getSrcBillType(), i);
                    getModel().setValue(SRC_ID, filedDto.getEntryId(), i);
                    getModel().setValue(CUSTOM_FILED_VAL, filedDto.getCustomField(), i);
                    getModel().setValue(CUSTOM_FILED, filedDto.getCustomFieldDesc(), i);
                }
            }
        }

    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        switch (ctlSource.getKey()) {
            case Key_btnOK:
                // 校验数据，来源单据/自定义字段必填
                DynamicObjectCollection entity = this.getModel().getEntryEntity(ENTRY_ENTITY);
                // An empty grid is not an error: the parent receives a serialized empty list and
                // the dialog closes.
                if (entity.isEmpty()) {
                    this.getView().returnDataToParent(SerializationUtils.serializeToBase64(Collections.emptyList()));
                    this.getView().close();
                    return;
                }
                // Starts at 1 so the row numbers in the message match the numbering the user sees.
                int rowIndex = 1;
                //Integer,map<row,missFields>
                Map<Integer, List<String>> error = new LinkedHashMap<>();
                List<CustomSummaryFieldDto> data = new ArrayList<>(entity.size());
                for (DynamicObject row : entity) {
                    DynamicObject srcBill = row.getDynamicObject(SRC_BILL);
                    String customFiledVal = row.getString(CUSTOM_FILED_VAL);
                    if (null == srcBill) {
                        // Both checks run independently, so a row missing both values collects two
                        // messages under the same row number.
                        error.computeIfAbsent(rowIndex, t -> new ArrayList<>())
                                .add(ResManager.loadKDString("来源单据为空", "FahVchCustomSummaryMergeEdit_1", "fi-ai-formplugin"));
                    }
                    if (StringUtils.isEmptyEx(customFiledVal)) {
                        error.computeIfAbsent(rowIndex, t -> new ArrayList<>())
                                .add(ResManager.loadKDString("自定义字段为空", "FahVchCustomSummaryMergeEdit_2", "fi-ai-formplugin"));
                    }
                    // Only complete rows become DTOs, but any error aborts below, so data is
                    // returned only when every row is complete.
                    if (null != srcBill && StringUtils.isNotEmptyEx(customFiledVal)) {
                        data.add(new CustomSummaryFieldDto(row.getLong(SRC_ID)
                                , srcBill.getString("id"), srcBill.getString("name")
                                , customFiledVal, row.getString(CUSTOM_FILED)));
                    }
                    rowIndex++;
                }

                // Example: row 2 missing both values and row 4 missing only the bill gives row 2's
                // prefix, its two messages joined by a comma, a semicolon and line break, then row
                // 4's prefix, its one message, a full stop and line break.
                if (!error.isEmpty()) {
                    StringBuilder errorInfo = new StringBuilder();
                    int count = 0;
                    for (Map.Entry<Integer, List<String>> entry : error.entrySet()) {
                        errorInfo.append(String.format(ResManager.loadKDString("第%s行数据的", "FahVchCustomSummaryMergeEdit_3", "fi-ai-formplugin"),
                                entry.getKey()));
                        for (String info : entry.getValue()) {
                            errorInfo.append(info).append("，");
                        }
                        // Removes the trailing comma; each entry holds at least one message, so
                        // the prefix is never touched.
                        errorInfo.deleteCharAt(errorInfo.length() - 1);
                        count++;
                        if (count < error.size()) {
                            errorInfo.append("；\r\n");
                        } else {
                            errorInfo.append("。\r\n");
                        }
                    }
                    this.getView().showTipNotification(errorInfo.toString());
                    // Returning here keeps the dialog open so the user can fix the rows.
                    return;
                }

                this.getView().returnDataToParent(SerializationUtils.serializeToBase64(data));
                this.getView().close();
                break;
            case Key_btnCancel:
                this.getView().close();
                break;
            case CUSTOM_FILED:
                // 打开自定义字段，跳转的是表达式定义的字段
                DynamicObject srcBill = (DynamicObject) this.getModel().getValue(SRC_BILL);
                if (null == srcBill) {
                    this.getView().showTipNotification(ResManager.loadKDString("请先选择来源单据。"
                            , "FahVchCustomSummaryMergeEdit_0", "fi-ai-formplugin"));
                    return;
                }
                showCustomFiled(srcBill);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the parameters for the expression form. It is limited to the given bill, opens with
     * the row's current expression and description, and is shown modally. Its close is tied back
     * to closedCallBack through the CUSTOM_FILED action id.
     */
    private void showCustomFiled(DynamicObject srcBill) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_expression");
        String sourceBill = srcBill.getString("id");
        showParameter.setCustomParam("build", sourceBill);
        showParameter.setCustomParam("entitynumber", sourceBill);
        // 隐藏动作选择
        showParameter.setCustomParam("isHideOperation", Boolean.TRUE);
        HashSet<String> entrySet = new HashSet<>(1);
        if (null == sourceBill) {
            return;
        }
        // The entry filter holds just this one bill id and is passed as a Base64 string.
        entrySet.add(sourceBill);
        showParameter.setCustomParam("entryFilterSet", SerializationUtils.serializeToBase64(entrySet));
        showParameter.setCustomParam("addSpecialNodes", Boolean.FALSE);
        // Reads the current row's existing text and expression so that the editor opens
        // pre-filled.
        String expressionDesc = (String) this.getModel().getValue("customfiled");
        String expression = (String) this.getModel().getValue("customfiledval");

        VchTplExpression exprObj = new VchTplExpression();
        exprObj.setExprType(ExpressionType.DynamicText);
        exprObj.setExpression(expression);
        LocaleString description = new LocaleString();
        // The description is stored only under the platform default language.
        description.put(Lang.defaultLang().toString(), expressionDesc);
        exprObj.setDescription(description);

        String exprJson = SerializationUtils.toJsonString(exprObj);
        showParameter.setCustomParam("expression", exprJson);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // 关闭窗口回调
        CloseCallBack closeCallBack = new CloseCallBack(this, CUSTOM_FILED);
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent){
        super.closedCallBack(closedCallBackEvent);
        // 关闭表达式选择器，回写内容
        if (CUSTOM_FILED.equals(closedCallBackEvent.getActionId())) {
            receiveExpressionSet(closedCallBackEvent);
        }
    }

    /**
     * 接收表达式设置
     *
     * @param closedCallBackEvent
     */
    @SuppressWarnings("unchecked")
    private void receiveExpressionSet(ClosedCallBackEvent closedCallBackEvent) {
        // Null return data leaves the row unchanged; a blank string clears both fields.
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            if (StringUtils.isBlank(returnStr)) {
                // 重置表达式为空
                this.getModel().setValue(CUSTOM_FILED_VAL, "");
                this.getModel().setValue(CUSTOM_FILED, "");
            } else {
                // The result is decoded twice: the outer JSON is a VchReturnData whose data string
                // is itself the JSON of a VchTplExpression.
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                VchTplExpression filterObj = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
                getModel().setValue(CUSTOM_FILED_VAL, filterObj.getExpression());
                LocaleString localeString = filterObj.getDescription();
                // The description is optional; when it is absent, only the stored expression is
                // updated.
                if (null != localeString) {
                    String description = localeString.toString();
                    // Caps the text at 200 characters: for example, a 250-character description
                    // keeps its first 197 characters plus three dots, giving exactly 200.
                    if (description.length() > 200) {
                        description = description.substring(0, 197) + "...";
                    }
                    getModel().setValue(CUSTOM_FILED, description);
                }

            }
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        IDataEntityProperty prop = e.getProperty();
        // Only the first entry of the change set is read, and it supplies the edited row's index.
        ChangeData changeData = e.getChangeSet()[0];
        if (CUSTOM_FILED.equals(prop.getName())) {
            // 自定义值，清空后，实际存储的值也去掉
            if (StringUtils.isBlank(changeData.getNewValue())){
                getModel().setValue(CUSTOM_FILED_VAL, "", changeData.getRowIndex());
            }
        }
        if (SRC_BILL.equals(prop.getName())) {
            // 来源单据不同，影响元数据及自定义字段
            int changedRow = changeData.getRowIndex();
            getModel().setValue(SRC_ID, null, changedRow);
            getModel().setValue(CUSTOM_FILED, "", changedRow);
            getModel().setValue(CUSTOM_FILED_VAL, "", changedRow);
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {
        String key = ((Control) evt.getSource()).getKey();
        if (SRC_BILL.equals(key)) {
            // The selectable set starts as the registered bill numbers.
            Set<String> srcBillTypes = FahRegBillDao.getRegBillNumbers();
            if (!srcBillTypes.isEmpty()) {
                DynamicObjectCollection entity = this.getModel().getEntryEntity(ENTRY_ENTITY);
                if (!entity.isEmpty()) {
                    // Removes every bill id already chosen in the grid, including the current
                    // row's own, so each bill type can be picked for only one row.
                    srcBillTypes.removeAll(entity.stream().map(e -> e.getString("srcbill.id")).collect(Collectors.toSet()));
                }
            }
            ListShowParameter list = (ListShowParameter) evt.getFormShowParameter();
            // The picker list only shows ids left in the set.
            list.getListFilterParameter().setFilter(new QFilter("id", "in", srcBillTypes));
        }
    }
}
