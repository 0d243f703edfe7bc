// Stand-in for the host platform's kd.bos.servicehelper.coderule.CodeRuleServiceHelper: asks the code-rule service
// of the runtime stand-in (kd.bos.service.ServiceFactory).
package kd.bos.servicehelper.coderule;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.coderule.api.ICodeRuleService;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.service.ServiceFactory;

public class CodeRuleServiceHelper {

    private static ICodeRuleService service() {
        return ServiceFactory.getService(ICodeRuleService.class);
    }

    public static CodeRuleInfo getCodeRule(String entityId, DynamicObject dataInfo, String orgId) {
        return service().getCodeRule(entityId, dataInfo, orgId);
    }

    public static String getNumber(CodeRuleInfo codeRule, DynamicObject dataInfo) {
        return service().getNumber(codeRule, dataInfo);
    }
}
