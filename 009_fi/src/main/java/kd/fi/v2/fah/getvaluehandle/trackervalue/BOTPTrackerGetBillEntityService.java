/*
 * Walks upstream through bill link tracker tables, starting from one bill entry, to find an entry
 * of the configured target bill type. Each step queries the tracker table for the source rows of
 * the current table id and entry id. A row whose source table id belongs to the target bill
 * returns its source id. Otherwise the last row seen supplies the next table id and entry id, and
 * the search recurses into that bill type's tracker table.
 */
package kd.fi.v2.fah.getvaluehandle.trackervalue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.entity.EntityMetadataCache;
import kd.fi.v2.fah.cache.meta.BosMetaJVMCacheService;
import kd.fi.v2.fah.dao.FahBosMetaEntityDao;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dao.FahXLADaoImpl;
import kd.fi.v2.fah.dao.engine.common.FahQueryUpStreamRecordDaoImpl;
import kd.fi.v2.fah.getvaluehandle.datainterface.ITrackerGetBillEntityService;
import kd.fi.v2.fah.models.event.eventrule.FahEventTrackerConfig;

/**
 * @desc 单据上下游追踪，获取上游单据分录数据
 */
public class BOTPTrackerGetBillEntityService implements ITrackerGetBillEntityService{
    private static final BosMetaJVMCacheService metaCacheService = BosMetaJVMCacheService.getInstance();
    private static final FahQueryUpStreamRecordDaoImpl upstreamDao = FahQueryUpStreamRecordDaoImpl.getInstance();
    private static final FahXLADaoImpl xlaDao = FahXLADaoImpl.getInstance();
    private String src_billEntity;
    private String sourceEntry;
    private Long src_billEntityId;

    public BOTPTrackerGetBillEntityService(String src_billEntity, String sourceEntry, Long src_billEntityId) {
        this.src_billEntity = src_billEntity;
        this.sourceEntry = sourceEntry;
        this.src_billEntityId = src_billEntityId;
    }

    /**
     * Returns the matching upstream entry id, or null when config is null or no entry of the
     * target bill type is reached.
     */
    @Override
    public Object getTrackerEntityData(FahEventTrackerConfig config, List<String> fieldNameKey) {
        if(config == null) {
            return null;
        }
        //目标单据分录实体
        Map<String, Long> tarEntity_allTableId = FahBosMetaEntityDao.getAllTableIdFromEntity(config.getTarBillType());
        //来源分录TableId（头为源单表TableId）
        Long srcEntityTableId = FahBosMetaEntityDao.getTableIdFromEntity(sourceEntry);
        //单据追踪逻辑
        String tableName = EntityMetadataCache.getLinkSet(src_billEntity).getTrackerTable();
        Object data = getTrackerSourceEntityData(srcEntityTableId, tarEntity_allTableId, src_billEntityId, tableName);
        if(data == null) {
            if(src_billEntity.equals(sourceEntry)){
                //追踪单据本身
            }
        }
        return data;
    }

    private Object getTrackerSourceEntityData(Long srcEntityTableId, Map<String, Long> tarEntity_allTableId, Long currEntryId, String tableName) {
        //查询数据结果
        Object result = null;
        Long next_srcEntityTableId = 0L;
        Long next_currEntityId = 0L;
        // The try-with-resources closes the data set before any recursive query starts.
        try (DataSet queryDataSet = FahGenerateXLADataDao.queryBillSourceData(tableName, srcEntityTableId, currEntryId)) {
                Set<Long> tableIds = new HashSet<>(tarEntity_allTableId.values());
                // Only the last non-matching row is followed further; earlier rows in the same
                // result are not explored.
                for (Row row : queryDataSet) {
                    Long fstableid = row.getLong("fstableid");
                    Long fsid = row.getLong("fsid");
                    if (tableIds.contains(fstableid)) {
                        result = fsid;
                        break;
                    }
                    //记录下一次查询需要的参数
                    next_srcEntityTableId = fstableid;
                    next_currEntityId = fsid;
                }
        }
        // Recursion stops on a match or when the query returned no rows, which leaves the next ids
        // at zero. For example, rows (t1, 10) and (t2, 20) with no match continue from table t2
        // and entry 20.
        if(result == null && !(next_srcEntityTableId == 0L || next_currEntityId == 0L)){
            //上层没找到，上层的上一层递归查找
            String billTypeFromTableId = FahBosMetaEntityDao.getBillTypeFromTableId(next_srcEntityTableId);
            String next_tableName = EntityMetadataCache.getLinkSet(billTypeFromTableId).getTrackerTable();

            return getTrackerSourceEntityData(next_srcEntityTableId, tarEntity_allTableId, next_currEntityId, next_tableName);
        }
        return result;
    }


}
