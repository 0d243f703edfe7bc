package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplAccount;
import kd.fi.ai.VchTplAcctItemMap;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.accsys.AccountBookInfo;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.mservice.service.InvokeBdCodeServiceImpl;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 创建凭证规则表单界面插件
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack  {

    /**
     * Handles a data-scope dialog closing. A null return value leaves the row untouched. A blank
     * string clears both the filter and its description on the current row of entityKey.
     */
    private void receiveDataScopeSet(ClosedCallBackEvent closedCallBackEvent, String entityKey, String filterFldKey,
                                     String descFldKey) {
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            int row = getModel().getEntryCurrentRowIndex(entityKey);
            if (StringUtils.isBlank(returnStr)) {
                getModel().setValue(filterFldKey, "", row);
                getModel().setValue(descFldKey, "", row);
            } else {
                VchReturnData retData = (VchReturnData) SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                VchTplExpression filterObj = (VchTplExpression) SerializationUtils
                        .fromJsonString(retData.getDataStr(), VchTplExpression.class);
                // The page cache key is per row index, so each entry row keeps its own returned
                // rule data.
                String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
                // 规则的字符串
                getModel().setValue(filterFldKey, retData.getDataStr(), row);
                // 展示的文本
                String dsp = filterObj.getDescription().toString();
                // Falls back to the translated expression when the rule has no description text,
                // so the description field is not left blank for a non-empty rule.
                if (StringUtils.isBlank(dsp)) {
                    dsp = filterObj.getExprTran();
                }
                List<SimpleFilterRow> rows = filterObj.getFilterCondition().getFilterRow();
                // A rule with no filter rows removes the row's cached data. Otherwise it stores
                // the data, which later dialogs read back through the same row key.
                if (rows == null || rows.isEmpty()) {
                    EntityFieldUtil.clearPageCache(getPageCache(), cacheKey, retData);
                } else {
                    EntityFieldUtil.putPageCache(getPageCache(), cacheKey, retData);
                }
                getModel().setValue(descFldKey, dsp, row);
            }
        }
    }

    /**
     * Opens the account dialog for the current voucher entry row. It stops with a tip, without
     * opening the dialog, when no account table can be found.
     */
    private void showAcctsSetForm() {
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId("ai_vchacct");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // 设置科目
        int rowIndex = getModel().getEntryCurrentRowIndex("vchentry");
        String acctsJson = (String) getModel().getValue("faccounts", rowIndex);
        showParameter.setCustomParam("vchaccounts", acctsJson);
        // 核算范围
        Long orgId = getCreateOrgId();
        getPageCache().put("orgid", orgId.toString());
        showParameter.setCustomParam("orgid", orgId);
        // The book type is always 0 here, both in the dialog parameter and in the account-system
        // book lookup below.
        long bookTypeID = 0;

        showParameter.setCustomParam("booktypeid", bookTypeID);
        // 业务单据ID或事件类名
        boolean isEvent = (boolean) getModel().getValue("isevent");
        if (isEvent) {
            showParameter.setCustomParam("obj",
                    ((DynamicObject) getModel().getValue("eventclass")).getPkValue().toString());
        } else {
            showParameter.setCustomParam("obj",
                    ((DynamicObject) getModel().getValue("fsourcebill")).getPkValue().toString());
        }
        showParameter.setCustomParam("isevent", isEvent);
        // 科目表
        long acctTabId = getAcctTableId();
        // Account table resolution order: the form's own table, then the table of the book found
        // for the org and book type 0.
        if (acctTabId == 0) {
            AccountBookInfo book = AccSysUtil.getBookFromAccSys(orgId, bookTypeID);
            if (book != null) {
                acctTabId = book.getAccountTableId();
            }
            if (acctTabId == 0) {
                // 查询该组织所有账簿对应的科目表
                DynamicObjectCollection dyns = QueryServiceHelper.query("gl_accountbook", "accounttable.id id",
                        new QFilter("org", "=", orgId).toArray());
                List<Long> list = new ArrayList<>();
                for (DynamicObject dyn : dyns) {
                    list.add(dyn.getLong("id"));
                }
                showParameter.setCustomParam("accttablelist", SerializationUtils.toJsonString(list));
            }
        }
        // Still zero after both lookups means the dialog is not shown at all.
        if (acctTabId == 0) {
            this.getView()
                    .showTipNotification(ResManager.loadKDString("请选择科目表。", "VchTemplateEdit_27", "fi-ai-formplugin"));
            return;
        }

        showParameter.setCustomParam("accttableid", acctTabId);
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_vchacct-faccountdesc");
        showParameter.setCustomParam("ai_row_index", rowIndex);
        // 设置可取值节点
        showParameter.setCustomParam("treenodes", this.getFieldBySrcType("fdcvalue"));
        String id = this.readSourceBill();
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        // The cached event is passed to one dialog only, then removed, so a later dialog does not
        // receive a stale event.
        String event = this.getPageCache().get("event");
        if (StringUtils.isNotBlank(event)) {
            showParameter.setCustomParam("event", event);
            this.getPageCache().remove("event");
        }
        // The current row's entity name overrides the source bill when it is set and differs from
        // it.
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            showParameter.setCustomParam("build", stringId);
        } else {
            showParameter.setCustomParam("build", id);
        }

        // The close callback key matches the field the result is written back to.
        CloseCallBack closeCallBack = new CloseCallBack(this, "faccountdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    private void showAsstsSetForm() {
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId("ai_vchasst");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // 设置科目
        int rowIndex = getModel().getEntryCurrentRowIndex("vchentry");
        String acctsJson = (String) getModel().getValue("faccounts", rowIndex);
        String acctsDescJson = (String) getModel().getValue("faccountdesc", rowIndex);
        // Assistant items depend on the chosen accounts, so the dialog refuses to open until the
        // account description is filled.
        if (StringUtils.isBlank(acctsDescJson)) {
            getView()
                    .showMessage(ResManager.loadKDString("请设置科目。", "VchTemplateEdit_94", "fi-ai-formplugin"));
            return;
        }
        VchTplAccts vchTempAccts = SerializationUtils.fromJsonString(acctsJson, VchTplAccts.class);
        // 已经设置的辅助核算
        String asstsJson = (String) getModel().getValue("fassts", rowIndex);
        VchTplAsst assts;
        if (StringUtils.isBlank(asstsJson)) {
            assts = new VchTplAsst();
        } else {
            assts = SerializationUtils.fromJsonString(asstsJson, VchTplAsst.class);
        }
        // Merges assistant items derived from the accounts into the row's existing settings before
        // they are sent to the dialog.
        updateAsstFromAcct(vchTempAccts, assts);
        // 核算项目来源类型（比如：manual）
        showParameter.setCustomParam("sourcetype", vchTempAccts.getSourcetype());
        showParameter.setCustomParam("vchassts", SerializationUtils.toJsonString(assts));
        // 核算项目来源类型（比如：manual）
        showParameter.setCustomParam("accttype", vchTempAccts.getSourcetype());
        showParameter.setCustomParam("origin", SerializationUtils.toJsonString(this.updateAsstTypeId(vchTempAccts, "0")));
        String id = this.readSourceBill();
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String event = this.getPageCache().get("event");
        if (StringUtils.isNotBlank(event)) {
            showParameter.setCustomParam("event", event);
            this.getPageCache().remove("event");
        }
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            showParameter.setCustomParam("build", stringId);
        } else {
            showParameter.setCustomParam("build", id);
        }
        DynamicObject createorg = (DynamicObject) this.getModel().getValue("createorg");
        // The org is passed only when a create org is set.
        if (createorg != null)
            showParameter.setCustomParam("orgid", createorg.getPkValue());
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_vchasst-fasstdesc");
        // 设置可取值节点
        showParameter.getCustomParams().put("treenodes", this.getFieldBySrcType("fdcvalue"));
        CloseCallBack closeCallBack = new CloseCallBack(this, "fasstdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    private void showIllustAsstsSetForm() {
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId("ai_illustvchasst");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // 设置科目
        int rowIndex = getModel().getEntryCurrentRowIndex("vchentry");
        String acctsJson = (String) getModel().getValue("faccounts", rowIndex);
        String acctsDescJson = (String) getModel().getValue("faccountdesc", rowIndex);
        if (StringUtils.isBlank(acctsDescJson)) {
            getView()
                    .showMessage(ResManager.loadKDString("请设置科目。", "VchTemplateEdit_94", "fi-ai-formplugin"));
            return;
        }
        VchTplAccts vchTempAccts = SerializationUtils.fromJsonString(acctsJson, VchTplAccts.class);
        // 已经设置的辅助核算
        String asstsJson = (String) getModel().getValue("illustfassts", rowIndex);
        VchTplAsst assts;
        if (StringUtils.isBlank(asstsJson)) {
            assts = new VchTplAsst();
        } else {
            assts = SerializationUtils.fromJsonString(asstsJson, VchTplAsst.class);
        }
        DynamicObject createOrg = (DynamicObject) getModel().getValue("createorg");
        showParameter.setCustomParam("orgid",createOrg.getPkValue());
        // The create org scopes both the account lookup and the illustration lookup.
        updateIllusAsstFromAcct(vchTempAccts, assts,(Long) createOrg.getPkValue());
        // 核算项目来源类型（比如：manual）
        showParameter.setCustomParam("sourcetype", vchTempAccts.getSourcetype());
        showParameter.setCustomParam("vchassts", SerializationUtils.toJsonString(assts));
        // 核算项目来源类型（比如：manual）
        showParameter.setCustomParam("accttype", vchTempAccts.getSourcetype());
        showParameter.setCustomParam("origin", SerializationUtils.toJsonString(this.updateAsstTypeId(vchTempAccts, "0")));
        String id = this.readSourceBill();
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String event = this.getPageCache().get("event");
        if (StringUtils.isNotBlank(event)) {
            showParameter.setCustomParam("event", event);
            this.getPageCache().remove("event");
        }
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            showParameter.setCustomParam("build", stringId);
        } else {
            showParameter.setCustomParam("build", id);
        }
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_illustvchasst-illustfasstdesc");
        // 设置可取值节点
        showParameter.getCustomParams().put("treenodes", this.getFieldBySrcType("fdcvalue"));
        CloseCallBack closeCallBack = new CloseCallBack(this, "illustfasstdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * Adds illustration items referenced by the accounts that the source type resolves to.
     * Existing items are never removed or replaced. Source type "exp" leaves assts unchanged, and
     * any other unmatched type adds nothing.
     */
    private void updateIllusAsstFromAcct(VchTplAccts vchTempAccts, VchTplAsst assts,Long createOrgId) {
        String sourceType = vchTempAccts.getSourcetype();
        Set<String> allAsstTypeID = new HashSet<>();
        String handInput = vchTempAccts.getHandinput();
        //通用映射
        if ("commonmapping".equalsIgnoreCase(sourceType)) {
            long flexMappingId = vchTempAccts.getFlexMappingId();
            //根据映射类型获得结构中的映射字段编码
            Set<String> kms = new HashSet<>(8);
            // Only fields with usage type '0' are read. Their field numbers are then used as
            // column names in the mapping-value query.
            String querySql = "select fflexfieldnum from t_fah_flex_struc where fid in (select fstrucid from t_fah_valmap_type where fid = ?) and ffieldusagetype = '0'";
            try (DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.formplugin.VchTemplateEdit", DBRoute.of("fi"), querySql, new Object[]{flexMappingId})) {
                for (Row row : queryDataSet) {
                    String number = row.getString("fflexfieldnum");
                    kms.add(number);
                }
            }
            //根据映射字段获取对应目标账户编码
            Set<String> acctNums = new HashSet<>(8);
            // Builds the select list from the field numbers. For example, fields {f1, f2} give
            // "select f1,f2 from ...".
            String join = StringUtils.join(kms.toArray(), ",");
            // Only mapping values with value type '0', status 'C' and enable flag '1' count.
            String sql = "select " + join + " from t_fah_flex_mapval where fmaptypeid = " + flexMappingId + " and fmapvaluetype = '0' and fstatus = 'C' and fenable = '1'";
            try (DataSet queryDataSet1 = DB.queryDataSet("kd.fi.ai.formplugin.VchTemplateEdit", DBRoute.of("fi"), sql)) {
                for (Row row : queryDataSet1) {
                    // Every mapping column of every row contributes an account number. The set
                    // removes duplicates across rows and columns.
                    for (String s : kms) {
                        String accountNum = row.getString(s);
                        acctNums.add(accountNum);
                    }
                }
            }
            //根据目标账户编码，查询账户
            QFilter filters = new QFilter("number", "in", acctNums);
            DynamicObject[] accts = SysBasePropDataDaoImpl.queryBaseDataObjects("bd_accountview", createOrgId, "id", filters.toArray());
            // When no accounts match in the org, nothing is added for this branch.
            if (accts != null && accts.length > 0) {
                Set<Long> acctIdSet = Arrays.stream(accts).map(m -> m.getLong("id")).collect(Collectors.toSet());
                Set<Long> illusIds = InvokeBdCodeServiceImpl.queryAllRefIllusByAccountIds(createOrgId, acctIdSet);
                for (Long illusId : illusIds) {
                    allAsstTypeID.add(Long.toString(illusId));
                }
            }
        }
        //科目映射
        else if ("mapping".equalsIgnoreCase(sourceType)) {
            Long mappingID = vchTempAccts.getMappingid();
            DynamicObject mapping = BusinessDataServiceHelper.loadSingle(mappingID, "ai_accountmaptype",
                    "id,entryentity.id,entryentity.accfield");
            DynamicObjectCollection entryentity = mapping.getDynamicObjectCollection("entryentity");
            Set<Object> accIds = new HashSet<>();
            // Entries without an account are skipped. Accounts are matched by masterid, so the
            // org-specific account version is resolved below.
            for (DynamicObject mapEntry : entryentity) {
                DynamicObject acct = mapEntry.getDynamicObject("accfield");
                if (acct == null) {
                    continue;
                }
                accIds.add(acct.get("masterid"));
            }
            QFilter qf = new QFilter("masterid", "in", accIds);
            DynamicObject[] accts = SysBasePropDataDaoImpl.queryBaseDataObjects(
                    "bd_accountview", createOrgId, "id", qf.toArray());
            if (accts != null && accts.length > 0) {
                Set<Long> acctIdSet = Arrays.stream(accts).map(m -> m.getLong("id")).collect(Collectors.toSet());
                Set<Long> illusIds = InvokeBdCodeServiceImpl.queryAllRefIllusByAccountIds(createOrgId, acctIdSet);
                for (Long illusId : illusIds) {
                    allAsstTypeID.add(Long.toString(illusId));
                }
            }
            //条件表达式
        } else if ("conditionexp".equalsIgnoreCase(sourceType)) {
            // Condition expressions resolve accounts from the template's own account list instead
            // of a mapping.
            allAsstTypeID = updateIllusAsstTypeId(vchTempAccts, handInput,createOrgId);
        }
        // 添加新增的核算项目映射
        if (!"exp".equalsIgnoreCase(sourceType)) {
            Set<String> currentItemIDs = assts.getAllItemID();
            for (String acctItemID : allAsstTypeID) {
                // Only item classes not already present are appended, so repeated calls do not
                // duplicate entries.
                if (!currentItemIDs.contains(acctItemID)) {
                    VchTplAcctItemMap itemMap = new VchTplAcctItemMap();
                    itemMap.setItemClass(acctItemID);
                    assts.getItemClassMaps().add(itemMap);
                }
            }
        }
    }

    /**
     * Returns the illustration ids referenced by the template's leaf accounts, minus the ids of
     * items flagged as newly added in the saved illustration settings.
     */
    private Set<String> updateIllusAsstTypeId(VchTplAccts vchTempAccts, String handInput,Long createOrgId) {
        Set<String> asstTypeIdsAll = new HashSet<>();
        Set<String> asstTypeIds;
        Set<String> accoutNumbers = new HashSet<>();
        List<QFilter> filters = new ArrayList<>();
        Set<Long> accountIds = new HashSet<>();
        List<VchTplAccount> vchTplAccounts = vchTempAccts.getVchTplAcccounts().getItems();
        // When handInput is "1", accounts are matched by number. Otherwise they are matched by id.
        if ("1".equals(handInput)) {
            for (VchTplAccount vchTplAccount : vchTplAccounts) {
                accoutNumbers.add(vchTplAccount.getAccountNumber());
            }
            filters.add(new QFilter("number", "in", accoutNumbers));
        } else {
            for (VchTplAccount vchTplAccount : vchTplAccounts) {
                accountIds.add(vchTplAccount.getAccountid());
            }
            filters.add(new QFilter("id", "in", accountIds));
        }
        // Restricts the lookup to leaf accounts.
        filters.add(new QFilter("isleaf", "=", Boolean.TRUE));
        String asst = (String) getModel().getValue("illustfassts");
        //包含当前核算项目
        if (StringUtils.isNotBlank(asst)) {
            VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(asst, VchTplAsst.class);
            List<AbstractVchTplItemMap> list = vchTplAsst.getItemClassMaps();
            if (!list.isEmpty()) {
                for(AbstractVchTplItemMap abstractVchTplItemMap : list){
                    // Only newly added items are excluded from the result. Other existing items
                    // stay in it, and the caller skips them because they are already present.
                    if(abstractVchTplItemMap.isNewAdd()){
                        asstTypeIdsAll.add(abstractVchTplItemMap.getItemClass());
                    }
                }
            }
        }
        // The account load is not org-scoped. The create org applies only to the illustration
        // lookup.
        DynamicObject[] accts = BusinessDataServiceHelper.load("bd_accountview", "id", filters.toArray(new QFilter[0]));
        Set<Long> acctIdSet = Arrays.stream(accts).map(m -> m.getLong("id")).collect(Collectors.toSet());
        Set<Long> illusIds = InvokeBdCodeServiceImpl.queryAllRefIllusByAccountIds(createOrgId, acctIdSet);
        asstTypeIds = new HashSet<>(illusIds.size());
        for (Long illusId : illusIds) {
            asstTypeIds.add(Long.toString(illusId));
        }
        // Example: the accounts reference illustrations 101 and 102, and item "102" is flagged as
        // newly added, so the result is {"101"}.
        Set<String> result =  new HashSet<>(asstTypeIds);
        result.removeAll(asstTypeIdsAll);
        return result;
    }

}
