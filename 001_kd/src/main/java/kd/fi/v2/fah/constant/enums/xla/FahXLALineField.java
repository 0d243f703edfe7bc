/*
 * Describes the 34 columns of an accounting event line, each with its column name, a zero-based
 * position from 0 to 33 and a value type. getWriteIndex and getDBFieldIndex both return the
 * position, getReadIndex returns it plus one, and getDBFieldNumber and getItemKey return the name.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.storage.IDataItemKey;

public enum FahXLALineField implements IDataItemKey<String>{
    FID("fid", 0, DataValueTypeEnum.Int),
    FSRC_BILLENTRYID("fsrc_billentryid", 1, DataValueTypeEnum.Int),
    FSEQ("fseq", 2, DataValueTypeEnum.Int),
    FACCOUNTID("faccountid", 3, DataValueTypeEnum.BaseProp),
    FCURRENCYID("fcurrencyid", 4, DataValueTypeEnum.BaseProp),
    FMEASUREUNITID("fmeasureunitid", 5, DataValueTypeEnum.BaseProp),
    FASSGRPID("fassgrpid", 6, DataValueTypeEnum.BaseProp),
    /**
     * All four debit and credit amounts, the exchange rate, the quantity and the price are typed
     * Amount.
     */
    FORI_DEBIT("fori_debit", 7, DataValueTypeEnum.Amount),
    FORI_CREDIT("fori_credit", 8, DataValueTypeEnum.Amount),
    FLOCAL_DEBIT("flocal_debit", 9, DataValueTypeEnum.Amount),
    FLOCAL_CREDIT("flocal_credit", 10, DataValueTypeEnum.Amount),
    FLOCAL_EXCHANGERATE("flocal_exchangerate", 11, DataValueTypeEnum.Amount),
    FQUANTITY("fquantity", 12, DataValueTypeEnum.Amount),
    FPRICE("fprice", 13, DataValueTypeEnum.Amount),
    FDESCRIPTION("fdescription", 14, DataValueTypeEnum.String),
    FMAINCF_ITEMID("fmaincf_itemid", 15, DataValueTypeEnum.BaseProp),
    FMAINCF_AMOUNT("fmaincf_amount", 16, DataValueTypeEnum.Amount),
    FSUPCF_ITEMID("fsupcf_itemid", 17, DataValueTypeEnum.BaseProp),
    FSUPCF_AMOUNT("fsupcf_amount", 18, DataValueTypeEnum.Amount),
    FEXPIRE_DATE("fexpire_date", 19, DataValueTypeEnum.Date),
    FBUSINESSNUM("fbusinessnum", 20, DataValueTypeEnum.String),
    FSRC_EVENTLINEID("fsrc_eventlineid", 21, DataValueTypeEnum.Int),
    FMAINCF_ASSGRPID("fmaincf_assgrpid", 22, DataValueTypeEnum.BaseProp),
    FLINETYPEID("flinetypeid", 23, DataValueTypeEnum.BaseProp),
    FENTRYDC("fentrydc", 24, DataValueTypeEnum.String),
    /**
     * The flag columns FNEEDMERGE, FISERROR and FAMOUNTREVERSE are typed Bool, while FENTRYDC and
     * FAUTOSETCASHFLOW hold String.
     */
    FNEEDMERGE("fneedmerge", 25, DataValueTypeEnum.Bool),
    /**
     * Positions diverge from FahXLALineFormalField here, since FISERROR, FERRORMESSAGE and
     * FAMOUNTREVERSE exist only in this enum: FSOURCEENTRY is 28 here and 26 there, and FEXTFIELDS
     * is 32 here and 29 there.
     */
    FISERROR("fiserror",26, DataValueTypeEnum.Bool),
    FERRORMESSAGE("ferrormessage",27, DataValueTypeEnum.String),
    FSOURCEENTRY("fsourceentry",28, DataValueTypeEnum.String),
    FAMOUNTREVERSE("famountreverse",29, DataValueTypeEnum.Bool),
    FCOMASSIST1ID("fcomassist1id",30,DataValueTypeEnum.BaseProp),
    FCOMASSIST2ID("fcomassist2id",31,DataValueTypeEnum.BaseProp),
    FEXTFIELDS("fextfields", 32, DataValueTypeEnum.String),
    FAUTOSETCASHFLOW("fautosetcashflow", 33, DataValueTypeEnum.String);

    String dbfieldNumber;
    /**
     * Zero-based, and getReadIndex returns one higher: for example, FAUTOSETCASHFLOW at 33 is read
     * at 34 and written at 33.
     */
    int dbfieldIndex;
    DataValueTypeEnum fieldDataValueType;

    private FahXLALineField(String number, int index, DataValueTypeEnum dataValueType) {
        this.dbfieldNumber = number;
        this.dbfieldIndex = index;
        this.fieldDataValueType = dataValueType;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    public int getReadIndex() {
        return this.dbfieldIndex + 1;
    }

    public int getWriteIndex() {
        return this.dbfieldIndex;
    }

    /**
     * Returns the same value as getWriteIndex; either name yields the unshifted position.
     */
    public int getDBFieldIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public String getItemKey(){
        return this.dbfieldNumber;
    }

    /**
     * For example, FEXPIRE_DATE gives Date and FSEQ gives Int.
     */
    public DataValueTypeEnum getFieldDataValueType(){
        return this.fieldDataValueType;
    }
}
