/*
 * Describes each column of the temporary voucher header table, using the same per-column metadata,
 * name and index lookups, and row factory as the main header enum. It adds four string columns at
 * positions 34 to 37: fispreview, fiserror, ferrormessage and fneedmanualprocess. Unlike the main
 * header enum, fmergegrpkey sits at 26 and frelateid at 27, so rows of the two tables do not line
 * up slot by slot at those two positions. Rows are Object[] arrays indexed by write index, while
 * reads use one slot higher. The index lookup depends on declaration order matching each
 * constant's index.
 */
package kd.fi.v2.fah.autogen.enums.xla;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 凭证头临时表
 */
public enum FahAeHeadersTmpEnum implements IFahDBFieldEnum {
    
    /**
     * Id and RequestId are the only columns whose default text is null, and the row factory leaves
     * both of their slots null.
     */
    Id("fid",0, DataValueTypeEnum.BaseProp,null,null, false),
    
    BookTypeId("fbooktypeid",1, DataValueTypeEnum.BaseProp,null,"0", false),
    
    BookId("fbookid",2, DataValueTypeEnum.BaseProp,null,"0", false),
    
    OrgId("forgid",3, DataValueTypeEnum.BaseProp,null,"0", false),
    
    PeriodId("fperiodid",4, DataValueTypeEnum.BaseProp,null,"0", false),
    
    TypeId("ftypeid",5, DataValueTypeEnum.BaseProp,null,"0", false),
    
    /**
     * String columns carry their maximum length as text and default to a single space; non-string
     * columns, and ExtFields, pass null for the length.
     */
    Description("fdescription",6, DataValueTypeEnum.String,"255"," ", false),
    
    /**
     * BizDate, BookedDate, CreateTime and ExtFields are the only nullable columns, and each
     * defaults to empty text.
     */
    BizDate("fbizdate",7, DataValueTypeEnum.Date,null,"", true),
    
    BookedDate("fbookeddate",8, DataValueTypeEnum.Date,null,"", true),
    
    Src_SysType("fsrc_systype",9, DataValueTypeEnum.BaseProp,null,"0", false),
    
    Src_SysId("fsrc_sysid",10, DataValueTypeEnum.BaseProp,null,"0", false),
    
    Src_BillType("fsrc_billtype",11, DataValueTypeEnum.String,"36"," ", false),
    
    Src_BillId("fsrc_billid",12, DataValueTypeEnum.BaseProp,null,"0", false),
    
    Src_BillNo("fsrc_billno",13, DataValueTypeEnum.String,"80"," ", false),
    
    Attachments("fattachments",14, DataValueTypeEnum.Int32,null,"0", false),
    
    /**
     * The amount columns default to the text "0.0", while the row factory stores
     * BigDecimal.valueOf(0.0) in slots 15 and 16.
     */
    Loc_DebitAmt("floc_debitamt",15, DataValueTypeEnum.Amount,null,"0.0", false),
    
    Loc_CreditAmt("floc_creditamt",16, DataValueTypeEnum.Amount,null,"0.0", false),
    
    Loc_CurrencyId("floc_currencyid",17, DataValueTypeEnum.BaseProp,null,"0", false),
    
    /** 来源事件ID */
    SrcEventId("fsrceventid",18, DataValueTypeEnum.BaseProp,null,"0", false),
    
    /** 凭证序时薄生成规则 */
    AcctRuleId("facctruleid",19, DataValueTypeEnum.BaseProp,null,"0", false),
    
    AcctRuleVersion("facctruleversion",20, DataValueTypeEnum.Int32,null,"0", false),
    
    AcctPurposeId("facctpurposeid",21, DataValueTypeEnum.BaseProp,null,"0", false),
    
    AcctPurposeVersion("facctpurposeversion",22, DataValueTypeEnum.Int32,null,"0", false),
    
    CreatorId("fcreatorid",23, DataValueTypeEnum.BaseProp,null,"0", false),
    
    CreateTime("fcreatetime",24, DataValueTypeEnum.Date,null,"", true),
    
    RequestId("frequestid",25, DataValueTypeEnum.BaseProp,null,null, false),
    
    /** 合并过账的分组Key */
    MergeGrpKey("fmergegrpkey",26, DataValueTypeEnum.String,"1000"," ", false),
    
    /** 事件入口，引用相关事件表 */
    RelateId("frelateid",27, DataValueTypeEnum.BaseProp,null,"0", false),
    
    /** 红冲的标志 */
    ReverseStatus("freversestatus",28, DataValueTypeEnum.String,"1","0", false),
    
    /** 合并规则ID */
    MergeRuleId("fmergeruleid",29, DataValueTypeEnum.BaseProp,null,"0", false),
    
    Number("fnumber",30, DataValueTypeEnum.String,"80"," ", false),
    
    Status("fstatus",31, DataValueTypeEnum.String,"1","4", false),
    
    ExtFields("fextfields",32, DataValueTypeEnum.String,null,"", true),
    
    VoucherStatus("fvoucherstatus",33, DataValueTypeEnum.String,"1","0", false),
    
    /**
     * IsPreview, IsError and NeedManualProcess are one-character strings that default to "0";
     * ErrorMessage allows 2000 characters and defaults to a space.
     */
    IsPreview("fispreview",34, DataValueTypeEnum.String,"1","0", false),
    
    IsError("fiserror",35, DataValueTypeEnum.String,"1","0", false),
    
    ErrorMessage("ferrormessage",36, DataValueTypeEnum.String,"2000"," ", false),
    
    NeedManualProcess("fneedmanualprocess",37, DataValueTypeEnum.String,"1","0", false),;
    
    /**
     * The default is typed Object, but every constant passes a String or null through the
     * constructor.
     */
    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;
    
    // 构造方法
    FahAeHeadersTmpEnum(String dbfieldNumber,int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }
    
    @Override
    public String toString() {
        // Returns the column name, so string concatenation of IsError yields "fiserror" rather
        // than the constant name.
        return dbfieldNumber;
    }
    
    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    /** 读取行数据时的下标 */
    public int getReadIndex() {
        // Reads are offset by one from writes: IsPreview (index 34) is read from slot 35 and
        // written to slot 34, and NeedManualProcess (37) is read from slot 38.
        return this.dbfieldIndex + 1;
    }

    /** 给行数据赋值时的下标 */
    public int getWriteIndex() {
        // Returns the same value as getDBFieldIndex and getDbfieldIndex, which is the slot filled
        // by createNewRowWithDefaultValue.
        return this.dbfieldIndex;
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


    public static FahAeHeadersTmpEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber == null) {
            return null;
        }
        // Lowercasing with Locale.ROOT makes the match case-insensitive regardless of the default
        // locale, so "FIsError" resolves to IsError; null or unmatched names return null.
        switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
            case "fid":
                return Id;
            case "fbooktypeid":
                return BookTypeId;
            case "fbookid":
                return BookId;
            case "forgid":
                return OrgId;
            case "fperiodid":
                return PeriodId;
            case "ftypeid":
                return TypeId;
            case "fdescription":
                return Description;
            case "fbizdate":
                return BizDate;
            case "fbookeddate":
                return BookedDate;
            case "fsrc_systype":
                return Src_SysType;
            case "fsrc_sysid":
                return Src_SysId;
            case "fsrc_billtype":
                return Src_BillType;
            case "fsrc_billid":
                return Src_BillId;
            case "fsrc_billno":
                return Src_BillNo;
            case "fattachments":
                return Attachments;
            case "floc_debitamt":
                return Loc_DebitAmt;
            case "floc_creditamt":
                return Loc_CreditAmt;
            case "floc_currencyid":
                return Loc_CurrencyId;
            case "fsrceventid":
                return SrcEventId;
            case "facctruleid":
                return AcctRuleId;
            case "facctruleversion":
                return AcctRuleVersion;
            case "facctpurposeid":
                return AcctPurposeId;
            case "facctpurposeversion":
                return AcctPurposeVersion;
            case "fcreatorid":
                return CreatorId;
            case "fcreatetime":
                return CreateTime;
            case "frequestid":
                return RequestId;
            case "fmergegrpkey":
                return MergeGrpKey;
            case "frelateid":
                return RelateId;
            case "freversestatus":
                return ReverseStatus;
            case "fmergeruleid":
                return MergeRuleId;
            case "fnumber":
                return Number;
            case "fstatus":
                return Status;
            case "fextfields":
                return ExtFields;
            case "fvoucherstatus":
                return VoucherStatus;
            case "fispreview":
                return IsPreview;
            case "fiserror":
                return IsError;
            case "ferrormessage":
                return ErrorMessage;
            case "fneedmanualprocess":
                return NeedManualProcess;
            default:
                return null;
        }
    }

    public static FahAeHeadersTmpEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Resolves by declaration order through values(), which creates a new array on every call;
        // 37 gives NeedManualProcess, while 38, negative values or null give null.
        if (dbFieldIndex == null || dbFieldIndex < 0 ||dbFieldIndex >= FahAeHeadersTmpEnum.values().length) {
            return null;
        }
        return FahAeHeadersTmpEnum.values()[dbFieldIndex];
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Builds a 38-slot row by write index: slot 26 holds a space for MergeGrpKey and slot 27
        // holds Integer 0 for RelateId, the reverse of the main header row. The last four slots
        // are "0", "0", a space and "0" for the preview, error, message and manual-processing
        // columns.
        return new Object[]{null,0,0,0,0,0," ",null,null,0,0," ",0," ",0,BigDecimal.valueOf(0.0),BigDecimal.valueOf(0.0),0,0,0,0,0,0,0,null,null," ",0,"0",0," ","4","","0","0","0"," ","0"};
    }

}
