/*
 * Keeps one DBPKGenHelper per table name in a concurrent map and routes key requests to it. A
 * helper is created with the current default cache size the first time a table is asked for.
 */
package kd.fi.v2.fah.dao;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class FahDBPKGenPool{
    public static final int Default_Cache_PK_Size = 500;

    private final Map<String/* tablename */, DBPKGenHelper> pool;
    private int defaultCacheSize;

    public FahDBPKGenPool(){
        this(Default_Cache_PK_Size);
    }

    public FahDBPKGenPool(int defaultCacheSize){
        this.pool = new ConcurrentHashMap<>(5);
        this.defaultCacheSize = defaultCacheSize;
    }

    /**
     * Registration keeps the first helper for a name. The check is repeated inside the lock so two
     * racing callers cannot both put, and the loser gets false.
     */
    public boolean registerDBPKGenHelper(DBPKGenHelper dbpkGenHelper){
        String tableName = dbpkGenHelper.getTargetTableName();
        if (! this.pool.containsKey(tableName)){
            synchronized (this.pool){
                if (this.pool.containsKey(tableName)){
                    return false;
                }else{
                    this.pool.put(tableName, dbpkGenHelper);
                    return true;
                }
            }
        }else{
            return false;
        }
    }

    public DBPKGenHelper getDBPKGenHelper(String tableName) {
        DBPKGenHelper dbpkGenHelper;
        if ( (dbpkGenHelper = this.pool.get(tableName)) == null ){
            synchronized (this.pool){
                // Construction only stores fields, so building a helper that then loses the
                // registration race makes no database call.
                dbpkGenHelper = new DBPKGenHelper(tableName, this.defaultCacheSize);
                if (registerDBPKGenHelper(dbpkGenHelper)){
                    return dbpkGenHelper;
                }else{
                    return this.pool.get(tableName);
                }
            }
        }else{
            return dbpkGenHelper;
        }
    }

    public long getNextId(String tableName){
        return getDBPKGenHelper(tableName).getNextId();
    }

    public long[] getNextIds(String tableName, int idCnt){
        return getDBPKGenHelper(tableName).getNextIds(idCnt);
    }

    public int getDefaultCacheSize(){
        return this.defaultCacheSize;
    }

    /**
     * Only affects helpers created after the change; existing ones keep their batch size.
     */
    public void setDefaultCacheSize(int defaultCacheSize){
        this.defaultCacheSize = defaultCacheSize;
    }

    public void clear(){
        synchronized (this.pool){
            this.pool.clear();
        }
    }


}
