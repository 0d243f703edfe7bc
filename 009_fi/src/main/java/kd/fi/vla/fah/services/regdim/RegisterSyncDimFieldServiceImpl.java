/*
 * Serves a scheme's registered dimension data by delegating every query to the shared
 * FahRegSyncDimDaoImpl: the highest sequence numbers, registered dimension ids by category, CK
 * dimension group value DTOs with their target table set, and a dimension group map cache. Only
 * the map cache is memoised, in ThreadCache, under a key built from scheme id and category.
 */
package kd.fi.vla.fah.services.regdim;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kd.bos.cache.ThreadCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dao.regdim.FahRegSyncDimDaoImpl;
import kd.fi.vla.fah.dto.bizdim.FahCKDimGrpValueDTOs;
import kd.fi.vla.fah.models.regdim.FahBizDimGrpTypeToCKDimGrpMapCache;

public class RegisterSyncDimFieldServiceImpl{
    private static final Log logger = LogFactory.getLog(RegisterSyncDimFieldServiceImpl.class);
    
    /**
     * Eagerly created singleton; getInstance always returns this one object, so its syncDimDao is
     * shared by every caller.
     */
    private static final RegisterSyncDimFieldServiceImpl instance = new RegisterSyncDimFieldServiceImpl();
    
    public static RegisterSyncDimFieldServiceImpl getInstance(){
        return instance;
    }
    protected FahRegSyncDimDaoImpl syncDimDao = FahRegSyncDimDaoImpl.getInstance();
    
    public int getGlobalMaxRegDimSeqNo(long schemeId) {
        return syncDimDao.getGlobalMaxRegDimSeqNo(schemeId);
    }
    
    public int[] getDimCategoryMaxRegSeqNo(long schemeId) {
        return syncDimDao.getDimCategoryMaxRegSeqNo(schemeId);
    }
    
    /**
     * A null or empty category list is widened to every DimCategoryEnum value, and null elements
     * are dropped. The DAO therefore receives category codes, not enum constants.
     */
    public Set<Long>[] getAllRegDimIds(long schemeId, DimCategoryEnum ... dimCategories) {
        //计算登记维度的可能出现的类型
        List<String> includedCategories = new LinkedList<>();
        //包含所有类型的情况
        if (dimCategories == null || dimCategories.length == 0) {
            dimCategories = DimCategoryEnum.values();
        }
        for (DimCategoryEnum category : dimCategories) {
            if (category != null) {
                includedCategories.add(category.getCode());
            }
        }
        return syncDimDao.getAllRegDimIds(schemeId, includedCategories);
    }
    
    /**
     * 构建登记维度值DTO，并设置目标表名
     */
    public FahCKDimGrpValueDTOs createCKDimGrpValueDTOs(long schemeId, @NotNull DimCategoryEnum dimCategory, boolean useTempTable) {
    	// The DAO fills a fresh DTO with the registered dimension fields. The target table name is
    	// then taken from the category, and useTempTable chooses which of its table names is used.
    	FahCKDimGrpValueDTOs dto = syncDimDao.appendRegDimFields(schemeId, dimCategory, new FahCKDimGrpValueDTOs());
        return dto.setTargetTableName(dimCategory.getTargetCKTableName(useTempTable));
    }
    
    /**
     * 构建登记维度值DTO，目标表不使用临时表
     */
    public FahCKDimGrpValueDTOs createCKDimGrpValueDTOs(long schemeId, @NotNull DimCategoryEnum dimCategory) {
        return createCKDimGrpValueDTOs(schemeId, dimCategory, Boolean.FALSE);
    }
    
    public FahBizDimGrpTypeToCKDimGrpMapCache loadCKRegDimInfoCache_cache(long schemeId, @NotNull DimCategoryEnum dimCategory) {
        // A null category yields a new empty cache that is not stored, so each such call returns a
        // different object.
        if (dimCategory == null) {
            return new FahBizDimGrpTypeToCKDimGrpMapCache();
        }

        // The key joins the scheme id and the category's string form, so each scheme and category
        // pair is cached separately; e.g. scheme 7 gives "loadCKRegDimInfoCache_cache|7|" followed
        // by the category.
        String cacheKey = "loadCKRegDimInfoCache_cache|" + schemeId + "|" + dimCategory;
        Object buf = ThreadCache.get(cacheKey);
        // A hit returns the stored object itself, not a copy, so changes made by one caller are
        // seen by later callers using the same key.
        if (buf != null) {
            return (FahBizDimGrpTypeToCKDimGrpMapCache) buf;
        }
        //缓存不存在时加载并放入缓存
        FahBizDimGrpTypeToCKDimGrpMapCache dimGrpMapCache = syncDimDao.loadUJRegDimInfoCache(schemeId, dimCategory);
        ThreadCache.put(cacheKey, dimGrpMapCache);
        return dimGrpMapCache;
    }


}
