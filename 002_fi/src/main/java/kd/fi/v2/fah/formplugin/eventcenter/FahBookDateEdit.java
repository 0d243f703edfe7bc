/*
 * Edits a book-date configuration: the user picks a source bill type, a date field on that bill to
 * write back to, and a date expression for each entry row. Choosing the bill type limits the F7
 * list to bill types returned by FahRegBillDao.queryAllEnableInfo. It also rebuilds the
 * rewrite-field options and wipes every row's expression. Clicking a row's description opens the
 * "ai_formula" modal editor, and its close callback stores the expression JSON together with its
 * readable description. On load, each stored expression is translated back into a description
 * against the bill's entity metadata, so a bill type must be chosen before any expression can be
 * edited.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.ai.util.BuildTree;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.dto.FahRegBillDTO;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 入账日期取值表单插件
 */
public class FahBookDateEdit extends AbstractFormPlugin implements BeforeF7SelectListener {

    /**
     * 来源单据
     */
    private static final String BILL_TYPE = "srcbilltype";
    /**
     * 回写日期字段
     */
    private static final String REWRITE_FIELD = "rewritefield";
    /**
     * 入账日期取值配置
     */
    private static final String ENTITY = "entity";
    /**
     * 入账日期表达式
     */
    private static final String BOOK_DATE_VALUE = "bookdatevalue";
    /**
     * 入账日期描述
     */
    private static final String BOOK_DATE_VALUE_DESC = "bookdatevaluedesc";

    /**
     * Wires the two user entry points: a click on the description field opens the expression
     * editor, and F7 on the bill-type field is narrowed by beforeF7Select.
     */
    @Override
    public void registerListener(EventObject e) {
        addClickListeners(BOOK_DATE_VALUE_DESC);
        BasedataEdit basedataEdit = this.getControl(BILL_TYPE);
        basedataEdit.addBeforeF7SelectListener(this);
    }

    /**
     * Descriptions are derived display values, so they are rebuilt here from each row's stored
     * expression JSON rather than trusted as saved text.
     */
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        updateReWriteFieldComboItems();
        DynamicObjectCollection entity = getModel().getEntryEntity(ENTITY);
        DynamicObject srcBillType = (DynamicObject) this.getModel().getValue(BILL_TYPE);
        if (null != srcBillType) {
            // The bill's metadata, looked up by its number, is what field paths inside the
            // expressions are translated against.
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(srcBillType.getString("number"));
            // rowIndex advances for every row, including rows with a blank expression, so setValue
            // always targets the row currently being read.
            int rowIndex = 0;
            for (DynamicObject row : entity) {
                String dateValue = row.getString(BOOK_DATE_VALUE);
                if (StringUtils.isNotBlank(dateValue)) {
                    VchTplExpression filterObj = SerializationUtils.fromJsonString(dateValue, VchTplExpression.class);
                    // The translation is passed as a supplier, so BuildTree.multiLangDesc decides
                    // whether to run it or use the stored description text.
                    String desc = BuildTree.multiLangDesc(filterObj.getDescription().toString(), () -> BuildTree.tranExpression(filterObj.getExpression(), mainEntityType));
                    this.getModel().setValue(BOOK_DATE_VALUE_DESC, desc, rowIndex);
                }
                rowIndex++;
            }
        }
        // The setValue calls above mark the model as changed; resetting the flag keeps
        // descriptions filled in on load from counting as user edits.
        getModel().setDataChanged(false);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        if (BOOK_DATE_VALUE_DESC.equals(ctlSource.getKey())) {
            DynamicObject srcBillType = (DynamicObject) this.getModel().getValue(BILL_TYPE);
            // Without a source bill there is no entity to build or translate an expression
            // against, so the editor is not opened.
            if (null == srcBillType) {
                this.getView().showTipNotification(ResManager.loadKDString("请先选择来源单据。", "FahBookDateEdit_0", "fi-ai-formplugin", new Object[0]));
                return;
            }
            showBookDateSetForm(srcBillType);
        }
    }

    /**
     * 打开表达式设置页面
     *
     * @param srcBillType 来源单据
     */
    private void showBookDateSetForm(DynamicObject srcBillType) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_formula");
        // Only the entry row that is current when the click happens is edited; its existing
        // expression is passed as "formula".
        int rowIndex = this.getModel().getEntryCurrentRowIndex(ENTITY);
        String expression = (String) getModel().getValue(BOOK_DATE_VALUE, rowIndex);
        showParameter.getCustomParams().put("formula", expression);
        String sourceBill = srcBillType.getString("number");
        showParameter.setCustomParam("build", sourceBill);
        showParameter.setCustomParam("entitynumber", sourceBill);
        showParameter.setCustomParam("srcMainEntityType", "dateHead");
        showParameter.setCustomParam("extendedFields", SerializationUtils.serializeToBase64(Collections.singleton("Dapfield_newdate")));
        // The function-type XML is built from DapFunctionTypes once per page and cached under
        // "functiontypes", so later clicks reuse it.
        String funcsXML = this.getPageCache().get("functiontypes");
        if (StringUtils.isBlank(funcsXML)) {
            FunctionTypes functionTypes = DapFunctionTypes.get();
            funcsXML = FunctionTypes.serializeToXML(functionTypes);
            this.getPageCache().put("functiontypes", funcsXML);
        }
        showParameter.getCustomParams().put("functiontypes", funcsXML);
        showParameter.setCustomParam("ai_button_key", "ai_expression-bookdatevaluedesc");
        // The callback's action id is BOOK_DATE_VALUE_DESC, which is the only action
        // closedCallBack acts on.
        showParameter.setCloseCallBack(new CloseCallBack(this, BOOK_DATE_VALUE_DESC));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        String actionId = evt.getActionId();
        if (BOOK_DATE_VALUE_DESC.equals(actionId)) {
            // A null result means the editor closed without returning anything, and both fields
            // are left untouched. A blank result clears both fields. Otherwise the VchReturnData's
            // dataStr is the expression JSON: it is stored as is, and its getExprDesc becomes the
            // visible text.
            if (evt.getReturnData() != null) {
                String returnStr = (String) evt.getReturnData();
                if (StringUtils.isBlank(returnStr)) {
                    this.getModel().setValue(BOOK_DATE_VALUE_DESC, "");
                    this.getModel().setValue(BOOK_DATE_VALUE, "");
                } else {
                    VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                    VchTplExpression filterObj = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
                    this.getModel().setValue(BOOK_DATE_VALUE_DESC, filterObj.getExprDesc());
                    this.getModel().setValue(BOOK_DATE_VALUE, retData.getDataStr());
                }
            }
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propName = e.getProperty().getName();
        // Only the first entry of the change set is examined.
        ChangeData changeData = e.getChangeSet()[0];
        if (BILL_TYPE.equals(propName)) {
            this.updateReWriteFieldComboItems();
            // Rewrite fields and expressions refer to fields of the old bill, so all of them are
            // cleared when the bill changes.
            this.getModel().setValue(REWRITE_FIELD, null);
            DynamicObjectCollection entity = getModel().getEntryEntity(ENTITY);
            // row.set changes the data without going through the model, so the entry grid is
            // refreshed explicitly with updateView afterwards.
            for (DynamicObject row : entity) {
                row.set(BOOK_DATE_VALUE_DESC, null);
                row.set(BOOK_DATE_VALUE, null);
            }
            this.getView().updateView(ENTITY);
        } else if (BOOK_DATE_VALUE_DESC.equals(propName) && StringUtils.isBlank(changeData.getNewValue())) {
            this.getModel().setValue(BOOK_DATE_VALUE, "");
        }
    }

    /**
     * 按来源单据更新回写字段下拉项
     */
    private void updateReWriteFieldComboItems() {
        // Options come from ExtractFieldUtils for page "fah_bookdate" and field REWRITE_FIELD,
        // with the bill number passed twice. When no bill is chosen, the list is empty, which
        // removes every option.
        DynamicObject srcBillType = (DynamicObject) this.getModel().getValue(BILL_TYPE);
        List<ComboItem> comboItems;
        if (null != srcBillType) {
            String billTypeNumber = srcBillType.getString("number");
            comboItems = ExtractFieldUtils.getEntityFieldFromSourcePageAndField("fah_bookdate", REWRITE_FIELD, billTypeNumber, billTypeNumber);
        } else {
            comboItems = Collections.emptyList();
        }
        this.<ComboEdit>getControl(REWRITE_FIELD).setComboItems(comboItems);
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        String fieldKey = beforeF7SelectEvent.getProperty().getName();
        if (BILL_TYPE.equals(fieldKey)) {
            // The F7 list is restricted to the ids of the source bill types held by the enabled
            // registrations.
            List<FahRegBillDTO> fahRegBillDTOS = FahRegBillDao.queryAllEnableInfo();
            List<String> billTypeIds = fahRegBillDTOS.stream().map(FahRegBillDTO::getSrcBillType).collect(Collectors.toList());
            beforeF7SelectEvent.addCustomQFilter(new QFilter("id", "in", billTypeIds));
        }
    }
}
