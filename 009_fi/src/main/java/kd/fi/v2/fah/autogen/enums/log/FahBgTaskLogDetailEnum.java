/*
 * Maps the seven columns of one table, fentryid through fmsg_tag, to enum constants. Each constant
 * carries its column's zero-based position, value type, length text, default and nullability, so
 * callers can address row arrays by column. A constant can be looked up by column name, ignoring
 * case, or by position. createNewRowWithDefaultValue builds an Object[] in the same positional
 * order. The position lookup indexes values(), so each constant's dbfieldIndex must equal its
 * declaration order.
 */
package kd.fi.v2.fah.autogen.enums.log;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahBgTaskLogDetailEnum implements IFahDBFieldEnum {

    /**
     * Declaration order is the index order: EntryId is 0 and Msg_tag is 6. Reordering constants
     * without renumbering them makes getByDbFieldNumber(Integer) return the wrong column.
     */
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    id("fid", 1, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    Seq("fseq", 2, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE),
    LogLevel("floglevel", 3, DataValueTypeEnum.String, "1", "0.0", Boolean.FALSE),
    TaskStepStatus("ftaskstepstatus", 4, DataValueTypeEnum.String, "1", "0.0", Boolean.FALSE),
    Msg("fmsg", 5, DataValueTypeEnum.String, "255", " ", Boolean.FALSE),
    Msg_tag("fmsg_tag", 6, DataValueTypeEnum.String, null, " ", Boolean.FALSE)
    ;

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;

    FahBgTaskLogDetailEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    /**
     * Returns the column name rather than the constant name, so concatenating a constant into text
     * yields "fseq"; use name() to get "Seq".
     */
    public String toString(){return  dbfieldNumber;}

    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    /**
     * 从1开始
     * @return
     */
    public int getReadIndex() { return dbfieldIndex + 1; }

    /**
     * 从0开始
     * @return
     */
    public int getWriteIndex() { return dbfieldIndex; }

    public int getDBFieldIndex() { return dbfieldIndex; }


    public String getItemKey() {
        return dbfieldNumber;
    }

    public DataValueTypeEnum getFieldDataValueType() {
        return fieldDataValueType;
    }

    public String getDbfieldNumber() {  return dbfieldNumber;  }

    public int getDbfieldIndex() {return dbfieldIndex;   }

    public String getFieldLengthStr() { return fieldLengthStr;  }

    public Object getFieldDefaultValue() { return  fieldDefaultValue;   }

    public Boolean isNullable() { return isNullable;  }

    public static FahBgTaskLogDetailEnum getByDbFieldNumber(String dbFieldNumber) {
        if(dbFieldNumber != null){
            // Locale.ROOT keeps lowercasing independent of the default locale, so "FID" still
            // matches "fid" under a Turkish locale. A null or unknown name falls through to null.
            switch(dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fentryid": return EntryId;
                case "fid": return id;
                case "fseq": return Seq;
                case "floglevel": return LogLevel;
                case "ftaskstepstatus": return TaskStepStatus;
                case "fmsg": return Msg;
                case "fmsg_tag": return Msg_tag;
                default:
            }
        }
        return null;
    }

    public static FahBgTaskLogDetailEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return (dbFieldIndex == null) || (dbFieldIndex >= FahBgTaskLogDetailEnum.values().length) || (dbFieldIndex < 0) ? null : FahBgTaskLogDetailEnum.values()[dbFieldIndex];
    }

    /**
     * Row values are typed for direct use: Seq gets Integer 0, whereas its fieldDefaultValue is
     * the string "0". Slots follow getWriteIndex, so Msg sits at position 5.
     */
    public static Object[] createNewRowWithDefaultValue(){
        return new Object[]{
                null,  //EntryId
                null,  //id
                0,  //Seq
                "0.0",  //LogLevel
                "0.0",  //TaskStepStatus
                " ",  //Msg
                " "  //Msg_tag
        };
    }
}
