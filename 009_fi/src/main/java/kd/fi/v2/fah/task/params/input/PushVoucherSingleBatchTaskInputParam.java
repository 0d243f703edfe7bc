/*
 * Input for pushing one batch of vouchers to the general ledger. It is built from the push-to-GL
 * parameter together with that batch's voucher DTOs and the voucher and entry entity types, and
 * those values are fixed at construction. The fetch and push batch sizes and the bill group can be
 * changed through setters. Like the push-to-GL parameter, it reports no task group and uses the
 * same owner task type.
 */
package kd.fi.v2.fah.task.params.input;

import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.models.vchmerge.BillToVchMappingInfo;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.voucher.PushVoucherSingleBatchTask;

public class PushVoucherSingleBatchTaskInputParam extends AbstractProcessBillDataTaskInputParam {


    private final GlVoucherDTOs voucherDTOs;
    /**
     * Whether time values are truncated is decided by the caller and only carried here.
     */
    private final boolean needTruncateTime;
    private int fetchBatchSize = 2000;
    /**
     * Computed once when the field is initialized: 2000 * 10 = 20000. A later setFetchBatchSize
     * call does not change it, so it must be set on its own if needed.
     */
    private int fetchLineBatchSize = fetchBatchSize * 10;

    private int pushBatchSize = 2000;

    private final MainEntityType GL_Voucher_EntityType;
    private final EntityType GL_Entry_EntityType;


    /**
     * Null until setBillGrp is called.
     */
    private BillToVchMappingInfo.BillGrp billGrp;

    /**
     * super(srcParam) copies the source values first. The batch number is then overwritten with
     * the one passed in, replacing the value copied from the source.
     */
    public PushVoucherSingleBatchTaskInputParam(PushToGLSubTaskInputParam srcParam, int batchSeqNo, GlVoucherDTOs voucherDTOs, boolean needTruncateTime, MainEntityType GL_Voucher_EntityType, EntityType GL_Entry_EntityType) {
        super(srcParam);
        this.batchSeqNo = batchSeqNo;
        this.voucherDTOs = voucherDTOs;
        this.needTruncateTime = needTruncateTime;
        this.GL_Voucher_EntityType = GL_Voucher_EntityType;
        this.GL_Entry_EntityType = GL_Entry_EntityType;
    }

    public Class getBindTaskClassType() {
        return PushVoucherSingleBatchTask.class;
    }

    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return null;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.InterfaceVoucher_PushTo_GL_Task;
    }

    public GlVoucherDTOs getVoucherDTOs() {
        return voucherDTOs;
    }

    public boolean isNeedTruncateTime() {
        return needTruncateTime;
    }

    public int getFetchBatchSize() {
        return fetchBatchSize;
    }

    public void setFetchBatchSize(int fetchBatchSize) {
        this.fetchBatchSize = fetchBatchSize;
    }

    public int getFetchLineBatchSize() {
        return fetchLineBatchSize;
    }

    public void setFetchLineBatchSize(int fetchLineBatchSize) {
        this.fetchLineBatchSize = fetchLineBatchSize;
    }

    public int getPushBatchSize() {
        return pushBatchSize;
    }

    public void setPushBatchSize(int pushBatchSize) {
        this.pushBatchSize = pushBatchSize;
    }

    public MainEntityType getGL_Voucher_EntityType() {
        return GL_Voucher_EntityType;
    }

    public EntityType getGL_Entry_EntityType() {
        return GL_Entry_EntityType;
    }

    public BillToVchMappingInfo.BillGrp getBillGrp() {
        return billGrp;
    }

    public void setBillGrp(BillToVchMappingInfo.BillGrp billGrp) {
        this.billGrp = billGrp;
    }
}
