/*
 * Prepares voucher interface rows before they are saved. For each row it stamps a grouping hash
 * built from the code rule fields of the row's organization, plus the merge type code and merge
 * stage code. The rows are reached through a view DTO's SQL builder. The general ledger period
 * check then runs on the source DTO, and its result is what gets returned. The constructor reads
 * once whether the voucher table is sharded, and if so caches its sharding strategy for the life
 * of the instance.
 */
package kd.fi.v2.fah.services.vch.processor;

import java.util.Map;
import java.util.Set;

import kd.bos.xdb.XDBConfig;
import kd.bos.xdb.sharding.config.ShardingConfig;
import kd.bos.xdb.sharding.sql.FilterType;
import kd.bos.xdb.sharding.strategy.ShardingStrategy;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherIfDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherIfEnum;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.models.groupmerge.FahVchGrpAndMergeRuleConfig;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;
import kd.fi.v2.fah.services.coderules.GLCodeRuleInfo;
import kd.fi.v2.fah.services.coderules.GLCodeRuleServicesImpl;
import kd.fi.v2.fah.services.vch.FahVoucherValidateServiceImpl;
import kd.fi.v2.fah.sharding.FahShardingTableHelper;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;
import kd.fi.v2.fah.utils.FastHashHelper;

/**
 * 生成会计凭证接口表/集合前处理
 *
 */
public class VoucherIfDTOPreSaveProcessorImpl extends AbstractVchDTOPreSaveProcessorImpl<FahVoucherIfDTOs> {

    /**
     * One static code rule service is shared by every instance of this processor.
     */
    private static final GLCodeRuleServicesImpl codeRuleService = GLCodeRuleServicesImpl.getInstance();

    private FahVoucherValidateServiceImpl vchValidateService = FahVoucherValidateServiceImpl.getInstance();

    /**
     * Transient fields, so this sharding state is not carried through serialization and exists
     * only as set by the constructor.
     */
    private transient boolean enabledShardingTable;
    private transient ShardingStrategy shardingStrategy;

    public VoucherIfDTOPreSaveProcessorImpl(long requestId) {
        super(requestId, VchMergedGrpTypeEnum.VCH_Header_Grp);
        // Sharding state is fixed here at construction, so a later change to the sharding setup is
        // not seen by an existing instance.
        checkSharingStatus();
    }

    @Override
    public Class<FahVoucherIfDTOs> getRequiredDTOClassType() {
        return FahVoucherIfDTOs.class;
    }

    /**
     * If the voucher table is sharded but has no sharding config, this throws
     * IllegalArgumentException; if the table is not sharded, the strategy stays null.
     */
    protected void checkSharingStatus() {
        enabledShardingTable = FahShardingTableHelper.isTableEnabledSharding(GlVoucherDTOs.dtoMeta.getNumber());
        if (enabledShardingTable) {
            ShardingConfig stdConfig = XDBConfig.getShardingConfigProvider().getConfig(GlVoucherDTOs.dtoMeta.getNumber());
            if (stdConfig == null) {
                throw new IllegalArgumentException("GL_Voucher enabled Sharing Table, but Sharding Config not found!");
            }
            this.shardingStrategy = stdConfig.getShardingStrategy();
        }
    }

    @Override
    protected FahVoucherIfDTOs _doBeforeSaveDTO(FahVchMergeStageEnum mergeStage, int saveBatchSeqNo, FahVoucherIfDTOs srcDTO, FahVchDataMergeContext context, FahVchGrpAndMergeRuleConfig mergeRuleConfig) {

        FahVoucherIfDTOs viewDTO = srcDTO.createViewDTO();
        final int srcOrgIdx = FahVoucherIfEnum.OrgId.getDbfieldIndex();

        // Distinct organization ids let code rules be looked up once per organization rather than
        // once per row.
        Set<Long> orgIds = srcDTO.getColumnAllDistinctValues(srcOrgIdx);
        // Map keyed by organization id; an organization missing from it makes its rows get hash 0.
        Map<Long, GLCodeRuleInfo> codeRuleInfos = codeRuleService.getPriorityCodeRuleInfos(orgIds);

        final int outputHashIdx = FahVoucherIfEnum.GrpKeyHash.getDbfieldIndex();
        FahVoucherIfEnum.ShardingTabIndex.getDbfieldIndex();

        BaseInsertSqlBuilder<?> sqlBuilder = viewDTO.getInnerSqlBuilder();
        // The merge type code is read once, outside the row loop, and written into every row.
        final String summaryTypeCode = mergeRuleConfig.getMergeType().getCode();

        sqlBuilder._forEachRow(row -> {
            updateCodeRuleGrpHash(row, srcOrgIdx, outputHashIdx, codeRuleInfos);
            if (enabledShardingTable) {
            }
            // Every row is tagged with the merge type code and the stage code from the context, so
            // later steps can tell which merge produced it.
            row[FahVoucherIfEnum.SummaryGrpType.getDBFieldIndex()] = summaryTypeCode;
            row[FahVoucherIfEnum.SummaryStage.getDBFieldIndex()] = context.getMergeStageCode();
        });

        // 进行单据日期检查
        srcDTO = vchValidateService.checkValidGLPeriod(srcDTO, FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(context.getRequestId()).cacheService);

        return srcDTO;
    }

    /**
     * 会计凭证规则组的合并规则与核算分录组的合并规则不同。
     * 增加更新分组HASH的算法：按组织取编码规则字段计算HASH，无编码规则字段时为0
     */
    protected void updateCodeRuleGrpHash(Object[] dataRow, int srcOrgIdx, int outputHashIdx, Map<Long, GLCodeRuleInfo> codeRuleLookupMap) {
        // The organization cell must hold a Long. With a rule, rows of the same organization whose
        // code rule fields are equal get equal hashes and so fall into one group; with no rule or
        // no rule fields, every row of that organization gets 0L.
        GLCodeRuleInfo codeRuleInfo = codeRuleLookupMap.get((Long) (dataRow[srcOrgIdx]));
        dataRow[outputHashIdx] = (codeRuleInfo == null || !codeRuleInfo.hasCodeRuleFields()) ? 0L :
                FastHashHelper.buildLongTypeHashCode(dataRow, codeRuleInfo.getVchIfFieldIndexes());
    }


    /**
     * 计算分片索引并回填到数据行，按分片键缓存计算结果
     */
    protected void updateShardingKeyIndex(Object[] dataRow, final int[] sharingKeyFieldIdx, final int outputIdx, @NotNull ShardingStrategy shardingStrategy, @NotNull Map<MultiDimValueKey, Long> cacheMap) {
        // A null strategy leaves the row unchanged.
        if (shardingStrategy == null) return;

        // The key is built from the values of the sharding key fields, so rows that repeat a
        // combination reuse the cached index instead of asking the strategy again.
        MultiDimValueKey key = new MultiDimValueKey(dataRow, sharingKeyFieldIdx);
        dataRow[outputIdx] = cacheMap.computeIfAbsent(key, v -> {
            // Two equality filters are passed over a copy of the key values, and only the first
            // index returned is stored.
            long[] shardingIndex = shardingStrategy.shardingIndexUseEqCache(
                    new FilterType[]{FilterType.eq, FilterType.eq},
                    key.getHashFieldValueCopy(),
                    key.getKeyColumnCnt());
            return shardingIndex[0];
        });
    }

    public boolean isEnabledShardingTable() {
        return enabledShardingTable;
    }

    public ShardingStrategy getShardingStrategy() {
        return shardingStrategy;
    }
}
