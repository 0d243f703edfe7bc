/*
 * Lets the build treat business and GL vouchers alike. It offers shared header accessors, the
 * entry rows typed by T, and conversion to the entity object with or without an explicit entity
 * name.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.ai.builder.ISingleTaskContext;

/**
 * A voucher made by the build (business voucher or GL voucher): header values, the entry rows,
 * and its conversion to the voucher entity object.
 *
 * @param <T> entry row type
 */
public interface IVoucher<T extends IVoucherEntry> {

    long getId();

    void setId(long id);

    String getTmpGuid();

    void setTmpGuid(String tmpGuid);

    String getNumber();

    void setNumber(String number);

    String getSourceType();

    void setSourceType(String sourceType);

    String getSourceSys();

    void setSourceSys(String sourceSys);

    String getSourceBill();

    void setSourceBill(String sourceBill);

    String getSourceBillNo();

    void setSourceBillNo(String sourceBillNo);

    long getSourceBillId();

    void setSourceBillId(long sourceBillId);

    /**
     * Read-only here; implementers set the template id through their own setter, as GLVoucher
     * does.
     */
    String getTemplateId();

    /**
     * Also read-only; GLVoucher sets it outside this interface.
     */
    String getTplGroupId();

    long getBookId();

    void setBookId(long bookId);

    long getOrgId();

    void setOrgId(long orgId);

    long getPeriodId();

    void setPeriodId(long periodId);

    long getVchTypeId();

    void setVchTypeId(long vchTypeId);

    String getDescription();

    void setDescription(String description);

    Date getBizDate();

    void setBizDate(Date bizDate);

    Date getBookedDate();

    void setBookedDate(Date bookedDate);

    List<T> getEntryRows();

    int getAttachment();

    void setAttachment(int attachment);

    /**
     * The one-argument form uses the implementer's default entity; in GLVoucher that is
     * gl_voucher.
     */
    DynamicObject toDynamicObjectVoucher(ISingleTaskContext taskCtx);

    /**
     * The named entity takes the place of the default one.
     */
    DynamicObject toDynamicObjectVoucher(ISingleTaskContext taskCtx, String entityName);

    Long getCashier();

    /**
     * Takes a primitive while getCashier returns Long, so the implementer boxes it; GLVoucher
     * does.
     */
    void setCashier(long cashier);

    String getCheckstatus();

    void setCheckstatus(String checkstatus);

    Boolean getIssubmit();

    void setIssubmit(Boolean issubmit);

    String getVdescription();

    void setVdescription(String vdescription);

    Long getBookCyId();

    /**
     * Boxed, unlike setCashier, so null can be passed.
     */
    void setBookCyId(Long BookCyId);

    String getAttachmentType();

    void setAttachmentType(String attachmentType);
}
