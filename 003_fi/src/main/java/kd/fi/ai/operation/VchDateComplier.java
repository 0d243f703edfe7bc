/*
 * Compiles a voucher date and period configuration into the set of source-bill fields needed to
 * evaluate it. The constructor creates the expiry-date and period handles and runs the base
 * compile step. It then builds a SelectedSourceEntity from the task's source entity type, giving
 * each needed field an alias and a comma-joined select string. Once rows of the queried type
 * exist, buildSourceRowPropsDictory binds each variable to the row property that carries its
 * alias.
 */
package kd.fi.ai.operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityType;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.compiler.AbstractCompiler;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.mservice.builder.getvaluehandle.VchExpireDateGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.VchPeriodGetHandle;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.builder.getvaluemode.SourceBillFieldMode;
import kd.fi.ai.mservice.builder.helper.BuildHelper;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 日期处理配置的编译器
 *
 */
public class VchDateComplier extends AbstractCompiler {

    private VchExpireDateGetHandle dateGetHandler;
    private VchPeriodGetHandle periodGetHandle;
    private SelectedSourceEntity selectedSourceEntity;

    public VchDateComplier(ISingleTaskContext taskContext, VchExpireDate vchExpireDate, String vchPeriod) {
        super(taskContext);
        this.dateGetHandler = new VchExpireDateGetHandle(taskContext, vchExpireDate);
        // 分录Id设置为0
        this.periodGetHandle = new VchPeriodGetHandle(taskContext, vchPeriod, 0L);

        // The base compile step must run before the selector is built, because compileSelectEntity
        // reads getSelectedFields.
        this.Compolier();

        // 编译字段到selector对象
        selectedSourceEntity = new SelectedSourceEntity();
        selectedSourceEntity.setEntityType(taskContext.getSrcEntityType());
        // 提取必要的字段数据
        this.compileSelectEntity(selectedSourceEntity);
    }

    @Override
    protected void DoParseFields() {
        // Keeps the base field parsing, then adds every variable that the date handle and the
        // period handle read, so the selected fields cover both configurations.
        super.DoParseFields();

        BuildHelper.AddVarsToFldList(this.selectedFields, this.dateGetHandler.getVars());
        BuildHelper.AddVarsToFldList(this.selectedFields, this.periodGetHandle.getVars());
    }

    public SelectedSourceEntity getSelectedSourceEntity() {
        return selectedSourceEntity;
    }

    public VchExpireDateGetHandle getDateGetHandler() {
        return dateGetHandler;
    }

    public VchPeriodGetHandle getPeriodGetHandle() {
        return periodGetHandle;
    }

    /**
     * Call this after the constructor, with the type of the queried rows. Each variable maps to
     * the property named by its alias: a var aliased f1 gets dType's f1 property. The entry
     * primary key is then resolved the same way, through its alias.
     */
    public void buildSourceRowPropsDictory(DynamicObjectType dType) {

        for (java.util.Map.Entry<String, String> fldAliasItem : this.selectedSourceEntity.getFldAlias().entrySet()) {
            String var = fldAliasItem.getKey();
            String alias = fldAliasItem.getValue();
            DynamicProperty property = dType.getProperty(alias); // 读取到字段的属性
            this.selectedSourceEntity.getFldProperties().put(var, property);
        }

        // 获取MainEntryEntity中主键字段属性
        String entryPKPropName = this.selectedSourceEntity.getEntryPKPropName(); // 分录中主键字段属性名称
        String entryPKPropAlias = this.selectedSourceEntity.getFldAlias().get(entryPKPropName);
        // 取到分录主键的动态属性
        DynamicProperty entryPKProp = dType.getProperty(entryPKPropAlias); // 读取到字段的属性

        this.selectedSourceEntity.setEntryPKProperty(entryPKProp);
    }

    /**
     * 解析需要查询的单据的字段
     */
	private void compileSelectEntity(SelectedSourceEntity selectedSourceEntity) {

        // 分离出原单的字段集合
        for (java.util.Map.Entry<String, IVariableMode> varItem : this.getSelectedFields().entrySet()) {
            // Only source-bill field variables are queried from the bill; other variable modes
            // stay out of the selector.
            if (varItem.getValue() instanceof SourceBillFieldMode) {
                selectedSourceEntity.getSelectedFields().put(varItem.getKey(),
                        (SourceBillFieldMode) varItem.getValue());
            }
        }

        List<String> selectFldStrings = new ArrayList<>(10);

        int fldIndex = 0;
        EntityType mainEntityType = selectedSourceEntity.getEntityType();
        // 获取主实体主键字段
        String pkPropName = mainEntityType.getPrimaryKey().getName();
        // The main primary key is added under its own name only when it has no alias yet. It then
        // takes index 0, so field aliases start at f1; otherwise they start at f0.
        if (!selectedSourceEntity.getFldAlias().containsKey(pkPropName)) {
            // 在字段别名列表中不存在
            selectedSourceEntity.getFldAlias().put(pkPropName, pkPropName);
            selectFldStrings.add(pkPropName);
            fldIndex++;
        }

        // 2. 处理单据字段
        // 对dataset存在原单对象的合集需要通过这种方式来转一次
        for (java.util.Map.Entry<String, IVariableMode> fldItem : this.getSelectedFields().entrySet()) {
            if (fldItem.getValue() instanceof SourceBillFieldMode) {
                selectedSourceEntity.getSelectedFields().put(fldItem.getKey(),
                        (SourceBillFieldMode) fldItem.getValue());
            }
        }

        for (java.util.Map.Entry<String, SourceBillFieldMode> fldItem : selectedSourceEntity.getSelectedFields()
                .entrySet()) {

            SourceBillFieldMode fldMode = fldItem.getValue();
            String var = fldMode.getVar();

            // A var that already has an alias, including the primary key name, is not selected
            // twice and uses up no index.
            if (selectedSourceEntity.getFldAlias().containsKey(var)) {
                continue; // 避免重复的var
            }

            // Example: with key id added first and fields a and b, the select entries are "id",
            // "fullA f1" and "fullB f2".
            String fldAlias = "f" + Integer.toString(fldIndex);

            // 生成sql后形成的别名
            String selectFldString = fldMode.getFullPropName() + " " + fldAlias;
            selectFldStrings.add(selectFldString);
            selectedSourceEntity.getFldAlias().put(var, fldAlias);

            fldIndex++;
        }

        // 生成SQL的字段部分
        String selectString = StringUtils.join(selectFldStrings.toArray(new String[selectFldStrings.size()]), ",");
        selectedSourceEntity.setSelectString(selectString);
    }
}
