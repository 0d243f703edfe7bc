/*
 * Writes voucher status back only for bill entity numbers starting with "fah_e_", always passing
 * "ai_event" to the base write-back instead of the given entity. The hooks below supply the
 * boolean "fhasvoucher" field, true for generated and false for not generated, and the AI database
 * route.
 */
package kd.fi.ai.writeback;

import java.util.Map;

import kd.bos.db.DBRoute;
import kd.bos.ext.fi.ai.AbstractDapWriteBackImpl;
import kd.bos.ext.fi.ai.Voucher;
import kd.bos.ext.fi.ai.VoucherOperation;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.utils.StringUtils;

public class AiEventWriteBackVoucher extends AbstractDapWriteBackImpl {

    @Override
    public void writeBack(VoucherOperation operation, String billEntityNumber, Map<Long, Voucher> billToVch) {
        // Empty numbers and numbers with any other prefix do nothing.
        if (StringUtils.isNotEmpty(billEntityNumber) && billEntityNumber.startsWith("fah_e_")) {
            super.writeBack(operation, "ai_event", billToVch);
        }
    }

    /**
     * 是否生成凭证字段（凭证状态字段）
     *
     * @return
     */
    protected String getVchStatusField() {
        return "fhasvoucher";
    }

    /**
     * 启用状态值
     *
     * @return
     */
    protected Object getVchEnableStatus() {
        return true;
    }

    /**
     * 禁用状态值
     *
     * @return
     */
    protected Object getVchDisableStatus() {
        return false;
    }

    /**
     * 获取DB路由
     *
     * @return DBRoute
     */
    protected DBRoute getDBRoute() {
        return FAHCommonConstant.AI;
    }

}
