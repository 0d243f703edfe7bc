/*
 * Describes the 32 columns of the formal accounting event header, giving each its column name, a
 * zero-based position from 0 to 31 and the value type it holds. getItemKey and getDbfieldNumber
 * return the same name, getDbFieldIndex returns the position, and getFieldDataValueType returns
 * the type.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.storage.IDataItemKey;

public enum  FahXLAHeadFormalField  implements IDataItemKey<String>{
    /**
     * Types vary by column: FID and FSRC_BILLID are Int, FBOOKID and FORGID are BaseProp, FBIZDATE
     * is Date, and FLOC_DEBITAMT is Amount.
     */
    FID("fid", 0, DataValueTypeEnum.Int),
    FBOOKTYPEID("fbooktypeid", 1, DataValueTypeEnum.BaseProp),
    FBOOKID("fbookid", 2, DataValueTypeEnum.BaseProp),
    FORGID("forgid", 3, DataValueTypeEnum.BaseProp),
    FPERIODID("fperiodid", 4, DataValueTypeEnum.BaseProp),
    FTYPEID("ftypeid", 5, DataValueTypeEnum.BaseProp),
    FDESCRIPTION("fdescription", 6, DataValueTypeEnum.String),
    FBIZDATE("fbizdate", 7, DataValueTypeEnum.Date),
    FBOOKEDDATE("fbookeddate", 8, DataValueTypeEnum.Date),
    FSRC_SYSTYPE("fsrc_systype", 9, DataValueTypeEnum.BaseProp),
    FSRC_SYSID("fsrc_sysid", 10, DataValueTypeEnum.BaseProp),
    /**
     * The source bill type is held as String, while the source bill id next to it is Int.
     */
    FSRC_BILLTYPE("fsrc_billtype", 11, DataValueTypeEnum.String),
    FSRC_BILLID("fsrc_billid", 12, DataValueTypeEnum.Int),
    FSRC_BILLNO("fsrc_billno", 13, DataValueTypeEnum.String),
    FATTACHMENTS("fattachments", 14, DataValueTypeEnum.Int),
    FLOC_DEBITAMT("floc_debitamt", 15, DataValueTypeEnum.Amount),
    FLOC_CREDITAMT("floc_creditamt", 16, DataValueTypeEnum.Amount),
    FLOC_CURRENCYID("floc_currencyid", 17, DataValueTypeEnum.BaseProp),
    FSRCEVENTID("fsrceventid", 18, DataValueTypeEnum.Int),
    FACCTRULEID("facctruleid", 19, DataValueTypeEnum.BaseProp),
    FACCTRULEVERSIONID("facctruleversion", 20, DataValueTypeEnum.Int),
    /**
     * From this point, positions run lower than in FahXLAHeadField because the formal header lacks
     * FISERROR, FERRORMESSAGE and FISPREVIEW: FCREATORID is 21 here and 22 there, and FREQUESTID
     * is 25 here and 28 there.
     */
    FCREATORID("fcreatorid", 21, DataValueTypeEnum.BaseProp),
    FCREATETIME("fcreatetime", 22, DataValueTypeEnum.Date),
    FACCTPURPOSEID("facctpurposeid", 23, DataValueTypeEnum.BaseProp),
    FACCTPURPOSEVERSION("facctpurposeversion", 24, DataValueTypeEnum.Int),
    FREQUESTID("frequestid", 25, DataValueTypeEnum.Int),
    FRELATEID("frelateid", 26, DataValueTypeEnum.Int),
    FREVERSESTATUS("freversestatus", 27, DataValueTypeEnum.String),
    FMERGERULEID("fmergeruleid", 28, DataValueTypeEnum.BaseProp),
    FMERGEGRPKEY("fmergegrpkey", 29, DataValueTypeEnum.Int),
    FNUMBER("fnumber",30, DataValueTypeEnum.String),
    FEXTFIELDS("fextfields",31, DataValueTypeEnum.String);

    String dbfieldNumber;
    /**
     * Zero-based; unlike FahXLALineField, there is no separate read index that adds one.
     */
    int dbfieldIndex;
    DataValueTypeEnum fieldDataValueType;

    private FahXLAHeadFormalField(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldDataValueType = fieldDataValueType;
    }

    @Override
    public String getItemKey(){
        return dbfieldNumber;
    }

    public String getDbfieldNumber(){
        return this.dbfieldNumber;
    }

    public int getDbFieldIndex()
    {
        return this.dbfieldIndex;
    }

    /**
     * For example, FREVERSESTATUS returns String and FREQUESTID returns Int.
     */
    public DataValueTypeEnum getFieldDataValueType(){
        return this.fieldDataValueType;
    }

}
