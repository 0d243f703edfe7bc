package kd.fi.ai.formplugin;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kd.bos.context.RequestContext;
import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.BasedataProp;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTplAccount;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplVoucherType;
import kd.fi.ai.VchTplVoucherTypes;
import kd.fi.ai.util.ContextUtil;
import kd.fi.ai.util.DapUtil;
import kd.fi.ai.util.VchTempDataRulePermUtil;
import kd.fi.ai.util.VchTemplateMultiLangUtil;
import kd.fi.ai.util.VchtemplateGetDataUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {
    /**
     * Reports whether an account setting changed. Old and new values are VchTplAccts JSON strings.
     * A missing or blank value on either side always counts as changed.
     */
    private boolean isNotSame(ChangeData changeData) {
        if (!StringUtils.isBlank(changeData.getNewValue()) && changeData.getOldValue() != null
                && !StringUtils.isEmptyEx(changeData.getNewValue().toString())
                && !StringUtils.isEmptyEx(changeData.getOldValue().toString())) {

            VchTplAccts newVchTempAccts = SerializationUtils.fromJsonString(changeData.getNewValue().toString(),
                    VchTplAccts.class);
            VchTplAccts oldVchTempAccts = SerializationUtils.fromJsonString(changeData.getOldValue().toString(),
                    VchTplAccts.class);

            // A set comparison happens only when the new source type is "conditionexp". An old
            // "conditionexp" contributes its account ids and an old "fix" contributes its single
            // constid. Any other old type contributes no ids.
            if ("conditionexp".equals(newVchTempAccts.getSourcetype())) {
                List<VchTplAccount> newItems = newVchTempAccts.getVchTplAcccounts().getItems();
                // Sets drop duplicate account ids, so [1, 1, 2] and [1, 2] compare as equal.
                Set<Long> newIds = new HashSet<>(newItems.size());
                Set<Long> oldIds = new HashSet<>(newItems.size());
                for (VchTplAccount item : newItems) {
                    newIds.add(item.getAccountid());
                }

                if ("conditionexp".equals(oldVchTempAccts.getSourcetype())) {
                    List<VchTplAccount> oldItems = oldVchTempAccts.getVchTplAcccounts().getItems();
                    for (VchTplAccount item : oldItems) {
                        oldIds.add(item.getAccountid());
                    }
                } else if ("fix".equals(oldVchTempAccts.getSourcetype())) {
                    oldIds.add(oldVchTempAccts.getConstid());
                }
                // Checking sizes first lets the removal below act as an equality test. With new
                // {1, 2} and old {1, 3}, both sizes are 2, and {2} is left after removal, so the
                // setting counts as changed.
                if (newIds.size() != oldIds.size()) {
                    return Boolean.TRUE;
                }
                for (Long id : oldIds) {
                    newIds.remove(id);
                }
                return !newIds.isEmpty();
            }
            // Two mappings with the same mapping id count as unchanged. Every other pairing, such
            // as "fix" to "fix", is reported as changed.
            if ("mapping".equals(newVchTempAccts.getSourcetype()) && "mapping"
                    .equals(oldVchTempAccts.getSourcetype())) {
                if (newVchTempAccts.getMappingid() == oldVchTempAccts.getMappingid()) {
                    return false;
                }
            }
            return Boolean.TRUE;
        }
        return Boolean.TRUE;
    }

    /**
     * 处理：自动平衡改变事件
     *
     * @param data 值改变事件
     */
    private void autoBalChangeEvent(ChangeData data) {
        // The new value must be a non-null Boolean, because the test below unboxes it.
        Boolean isAutoBal = (Boolean) data.getNewValue();
        IFormView view = this.getView();
        int index = data.getRowIndex();
        // Only one entry row may auto-balance. The row is validated before the others are cleared,
        // so an invalid row is switched back off and other rows keep their flags.
        if (isAutoBal) {
            if (!checkAutoBalanceValid(index)) {
                return;
            }
            IDataModel model = this.getModel();
            int rowCount = model.getEntryRowCount("vchentry");
            for (int i = 0; i < rowCount; i++) {
                Boolean autoBal = (Boolean) model.getValue("fautobal", i);
                if (i != index && autoBal) {
                    model.setValue("fautobal", Boolean.FALSE, i);
                }
            }
            // An auto-balanced row keeps no amounts of its own. Its amounts are emptied here and
            // its description fields are locked below. Switching the flag off unlocks the fields
            // but does not restore the amounts.
            model.setValue("foriamount", null, index);
            model.setValue("foriamountdesc", null, index);
            model.setValue("flocalamount", null, index);
            model.setValue("flocalamountdesc", null, index);
        }
        view.setEnable(!isAutoBal, index, new String[] {"foriamountdesc", "flocalamountdesc"});
    }

    /**
     *
     * 检查分录自动平衡配置是否合适
     *
     * @param row
     * 行号
     * @return 是否合适
     */
    private boolean checkAutoBalanceValid(int row) {
        IDataModel model = this.getModel();
        // The source-bill check applies only when the optimizer disallows auto-balance on related
        // bills. Otherwise every row passes.
        if (!FahOptimizeControlPanel.getAllowReBillAutoBalance()) {

            // 取来源单据ID
            boolean isEvent = (boolean) model.getValue("isevent");
            Object srcBillNumber;
            // Event templates key on the event class, and others key on the source bill. Whichever
            // field applies must be filled, or getPkValue fails on null.
            if (isEvent) {
                srcBillNumber = ((DynamicObject) model.getValue("eventclass")).getPkValue();
            } else {
                srcBillNumber = ((DynamicObject) model.getValue("fsourcebill")).getPkValue();
            }

            // 根据行数取实际来源单据ID
            String belongSrc = model.getValue("belongsource", row) + "";
            String belongSrcs = model.getValue("belongsources", row) + "";
            Object srcBillType = VchtemplateGetDataUtil.readEntrySrcBillType(srcBillNumber,
                    belongSrc, belongSrcs, isEvent);

            // 比较直接来源单据ID和实际来源单据ID
            if (!StringUtils.isEquals(String.valueOf(srcBillType), String.valueOf(srcBillNumber))) {
                this.getView().showTipNotification(
                        String.format(ResManager.loadKDString(
                                "第%1$s行不能使用关联单配置自动平衡，请使用来源单据分录行自动平衡。", "VchTemplateEdit_111",
                                "fi-ai-formplugin", new Object[0]), row + 1));
                // The flag is reset here, so callers only need to stop when false is returned.
                model.setValue("fautobal", Boolean.FALSE, row);
                return false;
            }
        }
        return true;
    }

    /**
     * 处理：账簿类型改变事件
     *
     * @param bookTypeIds 新账簿类型
     */
    private void bookTypeChange(List<Long> bookTypeIds) {
        // createorg must be set. Only the first book found is used. A zero id means the book has
        // no value, and the matching template field is left untouched.
        DynamicObject org = (DynamicObject) this.getModel().getValue("createorg");
        DynamicObjectCollection book = loadBook(bookTypeIds, org.getPkValue());
        if (book != null && book.size() > 0) {
            long accountTableid = ((DynamicObject) book.get(0)).getLong("accounttable.id");
            if (accountTableid != 0) {
                this.getModel().setValue("faccttableid", accountTableid);
                visableComassistField(accountTableid);
            }
            long defaultvouchertypeid = ((DynamicObject) book.get(0)).getLong("defaultvouchertype.id");
            if (defaultvouchertypeid != 0) {
                VchTplVoucherType vtp = new VchTplVoucherType();
                vtp.setVchGrpId(defaultvouchertypeid);
                vtp.setVchGrpName(new LocaleString(((DynamicObject) book.get(0)).getString("defaultvouchertype.name")));
                VchTplVoucherTypes vchTempGrps = new VchTplVoucherTypes();
                vchTempGrps.getItems().add(vtp);
                // The voucher type field holds a VchTplVoucherTypes JSON string with one item, and
                // the description field holds its display name.
                this.getModel().setValue("fvchtype", SerializationUtils.toJsonString(vchTempGrps));
                this.getModel().setValue("fvchtypedesc", (((DynamicObject) book.get(0)).getString("defaultvouchertype.name")));
            }
        }
    }

    /**
     * 获取指定账簿类型、指定公司的账簿
     *
     * @param bookTypeIds 账簿类型ID
     * @param orgID 公司ID
     * @return 账簿列表
     */
    private DynamicObjectCollection loadBook(List<Long> bookTypeIds, Object orgID) {
        QFilter filter1 = new QFilter("bookstype.id", "in", bookTypeIds);
        QFilter filter2 = new QFilter("org.id", "=", orgID);
        DynamicObjectCollection books = QueryServiceHelper.query("gl_accountbook",
                "id,accounttable.id,defaultvouchertype.id,defaultvouchertype.name",
                new QFilter[] {filter1, filter2});
        return books;
    }

    /**
     * 修改创建组织为原来的值
     *
     * @param oldOrg
     *            原创建组织
     */
    private void resetOrg(Object oldOrg) {
        // The "caching" marker is present in the page cache only while the old org is written
        // back.
        this.getPageCache().put("caching", "caching");
        this.getModel().setValue("createorg", oldOrg);
        this.getModel().updateCache();
        this.getPageCache().remove("caching");
    }

    /**
     * 新增一个凭证模板数据包
     */
    private void newTemplate() {
        // A cached pk of "0" marks a new template, which save creates rather than loads.
        this.getPageCache().put("cache_pkvalue", "0");
        // The new data is created inside beginInit/endInit, and the view is refreshed afterwards.
        this.getModel().beginInit();// 开始初始化，开始后可初始化数据
        this.getModel().createNewData();
        this.getModel().endInit();
        this.getView().updateView();
    }

    /**
     * 保存凭证模板
     */
    private void save() {
        if (!this.checkTplValidate()) {
            return;
        }

        Long pkValue = 0L;

        // The isSwitchingOrg flag is consumed on every save attempt. While it is set, the cached
        // pk is ignored and the template is saved as a new record. A non-numeric cached pk makes
        // parseLong throw.
        String pkStr = getPageCache().get("cache_pkvalue");
        String isSwitchingOrg = getPageCache().get("isSwitchingOrg");
        this.getPageCache().remove("isSwitchingOrg");
        if (!StringUtils.isBlank(pkStr) && StringUtils.isBlank(isSwitchingOrg)) {
            pkValue = Long.parseLong(getPageCache().get("cache_pkvalue"));
        }
        boolean hasRight = false;
        // Permission checks run only for existing templates. For new ones hasRight stays false, so
        // the skip flags below are never sent. Both checks use the same permission item id as
        // checkModifyPermission.
        if (pkValue != 0L) {
            // createorg must be set, because its id is later sent with toString.
            Long orgId = (Long) this.getModel().getValue("createorg_id");
            hasRight = this.checkModifyPermission(orgId);
            if (!hasRight) {
                this.getView().showMessage(ResManager.loadKDString("当前用户没有修改权限。", "VchTemplateEdit_86",
                        "fi-ai-formplugin", new Object[0]));
                return;
            }
            hasRight = VchTempDataRulePermUtil
                    .checkOptDataRule("4715a0df000000ac",
                            new QFilter[] {new QFilter("id", "=", pkValue)});
            if (!hasRight) {
                this.getView().showMessage(
                        ResManager.loadKDString("没有当前“凭证模板”的“修改”操作的数据规则权限，请联系管理员。",
                                "VchTemplateEdit_43", "fi-ai-formplugin", new Object[0]));
                return;
            }
        }

        MainEntityType vchTemplateType = EntityMetadataCache.getDataEntityType("ai_vchtemplate");
        // 根据模板数据包ID 从数据库中读取DynamicObject对象
        DynamicObject vchTempObj;
        if (pkValue == 0L) {
            vchTempObj = createTmplateObj(vchTemplateType);
        } else {
            vchTempObj = BusinessDataReader.loadSingle(pkValue, vchTemplateType);
        }
        getTemplateObj(vchTemplateType, vchTempObj);

        // A "false" saveCheck aborts the save after the object has been built. The flag is
        // one-shot and is removed here.
        if ("false".equals(getPageCache().get("saveCheck"))) {
            getPageCache().remove("saveCheck");
            return;
        }
        OperateOption operateOption = OperateOption.create();
        String oldOrgStr = getPageCache().get("oldOrg");
        // oldOrg is always passed, as an empty string when nothing is cached.
        if (StringUtils.isNotEmpty(oldOrgStr)) {
            operateOption.setVariableValue("oldOrg", oldOrgStr);
        } else {
            operateOption.setVariableValue("oldOrg", "");
        }
        Long createOrgId = (Long) this.getModel().getValue("createorg_id");
        operateOption.setVariableValue("createOrgId", createOrgId.toString());
        operateOption.setVariableValue("vchPkId", pkValue.toString());
        // hasRight is true only when both checks passed for an existing template. The operation is
        // then told to skip its own data-permission check.
        if (hasRight) {
            operateOption.setVariableValue("ishasright", "true");
            operateOption.setVariableValue("skipCheckDataPermission", "true");
        }
        OperationResult operationResult = invokeOperationService(new DynamicObject[] {vchTempObj}, operateOption);
        if (!operationResult.isSuccess()) {
            this.getView().showOperationResult(operationResult);
        } else {
            this.getView().showSuccessNotification(
                    ResManager.loadKDString("保存成功。", "VchTemplateEdit_9", "fi-ai-formplugin", new Object[0]));
            this.getView().setReturnData("saveSuccess");
            this.getView().setVisible(Boolean.TRUE, new String[] {"previewvoucher"});
            // After a new template is first saved, the cached pk becomes the real id, so the next
            // save updates that record instead of creating another.
            if (operationResult.getSuccessPkIds().size() > 0) {
                pkValue = (Long) operationResult.getSuccessPkIds().get(0);
                getPageCache().put("cache_pkvalue", pkValue.toString());
            }
        }
    }

    /**
     * 检查当前用户是否有相应组织的单据修改权限
     *
     * @return 是否有权限修改对应组织的单据
     */
    private boolean checkModifyPermission(Long orgId) {
        // checkPermission returns an int, and only 1 counts as granted.
        String appId = AppMetadataCache.getAppInfo("iep").getId();
        return PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), orgId, appId,
                "ai_vchtemplate", "4715a0df000000ac") == 1;
    }
    /**
     * 检查当前用户是否有相应组织的单据新增权限
     *
     * @return 是否有权限新增对应组织的单据
     */
    private boolean checkAddPermission(Long orgId) {
        String appId = AppMetadataCache.getAppInfo("iep").getId();
        return PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), orgId, appId,
                "ai_vchtemplate", "47156aff000000ac") == 1;
    }
    /**
     * 执行保存操作，调用保存的操作服务
     *
     * @param args 参数
     * @param option 选择项
     * @return 执行后的结果
     */
    private OperationResult invokeOperationService(DynamicObject[] args, OperateOption option) {
        String entityNumber = "ai_vchtemplate";
        String operKey = "save";
        Map<String, Object> op =
                EntityMetadataCache.getProvider().getDataEntityOperate(entityNumber, operKey);
        // The operation type for "save" is read from entity metadata rather than fixed here.
        String type = (String) op.get("type");
        OperationResult rtn = OperationServiceHelper.executeOperate(type, entityNumber, args, option);
        return rtn;
    }

    /**
     * 从页面获取凭证模板数据包DynamicObject对象
     *
     * @param vchTemplateType 凭证模板数据包对象类型
     * @param vchTemplateObj 凭证模板数据包对象
     */
    private void getTemplateObj(MainEntityType vchTemplateType, DynamicObject vchTemplateObj) {
        IDataModel model = this.getModel();
        vchTemplateObj.set("number", model.getValue("number"));
        DynamicObject createorg = (DynamicObject) model.getValue("createorg");
        // createorg is copied only when non-null, but org and useorg always receive the same
        // value, even a null one.
        if (createorg != null) {
            vchTemplateObj.set("createorg", createorg);
        }
        vchTemplateObj.set("org", model.getValue("createorg"));
        vchTemplateObj.set("useorg", model.getValue("createorg"));
        vchTemplateObj.set("faccttableid", model.getValue("faccttableid"));
        vchTemplateObj.set("booktype", model.getValue("booktype"));
        vchTemplateObj.set("reoper", model.getValue("reoper"));
        vchTemplateObj.set("buildbizvoucher", model.getValue("buildbizvoucher"));
        // The control strategy comes from the form first, then from the org's base-data strategy,
        // then defaults to "7". Without an org, the lookup uses an empty org id.
        String ctg = (String) model.getValue("ctrlstrategy");
        if (StringUtils.isEmptyEx(ctg)) {
            String orgId = "";
            if (null != createorg) {
                orgId = String.valueOf(createorg.getPkValue());
            }
            ctg = BaseDataServiceHelper.getBdCtrlStrgy("ai_vchtemplate", orgId);
            if (StringUtils.isEmptyEx(ctg)) {
                ctg = "7";
            }
        }
        vchTemplateObj.set("ctrlstrategy", ctg);
        vchTemplateObj.set("oper", model.getValue("oper"));
        vchTemplateObj.set("unoper", model.getValue("unoper"));
        vchTemplateObj.set("buildvchgen", model.getValue("buildvchgen"));
        Set<String> entityIds = new HashSet<>(3);
        entityIds.add("bos_org");
        entityIds.add("bos_adminorg");
        entityIds.add("bos_costcenter");
        MainEntityType mainET = readSrcMainET();
        List<ComboItem> items = DapUtil.buildPropComboItems(entityIds, mainET, false, true, false);
        DapUtil.removeItemClassPropComboItem(items, vchTemplateType);

        String bizOrgField = (String) model.getValue("facctorgid");
        vchTemplateObj.set("facctorgid", bizOrgField);
        vchTemplateObj.set("name", this.getModel().getValue("fdescription"));
        PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
        DynamicObject sourceBillObj = sourceTuple.getValue();
        // For event templates, eventclass receives the source pk and fsourcebill refers to
        // "ai_eventclass". Otherwise fsourcebill receives the bill pk. Either way the source
        // object must not be null.
        if (sourceTuple.getKey()) {
            BasedataProp sourceBillProp = (BasedataProp) vchTemplateType.getProperty("eventclass");
            sourceBillProp.getRefIdProp().setValue(vchTemplateObj, sourceBillObj.getPkValue());
            sourceBillProp = (BasedataProp) vchTemplateType.getProperty("fsourcebill");
            sourceBillProp.getRefIdProp().setValue(vchTemplateObj, "ai_eventclass");
        } else {
            BasedataProp sourceBillProp = (BasedataProp) vchTemplateType.getProperty("fsourcebill");
            sourceBillProp.getRefIdProp().setValue(vchTemplateObj, sourceBillObj.getPkValue());

        }

        // 设置科目表到凭证模板数据包中
        BasedataProp acctTableProp = (BasedataProp) vchTemplateType.getProperty("faccttableid");
        DynamicObject acctTableObj = (DynamicObject) this.getModel().getValue("faccttableid");
        if (acctTableObj != null) {
            acctTableProp.getRefIdProp().setValue(vchTemplateObj, acctTableObj.getPkValue());
        }
        String newSortOrder = (String) getModel().getValue("newsortorder");
        vchTemplateObj.set("newsortorder", newSortOrder);
        VCHTemplate vchTemplate = getVchTemplate();
        // 设置多语言字段ID到凭证模板数据包中
        // 凭证日期多语言ID
        vchTemplateObj.set("fvoucherdatedesc", VchTemplateMultiLangUtil
                .getDateNumber(vchTemplate.getVchDateSet2(), (String) model.getValue("fvoucherdatedesc")));
        // 凭证类型多语言ID
        vchTemplateObj.set("fvchtypedesc", VchTemplateMultiLangUtil
                .getVoucherTypeIds(vchTemplate.getVchTypesSet(), (String) model.getValue("fvchtypedesc")));
        // 业务日期多语言ID
        vchTemplateObj.set("fbizDatedesc", VchTemplateMultiLangUtil
                .getDateNumber(vchTemplate.getBizDateSet2(), (String) model.getValue("fvoucherdatedesc")));

        // 将JavaBean对象转换成JSON串 fxml
        Map<String, String> jsonDatas = vchTemplate.serializeToString();
        // Only the "json" entry of the serialized map is stored in fxml.
        vchTemplateObj.set("fxml", jsonDatas.get("json"));
    }

    /**
     * 获取新增的DynamicObject对象凭证模板数据包对象
     *
     * @param vchTemplateType 凭证模板数据包对象类型
     * @return 凭证模板数据包对象
     */
    private DynamicObject createTmplateObj(MainEntityType vchTemplateType) {
        // 新建一个DynamicObject对象
        DynamicObject vchTempObj = new DynamicObject(vchTemplateType);
        // New templates start with status "C", enabled "1", no system-preset flag, and the current
        // user as creator. The creator object carries only its id.
        vchTempObj.set("status", "C");
        String currUserId = RequestContext.get().getUserId();
        BasedataProp creatorProp = (BasedataProp) vchTemplateType.getProperty("creator");
        DynamicObject creatorDo = ORM.create().newDynamicObject(creatorProp.getBaseEntityId());
        creatorDo.set("id", currUserId);
        vchTempObj.set("creator", creatorDo);
        vchTempObj.set("createtime", new Date());
        vchTempObj.set("enable", "1");
        vchTempObj.set("fissyspreset", Boolean.FALSE);
        return vchTempObj;
    }
}
