/*
 * Backs a dialog for editing a CRFormula expression from custom parameters. These are the formula
 * JSON, an optional field tree JSON, the entity number and optional function types XML. On new
 * data the JSON fills the expression and description, and after binding the field tree is loaded
 * or a placeholder root is added. Tree clicks, operator buttons and the function dialog's result
 * insert text at the cursor, and each expression change refreshes a translation that shows tree
 * captions in place of field ids. OK copies the edits into the formula, stores its translation and
 * returns its JSON to the parent.
 */
package kd.fi.ai.formplugin.botp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.designer.botp.FormulaEditHelper;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.botp.CRFormula;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.CloseCallBack;
import kd.bos.form.control.Control;
import kd.bos.form.control.TreeView;
import kd.bos.form.control.events.TreeNodeClickListener;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.func.FuncSettingHelper;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.formula.FormulaEngine;
import kd.bos.formula.excel.FormulaException;
import kd.bos.lang.Lang;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <strong>表达式编辑功能</strong>
 * <li/>结合特殊控件实现表达式编辑并翻译功能
 * <li/>组件自定义参数
 * <li/>数值参数(formula):传入的公式对象(字符串)
 * <li/>数值参数(treenodes):传入的字段树对象(字符串)
 * <li/>数值参数(entitynumber):传入的字段树对应的单据实体(字符串)
 * <li/>数值参数(functiontypes):传入的自定义参数功能集对象(字符串)
 * <li/>返回参数(formula):传出的公式对象(字符串)
 */
public class FormulaEdit extends AbstractFormPlugin implements TreeNodeClickListener {

	// 常量定义
    public static final String FormId_Formula = "botp_formula";
    public static final String FormId_Condition = "botp_condition";
    
    /**
     * Custom parameter keys read from the form's show parameter. The page cache also uses the
     * functiontypes key.
     */
    public static final String CustParamKey_Formula="formula";
    public static final String CustParamKey_TreeNodes = "treenodes";
    public static final String CustParamKey_EntityNumber = "entitynumber";
    public static final String CustParamKey_FunctionTypes = "functiontypes";
    public static final String CustParamKey_OnlyHeadField = "onlyheadfield";
    
    /**
     * Keys of the model fields and controls on the dialog.
     */
    public static final String Key_FExpression = "fexpression";
    public static final String Key_FDescription = "fdescription";
    public static final String Key_FTranExpr = "ftranexpr";
    public static final String Key_FFilterGrid = "ffiltergrid";
    public static final String Key_TreeView = "tv_fields";
    public static final String Key_btnOK= "btnok";
    public static final String Key_btnCancel = "btncancel";
    public static final String Key_btnFunction = "btnfunction";
    public static final String Key_btnClr = "clr";
    public static final String Key_btnBackSpace = "backspace";

    private static final String BOS_DESIGNER_PLUGIN = "bos-designer-plugin";
    
    @Override
    public void initialize() {
        super.initialize();
        this.addClickListeners(new String[]{Key_btnOK, Key_btnCancel});
        this.addClickListeners(new String[]{Key_btnFunction, Key_btnClr, Key_btnBackSpace});        
        // Each of these keys maps to an operator in clickCompareButton. A key registered here but
        // missing from that switch inserts nothing.
        this.addClickListeners(new String[]{"btnadd","btnsubtraction", "btnmultiplication","btndivison","btnequal","btnnotequal","btnlessthen","btnmorethen","btnlessequal", "btnmoreequal", "btnand", "btnor", "btnleft","btnright"});
        TreeView tv = (TreeView) this.getView().getControl(Key_TreeView);
        // Registering this plugin as listener is what routes field tree clicks to treeNodeClick.
        tv.addTreeNodeClickListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        
        // 表达式数据初始化
        String conditonJson = (String) this.getView().getFormShowParameter().getCustomParam(CustParamKey_Formula);
        // A blank parameter produces a new formula, and any other value is edited as an existing
        // one.
        CRFormula formulaObj = deserialize(conditonJson);
        setFormulaObj(formulaObj);
    }
    
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        
        // 获取字段树（字符串）
        String json = (String) this.getView().getFormShowParameter().getCustomParam(CustParamKey_TreeNodes);
        // The JSON is one serialized TreeNode, the root with its children. Without it a
        // placeholder root is shown.
        if (StringUtils.isNotBlank(json)) {
        	fillTreeNodes(json);
        } else {
            addTreeRootNode();
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        if (Key_btnOK.equalsIgnoreCase(ctlSource.getKey())) {
            String conditonJson = (String) this.getView().getFormShowParameter().getCustomParam(FormulaEdit.CustParamKey_Formula);
            // The input JSON is parsed again rather than kept from loading, so only the values
            // getFormulaObj writes overwrite the passed-in formula.
            CRFormula formulaObj = deserialize(conditonJson);
            getFormulaObj(formulaObj);
            
            // 注意：需要对条件描述进行翻译
            try {
                // A translation error shows a notification and returns, so the dialog stays open
                // and nothing goes back to the parent. For a FormulaException the cause's message
                // is preferred.
                String tranExpr = this.tranFormula(formulaObj);
                formulaObj.setExprTran(tranExpr);
            } catch (FormulaException exp) {
                this.getView().showErrorNotification(String.format(ResManager.loadKDString("表达式存在语法错误：%s。", "FormulaEdit_0", "fi-ai-formplugin", new Object[0]), 
                        exp.getCause() != null ? exp.getCause().getMessage() : exp.getMessage()));
                return;
            } catch (Exception exp) {
                this.getView().showErrorNotification(String.format(ResManager.loadKDString("表达式存在语法错误：%s。", "FormulaEdit_0", "fi-ai-formplugin", new Object[0]), exp.getMessage()));
                return;
            }
            
            // The parent receives the whole formula object as one JSON string.
            this.getView().returnDataToParent(SerializationUtils.toJsonString(formulaObj));
            this.getView().close();
            
        } else if (Key_btnCancel.equalsIgnoreCase(ctlSource.getKey())) {
            this.getView().close();
        } else if (StringUtils.equalsIgnoreCase(ctlSource.getKey(), Key_btnFunction)) {
            showFuncSetting();
        } else if(StringUtils.equalsIgnoreCase(ctlSource.getKey(), Key_btnClr)) {
            // Clearing also moves the cursor back to position 0, so the next insert starts at the
            // beginning.
            this.getModel().setValue(Key_FExpression, "");
            FormulaEditHelper.setCursorIndex(this.getView(), Key_FExpression , 0);
        } else if(StringUtils.equalsIgnoreCase(ctlSource.getKey(), Key_btnBackSpace)) {
            FormulaEditHelper.backSpaceExpression(this.getView(), Key_btnBackSpace, Key_FExpression);
        } else {
            // Every other clicked key goes to the operator mapping, where unknown keys insert
            // nothing.
            this.clickCompareButton(ctlSource.getKey());
        }
    }

    @Override
    public void treeNodeClick(TreeNodeEvent e) {
        // The node id is inserted as the variable, and it is the same id that tranExpression later
        // looks up to show the caption.
        FormulaEditHelper.insertExpression(this.getView(), Key_TreeView, Key_FExpression, e.getNodeId().toString());
    }

    public void treeNodeDoubleClick(TreeNodeEvent e) {

    }
    
    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        
        // Translation errors are written into the translated field instead of raised as
        // notifications. A half-typed expression therefore only shows the parser message there.
        if(e.getProperty().getName().equalsIgnoreCase(FormulaEdit.Key_FExpression)) {
            String expression = (String)this.getModel().getValue(FormulaEdit.Key_FExpression);
            String tranExpr = "";
            
            try {
                tranExpr = this.tranExpression(expression);
            } catch (FormulaException exp) {
                tranExpr = exp.getCause() != null ? exp.getCause().getMessage() : exp.getMessage();
            } catch (Exception exp) {
                tranExpr = ResManager.loadKDString("表达式语法解析出错，自动翻译失败。", "FormulaEdit_1", "fi-ai-formplugin", new Object[0]);
            }
            
            this.getModel().setValue(FormulaEdit.Key_FTranExpr, tranExpr);
        }
    }
    
    /**
     * 自定义参数对话框回调
     */
    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
      super.closedCallBack(closedCallBackEvent);
      // Only the function dialog's callback is handled. A blank return, as when that dialog is
      // cancelled, inserts nothing.
      if (StringUtils.isEquals(closedCallBackEvent.getActionId(), Key_btnFunction)) {
          if (StringUtils.isBlank(closedCallBackEvent.getReturnData())) {
              return;
          }
          receiveFuncSetting((String) closedCallBackEvent.getReturnData());
      }
    }

    // 有值为修改操作，无值为新增操作
    protected CRFormula deserialize(String json) {
        CRFormula formulaObj = null;

        if (StringUtils.isBlank(json)) {
            formulaObj = new CRFormula();
        } else {
        	formulaObj = SerializationUtils.fromJsonString(json, CRFormula.class);
        }

        return formulaObj;
    }

    protected void setFormulaObj(CRFormula formulaObj) {
        this.getModel().setValue(FormulaEdit.Key_FExpression, formulaObj.getExpression());
        // Translated at once, so the translated field matches the loaded expression before any
        // edit.
        this.getModel().setValue(FormulaEdit.Key_FDescription, formulaObj.getDescription().toString());

        String tranExpr = this.tranExpression(formulaObj.getExpression());
        this.getModel().setValue(FormulaEdit.Key_FTranExpr, tranExpr);
    }

    protected void getFormulaObj(CRFormula formulaObj) {
        String expression = (String)this.getModel().getValue(FormulaEdit.Key_FExpression);
        formulaObj.setExpression(expression);

        String desc = (String)this.getModel().getValue(FormulaEdit.Key_FDescription);
        // The same text is stored under both the default language and the current language.
        formulaObj.getDescription().setItem(Lang.defaultLang().toString(), desc);
        formulaObj.getDescription().setItem(Lang.get().toString(), desc);
    }

    private void fillTreeNodes(String strJson) {
        TreeNode node = SerializationUtils.fromJsonString(strJson, TreeNode.class);
        TreeView tree = (TreeView) this.getView().getControl(FormulaEdit.Key_TreeView);
        tree.addNode(node);
    }

    private void addTreeRootNode() {
        // Placeholder root with id "0" and an empty parent id, shown when no field tree is passed.
        TreeNode root = new TreeNode("", "0", ResManager.loadKDString("单据字段列表", "FormulaEdit_2", "fi-ai-formplugin", new Object[0]));
        TreeView tree = (TreeView) this.getView().getControl(FormulaEdit.Key_TreeView);
        tree.addNode(root);
    }

    private void clickCompareButton(String compareKey) {
        String compareValue = "";
        switch(compareKey) {
            case "btnadd": compareValue = "+"; break;
            case "btnsubtraction": compareValue = "-"; break;
            case "btnmultiplication": compareValue = "*"; break;
            case "btndivison": compareValue = "/"; break;
            case "btnequal": compareValue = "="; break;
            case "btnnotequal": compareValue = "<>"; break;
            case "btnlessthen": compareValue = "<"; break;
            case "btnmorethen": compareValue = ">"; break;
            case "btnlessequal": compareValue = "<="; break;
            case "btnmoreequal": compareValue = ">="; break;
            case "btnand": compareValue = "and"; break;
            case "btnor": compareValue = "or"; break;
            case "btnleft": compareValue = "("; break;
            case "btnright": compareValue = ")"; break;
            default: break;
        }
        
        // A blank value means the key was not in the switch.
        if (!StringUtils.isBlank(compareValue)) {
            FormulaEditHelper.insertExpression(this.getView(), compareKey, Key_FExpression, compareValue);
        }
    }

    /**
     * 将合法的表达式转译为表达描述
     * 不同对象的表达式格式可以由子类实现定制
     */
    protected String tranFormula(CRFormula formulaObj) {
        String expressionDesc = this.tranExpression(formulaObj.getExpression());
        return expressionDesc;
    }
    
    protected String tranExpression(String expression) {
        
        if (StringUtils.isBlank(expression)) {
            return "";
        }
        
        String expressionDesc = expression;
        
        // 提取变量并格式化成排序
        String[] vars = new String[] {};
        vars = FormulaEngine.extractVariables(expression);
        // An expression without variables, such as "1 + 2", is returned unchanged.
        if (vars.length == 0 || StringUtils.isBlank(vars[0])) {
            return expressionDesc;
        }

        // 获取字段树（字符串）
        String json = (String) this.getView().getFormShowParameter().getCustomParam(CustParamKey_TreeNodes);
        TreeNode rootNode = new TreeNode();
        if (StringUtils.isNotBlank(json)) {
            // Without a field tree the root stays empty, so every variable keeps its own name in
            // the description.
            rootNode = SerializationUtils.fromJsonString(json, TreeNode.class);
        }
        
        // 替换变量
        List<String> orderVars = new ArrayList<>(10);
        for (String var : vars) {
            orderVars.add(var);
        }
        
        // Sorts longest first, with ties in reverse order, so a longer variable is replaced before
        // any shorter one it contains. For example, "a.bc" becomes ###1### before "a.b" is tried,
        // so "a.b" no longer matches inside it.
        orderVars.sort(new Comparator<String>() {
            public int compare(String o1, String o2) {
                if (o1.length() > o2.length()) {
                    return -1;
                } else if (o1.length() < o2.length()) {
                    return 1;
                }
                
                return o2.compareTo(o1);
            }
        });
        
        Map<String, String> tmpVariables = new HashMap<>(16);
        int i = 1;
        for (String var : orderVars) {
            
            // 生成临时变量&描述的映射
            String tempVariable = String.format("###%s###", String.valueOf(i));

            // 通过变量值的全路径在字段树中寻找，并获取其Name[Text]
            String varCaption = var;
            // Searches the field tree for the node whose id is this variable. When none is found,
            // the variable itself is used as its caption.
            TreeNode node = rootNode.getTreeNode(var, 5);
            if (node != null) {
                varCaption = node.getText();
            }
            
            tmpVariables.put(tempVariable, varCaption);
            expressionDesc = expressionDesc.replace(var, tempVariable);
            i++;
        }

        // 替换临时变量为描述
        for (Map.Entry<String, String> tmpVariable : tmpVariables.entrySet()) {
            // The placeholders are swapped for captions only after every variable has been
            // replaced, so each caption is inserted exactly once.
            expressionDesc = expressionDesc.replace(tmpVariable.getKey(), tmpVariable.getValue());
        }
        
        return expressionDesc;
    }
    
    /**
     * 显示FuncSetting方法设置内容
     */
    protected void showFuncSetting() {
        // The function list comes from the custom parameter, or else from the page cache. Failing
        // both, the full FunctionTypes XML is built once and cached for later clicks on this page.
        String funcsXML = (String)this.getView().getFormShowParameter().getCustomParam(FormulaEdit.CustParamKey_FunctionTypes);
        if(StringUtils.isBlank(funcsXML)) {
            funcsXML = this.getPageCache().get(FormulaEdit.CustParamKey_FunctionTypes);
            if(StringUtils.isBlank(funcsXML)) {
                FunctionTypes functionTypes = FunctionTypes.get();
                funcsXML = FunctionTypes.serializeToXML(functionTypes);
                getPageCache().put(FormulaEdit.CustParamKey_FunctionTypes, funcsXML);
            }
        }
        
        // 获取字段树（字符串）
        String jsonNode = (String) this.getView().getFormShowParameter().getCustomParam(CustParamKey_TreeNodes);
        
        // 以参数方式请求显示自定义参数设置界面
        String entityNumber = (String)this.getView().getFormShowParameter().getCustomParam(FormulaEdit.CustParamKey_EntityNumber);
        // The action id must equal Key_btnFunction, because closedCallBack checks for it before
        // inserting the result.
        CloseCallBack closeCallBack = new CloseCallBack(this, Key_btnFunction);
        FuncSettingHelper.show(funcsXML, entityNumber, jsonNode, null, this.getView(), closeCallBack);
    }
    
    /**
     * 获取FuncSetting设置结果并放入结果集
     */
    private void receiveFuncSetting(String funcSetting) {
        // The function setting text is inserted at the cursor, the same way an operator is.
        FormulaEditHelper.insertExpression(this.getView(), Key_btnFunction, Key_FExpression, funcSetting);
    }
}
