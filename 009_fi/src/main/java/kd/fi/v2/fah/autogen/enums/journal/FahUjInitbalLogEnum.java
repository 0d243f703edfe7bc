/*
 * Describes the 7 columns of the initial-balance log table, one constant per column, carrying the
 * column name, zero-based position, value type, length text, default text and nullability. Lookup
 * is by case-insensitive name or by position. createNewRowWithDefaultValue gives a row array whose
 * entries line up with getWriteIndex.
 */
package kd.fi.v2.fah.autogen.enums.journal;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * Each constant's index equals its ordinal, from 0 for Id to 6 for SchemeId, which the integer
 * lookup relies on.
 */
public enum FahUjInitbalLogEnum implements IFahDBFieldEnum {
	Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", false),
    OrgId("forgid", 1, DataValueTypeEnum.BaseProp, null, "0", false),
    BookType("fbooktype", 2, DataValueTypeEnum.BaseProp, null, "0", false),
    /**
     * Type is a String column of length "50" and, with CreateDate, one of the two nullable
     * columns.
     */
    Type("ftype", 3, DataValueTypeEnum.String, "50", "", true),
    CreatorId("fcreatorid", 4, DataValueTypeEnum.BaseProp, null, "0", false),
    CreateDate("fcreatedate", 5, DataValueTypeEnum.Date, null, "", true),
    SchemeId("fschemeid", 6, DataValueTypeEnum.BaseProp, null, "0", false),
    ;

    @Override
    public String toString(){return dbfieldNumber;}

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;


    FahUjInitbalLogEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable)
    {
        this.dbfieldNumber=dbfieldNumber;
        this.dbfieldIndex=dbfieldIndex;
        this.fieldLengthStr=fieldLengthStr;
        this.fieldDefaultValue=fieldDefaultValue;
        this.isNullable=isNullable;
        this.fieldDataValueType=fieldDataValueType;
    }

    public String getDBFieldNumber(){return dbfieldNumber;}
    /**
     * The read index is one above the write index; for example, SchemeId reads at 7 and writes at
     * 6.
     */
    public int getReadIndex(){return dbfieldIndex+1;}
    public int getWriteIndex(){return dbfieldIndex;}
    @Override public int getDBFieldIndex() {        return dbfieldIndex;    }
    @Override public String getItemKey() {        return dbfieldNumber;    }
    @Override    public DataValueTypeEnum getFieldDataValueType() {return fieldDataValueType;    }



    public String getDbfieldNumber() {return dbfieldNumber;}
    @Override    public int getDbfieldIndex() {return dbfieldIndex;   }
    public String getFieldLengthStr() {return fieldLengthStr;}
    public Object getFieldDefaultValue() {return fieldDefaultValue;}
    public Boolean isNullable(){return isNullable;}

    public static FahUjInitbalLogEnum getByDbFieldNumber(String dbFieldNumber)
    {
        if (dbFieldNumber != null)
        {
            // Matching ignores case, so "FORGID" resolves to OrgId; names not listed fall through
            // to null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT))
            {
                case "fid": return Id;
                case "forgid": return OrgId;
                case "fbooktype": return BookType;
                case "ftype": return Type;
                case "fcreatorid": return CreatorId;
                case "fcreatedate": return CreateDate;
                case "fschemeid": return SchemeId;
            }
        }
        return null;
    }

    public static FahUjInitbalLogEnum getByDbFieldNumber(Integer dbFieldIndex)
    {
        // Looks up by position, not by name: null, a negative value or 7 and above gives null.
        return dbFieldIndex == null||dbFieldIndex<0||dbFieldIndex>=FahUjInitbalLogEnum.values().length?null:FahUjInitbalLogEnum.values()[dbFieldIndex];
    }
    public static Object[] createNewRowWithDefaultValue(){
        // Entries follow column order: integer 0 for the ids, "" for Type and null for CreateDate.
        // The values are typed, whereas fieldDefaultValue holds text such as "0".
        return new Object[]{0,0,0,"",0,null,0};
    }

}
