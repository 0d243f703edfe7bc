/*
 * Query data source for processing-event entities, adding nothing to QueryDataSource's behaviour.
 */
package kd.fi.v2.fah.datasource;

/**
 * 处理事件 查询数据源
 */
public class FahEventQueryDataSource extends QueryDataSource {

    public FahEventQueryDataSource(String sourceEntityName) {
        super(sourceEntityName);
    }
}
