// Stand-in for the host platform's kd.bos.coderule.api.ICodeRuleService: numbering of bills by rule.
package kd.bos.coderule.api;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public interface ICodeRuleService {
    CodeRuleInfo getCodeRule(String entityId, DynamicObject dataInfo, String orgId);
    String getNumber(CodeRuleInfo codeRule, DynamicObject dataInfo);
    String[] getBatchNumber(String entityId, DynamicObject dataInfo, String orgId, int count);
    List<String> getNumbers(String entityId, List<DynamicObject> dataInfos);
    boolean recycleNumber(String entityId, DynamicObject dataInfo, String orgId, String number);
    boolean[] recycleBatchNumber(String entityId, DynamicObject[] dataInfos, String orgId, String[] numbers);
    boolean autoRecycleNumber(String entityId);
}
