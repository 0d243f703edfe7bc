package kd.fi.ai.formplugin;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplRate;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.dap.MutexVchTempleteUtil;
import kd.fi.ai.util.ContextUtil;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.ai.util.VchCrossCheckUtil;
import kd.fi.ai.util.VchTempDataRulePermUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板编辑界面插件类
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {

    @Override
    public void itemClick(ItemClickEvent evt) {

        String key = evt.getItemKey();
        if ("btnnew".equalsIgnoreCase(key)) {
            newTemplate();
        } else if ("btnsave".equalsIgnoreCase(key)) {
            // Any non-null value under "ignoreMaxRow" skips the row-limit check, whatever the
            // value is.
            String ignore = this.getPageCache().get("ignoreMaxRow");
            if (ignore == null) {
                int entryRowCount = this.getModel().getEntryRowCount("vchentry");
                // The limit comes from a system parameter and defaults to "200". With the default,
                // a template with 201 entry rows is refused and 200 rows pass.
                String maxRowstr = SysParamConfig.get("VchtemplateEntryMaxRows", "200");
                int maxRow = Integer.parseInt(maxRowstr);
                if (entryRowCount > maxRow) {
                    this.getView().showTipNotification(ResManager.loadKDString("配置分录行数超过%1$s行，请拆分成多个配置。", "VchTemplateEdit_120", "fi-ai-formplugin", new Object[]{maxRow}));
                    return;
                }
            }
            // This check fails only when related bills are set and at least one entry row has a
            // blank entry source.
            boolean checkMultiRelationBillBelongsources = checkMultiRelationBillBelongsources();
            if (!checkMultiRelationBillBelongsources) {
                checkErrorVchtemplateToSave(ResManager.loadKDString("分录行的分录所属不可为空。", "VchTemplateEdit_40", "fi-ai-formplugin", new Object[0]));
                return;
            }
            String msg = checkUnConfigMultiEntries();
            if (null != msg) {
                // Saving stops here. The user's answer comes back through this plugin's confirm
                // callback under the key "multientriesconfirm".
                this.getView().showConfirm(msg, MessageBoxOptions.OKCancel, new ConfirmCallBackListener("multientriesconfirm", this));
                return;
            }
            this.save();
            // 检查交叉设置并显示提示
            checkCrossSetting();
            getView().returnDataToParent("123");
        } else if ("previewvoucher".equals(key)) {
            VchTempletePreVoucher.selectForPreVoucher(this, "select_previewbill");
        } else if ("btnclose".equals(key)) {
            int j = this.getModel().getEntryRowCount("vchentry");
            // This clears the per-row cache keys "vch0" to "vch(n-1)". For example, with 3 rows it
            // removes vch2, vch1 and vch0.
            for (int i = j; i > 0; --i) {
                this.getPageCache().remove("vch" + (i - 1));
            }
            String templeteIdx = this.getPageCache().get("templeteId");
            if (StringUtils.isNotBlank(templeteIdx)) {
                Long pkValue = Long.parseLong(templeteIdx);
                HashMap<String, String> map = MutexVchTempleteUtil.getPseron("ai_vchtemplete", pkValue);
                // 如果当前不是本人，则收到锁的人不一致，不能去释放
                if (!map.isEmpty()) {
                    if (StringUtils.isNotBlank(map.get("id"))) {
                        // The lock is released only when its recorded holder is the current user.
                        // A lock taken by someone else stays in place.
                        if (Long.parseLong(map.get("id")) == ContextUtil.getUserId()) {
                            releaseLock(templeteIdx);
                        }
                    }
                }
            }
        } else if ("btnmodify".equals(key)) {
            boolean permission = this.checkPermission("4715a0df000000ac");
            if (!permission) {
                this.getView().showMessage(ResManager.loadKDString("当前用户没有修改权限。", "VchTemplateEdit_86", "fi-ai-formplugin", new Object[0]));
                return;
            }
            permission = VchTempDataRulePermUtil.checkOptDataRule("4715a0df000000ac",
                    new QFilter[]{new QFilter("id", "=", Long.parseLong(this.getPageCache().get("templeteId")))});
            if (!permission) {
                this.getView().showErrorNotification(ResManager.loadKDString("没有当前“凭证模板”的“修改”操作的数据规则权限，请联系管理员。", "VchTemplateEdit_43", "fi-ai-formplugin", new Object[0]));
                return;
            }
            // 判断当前组织，如果凭证模板列表页面的核算组织为空，则不允许填写
            String useOrgIDStr = this.getPageCache().get("orgfilter");
            // A blank organization from the list page blocks editing.
            if (!StringUtils.isNotBlank(useOrgIDStr)) {
                this.getView().showTipNotification(String.format(ResManager.loadKDString("请在凭证模板列表页面选择核算组织。", "VchTemplateEdit_88", "fi-ai-formplugin", new Object[0])));
                return;
            }
            long useOrgID = Long.parseLong(useOrgIDStr);
            DynamicObject orgObject = (DynamicObject) this.getModel().getValue("createorg");
            // A template with no creating organization skips the ownership check.
            if (orgObject != null) {
                long createOrg = orgObject.getLong("id");
                if (useOrgID != createOrg) {
                    this.getView().showTipNotification(String.format(ResManager.loadKDString("不能修改非本组织创建的数据。", "VchTemplateEdit_87", "fi-ai-formplugin", new Object[0])));
                    return;
                }
            }
            // 进入编辑状态前申请互斥锁
            String templeteId = this.getPageCache().get("templeteId");
            if (StringUtils.isNotBlank(templeteId)) {
                Long pkValue = Long.parseLong(templeteId);
                Set<Long> lockIDs = new HashSet<>();
                try {
                    Set<Long> set = new HashSet<>(1);
                    set.add(pkValue);
                    // An empty result means the lock was not obtained.
                    lockIDs = MutexVchTempleteUtil.requireMutex("ai_vchtemplete", set, 60);
                    if (lockIDs.isEmpty()) {
                        HashMap<String, String> map = MutexVchTempleteUtil.getPseron("ai_vchtemplete", pkValue);
                        // If no holder information is found, the message shows an empty name.
                        String name = map.isEmpty() ? "" : map.get("name");
                        this.getView().showConfirm(String.format(ResManager.loadKDString("“%1$s”正在编辑，请稍后重试。", "VchTemplateEdit_89", "fi-ai-formplugin", new Object[0]), name), MessageBoxOptions.OK);
                    } else {
                        // The save button is shown only once the lock is held, so editing never
                        // starts without it.
                        this.getView().setVisible(false, new String[]{"btnmodify"});
                        this.getView().setVisible(true, new String[]{"btnsave"});
                    }
                } catch (Exception e) {
                    // On failure, any ids already locked are released in a separate new
                    // transaction. If the release itself throws, only that transaction is rolled
                    // back. When requireMutex threw, lockIDs is still the empty set.
                    try (TXHandle tx = TX.requiresNew()) {
                        try {
                            MutexVchTempleteUtil.batchRelease("ai_vchtemplete", lockIDs);
                        } catch (Throwable t) {
                            tx.markRollback();
                        }
                    }
                }
            }
        }
    }

    /**
     * 凭证模板的多分录维护问题校验
     */
    private String checkUnConfigMultiEntries() {
        VCHTemplate vchTemplate = getVchTemplate();
        return VchCrossCheckUtil.buildUnConfigMultiEntriesInfo(vchTemplate);
    }

    private void checkCrossSetting() {
        String pkStr = (String) this.getPageCache().get("cache_pkvalue");
        Label lblTip = (Label) this.getControl("crossmsg");
        String tipsText = "";
        // A blank or "0" key means the template has no stored id yet. In that case the tip is
        // cleared to an empty string.
        if (!StringUtils.isBlank(pkStr) && !"0".equals(pkStr)) {
            Long pkValue = ObjectConverterFactory.getLong(pkStr);
            String check = VchCrossCheckUtil.checkVchTmpCross(pkValue);
            if (StringUtils.isNotEmpty(check)) {
                tipsText = check;
            }
        }
        lblTip.setText(tipsText);
    }

    private boolean checkMultiRelationBillBelongsources() {
        Object relationbills = this.getModel().getValue("relationbills");
        boolean check = true;
        if (relationbills != null) {
            DynamicObjectCollection rb = (DynamicObjectCollection) relationbills;
            if (!rb.isEmpty()) {
                DynamicObjectCollection colls = this.getModel().getEntryEntity("vchentry");
                for (DynamicObject col : colls
                ) {
                    // A single blank row makes the result false. The loop keeps going, but the
                    // result cannot change back.
                    if (StringUtils.isBlank(col.get("belongsources"))) {
                        check = false;
                    }
                }
            }

        }
        return check;

    }

    private void checkEntryData(ChangeData data) {
        DynamicObject bill = (DynamicObject) this.getModel().getValue("fsourcebill");
        String entitynumber = bill == null ? null : bill.getString("number");
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        // The form id and the cache key both carry the current row index, so each row is validated
        // against its own cached state.
        String currentFormId = "vchentry-foricurrency" + rowIndex;
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        String cacheValue = this.getPageCache().get(cacheKey);
        Object input = this.getModel().getValue("foricurrency");
        VchReturnData returnData = EntityFieldUtil.validateDiffEntry(input, currentFormId, entitynumber, cacheValue);
        if (!returnData.isStatus() && StringUtils.isNotEmptyEx(returnData.getMessage())) {
            // The old value is restored inside an init block, so writing it back does not go
            // through change handling again.
            this.getModel().beginInit();
            this.getModel().setValue("foricurrency", data.getOldValue());
            this.getModel().endInit();
            this.getView().showTipNotification(returnData.getMessage());
        }
        //如果是账簿本位币
        if("@bookCurrencyID".equals(data.getNewValue())){
            VchTplRate rate = new VchTplRate();
            rate.setSourcetype("fix");
            rate.setFix("1");
            rate.setName("1");
            this.getModel().setValue("fratedesc", Integer.valueOf(1), data.getRowIndex());
            this.getModel().setValue("fratenew", SerializationUtils.toJsonString(rate), data.getRowIndex());
        }else{
            String desc = ResManager.loadKDString("账簿默认汇率", "VchTemplateEdit_8", "fi-ai-formplugin", new Object[0]);
            VchTplRate rate = new VchTplRate();
            rate.setSourcetype("fix");
            rate.setFix("@autoCal");
            rate.setName(desc);
            this.getModel().setValue("fratedesc", desc, data.getRowIndex());
            this.getModel().setValue("fratenew", SerializationUtils.toJsonString(rate), data.getRowIndex());
        }
    }
}
