// Stand-in for the host platform's kd.bos.ext.fi.ai.Voucher: id, number and write-back operation of a voucher.
package kd.bos.ext.fi.ai;

import java.io.Serializable;

public class Voucher implements Serializable {
    private Long id;
    private String voucherNo;
    private String reoper;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getVoucherNo() { return voucherNo; }
    public void setVoucherNo(String voucherNo) { this.voucherNo = voucherNo; }
    public String getReoper() { return reoper; }
    public void setReoper(String reoper) { this.reoper = reoper; }
}
