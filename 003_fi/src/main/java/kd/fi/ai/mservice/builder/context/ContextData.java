/*
 * Carries a run's accounts and cash flow items by id as a plain bean with a no-argument
 * constructor, getters and setters. The two-argument constructor and the setters store the given
 * maps themselves rather than copies. The no-argument form starts with empty HashMaps, so the
 * getters return null only if null was passed in.
 */
package kd.fi.ai.mservice.builder.context;

import java.util.HashMap;
import java.util.Map;

import kd.fi.ai.AccountView;
import kd.fi.ai.CashFlowItem;

/**
 * The base data of a build run that is handed on (as JSON) to a later merge: accounts and cash
 * flow items by id.
 */
public class ContextData {
    private Map<Long, AccountView> accounts = new HashMap<>();
    private Map<Long, CashFlowItem> cashflowItems = new HashMap<>();

    public ContextData() {
    }

    public ContextData(Map<Long, AccountView> accounts, Map<Long, CashFlowItem> cashflowItems) {
        this.accounts = accounts;
        this.cashflowItems = cashflowItems;
    }

    public Map<Long, AccountView> getAccounts() {
        return accounts;
    }

    public void setAccounts(Map<Long, AccountView> accounts) {
        this.accounts = accounts;
    }

    public Map<Long, CashFlowItem> getCashflowItems() {
        return cashflowItems;
    }

    public void setCashflowItems(Map<Long, CashFlowItem> cashflowItems) {
        this.cashflowItems = cashflowItems;
    }
}
