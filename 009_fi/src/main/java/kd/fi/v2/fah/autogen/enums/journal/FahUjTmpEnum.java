/*
 * Maps each column of a flat record (opening debit and credit amounts, exchange rate,
 * organisation, book, account, currency, dates, source bill, quantity, price and cash-flow items)
 * to its column name, zero-based position, value type, length, default and nullable flag. Each
 * constant's position equals its declaration order. Because of this, lookup by position can index
 * values() directly, and the array from createNewRowWithDefaultValue lines up slot for slot with
 * the constants. Callers resolve a constant by column name or by position. They then use the write
 * index to address such a row array, and the read index, one higher, for one-based access.
 */
package kd.fi.v2.fah.autogen.enums.journal;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahUjTmpEnum implements IFahDBFieldEnum {

    /**
     * The second argument must stay equal to the constant's declaration position, because
     * getByDbFieldNumber(Integer) and the default row both rely on it. Inserting a constant
     * therefore means renumbering every later one and the row array.
     */
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    /**
     * Amount columns carry no length and the text default "0.0". They are nullable, while Id and
     * the columns from AcctPurposeId through CurrencyId pass FALSE.
     */
    BeginDebit_Ori("fbegindebit_ori", 1, DataValueTypeEnum.Amount, null, "0.0", Boolean.TRUE),
    BeginDebit_Local("fbegindebit_local", 2, DataValueTypeEnum.Amount, null, "0.0", Boolean.TRUE),
    BeginCredit_Ori("fbegincredit_ori", 3, DataValueTypeEnum.Amount, null, "0.0", Boolean.TRUE),
    BeginCredit_Local("fbegincredit_local", 4, DataValueTypeEnum.Amount, null, "0.0", Boolean.TRUE),
    Local_ExchangeRate("flocal_exchangerate", 5, DataValueTypeEnum.Amount, null, "0.0", Boolean.TRUE),
    /**
     * String columns give their length as text, "100" or "500", and a single space as default
     * rather than an empty string.
     */
    AcctPurposeId("facctpurposeid", 6, DataValueTypeEnum.String, "100", " ", Boolean.FALSE),
    OrgId("forgid", 7, DataValueTypeEnum.String, "100", " ", Boolean.FALSE),
    BookTypeId("fbooktypeid", 8, DataValueTypeEnum.String, "100", " ", Boolean.FALSE),
    TypeId("ftypeid", 9, DataValueTypeEnum.String, "100", " ", Boolean.FALSE),
    /**
     * Date columns have no length and an empty-string default, yet in the row array they start as
     * null.
     */
    BookedDate("fbookeddate", 10, DataValueTypeEnum.Date, null, "", Boolean.FALSE),
    BizDate("fbizdate", 11, DataValueTypeEnum.Date, null, "", Boolean.FALSE),
    AccountId("faccountid", 12, DataValueTypeEnum.String, "100", " ", Boolean.FALSE),
    CurrencyId("fcurrencyid", 13, DataValueTypeEnum.String, "100", " ", Boolean.FALSE),
    Loc_CurrencyId("floc_currencyid", 14, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    EvtClassId("fevtclassid", 15, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    EvtTypeId("fevttypeid", 16, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    LineTypeId("flinetypeid", 17, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    Src_BillType("fsrc_billtype", 18, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    Src_BillNo("fsrc_billno", 19, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    Description_Line("fdescription_line", 20, DataValueTypeEnum.String, "500", " ", Boolean.TRUE),
    Description_Header("fdescription_header", 21, DataValueTypeEnum.String, "500", " ", Boolean.TRUE),
    Expire_Date("fexpire_date", 22, DataValueTypeEnum.Date, null, "", Boolean.TRUE),
    BusinessNum("fbusinessnum", 23, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    MeasureUnitId("fmeasureunitid", 24, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    Quantity("fquantity", 25, DataValueTypeEnum.Amount, null, "0.0", Boolean.TRUE),
    Price("fprice", 26, DataValueTypeEnum.Amount, null, "0.0", Boolean.TRUE),
    MainCF_ItemId("fmaincf_itemid", 27, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    MainCF_Amount("fmaincf_amount", 28, DataValueTypeEnum.Amount, null, "0.0", Boolean.TRUE),
    SupCF_ItemId("fsupcf_itemid", 29, DataValueTypeEnum.String, "100", " ", Boolean.TRUE),
    SupCF_Amount("fsupcf_amount", 30, DataValueTypeEnum.Amount, null, "0.0", Boolean.TRUE);

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    /**
     * Null for every value type except String; otherwise the length is kept as text, e.g. "100".
     */
    final String fieldLengthStr;
    /**
     * Holds the default in the text form passed to the constructor, such as "0.0" or " "; the
     * typed values used for a fresh row live in createNewRowWithDefaultValue.
     */
    final Object fieldDefaultValue;
    /**
     * Boxed flag stored as given; each constant here passes a non-null Boolean.
     */
    final Boolean isNullable;

    FahUjTmpEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    /**
     * Returns the column name, so concatenating a constant into a string yields e.g. "fid" rather
     * than "Id".
     */
    @Override
    public String toString(){
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() { return this.dbfieldNumber; }
    /**
     * One-based position: Id reads at 1 and SupCF_Amount at 31.
     */
    public int getReadIndex() { return this.dbfieldIndex + 1; }
    /**
     * Zero-based position, usable directly as the index into the row from
     * createNewRowWithDefaultValue, e.g. Price writes to slot 26.
     */
    public int getWriteIndex() { return this.dbfieldIndex; }
    public int getDBFieldIndex() { return this.dbfieldIndex; }
    /**
     * Same value as getDBFieldNumber and getDbfieldNumber; all three return the column name.
     */
    public String getItemKey() { return this.dbfieldNumber; }
    @Override
    public DataValueTypeEnum getFieldDataValueType() { return this.fieldDataValueType; }

    public String getDbfieldNumber() { return this.dbfieldNumber; }
    public int getDbfieldIndex() { return this.dbfieldIndex; }
    public String getFieldLengthStr() { return this.fieldLengthStr; }
    public Object getFieldDefaultValue() { return this.fieldDefaultValue; }
    public Boolean isNullable() { return this.isNullable; }


    /**
     * Matches the name case-insensitively, e.g. "FPRICE" gives Price; null or an unknown name
     * gives null rather than throwing.
     */
    public static FahUjTmpEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null ) {
            // Lowercasing with Locale.ROOT keeps the match independent of the default locale, so
            // names containing "I" still match under locales with special casing rules.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
					return FahUjTmpEnum.Id;
                case "fbegindebit_ori":
					return FahUjTmpEnum.BeginDebit_Ori;
                case "fbegindebit_local":
					return FahUjTmpEnum.BeginDebit_Local;
                case "fbegincredit_ori":
					return FahUjTmpEnum.BeginCredit_Ori;
                case "fbegincredit_local":
					return FahUjTmpEnum.BeginCredit_Local;
                case "flocal_exchangerate":
					return FahUjTmpEnum.Local_ExchangeRate;
                case "facctpurposeid":
					return FahUjTmpEnum.AcctPurposeId;
                case "forgid":
					return FahUjTmpEnum.OrgId;
                case "fbooktypeid":
					return FahUjTmpEnum.BookTypeId;
                case "ftypeid":
					return FahUjTmpEnum.TypeId;
                case "fbookeddate":
					return FahUjTmpEnum.BookedDate;
                case "fbizdate":
					return FahUjTmpEnum.BizDate;
                case "faccountid":
					return FahUjTmpEnum.AccountId;
                case "fcurrencyid":
					return FahUjTmpEnum.CurrencyId;
                case "floc_currencyid":
					return FahUjTmpEnum.Loc_CurrencyId;
                case "fevtclassid":
					return FahUjTmpEnum.EvtClassId;
                case "fevttypeid":
					return FahUjTmpEnum.EvtTypeId;
                case "flinetypeid":
					return FahUjTmpEnum.LineTypeId;
                case "fsrc_billtype":
					return FahUjTmpEnum.Src_BillType;
                case "fsrc_billno":
					return FahUjTmpEnum.Src_BillNo;
                case "fdescription_line":
					return FahUjTmpEnum.Description_Line;
                case "fdescription_header":
					return FahUjTmpEnum.Description_Header;
                case "fexpire_date":
					return FahUjTmpEnum.Expire_Date;
                case "fbusinessnum":
					return FahUjTmpEnum.BusinessNum;
                case "fmeasureunitid":
					return FahUjTmpEnum.MeasureUnitId;
                case "fquantity":
					return FahUjTmpEnum.Quantity;
                case "fprice":
					return FahUjTmpEnum.Price;
                case "fmaincf_itemid":
					return FahUjTmpEnum.MainCF_ItemId;
                case "fmaincf_amount":
					return FahUjTmpEnum.MainCF_Amount;
                case "fsupcf_itemid":
					return FahUjTmpEnum.SupCF_ItemId;
                case "fsupcf_amount":
					return FahUjTmpEnum.SupCF_Amount;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Despite the name, this overload takes the zero-based position and returns the constant at
     * it. It returns null for null, negative or out-of-range input such as 31.
     */
    public static FahUjTmpEnum getByDbFieldNumber(Integer dbFieldIndex) {
        if (dbFieldIndex == null || dbFieldIndex < 0 || dbFieldIndex >= FahUjTmpEnum.values().length) {
            return null;
        }

        // Correct only because each constant's position equals its declaration order.
        return FahUjTmpEnum.values()[dbFieldIndex];

    }

    /**
     * Builds a new 31-slot array on each call, so callers may fill it without affecting one
     * another. Slot i holds the starting value for the constant at position i: Integer 0 for Id,
     * BigDecimal 0.0 for amounts, a space for strings and null for dates.
     */
    public static Object[] createNewRowWithDefaultValue() {
        // The date columns BookedDate, BizDate and Expire_Date sit at slots 10, 11 and 22, which
        // is where the nulls appear.
        return new Object[]{ 0, BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), " ", " ", " ", " ", null, null, " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", null, " ", " ", BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), " ", BigDecimal.valueOf(0.0), " ", BigDecimal.valueOf(0.0) };
    }
}
