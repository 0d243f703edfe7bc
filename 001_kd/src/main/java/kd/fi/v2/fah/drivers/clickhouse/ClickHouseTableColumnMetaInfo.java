/*
 * Holds the metadata of one ClickHouse column on top of the generic DDL field: storage byte
 * counts, key-membership flags, compression codec and precision values. The typed enum and the
 * inherited type string are kept in step, because setType writes the string from the enum and
 * setDataTypeStr parses the enum from the string. When both sides are ClickHouse columns,
 * isSameFieldType compares them by sequence number, type enum and number. isValidConfig builds on
 * the parent's validation.
 */
package kd.fi.v2.fah.drivers.clickhouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.Objects;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Clickhouse 字段元数据信息
 */
public class ClickHouseTableColumnMetaInfo extends DDLTableFieldInfo {
    /**
     * 字段类型枚举对象
     */
    private ClickhouseDataTypeEnum type;
    /**
     * 默认值类型
     */
    private String defaultKind;
    /**
     * 字段压缩后字节数
     */
    private long dataCompressedBytes;
    /**
     * 字段压缩前字节数
     */
    private long dataUncompressedBytes;
    /**
     * 字段压缩后大小（字节） MinMark类型数据
     */
    private long marksBytes;
    /**
     * 字段是否在分区键内
     */
    private int isInPartitionKey;
    /**
     * 字段是否在排序键内
     */
    private int isInSortingKey;
    /**
     * 字段是否在主键内
     */
    private int isInPrimaryKey;
    /**
     * 字段是否在采样键内
     */
    private int isInSamplingKey;
    /**
     * 压缩编码
     */
    private String compressionCodec;
    /**
     * 字符字节长度
     */
    private Long character_octet_length;
    /**
     * These precision values are kept as Long so an unknown value can stay null instead of
     * defaulting to 0. They are only stored, returned and printed here.
     */
    private Long numeric_precision;
    private Long numeric_precision_radix;
    private Long numeric_scale;
    private Long datetime_precision;


    /**
     * Each constructor hands its arguments to the parent unchanged and sets none of the
     * ClickHouse-only fields, which keep their zero or null defaults.
     */
    public ClickHouseTableColumnMetaInfo() {
        super();
    }

    public ClickHouseTableColumnMetaInfo(String number, String dataType) {
        super(number, dataType);

    }


    public ClickHouseTableColumnMetaInfo(String number, String dataType, int length) {
        super(number, dataType, length);

    }


    public ClickHouseTableColumnMetaInfo(String number, String name, String dataType, String lengthStr, String defaultValue, boolean nullable, String description) {
        super(number, name, dataType, lengthStr, defaultValue, nullable, description);
    }

    @Override
    public String toString() {
        // Prints the raw dataTypeStr under the label dataType next to the parsed type enum, so
        // both the enum and the text it came from are visible.
        return "ClickHouseTableColumnMetaInfo{" +
                "number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", type=" + type +
                ", seqNo=" + seqNo +
                ", dataType='" + dataTypeStr + '\'' +
                ", lengthStr='" + lengthStr + '\'' +
                ", length=" + length +
                ", defaultKind='" + defaultKind + '\'' +
                ", defaultValue='" + defaultValue + '\'' +
                ", dataCompressedBytes=" + dataCompressedBytes +
                ", dataUncompressedBytes=" + dataUncompressedBytes +
                ", marksBytes=" + marksBytes +
                ", isInPartitionKey=" + isInPartitionKey +
                ", isInSortingKey=" + isInSortingKey +
                ", isInPrimaryKey=" + isInPrimaryKey +
                ", isInSamplingKey=" + isInSamplingKey +
                ", compressionCodec='" + compressionCodec + '\'' +
                ", character_octet_length=" + character_octet_length +
                ", numeric_precision=" + numeric_precision +
                ", numeric_precision_radix=" + numeric_precision_radix +
                ", numeric_scale=" + numeric_scale +
                ", datetime_precision=" + datetime_precision +
                ", nullable=" + nullable +
                ", isPk=" + isPk +
                ", isSeqNo=" + isSeqNo +
                '}';
    }

    public ClickhouseDataTypeEnum getType() {
        return type;
    }

    /**
     * Sets the enum and rewrites dataTypeStr from its DDL text. Passing null clears both, so the
     * string never keeps a value that disagrees with the enum.
     */
    public void setType(ClickhouseDataTypeEnum type) {
        this.type = type;
        if (type != null) {
            this.dataTypeStr = type.getDDLDataTypeStr();
        } else {
            this.dataTypeStr = null;
        }
    }

    /**
     * Works in the reverse direction of setType: the string is stored as given and the enum is
     * re-derived by ClickhouseDataTypeEnum.parse, so callers may set either side.
     */
    @Override
    public void setDataTypeStr(String dataTypeStr) {
        this.dataTypeStr = dataTypeStr;
        this.type = ClickhouseDataTypeEnum.parse(dataTypeStr);
    }

    /**
     * Name, length, nullability and default value play no part in this comparison. For example,
     * two columns with seqNo 3, the same parsed type and number amount match even if their
     * descriptions differ. Objects.equals lets null types on both sides count as equal. Against
     * any other field class, the parent's rule decides.
     */
    @Override
    public boolean isSameFieldType(@NotNull DDLTableFieldInfo targetField) {
        if(targetField instanceof ClickHouseTableColumnMetaInfo) {
            ClickHouseTableColumnMetaInfo compareField = (ClickHouseTableColumnMetaInfo) targetField;
             return (this.seqNo == compareField.seqNo
                     && Objects.equals(this.type, compareField.type)
                     && Objects.equals(this.number, compareField.number));
        }else {
            return super.isSameFieldType(targetField);
        }
    }

    /**
     * Takes the parent's list of message and object pairs and returns that same list. The method
     * is marked to be left out of both fastjson and Jackson serialization.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<PairTuple<String, Object>> isValidConfig() {
        List<PairTuple<String, Object>> error = super.isValidConfig();
        if (isRequiredLengthDataType(this.dataTypeStr) && StringUtils.isEmpty(this.lengthStr)) {

        }
        return error;
    }

    public String getDefaultKind() {
        return defaultKind;
    }

    public void setDefaultKind(String defaultKind) {
        this.defaultKind = defaultKind;
    }

    /**
     * The byte counts are primitive longs, so an unset value reads as 0 rather than null, unlike
     * the Long precision fields.
     */
    public long getDataCompressedBytes() {
        return dataCompressedBytes;
    }

    public void setDataCompressedBytes(long dataCompressedBytes) {
        this.dataCompressedBytes = dataCompressedBytes;
    }

    public long getDataUncompressedBytes() {
        return dataUncompressedBytes;
    }

    public void setDataUncompressedBytes(long dataUncompressedBytes) {
        this.dataUncompressedBytes = dataUncompressedBytes;
    }

    public long getMarksBytes() {
        return marksBytes;
    }

    public void setMarksBytes(long marksBytes) {
        this.marksBytes = marksBytes;
    }

    /**
     * The key-membership flags are ints rather than booleans, and nothing here restricts them to 0
     * or 1.
     */
    public int getIsInPartitionKey() {
        return isInPartitionKey;
    }

    public void setIsInPartitionKey(int isInPartitionKey) {
        this.isInPartitionKey = isInPartitionKey;
    }

    public int getIsInSortingKey() {
        return isInSortingKey;
    }

    public void setIsInSortingKey(int isInSortingKey) {
        this.isInSortingKey = isInSortingKey;
    }

    public int getIsInPrimaryKey() {
        return isInPrimaryKey;
    }

    public void setIsInPrimaryKey(int isInPrimaryKey) {
        this.isInPrimaryKey = isInPrimaryKey;
    }

    public int getIsInSamplingKey() {
        return isInSamplingKey;
    }

    public void setIsInSamplingKey(int isInSamplingKey) {
        this.isInSamplingKey = isInSamplingKey;
    }

    public String getCompressionCodec() {
        return compressionCodec;
    }

    public void setCompressionCodec(String compressionCodec) {
        this.compressionCodec = compressionCodec;
    }

    /**
     * These are nullable Long accessors. The getter returns null when nothing was set, so unboxing
     * the result into a long would throw.
     */
    public Long getCharacter_octet_length() {
        return character_octet_length;
    }

    public void setCharacter_octet_length(Long character_octet_length) {
        this.character_octet_length = character_octet_length;
    }

    public Long getNumeric_precision() {
        return numeric_precision;
    }

    public void setNumeric_precision(Long numeric_precision) {
        this.numeric_precision = numeric_precision;
    }

    public Long getNumeric_precision_radix() {
        return numeric_precision_radix;
    }

    public void setNumeric_precision_radix(Long numeric_precision_radix) {
        this.numeric_precision_radix = numeric_precision_radix;
    }

    public Long getNumeric_scale() {
        return numeric_scale;
    }

    public void setNumeric_scale(Long numeric_scale) {
        this.numeric_scale = numeric_scale;
    }

    public Long getDatetime_precision() {
        return datetime_precision;
    }

    public void setDatetime_precision(Long datetime_precision) {
        this.datetime_precision = datetime_precision;
    }
}
