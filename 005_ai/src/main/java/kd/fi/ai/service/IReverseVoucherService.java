package kd.fi.ai.service;

import java.util.Collection;

/**
 * Bill ids arrive as a collection, book ids as one String.
 */
public interface IReverseVoucherService {
    /**
     * 根据单据类型、单据ID和账簿ID冲销凭证
     * @param billNo 单据类型
     * @param billIds 操作的源单ID集合
     * @param bookIds 要操作凭证所在的账簿集合
     * @return 操作结果
     */
    public String reverseVoucher(String billNo,Collection<Long> billIds,String bookIds);
}
