// Stand-in for the host platform's kd.bos.ext.fi.ai.IDapReverseWriteBackService: a bill type's plugin run when its vouchers are reversed.
package kd.bos.ext.fi.ai;

import java.util.Map;

public interface IDapReverseWriteBackService {
    void writeBack(String billType, Map<Long, Voucher> billToVch);
}
