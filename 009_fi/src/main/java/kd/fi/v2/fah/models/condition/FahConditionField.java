/*
 * Describes one input field that a condition tree reads. It records the field's order among
 * registered fields (seq), its index in the data row (readPos), its data type and, optionally, a
 * value handle. The four-argument constructor, which the others delegate to, calls
 * buildRefFldHandle. If fieldNum converts to a nonzero Long, that method builds a reference-field
 * handle. FahConditionNode.getConditionResult then takes the value from that handle, passing value
 * and fieldAliasInfos, and does not read the row at readPos.
 */
package kd.fi.v2.fah.models.condition;

import java.io.Serializable;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.factory.GetValueHandleFactory;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;

/***************************************************************************
 * 条件判断使用到的字段数据类型和获取值的Handle对象 * 
 ***************************************************************************/
public class FahConditionField implements Serializable {

    protected int seq;      // 参与规则判断的字段在所有参与字段中的顺序
    protected int readPos;      // 在条件规则运行时从输入的数据对象数据(Object [])中读取值的位置
    protected String fieldNum;
    protected DataValueTypeEnum dataType;
    /**
     * Null unless buildRefFldHandle or setHandle assigns it. While it is null, the node reads
     * srcDataRow[readPos] instead.
     */
    protected IGetValueHandle handle;
    protected Object [] value;          // 参与机制的引用字段的配置参数
    BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos;           // 别名以及别名数据字段定义设置

    public FahConditionField() { }

    public FahConditionField(int seq, int readPos, String fieldNum, DataValueTypeEnum dataType) {
        this.seq = seq;
        this.readPos = readPos;
        this.fieldNum = fieldNum;
        this.dataType = dataType;
        // Only this constructor builds the handle. Changing fieldNum later through setFieldNum
        // does not rebuild or clear it.
        buildRefFldHandle();
    }
    public FahConditionField(int seq, String fieldNum, DataValueTypeEnum dataType) {
        // The read position equals the sequence, so a field with seq 2 reads column 2 of the row.
        this(seq, seq, fieldNum, dataType);
    }

    public FahConditionField(String fieldNum, DataValueTypeEnum dataType) {
        // A value of -1 marks both positions as unassigned. registerLookupField(FahConditionField)
        // later sets seq and replaces a negative readPos with that seq.
        this(-1, -1, fieldNum, dataType);
    }

    @Override
    public String toString() {
        return "FahConditionField{" + "seq=" + seq + ", readPos=" + readPos + ", fieldNum='" + fieldNum + '\'' + ", dataType=" + dataType + '}';
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getReadPos() {
        return readPos;
    }

    public void setReadPos(int readPos) {
        this.readPos = readPos;
    }

    public String getFieldNum() {
        return fieldNum;
    }

    public void setFieldNum(String fieldNum) {
        this.fieldNum = fieldNum;
    }

    public DataValueTypeEnum getDataType() {
        return dataType;
    }

    public void setDataType(DataValueTypeEnum dataType) {
        this.dataType = dataType;
    }

    public IGetValueHandle getHandle() {
        return handle;
    }

    public void setHandle(IGetValueHandle handle) {
        this.handle = handle;
    }

    public Object[] getValue() {
        return value;
    }

    public void setValue(Object[] value) {
        this.value = value;
    }

    public BaseMutableArrayMapStorage<String, FieldAliasInfo> getFieldAliasInfos() {
        return fieldAliasInfos;
    }

    public void setFieldAliasInfos(BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        this.fieldAliasInfos = fieldAliasInfos;
    }

    private void buildRefFldHandle() {
        Long refFldCfgId = ObjectConverterFactory.getLong(this.fieldNum);
        // A fieldNum that converts to a nonzero number is treated as a reference-field
        // configuration id and gets a handle. When the conversion yields null or 0, handle stays
        // null and the row position is used.
        if (refFldCfgId != null && refFldCfgId != 0)
        {
            DynamicExtractFieldValueSet config = new DynamicExtractFieldValueSet();
            config.setTextValue(this.fieldNum);
            config.setGetValueType(ExtractTypeEnum.REFERENCE_FIELD);
            // The configuration carries the original fieldNum text and the REFERENCE_FIELD extract
            // type, and the factory resolves the handle from them.
            IGetValueHandle getValueHandle = GetValueHandleFactory.getDynamicExtractFieldHandle(config, false, false);
            this.setHandle(getValueHandle);
        }
    }
}
