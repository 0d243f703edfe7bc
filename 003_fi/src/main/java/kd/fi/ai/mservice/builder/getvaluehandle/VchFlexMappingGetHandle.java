/*
 * Resolves a voucher field value through a flex mapping. Construction compiles the mapping item
 * into one value handle per mapping input, either a source-field reader or a formula, keyed by the
 * input id and kept only when the mapping's input configuration lists that id. Evaluation runs
 * every handle on the current row and places the results into a parameter array ordered by each
 * input's sequence. It then sends them, with the accounting org and a query date, to the mapping
 * service search chosen by the mapping type. A book date given to the four-argument overload stays
 * in a field and is reused by later three-argument calls.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.VchFlexMappingItem;
import kd.fi.ai.VchSingleFlexMapping;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.util.BuildVoucherUtils;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.mapping.MappingMetaCache;
import kd.fi.v2.fah.models.mapping.MappingSearchParam;
import kd.fi.v2.fah.services.SingleValueDataMappingServiceImpl;
import kd.fi.v2.fah.utils.StringUtils;

public class VchFlexMappingGetHandle extends AbstractGetValueHandle<Object> {

    private VchFlexMappingItem flexMappingItem;
    private Long flexMappingId;
    private final static Log logger = LogFactory.getLog(VchFlexMappingGetHandle.class);
    private FlexMappingType mappingType;
    /**
     * Keyed by the same input id that keys the input configuration, so evaluation can look each
     * result up by the configuration's getId().
     */
    private Map<Long, AbstractGetValueHandle<?>> flexMappingHandles = new HashMap<>();
    /**
     * Holds only the formula handles, so matchFunction reaches formulas and skips source-field
     * readers; a formula handle replaced in the map under a repeated key stays in this list.
     */
    private List<FormulaGetHandle<?>> modes = new ArrayList<>(2);
    /**
     * Stays 0 unless the five-argument constructor receives a non-blank value; it is passed only
     * to the assist searches.
     */
    private Long asstTypeId = 0L;
    /**
     * Set only by the four-argument GetVchFldValue and never cleared, so once set it also drives
     * later three-argument calls.
     */
    private Date bookDate;
    private boolean isAutoCheck = false;
    /**
     * Trace text is appended only while isAutoCheck is true. The constructors compile before
     * setAutoCheck can be called, so compile trace reaches this buffer only if Compile is called
     * again afterwards.
     */
    private StringBuilder info = new StringBuilder("kd.fi.ai.mservice.builder.getvaluehandle.VchFlexMappingGetHandle");

    /**
     * Compiles straight away, so the handle map is filled before the object is returned.
     */
    public VchFlexMappingGetHandle(ISingleTaskContext taskContext, VchFlexMappingItem flexMappingItem, Long flexMappingId, FlexMappingType mappingType) {
        super(taskContext);
        this.flexMappingItem = flexMappingItem;
        this.flexMappingId = flexMappingId;
        this.mappingType = mappingType;
        preCompile();
    }

    /**
     * The value is parsed from its toString form, so a non-numeric value throws
     * NumberFormatException; a blank value keeps the default 0.
     */
    public VchFlexMappingGetHandle(ISingleTaskContext taskContext, VchFlexMappingItem flexMappingItem, Long flexMappingId, FlexMappingType mappingType, Object asstTypeId) {
        this(taskContext, flexMappingItem, flexMappingId, mappingType);
        if(StringUtils.isNotBlank(asstTypeId)) {
            this.asstTypeId = Long.parseLong(asstTypeId.toString());
        }
    }

    @Override
    public List<IVariableMode> getVars() {
        // Gathers the variables of every input handle, so callers can see every field the mapping
        // inputs read.
        List<IVariableMode> vars = new ArrayList<>();
        for(AbstractGetValueHandle<?> factorHandle : this.flexMappingHandles.values()) {
            vars.addAll(factorHandle.getVars());
        }
        return vars;
    }

    /**
     * Forwards function matching to each formula input handle in the order it was compiled.
     */
    public void matchFunction(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow) {
        if(!modes.isEmpty()) {
            for(FormulaGetHandle<?> mode : modes) {
                mode.matchFunction(fldProperties, sourceRow);
            }
        }
    }

    @Override
    public void Compile() {
        // A null or zero mapping id logs the item description and leaves the handle map empty, so
        // evaluation then passes no input values to the search.
        if(this.flexMappingId ==null || this.flexMappingId==0){
            logger.info("--DAP--VchFlexMappingGetHandle.error:" + this.flexMappingItem.getDesc());
            return;
        }
        StringBuilder infoJilu = new StringBuilder();
        infoJilu.append("---start To Compiler FlexMappingType: --flexMappingId:").append(this.flexMappingId);
        Map<Long, FlexFieldCfg> inputFlexProp = BuildVoucherUtils.getInputFlexProp(flexMappingId);
        for(VchSingleFlexMapping sf : this.flexMappingItem.getDataCol()) {
            // Rows whose input id is not among the mapping's configured inputs are skipped,
            // because evaluation would have no parameter slot for them.
            if(!inputFlexProp.containsKey(sf.getMappingType())) {
                continue;
            }
            // A non-blank source field takes precedence, and the row's expression is ignored.
            if (StringUtils.isNotBlank(sf.getSourceField())) {
                SourceFieldGetHandle<Object> sourceFieldGetHandle = new SourceFieldGetHandle<>(taskContext, sf.getSourceField(), null);
                this.flexMappingHandles.put(sf.getMappingType(), sourceFieldGetHandle);
                infoJilu.append("---Compiler FlexMappingType:--getMappingType:").append(sf.getMappingType())
                        .append(";--getMappingName:").append(sf.getMappingName())
                        .append(";--getSourceField:").append(sf.getSourceField())
                        ;
                continue;
            }
            // Formula inputs default to 0L and are also registered in modes for later function
            // matching.
            FormulaGetHandle<Long> formulaGetHandle = new FormulaGetHandle<>(taskContext, sf.getMappingexp(), 0L);
            this.flexMappingHandles.put(sf.getMappingType(), formulaGetHandle);
            this.modes.add(formulaGetHandle);
            infoJilu.append("---Compiler FlexMappingType:--getMappingType:").append(sf.getMappingType())
                    .append(";--getMappingName:").append(sf.getMappingName())
                    .append(";--getMappingexp:").append(sf.getMappingexp())
                    ;
        }
        // The constructor calls Compile before setAutoCheck can run, so this branch matters only
        // when Compile is called again.
        if(isAutoCheck){
            info.append(infoJilu);
        }
        if(Boolean.TRUE.equals(taskContext.getShowInfo())) {
            logger.info(infoJilu.toString());
        }
    }

    public Object GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow, Date bookDate) {
        this.bookDate = bookDate;
        return GetVchFldValue(fldProperties,sourceRow,extRow);
    }

    @Override
    public Object GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        StringBuilder infoJilu = new StringBuilder();
        Map<Long, Object> resultMap = new HashMap<>(this.flexMappingHandles.size());
        // Every input handle is evaluated on the same source and extension rows before the search
        // parameters are built.
        for(Map.Entry<Long, AbstractGetValueHandle<?>> row : flexMappingHandles.entrySet()) {
            Long key = row.getKey();
            Object result = row.getValue().GetVchFldValue(fldProperties, sourceRow, extRow);
            resultMap.put(key, result);
        }
        infoJilu.append("---start To GetVchFldValue:--resultMap:").append(resultMap);

        Map<Long, FlexFieldCfg> inputFlexProp = BuildVoucherUtils.getInputFlexProp(flexMappingId);
        // The array is sized by the number of configured inputs and indexed by each input's
        // sequence. For example, inputs with sequences 0 and 1 fill params[0] and params[1]. An
        // input with no handle leaves null in its slot.
        Object[] params = new Object[inputFlexProp.size()];
        for(FlexFieldCfg sflex : inputFlexProp.values()) {
            int index = sflex.getSeq();
            Object result = resultMap.get(sflex.getId());
            params[index] = result;
        }
        // The search is built on the cached metadata of the mapping and scoped to the book's
        // accounting org.
        MappingSearchParam msp = new MappingSearchParam(MappingMetaCache.getMappingMetaCached(flexMappingId, new Object[0]));
        msp.setOrgId(taskContext.getBookInfo().getAcctOrgId());
        msp.setValues(params);
        // The query date is the stored book date when present, otherwise the start of the selected
        // date range.
        if(bookDate != null) {
            msp.setQueryDate(bookDate);
        } else {
            msp.setQueryDate(taskContext.getBookInfo().getSelectDateStart());
        }
        Object result = null;
        infoJilu.append(";--msp:").append(msp.toString())
            .append(";--getAcctOrgId:").append(taskContext.getBookInfo().getAcctOrgId())
            .append(";--bookDate:").append(bookDate)
            ;
        SingleValueDataMappingServiceImpl service = new SingleValueDataMappingServiceImpl();
        // ACCOUNT always searches with the selected start date, while the cash-flow and assist
        // cases prefer the book date; any other type leaves the result null.
        switch(this.mappingType) {
        case ACCOUNT: {
            result = service.searchAcctMapping(taskContext.getBookInfo().getSelectDateStart(),
                this.flexMappingId, taskContext.getBookInfo().getAccountTableId(), msp);
            infoJilu.append(";--getAccountTableId:").append(taskContext.getBookInfo().getAccountTableId());
            break;
        }
        case SUPCASHFLOW:
        case MAINITEMCASHFLOW: {
            result = service.searchCashFlowItemMapping(
                bookDate != null ? bookDate : taskContext.getBookInfo().getSelectDateStart(),
                flexMappingId, msp);
            break;
        }
        case MAINASSIST:
        case ASSIST: {
            // Assist searches also carry asstTypeId, which is 0 unless it was supplied at
            // construction.
            result = service.searchAsstDimMapping(bookDate != null ? bookDate : taskContext.getBookInfo().getSelectDateStart(), this.flexMappingId, this.asstTypeId, msp);
            infoJilu.append(";--asstTypeId:").append(asstTypeId);
            break;
        }
        default:
            break;
        }
        infoJilu.append(";--result:").append(result);

        if(isAutoCheck){
            info.append(infoJilu);
        }
        if(Boolean.TRUE.equals(taskContext.getShowInfo())) {
            logger.info(infoJilu.toString());
        }
        return result;
    }

    private void preCompile() {
        Compile();
    }

    public VchFlexMappingItem getFlexMappingItem() {
        return flexMappingItem;
    }

    public Long getFlexMappingId() {
        return flexMappingId;
    }

    public Map<Long, AbstractGetValueHandle<?>> getFlexMappingHandles() {
        return flexMappingHandles;
    }

    public List<FormulaGetHandle<?>> getModes() {
        return modes;
    }

    /**
     * Selects which mapping service search GetVchFldValue calls; SUPCASHFLOW and MAINITEMCASHFLOW
     * share one search, and so do ASSIST and MAINASSIST.
     */
    public enum FlexMappingType {
        ACCOUNT,
        ASSIST,
        MAINITEMCASHFLOW, // 要素映射到主现金流量项目
        SUPCASHFLOW,
        MAINASSIST,
    }

    /**
     * Returns the accumulated trace, which starts with the class name even when auto check was
     * never enabled.
     */
    public String getInfo() {
        return info.toString();
    }

    public void setAutoCheck(boolean isAutoCheck) {
        this.isAutoCheck = isAutoCheck;
    }
}
