/*
 * Serializable holder describing a factor taken from a source entity property, with a get/set pair
 * for each field and JSON helpers that turn one instance or a list into JSON and back through
 * SerializationUtils.
 */
package kd.fi.ai.formplugin;

import java.io.Serializable;
import java.util.List;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
  * 构造因子信息
  */
public class FactorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    //region Fields
    private String srcEntityNumber;
    private String srcEntityName;
    private String srcPropKey;
    private String srcPropName;
    private String factorName;
    private String topClass;
    private String subSystem;
    /**
     * Stays 0 until setBDType is called; the getter and setter use the BDType spelling.
     */
    private int bdType;
    //endregion Fields

    //region Properties
    public String getFactorKey()
    {
        // Joins entity number and property key with a dot, e.g. entity ab_order and key amount
        // give ab_order.amount; an unset field is formatted as the text null, such as
        // ab_order.null.
        return String.format("%1$s.%2$s",
                this.srcEntityNumber, this.srcPropKey);
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }
    /**
     *
     * @return The entity number of field.
     */
    @SdkDeprecated
    public String getSrcEntityNumber() {
        return srcEntityNumber;
    }

    public void setSrcEntityNumber(String srcEntityNumber) {
        this.srcEntityNumber = srcEntityNumber;
    }

    /**
     *
     * @return The entity name of field.
     */
    @SdkDeprecated
    public String getSrcEntityName() {
        return srcEntityName;
    }

    public void setSrcEntityName(String srcEntityName) {
        this.srcEntityName = srcEntityName;
    }

    /**
     * Null-able
     *
     * @return The source property key.
     */
    public String getSrcPropKey() {
        return srcPropKey;
    }

    public void setSrcPropKey(String srcPropKey) {
        this.srcPropKey = srcPropKey;
    }

    /**
     * Null-able
     *
     * @return Return the property name.
     */
    public String getSrcPropName() {
        return srcPropName;
    }

    public void setSrcPropName(String srcPropName) {
        this.srcPropName = srcPropName;
    }


    public String getTopClass() {
        return topClass;
    }

    public void setTopClass(String topClass) {
        this.topClass = topClass;
    }

    public String getSubSystem() {
        return subSystem;
    }

    public void setSubSystem(String subSystem) {
        this.subSystem = subSystem;
    }

    public int getBDType() {
        return bdType;
    }

    public void setBDType(int bdType) {
        this.bdType = bdType;
    }
    //endregion Properties

    public String toJsonString() {
        return SerializationUtils.toJsonString(this);
    }

    /**
     * Counterpart of toJsonString; expects JSON written for a single FactorInfo.
     */
    public static FactorInfo fromJsonString(String json) {
        return SerializationUtils.fromJsonString(json, FactorInfo.class);
    }

    public static String listToJsonString(List<FactorInfo> list) {
        return SerializationUtils.toJsonString(list);
    }

    /**
     * Reads a JSON array back into a list of FactorInfo; pairs with listToJsonString.
     */
    public static List<FactorInfo> fromJsonStringList(String str) {
        return SerializationUtils.fromJsonStringToList(str, FactorInfo.class);
    }
}
