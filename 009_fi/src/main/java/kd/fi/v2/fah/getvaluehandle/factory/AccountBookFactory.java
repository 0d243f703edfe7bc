/*
 * Supplies the account book value service.
 */
package kd.fi.v2.fah.getvaluehandle.factory;

import kd.fi.v2.fah.getvaluehandle.acctvalue.AccountSystemGetValueServiceImpl;
import kd.fi.v2.fah.getvaluehandle.datainterface.IAccountBookGetValueService;

public class AccountBookFactory {

    /**
     * The type argument is not read, so every call returns a new AccountSystemGetValueServiceImpl.
     */
    public static IAccountBookGetValueService getGetValueHandle(Object type) {
        return new AccountSystemGetValueServiceImpl();
    }
}
