/*
 * Describes the six columns of a merge custom-field table. Each constant carries a column name, a
 * position, a value type, a length, default text and a nullable flag. Static lookups map a column
 * name (case-insensitive) or a position back to its constant. createNewRowWithDefaultValue builds
 * an Object[] laid out by write index, so a row's slots match the constants in declared order.
 */
package kd.fi.v2.fah.autogen.enums.xlarule;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahXlaMergeCustfldsEnum implements IFahDBFieldEnum {

    /**
     * Constants are declared in dbfieldIndex order, from EntryId at 0 to CustomFieldDesc at 5.
     * Both the index lookup and the default row depend on ordinal position matching that index, so
     * a new column must be appended with the next index.
     */
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE)                           //0
    ,
    Id("fid", 1, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE)                                 //1
    ,
    Seq("fseq", 2, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE)                                 //2
    ,
    /**
     * Length is kept as text: "36" here, and null for the non-string columns above.
     */
    SrcBillType("fsrcbilltype", 3, DataValueTypeEnum.String, "36", " ", Boolean.FALSE)                  //3
    ,
    CustomField("fcustomfield", 4, DataValueTypeEnum.String, "1000", " ", Boolean.FALSE)               //4
    ,
    CustomFieldDesc("fcustomfielddesc", 5, DataValueTypeEnum.String, "255", " ", Boolean.FALSE)        //5
    ;
    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;  //是否允许为空

    FahXlaMergeCustfldsEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue,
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
    public String getDBFieldNumber(){
        return this.dbfieldNumber;
    }
    /**
     * The read index is one above the write index, so Seq (index 2) is read at 3 but written at 2.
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

    public static FahXlaMergeCustfldsEnum getByDbFieldNumber(String pDbfieldNumber) {
        if (pDbfieldNumber != null) {
            // Locale.ROOT keeps the case fold independent of the JVM's default locale, so "FSEQ"
            // and "FSeq" both resolve to Seq; a null or unknown name yields null.
            switch (pDbfieldNumber.toLowerCase(Locale.ROOT)) {
                case "fentryid": return FahXlaMergeCustfldsEnum.EntryId;
                case "fid": return FahXlaMergeCustfldsEnum.Id;
                case "fseq": return FahXlaMergeCustfldsEnum.Seq;
                case "fsrcbilltype": return FahXlaMergeCustfldsEnum.SrcBillType;
                case "fcustomfield": return FahXlaMergeCustfldsEnum.CustomField;
                case "fcustomfielddesc": return FahXlaMergeCustfldsEnum.CustomFieldDesc;
                default:
                    return null;
            }
        }
        return null;
    }

    public static FahXlaMergeCustfldsEnum getByDbFieldNumber(Integer pDbfieldIndex) {
        // Looks up by array position rather than by dbfieldIndex; null, -1 and 6 all yield null,
        // and values() builds a new array on each call.
        if( pDbfieldIndex==null || pDbfieldIndex< 0 ||  pDbfieldIndex >= FahXlaMergeCustfldsEnum.values().length) return null;
        return FahXlaMergeCustfldsEnum.values()[pDbfieldIndex];
    }

    /**
     * Builds one slot per column in write-index order. The id and sequence slots start as Integer
     * 0 and the text slots as a single space, whereas fieldDefaultValue holds the string "0" for
     * the first three.
     */
    public static Object[] createNewRowWithDefaultValue(){
        return new Object[]{ 0, 0, 0, " ", " ", " ", };
    }
}
