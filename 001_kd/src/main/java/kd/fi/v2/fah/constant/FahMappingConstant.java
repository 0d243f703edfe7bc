/*
 * Holds keys for the mapping entity, its entry and their tables, plus cache key names, flag
 * strings and two boundary dates; every field except effectDate and expireDate is a String
 * literal.
 */
package kd.fi.v2.fah.constant;

import java.util.Date;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

/**
 * 额外段映射相关常量
 */
public class FahMappingConstant {

    public static final String ENTITY = "fah_flex_mapval";
    /**
     * ENTRY and ENTRYENTITY are the same "entryentity", while ENTRY_ID is upper-case and differs
     * from both.
     */
    public static final String ENTRY = "entryentity";
    public static final String ENTRYENTITY = "entryentity";
    public static final String ENTRY_ID = "ENTRY_ID";

    public static final String ENTITY_TABLE = "t_fah_flex_mapval";
    public static final String ENTRY_TABLE = "t_fah_flex_mapval_en";

    /* 映射分录编码、名称字段号 */
    public static final String ENTRY_FIELD_ID = "fidattr";
    public static final String ENTRY_FIELD_TXT = "ftxtattr";

    /* 映射类型分类枚举 */
    public static final String GROUP_TYPE = "grouptype";


    public static final String MAP_BILL_FIELD_PREFIX = "#FP$_";

    /**
     * Both Dates are parsed by ObjectConverterFactory.getDate while the class initializes. Reading
     * a String constant here does not start that initialization, but reading either Date does.
     * Both are single shared static objects.
     */
    public static final Date effectDate = ObjectConverterFactory.getDate("1900.01.01 00:00:00");
    public static final Date expireDate = ObjectConverterFactory.getDate("2999.12.31 23:59:59");

    //映射类型结构缓存
    public static final String outEntityFieldValueMap = "outEntityFieldValueMap";

    public static final String mapColumnStructureList = "mapColumnStructureList";

    public static final String mapSearch_outEntityFieldValue_CacheKey = "0";

    public static final String SEARCH_CACHE = "searchCache";

    //额外段 动态属性集 字段
    public static final String OUTENTITYFIELD = "outentityfield";

    public static final String UNIQUE_PAGE_ID = "UNIQUE_PAGE_ID";

    public static final String OWN_ORG_LIST_CACHE = "OWN_ORG_LIST_CACHE";

    public static final String MAP_TYPE_ID = "MAP_TYPE_ID";

    public static final String batch_add_row_id = "batch_add_row_id";

    /**
     * Flags are the strings "Y" and "N", not booleans.
     */
    public static final String Bool_True = "Y";
    public static final String Bool_False = "N";
}
