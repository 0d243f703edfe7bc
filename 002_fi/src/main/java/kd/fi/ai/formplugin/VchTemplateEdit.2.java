package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import kd.bos.context.RequestContext;
import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.form.plugin.IFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchFormulaFilterSetRow;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplEntryNewSortOption;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplRate;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.dap.DapWriteAndBlackOpSetUtil;
import kd.fi.ai.enums.BuildVchGenType;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板
 *
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {
    private static final Log logger = LogFactory.getLog(VchTemplateEdit.class);

    /**
     * Runs once per form open and picks one of three setups: a copy (status COPY with a copyid),
     * an existing template (cached pk is not 0), or a new template built for the source bill or
     * event class passed as "number". Every failure inside the try is logged and shown in a
     * confirm box; initAutoBalControl still runs afterwards.
     */
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        try {

            Date d = new Date();
            this.getPageCache().put("openDate", SerializationUtils.toJsonString(d));
            IDataModel model = this.getModel();
            this.getView().setVisible(Boolean.FALSE, new String[]{"oper"});

            // A missing or non-numeric "cache_pkvalue" makes parseLong throw, which goes to the
            // catch block below. A value of 0 means no saved template is being opened.
            long pkValue = Long.parseLong(this.getPageCache().get("cache_pkvalue"));
            String pkListValue = (String) this.getView().getFormShowParameter().getCustomParam("orgfilter");
            this.getPageCache().put("orgfilter", pkListValue);
            if (pkValue == 0L) {
                long currentSignOrgId;
                // An explicit "createorg" parameter wins. Otherwise the login org is used, but
                // only if it is one of the permitted orgs; if not, the first permitted org is
                // taken.
                String orgFilterObjId = (String) getView().getFormShowParameter().getCustomParam("createorg");
                if (orgFilterObjId != null && orgFilterObjId.trim().length() != 0) {
                    currentSignOrgId = Long.parseLong(orgFilterObjId);
                } else {
                    RequestContext requestContext = RequestContext.get();
                    currentSignOrgId = requestContext.getOrgId();
                    List<String> orgIds = getAccountingPerminssionOrg();
                    if (orgIds == null || orgIds.isEmpty()){
                        throw new KDBizException(ResManager.loadKDString("当前用户没有取得有权限的组织。", "VchTemplateEdit_0",
                                "fi-ai-formplugin", new Object[0]));
                    }
                    Set<String> orgIdSet = new HashSet<>(orgIds);
                    // Permitted org ids are strings, so the long id is turned into a string before
                    // the lookup.
                    if (!orgIdSet.contains(Long.toString(currentSignOrgId))) {
                        currentSignOrgId = Long.parseLong(orgIds.get(0));
                    }
                }
                // With an org id of 0, createorg and the book type are left unset.
                if (currentSignOrgId != 0) {
                    // The "caching" marker stays in the page cache only while createorg is being
                    // set here and is removed straight after.
                    this.getPageCache().put("caching", "caching");
                    this.getModel().setValue("createorg", currentSignOrgId);
                    this.getPageCache().remove("caching");
                    this.loadBookType();
                }

                this.getView().setVisible(Boolean.FALSE, new String[]{"previewvoucher"});
                this.getView().setVisible(Boolean.TRUE, new String[]{"btnsave"});
                this.getView().setVisible(Boolean.FALSE, new String[]{"btnmodify"});
            }
            setBuildVchGenCombo();
            String status = (String) this.getView().getFormShowParameter().getCustomParam("status");
            String copyid = (String) this.getView().getFormShowParameter().getCustomParam("copyid");
            MainEntityType vchTemplateType = EntityMetadataCache.getDataEntityType("ai_vchtemplate");
            if ("COPY".equals(status) && StringUtils.isNotBlank(copyid)) {
                DynamicObject vchTempObj = BusinessDataReader.loadSingle(copyid, vchTemplateType);
                setTemplateObj(vchTempObj);
                // The copy gets the source number plus "#", so "V001" becomes "V001#". The control
                // strategy is cleared and is not carried over.
                this.getModel().setValue("number",vchTempObj.getString("number")+"#");
                this.getModel().setValue("fdescription", vchTempObj.getString("name"));
        		this.getModel().setValue("ctrlstrategy", null);
                String optionStr = (String) vchTempObj.get("newsortorder");
                if (StringUtils.isNotBlank(optionStr)) {
                    this.getModel().setValue("newsortorder", optionStr);
                    VchTplEntryNewSortOption op = (VchTplEntryNewSortOption) SerializationUtils.fromJsonString(
                        optionStr, VchTplEntryNewSortOption.class);
                    if (op != null) {
                        this.getModel().setValue("newsortorderdesc", op.toString());
                    }
                }
				this.getView().setVisible(Boolean.TRUE, new String[]{"btnsave"});
				this.getView().setVisible(Boolean.FALSE, new String[]{"btnmodify"});
            } else if (pkValue != 0L) {
                if ("VIEW".equals(status)) {
                    String isReport = (String) this.getView().getFormShowParameter().getCustomParam("isReport");
                    if (StringUtils.isNotBlank(isReport)) {
                        this.getView().setVisible(Boolean.FALSE, new String[]{"btnsave"});
                        this.getView().setVisible(Boolean.FALSE, new String[]{"btnmodify"});
                    } else {
                        this.getView().setVisible(Boolean.FALSE, new String[]{"btnsave"});
                        this.getView().setVisible(Boolean.TRUE, new String[]{"btnmodify"});
                    }

                }

                if ("EDIT".equals(status)) {
                    this.getView().setVisible(Boolean.TRUE, new String[]{"btnsave"});
                    this.getView().setVisible(Boolean.FALSE, new String[]{"btnmodify"});
                }
                DynamicObject vchTempObj= BusinessDataReader.loadSingle(pkValue, vchTemplateType);
                setTemplateObj(vchTempObj);
                int entryRowCount = this.getModel().getEntryRowCount("vchentry");
                String maxRowstr = SysParamConfig.get("VchtemplateEntryMaxRows", "200");
                int maxRow = Integer.parseInt(maxRowstr);
                // For example, 250 rows with the default limit of "200" sets "ignoreMaxRow". A
                // non-numeric setting makes parseInt throw into the catch block.
                if (entryRowCount > maxRow) {
                    this.getPageCache().put("ignoreMaxRow", "ignoreMaxRow");
                }
                String optionStr = (String) vchTempObj.get("newsortorder");
                if (StringUtils.isNotBlank(optionStr)) {
                    this.getModel().setValue("newsortorder", optionStr);
                    VchTplEntryNewSortOption op =
                        (VchTplEntryNewSortOption) SerializationUtils.fromJsonString(optionStr, VchTplEntryNewSortOption.class);
                    if (op != null) {
                        this.getModel().setValue("newsortorderdesc", op.toString());
                    }
                } else {
                    VchTplEntryNewSortOption op = new VchTplEntryNewSortOption();
                    this.getModel().setValue("newsortorder", SerializationUtils.toJsonString(op));
                    this.getModel().setValue("newsortorderdesc", op.toString());
                    String sortType = (String) this.getModel().getValue("fentryorder");
                    if ("1".equals(sortType)) {
                        op.setFirstOrder4(true);
                        op.setSecondOrder2(true);
                    } else if ("2".equals(sortType)) {
                        op.setFirstOrder1(true);
                        op.setSecondOrder3(true);
                    } else if ("3".equals(sortType)) {
                        op.setFirstOrder1(true);
                        op.setSecondOrder2(true);
                    }
                    this.getModel().setValue("newsortorder", SerializationUtils.toJsonString(op));
                    this.getModel().setValue("newsortorderdesc", op.toString());
                }
            } else {
                // "number" holds either a bill entity number or "@ai_eventclass" followed by an
                // event class id. For example, "@ai_eventclass123" sets eventclass 123. A null
                // "number" throws into the catch block.
                String billNo = (String) this.getView().getFormShowParameter().getCustomParam("number");
                // The prefix only counts at the very start of the string.
                boolean isEvent = billNo.indexOf("@ai_eventclass") == 0;
                model.setValue("isevent", isEvent);
                if (isEvent) {
                    model.setValue("eventclass", Long.valueOf(billNo.substring("@ai_eventclass".length())));
                    model.setValue("fsourcebill", "ai_eventclass");
                    this.getView().setVisible(false, new String[]{"relationbills"});
                    this.getView().setVisible(false, new String[]{"recommonfield"});
                } else {
                    model.setValue("fsourcebill", billNo);
                }
                this.defaultValueSetting(model);
                this.getView().setVisible(false, new String[]{"belongsource"});
                this.getView().setVisible(false, new String[]{"belongsources"});
                // New templates default to first order 1 and second order 2, the same as older
                // code "3".
                VchTplEntryNewSortOption op = new VchTplEntryNewSortOption();
                op.setFirstOrder1(true);
                op.setSecondOrder2(true);
                this.getModel().setValue("newsortorder", SerializationUtils.toJsonString(op));
                this.getModel().setValue("newsortorderdesc", op.toString());
            }
            // For each entry row, caches the distinct item classes of its auxiliary mappings under
            // "vch" plus the row index, e.g. "vch0". Rows with no or unreadable auxiliary data get
            // no key.
            DynamicObjectCollection obc = model.getEntryEntity("vchentry");
            if (obc != null && obc.size() > 0) {
                for (int i = 0; i < obc.size(); i++) {
                    String fassts = ((DynamicObject) obc.get(i)).getString("fassts");
                    if (StringUtils.isNotBlank(fassts)) {
                        VchTplAsst vchTplAsst = (VchTplAsst) SerializationUtils.fromJsonString(fassts, VchTplAsst.class);
                        if (vchTplAsst == null || vchTplAsst.getItemClassMaps() == null) {
                            continue;
                        }
                        List<AbstractVchTplItemMap> itemClassMaps = vchTplAsst.getItemClassMaps();
                        if (itemClassMaps != null && itemClassMaps.size() > 0) {
                            Set<String> set = new HashSet<>(16);
                            for (AbstractVchTplItemMap map : itemClassMaps) {
                                set.add(map.getItemClass());
                            }
                            getPageCache().put("vch" + i, SerializationUtils.toJsonString(set));
                        }
                    }
                }
            }
            fillComboBox();
            // For a new template, a "bookdate" expression in the page cache becomes the voucher
            // date. It is wrapped as a single formula row with pk 0 and an empty filter.
            if ("NEW".equals(status)) {
                String exp = this.getPageCache().get("bookdate");
                if (StringUtils.isNotBlank(exp)) {
                    List<VchFormulaFilterSetRow> list = new ArrayList<>(1);
                    VchExpireDate box = this.convertToNewDateBox(exp);
                    VchFormulaFilterSetRow row = new VchFormulaFilterSetRow();
                    VchTplExpression vchTplExpression = new VchTplExpression();
                    vchTplExpression.setFilterCondition(null);
                    vchTplExpression.setExpression(box.getExp());
                    vchTplExpression.setExprTran(box.getDateName());
                    vchTplExpression.setExprType(ExpressionType.Formula);
                    vchTplExpression.setFilterString("{\"filterRow\":[],\"forList\":false}");
                    row.setFieldExp(vchTplExpression);
                    row.setPkValue(0L);
                    list.add(row);
                    box.setItems(list);
                    this.getModel().setValue("fvoucherdate2", SerializationUtils.toJsonString(box));
                    this.getModel().setValue("fvoucherdatedesc", box.getDateName());
                }
            }
            setReOperCombo();
        } catch (Exception exception) {
            logger.error("######## 业务单据生成凭证控制," + exception.getMessage(), exception);
            ConfirmCallBackListener confirmCallBacks =
                new ConfirmCallBackListener("closeCurrentPage", (IFormPlugin) this);
            this.getView().showConfirm(exception.getMessage(), MessageBoxOptions.OK, (ConfirmCallBackListener) confirmCallBacks);
        }
        initAutoBalControl();
    }

    /**
     * Offers only those operations of the source bill that appear in its voucher-building
     * operation set. If that set is empty, the reoper field is hidden. A value that is already
     * present is kept, and only an empty value gets the first option.
     */
    private void setReOperCombo() {
        DynamicObject sourcebill = (DynamicObject)getModel().getValue("fsourcebill");
        if (sourcebill == null){
            return;
        }
        // The source bill's primary key is its entity number string, which the two utility calls
        // take as the bill type.
        String billtype = (String)sourcebill.getPkValue();
        Map<String, String> buildVoucherOptFromBill = DapWriteAndBlackOpSetUtil.getBuildVoucherOptFromBill(billtype);
        if(buildVoucherOptFromBill.isEmpty()){
            this.getView().setVisible(false, new String[]{"reoper"});
            return;
        }
        List<ComboItem> allOperationFromBill = DapBuildVoucherCommonUtil.getAllOperationFromBill(billtype, true);
        Set<String> keySet = buildVoucherOptFromBill.keySet();
        List<ComboItem> newOperationFromBill = allOperationFromBill.stream().filter(v -> keySet.contains(v.getValue())).collect(Collectors.toList());
        if (!newOperationFromBill.isEmpty()){
            ComboEdit combo = (ComboEdit)this.getControl("reoper");
            combo.setComboItems(newOperationFromBill);
            combo.selectedStore(newOperationFromBill.get(0));

            Object value = getModel().getValue("reoper");
            if(value == null || value.equals("")){
                this.getModel().setValue("reoper", newOperationFromBill.get(0).getValue());
            }

        }
    }


    /**
     * Fills the description from the source bill name, cut to the first 49 characters (a
     * 60-character name keeps 49), then sets the defaults for row 0.
     */
    public void defaultValueSetting(IDataModel model) {
        int defIndex = 0;
        PairTuple<Boolean, DynamicObject> sourceTuple = this.getSourceTuple();
        DynamicObject sourceBill = (DynamicObject) sourceTuple.getValue();
        if (sourceBill != null) {
            String name = sourceBill.get("name").toString();
            this.getModel().setValue("fdescription", name.length() > 49 ? name.substring(0, 49) : name);
        }
        this.defaultRowValueSetting(defIndex, this.readSrcMainET());
    }

    /**
     * Row defaults: the explanation uses "remark" over "description" when the source entity has
     * both, since it is written last. If defIndex is above 0 and the row above has both an
     * explanation and its description, those are copied instead. Direction defaults to debit
     * ("1"), and the rate is fixed at 1.
     */
    public void defaultRowValueSetting(int defIndex, MainEntityType vchTemplateType) {
        DynamicProperty descProp = vchTemplateType.getProperty("description");
        DynamicProperty remarkProp = vchTemplateType.getProperty("remark");
        if (descProp != null) {
            this.getModel().setValue("fexplanationdesc", descProp.getDisplayName(), defIndex);
            this.getModel().setValue("fexplanation", "{description}", defIndex);
        }
        if (remarkProp != null) {
            this.getModel().setValue("fexplanationdesc", remarkProp.getDisplayName(), defIndex);
            this.getModel().setValue("fexplanation", "{remark}", defIndex);
        }
        Object explanationDesc = defIndex > 0 ? this.getModel().getValue("fexplanationdesc", defIndex - 1) : null;
        Object explanation = defIndex > 0 ? this.getModel().getValue("fexplanation", defIndex - 1) : null;
        if (explanationDesc != null && explanation != null) {
            this.getModel().setValue("fexplanationdesc", explanationDesc, defIndex);
            this.getModel().setValue("fexplanation", explanation, defIndex);
        }
        String loadKDString = ResManager.loadKDString("借", "VchTemplateEdit_1",
                "fi-ai-formplugin", new Object[0]);
        String defDcValue =
                "{\"items\":[{\"filterSet\":{\"exprTran\":\"\",\"description\":{\"zh_CN\":\"\"},\"exprType\":\"Formula\",\"blank\":true,\"localeExprTran\":{\"zh_CN\":\"\"}},\"dc\":\"1\",\"dcName\":\""
                        + loadKDString + "\"}]}";
        this.getModel().setValue("fdcvalue", defDcValue, defIndex);
        this.getModel().setValue("fdcdesc", loadKDString, defIndex);
        // "@bookCurrencyID" is stored as a literal placeholder, not as a currency id.
        this.getModel().setValue("foricurrency", "@bookCurrencyID", defIndex);
        this.getModel().setValue("frate", 1, defIndex);
        this.getModel().setValue("fratedesc", 1, defIndex);
        VchTplRate rate = new VchTplRate();
        rate.setSourcetype("fix");
        rate.setFix("1");
        rate.setName("1");
        this.getModel().setValue("fratenew", SerializationUtils.toJsonString(rate), defIndex);
    }

    /**
     * Rows marked as auto-balancing have their amount description fields locked. All other rows
     * are enabled.
     */
    private void initAutoBalControl() {
        IDataModel model = getModel();
        int count = model.getEntryRowCount("vchentry");
        for (int rowindex = 0; rowindex < count; rowindex++) {
            boolean isAutoBal = (boolean) model.getValue("fautobal", rowindex);
            getView().setEnable(!isAutoBal, rowindex, new String[] {"foriamountdesc", "flocalamountdesc"});
        }
    }

    /**
     * A null permission result falls back to the first book type with accounttype "1". An empty
     * list leaves booktype unset. Only one book type is ever selected.
     */
    private void loadBookType() {
        Long orgId = (Long) this.getModel().getValue("createorg_id");
        List<Long> bookTypeIds = AccSysUtil.getBookTypeDataPermission(Collections.singletonList(orgId));
        if (bookTypeIds != null) {
            if(bookTypeIds.size() > 0) {
                Long bookTypeID = bookTypeIds.get(0);
                getModel().setValue("booktype", new Long[]{bookTypeID});
                List<Long> bookTypes = new ArrayList<>(1);
                bookTypes.add(bookTypeID);
                this.bookTypeChange(bookTypes);
            }
        } else {
            DynamicObjectCollection booktypes = QueryServiceHelper.query("bd_accountbookstype", "id",
                    new QFilter[]{new QFilter("accounttype", "=", "1")});
            Long bookTypeID = ((DynamicObject) booktypes.get(0)).getLong("id");
            getModel().setValue("booktype", new Long[] {bookTypeID});
            List<Long> bookTypes = new ArrayList<>(1);
            bookTypes.add(bookTypeID);
            this.bookTypeChange(bookTypes);
        }
    }
    
    /**
     * The only option is "after the event". afterBindData also locks this field, so users cannot
     * change it.
     */
    private void setBuildVchGenCombo() {
        List<ComboItem> list = new ArrayList<>();
        ComboItem citem2 = new ComboItem();
        citem2.setCaption(new LocaleString(ResManager.loadKDString("事后", "VchTemplateEdit_3",
                "fi-ai-formplugin", new Object[0])));
        citem2.setValue(BuildVchGenType.AFTER.getValue());
        list.add(citem2);

        ComboEdit combo = (ComboEdit) this.getControl("buildvchgen");
        combo.setComboItems(list);
        combo.selectedStore(list.get(0));
        this.getView().getModel().setValue("buildvchgen", list.get(0).getValue());
    }

    /**
     * "permOrgs" is a JSON list of org id strings. If it is blank or "[]", the list comes from the
     * orgs for which the user has NEW permission on ai_vchtemplate.
     */
    private List<String> getAccountingPerminssionOrg(){
        String permOrgs = (String) getView().getFormShowParameter().getCustomParam("permOrgs");
        if (!StringUtils.isNotEmptyEx(permOrgs) || permOrgs.equals("[]")){
            List<ComboItem> comboItems = AccSysUtil.getAcctOrgComboItem("ai_vchtemplate",false,PermissonType.NEW);
            List<String> accOrgIdList = new ArrayList<>(comboItems.size());
            for(ComboItem cb : comboItems){
                accOrgIdList.add(cb.getValue());
            }
            return accOrgIdList;
        }
        return SerializationUtils.fromJsonString(permOrgs, List.class);


    }
    /**
     * Limits the createorg picker to permitted orgs. Locks the auxiliary fields on rows whose
     * account comes from a source-bill property formula, except for fr_manualtallybill. Shows
     * either the source bill or the event class, never both.
     */
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        List<String> accountingPerminssionOrg = getAccountingPerminssionOrg();
        changeOrgFilterTypeFiler(accountingPerminssionOrg);

        IDataModel model = this.getModel();
        int entryRowCount = model.getEntryRowCount("vchentry");

        for (int row = 0; row < entryRowCount; ++row) {
            String acctName = (String) model.getValue("faccountdesc", row);
            DynamicObject bill = (DynamicObject) this.getModel().getValue("fsourcebill");
            String entityNumber = bill == null ? null : bill.getString("number");
            // Rows with an empty account description keep their current enabled state.
            if (!StringUtils.isEmptyEx(acctName) && !"fr_manualtallybill".equalsIgnoreCase(entityNumber)) {
            	acctName = acctName.trim();
                // The check is a "starts with" match on the trimmed text.
                boolean asstDescDisabled = acctName.indexOf("GetSourceBillVCPropertyValue(") == 0 || acctName.indexOf("GetSourceBillPropertyValue(") == 0;
                getView().setEnable(!asstDescDisabled, row, new String[] {"fasstdesc", "fassts"});
            }
        }
        boolean isEvent = (boolean) model.getValue("isevent");
        if (isEvent) {
            this.getView().setVisible(Boolean.FALSE, new String[] {"fsourcebill"});
            this.getView().setEnable(false, new String[] {"eventclass"});
        } else {
            this.getView().setVisible(Boolean.FALSE, new String[] {"eventclass"});
        }
        this.getView().setEnable(false, new String[] {"buildvchgen"});
        this.checkCrossSetting();
    }
    
    private void changeOrgFilterTypeFiler(List<String> ids) {
        // A null id becomes 0, and the set removes duplicate ids.
        Set<Long> longIds = ids.stream().map( id -> Long.valueOf(id == null ? "0" : id)).collect(Collectors.toSet());
        QFilter qFilter = new QFilter("id", "in", longIds);
        BasedataEdit acctorg = (BasedataEdit) this.getControl("createorg");
        List<QFilter> oldFilters = acctorg.getQFilters();
        // The existing filter list is cleared, so this id filter replaces any filter already on
        // createorg instead of being added to it.
        if(oldFilters != null){
            oldFilters.clear();
            oldFilters.add(qFilter);
            acctorg.setQFilters(oldFilters);
        }else{
            acctorg.setQFilter(qFilter);
        }
    }
}
