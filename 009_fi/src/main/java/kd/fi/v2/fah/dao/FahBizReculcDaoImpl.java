/*
 * Generates a new number for the given entity by applying its code rule to a freshly created,
 * empty object of that entity.
 */
package kd.fi.v2.fah.dao;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;

public class FahBizReculcDaoImpl {
    public static String getReculcBatchNo(String table){
        //获取编码规则
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(table);
        // The rule is looked up by the new object's entity name, which is the table argument.
        CodeRuleInfo codeRule = CodeRuleServiceHelper.getCodeRule(
                obj.getDataEntityType().getName(), obj, null);
        String unique = CodeRuleServiceHelper.getNumber(codeRule,
                obj);
        return unique;
    }
}
