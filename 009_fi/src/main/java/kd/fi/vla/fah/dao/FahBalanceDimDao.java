/*
 * Looks up the display names and source entities of the dimensions a balance multi-dimension model
 * refers to, and reads the date format and precision stored on an auxiliary type row.
 * queryBaseDataIdAndName checks each of the model's dimension maps, loads the matching records for
 * each non-empty one, and collects id to name and source entity into one shared map. It also fills
 * the caller's commonAsstSeq array by entry sequence. The other two methods each run a
 * single-column SQL by fid and return the last row's value or a default.
 */
package kd.fi.vla.fah.dao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.vla.fah.dto.FahBalanceDimRptModel;

/**
 * 	余额表多维查询模型设置
 */
public class FahBalanceDimDao {


	/**查询基础资料字段名称及来源实体
	 */
	public static  Map<Long, Tuple<LocaleString,String>> queryBaseDataIdAndName(FahBalanceDimRptModel dimModel,Long[] commonAsstSeq) {
		// Shared by every section below, so a later put with the same id replaces an earlier one.
		Map<Long, Tuple<LocaleString,String>> result = new HashMap<Long, Tuple<LocaleString,String>>();
		//常规辅助资料
		if (!dimModel.getDimValueMap_common().isEmpty()) {
			// The filter is on the entry id, and every comassistentry returned by the load is
			// written to result.
			DynamicObject[] bdAccounttable = BusinessDataServiceHelper.load("bd_accounttable", "comassistentry,comassistentry.seq,comassistentry.id,comassistentry.valuesource,comassistentry.assistantvaluesource,comassistentry.comassistname",  new QFilter("comassistentry.id", "in", dimModel.getDimValueMap_common().keySet()).toArray());
			if(bdAccounttable.length>0) {
				for (DynamicObject dynamicObject : bdAccounttable) {
					DynamicObjectCollection comassistentry = dynamicObject.getDynamicObjectCollection("comassistentry");
					for (DynamicObject data : comassistentry) {
						long id =  data.getLong("id");
						String comassistname = data.getString("comassistname");
						DynamicObject valuesource = data.getDynamicObject("valuesource");
						DynamicObject assistantvaluesource = data.getDynamicObject("assistantvaluesource");
						String sourceEntityName = null;
						if(valuesource != null) {
							// valuesource takes precedence over assistantvaluesource, and its
							// primary key string becomes the source entity name. When both are
							// null, the name stays null.
							sourceEntityName = valuesource.getPkValue().toString();
						}else if(assistantvaluesource != null) {
							sourceEntityName = "bos_assistantdata_detail";
						}
						result.put(id, new Tuple<LocaleString,String>(new LocaleString(comassistname),sourceEntityName));
						// seq is 1-based, so seq 1 goes to index 0. The caller's array must be at
						// least as long as the largest seq, or an ArrayIndexOutOfBoundsException
						// is thrown.
						commonAsstSeq[data.getInt("seq") - 1] = id;
					}
				}

			}
		}



		//业务辅助资料
		if (!dimModel.getDimValueMap_biz().isEmpty()) {

			DynamicObject[] bizDataCol = BusinessDataServiceHelper.load("ai_asstacttype","id, name, datatype, valuesource, assistanttype", new QFilter[]{new QFilter("id", "in", dimModel.getDimValueMap_biz().keySet())});
			for (DynamicObject bizData : bizDataCol) {
				long id = bizData.getLong("id");
				String name = bizData.getString("name");
				String datatype = bizData.getString("datatype");
				DynamicObject valuesource = bizData.getDynamicObject("valuesource");
				DynamicObject assistantvaluesource = bizData.getDynamicObject("assistanttype");
				String sourceEntityName = null;
				// The comparison ignores case: datatype "1" uses the valuesource key and "2" uses
				// the fixed assistant-data entity. Any other value, or a missing reference, leaves
				// the name null.
				if("1".equalsIgnoreCase(datatype) && valuesource != null) {
					sourceEntityName = valuesource.getPkValue().toString();
				}else if("2".equalsIgnoreCase(datatype) && assistantvaluesource != null) {
					sourceEntityName = "bos_assistantdata_detail";
				}
				result.put(id, new Tuple<LocaleString,String>(new LocaleString(name),sourceEntityName));
			}
		}


		//核算维度

		if (!dimModel.getDimValueMap_acctAsst().isEmpty()||!dimModel.getDimValueMap_desc().isEmpty()||!dimModel.getDimValueMap_mcflowAsst().isEmpty()) {
			// Keys from the three maps are merged, so an id present in several maps is loaded only
			// once, in a single query.
			Set<Long> srcIds=new  HashSet<Long>();
			srcIds.addAll(dimModel.getDimValueMap_acctAsst().keySet());
			srcIds.addAll(dimModel.getDimValueMap_desc().keySet());
			srcIds.addAll(dimModel.getDimValueMap_mcflowAsst().keySet());
			DynamicObject[] bizDataCol = BusinessDataServiceHelper.load("bd_asstacttype","id, name, valuetype, valuesource, assistanttype", new QFilter[]{new QFilter("id", "in", srcIds)});
			for (DynamicObject bizData : bizDataCol) {
				long id = bizData.getLong("id");
				String name = bizData.getString("name");
				String datatype = bizData.getString("valuetype");
				DynamicObject valuesource = bizData.getDynamicObject("valuesource");
				DynamicObject assistantvaluesource = bizData.getDynamicObject("assistanttype");
				String sourceEntityName = null;
				if("1".equalsIgnoreCase(datatype) && valuesource != null) {
					sourceEntityName = valuesource.getPkValue().toString();
				}else if("2".equalsIgnoreCase(datatype) && assistantvaluesource != null) {
					sourceEntityName = "bos_assistantdata_detail";
				}
				result.put(id, new Tuple<LocaleString,String>(new LocaleString(name),sourceEntityName));
			}
		}

		//系统预置、行字段公式

		if (!dimModel.getDimValueMap_extField().isEmpty()) {
		}
		return result;
	}


	public static String queryDateType(Long srcDimId) {
		// Returns "" when no row matches, and when several rows match, the last row's value wins.
		String result="";
		 // srcDimId is concatenated into the SQL, so a null id yields "fid = null", which matches
		 // no row and leaves "".
		 String sql = "select fdateformat from t_ai_asstacttype where fid = " + srcDimId;
		 DataSet queryDataSet = DB.queryDataSet(FahBalanceDimDao.class.getName(), FAHCommonConstant.FI, sql);
		 try {
			for (Iterator<Row> iterator = queryDataSet.iterator(); iterator.hasNext();) {
				Row row = iterator.next();
				 result = row.getString("fdateformat");
			}
		}finally {
			// The finally block closes the DataSet even if iteration throws.
			if (queryDataSet != null) {
				queryDataSet.close();
			}
		}
		return result;
	}


	public static int queryPercision(Long srcDimId) {
		// Stays 2 when no row matches, and otherwise the last row's fpercision replaces it.
		int result=2;
		 String sql = "select fpercision from t_ai_asstacttype where fid = " + srcDimId;
		 DataSet queryDataSet = DB.queryDataSet(FahBalanceDimDao.class.getName(), FAHCommonConstant.FI, sql);
		 try {
			for (Iterator<Row> iterator = queryDataSet.iterator(); iterator.hasNext();) {
				Row row = iterator.next();
				 result = row.getInteger("fpercision");
			}
		}finally {
			if (queryDataSet != null) {
				queryDataSet.close();
			}
		}
		return result;
	}

}
