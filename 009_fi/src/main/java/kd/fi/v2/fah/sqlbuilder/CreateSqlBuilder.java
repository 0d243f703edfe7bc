/*
 * Builds ready-made insert-SQL builders for the accounting event, entry, voucher and tracker
 * tables. Each factory passes a fixed table name and an enum's values() to createInsertSqlBuilder.
 * That method registers every enum item key as a fixed-position column. Only when a primary-key
 * column name is given does it also add that column with an id generator keyed by the table name.
 * The tracker factories pick a temporary or a formal table from their isPreview flag.
 */
package kd.fi.v2.fah.sqlbuilder;

import kd.fi.v2.fah.constant.enums.dap.AiDapTrackerHead;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadField;
import kd.fi.v2.fah.constant.enums.event.FahEventLineField;
import kd.fi.v2.fah.constant.enums.event.FahEventLineTmpField;
import kd.fi.v2.fah.constant.enums.xla.FahEvtTrackerHead;
import kd.fi.v2.fah.constant.enums.xla.FahEvtTrackerLine;
import kd.fi.v2.fah.constant.enums.xla.FahVoucherEntryIF;
import kd.fi.v2.fah.constant.enums.xla.FahVoucherIF;
import kd.fi.v2.fah.constant.enums.xla.FahXLAHeadField;
import kd.fi.v2.fah.constant.enums.xla.FahXLAHeadFormalField;
import kd.fi.v2.fah.constant.enums.xla.FahXLALineField;
import kd.fi.v2.fah.constant.enums.xla.FahXLALineFormalField;
import kd.fi.v2.fah.constant.enums.xla.GLVoucherDBFields;
import kd.fi.v2.fah.constant.enums.xla.GLVoucherEntryDBFields;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.storage.IDataItemKey;

public class CreateSqlBuilder {


    /**
     * Columns are registered in the order of the fields array, which for an enum's values() is
     * declaration order, so reordering enum constants changes the insert's column positions. The
     * generator lambda casts its count argument to Integer, so anything other than an Integer
     * there throws ClassCastException.
     */
    public static <FIELD extends IDataItemKey<String>> BaseInsertSqlBuilder createInsertSqlBuilder(String tableName, FIELD[] fields, String pkColumn) {
        BaseInsertSqlBuilder sqlBuilder = new BaseInsertSqlBuilder(null,tableName);
        // A null pkColumn skips both the id generator and the key column, so the builder holds
        // only the listed field columns and generates no key values.
        if (pkColumn!=null) {
            sqlBuilder.setIdGeneratorFunction(cnt -> BaseSqlBuilderFactory.pkGenerator(tableName, (Integer) cnt));
            sqlBuilder.addPKColumn(pkColumn);
        }
        for (FIELD field : fields) {
            sqlBuilder.addFixPosColumn(field.getItemKey());
        }
        return sqlBuilder;
    }

    /**
     * Shorthand for tables whose builder needs no generated primary key.
     */
    public static <FIELD extends IDataItemKey<String>> BaseInsertSqlBuilder createInsertSqlBuilder(String tableName, FIELD[] fields) {
       return createInsertSqlBuilder(tableName, fields, null);
    }
//普通的单据头和单据体生成sql
    //会计事件头表
    public static BaseInsertSqlBuilder createEventHead(){
        return createInsertSqlBuilder("t_fah_event_header", FahEventHeadField.values());
    }
    //xla头表生成sql（临时表）
    public static BaseInsertSqlBuilder createXLAHead(){
        return createInsertSqlBuilder("t_fah_ae_headers_tmp", FahXLAHeadField.values());
    }
    //xla头表生成sql
    public static BaseInsertSqlBuilder createXLAFormalHead(){
        return createInsertSqlBuilder("t_fah_ae_headers", FahXLAHeadFormalField.values());
    }

    //特殊处理的
    //会计事件分录
    //临时表
    public static BaseInsertSqlBuilder createEventLineTmp(){
        // The temporary event-line table gets a generated fentryid key, while the formal
        // event-line table below gets none.
        BaseInsertSqlBuilder lineBuilder =  createInsertSqlBuilder("t_fah_event_line_tmp", FahEventLineTmpField.values(),"fentryid");
        return lineBuilder;
    }
    //正式表
    public static BaseInsertSqlBuilder createEventLine(){
        return createInsertSqlBuilder("t_fah_event_line", FahEventLineField.values());
    }
    //xla分录
    //临时表
    public static BaseInsertSqlBuilder createXLALine_Tmp(){
        return createInsertSqlBuilder("t_fah_ae_lines_tmp", FahXLALineField.values(),"fentryid");
    }
    //正式表
    public static BaseInsertSqlBuilder createXLALine(){
        return createInsertSqlBuilder("t_fah_ae_lines", FahXLALineFormalField.values(),"fentryid");
    }

    //生成凭证主表sql
    public static BaseInsertSqlBuilder createFahVoucherHead(){
        return createInsertSqlBuilder("t_fah_voucher_if", FahVoucherIF.values());
    }

    //生成凭证分录表sql
    public static BaseInsertSqlBuilder createFahVoucherLine(){
        return createInsertSqlBuilder("t_fah_voucherentry_if", FahVoucherEntryIF.values());
    }

    //总账凭证主表生成sql语句
    public static BaseInsertSqlBuilder createGlVoucherHead(){
        return createInsertSqlBuilder("t_gl_voucher", GLVoucherDBFields.values());
    }

    //总账凭证分录表生成sql
    public static BaseInsertSqlBuilder createGLVoucherLine(){
        BaseInsertSqlBuilder glVchEnBuilder = createInsertSqlBuilder("t_gl_voucherentry", GLVoucherEntryDBFields.values());
        // Besides the enum columns, every voucher entry row inserted through this builder carries
        // fisdap set to the constant true.
        glVchEnBuilder.addConstantValueColumn("fisdap",true);
        return glVchEnBuilder;
    }


    //特殊的处理
    //转换追踪头表生成sql
    public static BaseInsertSqlBuilder createFahTrackerHead(boolean isPreview){
        // isPreview only switches the target table, for example true writes to
        // t_fah_evt_tracker_tmp; the columns and the generated fid key are the same either way.
        return createInsertSqlBuilder(isPreview ? "t_fah_evt_tracker_tmp" : "t_fah_evt_tracker", FahEvtTrackerHead.values(),"fid");
    }
    public static BaseInsertSqlBuilder createFahTrackerLine(boolean isPreview){
        return createInsertSqlBuilder(isPreview ? "t_fah_evt_tracker_en_tmp" : "t_fah_evt_tracker_en", FahEvtTrackerLine.values(),"fid");
    }
    public static BaseInsertSqlBuilder create_FahMergeGrpTmp(){
        return null;
    }
    public static BaseInsertSqlBuilder create_MergeGrpLnkTmp(){
        return null;
    }
    public static BaseInsertSqlBuilder<AiDapTrackerHead> createDapTrackerHead(){
        // Passing null explicitly matches the two-argument overload, so the DAP tracker table gets
        // no generated key.
        return createInsertSqlBuilder("t_ai_daptracker", AiDapTrackerHead.values(),null);
    }
}
