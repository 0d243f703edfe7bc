/*
 * Builds field trees from entity metadata and turns dotted field paths and expressions into
 * readable captions. Each tree builder fills an EntityFieldTreeOption and passes it to
 * EntityTreeUtil. The returned nodes are assembled into a bill tree, or returned as a flat list
 * when one level is expanded. searchTree prunes an existing tree in place by text. Captions are
 * resolved either against entity metadata or against a JSON-serialized tree. tranExpression swaps
 * each variable of an expression for its caption through numbered placeholders, and
 * tranVchTplFormula joins a filter description with such a translated expression.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.function.Supplier;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.FlexProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.formula.FormulaEngine;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.enums.Token;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 构建field字段树 <br>
 */
@SdkDeprecated
public class BuildTree {
    /**
     * 获取源单字段树
     *
     * @param totalSrcMainET 从元数据加载的单据类型
     * @param type           所属类型
     * @param readAllEntity  是否选择子实体
     * @param cls            字段类型
     */
    public static TreeNode buildTree(
            MainEntityType totalSrcMainET, String key,
            ExpressionType type, boolean readAllEntity,
            Class<?> cls, boolean IncludeID, boolean isAddDate) {

        // Delegates with no extended fields and no entry restriction.
        return buildTree(totalSrcMainET, key, type, readAllEntity, cls, IncludeID, isAddDate, null, null);
    }

    /**
     * 获取源单字段树
     *
     * @param totalSrcMainET 从元数据加载的单据类型
     * @param type           所属类型
     * @param readAllEntity  是否选择子实体
     * @param cls            字段类型
     */
    public static TreeNode buildTree(
            MainEntityType totalSrcMainET, String key,
            ExpressionType type, boolean readAllEntity,
            Class<?> cls, boolean IncludeID) {

        // Same as the overload above, with date preset fields always added.
        return buildTree(totalSrcMainET, key, type, readAllEntity, cls, IncludeID, true, null, null);
    }

    public static TreeNode simpleTextBuildTree(MainEntityType totalSrcMainET) {
        // A condition-type tree of header fields only, with no field-type filter and no ID fields;
        // no key is given.
        return buildTree(totalSrcMainET, null, ExpressionType.Condition, false, null, false, true, null, null);
    }

    /**
     * 获取源单字段树
     *
     * @param totalSrcMainET 从元数据加载的单据类型
     * @param type           所属类型
     * @param readAllEntity  是否选择子实体
     * @param cls            字段类型
     * @param entrySet       指定分录实体
     */
    public static TreeNode buildTree(
            MainEntityType totalSrcMainET, String key,
            ExpressionType type, boolean readAllEntity,
            Class<?> cls, boolean IncludeID, Set<String> entrySet) {

        return buildTree(totalSrcMainET, key, type, readAllEntity, cls, IncludeID, true, null, entrySet);
    }

    /**
     * 树形构造，支持外扩附加字段。
     * @param totalSrcMainET 从元数据加载的单据类型
     * @param type           所属类型
     * @param readAllEntity  是否选择子实体
     * @param cls            字段类型
     * @param extendedFieldSet 外扩的附加字段
     */
    public static TreeNode buildTreeWithExt(MainEntityType totalSrcMainET, String key, ExpressionType type,
                                            boolean readAllEntity, Class<?> cls, boolean IncludeID,
                                            Set<String> extendedFieldSet){
        return buildTree(totalSrcMainET, key, type, readAllEntity, cls, IncludeID, true, extendedFieldSet, null);
    }

    /**
     * 获取源单字段树
     *
     * @param totalSrcMainET 从元数据加载的单据类型
     * @param type           所属类型
     * @param readAllEntity  是否选择子实体
     * @param cls            字段类型
     */
    private static TreeNode buildTree(
            MainEntityType totalSrcMainET, String key,
            ExpressionType type, boolean readAllEntity,
            Class<?> cls, boolean IncludeID, boolean isAddDate,
            Set<String> extendedFieldSet, Set<String> entrySet) {

        // The key argument is not forwarded, so the resulting tree depends only on the option
        // values set below.
        return entityBuildTree(totalSrcMainET, type, readAllEntity, cls, IncludeID, isAddDate, extendedFieldSet, entrySet);
    }

    private static TreeNode entityBuildTree(MainEntityType totalSrcMainET, ExpressionType type, boolean readAllEntity,
                                            Class<?> cls, boolean IncludeID, boolean isAddDate,
                                            Set<String> extendedFieldSet, Set<String> entrySet) {
        // Every caller's choices end up in this option object, which getEntityFieldNodes reads;
        // buildBillTree then links the flat node list into one root.
        EntityFieldTreeOption option = EntityFieldTreeOption.create();
        // 完整的实体
        option.setEntityType(totalSrcMainET);
        // 是否读取分录实体
        option.setReadEntryEntity(readAllEntity);
        // 需要生成的表达式功能类型
        option.setExprType(type);
        // 字段类型
        option.setFieldType(cls);
        // 是否包含ID字段
        option.setIncludeID(IncludeID);
        // 外扩的附加字段
        option.setExtendedFields(extendedFieldSet);
        // 需要生成的子实体
        option.setEntrySet(entrySet);
        // 是否添加日期预设字段
        option.setAddDate(isAddDate);
        EntityFieldTreeResult result = EntityTreeUtil.getEntityFieldNodes(option);
        return EntityTreeUtil.buildBillTree(result.getNodes());
    }

    /**
     * 获取源单字段树。
     * @param totalSrcMainET 从元数据加载的单据类型
     * @param type           所属类型
     * @param readAllEntity  是否选择子实体
     * @param cls            字段类型
     * @param IncludeID       是否包含ID字段
     * @return TreeNode
     */
    public static TreeNode buildSimpleTree(
            MainEntityType totalSrcMainET, String key,
            ExpressionType type, boolean readAllEntity,
            Class<?> cls, boolean IncludeID) {
        return buildSimpleTree(totalSrcMainET, key, type, readAllEntity, cls, IncludeID, null, true);
    }

    /**
     * 获取源单字段树。
     * @param totalSrcMainET 从元数据加载的单据类型
     * @param type           所属类型
     * @param readAllEntity  是否选择子实体
     * @param cls            字段类型
     * @param IncludeID       是否包含ID字段
     * @param entrySet        指定分录实体
     * @param addSpecialNodes 是否添加特殊节点
     * @return TreeNode
     */
    public static TreeNode buildSimpleTree(
            MainEntityType totalSrcMainET, String key,
            ExpressionType type, boolean readAllEntity,
            Class<?> cls, boolean IncludeID, Set<String> entrySet, boolean addSpecialNodes) {
        EntityFieldTreeOption option = EntityFieldTreeOption.create();
        // 完整的实体
        option.setEntityType(totalSrcMainET);
        // 是否读取分录实体
        option.setReadEntryEntity(readAllEntity);
        // 需要生成的表达式功能类型
        option.setExprType(type);
        // 字段类型
        option.setFieldType(cls);
        // 是否包含ID字段
        option.setIncludeID(IncludeID);
        // 需要生成的子实体
        option.setEntrySet(entrySet);
        // Only a false flag touches the date setting; with true, the option keeps the value that
        // create() gave it.
        if (!addSpecialNodes) {
            option.setAddDate(false);
        }
        // Uses the simplified node source instead of getEntityFieldNodes, and no extended fields
        // are set on this path.
        EntityFieldTreeResult result = EntityTreeUtil.getEntitySimNodes(option);
        return EntityTreeUtil.buildBillTree(result.getNodes());
    }

    /**
     * 获取源单字段树的一层节点。
     * @param totalSrcMainET 从元数据加载的单据类型
     * @param type           所属类型
     * @param readAllEntity  是否选择子实体
     * @param cls            字段类型
     * @param IncludeID      是否包含ID字段
     * @param nodeID         需要展开的节点ID
     * @return 节点列表
     */
    public static List<TreeNode> buildSimpleLevelTree(
            MainEntityType totalSrcMainET, String key,
            ExpressionType type, boolean readAllEntity,
            Class<?> cls, boolean IncludeID, String nodeID) {

        EntityFieldTreeOption option = EntityFieldTreeOption.create();
        option.setEntityType(totalSrcMainET);
        option.setReadEntryEntity(readAllEntity);
        option.setExprType(type);
        option.setFieldType(cls);
        option.setIncludeID(IncludeID);
        // The node id selects which node's direct children are produced, so callers can load a
        // tree lazily one level at a time.
        option.setNodeId(nodeID);

        EntityFieldTreeResult result = EntityTreeUtil.getEntitySimLevelNodes(option);
        // The nodes are returned as produced, without buildBillTree, because they form a single
        // level rather than a full tree.
        List<TreeNode> nodes = result.getNodes();
        return nodes;
    }

    /**
     * 根据事件标识、单据id,获取主实体类型
     *
     * @param isEvent
     * @param id
     */
    public static MainEntityType getMainType(String isEvent, String id) {
        // The instance created here is replaced on both branches below.
        MainEntityType srcMainET = new MainEntityType();
        // A non-blank isEvent means id must be a numeric event model id; Long.parseLong throws
        // NumberFormatException otherwise.
        if (StringUtils.isNotBlank(isEvent)) {// 事件模型需要从相应模型中获取
            srcMainET = AiEventMetaUtil.getEntityType(Long.parseLong(id));
        } else {
            srcMainET = MetadataServiceHelper.getDataEntityType(id);
        }
        return srcMainET;

    }

    /**
     * 根据单据编号和是否事件模型，获取单据实体类型
     *
     * @param sourceBill
     * @param isEvent
     */
    public static MainEntityType getMainEntityType(String sourceBill, boolean isEvent) {
        MainEntityType srcMainEntityType = null;
        // An empty bill number yields null, so callers must handle a missing type.
        if (StringUtils.isEmptyEx(sourceBill)) {
            return srcMainEntityType;
        }

        if (isEvent) {
            srcMainEntityType = AiEventMetaUtil.getEntityType(Long.valueOf(sourceBill));
        } else {
            srcMainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
        }
        return srcMainEntityType;
    }

    /**
     * 搜索节点
     *
     * @param searchText
     * @param rootNode
     */
    public static TreeNode searchTree(String searchText, TreeNode rootNode) {
        // rootNode must not be null; the root itself is never removed, only its descendants, and
        // its children list is changed in place.
        if (StringUtils.isNotBlank(searchText) && CollectionUtils.isNotEmpty(rootNode.getChildren())) {
            rootNode.setChildren(getContains(rootNode.getChildren(), searchText));
        }
        return rootNode;
    }


    /**
     * 通过递归处理搜索时的节点是否是搜索项
     *
     * @param childrens
     * @param searchText
     */
    private static List<TreeNode> getContains(List<TreeNode> childrens, String searchText) {

        // Children are pruned before their parent is judged, so a parent survives when any
        // descendant matches. With search text "X", a parent "A" with one child "B" first loses
        // "B", is then left childless without "X" in its text, and is removed too; with search
        // text "B", both stay. Matching is a case-sensitive contains on the node text.
        Iterator<TreeNode> iterator = childrens.iterator();
        TreeNode treeNode;
        while (iterator.hasNext()) {
            treeNode = iterator.next();
            // 1、子节点是否有子节点
            if (CollectionUtils.isNotEmpty(treeNode.getChildren())) {
                // 有子节点，则递归处理子节点
                treeNode.setChildren(getContains(treeNode.getChildren(), searchText));
            }
            // 删除没有子节点且不包含搜索文本的树形节点
            if (CollectionUtils.isEmpty(treeNode.getChildren()) && !treeNode.getText().contains(searchText)) {
                // Removal goes through the iterator, so the children list must support removal.
                iterator.remove();
            }
        }
        return childrens;
    }


    // 根据节点ID在树中逐级查找父节点，拼接完整名称
    public static String getLongName(String nodeID, String json) {
        // The node created here is discarded once the JSON is parsed.
        TreeNode rootNode = new TreeNode();
        rootNode = SerializationUtils.fromJsonString(json, TreeNode.class);
        // The second argument of getTreeNode is passed exactly as given here and below.
        TreeNode parentNode = rootNode.getTreeNode(nodeID, 6);
        if (null == parentNode) {
            return null;
        }
        // Captions are pushed from the node upward and popped root-first. The loop stops at a
        // parent that has no parent id, so the top root's own text is left out. For root R, entry
        // E under R and field F under E, looking up F pushes F, then E, stops at R, and yields
        // "E.F".
        Stack<String> stack = new Stack<>();
        stack.push(parentNode.getText());
        while (StringUtils.isNotEmptyEx(parentNode.getParentid())) {
            TreeNode parent = rootNode.getTreeNode(parentNode.getParentid(), 5);
            if (StringUtils.isEmptyEx(parent.getParentid())) {
                break;
            }
            parentNode = parent;
            stack.push(parentNode.getText());
        }
        int size = stack.size();
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < size; j++) {
            builder.append(stack.pop()).append(".");
        }
        // The stack always holds at least the starting node's text, so the builder is never empty
        // and this only drops the trailing dot.
        String varCaption = builder.substring(0, builder.length() - 1);
        return varCaption;
    }

    /**
     * Maps fixed keys, compared case-insensitively, to localized captions. It returns null for any
     * other key, which getLongName uses as the signal to fall back to a metadata lookup.
     */
    private static String getSpecialFieldName(String expr) {
        String tansExpr = null;
        if ("Dapfield_newdate".equalsIgnoreCase(expr)) {
            tansExpr = VchExpireDate.newDateAlias();
        } else if ("Dapfield_firstdate".equalsIgnoreCase(expr)) {
            tansExpr = VchExpireDate.firstDateAlias();
        } else if ("Dapfield_lastdate".equalsIgnoreCase(expr)) {
            tansExpr = VchExpireDate.lastDateAlias();
        } else if ("sscApproveMsg".equalsIgnoreCase(expr)) {//共享审批信息
            tansExpr = ResManager.loadKDString("共享审批信息", "BuildTree_1", "fi-ai-common");
        } else if ("sscInnerMsg".equalsIgnoreCase(expr)) {//共享内部说明
            tansExpr = ResManager.loadKDString("共享内部说明", "BuildTree_2", "fi-ai-common");
        } else if ("@autoCal".equalsIgnoreCase(expr)) {
            return ResManager.loadKDString("系统自动计算", "BuildTree_0", "fi-ai-common");
        }
        return tansExpr;
    }

    public static String getLongName(String nodeID, MainEntityType meta) {
        if (meta == null || StringUtils.isEmptyEx(nodeID)) {
            return "";
        }
        // A braced id such as "{a.b}" loses its first and last characters before lookup.
        if (nodeID.startsWith("{")) {
            nodeID = nodeID.substring(1, nodeID.length() - 1);
        }
        String varCaption = getSpecialFieldName(nodeID);
        if (varCaption == null) {
            // The first path segment must be a field of the entity itself; otherwise an empty
            // string is returned.
            String[] props = nodeID.split("\\.");
            StringBuilder builder = new StringBuilder();
            IDataEntityProperty directProp = meta.getAllFields().get(props[0]);
            if (directProp == null) {
                return "";
            }
            IDataEntityType parent = directProp.getParent();
            // A field that lives in an entry is prefixed with the entry's display name.
            if (parent instanceof EntryType) {
                EntryType pe = (EntryType) parent;
                builder.append(pe.getDisplayName()).append(".");
            }
            builder.append(directProp.getDisplayName()).append(".");
            // Later segments are followed only through flex and basedata fields. A flex field
            // keeps directProp unchanged, so all remaining segments are appended verbatim. A
            // basedata field switches directProp to the named field of the referenced entity, and
            // any other field type stops the walk.
            if (props.length > 1) {
                for (int j = 1; j < props.length; j++) {
                    if (directProp instanceof FlexProp) {
                        builder.append(props[j]).append(".");
                    } else if (directProp instanceof BasedataProp) {
                        BasedataProp baseP = (BasedataProp) directProp;
                        MainEntityType type = EntityMetadataCache.getDataEntityType(baseP.getBaseEntityId());
                        if (type == null) {
                            break;
                        }
                        directProp = type.getAllFields().get(props[j]);
                        // When the segment is not a field, it may name a sub-entity of the
                        // basedata type. In that case the sub-entity caption is added and the next
                        // segment is consumed as a field of it. If that field is missing,
                        // directProp stays null and the next pass breaks.
                        if (directProp == null) {
                            // 查看是否多选子实体字段
                            Map<String, EntityType> allEntry = type.getAllEntities();
                            if (allEntry == null || !allEntry.containsKey(props[j])) {
                                break;
                            }
                            EntityType et = allEntry.get(props[j]);
                            builder.append(et.getDisplayName()).append(".");
                            if (++j < props.length) {
                                directProp = et.getFields().get(props[j]);
                                if (directProp != null) {
                                    builder.append(directProp.getDisplayName()).append(".");
                                }
                            }
                        } else {
                            builder.append(directProp.getDisplayName()).append(".");
                        }
                    } else {
                        // 停止迭代
                        break;
                    }
                }
            }
            // For basedata field "material" in an entry, "material.name" gives
            // "EntryCaption.MaterialCaption.NameCaption", with the trailing dot removed here.
            varCaption = builder.substring(0, builder.length() - 1);
        }
        return varCaption;

    }

    /**
     * 替换凭证模板表达式变量
     *
     * @param expression
     */
    public static String tranExpression(String expression, MainEntityType meta) {
        // Without metadata the expression is returned unchanged, not as a caption.
        if (meta == null) {
            return expression;
        }
        if (StringUtils.isBlank(expression)) {
            return "";
        }
        if ("@autoCal".equalsIgnoreCase(expression)) {
            return ResManager.loadKDString("系统自动计算", "BuildTree_0", "fi-ai-common");
        }
        String expressionDesc = expression;
        String[] vars = new String[0];
        try {
            // 123 is the char code of '{'. Braced expressions are parsed by extractVariables, and
            // all others by the formula engine.
            int endIndex = expression.indexOf(123);
            if (endIndex != -1) {
                vars = extractVariables(expression);
            } else {
                vars = FormulaEngine.extractVariables(expression);
            }

        } catch (Throwable e) {
            return expression;
        }
        // Only the first variable is checked for blankness; blank later ones are skipped inside
        // the loop.
        if (vars.length == 0 || StringUtils.isBlank(vars[0])) {
            return expressionDesc;
        }
        List<String> orderVars = new ArrayList<>(vars.length);
        for (String var : vars) {
            orderVars.add(var);
        }
        // 根据变量字符从长到短排序
        orderVars.sort(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1.length() > o2.length()) {
                    return -1;
                } else if (o1.length() < o2.length()) {
                    return 1;
                } else {
                    return o2.compareTo(o1);
                }
            }
        });
        // 先替换为临时占位符，避免变量被重复替换
        Map<String, String> tmpVariables = new HashMap<>(orderVars.size());
        int i = 1;
        for (String var : orderVars) {
            String paramVar = var;
            // In braced expressions, the caption lookup needs the braces back, but the replacement
            // below targets the bare name. So "{a.b}+1" becomes "{###1###}+1" and then
            // "{Caption}+1", with the braces kept.
            int endIndex = expression.indexOf(123);
            if (endIndex != -1) {
                paramVar = "{" + var + "}";
            }
            String tempVariable = String.format("###%s###", String.valueOf(i));
            String varCaption = getLongName(paramVar, meta);
            // getLongName returns "" for an unknown field, so the raw variable name is shown
            // instead.
            if (StringUtils.isEmptyEx(varCaption)) {
                varCaption = var;
            }
            if (StringUtils.isNotBlank(var)) {
                tmpVariables.put(tempVariable, varCaption);
                expressionDesc = expressionDesc.replace(var, tempVariable);
            }
            i++;
        }
        // The ### delimiters keep "###1###" from matching inside "###11###", so the HashMap's
        // unordered iteration cannot mix placeholders up.
        for (Map.Entry<String, String> tmpVariable : tmpVariables.entrySet()) {
            expressionDesc = expressionDesc.replace(tmpVariable.getKey(), tmpVariable.getValue());
        }
        return expressionDesc;
    }

    /**
     * 替换凭证模板表达式变量
     *
     * @param expression
     */
    public static String tranExpression(String expression, String json) {
        // Unlike the metadata overload, there is no null check on the tree JSON; captions come
        // from the serialized tree, which is parsed again for every variable.
        if (StringUtils.isBlank(expression)) {
            return "";
        }
        if ("@autoCal".equalsIgnoreCase(expression)) {
            return ResManager.loadKDString("系统自动计算", "BuildTree_0", "fi-ai-common");
        }
        String expressionDesc = expression;
        String[] vars = new String[0];
        try {
            int endIndex = expression.indexOf(123);
            if (endIndex != -1) {
                vars = extractVariables(expression);
            } else {
                vars = FormulaEngine.extractVariables(expression);
            }

        } catch (Throwable e) {
            return expression;
        }
        if (vars.length == 0 || StringUtils.isBlank(vars[0])) {
            return expressionDesc;
        }
        List<String> orderVars = new ArrayList<>(vars.length);
        for (String var : vars) {
            orderVars.add(var);
        }
        // 根据变量字符从长到短排序
        orderVars.sort(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1.length() > o2.length()) {
                    return -1;
                } else if (o1.length() < o2.length()) {
                    return 1;
                } else {
                    return o2.compareTo(o1);
                }
            }
        });
        // 先替换为临时占位符，避免变量被重复替换
        Map<String, String> tmpVariables = new HashMap<>(orderVars.size());
        int i = 1;
        for (String var : orderVars) {
            String paramVar = var;
            int endIndex = expression.indexOf(123);
            if (endIndex != -1) {
                paramVar = "{" + var + "}";
            }
            String tempVariable = String.format("###%s###", String.valueOf(i));
            String varCaption = getLongName(paramVar, json);
            // Only a null caption falls back to the raw name, so an empty caption from the tree is
            // kept.
            if (null == varCaption) {
                varCaption = var;
            }
            if (StringUtils.isNotBlank(var)) {
                tmpVariables.put(tempVariable, varCaption);
                expressionDesc = expressionDesc.replace(var, tempVariable);
            }
            i++;
        }
        for (Map.Entry<String, String> tmpVariable : tmpVariables.entrySet()) {
            expressionDesc = expressionDesc.replace(tmpVariable.getKey(), tmpVariable.getValue());
        }
        return expressionDesc;
    }

    /**
     * <p>
     * 解析表达式属性
     * </p>
     *
     * @param expression
     */
    public static String[] extractVariables(String expression) {
        // Scans left to right and collects the text between each '{' and the next '}'. For
        // example, "{a}+{b}" yields ["a","b"]. A '{' immediately followed by another '{' does not
        // start a variable at that position.
        List<String> variables = new ArrayList<>();
        int len = expression.length();
        Token token = Token.Text;
        for (int pos = 0; pos < len; pos++) {
            char c = expression.charAt(pos);
            switch (c) {
                case '{': {
                    boolean condition = pos + 1 < len && expression.charAt(pos + 1) == '{';
                    token = condition ? Token.Escape : Token.Variable;
                    break;
                }
            }
            if (token == Token.Variable) {
                int endIndex = expression.indexOf('}', pos + 1);
                // An unclosed brace ends the scan, so only variables found before it are returned.
                if (endIndex == -1) {
                    break;
                }
                String variableName = expression.substring(pos + 1, endIndex);
                variables.add(variableName);
                // Jumping to the closing brace keeps characters inside a variable from being
                // rescanned.
                pos = endIndex;
                token = Token.Text;
            }
        }
        return variables.toArray(new String[variables.size()]);
    }


    /**
     * <p>
     * 凭证模板信息转换
     * </p>
     *
     * @param condition
     * @param entityNumber
     */
    public static String tranVchTplFormula(CRCondition condition, String entityNumber, boolean isEvent) {
        // For event models, entityNumber must be a numeric id, since Long.valueOf throws on
        // anything else.
        if (condition == null || StringUtils.isEmptyEx(entityNumber)) {
            return "";
        }
        MainEntityType mainType;
        if (isEvent) {
            mainType = AiEventMetaUtil.getEntityType(Long.valueOf(entityNumber));
        } else {
            mainType = EntityMetadataCache.getDataEntityType(entityNumber);
        }
        return tranVchTplFormula(condition, mainType);
    }

    /**
     * <p>
     * 凭证模板信息转换
     * </p>
     *
     * @param condition
     * @param mainType
     */
    public static String tranVchTplFormula(CRCondition condition, MainEntityType mainType) {
        if (condition == null || mainType == null) {
            return "";
        }
        List<String> desc = new ArrayList<>(2);
        FilterCondition filterCondition = condition.getFilterCondition();
        if (filterCondition != null && !filterCondition.getFilterRow().isEmpty()) {
            // 过滤条件
            FilterBuilder filterBuilder = new FilterBuilder(mainType, filterCondition);
            // The second element of the built script is used as the readable filter text, and it
            // is kept only when non-blank.
            String[] scripts = filterBuilder.buildFilterScript();
            if (StringUtils.isNotBlank(scripts[1])) {
                desc.add(scripts[1]);
            }
        }
        if (StringUtils.isNotEmptyEx(condition.getExpression())) {
            String tranExpr = BuildTree.tranExpression(condition.getExpression(), mainType);
            if (StringUtils.isNotBlank(tranExpr)) {
                desc.add(tranExpr);
            }
        }
        String tranExpr;
        // desc holds at most two parts: the filter text and the translated expression. Two parts
        // are joined with the localized "and" pattern.
        if (desc.size() >= 2) {
            tranExpr = String.format(
                    ResManager.loadKDString("%1$s 且 %2$s", "BuildTree_3", "fi-ai-common"),
                    desc.get(0), desc.get(1));
        } else if (desc.size() == 1) {
            tranExpr = desc.get(0);
        } else {
            tranExpr = "";
        }
        return tranExpr == null ? "" : tranExpr;
    }

    /**
     * <p>
     * 参数化描述信息
     * </p>
     *
     * @param description
     */
    public static String multiLangDesc(String description, String transDesc, Supplier<String> transFunc) {
        // The supplier runs only when the description is blank or equals transDesc, so a custom
        // description is preserved.
        return (StringUtils.isBlank(description) || description.equals(transDesc)) ? transFunc.get() : description;
    }

    /**
     * <p>
     * 参数化描述信息
     * </p>
     *
     * @param description
     */
    public static String multiLangDesc(String description, Supplier<String> transFunc) {
        // The supplier is called only for a blank description, which keeps the translation lookup
        // lazy.
        return (StringUtils.isBlank(description) ? transFunc.get() : description);
    }

    /**
     * <p>
     * 参数化描述信息
     * </p>
     *
     * @param description
     */
    public static String multiLangDesc(String description, String expression, MainEntityType mainType) {
        // A description that equals the auto-translated expression is dropped to "", so only
        // user-written text is kept. With a null mainType, tranExpression returns the expression
        // itself for this comparison.
        return (description == null || description.equals(BuildTree.tranExpression(expression, mainType))) ? "" : description;
    }

}
