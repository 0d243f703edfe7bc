/*
 * Lets a user pick a registered source bill and one of its entries, build a formula for that entry
 * in a modal formula editor, and store the formula as an fah_dyn_extfld_val record linked through
 * the exprdvfcfgid field. The page cache holds a serialized EvtReferenceFieldDto with the record
 * id and the formula JSON; every step reads or updates it. On binding, the linked record's formula
 * is cached and shown. Clicking expr opens the editor, and its result is cached on close. Before
 * save the record is written and linked; after a failed save on a new form it is deleted again.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.JsonSubEntryType;
import kd.bos.entity.LinkEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.function.FunctionType;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.entity.operate.Save;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IPageCache;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.cache.CacheBuildTree;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.ai.util.BuildTree;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 引用字段自定义取值公式编辑插件
 */
public class FahDvfRefExprEdit extends AbstractFormPlugin implements BeforeF7SelectListener {

    //缓存基础资料属性下推取数配置数据dto
    private static final String REF_FIELD_DTO_CACHE_KEY = "ref_field_dto_cache_key";
    /**
     * Matched against the operate key in afterDoOperation, while beforeDoOperation recognises the
     * same save by the Save operation type instead.
     */
    public static final String OP_SAVE_CODE = "save";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);

        // Clicking expr opens the formula editor instead of editing it as text; the F7 listener
        // restricts the source bill lookup.
        addClickListeners("expr");
        BasedataEdit srcBillTypeEdit = (BasedataEdit) this.getControl("srcbilltype");
        srcBillTypeEdit.addBeforeF7SelectListener(this);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // The entry list is built from the bound source bill before initExpr, which also reads
        // that bill to render the stored formula.
        initEntryComboList();
        initExpr();
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String key = e.getProperty().getName();
        switch (key) {
            case "srcbilltype":
                // A formula refers to fields of one bill, so switching bills rebuilds the entry
                // choices and drops the old formula both on screen and in the cache.
                initEntryComboList();
                clearExpr();
                break;
            case "srcbillentry":
                // The formula is also tied to the chosen entry, so changing the entry clears it.
                clearExpr();
                break;
            case "expr":
                Object value = this.getModel().getValue("expr");
                // When the user empties the display field, the cached formula is cleared as well,
                // so a later save is refused until a new formula is built.
                if (StringUtils.isEmpty(value)) {
                    clearExpr();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control)evt.getSource()).getKey();
        switch (key) {
            case "expr":
                showExpression();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);

        // The fah_dyn_extfld_val record is written here, before the form's own save runs; a true
        // result cancels the save, and a failed save is cleaned up in afterDoOperation.
        FormOperate operateInfo = (FormOperate) args.getSource();
        //保存
        if (operateInfo instanceof Save) {
            LicenseUtil.checkFahLicenseWithTips(getView());
            boolean needSkip = saveRefFldDvfCfg();
            args.setCancel(needSkip);
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);

        String operateKey = args.getOperateKey();
        switch (operateKey) {
            case OP_SAVE_CODE:
                afterSaveDvfCfg(args.getOperationResult().isSuccess());
                break;
            default:
                break;
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        switch (actionId) {
            // The action id matches the CloseCallBack created in showExpression; a blank return
            // leaves the current formula and cache untouched.
            case "expr":
                //公式控件选择
            {
                Object returnData = closedCallBackEvent.getReturnData();
                if (StringUtils.isNotBlank(returnData)) {
                    processReturnExpr(String.valueOf(returnData));
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {

        String fieldKey = beforeF7SelectEvent.getProperty().getName();
        if(StringUtils.isEquals(fieldKey, "srcbilltype")) {

            // The lookup is cut down to bill numbers from FahRegBillDao, matched against the id of
            // the source bill entries.
            Set<String> regBillNumbers = FahRegBillDao.getRegBillNumbers();

            //只显示已注册的事件单
            QFilter regBillFilter = new QFilter("id", "in", regBillNumbers);
            beforeF7SelectEvent.addCustomQFilter(regBillFilter);
        }
    }

    /**
     * Returns the id of the chosen source bill, used below as an entity number for metadata
     * lookups, or null when none is chosen.
     */
    private String getSrcBillType() {
        Object srcBill = this.getModel().getValue("srcbilltype");
        if (srcBill == null) {
            return null;
        }
        return ((DynamicObject) srcBill).getString("id");
    }

    private String getSrcBillEntry() {
        Object value = this.getModel().getValue("srcbillentry");
        return ObjectConverterFactory.getString(value);
    }

    //取值栏位控件值,缓存
    private void cacheRefFldDtoCache(EvtReferenceFieldDto dto) {
        //将dto序列化缓存
        getPageCache().put(REF_FIELD_DTO_CACHE_KEY, SerializationUtils.serializeToBase64(dto));
    }

    //取值栏位控件值,清空缓存
    private void clearRefFldDtoCache() {
        // Drops the whole DTO, including the reserved record id, not just the formula.
        getPageCache().remove(REF_FIELD_DTO_CACHE_KEY);
    }

    //获取取值栏位控件值缓存
    private EvtReferenceFieldDto getRefFldDtoCache() {
        String cache = getPageCache().get(REF_FIELD_DTO_CACHE_KEY);
        if (StringUtils.isNotEmpty(cache)) {
            // The DTO is stored as a Base64 string, so every read yields a fresh copy that must be
            // put back after changes.
            return (EvtReferenceFieldDto) SerializationUtils.deSerializeFromBase64(cache);
        }
        return null;
    }

    /**
     * Reuses an existing cached DTO so the record id stays fixed across edits; only the first call
     * picks the id, from the linked record when cfg is given, or by reserving one value from the
     * fah_dyn_extfld_val sequence. Later calls only replace the formula. Thus a new form knows its
     * record id before anything is saved.
     */
    private void cacheExprVal(String exprVal, Object cfg) {
        EvtReferenceFieldDto dtoCache = getRefFldDtoCache();
        if (dtoCache == null) {
            dtoCache = new EvtReferenceFieldDto();
            if (cfg == null) {
                SequenceReader sReader = new SequenceReader(FAHCommonConstant.AI);
                Long[] sequences = sReader.getSequences(new Long[1], "fah_dyn_extfld_val", 1);
                dtoCache.setDynExtFldValSetId(sequences[0]);
            } else {
                dtoCache.setDynExtFldValSetId(((DynamicObject) cfg).getLong("id"));
            }
        }
        dtoCache.setCustomValue(exprVal);
        cacheRefFldDtoCache(dtoCache);
    }

    private void clearExprValCache() {
        // Keeps the reserved id and blanks only the formula; with no cache there is nothing to
        // clear.
        EvtReferenceFieldDto dto = getRefFldDtoCache();
        if (dto == null) {
            return;
        }
        dto.setCustomValue("");
        cacheRefFldDtoCache(dto);
    }

    private String getExprValFromCache() {
        // Yields an empty string when nothing is cached, so the editor opens without a formula.
        EvtReferenceFieldDto dto = getRefFldDtoCache();
        if (dto == null) {
            return "";
        }
        return dto.getCustomValue();
    }

    private void clearExpr() {
        // Clears the display field and the cached formula together, so the two never disagree.
        this.getModel().setValue("expr", null);
        clearExprValCache();
    }

    /**
     * 初始化来源单据体下拉列表
     */
    private void initEntryComboList() {
        // Rebuilds the entry choices from the current source bill, or empties them when no bill is
        // chosen.
        ComboEdit comboEdit = (ComboEdit) this.getView().getControl("srcbillentry");

        String srcBillType = getSrcBillType();
        if (null != srcBillType) {
            List<ComboItem> comboItems = initEntryComboList(srcBillType);
            comboEdit.setComboItems(comboItems);
        } else {
            // 清空下拉列表
            comboEdit.setComboItems(Collections.emptyList());
        }
    }

    /**
     * 初始化公式
     */
    private void initExpr() {
        // exprdvfcfgid links to the saved record, whose expressionvalue holds the formula as
        // VchTplExpression JSON; cacheExprVal runs even for an empty formula so the cache gains
        // the record id.
        Object value = this.getModel().getValue("exprdvfcfgid");
        String exprVal = value == null ? "" : ((DynamicObject) value).getString("expressionvalue");

        //缓存公式取数规则Id和规则值
        cacheExprVal(exprVal, value);

        //显示取值公式
        if (StringUtils.isNotBlank(exprVal)) {
            String srcBillType = getSrcBillType();
            VchTplExpression expression =
                    SerializationUtils.fromJsonString(exprVal, VchTplExpression.class);

            // BuildTree.multiLangDesc is given the stored description's locale value and a
            // supplier that renders the formula against the chosen source bill.
            String expr = BuildTree.multiLangDesc(expression.getDescription().getLocaleValue(),
                    //将公式表达式转换为多语言显示值
                    () -> BuildTree.tranVchTplFormula(expression, srcBillType, false));

            // The display is cut to 2000 characters, and the change flag is reset so that merely
            // showing the stored formula does not mark the form as edited.
            this.getModel().setValue("expr", StringUtils.substring(expr, 0, 2000));
            this.getModel().setDataChanged(false);
        }
    }

    /**
     * 根据来源事件单，初始化事件体分录下拉框
     */
    private static List<ComboItem> initEntryComboList(String srcBillType) {
        List<ComboItem> items = new ArrayList<>(8);
        if (StringUtils.isNotEmpty(srcBillType)) {

            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(srcBillType);
            for (EntityType entityType : mainEntityType.getAllEntities().values()) {
                //过滤掉不需要的分录
                if (StringUtils.isEmpty(entityType.getAlias())
                        || entityType instanceof JsonSubEntryType
                        || entityType instanceof LinkEntryType) {
                    continue;
                }

                ComboItem comboItem = new ComboItem();
                comboItem.setCaption(new LocaleString(entityType.getDisplayName().toString()));
                // The value is the entity name, which showExpressionParam later uses as the key
                // into getAllEntities.
                comboItem.setValue(entityType.getName());
                items.add(comboItem);
            }
        }
        return items;
    }

    /**
     * 打开公式编辑器，设置数据并打开
     */
    private void showExpression() {
        String srcBillType = getSrcBillType();
        // The editor needs both a source bill and an entry; a missing one only shows a tip and
        // opens nothing.
        if (StringUtils.isBlank(srcBillType)) {
            this.getView().showTipNotification(ResManager.loadKDString("请先选择“来源单据”。", "FahDvfRefExprEdit_0", "fi-ai-formplugin", new Object[0]));
            return;
        }

        String entryNumber = getSrcBillEntry();
        if (StringUtils.isBlank(entryNumber)) {
            this.getView().showTipNotification(ResManager.loadKDString("请先选择“来源单据体”。", "FahDvfRefExprEdit_1", "fi-ai-formplugin", new Object[0]));
            return;
        }

        FormShowParameter showParameter = new FormShowParameter();

        // The editor is fed the cached formula JSON so it reopens with the current formula.
        String exprVal = getExprValFromCache();

        showExpressionParam(srcBillType, entryNumber, exprVal, showParameter, this.getPageCache());

        showParameter.setCloseCallBack(new CloseCallBack(this, "expr"));
        this.getView().showForm(showParameter);
    }

    private static void showExpressionParam(String srcBill, String entryNumber, String exprVal,
        FormShowParameter showParameter, IPageCache pageCache) {
        // Opens the ai_formula form modally, with the source bill number as entitynumber.
        showParameter.setFormId("ai_formula");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        showParameter.setCustomParam("entitynumber", srcBill);

        //标识当前公式取数所在的插件
        pageCache.put("srcMainEntityType", FahDvfRefExprEdit.class.getSimpleName());
        // These page cache keys are written before CacheBuildTree.setBuild is called with the same
        // cache.
        pageCache.put("build", srcBill);

        CacheBuildTree.setBuild(showParameter, pageCache);

        //缓存公式编辑器控件内置函数分类配置
        String funcsXML = pageCache.get("functiontypes");
        // The filtered function list is built once per page and then reused from the functiontypes
        // page cache key.
        if (StringUtils.isBlank(funcsXML)) {
            // 获取函数类型
            FunctionTypes functionTypes = DapFunctionTypes.get("type");
            Set<String> groupIds = new HashSet<>(16);
            groupIds.add("Common");
            groupIds.add("Math");
            groupIds.add("String");
            groupIds.add("DateTime");
            groupIds.add("Set");
            groupIds.add("NullJudge");
            groupIds.add("JudgeNull");
            groupIds.add("MultiSelectBaseData");
            groupIds.add("EXT");

            Set<String> functionTypeIds = new HashSet<>(16);
            functionTypeIds.add("GetMuliBaseData");
            functionTypeIds.add("GetFieldValue");
            functionTypeIds.add("GetSubEntryVerticalAssData");
            functionTypeIds.add("GetACSourceBillPropertyValue");
            functionTypeIds.add("GetSSCVoucherHandler");
            functionTypeIds.add("GetOrgDutyByOrg");

            // All function groups are kept, but a function type only if its group is listed or its
            // own id is listed; a Math function passes by group, while one from an unlisted group
            // passes only if its id is, say, GetFieldValue.
            FunctionTypes newfunctionTypes = new FunctionTypes();
            newfunctionTypes.getFunctionGroups().addAll(functionTypes.getFunctionGroups());
            for (FunctionType functionType : functionTypes.getFunctionTypes()) {
                if (groupIds.contains(functionType.getGroupId()) || functionTypeIds.contains(functionType.getId())) {
                    newfunctionTypes.getFunctionTypes().add(functionType);
                }
            }

            funcsXML = FunctionTypes.serializeToXML(newfunctionTypes);
            pageCache.put("functiontypes", funcsXML);
        }
        showParameter.getCustomParams().put("functiontypes", funcsXML);

        //回显表达式
        showParameter.getCustomParams().put("formula", exprVal);

        // entryFilterSet always holds the bill number; a chosen sub-entry adds itself and its
        // parent entry, and a plain entry adds itself. For a sub-entry this gives the bill, the
        // sub-entry and its parent; an entry name not found in the metadata adds nothing more.
        if (StringUtils.isNotEmptyEx(entryNumber)) {
            HashSet<String> entrySet = new HashSet<>(2);
            entrySet.add(srcBill);
            MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(srcBill);

            Map<String, EntityType> allEntities = mainEntityType.getAllEntities();
            EntityType filterEntityType = allEntities.get(entryNumber);
            if (filterEntityType instanceof SubEntryType) {
                entrySet.add(filterEntityType.getName());
                entrySet.add(filterEntityType.getParent().getName());
            } else if (filterEntityType instanceof EntryType) {
                entrySet.add(filterEntityType.getName());
            }
            showParameter.setCustomParam("entryFilterSet", SerializationUtils.serializeToBase64(entrySet));
        }
    }

    private void processReturnExpr(String returnStr) {
        // The editor returns a wrapper whose dataStr is the formula JSON; the readable text and
        // description go to the form, cut to 2000 characters.
        VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
        VchTplExpression filterObj = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
        this.getModel().setValue("expr", StringUtils.substring(filterObj.getExprDesc(), 0, 2000));
        this.getModel().setValue("description",StringUtils.substring(java.util.Objects.toString(filterObj.getDescription(), null), 0, 2000));

        //缓存基础资料属性的DTO
        cacheExprVal(retData.getDataStr(), this.getModel().getValue("exprdvfcfgid"));
    }

    /**
     * 保存基础资料属性下推自定义取值函数
     */
    private boolean saveRefFldDvfCfg() {
        // A missing or empty cached formula blocks the save with a tip; true tells
        // beforeDoOperation to cancel.
        EvtReferenceFieldDto dto = this.getRefFldDtoCache();
        if (dto == null || StringUtils.isEmpty(dto.getCustomValue())) {
            this.getView().showTipNotification(ResManager.loadKDString("请按要求填写“自定义取值”。", "FahDvfRefExprEdit_2", "fi-ai-formplugin", new Object[0]));
            return true;
        }

        //保存自定义取值函数
        Object cfg = this.getModel().getValue("exprdvfcfgid");
        // After writing, the record is linked back into exprdvfcfgid so the form's own save stores
        // the reference; false lets the save go on.
        DynamicObject newCfg = saveDto(dto, cfg);
        //设置基础资料属性下推自定义取值函数
        this.getModel().setValue("exprdvfcfgid", newCfg);

        return false;
    }

    /**
     * 保存dto到自定义取值函数
     */
    private static DynamicObject saveDto(EvtReferenceFieldDto dto, Object cfg) {
        DynamicObject obj;
        //新增
        if (cfg == null) {
            obj = BusinessDataServiceHelper.newDynamicObject("fah_dyn_extfld_val");
            obj.set("id", dto.getDynExtFldValSetId());
            obj.set("branchid", dto.getDynExtFldValSetId());//分支ID与主键ID相同
            obj.set("getvaluetype", String.valueOf(ExtractTypeEnum.REFERENCE_FIELD.getCode()));
            obj.set("expressionvalue", dto.getCustomValue());
            SaveServiceHelper.save(new DynamicObject[] { obj });
        } else { //更新
            // An existing record only has its formula replaced; its id, branchid and type stay as
            // they are.
            obj = (DynamicObject) cfg;
            obj.set("expressionvalue", dto.getCustomValue());
            SaveServiceHelper.update(obj);
        }
        return obj;
    }

    /**
     * 保存动态取值扩展字段配置后处理
     * @param isSuccess 保存是否成功
     */
    private void afterSaveDvfCfg(boolean isSuccess) {
        // 新增状态下保存失败时，删除动态取值扩展字段配置数据
        if (!isSuccess) {
            // Only a new form needs cleanup; there beforeDoOperation has already inserted a record
            // that the failed save leaves unreferenced.
            OperationStatus status = this.getView().getFormShowParameter().getStatus();
            if (status == OperationStatus.ADDNEW) {
                DynamicObject value =  (DynamicObject)this.getModel().getValue("exprdvfcfgid");
                long dynCfgId =value.getLong("id");
                // The record is deleted by branchid, which for records created here equals the id;
                // an id of 0 skips the delete.
                if (dynCfgId != 0) {
                    DeleteServiceHelper.delete("fah_dyn_extfld_val",
                        new QFilter("branchid", "=", dynCfgId).toArray());
                }
                // The link is cleared, but the cached DTO keeps its id, so the next save inserts a
                // new record under that same id.
                this.getModel().setValue("exprdvfcfgid", null);
            }
        }
    }
}
