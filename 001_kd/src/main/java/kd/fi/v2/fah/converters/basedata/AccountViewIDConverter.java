/*
 * List-valued converter from String keys to Long values that also carries the table id fixed at
 * construction.
 */
package kd.fi.v2.fah.converters.basedata;

/**
 * 会计科目
 **/
public class AccountViewIDConverter extends AbstractIDConverter<String, Long> {
    private Long accountViewTableId;

    public Long getAccountViewTableId() {
        return accountViewTableId;
    }

    public AccountViewIDConverter(Long accountViewTableId) {
        this.accountViewTableId = accountViewTableId;
    }
}
