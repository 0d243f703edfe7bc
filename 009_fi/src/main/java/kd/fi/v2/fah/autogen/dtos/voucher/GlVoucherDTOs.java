/*
 * Typed collection of general-ledger voucher rows backed by the "t_gl_voucher" table. Each
 * property getter and setter goes through the base class's parameter buffer, using the column
 * index that the matching GlVoucherEnum constant reports, so this class itself holds no row data.
 * Column metadata is built once from the enum into a static meta object, and new rows take their
 * default values from the same enum. createViewDTO wraps the table storage of an existing
 * collection in a fresh instance. Every getter here carries annotations that keep it out of
 * fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.autogen.dtos.voucher;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * Adds no state of its own: table name, primary key, metadata and row defaults are all fixed
 * values or delegations, and the base class does the storage work.
 */
public class GlVoucherDTOs extends AbstractBaseDTOCollection {

    /**
     * Built when the class is initialised and then shared by every instance; getDtoMeta returns
     * this same object rather than building a new one per collection.
     */
    public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_gl_voucher", GlVoucherEnum.class);

    public GlVoucherDTOs() {
    }

    /**
     * The size is handed straight to the base constructor, which decides what it is used for.
     */
    public GlVoucherDTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Private, so outside code can only get a collection over existing storage through
     * createViewDTO, not by passing storage in directly.
     */
    private GlVoucherDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

     @Override
     @JSONField (serialize=false)
     @JsonIgnore
     public GlVoucherDTOs createViewDTO() {
         // The new instance is built on whatever storage object __getSqlParmaTableStorage returns
         // for this collection, so the view works over that storage rather than over an empty
         // buffer.
         return new GlVoucherDTOs(this.__getSqlParmaTableStorage());
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public SimpleBaseDTOMeta getDtoMeta() {
         return dtoMeta;
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public String getEntityName() {
     		// The entity name leaves out the "t_" prefix that getTableName and dtoMeta use, so
     		// code that needs the table must call getTableName, not this method.
     		return "gl_voucher";
     }

     @Override
     @JSONField (serialize=false)
     @JsonIgnore
     public String getTableName() {
         return "t_gl_voucher";
     }

     /**
      * The key is column index 0, which the Id accessors also use through GlVoucherEnum.Id. A new
      * array is returned on each call, so a caller that changes it does not affect later callers.
      */
     public int[] getPKColumn() {
         return new int[]{0};
     }

     @JSONField (serialize=false)
     @JsonIgnore
     protected Object[] createNewRowWithDefaultValue() {
     		// Defaults come entirely from the enum, so a new default or column belongs there, not
     		// here.
     		return GlVoucherEnum.createNewRowWithDefaultValue();
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getId() {
         // The pattern repeats for every accessor below. The enum gives the column index and the
         // raw buffer value is cast to the declared type. A null value comes back as null. A value
         // of another type fails with a ClassCastException here, when it is read, not when it is
         // stored.
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.Id.getDBFieldIndex());
     }

     public void setId(Long _id) {
         // Setters take boxed types, so null can be written into any column, and the getter will
         // later return it unchanged.
         _setParamBufferColumnValue(GlVoucherEnum.Id.getDBFieldIndex(),_id);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public String getNumber() {
         return (String)_getParamBufferColumnValue(GlVoucherEnum.Number.getDBFieldIndex());
     }

     public void setNumber(String _number) {
         _setParamBufferColumnValue(GlVoucherEnum.Number.getDBFieldIndex(),_number);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getBookTypeId() {
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.BookTypeId.getDBFieldIndex());
     }

     public void setBookTypeId(Long _bookTypeId) {
         _setParamBufferColumnValue(GlVoucherEnum.BookTypeId.getDBFieldIndex(),_bookTypeId);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getBookId() {
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.BookId.getDBFieldIndex());
     }

     public void setBookId(Long _bookId) {
         _setParamBufferColumnValue(GlVoucherEnum.BookId.getDBFieldIndex(),_bookId);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getOrgId() {
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.OrgId.getDBFieldIndex());
     }

     public void setOrgId(Long _orgId) {
         _setParamBufferColumnValue(GlVoucherEnum.OrgId.getDBFieldIndex(),_orgId);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getPeriodId() {
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.PeriodId.getDBFieldIndex());
     }

     public void setPeriodId(Long _periodId) {
         _setParamBufferColumnValue(GlVoucherEnum.PeriodId.getDBFieldIndex(),_periodId);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getTypeId() {
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.TypeId.getDBFieldIndex());
     }

     public void setTypeId(Long _typeId) {
         _setParamBufferColumnValue(GlVoucherEnum.TypeId.getDBFieldIndex(),_typeId);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public String getBillStatus() {
         return (String)_getParamBufferColumnValue(GlVoucherEnum.BillStatus.getDBFieldIndex());
     }

     public void setBillStatus(String _billStatus) {
         _setParamBufferColumnValue(GlVoucherEnum.BillStatus.getDBFieldIndex(),_billStatus);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public String getDescription() {
         return (String)_getParamBufferColumnValue(GlVoucherEnum.Description.getDBFieldIndex());
     }

     public void setDescription(String _description) {
         _setParamBufferColumnValue(GlVoucherEnum.Description.getDBFieldIndex(),_description);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Date getBizDate() {
         // The stored value must be a java.util.Date or a subclass of it; the cast does not
         // convert from strings or numbers.
         return (Date)_getParamBufferColumnValue(GlVoucherEnum.BizDate.getDBFieldIndex());
     }

     public void setBizDate(Date _bizDate) {
         _setParamBufferColumnValue(GlVoucherEnum.BizDate.getDBFieldIndex(),_bizDate);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Date getBookedDate() {
         return (Date)_getParamBufferColumnValue(GlVoucherEnum.BookedDate.getDBFieldIndex());
     }

     public void setBookedDate(Date _bookedDate) {
         _setParamBufferColumnValue(GlVoucherEnum.BookedDate.getDBFieldIndex(),_bookedDate);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getCreatorId() {
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.CreatorId.getDBFieldIndex());
     }

     public void setCreatorId(Long _creatorId) {
         _setParamBufferColumnValue(GlVoucherEnum.CreatorId.getDBFieldIndex(),_creatorId);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Date getCreateTime() {
         return (Date)_getParamBufferColumnValue(GlVoucherEnum.CreateTime.getDBFieldIndex());
     }

     public void setCreateTime(Date _createTime) {
         _setParamBufferColumnValue(GlVoucherEnum.CreateTime.getDBFieldIndex(),_createTime);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getModifierId() {
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.ModifierId.getDBFieldIndex());
     }

     public void setModifierId(Long _modifierId) {
         _setParamBufferColumnValue(GlVoucherEnum.ModifierId.getDBFieldIndex(),_modifierId);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Date getModifytime() {
         return (Date)_getParamBufferColumnValue(GlVoucherEnum.Modifytime.getDBFieldIndex());
     }

     public void setModifytime(Date _modifytime) {
         _setParamBufferColumnValue(GlVoucherEnum.Modifytime.getDBFieldIndex(),_modifytime);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public String getSourceType() {
         return (String)_getParamBufferColumnValue(GlVoucherEnum.SourceType.getDBFieldIndex());
     }

     public void setSourceType(String _sourceType) {
         _setParamBufferColumnValue(GlVoucherEnum.SourceType.getDBFieldIndex(),_sourceType);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public String getSourceSys() {
         return (String)_getParamBufferColumnValue(GlVoucherEnum.SourceSys.getDBFieldIndex());
     }

     public void setSourceSys(String _sourceSys) {
         _setParamBufferColumnValue(GlVoucherEnum.SourceSys.getDBFieldIndex(),_sourceSys);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Integer getAttachments() {
         // Uses Integer, unlike the Long id columns, so a Long stored at this index would fail the
         // cast when read.
         return (Integer)_getParamBufferColumnValue(GlVoucherEnum.Attachments.getDBFieldIndex());
     }

     public void setAttachments(Integer _attachments) {
         _setParamBufferColumnValue(GlVoucherEnum.Attachments.getDBFieldIndex(),_attachments);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public String getSourceBillType() {
         return (String)_getParamBufferColumnValue(GlVoucherEnum.SourceBillType.getDBFieldIndex());
     }

     public void setSourceBillType(String _sourceBillType) {
         _setParamBufferColumnValue(GlVoucherEnum.SourceBillType.getDBFieldIndex(),_sourceBillType);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getSourceBillId() {
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.SourceBillId.getDBFieldIndex());
     }

     public void setSourceBillId(Long _sourceBillId) {
         _setParamBufferColumnValue(GlVoucherEnum.SourceBillId.getDBFieldIndex(),_sourceBillId);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public String getVdescription() {
         return (String)_getParamBufferColumnValue(GlVoucherEnum.Vdescription.getDBFieldIndex());
     }

     public void setVdescription(String _vdescription) {
         _setParamBufferColumnValue(GlVoucherEnum.Vdescription.getDBFieldIndex(),_vdescription);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public BigDecimal getDebitLocAmount() {
         // The amount comes back as stored, with no change to its scale or rounding.
         return (BigDecimal)_getParamBufferColumnValue(GlVoucherEnum.DebitLocAmount.getDBFieldIndex());
     }

     public void setDebitLocAmount(BigDecimal _debitLocAmount) {
         _setParamBufferColumnValue(GlVoucherEnum.DebitLocAmount.getDBFieldIndex(),_debitLocAmount);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public BigDecimal getCreditLocAmount() {
         return (BigDecimal)_getParamBufferColumnValue(GlVoucherEnum.CreditLocAmount.getDBFieldIndex());
     }

     public void setCreditLocAmount(BigDecimal _creditLocAmount) {
         _setParamBufferColumnValue(GlVoucherEnum.CreditLocAmount.getDBFieldIndex(),_creditLocAmount);
     }

     @JSONField (serialize=false)
     @JsonIgnore
     public Long getLocCurrency() {
         return (Long)_getParamBufferColumnValue(GlVoucherEnum.LocCurrency.getDBFieldIndex());
     }

     public void setLocCurrency(Long _locCurrency) {
         // Passes the value to the buffer with no check against other columns, such as the loc
         // amount fields above.
         _setParamBufferColumnValue(GlVoucherEnum.LocCurrency.getDBFieldIndex(),_locCurrency);
     }

}
