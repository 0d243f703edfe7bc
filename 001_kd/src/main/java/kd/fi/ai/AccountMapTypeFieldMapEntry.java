/*
 * Value for one factor of a mapping type. The constructor sets all three strings and only getters
 * follow, so a factor row cannot be changed through this class once built.
 */
package kd.fi.ai;

import java.io.Serializable;

/**
 * One factor of a mapping type (fieldmapentry row): the factor's entity (a base data entity, or
 * for assist data the assist type id), its column in the mapping rows, and its data type
 * ("0" base data, else assist data).
 */
public class AccountMapTypeFieldMapEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * For assist data this holds the assist type id rather than an entity name, so read it
     * together with dataType.
     */
    private String entityid;
    private String fieldkey;
    private String dataType;

    public AccountMapTypeFieldMapEntry(String entityid, String fieldkey, String dataType) {
        this.entityid = entityid;
        this.fieldkey = fieldkey;
        this.dataType = dataType;
    }

    public String getEntityid() {
        return entityid;
    }

    public String getFieldkey() {
        return fieldkey;
    }

    public String getDataType() {
        return dataType;
    }
}
