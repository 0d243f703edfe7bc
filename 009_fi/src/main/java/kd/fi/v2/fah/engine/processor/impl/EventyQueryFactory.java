/*
 * Describes the event-to-accounting-line query: a table of header and line columns with their
 * value types, and a builder that turns it into a query config over t_fah_event_header. The
 * builder reads the table in order, so a field's place in the array becomes its id and its read
 * and write positions in the config.
 */
package kd.fi.v2.fah.engine.processor.impl;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.engine.config.impl.DataQueryUnitCfgModel;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilter;

public class EventyQueryFactory {

    public SimpleTableFieldMeta[] getEventQueryFields(int queryScheme) {

        SimpleTableFieldMeta[] result = null;




        return result;
    }


    protected SimpleTableFieldMeta[] getEventToXLA_FixEventFields() {

        // 表头
        String[] evt_header_fields = {
                "fid, fsrc_systype, fsrc_sysid, fsrc_billtype, fsrc_billid, fsourceentry, fsourceentryid, " +
                        "fruleid, fruleversion, feventlinestatus, forgid, fbizdate, fbookeddate"
        };

        // 分录字段
        String[] evt_line_fields = {
                "fentryid, fsrcbillentryid, fsrclineruleid, famount, fcurrencyid, flinetypeid"
        };

        return null;
    }

    /**
     * Each row is {table alias, column, value type}; "h" marks header columns and "l" line
     * columns, and the builder joins alias and column as "h.fid".
     */
    public static final Object[][] EventToXLA_EventQuery_Fields = {
            {"h", "fid", DataValueTypeEnum.Int},
            {"h", "fsrc_systype", DataValueTypeEnum.Int},
            {"h", "fsrc_sysid", DataValueTypeEnum.Int},
            {"h", "fsrc_billtype", DataValueTypeEnum.String},
            {"h", "fsrc_billid", DataValueTypeEnum.Int},
            {"h", "fsourceentry", DataValueTypeEnum.String},
            {"h", "fsourceentryid", DataValueTypeEnum.Int},
            {"h", "fruleid", DataValueTypeEnum.Int},
            {"h", "fruleversion", DataValueTypeEnum.Int},
            {"h", "forgid", DataValueTypeEnum.Int},
            {"h", "fbizdate", DataValueTypeEnum.Date},
            {"h", "fbookeddate", DataValueTypeEnum.Date},

            {"l", "fentryid", DataValueTypeEnum.Int},
            {"l", "fsrcbillentryid", DataValueTypeEnum.Int},
            {"l", "fsrclineruleid", DataValueTypeEnum.Int},
            {"l", "famount", DataValueTypeEnum.Amount},
            {"l", "fcurrencyid", DataValueTypeEnum.Int},
            {"l", "flinetypeid", DataValueTypeEnum.Int}
    };

    public static DataQueryUnitCfgModel get_EventToXLA_EventQueryConfig() {

        // Only events whose h.fEventLineStatus equals "2", compared as a character value, are
        // selected.
        SimpleQFilter[] baseFilter = {
                new SimpleQFilter("h.fEventLineStatus", "=", "2", ObjectConverterFactory.CommonDataTypeEnums.Character)
        };

        DataQueryUnitCfgModel result = new DataQueryUnitCfgModel("t_fah_event_header", "h.forgid, h.fsrc_billtype, l.flinetypeid", baseFilter, -1, 0);

        int i = 0;
        for (Object[] fieldInfo : EventToXLA_EventQuery_Fields) {
            String number = fieldInfo[0] + "."+ fieldInfo[1];
            // Id and both positions are the array index; "l.fentryid", the thirteenth row, gets id
            // 12 and positions {12, 12}, so reordering the array moves columns.
            SimpleTableFieldMeta field = new SimpleTableFieldMeta((long) i, number, (DataValueTypeEnum)fieldInfo[2], number, new int[]{i, i});
            result.cache(field);
            i++;
        }

        // Called once, after every field has been cached and before the config is returned.
        result.flush();

        return result;
    }

}
