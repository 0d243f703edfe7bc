/*
 * Describes each column of the voucher entry table as an enum constant holding its column name,
 * zero-based position, value type, length text, textual default and nullability, so that row
 * arrays can be read and written by position. Callers resolve a constant from a column name or
 * from a position with the two getByDbFieldNumber overloads, both of which return null for input
 * they cannot match. They then address the column through getReadIndex or getWriteIndex.
 * createNewRowWithDefaultValue builds a blank row whose slots follow the same positions, so the
 * constant order, the dbfieldIndex values and that array must stay aligned.
 */
package kd.fi.v2.fah.autogen.enums.voucher;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 凭证分录所有字段
 * 从数据库表的元字段自动生成，禁止手动修改
 */
public enum FahVoucherEntryIfEnum implements IFahDBFieldEnum {
    //根据DbFieldIndex字段期号排序
    
    EntryId("fentryid",0, DataValueTypeEnum.BaseProp, null, "0", false),
    /**
     * Id, GrpKeyHash and LineTypeId are the only constants here with a null default, so their
     * slots in a fresh row stay null rather than 0.
     */
    Id("fid",1, DataValueTypeEnum.BaseProp, null, null, false),
    AccountId("faccountid",2, DataValueTypeEnum.BaseProp, null, "0", false),
    CurrencyId("fcurrencyid",3, DataValueTypeEnum.BaseProp, null, "0", false),
    /**
     * Amount columns keep the text default "0.0", while the fresh row puts BigDecimal.valueOf(0.0)
     * in these positions instead of the text.
     */
    LocalExchangeRate("flocalexchangerate",4, DataValueTypeEnum.Amount, null, "0.0", false),
    MeasureunitId("fmeasureunitid",5, DataValueTypeEnum.BaseProp, null, "0", false),
    AssgrpId("fassgrpid",6, DataValueTypeEnum.BaseProp, null, "0", false),
    OriginalDebit("foriginaldebit",7, DataValueTypeEnum.Amount, null, "0.0", false),
    OriginalCredit("foriginalcredit",8, DataValueTypeEnum.Amount, null, "0.0", false),
    LocalDebit("flocaldebit",9, DataValueTypeEnum.Amount, null, "0.0", false),
    LocalCredit("flocalcredit",10, DataValueTypeEnum.Amount, null, "0.0", false),
    Quantity("fquantity",11, DataValueTypeEnum.Amount, null, "0.0", false),
    Price("fprice",12, DataValueTypeEnum.Amount, null, "0.0", false),
    Seq("fseq",13, DataValueTypeEnum.Int32, null, "0", false),
    /**
     * The fourth argument is the column length as text, for example "255" here; only String
     * columns other than ExtFields carry one, and every other column passes null.
     */
    Description("fdescription",14, DataValueTypeEnum.String, "255", " ", false),
    EntryDC("fentrydc",15, DataValueTypeEnum.String, "2", " ", false),
    MaincfItemId("fmaincfitemid",16, DataValueTypeEnum.BaseProp, null, "0", false),
    MaincfAssgrpId("fmaincfassgrpid",17, DataValueTypeEnum.BaseProp, null, "0", false),
    SuppcfItemId("fsuppcfitemid",18, DataValueTypeEnum.BaseProp, null, "0", false),
    SuppcfAmount("fsuppcfamount",19, DataValueTypeEnum.Amount, null, "0.0", false),
    MaincfAmount("fmaincfamount",20, DataValueTypeEnum.Amount, null, "0.0", false),
    /**
     * ExpireDate and ExtFields are the only nullable columns in this table; this one has an empty
     * text default, and a fresh row leaves its slot null.
     */
    ExpireDate("fexpiredate",21, DataValueTypeEnum.Date, null, "", true),
    BusinessNum("fbusinessnum",22, DataValueTypeEnum.String, "30", " ", false),
    OrgId("forgid",23, DataValueTypeEnum.BaseProp, null, "0", false),
    PeriodId("fperiodid",24, DataValueTypeEnum.BaseProp, null, "0", false),
    GrpKeyHash("fgrpkeyhash",25, DataValueTypeEnum.BaseProp, null, null, false),
    LineTypeId("flinetypeid",26, DataValueTypeEnum.BaseProp, null, null, false),
    /**
     * This is a one-character flag column stored as a String with default "0"; the fresh row holds
     * the String "0" here, not an Integer.
     */
    IsMerge("fismerge",27, DataValueTypeEnum.String, "1", "0", false),
    ComAssist1ID("fcomassist1id",28, DataValueTypeEnum.BaseProp, null, "0", false),
    ComAssist2ID("fcomassist2id",29, DataValueTypeEnum.BaseProp, null, "0", false),
    ExtFields("fextfields",30, DataValueTypeEnum.String, null, "", true),
    SortKey1("fsortkey1",31, DataValueTypeEnum.String, "50", " ", false),
    SortKey2("fsortkey2",32, DataValueTypeEnum.String, "50", " ", false),
    /**
     * A new column goes after this one with index 34, and it must also be added to the name switch
     * and the default row. Otherwise the name lookup returns null for it and the row array is one
     * slot short.
     */
    SummaryStage("fsummarystage",33, DataValueTypeEnum.String, "1", "0", false),;

    /**
     * This is the column name as stored in the table; toString, getItemKey and both name getters
     * return it.
     */
    final String dbfieldNumber;
    /**
     * This is the zero-based position and equals the constant's ordinal;
     * getByDbFieldNumber(Integer) relies on that when it indexes values().
     */
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    /**
     * It is typed as Object, but the constructor always sets it from a String or null, so it is
     * the textual default rather than a value ready to store.
     */
    final Object fieldDefaultValue;
    /**
     * This is a boxed Boolean, but every constant passes a literal, so it is never null here.
     */
    final Boolean isNullable;

    FahVoucherEntryIfEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    /**
     * This returns the column name instead of the constant name, so concatenating EntryId into a
     * string yields "fentryid".
     */
    @Override
    public String toString() {
        return dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    /**
     * 读取下标：getReadIndex=fieldIndex+1
     */
    public int getReadIndex() {
        // Read positions are one-based: Seq at index 13 is read at 14, while getWriteIndex gives
        // 13.
        return this.dbfieldIndex + 1;
    }

    public int getWriteIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public int getDBFieldIndex() {
        return dbfieldIndex;
    }

    @Override
    public String getItemKey() {
        return dbfieldNumber;
    }

    @Override
    public DataValueTypeEnum getFieldDataValueType() {
        return fieldDataValueType;
    }




    public String getDbfieldNumber() {
        return dbfieldNumber;
    }

    /**
     * This returns the same value as getDBFieldIndex; both spellings are interface methods.
     */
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


    /**
     * The name is lowercased with Locale.ROOT, so "FSEQ" maps to Seq regardless of the default
     * locale; a null or unknown name returns null.
     */
    public static FahVoucherEntryIfEnum getByDbFieldNumber(String dbFieldNumber) {
        if(dbFieldNumber==null)
            return null;
        switch (dbFieldNumber.toLowerCase(Locale.ROOT)){
            case "fentryid":
                return FahVoucherEntryIfEnum.EntryId;
            case "fid":
                return FahVoucherEntryIfEnum.Id;
            case "faccountid":
                return FahVoucherEntryIfEnum.AccountId;
            case "fcurrencyid":
                return FahVoucherEntryIfEnum.CurrencyId;
            case "flocalexchangerate":
                return FahVoucherEntryIfEnum.LocalExchangeRate;
            case "fmeasureunitid":
                return FahVoucherEntryIfEnum.MeasureunitId;
            case "fassgrpid":
                return FahVoucherEntryIfEnum.AssgrpId;
            case "foriginaldebit":
                return FahVoucherEntryIfEnum.OriginalDebit;
            case "foriginalcredit":
                return FahVoucherEntryIfEnum.OriginalCredit;
            case "flocaldebit":
                return FahVoucherEntryIfEnum.LocalDebit;
            case "flocalcredit":
                return FahVoucherEntryIfEnum.LocalCredit;
            case "fquantity":
                return FahVoucherEntryIfEnum.Quantity;
            case "fprice":
                return FahVoucherEntryIfEnum.Price;
            case "fseq":
                return FahVoucherEntryIfEnum.Seq;
            case "fdescription":
                return FahVoucherEntryIfEnum.Description;
            case "fentrydc":
                return FahVoucherEntryIfEnum.EntryDC;
            case "fmaincfitemid":
                return FahVoucherEntryIfEnum.MaincfItemId;
            case "fmaincfassgrpid":
                return FahVoucherEntryIfEnum.MaincfAssgrpId;
            case "fsuppcfitemid":
                return FahVoucherEntryIfEnum.SuppcfItemId;
            case "fsuppcfamount":
                return FahVoucherEntryIfEnum.SuppcfAmount;
            case "fmaincfamount":
                return FahVoucherEntryIfEnum.MaincfAmount;
            case "fexpiredate":
                return FahVoucherEntryIfEnum.ExpireDate;
            case "fbusinessnum":
                return FahVoucherEntryIfEnum.BusinessNum;
            case "forgid":
                return FahVoucherEntryIfEnum.OrgId;
            case "fperiodid":
                return FahVoucherEntryIfEnum.PeriodId;
            case "fgrpkeyhash":
                return FahVoucherEntryIfEnum.GrpKeyHash;
            case "flinetypeid":
                return FahVoucherEntryIfEnum.LineTypeId;
            case "fismerge":
                return FahVoucherEntryIfEnum.IsMerge;
            case "fcomassist1id":
                return FahVoucherEntryIfEnum.ComAssist1ID;
            case "fcomassist2id":
                return FahVoucherEntryIfEnum.ComAssist2ID;
            case "fextfields":
                return FahVoucherEntryIfEnum.ExtFields;
            case "fsortkey1":
                return FahVoucherEntryIfEnum.SortKey1;
            case "fsortkey2":
                return FahVoucherEntryIfEnum.SortKey2;
            case "fsummarystage":
                return FahVoucherEntryIfEnum.SummaryStage;
            default:return null;
        }
    }
	    /**
	     * Despite its name, this looks up by position, so index 13 returns Seq. Null, a negative
	     * value or anything of 34 or more returns null, and each call copies values().
	     */
	    public static FahVoucherEntryIfEnum getByDbFieldNumber(Integer dbFieldIndex) {
        if(dbFieldIndex==null||dbFieldIndex<0||dbFieldIndex>=values().length)
            return null;
        return FahVoucherEntryIfEnum.values()[dbFieldIndex];
    }

    
    /**
     * Builds a new 34-slot array in index order with typed defaults: Integer 0 for id and Int32
     * columns, BigDecimal 0.0 for amounts and the text default for String columns. ExpireDate and
     * the null-default ids get null. A new array is returned on each call, so callers can fill it
     * in place.
     */
    public static Object[] createNewRowWithDefaultValue(){
        return new Object[]{
        
        0,
        null,
        0,
        0,
        BigDecimal.valueOf(0.0),
        0,
        0,
        BigDecimal.valueOf(0.0),
        BigDecimal.valueOf(0.0),
        BigDecimal.valueOf(0.0),
        BigDecimal.valueOf(0.0),
        BigDecimal.valueOf(0.0),
        BigDecimal.valueOf(0.0),
        0,
        " ",
        " ",
        0,
        0,
        0,
        BigDecimal.valueOf(0.0),
        BigDecimal.valueOf(0.0),
        null,
        " ",
        0,
        0,
        null,
        null,
        "0",
        0,
        0,
        "",
        " ",
        " ",
        "0",
        };
    }
    
}
