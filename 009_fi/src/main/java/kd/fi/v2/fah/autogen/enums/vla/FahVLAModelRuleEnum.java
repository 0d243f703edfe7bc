/*
 * Maps the eleven columns of a table to enum constants that hold column name, zero-based position,
 * value type, length text, default and nullability. A caller finds a constant by column name or by
 * position, reads with getReadIndex (one-based) and writes with getWriteIndex (zero-based). It can
 * start a row from createNewRowWithDefaultValue, whose slots follow the same positions. Several
 * accessors return the same data under two spellings, such as getDBFieldIndex and getDbfieldIndex.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum  FahVLAModelRuleEnum implements IFahDBFieldEnum {

    /**
     * Positions run from 0 to 10 in declaration order, and the Integer lookup indexes values()
     * directly, so the order of the constants must match dbfieldIndex.
     */
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, "0", false), 
    Id("fid", 1, DataValueTypeEnum.BaseProp, null, "0", false), 
    RuleType("fruletype", 2, DataValueTypeEnum.String, "1", "1", false), 
    SeqNo("fseqno", 3, DataValueTypeEnum.Int32, null, "0", false), 
    RefSrcFieldNum("frefsrcfieldnum", 4, DataValueTypeEnum.String, "30", " ", false), 
    RefSrcFieldId("frefsrcfieldid", 5, DataValueTypeEnum.BaseProp, null, "0", false), 
    TransDirection("ftransdirection", 6, DataValueTypeEnum.String, "3", "b", false),
    Expression("fexpression", 7, DataValueTypeEnum.String, null, "", false), 
    ExpressionDesc("fexpressiondesc", 8, DataValueTypeEnum.String, null, "", false), 
    RefCalcRuleId("frefcalcruleid", 9, DataValueTypeEnum.BaseProp, null, null, false), 
    /**
     * Its length text is "50", while FahVLAModelRuleTmpEnum declares the same column with "30".
     */
    BanlanceName("fbanlancename", 10, DataValueTypeEnum.String, "50", " ", false); 

    final String dbfieldNumber;
    //值从"0"开始
    final int dbfieldIndex;

    final DataValueTypeEnum fieldDataValueType;

    final String fieldLengthStr;

    /**
     * Holds the constructor's String or null, so even numeric columns such as SeqNo report the
     * text "0" here.
     */
    final  Object fieldDefaultValue;

    final Boolean isNullable;

    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    FahVLAModelRuleEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    //对应db 返回的index
    /**
    *对应db 返回的index 从1开始
    */
    public int getReadIndex() {
        // Example: SeqNo at index 3 is read from position 4.
        return this.dbfieldIndex+1;
    }

    /**
     *对应db 写入的index 从0开始
     */
    public int getWriteIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public int getDBFieldIndex(){return this.dbfieldIndex;}

    @Override
    public String getItemKey() {
        return dbfieldNumber;
    }

    @Override
    public DataValueTypeEnum getFieldDataValueType () {
        return this.fieldDataValueType;
    }


    /**
     * 根据db 字段 令牌生成 字段枚举
     */
    public static FahVLAModelRuleEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
          // Lowercasing with Locale.ROOT makes the match case-insensitive without depending on the
          // default locale; a null name or one not listed yields null.
          switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
            case "fentryid":
                return EntryId;
           case "fid":
                return Id;
           case "fruletype":
                return RuleType;
           case "fseqno":
                return SeqNo;
           case "frefsrcfieldnum":
                return RefSrcFieldNum;
           case "frefsrcfieldid":
                return RefSrcFieldId;
           case "ftransdirection":
                return TransDirection;
           case "fexpression":
                return Expression;
           case "fexpressiondesc":
                return ExpressionDesc;
           case "frefcalcruleid":
                return RefCalcRuleId;
           case "fbanlancename":
                return BanlanceName;
             }
        }

        return null;
    }

    public static FahVLAModelRuleEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Null and bounds are checked first, so index 11 or -1 returns null instead of throwing.
        return (dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < values().length) ? FahVLAModelRuleEnum.values()[dbFieldIndex] : null;
    }

    /**
     * 获取默认值
     */
    public Object getFieldDefaultValue() {
     return this.fieldDefaultValue;
    }

    /**
     * String 长度
     */
    public String getFieldLengthStr() {
        return this.fieldLengthStr;
    }

    public Boolean isNullable() {
        return this.isNullable;
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Unlike getFieldDefaultValue, the numeric slots here hold the Integer 0 instead of the
        // String "0", and RefCalcRuleId at slot 9 stays null. A new array is built on each call.
        return new Object[] {
        0, 
        0, 
        "1", 
        0, 
        " ", 
        0, 
        "b", 
        "", 
        "", 
        null, 
        " "};
    }


     public String getDbfieldNumber() {
        return  this.dbfieldNumber;
     }

     @Override
     public int getDbfieldIndex() {
         return this.dbfieldIndex;
     }
}
