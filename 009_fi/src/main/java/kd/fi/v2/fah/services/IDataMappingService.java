package kd.fi.v2.fah.services;

import java.util.Date;
import java.util.Map;

import kd.fi.v2.fah.models.mapping.ISearchParamValueSet;
import kd.fi.v2.fah.models.mapping.MappingOutputValueSet;
import kd.fi.v2.fah.models.mapping.impl.SearchParamValueSetCollection;

/**
 * 科目/辅助资料映射相关
 */
public interface IDataMappingService {

    /**
     * Returns the mapping output matched by a single parameter set.
     */
    MappingOutputValueSet searchMatchMapping(ISearchParamValueSet searchParamValueSet);

    /**
     * Batch lookup within one mapping type. The result is keyed by the parameter set objects
     * passed in, so lookups rely on their equals and hashCode.
     */
    Map<ISearchParamValueSet, MappingOutputValueSet> searchMatchMapping(Long mapTypeId, SearchParamValueSetCollection searchParamValueSets);

    /**
     * 获取科目映射
     * @param effectDate: 生效日期
     * @param orgId: 公司ID
     * @param bookTypeId: 账簿类型ID
     * @param searchParamValueSet: 映射规则参数
     */
    Long searchAcctMapping(Date effectDate, long orgId, long bookTypeId, ISearchParamValueSet searchParamValueSet);

    /**
     * 获取业务维度映射
     * @param effectDate: 生效日期
     * @param orgId: 公司ID
     * @param dimType: 维度类型ID
     * @param searchParamValueSet: 映射规则参数
     */
    Object searchAsstDimMapping(Date effectDate, long orgId, Long dimType, ISearchParamValueSet searchParamValueSet);

    /**
     * 获取现金流量映射
     * @param effectDate: 生效日期
     * @param orgId: 公司ID
     * @param searchParamValueSet: 映射规则参数
     */
    Long searchCashFlowItemMapping(Date effectDate, long orgId, ISearchParamValueSet searchParamValueSet);

    /**
     * 获取通用辅助核算映射
     * @param effectDate: 生效日期
     * @param orgId: 公司ID
     * @param shearParamValueSet: 映射规则参数集
     * @param dimType: 维度编码
     * @param bookTypeId: 账簿类型ID
     */
    Long searchComAssistMapping(Date effectDate, Long orgId, ISearchParamValueSet shearParamValueSet,String dimType,Long bookTypeId);
}
