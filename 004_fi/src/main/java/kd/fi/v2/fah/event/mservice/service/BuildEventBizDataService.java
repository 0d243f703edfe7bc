/*
 * Adds nothing to BuildEventBizDataServiceImpl3: the constructor only passes the operation result
 * up, so all behaviour is the parent's.
 */
package kd.fi.v2.fah.event.mservice.service;

import kd.bos.entity.operate.result.OperationResult;

/**
 * The service that builds the business-dimension data of events; the current implementation is
 * BuildEventBizDataServiceImpl3, whose errors go to the given operation result.
 */
public class BuildEventBizDataService extends BuildEventBizDataServiceImpl3 {

    public BuildEventBizDataService(OperationResult opResult) {
        super(opResult);
    }
}
