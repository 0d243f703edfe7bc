/*
 * Reads and writes rows of the t_fah_ck_reg_dim table through one lazily created shared instance.
 * Each read method runs a fixed SQL statement on the AI route and walks the resulting DataSet row
 * by row. Depending on the method, it collects one column, computes next sequence numbers, or
 * turns each row into a FahCkRegDimModel through genFahRegDimModel. Every DataSet is opened in
 * try-with-resources, so it is closed even if reading a row throws. Inserts go through
 * writeRegDimData as one batch, and its parameter arrays must follow the column order of the
 * insert statement.
 */
package kd.fi.vla.fah.dao.service;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

/**
 * 通用日记帐-维度注册表Dao封装
 */
public class FahBaseRegDimDaoService {
    private static final Log logger = LogFactory.getLog(FahBaseRegDimDaoService.class);
    /**
     * 注册维度Sql
     */
    private static final String QUERY_REG_DIM_SRCDIMID_SQL = "select fsrcdimid from t_fah_ck_reg_dim where fdimcategory = ? and fschemeid = ?";
    /**
     * Returns one row with the highest fregseq and the row count; rows whose fschemeid is -1 are
     * included along with those of the given scheme.
     */
    private static final String QUERY_REG_DIM_MAXSEQ_SQL = "select max(fregseq) as maxseq,count(1) as count from t_fah_ck_reg_dim where fschemeid = -1 or fschemeid = ?";
    /**
     * Returns one row per category with its highest fGrpRegSeq, limited to the given scheme only,
     * unlike the overall max query above.
     */
    private static final String QUERY_REG_DIM_GROUPMAXSEQ_SQL = "select fdimcategory, max(fGrpRegSeq) as maxseq from t_fah_Ck_Reg_Dim where fschemeid = ? group by fdimcategory order by fdimcategory";
    /**
     * Has fifteen placeholders, so each parameter array passed to writeRegDimData must supply its
     * values in exactly this column order.
     */
    private static final String INSERT_REG_DIM_SQL = "insert into t_fah_ck_reg_dim(fid,fdimcategory,fcreatetime,fsrcdimid,fsrcdimalias,fsrcdimnumber,fsrcdimname,fdimdatatype,ffieldlength,fregseq,fgrpregseq,fisenabled,frefbaseprop,frefassitprop,fschemeid) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String QUERYALL_REG_DIM_SQL = "select fid,fdimcategory,fsrcdimid,fsrcdimalias,fdimdatatype,fregseq,fisenabled,fgrpregseq,fsrcdimname,fcreatetime,frefbaseprop,frefassitprop,fsrcdimnumber,ffieldlength,fschemeid from t_fah_ck_reg_dim where fschemeid = -1 or fschemeid = ?";
    /**
     * The %s is filled by String.format with a comma-joined id list before execution, while the
     * scheme id stays a bound parameter.
     */
    private static final String QUERY_REG_DIM_FROMID_SQL = "select fid,fdimcategory,fsrcdimid,fsrcdimalias,fdimdatatype,fregseq,fisenabled,fgrpregseq,fsrcdimname,fcreatetime,frefbaseprop,frefassitprop,fsrcdimnumber,ffieldlength,fschemeid from t_fah_ck_reg_dim where fid in (%s) and fschemeid = ?";
    private static final String QUERY_REG_DIM_FROMCATEGORYTYPE_SQL = "select fid,fdimcategory,fsrcdimid,fsrcdimalias,fdimdatatype,fregseq,fisenabled,fgrpregseq,fsrcdimname,fcreatetime,frefbaseprop,frefassitprop,fsrcdimnumber,ffieldlength,fschemeid from t_fah_ck_reg_dim where fdimcategory = ? and fschemeid = ?";
    private static final String QUERY_CALLER = "kd.fi.vla.fah.dao.FahInitBalanceDao";
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile FahBaseRegDimDaoService instance = null;

    private FahBaseRegDimDaoService() {
    }

    public static FahBaseRegDimDaoService getInstance() {
        if (instance == null) {
            synchronized (FahBaseRegDimDaoService.class) {
                // This second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new FahBaseRegDimDaoService();
                }
            }
        }
        return instance;
    }

    /**
     * 查询已注册维度源ID
     *
     * @param category 分录类型
     * @return  返回已注册维度原ID信息
     */
    public Set<Long> queryRegDimSrcDimId(String category, Long schemeId) {
        Set<Long> result = new HashSet<>();
        // A blank category returns an empty set without querying.
        if (StringUtils.isBlank(category)) {
            return result;
        }
        try (DataSet queryDataSet = DB.queryDataSet(QUERY_CALLER, FAHCommonConstant.AI
                ,QUERY_REG_DIM_SRCDIMID_SQL,new Object[]{ObjectConverterFactory.getCharacter(category), schemeId})){
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()){
                Row row = iterator.next();
                // Results go into a set, so a source id that appears on several rows is kept once.
                result.add(row.getLong("fsrcdimid"));
            }
        }
        return result;
    }

    /**
     * 获取最大维度注册顺序
     *
     * @return 返回最大注册顺序序号
     */
    public int queryRegDimMaxSeq(Long schemeId) {
        int i = 0;
        try (DataSet queryDataSet = DB.queryDataSet(QUERY_CALLER, FAHCommonConstant.AI,
                QUERY_REG_DIM_MAXSEQ_SQL, new Object[]{schemeId})){
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()){
                Row row = iterator.next();
                Integer maxseq = row.getInteger("maxseq");
                Integer count = row.getInteger("count");
                // An aggregate without GROUP BY still yields one row; when nothing matches, max is
                // null, so the method keeps and returns 0.
                if(maxseq != null && count != null){
                    maxseq += 1;
                    count += 1;
                    // The result is one past whichever is larger, the highest sequence or the row
                    // count; for example, max 7 and count 9 give 10.
                    i = Math.max(maxseq,count);
                }
            }
        }
        return i;
    }

    public int[] queryRegDimGroupMaxSeq(Long schemeId) {
        // The array is indexed by the numeric category value, and slots for categories with no
        // rows stay 0. Each filled slot holds that category's highest group sequence plus one; for
        // example, category 2 with max 4 sets result[2] to 5.
        int[] result = new int[10];
        try (DataSet queryDataSet = DB.queryDataSet(QUERY_CALLER, FAHCommonConstant.AI,
                QUERY_REG_DIM_GROUPMAXSEQ_SQL, new Object[]{schemeId})){
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()){
                Row row = iterator.next();
                Object fdimcategory = row.get("fdimcategory");
                Integer maxseq = row.getInteger("maxseq");
                // Rows with a null category are skipped.
                if(fdimcategory != null){
                    result[ObjectConverterFactory.getInteger(fdimcategory)] = maxseq + 1;
                }
            }
        }
        return result;
    }

    public List<FahCkRegDimModel> getAllRegDimModel(Long schemeId) {
        List<FahCkRegDimModel> result = new ArrayList<>();
        try (DataSet queryDataSet = DB.queryDataSet(QUERY_CALLER, FAHCommonConstant.AI
                , QUERYALL_REG_DIM_SQL, new Object[]{schemeId})){
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()){
                result.add(genFahRegDimModel(iterator.next()));
            }
        }
        return result;
    }

    public List<FahCkRegDimModel> getFahRegDimModelFromIds(List<Long> ids, Long schemeId) {
        List<FahCkRegDimModel> result = new ArrayList<>();
        // Ids are joined with commas to fill the IN list; for example, [3, 8] becomes 3,8.
        String ids_str = StringUtils.join(ids.toArray(),",");
        try (DataSet queryDataSet = DB.queryDataSet(QUERY_CALLER, FAHCommonConstant.AI,
                String.format(QUERY_REG_DIM_FROMID_SQL, ids_str), new Object[]{schemeId}) ){
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()){
                result.add(genFahRegDimModel(iterator.next()));
            }
        }
        return result;
    }

    public List<FahCkRegDimModel> getFahRegDimModelFromCategoryType(String type, Long schemeId) {
        List<FahCkRegDimModel> result = new ArrayList<>();
        try (DataSet queryDataSet = DB.queryDataSet(QUERY_CALLER, FAHCommonConstant.AI,
                QUERY_REG_DIM_FROMCATEGORYTYPE_SQL, new Object[]{ObjectConverterFactory.getCharacter(type), schemeId}) ){
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()){
                result.add(genFahRegDimModel(iterator.next()));
            }
        }
        return result;
    }

    private FahCkRegDimModel genFahRegDimModel(Row row) {
        // Passes the columns to the model constructor in its parameter order. The category and
        // data type strings are converted to enums, and two constructor slots get empty strings
        // instead of values read from the row.
        FahCkRegDimModel model = new FahCkRegDimModel(row.getLong("fid"),
                DimCategoryEnum.parse(row.getString("fdimcategory")), row.getDate("fcreatetime"), row.getLong("fsrcdimid")
                , row.getString("fsrcdimalias"), row.getString("fsrcdimnumber"), row.getString("fsrcdimname")
                , DataValueTypeEnum.getEnum(row.getString("fdimdatatype")), row.getInteger("ffieldlength")
                , row.getInteger("fregseq"), row.getBoolean("fisenabled"), row.getString("frefbaseprop")
                , row.getLong("frefassitprop"), "", row.getInteger("fgrpregseq"), "",row.getLong("fschemeid"));
        return model;
    }

    public void writeRegDimData(List<Object[]> params){
        // An empty list skips the database call entirely.
        if(!params.isEmpty()){
            DB.executeBatch(FAHCommonConstant.AI, INSERT_REG_DIM_SQL, params);
        }
    }
}
