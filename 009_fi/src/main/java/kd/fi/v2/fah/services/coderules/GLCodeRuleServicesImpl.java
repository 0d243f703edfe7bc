/*
 * Finds each organization's GL voucher code rule and generates or recycles numbers through the
 * platform code-rule service. getPriorityCodeRuleInfos looks for a rule for submitted-status
 * vouchers first and saved status second. It checks that the rule's enable condition is at most a
 * single billstatus equality, then parses the rule's bill fields against the gl_voucher metadata.
 * Rule lookup, condition parsing and the legality check are memoized in ThreadCache under string
 * keys, so repeated calls on one thread reuse earlier results. getNumber fills a temporary voucher
 * with the rule's fields from a voucher DTO; the static methods pass straight to ICodeRuleService.
 */
package kd.fi.v2.fah.services.coderules;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import kd.bos.cache.ThreadCache;
import kd.bos.coderule.api.CodeRuleEntryInfo;
import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.coderule.api.ICodeRuleService;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.fi.bd.util.Module;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.services.IFahService;

public class GLCodeRuleServicesImpl implements IFahService {

    private final static GLCodeRuleServicesImpl instance = new GLCodeRuleServicesImpl();

    public static GLCodeRuleServicesImpl getInstance() {
        return instance;
    }

    /**
     * 编码规则条目中属性类型为单据字段的取值
     */
    private static final String CodeRule_Field_BillProp = "8";

    /**
     * 凭证状态：已暂存
     */
    private static final String BillStatus_Code_Save = "A";

    /**
     * 凭证状态：已提交
     */
    private static final String BillStatus_Code_Submit = "B";

    private static final String GL_Voucher = "gl_voucher";

    /**
     * Obtained once when the class loads and shared by the instance getNumber and all the static
     * wrappers.
     */
    private static final ICodeRuleService codeRuleService = ServiceFactory.getService(ICodeRuleService.class);

    /**
     * Resource project passed to ResManager for the invalid-rule message.
     */
    public static final String GL_Instance = Module.of("fi", "gl", "common");

    /**
     * Returns an empty list, not null, when the organization has no rule, because
     * getPriorityCodeRuleFields maps such organizations to an empty list.
     */
    public List<String> getPriorityCodeRuleField(Long orgId) {
        return getPriorityCodeRuleFields(Collections.singleton(orgId)).get(orgId);
    }

    public Map<Long, List<String>> getPriorityCodeRuleFields(Collection<Long> orgIds) {
        Map<Long, GLCodeRuleInfo> orgCodeRules = getPriorityCodeRuleInfos(orgIds);
        // Reached only for a null or empty id collection, since every given id otherwise gets an
        // entry.
        if (orgCodeRules.isEmpty()) {
            return Collections.emptyMap();
        }
        // 特别注意，此处Map的key保持传入的组织顺序
        Map<Long, List<String>> result = new LinkedHashMap<>(orgCodeRules.size());
        for (Map.Entry<Long, GLCodeRuleInfo> en : orgCodeRules.entrySet()) {
            if (en.getValue() == null) {
                result.put(en.getKey(), Collections.emptyList());
                continue;
            }
            // Arrays.asList gives a fixed-size view backed by the rule's usedFields array, not a
            // copy.
            result.put(en.getKey(), Arrays.asList(en.getValue().getUsedFields()));
        }

        return result;
    }

    public static List<String> parseCodeRuleFields(@NotNull CodeRuleInfo codeRule) {
        List<String> result = new LinkedList<>();
        // Keeps rule order and collects the value attribute of each matching entry. A rule with no
        // bill-field entries yields an empty list.
        for (CodeRuleEntryInfo entryInfo : codeRule.getRuleEntry()) {
            if (CodeRule_Field_BillProp.equals(entryInfo.getAttributeType())) {
                result.add(entryInfo.getValueAtribute());
            }
        }
        return result;
    }

    public Map<Long, GLCodeRuleInfo> getPriorityCodeRuleInfos(Collection<Long> orgIds) {
        if (orgIds == null || orgIds.isEmpty()) {
            return Collections.emptyMap();
        }
        // LinkedHashMap keeps the input order; a repeated id keeps its first position.
        Map<Long, GLCodeRuleInfo> codeRules = new LinkedHashMap<>(orgIds.size());
        CodeRuleInfo resultBuf;
        GLCodeRuleInfo glCodeRuleInfo;
        for (Long orgId : orgIds) {
            glCodeRuleInfo = null;
            // Submitted status is tried first, so when both rules exist the submitted one wins and
            // submitCodeRule is true. An organization with neither rule maps to null. For example,
            // org 1 with only a saved rule gets GLCodeRuleInfo(1, rule, false).
            if ((resultBuf = getCodeRuleInfo(orgId, BillStatus_Code_Submit)) != null) {
                codeRules.put(orgId, glCodeRuleInfo = new GLCodeRuleInfo(orgId, resultBuf, true));
            } else if ((resultBuf = getCodeRuleInfo(orgId, BillStatus_Code_Save)) != null) {
                codeRules.put(orgId, glCodeRuleInfo = new GLCodeRuleInfo(orgId, resultBuf, false));
            } else {
                codeRules.put(orgId, null);
            }
            // 解析
            if (glCodeRuleInfo != null) {
                // Parsing can throw IllegalArgumentException when a rule field has no column in
                // either voucher layout.
                glCodeRuleInfo.parseCodeRule(EntityMetadataCache.getDataEntityType(GL_Voucher));
            }
        }
        return codeRules;
    }

    public GLCodeRuleInfo getPriorityCodeRuleInfo(Long orgId) {
        return getPriorityCodeRuleInfos(Collections.singleton(orgId)).get(orgId);
    }

    /**
     * One key per organization and status; org 5 with status B gives
     * "voucher-coderule-sortitem-5-B".
     */
    private String buildVoucherCodeRuleFindKey(Long orgId, String voucherStatus) {
        return String.format("voucher-coderule-sortitem-%s-%s", orgId, voucherStatus);
    }

    private String buildVoucherCodeRuleLegalityKey(String codeRuleId) {
        return "voucher-coderule-legality-" + codeRuleId;
    }

    private String buildVoucherCodeRuleConditionParseKey(String codeRuleId) {
        // There is no separator before the id, so rule id 12 gives
        // "voucher-coderule-parse-condition12".
        return "voucher-coderule-parse-condition" + codeRuleId;
    }

    private Optional<QFilter> parseQFilterFromCondition(String codeRuleId, String enableCondition) {
        // A blank condition yields an empty Optional. Otherwise the JSON condition is deserialized
        // and built into a QFilter on the gl_voucher metadata, inside ThreadCache keyed by rule
        // id.
        return Optional.ofNullable(
            ThreadCache.get(buildVoucherCodeRuleConditionParseKey(codeRuleId), () -> {
                if (!StringUtils.isBlank(enableCondition)) {
                    FilterCondition filterCondition = SerializationUtils.fromJsonString(
                        enableCondition, FilterCondition.class);
                    FilterBuilder filterBuilder =
                        new FilterBuilder(EntityMetadataCache.getDataEntityType(GL_Voucher), filterCondition);
                    filterBuilder.buildFilter();
                    return filterBuilder.getQFilter();
                }
                return null;
            }));
    }

    private CodeRuleInfo getCodeRuleInfo(Long orgId, String voucherStatus) {
        CodeRuleInfo result = ThreadCache.get(buildVoucherCodeRuleFindKey(orgId, voucherStatus), () -> {
            // The rule is chosen by CodeRuleServiceHelper for a temporary voucher that carries
            // only this status and org.
            DynamicObject tempVchDyn = BusinessDataServiceHelper.newDynamicObject(GL_Voucher);
            tempVchDyn.set("billstatus", voucherStatus);
            tempVchDyn.set("org", orgId);
            return CodeRuleServiceHelper.getCodeRule(GL_Voucher, tempVchDyn, orgId.toString());
        });
        // Every non-null rule is checked on each call, while the check result itself is cached per
        // rule id.
        if (result != null) {
            checkCodeRule(result);
        }
        return result;
    }

    private void checkCodeRule(@NotNull CodeRuleInfo codeRuleInfo) {
        boolean legalRule = ThreadCache.get(buildVoucherCodeRuleLegalityKey(codeRuleInfo.getId()), () -> {
            Optional<QFilter> filter =
                parseQFilterFromCondition(codeRuleInfo.getId(), codeRuleInfo.getEnableCondition());
            QFilter qFilter = filter.orElse(null);
            // Legal when there is no condition, or when the condition is exactly billstatus = "A"
            // or billstatus = "B" with no nested filters. A condition billstatus = "C", another
            // operator or an added nested filter fails.
            return qFilter == null || (Objects.equals(qFilter.getProperty(), "billstatus")
                && Objects.equals(qFilter.getCP(), "=")
                && (Objects.equals(qFilter.getValue(), BillStatus_Code_Save)
                    || Objects.equals(qFilter.getValue(), BillStatus_Code_Submit))
                && qFilter.getNests(false).isEmpty());
        });
        if (!legalRule) {
            // An illegal rule stops the whole lookup with KDBizException, so
            // getPriorityCodeRuleInfos returns no map for any organization in that call.
            throw new KDBizException(
                ResManager.loadKDString("凭证编码规则的启动条件仅支持一行的状态等于暂存或状态等于已提交，请重新配置编码规则后再试。",
                    "[TODO]", GL_Instance));
        }
    }

    /**
     * Generate a voucher number by the code rule, filling the fields the rule references from the voucher DTO
     * 
     * @param codeRuleInfo code rule of the organization
     * @param dto voucher data
     * @return Number, or null when the DTO has no rows
     */
    public String getNumber(@NotNull GLCodeRuleInfo codeRuleInfo, @NotNull GlVoucherDTOs dto) {
        // A DTO with no rows gets null before any rule data is touched.
        if (dto.getTotalRowCnt() == 0) {
            return null;
        }
        // These index-aligned arrays come from parseCodeRule, which getPriorityCodeRuleInfos runs
        // for every rule it returns.
        int[] fieldIdx = codeRuleInfo.getGlVchFieldIndexes();
        String[] fields = codeRuleInfo.getUsedFields();
        DynamicObject tempVchDyn = BusinessDataServiceHelper.newDynamicObject(GL_Voucher);
        tempVchDyn.set("org", codeRuleInfo.getOrgId());
        for (int i = 0; i < fieldIdx.length; i++) {
            // The i-th rule field is filled from the DTO's parameter buffer at the GL voucher
            // column index parsed for it. If usedFields[0] maps to column 7, the temporary voucher
            // gets that field set to column 7's value.
            tempVchDyn.set(fields[i], dto._getParamBufferColumnValue(fieldIdx[i]));
        }
        // The number is built from the stored rule, with only org and the rule's own fields set on
        // the temporary voucher.
        return codeRuleService.getNumber(codeRuleInfo.getCodeRuleInfo(), tempVchDyn);
    }

    public static String getNumber(CodeRuleInfo codeRuleInfo, DynamicObject dataInfo) {

        return codeRuleService.getNumber(codeRuleInfo, dataInfo);
    }

    /**
     * Requests count numbers at once for the given entity, data object and organization.
     */
    public static String[] getBatchNumber(String entityId, DynamicObject dataInfo, String orgID, int count) {
        return codeRuleService.getBatchNumber(entityId, dataInfo, orgID, count);
    }

    public static List<String> getNumbers(String entityId, List<DynamicObject> dynamicObjects) {
        return codeRuleService.getNumbers(entityId, dynamicObjects);
    }

    /**
     * Recycle the number
     * 
     * @param entityId entity id
     * @param dataInfo number Object
     * @param orgID org Id
     * @param number number data
     * @return recycle result
     */
    public static boolean recycleNumber(String entityId, DynamicObject dataInfo, String orgID,
        String number) {
        return codeRuleService.recycleNumber(entityId, dataInfo, orgID, number);
    }

    /**
     * Recycle the numbers in batch
     * 
     * @param entityId entity id
     * @param dataInfo number Objects
     * @param orgID org Id
     * @param numbers number data
     * @return recycle result
     */
    public static boolean[] recycleBatchNumber(String entityId, DynamicObject[] dataInfo, String orgID,
        String[] numbers) {
        return codeRuleService.recycleBatchNumber(entityId, dataInfo, orgID, numbers);
    }

    /**
     * Auto recycle number
     * 
     * @param entityId entity id
     * @return recycle result
     */
    public static boolean autoRecycleNumber(String entityId) {
        return codeRuleService.autoRecycleNumber(entityId);
    }
}
