/*
 * Drives a formula editing form. A field tree on the left inserts field references into the
 * expression box, and each edit of the expression is translated into readable text in ftranexpr.
 * In afterBindData the srcMainEntityType parameter decides how the tree is built. Most branches
 * show a shallow tree at once, while the full tree is built, sometimes on a background thread, and
 * kept as JSON in the page cache under "treenodes". Search, expression translation and child pages
 * read that cached JSON, and queryTreeNodeChildren loads deeper levels on demand. The readChild
 * and inCludeId cache flags, set during binding, steer every later tree build, and OK validates
 * the formula and returns it to the parent.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.fi.ai.formplugin.botp.FormulaEdit;
import kd.bos.designer.botp.FormulaEditHelper;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.CRFormula;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.control.Control;
import kd.bos.form.control.Search;
import kd.bos.form.control.TreeView;
import kd.bos.form.control.events.SearchEnterEvent;
import kd.bos.form.control.events.SearchEnterListener;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.control.events.TreeNodeQueryListener;
import kd.bos.formula.FormulaEngine;
import kd.bos.formula.excel.FormulaException;
import kd.bos.lang.Lang;
import kd.bos.threads.ThreadPools;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.formplugin.eventcenter.FahDvfRefExprEdit;
import kd.fi.v2.fah.utils.StringUtils;

public class AiFormulaEdit extends FormulaEdit implements
    TreeNodeQueryListener, SearchEnterListener {

    /**
     * Custom parameter key holding the id that, with the "event" parameter, resolves the source
     * entity type; when it is blank no tree is built.
     */
    private static final String BUILD = "build";
    /**
     * Page cache keys whose value "false" turns off reading child entries or including ids; a
     * missing or other value means on, as decided in getBuildTreeParam.
     */
    private static final String READ_CHILD = "readChild";
    private static final String INCLUDE_ID = "inCludeId";
    private static final String FALSE = "false";

    /**
     * Root key passed to BuildTree for every build except the formulaForm branch, which uses
     * "flocalamount".
     */
    private static final String EXPRESSION = "expression";

    private static final String KEY_BTNFUNCONLINEDOC = "funconlinedoc";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // 函数在线文档按钮点击监听
        this.addClickListeners(KEY_BTNFUNCONLINEDOC);
    }

    /**
     * 注册字段树与搜索框监听
     */
    @Override
    public void initialize() {
        // The tree control is used without a null check, but the search box is optional on the
        // form, so its Enter listener is only added when it exists.
        super.initialize();
        // 为实体字段树控件（TreeView）注册异步构建树节点监听
        TreeView tv = getView().getControl("tv_fields");
        tv.addTreeNodeQueryListener(this);
        // 左树菜单SearchEnter事件监听
        Search search = getView().getControl("searchfield");
        if (search != null) {
            search.addEnterListener(this);
        }
    }

    /**
     * 页面初始化
     * 
     * @param e 事件对象
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        // Pre-fills expression, description and translated text from a serialized CRFormula passed
        // as "formula"; when that parameter is blank the fields keep their defaults.
        String formulaJson = (String)this.getView().getFormShowParameter().getCustomParam("formula");
        if (StringUtils.isNotBlank(formulaJson)) {
            CRFormula crformula = SerializationUtils.fromJsonString(formulaJson, CRFormula.class);
            String expression = crformula.getExpression();
            this.getModel().setValue("fexpression", expression);
            String exprTran = BuildTree.tranExpression(expression, this.getEntityType());
            this.getModel().setValue("fdescription", crformula.getDescription());
            this.getModel().setValue("ftranexpr", exprTran);
        }
    }

    /**
     * 页面初始化 已经有默认值，初始化左边树
     *
     * @param e 事件对象
     */
    @Override
    public void afterBindData(EventObject e) {
        // Without a build id no entity type can be resolved, so the tree is left empty.
        String id = (String)getView().getFormShowParameter().getCustomParam(BUILD);
        if (StringUtils.isBlank(id)) {
            return;
        }
        MainEntityType srcMainET = getEntityType();
        String srcMainEntityType = (String)getView().getFormShowParameter()
            .getCustomParam("srcMainEntityType");
        TreeNode rootNode = new TreeNode();
        // Each branch decides which fields appear; the branches that call BuildTree directly cache
        // the full tree right away, while getTreeNode and the FahDvfRefExprEdit branch fill the
        // cache from a background task.
        if ("dateHead".equals(srcMainEntityType)) {
            String extendedFields =
                (String)getView().getFormShowParameter().getCustomParam("extendedFields");
            Set<String> extendedFieldSet = null;
            if (StringUtils.isNotBlank(extendedFields)) {
                // extendedFields arrives as a Base64-serialized set; when it is blank, null is
                // passed on to buildTreeWithExt.
                extendedFieldSet = (Set<String>)SerializationUtils.deSerializeFromBase64(extendedFields);
            }
            rootNode =
                BuildTree.buildTreeWithExt(srcMainET, EXPRESSION, ExpressionType.Formula, false,
                    DateTimeProp.class, true, extendedFieldSet);
            getPageCache().put("treenodes", SerializationUtils.toJsonString(rootNode));
        } else if ("dateBody".equals(srcMainEntityType)) {
            // 满足统计的字段（日期型）
            rootNode = BuildTree.buildTree(srcMainET, EXPRESSION, ExpressionType.Formula, true,
                DateTimeProp.class, true);
            getPageCache().put("treenodes", SerializationUtils.toJsonString(rootNode));
        } else if ("VchTemplateRateEdit".equals(srcMainEntityType)) {
            rootNode = BuildTree.buildTree(srcMainET, EXPRESSION, ExpressionType.Formula, true,
                DecimalProp.class, false);
            getPageCache().put("treenodes", SerializationUtils.toJsonString(rootNode));
        } else if ("VchCreatorEdit".equals(srcMainEntityType)) {
            // 不构建明细数据
            getPageCache().put(READ_CHILD, FALSE);
            rootNode = getTreeNode(srcMainET);
        } else if ("VchReCommonFieldPlugin".equals(srcMainEntityType)) {
            getPageCache().put(READ_CHILD, FALSE);
            // Both flags are turned off, so neither child entries nor ids enter the tree.
            getPageCache().put(INCLUDE_ID, FALSE);
            rootNode = getTreeNode(srcMainET);
        } else if ("formulaForm".equals(srcMainEntityType)) {
            // 满足统计的字段（金额型）
            rootNode = BuildTree.buildTree(srcMainET, "flocalamount", ExpressionType.Formula, true,
                DecimalProp.class, false);
            getPageCache().put("treenodes", SerializationUtils.toJsonString(rootNode));
        } else if ("AiStandardeventEdit".equals(srcMainEntityType)) {
            rootNode =
                BuildTree.buildTree(srcMainET, EXPRESSION, ExpressionType.Formula, true, null, true,
                    false);
            getPageCache().put("treenodes", SerializationUtils.toJsonString(rootNode));
        } else if (FahDvfRefExprEdit.class.getSimpleName().equals(srcMainEntityType)) {
            String entrySetStr =
                (String)getView().getFormShowParameter().getCustomParam("entryFilterSet");
            Set<String> entrySet = null;
            if (StringUtils.isNotEmptyEx(entrySetStr)) {
                entrySet = (Set<String>)SerializationUtils.deSerializeFromBase64(entrySetStr);
            }
            // Effectively final copy so the background lambda can capture the set.
            Set<String> finalEntrySet = entrySet;
            // The full tree with the entry filter is cached in the background while the simple
            // tree below is shown at once; until the task finishes the cache entry may be absent,
            // so search does nothing and propertyChanged builds a tree of its own.
            ThreadPools.executeOnce("expressionEditGetTree", () -> {
                TreeNode buildTree = BuildTree.buildTree(srcMainET, EXPRESSION,
                    ExpressionType.Formula, true, null, false, finalEntrySet);
                getPageCache().put("treenodes", SerializationUtils.toJsonString(buildTree));
            });
            rootNode =
                BuildTree.buildSimpleTree(srcMainET, EXPRESSION, ExpressionType.Formula, true, null,
                    false, entrySet, false);
        } else {
            rootNode = getTreeNode(srcMainET);
        }

        // Only the root chosen above is added here; deeper levels arrive through
        // queryTreeNodeChildren when a node is expanded.
        TreeView tree = (TreeView)getView().getControl("tv_fields");
        // 逐步加载树形控件
        tree.addNode(rootNode);
    }

    /**
     * Re-resolves the entity type from the show parameters on every call, including inside
     * background tasks and lazy loads.
     */
    private MainEntityType getEntityType() {
        String id = (String)getView().getFormShowParameter().getCustomParam(BUILD);
        String isEvent = (String)getView().getFormShowParameter().getCustomParam("event");
        MainEntityType srcMainET = BuildTree.getMainType(isEvent, id);
        return srcMainET;
    }

    /**
     * Reads both flags from the page cache, starts a one-off background build of the full tree
     * that is stored under "treenodes", and returns the simple tree at once for display.
     */
    private TreeNode getTreeNode(MainEntityType srcMainET) {
        boolean inCludeId = getBuildTreeParam(INCLUDE_ID);
        boolean readChild = getBuildTreeParam(READ_CHILD);
        ThreadPools.executeOnce("aiFormulaEditGetTree", () -> {
            TreeNode buildTree = BuildTree.buildTree(getEntityType(), EXPRESSION,
                ExpressionType.Formula, readChild, null, inCludeId);
            getPageCache().put("treenodes", SerializationUtils.toJsonString(buildTree));
        });
        TreeNode rootNode = BuildTree.buildSimpleTree(srcMainET, EXPRESSION, ExpressionType.Formula,
            readChild, null, inCludeId);
        return rootNode;
    }

    /**
     * A missing or empty value gives true, "false" gives false and any other value gives true; for
     * example, after the VchCreatorEdit branch readChild yields false and inCludeId yields true.
     */
    private boolean getBuildTreeParam(String param) {
        String value = getPageCache().get(param);
        if (StringUtils.isEmptyEx(value)) {
            return true;
        }
        return !FALSE.equals(value);
    }

    /**
     * 表达式点击事件（确定按钮）
     *
     * @param evt 事件对象
     */
    @Override
    public void click(EventObject evt) {
        // Any failure in the handlers below is caught here and shown as an error notification.
        try {
            Control ctlSource = (Control)evt.getSource();
            if ("btnok".equalsIgnoreCase(ctlSource.getKey())) {
                String conditonJson =
                    (String)getView().getFormShowParameter().getCustomParam("formula");
                CRFormula formulaObj = deserialize(conditonJson);
                getFormulaObj(formulaObj);
                String desc = (String)getModel().getValue("fdescription");
                // The description text from the form is stored under the current language's key.
                formulaObj.getDescription().setItem(Lang.get().toString(), desc);
                try {
                    // 判断表达式是否合法
                    if (StringUtils.isNotBlank(formulaObj.getExpression())
                        && !"@autoCal".equalsIgnoreCase(formulaObj.getExpression())) {
                        // The result is discarded; the call only makes a malformed expression
                        // throw FormulaException. Blank expressions and the "@autoCal" marker skip
                        // this check.
                        FormulaEngine.extractVariables(formulaObj.getExpression());
                    }
                    // A translation already in ftranexpr is kept; only a blank one is generated
                    // from the expression.
                    if (StringUtils
                        .isBlank(this.getModel().getValue("ftranexpr"))) {
                        // 自动生成解析结果
                        String tranExpr =
                            BuildTree.tranExpression(formulaObj.getExpression(), getEntityType());
                        formulaObj.setExprTran(tranExpr);
                    } else {
                        formulaObj.setExprTran(
                            (String)this.getModel().getValue("ftranexpr"));
                    }

                } catch (FormulaException exp) {
                    // The inner cause's message is shown when present, and returning keeps the
                    // dialog open for correction.
                    getView().showErrorNotification(String
                        .format(ResManager.loadKDString("表达式存在语法错误：%1$s。", "AiFormulaEdit_0",
                            "fi-ai-formplugin", new Object[0]),
                            exp.getCause() != null ? exp.getCause().getMessage() : exp.getMessage()));
                    return;
                } catch (Throwable exp) {
                    getView().showErrorNotification(String.format(
                        ResManager.loadKDString("表达式存在语法错误：%1$s。", "AiFormulaEdit_0",
                            "fi-ai-formplugin", new Object[0]),
                        exp.getMessage()));
                    return;
                }
                String currentFormId =
                    (String)getView().getFormShowParameter().getCustomParam("ai_button_key");
                String entitynumber =
                    (String)getView().getFormShowParameter().getCustomParam("entitynumber");
                // 获取缓存数据结果
                String cacheValue = EntityFieldUtil.getCacheValueFromFormParameter(getView());
                // Checks the formula against the parent form's context and cached data; on success
                // the whole result is serialized back to the parent, the cached tree is dropped
                // and the form closes.
                VchReturnData returnData = EntityFieldUtil.validateDiffEntry(formulaObj,
                    currentFormId, entitynumber, cacheValue);
                if (returnData.isStatus()) {
                    getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
                    getPageCache().remove("treenodes");
                    getView().close();
                } else if (!returnData.isStatus()
                    && StringUtils.isNotEmptyEx(returnData.getMessage())) {
                    // A failed check with an empty message shows nothing and leaves the form open.
                    getView().showTipNotification(returnData.getMessage());
                }
            } else if (KEY_BTNFUNCONLINEDOC.equals(ctlSource.getKey())) {
                getView().openUrl(VoucherOnlineDocument.FUNCTION_UASAGE.getLink());
            } else {
                // 将缓存的树节点传递给下级页面
                this.getView().getFormShowParameter().setCustomParam("treenodes",
                    getPageCache().get("treenodes"));
                super.click(evt);
            }
        } catch (Throwable e) {
            getView().showErrorNotification(e.getMessage());
        }
    }

    /**
     * 表达式变化事件
     *
     * @param e 属性变更参数
     */
    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        if (e.getProperty().getName().equalsIgnoreCase("fexpression")) {
            String expression = (String)getModel().getValue("fexpression");
            // Clearing the expression also clears its translation and description.
            if (StringUtils.isBlank(expression)) {
                getModel().setValue("ftranexpr", "");
                getModel().setValue("fdescription", "");
                return;
            }
            String tranExpr = "";
            try {
                String json = getPageCache().get("treenodes");
                MainEntityType etp = getEntityType();
                // 如果json为空，载入全部数据构造树
                if (null == json) {
                    TreeNode buildTree = BuildTree.buildTree(etp, EXPRESSION, ExpressionType.Formula,
                        getBuildTreeParam(READ_CHILD), null, getBuildTreeParam(INCLUDE_ID));
                    json = SerializationUtils.toJsonString(buildTree);
                    getPageCache().put("treenodes", json);
                }
                tranExpr = BuildTree.tranExpression(expression, etp);
            } catch (FormulaException exp) {
                // A syntax error message is written into ftranexpr in place of the translation, so
                // the user sees it while typing.
                tranExpr = exp.getMessage();
            } catch (Throwable exp) {
                tranExpr = ResManager.loadKDString("表达式语法解析出错，自动翻译失败。",
                    "AiFormulaEdit_2", "fi-ai-formplugin", new Object[0]);
            }
            getModel().setValue("ftranexpr", tranExpr);
        }
    }

    /**
     * 单击字段左树，自动拼接至表达式输入栏
     *
     * @param e 节点单击参数
     */
    @Override
    public void treeNodeClick(TreeNodeEvent e) {
        // Node ids can be wrapped in braces and hold '#'-separated parts; only the last part is
        // inserted, so "{a#b#c}" inserts "c".
        String nodeID = e.getNodeId().toString();
        String[] split = nodeID.replace("{", "").replace("}", "").split("#");
        String expression = split[split.length - 1];
        FormulaEditHelper.insertExpression(this.getView(), "tv_fields", "fexpression", expression);
    }

    /**
     * 按关键字搜索左边树
     *
     * @param evt 搜索事件参数
     */
    @Override
    public void search(SearchEnterEvent evt) {
        // Filters the complete cached tree, not the partly expanded one on screen, and replaces
        // the displayed nodes; it does nothing when the cache is blank or the event comes from
        // another search box.
        Search search = (Search)evt.getSource();
        String json = getPageCache().get("treenodes");
        if (StringUtils.isEquals("searchfield", search.getKey()) && StringUtils.isNotBlank(json)) {
            String searchText = evt.getText();
            TreeNode rootNode = SerializationUtils.fromJsonString(json, TreeNode.class);
            TreeView tree = (TreeView)getView().getControl("tv_fields");
            tree.updateNode(BuildTree.searchTree(searchText, rootNode));
        }
    }

    /**
     * 异步懒加载树形控件（点击扩展按钮异步构建子节点）
     *
     * @param e 懒加载事件参数，树控件和父节点ID
     */
    @Override
    public void queryTreeNodeChildren(TreeNodeEvent e) {
        // Builds just one level under the expanded node with the same cache flags as the initial
        // tree and appends it.
        TreeView treeView = (TreeView)e.getSource();
        String nodeId = (String)e.getNodeId();
        // 子节点
        List<TreeNode> treeNodes =
            BuildTree.buildSimpleLevelTree(getEntityType(), EXPRESSION, ExpressionType.Formula,
                getBuildTreeParam(READ_CHILD), null, getBuildTreeParam(INCLUDE_ID), nodeId);
        treeView.addNodes(treeNodes);
    }

}
