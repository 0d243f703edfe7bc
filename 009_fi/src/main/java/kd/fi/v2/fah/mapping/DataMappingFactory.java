/*
 * Picks the mapping service for a mapping type: it loads the cached structure meta for the id and
 * returns the redirect-bill singleton when the meta asks for reprocessing of map results,
 * otherwise the single-value singleton.
 */
package kd.fi.v2.fah.mapping;

import kd.fi.v2.fah.models.mapping.MappingMetaCache;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.services.IDataMappingService;
import kd.fi.v2.fah.services.RedirectBillDataMappingServiceImpl;
import kd.fi.v2.fah.services.SingleValueDataMappingServiceImpl;

public class DataMappingFactory {


    public static IDataMappingService getDataMappingService(long mapTypeId) {
        MappingStructureMeta meta = MappingMetaCache.getMappingMetaCached(mapTypeId);
        return meta.isNeedReprocessMapResult() ?
                RedirectBillDataMappingServiceImpl.getInstance()
                : SingleValueDataMappingServiceImpl.getInstance();

    }
}
