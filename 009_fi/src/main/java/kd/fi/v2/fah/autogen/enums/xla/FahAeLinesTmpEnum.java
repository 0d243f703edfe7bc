/*
 * Maps 36 table columns to enum constants built the same way, with name, zero-based position,
 * value type, length text, default text and nullability. Positions 0 to 27 use the same column
 * names as FahAeLinesEnum; ErrorMessage and IsError take 28 and 29, and the last six columns move
 * up to 30–35. Name lookup lowercases its input, position lookup indexes values(), and the row
 * factory returns 36 slots in position order, so constant order, positions and that array must
 * change together.
 */
package kd.fi.v2.fah.autogen.enums.xla;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 凭证分录临时表
 */
public enum FahAeLinesTmpEnum implements IFahDBFieldEnum {
    /**
     * Each position argument equals the declaration ordinal, 0 through 35, which the Integer
     * overload of getByDbFieldNumber relies on.
     */
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    Id("fid", 1, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    Seq("fseq", 2, DataValueTypeEnum.Int32, null, "1", Boolean.FALSE),
    AccountId("faccountid", 3, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    CurrencyId("fcurrencyid", 4, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    MeasureUnitId("fmeasureunitid", 5, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    AssGrpId("fassgrpid", 6, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    Ori_Debit("fori_debit", 7, DataValueTypeEnum.Amount, null, "", Boolean.FALSE),
    Ori_Credit("fori_credit", 8, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Local_Debit("flocal_debit", 9, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Local_Credit("flocal_credit", 10, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Local_ExchangeRate("flocal_exchangerate", 11, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Quantity("fquantity", 12, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Price("fprice", 13, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Description("fdescription", 14, DataValueTypeEnum.String, "255", " ", Boolean.FALSE),
    /**
     * MainCF_ItemId, SupCF_ItemId, Src_EventLineId and MainCF_AssGrpId default to "0" in this
     * enum, and the row factory gives them Integer 0 at slots 15, 17, 21 and 24; AssGrpId at slot
     * 6 stays null.
     */
    MainCF_ItemId("fmaincf_itemid", 15, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    MainCF_Amount("fmaincf_amount", 16, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    SupCF_ItemId("fsupcf_itemid", 17, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    SupCF_Amount("fsupcf_amount", 18, DataValueTypeEnum.Amount, null, "0.0", Boolean.FALSE),
    Expire_Date("fexpire_date", 19, DataValueTypeEnum.Date, null, "", Boolean.TRUE),
    /**
     * BusinessNum allows length "80" here, and EntryDC at position 26 allows "10".
     */
    BusinessNum("fbusinessnum", 20, DataValueTypeEnum.String, "80", " ", Boolean.FALSE),
    Src_EventLineId("fsrc_eventlineid", 21, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    SourceEntry("fsourceentry", 22, DataValueTypeEnum.String, "36", " ", Boolean.FALSE),
    Src_BillEntryId("fsrc_billentryid", 23, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    MainCF_AssGrpId("fmaincf_assgrpid", 24, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    LineTypeId("flinetypeid", 25, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    EntryDC("fentrydc", 26, DataValueTypeEnum.String, "10", "1", Boolean.FALSE),
    NeedMerge("fneedmerge", 27, DataValueTypeEnum.String, "1", "0", Boolean.FALSE),
    /**
     * ErrorMessage, text up to length "2000" defaulting to one space, and IsError, a one-character
     * flag defaulting to "0", fill positions 28 and 29. Every later constant's position is
     * therefore two higher than the same column in FahAeLinesEnum, e.g. fextfields is 34 here and
     * 32 there.
     */
    ErrorMessage("ferrormessage", 28, DataValueTypeEnum.String, "2000", " ", Boolean.FALSE),
    IsError("fiserror", 29, DataValueTypeEnum.String, "1", "0", Boolean.FALSE),
    /**
     * DimGrpValId, Expire_Date and ExtFields are the only nullable constants in this enum.
     */
    DimGrpValId("fdimgrpvalid", 30, DataValueTypeEnum.BaseProp, null, "0", Boolean.TRUE),
    AmountReverse("famountreverse", 31, DataValueTypeEnum.String, "1", "0", Boolean.FALSE),
    ComAssist1ID("fcomassist1id", 32, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    ComAssist2ID("fcomassist2id", 33, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    ExtFields("fextfields", 34, DataValueTypeEnum.String, null, "", Boolean.TRUE),
    AutoSetCashFlow("fautosetcashflow", 35, DataValueTypeEnum.String, "1", "O", Boolean.FALSE),
    ;

    /**
     * Lowercase column name returned by toString, getDBFieldNumber, getDbfieldNumber and
     * getItemKey alike.
     */
    final String dbfieldNumber;
    /**
     * 从0顺序
     */
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    /**
     * Null for every non-String column and for ExtFields.
     */
    final String fieldLengthStr;
    /**
     * Filled only from a String constructor argument, so it is text or null; Amount defaults stay
     * strings here and become BigDecimal only in the row factory.
     */
    final Object fieldDefaultValue;
    final Boolean isNullable;

    FahAeLinesTmpEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
        // For example, ErrorMessage at position 28 reads at 29 and writes at 28.
        return this.dbfieldIndex + 1;
    }

    /**
     * 获取表字段顺序（writeIndex）
     *
     * @return 返回字段顺序
     */
    public int getWriteIndex() {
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
    public static FahAeLinesTmpEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Matching ignores case through Locale.ROOT lowercasing, so "FERRORMESSAGE" resolves
            // to ErrorMessage; null or an unlisted name returns null.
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
                    return Src_BillEntryId;
                case "fmaincf_assgrpid":
                    return MainCF_AssGrpId;
                case "flinetypeid":
                    return LineTypeId;
                case "fentrydc":
                    return EntryDC;
                case "fneedmerge":
                    return NeedMerge;
                case "ferrormessage":
                    return ErrorMessage;
                case "fiserror":
                    return IsError;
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
    public static FahAeLinesTmpEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Accepts 0 to 35, so 28 returns ErrorMessage and 36 returns null, as do negative values
        // and null.
        return dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < values().length ? values()[dbFieldIndex] : null;
    }

    /**
     * 创建一行默认值
     */
    public static Object[] createNewRowWithDefaultValue() {
        // Slots follow the positions, e.g. slot 28 is " " for ErrorMessage, slot 29 "0" for
        // IsError, slot 30 Integer 0 for DimGrpValId and slot 35 the letter O for AutoSetCashFlow.
        // Slot 19 for Expire_Date is null, and every Amount slot is a BigDecimal zero with scale
        // 1.
        return new Object[]{0, null, 1, 0, 0, 0, null, BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), " ", 0, BigDecimal.valueOf(0.0), 0, BigDecimal.valueOf(0.0), null, " ", 0, " ", 0, 0, 0, "1", "0", " ", "0", 0, "0", 0, 0, "", "O"};
    }
}
