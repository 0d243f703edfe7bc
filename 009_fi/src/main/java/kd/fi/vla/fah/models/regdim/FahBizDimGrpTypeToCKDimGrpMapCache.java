/*
 * Collects the registered CK dimensions of one business dimension group type, keyed by that type's
 * id. addCKRegDim appends entries in call order, and that order defines each dimension's index.
 * rebuildCKRegDimAddressMap copies the list into an indexed array plus a table of pairs (PG read
 * position minus 1, CK write position). getToCKRegDimAddressMap and getCKRegDimInfo build that
 * data on first use only, so entries added after a build stay invisible until
 * rebuildCKRegDimAddressMap is called again. The two lookup-map builders read the list directly
 * and need no rebuild.
 */
package kd.fi.vla.fah.models.regdim;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.modeling.base.AbstractBasePropModelCfg;
import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 业务维度组类型到CK注册维度组的映射缓存
 */
public class FahBizDimGrpTypeToCKDimGrpMapCache
		implements Serializable, IDataItemKey<Long> {
	/**
	 * 业务维度组类型Id
	 */
	protected long dimGrpTypeId;
	/**
	 * 业务组类型维度信息
	 */
	protected List<FaCKRegDimInfoCache> regDimInfo = new LinkedList<FaCKRegDimInfoCache>();
	//----------------------------------------------------
	/**
	 * 注册维度与源CK之间的映射关系
	 */
	protected transient FaCKRegDimInfoCache[] _regDim_Cache;
	/**
	 * One row per entry, in list order: [0] is the PG read position minus 1, [1] is the CK write
	 * position.
	 */
	protected transient int[][] _pgToCKDimAddrMapping;

	/**
	 * 记录当前组的指定位置业务维度序号(第几个注册维度)
	 */
	protected transient int[][] regDimPos = new int[3][];
	/**
	 * 当前注册维度组维度模版全局序号的起始位置
	 */
	protected int regDimPosOffset = 0;

	//============================工具方法====================================
	public FahBizDimGrpTypeToCKDimGrpMapCache() {

	}

	/**
	 * The list starts empty and the lazy arrays start null until the first rebuild.
	 */
	public FahBizDimGrpTypeToCKDimGrpMapCache(long dimGrpTypeId) {

		this();
		this.dimGrpTypeId = dimGrpTypeId;
	}

	@Override
	public String toString() {
		return "FahBizDimGrpTypeToCKDimGrpMapCache{" +
				"dimGrpTypeId=" + dimGrpTypeId +
				", regDimInfo=" + regDimInfo +
				", _regDim_Cache=" + Arrays.toString(_regDim_Cache) +
				", _toCKRegDimAddressMap=" + Arrays.toString(_pgToCKDimAddrMapping) +
				", regDimPos=" + Arrays.toString(regDimPos) +
				", regDimPosOffset=" + regDimPosOffset +
				'}';
	}

	/**
	 * 注册维度元信息
	 */
	public void addCKRegDim(int ckRegDimGlobalSeq, int ckDimWritePos, int pgDimReadPos,
	                        long dimId, String dimAlias, @NotNull DataValueTypeEnum dimDataType,
	                        String refBasePropNum) {
		// Appends to the end of the list, so this entry's index equals the number of entries added
		// before it.
		regDimInfo.add(new FaCKRegDimInfoCache(ckRegDimGlobalSeq, ckDimWritePos, pgDimReadPos,
				dimId, dimAlias, dimDataType, refBasePropNum));
	}

	/**
	 * 注册维度元信息
	 */
	public void addCKRegDim(int ckRegDimGlobalSeq, int ckDimWritePos, int pgDimReadPos,
	                        long dimId, String dimAlias, @NotNull DataValueTypeEnum dimDataType) {
		this.addCKRegDim(ckRegDimGlobalSeq, ckDimWritePos, pgDimReadPos, dimId, dimAlias, dimDataType,
				null);
	}

	/**
	 * 重建注册维度缓存及PG到CK的维度地址映射
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public void rebuildCKRegDimAddressMap() {
		// An empty list gives zero-length arrays, not null, so the lazy getters do not rebuild
		// again.
		int size = regDimInfo.size();
		int idx = 0;
		_pgToCKDimAddrMapping = new int[size][2];
		_regDim_Cache = new FaCKRegDimInfoCache[size];
		FaCKRegDimInfoCache regDim = null;
		for (Iterator<FaCKRegDimInfoCache> iterator = regDimInfo.iterator();
		     iterator.hasNext(); idx++) {

			regDim = iterator.next();
			// The array and the address table share the index idx, so row i of the table describes
			// _regDim_Cache[i]. For example, pgDimReadPos 3 and ckDimWritePos 7 give the row {2,
			// 7}.
			_regDim_Cache[idx] = regDim;
			// PG读取位置减1，CK写入位置保持不变
			_pgToCKDimAddrMapping[idx][0] = regDim.getPgDimReadPos() - 1;
			_pgToCKDimAddrMapping[idx][1] = regDim.getCkDimWritePos();
		}
	}
	/**
	 * 本码(num)在指定维度组注册的位置(从0开始)
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Map<String, List<Integer>> buildDimNameWritePosLookupMap() {
		// A null or empty list yields an immutable empty map, so callers must not add to the
		// result.
		if (regDimInfo == null || regDimInfo.isEmpty()) {
			return Collections.emptyMap();
		}
		Map<String, List<Integer>> resultMap = new HashMap<>(regDimInfo.size());
		for (FaCKRegDimInfoCache dimInfo : regDimInfo) {
			// Entries with the same number gather into one list in insertion order. For example,
			// two entries numbered alike with pgDimReadPos 1 and 4 give [0, 3].
			resultMap.computeIfAbsent(dimInfo.getNumber(),
					v -> new LinkedList<Integer>()).add(dimInfo.getPgDimReadPos() - 1);
		}
		return resultMap;
	}
	/**
	 * 按Id更新维度写入的位置，这里的索引全部从0开始
	 *
	 * @param useCategoryRegSeq 是否使用维度类别注册顺序
	 */
	public Map<Long, Integer> buildDimIdWritePosLookupMap(boolean useCategoryRegSeq) {
		// Unlike the method above, a null regDimInfo throws here. For a repeated id the later
		// entry wins. With pgDimReadPos 5 and ckDimWritePos 2, true maps to 4 and false maps to 2.
		return this.regDimInfo.isEmpty() ? Collections.emptyMap() :
				regDimInfo.stream().collect(Collectors.toMap(
						AbstractBasePropModelCfg::getId,
						dim -> useCategoryRegSeq ? dim.getPgDimReadPos() - 1 : dim.getCkDimWritePos(),
						(a, b) -> b, () -> new HashMap<>(this.regDimInfo.size())));
	}

	@Override
	public Long getItemKey() {
		// Boxes the primitive group type id, so the key is never null.
		return this.dimGrpTypeId;
	}

	//============================getter and setter=========================
	public long getDimGrpTypeId() {
		return dimGrpTypeId;
	}

	public void setDimGrpTypeId(long dimGrpTypeId) {
		this.dimGrpTypeId = dimGrpTypeId;
	}

	/**
	 * 注册的维度数量
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public int getDimCnt() {
		// Reports the list size, which can differ from the cached arrays' length if entries were
		// added after the last rebuild.
		return regDimInfo != null ? regDimInfo.size() : 0;
	}

	/**
	 * 从PG "该维度值的位置"到CK对应的维度地址关系
	 * <br/><b>记录: </b><br/>
	 * [0]=PG读维度值的位置(减1)；[1]=CK写维度值的位置
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public int[][] getToCKRegDimAddressMap() {
		// Builds both transient arrays on first access, for example after Java deserialization
		// leaves them null.
		if (this._pgToCKDimAddrMapping == null) {
			rebuildCKRegDimAddressMap();
		}
		return this._pgToCKDimAddrMapping;
	}

	/**
	 * 注册维度的缓存信息
	 */
	public FaCKRegDimInfoCache getCKRegDimInfo(int dimIndex) {
		// dimIndex follows the addCKRegDim order. An index outside 0 to size-1 throws
		// ArrayIndexOutOfBoundsException.
		if(this._regDim_Cache == null) {
			rebuildCKRegDimAddressMap();
		}
		return this._regDim_Cache[dimIndex];
	}

	/**
	 * 注册维度位置偏移量
	 */
	public int getRegDimPosOffset() {
		return regDimPosOffset;
	}

	/**
	 * 注册维度位置偏移量
	 */
	public void setRegDimPosOffset(int regDimPosOffset) {
		this.regDimPosOffset = regDimPosOffset;
	}
	//============================getter and setter结束=================
}
