/*
 * Resolves a service name string to a shared implementation instance by way of a fixed
 * name-to-class-name table. The static initializer fills the table once, when the class is first
 * initialized, and getService only reads it afterwards. A caller passes a key, the class name is
 * looked up, and TypesContainer supplies the singleton instance for that class name. Callers get
 * back a plain Object and must cast it to the interface they expect.
 */
package kd.fi.ai.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;

/**
 * 集中管理接口和服务实现的配置
 */
public class ServiceFactory {

    /**
     * 接口实现的数据存储Map
     */
    private static Map<String, String> serviceMap = new HashMap<>();

    static {

        // Keys are lookup names, not necessarily type names: some begin with "I" and some do not,
        // so a caller must pass the exact string used here, including case.
        serviceMap.put("BuildVoucherService", "kd.fi.ai.mservice.service.BuildVoucherServiceImpl");
        serviceMap.put("IDeleteVoucherService", "kd.fi.v2.fah.mservice.DeleteVoucherServiceImpl");
        serviceMap.put("IBuildXLAAndGLService", "kd.fi.v2.fah.event.mservice.service.BuildXLAAndGLServiceImpl");
        serviceMap.put("IReverseGLAndAcctJEService", "kd.fi.v2.fah.event.mservice.service.ReverseGLAndAcctJEServiceImpl");

        // Entries pointing into the upgradeservice package share this table with runtime services,
        // so one lookup path serves both; adding a service means adding one put call here with the
        // key callers will use.
        serviceMap.put("ReconciliationService", "kd.fi.ai.mservice.service.ReconciliationServiceImpl");
        serviceMap.put("SelectTemplteService", "kd.fi.ai.mservice.service.SelectTemplteServiceImp");
        serviceMap.put("VchTemplateDateFieldUpgradeService", "kd.fi.ai.upgradeservice.VchTemplateDateFieldUpgradeService");
        serviceMap.put("AcctMapTypeMultiAcctTabUpgradeService", "kd.fi.ai.upgradeservice.AcctMapTypeMultiAcctTabUpgradeService");
        serviceMap.put("VchTemplateBooktypeUpgradeService", "kd.fi.ai.upgradeservice.VchTemplateBooktypeUpgradeService");
        serviceMap.put("IAccountTableRefService", "kd.fi.ai.mservice.service.AccountTableRefServiceImp");
        serviceMap.put("VchTempAsstnumUpgradeService", "kd.fi.ai.upgradeservice.VchTempAsstnumUpgradeService");
        serviceMap.put("AiPermissionUpgradeService", "kd.fi.ai.upgradeservice.AiPermissionUpgradeService");
        serviceMap.put("AiBillMappingPermissionUpgradeService", "kd.fi.ai.upgradeservice.AiBillMappingPermissionUpgradeService");
        serviceMap.put("VchTplDateConditionFieldUpgradeService", "kd.fi.ai.upgradeservice.VchTplDateConditionFieldUpgradeService");
        serviceMap.put("BaseDataPermissionUpgradeService", "kd.fi.ai.upgradeservice.BaseDataPermissionUpgradeService");
        serviceMap.put("IntellSchemaPermissionUpgradeService", "kd.fi.ai.upgradeservice.IntellSchemaPermissionUpgradeService");
        serviceMap.put("VchTplPermissionUpgradeService", "kd.fi.ai.upgradeservice.VchTplPermissionUpgradeService");
        serviceMap.put("FahAiFormIdPermUpgradeService", "kd.fi.ai.upgradeservice.FahAiFormIdPermUpgradeService");
        serviceMap.put("FahAiFormIdPermUpgradeService2", "kd.fi.ai.upgradeservice.FahAiFormIdPermUpgradeService2");
        serviceMap.put("VchTemplateXmlUpgradeService", "kd.fi.ai.upgradeservice.VchTemplateXmlUpgradeService");
        // This key and "VchTemplateXmlUpgradeService" map to the same class name, so both names
        // resolve through the same className argument to getOrRegisterSingletonInstance.
        serviceMap.put("VchTemplateXmlUpgradeService1", "kd.fi.ai.upgradeservice.VchTemplateXmlUpgradeService");
        serviceMap.put("VchTemplateXmlUpgradeService2", "kd.fi.ai.upgradeservice.VchTemplateXmlUpgradeService2");
        serviceMap.put("VchTemplateMultiRelationbillsUpgradeService", "kd.fi.ai.upgradeservice.VchTemplateMultiRelationbillsUpgradeService");
        serviceMap.put("VchTemplateBuildWayUpgradeService", "kd.fi.ai.upgradeservice.VchTemplateBuildWayUpgradeService");
        serviceMap.put("AccountMapFactEntityUpgradeService", "kd.fi.ai.upgradeservice.AccountMapFactEntityUpgradeService");
        serviceMap.put("DapService", "kd.fi.ai.mservice.dtxservice.DapService");
        serviceMap.put("DtxVoucherDeleteService4AI", "kd.fi.ai.mservice.dtxservice.DtxVoucherDeleteService");
        serviceMap.put("DeleteMultiDapConfigUpgradeService", "kd.fi.ai.upgradeservice.DeleteMultiDapConfigUpgradeService");
        serviceMap.put("DapWriteBillUpgradeService", "kd.fi.ai.upgradeservice.DapWriteBillUpgradeService");
        serviceMap.put("BaseDataMappingUpgradeService", "kd.fi.ai.upgradeservice.BaseDataMappingUpgradeService");
        serviceMap.put("BaseDataFieldUpgradeService", "kd.fi.ai.upgradeservice.BaseDataFieldUpgradeService");
        // The key and the implementation's simple name differ here
        // ("PreDataKmAndVchUpgradeService" resolves to PreAiDataUpgradeService), so renaming
        // either side needs this entry updated.
        serviceMap.put("PreDataKmAndVchUpgradeService", "kd.fi.ai.upgradeservice.PreAiDataUpgradeService");
        serviceMap.put("VchTemplateDisPlayFieldUpgradeService", "kd.fi.ai.upgradeservice.VchTemplateDisPlayFieldUpgradeService");
        //转账账簿
        serviceMap.put("TransbookdateUtilService", "kd.fi.ai.upgradeservice.TransbookdateUtilService");
        //控制策略
        serviceMap.put("VchCtrlStrategyUpgradeService", "kd.fi.ai.upgradeservice.VchCtrlStrategyUpgradeService");
        //凭证唯一键
        serviceMap.put("GenerateVoucherUniqueKeyUpgradeService", "kd.fi.ai.upgradeservice.GenerateVoucherUniqueKeyUpgradeService");
        serviceMap.put("VchTempleteModifyUpgradeService", "kd.fi.ai.upgradeservice.VchTempleteModifyUpgradeService");
        serviceMap.put("VchTemplateImAndExportService", "kd.fi.ai.mservice.service.VchTemplateImAndExportServiceImpl");

        serviceMap.put("DapQueryDataService", "kd.fi.ai.mservice.service.DapQueryDataServiceImpl");
        serviceMap.put("DapDelUpdDataService", "kd.fi.ai.mservice.service.DapDelUpdDataServiceImpl");
        serviceMap.put("DapCommonOperationService", "kd.fi.ai.mservice.service.DapCommonOperationServiceImpl");
        // Unlike the other entries, this key is a fully qualified interface name, so callers look
        // it up with that whole dotted string.
        serviceMap.put("kd.bos.mservice.list.ListColumnCompareService", "kd.fi.ai.mservice.service.ListColumnServiveImpl");
        serviceMap.put("MarkExtDataClientTypeUpgradeService", "kd.fi.ai.upgradeservice.MarkExtDataClientTypeUpgradeService");
        serviceMap.put("AiWhiteBillDateUpgradeService", "kd.fi.ai.upgradeservice.AiWhiteBillDateUpgradeService");

        serviceMap.put("VchTemplatePermissionUpgradeService", "kd.fi.ai.upgradeservice.VchTemplatePermissionUpgradeService");
        serviceMap.put("ExtDataModelInterFaceFieldUpgradeService", "kd.fi.ai.upgradeservice.ExtDataModelInterFaceFieldUpgradeService");
        serviceMap.put("ExtDataModelService", "kd.fi.ai.mservice.service.ExtDataModelServiceImpl");
        serviceMap.put("FahExtHistDataUpgradeService", "kd.fi.ai.upgradeservice.FahExtHistDataUpgradeService");
        serviceMap.put("ExtDataModelUpdateFieldLengthUpgradeService", "kd.fi.ai.upgradeservice.ExtDataModelUpdateFieldLengthUpgradeService");
        serviceMap.put("MarkBizVoucherClientTypeUpgradeService", "kd.fi.ai.upgradeservice.MarkBizVoucherClientTypeUpgradeService");

        serviceMap.put("WriteBackBillConditionService", "kd.fi.v2.fah.mservice.WriteBackBillConditionServiceImpl");

        serviceMap.put("FahReferenceFieldUpgradeService", "kd.fi.ai.upgradeservice.FahReferenceFieldUpgradeService");

        serviceMap.put("IReverseValidateService", "kd.fi.ai.mservice.service.ReverseValidateServiceImpl");
        serviceMap.put("IReverseVoucherService", "kd.fi.ai.mservice.service.ReverseVoucherServiceImpl");

        serviceMap.put("AIStatusService", "kd.fi.ai.mservice.service.AIStatusServiceImpl");


    }


    /**
     * 根据服务类型获取服务实例
     *
     * @param serviceName 服务类型
     * @return 服务实例
     */
    public static Object getService(String serviceName) {
        // HashMap lookup is exact and case-sensitive; an unknown key and a null serviceName both
        // yield null here, because no null key is ever put into the map.
        String className = serviceMap.get(serviceName);

        // Failing fast here keeps an unregistered name from reaching TypesContainer, and it means
        // the caller gets a descriptive error rather than a null instance.
        if (className == null) {
            // The message template is loaded through ResManager under resource key
            // "ServiceFactory_0" in "fi-ai-servicehelper", and String.format fills %s with the
            // requested name, e.g. asking for "Foo" reports that the implementation for "Foo" was
            // not found.
            throw new RuntimeException(String.format(
                    ResManager.loadKDString("“%s”对应的服务实现未找到。", "ServiceFactory_0", "fi-ai-servicehelper", new Object[0]), serviceName));
        }

        // Only the class name string is passed on; creating or reusing the instance is left to
        // TypesContainer, so two keys that map to one class name ask for the same registered
        // class.
        return TypesContainer.getOrRegisterSingletonInstance(className);
    }

}
