/*
 * Maps each column of one database table to an enum constant holding its lowercase column name,
 * zero-based position, value type, optional length text, default text and nullability flag.
 * Callers find a constant by column name, matched case-insensitively, or by position. The position
 * lookup indexes values() directly, so constants must stay declared in position order with no
 * gaps. createNewRowWithDefaultValue builds an Object array laid out by the same positions, 34
 * slots for the 34 constants, so adding, removing or reordering a constant means updating that
 * array as well.
 */
package kd.fi.v2.fah.autogen.enums.xla;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 凭证分录表
 */
public enum FahAeLinesEnum implements IFahDBFieldEnum {
    /**
     * Position 0 sits at ordinal 0; each constant below keeps its position argument equal to its
     * declaration ordinal, 0 through 33, and getByDbFieldNumber(Integer) depends on that match.
     */
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    Id("fid", 1, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    Seq("fseq", 2, DataValueTypeEnum.Int32, null, "1", Boolean.FALSE),
    AccountId("faccountid", 3, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    CurrencyId("fcurrencyid", 4, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    MeasureUnitId("fmeasureunitid", 5, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    AssGrpId("fassgrpid", 6, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    /**
     * Amount columns carry the text "0.0" as default, while the row factory puts
     * BigDecimal.valueOf(0.0), a BigDecimal with scale 1, at slots 7 to 13, 16 and 18.
     */
    Ori_Debit("fori_debit", 7, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Ori_Credit("fori_credit", 8, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Local_Debit("flocal_debit", 9, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Local_Credit("flocal_credit", 10, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Local_ExchangeRate("flocal_exchangerate", 11, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Quantity("fquantity", 12, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Price("fprice", 13, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Description("fdescription", 14, DataValueTypeEnum.String, "255", " ", Boolean.FALSE),
    MainCF_ItemId("fmaincf_itemid", 15, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    MainCF_Amount("fmaincf_amount", 16, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    SupCF_ItemId("fsupcf_itemid", 17, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    SupCF_Amount("fsupcf_amount", 18, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    /**
     * Expire_Date, DimGrpValId and ExtFields are the only constants here flagged nullable;
     * Expire_Date's default text is empty, and the row factory puts null at slot 19.
     */
    Expire_Date("fexpire_date", 19, DataValueTypeEnum.Date, null, "", Boolean.TRUE),
    BusinessNum("fbusinessnum", 20, DataValueTypeEnum.String, "30", " ", Boolean.FALSE),
    Src_EventLineId("fsrc_eventlineid", 21, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    SourceEntry("fsourceentry", 22, DataValueTypeEnum.String, "36", " ", Boolean.FALSE),
    Src_BillentryId("fsrc_billentryid", 23, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    MainCF_AssGrpId("fmaincf_assgrpid", 24, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    LineTypeId("flinetypeid", 25, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    Entrydc("fentrydc", 26, DataValueTypeEnum.String, "2", "1", Boolean.FALSE),
    NeedMerge("fneedmerge", 27, DataValueTypeEnum.String, "1", "0", Boolean.FALSE),
    DimGrpValId("fdimgrpvalid", 28, DataValueTypeEnum.BaseProp, null, "0", Boolean.TRUE),
    AmountReverse("famountreverse", 29, DataValueTypeEnum.String, "1", "0", Boolean.FALSE),
    ComAssist1ID("fcomassist1id", 30, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    ComAssist2ID("fcomassist2id", 31, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    ExtFields("fextfields", 32, DataValueTypeEnum.String, null, "", Boolean.TRUE),
    /**
     * The default text is the capital letter O, and the row factory places that same letter at
     * slot 33.
     */
    AutoSetCashFlow("fautosetcashflow", 33, DataValueTypeEnum.String, "1", "O", Boolean.FALSE),
    ;

    /**
     * Lowercase column name; toString, getDBFieldNumber, getDbfieldNumber and getItemKey all
     * return it, so concatenating a constant into a string yields the column name.
     */
    final String dbfieldNumber;
    /**
     * 从0顺序
     */
    final int dbfieldIndex;
    /**
     * Exposed to callers through getFieldDataValueType.
     */
    final DataValueTypeEnum fieldDataValueType;
    /**
     * Column length kept as text; it is set for the String-typed columns except ExtFields and is
     * null for every other type.
     */
    final String fieldLengthStr;
    /**
     * Declared as Object but filled only from the constructor's String parameter, so it holds text
     * such as "0.0" or null, never a typed number; typed starting values come from
     * createNewRowWithDefaultValue instead.
     */
    final Object fieldDefaultValue;
    /**
     * Every constant passes Boolean.TRUE or Boolean.FALSE, so isNullable() does not return null
     * for the declared constants.
     */
    final Boolean isNullable;

    FahAeLinesEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    @Override
    public String toString() {
        return this.dbfieldNumber;
    }


    /**
     * 获取表字段名
     *
     * @return 返回字段名
     */
    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    /**
     * 获取表字段顺序（readIndex）
     *
     * @return 返回字段顺序
     */
    public int getReadIndex() {
        // One greater than the stored position, e.g. EntryId at position 0 reads at 1 and Seq at
        // position 2 reads at 3.
        return this.dbfieldIndex + 1;
    }

    /**
     * 获取表字段顺序（writeIndex）
     *
     * @return 返回字段顺序
     */
    public int getWriteIndex() {
        // Same value as getDBFieldIndex and getDbfieldIndex, the zero-based position itself.
        return this.dbfieldIndex;
    }

    @Override
    public int getDBFieldIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public String getItemKey() {
        return this.dbfieldNumber;
    }

    @Override
    public DataValueTypeEnum getFieldDataValueType() {
        return this.fieldDataValueType;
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

    /**
     * 根据字段名获取枚举值
     */
    public static FahAeLinesEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Lowercasing with Locale.ROOT makes "FSEQ" and "fSeq" both resolve to Seq whatever
            // the default locale is; a null argument or an unmatched name falls through to return
            // null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fentryid":
                    return EntryId;
                case "fid":
                    return Id;
                case "fseq":
                    return Seq;
                case "faccountid":
                    return AccountId;
                case "fcurrencyid":
                    return CurrencyId;
                case "fmeasureunitid":
                    return MeasureUnitId;
                case "fassgrpid":
                    return AssGrpId;
                case "fori_debit":
                    return Ori_Debit;
                case "fori_credit":
                    return Ori_Credit;
                case "flocal_debit":
                    return Local_Debit;
                case "flocal_credit":
                    return Local_Credit;
                case "flocal_exchangerate":
                    return Local_ExchangeRate;
                case "fquantity":
                    return Quantity;
                case "fprice":
                    return Price;
                case "fdescription":
                    return Description;
                case "fmaincf_itemid":
                    return MainCF_ItemId;
                case "fmaincf_amount":
                    return MainCF_Amount;
                case "fsupcf_itemid":
                    return SupCF_ItemId;
                case "fsupcf_amount":
                    return SupCF_Amount;
                case "fexpire_date":
                    return Expire_Date;
                case "fbusinessnum":
                    return BusinessNum;
                case "fsrc_eventlineid":
                    return Src_EventLineId;
                case "fsourceentry":
                    return SourceEntry;
                case "fsrc_billentryid":
                    return Src_BillentryId;
                case "fmaincf_assgrpid":
                    return MainCF_AssGrpId;
                case "flinetypeid":
                    return LineTypeId;
                case "fentrydc":
                    return Entrydc;
                case "fneedmerge":
                    return NeedMerge;
                case "fdimgrpvalid":
                    return DimGrpValId;
                case "famountreverse":
                    return AmountReverse;
                case "fcomassist1id":
                    return ComAssist1ID;
                case "fcomassist2id":
                    return ComAssist2ID;
                case "fextfields":
                    return ExtFields;
                case "fautosetcashflow":
                    return AutoSetCashFlow;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * 根据序号获取枚举值
     */
    public static FahAeLinesEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Indexes values() by ordinal, so 2 returns Seq; null, a negative number or anything from
        // 34 up returns null instead of throwing, and values() builds a fresh array on each of its
        // two calls.
        return dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < values().length ? values()[dbFieldIndex] : null;
    }

    /**
     * 创建一行默认值
     */
    public static Object[] createNewRowWithDefaultValue() {
        // Slot i holds the starting value for the constant at position i, e.g. slot 2 is Integer 1
        // for Seq and slot 26 is "1" for Entrydc. Id slots get Integer 0 or null, amounts a
        // BigDecimal zero, and strings " ", "" or a fixed code. The values are written out
        // literally rather than read from fieldDefaultValue, and a new array is returned on each
        // call.
        return new Object[]{0, null, 1, 0, 0, 0, null, BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), " ", null, BigDecimal.valueOf(0.0), null, BigDecimal.valueOf(0.0), null, " ", null, " ", 0, null, 0, "1", "0", 0, "0", 0, 0, "", "O"};
    }
}
