/*
 * Picks the query DAO implementation from the database type set for a scheme: ClickHouse gets the
 * CK service and any other type gets the KSQL one, with a new object built on each call.
 */
package kd.fi.vla.fah.dao.service;

import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.drivers.connection.DatabaseTypeEnum;

public class FahDimVlaDataQueryDaoServiceFactory {

    @Deprecated
    public static AbstractDimVlaDataQueryDaoService getDaoService() {
        // Delegates using the default universal journal scheme id.
        return getDaoService(FAHCommonConstant.getDefault_Universal_Journal_SchemeId());
    }

    public static AbstractDimVlaDataQueryDaoService getDaoService(Long schemeId) {
        DatabaseTypeEnum defaultDatabaseType = DatabaseDDLHelperFactory.getUniversal_Journal_DatabaseType(schemeId);
        switch (defaultDatabaseType) {
            default:
                return new KSQLDimVlaDataQueryDaoService();
            case ClickHouse:
                return new CKDimVlaDataQueryDaoService();
        }
    }
}
