/*
 * Holds one row linking a dimension group type to a dimension type, with a sequence number and an
 * organization id; every field is a nullable wrapper with a plain getter and setter.
 */
package kd.fi.v2.fah.dim.db.pojo;

public class BizDimGroupTypeEntry {
    Long grptypeid;
    Integer seq;
    Long dimtypeid;
    Long orgid;

    public Long getGrptypeid() {
        return grptypeid;
    }

    public void setGrptypeid(Long grptypeid) {
        this.grptypeid = grptypeid;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Long getDimtypeid() {
        return dimtypeid;
    }

    public void setDimtypeid(Long dimtypeid) {
        this.dimtypeid = dimtypeid;
    }

    public Long getOrgid() {
        return orgid;
    }

    public void setOrgid(Long orgid) {
        this.orgid = orgid;
    }
}
