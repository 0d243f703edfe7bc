package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplRate;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.dap.MutexVchTempleteUtil;
import kd.fi.ai.util.ContextUtil;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {
    private static final Log logger = LogFactory.getLog(VchTemplateEdit.class);
    /**
     * Starts true and is switched off only while clearData nulls the rate fields, then switched
     * back on.
     */
    private Boolean IsPropertyChanged = Boolean.valueOf(true);

    /**
     * Resets one entry row: every description/value pair to empty, the original currency to the
     * book currency, and the rate to a fixed 1.
     */
    private void clearData(int rowIndex) {
        try {
            getModel().setValue("faccountdesc", "", rowIndex);
            getModel().setValue("faccounts", "", rowIndex);
            getModel().setValue("fexplanationdesc", "", rowIndex);
            getModel().setValue("fexplanation", "", rowIndex);
            getModel().setValue("fasstdesc", "", rowIndex);
            getModel().setValue("fassts", "", rowIndex);
            getModel().setValue("illustfasstdesc", "", rowIndex);
            getModel().setValue("illustfassts", "", rowIndex);
            getModel().setValue("expiredatedesc", "", rowIndex);
            getModel().setValue("expiredate", "", rowIndex);
            getModel().setValue("fdatascopedesc", "", rowIndex);
            getModel().setValue("fdatascope", "", rowIndex);
            getModel().setValue("cashflowdesc", "", rowIndex);
            getModel().setValue("cashflowvalue", "", rowIndex);
            getModel().setValue("mainfasstdesc", "", rowIndex);
            getModel().setValue("mainfassts", "", rowIndex);
            getModel().setValue("fcomassistdesc", "", rowIndex);
            getModel().setValue("fcomassist", "", rowIndex);
            getModel().setValue("fbusinessnumdesc", "", rowIndex);
            getModel().setValue("fbusinessnum", "", rowIndex);
            getModel().setValue("foriamountdesc", "", rowIndex);
            getModel().setValue("foriamount", "", rowIndex);
            getModel().setValue("flocalamountdesc", "", rowIndex);
            getModel().setValue("flocalamount", "", rowIndex);
            getModel().setValue("quantitydesc", "", rowIndex);
            getModel().setValue("quantity", "", rowIndex);
            getModel().setValue("pricedesc", "", rowIndex);
            getModel().setValue("price", "", rowIndex);
            getModel().setValue("foricurrency", "@bookCurrencyID", rowIndex);
            // 汇率重置为固定值 1
            String json =
                "{\"status\":true,\"dataStr\":\"{\\\"sourcetype\\\":\\\"fix\\\",\\\"fix\\\":\\\"1\\\",\\\"exp\\\":\\\"\\\",\\\"name\\\":\\\"1\\\"}\",\"formId\":\"ai_vchtemplate_rate-fratedesc\"}";
            // The rate payload is nested: dataStr is itself a JSON string, so it is parsed a
            // second time below.
            VchReturnData retData = SerializationUtils.fromJsonString(json, VchReturnData.class);
            VchTplRate vchTplRate = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplRate.class);
            getModel().setValue("fratedesc", vchTplRate.getName());
            getModel().setValue("fratenew", retData.getDataStr());
            if (StringUtils.isNotEmptyEx(vchTplRate.getFix())) {
                // Reads back the currency that this method has just set on the row.
                String currency = (String) getModel().getValue("foricurrency", rowIndex);
                // A fixed rate of 1 is refused when the currency is not the book currency, and the
                // row's rate fields are then nulled.
                if (!"@bookCurrencyID".equals(currency) && "1".equals(vchTplRate.getFix())) {
                    IsPropertyChanged = Boolean.valueOf(false);
                    getView().showTipNotification(
                        ResManager.loadKDString("凭证模板设置币种为单据币种时，汇率类型仅支持选择“单据汇率”或“账簿默认汇率”。",
                            "VchTemplateEdit_5", "fi-ai-formplugin", new Object[0]));
                    getModel().setValue("frate", null, rowIndex);
                    getModel().setValue("fratenew", null, rowIndex);
                    getModel().setValue("fratedesc", null, rowIndex);
                    IsPropertyChanged = Boolean.valueOf(true);
                }
            }
            // The cache entry is per row. It is kept only when the rate has an expression and is
            // cleared otherwise.
            String key = CacheKey.getKey("ai_vchtemplatecachekey", Integer.valueOf(rowIndex));
            if (StringUtils.isNotEmptyEx(vchTplRate.getExp())) {
                EntityFieldUtil.putPageCache(getPageCache(), key, retData);
            } else {
                EntityFieldUtil.clearPageCache(getPageCache(), key, retData);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so fields set before the failure keep their
            // reset values.
            logger.info("--DAP--VchtemplateEdit.PreSetVoucher:" + ExceptionUtils.getExceptionStackTraceMessage(e));
        }
    }

    private void releaseLock(String templeteIdStr) {
        // Throws NumberFormatException if the id is not numeric.
        Long templeteId = Long.parseLong(templeteIdStr);
        HashSet<Long> ids = new HashSet<>(1);
        ids.add(templeteId);
        MutexVchTempleteUtil.batchRelease("ai_vchtemplete", ids);
    }

    private boolean checkPermission(String fper) {
        // The permission is checked against the "iep" app, not the app of this form.
        String appId = AppMetadataCache.getAppInfo("iep").getId();
        // A blank "orgfilter" checks against org 0, while an unparseable one denies outright.
        long orgId = 0L;
        try {
            String orgIdStr = getPageCache().get("orgfilter");
            if (StringUtils.isNotBlank(orgIdStr)) {
                orgId = Long.parseLong(orgIdStr);
            }
        } catch (NumberFormatException e) {
            return false;
        }
        // Only a result of exactly 1 counts as granted.
        boolean hasPermission =
            PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), Long.valueOf(orgId), appId,
                "ai_vchtemplate", fper) == 1;
        return hasPermission;
    }

    public void pageRelease(EventObject e) {
        String templeteIdStr = getPageCache().get("templeteId");
        if (StringUtils.isNotBlank(templeteIdStr)) {
            Long pkValue = Long.parseLong(templeteIdStr);
            HashMap<String, String> map = MutexVchTempleteUtil.getPseron("ai_vchtemplete", pkValue);
            // Releases the template lock only when the current user holds it, so another user's
            // lock survives this page closing.
            if (!map.isEmpty() && StringUtils.isNotBlank(map.get("id"))
                && Long.parseLong(map.get("id")) == ContextUtil.getUserId()) {
                releaseLock(templeteIdStr);
            }
        }
    }

    private void processPreViewVoucher(Object obj) {
        // A null selection does nothing and shows no message.
        if (obj == null) {
            return;
        }
        if (!(obj instanceof ListSelectedRowCollection)) {
            getView().showTipNotification(
                ResManager.loadKDString("当前单据不支持在凭证模板详情界面预览凭证。", "VchTemplateEdit_114", "fi-ai-formplugin",
                    new Object[0]));
            return;
        }
        ListSelectedRowCollection data = (ListSelectedRowCollection)obj;
        // Only the first selected row is previewed, and at least one row must be selected.
        VchTempletePreVoucher.preViewVoucherUseSelect(getView(), getPageCache().get("cache_pkvalue"),
            data.getPrimaryKeyValues()[0]);
    }

    private void checkErrorVchtemplateToSave(String errorMsg) {
        getView().showMessage(errorMsg);
        // Marks the save check as failed for the save flow that reads "saveCheck".
        getPageCache().put("saveCheck", "false");
        logger.info("--DAP--" + errorMsg);
    }

    /**
     * Strips a trailing "desc", for example "faccountdesc" becomes "faccount". Other keys are
     * returned unchanged.
     */
    private String trimKey(String key) {
        String nodescKey = key;
        if (key.endsWith("desc")) {
            nodescKey = key.substring(0, key.length() - 4);
        }
        return nodescKey;
    }

}
