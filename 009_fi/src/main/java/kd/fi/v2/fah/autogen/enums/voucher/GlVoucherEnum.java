/*
 * Describes each column of the voucher header table as an enum constant with its column name,
 * zero-based position, value type, length and text default. Two static lookups turn a column name,
 * matched without regard to case, or a position into a constant, and return null when nothing
 * matches. The getters then give callers a write index equal to the position and a read index one
 * higher. createNewRowWithDefaultValue returns an Object row laid out by the same positions.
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
public enum GlVoucherEnum implements IFahDBFieldEnum {

	/**
	 * Positions run from 0 to 23 in declaration order. Only String columns have a length, from "1"
	 * for BillStatus up to "255" for the description columns, and isNullable is false for every
	 * column.
	 */
	Id	("fid"	,0,DataValueTypeEnum.BaseProp,null,"0",false),
	Number	("fnumber"	,1,DataValueTypeEnum.String,"80"," ",false),
	BookTypeId	("fbooktypeid"	,2,DataValueTypeEnum.BaseProp,null,"0",false),
	BookId	("fbookid"	,3,DataValueTypeEnum.BaseProp,null,"0",false),
	OrgId	("forgid"	,4,DataValueTypeEnum.BaseProp,null,"0",false),
	PeriodId	("fperiodid"	,5,DataValueTypeEnum.BaseProp,null,"0",false),
	TypeId	("ftypeid"	,6,DataValueTypeEnum.BaseProp,null,"0",false),
	BillStatus	("fbillstatus"	,7,DataValueTypeEnum.String,"1","0",false),
	Description	("fdescription"	,8,DataValueTypeEnum.String,"255"," ",false),
	BizDate	("fbizdate"	,9,DataValueTypeEnum.Date,null,"",false),
	BookedDate	("fbookeddate"	,10,DataValueTypeEnum.Date,null,"",false),
	CreatorId	("fcreatorid"	,11,DataValueTypeEnum.BaseProp,null,"0",false),
	CreateTime	("fcreatetime"	,12,DataValueTypeEnum.Date,null,"",false),
	ModifierId	("fmodifierid"	,13,DataValueTypeEnum.BaseProp,null,"0",false),
	Modifytime	("fmodifytime"	,14,DataValueTypeEnum.Date,null,"",false),
	SourceType	("fsourcetype"	,15,DataValueTypeEnum.String,"1","0",false),
	SourceSys	("fsourcesys"	,16,DataValueTypeEnum.String,"36"," ",false),
	Attachments	("fattachments"	,17,DataValueTypeEnum.Int32,null,"0",false),
	SourceBillType	("fsourcebilltype"	,18,DataValueTypeEnum.String,"36"," ",false),
	SourceBillId	("fsourcebillid"	,19,DataValueTypeEnum.BaseProp,null,"0",false),
	Vdescription	("fvdescription"	,20,DataValueTypeEnum.String,"255"," ",false),
	DebitLocAmount	("fdebitlocamount"	,21,DataValueTypeEnum.Amount,null,"0.0",false),
	CreditLocAmount	("fcreditlocamount"	,22,DataValueTypeEnum.Amount,null,"0.0",false),
	LocCurrency	("floccurrency"	,23,DataValueTypeEnum.BaseProp,null,"0",false);

	final String  dbfieldNumber;
	final int 	      dbfieldIndex;
	final DataValueTypeEnum  fieldDataValueType;
	final String   fieldLengthStr;
	/**
	 * Only String values are stored here: "0" for ids, "0.0" for amounts and "" for dates. The
	 * typed row from createNewRowWithDefaultValue uses Integer, BigDecimal and null instead.
	 */
	final Object fieldDefaultValue;
	final Boolean isNullable;

	GlVoucherEnum(String dbfieldNumber,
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
	 * Gives the column name, so string building with BookId yields "fbookid".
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
	 * For Number, at position 1, the read index is 2 and the write index is 1.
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
	public static GlVoucherEnum getByDbFieldNumber(String dbFieldNumber)
	{
		if (dbFieldNumber != null)
		{
			// The name is lowercased with Locale.ROOT before it is matched, so mixed-case input
			// such as "FNumber" matches the same way under any default locale.
			switch (dbFieldNumber.toLowerCase(Locale.ROOT)) 
			{
				case "fid":		return Id;
				case "fnumber":		return Number;
				case "fbooktypeid":		return BookTypeId;
				case "fbookid":		return BookId;
				case "forgid":		return OrgId;
				case "fperiodid":		return PeriodId;
				case "ftypeid":		return TypeId;
				case "fbillstatus":		return BillStatus;
				case "fdescription":		return Description;
				case "fbizdate":		return BizDate;
				case "fbookeddate":		return BookedDate;
				case "fcreatorid":		return CreatorId;
				case "fcreatetime":		return CreateTime;
				case "fmodifierid":		return ModifierId;
				case "fmodifytime":		return Modifytime;
				case "fsourcetype":		return SourceType;
				case "fsourcesys":		return SourceSys;
				case "fattachments":		return Attachments;
				case "fsourcebilltype":		return SourceBillType;
				case "fsourcebillid":		return SourceBillId;
				case "fvdescription":		return Vdescription;
				case "fdebitlocamount":		return DebitLocAmount;
				case "fcreditlocamount":		return CreditLocAmount;
				case "floccurrency":		return LocCurrency;
				
				default:				
					return null;
			}
		}
		return null;
	}

	//返回枚举。如果没找到,返回Null
	public static GlVoucherEnum getByDbFieldNumber(Integer dbFieldIndex)
	{
		// values().length is 24 here, so 0 through 23 map to Id through LocCurrency, and any other
		// value, or null, returns null. This depends on the constants keeping their declared
		// order.
		if (dbFieldIndex != null && (dbFieldIndex >= 0 && dbFieldIndex < values().length)) 
		{
			return values()[dbFieldIndex];
		}
		return null;
	}

	// 创建一个新的默认值
	public static Object[] createNewRowWithDefaultValue() {
		// The array has 24 entries, with slot i matching position i. Id, the other ids and
		// Attachments hold Integer 0, and Number, Description, SourceSys, SourceBillType and
		// Vdescription hold " ". BillStatus and SourceType hold "0", and the two local amounts are
		// BigDecimal zero with scale 1. BizDate, BookedDate, CreateTime and Modifytime are null
		// rather than the declared "".
		Object[] newRow = new Object[] { 
							0	,		" "	,		0	,		0	,		0	,		0	,		
							0	,		"0"	,		" "	,		null	,		null	,		0	,		
							null	,		0	,		null	,		"0"	,		" "	,		0	,		
							" "	,		0	,		" "	,		BigDecimal.valueOf(0.0)	,		BigDecimal.valueOf(0.0)	,		
				0
				};
		return newRow;
	}


}
