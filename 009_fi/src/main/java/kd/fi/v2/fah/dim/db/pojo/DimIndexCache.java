/*
 * Serializable holder of a maximum block id and a maximum offset within a block; the no-argument
 * constructor leaves both null until the setters run.
 */
package kd.fi.v2.fah.dim.db.pojo;

import java.io.Serializable;

public class DimIndexCache implements Serializable {


    Integer maxBlockId;
    Integer maxBlockOffset;

    public DimIndexCache() {}

    public DimIndexCache(Integer maxBlockId, Integer maxBlockOffset) {
        this.maxBlockId = maxBlockId;
        this.maxBlockOffset = maxBlockOffset;
    }

    public Integer getMaxBlockId() {
        return maxBlockId;
    }

    public void setMaxBlockId(Integer maxBlockId) {
        this.maxBlockId = maxBlockId;
    }

    public Integer getMaxBlockOffset() {
        return maxBlockOffset;
    }

    public void setMaxBlockOffset(Integer maxBlockOffset) {
        this.maxBlockOffset = maxBlockOffset;
    }
}
