/*
 * Describes the 39 columns of one journal table, one constant per column, each holding the column
 * name, zero-based position, value type, length text, default text and nullability. Callers find a
 * column by name through a case-insensitive switch or by position through the constant array.
 * createNewRowWithDefaultValue builds a row array in the same column order, so a position from
 * getWriteIndex addresses that row directly. getReadIndex is one above that position.
 */
package kd.fi.v2.fah.autogen.enums.journal;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * Constants are declared in column order, and each constant's second argument equals its ordinal
 * (0 for Id through 38 for Deleted_Flag_CK); the integer lookup and the default row both depend on
 * this, so a new column must go at its position with later indexes shifted.
 */
public enum FahUjInitEnum implements IFahDBFieldEnum {
	Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", false),
    BeginDebit_Ori("fbegindebit_ori", 1, DataValueTypeEnum.Amount, null, "0.0", false),
    BeginDebit_Local("fbegindebit_local", 2, DataValueTypeEnum.Amount, null, "0.0", false),
    BeginCredit_Ori("fbegincredit_ori", 3, DataValueTypeEnum.Amount, null, "0.0", false),
    BeginCredit_Local("fbegincredit_local", 4, DataValueTypeEnum.Amount, null, "0.0", false),
    Local_ExchangeRate("flocal_exchangerate", 5, DataValueTypeEnum.Amount, null, "0.0", false),
    AcctPurposeId("facctpurposeid", 6, DataValueTypeEnum.BaseProp, null, "0", false),
    OrgId("forgid", 7, DataValueTypeEnum.BaseProp, null, "0", false),
    BookTypeId("fbooktypeid", 8, DataValueTypeEnum.BaseProp, null, "0", false),
    TypeId("ftypeid", 9, DataValueTypeEnum.BaseProp, null, "0", false),
    BookedDate("fbookeddate", 10, DataValueTypeEnum.Date, null, "", false),
    BizDate("fbizdate", 11, DataValueTypeEnum.Date, null, "", false),
    AccountId("faccountid", 12, DataValueTypeEnum.BaseProp, null, "0", false),
    CurrencyId("fcurrencyid", 13, DataValueTypeEnum.BaseProp, null, "0", false),
    Loc_CurrencyId("floc_currencyid", 14, DataValueTypeEnum.BaseProp, null, "0", false),
    EvtClassId("fevtclassid", 15, DataValueTypeEnum.BaseProp, null, "0", false),
    EvtTypeId("fevttypeid", 16, DataValueTypeEnum.BaseProp, null, "0", false),
    LineTypeId("flinetypeid", 17, DataValueTypeEnum.BaseProp, null, "0", false),
    /**
     * Only String columns pass a length, and it is stored as text such as "36"; the other column
     * types pass null.
     */
    Src_BillType("fsrc_billtype", 18, DataValueTypeEnum.String, "36", " ", false),
    Src_BillNo("fsrc_billno", 19, DataValueTypeEnum.String, "80", " ", false),
    Description_Line("fdescription_line", 20, DataValueTypeEnum.String, "255", " ", false),
    Description_Header("fdescription_header", 21, DataValueTypeEnum.String, "255", " ", false),
    /**
     * Expire_Date is the only column in this table marked nullable.
     */
    Expire_Date("fexpire_date", 22, DataValueTypeEnum.Date, null, "", true),
    BusinessNum("fbusinessnum", 23, DataValueTypeEnum.String, "30", "", false),
    MeasureUnitId("fmeasureunitid", 24, DataValueTypeEnum.BaseProp, null, "0", false),
    Quantity("fquantity", 25, DataValueTypeEnum.Amount, null, "", false),
    Price("fprice", 26, DataValueTypeEnum.Amount, null, "", false),
    /**
     * The two cash-flow item columns carry a null default text, while the other BaseProp columns
     * use "0".
     */
    MainCF_ItemId("fmaincf_itemid", 27, DataValueTypeEnum.BaseProp, null, null, false),
    MainCF_Amount("fmaincf_amount", 28, DataValueTypeEnum.Amount, null, "0.0", false),
    SupCF_ItemId("fsupcf_itemid", 29, DataValueTypeEnum.BaseProp, null, null, false),
    SupCF_Amount("fsupcf_amount", 30, DataValueTypeEnum.Amount, null, "0.0", false),
    AssGrpId("fassgrpid", 31, DataValueTypeEnum.BaseProp, null, "0", false),
    MainCF_AssGrpId("fmaincf_assgrpid", 32, DataValueTypeEnum.BaseProp, null, "0", false),
    DimGrpValId("fdimgrpvalid", 33, DataValueTypeEnum.BaseProp, null, "0", false),
    ComAssist1ID("fcomassist1id", 34, DataValueTypeEnum.BaseProp, null, "0", false),
    ComAssist2ID("fcomassist2id", 35, DataValueTypeEnum.BaseProp, null, "0", false),
    CDCTaskId("fcdctaskid", 36, DataValueTypeEnum.BaseProp, null, "0", false),
    CreateTime("fcreatetime", 37, DataValueTypeEnum.Date, null, "", false),
    Deleted_Flag_CK("fdeleted_flag_ck", 38, DataValueTypeEnum.String, "1", "0", false),
    ;

    /**
     * Returning the column name means string concatenation or String.valueOf on a constant yields
     * "fid" rather than "Id".
     */
    @Override
    public String toString(){return dbfieldNumber;}

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    /**
     * Declared as Object, but the constructor only ever stores a String here, so the value is text
     * such as "0" or "0.0", not a number.
     */
    final Object fieldDefaultValue;
    final Boolean isNullable;


    FahUjInitEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable)
    {
        this.dbfieldNumber=dbfieldNumber;
        this.dbfieldIndex=dbfieldIndex;
        this.fieldLengthStr=fieldLengthStr;
        this.fieldDefaultValue=fieldDefaultValue;
        this.isNullable=isNullable;
        this.fieldDataValueType=fieldDataValueType;
    }

    public String getDBFieldNumber(){return dbfieldNumber;}
    /**
     * The read index is the position plus one, while the write index is the position itself; for
     * example, Id reads at 1 and writes at 0, and Deleted_Flag_CK reads at 39 and writes at 38.
     */
    public int getReadIndex(){return dbfieldIndex+1;}
    public int getWriteIndex(){return dbfieldIndex;}
    @Override public int getDBFieldIndex() {        return dbfieldIndex;    }
    @Override public String getItemKey() {        return dbfieldNumber;    }
    @Override    public DataValueTypeEnum getFieldDataValueType() {return fieldDataValueType;    }



    public String getDbfieldNumber() {return dbfieldNumber;}
    /**
     * Returns the same value as getDBFieldIndex and getWriteIndex.
     */
    @Override    public int getDbfieldIndex() {return dbfieldIndex;   }
    public String getFieldLengthStr() {return fieldLengthStr;}
    public Object getFieldDefaultValue() {return fieldDefaultValue;}
    public Boolean isNullable(){return isNullable;}

    public static FahUjInitEnum getByDbFieldNumber(String dbFieldNumber)
    {
        if (dbFieldNumber != null)
        {
            // Lower-casing with Locale.ROOT makes "FID" or "FBizDate" match without
            // locale-specific case rules changing letters such as "I".
            switch (dbFieldNumber.toLowerCase(Locale.ROOT))
            {
                case "fid": return Id;
                case "fbegindebit_ori": return BeginDebit_Ori;
                case "fbegindebit_local": return BeginDebit_Local;
                case "fbegincredit_ori": return BeginCredit_Ori;
                case "fbegincredit_local": return BeginCredit_Local;
                case "flocal_exchangerate": return Local_ExchangeRate;
                case "facctpurposeid": return AcctPurposeId;
                case "forgid": return OrgId;
                case "fbooktypeid": return BookTypeId;
                case "ftypeid": return TypeId;
                case "fbookeddate": return BookedDate;
                case "fbizdate": return BizDate;
                case "faccountid": return AccountId;
                case "fcurrencyid": return CurrencyId;
                case "floc_currencyid": return Loc_CurrencyId;
                case "fevtclassid": return EvtClassId;
                case "fevttypeid": return EvtTypeId;
                case "flinetypeid": return LineTypeId;
                case "fsrc_billtype": return Src_BillType;
                case "fsrc_billno": return Src_BillNo;
                case "fdescription_line": return Description_Line;
                case "fdescription_header": return Description_Header;
                case "fexpire_date": return Expire_Date;
                case "fbusinessnum": return BusinessNum;
                case "fmeasureunitid": return MeasureUnitId;
                case "fquantity": return Quantity;
                case "fprice": return Price;
                case "fmaincf_itemid": return MainCF_ItemId;
                case "fmaincf_amount": return MainCF_Amount;
                case "fsupcf_itemid": return SupCF_ItemId;
                case "fsupcf_amount": return SupCF_Amount;
                case "fassgrpid": return AssGrpId;
                case "fmaincf_assgrpid": return MainCF_AssGrpId;
                case "fdimgrpvalid": return DimGrpValId;
                case "fcomassist1id": return ComAssist1ID;
                case "fcomassist2id": return ComAssist2ID;
                case "fcdctaskid": return CDCTaskId;
                case "fcreatetime": return CreateTime;
                case "fdeleted_flag_ck": return Deleted_Flag_CK;

            }
        }
        // A null name or any name not listed above gives null, not an exception.
        return null;
    }

    /**
     * Despite its name, this overload looks up by position; null, a negative value or anything
     * from 39 up gives null, and otherwise the constant at that ordinal is returned.
     */
    public static FahUjInitEnum getByDbFieldNumber(Integer dbFieldIndex)
    {
        return dbFieldIndex == null||dbFieldIndex<0||dbFieldIndex>=FahUjInitEnum.values().length?null:FahUjInitEnum.values()[dbFieldIndex];
    }

    /**
     * The row values are typed and written out by hand rather than read from fieldDefaultValue:
     * integer 0 for BaseProp ids, BigDecimal 0.0 for the amounts with a "0.0" default, and null
     * for dates, Quantity, Price and the two cash-flow items. A change to a constant's default
     * therefore has to be repeated here at the same position.
     */
    public static Object[] createNewRowWithDefaultValue(){
        return new Object[]{
                0,BigDecimal.valueOf(0.0),BigDecimal.valueOf(0.0),BigDecimal.valueOf(0.0),BigDecimal.valueOf(0.0),BigDecimal.valueOf(0.0),0,0,0,0,
                null,null,0,0,0,0,0,0," "," "," ",
                " ",null,"",0,null,null,null,BigDecimal.valueOf(0.0),null,BigDecimal.valueOf(0.0),
                0,0,0,0,0,0,null,"0"
        };
    }
}
