/*
 * Loads and saves value sets and mapping sets with platform query helpers and hand-built SQL. A
 * mapping set is read by loading its type header and structure entries, then reading rows of
 * t_fah_flex_mapval limited to the orgs the current user may export. Each row's flex columns are
 * split into input or output values by the structure's field usage. Saving a mapping is done in
 * two stages: insertTempMappingData writes edited lines into t_fah_flex_mapval_tmp, keyed by type,
 * group, serial number and page id. insertMappingData then reads those staged rows by change type
 * (A, U, D) to build history copies, deletes and inserts on the real table, and clears the staged
 * rows once the DAO reports success.
 */
package kd.fi.v2.fah.services;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.dao.ValueSetDao;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.MappingDataCollection;
import kd.fi.v2.fah.models.mapping.SingleLineMappingData;
import kd.fi.v2.fah.models.valueset.SingleValueSetData;
import kd.fi.v2.fah.models.valueset.ValueSetDataCollection;
import kd.fi.v2.fah.models.valueset.ValueSetTypeCollectionMeta;
import kd.fi.v2.fah.util.ValueSetAndMappingutil;
import kd.fi.v2.fah.utils.ValueSetUtil;

/**
 * Holds no instance state besides the static logger, so every call works only from its arguments,
 * the current user context and the database.
 */
public class DBValueSetAndMappingServiceImpl implements IDBValueSetAndMappingService {
    private static final Log logger = LogFactory.getLog(DBValueSetAndMappingServiceImpl.class);

    @Override
    public ValueSetTypeCollectionMeta queryValueSetType(Long id) {
        ValueSetTypeCollectionMeta result = null;
        if (id == 0) {
            return result;
        }
        return result;
    }

    /**
     * Returns null for id 0 or when the DAO finds no record; otherwise casts the DAO result to
     * ValueSetDataCollection, which throws ClassCastException if the DAO returns another type.
     */
    @Override
    public ValueSetDataCollection queryValueSetData(Long id) {
        ValueSetDataCollection result = null;
        // Comparing the Long with 0 unboxes it, so a null id throws NullPointerException here
        // rather than returning null.
        if (id == 0) {
            return result;
        }
        Object queryOneData = ValueSetDao.queryOneData(new Object[] { id },
                ValueSetDao.queryType.valueset);
        if (queryOneData != null)
            result = (ValueSetDataCollection) queryOneData;
        return result;
    }

    @Override
    public boolean insertValueSetType(ValueSetTypeCollectionMeta valueSetType) {
        if (valueSetType == null) {
            return false;
        }
        return false;
        
    }

    /**
     * Writes one header row and one row per SingleValueSetData in a single DAO call, and returns
     * the DAO's result; a null collection returns false before any SQL is built.
     */
    @Override
    public boolean insertValueSetData(ValueSetDataCollection valueSetDate) {
        if (valueSetDate == null) {
            return false;
        }

        String buildValueSetTypeHeadSql = ValueSetAndMappingutil.buildValueSetAndMappingSql(
                valueSetDate, ValueSetAndMappingutil.buildSqlType.insert,
                ValueSetAndMappingutil.buildSqlSource.ValueSetDataCollection);
        // The header parameters take element [1] of each props entry in the map's iteration order,
        // so that order must line up with the placeholders in the header SQL built just above from
        // the same collection.
        Object[] param_head = new Object[valueSetDate.getProps().size()];
        Iterator<Map.Entry<String, Object[]>> iterator_head = valueSetDate.getProps().entrySet()
                .iterator();
        int index_head = 0;
        while (iterator_head.hasNext()) {
            Map.Entry<String, Object[]> row = iterator_head.next();
            param_head[index_head] = row.getValue()[1];
            index_head++;
        }

        String buildValueSetDataLineSql = null;
        ArrayList<SingleValueSetData> dataCol = valueSetDate.getDataCol();
        List<Object[]> params = new ArrayList<>(dataCol.size());
        // With no lines, the line SQL stays null and the parameter list stays empty, and both are
        // still passed to the DAO.
        if (dataCol.size() > 0) {
            // The line SQL is built once from the first line only, so every line in dataCol is
            // expected to produce parameters of the same shape.
            buildValueSetDataLineSql = ValueSetAndMappingutil.buildValueSetAndMappingSql(
                    dataCol.get(0), ValueSetAndMappingutil.buildSqlType.insert,
                    ValueSetAndMappingutil.buildSqlSource.SingleValueSetData);
            for (SingleValueSetData svd : dataCol) {
                Object[] buildValueSetDataLineParams = svd.buildValueSetDataLineParams();
                // Slot 0 of every line's parameters is overwritten with the collection id, so each
                // line row points at this header whatever id the line carried.
                buildValueSetDataLineParams[0] = valueSetDate.getId();
                params.add(buildValueSetDataLineParams);
            }
        }
        return ValueSetDao.insertValueSetData(buildValueSetTypeHeadSql, param_head,
                buildValueSetDataLineSql, params, ValueSetDao.queryType.valueset);

    }

    /**
     * Returns null when no mapping type has this id; otherwise builds the header, shares one
     * structure meta with the header and every line, and adds one SingleLineMappingData per
     * mapping value row.
     */
    @Override
    public MappingDataCollection queryMappingData(Long id) {
        //查询集合
        DynamicObject valMapType = BusinessDataServiceHelper.loadSingle("fah_valmap_typenew",
                "struc,name,number,enable,description,createtime,creator.id,checkstatus,modifier.id,modifytime",
                new QFilter[]{new QFilter("id", "=", id)});
        if(null==valMapType){
            return null;
        }

        //获取结构字段
        DynamicObject strucData = valMapType.getDynamicObject("struc");
        // The mapping type is expected to have a structure; a null struc makes getPkValue throw
        // NullPointerException.
        Long strucid = (Long) strucData.getPkValue();
        // Sorting by fieldusagetype desc, then dseq asc, keeps each of the input and output lists
        // below in dseq order, because filtering into the lists preserves the query order.
        DynamicObjectCollection fields = QueryServiceHelper.query("fah_flex_struc",
                "dseq,fieldusagetype,flexfieldnum",
                new QFilter[]{new QFilter("parentid", "=", strucid)}, "fieldusagetype desc,dseq asc");
        
        // Column names are lower-cased and de-duplicated for the SELECT; their order there does
        // not matter because row values are read back by name.
        Set<String> flexfieldnums = new HashSet<>();
        LinkedList<String> inPutFields = new LinkedList<>();
        LinkedList<String> outPutFields = new LinkedList<>();
        for (DynamicObject field : fields) {
            String flexfieldnum = field.getString("flexfieldnum");
            flexfieldnums.add(flexfieldnum.toLowerCase());
            // Usage type 1 marks an input field; any other value puts the field in the output
            // list.
            if (field.getInt("fieldusagetype") == 1)
                inPutFields.add(flexfieldnum.toLowerCase());
            else
                outPutFields.add(flexfieldnum.toLowerCase());
        }
             
        //构造查询SQL 查询映射值数据
        SqlBuilder sql = new SqlBuilder();
        // The structure's flex column names are joined straight into the SELECT list after the
        // fixed columns, so only the columns this structure uses are read.
        sql.append(
                "SELECT fid,feffectdate,fexpiredate,fenable,fserialnumber,fMapValueType,fstatus,fownorgid,fgroupid,foutparamtypebitmap,"
                        + String.join(",", flexfieldnums),
                new Object[]{})
                .append("FROM t_fah_flex_mapval ", new Object[]{})
                .append("WHERE fmaptypeid = ? ", new Object[]{id});
        
        // Gets the orgs in which the current user holds export permission on fah_valmap_typenew,
        // to limit which mapping rows are returned.
        HasPermOrgResult permOrgRs = PermissionServiceHelper.getAllPermOrgs(ContextUtil.getUserId(), "2FMS=8GUFGGN",
			"fah_valmap_typenew", PermissonType.EXPORT.getPermId());
	    // Users with all-org permission get no org filter; otherwise rows are limited to permitted
	    // owning orgs, and an empty org list appends an always-false condition so the query
	    // returns nothing instead of every row.
	    if (!permOrgRs.hasAllOrgPerm()) {
	        List<Long> hasPermOrgs = permOrgRs.getHasPermOrgs();
			if (null != hasPermOrgs && !hasPermOrgs.isEmpty()) {
				sql.appendIn(" and fownorgid", hasPermOrgs.toArray());
			} else {
				// 没有权限
				sql.append(" and 1!=1", new Object[]{});
			}
	    }
	    // Ordering by group and then serial number gives lines a stable order within each org
	    // group.
	    sql.append(" order by fgroupid,fserialnumber", new Object[]{});
        
        // Try-with-resources closes the DataSet even when building a line throws.
        try (DataSet mapVals = DB.queryDataSet("FahValMapEdit", FAHCommonConstant.AI, sql)) {

            MappingDataCollection mappingData = new MappingDataCollection(id, valMapType.getString("number"), valMapType.getString("name"),
                    valMapType.getBoolean("enable"), valMapType.getDate("createtime"),
                    valMapType.getDate("modifytime"), valMapType.getLong("creator.id"),
                    valMapType.getLong("modifier.id"), valMapType.getString("checkstatus"),
                    valMapType.getString("description"));
            //设置映射集Meta
            FlexFieldGrpCfg flexFieldCfg = getFlexFieldGrpCfgFromStruc(strucData);
            mappingData.setMeta(flexFieldCfg);
            
            //构造映射值
            ArrayList<SingleLineMappingData> lineMappingDataList = new ArrayList<>();
            for (Row mapVal : mapVals) {
                SingleLineMappingData lineData = new SingleLineMappingData();
                // getInteger is unboxed into an int, so a null fserialnumber throws
                // NullPointerException.
                int serialnumber = mapVal.getInteger("fserialnumber");
                // fMapValueType is compared as the string "1": that value gives an input line
                // (type 1); any other value, including null, gives an output line (type 0).
                if ("1".equals(mapVal.getString("fMapValueType"))) {//输入
                    lineData.setMapValueType(1);
                    int size = inPutFields.size();
                    // Values are placed by position in inPutFields, so value i belongs to the i-th
                    // input field in dseq order.
                    Object[] inPutValues = new Object[inPutFields.size()];
                    for (int i = 0; i < size; i++) {
                        String flexfieldnum = inPutFields.get(i);
                        // Columns starting with ftxtattr are read as strings and all others as
                        // Long; for example, inputs [ftxtattr1, fidattr2] give values [String,
                        // Long].
                        if (flexfieldnum.startsWith("ftxtattr")) {
                            inPutValues[i] = mapVal.getString(flexfieldnum);
                        } else {
                            inPutValues[i] = mapVal.getLong(flexfieldnum);
                        }
                    }
                    lineData.setValues(inPutValues);
                } else {
                    lineData.setMapValueType(0);
                    int size = outPutFields.size();
                    Object[] outPutValues = new Object[size];
                    // Same positional fill as the input branch, but over the output fields.
                    for (int i = 0; i < size; i++) {
                        String flexfieldnum = outPutFields.get(i);
                        if (flexfieldnum.startsWith("ftxtattr")) {
                            outPutValues[i] = mapVal.getString(flexfieldnum);
                        } else {
                            outPutValues[i] = mapVal.getLong(flexfieldnum);
                        }
                    }
                    lineData.setValues(outPutValues);
                }
                lineData.setId(mapVal.getLong("fid"));
                lineData.setEffectDate(mapVal.getDate("feffectdate"));
                lineData.setExpireDate(mapVal.getDate("fexpiredate"));
                lineData.setEnabled(mapVal.getBoolean("fenable"));
                lineData.setSerialNumber(serialnumber);
                lineData.setMeta(flexFieldCfg);
                lineData.setStatus(mapVal.getString("fstatus"));
                lineData.setOwnOrgId(mapVal.getLong("fownorgid"));
                lineData.setOrgGroupId(mapVal.getLong("fgroupid"));
                lineData.setOutParamTypeBitMap(mapVal.getInteger("foutparamtypebitmap"));
                lineMappingDataList.add(lineData);
            }
            mappingData.setDataCol(lineMappingDataList);
            return mappingData;
        }
    }
    

    /**
     * Builds the group config for a structure; a null structure gives an empty FlexFieldGrpCfg
     * without querying.
     */
    private FlexFieldGrpCfg getFlexFieldGrpCfgFromStruc(DynamicObject mapStruc) {
        if (mapStruc == null) {
            return new FlexFieldGrpCfg();
        }
        FlexFieldGrpCfg flexFieldCfg = new FlexFieldGrpCfg((Long) mapStruc.getPkValue(), mapStruc.getString("number"),
                mapStruc.getString("name"));
        flexFieldCfg.setOwnerEntityNum("fah_valmap_struc");
        flexFieldCfg.setOwnerTableName("t_fah_valmap_struc");
        // Uses the same filter and sort as queryMappingData, so fields are cached here in the same
        // order used to split row values into inputs and outputs.
        DynamicObjectCollection mapStrucEntrys = QueryServiceHelper.query("fah_flex_struc",
                "dseq,attnum,attname,attdatatype,refentity,reftypeid,reffieldnum,flexfieldnum,fieldusagetype,description  ",
                new QFilter[] { new QFilter("parentid", "=", mapStruc.getPkValue()) }, "fieldusagetype desc,dseq asc");
        for (DynamicObject mapStrucEntry : mapStrucEntrys) {
            FlexFieldCfg fieldCfg = new FlexFieldCfg((Long) mapStrucEntry.getPkValue(),
                    mapStrucEntry.getString("attnum"), mapStrucEntry.getString("attname"), mapStrucEntry.getInt("dseq"),
                    mapStrucEntry.getString("description"), mapStrucEntry.getString("flexfieldnum"));
            // The stored data type string is turned into an enum through
            // DataValueTypeEnum.getEnum.
            fieldCfg.setDataType(DataValueTypeEnum.getEnum(mapStrucEntry.getString("attdatatype")));
            fieldCfg.setFieldUsageType(mapStrucEntry.getInt("fieldusagetype"));
            fieldCfg.setRefBaseProp(mapStrucEntry.getString("refentity"));
            fieldCfg.setRefTypeId(mapStrucEntry.getLong("reftypeid"));
            fieldCfg.setRefFieldNum(mapStrucEntry.getString("reffieldnum"));
            // Read and write positions are both taken from dseq.
            fieldCfg.setReadPos(mapStrucEntry.getInt("dseq"));
            fieldCfg.setWritePos(mapStrucEntry.getInt("dseq"));
            flexFieldCfg.cache(fieldCfg);
        }
        // flush is called once, after every structure entry has been cached.
        flexFieldCfg.flush();
        return flexFieldCfg;

    }

    @Override
    public FlexFieldGrpCfg queryMappingType(Long id) {
        return null;
    }

    /**
     * Commits the staged edits of one mapping type and page to the real and history tables;
     * returns the mapping id when the DAO succeeds, and null for null input or a failed save.
     */
    @Override
    public Long insertMappingData(MappingDataCollection mappingData) {
        if (mappingData == null) {
            return null;
        }
        // Each map is keyed by SQL text and holds that statement's parameter rows; the maps go to
        // the DAO separately, so the DAO decides the order in which the groups run.
        Map<String, Object[]> del_params_head = new HashMap<>(2);
        Map<String, List<Object[]>> del_params_line = new HashMap<>(2);

        Map<String, List<Object[]>> insert_params_head = new HashMap<>(2);
        Map<String, List<Object[]>> insert_params_line = new HashMap<>(3);

        Map<String, List<Object[]>> pre_insert_params_line = new HashMap<>(1);

        // When editing, the header row and all its multilingual rows are deleted by id before the
        // header is inserted again; both deletes share one parameter array.
        if (mappingData.isEdit()) {// 编辑需要删除表头 表头多语分录
            String del_head = ValueSetAndMappingutil.buildValueSetAndMappingSql(mappingData,
                    ValueSetAndMappingutil.buildSqlType.delete,
                    ValueSetAndMappingutil.buildSqlSource.MappingDataCollection);
            String del_multiLang = "delete from t_fah_valmap_type_l where fid = ?";
            Object[] param_del = new Object[] { mappingData.getId() };
            del_params_head.put(del_head, param_del);
            del_params_head.put(del_multiLang, param_del);

        }
        String buildValueSetAndMappingSql = ValueSetAndMappingutil.buildValueSetAndMappingSql(
                mappingData, ValueSetAndMappingutil.buildSqlType.insert,
                ValueSetAndMappingutil.buildSqlSource.MappingDataCollection);
        Iterator<Map.Entry<String, Object[]>> iterator_head = mappingData.queryProps().entrySet()
                .iterator();
        // Header parameters are taken from element [1] of each queryProps entry, in the map's
        // iteration order, to match the header insert SQL.
        Object[] param_head = new Object[mappingData.queryProps().size()];
        int index_head = 0;
        while (iterator_head.hasNext()) {
            Map.Entry<String, Object[]> row = iterator_head.next();
            param_head[index_head] = row.getValue()[1];
            index_head++;
        }
        // 设置多语
        OrmLocaleValue localeValue = mappingData.getLocaleValue();
        String sql_multiLang = "insert into t_fah_valmap_type_l(fpkid,fid,flocaleid,fname) values (?,?,?,?)";
        List<Object[]> paramMulList = new LinkedList<>();

        List<Object[]> paramList = new LinkedList<>();
        paramList.add(param_head);
        insert_params_head.put(buildValueSetAndMappingSql, paramList);
        // One multilingual row is written per locale entry, with ids generated in one block of the
        // same size so genLongIds[i] stays in range; without locale values, one zh_CN row uses the
        // header name.
        if (null != localeValue && !localeValue.isEmpty()) {
            long[] genLongIds = DB.genLongIds("t_fah_valmap_type_l",
                    localeValue.size());
            int i = 0;
            for (Map.Entry<String, String> map : localeValue.entrySet()) {
                // 主键id 实体id 语言编号 名称
                Object[] param_multiLang = new Object[] { genLongIds[i], mappingData.getId(),
                        map.getKey(), map.getValue() };
                paramMulList.add(param_multiLang);
                i++;
            }
        } else {
            // 主键id 实体id 语言编号 名称
            long genLongId = DB.genLongId("t_fah_valmap_type_l");
            Object[] param_multiLang = new Object[] { genLongId, mappingData.getId(),
                    "zh_CN", mappingData.getName() };
            paramMulList.add(param_multiLang);
        }
        insert_params_head.put(sql_multiLang, paramMulList);
        // 获取关联删除的sql和参数
        List<Object[]> params_del = new ArrayList<>(16);// 真实表删除参数
        List<Object[]> params_insert = new ArrayList<>(16);// 真实表新增参数
        List<Object[]> params_his = new ArrayList<>(16);// 历史表新增参数
        List<Object[]> params_main = new ArrayList<>(16);// 移入历史表参数
        List<Object[]> params_modify = new ArrayList<>(16);//最后修改时间

        // Reads the staged rows of this mapping type for this page; their change type decides what
        // happens to the real table.
        String sql_query_del = "select fid,fmaptypeid,fgroupid,fserialNumber,fchangetype,fpageid from t_fah_flex_mapval_tmp where fmaptypeid = ? and fpageid = ?";
        try (DataSet queryDataSet = DB.queryDataSet(DBValueSetAndMappingServiceImpl.class.getName(),  
        		FAHCommonConstant.FI, sql_query_del,
        		new Object[] {mappingData.getId(), mappingData.getPageId()})) {
        	while(queryDataSet.hasNext()) {
        		Row next = queryDataSet.next();
        		Object changetype = next.get("fchangetype");
        		// U: delete the real row at the same (type, serial, group), copy the staged row
        		// into history and insert it into the real table. For example, staged U(fid 11),
        		// A(fid 12) and D(fid 13) give 2 deletes, 2 inserts, 1 history copy and 1 move.
        		if("U".equals(changetype)) {
        			params_del.add(new Object[] {next.getLong("fmaptypeid"),next.getInteger("fserialNumber"),next.getLong("fgroupid")});
        			params_his.add(new Object[] {next.getLong("fid"),next.getString("fpageid")});
        			params_insert.add(new Object[] {next.getLong("fid"),next.getString("fpageid")});
        		}
        		// A: only insert the staged row into the real table.
        		if("A".equals(changetype)) {
        			params_insert.add(new Object[] {next.getLong("fid"),next.getString("fpageid")});
        		}
        		
        		// D: delete the real row and move its current version into history, marked D and
        		// stamped with the current time; rows with any other change type are ignored.
        		if("D".equals(changetype)) {
        			params_del.add(new Object[] {next.getLong("fmaptypeid"),next.getInteger("fserialNumber"),next.getLong("fgroupid")});
        			params_main.add(new Object[] {next.getLong("fid"),next.getLong("fmaptypeid"),next.getInteger("fserialNumber"),next.getLong("fgroupid")});
        			params_modify.add(new Object[] {new Date(),next.getLong("fid"),next.getLong("fmaptypeid"),next.getInteger("fserialNumber"),next.getLong("fgroupid")});
                	
        		}
        	}
        }
        // Each U row gets a freshly generated id paired with its staged fid, for the update that
        // re-keys history rows carrying that fid.
        List<Object[]> params_change_his = new ArrayList<>(params_his.size());
        long[] genSingleLongIds = DB.genLongIds("t_fah_flex_mapval_tmp",  
        		params_his.size());
        int index = 0;
        for (Object[] param : params_his) {
        	params_change_his.add(new Object[] {genSingleLongIds[index],param[0]});
        	index++;
        }
        //移动数据到历史表以及在真实表中删除
        String sql_move = "insert into t_fah_flex_mapval_his(fid,fmaptypeid,fserialnumber,fhashcode,fenable,feffectdate,fexpiredate,fmapvaluetype,fhasmulvalue,fstatus,ftxtattr1,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7,ftxtattr8,ftxtattr9,ftxtattr10,fidattr1,fidattr2,fidattr3,fidattr4,fidattr5,fidattr6,fidattr7,fidattr8,fidattr9,fidattr10,ftxtattr11,ftxtattr12,ftxtattr13,ftxtattr14,ftxtattr15,fownorgid,forgtype,fgroupid,fcreatetime,fcreatorid,fmodifytime,fmodifierid) "
        		+ "select fid,fmaptypeid,fserialnumber,fhashcode,fenable,feffectdate,fexpiredate,fmapvaluetype,fhasmulvalue,fstatus,ftxtattr1,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7,ftxtattr8,ftxtattr9,ftxtattr10,fidattr1,fidattr2,fidattr3,fidattr4,fidattr5,fidattr6,fidattr7,fidattr8,fidattr9,fidattr10,ftxtattr11,ftxtattr12,ftxtattr13,ftxtattr14,ftxtattr15,fownorgid,forgtype,fgroupid,fcreatetime,fcreatorid,fmodifytime,fmodifierid from t_fah_flex_mapval where fid = ? and fmaptypeid = ? and fserialnumber = ? and fgroupid = ?";
        pre_insert_params_line.put(sql_move, params_main);
        // The D mark and the modify-time stamp both target the moved history row by fid, type,
        // serial and group; params_modify carries the timestamp first to match its placeholders.
        String change_type = "update t_fah_flex_mapval_his set fchangetype = 'D' where fid = ? and fmaptypeid = ? and fserialnumber = ? and fgroupid = ?";
        insert_params_line.put(change_type, params_main);
        String change_modify = "update t_fah_flex_mapval_his set fmodifytime = ? where fid = ? and fmaptypeid = ? and fserialnumber = ? and fgroupid = ?";
        insert_params_line.put(change_modify, params_modify);
        // The delete matches on type, serial number and group, not fid, so it removes whichever
        // real row holds that slot.
        String del_line = "delete from t_fah_flex_mapval where fmaptypeid = ? and fserialnumber = ? and fgroupid = ?";
        del_params_line.put(del_line, params_del);
        
        

        //更新数据到历史表
        String change_his = "update t_fah_flex_mapval_his set fid = ? where fid = ?";
        insert_params_line.put(change_his, params_change_his);
        // The history copy uses the staged row's ftmpid as its fid and also keeps fchangetype and
        // foutparamtypebitmap; the staged row is found by fid and page id.
        String insert_his = "insert into t_fah_flex_mapval_his(fid,fmaptypeid,fserialnumber,fhashcode,fenable,feffectdate,fexpiredate,fmapvaluetype,fhasmulvalue,fstatus,ftxtattr1,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7,ftxtattr8,ftxtattr9,ftxtattr10"
        		+ ",fidattr1,fidattr2,fidattr3,fidattr4,fidattr5,fidattr6,fidattr7,fidattr8,fidattr9,fidattr10,ftxtattr11,ftxtattr12,ftxtattr13,ftxtattr14,ftxtattr15,fownorgid,forgtype,fgroupid,fcreatetime,fcreatorid,fmodifytime,fmodifierid,fchangetype,foutparamtypebitmap)"
        		+ " select ftmpid,fmaptypeid,fserialnumber,fhashcode,fenable,feffectdate,fexpiredate,fmapvaluetype,"
        		+ "fhasmulvalue,fstatus,ftxtattr1,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7,ftxtattr8,"
        		+ "ftxtattr9,ftxtattr10,fidattr1,fidattr2,fidattr3,fidattr4,fidattr5,fidattr6,fidattr7,fidattr8,fidattr9,"
        		+ "fidattr10,ftxtattr11,ftxtattr12,ftxtattr13,ftxtattr14,ftxtattr15,"
        		+ "fownorgid,forgtype,fgroupid,fcreatetime,fcreatorid,fmodifytime,"
        		+ "fmodifierid,fchangetype,foutparamtypebitmap from t_fah_flex_mapval_tmp where fid = ? and fpageid = ?";
        insert_params_line.put(insert_his, params_his);

        //更新数据到映射真实表
        String insert_line = "insert into t_fah_flex_mapval(fid,fmaptypeid,fserialnumber,fhashcode,fenable,feffectdate,fexpiredate,fmapvaluetype,fhasmulvalue,fstatus,ftxtattr1,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7,ftxtattr8,ftxtattr9,ftxtattr10"
        		+ ",fidattr1,fidattr2,fidattr3,fidattr4,fidattr5,fidattr6,fidattr7,fidattr8,fidattr9,fidattr10,ftxtattr11,ftxtattr12,ftxtattr13,ftxtattr14,ftxtattr15,fownorgid,forgtype,"
        		+ "fgroupid,fcreatetime,fcreatorid,fmodifytime,fmodifierid,foutparamtypebitmap)"
        		+ " select fid,fmaptypeid,fserialnumber,fhashcode,fenable,feffectdate,fexpiredate,fmapvaluetype,"
        		+ "fhasmulvalue,fstatus,ftxtattr1,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7,ftxtattr8,ftxtattr9,ftxtattr10,"
        		+ "fidattr1,fidattr2,fidattr3,fidattr4,fidattr5,fidattr6,fidattr7,fidattr8,fidattr9,fidattr10,ftxtattr11,ftxtattr12,ftxtattr13,"
        		+ "ftxtattr14,ftxtattr15,fownorgid,forgtype,"
        		+ "fgroupid,fcreatetime,fcreatorid,fmodifytime,fmodifierid,foutparamtypebitmap from t_fah_flex_mapval_tmp where fid = ? and fpageid = ?";
        insert_params_line.put(insert_line, params_insert);
        
        // 删除临时表相关数据
        String clearTmpSql = "delete from t_fah_flex_mapval_tmp where fmaptypeid = ? and fpageid = ?";
        // The last DAO argument is null; the staged rows are cleared only after the DAO reports
        // success, so a failed save leaves them in place.
        boolean insertMappingData = ValueSetDao.insertMappingData(pre_insert_params_line,del_params_head, del_params_line, insert_params_head, insert_params_line,null);
        if (insertMappingData) {
            // The temp-table cleanup runs as its own statement, outside the DAO call.
            DB.execute(FAHCommonConstant.FI, clearTmpSql,
                    new Object[] { mappingData.getId(), mappingData.getPageId() });
            return mappingData.getId();
        } 
        return null;
    }

    @Override
    public boolean insertMappingType(FlexFieldGrpCfg mappingType) {
        return false;
    }

    @Override
    public boolean updateValueSetType(ValueSetTypeCollectionMeta valueSetType) {
        return false;
    }

    @Override
    public boolean updateValueSetData(ValueSetDataCollection valueSetDate) {
        return false;
    }

    @Override
    public boolean updateMappingData(MappingDataCollection mappingData) {
        return false;
    }

    @Override
    public boolean updateMappingType(FlexFieldGrpCfg mappingType) {
        return false;
    }

	public void deleteTempData(Long typeId, String orgId, Set<Integer> deleteSerialNums) {
	}

	/**
	 * Stages edited lines for typeId; a null or 0 type or an empty list does nothing. Each line
	 * first deletes any staged row at its (type, group, serial, page) and is then inserted again.
	 */
	public void insertTempMappingData(Long typeId, List<SingleLineMappingData> insertData) {
		if (typeId == null || typeId == 0) {
			return;
		}
		if (insertData == null || insertData.size() == 0 ) {
			return;
		}
		Map<String, Object[]> del_params_head = new HashMap<>(2);
        Map<String, List<Object[]>> del_params_line = new HashMap<>(2);

        Map<String, List<Object[]>> insert_params_head = new HashMap<>(2);
        Map<String, List<Object[]>> insert_params_line = new HashMap<>(3);
        
        String sql_del = "delete from t_fah_flex_mapval_tmp where fmaptypeid = ? and fgroupid = ? and fserialNumber = ? and fpageid = ?";
        List<Object[]> params_del = new ArrayList<>(insertData.size());
        for (SingleLineMappingData slm : insertData) {
			params_del.add(new Object[] {typeId,slm.getOrgGroupId(),slm.getSerialNumber(),slm.getPageId()});
		}
        del_params_line.put(sql_del, params_del);
        String sql_insert_in = "";
        String sql_insert_out = "";
        String sql_insert_del = "";
        // The builder returns a JSON map whose "in", "out" and "del" entries hold the insert SQL
        // for input, output and deleted lines, built from the first line only.
        String sqlMapStr = ValueSetAndMappingutil.buildValueSetAndMappingSql(insertData.get(0),
        		ValueSetAndMappingutil.buildSqlType.insert,
        		ValueSetAndMappingutil.buildSqlSource.SingleLineMappingDataTmp);
        // If the builder returns null, all three SQL strings stay empty and share one map key, so
        // the last put below replaces the other two.
        if (sqlMapStr != null) {
        	@SuppressWarnings("unchecked")
			Map<String,String> sqlMap = SerializationUtils.fromJsonString(sqlMapStr, Map.class);
        	sql_insert_in = sqlMap.get("in");
        	sql_insert_out = sqlMap.get("out");
        	sql_insert_del = sqlMap.get("del");
        }
        // The list capacities are only sizing hints.
        List<Object[]> params_in = new ArrayList<>(insertData.size()/2);
        List<Object[]> params_out = new ArrayList<>(insertData.size()/2);
        List<Object[]> params_insert_del = new ArrayList<>(insertData.size());
        
        //对ID分开生成 子表ID与临时表ID
        long[] genSingleLongIds = DB.genLongIds("t_fah_flex_mapval_tmp", insertData.size());
        long[] gentempLongIds = DB.genLongIds("t_fah_flex_mapval_tmp", insertData.size());
		// The first line's meta supplies the input and output property names, used below to pick
		// defaults for null values.
		FlexFieldGrpCfg meta = (FlexFieldGrpCfg) insertData.get(0).getMeta();
		Map<String, String[]> mappingTypeSort = ValueSetUtil.getMappingTypeSort(meta);
		String[] output_prop = mappingTypeSort.get("output");
		String[] input_prop = mappingTypeSort.get("input");
        int index_singleLongId = 0;//主键ID
        int index_tempId = 0;//临时表ID
        for (SingleLineMappingData data : insertData) {
        	int mapValueType = data.getMapValueType();
        	int props_size = data.getBaseprops().size();
        	String changeType = data.getChangeType();
        	// Input lines need the base props plus one slot per input field, output lines the base
        	// props plus the output fields, and D lines only the base props; the array adds one
        	// leading slot for the temp id.
        	int params_size = MappingValueType.INPUT.getCode() == mapValueType?
        			input_prop.length + props_size:output_prop.length + props_size;
        	if ("D".equals(changeType)){
                params_size = props_size;
            }
        		
        	// Example with 3 base props and 2 input fields: params_size is 5 and the array is
        	// [tmpId, typeId, base2, base3, in1, in2], since slot 1 is overwritten below.
        	int index = 1;
        	Object[] param = new Object[params_size+1];
        	LinkedHashMap<String, Object[]> baseprops = data.getBaseprops();
        	//往id赋值
    		if (data.getId() == null || data.getId() == 0) {
    			Long curr_id = genSingleLongIds[index_singleLongId];
        		data.setId(curr_id);
        		index_singleLongId++;
    		}
        	 for (Map.Entry<String, Object[]> row : baseprops.entrySet()) {
                 String key = row.getKey();
                 param[index] = data.get(key);
                 index++;
             }
        	 param[0] = gentempLongIds[index_tempId];
        	 index_tempId++;
        	 // Slot 1, filled by the first base prop, is replaced with typeId for every line.
        	 param[1] = typeId;
           
        	 if (!"D".equals(changeType)) {
        		 for (Object obj : data.getValues()) {
        			 // Null values get defaults by field name: index - props_size - 1 is the
        			 // value's position, for example position 0 at index 4 with 3 base props;
        			 // fidattr fields get 0L and all others "".
        			 if (obj == null) {
          				//值为空时按字段类型填默认值
          				String key = MappingValueType.INPUT.getCode() == mapValueType?
          						input_prop[index-props_size-1] : output_prop[index-props_size-1];
          				if (key.toLowerCase().contains("fidattr")) {
          					param[index] = 0L;
          				} else {
          					param[index] = "";
          				}
          			}else {
          				param[index] = obj;
          			}
        			index++;
        		 }
        		 
        		 if (MappingValueType.INPUT.getCode() == mapValueType) {
        			 params_in.add(param);
        		 }else {
        			 params_out.add(param);
        		 }
			}else {
				// Deleted lines carry only the base props, with no values.
				params_insert_del.add(param);
			}
		} 
        insert_params_line.put(sql_insert_in,params_in);
        insert_params_line.put(sql_insert_out,params_out);
        insert_params_line.put(sql_insert_del,params_insert_del);
        
        // The DAO's result is ignored, so a failed staging write is not reported to the caller.
        ValueSetDao.insertMappingData(null, del_params_head,del_params_line, insert_params_head, insert_params_line,null);
		
	}
}
