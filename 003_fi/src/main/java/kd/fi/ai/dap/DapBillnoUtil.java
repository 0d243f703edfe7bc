/*
 * Assigns numbers to GL vouchers that have none, using the code rule of the given entity. The
 * voucher is turned into a data object, and the rule is resolved for that object and the voucher's
 * org before it produces the number.
 */
package kd.fi.ai.dap;

import java.util.List;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Numbers GL vouchers that have no number yet by the code rule of the voucher entity, per org.
 */
public class DapBillnoUtil {

    private DapBillnoUtil() {
    }

    public static void setGLVoucherBillNo(String codeRuleEntity, List<GLVoucher> vouchers, ISingleTaskContext taskContext) {
        for (GLVoucher voucher : vouchers) {
            // A voucher that already has a non-blank number keeps it, so repeated calls only
            // number the vouchers that are still empty.
            if (StringUtils.isNotBlank(voucher.getNumber())) {
                continue;
            }
            DynamicObject data = voucher.toDynamicObjectVoucher(taskContext, codeRuleEntity);
            // The rule is looked up once per voucher, with the org id as text; when no rule
            // applies, the voucher is left without a number.
            CodeRuleInfo codeRule = CodeRuleServiceHelper.getCodeRule(codeRuleEntity, data, String.valueOf(voucher.getOrgId()));
            if (codeRule != null) {
                voucher.setNumber(CodeRuleServiceHelper.getNumber(codeRule, data));
            }
        }
    }
}
