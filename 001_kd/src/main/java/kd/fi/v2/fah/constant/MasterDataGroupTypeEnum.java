/*
 * Maps a field data type to the kind of master data it points at, and gives each kind its default
 * entity.
 */
package kd.fi.v2.fah.constant;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;

/**
 * Kinds of master data a field can refer to, with the entity that holds them by default.
 */
public enum MasterDataGroupTypeEnum {
    /** Base data; the entity comes from the field */
    Base_Prop(null),
    /** Assistant data */
    Assist_Prop("bos_assistantdata_detail"),
    /** General-ledger account */
    GL_Account("bd_accountview");

    /**
     * Null for Base_Prop, because a base-data field names its own entity.
     */
    private final String defaultEntityName;

    MasterDataGroupTypeEnum(String defaultEntityName) {
        this.defaultEntityName = defaultEntityName;
    }

    public String getDefaultEntityName() {
        return defaultEntityName;
    }

    /**
     * The master data kind of a field data type; null when the type refers to no master data.
     */
    public static MasterDataGroupTypeEnum convert(DataValueTypeEnum dataType) {
        // Example: BaseProp gives Base_Prop and AssistProp gives Assist_Prop. Every other type,
        // and null, gives null, so GL_Account is never returned here.
        if (dataType == null) {
            return null;
        }
        switch (dataType) {
            case BaseProp:
                return Base_Prop;
            case AssistProp:
                return Assist_Prop;
            default:
                return null;
        }
    }
}
