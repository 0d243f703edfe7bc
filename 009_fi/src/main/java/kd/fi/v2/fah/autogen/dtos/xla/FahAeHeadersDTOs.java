/*
 * Gives typed access to the rows of the t_fah_ae_headers table, which are kept in a column-indexed
 * buffer held by the inherited collection base. Each property's getter and setter pair reaches its
 * column through the position that a FahAeHeadersEnum constant reports, so that enum fixes the row
 * layout. The same enum also fills new rows with defaults. Table metadata is built once into a
 * static meta object that all instances share, and it is exposed together with the table name, the
 * entity name and the primary-key column positions.
 */
package kd.fi.v2.fah.autogen.dtos.xla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.xla.FahAeHeadersEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * The base class handles row storage and access. This subclass supplies only the table identity,
 * the default row and a cast for each column. Every accessor pair depends on one FahAeHeadersEnum
 * constant, so a column change must touch both the enum and the matching pair here.
 */
public class FahAeHeadersDTOs extends AbstractBaseDTOCollection
{
    // 实体的全局性的唯一字段元信息列表
    public static final SimpleBaseDTOMeta dtoMeta
            = buildDtoMeta(
            "t_fah_ae_headers", FahAeHeadersEnum.class);

    /**
     * Builds an empty collection with the base class defaults and sets no state of its own.
     */
    public FahAeHeadersDTOs()
    {
        super();
    }

    /**
     * Passes initialSize to the base constructor unchanged; this class neither checks nor adjusts
     * it.
     */
    public FahAeHeadersDTOs(int initialSize)
    {
        super(initialSize);
    }

    /**
     * Private, so an instance built over an existing storage object can only come from
     * createViewDTO.
     */
    private FahAeHeadersDTOs(final IDataTableStorage srcSqlParamStorage)
    {
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahAeHeadersDTOs createViewDTO() {
        // The view is built on the storage object this instance returns from
        // __getSqlParmaTableStorage rather than on a new one. The annotations stop fastjson and
        // Jackson from treating the method as a serializable property.
        return new FahAeHeadersDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public  SimpleBaseDTOMeta  getDtoMeta() {
        // Returns the static dtoMeta, so every instance hands back the same meta object, created
        // when the class loads.
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // This is the table name without its t_ prefix. The value in getTableName and the table
        // name passed to buildDtoMeta must stay identical, or the meta and the reported table
        // would disagree.
        return "fah_ae_headers";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_ae_headers";
    }

    /**
     * Positions are column indexes within a row. Here only index 0 is listed, so the key is a
     * single column. A new array is allocated on each call, so a caller that alters the result
     * does not change what later calls return.
     */
    public int[] getPKColumn() {
        return new int[] { 0 };
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue()
    {
        // Delegates to the enum, so the row width and the default values come from the same source
        // as the column indexes the accessors below use.
        return FahAeHeadersEnum.createNewRowWithDefaultValue();
    }

    // region Getter/Setter方法
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId()
    {
        // Each getter asks its enum constant for getDBFieldIndex and casts the buffer value to the
        // declared type. A null value passes the cast and comes back as null. A value of another
        // type raises ClassCastException here, inside the getter.
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.Id.getDBFieldIndex()));
    }

    public void setId(final Long _id)
    {
        // Each setter stores its argument under the same enum index its getter reads. The two must
        // always name the same constant, or values would land in one column and be read from
        // another.
        _setParamBufferColumnValue(FahAeHeadersEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.BookTypeId.getDBFieldIndex()));
    }

    public void setBookTypeId(final Long _bookTypeId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.BookTypeId.getDBFieldIndex(), _bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.BookId.getDBFieldIndex()));
    }

    public void setBookId(final Long _bookId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.BookId.getDBFieldIndex(), _bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.OrgId.getDBFieldIndex()));
    }

    public void setOrgId(final Long _orgId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.OrgId.getDBFieldIndex(), _orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.PeriodId.getDBFieldIndex()));
    }

    public void setPeriodId(final Long _periodId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.PeriodId.getDBFieldIndex(), _periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.TypeId.getDBFieldIndex()));
    }

    public void setTypeId(final Long _typeId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.TypeId.getDBFieldIndex(), _typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription()
    {
        return ((String)_getParamBufferColumnValue(FahAeHeadersEnum.Description.getDBFieldIndex()));
    }

    public void setDescription(final String _description)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Description.getDBFieldIndex(), _description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate()
    {
        // Dates are cast to java.util.Date. A java.sql.Timestamp also passes this cast because it
        // is a subclass, while a java.time value would not.
        return ((Date)_getParamBufferColumnValue(FahAeHeadersEnum.BizDate.getDBFieldIndex()));
    }

    public void setBizDate(final Date _bizDate)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.BizDate.getDBFieldIndex(), _bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate()
    {
        return ((Date)_getParamBufferColumnValue(FahAeHeadersEnum.BookedDate.getDBFieldIndex()));
    }

    public void setBookedDate(final Date _bookedDate)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.BookedDate.getDBFieldIndex(), _bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.Src_SysType.getDBFieldIndex()));
    }

    public void setSrc_SysType(final Long _src_SysType)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Src_SysType.getDBFieldIndex(), _src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.Src_SysId.getDBFieldIndex()));
    }

    public void setSrc_SysId(final Long _src_SysId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Src_SysId.getDBFieldIndex(), _src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType()
    {
        return ((String)_getParamBufferColumnValue(FahAeHeadersEnum.Src_BillType.getDBFieldIndex()));
    }

    public void setSrc_BillType(final String _src_BillType)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Src_BillType.getDBFieldIndex(), _src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.Src_BillId.getDBFieldIndex()));
    }

    public void setSrc_BillId(final Long _src_BillId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Src_BillId.getDBFieldIndex(), _src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo()
    {
        return ((String)_getParamBufferColumnValue(FahAeHeadersEnum.Src_BillNo.getDBFieldIndex()));
    }

    public void setSrc_BillNo(final String _src_BillNo)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Src_BillNo.getDBFieldIndex(), _src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments()
    {
        // The attachment count is cast to Integer. A Long or Short stored in this column would
        // fail, because boxed numeric types are never converted into one another by a cast.
        return ((Integer)_getParamBufferColumnValue(FahAeHeadersEnum.Attachments.getDBFieldIndex()));
    }

    public void setAttachments(final Integer _attachments)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Attachments.getDBFieldIndex(), _attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt()
    {
        // The debit and credit totals are cast to BigDecimal. A Double or Long placed in either
        // column would throw here instead of being converted.
        return ((BigDecimal)_getParamBufferColumnValue(FahAeHeadersEnum.Loc_DebitAmt.getDBFieldIndex()));
    }

    public void setLoc_DebitAmt(final BigDecimal _loc_DebitAmt)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Loc_DebitAmt.getDBFieldIndex(), _loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt()
    {
        return ((BigDecimal)_getParamBufferColumnValue(FahAeHeadersEnum.Loc_CreditAmt.getDBFieldIndex()));
    }

    public void setLoc_CreditAmt(final BigDecimal _loc_CreditAmt)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Loc_CreditAmt.getDBFieldIndex(), _loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId()
    {
        // Like the other id columns, the currency id is a Long. A caller passing a plain int to
        // setLoc_CurrencyId gets a compile error, because an int autoboxes only to Integer.
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.Loc_CurrencyId.getDBFieldIndex()));
    }

    public void setLoc_CurrencyId(final Long _loc_CurrencyId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Loc_CurrencyId.getDBFieldIndex(), _loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.SrcEventId.getDBFieldIndex()));
    }

    public void setSrcEventId(final Long _srcEventId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.SrcEventId.getDBFieldIndex(), _srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.AcctRuleId.getDBFieldIndex()));
    }

    public void setAcctRuleId(final Long _acctRuleId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.AcctRuleId.getDBFieldIndex(), _acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion()
    {
        // The version columns use Integer, while the id columns use Long. So setAcctRuleVersion(3)
        // compiles through autoboxing to Integer, whereas setAcctRuleId(3) does not; it needs 3L.
        return ((Integer)_getParamBufferColumnValue(FahAeHeadersEnum.AcctRuleVersion.getDBFieldIndex()));
    }

    public void setAcctRuleVersion(final Integer _acctRuleVersion)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.AcctRuleVersion.getDBFieldIndex(), _acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.AcctPurposeId.getDBFieldIndex()));
    }

    public void setAcctPurposeId(final Long _acctPurposeId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.AcctPurposeId.getDBFieldIndex(), _acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion()
    {
        return ((Integer)_getParamBufferColumnValue(FahAeHeadersEnum.AcctPurposeVersion.getDBFieldIndex()));
    }

    public void setAcctPurposeVersion(final Integer _acctPurposeVersion)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.AcctPurposeVersion.getDBFieldIndex(), _acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.CreatorId.getDBFieldIndex()));
    }

    public void setCreatorId(final Long _creatorId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.CreatorId.getDBFieldIndex(), _creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime()
    {
        // The creation time comes back as the same Date object held in the buffer. Mutating it
        // through setTime alters the buffered value too.
        return ((Date)_getParamBufferColumnValue(FahAeHeadersEnum.CreateTime.getDBFieldIndex()));
    }

    public void setCreateTime(final Date _createTime)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.CreateTime.getDBFieldIndex(), _createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.RequestId.getDBFieldIndex()));
    }

    public void setRequestId(final Long _requestId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.RequestId.getDBFieldIndex(), _requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.RelateId.getDBFieldIndex()));
    }

    public void setRelateId(final Long _relateId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.RelateId.getDBFieldIndex(), _relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey()
    {
        return ((String)_getParamBufferColumnValue(FahAeHeadersEnum.MergeGrpKey.getDBFieldIndex()));
    }

    public void setMergeGrpKey(final String _mergeGrpKey)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.MergeGrpKey.getDBFieldIndex(), _mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getReverseStatus()
    {
        // ReverseStatus, Status and VoucherStatus are all held as String. Code that compares them
        // must use equals, since two equal strings may be different objects.
        return ((String)_getParamBufferColumnValue(FahAeHeadersEnum.ReverseStatus.getDBFieldIndex()));
    }

    public void setReverseStatus(final String _reverseStatus)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.ReverseStatus.getDBFieldIndex(), _reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId()
    {
        return ((Long)_getParamBufferColumnValue(FahAeHeadersEnum.MergeRuleId.getDBFieldIndex()));
    }

    public void setMergeRuleId(final Long _mergeRuleId)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.MergeRuleId.getDBFieldIndex(), _mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber()
    {
        // Number is a String column even though its name suggests a numeric value. Values such as
        // a code with leading zeros keep their exact text.
        return ((String)_getParamBufferColumnValue(FahAeHeadersEnum.Number.getDBFieldIndex()));
    }

    public void setNumber(final String _number)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Number.getDBFieldIndex(), _number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getStatus()
    {
        return ((String)_getParamBufferColumnValue(FahAeHeadersEnum.Status.getDBFieldIndex()));
    }

    public void setStatus(final String _status)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.Status.getDBFieldIndex(), _status);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExtFields()
    {
        // ExtFields is stored and returned as one String. This class does not parse whatever
        // structure the text may carry.
        return ((String)_getParamBufferColumnValue(FahAeHeadersEnum.ExtFields.getDBFieldIndex()));
    }

    public void setExtFields(final String _extFields)
    {
        _setParamBufferColumnValue(FahAeHeadersEnum.ExtFields.getDBFieldIndex(), _extFields);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getVoucherStatus()
    {
        return ((String)_getParamBufferColumnValue(FahAeHeadersEnum.VoucherStatus.getDBFieldIndex()));
    }

    public void setVoucherStatus(final String _voucherStatus)
    {
        // Like every setter in this class, this one carries no fastjson or Jackson annotation,
        // unlike its getter, which both libraries exclude from serialization.
        _setParamBufferColumnValue(FahAeHeadersEnum.VoucherStatus.getDBFieldIndex(), _voucherStatus);
    }
    // endregion

}
