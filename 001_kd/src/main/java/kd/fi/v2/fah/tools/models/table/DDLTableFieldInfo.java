/*
 * Describes one table column for DDL work: its type text, length text and parsed int length,
 * default value, nullability, key flag and sequence flag, plus source and dimension attributes. An
 * instance is built by a constructor, cloned with getCopy, or filled from a database FieldInfo by
 * copyFromFieldInfo, which maps JDBC type codes to KSQL type names through
 * javaSqlType2KSQLDataType. lengthStr and length are stored separately, and only setLengthStr
 * updates both. equals and hashCode cover the DDL-relevant fields, while isSameFieldType compares
 * only sequence, type and number. Through IConvertFieldSegmentInfo the column also works as a
 * convertible field whose value type comes from the type string.
 */
package kd.fi.v2.fah.tools.models.table;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Types;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kd.bos.db.FieldInfo;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;
import kd.fi.v2.fah.sqlbuilder.qfilters.IConvertFieldSegmentInfo;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @Description : 表字段信息
 */
public class DDLTableFieldInfo extends BasePropModelCfg implements IConvertFieldSegmentInfo {
    /**
     * 字段序列号
     */
    protected int         seqNo;
    //字段数据类型或数据类型的定义描述
    protected String  dataTypeStr;
    //字段的长度定义，decimal 定义为 precision + "," + scale
    protected  String lengthStr;
    //字段长度值
    protected int     length;
    //字段的默认值
    protected String  defaultValue;
    //字段是否可为空
    protected boolean nullable;
    //是否为主键字段
    protected boolean isPk;
    //是否为序列号字段
    protected boolean isSeqNo;
    /**
     * 源取数类型（ASDM专用）
     */
    protected String fieldSrcType;
    public String getFieldSrcType() {
        return fieldSrcType;
    }

    public void setFieldSrcType(String fieldSrcType) {
        this.fieldSrcType = fieldSrcType;
    }

    public String getFieldDimType() {
        return fieldDimType;
    }

    public void setFieldDimType(String fieldDimType) {
        this.fieldDimType = fieldDimType;
    }

    public DataValueTypeEnum getSrcDataType() {
        return srcDataType;
    }

    public void setSrcDataType(DataValueTypeEnum srcDataType) {
        this.srcDataType = srcDataType;
    }

    /**
     * 字段来源（ASDM专用）
     */
    protected String fieldDimType;

    /**
     * 原始数据类型(ASDM用户绑定数据类型)
     */
    protected DataValueTypeEnum srcDataType;
    public DDLTableFieldInfo() {

    }

    /**
     * The number also serves as the name; the field is nullable and has no length, default or
     * description.
     */
    public DDLTableFieldInfo(String number, String dataTypeStr) {
        this(number, number, dataTypeStr, null, null, true, null);
    }

    /**
     * The length is kept only as lengthStr; the int length stays 0 because the chained constructor
     * does not parse it.
     */
    public DDLTableFieldInfo(String number, String dataTypeStr, int length) {
        this(number, number, dataTypeStr, String.valueOf(length), null, true, null);
    }

    /**
     * The type and default are trimmed; lengthStr is stored as given, so length remains 0 until
     * setLengthStr or setLength is called.
     */
    public DDLTableFieldInfo(String number, String name, String dataTypeStr, String lengthStr, String defaultValue, boolean nullable, String description) {
        super(number, name, description);
        this.dataTypeStr = StringUtils.trim(dataTypeStr);
        this.lengthStr      = lengthStr;
        this.defaultValue = StringUtils.trim(defaultValue);
        this.nullable = nullable;
    }

    /**
     * Keeps the source DataValueTypeEnum alongside the type string, which, unlike in the other
     * full constructor, is stored without trimming.
     */
    public DDLTableFieldInfo(String number, String name, DataValueTypeEnum dataType, String lengthStr, String defaultValue,boolean nullable, String description,String dataTypeStr) {
        super(number, name,description);
        this.srcDataType=dataType;
        this.lengthStr      = lengthStr;
        this.defaultValue = StringUtils.trim(defaultValue);
        this.nullable = nullable;
        this.dataTypeStr = dataTypeStr;
    }
    /**
     * The fastjson and Jackson annotations keep this method from being serialized as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public DDLTableFieldInfo getCopy() {
        // The constructor does not parse lengthStr, so the int length and the remaining fields
        // are carried over explicitly.
        DDLTableFieldInfo newCopy = new DDLTableFieldInfo(super.number, super.name, dataTypeStr, lengthStr, defaultValue, nullable, super.description);
        // id is not a constructor parameter, so it has to be copied by hand.
        newCopy.id = this.id;
        newCopy.length = this.length;
        newCopy.seqNo = this.seqNo;
        newCopy.fieldSrcType = this.fieldSrcType;
        newCopy.fieldDimType = this.fieldDimType;
        newCopy.srcDataType = this.srcDataType;
        newCopy.isPk = this.isPk;
        newCopy.isSeqNo = this.isSeqNo;
        newCopy.nullable = this.nullable;
        return newCopy;
    }

    /**
     * jdbc 类型 转换 KSQL 类型
     * @param jdbcType
     * @return
     */
    public static String javaSqlType2KSQLDataType(int jdbcType){
        // Only some JDBC codes map to a KSQL name. DECIMAL and NUMERIC both give "numeric", and
        // LONGVARCHAR, LONGNVARCHAR and NCLOB all give "nclob". Every other code gives null, which
        // copyFromFieldInfo treats as a cue to use the database's own type text.
        String retVal=null;
        switch (jdbcType){
            case Types.ARRAY: retVal= null ;  break;
            case Types.BIGINT: retVal= "bigint" ;  break;
            case Types.BINARY: retVal= "binary" ;  break;
            case Types.BIT:
            case Types.BOOLEAN: retVal= null ;  break;
            case Types.BLOB: retVal= "blob" ;  break;
            case Types.CLOB: retVal= "clob" ;  break;
            case Types.LONGNVARCHAR:
            case Types.LONGVARCHAR:
            case Types.NCLOB:
                retVal= "nclob" ;  break;
            case Types.CHAR: retVal= "char" ;  break;
            case Types.NCHAR: retVal= "nchar" ;  break;
            case Types.DATE: retVal= "date" ;  break;
            case Types.TIMESTAMP: retVal= "datetime" ;  break;
            case Types.DECIMAL:
            case Types.NUMERIC:
                retVal= "numeric" ;  break;
            case Types.DOUBLE: retVal= null ;  break;
            case Types.FLOAT:
            case Types.REAL: retVal= null ;  break;
            case Types.INTEGER: retVal= "integer" ;  break;
            case Types.SMALLINT: retVal= "smallint" ;  break;
            case Types.NULL: retVal= null ;  break;
            case Types.NVARCHAR: retVal= "nvarchar" ;  break;
            case Types.TINYINT: retVal= null ;  break;
            case Types.VARBINARY: retVal= null ;  break;
            case Types.VARCHAR: retVal= "varchar" ;  break;
            case Types.JAVA_OBJECT: retVal= null ;  break;
            case Types.LONGVARBINARY: retVal= null ;  break;
            case Types.OTHER: retVal= null ;  break;
            case Types.TIME: retVal= null ;  break;
            case Types.TIME_WITH_TIMEZONE: retVal= null ;  break;
            case Types.TIMESTAMP_WITH_TIMEZONE: retVal= null ;  break;
            default: retVal = null;  break;
        }
        return  retVal;
    }

    /**
     * 从数据库字段信息设置传输
     * @param srcField
     * @return
     */
    public boolean copyFromFieldInfo(FieldInfo srcField){
        // A null source returns false and leaves this object unchanged; every other call returns
        // true.
        if(srcField == null){
            return Boolean.FALSE;
        }

        // Both name and number take the database field name.
        id = (long) srcField.getFieldId();
        name = srcField.getFieldName();
        number = srcField.getFieldName();
        description = srcField.getFieldComment();
        //获取sql 字段类型
        dataTypeStr = javaSqlType2KSQLDataType(srcField.getJDBCDataType());
        // Covers unmapped types such as DOUBLE or TINYINT by keeping the type text reported by the
        // database.
        if(dataTypeStr  == null ){
            dataTypeStr = srcField.getDataType();
        }
        //取数据长度,类型
        switch (srcField.getJDBCDataType()){
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.NCHAR:
            case Types.NVARCHAR:
                 if(srcField.getDataLength() > 0){
                     this.lengthStr = String.valueOf(srcField.getDataLength());
                     this.length = (int)srcField.getDataLength();
                 }
                 else{
                     //string 类型，不限定长度时，认为nclob
                     this.dataTypeStr = "nclob";
                 }
                 break;
            case Types.FLOAT:
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.DOUBLE:
                this.lengthStr = String.valueOf(srcField.getDataPrecision()) + "," + srcField.getDataScale();
                break;

        }

        // A missing database default leaves any existing defaultValue in place instead of clearing
        // it.
        if(srcField.getDataDefault() != null){
            defaultValue = srcField.getDataDefault().toString();
        }
        nullable = srcField.isNullable();
        return  Boolean.TRUE;
    }

    /**
     * Leaves out seqNo and the source and dimension attributes, so two columns at different
     * positions can still be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DDLTableFieldInfo)) return false;
        if (!super.equals(o)) return false;
        DDLTableFieldInfo fieldInfo = (DDLTableFieldInfo) o;
        return length == fieldInfo.length && nullable == fieldInfo.nullable && isPk == fieldInfo.isPk && isSeqNo == fieldInfo.isSeqNo && Objects.equals(dataTypeStr, fieldInfo.dataTypeStr) && Objects.equals(lengthStr, fieldInfo.lengthStr) && Objects.equals(defaultValue, fieldInfo.defaultValue);
    }

    /**
     * 比较源字段
     * @param targetField
     * @return
     */
    public boolean isSameFieldType(@NotNull DDLTableFieldInfo targetField){
        // Ignores length, nullability and default; the number is compared case-insensitively, so
        // "FID" matches "fid".
        return this.seqNo == targetField.seqNo &&
                Objects.equals(dataTypeStr,targetField.dataTypeStr) &&
                StringUtils.equalsIgnoreCase(number,targetField.number);
    }
    /**
     * Hashes the same fields that equals compares, so equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), dataTypeStr, lengthStr, length, defaultValue, nullable, isPk, isSeqNo);
    }

    /**
     * Matches case-insensitively; "numeric" is not in the list, and a null argument would throw in
     * toLowerCase.
     */
    protected boolean isRequiredLengthDataType(String dataType){
        boolean isRequired = false;
        switch (dataType.toLowerCase(Locale.ROOT)){
            case "decimal":
            case "nvarchar":
            case "varchar":
            case "char":
                isRequired = true;
        }
        return  isRequired;
    }

    /**
     * A blank default counts as none.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean hasDefaultValue(){
        return !StringUtils.isBlank(defaultValue);
    }
    /**
     * 检查相关的默认值和数据类型是否匹配
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean updateValidDefaultValue(){
        // Returns true without changes when the default is blank. For the integer-family types it
        // normalizes the default through StringUtils.getTabColumnLengthIntString and returns true.
        // Any other type, including decimal or a blank type, returns false and leaves the default
        // untouched.
        if(StringUtils.isBlank(defaultValue)) {
            return Boolean.TRUE;
        }
        if(!StringUtils.isBlank(dataTypeStr)){
            switch (dataTypeStr.toLowerCase(Locale.ROOT)){
                case "int":
                case "integer":
                case "uint64":
                case "uint32":
                case "tinyint":
                case "short":
                case "long":
                case "int2":
                case "int4":
                case "int8":
                case "bigint":
                    defaultValue = StringUtils.getTabColumnLengthIntString(defaultValue);
                    return Boolean.TRUE;
                case  "decimal":
                default: break;
            }
        }
        return Boolean.FALSE;
    }
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<PairTuple<String, Object>> isValidConfig() {
        List<PairTuple<String, Object>> error = super.isValidConfig();
        // Adds an error entry to the base class's list when the type string is blank.
        if(StringUtils.isBlank(dataTypeStr)){
            error.add(new PairTuple("Field DataType String is Null",this));
        }

        //检查字段类型是否需要设置长度
        if(!StringUtils.isBlank(dataTypeStr) && isRequiredLengthDataType(dataTypeStr)
                && (StringUtils.isEmpty(lengthStr))){

        }
        return error;
    }

    @Override
    public String toString() {
        return "DDLTableFieldInfo{" +
                "seqNo=" + seqNo +
                ", id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", dataType='" + dataTypeStr + '\'' +
                ", lengthStr='" + lengthStr + '\'' +
                ", length=" + length +
                ", defaultValue='" + defaultValue + '\'' +
                ", nullable=" + nullable +
                ", isPk=" + isPk +
                ", isSeqNo=" + isSeqNo +
                '}';
    }

    @Override
    public String getFieldPrefix() {
        return null;
    }

    @Override
    public String getConvertName() {
        return this.number;
    }

    /**
     * Resolves the type from dataTypeStr through DataValueTypeEnum.getEnum, not from srcDataType.
     */
    @Override
    public DataValueTypeEnum getDataType() {
        return DataValueTypeEnum.getEnum(dataTypeStr);
    }

    /**
     * Returns a fixed empty string; getRefAssistProp likewise returns a fixed 0L.
     */
    @Override
    public String getRefBaseProp() {
        return "";
    }

    @Override
    public Long getRefAssistProp() {
        return 0L;
    }


    public String getDataTypeStr() {
        return dataTypeStr;
    }

    public void setDataTypeStr(String dataTypeStr) {
        this.dataTypeStr = dataTypeStr;
    }

    public String getLengthStr() {
        return lengthStr;
    }

    /**
     * Keeps length in step by parsing the text with a fallback of 0; a null argument clears
     * lengthStr but keeps the previous int length.
     */
    public void setLengthStr(String lengthStr) {
        this.lengthStr = lengthStr;
        if(lengthStr != null) {
            this.length = ObjectConverterFactory.getInteger(lengthStr,0);
        }
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getLength() {
        return length;
    }

    /**
     * Changes only the int length, so lengthStr can then differ from it.
     */
    public void setLength(int length) {
        this.length = length;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public boolean isPk() {
        return isPk;
    }

    public void setPk(boolean pk) {
        isPk = pk;
    }

    public boolean isSeqNo() {
        return isSeqNo;
    }

    public void setIsSeqNo(boolean seqNo) {
        isSeqNo = seqNo;
    }

    /**
     * Although it shares its name with setSeqNo(int), this overload sets the isSeqNo flag, exactly
     * as setIsSeqNo does.
     */
    public void setSeqNo(boolean seqNo) {
        isSeqNo = seqNo;
    }
}
