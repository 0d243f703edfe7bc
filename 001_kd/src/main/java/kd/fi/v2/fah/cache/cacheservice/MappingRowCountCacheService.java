/*
 * Cache service in region "fah" that holds, per mapping type id, how many value-mapping rows
 * exist. A miss runs one count query on route AI.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.constant.FAHCommonConstant;

/**
 * 值映射表行数缓存：按映射类型id缓存映射值行数（t_fah_flex_mapval）
 */
public class MappingRowCountCacheService extends AbstractDataCacheService<Integer, Long> {

    /**
     * Counts every row of the mapping type, whatever its status. The id is bound as a parameter.
     */
    private static final String COUNT_SQL = "select count(1) from t_fah_flex_mapval where fmaptypeid = ?";

    public MappingRowCountCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public MappingRowCountCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    @Override
    protected Class<Integer> getSerializeClass() {
        return Integer.class;
    }

    @Override
    public Integer reloadFromResource(Long mapTypeId, Object... keyParams) {
        // Try-with-resources closes the DataSet. A count always yields one row; the 0 fallback
        // only covers an empty result.
        try (DataSet dataSet = DB.queryDataSet(MappingRowCountCacheService.class.getName(), FAHCommonConstant.AI,
                COUNT_SQL, new Object[]{mapTypeId})) {
            return dataSet.hasNext() ? dataSet.next().getInteger(0) : 0;
        }
    }

    @Override
    public String getCacheRegion() {
        return "fah";
    }
}
