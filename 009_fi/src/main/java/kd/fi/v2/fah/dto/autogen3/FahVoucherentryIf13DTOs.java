/*
 * Gives typed, index-based access to the 28 columns of table t_fah_voucherentry_if, which is
 * registered under entity name fah_voucherentry_if. A static initializer builds one shared
 * SimpleBaseDTOMeta from the table name and two parallel arrays: 28 column names and 28 value
 * types. getDtoMeta hands that object out, and each getter and setter pair reads or writes one
 * column through the inherited _getParamBufferColumnValue and _setParamBufferColumnValue. The pair
 * addresses its column by an IDX_ constant. Because columns are addressed by index alone, IDX_
 * values 0 to 27 must stay aligned with the positions in both metadata arrays.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares no instance fields, so every column value is read and written through inherited
 * methods. The class adds only the metadata and a typed view over it.
 */
public class FahVoucherentryIf13DTOs extends AbstractBaseDTOCollection {

    /**
     * Returned by getTableName and also passed as the first argument to buildSimpleBaseDTOMeta, so
     * both report the same table.
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if";

    /**
     * Kept apart from DTO_TableName: getEntityName returns this value, but the metadata is built
     * from the table name only.
     */
    public static final String DTO_EntityName = "fah_voucherentry_if";

	public FahVoucherentryIf13DTOs() {
		super();
	}

	/**
	 * Forwards the row-count hint unchanged to the superclass. This class does not check it for
	 * zero or negative values.
	 */
	public FahVoucherentryIf13DTOs(int expectedNumRows) {

		super(expectedNumRows);
	}

	/**
	 * Returns the one static metadata object built in the static block, so all instances share a
	 * single column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * The fastjson and Jackson annotations both keep this getter out of serialized output. The
	 * same pair sits on every column getter below.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

    /**
     * Each getter casts the object stored at its index to the declared type. A null value passes
     * the cast and returns null, while a value of another type throws ClassCastException here.
     * getEntryId reads index 0, the "entryId" column typed BaseProp.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * Each setter passes its argument straight to the inherited setter at the column index. The
     * parameter type is the only type check in this class, and null is passed through.
     */
    public void setEntryId(Long obj) {
        _setParamBufferColumnValue(IDX_EntryId, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long obj) {
        _setParamBufferColumnValue(IDX_Id, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long obj) {
        _setParamBufferColumnValue(IDX_AccountId, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long obj) {
        _setParamBufferColumnValue(IDX_CurrencyId, obj);
    }


    /**
     * Index 4 is typed Amount in the metadata, the same value type as the debit and credit
     * columns, which matches the BigDecimal cast here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLocalExchangeRate() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    public void setLocalExchangeRate(java.math.BigDecimal obj) {
        _setParamBufferColumnValue(IDX_LocalExchangeRate, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureunitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }

    public void setMeasureunitId(Long obj) {
        _setParamBufferColumnValue(IDX_MeasureunitId, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }

    public void setAssgrpId(Long obj) {
        _setParamBufferColumnValue(IDX_AssgrpId, obj);
    }


    /**
     * Example: setOriginalDebit(new BigDecimal("100.00")) writes index 7, named "originalDebit"
     * and typed Amount in the metadata. getOriginalDebit then casts that same object back to
     * BigDecimal.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getOriginalDebit() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }

    public void setOriginalDebit(java.math.BigDecimal obj) {
        _setParamBufferColumnValue(IDX_OriginalDebit, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getOriginalCredit() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }

    public void setOriginalCredit(java.math.BigDecimal obj) {
        _setParamBufferColumnValue(IDX_OriginalCredit, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLocalDebit() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }

    public void setLocalDebit(java.math.BigDecimal obj) {
        _setParamBufferColumnValue(IDX_LocalDebit, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLocalCredit() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }

    public void setLocalCredit(java.math.BigDecimal obj) {
        _setParamBufferColumnValue(IDX_LocalCredit, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getQuantity() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(java.math.BigDecimal obj) {
        _setParamBufferColumnValue(IDX_Quantity, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getPrice() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(java.math.BigDecimal obj) {
        _setParamBufferColumnValue(IDX_Price, obj);
    }


    /**
     * Index 13 is the only column typed Int in the metadata, which is why this getter casts to
     * Integer rather than Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer obj) {
        _setParamBufferColumnValue(IDX_Seq, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String obj) {
        _setParamBufferColumnValue(IDX_Description, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC() {
        return (String) _getParamBufferColumnValue(IDX_EntryDC);
    }

    public void setEntryDC(String obj) {
        _setParamBufferColumnValue(IDX_EntryDC, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }

    public void setMaincfItemId(Long obj) {
        _setParamBufferColumnValue(IDX_MaincfItemId, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    public void setMaincfAssgrpId(Long obj) {
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppcfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    public void setSuppcfItemId(Long obj) {
        _setParamBufferColumnValue(IDX_SuppcfItemId, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getSuppcfAmount() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    public void setSuppcfAmount(java.math.BigDecimal obj) {
        _setParamBufferColumnValue(IDX_SuppcfAmount, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getMaincfAmount() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }

    public void setMaincfAmount(java.math.BigDecimal obj) {
        _setParamBufferColumnValue(IDX_MaincfAmount, obj);
    }


    /**
     * Index 21 is the only Date-typed column. Any java.util.Date, including a java.sql.Date or
     * Timestamp subclass, passes this cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getExpireDate() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(java.util.Date obj) {
        _setParamBufferColumnValue(IDX_ExpireDate, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String obj) {
        _setParamBufferColumnValue(IDX_BusinessNum, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long obj) {
        _setParamBufferColumnValue(IDX_OrgId, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long obj) {
        _setParamBufferColumnValue(IDX_PeriodId, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long obj) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, obj);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long obj) {
        _setParamBufferColumnValue(IDX_LineTypeId, obj);
    }


    /**
     * Unlike every other getter, this one does not cast. The raw value at index 27 goes through
     * ObjectConverterFactory.getCharacter, so that factory's conversion rules apply. The metadata
     * names the column "ismerge" in lower case and types it String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    /**
     * Takes a Character and hands it to the inherited setter unconverted; only the read side goes
     * through ObjectConverterFactory.
     */
    public void setIsMerge(Character obj) {
        _setParamBufferColumnValue(IDX_IsMerge, obj);
    }


	/**
	 * Assigned once in the static block below. Being static final, it is shared by all instances
	 * and cannot be replaced at run time.
	 */
	public static final SimpleBaseDTOMeta dtoMeta;

    /**
     * Each index must equal the position of the same column in both arrays passed to
     * buildSimpleBaseDTOMeta. Otherwise an accessor would read a column under another name and
     * value type.
     */
    public static final int IDX_EntryId = 0;
    
    public static final int IDX_Id = 1;
    
    public static final int IDX_AccountId = 2;
    
    public static final int IDX_CurrencyId = 3;
    
    public static final int IDX_LocalExchangeRate = 4;
    
    public static final int IDX_MeasureunitId = 5;
    
    public static final int IDX_AssgrpId = 6;
    
    public static final int IDX_OriginalDebit = 7;
    
    public static final int IDX_OriginalCredit = 8;
    
    public static final int IDX_LocalDebit = 9;
    
    public static final int IDX_LocalCredit = 10;
    
    public static final int IDX_Quantity = 11;
    
    public static final int IDX_Price = 12;
    
    public static final int IDX_Seq = 13;
    
    public static final int IDX_Description = 14;
    
    public static final int IDX_EntryDC = 15;
    
    public static final int IDX_MaincfItemId = 16;
    
    public static final int IDX_MaincfAssgrpId = 17;
    
    public static final int IDX_SuppcfItemId = 18;
    
    public static final int IDX_SuppcfAmount = 19;
    
    public static final int IDX_MaincfAmount = 20;
    
    public static final int IDX_ExpireDate = 21;
    
    public static final int IDX_BusinessNum = 22;
    
    public static final int IDX_OrgId = 23;
    
    public static final int IDX_PeriodId = 24;
    
    public static final int IDX_GrpKeyHash = 25;
    
    public static final int IDX_LineTypeId = 26;
    
    /**
     * The highest index is 27, so the layout has 28 columns. A new column takes index 28, an entry
     * appended to both arrays and a new accessor pair.
     */
    public static final int IDX_IsMerge = 27;
    

	static {
		// Element i of the names array and element i of the types array describe column i. For
		// example, index 4 is "localExchangeRate" with type Amount, and index 27 is "ismerge" with
		// type String. DTO_TableName is a compile-time constant, so it can be used here whatever
		// the declaration order.
		dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                new String[]{"entryId","id","accountId","currencyId","localExchangeRate","measureunitId","assgrpId","originalDebit","originalCredit","localDebit","localCredit","quantity","price","seq","description","entryDC","maincfItemId","maincfAssgrpId","suppcfItemId","suppcfAmount","maincfAmount","expireDate","businessNum","orgId","periodId","grpKeyHash","lineTypeId","ismerge"},
                new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});
	}

}
