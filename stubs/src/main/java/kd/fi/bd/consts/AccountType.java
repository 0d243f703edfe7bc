// Stand-in for the vendor library's kd.fi.bd.consts.AccountType: which account type codes are budget types (system property kd.fi.budgetAccountTypes, default "8,9").
package kd.fi.bd.consts;

import java.util.Arrays;

public final class AccountType {
    public static final String[] BUDGET_ACCOUNT = System.getProperty("kd.fi.budgetAccountTypes", "8,9").split(",");

    private AccountType() {}

    public static boolean isBudgetProp(String accountTypeCode) {
        return accountTypeCode != null && Arrays.asList(BUDGET_ACCOUNT).contains(accountTypeCode.trim());
    }
}
