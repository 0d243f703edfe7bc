/*
 * Describes one column of a mapping structure: its identity and position in the structure, how its
 * value is mapped, and its data type. It also records what entity, assistant type or base data the
 * column refers to, and where its value comes from in a bill, an account table or a common value
 * set. It is a plain Serializable bean with getters and setters and no validation, so any field
 * may be null.
 */
package kd.fi.v2.fah.dto;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import kd.fi.ai.enums.AssistantTypeEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;

public class FahMapColumnStructureInfo implements Serializable {
    /**
     * Boxed types throughout mean an unset id, sequence or reference reads as null rather than 0;
     * unboxing one without a check throws NullPointerException.
     */
    private Long id; //字段id
    private Long strucId; //主表id

    private Integer seq; //序号

    /**
     * Enum-typed settings hold the constants themselves, so Java serialization and fastjson carry
     * them by name.
     */
    private MappingValueType mappingValueType; //映射值类型

    private String flexFieldNum; //分录核算维度编码

    private String fieldNumber; //字段标识

    private String fieldName;//字段名称

    private DataValueTypeEnum dataValueTypeEnum;//数据类型

    private String refEntity;//关联实体
    private Long refTypeId;//关联辅助资料类型
    private String refFieldNum;//关联字段


    private String billType; //单据类型 //事件类型
    private String pageFieldNumber; //单据字段/字段编码或参数编号

    private Long valSetTypeId; //常用值期间类型
    private Long accountTableId; //取值账表标识

    private AssistantTypeEnum acctAssistValueType; //辅助值类型
    private String baseDataType; //基础资料类型
    private Long assistGroupId; //会计维度分组

    /**
     * Kept apart from dataValueTypeEnum so the print layout can use a different type from the
     * column's own. Nothing in this class keeps the two in step.
     */
    private DataValueTypeEnum useDataValueTypeEnum; // 套打使用的数据类型


    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStrucId() {
        return strucId;
    }

    public void setStrucId(Long strucId) {
        this.strucId = strucId;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public MappingValueType getMappingValueType() {
        return mappingValueType;
    }

    public void setMappingValueType(MappingValueType mappingValueType) {
        this.mappingValueType = mappingValueType;
    }

    public String getFlexFieldNum() {
        return flexFieldNum;
    }

    public void setFlexFieldNum(String flexFieldNum) {
        this.flexFieldNum = flexFieldNum;
    }

    public String getFieldNumber() {
        return fieldNumber;
    }

    public void setFieldNumber(String fieldNumber) {
        this.fieldNumber = fieldNumber;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public DataValueTypeEnum getDataValueTypeEnum() {
        return dataValueTypeEnum;
    }

    public void setDataValueTypeEnum(DataValueTypeEnum dataValueTypeEnum) {
        this.dataValueTypeEnum = dataValueTypeEnum;
    }

    public String getRefEntity() {
        return refEntity;
    }

    public void setRefEntity(String refEntity) {
        this.refEntity = refEntity;
    }

    public Long getRefTypeId() {
        return refTypeId;
    }

    public void setRefTypeId(Long refTypeId) {
        this.refTypeId = refTypeId;
    }

    public String getRefFieldNum() {
        return refFieldNum;
    }

    public void setRefFieldNum(String refFieldNum) {
        this.refFieldNum = refFieldNum;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getPageFieldNumber() {
        return pageFieldNumber;
    }

    public void setPageFieldNumber(String pageFieldNumber) {
        this.pageFieldNumber = pageFieldNumber;
    }

    public Long getValSetTypeId() {
        return valSetTypeId;
    }

    public void setValSetTypeId(Long valSetTypeId) {
        this.valSetTypeId = valSetTypeId;
    }

    public Long getAccountTableId() {
        return accountTableId;
    }

    public void setAccountTableId(Long accountTableId) {
        this.accountTableId = accountTableId;
    }

    public AssistantTypeEnum getAcctAssistValueType() {
        return acctAssistValueType;
    }

    public void setAcctAssistValueType(AssistantTypeEnum acctAssistValueType) {
        this.acctAssistValueType = acctAssistValueType;
    }

    public String getBaseDataType() {
        return baseDataType;
    }

    public void setBaseDataType(String baseDataType) {
        this.baseDataType = baseDataType;
    }

    public Long getAssistGroupId() {
        return assistGroupId;
    }

    public void setAssistGroupId(Long assistGroupId) {
        this.assistGroupId = assistGroupId;
    }

    public DataValueTypeEnum getUseDataValueTypeEnum() {
        return useDataValueTypeEnum;
    }

    public void setUseDataValueTypeEnum(DataValueTypeEnum useDataValueTypeEnum) {
        this.useDataValueTypeEnum = useDataValueTypeEnum;
    }
}
