/*
 * Describes each column of the voucher header table as an enum constant holding its column name,
 * zero-based position, value type, length text, textual default and nullability, so that header
 * rows can be handled as positional arrays. A column name or a position is turned into a constant
 * by the getByDbFieldNumber overloads, which return null when nothing matches. getReadIndex and
 * getWriteIndex then give the one-based read slot and the zero-based write slot.
 * createNewRowWithDefaultValue yields a blank 37-slot row laid out in the same order, so the
 * constants, their indexes and that array have to change together.
 */
package kd.fi.v2.fah.autogen.enums.voucher;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 凭证单头所有字段
 * 从数据库表的元字段自动生成，禁止手动修改
 */
public enum FahVoucherIfEnum implements IFahDBFieldEnum {
    //根据DbFieldIndex字段期号排序
    
    Id("fid",0, DataValueTypeEnum.BaseProp, null, "0", false),
    /**
     * Only String columns carry a length, here "80"; other types pass null, as does ExtFields.
     */
    Number("fnumber",1, DataValueTypeEnum.String, "80", " ", false),
    BookTypeId("fbooktypeid",2, DataValueTypeEnum.BaseProp, null, "0", false),
    BookId("fbookid",3, DataValueTypeEnum.BaseProp, null, "0", false),
    OrgId("forgid",4, DataValueTypeEnum.BaseProp, null, "0", false),
    PeriodId("fperiodid",5, DataValueTypeEnum.BaseProp, null, "0", false),
    TypeId("ftypeid",6, DataValueTypeEnum.BaseProp, null, "0", false),
    BillStatus("fbillstatus",7, DataValueTypeEnum.String, "1", "0", false),
    Description("fdescription",8, DataValueTypeEnum.String, "255", " ", false),
    /**
     * The date columns BizDate, BookedDate and CreateTime are nullable with an empty text default,
     * and a fresh row leaves all three slots null.
     */
    BizDate("fbizdate",9, DataValueTypeEnum.Date, null, "", true),
    BookedDate("fbookeddate",10, DataValueTypeEnum.Date, null, "", true),
    CreatorId("fcreatorid",11, DataValueTypeEnum.BaseProp, null, "0", false),
    CreateTime("fcreatetime",12, DataValueTypeEnum.Date, null, "", true),
    SourceType("fsourcetype",13, DataValueTypeEnum.String, "1", "0", false),
    SourceSys("fsourcesys",14, DataValueTypeEnum.String, "36", " ", false),
    Attachments("fattachments",15, DataValueTypeEnum.Int32, null, "0", false),
    SourcebillType("fsourcebilltype",16, DataValueTypeEnum.String, "36", " ", false),
    SourcebillId("fsourcebillid",17, DataValueTypeEnum.BaseProp, null, "0", false),
    VDescription("fvdescription",18, DataValueTypeEnum.String, "255", " ", false),
    DebitlocAmount("fdebitlocamount",19, DataValueTypeEnum.Amount, null, "0.0", false),
    CreditlocAmount("fcreditlocamount",20, DataValueTypeEnum.Amount, null, "0.0", false),
    Loccurrency("floccurrency",21, DataValueTypeEnum.BaseProp, null, "0", false),
    /**
     * RequestId and GrpKeyHash are the only columns here without a default, so their row slots are
     * null rather than Integer 0.
     */
    RequestId("frequestid",22, DataValueTypeEnum.BaseProp, null, null, false),
    MergeGrpKey("fmergegrpkey",23, DataValueTypeEnum.String, "1000", " ", false),
    GrpKeyHash("fgrpkeyhash",24, DataValueTypeEnum.BaseProp, null, null, false),
    SourceBillNo("fsourcebillno",25, DataValueTypeEnum.String, "80", " ", false),
    /**
     * Its default is "4" rather than "0", and the fresh row carries the String "4" at position 26.
     */
    Status("fstatus",26, DataValueTypeEnum.String, "1", "4", false),
    AcctPurposeId("facctpurposeid",27, DataValueTypeEnum.BaseProp, null, "0", false),
    IsError("fiserror",28, DataValueTypeEnum.String, "1", "0", false),
    ErrorMessage("ferrormessage",29, DataValueTypeEnum.String, "2000", " ", false),
    /**
     * This is an Int32 column marked nullable that still has the default "0", so a fresh row
     * stores Integer 0 here, not null.
     */
    ShardingTabIndex("fshardingtabindex",30, DataValueTypeEnum.Int32, null, "0", true),
    /**
     * Its default is "1", and the fresh row holds the String "1" at position 31.
     */
    NeedToPushGL("fneedtopushgl",31, DataValueTypeEnum.String, "1", "1", false),
    /**
     * It has no length text and is nullable, yet the fresh row holds an empty String here, not
     * null.
     */
    ExtFields("fextfields",32, DataValueTypeEnum.String, null, "", true),
    SaveBatchNo("fsavebatchno",33, DataValueTypeEnum.Int32, null, "0", false),
    PushBatchNo("fpushbatchno",34, DataValueTypeEnum.Int32, null, "0", false),
    SummaryGrpType("fsummarygrptype",35, DataValueTypeEnum.String, "1", "0", false),
    /**
     * A new column goes after this one with index 37, and it must also be added to the name switch
     * and the default row. Otherwise the name lookup misses it and the row array is one slot
     * short.
     */
    SummaryStage("fsummarystage",36, DataValueTypeEnum.String, "1", "0", false),;

    /**
     * This is the column name; toString, getItemKey and both name getters return it.
     */
    final String dbfieldNumber;
    /**
     * This equals the constant's ordinal, which lets getByDbFieldNumber(Integer) index values()
     * directly.
     */
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    /**
     * The constructor always fills it from a String or null, so callers get text such as "0.0"
     * rather than a typed value; typed defaults come from createNewRowWithDefaultValue.
     */
    final Object fieldDefaultValue;
    /**
     * Every constant passes a literal, so this boxed flag is never null here.
     */
    final Boolean isNullable;

    FahVoucherIfEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    /**
     * Printing a constant yields its column name, for example "fstatus" for Status.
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
        // Reading is one-based: Status at index 26 is read at 27, while getWriteIndex returns 26.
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
     * This returns the same value as getDBFieldIndex; the interface declares both spellings.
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
     * Lowercasing with Locale.ROOT makes "FBOOKID" resolve to BookId under any default locale;
     * null or an unknown name gives null.
     */
    public static FahVoucherIfEnum getByDbFieldNumber(String dbFieldNumber) {
        if(dbFieldNumber==null)
            return null;
        switch (dbFieldNumber.toLowerCase(Locale.ROOT)){
            case "fid":
                return FahVoucherIfEnum.Id;
            case "fnumber":
                return FahVoucherIfEnum.Number;
            case "fbooktypeid":
                return FahVoucherIfEnum.BookTypeId;
            case "fbookid":
                return FahVoucherIfEnum.BookId;
            case "forgid":
                return FahVoucherIfEnum.OrgId;
            case "fperiodid":
                return FahVoucherIfEnum.PeriodId;
            case "ftypeid":
                return FahVoucherIfEnum.TypeId;
            case "fbillstatus":
                return FahVoucherIfEnum.BillStatus;
            case "fdescription":
                return FahVoucherIfEnum.Description;
            case "fbizdate":
                return FahVoucherIfEnum.BizDate;
            case "fbookeddate":
                return FahVoucherIfEnum.BookedDate;
            case "fcreatorid":
                return FahVoucherIfEnum.CreatorId;
            case "fcreatetime":
                return FahVoucherIfEnum.CreateTime;
            case "fsourcetype":
                return FahVoucherIfEnum.SourceType;
            case "fsourcesys":
                return FahVoucherIfEnum.SourceSys;
            case "fattachments":
                return FahVoucherIfEnum.Attachments;
            case "fsourcebilltype":
                return FahVoucherIfEnum.SourcebillType;
            case "fsourcebillid":
                return FahVoucherIfEnum.SourcebillId;
            case "fvdescription":
                return FahVoucherIfEnum.VDescription;
            case "fdebitlocamount":
                return FahVoucherIfEnum.DebitlocAmount;
            case "fcreditlocamount":
                return FahVoucherIfEnum.CreditlocAmount;
            case "floccurrency":
                return FahVoucherIfEnum.Loccurrency;
            case "frequestid":
                return FahVoucherIfEnum.RequestId;
            case "fmergegrpkey":
                return FahVoucherIfEnum.MergeGrpKey;
            case "fgrpkeyhash":
                return FahVoucherIfEnum.GrpKeyHash;
            case "fsourcebillno":
                return FahVoucherIfEnum.SourceBillNo;
            case "fstatus":
                return FahVoucherIfEnum.Status;
            case "facctpurposeid":
                return FahVoucherIfEnum.AcctPurposeId;
            case "fiserror":
                return FahVoucherIfEnum.IsError;
            case "ferrormessage":
                return FahVoucherIfEnum.ErrorMessage;
            case "fshardingtabindex":
                return FahVoucherIfEnum.ShardingTabIndex;
            case "fneedtopushgl":
                return FahVoucherIfEnum.NeedToPushGL;
            case "fextfields":
                return FahVoucherIfEnum.ExtFields;
            case "fsavebatchno":
                return FahVoucherIfEnum.SaveBatchNo;
            case "fpushbatchno":
                return FahVoucherIfEnum.PushBatchNo;
            case "fsummarygrptype":
                return FahVoucherIfEnum.SummaryGrpType;
            case "fsummarystage":
                return FahVoucherIfEnum.SummaryStage;
            default:return null;
        }
    }
	    /**
	     * Despite its name, this looks up by position: 26 returns Status, and null, a negative
	     * value or anything of 37 or more returns null. Each call copies values().
	     */
	    public static FahVoucherIfEnum getByDbFieldNumber(Integer dbFieldIndex) {
        if(dbFieldIndex==null||dbFieldIndex<0||dbFieldIndex>=values().length)
            return null;
        return FahVoucherIfEnum.values()[dbFieldIndex];
    }

    
    /**
     * Builds a new 37-slot array in index order: Integer 0 for id and Int32 columns, BigDecimal
     * 0.0 for the two amounts, the text default for String columns, and null for the three dates,
     * RequestId and GrpKeyHash. Each call returns a fresh array, so callers can fill it without
     * affecting other rows.
     */
    public static Object[] createNewRowWithDefaultValue(){
        return new Object[]{
        
        0,
        " ",
        0,
        0,
        0,
        0,
        0,
        "0",
        " ",
        null,
        null,
        0,
        null,
        "0",
        " ",
        0,
        " ",
        0,
        " ",
        BigDecimal.valueOf(0.0),
        BigDecimal.valueOf(0.0),
        0,
        null,
        " ",
        null,
        " ",
        "4",
        0,
        "0",
        " ",
        0,
        "1",
        "",
        0,
        0,
        "0",
        "0",
        };
    }
    
}
