/*
 * Checks the must-input rules of one external data class against a batch of event data. The
 * constructor builds a stand-alone task context and template marked as an event template for the
 * class. It then compiles them with AiEventMustInputCompiler, which yields the selected fields and
 * a condition for each field. doMustInputValidation turns the selected fields into an aliased
 * select string, loads the rows through DataSourceFactory and links each alias to a row property.
 * For each row, it reports the first field whose condition holds but whose value is empty.
 * validateMustInput turns these reports into messages keyed by the row's number.
 */
package kd.fi.ai.validate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ObjectConverter;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.ORM;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.event.AiEventData;
import kd.fi.ai.event.DataSourceFactory;
import kd.fi.ai.mservice.builder.compiler.AiEventMustInputCompiler;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.mservice.builder.context.BuildVchContext;
import kd.fi.ai.mservice.builder.context.SingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.ConditionGetHandle;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.builder.getvaluemode.SourceBillFieldMode;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @Description 外部数据分类必录校验器
 */
public class AiEventClassMustInputValidator {

    private List<AiEventData> eventData;

    private Long eventClassPK;

    private MainEntityType eventType;

    private AiEventMustInputCompiler compiler;


    /**
     * Maps a field key to its display name; the name is passed to consumers next to the key.
     */
    private Map<String, String> numberAndName;

    /**
     * @param fieldFilterMap 字段过滤
     * @param eventClassPK   外部数据分类
     * @param eventData      外部数据
     * @param numberAndName  字段编码与名称
     */
    public AiEventClassMustInputValidator(Map<String, String> fieldFilterMap, Long eventClassPK,
                                          List<AiEventData> eventData, Map<String, String> numberAndName) {
        this.eventData = eventData;
        this.numberAndName = numberAndName;
        this.eventClassPK = eventClassPK;
        // If no entity type is found, buildSelectedSourceEntity returns an entity with no select
        // string or aliases.
        this.eventType = AiEventMetaUtil.getEntityType(eventClassPK);

        // 伪造外部数据校验环境，构造模板及编译器，以便复用字段提取解析功能。
        ISingleTaskContext simulateTaskContext = new SingleTaskContext();
        VCHTemplate simulateTemplate = new VCHTemplate();
        simulateTemplate.setEvent(true);
        simulateTemplate.setEventClassId(eventClassPK);

        simulateTaskContext.setTemplate(simulateTemplate);
        simulateTaskContext.setSrcEntityType(this.eventType);
        simulateTaskContext.setBuildVchContext(new BuildVchContext());

        // Compiling in the constructor fills the selected fields and the field-condition map
        // before either validation method reads them.
        this.compiler = new AiEventMustInputCompiler(simulateTaskContext, fieldFilterMap);
        this.compiler.Compolier();
    }


    /**
     * Uses the stop-on-first-failure overload, so the map holds at most one entry: the number of
     * the first failing row. The message is filled with that row's failing field key and its
     * display name.
     */
    public Map<String, String> validateMustInput() {
        Map<String, String> validateResult = new HashMap<>(16);
        this.doMustInputValidation((extDataNum, checkResult) ->
                validateResult.put(extDataNum, String.format(ResManager.loadKDString("字段“%1$s”和字段“%2$s”为必录字段，请检查是否录入或录入的数据是否合法。",
                        "AiEventClassMustInputValidator_1", "fi-ai-opplugin"),
                        checkResult[0], checkResult[1])));
        return validateResult;
    }

    /**
     * When continueOnValidationFailed is false, the method returns false at the first failing row.
     * When it is true, every row is checked, each failure is passed to the consumer, and false is
     * returned at the end if any row failed. A null or empty result returns true.
     */
    public boolean doMustInputValidation(BiConsumer<String, String[]> consumer, boolean continueOnValidationFailed) {
        SelectedSourceEntity selectedSourceEntity = AiEventClassMustInputValidator.buildSelectedSourceEntity(this.eventType, this.compiler.getSelectedFields());

        DynamicObjectCollection rows;
        // The DataSet is closed by try-with-resources once it has been copied into a plain
        // collection.
        try (DataSet ds = DataSourceFactory.getDataSource().getEventData(this.eventClassPK, selectedSourceEntity.getSelectString(), this.eventData)) {
            rows = ORM.create().toPlainDynamicObjectCollection(ds);
        }

        boolean validateResult = true;

        if (rows != null && rows.size() > 0) {
            final DynamicObjectType dType = rows.getDynamicObjectType();
            // Each field variable is linked to the property behind its alias in the loaded row
            // type, so conditions and value reads can find the column by field key.
            for (final Map.Entry<String, String> fldAliasItem : selectedSourceEntity.getFldAlias().entrySet()) {
                selectedSourceEntity.getFldProperties().put(fldAliasItem.getKey(),
                        dType.getProperty(fldAliasItem.getValue()));
            }
            for (final DynamicObject sourceRow : rows) {
                if (!doFieldMustInputConditionCheck(selectedSourceEntity, sourceRow,
                        (num, name) -> consumer.accept(sourceRow.getString((IDataEntityProperty) selectedSourceEntity.getFldProperties().get("number")),
                                new String[]{num, name}))) {
                    if (!continueOnValidationFailed) {
                        return false;
                    } else {
                        if (validateResult) {
                            validateResult = false;
                        }
                    }
                }
            }
        }

        return validateResult;
    }

    public boolean doMustInputValidation(BiConsumer<String, String[]> consumer) {
        return this.doMustInputValidation(consumer, false);
    }


    /**
     * Fields are checked in the order of the condition map. A condition that yields null or false
     * skips its field. The first field that is required but has an empty value makes the method
     * return false.
     */
    private boolean doFieldMustInputConditionCheck(SelectedSourceEntity selectedSourceEntity, DynamicObject sourceRow,
                                                   BiConsumer<String, String> consumer) {
        for (final Map.Entry<String, ConditionGetHandle> fieldConditionEntry : this.compiler.getFieldConditionMap().entrySet()) {
            Boolean bool = fieldConditionEntry.getValue().GetVchFldValue(selectedSourceEntity.getFldProperties(), sourceRow, null);
            if (bool != null && bool) {
                final String field = fieldConditionEntry.getKey();
                final DynamicProperty prop = selectedSourceEntity.getFldProperties().get(field);
                final Object value = prop.getValueFast(sourceRow);
                // BigDecimal values fail only when blank.
                if (BigDecimal.class == prop.getPropertyType()) {
                    if (kd.fi.v2.fah.utils.StringUtils.isBlank(value)) {
                        consumer.accept(field, numberAndName.get(field));
                        return false;
                    }
                } else if (Boolean.class == prop.getPropertyType()) {
                    // ignore check
                } else if (kd.fi.v2.fah.utils.StringUtils.isBlank(value) || value.equals(ObjectConverter.convert(null, prop.getPropertyType(), prop.isEnableNull()))) {
                    consumer.accept(field, numberAndName.get(field));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the select string with the primary key first, under its own name. Each new
     * SourceBillFieldMode variable follows with the alias "f" plus a running index. For example,
     * pk "id" and variables with full names "a.number" and "b" give "id,a.number f1,b f2". A
     * variable seen before is still recorded in selectedFields, but it is not selected again.
     * Other modes are ignored.
     */
    private static SelectedSourceEntity buildSelectedSourceEntity(final EntityType mainEntityType,
                                                                  final Map<String, IVariableMode> selectedFields
    ) {
        final SelectedSourceEntity result = new SelectedSourceEntity();
        result.setEntityType(mainEntityType);
        if (mainEntityType == null) {
            return result;
        }
        final List<String> selectFldStrings = new LinkedList<String>();
        final Map<String, String> _fieldAliasMap = result.getFldAlias();
        final Map<String, SourceBillFieldMode> _selectedFields = result.getSelectedFields();
        int fldIndex = 0;

        final String pkPropName = mainEntityType.getPrimaryKey().getName();
        result.getFldAlias().put(pkPropName, pkPropName);
        selectFldStrings.add(pkPropName);
        fldIndex++;

        for (final Map.Entry<String, IVariableMode> fldItem : selectedFields.entrySet()) {
            if (!(fldItem.getValue() instanceof SourceBillFieldMode)) {
                continue;
            }
            final SourceBillFieldMode fldMode = (SourceBillFieldMode) fldItem.getValue();
            _selectedFields.put(fldItem.getKey(), fldMode);
            final String fieldVar = fldMode.getVar();
            if (_fieldAliasMap.containsKey(fieldVar)) {
                continue;
            }
            final String fldAlias = "f" + fldIndex;
            _fieldAliasMap.put(fieldVar, fldAlias);
            selectFldStrings.add(fldMode.getFullPropName() + " " + fldAlias);
            ++fldIndex;
        }

        // fldIndex equals the list size, because it grows once for every added select item,
        // starting with the primary key.
        final String selectString = StringUtils.join((Object[]) selectFldStrings.toArray(new String[fldIndex]), ",");
        result.setSelectString(selectString);
        return result;
    }
}
