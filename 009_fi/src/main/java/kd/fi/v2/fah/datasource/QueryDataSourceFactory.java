/*
 * Picks the query data source class from the entity name's prefix.
 */
package kd.fi.v2.fah.datasource;

public class QueryDataSourceFactory {
    public static QueryDataSource getQueryDataSource(String sourceEntityName){
        // Names starting with fah_e_ are processing-event entities; any other name gets the plain
        // QueryDataSource.
        if(sourceEntityName.startsWith("fah_e_")){//处理事件实体
           return new FahEventQueryDataSource(sourceEntityName);
        } else {
            return new QueryDataSource(sourceEntityName);
        }
    }
}
