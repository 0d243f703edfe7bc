package kd.fi.ai.formplugin;
import java.util.EventObject;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.VchTemplEntryFieldInfo;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.util.VchCrossCheckUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {


    /**
     * Read in click only after loadExtFieldInfo() has run, because the two extension branches call
     * contains() on this set.
     */
    private Set<String> extTplHeadFieldKey;

    /**
     * Read in click only after loadExtFieldInfo() has run, as with the head set, before the entry
     * branch checks it.
     */
    private Set<String> extTplEntryFieldKey;

    @Override
    public void click(EventObject evt) {
        Control ctlSource = (Control) evt.getSource();
        loadExtFieldInfo();
        String key = ctlSource.getKey();
        DynamicProperty property = getModel().getDataEntityType().getProperty(key);
        // Empty string when the clicked key is a property of the header data entity type, "true"
        // otherwise, so later steps can tell header clicks from entry clicks.
        getPageCache().put("isvoucherentry", property != null ? "" : "true");
        // The untrimmed key drives the fixed branches; this trimmed key is used only by the
        // extension-field and common-field branches.
        String nodescKey = trimKey(key);
        // 如果点击的是金额字段，则为表达式
        if (ctlSource.getKey().equalsIgnoreCase("foriamountdesc")) {
            // 原币
            showFormulaForm("vchentry", "foriamount", "foriamountdesc", "isAmount");
        } else if(ctlSource.getKey().equalsIgnoreCase("flocalamountdesc")) {
            // 本位币
            showFormulaForm("vchentry", "flocalamount", "flocalamountdesc", "isAmount");
        } else if(ctlSource.getKey().equalsIgnoreCase("quantitydesc")) {
            // 数量
            showFormulaForm("vchentry", "quantity", "quantitydesc", "isAmount");
        } else if(ctlSource.getKey().equalsIgnoreCase("pricedesc")) {
            // 单价
            showFormulaForm("vchentry", "price", "pricedesc", "isAmount");
        } else if (extTplHeadFieldKey.contains(nodescKey)) { //扩展模板表头字段
            // Extension head fields are checked before any of the fixed branches below, and take
            // their source from the page cache entry "fdcvalue".
            this.showFormulaForm("vchentry", nodescKey, key, this.getPageCache().get("fdcvalue"));
        } else if (extTplEntryFieldKey.contains(nodescKey)) { //扩展模板表体字段
            // Entry extension fields differ from head ones: their source comes from
            // getFieldBySrcType rather than straight from the page cache.
            this.showFormulaForm("vchentry", nodescKey, key, this.getFieldBySrcType("fdcvalue"));
        } else if (ctlSource.getKey().equalsIgnoreCase("fbillfilterdesc")) { // 过滤条件
            showConditionForm("bizgroupentry", "fbillfiltercontext", null);
        } else if (ctlSource.getKey().equalsIgnoreCase("fdatascopedesc")) { //单据范围
            showConditionForm("vchentry", "fdatascope", null);
        } else if (ctlSource.getKey().equalsIgnoreCase("conditiondesc")) { //条件编辑
            showConditionForm(null, "condition", null);
        } else if(ctlSource.getKey().equalsIgnoreCase("fexplanationdesc")) {
            showExpressionSetForm("vchentry","fexplanation","fexplanationdesc",null);
        } else if(ctlSource.getKey().equalsIgnoreCase("fbusinessnumdesc")) {
            showExpressionSetForm("vchentry","fbusinessnum","fbusinessnumdesc",null);
        } else if(ctlSource.getKey().equalsIgnoreCase("freferencedesc")) {
            showExpressionSetForm("freference","freferencedesc",null);
        } else if (ctlSource.getKey().equalsIgnoreCase("fmatchfieldname")) {
            //匹配字段
            showExpressionForMatch("fmatchfieldkey", getPageCache().get("flocalamount"), "fmatchfieldname");
        } else if (ctlSource.getKey().equalsIgnoreCase("expiredatedesc")) {
            //失效日期
            showExpireDateSet("expiredate", "expiredatedesc", true);
        } else if (ctlSource.getKey().equalsIgnoreCase("entrybizdatedesc")) {
            //分录业务日期
            showExpireDateSet("entrybizdate", "entrybizdatedesc", true);
        } else if (ctlSource.getKey().equalsIgnoreCase("fvoucherdatedesc")) {
            //凭证日期
            showExpireDateSet("fvoucherdate2", "fvoucherdatedesc", false);
        } else if (ctlSource.getKey().equalsIgnoreCase("fbizDatedesc")) {
            //业务日期
            showExpireDateSet("fbizDate2", "fbizDatedesc", false);
        } else if (ctlSource.getKey().equalsIgnoreCase("fratedesc")) {
            //汇率
            showForm("ai_vchtemplate_rate", "fratenew", "fratedesc");
        } else if (ctlSource.getKey().equalsIgnoreCase("fdcdesc")) {
            // 借贷方向
            showVchDc();
        } else if(ctlSource.getKey().equalsIgnoreCase("faccountdesc")){
            //会计科目
            showAcctsSetForm();
        } else if ("recommonfield".equals(nodescKey)) {
            showReCommonField();
        } else if (key.equalsIgnoreCase("fvchtypedesc")) {
            //凭证字，凭证组帐簿
            showVchGroupSet();
        } else if (ctlSource.getKey().equalsIgnoreCase("cashflowdesc")) {
            //现金流量项目
            showCashflowForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("fasstdesc")){
            //核算维度
            showAsstsSetForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("illustfasstdesc")){
            //说明核算维度
            showIllustAsstsSetForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("fcreatordesc")){
            //创建人
            showCreatorForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("mainfasstdesc")){
            //主账簿核算维度
            showMainAsstsSetForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("measureunitdesc")){
            //计量单位
            showMeasureUnitForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("entrymergeoptiondesc")){
            //分录合并选项
            showEnryMergeOption();
        }  else if ("commonfield".contains(nodescKey)) {
            this.showCommonField();
        } else if(ctlSource.getKey().equalsIgnoreCase("newsortorderdesc")){
            //新排序规则
            showNewSortOption();
        } else if(ctlSource.getKey().equalsIgnoreCase("fcomassistdesc")){
            //辅助资料
            showComAssistForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("fentryrelationdesc")){
            //分录关联
            showEntryRelation();
        }
    }

    /**
     * 打开分录关联设置窗口
     */
    private void showEntryRelation() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_vchtemp_entryrelation");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);

        // The source bill is required here: without it the dialog is never opened and a business
        // exception is thrown.
        DynamicObject billTypeDO = (DynamicObject) this.getModel().getValue("fsourcebill");
        if(null == billTypeDO) {
            throw new KDBizException(ResManager.loadKDString("来源单据为空。","VchTemplateEdit_112","fi-ai-formplugin"));
        }
        String billType = billTypeDO.getString("id");
        //当前分录关联配置
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        // May be null when the row has no relation configured yet; it is passed to the dialog
        // unchanged.
        String entryRelation = (String) this.getModel().getValue("fentryrelation", rowIndex);
        //当前分录配置
        VchTplEntry vchTplEntry = this.getVchTempEntry(rowIndex);
        // A null entry means currency and amount are not set yet, so the relation dialog has
        // nothing to build its field info from.
        if(null == vchTplEntry) {
            throw new KDBizException(ResManager.loadKDString("请先配置币别与金额字段。","VchTemplateEdit_113","fi-ai-formplugin"));
        }
        // Seq is 1-based while the row index is 0-based, e.g. row index 0 gives seq 1.
        vchTplEntry.setSeq(rowIndex + 1);
        VchTemplEntryFieldInfo fieldInfo = VchCrossCheckUtil.buildVchTemplateEntryFieldInfo(billType, vchTplEntry);
        String rowBillType = fieldInfo.getRowBillType();
        String amtEntry   = fieldInfo.getAmtEntry();
        Set<String> otherEntries  = fieldInfo.getOtherEntries();

        showParameter.setCustomParam("billtype", rowBillType);
        showParameter.setCustomParam("amtentrynum", amtEntry);
        // Entries are joined with ";", e.g. {"a","b"} becomes "a;b" and an empty set becomes "".
        // Their order follows the set's iteration order.
        showParameter.setCustomParam("relateentries", String.join(";", otherEntries));
        showParameter.setCustomParam("entryrelations", entryRelation);

        // The callback key matches the clicked control key, so the close handler can tell which
        // dialog returned.
        CloseCallBack closeCallBack = new CloseCallBack(this, "fentryrelationdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }


    /**
     * 打开辅助资料设置窗口
     */
    private void showComAssistForm() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_comassist");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        Object comassist = this.getModel().getValue("fcomassist",rowIndex);
        Object comassistdesc = this.getModel().getValue("fcomassistdesc",rowIndex);
        showParameter.setCustomParam("fcomassist",comassist);
        showParameter.setCustomParam("fcomassistdesc",comassistdesc);
        Object accountTableId = this.getModel().getValue("faccttableid_id");
        showParameter.setCustomParam("accounttableid",accountTableId);
        Object orgId = this.getModel().getValue("createorg_id");
        showParameter.setCustomParam("orgId",orgId);
        String id = this.readSourceBill();
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        // The event flag is passed only when it is non-blank.
        String event = this.getPageCache().get("event");
        if(StringUtils.isNotBlank(event)){
            showParameter.setCustomParam("event",event);
            // This dialog consumes the flag: it is removed after use. The other dialogs only read
            // it and leave it in place.
            this.getPageCache().remove("event");
        }
        // The row's own entity name wins when it is non-blank and differs from the source bill id;
        // otherwise the source bill id is used.
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            showParameter.setCustomParam("build", stringId);
        } else {
            showParameter.setCustomParam("build", id);
        }
        // The close callback is keyed by the form id, not by the clicked control key
        // "fcomassistdesc".
        CloseCallBack closeCallBack = new CloseCallBack(this, "ai_comassist");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 通用设置
     */
    private void showForm(String formId, String field, String callbackKey) {
        DynamicObject sourcebill = (DynamicObject) getModel().getValue("fsourcebill"); // 来源单据
        // Unlike the entry-relation dialog, a missing source bill here shows a message and returns
        // instead of throwing.
        if (sourcebill == null) {
            this.getView().showMessage(ResManager.loadKDString("请先选择来源单据。", "VchTemplateEdit_4", "fi-ai-formplugin"));
            return;
        }
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId(formId);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // The field is read at header level, with no row index, although the currency below comes
        // from the current row.
        showParameter.setCustomParam("data", this.getModel().getValue(field));
        // 获取当前行
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        //判断是否是本位币
        String currency = (String) this.getModel().getValue("foricurrency", rowIndex);
        // The comparison ignores case and is null-safe: a null currency gives false,
        // "@BOOKCURRENCYID" gives true.
        boolean isBookCurrency = "@bookCurrencyID".equalsIgnoreCase(currency);
        showParameter.setCustomParam("isBookCurrency", isBookCurrency);
        // The cache key is built per row, so each voucher entry row passes its own cached template
        // data.
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        // Built as formId + "-" + callbackKey, e.g. "ai_vchtemplate_rate-fratedesc" for the rate
        // dialog.
        showParameter.setCustomParam("ai_button_key", formId + "-" + callbackKey);
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        // Same rule as the other dialogs: the row's entity name wins over the source bill id when
        // it is non-blank and different.
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            setShowParameter(showParameter, isEvent, stringId, null);
        }else {
            setShowParameter(showParameter, isEvent, id, null);
        }
        CloseCallBack closeCallBack = new CloseCallBack(this, callbackKey);
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 分录合并选项
     */
    private void showEnryMergeOption() {
        // A fresh parameter is built here, and only the header option value is passed: no source
        // bill, row or cache values.
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_entrymergeoption");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        String vchDcJson = (String) this.getModel().getValue("entrymergeoption");
        showParameter.setCustomParam("entrymergeoption", vchDcJson);
        CloseCallBack closeCallBack = new CloseCallBack(this, "entrymergeoptiondesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }
    /**
     *  新排序规则
     */
    private void showNewSortOption() {
        // Like the merge option, this starts from a fresh parameter and passes only the header
        // value, without requiring a source bill.
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_newsortorder");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        String vchDcJson = (String) this.getModel().getValue("newsortorder");
        showParameter.setCustomParam("entrynewsortorderoption", vchDcJson);
        CloseCallBack closeCallBack = new CloseCallBack(this, "newsortorderdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 现金流量项目
     */
    private void showCashflowForm() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_cashflowcondit");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        String vchCashflowJson = (String) this.getModel().getValue("cashflowvalue", rowIndex);
        showParameter.setCustomParam("vchcashflowset", vchCashflowJson);
        showParameter.setCustomParam("orgid", this.getModel().getValue("createorg_id"));
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        // This button key is a literal whose prefix differs from the form id "ai_cashflowcondit".
        showParameter.setCustomParam("ai_button_key", "ai_cashflowitem-cashflowdesc");
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            setShowParameter(showParameter, isEvent, stringId, null);
        }else {
            setShowParameter(showParameter, isEvent, id, null);
        }
        CloseCallBack closeCallBack = new CloseCallBack(this, "cashflowdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 凭证创建人
     */
    private void showCreatorForm() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_vchcreatorset");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // The creator is a header-level setting: the value is read without a row index and isHead
        // is set to true.
        String vchMeasureUnitJson = (String) this.getModel().getValue("fcreator");
        showParameter.setCustomParam("vchcreatorset", vchMeasureUnitJson);
        showParameter.setCustomParam("orgid", this.getModel().getValue("createorg_id"));
        showParameter.setCustomParam("isHead", true);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        // Always uses the source bill id, never a row's entity name, since no entry row is
        // involved.
        setShowParameter(showParameter, isEvent, id, null);
        CloseCallBack closeCallBack = new CloseCallBack(this, "fcreatordesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 计量单位
     */
    private void showMeasureUnitForm() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_vchmeasureunit");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        String vchMeasureUnitJson = (String) this.getModel().getValue("measureunitvalue", rowIndex);
        showParameter.setCustomParam("vchmeasureunitset", vchMeasureUnitJson);
        showParameter.setCustomParam("orgid", this.getModel().getValue("createorg_id"));
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_vchmeasureunit-measureunitdesc");
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            setShowParameter(showParameter, isEvent, stringId, null);
        }else {
            setShowParameter(showParameter, isEvent, id, null);
        }
        CloseCallBack closeCallBack = new CloseCallBack(this, "measureunitdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 借贷方向
     */
    private void showVchDc() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_dcset");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        // The direction setting is stored per row, so the current row's JSON is what the dialog
        // edits.
        String vchDcJson = (String) this.getModel().getValue("fdcvalue", rowIndex);
        showParameter.setCustomParam("vchdcset", vchDcJson);
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            setShowParameter(showParameter, isEvent, stringId, null);
        }else {
            setShowParameter(showParameter, isEvent, id, null);
        }
        // The cache key and button key are set after setShowParameter here, while the other
        // dialogs set them before it.
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_dcset-fdcdesc");
        CloseCallBack closeCallBack = new CloseCallBack(this, "fdcdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

}
