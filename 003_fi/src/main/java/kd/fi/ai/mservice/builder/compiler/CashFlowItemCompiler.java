/*
 * Reuses AcctItemCompiler's choice of dimension handle unchanged and differs only in the flex
 * mapping kind, MAINASSIST instead of ASSIST, which matters only when DoCompolier takes its
 * flex-mapping branch.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.util.List;

import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.VchFlexMappingItem;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.VchFlexMappingGetHandle;

/**
 * Compiles one dimension of the main cash-flow item (主表核算维度); flex mappings map to the main
 * assist dimension.
 */
public class CashFlowItemCompiler extends AcctItemCompiler {

    public CashFlowItemCompiler(ISingleTaskContext taskContext, AbstractVchTplItemMap itemMap,
        List<VchTplAsstDimFactorSource> assSourceList, VchFlexMappingItem flexMappingItem) {
        super(taskContext, itemMap, assSourceList, flexMappingItem);
    }

    @Override
    protected VchFlexMappingGetHandle.FlexMappingType getFlexMappingType() {
        return VchFlexMappingGetHandle.FlexMappingType.MAINASSIST;
    }
}
