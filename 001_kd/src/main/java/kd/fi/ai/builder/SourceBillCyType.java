package kd.fi.ai.builder;

/**
 * 源单启用币种: whether the source bill carries amounts in the local currency only or also in an
 * original (foreign) currency.
 */
public enum SourceBillCyType {
    /** 本位币 */
    LocalCurrency,
    /** 原币 */
    OriginalCurrency
}
