package kd.fi.ai.mservice.builder.plugin;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;

/**
 * Extension plug-in of GL-voucher saving (system parameter vchExtPlugin): it may supply the
 * voucher ids, the saved voucher object and the entry ids itself. A method that returns null (or
 * false) leaves the standard behaviour.
 */
public interface IVchPlugin {

    /** count new GL voucher ids, or null. */
    Long[] genarateGlVoucherId(int billCount, int count, ISingleTaskContext taskContext);

    /** The voucher as the object to save, or null. */
    DynamicObject getGlvoucherDynamicObject(GLVoucher glVoucher, ISingleTaskContext taskContext);

    /** True when the plug-in numbered the voucher's entries itself. */
    boolean setVoucherEntryId(String dbRouteKey, GLVoucher glVoucher, Long glVchID, int seqStart, ISingleTaskContext taskContext);

    /** The voucher's entries moved from oldId to newId. */
    void updateVoucherEntryId(Long newId, Long oldId, ISingleTaskContext taskContext);
}
