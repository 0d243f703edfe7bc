/*
 * Picks the voucher templates that apply to given bills. The public entry points query template
 * rows (id and XML) with filters and turn each row into a VCHTemplate through DapCache. They keep
 * a template when its filter holds for at least one bill. matchBills does the actual test: it
 * turns the template's filter into a formula, queries the bill entity once for all the bill ids
 * with one column per formula variable, and evaluates the formula row by row. matchTemplate runs
 * the same test on VchTemplateMainData that is already built, and records the matching bill ids on
 * each one.
 */
package kd.fi.ai.mservice.service.helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.formula.FormulaEngine;
import kd.bos.formula.excel.Expr;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.dap.DapCache;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Finds the voucher templates of a bill type that apply to given bills: the enabled templates of
 * the bill type whose bill filter (条件) at least one of the bills meets.
 */
public class SelectTemplateUtil {

    private SelectTemplateUtil() {
    }

    /** Enabled templates of the bill type that apply to at least one of the bills. */
    public static List<VCHTemplate> getTemplateToList(String entityNumber, Collection<Object> billIds) {
        // Only templates of this source bill type whose enable value is anything other than "0"
        // are found; callers of the three-argument overload must pass filters of their own.
        List<QFilter> filters = new ArrayList<>(2);
        filters.add(new QFilter("fsourcebill", "=", entityNumber));
        filters.add(new QFilter("enable", "!=", "0"));
        return getTemplateToList(entityNumber, billIds, filters);
    }

    /** Templates found by the filters that apply to at least one of the bills. */
    public static List<VCHTemplate> getTemplateToList(String entityNumber, Collection<Object> billIds, List<QFilter> filters) {
        List<VCHTemplate> result = new ArrayList<>();
        // Ids arrive as arbitrary objects and are normalised to Long through their string form, so
        // both "123" and 123 become 123L; a non-numeric id throws NumberFormatException.
        Set<Long> ids = toLongIds(billIds);
        // Rows are ordered by id, so the result keeps template id order.
        for (DynamicObject row : QueryServiceHelper.query("ai_vchtemplate", "id,fxml", filters.toArray(new QFilter[0]), "id")) {
            String fxml = row.getString("fxml");
            // A row without XML cannot become a VCHTemplate, so it is skipped instead of failing
            // the whole lookup.
            if (StringUtils.isBlank(fxml)) {
                continue;
            }
            VCHTemplate template = DapCache.getTemplate(row.getLong("id"), fxml);
            // With no bill ids every template found is kept without evaluating filters. Example:
            // bills {1,2} and a filter met only by bill 2 give {2}, which is not empty, so the
            // template is kept.
            if (ids.isEmpty() || !matchBills(template.getFilterSet(), entityNumber, ids).isEmpty()) {
                result.add(template);
            }
        }
        return result;
    }

    /** Like getTemplateToList; with isValidBills off the bill filters are not checked. */
    public static List<VCHTemplate> getNewTemplateToList(String entityNumber, Collection<Object> billIds, Boolean isValidBills) {
        // An empty list empties the id set in getTemplateToList, which keeps every template; null
        // or true keeps the normal bill check.
        return getTemplateToList(entityNumber, Boolean.FALSE.equals(isValidBills) ? new ArrayList<>() : billIds);
    }

    /** Each template with the bills it applies to; templates that apply to none are left out. */
    public static List<VchTemplateMainData> matchTemplate(List<VchTemplateMainData> templates, String entityNumber, Set<Long> billIds) {
        List<VchTemplateMainData> matched = new ArrayList<>(templates.size());
        for (VchTemplateMainData data : templates) {
            // Each template's filter is evaluated on its own, which costs one bill query per
            // template that has a filter.
            Set<Long> bills = matchBills(data.getFilterExpress(), entityNumber, billIds);
            if (!bills.isEmpty()) {
                // The caller's object is changed in place; templates that match no bill are
                // dropped but their earlier match set is not touched.
                data.setMatchSourcebillid(bills);
                matched.add(data);
            }
        }
        return matched;
    }

    /** The bills with at least one row (header or entry) meeting the filter; all bills without a filter. */
    private static Set<Long> matchBills(VchTplExpression filterSet, String entityNumber, Set<Long> billIds) {
        // A missing or blank filter, or no bills, means every bill matches; the set is copied so
        // callers may change it.
        if (filterSet == null || filterSet.isBlank() || billIds.isEmpty()) {
            return new HashSet<>(billIds);
        }
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(entityNumber);
        // A structured filter condition is first built into a full formula against the entity
        // metadata; otherwise the stored expression text is used as it is.
        String formula = filterSet.getFilterCondition() != null ? filterSet.buildFullFormula(entityType) : filterSet.getExpression();
        if (StringUtils.isBlank(formula)) {
            return new HashSet<>(billIds);
        }
        Expr expr = FormulaEngine.parseFormula(formula);
        String[] vars = FormulaEngine.extractVariables(formula);
        String pkName = entityType.getPrimaryKey().getName();
        // Each variable becomes a selected column with the alias v0, v1, and so on, so a dotted
        // entry field can be read back by a plain name. Example: variables [amount, entry.qty]
        // give "id,amount v0,entry.qty v1".
        StringBuilder selector = new StringBuilder(pkName);
        for (int i = 0; i < vars.length; i++) {
            selector.append(',').append(vars[i]).append(" v").append(i);
        }
        Set<Long> matched = new HashSet<>();
        // Entry fields make the query return one row per entry, so a bill can appear several
        // times; it matches if any of its rows passes.
        for (DynamicObject row : QueryServiceHelper.query(entityNumber, selector.toString(),
            new QFilter(pkName, "in", billIds).toArray())) {
            long billId = row.getLong(pkName);
            // A bill that has matched skips its remaining rows, so its formula is not evaluated
            // again.
            if (matched.contains(billId)) {
                continue;
            }
            Map<String, Object> values = new HashMap<>(vars.length);
            for (int i = 0; i < vars.length; i++) {
                values.put(vars[i], row.get("v" + i));
            }
            // Only a Boolean TRUE counts; null, false or any non-Boolean result leaves the bill
            // unmatched.
            if (Boolean.TRUE.equals(FormulaEngine.execExcelFormula(expr, values, new Object[0]))) {
                matched.add(billId);
            }
        }
        return matched;
    }

    private static Set<Long> toLongIds(Collection<Object> billIds) {
        Set<Long> ids = new HashSet<>();
        // Null input gives an empty set, which getTemplateToList reads as "no bill check".
        if (billIds != null) {
            for (Object id : billIds) {
                ids.add(Long.valueOf(id.toString()));
            }
        }
        return ids;
    }
}
