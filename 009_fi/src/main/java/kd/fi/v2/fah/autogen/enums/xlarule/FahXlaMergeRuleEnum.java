/*
 * Describes the 26 columns of a merge-rule table. Each constant carries a column name, a position,
 * a value type, a length, default text and a nullable flag. Lookups go from a column name
 * (case-insensitive) or a position back to the constant. createNewRowWithDefaultValue gives an
 * Object[] whose slots follow the constants' declared order, so positions, lookups and the default
 * row must change together.
 */
package kd.fi.v2.fah.autogen.enums.xlarule;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahXlaMergeRuleEnum implements IFahDBFieldEnum {

    /**
     * Declared order must equal dbfieldIndex, from Id at 0 to GrpDiff_ExtField at 25, because the
     * index lookup and the default row both address columns by ordinal position.
     */
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE)                                 //0
    ,
    Number("fnumber", 1, DataValueTypeEnum.String, "30", " ", Boolean.FALSE)                            //1
    ,
    Name("fname", 2, DataValueTypeEnum.String, "50", " ", Boolean.FALSE)                             //2
    ,
    Status("fstatus", 3, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)                             //3
    ,
    CreatorId("fcreatorid", 4, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE)                         //4
    ,
    ModifierId("fmodifierid", 5, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE)                         //5
    ,
    /**
     * Enable is a one-character string column, yet its default is the text "0.0", and the default
     * row copies that same String.
     */
    Enable("fenable", 6, DataValueTypeEnum.String, "1", "0.0", Boolean.FALSE)                             //6
    ,
    /**
     * The two timestamp columns are the only nullable ones in this enum. Their default text is
     * empty, and the default row leaves both slots null.
     */
    CreateTime("fcreatetime", 7, DataValueTypeEnum.Date, null, "", Boolean.TRUE)            //7
    ,
    ModifyTime("fmodifytime", 8, DataValueTypeEnum.Date, null, "", Boolean.TRUE)            //8
    ,
    AcctPurposeId("facctpurposeid", 9, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE)                     //9
    ,
    Description("fdescription", 10, DataValueTypeEnum.String, "255", " ", Boolean.FALSE)                  //10
    ,
    /**
     * From here to the end, every column is a string of length 1 except Custom_GrpField and
     * ExtendField, which take 100. Each of them defaults to a single space.
     */
    GrpSame_BookDate("fgrpsame_bookdate", 11, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //11
    ,
    GrpSame_BizDate("fgrpsame_bizdate", 12, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //12
    ,
    GrpSame_Creator("fgrpsame_creator", 13, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //13
    ,
    GrpSame_BillNum("fgrpsame_billnum", 14, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //14
    ,
    GrpSame_CustomField("fgrpsame_customfield", 15, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //15
    ,
    GrpDiff_ExchangeRate("fgrpdiff_exchangerate", 16, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //16
    ,
    GrpDiff_UnitPrice("fgrpdiff_unitprice", 17, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //17
    ,
    GrpDiff_DC("fgrpdiff_dc", 18, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //18
    ,
    GrpDiff_Customfield("fgrpdiff_customfield", 19, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //19
    ,
    Custom_GrpField("fcustom_grpfield", 20, DataValueTypeEnum.String, "100", " ", Boolean.FALSE)            //20
    ,
    PostZeroAmtLineToGL("fpostzeroamtlinetogl", 21, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)           //21
    ,
    SummaryType("fsummarytype", 22, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)                   //22
    ,
    GrpSame_ExtFields("fgrpsame_extfields", 23, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //23
    ,
    ExtendField("fextendfield", 24, DataValueTypeEnum.String, "100", " ", Boolean.FALSE)            //24
    ,
    GrpDiff_ExtField("fgrpdiff_extfield", 25, DataValueTypeEnum.String, "1", " ", Boolean.FALSE)            //25
    ;
    /**
     * Per-column metadata set once in the constructor; fieldDefaultValue is typed Object although
     * the constructor only receives Strings.
     */
    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;  //是否允许为空

    FahXlaMergeRuleEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue,
                        Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }
    @Override
    public String toString() { return dbfieldNumber;  }
    /**
     * getDBFieldNumber, getDbfieldNumber, getItemKey and toString all return the same column name.
     * Likewise getDBFieldIndex, getDbfieldIndex and getWriteIndex all return the same index.
     */
    public String getDBFieldNumber(){
        return this.dbfieldNumber;
    }
    /**
     * One above the write index; for example GrpDiff_ExtField (index 25) is read at 26 and written
     * at 25.
     */
    public int getReadIndex() {
        return dbfieldIndex+1;
    }
    public int getWriteIndex() {
        return dbfieldIndex;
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
    public DataValueTypeEnum getFieldDataValueType(){ return fieldDataValueType; }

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

    public Boolean isNullable() { return isNullable; }

    public static FahXlaMergeRuleEnum getByDbFieldNumber(String pDbfieldNumber) {
        if (pDbfieldNumber != null) {
            // The name is folded with Locale.ROOT, so "FGRPSAME_BOOKDATE" resolves to
            // GrpSame_BookDate regardless of the default locale; null or unknown names yield null.
            switch (pDbfieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid": return FahXlaMergeRuleEnum.Id;
                case "fnumber": return FahXlaMergeRuleEnum.Number;
                case "fname": return FahXlaMergeRuleEnum.Name;
                case "fstatus": return FahXlaMergeRuleEnum.Status;
                case "fcreatorid": return FahXlaMergeRuleEnum.CreatorId;
                case "fmodifierid": return FahXlaMergeRuleEnum.ModifierId;
                case "fenable": return FahXlaMergeRuleEnum.Enable;
                case "fcreatetime": return FahXlaMergeRuleEnum.CreateTime;
                case "fmodifytime": return FahXlaMergeRuleEnum.ModifyTime;
                case "facctpurposeid": return FahXlaMergeRuleEnum.AcctPurposeId;
                case "fdescription": return FahXlaMergeRuleEnum.Description;
                case "fgrpsame_bookdate": return FahXlaMergeRuleEnum.GrpSame_BookDate;
                case "fgrpsame_bizdate": return FahXlaMergeRuleEnum.GrpSame_BizDate;
                case "fgrpsame_creator": return FahXlaMergeRuleEnum.GrpSame_Creator;
                case "fgrpsame_billnum": return FahXlaMergeRuleEnum.GrpSame_BillNum;
                case "fgrpsame_customfield": return FahXlaMergeRuleEnum.GrpSame_CustomField;
                case "fgrpdiff_exchangerate": return FahXlaMergeRuleEnum.GrpDiff_ExchangeRate;
                case "fgrpdiff_unitprice": return FahXlaMergeRuleEnum.GrpDiff_UnitPrice;
                case "fgrpdiff_dc": return FahXlaMergeRuleEnum.GrpDiff_DC;
                case "fgrpdiff_customfield": return FahXlaMergeRuleEnum.GrpDiff_Customfield;
                case "fcustom_grpfield": return FahXlaMergeRuleEnum.Custom_GrpField;
                case "fpostzeroamtlinetogl": return FahXlaMergeRuleEnum.PostZeroAmtLineToGL;
                case "fsummarytype": return FahXlaMergeRuleEnum.SummaryType;
                case "fgrpsame_extfields": return FahXlaMergeRuleEnum.GrpSame_ExtFields;
                case "fextendfield": return FahXlaMergeRuleEnum.ExtendField;
                case "fgrpdiff_extfield": return FahXlaMergeRuleEnum.GrpDiff_ExtField;
                default:
                    return null;
            }
        }
        return null;
    }

    public static FahXlaMergeRuleEnum getByDbFieldNumber(Integer pDbfieldIndex) {
        // Valid positions are 0 to 25, since values() has 26 entries; null, negatives and 26 or
        // more yield null. The result matches dbfieldIndex only while the declaration order is
        // kept.
        if( pDbfieldIndex==null || pDbfieldIndex< 0 ||  pDbfieldIndex >= FahXlaMergeRuleEnum.values().length) return null;
        return FahXlaMergeRuleEnum.values()[pDbfieldIndex];
    }

    public static Object[] createNewRowWithDefaultValue(){
        // The 26 slots follow write-index order. Slots 0, 4, 5 and 9 (Id, CreatorId, ModifierId,
        // AcctPurposeId) are Integer 0, slot 6 is "0.0", slots 7 and 8 are null, and all others
        // are a single space.
        return new Object[]{ 0, " ", " ", " ", 0, 0, "0.0", null, null, 0, " ", " ", " ",
                " ", " ", " ", " ", " ", " ", " ", " ", " ", " ",
                " ", " ", " ", };
    }
}
