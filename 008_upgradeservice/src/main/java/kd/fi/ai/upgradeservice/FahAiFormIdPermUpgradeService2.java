/*
 * Adds further permission items to accounting forms based on items they already have, in one new
 * transaction that is rolled back if any call throws. Unlike FahAiFormIdPermUpgradeService, this
 * class replaces the id list with a fresh one before each later group, so each call receives
 * exactly the ids added just above it.
 */
package kd.fi.ai.upgradeservice;

import java.util.ArrayList;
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
public class FahAiFormIdPermUpgradeService2 implements IUpgradeService {

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        TXHandle han = TX.requiresNew();
        try {
            PermissionUpgradeServiceImpl perService = new PermissionUpgradeServiceImpl();
            List<String> newPermItemIds = new ArrayList<>(4);

            // The three fah_valmap_type_group calls below add these two ids to the same form they
            // read from, once for each of the three id strings.
            newPermItemIds.add("4715a0df000000ac");
            newPermItemIds.add("4715e1f1000000ac");
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_valmap_type_group", "2FMS=8GUFGGN",
                    "fah_valmap_type_group", "2FMS=8GUFGGN", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_valmap_type_group", "3815fd11000209ac",
                    "fah_valmap_type_group", "3815fd11000209ac", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_valmap_type_group", "3815fd110001feac",
                    "fah_valmap_type_group", "3815fd110001feac", newPermItemIds);

            // Because a fresh list is built here instead of extending the old one, the
            // ai_eventgroup call gets only these two ids.
            newPermItemIds = new ArrayList<>(4);
            newPermItemIds.add("47150e89000000ac");
            newPermItemIds.add("47156aff000000ac");
            perService.addPermItemsByExistPermItem("47150e89000000ac", "ai_eventclass", "2FMS=8GUFGGN",
                    "ai_eventgroup", "2FMS=8GUFGGN", newPermItemIds);
            // The next three calls share this one-id list and add it to fah_subledger_tmp,
            // fah_bizquery_export_rec and fah_bgtask_log based on fah_event.
            newPermItemIds = new ArrayList<>(4);
            newPermItemIds.add("47150e89000000ac");
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_event", "2FMS=8GUFGGN",
                    "fah_subledger_tmp", "2FMS=8GUFGGN", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_event", "2FMS=8GUFGGN",
                    "fah_bizquery_export_rec", "2FMS=8GUFGGN", newPermItemIds);
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_event", "2FMS=8GUFGGN", "fah_bgtask_log",
                    "2FMS=8GUFGGN", newPermItemIds);
            // Only fah_biz_scheme_query gets this id, again on the same form it is read from.
            newPermItemIds = new ArrayList<>(4);
            newPermItemIds.add("47156aff000000ac");
            perService.addPermItemsByExistPermItem("47150e89000000ac", "fah_biz_scheme_query", "2FMS=8GUFGGN",
                    "fah_biz_scheme_query", "2FMS=8GUFGGN", newPermItemIds);
        } catch (Exception exc) {
            // Rollback is marked before the handle is closed in finally, so a failed call keeps
            // the earlier calls' items from being committed.
            han.markRollback();
            result.setSuccess(false);
            result.setErrorInfo("FahAiFormIdPermUpgradeService2" + ExceptionUtils.getExceptionStackTraceMessage(exc));
        } finally {
            if (han != null) {
                han.close();
            }
        }
        return result;
    }

}
