/*
 * Holds a constant chosen in the constant dialog, as read from its JSON: a data type, a value and
 * a display name. For base data and assistant data, the value is an id, and the reference fields
 * say what it points to. baseProp names the base data by code, and assistProp gives the assistant
 * data category by id. The fields are independent, so setting the data type neither clears nor
 * requires the references.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;

/**
 * 常量值（常量对话框返回的JSON）：数据类型、值、显示名称；基础资料/辅助资料类型时带参照
 */
public class ConstantValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 数据类型
     */
    private DataValueTypeEnum dataType;
    /**
     * 常量值（基础资料、辅助资料为id）
     */
    private Object value;
    /**
     * 显示名称
     */
    private String name;
    /**
     * 参照的基础资料编码
     */
    private String baseProp;
    /**
     * 参照的辅助资料类别id
     */
    private Long assistProp;

    public DataValueTypeEnum getDataType() {
        return dataType;
    }

    public void setDataType(DataValueTypeEnum dataType) {
        this.dataType = dataType;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaseProp() {
        return baseProp;
    }

    public void setBaseProp(String baseProp) {
        this.baseProp = baseProp;
    }

    public Long getAssistProp() {
        return assistProp;
    }

    public void setAssistProp(Long assistProp) {
        this.assistProp = assistProp;
    }
}
