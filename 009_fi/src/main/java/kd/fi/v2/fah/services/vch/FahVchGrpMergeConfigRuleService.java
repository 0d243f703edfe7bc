/*
 * Builds the grouping and merge configuration used when voucher and XLA data rows are combined,
 * either from a stored merge rule id or as a fixed default. getVchGrpAndMergeRuleConfig loads the
 * merge rule and turns its parameter flags into a dimension bitset and per-group field lists. It
 * then applies any header rewrite rules, sets the header and line group fields, and appends the
 * fixed merge columns. The parse_ methods merge constant field lists with configured ones in a
 * LinkedHashSet, so order is kept and repeats are dropped. The default rule is built once and
 * cached in a static field that every caller shares.
 */
package kd.fi.v2.fah.services.vch;

import java.util.BitSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherIfDTOs;
import kd.fi.v2.fah.autogen.dtos.xlarule.FahXlaMergeRuleDTOs;
import kd.fi.v2.fah.autogen.dtos.xlarule.FahXlaVchRewrtruleDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherEntryIfEnum;
import kd.fi.v2.fah.autogen.enums.xla.FahAeHeadersEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;
import kd.fi.v2.fah.constant.enums.event.VchSummaryTypeEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetSelectEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.FahDataValueMergeModeEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.constant.vchmerge.VchGrpMergeConstants;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.engine.vch.impl.FahGrpMergeRuleDaoImpl;
import kd.fi.v2.fah.dao.engine.vch.impl.FahMergeGLVoucherDaoImpl;
import kd.fi.v2.fah.dao.xlaext.FahXLAExtendFieldDao;
import kd.fi.v2.fah.models.datamerge.BaseDataRowMergeConfig;
import kd.fi.v2.fah.models.datamerge.DataRowColumnMergeConfig;
import kd.fi.v2.fah.models.groupmerge.FahVchGrpAndMergeRuleConfig;
import kd.fi.v2.fah.models.groupmerge.VoucherDataRowMergeConfig;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Description Build Account merge rule for cross cas voucher-XLA data group.<br>
 */
public class FahVchGrpMergeConfigRuleService {

    private static final Log log = LogbackFactory.getLog(FahVchGrpMergeConfigRuleService.class);
    /**
     * Shared instance returned by getInstance. The constructor is public too, but every instance
     * uses the same static DAOs and the same cached default rule.
     */
    private static final FahVchGrpMergeConfigRuleService instance = new FahVchGrpMergeConfigRuleService();

    public static FahVchGrpMergeConfigRuleService getInstance(){
        return instance;
    }

    private static final FahGrpMergeRuleDaoImpl grpMergeRuleDao = FahGrpMergeRuleDaoImpl.getInstance();
    private static final FahXLAExtendFieldDao extendFieldDao = FahXLAExtendFieldDao.getInstance();
    /**
     * Cache for getNullGroupAndMergeRuleModel. It stays null until the first call builds it, and
     * from then on the same object goes to every caller, so a change made through one reference is
     * seen by all.
     */
    private static FahVchGrpAndMergeRuleConfig
            Default_NullGroup_Merge_Rule;

    public FahVchGrpMergeConfigRuleService() {

    }

    /**
     * Returns null when no valid merge rule is stored for ruleId. Otherwise the result clears zero
     * amounts exactly when the rule's post-zero-amount-to-GL flag is off.
     */
    public FahVchGrpAndMergeRuleConfig getVchGrpAndMergeRuleConfig(long ruleId){
        FahXlaMergeRuleDTOs mergeRuleDTO = grpMergeRuleDao.load_valid_merge_rule(ruleId);

        if(mergeRuleDTO == null)
            return null;

        // The enum is looked up from the string form of the stored value. parse_HeaderGrpFields
        // later switches on it, so a lookup that yields null ends in a NullPointerException there.
        VchSummaryTypeEnum summaryType = VchSummaryTypeEnum.getEnum(String.valueOf(mergeRuleDTO.getSummaryType()));
        FahVchGrpAndMergeRuleConfig resultRuleConfig =
                new FahVchGrpAndMergeRuleConfig(ruleId, mergeRuleDTO.getAcctPurposeId(),
                        !ObjectConverterFactory.getBoolean(mergeRuleDTO.getPostZeroAmtLineToGL()),
                        summaryType);

        BitSet grpCfgs = resultRuleConfig.getGrpDimConfigs();
        // One list per group type, indexed by the codes of the header and line groups, so those
        // codes must fall in 0..1.
        List<Integer>[] configGrpDims = new List[2];
        for (int i = 0; i < configGrpDims.length; i++) {
            configGrpDims[i] = new LinkedList<>();
        }

        boolean cfgVal;
        // Each row holds a parameter column at [0], a bit at [1], a list index at [2], a polarity
        // at [3] and a field index at [4]. The bit is set whenever the flag is on. The field is
        // added when polarity is 0 and the flag is on, or polarity is 1 and the flag is off; any
        // other polarity, or a negative [4], adds nothing. Example: row {c, b, g, 1, f} with its
        // flag false leaves bit b clear but adds f to list g.
        for (int[] map : VchGrpMergeConstants.MergeRule_To_GrpDim_Map) {
            if (cfgVal =
                    ObjectConverterFactory.getBoolean(mergeRuleDTO._getParamBufferColumnValue(map[0])))
                grpCfgs.set(map[1]);
            if (map[4] < 0 || !(cfgVal && map[3] == 0 || (!cfgVal) && map[3] == 1))
                continue;
            configGrpDims[map[2]].add(map[4]);
        }

        // Rewrite columns are added before the fixed header merge columns below, so they come
        // first in the header merge config.
        FahXlaVchRewrtruleDTOs headerRewriteRules = grpMergeRuleDao.load_valid_vch_rewrite_rule(ruleId);
        if(headerRewriteRules != null){
            init_XlaHeaderRewriteConfig(headerRewriteRules, resultRuleConfig);
        }

        BaseDataRowMergeConfig rowMergeConfig;
        rowMergeConfig = resultRuleConfig.getVchHeaderMergeConfig();
        // Header grouping depends on the summary type, while line grouping depends on the rule's
        // custom group-field string.
        rowMergeConfig.setGrpFieldIndex(parse_HeaderGrpFields(
                summaryType, configGrpDims[VchMergedGrpTypeEnum.VCH_Header_Grp.getCode()]));
        rowMergeConfig.addAll(buildRowMergeColumns(Boolean.TRUE));

        rowMergeConfig = resultRuleConfig.getVchLineMergeConfig();
        rowMergeConfig.setGrpFieldIndex(parse_LineGrpFields(
                mergeRuleDTO.getCustom_GrpField(),
                configGrpDims[VchMergedGrpTypeEnum.VCH_Line_Grp.getCode()]));
        rowMergeConfig.addAll(buildRowMergeColumns(Boolean.FALSE));
        return resultRuleConfig;
    }

    /**
     * Adds the header rewrite rules to the header merge config.
     * @return Returns the count of rewrite rules
     */
    protected int init_XlaHeaderRewriteConfig(FahXlaVchRewrtruleDTOs sourceRewrtruleDTOs,
                                              FahVchGrpAndMergeRuleConfig outputRuleConfig){
        // With either argument null, the config is left untouched and 0 is returned.
        if(sourceRewrtruleDTOs == null || outputRuleConfig == null)
            return 0;

        outputRuleConfig.getMergeRuleId();
        List<DataRowColumnMergeConfig> result = new LinkedList<>();
        DataValueTypeEnum dataValueType;
        VchValueSetSelectEnum fieldSetType;
        // Each rule's source key is resolved against the fah_subledger entity's properties. The
        // property's alias is then resolved against the layout of a header DTO extended with XLA
        // extension fields, which gives the column index the merge config uses.
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType("fah_subledger");
        FahVoucherIfDTOs headerDto = extendFieldDao.appendXLAExtendFields(VchMergedGrpTypeEnum.VCH_Header_Grp,
                new FahVoucherIfDTOs());
        IDataEntityProperty fieldProp;
        String srcFieldKey;
        int fieldIndex;
        DataRowColumnMergeConfig columnMergeConfigBuf;
        int totalRow, i;
        if ((totalRow = sourceRewrtruleDTOs.getTotalRowCnt()) > 0) {
            FahXlaVchRewrtruleDTOs viewDto = sourceRewrtruleDTOs.createViewDTO();
            for (i = 0; i < totalRow; i++) {
                viewDto.moveToNextParamRow();
                dataValueType = DataValueTypeEnum.getEnum(viewDto.getDatatype());
                fieldSetType = VchValueSetSelectEnum.getEnumByCode(viewDto.getFieldSetVal());
                // A key missing from the entity, or an alias missing from the header DTO, aborts
                // the whole build with IllegalArgumentException instead of skipping the row. The
                // message shows a null alias when the property itself is missing.
                if ((fieldProp = dataEntityType.getProperties().get((srcFieldKey = viewDto.getSrcFieldKey())))==null
                        || (fieldIndex = headerDto.getDtoMeta().getFieldIndex(fieldProp.getAlias())) < 0){
                    throw new IllegalArgumentException(String.format(
                            "Invalid Source Field: %s, Field Alias: %s ",
                            srcFieldKey, fieldProp == null ? null : fieldProp.getAlias()));
                }
                // With a known value-set option, the merge mode comes from that option. Otherwise,
                // a row whose field-set type is 0, or that has a data type, becomes a replacement
                // column whose value comes from the data type's conversion, or null when there is
                // no type. Any other row is dropped.
                if (fieldSetType!=null) {
                    columnMergeConfigBuf =
                            new DataRowColumnMergeConfig(fieldSetType.getMergeMode(), fieldIndex, dataValueType);
                } else if (ObjectConverterFactory.getInteger(viewDto.getFieldSetType()) == 0 || dataValueType != null){//single-value-option
                    columnMergeConfigBuf =
                            new DataRowColumnMergeConfig(FahDataValueMergeModeEnum.MultiValue_Replacement, fieldIndex, dataValueType,
                                    dataValueType == null ? null : dataValueType.convert(fieldSetType, null));
                } else {//invalid single-value-config, can not find associate MultiValueOption
                    continue;
                }
                // The select type is stored even when it is null, which happens in the replacement
                // branch.
                columnMergeConfigBuf.setValueSetSelectType(fieldSetType);

                result.add(columnMergeConfigBuf);
            }
        }
        //FIXME 需要将动态多值入账的规则保存起来，做为特征，以影响分组（分成多组）
        outputRuleConfig.getVchHeaderMergeConfig().batchAdd(result);
        return result.size();
    }

    /**
     * Each row of the chosen constant table holds a field enum at [0] and a merge mode at [1]. The
     * result has one column per row, in table order, keyed by the field's DB index and value type.
     * true selects the header table, false the line table.
     */
    protected List<DataRowColumnMergeConfig> buildRowMergeColumns(boolean headerOrLine){
        List<DataRowColumnMergeConfig> result = new LinkedList<>();

        for(Object[] v : headerOrLine ?
                VchGrpMergeConstants.XLA_Header_Fix_Merge_Fields_Idx :
                VchGrpMergeConstants.XLA_Line_Fix_Merge_Fields_Idx){
            IFahDBFieldEnum field = (IFahDBFieldEnum)v[0];
            result.add(
                    new DataRowColumnMergeConfig((FahDataValueMergeModeEnum) v[1], field.getDbfieldIndex(),
                            field.getFieldDataValueType()));
        }

        return result;
    }

    /**
     *
     * @param reverseEnable false: generate grp-fields list for those merge-rule-params are enabled,
     *                      true: generate grp-fields list for those merge-rule-params are disabled,
     * @return
     * Returns a list of grp-fields.
     */
    protected List<Integer> _parseConfigurableMergeFields(FahXlaMergeRuleDTOs mergeRuleDTO,
                                                         IFahDBFieldEnum[][] checkConfigFields,
                                                           boolean reverseEnable){
        // Each pair holds a flag field at [0], read from the merge-rule parameter buffer, and a
        // group field at [1] whose index is collected. Example: with reverseEnable false, a pair
        // whose flag is on adds its group field; with true, only pairs whose flag is off do. A
        // null table gives an empty list.
        List<Integer> grpFieldIndex = new LinkedList<>();
        int fieldIdx;
        boolean enabled;

        if (checkConfigFields != null){
            for (IFahDBFieldEnum[] fields : checkConfigFields) {
                enabled =
                        ObjectConverterFactory.getBoolean(mergeRuleDTO._getParamBufferColumnValue(fieldIdx = fields[0].getDbfieldIndex()));
                if (reverseEnable ? enabled : !enabled)
                    continue;
                grpFieldIndex.add(fields[1].getDbfieldIndex());
            }
        }

        return grpFieldIndex;
    }

    /**
     * @param customLineGrpFields
     * @return
     * Returns an array of grp-fields.
     */
    protected int[] parse_LineGrpFields(String customLineGrpFields,
                                        List<Integer> configGrpFieldIndex){
        // The capacity covers the fixed fields, the configured fields and up to three optional
        // ones. Fixed fields go in first, then configured ones, and a repeat keeps its first
        // position.
        LinkedHashSet<Integer> output = new LinkedHashSet<>(VchGrpMergeConstants.XLA_Line_Fix_Grp_Fields_Idx.size() +
                3 + (configGrpFieldIndex == null ? 0 : configGrpFieldIndex.size()));
        output.addAll(VchGrpMergeConstants.XLA_Line_Fix_Grp_Fields_Idx);
        if(configGrpFieldIndex != null && !configGrpFieldIndex.isEmpty())
            output.addAll(configGrpFieldIndex);
        // A blank custom setting adds none of the three optional fields. Otherwise each code 1, 2
        // and 3 is tested as a substring of the setting. With "1,3" only ExpireDate (code 2) is
        // added. Any occurrence of a digit counts, so "12" also leaves out both 1 and 2.
        if (StringUtils.isNotBlank(customLineGrpFields)) {
            //group by the optional line fields whose codes are not listed in the custom setting
            for (int i = 1; i <= 3; i++)
                if (!customLineGrpFields.contains(String.valueOf(i))) {
                    switch (i) {
                        case 1:
                            output.add(FahVoucherEntryIfEnum.Description.getDBFieldIndex());
                            break;
                        case 2:
                            output.add(FahVoucherEntryIfEnum.ExpireDate.getDBFieldIndex());
                            break;
                        case 3:
                            output.add(FahVoucherEntryIfEnum.BusinessNum.getDBFieldIndex());
                            break;
                    }
                }
        }

        return ArrayUtils.convertIntArray(output, -1);
    }

    /**
     * @param summaryType
     * @return
     * Returns an array of grp-fields.
     */
    protected int[] parse_HeaderGrpFields(VchSummaryTypeEnum summaryType,
                                          List<Integer> configGrpFieldIndex){
        // Built the same way as the line fields: fixed header fields first, then configured ones,
        // with repeats dropped.
        LinkedHashSet<Integer> output = new LinkedHashSet<>(VchGrpMergeConstants.XLA_Header_Fix_Grp_Fields_Idx.size() +
                3 + (configGrpFieldIndex == null ? 0 : configGrpFieldIndex.size()));
        output.addAll(VchGrpMergeConstants.XLA_Header_Fix_Grp_Fields_Idx);
        if(configGrpFieldIndex != null && !configGrpFieldIndex.isEmpty())
            output.addAll(configGrpFieldIndex);

        // Both single-summary types add the source bill type as a header group field. ONE_FOR_ONE
        // re-adds the fixed header fields, which the set already holds, so its result stays the
        // fixed plus configured fields. Other types add nothing, and a null type throws
        // NullPointerException.
        switch (summaryType) {
            case SINGLE_ALL_SUMMARY:
                output.add(FahAeHeadersEnum.Src_BillType.getDBFieldIndex());
                break;
            case SINGLE_MATCH_SUMMARY:
                output.add(FahAeHeadersEnum.Src_BillType.getDBFieldIndex());
                break;
            case ONE_FOR_ONE:
                //单据合并模式则分组按照凭证标准字段分组
                output.addAll(VchGrpMergeConstants.XLA_Header_Fix_Grp_Fields_Idx);
                break;
        }

        return ArrayUtils.convertIntArray(output, -1);
    }

    /**return a singleton after lazy initialization**/
    public FahVchGrpAndMergeRuleConfig getNullGroupAndMergeRuleModel() {
        // Built only on the first call; later calls return the cached object.
        if(Default_NullGroup_Merge_Rule == null){
            FahVchGrpAndMergeRuleConfig result = new FahVchGrpAndMergeRuleConfig();
            result.setAcctPurposeId(0L);
            result.setMergeRuleId(0L);
            result.setMergeType(VchSummaryTypeEnum.ONE_FOR_ONE);
            result.setNeedClearZeroAmt(true);
            // One row config per group type, stored at the index of its code, so the codes must
            // run from 0 to the enum's size minus one.
            final VoucherDataRowMergeConfig[] rowMergeRules =
                    new VoucherDataRowMergeConfig[VchMergedGrpTypeEnum.values().length];
            for (VchMergedGrpTypeEnum grpType : VchMergedGrpTypeEnum.values()) {
                rowMergeRules[grpType.getCode()] =
                        new VoucherDataRowMergeConfig(result, grpType);
            }
            result.setRowMergeRules(rowMergeRules);
            // The header groups only by the fixed header fields and, unlike
            // getVchGrpAndMergeRuleConfig, gets no merge columns. The line config groups by a
            // dedicated constant list and gets the fixed line merge columns.
            result.getVchHeaderMergeConfig()
                    .setGrpFieldIndex(
                            ArrayUtils.convertIntArray(VchGrpMergeConstants.XLA_Header_Fix_Grp_Fields_Idx, -1));
            result.getVchLineMergeConfig()
                    .setGrpFieldIndex(VchGrpMergeConstants.NO_Merge_Rule_XLA_Line_Grp_Fields_Idx);

            result.getVchLineMergeConfig().addAll(buildRowMergeColumns(Boolean.FALSE));
            // Line rows are sorted by the Entrydc position first, then by Entryid, taken from the
            // merge-query field enum.
            result.getVchLineMergeConfig().setSortFieldIndex(new int[]{
                    FahMergeGLVoucherDaoImpl.QueryNeedMergeXLALinesFieldEnum.Entrydc.getPos(),
                    FahMergeGLVoucherDaoImpl.QueryNeedMergeXLALinesFieldEnum.Entryid.getPos()
            });
            // The field is assigned only after the object is fully set up.
            Default_NullGroup_Merge_Rule = result;
        }

        return Default_NullGroup_Merge_Rule;
    }
}
