/*
 * Describes a computed value as a BaseVLADataRule carrying a dimension category, value type, field
 * length and precision. The constructor fills only id, type, direction and expression, so these
 * four properties are set afterwards through their setters. Unlike VLADataSyncRule, the caller
 * supplies the rule type.
 */
package kd.fi.vla.fah.models.vla;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.constant.enums.vla.VLADataRuleTypeEnum;
import kd.fi.vla.fah.constant.enums.vla.VLATransDirectionEnum;

public class VLADataCalcRule extends BaseVLADataRule {

    protected DimCategoryEnum dimCategory;

    protected DataValueTypeEnum dataValueType;
    /**
     * Both numeric properties stay 0 until a setter is called.
     */
    protected int fieldLength;
    protected int precision;

    public VLADataCalcRule() {
    }

    public VLADataCalcRule(
            Long id, VLADataRuleTypeEnum ruleType,
            VLATransDirectionEnum transactionDirection,
            String srcExpression) {
        // Passes null as the last base-class argument, so nothing is set there at construction.
        super(id, ruleType, transactionDirection, srcExpression, null);
    }

    @Override
    public String toString() {
        return "VLADataCalcRule{" +
                "dimCategory=" + dimCategory +
                ", dataValueType=" + dataValueType +
                ", fieldLength=" + fieldLength +
                ", precision=" + precision +
                ", ruleType=" + ruleType +
                ", transactionDirection=" + transactionDirection +
                ", srcExpression='" + srcExpression + '\'' +
                ", refSrcFieldId=" + refSrcFieldId +
                ", ruleRefFields=" + ruleRefFields +
                ", id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    public DimCategoryEnum getDimCategory() {
        return dimCategory;
    }

    public void setDimCategory(DimCategoryEnum dimCategory) {
        this.dimCategory = dimCategory;
    }

    public DataValueTypeEnum getDataValueType() {
        return dataValueType;
    }

    public void setDataValueType(DataValueTypeEnum dataValueType) {
        this.dataValueType = dataValueType;
    }

    public int getFieldLength() {
        return fieldLength;
    }

    public void setFieldLength(int fieldLength) {
        this.fieldLength = fieldLength;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }
}
