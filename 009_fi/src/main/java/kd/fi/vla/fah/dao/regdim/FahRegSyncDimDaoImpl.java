/*
 * Reads the per-scheme dimension register (t_fah_ck_reg_dim) and turns it into lookup structures:
 * sequence maxima, id sets per category, field-name maps, register DTOs and per-group-type address
 * caches. It also loads dimension-group values from source tables into output DTOs whose extended
 * columns are the register "fdim<seq>" fields. For business dimensions,
 * loadPG_DimGrpValues_EvtBizDim first builds one address cache per group type through
 * loadPG_DimGrpValue_BizDims and appends the fdim columns. It then copies each value row into
 * place, or records its cell in a BizRegDimWriteBackContext. Recorded ids are finally resolved
 * through loadRegBizDimValues and written straight into the DTO's table storage.
 */
package kd.fi.vla.fah.dao.regdim;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.FahDB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.clickhouse.FahCkRegDimDTOs;
import kd.fi.v2.fah.autogen.dtos.clickhouse.FahDimGrpBizDTOs;
import kd.fi.v2.fah.autogen.enums.clickhouse.FahDimGrpBizEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.sqlbuilder.dtoquery.DTOQueryFilterBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.UJCDCCommonConstant;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dto.FahCkRegDimModel;
import kd.fi.vla.fah.dto.bizdim.FahCKDimGrpValueDTOs;
import kd.fi.vla.fah.models.regdim.FaCKRegDimInfoCache;
import kd.fi.vla.fah.models.regdim.FahBizDimGrpTypeToCKDimGrpMapCache;
import kd.fi.vla.fah.services.regdim.VLAFilterSegmentConvertor;

public class FahRegSyncDimDaoImpl extends FahBaseDaoImpl {

  private static final Log logger = LogFactory.getLog(FahRegSyncDimDaoImpl.class);
  /**
   * The shared instance has no instance fields, so every call keeps its working state in locals or
   * in a fresh BizRegDimWriteBackContext.
   */
  private final static FahRegSyncDimDaoImpl instance = new FahRegSyncDimDaoImpl();

  public static FahRegSyncDimDaoImpl getInstance() {
    return instance;
  }

  /**
   * Highest fRegSeq of the scheme across all categories, read through the base-class single-value
   * helper with a MAX query.
   */
  public int getGlobalMaxRegDimSeqNo(long schemeId) {
    return getTableRowCnt(FAHCommonConstant.FAH,
        "Select Max(fRegSeq) from t_fah_Ck_Reg_Dim where fSchemeId=?",  new Object[]{schemeId});
  }

  /**
   * Column 0 holds the category code, which getDimCategoryMaxRegSeqNo uses directly as an array
   * index; column 1 is that category's highest fGrpRegSeq.
   */
  private static final String Query_DimCategory_MaxRegSeq =
      "select fdimcategory, max(fGrpRegSeq) from t_fah_Ck_Reg_Dim where fSchemeId = ? group by fdimcategory";

  public int[] getDimCategoryMaxRegSeqNo(long schemeId) {

    // One slot per DimCategoryEnum value; a category with no register rows keeps 0.
    int[] result = new int[DimCategoryEnum.values().length];
    Arrays.fill(result, 0);

    try (DataSet ds = FahDB.queryDataSet("Fah|FahRegSyncDimDaoImpl|getDimCategoryMaxRegSeqNo",
        FAHCommonConstant.FAH, Query_DimCategory_MaxRegSeq, new Object[] {schemeId})) {

      while (ds.hasNext()) {
        Row row = ds.next();
        // The stored category code is converted to an int and used as the slot, so it must lie in
        // 0..enum count-1; a row with code "2" and max 9 sets result[2] = 9.
        result[ObjectConverterFactory.getInteger(row.get(0))] = row.getInteger(1);
      }
    }

    return result;
  }

  private static final String query_ck_reg_dim_sql_account =
      "select fDimCategory, fSrcDimId from t_fah_ck_reg_dim"
      + " where fDimCategory in %s and fSchemeId=?"
      + " order by fDimCategory, fGrpRegSeq";

  /**
   * Returns one id set per category index, not only for the requested ones; unrequested categories
   * stay empty. Because the query sorts by category and then fGrpRegSeq, each LinkedHashSet
   * iterates in group-register order, and repeated source ids collapse into one entry.
   */
  public Set<Long>[] getAllRegDimIds(long schemeId, @NotNull Collection<String> dimCategories) {
    Set<Long>[] result = new Set[DimCategoryEnum.values().length];
    for (int i = 0; i < result.length; i++) {
      result[i] = new LinkedHashSet<>(16);
    }

    // Parameter order must follow the SQL: the category codes fill the IN placeholders first, and
    // schemeId fills the trailing fSchemeId=? last.
    List<Object> sqlParams = new ArrayList<>(dimCategories.size() + 1);
    sqlParams.addAll(dimCategories);
    sqlParams.add(schemeId);
    // The %s is replaced by a placeholder list with one '?' per category code, so the text and the
    // parameter array stay the same length.
    String sql = String.format(query_ck_reg_dim_sql_account,
        QFilterBuilder.buildSQLParamHolder(dimCategories.size()));

    DataSet dataSet = DB.queryDataSet("Fah|FahRegSyncDimDaoImpl|getAllRegDimIds"
        , FAHCommonConstant.FAH
        , sql, sqlParams.toArray());
    try {
      while (dataSet.hasNext()) {
        Row row = dataSet.next();
        // parse maps the code back to its enum, whose index picks the set to fill.
        result[DimCategoryEnum.parse(row.getString(0)).getIndex()].add(row.getLong(1));
      }
    } finally {
      if (dataSet != null) {
        dataSet.close();
      }
    }
    return result;
  }

  /**
   * Constant-field rows keep their stored source field name, while every other category gets the
   * synthetic name 'fdim' || fregseq (fregseq 7 gives "fdim7"). Rows come from two schemes, the
   * caller's and the template one, bound to the two placeholders.
   */
  final static String Load_CK_Reg_Dim_LookupMap =
      // 加载CK维度的寄存器Map，包含: fdimcategory, fsrcdimnumber, fdimdatatype, frefbaseprop, frefassitprop


      "select res.fsrcdimnumber, res.fdimcategory, res.fdimdatatype, res.frefbaseprop, res.frefassitprop from (\n" +
      "  select fdimcategory, fsrcdimnumber, fdimdatatype, frefbaseprop, frefassitprop, fSchemeId from t_fah_ck_reg_dim tfcrd \n" +
      "  where fdimcategory = " +
          StringUtils.buildSQLStringValues(DimCategoryEnum.UJ_CONSTANT_FIELD.getCode())
      + "\n  union all \n" +
      "  select fdimcategory, ('fdim' || fregseq) fsrcdimnumber, fdimdatatype, frefbaseprop, frefassitprop, fSchemeId from t_fah_ck_reg_dim tfcrd \n" +
      "  where fdimcategory <> "
          + StringUtils.buildSQLStringValues(DimCategoryEnum.UJ_CONSTANT_FIELD.getCode())
      + "\n)res where res.fSchemeId in (?, ?)";

  /**
   * Keys are lower-cased with Locale.ROOT, so lookups must lower-case too. Rows with no name or an
   * unparsed category are dropped. The query has no ORDER BY, so when the scheme and the template
   * both yield the same name, which row wins is up to row order.
   */
  public Map<String, FahCkRegDimModel> loadCkRegDimLookupMap(long schemeId) {
    // fSrcdimNumber=[FahCkRegDimModel],
    Map<String, FahCkRegDimModel> result = new HashMap<>(128);

    DataSet dataSet = DB.queryDataSet("Fah|FahRegSyncDimDaoImpl|loadCkRegDimLookupMap",
        FAHCommonConstant.FAH,
        Load_CK_Reg_Dim_LookupMap,
        new Object[] {schemeId, FAHCommonConstant.getTemplate_Universal_Journal_SchemeId()});

    try {
      while (dataSet.hasNext()) {
        Row row = dataSet.next();
        String fieldName = row.getString(0);
        DimCategoryEnum dimCategory = DimCategoryEnum.parse(row.getString(1));
        DataValueTypeEnum dataValueType = DataValueTypeEnum.getEnum(row.getString(2));
        if (fieldName != null && dimCategory != null) {
          FahCkRegDimModel dimModel = new FahCkRegDimModel(fieldName, dimCategory, dataValueType,
              row.getString(3), row.getLong(4));
          result.put(fieldName.toLowerCase(Locale.ROOT), dimModel);

        }
      }
    } finally {
      if (dataSet != null) {
        dataSet.close();
      }
    }


    return result;
  }

  /**
   * 生成SQL中的Filter语法的字段名称转换器
   * @param schemeId
   * @return
   */
  public VLAFilterSegmentConvertor getUJTable_FieldNameConvertor(long schemeId) {

    // The map is rebuilt from the database on every call; nothing here caches it.
    Map<String, FahCkRegDimModel> regDimMap = loadCkRegDimLookupMap(schemeId);

    return new VLAFilterSegmentConvertor(regDimMap);
  }

  public FahCkRegDimDTOs loadUJ_RegDims(long schemeId, DimCategoryEnum... dimCategories) {

    // A null or empty varargs array means every category.
    if (dimCategories == null || dimCategories.length == 0) {
      dimCategories = DimCategoryEnum.values();
    }
    List<String> dimCategoryCodes = new ArrayList<>(dimCategories.length);
    for (DimCategoryEnum c : dimCategories) {
      dimCategoryCodes.add(c.getCode());
    }

    FahCkRegDimDTOs regDimDTOs = new FahCkRegDimDTOs();
    DTOQueryFilterBuilder sqlBuilder = regDimDTOs.buildSelectFromSql(true, "regdims");
    // Rows are limited to the one scheme and the given categories, and sorted by global register
    // sequence so callers can walk them in fRegSeq order.
    sqlBuilder
        .append("Where").appendIn("fSchemeId", Collections.singleton(schemeId))
        .andIn("fDimCategory", dimCategoryCodes)
        .orderBy(new String[] {"fRegSeq"});

    // Load Data.
    loadDTODataBySqlBuilder(regDimDTOs, sqlBuilder);

    return regDimDTOs;
  }

  /**
   * 动态生成字段：由于UJ表中只有标准字段，在计算UJ查询时，需要根据UJ表原始数据，动态生成对应的
   * 维度字段名称。
   *
   * @param schemeId
   * @param outputDto
   * @param <T>
   * @return
   */
  public <T extends AbstractBaseDTOCollection> T appendRegDimFields(
      long schemeId, @NotNull DimCategoryEnum dimCategory, @NotNull T outputDto) {

    // One extended column named "fdim" + regSeq is appended per register row, in fRegSeq order,
    // with the type's default value. Register seqs 3 and 5 give fdim3 then fdim5, so an extended
    // column's index is its rank in that order, the same rank getCKRegDimSeqMapping assigns.
    FahCkRegDimDTOs viewDto = loadUJ_RegDims(schemeId, dimCategory).createViewDTO();
    if (viewDto != null && viewDto.getTotalRowCnt() > 0) {
      while (viewDto.moveToNextParamRow() >= 0) {
        DataValueTypeEnum dataValueType = DataValueTypeEnum.getEnum(viewDto.getDimDataType());

        outputDto.addExtendColumn_InLoop("fdim" + viewDto.getRegSeq(),
            dataValueType, dataValueType.getDefaultValueString());
      }
      // rebuildsql, reexpand toHierarchyDTOCols
      outputDto.rebuildSqlBuilderFields(true);
    }
    return outputDto;
  }

  /**
   * Builds a single address cache for one category, with no group-type id. It adds register rows
   * in fregseq order and then rebuilds the address map, even when no rows were found.
   */
  public FahBizDimGrpTypeToCKDimGrpMapCache loadUJRegDimInfoCache(
      long schemeId, @NotNull DimCategoryEnum dimCategory) {

    FahCkRegDimDTOs dimDTO = new FahCkRegDimDTOs();
    final DTOQueryFilterBuilder sqlBuilder = dimDTO.buildSelectFromSql(
        true, "ckdims");
    sqlBuilder
        .where("fdimcategory", "in",
            dimCategory.getCode())
        .and("fSchemeId", "in",
            Collections.singleton(schemeId));

    sqlBuilder.orderBy(new String[] {"fregseq"});

    int totalRowCnt = loadDTODataBySqlBuilder(dimDTO, sqlBuilder);
    FahBizDimGrpTypeToCKDimGrpMapCache result = new FahBizDimGrpTypeToCKDimGrpMapCache();
    if (totalRowCnt > 0) {
      BaseInsertSqlBuilder<Long> rows = dimDTO.getInnerSqlBuilder();

      for(int rowIdx=0;rowIdx<totalRowCnt;rowIdx++) {

        // The DTO getters below are read after the inner builder is positioned at rowIdx;
        // fGrpRegSeq is passed for both of the two position arguments.
        rows.setCurrentRow(rowIdx);
        result.addCKRegDim(dimDTO.getRegSeq(),
            dimDTO.getGrpRegSeq(), dimDTO.getGrpRegSeq(), dimDTO.getSrcDimId(),
            dimDTO.getSrcDimAlias(), DataValueTypeEnum.getEnum(dimDTO.getDimDataType()));

      }

    }

    result.rebuildCKRegDimAddressMap();
    return result;
  }

  /**
   * The fid range is inclusive at both ends and sorted, so the last row read carries the highest
   * fid in the range.
   */
  final static String Query_PG_FlexDimValue_Fields =
      "select fid, fvalue from %s where fid >= ? and fid <=? order by fid";

  /**
   * 加载Flex类型的维度字段
   * @param dimCategory
   * @param dimPosLookupMap
   * @param cdcTaskGrpId
   * @param startRecId
   * @param endRecId
   * @param outputDTO
   * @return
   */
  public long[] loadPG_DimGrpValue_FlexDim(@NotNull DimCategoryEnum dimCategory,
      Map<String, List<Integer>> dimPosLookupMap,
      long cdcTaskGrpId, long startRecId, long endRecId,
      @NotNull FahCKDimGrpValueDTOs outputDTO) {

    // The table name comes from the category, and the query runs against the FI route rather than
    // FAH.
    String sql = String.format(Query_PG_FlexDimValue_Fields, UJCDCCommonConstant.getFlexTableName(dimCategory));
    // Starts at startRecId, so when the range is empty the returned "last id" is the start of the
    // range.
    long flexGrpId = startRecId;

    JSONObject flexGrpVal;
    boolean needSkipCurFlexGrp;
    String srcJsonStr;
    int totalFetchRecCnt = 0;
    int errorCnt = 0;
    int successCnt = 0;

    DataSet dataSet = DB.queryDataSet("Fah|FahRegSyncDimDaoImpl|loadPGDimGrpValue_FlexDim" + dimCategory,
        FAHCommonConstant.FI, sql,
        new Object[] {startRecId, endRecId});
    try {

      // A parameter row is opened before the loop and another only after each accepted record. The
      // id, count and task id set for a rejected record are therefore overwritten by the next
      // record.
      outputDTO.moveToNextParamRow();
      while (dataSet.hasNext()) {
        Row row = dataSet.next();

        flexGrpId = row.getLong(0);
        srcJsonStr = row.getString(1);
        flexGrpVal = JSONObject.parseObject(srcJsonStr);
        outputDTO.setId(flexGrpId);
        // The used-dimension count is the number of keys in the record's JSON object.
        outputDTO.setUsedDimCnt(flexGrpVal.size());
        outputDTO.setCDCTaskId(cdcTaskGrpId);

        totalFetchRecCnt ++;
        needSkipCurFlexGrp = false;
        // Every key must be in dimPosLookupMap before anything is written. One unknown key rejects
        // the whole record, logs it and counts an error, so a record is never half written.
        for (Map.Entry<String, Object> en : flexGrpVal.getInnerMap().entrySet()) {
          List<Integer> flexFieldPos;

          if ((flexFieldPos = dimPosLookupMap.get(en.getKey())) == null) {
            logger.error("Invalid Flex Grp Id={}, Value={}, [Key={}, Value={}]",
                flexGrpId, srcJsonStr, en.getKey(), en.getValue());
            needSkipCurFlexGrp = true;
            errorCnt++;
            break;
          }
        }

        if(!needSkipCurFlexGrp) {
          for (Map.Entry<String, Object> en : flexGrpVal.getInnerMap().entrySet()) {
            // A key may map to several extended columns, and the same value is written to each.
            for (int fieldPos : dimPosLookupMap.get(en.getKey())) {
              outputDTO.setExtendColumnValue(fieldPos, en.getValue(), Boolean.TRUE);
            }
          }
          successCnt++;
          outputDTO.moveToNextParamRow();
        }

      }
    } finally {
      if (dataSet != null) {
        dataSet.close();
      }
    }

    // Returns {accepted, fetched, last fid read, rejected}; fids 101..105 with 104 rejected give
    // {4, 5, 105, 1}.
    return new long[] {successCnt, totalFetchRecCnt, flexGrpId, errorCnt};
  }

  /**
   * Selects the group types of dimension-group values that event lines reference, where the line's
   * value id lies in any task's source range. Each type's entries are joined to the Biz_Dim
   * register rows of the scheme by source dimension id. Columns: 0 group type, 1 fregseq, 2
   * fGrpRegSeq, 3 PG read seq, 4 dim id, 5 alias, 6 data type, 7 value source.
   */
  final static String Load_EvtLineUsed_Biz_DimGrp_All_DimInfo =
      "select biz_dim_grp.fBizDimGrpTypeId, ck_reg_dims.fregseq ckGlobalDimPos, ck_reg_dims.fGrpRegSeq CKDim_WritePos, biz_dim_grp.PGDim_ReadSeq, biz_dim_grp.PGDim_Id, \n" +
      "       ck_reg_dims.fsrcdimalias, ck_reg_dims.fdimdatatype, biz_dim_grp.fvaluesource from \n" +
      "( select grpTypeEn.fid fBizDimGrpTypeId, grpTypeEn.fSeq PGDim_ReadSeq, grpTypeEn.fBizDimTypeId PGDim_Id, asstDim.fvaluesource \n" +
      "  from t_fah_dimgrp_type_en grpTypeEn \n" +
      "    inner join t_ai_asstacttype asstDim on asstDim.fid = grpTypeEn.fBizDimTypeId \n" +
      "    where grpTypeEn.fcustgrpid=0 and grpTypeEn.fid in (\n" +
      "      select distinct dimval.fDimGrpTypeId from t_fah_dimgrp_values dimval\n" +
      "      inner join (  \n" +
      "        select distinct fdimgrpvalid from t_fah_event_line evtLine1 \n" +
      "        where evtLine1.fdimgrpvalid >0 and exists ( \n" +
      "          select 1 from t_fah_CDC_GrpTask grp where grp.fid in %s \n" +
      "          and evtLine1.fdimgrpvalid >= grp.fsrcrecid_start and evtLine1.fdimgrpvalid <= grp.fsrcrecid_end ) \n" +
      "      )res2 on res2.fdimgrpvalid = dimval.fid  \n" +
      "    )\n" +
      ")biz_dim_grp, \n" +
      "( select tfcrd.fsrcdimid, tfcrd.fsrcdimalias, tfcrd.fdimdatatype, tfcrd.fregseq, tfcrd.fGrpRegSeq \n" +
      "  from t_fah_ck_reg_dim tfcrd where tfcrd.fschemeId=? and tfcrd.fdimcategory = " +
          StringUtils.buildSQLStringValues(DimCategoryEnum.Biz_Dim.getCode())
      + ") ck_reg_dims\n" +
      "where biz_dim_grp.PGDim_Id = ck_reg_dims.fsrcdimid\n" +
      "order by biz_dim_grp.fBizDimGrpTypeId, biz_dim_grp.PGDim_ReadSeq";

  /**
   * Same columns and ordering, but group types come from every dimension-group value whose id lies
   * in a task's source range, with no event-line filter. Column 2 is not read by the loader, which
   * takes the write position from getCKRegDimSeqMapping instead.
   */
  final static String Load_CDCGrp_Biz_DimGrp_All_DimInfo =
      "select biz_dim_grp.fBizDimGrpTypeId, ck_reg_dims.fregseq CKDim_WritePos, ck_reg_dims.fGrpRegSeq, biz_dim_grp.PGDim_ReadSeq, biz_dim_grp.PGDim_Id, \n" +
      "       ck_reg_dims.fsrcdimalias, ck_reg_dims.fdimdatatype, biz_dim_grp.fvaluesource from ( select grpTypeEn.fid fBizDimGrpTypeId, grpTypeEn.fSeq PGDim_ReadSeq, grpTypeEn.fBizDimTypeId PGDim_Id, asstDim.fvaluesource \n" +
      "  from t_fah_dimgrp_type_en grpTypeEn \n" +
      "    inner join t_ai_asstacttype asstDim on asstDim.fid = grpTypeEn.fBizDimTypeId \n" +
      "    where grpTypeEn.fcustgrpid=0 and grpTypeEn.fid in (\n" +
      "       select distinct dimval.fDimGrpTypeId from t_fah_dimgrp_values dimval \n" +
      "       where exists( \n" +
      "         select 1 from t_fah_CDC_GrpTask grp where grp.fid in %s\n" +
      "         and dimval.fid >= grp.fsrcrecid_start and dimval.fid <= grp.fsrcrecid_end \n" +
      "    ) \n" +
      "  )\n" +
      ")biz_dim_grp, ( select tfcrd.fsrcdimid, tfcrd.fsrcdimalias, tfcrd.fdimdatatype, tfcrd.fregseq, tfcrd.fGrpRegSeq \n" +
      "  from t_fah_ck_reg_dim tfcrd where tfcrd.fschemeId=? and tfcrd.fdimcategory = " +
          StringUtils.buildSQLStringValues(DimCategoryEnum.Biz_Dim.getCode())
      + " ) ck_reg_dims  \n" +
      "where biz_dim_grp.PGDim_Id = ck_reg_dims.fsrcdimid\n" +
      "order by biz_dim_grp.fBizDimGrpTypeId, biz_dim_grp.PGDim_ReadSeq";

  /**
   * In both value queries, columns 0..3 are task id, fid, fdimcnt and fdimgrptypeid, so read
   * position p is column 4 + p; p = 0 reads fidvalue1.
   */
  final static int PG_BizDim_Read_Start_Pos = 4;

  public static Map<Long, FahBizDimGrpTypeToCKDimGrpMapCache> loadPG_DimGrpValue_BizDims(
      long schemeId,
      @NotNull Collection<Long> cdcTaskGrpIds,
      boolean onlyEvtLineUsedDimGrp) {

    List<FahBizDimGrpTypeToCKDimGrpMapCache> cacheList = new LinkedList<>();
    // An empty task list returns null rather than an empty map; loadPG_DimGrpValues_EvtBizDim
    // treats both alike.
    if (cdcTaskGrpIds.isEmpty()) {
      return null;
    }

    FahBizDimGrpTypeToCKDimGrpMapCache dimGrpTypeBuf = null;
    String sql = String.format(
        onlyEvtLineUsedDimGrp ? Load_EvtLineUsed_Biz_DimGrp_All_DimInfo : Load_CDCGrp_Biz_DimGrp_All_DimInfo,
        QFilterBuilder.buildSQLParamHolder(cdcTaskGrpIds.size()));

    // The task ids fill the IN placeholders and schemeId comes last, matching the fschemeId=? that
    // follows in both queries.
    List<Object> sqlParams = new ArrayList<>(cdcTaskGrpIds.size()+1);
    sqlParams.addAll(cdcTaskGrpIds);
    sqlParams.add(schemeId);

    // Rank of each Biz_Dim register seq, used as the write position inside the DTO's extended
    // columns.
    Map<Integer, Integer> bizDimGrpSeqNoMap = FahRegSyncDimDaoImpl.getCKRegDimSeqMapping(
        schemeId, DimCategoryEnum.Biz_Dim);

    DataSet dataSet = DB.queryDataSet("Fah|FahRegSyncDimDaoImpl|loadPGDimGrpValue_EvtBizDims",
        FAHCommonConstant.FAH, sql, sqlParams.toArray());
    try {
      long lastDimGrpTypeId = -1;
      while (dataSet.hasNext()) {
        Row row = dataSet.next();

        long curDimGrpTypeId;
        // The queries sort by group type, so each type's rows are contiguous. A new cache starts
        // whenever the type changes, and the finished one gets its address map rebuilt.
        if ((curDimGrpTypeId = row.getLong(0)) != lastDimGrpTypeId || dimGrpTypeBuf == null) {

          if (dimGrpTypeBuf != null) {
            dimGrpTypeBuf.rebuildCKRegDimAddressMap();
          }

          lastDimGrpTypeId = curDimGrpTypeId;
          dimGrpTypeBuf = new FahBizDimGrpTypeToCKDimGrpMapCache(curDimGrpTypeId);
          cacheList.add(dimGrpTypeBuf);
        }

        int ckdimRegSeq;
        // Register seqs [3, 7, 12] map to ranks [0, 1, 2], so a row with fregseq 12 is written to
        // extended column 2.
        dimGrpTypeBuf.addCKRegDim(
            ckdimRegSeq = row.getInteger(1),
            // 这里需要额外使用在ck中实际维度Reg的位置
            bizDimGrpSeqNoMap.get(ckdimRegSeq),
            row.getInteger(3), row.getLong(4), row.getString(5),
            DataValueTypeEnum.getEnum(row.getString(6)), row.getString(7));

      }
    } finally {

      if (dataSet != null) {
        dataSet.close();
      }
    }

    // The last cache is never closed by a type change inside the loop, so its address map is
    // rebuilt here.
    if (dimGrpTypeBuf != null) {
      dimGrpTypeBuf.rebuildCKRegDimAddressMap();
    }

    // Keyed by each cache's item key; if two caches share a key, the later one is kept.
    return cacheList.isEmpty() ? Collections.emptyMap() : cacheList.stream().collect(Collectors.toMap(
        FahBizDimGrpTypeToCKDimGrpMapCache::getItemKey, v->v,
        (a, b) ->b, () -> new HashMap<>(cacheList.size())));
  }

  /**
   * KV: RegDimSeq -> CK中的WritePos
   * @param schemeId
   * @param dimCategory
   * @return
   */
  public static Map<Integer, Integer> getCKRegDimSeqMapping(long schemeId, DimCategoryEnum dimCategory) {
    // A null category yields an empty map without querying.
    if (dimCategory == null) {
      return Collections.emptyMap();
    }

    List<Integer> originalSeq = getTableRowValues(FAHCommonConstant.FAH,
        "select fregseq from t_fah_ck_reg_dim tfcrd where fdimcategory =? and fSchemeId=? order by fregseq",
        new Object[] {dimCategory.getCode(), schemeId},
        (idx, row)->row.getInteger(0));

    if (originalSeq.isEmpty()) {
      return Collections.emptyMap();
    } else {
      // Ranks follow ascending fregseq, and the LinkedHashMap keeps that order when iterated.
      Map<Integer, Integer> bizDimGrpSeqNoMap = new LinkedHashMap<>(originalSeq.size());
      int i = 0;
      for (Integer regSeq : originalSeq) {
        bizDimGrpSeqNoMap.put(regSeq, i++);
      }

      return bizDimGrpSeqNoMap;
    }
  }

  /**
   * Returns one row per distinct (task, value id) pair whose event line falls in that task's
   * range, so a value inside two tasks' ranges appears twice. Only the task ids are bound here;
   * there is no ORDER BY.
   */
  final static String Query_PG_Biz_DimGpValue_OnlyEvtLineUsed =
      " select res2.cdcTaskGrpId, v1.fid, v1.fdimcnt, v1.fdimgrptypeid,  v1.fidvalue1,v1.fidvalue2,v1.fidvalue3,v1.fidvalue4,v1.fidvalue5,v1.fidvalue6,v1.fidvalue7,\n" +
      " v1.fidvalue8,v1.fidvalue9,v1.fidvalue10,v1.fidvalue11,v1.fidvalue12,v1.fidvalue13,v1.fidvalue14,v1.fidvalue15,v1.fidvalue16,v1.fidvalue17,v1.fidvalue18,v1.fidvalue19,v1.fidvalue20,\n" +
      " v1.fidvalue21,v1.fidvalue22,v1.fidvalue23,v1.fidvalue24,v1.fidvalue25,v1.fidvalue26,v1.fidvalue27,v1.fidvalue28,v1.fidvalue29,v1.fidvalue30,v1.fidvalue31,v1.fidvalue32,v1.fidvalue33,\n" +
      " v1.fidvalue34,v1.fidvalue35,v1.fidvalue36,v1.fidvalue37,v1.fidvalue38,v1.fidvalue39,v1.fidvalue40,v1.fidvalue41,v1.fidvalue42,v1.fidvalue43,v1.fidvalue44,v1.fidvalue45,v1.fidvalue46,\n" +
      " v1.fidvalue47,v1.fidvalue48,v1.fidvalue49,v1.fidvalue50,v1.fidvalue51,v1.fidvalue52,v1.fidvalue53,v1.fidvalue54,v1.fidvalue55,v1.fidvalue56,v1.fidvalue57,v1.fidvalue58,v1.fidvalue59,\n" +
      " v1.fidvalue60,v1.fidvalue61,v1.fidvalue62,v1.fidvalue63,v1.fidvalue64 \n" +
      " from t_fah_dimgrp_values v1\n" +
      " inner join (\n" +
      "    select distinct res1.cdcTaskGrpId, fDimGrpValId from t_fah_event_line evtLine1\n" +
      "    inner join(\n" +
      "       select grp.fid cdcTaskGrpId, grp.fSrcRecId_Start, grp.fSrcRecId_End \n" +
      "       from t_fah_CDC_GrpTask grp\n" +
      "       where grp.fid in %s \n" +
      "  )res1 on evtLine1.fDimGrpValId >= res1.fSrcRecId_Start and evtLine1.fDimGrpValId <= res1.fSrcRecId_End\n" +
      "  where evtLine1.fDimGrpValId >0 \n" +
      " )res2 on res2.fDimGrpValId = v1.fid";

  /**
   * Ordered by group type, so the loader re-fetches its cache only at each type boundary.
   */
  final static String Query_PG_Biz_DimGpValue_All_CDC =
      " select res1.cdcTaskGrpId, v1.fid, v1.fdimcnt, v1.fdimgrptypeid,  v1.fidvalue1,v1.fidvalue2,v1.fidvalue3,v1.fidvalue4,v1.fidvalue5,v1.fidvalue6,v1.fidvalue7,\n" +
      " v1.fidvalue8,v1.fidvalue9,v1.fidvalue10,v1.fidvalue11,v1.fidvalue12,v1.fidvalue13,v1.fidvalue14,v1.fidvalue15,v1.fidvalue16,v1.fidvalue17,v1.fidvalue18,v1.fidvalue19,v1.fidvalue20,\n" +
      " v1.fidvalue21,v1.fidvalue22,v1.fidvalue23,v1.fidvalue24,v1.fidvalue25,v1.fidvalue26,v1.fidvalue27,v1.fidvalue28,v1.fidvalue29,v1.fidvalue30,v1.fidvalue31,v1.fidvalue32,v1.fidvalue33,\n" +
      " v1.fidvalue34,v1.fidvalue35,v1.fidvalue36,v1.fidvalue37,v1.fidvalue38,v1.fidvalue39,v1.fidvalue40,v1.fidvalue41,v1.fidvalue42,v1.fidvalue43,v1.fidvalue44,v1.fidvalue45,v1.fidvalue46,\n" +
      " v1.fidvalue47,v1.fidvalue48,v1.fidvalue49,v1.fidvalue50,v1.fidvalue51,v1.fidvalue52,v1.fidvalue53,v1.fidvalue54,v1.fidvalue55,v1.fidvalue56,v1.fidvalue57,v1.fidvalue58,v1.fidvalue59,\n" +
      " v1.fidvalue60,v1.fidvalue61,v1.fidvalue62,v1.fidvalue63,v1.fidvalue64 \n" +
      " from t_fah_dimgrp_values v1,\n" +
      " ( select tfcg.fid cdcTaskGrpId, tfcg.fSrcRecId_Start, tfcg.fSrcRecId_End  from t_fah_cdc_grptask tfcg where fid in %s )res1\n" +
      " where v1.fid >= res1.fSrcRecId_Start and v1.fid <= fSrcRecId_End order by v1.fdimgrptypeid";

  public FahDimGrpBizDTOs loadPG_DimGrpValues_EvtBizDim(
      long schemeId,
      @NotNull Collection<Long> cdcTaskGrpIds,
      boolean onlyEvtLineUsedDimGrp) {


    Map<Long, FahBizDimGrpTypeToCKDimGrpMapCache> ckRegDimMap = loadPG_DimGrpValue_BizDims(
        schemeId, cdcTaskGrpIds, onlyEvtLineUsedDimGrp);

    // No address caches means no value can be placed, so an empty DTO is returned without querying
    // values.
    if (ckRegDimMap == null || ckRegDimMap.isEmpty()) {
      return new FahDimGrpBizDTOs();
    }

    // The output DTO gets one fdim column per Biz_Dim register row, in the same rank order used as
    // write positions in the caches.
    FahDimGrpBizDTOs resultDto = appendRegDimFields(
        schemeId, DimCategoryEnum.Biz_Dim, new FahDimGrpBizDTOs());

    // Row ids come from the source fid, so automatic key generation is switched off.
    resultDto.setAutoPKFunction(Boolean.FALSE);

    // Extended columns follow the base enum columns, so extended column k sits at absolute column
    // base + k. Write-back records that absolute address, while setExtendColumnValue takes the
    // relative k.
    final int DtoExtendFieldStartPos = FahDimGrpBizEnum.values().length;
    BizRegDimWriteBackContext regDimWriteBackContext = new BizRegDimWriteBackContext();

    String sql = String.format(onlyEvtLineUsedDimGrp ?
        Query_PG_Biz_DimGpValue_OnlyEvtLineUsed : Query_PG_Biz_DimGpValue_All_CDC,
        QFilterBuilder.buildSQLParamHolder(cdcTaskGrpIds.size()));

    DataSet dataSet = DB.queryDataSet("FAH|FahRegSyncDimDaoImpl|loadPG_DimGrpValues_EvtBizDim",
        FAHCommonConstant.FAH, sql, cdcTaskGrpIds.toArray());

    try {
      FahBizDimGrpTypeToCKDimGrpMapCache dimGrpMapCache = null;
      int[][] dimAdrMapping = null;
      long lastDimGrpTypeId = -1;
      int rowIdx = 0;
      while (dataSet.hasNext()) {
        Row row = dataSet.next();

        resultDto.moveToNextParamRow();

        resultDto.setCDCTaskId(row.getLong(0));
        resultDto.setId(row.getLong(1));
        int grpUseDimCnt;
        resultDto.setUsedDimCnt(grpUseDimCnt = row.getInteger(2));
        long curDimGrpTypeId;
        resultDto.setDimGrpTypeId(curDimGrpTypeId = row.getLong(3));

        // The cache and its address table are fetched only when the group type changes, which
        // keeps lookups few for the sorted query.
        if (lastDimGrpTypeId < 0 || curDimGrpTypeId != lastDimGrpTypeId) {

          dimGrpMapCache = ckRegDimMap.get(curDimGrpTypeId);
          if (dimGrpMapCache != null) {
            dimAdrMapping = dimGrpMapCache.getToCKRegDimAddressMap();
          }

          lastDimGrpTypeId = curDimGrpTypeId;
        }

        // A value row whose group type has no cache cannot be placed, so loading stops with the
        // offending type id.
        if (dimGrpMapCache == null) {
          throw new IndexOutOfBoundsException(
              String.format("Retrieve DimGrpMapCache by DimGrpTypeId=%d failed!", curDimGrpTypeId));
        }

        // Only the first fdimcnt entries of the type's address table are used; each entry is {PG
        // read position, CK write position}.
        for (int dimIdx = 0; dimIdx < grpUseDimCnt; dimIdx++) {

          final int dimPGReadPos = dimAdrMapping[dimIdx][0];
          final int dimCKWritePos = dimAdrMapping[dimIdx][1];

          Long dimValBuf = row.getLong(PG_BizDim_Read_Start_Pos + dimPGReadPos);
          FaCKRegDimInfoCache dimInfoCache = dimGrpMapCache.getCKRegDimInfo(dimIdx);
          // 若dimValBuf==null说明为未使用维度，但也可能为需要回查的维度

          int valTypeIdx;
          // A non-null value on a dimension that needs a lookup table type (index >= 0) is not
          // written yet. Its id is recorded with the row and the absolute column so the real value
          // can be filled in after all rows are read.
          if (dimValBuf != null && (valTypeIdx = dimInfoCache.get_needReLookup_tableType()) >= 0) {
            // 若需要回查维度值
              regDimWriteBackContext.regWriteBackInfo(valTypeIdx, dimValBuf, rowIdx,
                  DtoExtendFieldStartPos + dimCKWritePos);
            // 底层如果要写入Bool数值型字段，需要外部主动转换
          } else if (dimInfoCache.getDimDataType() == DataValueTypeEnum.Bool) {

            // Bool columns need an explicit conversion: only 1 becomes TRUE, and any other number
            // or null becomes FALSE.
            resultDto.setExtendColumnValue(dimCKWritePos,
                dimValBuf != null && dimValBuf == 1L ? Boolean.TRUE : Boolean.FALSE,
                Boolean.TRUE);
          } else {

            // Otherwise the raw id is written, including null for an unused dimension.
            resultDto.setExtendColumnValue(dimCKWritePos, dimValBuf, Boolean.TRUE);
          }
        }

        // Counts the rows read so far from 0 and serves as the row address recorded for
        // write-back.
        rowIdx ++;
      }

      // Ids are resolved one table type at a time, in a single query per type, and each returned
      // value is written into every cell recorded for that id.
      if (!regDimWriteBackContext.isEmpty()) {
        // 回查维度标准名称或ID，并回写至clickhouse中

        IDataTableStorage tableStorage = resultDto.getInnerSqlBuilder().__getSqlParmaTableStorage();
        for (int dimType = 0; dimType < BizRegDimWriteBackContext.RegDimTypeCnt; dimType++) {
          Collection<Long> ids = regDimWriteBackContext.getRegDimQueryIds(dimType);

          // A separate copy of the loop index is needed because the lambda can only capture an
          // effectively final variable.
          int regDimType = dimType;
          loadRegBizDimValues(dimType, ids, (id, dimValue) -> regDimWriteBackContext
                .writebackRegDimValue(regDimType, id, dimValue, tableStorage));
        }
      }

    } finally {
      if (dataSet != null) {
        dataSet.close();
      }
    }
    return resultDto;
  }


  /**
   * Returns how many rows were passed to the consumer. A null or empty id collection returns 0
   * without a query. Ids missing from the table get no callback, so their recorded cells keep the
   * raw id written earlier.
   */
  protected static int loadRegBizDimValues(
      int regDimValueTableType, Collection<Long> dimValIds,
      @NotNull BiConsumer<Long, Object> rowConsumer) {
    if (dimValIds != null && !dimValIds.isEmpty()) {

      String dimTableName = FaCKRegDimInfoCache.getRegDimValueTableName(regDimValueTableType);
      String sql = String.format(
          "select fid, fDimValue from %s Where fid in %s", dimTableName,
          QFilterBuilder.buildSQLParamHolder(dimValIds.size()));
      Object val;
      int fetchCnt = 0;

      DataSet dataSet = DB.queryDataSet("FAH|FahRegSyncDimDaoImpl|loadRegBizDimValues",
          FAHCommonConstant.FAH, sql, dimValIds.toArray());
      try {
        while (dataSet.hasNext()) {
          Row row = dataSet.next();
          // The value's Java type follows the table: text rows give String, date rows Timestamp,
          // amount rows BigDecimal. Any other table name skips the row without counting it.
          switch (dimTableName) {
            case "t_fah_reg_dimval_txt":
              val = row.getString(1);
              break;
            case "t_fah_reg_dimval_dt":
              val = row.getTimestamp(1);
              break;
            case "t_fah_reg_dimval_amt":
              val = row.getBigDecimal(1);
              break;
            default:
              continue;
          }

          rowConsumer.accept(row.getLong(0), val);
          fetchCnt++;
        }
      } finally {
        if (dataSet != null) {
          dataSet.close();
        }
      }
      return fetchCnt;
    }
    return 0;
  }

  /**
   * Holds the write-back work of one loadPG_DimGrpValues_EvtBizDim call: per lookup table type,
   * the value id and every {row, column} cell that holds it.
   */
  public static class BizRegDimWriteBackContext {

    /**
     * 用于缓存需要回写的信息
     * 维度分类有三种：
     * { 0: fRegDimTxtId, 1: fRegDimDtId, 2: fRegDimAmtId }
     * Map:
     *   Key: 维度值的ID
     *   Value: [1,n] 每个维度在<code>Sql TextBufferTable</code> 中的地址
     */
    Map<Long, List<int[]>>[] writebackInfo =  new HashMap[RegDimTypeCnt];

    /**
     * Slots 0..2 of writebackInfo; callers loop up to this count.
     */
    public final static int RegDimTypeCnt = 3;

    /**
     * Slots are created lazily, so a null slot and an empty map both count as empty.
     */
    public boolean isEmpty() {

      for (int i = 0; i < writebackInfo.length; i++) {
        if (writebackInfo[i] != null && !writebackInfo[i].isEmpty()) {
          return Boolean.FALSE;
        }
      }
      return Boolean.TRUE;
    }

    /**
     * The same value id met in several cells appends one more {row, column} pair to that id's
     * list.
     */
    public void regWriteBackInfo(int dimCategoryIdx, long regDimValueId, int srcRowSeqNo, int srcColumnSeqNo) {
      if (writebackInfo[dimCategoryIdx] == null) {
        writebackInfo[dimCategoryIdx] = new HashMap<>(64);
      }
      writebackInfo[dimCategoryIdx].computeIfAbsent(regDimValueId, v->new LinkedList<>())
          .add(new int[] {srcRowSeqNo, srcColumnSeqNo});
    }

    /**
     * Returns a copy of the distinct ids for the type, or an empty list for a type never
     * registered.
     */
    public List<Long> getRegDimQueryIds(int dimCategoryIdx) {
      return writebackInfo[dimCategoryIdx] == null ? Collections.emptyList() :
              new ArrayList<>(
          writebackInfo[dimCategoryIdx].keySet());
    }

    public void writebackRegDimValue(
        int dimCategoryIdx, long regDimValueId, Object dimValue,
        IDataTableStorage outputStorage) {
      // Reads the slot without a null check. This holds because ids only come from
      // getRegDimQueryIds: for an unused type the id list is empty, loadRegBizDimValues makes no
      // callback, and this method is never reached.
      writebackInfo[dimCategoryIdx].getOrDefault(regDimValueId, Collections.emptyList())
          .forEach(pos -> outputStorage.setCellValue(pos[0], colWriteBackAddrMapFunc.apply(pos[1]), dimValue));
    }

    /**
     * Identity by default, so recorded absolute columns are used as they are.
     */
    Function<Integer, Integer> colWriteBackAddrMapFunc = (pos)-> pos;
    public void setColWriteBackAddrMapFunc(Function<Integer, Integer> colWriteBackAddrMapFunc) {
      // Passing null restores the identity mapping.
      if (colWriteBackAddrMapFunc == null) {
        this.colWriteBackAddrMapFunc = (pos)-> pos;
      } else {
        this.colWriteBackAddrMapFunc = colWriteBackAddrMapFunc;
      }
    }

  }

}
