/*
 * Query data source that only passes the entity name to QueryDataSource.
 */
package kd.fi.v2.fah.datasource;

public class AiExtQueryDataSource extends QueryDataSource {

    public AiExtQueryDataSource(String sourceEntityName) {
        super(sourceEntityName);
    }
}
