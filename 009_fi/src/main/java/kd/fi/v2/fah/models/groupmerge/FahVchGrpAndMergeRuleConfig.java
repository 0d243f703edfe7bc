/*
 * Holds one merge rule's grouping and merge settings, keyed by the rule id through getItemKey. The
 * constructor builds one VoucherDataRowMergeConfig per VchMergedGrpTypeEnum value, stores it at
 * the index of its code and links it back to this object, and setRowMergeRules keeps that back
 * link when the array is replaced. Grouping dimensions, recalculated fields and other flags are
 * BitSets indexed by enum codes and read through lookups that tolerate null. The transient fields
 * hold per-run state that Java serialization, fastjson and Jackson all leave out.
 */
package kd.fi.v2.fah.models.groupmerge;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Objects;

import kd.fi.v2.fah.constant.enums.event.VchSummaryTypeEnum;
import kd.fi.v2.fah.constant.enums.merge.GroupDimensionEnum;
import kd.fi.v2.fah.constant.enums.merge.VchMergeReCalcFieldEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.models.datamerge.BaseDataRowMergeConfig;
import kd.fi.v2.fah.models.datamerge.DataRowColumnMergeConfig;
import kd.fi.v2.fah.serializer.BitSetJsonDeserializer;
import kd.fi.v2.fah.storage.IDataItemKey;

public class FahVchGrpAndMergeRuleConfig implements IDataItemKey<Long>, Serializable {

  private long acctPurposeId;

  /**
   * 原始数据行分组及其它合并依赖的有效标识
   */
  protected long mergeRuleId;

  /**
   * Left out of equals and hashCode, so two configs that differ only in task id compare equal.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  protected transient long requestTaskId;

  /**
   * 需要清零数据行按中心交易币以正负数互抵处理
   */
  protected boolean needClearZeroAmt;

  /**
   * 合并的类型
   */
  protected VchSummaryTypeEnum mergeType;

  /**
   * 按分组类型(凭证头/凭证分录)索引的数据行合并配置
   */
  protected VoucherDataRowMergeConfig[] rowMergeRules;

  /**
   * 分组维度配置, 按分组维度编码置位
   */
  @JSONField(serializeUsing = BitSetJsonDeserializer.class, deserializeUsing = BitSetJsonDeserializer.class)
  private BitSet grpDimConfigs;

  /**
   * 合并后重新计算的重要字段
   */
  @JSONField(serializeUsing = BitSetJsonDeserializer.class, deserializeUsing = BitSetJsonDeserializer.class)
  private BitSet lineReCalcFieldConfigs;

  /**
   * 需要查询的XLA表头字段标识,以及排序
   */
  protected String[] queryXlaHeaderSortName;

  /**
   * 分表字段索引
   */
  @JSONField(serialize = false)
  @JsonIgnore
  protected transient int[] shardingKeyIndexes;

  /**
   * 分表开关
   */
  @JSONField(serialize = false)
  @JsonIgnore
  protected transient boolean enabledShardingTable;


  /**
   * 标识一些设置
   */
  @JSONField(serializeUsing = BitSetJsonDeserializer.class, deserializeUsing = BitSetJsonDeserializer.class)
  private BitSet mergeRuleFlags;

  /**
   * The BitSet sizes are only initial capacity hints, so a higher code still works because the set
   * grows.
   */
  public FahVchGrpAndMergeRuleConfig() {
    this.mergeRuleFlags = new BitSet(9);
    this.grpDimConfigs = new BitSet(9);
    this.lineReCalcFieldConfigs = new BitSet(2);
    this.rowMergeRules = new VoucherDataRowMergeConfig[VchMergedGrpTypeEnum.values().length];
    for (VchMergedGrpTypeEnum grpType : VchMergedGrpTypeEnum.values()) {
      // Each enum code serves as an array index, so the codes must be distinct and lie in 0 to
      // values().length-1. A duplicate code overwrites a slot and leaves another null, and a code
      // past the end throws.
      this.rowMergeRules[grpType.getCode()] = new VoucherDataRowMergeConfig(this, grpType);
    }
  }

  public FahVchGrpAndMergeRuleConfig(long mergeRuleId, long acctPurposeId, boolean needClearZeroAmt, VchSummaryTypeEnum mergeType) {
    // Runs the no-argument constructor first, so the bit sets and row configs exist before the
    // identifying fields are set.
    this();
    this.mergeRuleId = mergeRuleId;
    this.acctPurposeId = acctPurposeId;
    this.needClearZeroAmt = needClearZeroAmt;
    this.mergeType = mergeType;
  }

  @Override
  public String toString() {
    return "FahVchGrpAndMergeRuleConfig{" +
        "acctPurposeId=" + acctPurposeId +
        ", mergeRuleId=" + mergeRuleId +
        ", needClearZeroAmt=" + needClearZeroAmt +
        ", mergeType=" + mergeType +
        ", rowMergeRules=" + Arrays.toString(rowMergeRules) +
        ", grpDimFieldConfigs=" + grpDimConfigs +
        ", recalcFieldConfigs=" + lineReCalcFieldConfigs +
        ", queryXlaHeaderSortName=" + Arrays.toString(queryXlaHeaderSortName) +
        ", shardingKeyIndexes=" + Arrays.toString(shardingKeyIndexes) +
        ", enabledShardingTable=" + enabledShardingTable +
        ", mergeRuleFlags=" + mergeRuleFlags +
        '}';
  }

  /**
   * Boxes mergeRuleId, so two configs for the same rule share a key even when their other settings
   * differ.
   */
  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getItemKey() {
    return this.mergeRuleId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FahVchGrpAndMergeRuleConfig)) {
      return false;
    }
    FahVchGrpAndMergeRuleConfig that = (FahVchGrpAndMergeRuleConfig) o;
    // Compares every field except requestTaskId, the transient sharding fields included.
    // rowMergeRules is compared element by element through deepEquals, so the result relies on
    // VoucherDataRowMergeConfig's own equals.
    return acctPurposeId == that.acctPurposeId &&
        mergeRuleId == that.mergeRuleId &&
        needClearZeroAmt == that.needClearZeroAmt &&
        enabledShardingTable == that.enabledShardingTable &&
        mergeType == that.mergeType &&
        Objects.deepEquals(rowMergeRules, that.rowMergeRules) &&
        Objects.equals(grpDimConfigs, that.grpDimConfigs) &&
        Objects.equals(lineReCalcFieldConfigs, that.lineReCalcFieldConfigs) &&
        Objects.deepEquals(queryXlaHeaderSortName, that.queryXlaHeaderSortName) &&
        Objects.deepEquals(shardingKeyIndexes, that.shardingKeyIndexes) &&
        Objects.equals(mergeRuleFlags, that.mergeRuleFlags);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, with Arrays.hashCode for the arrays, so equal
    // configs give equal hashes.
    return Objects.hash(
        acctPurposeId,
        mergeRuleId,
        needClearZeroAmt,
        mergeType,
        Arrays.hashCode(rowMergeRules),
        grpDimConfigs,
        lineReCalcFieldConfigs,
        Arrays.hashCode(queryXlaHeaderSortName),
        Arrays.hashCode(shardingKeyIndexes),
        enabledShardingTable,
        mergeRuleFlags);
  }

  /**
   * Returns false when the dimension or the bit set is null, and otherwise the bit at the
   * dimension's code. For a dimension with code 3, the result is true only if bit 3 was set in
   * grpDimConfigs.
   */
  public boolean getGrpDimFieldCfg(GroupDimensionEnum dimGrpType) {
    return dimGrpType == null ? Boolean.FALSE : grpDimConfigs != null ? grpDimConfigs.get(dimGrpType.getCode()) : Boolean.FALSE;
  }

  /**
   * Uses the same lookup as getGrpDimFieldCfg, but against lineReCalcFieldConfigs. Each of the
   * three needReCalc methods below passes one fixed enum constant to it.
   */
  protected boolean getReCalcFieldConfig(VchMergeReCalcFieldEnum reCalcField) {
    return reCalcField == null ? Boolean.FALSE : lineReCalcFieldConfigs != null ? lineReCalcFieldConfigs.get(reCalcField.getCode()) : Boolean.FALSE;
  }


  @JSONField(serialize = false)
  @JsonIgnore
  public boolean needReCalcExchangeRate() {
    return getReCalcFieldConfig(VchMergeReCalcFieldEnum.RECALC_DIFF_RATE);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public boolean needReCalcPrice() {
    return getReCalcFieldConfig(VchMergeReCalcFieldEnum.RECALC_DIFF_PRICE);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public boolean needReCalcDCAmt() {
    return getReCalcFieldConfig(VchMergeReCalcFieldEnum.RECALC_DIFF_DC);
  }

  /**
   * Scans the header row config's unique accumulate columns and returns true at the first column
   * whose value set select type is TOTAL_BILLS or TOTAL_EVENTS. Columns with no select type are
   * skipped, and a column count of zero returns false without scanning.
   */
  public boolean needReCalcAttachmentCnt() {
    if (this.getVchHeaderMergeConfig().getUniqueAccumulateColumnCnt() > 0) {
      for (DataRowColumnMergeConfig colCfg : this.getVchHeaderMergeConfig().getUniqueAccumulateColumns()) {
        if (colCfg.getValueSetSelectType() == null) {
          continue;
        }
        switch (colCfg.getValueSetSelectType()) {
          case TOTAL_BILLS:
          case TOTAL_EVENTS:
            return Boolean.TRUE;
        }
      }
    }
    return Boolean.FALSE;
  }

  /**
   * Indexes rowMergeRules by the group type's code and returns null if the array or the type is
   * null. For the header and line types it returns the same objects as the two getters below.
   */
  public BaseDataRowMergeConfig getRowMergeConfig(VchMergedGrpTypeEnum grpType) {
    return this.rowMergeRules == null || grpType == null ? null : this.rowMergeRules[grpType.getCode()];
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BaseDataRowMergeConfig getVchHeaderMergeConfig() {
    return this.rowMergeRules != null ? rowMergeRules[VchMergedGrpTypeEnum.VCH_Header_Grp.getCode()] : null;
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BaseDataRowMergeConfig getVchLineMergeConfig() {
    return this.rowMergeRules != null ? rowMergeRules[VchMergedGrpTypeEnum.VCH_Line_Grp.getCode()] : null;
  }

  public long getAcctPurposeId() {
    return acctPurposeId;
  }

  public void setAcctPurposeId(long acctPurposeId) {
    this.acctPurposeId = acctPurposeId;
  }

  public long getMergeRuleId() {
    return mergeRuleId;
  }

  public void setMergeRuleId(long mergeRuleId) {
    this.mergeRuleId = mergeRuleId;
  }

  public boolean isNeedClearZeroAmt() {
    return needClearZeroAmt;
  }

  public void setNeedClearZeroAmt(boolean needClearZeroAmt) {
    this.needClearZeroAmt = needClearZeroAmt;
  }

  public VchSummaryTypeEnum getMergeType() {
    return mergeType;
  }

  public void setMergeType(VchSummaryTypeEnum mergeType) {
    this.mergeType = mergeType;
  }

  public VoucherDataRowMergeConfig[] getRowMergeRules() {
    return rowMergeRules;
  }

  /**
   * Re-links each non-null element to this rule as its parent, as the constructor does, so row
   * configs built elsewhere point back here. A null array is stored as it is.
   */
  public void setRowMergeRules(VoucherDataRowMergeConfig[] rowMergeRules) {
    this.rowMergeRules = rowMergeRules;
    if (rowMergeRules != null) {
      for (VoucherDataRowMergeConfig config : rowMergeRules) {
        if (config != null) {
          config.setParentMergeRuleConfig(this);
        }
      }
    }
  }

  /**
   * Returns the stored BitSet itself, so a caller's changes to it alter this config's equality and
   * hash.
   */
  public BitSet getMergeRuleFlags() {
    return mergeRuleFlags;
  }

  public void setMergeRuleFlags(BitSet mergeRuleFlags) {
    this.mergeRuleFlags = mergeRuleFlags;
  }

  public String[] getQueryXlaHeaderSortName() {
    return queryXlaHeaderSortName;
  }

  public void setQueryXlaHeaderSortName(String[] queryXlaHeaderSortName) {
    this.queryXlaHeaderSortName = queryXlaHeaderSortName;
  }

  public BitSet getGrpDimConfigs() {
    return grpDimConfigs;
  }

  public void setGrpDimConfigs(BitSet grpDimConfigs) {
    this.grpDimConfigs = grpDimConfigs;
  }

  public int[] getShardingKeyIndexes() {
    return shardingKeyIndexes;
  }

  public void setShardingKeyIndexes(int[] shardingKeyIndexes) {
    this.shardingKeyIndexes = shardingKeyIndexes;
  }

  public boolean isEnabledShardingTable() {
    return enabledShardingTable;
  }

  public void setEnabledShardingTable(boolean enabledShardingTable) {
    this.enabledShardingTable = enabledShardingTable;
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public long getRequestTaskId() {
    return requestTaskId;
  }

  /**
   * The field is transient and excluded from JSON, so a config that passes through serialization
   * comes back with 0 here.
   */
  public void setRequestTaskId(long requestTaskId) {
    this.requestTaskId = requestTaskId;
  }
}
