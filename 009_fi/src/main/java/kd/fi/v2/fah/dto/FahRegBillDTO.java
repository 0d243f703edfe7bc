/*
 * Holds one source-bill registration: its id, an enable flag kept as a string, the source bill
 * type and app id, the names of the bill's org and status fields, a write-back plugin name, and a
 * list of FahRegBillEntryDTO entries. Entries are appended one at a time through addEntryDTO or
 * replaced as a whole through setEntry.
 */
package kd.fi.v2.fah.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.fi.v2.fah.serializer.ISupportDeepEqual;

public class FahRegBillDTO implements Serializable, ISupportDeepEqual {
    private Long id;
    private String enable;
    private String srcBillType;
    private String srcAppId;
    private String srcBillOrgField;
    private String srcBillStatusField;
    private String writeBackPlugin;
    private List<FahRegBillEntryDTO> entry;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getSrcBillType() {
        return srcBillType;
    }

    public void setSrcBillType(String srcBillType) {
        this.srcBillType = srcBillType;
    }

    public String getSrcAppId() {
        return srcAppId;
    }

    public void setSrcAppId(String srcAppId) {
        this.srcAppId = srcAppId;
    }

    public String getSrcBillOrgField() {
        return srcBillOrgField;
    }

    public void setSrcBillOrgField(String srcBillOrgField) {
        this.srcBillOrgField = srcBillOrgField;
    }

    public String getSrcBillStatusField() {
        return srcBillStatusField;
    }

    public void setSrcBillStatusField(String srcBillStatusField) {
        this.srcBillStatusField = srcBillStatusField;
    }

    public String getWriteBackPlugin() {
        return writeBackPlugin;
    }

    public void setWriteBackPlugin(String writeBackPlugin) {
        this.writeBackPlugin = writeBackPlugin;
    }

    /**
     * Returns null until setEntry or addEntryDTO has run.
     */
    public List<FahRegBillEntryDTO> getEntry() {
        return entry;
    }

    public void setEntry(List<FahRegBillEntryDTO> entry) {
        this.entry = entry;
    }

    /**
     * Creates the list on first use with room for two entries and appends without checks, so null
     * and duplicate entries are kept in order. A list passed to setEntry that does not support add
     * makes this throw UnsupportedOperationException.
     */
    public void addEntryDTO(FahRegBillEntryDTO entryDTO) {
        if (entry == null) {
            entry = new ArrayList<>(2);
        }

        entry.add(entryDTO);
    }
}
