/*
 * Contract that takes a query for upstream accounting info plus target bill data and returns the
 * query result.
 */
package kd.fi.v2.fah.getvaluehandle.datainterface;

import kd.fi.v2.fah.dto.upstream.service.QueryUpStreamXlaInfo;
import kd.fi.v2.fah.dto.upstream.service.QueryUpStreamXlaResult;

public interface IGetUpStreamBillAndXlaService {
    QueryUpStreamXlaResult queryUpStreamXlaResult(QueryUpStreamXlaInfo<?> queryUpStreamXlaInfo, Object targetBillData);
}
