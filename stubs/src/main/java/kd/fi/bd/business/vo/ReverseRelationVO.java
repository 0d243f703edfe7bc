// Stand-in for the vendor library's kd.fi.bd.business.vo.ReverseRelationVO: a reversing voucher, the voucher it reverses, and how.
package kd.fi.bd.business.vo;

import java.io.Serializable;

public class ReverseRelationVO implements Serializable {
    private final Long reverseVoucherId;
    private final Long sourceVoucherId;
    private final String reverseType;

    public ReverseRelationVO(Long reverseVoucherId, Long sourceVoucherId, String reverseType) {
        this.reverseVoucherId = reverseVoucherId;
        this.sourceVoucherId = sourceVoucherId;
        this.reverseType = reverseType;
    }

    public Long getReverseVoucherId() { return reverseVoucherId; }
    public Long getSourceVoucherId() { return sourceVoucherId; }
    public String getReverseType() { return reverseType; }
}
