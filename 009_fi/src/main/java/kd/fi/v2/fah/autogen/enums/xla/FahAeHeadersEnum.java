/*
 * Describes each column of the voucher header table as an enum constant. Each constant carries its
 * column name, its zero-based position, its value type, its length text, its default text and
 * whether it is nullable. Callers resolve a column by name through the case-insensitive lookup or
 * by position through the index lookup. The position is also the slot in the Object[] row built by
 * createNewRowWithDefaultValue. Reads use a position one higher than writes, and the index lookup
 * works only while declaration order matches each constant's index.
 */
package kd.fi.v2.fah.autogen.enums.xla;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 凭证头数据表，记录凭证的头信息
 */
public enum FahAeHeadersEnum implements IFahDBFieldEnum {
    
    /**
     * Id and RequestId are the only columns whose default text is null, and the row factory also
     * leaves both of their slots null.
     */
    Id("fid",0, DataValueTypeEnum.BaseProp,null,null, false),
    
    BookTypeId("fbooktypeid",1, DataValueTypeEnum.BaseProp,null,"0", false),
    
    BookId("fbookid",2, DataValueTypeEnum.BaseProp,null,"0", false),
    
    OrgId("forgid",3, DataValueTypeEnum.BaseProp,null,"0", false),
    
    PeriodId("fperiodid",4, DataValueTypeEnum.BaseProp,null,"0", false),
    
    TypeId("ftypeid",5, DataValueTypeEnum.BaseProp,null,"0", false),
    
    /**
     * String columns carry their maximum length as text, here "255", and default to a single
     * space; non-string columns pass null for the length.
     */
    Description("fdescription",6, DataValueTypeEnum.String,"255"," ", false),
    
    /**
     * The three date columns and ExtFields are the only nullable columns; they default to empty
     * text, and the row factory puts null in the date slots.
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
     * The amount columns default to the text "0.0", while the row factory puts
     * BigDecimal.valueOf(0.0) into slots 15 and 16.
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
    
    /** 事件入口，引用相关事件表 */
    RelateId("frelateid",26, DataValueTypeEnum.BaseProp,null,"0", false),
    
    /** 合并过账的分组Key */
    MergeGrpKey("fmergegrpkey",27, DataValueTypeEnum.String,"1000"," ", false),
    
    /** 红冲的标志 */
    ReverseStatus("freversestatus",28, DataValueTypeEnum.String,"1","0", false),
    
    /** 合并规则ID */
    MergeRuleId("fmergeruleid",29, DataValueTypeEnum.BaseProp,null,"0", false),
    
    Number("fnumber",30, DataValueTypeEnum.String,"80"," ", false),
    
    Status("fstatus",31, DataValueTypeEnum.String,"1","4", false),
    
    ExtFields("fextfields",32, DataValueTypeEnum.String,null,"", true),
    
    VoucherStatus("fvoucherstatus",33, DataValueTypeEnum.String,"1","0", false),;
    
    /**
     * The default is typed Object, but the constructor accepts only String, so it holds either a
     * String or null.
     */
    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;
    
    // 构造方法
    FahAeHeadersEnum(String dbfieldNumber,int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }
    
    @Override
    public String toString() {
        // Returns the column name rather than the constant name, so string concatenation of BookId
        // yields "fbookid".
        return dbfieldNumber;
    }
    
    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    /** 读取行数据时的下标 */
    public int getReadIndex() {
        // Read positions run one ahead of write positions: BookId (index 2) is read from slot 3
        // and written to slot 2, and VoucherStatus (33) is read from slot 34.
        return this.dbfieldIndex + 1;
    }

    /** 给行数据赋值时的下标 */
    public int getWriteIndex() {
        // Returns the same value as getDBFieldIndex and getDbfieldIndex; this is the slot that
        // createNewRowWithDefaultValue fills for the column.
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


    public static FahAeHeadersEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber == null) {
            return null;
        }
        // Locale.ROOT keeps the lowercasing independent of the default locale, so "FID" resolves
        // to Id under any locale; null and unmatched names return null rather than throwing.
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
            case "frelateid":
                return RelateId;
            case "fmergegrpkey":
                return MergeGrpKey;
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
            default:
                return null;
        }
    }

    public static FahAeHeadersEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Resolves by declaration order through values(), which builds a new array on each call;
        // 33 gives VoucherStatus, while 34, -1 or null give null.
        if (dbFieldIndex == null || dbFieldIndex < 0 ||dbFieldIndex >= FahAeHeadersEnum.values().length) {
            return null;
        }
        return FahAeHeadersEnum.values()[dbFieldIndex];
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Builds a new 34-slot row ordered by write index: Integer 0 for id and integer columns,
        // BigDecimal zero for the two amounts, a space for most strings, null for Id, the dates
        // and RequestId, "" for ExtFields, and "0" or "4" for the status texts.
        return new Object[]{null,0,0,0,0,0," ",null,null,0,0," ",0," ",0,BigDecimal.valueOf(0.0),BigDecimal.valueOf(0.0),0,0,0,0,0,0,0,null,null,0," ","0",0," ","4","","0"};
    }
}
