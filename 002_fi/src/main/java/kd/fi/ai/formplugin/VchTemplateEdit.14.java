package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.exception.KDBizException;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplAccount;
import kd.fi.ai.VchTplAcctItemMap;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {


    /**
     * Gathers the auxiliary item ids implied by the account source and appends any missing ones to
     * the item maps in assts. Items that already exist are kept as they are. An "exp" source
     * changes nothing, and an unrecognised source type adds nothing.
     */
    private void updateAsstFromAcct(VchTplAccts vchTempAccts, VchTplAsst assts) { // 根据科目设置的结果，更新辅助核算类型，
                                                                                  // sourcetype

        // 制单辅助核算中，对于固定科目的辅助核算选择，需要自动根据具体科目的核算项目来计算。
        // 查找每个固定科目的核算项目，将他们加入到制单辅助核算已有的项目中去。最后的制单辅助核算和固定科目一样的核算项目
        String sourceType = vchTempAccts.getSourcetype();
        Set<String> allAsstTypeID = new HashSet<>();
        String handInput = vchTempAccts.getHandinput();
        if ("fix".equalsIgnoreCase(sourceType)) {
            // handInput "1" means the account was entered by number. Otherwise the fixed account
            // id in constid is used.
            if (!"1".equals(handInput)) {
                Long acctID = vchTempAccts.getConstid();
                DynamicObject acct = null;
                try {
                    acct = BusinessDataServiceHelper.loadSingle(acctID, "bd_accountview",
                            "id,checkitementry.id,checkitementry.asstactitem");
                } catch (Exception e) {
                    // Any load failure is reported to the user as a business error instead of the
                    // raw exception.
                    throw new KDBizException(ResManager.loadKDString("查询科目出错，请检查科目配置。",
                            "VchTemplateEdit_26", "fi-ai-formplugin", new Object[0]));
                }
                DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");
                for (DynamicObject assitem : checkitementry) {
                    DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                    if (asstactitem != null) {
                        allAsstTypeID.add(Long.toString(asstactitem.getLong("id")));
                    }
                }
            } else {
                String accoutNumber = vchTempAccts.getAcctNumber();
                List<QFilter> filters = new ArrayList<>();
                filters.add(new QFilter("number", "=", accoutNumber));
                // A number can match several leaf accounts, and the check items of all of them are
                // merged.
                filters.add(new QFilter("isleaf", "=", Boolean.TRUE)); // 科目必须是明细科目
                DynamicObject[] accts = BusinessDataServiceHelper.load("bd_accountview",
                        "id,checkitementry.id,checkitementry.asstactitem", filters.toArray(new QFilter[0]));
                for (DynamicObject acct : accts) {
                    DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");

                    for (DynamicObject assitem : checkitementry) {
                        DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                        if (asstactitem != null) {
                            allAsstTypeID.add(asstactitem.getString("id"));
                        }
                    }
                }
            }
        } else if ("commonmapping".equalsIgnoreCase(sourceType)) {
            long flexMappingId = vchTempAccts.getFlexMappingId();
            Set<String> kms = new HashSet<>(8);
            // Only structure fields with usage type '0' are read. Their field numbers are then
            // used as column names in the next query.
            String querySql =
                    "select fflexfieldnum from t_fah_flex_struc where fid in (select fstrucid from t_fah_valmap_type where fid = ?) and ffieldusagetype = '0'";
            try (DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.formplugin.VchTemplateEdit", DBRoute.of("fi"),
                    querySql, new Object[] {flexMappingId});) {
                for (Row row : queryDataSet) {
                    String number = row.getString("fflexfieldnum");
                    kms.add(number);
                }
            }
            Set<String> acctNums = new HashSet<>(8);
            String join = StringUtils.join(kms.toArray(), ",");
            String sql = "select " + join + " from t_fah_flex_mapval where fmaptypeid = " + flexMappingId
                    + " and fmapvaluetype = '0' and fstatus = 'C' and fenable = '1'";
            try (DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.formplugin.VchTemplateEdit", DBRoute.of("fi"), sql);) {
                for (Row row : queryDataSet) {
                    // Every selected column of every enabled, status 'C' mapping row counts as an
                    // account number, and the union is collected.
                    for (String s : kms) {
                        String accountNum = row.getString(s);
                        acctNums.add(accountNum);
                    }
                }
            }
            DynamicObject createorg = (DynamicObject) this.getModel().getValue("createorg");
            // Accounts are resolved as base data visible to the form's create org.
            QFilter filters = new QFilter("number", "in", acctNums);
            DynamicObject[] accts = SysBasePropDataDaoImpl.queryBaseDataObjects("bd_accountview", createorg.getLong("id"),
                    "id,checkitementry.id,checkitementry.asstactitem", filters.toArray());
            if (accts != null) {
                for (DynamicObject acct : accts) {
                    DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");
                    for (DynamicObject assitem : checkitementry) {
                        DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                        if (asstactitem != null) {
                            allAsstTypeID.add(Long.toString(asstactitem.getLong("id")));
                        }
                    }
                }
            }
        } else if ("mapping".equalsIgnoreCase(sourceType)) { // 从物料核算项目
            Long mappingID = vchTempAccts.getMappingid();

            DynamicObject mapping = BusinessDataServiceHelper.loadSingle(mappingID, "ai_accountmaptype",
                    "id,entryentity.id,entryentity.accfield");
            DynamicObjectCollection entryentity = mapping.getDynamicObjectCollection("entryentity");
            // 通过固定科目的方式来判定。
            Set<Object> accIds = new HashSet<>();
            for (DynamicObject mapEntry : entryentity) {
                DynamicObject acct = mapEntry.getDynamicObject("accfield");
                if (acct == null) {
                    continue;
                }
                // The masterid is collected instead of the id, so the query below finds the
                // account as it exists under the create org.
                accIds.add(acct.get("masterid"));
            }
            QFilter qf = new QFilter("masterid", "in", accIds);
            DynamicObject createorg = (DynamicObject) this.getModel().getValue("createorg");
            DynamicObject[] accts = SysBasePropDataDaoImpl.queryBaseDataObjects("bd_accountview", createorg.getLong("id"),
                    "id,checkitementry.id,checkitementry.asstactitem", qf.toArray());
            if (accts != null) {
                for (DynamicObject acct : accts) {
                    DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");
                    for (DynamicObject assitem : checkitementry) {
                        DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                        if (asstactitem != null) {
                            allAsstTypeID.add(Long.toString(asstactitem.getLong("id")));
                        }
                    }
                }
            }
        } else if ("conditionexp".equalsIgnoreCase(sourceType)) {
            // For conditionexp the computed set replaces anything gathered so far and already
            // excludes hand-added items.
            allAsstTypeID = updateAsstTypeId(vchTempAccts, handInput);
        }
        // 来源不是公式时才需要再次更新辅助核算项
        if (!"exp".equalsIgnoreCase(sourceType)) {
            // 模板的核算项如果被删除，需要删除模板中的核算项
            boolean itemMapDeleteFlag = false;
            List<AbstractVchTplItemMap> acctItemMap = assts.getItemClassMaps();
            for (AbstractVchTplItemMap x : acctItemMap) {
                if (!allAsstTypeID.contains(x.getItemClass())) {
                }
            }
            Set<String> currentItemIDs = assts.getAllItemID();
            // Only ids not yet present get a new map entry, which is appended at the end of the
            // list.
            for (String acctItemID : allAsstTypeID) {
                if (!currentItemIDs.contains(acctItemID)) {
                    VchTplAcctItemMap itemMap = new VchTplAcctItemMap();
                    itemMap.setItemClass(acctItemID);
                    assts.getItemClassMaps().add(itemMap);
                }
            }
            // 如果核算项被删除，依赖核算项的取值器也被需要删除
            if (itemMapDeleteFlag) {
                Set<String> allFactorEntitys = new HashSet<>();
                for (AbstractVchTplItemMap itemMap : acctItemMap) {
                    if (itemMap.getAsstDimMapID() != 0L) {
                        DynamicObject asstDimMap = BusinessDataServiceHelper
                                .loadSingle(itemMap.getAsstDimMapID(), "ai_asstdimmaptype", "id,fieldmapentry.entityid");

                        DynamicObjectCollection mapentry = asstDimMap.getDynamicObjectCollection("fieldmapentry");
                        for (DynamicObject map : mapentry) {
                            allFactorEntitys.add(map.getString("entityid"));
                        }
                    }
                }
                List<VchTplAsstDimFactorSource> asstFactors = assts.getAsstFactors();
                // The iterator's remove is used so that factors can be dropped in place while the
                // list is being walked.
                for (Iterator<VchTplAsstDimFactorSource> asstFactorsIt = asstFactors.iterator(); asstFactorsIt
                        .hasNext();) {
                    VchTplAsstDimFactorSource x = asstFactorsIt.next();
                    // A factor is kept only if its key is an entity id referenced by some item's
                    // dimension map.
                    if (!allFactorEntitys.contains(x.getFactorKey())) {
                        asstFactorsIt.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns the auxiliary item ids of the leaf accounts listed in the template, minus any item
     * the user added by hand in the current "fassts" value. For example, the accounts give {A,B,C}
     * and B was hand-added, so the result is {A,C}. With handInput "1" the accounts are matched by
     * number; otherwise they are matched by id.
     */
    private Set<String> updateAsstTypeId(VchTplAccts vchTempAccts, String handInput) {
        Set<String> asstTypeIdsAll = new HashSet<>();
        Set<String> asstTypeIds = new HashSet<>();
        Set<String> accoutNumbers = new HashSet<>();
        List<QFilter> filters = new ArrayList<>();
        Set<Long> accountIds = new HashSet<>();
        List<VchTplAccount> vchTplAccounts = vchTempAccts.getVchTplAcccounts().getItems();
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
        filters.add(new QFilter("isleaf", "=", Boolean.TRUE));
        DynamicObject[] accts = BusinessDataServiceHelper.load("bd_accountview",
                "id,checkitementry.id,checkitementry.asstactitem,masterid", filters.toArray(new QFilter[0]));
        String asst = (String) this.getModel().getValue("fassts"); // 当前
        if (StringUtils.isNotBlank(asst)) {
            VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(asst, VchTplAsst.class);
            List<AbstractVchTplItemMap> list = vchTplAsst.getItemClassMaps();
            if (list.size() > 0) {
                for (AbstractVchTplItemMap abstractVchTplItemMap : list) {
                    // 手工新增的核算项不参与自动计算
                    if (abstractVchTplItemMap.isNewAdd()) {
                        asstTypeIdsAll.add(abstractVchTplItemMap.getItemClass());
                    }
                }
            }
        }

        for (DynamicObject acct : accts) {
            DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");
            for (DynamicObject assitem : checkitementry) {
                DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                if (asstactitem != null) {
                    asstTypeIds.add(Long.toString(asstactitem.getLong("id")));
                }
            }
        }
        Set<String> result = new HashSet<>();
        result.addAll(asstTypeIds);
        result.removeAll(asstTypeIdsAll);
        return result;
    }

    /**
     * Handles the account dialog result for the current vchentry row. It stores the account JSON
     * and its description, and then resets or derives the row's auxiliary accounting fields from
     * the account source.
     */
    private void receiveAcctsSet(ClosedCallBackEvent closedCallBackEvent) {

        if (closedCallBackEvent.getReturnData() != null) {
            String str = (String) closedCallBackEvent.getReturnData();
            IDataModel model = this.getModel();
            int row = model.getEntryCurrentRowIndex("vchentry");

            if (StringUtils.isBlank(str)) {
                model.setValue("faccounts", "", row); // 科目为空
                model.setValue("faccountdesc", "", row); // 科目描述为空
            } else {
                VchReturnData retData = SerializationUtils.fromJsonString(str, VchReturnData.class);
                // The return payload carries a second JSON string, which holds the account
                // settings.
                VchTplAccts vchTempAccts = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplAccts.class);

                // 将科目数据缓存于页面中
                String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);

                HashMap<String, String> map = new HashMap<>(2);

                Set<String> allAsstTypeID = new HashSet<>();
                String sourceType = vchTempAccts.getSourcetype();
                if ("conditionexp".equalsIgnoreCase(sourceType)) {
                    // "0" is passed so that accounts are always looked up by id here, not by
                    // number.
                    allAsstTypeID = updateAsstTypeId(vchTempAccts, "0");
                    // Every row with a conditionexp source caches its account item ids under "vch"
                    // + row, and later new rows intersect against these entries.
                    this.getPageCache().put("vch" + row, SerializationUtils.toJsonString(allAsstTypeID));
                }
                // Only an empty name clears the row. A null name goes to the else branch.
                if ("".equals(vchTempAccts.getAcctName())) {
                    model.setValue("faccounts", "", row); // 设置科目配置数据
                    model.setValue("faccountdesc", "", row); // 设置科目描述
                    EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
                } else {
                    model.setValue("faccounts", retData.getDataStr(), row); // 设置科目配置数据
                    String acctName = vchTempAccts.getAcctName();
                    model.setValue("faccountdesc", acctName, row); // 设置科目描述
                    EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
                    // 科目设置的公式结果来自单据属性值取值时，辅助核算项不需要手工设置
                    if (!StringUtils.isEmptyEx(acctName)) {
                        acctName = acctName.trim();
                        // After trimming, indexOf == 0 acts as a prefix test. For example,
                        // "GetSourceBillPropertyValue(x)" disables and clears the auxiliary
                        // fields, because the source bill supplies them.
                        boolean asstDescDisabled = acctName.indexOf("GetSourceBillVCPropertyValue(") == 0
                                || acctName.indexOf("GetSourceBillPropertyValue(") == 0;
                         this.getView().setEnable(!asstDescDisabled, row, "fasstdesc", "fassts"); // 辅助核算项和辅助核算描述是否可以录入
                         if (asstDescDisabled) {
                            model.setValue("fasstdesc", "", row);
                            model.setValue("fassts", "", row);
                        }
                    }
                    DynamicObject bill = (DynamicObject) this.getModel().getValue("fsourcebill");
                    String entityNumber = bill == null ? null : bill.getString("number");
                    // On a manual tally bill whose account expression is "account" or
                    // "account.id", the description becomes fixed text and cannot be edited.
                    if ("fr_manualtallybill".equalsIgnoreCase(entityNumber)
                            && StringUtils.isNotEmptyEx(vchTempAccts.getExp())
                            && ("account.id".equalsIgnoreCase(vchTempAccts.getExp().trim())
                                    || "account".equalsIgnoreCase(vchTempAccts.getExp().trim()))) {
                        String msg = ResManager.loadKDString("自动获取科目核算维度", "VchTemplateEdit_99", "fi-ai-formplugin",
                                new Object[0]);
                        model.setValue("fasstdesc", msg, row);
                        this.getView().setEnable(false, row, "fasstdesc");
                    } else {
                        this.getView().setEnable(true, row, "fasstdesc");
                    }

                    // The isAdd flag is read once and then removed, so it affects only this one
                    // callback and not later ones.
                    String isAdd = this.getPageCache().get("isAdd");
                    this.getPageCache().remove("isAdd");
                    String newFasstdesc = "";
                    String newFassts = "";
                    VchTplAsst newVchTplAsst = new VchTplAsst();
                    List<AbstractVchTplItemMap> newVchLists = new ArrayList<>(16);
                    List<VchTplAsstDimFactorSource> newVchSourceLists = new ArrayList<>(16);
                    // Existing rows rebuild their auxiliary items from the "fassts" snapshot held
                    // in the page cache. The snapshot is removed on read, so it is applied at most
                    // once.
                    if ("conditionexp".equalsIgnoreCase(sourceType) && !"true".equals(isAdd)) {
                        String fassts = this.getPageCache().get("fassts");
                        this.getPageCache().remove("fassts");
                        if (allAsstTypeID != null && allAsstTypeID.size() > 0 && StringUtils.isNotBlank(fassts)) {
                            VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(fassts, VchTplAsst.class);
                            map = fillFieldAsst(allAsstTypeID, vchTplAsst, newFasstdesc, newFassts, newVchLists,
                                    newVchSourceLists, newVchTplAsst);
                        }
                        if (map.size() > 0) {
                            newFasstdesc = map.get("fasstdesc");
                            newFassts = map.get("fassts");
                            this.getModel().setValue("fassts", newFassts, row);
                            if (StringUtils.isNotBlank(newFasstdesc)) {
                                // The description ends with a "/" separator, which is trimmed
                                // here, so "Customer/Dept/" becomes "Customer/Dept".
                                this.getModel().setValue("fasstdesc",
                                        newFasstdesc.substring(0, newFasstdesc.lastIndexOf("/")), row);
                            }
                        }
                    } else if (row > 0 && "conditionexp".equalsIgnoreCase(sourceType) && "true".equals(isAdd)) {
                        // A new row borrows auxiliary items from the rows above it, nearest first.
                        // Each earlier row contributes the part of the current id set that it also
                        // cached under "vch" + i, and those ids are then dropped so a higher row
                        // cannot supply them again. The loop stops once every id is matched. For
                        // example, current {A,B,C}, row 2 cached {A} and row 1 cached {B,C}: row 2
                        // supplies A, then row 1 supplies B and C.
                        for (int i = row - 1; i >= 0 && allAsstTypeID.size() != 0; i--) {
                            if (i == row) {// 清空辅助核算
                                this.getModel().setValue("fasstdesc", "", row);
                            }
                            String allAsstTypeIDCache = this.getPageCache().get("vch" + i);
                            if (StringUtils.isNotBlank(allAsstTypeIDCache)) {
                                Set<String> allAsstTypeIDSet = (Set<String>) SerializationUtils.fromJsonString(allAsstTypeIDCache,
                                        Set.class);
                                if (allAsstTypeIDSet != null && allAsstTypeIDSet.size() > 0) {
                                    String fassts = (String) model.getValue("fassts", i);
                                    if (StringUtils.isNotBlank(fassts)) {
                                        VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(fassts, VchTplAsst.class);
                                        Set<String> result = new HashSet<>(allAsstTypeID);
                                        result.retainAll(allAsstTypeIDSet);// INTERSECTION of two sets // 交集
                                        map = fillFieldAsst(result, vchTplAsst, newFasstdesc, newFassts, newVchLists,
                                                newVchSourceLists, newVchTplAsst);
                                        allAsstTypeID.removeAll(result);
                                        if (map.size() > 0) {
                                            newFasstdesc = map.get("fasstdesc");
                                            newFassts = map.get("fassts");
                                            this.getModel().setValue("fassts", newFassts, row);
                                            if (StringUtils.isNotBlank(newFasstdesc)) {
                                                this.getModel().setValue("fasstdesc",
                                                        newFasstdesc.substring(0, newFasstdesc.lastIndexOf("/")), row);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // 来源是物料核算项时，科目改变之后辅助核算不变
                        if ("mapping".equalsIgnoreCase(sourceType)) {
                            return;
                        }
                        // Manual tally bills keep their auxiliary fields, which includes the fixed
                        // description set above. Other source types clear them.
                        if (!"fr_manualtallybill".equalsIgnoreCase(entityNumber)) {
                            this.getModel().setValue("fassts", "", row);
                            this.getModel().setValue("fasstdesc", "", row);
                        }
                    }

                }
            }
        }
    }

    /**
     * Stores the auxiliary dialog result on the current row. An empty item list is treated the
     * same as a blank return, so the fields and the page cache are cleared.
     */
    private void receiveAsstsSet(ClosedCallBackEvent closedCallBackEvent) {
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            int row = this.getModel().getEntryCurrentRowIndex("vchentry");
            if (StringUtils.isBlank(returnStr)) {
                this.getModel().setValue("fassts", "", row); // 辅助核算为空
                this.getModel().setValue("fasstdesc", "", row); // 辅助核算描述为空
            } else {
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                VchTplAsst vchTempAsst = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplAsst.class);

                // 将asst数据缓存于页面中
                String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
                if (vchTempAsst.getItemClassMaps().isEmpty()) {
                    this.getModel().setValue("fassts", "", row); // 辅助核算为空
                    this.getModel().setValue("fasstdesc", "", row); // 辅助核算描述为空
                    EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
                } else {
                    this.getModel().setValue("fassts", retData.getDataStr(), row);
                    this.getModel().setValue("fasstdesc", vchTempAsst.getDesc(), row);
                    EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
                }
            }
        }
    }

    /**
     * Works the same way as receiveAsstsSet but writes the illustfassts and illustfasstdesc
     * fields. The cache key is built only from the row, the same as in the other callbacks.
     */
    private void receiveIllustAsstsSet(ClosedCallBackEvent closedCallBackEvent) {
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            int row = this.getModel().getEntryCurrentRowIndex("vchentry");
            if (StringUtils.isBlank(returnStr)) {
                this.getModel().setValue("illustfassts", "", row);
                this.getModel().setValue("illustfasstdesc", "", row);
            } else {
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                VchTplAsst vchTempAsst = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplAsst.class);

                // 将asst数据缓存于页面中
                String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
                if (vchTempAsst.getItemClassMaps().isEmpty()) {
                    this.getModel().setValue("illustfassts", "", row);
                    this.getModel().setValue("illustfasstdesc", "", row);
                    EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
                } else {
                    this.getModel().setValue("illustfassts", retData.getDataStr(), row);
                    this.getModel().setValue("illustfasstdesc", vchTempAsst.getDesc(), row);
                    EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
                }
            }
        }
    }

}
