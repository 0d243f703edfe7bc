/*
 * Holds shared constants for the VLA model: a batch size for initial loading, ordered groupings of
 * field source type and dimension type pairs, two fixed virtual dimension ids, and cache key
 * prefixes. Two helpers build per-model cache keys by appending the model id to a prefix, so keys
 * for different models differ only in their trailing id.
 */
package kd.fi.vla.fah.constant;

import java.util.Arrays;
import java.util.List;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.vla.fah.constant.enums.vla.VLAFieldDimTypeEnum;
import kd.fi.vla.fah.constant.enums.vla.VLAFieldSourceTypeEnum;

/**
 *  VLA模块的常量类
 */
public class FahVLACommonConstant {

    /**
     * Batch size for VLA initial loading, with 10000 items in each batch.
     */
    public static final int VLA_Initial_Loading_Batch_Size = 10000;
    /**
     * VLA模型-主表默认字段的分组排序（系统预设字段-维度、系统预设字段-度量、UJ表取数字段-度量、自定义字段-度量、UJ表取数字段-维度、自定义字段-维度）
     * */
    public static final PairTuple<String,String> VLA_Model_Default_Field_Grp_Orders[] = new PairTuple[]{
            new PairTuple<String, String>(VLAFieldSourceTypeEnum.System_Preset.getCode(), VLAFieldDimTypeEnum.Dimension.getCode()),
            new PairTuple<String, String>(VLAFieldSourceTypeEnum.System_Preset.getCode(), VLAFieldDimTypeEnum.Measure.getCode()),
            new PairTuple<String, String>(VLAFieldSourceTypeEnum.From_Universal_Journal.getCode(), VLAFieldDimTypeEnum.Measure.getCode()),
            new PairTuple<String, String>(VLAFieldSourceTypeEnum.Custom_Field.getCode(), VLAFieldDimTypeEnum.Measure.getCode()),
            new PairTuple<String, String>(VLAFieldSourceTypeEnum.From_Universal_Journal.getCode(), VLAFieldDimTypeEnum.Dimension.getCode()),
            new PairTuple<String, String>(VLAFieldSourceTypeEnum.Custom_Field.getCode(), VLAFieldDimTypeEnum.Dimension.getCode())
            };

    /**
     * VLA模型-默认拼接的ID字段的分组排序（UJ表取数字段-维度、自定义字段-维度）
     * */
    public static final PairTuple<String,String> VLA_Model_Default_OrderKeyGrp[] = new PairTuple[]{
            new PairTuple<String, String>(VLAFieldSourceTypeEnum.From_Universal_Journal.getCode(), VLAFieldDimTypeEnum.Dimension.getCode()),
            new PairTuple<String, String>(VLAFieldSourceTypeEnum.Custom_Field.getCode(), VLAFieldDimTypeEnum.Dimension.getCode())
    };

    /**
     * 单据Id、单据状态两个常量字段的虚拟ID
     * */
    public static final List<Long> constantVlaDimIds = Arrays.asList(900001L,100009L);

    /**
     * Prefix for data sync script cache entries; getVLADataSyncScriptCacheKey appends the model
     * id, so model 123 gives "Fah|VLA_DataSync_Scripts|123".
     */
    public static final String CACHE_KEY_VLA_DataSync_Scripts = "Fah|VLA_DataSync_Scripts|";

    /**
     * Prefix for sum script cache entries; getVLASumScriptCacheKey appends the model id, so model
     * 123 gives "Fah|VLA_Sum_Scripts|123".
     */
    public static final String CACHE_KEY_VLA_Sum_Scripts = "Fah|VLA_Sum_Scripts|";

    public static String getVLADataSyncScriptCacheKey(long modelId) {
        return CACHE_KEY_VLA_DataSync_Scripts + modelId;
    }

    public static String getVLASumScriptCacheKey(long modelId) {
        return CACHE_KEY_VLA_Sum_Scripts + modelId;
    }
}
