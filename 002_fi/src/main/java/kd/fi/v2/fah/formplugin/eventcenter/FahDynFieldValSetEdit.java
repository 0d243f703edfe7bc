/*
 * Edits a multi-branch dynamic field value set in an entry grid where each row holds a value
 * formula (fieldexp) and a filter expression (filter), each with a description cell. On new data
 * it fills rows from a filter-set JSON passed in custom params, then builds the source bill's
 * field trees into the page cache. Clicking a description cell opens a modal child form, and its
 * close callback writes the result back into the entry's current row. OK packs the non-blank rows
 * into a Base64 DynamicExtractFieldValueSetData and returns it to the parent. Shared state lives
 * in the page cache (field trees keyed by control key, and "build") and in the current row index,
 * which is read when a child form closes.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchFormulaFilterSetRow;
import kd.fi.ai.VchFormulaFilterset;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.cache.CacheBuildTree;
import kd.fi.ai.util.EntityFieldTreeOption;
import kd.fi.ai.util.EntityFieldTreeResult;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.EntityTreeUtil;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.utils.StringUtils;

public class FahDynFieldValSetEdit extends AbstractFormPlugin {

    /**
     * Prefix for the page-cache key holding the non-field entries of each field tree, e.g.
     * "nonFieldsfieldexpdesc".
     */
    private static final String NON_FIELDS = "nonFields";
    /**
     * Entry grid whose rows are the branches of the value set.
     */
    private static final String ENTRY_VCHSETENTRY = "fieldsetentry";
    private static final String KEY_FIELDEXPDESC = "fieldexpdesc";
    private static final String KEY_FIELDEXP = "fieldexp";
    private static final String KEY_FFILTER = "filter";
    private static final String KEY_FFILTERDESCRIPTION = "ffilterdescription";
    private static final String KEY_BTNOK = "btnok";
    private static final String KEY_BTNCANCEL = "btncancel";

    /**
     * Custom-param key under which the caller passes the filter-set JSON.
     */
    public static final String CACHEKEY_DYNFIELD_FILTERSETJSON = "dynFieldFilterSetJson";
    /**
     * Key used both as a custom param and as a page-cache entry holding the source bill number.
     */
    private static final String BUILD = "build";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners(KEY_BTNOK, KEY_BTNCANCEL, KEY_FIELDEXPDESC, KEY_FFILTERDESCRIPTION);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The JSON is parsed as VchExpireDate and handed to setVchFormulaFilterSet as a
        // VchFormulaFilterset.
        String filterJson = (String) this.getView().getFormShowParameter().getCustomParam(CACHEKEY_DYNFIELD_FILTERSETJSON);
        if (!StringUtils.isBlank(filterJson)) {
            VchExpireDate expireDate = SerializationUtils.fromJsonString(filterJson, VchExpireDate.class);
            this.setVchFormulaFilterSet(expireDate);
        }

        String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
        // Both description keys get a tree built from the same source bill with a null field type.
        // The cache keys equal the control keys, so showConditionForm can read its tree by
        // KEY_FFILTERDESCRIPTION.
        if (StringUtils.isNotBlank(sourceBill)) {
            MainEntityType srcMainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
            fillExprFields(srcMainEntityType, KEY_FIELDEXPDESC, null);
            fillExprFields(srcMainEntityType, KEY_FFILTERDESCRIPTION, null);
        }
        // The source bill is stored as the "build" param and cache entry even when blank, before
        // CacheBuildTree copies type-specific cache data from the show parameter.
        this.getView().getFormShowParameter().setCustomParam(BUILD, sourceBill);
        this.getPageCache().put(BUILD, (String) this.getView().getFormShowParameter().getCustomParam(BUILD));
        CacheBuildTree.setPageCacheByType(this.getView().getFormShowParameter(), this.getPageCache());
    }

    private void fillExprFields(MainEntityType srcMainET, String cacheKey, Class<?> fieldType) {
        // With no entity, an empty string is cached under cacheKey, and no non-field entry is
        // written.
        if (srcMainET == null) {
            this.getPageCache().put(cacheKey, "");
        } else {
            // The tree includes entry entities and the ID field and uses the formula expression
            // type.
            EntityFieldTreeOption option = EntityFieldTreeOption.create();
            option.setEntityType(srcMainET);
            option.setReadEntryEntity(true);
            option.setExprType(ExpressionType.Formula);
            option.setFieldType(fieldType);
            option.setIncludeID(true);
            EntityFieldTreeResult result = EntityTreeUtil.getEntityFieldNodes(option);
            this.getPageCache().put(NON_FIELDS + cacheKey, SerializationUtils.toJsonString(result.getNonFields()));

            // The tree is built from the field nodes and cached as JSON under cacheKey.
            TreeNode tree = EntityTreeUtil.buildBillTree(result.getNodes());
            String toJson = SerializationUtils.toJsonString(tree);
            this.getPageCache().put(cacheKey, toJson);
        }
    }

    /**
     * 将表达式的过滤器赋值到分录字段
     *
     * @param vchFormulaFilterSet
     */
    protected void setVchFormulaFilterSet(VchFormulaFilterset vchFormulaFilterSet) {
        // The grid only grows to match the item count; e.g. 1 existing row and 3 items creates 2
        // rows, and surplus rows stay untouched.
        int rowCount = this.getModel().getEntryRowCount(ENTRY_VCHSETENTRY);
        if (rowCount < vchFormulaFilterSet.getItems().size()) {
            this.getModel().batchCreateNewEntryRow(ENTRY_VCHSETENTRY, (vchFormulaFilterSet.getItems().size() - rowCount));
        }
        for (int i = 0; i < vchFormulaFilterSet.getItems().size(); i++) {
            VchFormulaFilterSetRow vchFormulaFilterRow = vchFormulaFilterSet.getItems().get(i);
            VchTplExpression fieldExp = vchFormulaFilterRow.getFieldExp();
            this.getModel().setValue(KEY_FIELDEXP, SerializationUtils.toJsonString(fieldExp), i);
            // A blank description falls back to the translated expression text; the filter
            // description below follows the same rule.
            String fieldExpDesc = fieldExp.getDescription().toString();
            if (StringUtils.isBlank(fieldExpDesc)) {
                fieldExpDesc = fieldExp.getExprTran();
            }
            this.getModel().setValue(KEY_FIELDEXPDESC, fieldExpDesc, i);
            VchTplExpression filterObj = vchFormulaFilterRow.getFilterSet();
            this.getModel().setValue(KEY_FFILTER, SerializationUtils.toJsonString(filterObj), i);
            String dsp = filterObj.getDescription().toString();
            if (StringUtils.isBlank(dsp)) {
                dsp = filterObj.getExprTran();
            }
            this.getModel().setValue(KEY_FFILTERDESCRIPTION, dsp, i);
        }
    }

    /**
     * 当窗口某个控件被点击时触发
     *
     * @param evt
     */
    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        String key = ctlSource.getKey();
        // Dispatches by the clicked control's key; other keys are ignored.
        switch (key) {
            case KEY_FIELDEXPDESC:
                // 点击分录数据取值描述时
                showFormulaForm();
                break;
            case KEY_FFILTERDESCRIPTION:
                // 点击分录数据过滤描述时
                showConditionForm();
                break;
            case KEY_BTNCANCEL:
                // 点击关闭按钮时执行关闭操作
                this.getView().close();
                break;
            case KEY_BTNOK:
                // 点击确定按钮时返回数据并关闭
                returnData();
                // Returns data and then closes; when the entry is empty, returnData sends nothing
                // to the parent.
                this.getView().close();
                break;
            default:
                break;
        }
    }

    /**
     * 返回取数数据
     */
    private void returnData() {
        // An empty entry returns without calling returnDataToParent.
        DynamicObjectCollection entity = this.getModel().getEntryEntity(ENTRY_VCHSETENTRY);

        if (entity.isEmpty()){
            return ;
        }

        // 返回值对象
        DynamicExtractFieldValueSetData fieldValueData = new DynamicExtractFieldValueSetData();

        // 分支列表
        List<DynamicExtractFieldValueSet> fieldValueSetList = new ArrayList<>(entity.size());

        for (int i = 0; i < entity.size(); i++) {
            DynamicObject row = entity.get(i);

            // fieldexp holds a Base64-serialized single branch, as written by
            // receiveExpressionSet.
            String fieldExp = row.getString("fieldexp");
            String filterStr = row.getString("filter");

            // 取值公式为空，则该分录条件被删除
            if (!StringUtils.isBlank(fieldExp)) {
                // 单支对象
                DynamicExtractFieldValueSet fieldValueSet = SerializationUtils.deSerializeFromBase64(fieldExp);
                fieldValueSet.setBranchSeq(i);
                // The filter JSON string becomes the branch's expression value.
                fieldValueSet.setExpressionValue(filterStr);

                fieldValueSetList.add(fieldValueSet);
                // 第一条数据的id作为分支id
                if (i == 0) {
                    fieldValueData.setBranchId(fieldValueSet.getId());
                }
            }
        }

        // When every row is blank, an empty map is returned to the parent.
        Map<String, Object> result = new HashMap<>(2);

        if (!fieldValueSetList.isEmpty()) {
            fieldValueData.setMultiBranch(true);
            fieldValueData.setFieldValueSetList(fieldValueSetList);
            String dataStr = SerializationUtils.serializeToBase64(fieldValueData);
            // Keys dynFldVal and dynFldDesc match the ones receiveExpressionSet reads from the
            // detail form.
            result.put("dynFldVal", dataStr);
            // 第一条数据的取值公式描述
            result.put("dynFldDesc",this.getModel().getValue("fieldexpdesc", 0));
        }

        this.getView().returnDataToParent(result);
    }

    /**
     * 点击分录数据过滤描述时,显示表达式窗体
     */
    private void showConditionForm() {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_condition");// 加载直接赋值
        // The current row decides which filter is edited, and receiveFilter later writes to
        // whatever row is current when the form closes.
        int row = this.getModel().getEntryCurrentRowIndex(ENTRY_VCHSETENTRY); // 当前行
        String conditionJson = (String) this.getModel().getValue(KEY_FFILTER, row); // 当前行表达式条件
        showParameter.getCustomParams().put("formula", conditionJson);
        String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
        showParameter.getCustomParams().put("entitynumber", sourceBill);
        // Passes the filter field tree cached in afterCreateNewData.
        showParameter.getCustomParams().put("treenodes", this.getPageCache().get(KEY_FFILTERDESCRIPTION));
        showParameter.setCustomParam("ai_vchtemplatecachekey", EntityFieldUtil.getCacheValueFromFormParameter(this.getView()));
        showParameter.setCustomParam("ai_button_key", "ai_expression-fvchtypedesc");
        // The function types are read from the page cache and passed on as stored.
        String funcsXML = this.getPageCache().get("functiontypes");
        showParameter.getCustomParams().put("functiontypes", funcsXML);
        CacheBuildTree.setBuildByType(showParameter, this.getPageCache());

        showParameter.setCloseCallBack(new CloseCallBack(this, KEY_FFILTERDESCRIPTION));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);
    }

    /**
     * 点击分录数据取值描述时,显示表达式集合在界面
     */
    private void showFormulaForm() {
        FormShowParameter showParameter = new FormShowParameter();
        // The detail form receives the caller's source-page params as they are; sourceBill is
        // added only when it is not empty.
        showParameter.setFormId("fah_dyn_extfld_setdetail");
        showParameter.setCloseCallBack(new CloseCallBack(this, KEY_FIELDEXPDESC));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        showParameter.setCustomParam("sourcePage",this.getView().getFormShowParameter().getCustomParam("sourcePage") );
        showParameter.setCustomParam("sourcePageId",this.getView().getFormShowParameter().getCustomParam("sourcePageId") );
        showParameter.setCustomParam("sourcePageField",this.getView().getFormShowParameter().getCustomParam("sourcePageField") );
        showParameter.setCustomParam("entryNumber",this.getView().getFormShowParameter().getCustomParam("entryNumber") );
        showParameter.setCustomParam("source_bill_field_vals",this.getView().getFormShowParameter().getCustomParam("source_bill_field_vals") );

        if (StringUtils.isNotEmpty((String) this.getView().getFormShowParameter().getCustomParam("sourceBill"))){
            showParameter.setCustomParam("sourceBill",this.getView().getFormShowParameter().getCustomParam("sourceBill") );
        }
        this.getView().showForm(showParameter);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        // Action ids match the close-callback keys, compared case-insensitively.
        if (KEY_FIELDEXPDESC.equalsIgnoreCase(actionId)) {
            receiveExpressionSet(closedCallBackEvent);
        }

        // Filter return data is VchReturnData JSON whose dataStr is the filter expression JSON.
        if (KEY_FFILTERDESCRIPTION.equalsIgnoreCase(actionId) && closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
            receiveFilter(retData.getDataStr());
        }
    }

    /**
     * 取值公式接收返回数据
     *
     * @param closedCallBackEvent
     */
    private void receiveExpressionSet(ClosedCallBackEvent closedCallBackEvent) {
        // Null return data, as from closing without a result, leaves the row unchanged.
        if (closedCallBackEvent.getReturnData() != null) {
            Map<String,Object> returnData = (Map<String,Object>) closedCallBackEvent.getReturnData();
            int rowIndex = this.getModel().getEntryCurrentRowIndex(ENTRY_VCHSETENTRY);
            // A blank map or a blank dynFldVal clears both cells of the current row.
            if (StringUtils.isBlank(returnData) || StringUtils.isBlank((String) returnData.get("dynFldVal"))) {
                this.getModel().setValue(KEY_FIELDEXP, "", rowIndex);
                this.getModel().setValue(KEY_FIELDEXPDESC, "", rowIndex);
            } else {
                String dataStr = (String) returnData.get("dynFldVal");
                DynamicExtractFieldValueSet fieldValueSet = SerializationUtils.deSerializeFromBase64(dataStr);
                // The branch sequence is reset to the current row index before re-serializing.
                fieldValueSet.setBranchSeq(rowIndex);
                this.getModel().setValue(KEY_FIELDEXP, SerializationUtils.serializeToBase64(fieldValueSet), rowIndex);
                this.getModel().setValue(KEY_FIELDEXPDESC, returnData.get("dynFldDesc"), rowIndex);
            }
        }
    }

    /**
     * 接收过滤表达式返回数据
     *
     * @param filterJson
     */
    private void receiveFilter(String filterJson) {
        int row = this.getModel().getEntryCurrentRowIndex(ENTRY_VCHSETENTRY); // 当前行
        // A blank filter clears both cells; otherwise the raw JSON is stored and parsed only to
        // derive the description.
        if (StringUtils.isBlank(filterJson)) {
            this.getModel().setValue(KEY_FFILTER, "", row);
            this.getModel().setValue(KEY_FFILTERDESCRIPTION, "", row);
        } else {
            VchTplExpression filterObj = SerializationUtils.fromJsonString(filterJson, VchTplExpression.class);
            this.getModel().setValue(KEY_FFILTER, filterJson, row);
            String dsp = filterObj.getDescription().toString();
            if (StringUtils.isBlank(dsp)) {
                dsp = filterObj.getExprTran();
            }
            this.getModel().setValue(KEY_FFILTERDESCRIPTION, dsp, row);
        }
    }


}
