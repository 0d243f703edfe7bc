/*
 * Chooses the handle that yields one dimension value of a template entry and gathers the source
 * fields that handle reads. DoCompolier picks the handle by a fixed priority, and DoParseFields
 * copies that handle's variables into selectedFields, so Compolier must run before
 * getGetItemHandle or getSelectedFields is used. getFlexName looks up the dimension type once,
 * through the illustrative or the ordinary loader as set by setIllusAsst, and caches its flex
 * field name.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.AsstactType;
import kd.fi.ai.VchFlexMappingItem;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.AsstMapDataGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.FormulaGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.IGetValueHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.SourceFieldGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.VchFlexMappingGetHandle;
import kd.fi.ai.mservice.builder.helper.BuildHelper;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.ai.mservice.service.InvokeBdCodeServiceImpl;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Compiles one dimension (核算维度) setting of a template entry: how the dimension value is got
 * (dimension mapping, flex mapping, expression, source field or constant) and which fields it reads.
 */
public class AcctItemCompiler extends AbstractCompiler {

    protected final AbstractVchTplItemMap itemMap;
    protected final List<VchTplAsstDimFactorSource> assSourceList;
    protected final VchFlexMappingItem flexMappingItem;
    /**
     * Set only by DoCompolier, so it is null until Compolier has run.
     */
    protected IGetValueHandle<?> getItemHandle;
    /**
     * Chooses the loader in getFlexName; it must be set before the first getFlexName call, because
     * the name is cached after that.
     */
    private boolean illusAsst;
    /**
     * Cached flex field name; null means it has not been loaded yet.
     */
    private String flexName;

    public AcctItemCompiler(ISingleTaskContext taskContext, AbstractVchTplItemMap itemMap,
        List<VchTplAsstDimFactorSource> assSourceList, VchFlexMappingItem flexMappingItem) {
        super(taskContext);
        this.itemMap = itemMap;
        this.assSourceList = assSourceList;
        this.flexMappingItem = flexMappingItem;
    }

    /** The kind of flex mapping this dimension uses. */
    protected VchFlexMappingGetHandle.FlexMappingType getFlexMappingType() {
        return VchFlexMappingGetHandle.FlexMappingType.ASSIST;
    }

    @Override
    protected void DoCompolier() {
        // Priority: a nonzero dimension mapping id beats everything, then an expression, then a
        // source field. A flex mapping is used only when no constant is set and the mapping has
        // data columns; otherwise the constant is used. Example: mapping id 0 with expression
        // "a+b" and a source field both set gives a FormulaGetHandle over "a+b", and the source
        // field is ignored.
        if (itemMap.getAsstDimMapID() != 0L) {
            getItemHandle = new AsstMapDataGetHandle(taskContext, itemMap.getAsstDimMapID(), assSourceList);
        } else if (StringUtils.isNotBlank(itemMap.getExp())) {
            getItemHandle = new FormulaGetHandle<Object>(taskContext, itemMap.getExp(), null);
        } else if (StringUtils.isNotBlank(itemMap.getSourceFieldKey())) {
            getItemHandle = new SourceFieldGetHandle<Object>(taskContext, itemMap.getSourceFieldKey(), null);
        } else if (StringUtils.isBlank(itemMap.getConstValue()) && flexMappingItem != null
            && flexMappingItem.getDataCol() != null && !flexMappingItem.getDataCol().isEmpty()) {
            getItemHandle = new VchFlexMappingGetHandle(taskContext, flexMappingItem, 0L, getFlexMappingType(),
                itemMap.getItemClass());
        } else {
            // A blank constant is passed as null, so in that case the handle carries neither an
            // expression nor a constant.
            getItemHandle = new FormulaGetHandle<Object>(taskContext, null,
                StringUtils.isBlank(itemMap.getConstValue()) ? null : itemMap.getConstValue());
        }
    }

    @Override
    protected void DoParseFields() {
        BuildHelper.AddVarsToFldList(selectedFields, getItemHandle.getVars());
    }

    public IGetValueHandle<?> getGetItemHandle() {
        return getItemHandle;
    }

    public AbstractVchTplItemMap getItemMap() {
        return itemMap;
    }

    /** The dimension's data type (1 basedata, 2 assistant data, ...). */
    public String getValueType() {
        return itemMap.getItemType();
    }

    public void setIllusAsst(boolean illusAsst) {
        this.illusAsst = illusAsst;
    }

    /** The flex field of the dimension type, read once. */
    public String getFlexName() {
        // Loaded only on the first call; changing setIllusAsst afterwards does not affect a name
        // already cached.
        if (flexName == null) {
            String itemKey = itemMap.getItemClass();
            // Each supplier gives its loader a message naming the missing dimension key, formatted
            // only when the message is asked for.
            AsstactType type = illusAsst
                ? InvokeBdCodeServiceImpl.loadIllusAsstactType(taskContext.getBuildVchContext(), itemKey, () -> String.format(
                    ResManager.loadKDString("ID为“%s”的说明性维度不存在。", "AcctItemCompiler_0", "fi-ai-mservice"), itemKey))
                : BaseDataLoader.loadAsstactType(taskContext.getBuildVchContext(), itemKey, () -> String.format(
                    ResManager.loadKDString("ID为“%s”的核算维度不存在。", "AcctItemCompiler_1", "fi-ai-mservice"), itemKey));
            flexName = type.getFlexName();
        }
        return flexName;
    }
}
