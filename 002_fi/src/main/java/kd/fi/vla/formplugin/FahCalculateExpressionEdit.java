/*
 * Modal editor that builds the expression text for a calculation rule. Fields of the data model
 * named by the "strucid" parameter appear in a tree. Clicking a node, an operator button or
 * choosing a function appends a token to "fexpression", and every change re-translates it into
 * "ftranexpr". OK sends a VchTplExpression back to the parent, built from the incoming JSON in
 * "fjson" and updated with the current text; cancel just closes. The field tree JSON is kept in
 * the page cache under "treenodes" for the function dialog.
 */
package kd.fi.vla.formplugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.designer.botp.FormulaEditHelper;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.function.FunctionGroup;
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
import kd.bos.formula.excel.FormulaException;
import kd.bos.lang.Lang;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.util.BuildTree;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.FahVlaStrucUtils;

public class FahCalculateExpressionEdit extends AbstractFormPlugin implements TreeNodeClickListener {


    /**
     * Random key made once per plug-in instance. It is passed to generateMainEntityTypeForStruc
     * and, appended to "fah_vla_filter", used as the entity id given to the function dialog, so
     * both calls share the same suffix.
     */
    private final String mateKey = UUID.randomUUID().toString();
    public static final String CustParamKey_TreeNodes = "treenodes";
    private static final String Key_FExpression = "fexpression";
    private static final String Key_FTranExpr = "ftranexpr";
    private static final String Key_btnOK = "btnok";
    private static final String Key_btnCancel = "btncancel";
    public static final String Key_btnFunction = "btnfunction";
    /**
     * Ids of the function groups left visible in the function dialog; the static block fills it
     * with four ids.
     */
    public static final List<String> function_whitegroup_list = new ArrayList(4);

    public FahCalculateExpressionEdit() {
    }

    @Override
    public void initialize() {
        super.initialize();
        this.addClickListeners("btnok", "btncancel");
        this.addClickListeners("btnadd", "btnsubtraction", "btnmultiplication", "btndivison", "btnequal", "btnnotequal", "btnlessthen", "btnmorethen", "btnlessequal", "btnmoreequal", "btnand", "btnor", "btnleft", "btnright", "btnfunction");
        TreeView tv = (TreeView) this.getView().getControl("tv_fields");
        tv.addTreeNodeClickListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        String real_expression = (String) this.getView().getFormShowParameter().getCustomParam("realexpression");
        if (StringUtils.isNotBlank(real_expression)) {
            VchTplExpression exprObj = SerializationUtils.fromJsonString(real_expression, VchTplExpression.class);
            String description = exprObj.getDescription().getLocaleValue();
            String expression = exprObj.getExpression();
            if (StringUtils.isBlank(description)) {
                description = BuildTree.tranExpression(expression, this.getCurrEntityType());
            }

            this.getModel().setValue("ftranexpr", description);
            this.getModel().setValue("fexpression", expression);
            this.getModel().setValue("fjson", real_expression);
        }

    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        TreeNode treeNode = this.getCurrSturcFieldTree();
        this.getPageCache().put("treenodes", SerializationUtils.toJsonString(treeNode));
        TreeView tree = (TreeView) this.getView().getControl("tv_fields");
        tree.addNode(treeNode);
    }

    @Override
    public void getEntityType(GetEntityTypeEventArgs e) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 1; i < Math.min(10, stackTrace.length); i++) {
            if (stackTrace[i].toString().indexOf("kd.bos.form.control.FilterGrid.getMainEntityType") == 0) {
                MainEntityType newEntityType = this.getCurrEntityType();
                e.setNewEntityType(newEntityType);
                return;
            }
        }
    }

    /**
     * Only the children of the "billhead" node become top-level nodes; without such a node the
     * tree ends up with no children. Each non-leaf node keeps only the children whose id ends in
     * ".number" or ".name", so "x.number" stays and "x.id" is removed.
     */
    private TreeNode getCurrSturcFieldTree() {
        TreeNode treeNode = BuildTree.simpleTextBuildTree(this.getCurrEntityType());
        List<TreeNode> newChildrenNode = new ArrayList();
        for (TreeNode child : treeNode.getChildren()) {
            if (child.getId().equalsIgnoreCase("billhead")) {
                newChildrenNode = child.getChildren();
            }
        }

        //非叶子节点下只保留编码和名称子节点
        for (TreeNode node : newChildrenNode) {
            if (!node.isLeaf() && node.getChildren() != null) {
                for (Iterator<TreeNode> iterator = node.getChildren().iterator(); iterator.hasNext(); ) {
                    TreeNode childTreeNode = iterator.next();
                    if (!childTreeNode.getId().endsWith(".number") && !childTreeNode.getId().endsWith(".name")) {
                        iterator.remove();
                    }
                }
            }

        }
        treeNode.setChildren(newChildrenNode);
        return treeNode;
    }

    /**
     * Returns null when "strucid" is missing or blank; otherwise a new entity type is generated on
     * every call.
     */
    private MainEntityType getCurrEntityType() {
        Object customParam = this.getView().getFormShowParameter().getCustomParam("strucid");
        if (customParam != null && !StringUtils.isBlank(customParam)) {
            MainEntityType mainEntityType = FahVlaStrucUtils.generateMainEntityTypeForStruc(ObjectConverterFactory.getLong(customParam), this.mateKey);
            return mainEntityType;
        } else {
            return null;
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        if ("btnok".equalsIgnoreCase(ctlSource.getKey())) {
            VchTplExpression expression = this.getExpression();
            this.getView().returnDataToParent(expression);
            this.getPageCache().remove("treenodes");
            this.getView().close();
        } else if ("btncancel".equalsIgnoreCase(ctlSource.getKey())) {
            this.getPageCache().remove("treenodes");
            this.getView().close();
        } else if (StringUtils.equalsIgnoreCase(ctlSource.getKey(), "btnfunction")) {
            this.showFuncSetting();
        } else {
            this.clickCompareButton(ctlSource.getKey());
        }

    }

    @Override
    public void treeNodeClick(TreeNodeEvent event) {
        String expression = (String) this.getModel().getValue("fexpression");
        String[] split = event.getNodeId().toString().replace("{", "").replace("}", "").split("#");
        expression = expression + "{" + split[split.length - 1] + "}";
        this.getModel().setValue("fexpression", expression);
    }

    public void treeNodeDoubleClick(TreeNodeEvent e) {
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        Object returnData = closedCallBackEvent.getReturnData();
        if ("btnfunction".equalsIgnoreCase(actionId) && StringUtils.isNotBlank(returnData)) {
            FormulaEditHelper.insertExpression(this.getView(), "btnfunction", "fexpression", "{" + returnData + "}");
        }

    }

    /**
     * Starting from "fjson" keeps the other properties of the original expression; a brand-new one
     * is typed Condition. Both the translation and the description take the current "ftranexpr",
     * the description under the current language.
     */
    private VchTplExpression getExpression() {
        String oldJson = (String) this.getModel().getValue("fjson");
        VchTplExpression expression;
        if (StringUtils.isBlank(oldJson)) {
            expression = new VchTplExpression();
            expression.setExprType(ExpressionType.Condition);
        } else {
            expression = SerializationUtils.fromJsonString(oldJson, VchTplExpression.class);
        }

        expression.setExpression((String) this.getModel().getValue("fexpression"));
        String tranExpr = (String) this.getModel().getValue("ftranexpr");
        expression.setExprTran(tranExpr);
        expression.setDescription(new LocaleString(Lang.get().toString(), tranExpr));
        return expression;
    }

    /**
     * Maps each button key to its operator token, so "btnnotequal" appends "<>"; an unknown key
     * leaves the value empty and nothing is appended.
     */
    private void clickCompareButton(String compareKey) {
        String compareValue = "";
        switch (compareKey) {
            case "btnadd":
                compareValue = "+";
                break;
            case "btnsubtraction":
                compareValue = "-";
                break;
            case "btnmultiplication":
                compareValue = "*";
                break;
            case "btndivison":
                compareValue = "/";
                break;
            case "btnequal":
                compareValue = "==";
                break;
            case "btnnotequal":
                compareValue = "<>";
                break;
            case "btnlessthen":
                compareValue = "<";
                break;
            case "btnmorethen":
                compareValue = ">";
                break;
            case "btnlessequal":
                compareValue = "<=";
                break;
            case "btnmoreequal":
                compareValue = ">=";
                break;
            case "btnand":
                compareValue = "and";
                break;
            case "btnor":
                compareValue = "or";
                break;
            case "btnleft":
                compareValue = "(";
                break;
            case "btnright":
                compareValue = ")";
                break;
            default:
                break;
        }

        if (StringUtils.isNotBlank(compareValue)) {
            String expression = (String) this.getModel().getValue("fexpression");
            expression = expression + compareValue;
            this.getModel().setValue("fexpression", expression);
        }

    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        if (e.getProperty().getName().equalsIgnoreCase("fexpression")) {
            String expression = (String) this.getModel().getValue("fexpression");
            String tranExpr;
            try {
                String json = this.getPageCache().get("treenodes");
                MainEntityType mainEntityType = this.getCurrEntityType();
                if (null == json) {
                    this.getPageCache().put("treenodes", SerializationUtils.toJsonString(this.getCurrSturcFieldTree()));
                }

                tranExpr = BuildTree.tranExpression(expression, mainEntityType);
            } catch (FormulaException exp) {
                tranExpr = exp.getMessage();
            } catch (Throwable exp) {
                tranExpr = ResManager.loadKDString("表达式语法解析出错，自动翻译失败。", "FahCalculateExpressionEdit_0", "fi-ai-formplugin", new Object[0]);
            }

            this.getModel().setValue("ftranexpr", tranExpr);
        }

    }

    /**
     * Function groups whose id is not in the white list are removed before the types are
     * serialized to XML. The dialog closes back with the action id "btnfunction", which
     * closedCallBack handles.
     */
    private void showFuncSetting() {
        FunctionTypes functionTypes = FunctionTypes.get();
        Iterator iterator = functionTypes.getFunctionGroups().iterator();
        while (iterator.hasNext()) {
            FunctionGroup functionGroup = (FunctionGroup) iterator.next();
            if (!function_whitegroup_list.contains(functionGroup.getId()))
                iterator.remove();
        }

        String jsonNode = this.getPageCache().get("treenodes");
        if (null == jsonNode) {
            jsonNode = SerializationUtils.toJsonString(this.getCurrSturcFieldTree());
            this.getPageCache().put("treenodes", jsonNode);
        }

        FuncSettingHelper.show(FunctionTypes.serializeToXML(functionTypes), "fah_vla_filter" + this.mateKey, jsonNode, null, this.getView(), new CloseCallBack(this, "btnfunction"));
    }

    static {
        // The four function group ids kept in the function dialog.
        function_whitegroup_list.add("Math");
        function_whitegroup_list.add("JudgeNull");
        function_whitegroup_list.add("Set");
        function_whitegroup_list.add("NullJudge");
    }
}
