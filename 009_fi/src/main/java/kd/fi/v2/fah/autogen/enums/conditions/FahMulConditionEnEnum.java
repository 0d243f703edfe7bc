/*
 * Describes the twelve columns of a multi-condition entry row, giving each one its column name,
 * position, value type, declared length, default and nullability. A column can be found by name
 * through a case-insensitive switch or by position through the constant order, and both lookups
 * return null when nothing matches. Positions run from 0 to 11 in declaration order, so the
 * ordinal, dbfieldIndex and the slot in the array from createNewRowWithDefaultValue always
 * coincide. Adding, removing or reordering a constant therefore means updating the switch, the
 * indices and that array together.
 */
package kd.fi.v2.fah.autogen.enums.conditions;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 多条件录入分录
 * <p>
 * 多条件录入分录字段枚举， 包含字段名，索引，解析类型，默认值等信息，是一个字段的定义 <br/>
 */
public enum FahMulConditionEnEnum implements IFahDBFieldEnum{

    /**
     * BaseProp and Int32 columns carry a null length string, while String columns declare their
     * length as text, for example "255" for NodeLongNum.
     */
    EntryId("fentryid",                             0,  DataValueTypeEnum.BaseProp, null,      "0",        Boolean.FALSE), // 统一基础值
    Id(        		"fid",                          	    1,  DataValueTypeEnum.BaseProp, null,      "0",        Boolean.FALSE), // 统一基础值
    Seq(	        	"fseq",                     	        2,  DataValueTypeEnum.Int32,    null,      "0",        Boolean.FALSE),
    NodeNum(            "fnodenum",           	            3,  DataValueTypeEnum.String,   "10",       " ",        Boolean.FALSE),
    NodeLongNum(        "fnodelongnum",       	            4,  DataValueTypeEnum.String,   "255",      " ",        Boolean.FALSE),
    ConditionBranchType(    "fconditionbranchtype",	        5,  DataValueTypeEnum.String,   "1",        "0",        Boolean.FALSE),
    SrcOprField(     "fsrcoprfield",   	     	            6,  DataValueTypeEnum.String,   "30",       "",  Boolean.FALSE),
    Operator(            "foperator",                 	    7,  DataValueTypeEnum.String,   "2",        " ",        Boolean.FALSE),
    OprValueType(     "foprvaluetype",   	     	            8,  DataValueTypeEnum.String,   "2",        "",  Boolean.FALSE),
    OprValue(     "foprvalue",   	     	                    9,  DataValueTypeEnum.String,   "100",  " ",  Boolean.FALSE),
    ResultDvfCfgId(                "fresultdvfcfgid",       10, DataValueTypeEnum.BaseProp, null,      "0",        Boolean.FALSE), // 统一基础值
    NextNode(  "fnextnode",    	                            11, DataValueTypeEnum.String,   "10",     " ",        Boolean.FALSE);

    final String dbfieldNumber; // 在数据库表里的字段名
    final int dbfieldIndex; // 在数据库表里的字段索引
    final DataValueTypeEnum fieldDataValueType; // 字段的数据值类型
    final String fieldLengthStr; // 用于创建时，需要声明字段的长度
    final Object fieldDefaultValue; // 当初始化填充一行数据时，对每个字段设置的默认值
    final Boolean isNullable; // 字段是否允许为空

    private FahMulConditionEnEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType,
        String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    // 返回数据库字段名
    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    /**
     * The read position is one past the write position, so Seq, with index 2, is read at 3 but
     * written at 2; callers must use the getter that matches the direction.
     */
    public int getReadIndex() {
        return dbfieldIndex + 1; // 读取索引比字段索引后移一位
    }

    public int getWriteIndex() {
        return dbfieldIndex;
    }

    @Override
    public int getDBFieldIndex() {
        return dbfieldIndex;
    }

    // 用于给IFahDBField通用接口实现的getDbfieldNumber功能
    @Override
    public String getItemKey() {
        return dbfieldNumber;
    }

    // 用于给IFahDBField通用接口实现的getFieldDataValueType功能
    @Override
    public DataValueTypeEnum getFieldDataValueType() {
        return fieldDataValueType;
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

    public static FahMulConditionEnEnum getByDbFieldNumber(String dbFieldNumber){
        if(dbFieldNumber != null) {
            // Lower-casing with Locale.ROOT makes "FNODENUM" match "fnodenum" without any
            // locale-specific case mapping changing the letters; names not in the list, including
            // an empty string, fall to default and give null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fentryid":
                    return EntryId;
                case "fid":
                    return Id;
                case "fseq":
                    return Seq;
                case "fnodenum":
                    return NodeNum;
                case "fnodelongnum":
                    return NodeLongNum;
                case "fconditionbranchtype":
                    return ConditionBranchType;
                case "fsrcoprfield":
                    return SrcOprField;
                case "foperator":
                    return Operator;
                case "foprvaluetype":
                    return OprValueType;
                case "foprvalue":
                    return OprValue;
                case "fresultdvfcfgid":
                    return ResultDvfCfgId;
                case "fnextnode":
                    return NextNode;
                default:
                    return null;
            }
        }else {
            return null;
        }
    }


    /**
     * 按字段索引查找枚举，索引为空或越界时返回null
     */
    public static FahMulConditionEnEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Indexing values() works only because each constant's dbfieldIndex equals its ordinal, so
        // 11 returns NextNode while 12, -1 or null return null. A bare null literal matches both
        // this overload and the String overload and will not compile, so callers need a cast.
        return dbFieldIndex!= null && dbFieldIndex >= 0 && dbFieldIndex < values().length? values()[dbFieldIndex] : null;
    }
    public static Object[] createNewRowWithDefaultValue() {
        // The defaults are written out by position instead of being read from fieldDefaultValue,
        // and the BaseProp and Int32 slots hold Integer 0 where the constants store the string
        // "0". Editing a constant's default therefore does not change this row.
        return new Object[]{0, 0, 0, " ", " ", "0", "", " ", "", " ", 0, " ",};
    }
}
