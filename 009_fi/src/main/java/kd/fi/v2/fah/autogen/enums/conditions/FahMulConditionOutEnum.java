/*
 * Defines the six columns of a multi-condition output row, pairing each column name with its
 * position, value type, declared length, default and nullability. Callers resolve a column either
 * by name, through a case-insensitive switch, or by position, through the declaration order, and
 * get null for anything unknown. The position also fixes the column's slot in the row built by
 * createNewRowWithDefaultValue, so a new column needs a constant, a switch case and an array
 * element in the same place.
 */
package kd.fi.v2.fah.autogen.enums.conditions;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 多条件出参
 * <p>
 * 多条件出参字段枚举， 包含字段名，索引，解析类型，默认值等信息，是一个字段的定义 <br/>
 */
public enum FahMulConditionOutEnum implements IFahDBFieldEnum{

    EntryId("fentryid",                             0,  DataValueTypeEnum.BaseProp, null,      "0",        Boolean.FALSE), // 统一基础值
    Id(        		"fid",                          	    1,  DataValueTypeEnum.BaseProp, null,      "0",        Boolean.FALSE), // 统一基础值
    Seq(	        	"fseq",                     	        2,  DataValueTypeEnum.Int32,    null,      "0",        Boolean.FALSE), // 条件成员顺序
    /**
     * OutputTargetEntity defaults to an empty string while OutputTargetField defaults to a single
     * space, and the default row keeps the same distinction at slots 3 and 4.
     */
    OutputTargetEntity(   "foutputtargetentity",       	3,  DataValueTypeEnum.String,   "30",   "",         Boolean.FALSE), // 出参对象
    OutputTargetField(   "foutputtargetfield",          	4,  DataValueTypeEnum.String,   "30",   " ",        Boolean.FALSE), // 出参字段
    AsstactTypeId( "fasstacttypeid", 5, DataValueTypeEnum.BaseProp, null, "0",Boolean.FALSE);

    final String dbfieldNumber; // 在数据库表里的字段名
    final int dbfieldIndex; // 在数据库表里的字段索引
    final DataValueTypeEnum fieldDataValueType; // 字段的数据值类型
    final String fieldLengthStr; // 用于创建时，需要声明字段的长度
    final Object fieldDefaultValue; // 当初始化填充一行数据时，对每个字段设置的默认值
    final Boolean isNullable; // 字段是否允许为空

    private FahMulConditionOutEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType,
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
     * The read position is one more than the write position: OutputTargetField, index 4, is read
     * at 5 and written at 4.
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

    public static FahMulConditionOutEnum getByDbFieldNumber(String dbFieldNumber){
        if(dbFieldNumber != null) {
            // Locale.ROOT keeps the lower-casing independent of the default locale, so
            // "FASSTACTTYPEID" resolves to AsstactTypeId everywhere.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fentryid":
                    return EntryId;
                case "fid":
                    return Id;
                case "fseq":
                    return Seq;
                case "foutputtargetentity":
                    return OutputTargetEntity;
                case "foutputtargetfield":
                    return OutputTargetField;
                case "fasstacttypeid":
                    return AsstactTypeId;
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
    public static FahMulConditionOutEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // This works because declaration order matches dbfieldIndex, so 5 gives AsstactTypeId and
        // 6 gives null.
        return dbFieldIndex!= null && dbFieldIndex >= 0 && dbFieldIndex < values().length? values()[dbFieldIndex] : null;
    }
    public static Object[] createNewRowWithDefaultValue() {
        // Slots follow dbfieldIndex. AsstactTypeId, a BaseProp column, gets Integer 0 at slot 5
        // rather than its stored string default "0".
        return new Object[]{0, 0, 0, "", " ", 0,};
    }
}
