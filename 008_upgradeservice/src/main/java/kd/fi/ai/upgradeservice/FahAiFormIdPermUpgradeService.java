/*
 * Adds permission items to accounting forms based on permission items they already have, all
 * inside one new transaction. Each addPermItemsByExistPermItem call names an existing permission
 * item, a source form, a target form and the list of new permission item ids. The same id string
 * is passed in the third and fifth positions. The shared list newPermItemIds grows between groups
 * of calls, so the ids a call receives depend on where the call sits in the sequence.
 */
package kd.fi.ai.upgradeservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.ext.permission.mservice.PermissionUpgradeServiceImpl;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;

/**
 * 升级前置服务：按已有权限项为表单补充权限项
 */
public class FahAiFormIdPermUpgradeService implements IUpgradeService {

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        // requiresNew opens a transaction of its own, so the writes of all the calls below commit
        // or roll back together, apart from any transaction the caller is in.
        TXHandle han = TX.requiresNew();
        try {
            PermissionUpgradeServiceImpl perService = new PermissionUpgradeServiceImpl();
            List<String> newPermItemIds = new ArrayList<>(4);

            // For the next two calls, the list holds only this id.
            newPermItemIds.add("47150e89000000ac");
            perService.addPermItemsByExistPermItem("47150e89000000ac", "ai_buildreport", "3815fd11000209ac",
                    "ai_vchtemplate_entityinfo", "3815fd11000209ac", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "ai_vchtemplate", "3815fd110001feac",
                    "ai_vchtemplate_entityinfo", "3815fd110001feac", newPermItemIds);

            // These two calls use their own one-element list, so they add 47156aff000000ac without
            // putting it into the shared list yet.
            perService.addPermItemsByExistPermItem("47150e89000000ac", "ai_buildreport", "3815fd11000209ac",
                    "ai_buildreport", "3815fd11000209ac", Collections.singletonList("47156aff000000ac"));
            perService.addPermItemsByExistPermItem("47150e89000000ac", "ai_buildreport", "3815fd110001feac",
                    "ai_buildreport", "3815fd110001feac", Collections.singletonList("47156aff000000ac"));
            // From here on the shared list holds two ids, and the next eight calls, up to the
            // fah_valmap_type_group ones, receive both.
            newPermItemIds.add("47156aff000000ac");
            perService.addPermItemsByExistPermItem("47150e89000000ac", "ai_buildreport", "3815fd11000209ac",
                    "ai_newbuildreporthead", "3815fd11000209ac", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "ai_buildreport", "3815fd11000209ac",
                    "ai_newbuildreportentry", "3815fd11000209ac", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "ai_buildreport", "3815fd110001feac",
                    "ai_newbuildreporthead", "3815fd110001feac", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "ai_buildreport", "3815fd110001feac",
                    "ai_newbuildreportentry", "3815fd110001feac", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_ext_datamodel", "2FMS=8GUFGGN",
                    "fah_ext_datamodel_group", "2FMS=8GUFGGN", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_valmap_typenew", "2FMS=8GUFGGN",
                    "fah_valmap_type_group", "2FMS=8GUFGGN", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_valmap_typenew", "3815fd11000209ac",
                    "fah_valmap_type_group", "3815fd11000209ac", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_valmap_typenew", "3815fd110001feac",
                    "fah_valmap_type_group", "3815fd110001feac", newPermItemIds);

            // The last three calls, for fah_flex_importlog, start from a different existing item
            // and receive all three ids.
            newPermItemIds.add("0=KX5+QVF5+R");
            perService.addPermItemsByExistPermItem("4730fc9f000003ae", "fah_valmap_typenew", "2FMS=8GUFGGN",
                    "fah_flex_importlog", "2FMS=8GUFGGN", newPermItemIds);
            perService.addPermItemsByExistPermItem("4730fc9f000003ae", "fah_valmap_typenew", "3815fd11000209ac",
                    "fah_flex_importlog", "3815fd11000209ac", newPermItemIds);
            perService.addPermItemsByExistPermItem("4730fc9f000003ae", "fah_valmap_typenew", "3815fd110001feac",
                    "fah_flex_importlog", "3815fd110001feac", newPermItemIds);

        } catch (Exception exc) {
            // Marking rollback before the close in finally keeps the items added by earlier calls
            // from being committed when a later call fails.
            han.markRollback();
            result.setSuccess(false);
            result.setErrorInfo("FahAiFormIdPermUpgradeServiceFailed" + ExceptionUtils.getExceptionStackTraceMessage(exc));
        } finally {
            if (han != null) {
                han.close();
            }
        }
        return result;
    }

}
