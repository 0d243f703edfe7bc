/*
 * Keeps each VLA structure's entries and each VLA model's rules in two copies, a working copy in
 * the _tmp tables and a formal copy, both keyed by fid, and moves rows between them with
 * delete-then-copy SQL. Rows are written to the temp copy first; writeFormalTable and
 * writeModelFormalTable then replace the formal rows with whatever temp rows exist for each id,
 * and changeStrucStatus bumps the header versions. writeStrucTmpTable and writeModelTmpTable run
 * the other way, resetting the temp copy from the formal one. After a save, firstCreateCKTable,
 * updateVLAModelCKTable and updateVLAModelDDL pass models to FahVLAModelConfigService or add
 * missing structure columns to existing model tables. All state lives in the database; the class
 * itself holds only SQL text.
 */
package kd.fi.vla.fah.dao.vla;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.drivers.common.IDatabaseDDLHelper;
import kd.fi.v2.fah.models.modeling.base.AbstractBasePropModelCfg;
import kd.fi.v2.fah.tools.models.table.DDLTableInfo;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dao.service.AbstractDimVlaDataQueryDaoService;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.services.vla.FahVLAModelConfigService;

public class FahVLAStrucDao {

	/**
	 * Each Object[] passed with this statement must hold the 15 values in exactly this column
	 * order, starting with fentryid and fid.
	 */
	public static final String insert_struc_tmp = "INSERT INTO t_fah_vla_struc_en_tmp(fentryid,fid,fnumber,fname,fdescription,fseq,frefsrcfieldid,fdimcategory,ffieldsrctype,ffielddimtype,fdatatype,ffieldlength,fprecision,frefbaseprop,frefassitprop) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

	/**
	 * The insert order puts fexpression before fbanlancename, while the two model-rule queries
	 * select fbanlancename first, so rows read by column position cannot be fed back unchanged.
	 */
	public static final String insert_vlamodel_tmp = "INSERT INTO t_fah_vla_model_rule_tmp(fentryid,fid,fruletype,fseqno,frefsrcfieldid,ftransdirection,fexpression,fexpressiondesc,frefcalcruleid,fbanlancename) VALUES (?,?,?,?,?,?,?,?,?,?)";

	public static final String delete_vlamodel_tmp = "delete from t_fah_vla_model_rule_tmp where fid = ?";

	public static final String delete_struc_tmp = "delete from t_fah_vla_struc_en_tmp where fid = ?";

	/**
	 * Copies every temp entry of one fid into the formal table; it runs right after delete_struc,
	 * so the formal entries end up exactly equal to the temp entries.
	 */
	public static final String FULL_COVERAGE_STRUC = "INSERT INTO t_fah_vla_struc_en(fentryid,fid,fnumber,fname,fdescription,fseq,frefsrcfieldid,fdimcategory,ffieldsrctype,ffielddimtype,fdatatype,ffieldlength,fprecision,frefbaseprop,frefassitprop) "
			+ "select fentryid,fid,fnumber,fname,fdescription,fseq,frefsrcfieldid,fdimcategory,ffieldsrctype,ffielddimtype,fdatatype,ffieldlength,fprecision,frefbaseprop,frefassitprop from t_fah_vla_struc_en_tmp where fid = ?";

	public static final String FULL_COVERAGE_Model = "INSERT INTO t_fah_vla_model_rule(fentryid,fid,fruletype,fseqno,frefsrcfieldid,ftransdirection,fexpression,fexpressiondesc,frefcalcruleid,fbanlancename) "
			+ "select fentryid,fid,fruletype,fseqno,frefsrcfieldid,ftransdirection,fexpression,fexpressiondesc,frefcalcruleid,fbanlancename from t_fah_vla_model_rule_tmp where fid = ?";

	/**
	 * Runs the reverse copy, from the formal rules back into the temp rules, after
	 * delete_vlamodel_tmp has emptied them.
	 */
	public static final String FULL_COVERAGE_Model_TMP = "INSERT INTO t_fah_vla_model_rule_tmp(fentryid,fid,fruletype,fseqno,frefsrcfieldid,ftransdirection,fexpression,fexpressiondesc,frefcalcruleid,fbanlancename) "
			+ "select fentryid,fid,fruletype,fseqno,frefsrcfieldid,ftransdirection,fexpression,fexpressiondesc,frefcalcruleid,fbanlancename from t_fah_vla_model_rule where fid = ?";

	public static final String FULL_COVERAGE_STRUC_TMP = "INSERT INTO t_fah_vla_struc_en_tmp(fentryid,fid,fnumber,fname,fdescription,fseq,frefsrcfieldid,fdimcategory,ffieldsrctype,ffielddimtype,fdatatype,ffieldlength,fprecision,frefbaseprop,frefassitprop) "
			+ "select fentryid,fid,fnumber,fname,fdescription,fseq,frefsrcfieldid,fdimcategory,ffieldsrctype,ffielddimtype,fdatatype,ffieldlength,fprecision,frefbaseprop,frefassitprop from t_fah_vla_struc_en where fid = ?";

	public static final String delete_struc = "delete from t_fah_vla_struc_en where fid = ?";

	public static final String delete_model = "delete from t_fah_vla_model_rule where fid = ?";

	/**
	 * Sets the same '4' value that checkStrucHasPublish searches for and that updateStrucStatus
	 * also writes.
	 */
	public static final String update_status_struc = "update t_fah_vla_struc set flastreleasestatus = '4' where fid = ?";

	public static final String update_status_model = "update t_fah_vla_model set flastreleasestatus = '4' where fid = ?";

	public static final String  query_strucdata_tmp = "select fentryid,fid,fnumber,fname,fdescription,fseq,frefsrcfieldid,fdimcategory,ffieldsrctype,ffielddimtype,fdatatype,ffieldlength,fprecision,frefbaseprop,frefassitprop from t_fah_vla_struc_en_tmp where fid = ? order by fseq";

	public static final String  query_vlamodeldata_tmp = "select fentryid,fid,fruletype,fseqno,frefsrcfieldid,ftransdirection,fbanlancename,fexpression,fexpressiondesc,frefcalcruleid from t_fah_vla_model_rule_tmp where fid = ? order by fseqno";

	public static final String  query_vlamodeldata = "select fentryid,fid,fruletype,fseqno,frefsrcfieldid,ftransdirection,fbanlancename,fexpression,fexpressiondesc,frefcalcruleid from t_fah_vla_model_rule where fid = ? order by fseqno";

	public static final String  query_strucdata = "select fentryid,fid,fnumber,fname,fdescription,fseq,frefsrcfieldid,fdimcategory,ffieldsrctype,ffielddimtype,fdatatype,ffieldlength,fprecision,frefbaseprop,frefassitprop from t_fah_vla_struc_en where fid = ? order by fseq";

	/**
	 * Parameters are modifier id, scheme id and fid; factiveversion goes up by one on every call,
	 * and queryStrucVersion reads it back.
	 */
	public static final String updateStrucStatus = "update t_fah_vla_struc set fmodifierid = ?,fmodifytime = now(), factiveversion  = factiveversion +1,flastreleasestatus = '4',fschemeid = ? where fid = ?";

	public static final String updateModelStatus = "update t_fah_vla_model set fmodifierid = ?,fmodifytime = now(), factiveversion  = factiveversion +1,flastreleasestatus = '4' where fid = ?";

	/**
	 * Replaces the temp entries of one structure. With id 0 nothing happens; an empty list clears
	 * its temp rows.
	 */
	public static void insertStrucTmpTable(List<Object[]> params,Long strucId){
		// A null strucId throws NullPointerException here when it is unboxed for the compare with
		// 0.
		if(strucId==0l){
			return;
		}
		// The delete runs before the insert so that saving again replaces the temp entries instead
		// of adding to them.
		DB.execute(FAHCommonConstant.FI, delete_struc_tmp,strucId);
		if(!params.isEmpty()){
			DB.executeBatch(FAHCommonConstant.FI,insert_struc_tmp,params);
		}
	}

	/**
	 * As in insertStrucTmpTable, the delete always runs, so an empty list clears the model's temp
	 * rules.
	 */
	public static void insertModelTmpTable(List<Object[]> params_add,Long modelId){
		// Unlike the structure variant, there is no zero-id guard, so the delete runs for any id.
		DB.execute(FAHCommonConstant.FI, delete_vlamodel_tmp,modelId);
		if(!params_add.isEmpty()){
			DB.executeBatch(FAHCommonConstant.FI,insert_vlamodel_tmp,params_add);
		}
	}

	/**
	 * Every id becomes its own batch row. All formal entries of all the ids are deleted in one
	 * batch, then copied from temp in a second batch, so an id with no temp rows ends up with no
	 * formal entries.
	 */
	public static void writeFormalTable(List<Long> listIds){
		if(listIds.isEmpty()){
			return;
		}
		List<Object[]> params = listIds.stream().map(m -> new Object[]{m}).collect(Collectors.toList());
		if(!params.isEmpty()){
			DB.executeBatch(FAHCommonConstant.FI,delete_struc,params);
			DB.executeBatch(FAHCommonConstant.FI,FULL_COVERAGE_STRUC,params);
		}
	}

	public static void writeModelFormalTable(List<Long> listIds){
		if(listIds.isEmpty()){
			return;
		}
		List<Object[]> params = listIds.stream().map(m -> new Object[]{m}).collect(Collectors.toList());
		if(!params.isEmpty()){
			DB.executeBatch(FAHCommonConstant.FI, delete_model,params);
			DB.executeBatch(FAHCommonConstant.FI, FULL_COVERAGE_Model,params);
		}
	}

	/**
	 * Returns true only when no listed id has status '4' in the chosen header table. For example,
	 * ids [5, 7] with only 7 at '4' return false. The ids are joined straight into the IN list.
	 */
	public static Boolean checkStrucHasPublish(List<Long> listIds, Boolean isStruc){
		Boolean notPublish = true;
		String id_str = StringUtils.join(listIds.toArray(),",");
		String sql = "select fid from t_fah_vla_struc where fid in ("+ id_str +") and flastreleasestatus = '4'";
		if(!isStruc){
			sql = "select fid from t_fah_vla_model where fid in ("+ id_str +") and flastreleasestatus = '4'";
		}
		try(DataSet queryDataSet = DB.queryDataSet(FahVLAStrucDao.class.getName(), FAHCommonConstant.FI, sql)){
			Iterator<Row> iterator = queryDataSet.iterator();
			if (iterator.hasNext()) {
				notPublish = false;
			}
		}
		return notPublish;
	}

	public static void changeStrucStatus(List<Long> listIds,Long modifierId,Boolean isStruc){
		if(listIds.isEmpty()){
			return;
		}
		List<Object[]> params;
		// Structure headers also get the default universal journal scheme id, read once for the
		// whole batch; updateVLAModelTable later reads this fSchemeId and throws if it is null.
		if(isStruc){
			long schemeId = FAHCommonConstant.getDefault_Universal_Journal_SchemeId();
			params = listIds.stream().map(m -> new Object[]{modifierId,schemeId,m}).collect(Collectors.toList());
			if(!params.isEmpty()){
				DB.executeBatch(FAHCommonConstant.FI, updateStrucStatus,params);
			}
		}else{
			// Model headers only get the modifier, time, version and status, so the parameter rows
			// hold two values instead of three.
			params = listIds.stream().map(m -> new Object[]{modifierId,m}).collect(Collectors.toList());
			if(!params.isEmpty()){
				DB.executeBatch(FAHCommonConstant.FI, updateModelStatus,params);
			}
		}
	}

	/**
	 * Returns an open DataSet ordered by fseq; the caller must close it, as updateVLAModelTable
	 * does with try-with-resources.
	 */
	public static DataSet queryStrucDataFromId(Long id,Boolean istmp){
		if(istmp){
			return DB.queryDataSet(FahVLAStrucDao.class.getName(), FAHCommonConstant.FI, query_strucdata_tmp,id);
		}
		return DB.queryDataSet(FahVLAStrucDao.class.getName(), FAHCommonConstant.FI, query_strucdata,id);
	}

	public static DataSet queryVlaModelDataFromId(Long id,Boolean istmp){
		if(istmp){
			return DB.queryDataSet(FahVLAStrucDao.class.getName(), FAHCommonConstant.FI, query_vlamodeldata_tmp,id);
		}
		return DB.queryDataSet(FahVLAStrucDao.class.getName(), FAHCommonConstant.FI, query_vlamodeldata,id);
	}

	/**
	 * Resets the temp entries to the formal ones and sets the header status to '4' for this single
	 * id.
	 */
	public static void writeStrucTmpTable(Long id){
		DB.execute(FAHCommonConstant.FI,delete_struc_tmp,id);
		DB.execute(FAHCommonConstant.FI,FULL_COVERAGE_STRUC_TMP,id);
		DB.execute(FAHCommonConstant.FI,update_status_struc,id);
	}

	public static void writeModelTmpTable(Long id){
		DB.execute(FAHCommonConstant.FI, delete_vlamodel_tmp ,id);
		DB.execute(FAHCommonConstant.FI, FULL_COVERAGE_Model_TMP ,id);
		DB.execute(FAHCommonConstant.FI, update_status_model ,id);

	}

	public static List<Long> queryStrucSrcDimIds(Long strucId){
		List<Long> result = new ArrayList<>();
		// Returns the source field id of every formal entry, in whatever order the database
		// returns them; the list is empty if the structure has no entries.
		String sql = "select frefsrcfieldid from t_fah_vla_struc_en where fid =" + strucId;
		try(DataSet queryDataSet = DB.queryDataSet(FahVLAStrucDao.class.getName(), FAHCommonConstant.FI, sql)){
			for (Row row : queryDataSet) {
				result.add(row.getLong("frefsrcfieldid"));
			}
		}
		return result;
	}

	/**
	 * Returns the first row's factiveversion, or 0 when no header matches the id.
	 */
	public static int queryStrucVersion(Long strucId){
		int result =0;
		String sql = "select factiveversion from t_fah_vla_struc where fid =" + strucId;
		try(DataSet queryDataSet = DB.queryDataSet(FahVLAStrucDao.class.getName(), FAHCommonConstant.FI, sql)){
			for (Row row : queryDataSet) {
				result = row.getInteger("factiveversion");
				break;
			}
		}
		return result;
	}

	/**
	 * For each model id, rebuilds the data-sync scripts first and then the data-sum scripts.
	 */
	public static void updateVLAModelDDL(List<Long> ids) {
		if (ids.isEmpty()) {
			return;
		}
		ids.forEach(id -> {
			FahVLAModelConfigService.getInstance().updateVLAModelDataSyncScripts(id);
			FahVLAModelConfigService.getInstance().updateVLAModelDataSumScripts(id);
		});
	}

	/**
	 * Only models whose factiveversion is still 0 are selected. The table-name map serves only as
	 * an emptiness check, while the fid set removes duplicates, so createVLAModelTable runs once
	 * per selected model.
	 */
	public static void firstCreateCKTable(List<Long> ids) {
		SqlBuilder sbd = new SqlBuilder();
		Map<String, Long> needCreateTableInfos = new HashMap<>(ids.size());
		Set<Long> needCreateTableIds = new HashSet<>(ids.size());
		sbd.append("select frefstructureid,fregcktable,fid from t_fah_vla_model where factiveversion = '0' and ");
		sbd.appendIn("fid", ids.toArray());
		try (DataSet queryDataSet = DB.queryDataSet(FahVLAStrucDao.class.getName(), FAHCommonConstant.FI, sbd)) {
			for (Row row : queryDataSet) {
				needCreateTableInfos.put(row.getString("fregcktable"), row.getLong("frefstructureid"));
				needCreateTableIds.add(row.getLong("fid"));
			}
		}
		if (needCreateTableInfos.isEmpty()) {
			return;
		}
		needCreateTableIds.forEach(id -> {
			FahVLAModelConfigService.getInstance().createVLAModelTable(id,Boolean.TRUE);
		});
	}

	/**
	 * The b.factiveversion >= 1 condition drops structures that have no joined model. Because the
	 * map is keyed by table name, each table is updated once, with the structure id of the last
	 * row read for that name.
	 */
	public static void updateVLAModelCKTable(List<Long> ids){
		if (ids.isEmpty()) {
			return;
		}
		Map<String, Long> needUpdateTableInfos = new HashMap<>(ids.size());
		SqlBuilder sbd = new SqlBuilder();
		sbd.append("select a.fid as id, b.fregcktable as tablenumber from t_fah_vla_struc a left join " +
                "t_fah_vla_model b on a.fid = b.frefstructureid where b.factiveversion >= 1 and ");
		sbd.appendIn("a.fid", ids.toArray());
		try (DataSet queryDataSet = DB.queryDataSet(FahVLAStrucDao.class.getName(), FAHCommonConstant.FI, sbd)) {
			for (Row row : queryDataSet) {
				needUpdateTableInfos.put(row.getString("tablenumber"), row.getLong("id"));
			}
		}
		if (needUpdateTableInfos.isEmpty()) {
			return;
		}
		// Each map entry supplies its table name and structure id as the two arguments of
		// updateVLAModelTable.
		needUpdateTableInfos.forEach(FahVLAStrucDao::updateVLAModelTable);
	}

	/**
	 * Reads the structure's scheme id, which selects the database route, DAO service and DDL
	 * helper. A missing table makes this return without doing anything; otherwise the table gains
	 * the structure fields it lacks.
	 */
	private static void updateVLAModelTable(String ckTableName, Long strucId) {
		Long schemeId = FahBaseDaoImpl.getTableSingleRowValue(FAHCommonConstant.FAH, Long.class, null,
				"t_fah_vla_struc",
				"fSchemeId", strucId);
		if (schemeId == null) {
			// The scheme id is required because all three helpers below are chosen by it.
			throw new IllegalArgumentException(String.format("VLA Structure (%d) missing Scheme Id", strucId));
		}
		DBRoute dbRoute = DatabaseDDLHelperFactory.getUniversal_Journal_DBRoute(schemeId);
		AbstractDimVlaDataQueryDaoService daoService = FahDimVlaDataQueryDaoServiceFactory.getDaoService(schemeId);
		IDatabaseDDLHelper ddlHelper = DatabaseDDLHelperFactory.getDatabaseDDLHelper(schemeId);
		Object vlaModelTableMetaObject = ddlHelper.getTableMetaInfo(dbRoute, ckTableName, true);
		if (vlaModelTableMetaObject == null) {
			return;
		}
		DDLTableInfo vlaModelTableMeta = (DDLTableInfo)vlaModelTableMetaObject;
		// Existing column numbers are collected once, so the loop below can test each structure
		// field against them.
		Set<String> fieldNumberCol = vlaModelTableMeta.getFields().stream()
				.map(AbstractBasePropModelCfg::getNumber)
				.collect(Collectors.toSet());
		// add structure fields that the existing table does not have yet
		try (DataSet dataSet = FahVLAStrucDao.queryStrucDataFromId(strucId,false)) {
			String fieldNumber;
			for (Row data : dataSet) {
				// Entries with a blank fnumber have no column name, so they are skipped.
				if (StringUtils.isBlank(fieldNumber = data.getString("fnumber"))) {
					continue;
				}
				// The number is lowercased with Locale.ROOT before the membership test, so
				// "fAmount" is checked and added as "famount" whatever the default locale is.
				if (!fieldNumberCol.contains(fieldNumber = fieldNumber.toLowerCase(Locale.ROOT))) {
					// The stored data type code is mapped to the enum, and the DAO service turns
					// that into the column type of this scheme's database.
					DataValueTypeEnum fdatatype = DataValueTypeEnum.getEnum(data.getString("fdatatype"));
					vlaModelTableMeta.addTableField(
							fieldNumber,
							fdatatype,
							daoService.getDatabaseDataTypeEnum(fdatatype),
							false,
							data.getString("fname")
					);
				}
			}
		}

		// The filter accepts every field, so the helper gets the whole table description, both the
		// existing fields and those added above.
		ddlHelper.createOrUpdateTable(dbRoute,vlaModelTableMeta,field -> true,null,false);
	}

}
