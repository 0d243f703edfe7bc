/*
 * Mapping row filled by a loader. The two maps are final and edited in place, while the three
 * result values have setters and start null.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One row of an assist dimension mapping (ai_asstdimmaptype entryentity): the factor values by
 * field key (as stored ids, and as master ids) and the assist value it maps to, as base data
 * id (asstid), assist data id (asstdataid) or text.
 */
public class AsstDimMapTypeEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both maps start empty and are returned live, so a row with no factors yields empty maps,
     * never null.
     */
    private final Map<String, Object> mapIdData = new HashMap<>();
    private final Map<String, Object> mapData = new HashMap<>();
    /**
     * asstid, asstdataid and text stay null until set, and nothing here records which one a row
     * uses, so callers must check each.
     */
    private Object asstid;
    private Object asstdataid;
    private String text;

    public Map<String, Object> getMapIdData() {
        return mapIdData;
    }

    public Map<String, Object> getMapData() {
        return mapData;
    }

    public Object getAsstid() {
        return asstid;
    }

    public void setAsstid(Object asstid) {
        this.asstid = asstid;
    }

    public Object getAsstdataid() {
        return asstdataid;
    }

    public void setAsstdataid(Object asstdataid) {
        this.asstdataid = asstdataid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
