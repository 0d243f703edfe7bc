/*
 * Shared helpers of the voucher build. The split methods cut collections into fixed-size batches
 * in iteration order; splitCollection reuses splitbatch, while splitSet has its own loop. The
 * field lookups read entity metadata from EntityMetadataCache. The parameter getters read
 * ai_sysparam, the FAH org parameter and the GL org parameter, and each treats an unset value as
 * false. dealZeroAmountEntry prunes a built voucher's entries in place.
 */
package kd.fi.ai.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.fi.ai.enums.BosOrgBizTypeEnum;
import kd.fi.ai.enums.ZeroAmountSysParamEnum;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.v2.fah.utils.ParamUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Common helpers of the voucher build: batching of id lists, the bill number field of an entity,
 * and the system parameters the build reads.
 */
public class DapBuildVoucherCommonUtil {

    /** ai_sysparam key: build vouchers also for budget account books. */
    public static final String OPEN_BUDGET_ACCOUNT = "openBudgetAccount";
    /** FAH org parameter: business vouchers are enabled for the org. */
    public static final String ENABLE_BIZ_VOUCHER = "enablebizvoucher";
    /** GL application and its org parameter: entries with zero amount are kept. */
    public static final String GL_APP_ID = "gl";
    public static final String GL_ZERO_AMOUNT_GEN_ENTRY = "zeroamountgenentry";

    private DapBuildVoucherCommonUtil() {
    }

    /**
     * Splits the list into consecutive lists of at most batchSize items (the last may be
     * shorter); an empty list gives no batches.
     */
    public static <T> List<List<T>> splitbatch(List<T> list, int batchSize) {
        List<List<T>> result = new ArrayList<>();
        // With 5 items and batchSize 2, i takes 0, 2 and 4, giving the ranges [0,2), [2,4) and
        // [4,5). An empty list skips the loop and yields an empty result.
        for (int i = 0; i < list.size(); i += batchSize) {
            // subList is only a view of the source, so each batch is copied into its own ArrayList
            // and later changes to the source do not reach it.
            result.add(new ArrayList<>(list.subList(i, Math.min(i + batchSize, list.size()))));
        }
        return result;
    }

    /** Like splitbatch, keeping the set's iteration order. */
    public static <T> List<Set<T>> splitSet(Set<T> set, int batchSize) {
        List<Set<T>> result = new ArrayList<>();
        Set<T> part = null;
        for (T item : set) {
            // A new part starts for the first item and whenever the current part has reached
            // batchSize. For example, 5 items with batchSize 2 give parts of 2, 2 and 1, and an
            // empty set yields an empty list.
            if (part == null || part.size() >= batchSize) {
                // LinkedHashSet keeps the items in the source set's iteration order. The capacity
                // is capped by the set size, so a large batchSize on a small set does not size the
                // part beyond the items it can get.
                part = new LinkedHashSet<>(Math.min(batchSize, set.size()));
                result.add(part);
            }
            part.add(item);
        }
        return result;
    }

    /** Like splitbatch, for any collection. */
    public static <T> List<Collection<T>> splitCollection(Collection<T> collection, int batchSize) {
        List<Collection<T>> result = new ArrayList<>();
        // Copying into an ArrayList fixes the collection's iteration order, which then decides
        // which items share a batch.
        for (List<T> part : splitbatch(new ArrayList<>(collection), batchSize)) {
            result.add(part);
        }
        return result;
    }

    /**
     * The field holding the bill number of the entity: the bill's number field, a base data's
     * number field, else "billno".
     */
    public static String getBillNoFormBill(String entityNumber) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(entityNumber);
        // The bill's number field is taken only when the metadata names a non-blank one; otherwise
        // the base data case is tried next.
        if (type instanceof BillEntityType && StringUtils.isNotBlank(((BillEntityType) type).getBillNo())) {
            return ((BillEntityType) type).getBillNo();
        }
        if (type instanceof BasedataEntityType && StringUtils.isNotBlank(((BasedataEntityType) type).getNumberProperty())) {
            return ((BasedataEntityType) type).getNumberProperty();
        }
        // Entities that are neither a bill nor base data, or that name no number field, fall back
        // to this literal field name.
        return "billno";
    }

    /**
     * The number and name fields of a base data entity, under the keys "number" and "name";
     * empty for an entity that is not base data.
     */
    public static Map<String, Object> getBaseDataProp(String baseDataName) {
        Map<String, Object> props = new HashMap<>(4);
        MainEntityType type = EntityMetadataCache.getDataEntityType(baseDataName);
        // For any other entity type the map stays empty, so callers get null for both keys.
        if (type instanceof BasedataEntityType) {
            props.put("number", ((BasedataEntityType) type).getNumberProperty());
            props.put("name", ((BasedataEntityType) type).getNameProperty());
        }
        return props;
    }

    /** 预算账簿也生成凭证 (ai_sysparam openBudgetAccount, default false). */
    public static boolean getOpenBudgetAccount() {
        // Boolean.parseBoolean is true only for the text true in any letter case. An unset
        // parameter falls back to the text "false".
        return Boolean.parseBoolean(SysParamConfig.get(OPEN_BUDGET_ACCOUNT, "false"));
    }

    /** 启用业务凭证: the org's FAH parameter; unset means off. */
    public static boolean getEnableBizVoucherSystemParam(Long orgId) {
        Object value = ParamUtils.getSingleFahSystemParam(ENABLE_BIZ_VOUCHER, orgId);
        // A null value, or any text other than true (ignoring case), gives false.
        return value != null && Boolean.parseBoolean(value.toString());
    }

    /** 总账参数“金额为0生成凭证分录” of the org; unset means off. */
    public static boolean getSystemParamsForZeroAmount(Long orgId) {
        // The parameter is read for the GL application, at the accounting org business type, for
        // this org.
        AppParam param = new AppParam(GL_APP_ID, BosOrgBizTypeEnum.ACCOUNTING.getNumber(), orgId, 0L);
        Object value = SystemParamServiceHelper.loadAppParameterFromCache(param, GL_ZERO_AMOUNT_GEN_ENTRY);
        // As with the FAH parameter, a null value or any text other than true gives false.
        return value != null && Boolean.parseBoolean(value.toString());
    }

    /**
     * Removes the entries whose local debit and credit are both zero, unless the parameter says
     * such entries are always generated.
     */
    public static void dealZeroAmountEntry(GLVoucher voucher, ZeroAmountSysParamEnum param) {
        // Any other value, null included, goes on to remove the zero entries.
        if (param == ZeroAmountSysParamEnum.ALWAYS_GENERATE) {
            return;
        }
        // removeIf works on the list that getEntryRows returns, so the entries are removed from
        // the voucher passed in rather than returned in a copy.
        voucher.getEntryRows().removeIf(DapBuildVoucherCommonUtil::isZeroAmount);
    }

    private static boolean isZeroAmount(GLVoucherEntry entry) {
        return isZero(entry.getLocalDebit()) && isZero(entry.getLocalCredit());
    }

    private static boolean isZero(BigDecimal value) {
        // signum is used rather than equals(BigDecimal.ZERO) because equals also compares scale:
        // 0.00 has signum 0 but is not equal to ZERO. A missing amount counts as zero, so an entry
        // with a null debit and a null credit is removed.
        return value == null || value.signum() == 0;
    }
}
