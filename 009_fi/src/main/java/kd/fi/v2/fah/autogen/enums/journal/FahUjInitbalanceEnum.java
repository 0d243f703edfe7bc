/*
 * Describes the 9 columns of the initial-balance status table, one constant per column, giving the
 * column name, zero-based position, value type, length text, default text and nullability. A
 * column is found by case-insensitive name or by position. createNewRowWithDefaultValue returns a
 * row array laid out by those same positions.
 */
package kd.fi.v2.fah.autogen.enums.journal;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * The second argument of each constant matches its ordinal, from 0 for Id to 8 for SchemeId, so
 * the integer lookup can index the constant array directly.
 */
public enum FahUjInitbalanceEnum  implements IFahDBFieldEnum {
	Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", false),
    Status("fstatus", 1, DataValueTypeEnum.String, "10", " ", false),
    Error("ferror", 2, DataValueTypeEnum.String, "255", " ", false),
    /**
     * Error_tag is a String with no length given and is nullable, unlike Error, which is limited
     * to "255" and defaults to a single space.
     */
    Error_tag("ferror_tag", 3, DataValueTypeEnum.String, null, "", true),
    CreatorId("fcreatorid", 4, DataValueTypeEnum.BaseProp, null, "0", false),
    CreateDate("fcreatedate", 5, DataValueTypeEnum.Date, null, "", true),
    /**
     * IsException is a one-character text flag whose default is "1".
     */
    IsException("fisexception", 6, DataValueTypeEnum.String, "1", "1", false),
    Billno("fbillno", 7, DataValueTypeEnum.String, "30", " ", false),
    SchemeId("fschemeid", 8, DataValueTypeEnum.BaseProp, null, "0", false),
    ;

    @Override
    public String toString(){return dbfieldNumber;}

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;


    FahUjInitbalanceEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable)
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
     * The read index is one above the write index; for example, Status reads at 2 and writes at 1.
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

    public static FahUjInitbalanceEnum getByDbFieldNumber(String dbFieldNumber)
    {
        if (dbFieldNumber != null)
        {
            // Matching ignores case through Locale.ROOT, so "FBILLNO" resolves to Billno; any
            // other name, or null, ends in null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT))
            {
                case "fid": return Id;
                case "fstatus": return Status;
                case "ferror": return Error;
                case "ferror_tag": return Error_tag;
                case "fcreatorid": return CreatorId;
                case "fcreatedate": return CreateDate;
                case "fisexception": return IsException;
                case "fbillno": return Billno;
                case "fschemeid": return SchemeId;
            }
        }
        return null;
    }

    public static FahUjInitbalanceEnum getByDbFieldNumber(Integer dbFieldIndex)
    {
        // Looks up by position: null, a negative value or 9 and above gives null, and otherwise
        // the constant at that ordinal is returned.
        return dbFieldIndex == null||dbFieldIndex<0||dbFieldIndex>=FahUjInitbalanceEnum.values().length?null:FahUjInitbalanceEnum.values()[dbFieldIndex];
    }

    public static Object[] createNewRowWithDefaultValue(){
        // Entries follow column order: integer 0 for the ids, single spaces for Status, Error and
        // Billno, "" for Error_tag, null for CreateDate and "1" for IsException. A default change
        // on a constant must be repeated here at the same position.
        return new Object[]{0," "," ",
        "",0,null,"1"," ",0};
    }




}
