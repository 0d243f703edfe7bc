/*
 * Lists ClickHouse table engines by the name used in DDL and parses engine names back to
 * constants. Each code equals its constant's name, and parse matches it without regard to case.
 */
package kd.fi.v2.fah.drivers.clickhouse;

import java.util.Locale;

import kd.fi.v2.fah.exception.FahNotSupportedException;

public enum  ClickhouseTableEnginesEnum {
    MergeTree("MergeTree"),
    ReplacingMergeTree("ReplacingMergeTree"),
    SummingMergeTree("SummingMergeTree"),
    AggregatingMergeTree("AggregatingMergeTree"),
    CollapsingMergeTree("CollapsingMergeTree"),
    VersionedCollapsingMergeTree("VersionedCollapsingMergeTree"),
    Log("Log"),
    StripeLog("StripeLog"),
    TinyLog("TinyLog"),
    View("View"),
    Memory("Memory"),
    Buffer("Buffer"),
    /**
     * The constants from JDBC through SQLite are marked as external-table engines.
     */
    JDBC("JDBC"),//外部表引擎
    Kafka("Kafka"),//外部表引擎
    MySQL("MySQL"),//外部表引擎
    PostgreSQL("PostgreSQL"),//外部表引擎
    Redis("Redis"),//外部表引擎
    SQLite("SQLite"),//外部表引擎
;

    private String code;
    ClickhouseTableEnginesEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
    /**
     * Accepts any letter case, so "replacingMergeTree" gives ReplacingMergeTree. Null or an
     * unlisted name, including one carrying engine arguments such as "MergeTree()", falls through
     * to FahNotSupportedException instead of returning null.
     */
    public static ClickhouseTableEnginesEnum parse(String engineCode) {
        if(engineCode != null){
            switch(engineCode.toLowerCase(Locale.ROOT)){
                case "mergetree":return MergeTree;
                case "replacingmergetree":return ReplacingMergeTree;
                case "summingmergetree":return SummingMergeTree;
                case "aggregatingmergetree":return AggregatingMergeTree;
                case "collapsingmergetree":return CollapsingMergeTree;
                case "versionedcollapsingmergetree":return VersionedCollapsingMergeTree;
                case "log":return Log;
                case "stripelog":return StripeLog;
                case "tinylog":return TinyLog;
                case "view":return View;
                case "memory":return Memory;
                case "buffer":return Buffer;
                case "jdbc":return JDBC;
                case "mysql":return MySQL;
                case "postgresql":return PostgreSQL;
                case "sqlite":return SQLite;
                case "kafka":return Kafka;
                case "redis":return Redis;
                default:break;

            }
        }
        throw new FahNotSupportedException("Unknown Engine Code="+engineCode);
    }

}
