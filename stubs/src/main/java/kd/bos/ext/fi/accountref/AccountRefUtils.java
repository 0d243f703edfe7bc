// Stand-in for the host platform's kd.bos.ext.fi.accountref.AccountRefUtils: the account version (bd_accountview: masterid, startdate, enddate) valid at a period's end.
package kd.bos.ext.fi.accountref;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public final class AccountRefUtils {
    private AccountRefUtils() {}

    /** The version of the account's master valid at the period's end date; the given account when none is found. */
    public static DynamicObject getCurVersionAccount(AccountVersionReplaceParam param) {
        DynamicObject period = param.getPeriod();
        Date at = period == null ? new Date() : period.getDate("enddate");
        DynamicObject[] found = BusinessDataServiceHelper.load("bd_accountview", "id,number,name,masterid,startdate,enddate",
                new QFilter[]{new QFilter("masterid", "=", param.getAccountMasterId()), new QFilter("startdate", "<=", at),
                        new QFilter("enddate", ">", at)}, "startdate desc", 1);
        return found.length > 0 ? found[0] : param.getAccount();
    }

    /** Same as getCurVersionAccount; used when building vouchers. */
    public static DynamicObject getCurAccountForDap(AccountVersionReplaceParam param) { return getCurVersionAccount(param); }
}
