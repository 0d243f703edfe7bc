/*
 * Static helpers over gl_accountbook and the org services. They list the accounting orgs (orgs
 * with at least one book), cut to those where the user holds a permission item, and turn them into
 * combo items or a default choice. They also look up an org's book, the book types of a set of
 * orgs, and superior orgs within an org view. Results keep query order through LinkedHashSet, and
 * duplicates are dropped.
 */
package kd.fi.ai.accsys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.field.ComboItem;
import kd.bos.org.api.IOrgService;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.enums.PermissonType;

/**
 * 核算体系: the accounting orgs (orgs with account books) and their books, as far as the current
 * user may see them.
 */
public class AccSysUtil {

    private static final String BOOK = "gl_accountbook";
    /**
     * Columns read for each book; toBook expects exactly these.
     */
    private static final String BOOK_FIELDS = "id,org,bookstype,accounttable,periodtype,curperiod";
    /** The accounting view of the org structure. */
    private static final String ACCOUNTING_VIEW = "10";

    private AccSysUtil() {
    }

    /** Orgs with an account book on which the user holds the permission item of the entity. */
    public static List<Long> getAcctOrgPkList(String entityId, Boolean includeDisabled, PermissonType permType) {
        // An org with several books appears once, in the order of the query sorted by org.
        Set<Long> acctOrgs = new LinkedHashSet<>();
        for (DynamicObject row : QueryServiceHelper.query(BOOK, "org", null, "org")) {
            acctOrgs.add(row.getLong("org"));
        }
        long userId = RequestContext.get().getCurrUserId();
        String appId = EntityMetadataCache.getDataEntityType(entityId).getAppId();
        HasPermOrgResult perm = PermissionServiceHelper.getAllPermOrgs(userId, appId, entityId, permType.getPermId());
        // Without all-org permission, only orgs that are both accounting orgs and permitted are
        // kept; with it, every accounting org stays.
        if (!perm.hasAllOrgPerm()) {
            acctOrgs.retainAll(perm.getHasPermOrgs());
        }
        return new ArrayList<>(acctOrgs);
    }

    public static Set<Long> getAcctOrgComboItem(String entityId, PermissonType permType) {
        // The same permitted orgs as a set that keeps their order.
        return new LinkedHashSet<>(getAcctOrgPkList(entityId, Boolean.FALSE, permType));
    }

    /**
     * The permitted accounting orgs as combo items (name, id), one per org even when withAll is set:
     * the callers take each value for an org id, and an empty list for no permission.
     */
    public static List<ComboItem> getAcctOrgComboItem(String entityId, boolean withAll, PermissonType permType) {
        List<ComboItem> items = new ArrayList<>();
        List<Long> orgIds = getAcctOrgPkList(entityId, Boolean.FALSE, permType);
        // The early return means bos_org is never queried with an empty "in" list.
        if (orgIds.isEmpty()) {
            return items;
        }
        // The items come back ordered by org id, and each carries the id as its string value.
        for (DynamicObject org : QueryServiceHelper.query("bos_org", "id,name", new QFilter("id", "in", orgIds).toArray(), "id")) {
            items.add(new ComboItem(new LocaleString(org.getString("name")), org.getString("id")));
        }
        return items;
    }

    /** The org the user chose last (home page), if among the given ones; else the first. */
    public static Long getDefaultAcctOrg(List<Long> orgIds) {
        // The cached value is under "org_" plus the user id and is parsed as a Long, so a
        // non-numeric value throws NumberFormatException. With no match the first id is returned,
        // and an empty list throws IndexOutOfBoundsException.
        String last = CacheHelper.getDistributeCache(CacheModule.accSys).get("org_" + RequestContext.get().getCurrUserId());
        if (last != null && orgIds.contains(Long.valueOf(last))) {
            return Long.valueOf(last);
        }
        return orgIds.get(0);
    }

    /** The org's book of the book type; null when there is none. */
    public static AccountBookInfo getBookFromAccSys(long orgId, long bookTypeId) {
        QFilter filter = new QFilter("org", "=", orgId);
        // A book type of 0 leaves the type unfiltered. The rows are sorted by book type and the
        // first one wins, which gives the default book.
        if (bookTypeId != 0L) {
            filter.and(new QFilter("bookstype", "=", bookTypeId));
        }
        List<DynamicObject> rows = QueryServiceHelper.query(BOOK, BOOK_FIELDS, filter.toArray(), "bookstype");
        return rows.isEmpty() ? null : toBook(rows.get(0));
    }

    /** The org's main book (the one of the first book type); null when it has none. */
    public static AccountBookInfo getDefaultBookFromAccSys(long orgId) {
        return getBookFromAccSys(orgId, 0L);
    }

    /**
     * Converts a row read with BOOK_FIELDS into the value object, in constructor order.
     */
    private static AccountBookInfo toBook(DynamicObject row) {
        return new AccountBookInfo(row.getLong("id"), row.getLong("org"), row.getLong("bookstype"), row.getLong("accounttable"),
            row.getLong("periodtype"), row.getLong("curperiod"));
    }

    /** Book types of the orgs' books. */
    public static List<Long> getBookTypeDataPermission(Collection<Long> orgIds) {
        Set<Long> types = new LinkedHashSet<>();
        // A book type shared by several orgs is listed once.
        for (DynamicObject row : QueryServiceHelper.query(BOOK, "bookstype", new QFilter("org", "in", orgIds).toArray())) {
            types.add(row.getLong("bookstype"));
        }
        return new ArrayList<>(types);
    }

    /** The org-structure view books are kept in (the accounting view), by id; 0 when not described. */
    public static Long getMainViewByOrgAndBT(long orgId, long bookTypeId) {
        if (!EntityMetadataCache.exists("bos_org_viewschema")) {
            return 0L;
        }
        // Only the view whose number is ACCOUNTING_VIEW is looked up. The result is 0 when the
        // schema entity or that view row is missing.
        DynamicObject view = QueryServiceHelper.queryOne("bos_org_viewschema", "id",
            new QFilter("number", "=", ACCOUNTING_VIEW).toArray());
        return view == null ? 0L : view.getLong("id");
    }

    /** The superior orgs of the orgs in the view, with the orgs themselves when includeSelf. */
    public static List<Long> getParentOrgId(Long viewId, Set<Long> orgIds, boolean includeSelf) {
        String viewNumber = ACCOUNTING_VIEW;
        // A null or 0 view id, or an id with no row, keeps the accounting view number.
        if (viewId != null && viewId != 0L) {
            DynamicObject view = QueryServiceHelper.queryOne("bos_org_viewschema", "number", new QFilter("id", "=", viewId).toArray());
            if (view != null) {
                viewNumber = view.getString("number");
            }
        }
        IOrgService orgService = ServiceFactory.getService(IOrgService.class);
        Set<Long> result = new LinkedHashSet<>();
        for (Long orgId : orgIds) {
            if (includeSelf) {
                result.add(orgId);
            }
            // Superiors of all the given orgs are merged into one ordered set, so a parent shared
            // by two orgs appears once.
            result.addAll(orgService.getAllSuperiorOrgs(viewNumber, orgId));
        }
        return new ArrayList<>(result);
    }
}
