/*
 * Holds one flex-field value of a business-voucher entry, linked to its detail row and entry and
 * ordered by seq; the class only sets its fields and has no getters.
 */
package kd.fi.ai;

/**
 * One row of t_ai_bizvouchersubentry: a flex-field value of a business-voucher entry.
 */
public class BizVouSubEntry {
    private Long detailid;
    private Long entryId;
    private Integer seq;
    private String flexField;
    private String value;

    public void setDetailid(Long detailid) {
        this.detailid = detailid;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public void setFlexField(String flexField) {
        this.flexField = flexField;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
