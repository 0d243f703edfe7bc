/*
 * Exposes rows of the t_fah_ae_lines_tmp table as a typed collection built on
 * AbstractBaseDTOCollection. One static metadata object, built once from the table name and the
 * FahAeLinesTmpEnum column list, describes the layout. Every typed getter and setter turns its
 * property into that enum constant's DB field index, then calls the base class's untyped column
 * read or write. New rows get their defaults from the enum, and view instances are built over the
 * storage of an existing collection. All getters are hidden from fastjson and Jackson
 * serialization; the setters carry no such annotation.
 */
package kd.fi.v2.fah.autogen.dtos.xla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.xla.FahAeLinesTmpEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 凭证分录模板信息表（已自动生成SETTERS/GETTERS方法）
 *
 * Table name:t_fah_ae_lines_tmp
 */
 
public class FahAeLinesTmpDTOs extends AbstractBaseDTOCollection
{
   

    /**
     * Built once at class load and shared by every instance, and getDtoMeta returns this same
     * object. Its table name must match getTableName. The enum passed in fixes the column layout
     * that every getDBFieldIndex lookup below relies on.
     */
    public   static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_ae_lines_tmp",FahAeLinesTmpEnum.class);
    /**
     * Creates an empty collection and leaves storage setup entirely to the base constructor.
     */
    public FahAeLinesTmpDTOs()
    {
        super();
    }

    /**
     * Forwards the size unchanged to the base constructor, so the base class alone decides what
     * the number controls.
     */
    public FahAeLinesTmpDTOs(int size)
    {
        super(size);
    }

    /**
     * This constructor is private, so in this class only createViewDTO reaches it. It builds an
     * instance over the storage passed in instead of going through the public constructors.
     */
    private FahAeLinesTmpDTOs(IDataTableStorage srcSqlParamStorage )
    {
         super( srcSqlParamStorage );
    }

    /**
     * Returns a new instance of this same type over the storage reported by
     * __getSqlParmaTableStorage, so the view keeps all the typed accessors of this class. Whether
     * writes through the view reach the original depends on what the base class hands back as that
     * storage. The annotations keep the method out of both JSON libraries.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore  
    public FahAeLinesTmpDTOs createViewDTO()
    {
        return new FahAeLinesTmpDTOs(  __getSqlParmaTableStorage() );
    }

    /**
     * Carries no override annotation. It returns the shared static dtoMeta instead of building
     * metadata on each call.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }

  
    /**
     * The entity name is the table name without its t_ prefix, kept as a separate literal. A
     * rename must change this literal, getTableName and the buildDtoMeta argument together.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public String getEntityName()
    {
        return "fah_ae_lines_tmp";
    }

    /**
     * Must stay identical to the string given to buildDtoMeta for dtoMeta above.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore  
    public String getTableName()
    {
        return "t_fah_ae_lines_tmp";
    }

    /**
     * The primary key is the column at position 0 of the layout. A fresh array is made on each
     * call, so a caller that edits the result cannot change what later callers receive.
     */
    public int[] getPKColumn() 
    {
         return new int[]{0};
    }

    /**
     * Row defaults come from FahAeLinesTmpEnum. Adding or changing a column there changes new rows
     * without editing this class.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    protected  Object[] createNewRowWithDefaultValue()
    {
      return FahAeLinesTmpEnum.createNewRowWithDefaultValue();
    }

    /**
     * Every getter follows one pattern: look up the column index on the enum constant, read the
     * untyped value through the base class, then cast it. If a value of another runtime type is
     * stored at that index, the ClassCastException appears here, not at the setter. A null value
     * casts to null.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getEntryId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.EntryId.getDBFieldIndex());
    }

    /**
     * Setters mirror the getters and write through the base class at the same index. This class
     * does no type or range checking, so the declared parameter type is the only guard on what
     * gets stored.
     */
    public  void setEntryId( Long  _entryId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.EntryId.getDBFieldIndex(), _entryId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.Id.getDBFieldIndex());
    }

    public  void setId( Long  _id)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Id.getDBFieldIndex(), _id);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Integer  getSeq()
    {
        return (Integer)_getParamBufferColumnValue(FahAeLinesTmpEnum.Seq.getDBFieldIndex());
    }

    public  void setSeq( Integer  _seq)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Seq.getDBFieldIndex(), _seq);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getAccountId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.AccountId.getDBFieldIndex());
    }

    public  void setAccountId( Long  _accountId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.AccountId.getDBFieldIndex(), _accountId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getCurrencyId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.CurrencyId.getDBFieldIndex());
    }

    public  void setCurrencyId( Long  _currencyId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.CurrencyId.getDBFieldIndex(), _currencyId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getMeasureUnitId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.MeasureUnitId.getDBFieldIndex());
    }

    public  void setMeasureUnitId( Long  _measureUnitId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.MeasureUnitId.getDBFieldIndex(), _measureUnitId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getAssGrpId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.AssGrpId.getDBFieldIndex());
    }

    public  void setAssGrpId( Long  _assGrpId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.AssGrpId.getDBFieldIndex(), _assGrpId);
    }


    /**
     * Amount columns are exposed as BigDecimal, which keeps exact decimal scale. Ori and local
     * debit and credit are independent columns, and nothing here enforces a relation between them.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public  BigDecimal  getOri_Debit()
    {
        return (BigDecimal)_getParamBufferColumnValue(FahAeLinesTmpEnum.Ori_Debit.getDBFieldIndex());
    }

    public  void setOri_Debit( BigDecimal  _ori_Debit)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Ori_Debit.getDBFieldIndex(), _ori_Debit);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  BigDecimal  getOri_Credit()
    {
        return (BigDecimal)_getParamBufferColumnValue(FahAeLinesTmpEnum.Ori_Credit.getDBFieldIndex());
    }

    public  void setOri_Credit( BigDecimal  _ori_Credit)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Ori_Credit.getDBFieldIndex(), _ori_Credit);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  BigDecimal  getLocal_Debit()
    {
        return (BigDecimal)_getParamBufferColumnValue(FahAeLinesTmpEnum.Local_Debit.getDBFieldIndex());
    }

    public  void setLocal_Debit( BigDecimal  _local_Debit)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Local_Debit.getDBFieldIndex(), _local_Debit);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  BigDecimal  getLocal_Credit()
    {
        return (BigDecimal)_getParamBufferColumnValue(FahAeLinesTmpEnum.Local_Credit.getDBFieldIndex());
    }

    public  void setLocal_Credit( BigDecimal  _local_Credit)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Local_Credit.getDBFieldIndex(), _local_Credit);
    }


    /**
     * The rate is a column of its own. Nothing in this class computes local amounts from ori
     * amounts and this rate, so the three values can disagree if each is set separately.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public  BigDecimal  getLocal_ExchangeRate()
    {
        return (BigDecimal)_getParamBufferColumnValue(FahAeLinesTmpEnum.Local_ExchangeRate.getDBFieldIndex());
    }

    public  void setLocal_ExchangeRate( BigDecimal  _local_ExchangeRate)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Local_ExchangeRate.getDBFieldIndex(), _local_ExchangeRate);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  BigDecimal  getQuantity()
    {
        return (BigDecimal)_getParamBufferColumnValue(FahAeLinesTmpEnum.Quantity.getDBFieldIndex());
    }

    public  void setQuantity( BigDecimal  _quantity)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Quantity.getDBFieldIndex(), _quantity);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  BigDecimal  getPrice()
    {
        return (BigDecimal)_getParamBufferColumnValue(FahAeLinesTmpEnum.Price.getDBFieldIndex());
    }

    public  void setPrice( BigDecimal  _price)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Price.getDBFieldIndex(), _price);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getDescription()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.Description.getDBFieldIndex());
    }

    public  void setDescription( String  _description)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Description.getDBFieldIndex(), _description);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getMainCF_ItemId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.MainCF_ItemId.getDBFieldIndex());
    }

    public  void setMainCF_ItemId( Long  _mainCF_ItemId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.MainCF_ItemId.getDBFieldIndex(), _mainCF_ItemId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  BigDecimal  getMainCF_Amount()
    {
        return (BigDecimal)_getParamBufferColumnValue(FahAeLinesTmpEnum.MainCF_Amount.getDBFieldIndex());
    }

    public  void setMainCF_Amount( BigDecimal  _mainCF_Amount)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.MainCF_Amount.getDBFieldIndex(), _mainCF_Amount);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getSupCF_ItemId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.SupCF_ItemId.getDBFieldIndex());
    }

    public  void setSupCF_ItemId( Long  _supCF_ItemId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.SupCF_ItemId.getDBFieldIndex(), _supCF_ItemId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  BigDecimal  getSupCF_Amount()
    {
        return (BigDecimal)_getParamBufferColumnValue(FahAeLinesTmpEnum.SupCF_Amount.getDBFieldIndex());
    }

    public  void setSupCF_Amount( BigDecimal  _supCF_Amount)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.SupCF_Amount.getDBFieldIndex(), _supCF_Amount);
    }


    /**
     * Casts to java.util.Date. A stored java.sql.Date or java.sql.Timestamp also passes this cast,
     * because both extend java.util.Date.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public  Date  getExpire_Date()
    {
        return (Date)_getParamBufferColumnValue(FahAeLinesTmpEnum.Expire_Date.getDBFieldIndex());
    }

    public  void setExpire_Date( Date  _expire_Date)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Expire_Date.getDBFieldIndex(), _expire_Date);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getBusinessNum()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.BusinessNum.getDBFieldIndex());
    }

    public  void setBusinessNum( String  _businessNum)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.BusinessNum.getDBFieldIndex(), _businessNum);
    }


    /**
     * Like the other Long id getters, this returns a boxed Long. Unboxing a null result into a
     * primitive long would throw NullPointerException at the caller.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getSrc_EventLineId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.Src_EventLineId.getDBFieldIndex());
    }

    public  void setSrc_EventLineId( Long  _src_EventLineId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Src_EventLineId.getDBFieldIndex(), _src_EventLineId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getSourceEntry()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.SourceEntry.getDBFieldIndex());
    }

    public  void setSourceEntry( String  _sourceEntry)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.SourceEntry.getDBFieldIndex(), _sourceEntry);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getSrc_BillEntryId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.Src_BillEntryId.getDBFieldIndex());
    }

    public  void setSrc_BillEntryId( Long  _src_BillEntryId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.Src_BillEntryId.getDBFieldIndex(), _src_BillEntryId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getMainCF_AssGrpId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.MainCF_AssGrpId.getDBFieldIndex());
    }

    public  void setMainCF_AssGrpId( Long  _mainCF_AssGrpId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.MainCF_AssGrpId.getDBFieldIndex(), _mainCF_AssGrpId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getLineTypeId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.LineTypeId.getDBFieldIndex());
    }

    public  void setLineTypeId( Long  _lineTypeId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.LineTypeId.getDBFieldIndex(), _lineTypeId);
    }


    /**
     * Stored as a plain String. This class does not check its content, so the setter accepts any
     * string, null included.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getEntryDC()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.EntryDC.getDBFieldIndex());
    }

    public  void setEntryDC( String  _entryDC)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.EntryDC.getDBFieldIndex(), _entryDC);
    }


    /**
     * NeedMerge, IsError, AmountReverse and AutoSetCashFlow are all String-typed, not Boolean.
     * Callers must compare string values; they cannot test these directly as conditions.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getNeedMerge()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.NeedMerge.getDBFieldIndex());
    }

    public  void setNeedMerge( String  _needMerge)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.NeedMerge.getDBFieldIndex(), _needMerge);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getErrorMessage()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.ErrorMessage.getDBFieldIndex());
    }

    public  void setErrorMessage( String  _errorMessage)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.ErrorMessage.getDBFieldIndex(), _errorMessage);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getIsError()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.IsError.getDBFieldIndex());
    }

    /**
     * The parameter is spelled _iserror, unlike the getter's casing, but it writes the same
     * IsError column index that getIsError reads.
     */
    public  void setIsError( String  _iserror)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.IsError.getDBFieldIndex(), _iserror);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getDimGrpValId()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.DimGrpValId.getDBFieldIndex());
    }

    public  void setDimGrpValId( Long  _dimGrpValId)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.DimGrpValId.getDBFieldIndex(), _dimGrpValId);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getAmountReverse()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.AmountReverse.getDBFieldIndex());
    }

    public  void setAmountReverse( String  _amountReverse)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.AmountReverse.getDBFieldIndex(), _amountReverse);
    }


    /**
     * ComAssist1ID and ComAssist2ID are two separate Long columns, each read and written
     * independently at its own enum index.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getComAssist1ID()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.ComAssist1ID.getDBFieldIndex());
    }

    public  void setComAssist1ID( Long  _comAssist1ID)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.ComAssist1ID.getDBFieldIndex(), _comAssist1ID);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  Long  getComAssist2ID()
    {
        return (Long)_getParamBufferColumnValue(FahAeLinesTmpEnum.ComAssist2ID.getDBFieldIndex());
    }

    public  void setComAssist2ID( Long  _comAssist2ID)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.ComAssist2ID.getDBFieldIndex(), _comAssist2ID);
    }


    /**
     * Returned as a raw String. This accessor applies no parsing or format checks to its content.
     */
    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getExtFields()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.ExtFields.getDBFieldIndex());
    }

    public  void setExtFields( String  _extFields)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.ExtFields.getDBFieldIndex(), _extFields);
    }


    @JSONField(serialize=false)
    @JsonIgnore  
    public  String  getAutoSetCashFlow()
    {
        return (String)_getParamBufferColumnValue(FahAeLinesTmpEnum.AutoSetCashFlow.getDBFieldIndex());
    }

    public  void setAutoSetCashFlow( String  _autoSetCashFlow)
    {
        _setParamBufferColumnValue(FahAeLinesTmpEnum.AutoSetCashFlow.getDBFieldIndex(), _autoSetCashFlow);
    }


}
