/*
 * Holds one mapping conversion: the input and output fields, plus an org-to-mapping map filled by
 * putMappingTable, one call per org. Rows are then converted by looking up the org of each row
 * with getMappingTable, which gives null for an org without a mapping.
 */
package kd.fi.v2.fah.engine.config.impl;

import java.util.HashMap;
import java.util.Map;

import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;

/**
 * 映射分组转换配置: which value mapping converts the rows of each org. The org is read from the
 * input field of each row; the mapping's result is written to the output field.
 */
public class MappingGrpCfgModel {

    /**
     * Both fields stay null until their setters run; the class enforces no order between the
     * setters and putMappingTable.
     */
    private SimpleTableFieldMeta inputField;
    private SimpleTableFieldMeta outputField;
    /** org id -> the mapping used for its rows */
    private final Map<Long, MappingConvertUnitCfgModel> orgMappingTables = new HashMap<>();

    public void putMappingTable(Long orgId, MappingConvertUnitCfgModel mappingTable) {
        // A second put for the same org replaces the earlier mapping, so getOrgCnt counts distinct
        // orgs.
        orgMappingTables.put(orgId, mappingTable);
    }

    /** The mapping of the org's rows; null when the org has none. */
    public MappingConvertUnitCfgModel getMappingTable(Long orgId) {
        return orgMappingTables.get(orgId);
    }

    /** Number of orgs with a mapping. */
    public int getOrgCnt() {
        return orgMappingTables.size();
    }

    public SimpleTableFieldMeta getInputField() {
        return inputField;
    }

    public void setInputField(SimpleTableFieldMeta inputField) {
        this.inputField = inputField;
    }

    public SimpleTableFieldMeta getOutputField() {
        return outputField;
    }

    public void setOutputField(SimpleTableFieldMeta outputField) {
        this.outputField = outputField;
    }
}
