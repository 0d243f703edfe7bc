/*
 * Wraps rows of table t_fah_voucherentry_if, entity fah_voucherentry_if, with the same 28-column
 * names, value types and index constants as FahVoucherentryIf13DTOs. On class load, the static
 * block builds a shared SimpleBaseDTOMeta from the column name and value-type arrays, and
 * getDtoMeta returns it. Every typed getter and setter reaches its column only through the
 * inherited _getParamBufferColumnValue or _setParamBufferColumnValue with its IDX_ constant.
 * Editing any one of the index list, the two arrays or the accessors means editing the other two
 * in step.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Has no instance fields of its own. It contributes the column metadata and typed accessors, while
 * values move through the AbstractBaseDTOCollection methods.
 */
public class FahVoucherentryIf14DTOs extends AbstractBaseDTOCollection {

    /**
     * Used both by getTableName and as the table argument when the static block builds the
     * metadata.
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if";

    public static final String DTO_EntityName = "fah_voucherentry_if";

	public FahVoucherentryIf14DTOs() {
		super();
	}

	/**
	 * Passes the row-count hint to the superclass as given; no range check happens in this class.
	 */
	public FahVoucherentryIf14DTOs(int expectedNumRows) {

		super(expectedNumRows);
	}

	/**
	 * Hands out the static metadata built at class load, so every instance reports the same
	 * layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Excluded from fastjson and Jackson serialization, as is each column getter below, so these
	 * typed views are not written out as properties.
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
     * Reads index 0 and casts to Long. A null stored value returns null, and a non-Long value
     * throws ClassCastException at the cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * Writes the given Long, or null, at index 0 through the inherited setter without conversion.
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
     * The Amount type at index 4 in the metadata matches this BigDecimal cast.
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


    /**
     * Example: after setLocalCredit(new BigDecimal("50")), index 10, listed as "localCredit" with
     * type Amount, holds that object, and this getter returns it cast to BigDecimal.
     */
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
     * Integer, not Long, because index 13 carries the metadata's only Int type.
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


    /**
     * Index 15 is a plain String typed String in the metadata. This class does not restrict which
     * text is stored.
     */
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
     * Casts to java.util.Date, matching the Date type at index 21, the only date column in the
     * layout.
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


    /**
     * Held as a Long at index 25 like the id columns. This class never computes the value; it
     * returns whatever was set.
     */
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
     * The only getter without a cast: the value at index 27 is passed to
     * ObjectConverterFactory.getCharacter, whose rules decide the result. The metadata lists this
     * column as lower-case "ismerge" with type String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    /**
     * Stores the Character without conversion. Only the read path goes through the converter.
     */
    public void setIsMerge(Character obj) {
        _setParamBufferColumnValue(IDX_IsMerge, obj);
    }


	/**
	 * Set exactly once in the static block; static final means all instances share it.
	 */
	public static final SimpleBaseDTOMeta dtoMeta;

    /**
     * Position 0 in both metadata arrays. Every IDX_ constant below must match its column's
     * position in those arrays, or accessors read the wrong column.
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
     * Index 27 is the last, giving 28 columns in total. A new column would take index 28 and need
     * entries appended to both arrays.
     */
    public static final int IDX_IsMerge = 27;
    

	static {
		// Builds the layout from the table name plus parallel arrays of 28 names and 28 types,
		// where entry i describes column IDX i. For example, index 7 is "originalDebit" with type
		// Amount, and index 21 is "expireDate" with type Date.
		dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                new String[]{"entryId","id","accountId","currencyId","localExchangeRate","measureunitId","assgrpId","originalDebit","originalCredit","localDebit","localCredit","quantity","price","seq","description","entryDC","maincfItemId","maincfAssgrpId","suppcfItemId","suppcfAmount","maincfAmount","expireDate","businessNum","orgId","periodId","grpKeyHash","lineTypeId","ismerge"},
                new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});
	}

}
