/*
 * Mutable result holder for a reverse-event subtask: a bill type, a set of ids and an array of
 * Long-to-Long maps, filled by setters or by the maps constructor. The two interface methods
 * return fixed values, request id 0 and a null task group type, whatever the fields hold.
 */
package kd.fi.v2.fah.task.params.output;

import java.util.Map;
import java.util.Set;

import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskOutputParam;

public class ReverseEventSubTaskOutputParam implements IProcessBillDataTaskOutputParam {
    private String billType;
    private Set<Long> ids;
    /**
     * Stored by reference as passed in; the caller decides the array's length and what its keys
     * map to.
     */
    private Map<Long, Long>[] maps;

    public ReverseEventSubTaskOutputParam() {
    }

    public ReverseEventSubTaskOutputParam(Map<Long, Long>[] maps) {
        this.maps = maps;
    }

    public long getRequestId() {
        return 0;
    }

    public FahTaskGrpTypeEnum getTaskGrpType() {
        return null;
    }

    public Map<Long, Long>[] getMaps() {
        return maps;
    }

    public void setMaps(Map<Long, Long>[] maps) {
        this.maps = maps;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Set<Long> getIds() {
        return ids;
    }

    public void setIds(Set<Long> ids) {
        this.ids = ids;
    }
}
