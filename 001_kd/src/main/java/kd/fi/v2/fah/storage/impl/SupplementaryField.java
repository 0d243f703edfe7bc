/*
 * Holds book-related ids (org, book date, account table, book, book type), further ids and a bill
 * type set through setters, and the event head and line parameter arrays, event id, writeback
 * context and entity index array passed to the full constructor. Only orgId, bookDate,
 * accountTableId and bookId decide equals and hashCode, so instances that differ only in the other
 * fields count as equal.
 */
package kd.fi.v2.fah.storage.impl;

import java.util.Date;

import kd.fi.v2.fah.models.mapping.context.DataMappingWritebackContext;

/**
 * 账簿相关补充字段
 *
 */
public class SupplementaryField{
    /**
     * These first four fields, bookTypeId excepted, form the identity used by equals and hashCode;
     * every other field is carried along without affecting equality.
     */
    private Long orgId;
    private Date bookDate;
    private Long accountTableId;
    private Long bookId;
    private Long bookTypeId;

    /**
     * Protected, unlike the private fields around them, so subclasses can read and write these
     * four directly.
     */
    protected String currentBillType;
    protected Long mainEntryId;
    protected Long acctPurposeId;
    protected Long evtLineTypeId;

    //事件端传递过来补充字段值参数
    private Object[] param_evtHead;
    private Long eventId;
    //eventLine
    private Object[] param_evtLine;
    /**
     * The context and the arrays are held by reference; getters and setters pass the same objects
     * in and out without copying.
     */
    private DataMappingWritebackContext mappingWritebackContext;
    private int[] entityDataIndex;

    /**
     * Leaves every field null, including bookId, so the result is not equal to an instance from
     * the three-argument constructor with the same org, date and table, which sets bookId to 0.
     */
    public SupplementaryField(){}

    /**
     * bookId defaults to 0L rather than null, which matters to equals: the same org, date and
     * table with a null bookId compare unequal.
     */
    public SupplementaryField(Long orgId, Date bookDate, Long accountTableId){
        this.orgId = orgId;
        this.bookDate = bookDate;
        this.accountTableId = accountTableId;
        this.bookId = 0L;
    }

    /**
     * A null bookId passed here replaces the 0L default.
     */
    public SupplementaryField(Long orgId, Date bookDate, Long accountTableId, Long bookId){
        this(orgId, bookDate, accountTableId);
        this.bookId = bookId;
    }

    /**
     * Sets the identity fields through the four-argument constructor, then stores the remaining
     * arguments as given; mainEntryId, acctPurposeId, evtLineTypeId and currentBillType stay null
     * until their setters run.
     */
    public SupplementaryField(Long orgId, Date bookDate, Long accountTableId, Long bookId,
                              Object[] param_evtHead, Long eventId,
                              Object[] param_evtLine,
                              DataMappingWritebackContext mappingWritebackContext,
                              int[] entityDataIndex,
                              Long bookTypeId
                              ){
        this(orgId, bookDate, accountTableId, bookId);
        this.param_evtHead = param_evtHead;
        this.eventId = eventId;
        this.param_evtLine = param_evtLine;
        this.mappingWritebackContext = mappingWritebackContext;
        this.entityDataIndex = entityDataIndex;
        this.bookTypeId = bookTypeId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Date getBookDate() {
        return bookDate;
    }

    public void setBookDate(Date bookDate) {
        this.bookDate = bookDate;
    }

    public Long getAccountTableId() {
        return accountTableId;
    }

    public void setAccountTableId(Long accountTableId) {
        this.accountTableId = accountTableId;
    }

    /**
     * Compares the four identity fields with null-aware equality, where two nulls match and a null
     * against a non-null does not.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SupplementaryField b = (SupplementaryField) obj;
        if (orgId == null) {
            if (b.getOrgId() != null) {
                return false;
            }
        } else if (!(b.getOrgId() != null && orgId.equals(b.getOrgId()))) {
            return false;
        }
        if (bookDate == null) {
            if (b.getBookDate() != null) {
                return false;
            }
        } else if (!(b.getBookDate() != null && bookDate.equals(b.getBookDate()))) {
            return false;
        }
        if (accountTableId == null) {
            if (b.getAccountTableId() != null) {
                return false;
            }
        } else if (!(b.getAccountTableId() != null && accountTableId.equals(b.getAccountTableId()))) {
            return false;
        }
        if (bookId == null) {
            if (b.getBookId() != null) {
                return false;
            }
        } else if (!(b.getBookId() != null && bookId.equals(b.getBookId()))) {
            return false;
        }
        return true;
    }

    /**
     * Folds in only the non-null identity fields, multiplying by 31 from a start of 1, so equal
     * instances hash alike. For example, orgId 5 with the other three null gives 31 * 1 + 5 = 36.
     * Because nulls are skipped rather than counted, an instance with only bookId 5 also gives 36.
     */
    @Override
    public int hashCode() {
        int result = 1;
        if(orgId != null)
            result = 31 * result + orgId.hashCode();
        if(bookDate != null)
            result = 31 * result + bookDate.hashCode();
        if(accountTableId != null)
            result = 31 * result + accountTableId.hashCode();
        if(bookId != null)
            result = 31 * result + bookId.hashCode();
        return result;
    }

    public Long getMainEntryId() {
        return mainEntryId;
    }

    public void setMainEntryId(Long mainEntryId){
        this.mainEntryId = mainEntryId;
    }

    public Long getAcctPurposeId() {
        return acctPurposeId;
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this.acctPurposeId = acctPurposeId;
    }

    public Long getEvtLineTypeId() {
        return evtLineTypeId;
    }

    public void setEvtLineTypeId(Long evtLineTypeId) {
        this.evtLineTypeId = evtLineTypeId;
    }

    public String getCurrentBillType() {
        return currentBillType;
    }

    public void setCurrentBillType(String currentBillType) {
        this.currentBillType = currentBillType;
    }

    public Long getBookId() {
        return bookId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public Object[] getParam_evtHead() {
        return param_evtHead;
    }

    public void setParam_evtHead(Object[] param_evtHead) {
        this.param_evtHead = param_evtHead;
    }

    public Object[] getParam_evtLine() {
        return param_evtLine;
    }

    public void setParam_evtLine(Object[] param_evtLine) {
        this.param_evtLine = param_evtLine;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public DataMappingWritebackContext getMappingWritebackContext() {
        return mappingWritebackContext;
    }

    public void setMappingWritebackContext(DataMappingWritebackContext mappingWritebackContext) {
        this.mappingWritebackContext = mappingWritebackContext;
    }

    public int[] getEntityDataIndex() {
        return entityDataIndex;
    }

    public void setEntityDataIndex(int[] entityDataIndex) {
        this.entityDataIndex = entityDataIndex;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(Long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }
}
