/*
 * Describes the five upstream accounting-line columns read from t_fah_ae_lines, each with a fixed
 * position and a converter data type. A static block fills a shared type array by each constant's
 * index, so a row fetched with the names from getQueryDBFields can be converted column by column
 * with getDataTypes. Each constant's index must match its declaration order for the two to line
 * up.
 */
package kd.fi.v2.fah.dto.upstream.xla;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

public enum QueryUpSteamXlaFieldEnum {

    SrcQueryRecId(0, "t_fah_ae_lines", "fSrc_BillEntryId", ObjectConverterFactory.CommonDataTypeEnums.Long),

    ParentXlaLineId(1, "t_fah_ae_lines", "fEntryId", ObjectConverterFactory.CommonDataTypeEnums.Long),

    ParentXlaAcctId(2, "t_fah_ae_lines", "fAccountId", ObjectConverterFactory.CommonDataTypeEnums.Long),

    ParentXlaAsstGrpId(3, "t_fah_ae_lines", "fAssGrpId", ObjectConverterFactory.CommonDataTypeEnums.Long),

    ParentEvtLineId(4, "t_fah_ae_lines", "fSrc_EventLineId", ObjectConverterFactory.CommonDataTypeEnums.Long),
    ;


    int index;
    String dbField;
    String tableName;

    ObjectConverterFactory.CommonDataTypeEnums dataType;

    /**
     * Filled once when the enum loads; every index must be distinct and below the constant count,
     * or the fill loop throws or overwrites a slot.
     */
    final static ObjectConverterFactory.CommonDataTypeEnums[] dataTypes;
    static {
        dataTypes = new ObjectConverterFactory.CommonDataTypeEnums[QueryUpSteamXlaFieldEnum.values().length];
        for (QueryUpSteamXlaFieldEnum fieldEnum : QueryUpSteamXlaFieldEnum.values()) {
            dataTypes[fieldEnum.index] = fieldEnum.dataType;
        }
    }

    QueryUpSteamXlaFieldEnum(int index, String tableName, String dbField, ObjectConverterFactory.CommonDataTypeEnums dataType) {
        this.index = index;
        this.tableName = tableName;
        this.dbField = dbField;
        this.dataType = dataType;
    }

    public int getIndex() {
        return index;
    }

    public String getDbField() {
        return dbField;
    }

    public String getTableName() {
        return tableName;
    }

    public ObjectConverterFactory.CommonDataTypeEnums getDataType() {
        return dataType;
    }

    /**
     * Names follow declaration order, matching dataTypes; prefix "a." yields "a.fSrc_BillEntryId"
     * first, and a null prefix gives "nullfSrc_BillEntryId" through string concatenation.
     */
    public static String[] getQueryDBFields(String prefix) {
        String[] fields = new String[values().length];
        int i = 0;
        for (QueryUpSteamXlaFieldEnum f : values()) {
            fields[i++] = prefix + f.dbField;
        }
        return fields;
    }

    /**
     * Returns the static array itself, so a caller writing into it changes it for every other
     * caller.
     */
    public static ObjectConverterFactory.CommonDataTypeEnums[] getDataTypes() {
        return dataTypes;
    }

}
