/*
 * Static adapter methods used while building vouchers: they fetch associated accounts, descriptive
 * assistant groups and types, modifiable voucher fields, versioned cash-flow items and voucher
 * reversal data from base-data services and from the database. Several lookups keep their results
 * in maps held by the IBuildVchContext, so repeated calls within one build context reuse earlier
 * answers instead of querying again. Reversal support has two strands. Relations between reversing
 * and source vouchers are saved and the vouchers are flagged. Temporary line data is read and
 * passed through a plugin class configured at runtime.
 */
package kd.fi.ai.mservice.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.ext.fi.ai.IDapReverseBizVoucherService;
import kd.bos.ext.fi.ai.v2.fah.dto.ReverseProvideExtDTO;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.ai.AsstactType;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.exception.DapException;
import kd.fi.bd.business.BDGLServiceFactory;
import kd.fi.bd.business.vo.CashFlowItemVO;
import kd.fi.bd.business.vo.ReverseRelationVO;
import kd.fi.bd.helper.CashFlowItemHelper;
import kd.fi.bd.interfaces.service.IAssociatedAccountService;
import kd.fi.bd.interfaces.service.voucher.IMechanismVFieldControlService;
import kd.fi.bd.interfaces.service.voucher.IVoucherReverseService;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

/**
 * 基础接口Service适配
 *
 */
public class InvokeBdCodeServiceImpl {

    private static final Log logger = LogFactory.getLog(InvokeBdCodeServiceImpl.class);

    /**
     * 查询带有期初分录的科目集合
     *
     * @param orgId
     * @param accountIds
     * @return
     */
    public static Set<Long> queryAllRefIllusByAccountIds(long orgId, Set<Long> accountIds) {
        // The service maps each account id to its group id; only the group ids go on to the group
        // query.
        Map<Long, Long> allRefAccounts = queryAllRefAccounts(orgId, accountIds);
        Map<Long, Set<Long>> groupInfos = getBdDescAssGroupInfos(new HashSet<>(allRefAccounts.values()));
        Set<Long> retSet = new HashSet<>(accountIds.size());
        // The result is the union of the descriptive type ids across all groups, so a type shared
        // by several groups appears once.
        for (Collection<Long> groupSet : groupInfos.values()) {
            retSet.addAll(groupSet);
        }
        return retSet;
    }

    public static Long queryAllRefAccount(IBuildVchContext ctx, long orgId, Long accountId) {
        Map<String, Long> groupIdMap = ctx.getIllAsstGroupByOrgIdAndAccId();
        // The key is the plain concatenation of the two numbers; for example, orgId 12 and
        // accountId 345 give "12345".
        String mapKey = String.valueOf(orgId) + accountId;
        // containsKey is tested instead of checking get for null, so a cached null (an account
        // with no group) is also reused and not queried again.
        if (groupIdMap.containsKey(mapKey)) {
            return groupIdMap.get(mapKey);
        }
        Set<Long> set = new HashSet<>();
        set.add(accountId);
        // If the service returns no entry for the account, groupId is null and that null is
        // cached.
        Long groupId = queryAllRefAccounts(orgId, set).get(accountId);
        groupIdMap.put(mapKey, groupId);
        return groupId;
    }

    /**
     * 查询所有关联科目
     *
     * @param orgId
     * @param accountIds
     * @return
     */
    public static Map<Long, Long> queryAllRefAccounts(long orgId, Set<Long> accountIds) {
        IAssociatedAccountService service = (IAssociatedAccountService) BDGLServiceFactory
                .getService("IAssociatedAccountService");
        return service.queryAssociatedAccounts(orgId, accountIds);
    }

    /**
     * 获取期初分录辅助项组
     *
     * @param groupId
     * @return
     */
    public static Set<Long> getBdDescAssGroupInfo(IBuildVchContext ctx, Long groupId) {
        // Same caching pattern as the account lookup, keyed by group id; a group with no rows is
        // cached as null.
        Map<Long, Set<Long>> groupIdMap = ctx.getIllAsstGrpByGroupId();
        if (groupIdMap.containsKey(groupId)) {
            return groupIdMap.get(groupId);
        }
        Set<Long> set = new HashSet<>();
        set.add(groupId);
        Set<Long> illAsstGrpSet =
            getBdDescAssGroupInfos(set).get(groupId);
        groupIdMap.put(groupId, illAsstGrpSet);
        return illAsstGrpSet;
    }
    /**
     * 获取期初分录辅助项组
     *
     * @return
     */
    public static Map<Long, Set<Long>> getBdDescAssGroupInfos(Set<Long> groupIds) {
        // An empty input skips the query and returns an immutable empty map, so callers must not
        // add to it.
        if (groupIds.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Long, Set<Long>> groupAsstactListMap = new HashMap<>(8);
        try(DataSet dataSet = QueryServiceHelper.queryDataSet("getBdDescAssGroupInfo", "bd_desc_flexes",
                "id,entry.descasstype.id destypeid", new QFilter[] {new QFilter("id", "in", groupIds)}, null)) {
            // The query yields one row per entry of a group, so the same id repeats and its type
            // ids are collected into a set.
            for (Row row : dataSet) {
                Long id = row.getLong("id");
                groupAsstactListMap.computeIfAbsent(id,
                        (k) -> new HashSet<>(8))
                        .add(row.getLong("destypeid"));
            }
        }
        return groupAsstactListMap;
    }
    /**
     * 加载期初分录辅助项类型
     *
     * @param illusAsstTypeId
     * @return
     */
    public static AsstactType loadIllusAsstactType(IBuildVchContext ctx, String illusAsstTypeId, Supplier<String> nullTip) {

        AsstactType at;
        Map<String, AsstactType> asstTypes = ctx.getIllusAsstTypesFromString();
        // Cache hits return the same AsstactType instance the first load built.
        if (asstTypes.containsKey(illusAsstTypeId)) {
            at = asstTypes.get(illusAsstTypeId);
        } else {
            // Long.parseLong throws NumberFormatException when the id is not numeric; that happens
            // before any cache write.
            DynamicObject asstactType = BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(illusAsstTypeId),
                    "bd_desc_asstacttype", "id,name,flexfield,valuetype,valuesource.id,assistanttype.id");
            if (asstactType == null) {
                // The message supplier is evaluated only when the record is missing.
                throw new DapException(nullTip.get());
            }

            at = new AsstactType();
            at.setId(asstactType.getLong("id"));
            at.setName(asstactType.getString("name"));
            at.setFlexName(asstactType.getString("flexfield"));
            at.setValueType(asstactType.getString("valuetype"));
            at.setValuesourceID(asstactType.getString("valuesource.id"));
            // A missing assistant type reference becomes 0L rather than null.
            Long aid = asstactType.get("assistanttype.id") != null
                    ? Long.parseLong(asstactType.getString("assistanttype.id")) : 0L;
            at.setAssistanttypeID(aid);
            // The type is cached only after all fields are set, so later callers never see a
            // partly filled object.
            asstTypes.put(illusAsstTypeId, at);
        }
        return at;
    }

    /**
     * 获取所有可修改的属性 
     */
    public static List<IDataEntityProperty> getAllModifiableProperties() {
        IMechanismVFieldControlService service = (IMechanismVFieldControlService) BDGLServiceFactory
                .getService("IMechanismVFieldControlService");
        return service.getAllModifiableProperties();
    }

    /**
     * 根据版本过滤之后的
     * @param cashFlowItemIds 现金流量项
     * @param orgId 财务组织
     * @param periodId 期间id
     * @return
     */
    public static Map<Long, CashFlowItemVO> loadCashForVersion(Long[] cashFlowItemIds,
            Long orgId, Long periodId){
        // The getLeaf method reference is passed to the helper together with the org and period.
        return CashFlowItemHelper.loadForVersion(cashFlowItemIds, orgId, periodId, CashFlowItemVO::getLeaf);
    }

    public static Map<Long, String> getUnableGenAgainstVchIds(Set<Long> passGlIdsSet) {
        IVoucherReverseService service = (IVoucherReverseService) BDGLServiceFactory.getService("IVoucherReverseService");
        return service.getUnableReversedVchIds(passGlIdsSet, false);
        
    }
    
    /**
     * 保存凭证的红蓝字关联关系
     *
     * @param relationMap     被冲销凭证和源凭证GL的ID
     * @param reverseType reverseType
     *
     */
    public static void saveReversRelation(Map<Long, Long> relationMap, String reverseType) {
        // The map's value is passed first and its key second to each relation object.
        List<ReverseRelationVO> relationVOList = getReverseRelationVOList(relationMap, reverseType);
        // With an empty map nothing is saved and no voucher row is updated.
        if (relationVOList.isEmpty()) {
            return;
        }
        IVoucherReverseService service = (IVoucherReverseService) BDGLServiceFactory.getService("IVoucherReverseService");
        service.saveReverseRelation(relationVOList);

        // Each parameter array follows the placeholder order: against type first, then the voucher
        // id.
        List<Object[]> params = relationMap.keySet().stream()
                .map((key) -> new Object[] {reverseType, key}).collect(Collectors.toList());
        // Runs after the relations are saved and flags each voucher id in the map's keys as
        // reversed, storing the reverse type on it.
        DB.executeBatch(FAHCommonConstant.FI, "update t_gl_voucher set fisreverse='1',fagainsttype=? where fid = ?", params);
    }
    
    public static List<ReverseRelationVO> getReverseRelationVOList(Map<Long, Long> relationMap, String reverseType) {
        List<ReverseRelationVO> relationVOList = new ArrayList<>(relationMap.size());
        relationMap.forEach((key, value) -> {
            ReverseRelationVO relationVO = new ReverseRelationVO(value, key, reverseType);
            relationVOList.add(relationVO);
         });
        return relationVOList;
    }
    
    /**
     * 获取需要更新的流水数据并更新临时表
     *
     * @return
     */
    public static List<Object[]> getXlaExtendDataParams(String billType, Map<Long, Long> xlaIdAndBillIdMap) {
        // The rows come from the temporary lines table, filtered by the keys of the map.
        List<ReverseProvideExtDTO> extDTOList = getReverseProvideExtDTOS(billType, xlaIdAndBillIdMap);
        if (extDTOList.isEmpty()) {
            return Collections.emptyList();
        }

        // A fresh empty parameter map is handed to the plugin each time.
        List<ReverseProvideExtDTO> provideExtDTOS =
                updateNewVoucherEntry(extDTOList, new HashMap<>());

        // A null result means that no plugin is configured or that it could not be loaded; both
        // yield an empty list.
        if (null == provideExtDTOS || provideExtDTOS.isEmpty()) {
            return Collections.emptyList();
        }

        // The arrays come from the DTOs the plugin returns, not from the input list. Each array
        // holds five values in a fixed positional order, with the entry id last.
        List<Object[]> params = new ArrayList<>(extDTOList.size());
        provideExtDTOS.forEach(extDTO -> params.add(new Object[] {extDTO.getAccountId(), extDTO.getAsstGrpId(),
            extDTO.getMainCfItemId(), extDTO.getMainCfItemAsstGrpId(), extDTO.getEntryId()}));
        return params;
    }
    
    /**
     * 获取需要传递的扩展数据
     *
     * @param reverseProvideExtDTOList
     * @param paramMap
     * @return
     */
    public static List<ReverseProvideExtDTO> updateNewVoucherEntry(List<ReverseProvideExtDTO> reverseProvideExtDTOList,
                                                                   Map<String, Object> paramMap) {
        // The plugin class name is read at every call, so a configuration change takes effect
        // without restart.
        String reverseXlaVoucherPlugin = FahOptimizeControlPanel.getXlaReverseBizVoucherPlugin();
        if (StringUtils.isEmpty(reverseXlaVoucherPlugin)) {
            // Returns null rather than an empty list, and callers check for both.
            return null;
        }

        try {
            long startTime = System.currentTimeMillis();
            logger.info("updateNewVoucherEntry start...{}", reverseXlaVoucherPlugin);
            // A new instance is created by reflection on each call, so the class needs an
            // accessible no-argument constructor.
            IDapReverseBizVoucherService back = (IDapReverseBizVoucherService) Class.forName(reverseXlaVoucherPlugin).newInstance();
            List<ReverseProvideExtDTO> extDTOList = back.updateReverseXlaVouchers(reverseProvideExtDTOList, paramMap);
            logger.info("updateNewVoucherEntry end...{}", System.currentTimeMillis() - startTime);
            return extDTOList;
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Only these three loading failures are logged and swallowed, which gives null.
            // Exceptions thrown by the plugin method itself propagate to the caller.
            logger.error(e.getMessage(), e);
        }

        return null;
    }

    /**
     * 获取需要传递的扩展数据
     *
     * @return
     */
    public static List<ReverseProvideExtDTO> getReverseProvideExtDTOS(String billType, Map<Long, Long> xlaIdAndBillIdMap) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("SELECT fid,fentryid,faccountid,fassgrpid,fmaincf_itemid,"
                   + "fmaincf_assgrpid,fsourceentry,fsrc_billentryid ");
        // The IN clause is built over the temporary line ids, which are the keys of the map.
        sql.appendIn("FROM t_fah_ae_lines_tmp where fid ", xlaIdAndBillIdMap.keySet().toArray());

        List<ReverseProvideExtDTO> reverseDTOList = new ArrayList<>(xlaIdAndBillIdMap.size());
        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDao.saveGlReverseRelation",
                FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                ReverseProvideExtDTO reverseDTO = new ReverseProvideExtDTO();
                reverseDTO.setBillType(billType);
                // One id can match several line rows, and each of those DTOs gets the same bill id
                // from the map.
                Long id = row.getLong("fid");
                reverseDTO.setId(id);
                reverseDTO.setEntryId(row.getLong("fentryid"));
                reverseDTO.setBillType(billType);
                reverseDTO.setBillId(xlaIdAndBillIdMap.get(id));
                //分录表名_核心取数字段
                reverseDTO.setEntityNumber(row.getString("fsourceentry"));
                reverseDTO.setEntityId(row.getLong("fsrc_billentryid"));
                reverseDTO.setAccountId(row.getLong("faccountid"));
                // Row.getLong can return null for an empty column, and that null is passed on to
                // the DTO as it is.
                reverseDTO.setAsstGrpId(row.getLong("fassgrpid"));
                reverseDTO.setMainCfItemId(row.getLong("fmaincf_itemid"));
                reverseDTO.setMainCfItemAsstGrpId(row.getLong("fmaincf_assgrpid"));
                reverseDTOList.add(reverseDTO);
            }
        }
        return reverseDTOList;
    }
}
