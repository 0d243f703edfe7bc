/*
 * Holds one factor source for an accounting dimension. It stores a factor key marked as primary
 * key, a source field key, a data type, a factor name, and an entity expression with its
 * description. Each field starts non-null: the data type is "0" and the rest are empty strings.
 * The getters expose them as simple properties.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 核算维度取数来源凭证分录的取数因子源[leaf]
 */
public class VchTplAsstDimFactorSource implements Serializable {
    private static final long serialVersionUID = -6051126829323119936L;

    /**
     * An empty string is the key value until setFactorKey is called.
     */
    private String factorKey = "";

    @SimplePropertyAttribute(isPrimaryKey = true)
    @SdkDeprecated
    public String getFactorKey() {
        return factorKey;
    }

    @SdkDeprecated
    public void setFactorKey(String factorKey) {
        this.factorKey = factorKey;
    }


    private String sourceFieldKey = "";

    @SimplePropertyAttribute
    @SdkDeprecated
    public String getSourceFieldKey() {
        return sourceFieldKey;
    }

    @SdkDeprecated
    public void setSourceFieldKey(String sourceFieldKey) {
        this.sourceFieldKey = sourceFieldKey;
    }



    /**
     * Defaults to the string "0", not to an empty string like the other fields.
     */
    private String dataType = "0";

    @SimplePropertyAttribute
    @SdkDeprecated
    public String getDataType() {
        return dataType;
    }

    @SdkDeprecated
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    private String factorName = "";

    @SimplePropertyAttribute
    @SdkDeprecated
    public String getFactorName() {
        return factorName;
    }

    @SdkDeprecated
    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }


    /**
     * entityExp and entityExpDesc are set independently; nothing here keeps the description in
     * step with the expression.
     */
    private String entityExp = "";

    @SimplePropertyAttribute
    @SdkDeprecated
    public String getEntityExp() {
        return entityExp;
    }

    @SdkDeprecated
    public void setEntityExp(String entityExp) {
        this.entityExp = entityExp;
    }

    private String entityExpDesc = "";

    @SimplePropertyAttribute
    @SdkDeprecated
    public String getEntityExpDesc() {
        return entityExpDesc;
    }

    @SdkDeprecated
    public void setEntityExpDesc(String entityExpDesc) {
        this.entityExpDesc = entityExpDesc;
    }
}
