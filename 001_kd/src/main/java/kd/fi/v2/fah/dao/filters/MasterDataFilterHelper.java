/*
 * Builds ORM query filters that look up master data records by a set of key values, optionally
 * limited to enabled records. The base method puts the key and enable conditions in a list. Each
 * of the two specialised methods appends one grouping condition to that list and turns it into an
 * array for a query call.
 */
package kd.fi.v2.fah.dao.filters;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.annotation.NotNull;

public class MasterDataFilterHelper {
    public static final String MasterData_Enable_Field = "enable";
    public static final String MasterData_Number_Key = "number";
    public static final String MasterData_ID_Key = "id";
    public static final String AssistantProp_Group_Key = "group.number";
    public static final String AccountView_Group_Key = "accounttable.id";

    /**
     * Returns a modifiable list so the group-specific builders can append to it. With skipEnable
     * false it holds two filters, otherwise one.
     */
    public static List<QFilter> buildQueryBasePropByUniqueKeysFilter(@NotNull Collection<?> uniqueKeys, String keyName, boolean skipEnable) {
        List<QFilter> filters = new LinkedList<>();
        filters.add(new QFilter(keyName, "in", uniqueKeys));
        if (!skipEnable) {
            // The enabled state is matched as the string "1".
            filters.add(new QFilter(MasterData_Enable_Field, "=", "1"));
        }
        return filters;
    }

    public static QFilter[] buildQueryAssistantPropByUniqueKeysFilter(@NotNull Collection<String> assistantTypeIds, @NotNull Collection<?> uniqueKeys,
                                                                      String keyName, boolean skipEnable) {
        List<QFilter> filters = buildQueryBasePropByUniqueKeysFilter(uniqueKeys, keyName, skipEnable);
        // With skipEnable false the result holds three filters: keys, enabled and group.
        filters.add(new QFilter(AssistantProp_Group_Key, "in", assistantTypeIds));
        return filters.toArray(new QFilter[0]);
    }

    public static QFilter[] buildQueryAccountViewByUniqueKeysFilter(@NotNull Collection<String> accountTableIds, @NotNull Collection<?> uniqueKeys,
                                                                    String keyName, boolean skipEnable) {
        List<QFilter> filters = buildQueryBasePropByUniqueKeysFilter(uniqueKeys, keyName, skipEnable);
        filters.add(new QFilter(AccountView_Group_Key, "in", accountTableIds));
        return filters.toArray(new QFilter[0]);
    }
}
