/*
 * Collects the parameters of one mapping-table lookup into a single mutable MappingSearchParam
 * buffer through chained setters, then hands out a validated copy from build. Callers set the
 * mapping type first, by id or by meta; later calls that take no type id fall back to
 * __mappingTypeId_cache and the meta held in the buffer. Output columns are registered by position
 * in __outputColumnIndex_cache, either resolved from the meta by reference type or given directly,
 * and build turns those positions into a sorted fetch array. Validation loads the meta if needed,
 * checks the input values against the input parameter columns and replaces each value in the
 * buffer with its converted form.
 */
package kd.fi.v2.fah.models.mapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.context.DataMappingWritebackContext;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.storage.IReadWritableMulValue;
import kd.fi.v2.fah.storage.impl.MutableArrayStorage;
import kd.fi.v2.fah.storage.tables.common.FixLengthMultiDimValueKey;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 数据样例映射表查询时的查询条件构造器, Builder的缓存数据会携带Metadata元数据
 * （映射表Metadata以及反映查询时数据类型连接的输出字段位置获取）
 * 
 * @see MappingSearchParam
 */
public class MappingSearchParamBuilder
{
    /**
     * Every setter writes into this one instance, and build returns its copy() rather than the
     * buffer itself.
     */
    protected MappingSearchParam _mappingSearchParamBuffer;//查询缓存

    /**
     * -1 means no type has been set yet; any non-positive value makes getMappingMeta() throw.
     */
    protected long __mappingTypeId_cache = -1L;//查询的可映射类型ID缓存

    /**
     * Only the key set reaches build, as the output fetch positions. Positions given through
     * setRequiredOutputParamColIndex are stored with a (null, null) pair.
     */
    protected Map<Integer, PairTuple<String, Object>> __outputColumnIndex_cache;//以位置为key来缓存输出参数列的输出类型信息,避免重复查找的处理

    /**
     * Written only by setOutputParamPosByBillType.
     */
    protected int[] outputParamFetchPos;// 最终的输出参数列集合

    public MappingSearchParamBuilder()
    {
        this._mappingSearchParamBuffer = new MappingSearchParam();
        // The query date defaults to construction time until setQueryDate replaces it.
        _mappingSearchParamBuffer.setQueryDate(new java.util.Date(System.currentTimeMillis()));
        this.__outputColumnIndex_cache = new HashMap<>(8);
    }

    public MappingSearchParamBuilder(long mappingTypeId)
    {
        this();
        setMappingTypeId(mappingTypeId);
    }

    /**
     * 设置可映射类型
     * 
     * @param mappingTypeId
     *            可映射类型id
     */
    public MappingSearchParamBuilder setMappingTypeId(long mappingTypeId)
    {
        // Meta is loaded only when the id is positive and differs from the cached one, so
        // repeating the same id costs no lookup. A non-positive id clears the meta instead.
        if(mappingTypeId > 0 && this.__mappingTypeId_cache != mappingTypeId)
        {
            this.__mappingTypeId_cache = mappingTypeId;
            setMappingTypeMeta(mappingTypeId);
        }else if(mappingTypeId <= 0)
        { //清空可映射类型元数据
            _mappingSearchParamBuffer.setMeta(null);
            this.__mappingTypeId_cache = mappingTypeId;
        }
        return this;
    }

    /**
     * 设置可映射类型的元数据
     * 
     * @param mappingTypeId
     *            可映射类型id
     */
    public MappingSearchParamBuilder setMappingTypeMeta(long mappingTypeId)
    {
        // The id is cached before the lookup, so on failure the cache holds the new id while the
        // buffer keeps its previous meta.
        this.__mappingTypeId_cache = mappingTypeId;
        MappingStructureMeta mappingMeta = MappingMetaCache.getMappingMetaCached(mappingTypeId);
        // The output parameter meta must also exist, because binding output columns and filtering
        // by bill type both read it.
        if(mappingMeta == null || mappingMeta.getOutputParamMeta() == null)
        {
            throw new IllegalArgumentException(String.format("Mapping Type's MappingStructureMeta  not found ! [mappingTypeId=%d]", mappingTypeId));
        }
        _mappingSearchParamBuffer.setMeta(mappingMeta);
        return this;
    }

    /**
     * 设置可映射类型的元数据
     * 
     * @param mappingMeta
     *            可映射类型元数据
     */
    public MappingSearchParamBuilder setMappingTypeMeta(MappingStructureMeta mappingMeta)
    {
        _mappingSearchParamBuffer.setMeta(mappingMeta);
        // The id is taken from the meta so that the cached id and the buffered meta describe the
        // same type.
        this.__mappingTypeId_cache = mappingMeta.getTypeId();
        return this;
    }

    /**
     * 获取内部缓存的可映射类型元数据
     */
    protected MappingStructureMeta getMappingMeta(long mappingTypeId)
    {// 内部调用优先使用查询buffer缓存数据
        // Non-positive ids, including the default -1 when no type was set, are rejected here.
        if(mappingTypeId <= 0)
        {
            throw new IllegalArgumentException("Mapping Type ID cannot be null!");
        }

        MappingStructureMeta mappingMeta;
        // The buffered meta wins whenever one is present, so the id argument only matters when no
        // meta is loaded yet.
        if((mappingMeta = this._mappingSearchParamBuffer.getMappingTypeMeta()) == null)
        {
            // 根据mappingTypeId加载映射元数据
            setMappingTypeMeta(mappingTypeId);
            mappingMeta = this._mappingSearchParamBuffer.getMappingTypeMeta();
        }
        return mappingMeta;
    }


    /**
     * 获取内部缓存的可映射类型元数据
     */
    protected MappingStructureMeta getMappingMeta()
    {// 内部调用优先使用查询buffer缓存数据
        return getMappingMeta(this.__mappingTypeId_cache);
    }

    /**
     * 获取内部缓存的指定类型的映射输出列序号
     */
    protected MappingSearchParamBuilder bindMappingOutputColumn(long mappingTypeId, String refTypeName, Long refTypeId)
    {
        MappingStructureMeta mappingMeta = getMappingMeta(mappingTypeId);
        Integer outputColumnIndex = null;
        // A null refTypeId means the column is matched by entity name alone (cash flow item).
        // Otherwise the name and the id together pick the column, for example one account table or
        // one assist dimension.
        if(refTypeId == null)
        {
            outputColumnIndex = mappingMeta.searchOutputColumnIndexByRefEntity(refTypeName);
        }else
        {// 从元数据寻找映射类型实体entity所在的集合位置
            outputColumnIndex = mappingMeta.searchOutputColumnIndexByRefType(refTypeName, refTypeId);
        }
        // The search may return null or a negative index when nothing matches; registration turns
        // that into an exception.
        registeredMappingOutputColumn(mappingTypeId, new PairTuple<String, Object>(refTypeName, refTypeId), outputColumnIndex);
        return this;
    }

    protected MappingSearchParamBuilder bindMappingOutputColumn(String refTypeName, Long refTypeId)
    {
        return bindMappingOutputColumn(this.__mappingTypeId_cache, refTypeName, refTypeId);
    }

    /**
     * 获取traget可映射类型输出指定科目的集合位置
     *
     * @param acctTableId 查询指定输出的科目表标识
     */
    public MappingSearchParamBuilder addAcctMappingOutputColumn(long mappingTypeId, long acctTableId)
    {
        // Resolves the output column whose reference entity is the account table with this id and
        // registers its position for build.
        return bindMappingOutputColumn(mappingTypeId, "bd_accountview", acctTableId);
    }

    public MappingSearchParamBuilder addAcctMappingOutputColumn(long acctTableId)
    {
        return bindMappingOutputColumn("bd_accountview", acctTableId);
    }

    /**
     * 获取指定可映射类型输出类型为指定的集合位置
     */
    public MappingSearchParamBuilder addAsstDimMappingOutputColumn(long mappingTypeId, long asstDimId)
    {
        return bindMappingOutputColumn(mappingTypeId, "bd_asstacttype", asstDimId);
    }

    public MappingSearchParamBuilder addAsstDimMappingOutputColumn(long asstDimId)
    {
        return bindMappingOutputColumn("bd_asstacttype", asstDimId);
    }

    /**
     * 获取指定可映射类型输出为现金流量项目的集合位置
     */
    public MappingSearchParamBuilder addCashFlowItemMappingOutputColumn(long mappingTypeId)
    {
        // Cash flow items have no reference id, so the column is found by entity name only.
        return bindMappingOutputColumn(mappingTypeId, "gl_cashflowitem", null);
    }
    
    public MappingSearchParamBuilder addCashFlowItemMappingOutputColumn()
    {
        return bindMappingOutputColumn("gl_cashflowitem", null);
    }

    /**
     * 缓存查询的目前可映射类型输出字段在Buffer中集合坐标与对应的输出来源类型
     */
    protected void registeredMappingOutputColumn(long mappingTypeId, PairTuple<String, Object> registeredKeyInfo, Integer outputColumnIndex)
    {
        // Binding the same pair to a column twice is a no-op. If account table 100 owns column 2
        // and assist dimension 5 also resolves to column 2, the second binding throws.
        if(outputColumnIndex != null && outputColumnIndex.intValue() >= 0)
        {
            PairTuple<String, Object> exist_buf;
            if((exist_buf = __outputColumnIndex_cache.get(outputColumnIndex)) != null)
            {
                if(!exist_buf.equals(registeredKeyInfo))
                {
                    throw new IllegalArgumentException(String.format("%s Required output Column:%d, but already registered by %s)", registeredKeyInfo, outputColumnIndex, exist_buf));
                }
            }else
            {
                __outputColumnIndex_cache.put(outputColumnIndex, registeredKeyInfo);
            }
        }else
        {
            throw new IllegalArgumentException(String.format("Mapping Type(%d): not found output column %s", mappingTypeId, registeredKeyInfo));
        }
    }

    protected void registeredMappingOutputColumn(PairTuple<String, Object> registeredKeyInfo, Integer outputColumnIndex)
    {
        registeredMappingOutputColumn(this.__mappingTypeId_cache, registeredKeyInfo, outputColumnIndex);
    }

    /**
     * 设置可映射类型元数据查询输入参数（会无对象分配复制的缓存查询buffer)
     *
     * @param values
     *            查询输入参数
     */
    public MappingSearchParamBuilder setSearchInputParams(Object... values)
    {
        // A null or empty argument keeps the values already in the buffer.
        if(values != null && values.length > 0)
        {
            this._mappingSearchParamBuffer.setValues(values);
        }
        return this;
    }

    /**
     * 设置带查询映射的组织ID
     *
     * @param orgId
     *            带查询映射的组织ID
     */
    public MappingSearchParamBuilder setOrgId(Long orgId)
    {
        this._mappingSearchParamBuffer.setOrgId(orgId);
        return this;
    }

    /**
     * 设置映射查询日期
     *
     * @param queryDate
     *            映射查询日期
     */
    public MappingSearchParamBuilder setQueryDate(java.util.Date queryDate)
    {
        this._mappingSearchParamBuffer.setQueryDate(queryDate);
        return this;
    }
    
    public MappingSearchParamBuilder setWritebackContext(DataMappingWritebackContext writebackContext)
    {
        this._mappingSearchParamBuffer.setWritebackContext(writebackContext);
        return this;
    }

    /**
     * 设置查询映射的多维关键ID(支持多维数据)
     *
     * @param sourceDataRefKey
     *            查询映射的多维关键ID
     */
    public MappingSearchParamBuilder setSourceDataRefKey(MultiDimValueKey sourceDataRefKey)
    {
        this._mappingSearchParamBuffer.setSourceDataRefKey(sourceDataRefKey);
        return this;
    }

    /**
     * 
     * 从原始数据集提取源数据行关联ID
     * 
     * @param sourceDataRow 原始数据行集
     * @param srcBillIdReadPos ID字段所属集合列位置(最多3个位置), 若为null则默认加载数据集前三个位置
     * @return ID字段构造结果
     */
    public static FixLengthMultiDimValueKey buildMultiDimValueKey(Object[] sourceDataRow, int[] srcBillIdReadPos)
    {
        // The key takes at most three values. For row [10, 20, 30, 40], null positions give [10,
        // 20, 30]; positions {3, -1} give [40, -1L], because a negative position yields -1L
        // instead of a read.
        Object[] buf;
        if(sourceDataRow == null || sourceDataRow.length == 0)
            return null;

        if(srcBillIdReadPos == null)
        {
            // Rows of three or fewer values are passed on as they are, without a copy.
            if(sourceDataRow.length <= 3)
            {
                buf = sourceDataRow;
            }else
            {
                buf = Arrays.copyOf(sourceDataRow, 3);
            }
        }else
        {
            int keyLength = Math.min(3, srcBillIdReadPos.length);
            buf = new Object[keyLength];
            for(int i = 0; i < keyLength; i++)
            {
                // Non-negative positions must be inside the row, or this throws
                // ArrayIndexOutOfBoundsException.
                buf[i] = srcBillIdReadPos[i] < 0 ? Long.valueOf(-1L) : sourceDataRow[srcBillIdReadPos[i]];
            }
        }
        // The key is built with fixed length 3 and with -1L as its third argument.
        return new FixLengthMultiDimValueKey(buf, 3, Long.valueOf(-1L));
    }

    public static FixLengthMultiDimValueKey buildMultiDimValueKey(Object[] sourceDataRow)
    {
        return buildMultiDimValueKey(sourceDataRow, null);
    }

    /**
     * 在原始数据集提取关联的源数据ID
     * 
     * @param sourceDataRow 原始数据行集
     * @return 当前构造器
     */
    public MappingSearchParamBuilder setSourceDataRefKey(Object[] sourceDataRow)
    {
        // A null or empty row leaves any key already in the buffer unchanged.
        if(sourceDataRow != null && sourceDataRow.length > 0)
        {
            this._mappingSearchParamBuffer.setSourceDataRefKey(buildMultiDimValueKey(sourceDataRow, null));
        }
        return this;
    }

    /**
     * 
     * 从原始数据集提取源数据行关联ID
     * 
     * @param sourceDataRow 原始数据行集
     * @param srcBillIdReadPos ID字段所属集合列位置
     * @return 当前构造器
     */
    public MappingSearchParamBuilder setSourceDataRefKey(Object[] sourceDataRow, int[] srcBillIdReadPos)
    {
        if(sourceDataRow != null && sourceDataRow.length > 0)
        {
            this._mappingSearchParamBuffer.setSourceDataRefKey(buildMultiDimValueKey(sourceDataRow, srcBillIdReadPos));
        }
        return this;
    }
    
    /**
     * 
     * 设置数据输出参数的数据
     * 
     * @param outputDataRowRef
     *            多维数据
     */
    public MappingSearchParamBuilder setWritebackDataRowRef(IReadWritableMulValue<?> outputDataRowRef)
    {
        this._mappingSearchParamBuffer.setOutputDataRowRef(outputDataRowRef);
        return this;
    }

    /**
     * 设置数据输出参数的行数据(Buffer)
     *
     * @param outputDataRowRef
     *            多维数据
     */
    public MappingSearchParamBuilder setWritebackDataRowRef(Object[] outputDataRowRef)
    {
        if(outputDataRowRef != null && outputDataRowRef.length > 0)
        {
            // A null or empty array leaves the previous output row reference in place.
            this._mappingSearchParamBuffer.setOutputDataRowRef(MutableArrayStorage.buildObjectArrayStorage(outputDataRowRef));
        }
        return this;
    }

    /**
     * 设置数据输出参数的行数据(Converter)
     *
     * @param outputDataRowRef
     *            输出参数绑定的SQL生成对象
     */
    public MappingSearchParamBuilder setWritebackDataRowRef(ISqlParamBuffer outputDataRowRef)
    {
        if(outputDataRowRef != null)
        {
            // Wraps the SQL buffer's current row at the moment of this call; a later row change in
            // that buffer is not picked up here.
            this._mappingSearchParamBuffer.setOutputDataRowRef(MutableArrayStorage.buildObjectArrayStorage(outputDataRowRef.getCurrentRow()));
        }
        return this;
    }

    /**
     * 设置映射关联的输出字段标识
     *
     * @param outputFieldKey
     *            映射关联的输出字段标识
     */
    public MappingSearchParamBuilder setOutputFieldKey(Serializable outputFieldKey)
    {
        this._mappingSearchParamBuffer.setOutputFieldKey(outputFieldKey);
        return this;
    }

    /**
     * 设置输出参数的查询集合读取位置
     *
     * @param requiredOutputParamColIndex
     *            映射输出参数集合读取位置
     */
    public MappingSearchParamBuilder setRequiredOutputParamColIndex(int[] requiredOutputParamColIndex)
    {
        if(requiredOutputParamColIndex != null)
        {
            for(int pos : requiredOutputParamColIndex)
            {
                // These positions become part of the fetch positions that build emits, together
                // with any bound through bindMappingOutputColumn.
                __outputColumnIndex_cache.put(pos, new PairTuple(null, null));
            }
        }
        return this;
    }

    public MappingSearchParamBuilder clean_RequiredOutputParamColIndex()
    {
        // Clears the bound output columns as well as the ones set directly, since both share this
        // map.
        __outputColumnIndex_cache.clear();
        return this;
    }

    /**
     * 设置输出参数的输出集写回原始数据集的位置(仅在输出映射时相关)
     *
     * @param writebackTargetColPos
     *            输出映射参数集写回位置
     */
    public MappingSearchParamBuilder setWritebackTargetColPos(int[] writebackTargetColPos)
    {
        this._mappingSearchParamBuffer.setWritebackTargetColPos(writebackTargetColPos);
        return this;
    }

    /**
     * 设置输出参数的输出集写回原始数据集的位置(仅在输出映射时相关)
     *
     * @param writebackTargetColPos
     *            输出映射参数集写回位置
     */
    public MappingSearchParamBuilder setWritebackTargetColPos(int writebackTargetColPos)
    {
        // A single position is wrapped into a one-element array.
        this._mappingSearchParamBuffer.setWritebackTargetColPos(new int[] { writebackTargetColPos });
        return this;
    }

    /**
     * 设置同一字段可映射类型映射重查询的单据类型处理逻辑
     *
     * @param mappingTypeId
     *            可映射类型ID
     * @param billType
     *            映射重查询的单据类型
     */
    public MappingSearchParamBuilder setOutputParamPosByBillType(long mappingTypeId, String billType)
    {
        if(StringUtils.isEmpty(billType))
        {
            throw new IllegalArgumentException("Re-Query Bill Type cannot be null!");
        }
        MappingStructureMeta meta = getMappingMeta(mappingTypeId);
        int pos = 0;
        java.util.List<Integer> posBuf = new java.util.LinkedList<>();
        // Positions count every output column in meta order. With re-query bill types [A, b, B]
        // and billType "B", the match is case-insensitive and the result is {1, 2}.
        for(FlexFieldCfg fieldCfg : meta.getOutputParamMeta().getValues())
        {
            if(billType.equalsIgnoreCase(fieldCfg.getRequeryBillType()))
            {
                posBuf.add(pos);
            }
            pos++;
        }

        // 转换集合
        int[] posVallue = new int[posBuf.size()];
        pos = 0;
        for(int i : posBuf)
        {
            posVallue[pos++] = i;
        }
        // An empty array is stored when no column matches.
        this.outputParamFetchPos = posVallue;
        return this;
    }

    public MappingSearchParamBuilder setOutputParamPosByBillType(String billType)
    {
        return setOutputParamPosByBillType(this.__mappingTypeId_cache, billType);
    }

    /**
     * 
     * 校验缓存的Mapping查询buffer参数有效性
     * 
     * @return 校验错误信息列表(无错误时为空)
     */
    public List<String> validateMappingSearchParam()
    {
        List<String> outputError = new LinkedList<>();
        // Validation has three stages: resolve the meta, check the value count, then null-check
        // and convert each value.
        Long mappingTypeId = this._mappingSearchParamBuffer.getMappingTypeId();
        MappingStructureMeta meta = this._mappingSearchParamBuffer.getMappingTypeMeta();
        // With neither an id nor a meta there is nothing to validate against, so only this error
        // is reported.
        if(mappingTypeId == null && meta == null)
        {
        	String errorMessage = ResManager.loadKDString("未指定查询的目标映射表。", "MappingSearchParamBuilder_0", "fi-ai-common", new Object[0]);
        	outputError.add(errorMessage);
        }else if(meta == null)
        { // 缓存不存在
            // 从缓存加载映射元数据
            if((meta = MappingMetaCache.getMappingMetaCached(mappingTypeId)) == null)
            {
            	String errorMessage = ResManager.loadKDString("无法找到ID为“%d”的映射类型。", "MappingSearchParamBuilder_1", "fi-ai-common", new Object[0]);
            	outputError.add(String.format(errorMessage, mappingTypeId));
            }
        }

        if(meta == null)
        {
            return outputError; // 终止构造
        }

        FlexFieldGrpCfg inputParam = meta.getInputParamMeta();

        // 数据质量检验
        int inputParamCnt = inputParam.columnCnt();
        Object[] vBuf = this._mappingSearchParamBuffer.values;
        // Too few values produce one count error and skip the per-value checks. Values beyond the
        // input parameter count are not checked.
        if(vBuf == null || vBuf.length < inputParamCnt)
        {
        	String errorMessage = ResManager.loadKDString("映射表“%1$s”需要%2$d个入参, 实际仅提供%3$d个入参值。", "MappingSearchParamBuilder_2", "fi-ai-common", new Object[0]);
            outputError.add(String.format(errorMessage, meta.getName(), inputParamCnt, vBuf == null ? 0 : vBuf.length));
        }else
        {
            for(int i = 0; i < Math.min(vBuf.length, inputParamCnt); i++)
            {
                FlexFieldCfg fieldCfg = inputParam.get(i);
                if(vBuf[i] == null)
                {
                	String errorMessage = ResManager.loadKDString("映射表“%1$s”所需映射源“%2$s:%3$s”未配置映射值。", "MappingSearchParamBuilder_3", "fi-ai-common", new Object[0]);
                    outputError.add(String.format(errorMessage, meta.getName(), fieldCfg.getName(), fieldCfg.getNumber()));
                }else
                {
                    ObjectConverterFactory.CommonDataTypeEnums dataType = inputParam.get(i).getDataType().getCommonDataType();
                    Object convertBuf;

                    try
                    {
                        if(dataType == ObjectConverterFactory.CommonDataTypeEnums.Boolean)
                        {
                            // Boolean inputs are normalized to "Y" or "N" instead of going through
                            // a converter.
                            convertBuf = ObjectConverterFactory.getBoolean(vBuf[i]) ? "Y" : "N";
                        }else
                        {
                            convertBuf = dataType.getConverter().convert(vBuf[i], null);
                        }
                    }catch(Exception exception)
                    {
                        // A converter that throws is treated the same as one that returns null:
                        // both report a type mismatch below.
                        convertBuf = null;
                    }

                    if(convertBuf == null)
                    {
                    	String errorMessage = ResManager.loadKDString("查询入参值为“%1$s”, 与映射表“%2$s”入参“%3$s:%4$s”的数据类型“%5$s”不一致且无法自动转换。", "MappingSearchParamBuilder_4", "fi-ai-common", new Object[0]);
                        outputError.add(String.format(errorMessage, vBuf[i], meta.getName(), fieldCfg.getName(), fieldCfg.getNumber(), dataType.name()));
                    }else
                    {
                        // Writing the converted value back into the buffer means the copy made in
                        // build carries the converted values.
                        vBuf[i] = convertBuf; // 若有转换则替换转换后的值
                    }
                }
            }
        }

        return outputError;
    }

    public MappingSearchParam build(java.util.List<String> outputError)
    {
        // Any validation error stops the build; all messages are thrown together in one
        // KDBizException.
        List<String> error = validateMappingSearchParam();
        if(!error.isEmpty())
        {
            throw new KDBizException(error.toString());
        }

        MappingSearchParam buildResult = this._mappingSearchParamBuffer.copy();

        // One registered column is taken directly. Otherwise the positions are sorted ascending,
        // so keys {5, 2} give [2, 5], and an empty map gives an empty array.
        if(this.__outputColumnIndex_cache.size() == 1)
        {
            buildResult.setOutputParamFetchPos(new int[] { this.__outputColumnIndex_cache.keySet().iterator().next() });
        }else
        {
            List<Integer> outputColumnIdx = new ArrayList<>(this.__outputColumnIndex_cache.keySet());
            java.util.Collections.sort(outputColumnIdx);
            int[] buf = new int[outputColumnIdx.size()];

            int i = 0;
            for(Integer pos : outputColumnIdx)
            {
                buf[i++] = pos;
            }
            buildResult.setOutputParamFetchPos(buf);
        }

        return buildResult;
    }

}
