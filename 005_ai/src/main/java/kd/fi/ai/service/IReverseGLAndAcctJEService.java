package kd.fi.ai.service;

import java.util.Collection;

/**
 * Book ids are passed together as one String, not as a collection.
 */
public interface IReverseGLAndAcctJEService {

    /**
     * @param billNo 单据类型编码
     * @param sourceBillIds 源单ID集合
     * @param accountBookIds 账簿ID集合
     */
    public String reverseGLAndAcctJE(String billNo, Collection<Long> sourceBillIds, String accountBookIds);

    /**
     * Takes a single Long book id, unlike reverseGLAndAcctJE; the outcome comes back as a string.
     */
    public String reversePushGLAndWriteBackJE(String billNo, Collection<Long> sourceBillIds, Long bookId);
}
