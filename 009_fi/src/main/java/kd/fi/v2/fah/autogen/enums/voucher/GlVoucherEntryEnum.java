/*
 * Describes each column of a voucher entry table as an enum constant, giving its column name,
 * zero-based position, value type, length and default. Callers look up a constant by column name,
 * case-insensitively, or by position, and then read its column name and indexes through the
 * getters. The read index is one more than the write index, and the write index equals the stored
 * position. createNewRowWithDefaultValue builds an Object row whose slots follow these positions,
 * filled with typed defaults.
 */
package kd.fi.v2.fah.autogen.enums.voucher;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 代码自动生成:
 * 表字段枚举类
 */
public enum GlVoucherEntryEnum implements IFahDBFieldEnum {

	/**
	 * Arguments are the column name, the position (0 to 27 in declaration order), the value type,
	 * a length that only String columns carry, a default held as text, and a nullable flag that is
	 * false for every constant.
	 */
	EntryId	("fentryid"	,0,DataValueTypeEnum.BaseProp,null,null,false),
	Id	("fid"	,1,DataValueTypeEnum.BaseProp,null,"0",false),
	AccountId	("faccountid"	,2,DataValueTypeEnum.BaseProp,null,"0",false),
	CurrencyId	("fcurrencyid"	,3,DataValueTypeEnum.BaseProp,null,"0",false),
	LocalExchangeRate	("flocalexchangerate"	,4,DataValueTypeEnum.Amount,null,"0.0",false),
	MeasureUnitId	("fmeasureunitid"	,5,DataValueTypeEnum.BaseProp,null,"0",false),
	AssgrpId	("fassgrpid"	,6,DataValueTypeEnum.BaseProp,null,"0",false),
	OriginalDebit	("foriginaldebit"	,7,DataValueTypeEnum.Amount,null,"0.0",false),
	OriginalCredit	("foriginalcredit"	,8,DataValueTypeEnum.Amount,null,"0.0",false),
	LocalDebit	("flocaldebit"	,9,DataValueTypeEnum.Amount,null,"0.0",false),
	LocalCredit	("flocalcredit"	,10,DataValueTypeEnum.Amount,null,"0.0",false),
	Quantity	("fquantity"	,11,DataValueTypeEnum.Amount,null,"0.0",false),
	Price	("fprice"	,12,DataValueTypeEnum.Amount,null,"0.0",false),
	Seq	("fseq"	,13,DataValueTypeEnum.Int32,null,"0",false),
	Description	("fdescription"	,14,DataValueTypeEnum.String,"255"," ",false),
	EntryDC	("fentrydc"	,15,DataValueTypeEnum.String,"2","1",false),
	MainCfItemId	("fmaincfitemid"	,16,DataValueTypeEnum.BaseProp,null,"0",false),
	MainCfAssGrpId	("fmaincfassgrpid"	,17,DataValueTypeEnum.BaseProp,null,"0",false),
	SuppCfItemId	("fsuppcfitemid"	,18,DataValueTypeEnum.BaseProp,null,"0",false),
	SuppCfAmount	("fsuppcfamount"	,19,DataValueTypeEnum.Amount,null,"0.0",false),
	MainCfAmount	("fmaincfamount"	,20,DataValueTypeEnum.Amount,null,"0.0",false),
	ExpireDate	("fexpiredate"	,21,DataValueTypeEnum.Date,null,"",false),
	BusinessNum	("fbusinessnum"	,22,DataValueTypeEnum.String,"30"," ",false),
	IsDap	("fisdap"	,23,DataValueTypeEnum.String,"1","0",false),
	OrgId	("forgid"	,24,DataValueTypeEnum.BaseProp,null,"0",false),
	PeriodId	("fperiodid"	,25,DataValueTypeEnum.BaseProp,null,"0",false),
	Comassist1id	("fcomassist1id"	,26,DataValueTypeEnum.BaseProp,null,"0",false),
	Comassist2id	("fcomassist2id"	,27,DataValueTypeEnum.BaseProp,null,"0",false);

	final String  dbfieldNumber;
	final int 	      dbfieldIndex;
	final DataValueTypeEnum  fieldDataValueType;
	final String   fieldLengthStr;
	/**
	 * Holds the text default passed to the constructor, such as "0.0" for amounts or "" for
	 * ExpireDate, not the typed value that createNewRowWithDefaultValue puts in the same slot.
	 */
	final Object fieldDefaultValue;
	final Boolean isNullable;

	GlVoucherEntryEnum(String dbfieldNumber,
				int dbfieldIndex,
				DataValueTypeEnum  fieldDataValueType,
				String fieldLengthStr, 
				String fieldDefaultValue,
				Boolean isNullable)
	{
		this.dbfieldNumber = dbfieldNumber;
		this.dbfieldIndex = dbfieldIndex;
		this.fieldLengthStr = fieldLengthStr;
		this.fieldDefaultValue = fieldDefaultValue;
		this.isNullable = isNullable;
		this.fieldDataValueType = fieldDataValueType;
	}
	

	/**
	 * Returns the column name rather than the constant name, so concatenating AccountId into a
	 * string gives "faccountid".
	 */
	@Override
	public String toString()
	{
		return this.dbfieldNumber;
	}

	public String getDBFieldNumber() {
		return dbfieldNumber;
	}

	/**
	 * This index is one higher than the stored position. For AccountId, the read index is 3 while
	 * getWriteIndex and getDBFieldIndex both give 2.
	 */
	public int getReadIndex() {
		return dbfieldIndex + 1;
	}

	public int getWriteIndex() {
		return dbfieldIndex;
	}

	@Override
	public int getDBFieldIndex() {
		return this.dbfieldIndex;
	}

	@Override
	public String getItemKey() {
		return dbfieldNumber;
	}

	@Override
	public DataValueTypeEnum getFieldDataValueType() {
		return fieldDataValueType;
	}

	/**
	 * Gives the same value as getDBFieldNumber and getItemKey.
	 */
	public String getDbfieldNumber() {
		return dbfieldNumber;
	}

	@Override
	public int getDbfieldIndex() {
		return dbfieldIndex;
	}

	public String getFieldLengthStr() {
		return fieldLengthStr;
	}


	public Object getFieldDefaultValue() {
		return fieldDefaultValue;
	}


	public Boolean isNullable() {
		return isNullable;
	}

	//返回枚举。如果没找到,返回Null
	public static GlVoucherEntryEnum getByDbFieldNumber(String dbFieldNumber)
	{
		if (dbFieldNumber != null)
		{
			// Lowercasing with Locale.ROOT lets "FAccountID" or "FACCOUNTID" match AccountId
			// whatever the JVM's default locale is. Names not listed fall through to null.
			switch (dbFieldNumber.toLowerCase(Locale.ROOT)) 
			{
				case "fentryid":		return EntryId;
				case "fid":		return Id;
				case "faccountid":		return AccountId;
				case "fcurrencyid":		return CurrencyId;
				case "flocalexchangerate":		return LocalExchangeRate;
				case "fmeasureunitid":		return MeasureUnitId;
				case "fassgrpid":		return AssgrpId;
				case "foriginaldebit":		return OriginalDebit;
				case "foriginalcredit":		return OriginalCredit;
				case "flocaldebit":		return LocalDebit;
				case "flocalcredit":		return LocalCredit;
				case "fquantity":		return Quantity;
				case "fprice":		return Price;
				case "fseq":		return Seq;
				case "fdescription":		return Description;
				case "fentrydc":		return EntryDC;
				case "fmaincfitemid":		return MainCfItemId;
				case "fmaincfassgrpid":		return MainCfAssGrpId;
				case "fsuppcfitemid":		return SuppCfItemId;
				case "fsuppcfamount":		return SuppCfAmount;
				case "fmaincfamount":		return MainCfAmount;
				case "fexpiredate":		return ExpireDate;
				case "fbusinessnum":		return BusinessNum;
				case "fisdap":		return IsDap;
				case "forgid":		return OrgId;
				case "fperiodid":		return PeriodId;
				case "fcomassist1id":		return Comassist1id;
				case "fcomassist2id":		return Comassist2id;
				
				default:				
					return null;
			}
		}
		return null;
	}

	//返回枚举。如果没找到,返回Null
	public static GlVoucherEntryEnum getByDbFieldNumber(Integer dbFieldIndex)
	{
		// The argument is treated as the ordinal, which works because each constant's dbfieldIndex
		// equals its declaration position. With 28 constants, 27 returns Comassist2id, while 28,
		// -1 or null return null.
		if (dbFieldIndex != null && (dbFieldIndex >= 0 && dbFieldIndex < values().length)) 
		{
			return values()[dbFieldIndex];
		}
		return null;
	}

	// 创建一个新的默认值
	public static Object[] createNewRowWithDefaultValue() {
		// Slot i holds the default for the column whose index is i, so the array has 28 entries.
		// Ids are Integer 0, amounts are BigDecimal zero with scale 1, Description and BusinessNum
		// hold " ", EntryDC holds "1" and IsDap holds "0". EntryId and ExpireDate are null. A new
		// array is built on each call, so callers can fill it in without affecting other rows.
		Object[] newRow = new Object[] { 
				null	,		0	,		0	,		0	,		BigDecimal.valueOf(0.0)	,		0	,		
							0	,		BigDecimal.valueOf(0.0)	,		BigDecimal.valueOf(0.0)	,		BigDecimal.valueOf(0.0)	,		BigDecimal.valueOf(0.0)	,		BigDecimal.valueOf(0.0)	,		
												BigDecimal.valueOf(0.0)	,		0	,		" "	,		"1"	,		
							0	,		0	,		0	,		BigDecimal.valueOf(0.0)	,		BigDecimal.valueOf(0.0)	,		
																							null	,		" "	,		"0"	,		0	,		
				0	,		
							0	,		0
				};
		return newRow;
	}


}
