/*
 * Base for registering not-yet-registered dimensions of one category in a scheme.
 * dimDifferenceCompare finds source records without a registration and builds FahCkRegDimModel
 * entries with new ids and sequence numbers. checkAndRegCKDims(schemeId) writes those entries
 * through the DAO, then adds an fdim column per entry to the init table and then to the production
 * table. All of this runs in a new transaction that is rolled back on any exception. Subclasses
 * supply the category, the flex type and the two table names, and some replace
 * dimDifferenceCompare with their own source query.
 */
package kd.fi.vla.fah.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.tools.models.table.DDLTableInfo;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dao.service.FahBaseRegDimDaoService;
import kd.fi.vla.fah.dto.FahCkRegDimModel;
import kd.fi.vla.fah.serviceinterface.IFahDimDynamicRegService;

public abstract class AbstractFahDimDynRegService implements IFahDimDynamicRegService {
    private static final Log logger = LogFactory.getLog(AbstractFahDimDynRegService.class);

    /**
     * Shared DAO instance, also used by subclasses that override dimDifferenceCompare.
     */
    protected FahBaseRegDimDaoService regDimDaoService = FahBaseRegDimDaoService.getInstance();

    @Override
    public abstract DimCategoryEnum getRegDimCategoryType();

    /**
     * The default dimDifferenceCompare compares each record's flexid with this value. A null
     * return rejects every record there, so subclasses returning null override that method.
     */
    protected abstract String getAsstFlexType();

    @Override
    public List<FahCkRegDimModel> dimDifferenceCompare(long schemeId, int globalSeq) {
        String code = this.getRegDimCategoryType().getCode();
        // Source ids already registered for this category and scheme are excluded from the query.
        Set<Long> dimIds = regDimDaoService.queryRegDimSrcDimId(code, schemeId);
        List<FahCkRegDimModel> result = new ArrayList<>();
        DynamicObjectCollection queryAsst = QueryServiceHelper.query(this.getRegDimCategoryType().getBasedataName(),
                "id,valuetype,flexid,flexfield,number,name,valuesource,assistanttype,datamaxlen",
                new QFilter("id", "not in", dimIds).toArray());
        if (!queryAsst.isEmpty()) {
            int i = 0;
            // One id is allocated per returned row, but i advances only for accepted rows, so ids
            // of rejected rows go unused.
            long[] ids = DB.genLongIds("t_fah_ck_reg_dim", queryAsst.size());
            int[] maxGrpSeqArr = regDimDaoService.queryRegDimGroupMaxSeq(schemeId);
            // The category code, parsed as an integer, indexes the per-group maxima. For example,
            // a stored maximum of 4 makes the first new group sequence 5.
            int grpRegSeq = maxGrpSeqArr[ObjectConverterFactory.getInteger(code)] + 1;
            for (DynamicObject data : queryAsst) {
                String valuetype = data.getString("valuetype");
                String flexid = data.getString("flexid");
                String flexfield = data.getString("flexfield");
                if (valuetype != null && flexid != null && StringUtils.isNotBlank(flexfield) &&
                        flexid.equals(getAsstFlexType())) {
                    // The first accepted model gets globalSeq itself and each next one is one
                    // higher. Value type "1" keeps valuesource, "2" keeps assistanttype, and other
                    // types get "" and 0.
                    FahCkRegDimModel model = new FahCkRegDimModel(ids[i++], this.getRegDimCategoryType(),
                            new Date(), data.getLong("id"), flexfield,
                            data.getString("number"), data.getString("name"),
                            DataValueTypeEnum.getEnumByFlexFieldDataType(valuetype),
                            data.getInt("datamaxlen"), globalSeq++, Boolean.TRUE,
                            "1".equalsIgnoreCase(valuetype) ? data.getString("valuesource") : "",
                            Long.valueOf("2".equalsIgnoreCase(valuetype) ? data.getLong("assistanttype") : 0L),
                            data.getString("name"), grpRegSeq++, valuetype, schemeId);
                    result.add(model);
                }
            }
        }
        return result;
    }

    @Override
    public List<PairTuple<String, Object>> checkAndRegCKDims(long schemeId) {
        // The stored maximum sequence becomes the starting globalSeq for the comparison.
        int maxSeq = regDimDaoService.queryRegDimMaxSeq(schemeId);
        long st0 = System.currentTimeMillis();
        List<FahCkRegDimModel> fahCkRegDimModels = this.dimDifferenceCompare(schemeId, maxSeq);
        long st1 = System.currentTimeMillis();
        logger.info("dimDifferenceCompare_time:{}", st1 - st0);
        // With nothing new, no rows are written, no transaction is opened and no table is changed.
        if (fahCkRegDimModels.isEmpty()) {
            return Collections.emptyList();
        }
        List<PairTuple<String,Object>> result = new LinkedList<>();
        List<Object[]> params = new ArrayList<>(fahCkRegDimModels.size());
        // One timestamp is shared by all rows of this batch.
        Date curDate = new Date(System.currentTimeMillis());
        for (FahCkRegDimModel model : fahCkRegDimModels) {
            params.add(new Object[]{
                    model.getId(), model.getDimCategory().getCode(), curDate,
                    model.getSrcDimId(), model.getSrcDimAlias(), model.getSrcDimNumber(), model.getSrcDimName(),
                    model.getDimDataType().getCode(), model.getFieldLength(),
                    model.getRegSeq(), model.getGrpRegSeq(), '1',
                    model.getRefBaseProp(), model.getRefAssistProp(), schemeId
            });
        }
        // The inner catch marks the new transaction for rollback, so the registration rows are not
        // committed when either table change fails. The outer catch logs the stack trace and
        // rethrows.
        try (TXHandle h = TX.requiresNew()) {
            try {
                regDimDaoService.writeRegDimData(params);

                long st3 = System.currentTimeMillis();
                // All logged durations are measured from st0, so they are cumulative.
                logger.info("insert_pg_time:{}", st3 - st0);

                // The init table is processed before the production table. A null init table name
                // makes the overload return an empty list and skip that step.
                result.addAll(checkAndRegCKDims(schemeId, this.getInitTableName(), fahCkRegDimModels));

                long st4 = System.currentTimeMillis();
                logger.info("synDimToCkInitTable_time:{}", st4 - st0);

                result.addAll(checkAndRegCKDims(schemeId, this.getProductionTableName(), fahCkRegDimModels));

                long st5 = System.currentTimeMillis();
                logger.info("synDimToCkProductionTable_time:{}", st5 - st0);

                return result;
            } catch (Exception ex) {
                h.markRollback();
                throw ex;
            }
        } catch (Exception ex) {
            logger.error(ExceptionUtils.getExceptionStackTraceMessage(ex));
            throw ex;
        }
    }

    @Override
    public List<PairTuple<String, Object>> checkAndRegCKDims(long schemeId, String tableName, List<FahCkRegDimModel> dimModels) {
        // A blank table name or an empty model list changes nothing.
        if (StringUtils.isBlank(tableName) || dimModels == null || dimModels.isEmpty())
            return Collections.emptyList();
        DatabaseDDLHelperFactory.DatabaseHelperPackage ddlHelper = DatabaseDDLHelperFactory.getDatabaseHelperPackage(schemeId);
        DDLTableInfo assgrpDim = (DDLTableInfo) ddlHelper.dbHelper.getTableMetaInfo(ddlHelper.dbRoute, tableName, true);
        // If no table metadata comes back, no column is added.
        if (assgrpDim == null)
            return Collections.emptyList();
        for (FahCkRegDimModel model : dimModels) {
            // The column name is "fdim" plus regSeq, so regSeq 12 gives fdim12. The column type is
            // converted by the scheme's database helper, and Date columns pass TRUE as the fourth
            // argument.
            assgrpDim.addTableField("fdim" + model.getRegSeq(), model.getDimDataType(),
                    ddlHelper.dataTypeEnum.convertFromDataValueType(model.getDimDataType()),
                    DataValueTypeEnum.Date == model.getDimDataType() ? Boolean.TRUE : Boolean.FALSE, model.getFieldDesc());
        }
        // The field filter accepts every field. The helper's pair list is returned to be merged
        // into the caller's result.
        return ddlHelper.dbHelper.createOrUpdateTable(ddlHelper.dbRoute, assgrpDim, field -> Boolean.TRUE, null, false);
    }

    protected abstract String getInitTableName();

    protected abstract String getProductionTableName();
}
