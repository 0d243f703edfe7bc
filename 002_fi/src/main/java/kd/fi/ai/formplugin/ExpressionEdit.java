/*
 * Drives a dialog where the user builds an expression by clicking operator buttons, field tree
 * nodes and a function picker, each of which adds text to the fexpression field. Every change to
 * fexpression is translated through BuildTree into ftranexpr. On OK the stored fjson object is
 * refreshed with both strings, checked by EntityFieldUtil and returned to the parent as JSON. The
 * field tree comes from the entity type named by the build and event custom params: a simple tree
 * is shown first while a full tree is built on a thread pool and kept in the page cache under the
 * treenodes key, which search and translation later read, and OK and Cancel drop that cache entry.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.designer.botp.FormulaEditHelper;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.CloseCallBack;
import kd.bos.form.control.Control;
import kd.bos.form.control.Search;
import kd.bos.form.control.TreeView;
import kd.bos.form.control.events.SearchEnterEvent;
import kd.bos.form.control.events.SearchEnterListener;
import kd.bos.form.control.events.TreeNodeClickListener;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.control.events.TreeNodeQueryListener;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.func.FuncSettingHelper;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.formula.excel.FormulaException;
import kd.bos.lang.Lang;
import kd.bos.threads.ThreadPools;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.TreeBuildUtils;

/**
 * 表达式编辑
 * */
public class ExpressionEdit extends AbstractFormPlugin implements TreeNodeQueryListener, TreeNodeClickListener, SearchEnterListener {

	/**
	 * 表达式编辑主键
	 * */
	public static final String FormId_Expression = "ai_expression";
	/**
	 * Custom param holding the VchTplExpression JSON being edited; it is copied into fjson so that
	 * OK updates that object instead of starting a new one.
	 */
	public static final String CustParamKey_ExpressionJson="expression";
	/**
	 * Used both as a custom param (a tree JSON the caller already built) and as the page-cache key
	 * for the field tree JSON that search and translation read.
	 */
	public static final String CustParamKey_TreeNodes="treenodes";
	/**
	 *描述
	 * */
	private static final String Key_FDescription="fdescription";
	/**
	 * 原始表达式
	 * */
	private static final String Key_FExpression = "fexpression";
	/**
	 * 翻译后表达式
	 * */
	private static final String Key_FTranExpr="ftranexpr";
	/**
	 * 公式或条件对象
	 * */
	private static final String Key_FJson = "fjson";
	/**
	 * 确定按钮
	 * */
	private static final String Key_btnOK = "btnok";
	/**
	 * 取消按钮
	 * */
	private static final String Key_btnCancel = "btncancel";
	/**函数在线文档按钮*/
	private static final  String KEY_BTNFUNCONLINEDOC="funconlinedoc";
	/*树字段控件
	* */
	private static final String Key_TreeView="tv_fields";
	/**
	 * 取单据参数
	 * */
	public static final String BUILD = "build";
	/**
	 * Boolean custom param; only Boolean.TRUE hides the fs_operation panel, while null or false
	 * leaves it visible.
	 */
	public static final String IS_HIDE_OPERATION="isHideOperation";
	/**
	 * Defaults to on: only an explicit Boolean.FALSE turns it off, so a missing param still loads
	 * the special nodes.
	 */
	public static final String ADD_SPECIAL_NODES = "addSpecialNodes";
	/**
	 * Base64-serialized Set of entry keys handed to the tree builders; a blank value means the
	 * builders get a null set.
	 */
	public static final String ENTRY_FILTER_SET = "entryFilterSet";
	/**
	 * 函数按钮
	 * */
	public static final String Key_btnFunction = "btnfunction";
	public static final String CustParamKey_EntityNumber = "entitynumber";
	/**
	 * Function list as XML; read from the custom params first, otherwise kept in the page cache
	 * under this same key.
	 */
	public static final String CustParamKey_FunctionTypes="functiontypes";
	@Override
	public void initialize() {
		super.initialize();
		//注册点击事件
		this.addClickListeners(new String[] { Key_btnOK, Key_btnCancel});
		// Any of these keys not matched earlier in click falls through to clickCompareButton.
		this.addClickListeners(new String[] { "btnadd","btnsubtraction","btnmultiplication","btndivison","btnequal",
				"btnnotequal","btnlessthen","btnmorethen","btnlessequal","btnmoreequal","btnand","btnor","btnleft",
				"btnright","btnfunction",KEY_BTNFUNCONLINEDOC});
		TreeView tv = this.getView().getControl(Key_TreeView);
		tv.addTreeNodeQueryListener(this);
		tv.addTreeNodeClickListener(this);
		//取过滤字符控件，注册
		Search search = this.getView().getControl("searchfield");
		// The search box may be absent from the form layout, in which case field filtering is
		// simply not available.
		if (search!=null){
			search.addEnterListener(this);
		}
	}

	/**
	 * 从父页面加载对象
	 * */
	@Override
	public void afterCreateNewData(EventObject e){
		super.afterCreateNewData(e);
		String exprJson=(String)getView().getFormShowParameter().getCustomParam(CustParamKey_ExpressionJson);
        // With no expression param the fields keep their defaults, and getExprObj later creates a
        // fresh Condition expression.
        if(StringUtils.isNotBlank(exprJson)){
            VchTplExpression exprObj=SerializationUtils.fromJsonString(exprJson,VchTplExpression.class);
            String description= exprObj.getDescription().getLocaleValue();
            String expression=exprObj.getExpression();
            // A blank stored description is regenerated from the raw expression, so ftranexpr is
            // filled even for expressions saved without a description.
            if(StringUtils.isBlank(description)){
				//将表达式转换为中文
				description= BuildTree.tranExpression(expression,getEntityType());
			}
            this.getModel().setValue(Key_FDescription,description);
			this.getModel().setValue(Key_FTranExpr,description);
            this.getModel().setValue(Key_FExpression,expression);
            this.getModel().setValue(Key_FJson,exprJson);
        }
	}

	/**
	 * 绑定数据
	 * */
	@Override
	public void afterBindData(EventObject e) {
		super.afterBindData(e);
		//是否隐藏常用操作符
		Boolean isHideOperation=(Boolean)this.getView().getFormShowParameter().getCustomParam(IS_HIDE_OPERATION);
		if(Boolean.TRUE.equals(isHideOperation)){
			this.getView().setVisible(false,"fs_operation");
		}
		String id = (String) this.getView().getFormShowParameter().getCustomParam(BUILD);
		// Without a build id there is no entity to read fields from, so the tree is left empty.
		if (StringUtils.isBlank(id)) {
			return;
		}
		//取单据所有的属性,生成树
		String json = (String) this.getView().getFormShowParameter().getCustomParam(CustParamKey_TreeNodes);
		TreeNode rootNode = null;
		if (StringUtils.isNotBlank(json)) {
			//如果有树json了，不用再生成了
			rootNode = SerializationUtils.fromJsonString(json, TreeNode.class);
			this.getPageCache().put(CustParamKey_TreeNodes, SerializationUtils.toJsonString(rootNode));
		} else {
			String srcMainEntityType = (String) this.getView().getFormShowParameter().getCustomParam("srcMainEntityType");
			MainEntityType srcMainET = this.getEntityType();
			// The expressionForMatch caller gets the full tree built at once and cached straight
			// away.
			if ("expressionForMatch".equals(srcMainEntityType)) {
				rootNode = BuildTree.buildTree(
						srcMainET,
						"fexplanation",
						ExpressionType.DynamicText, false, null, false);
				//保存到缓存，不需要再生成了
				this.getPageCache().put(CustParamKey_TreeNodes, SerializationUtils.toJsonString(rootNode));
			} else {
				String entrySetStr = (String) this.getView().getFormShowParameter().getCustomParam(ENTRY_FILTER_SET);
				Set<String> entrySet = null;
				if (StringUtils.isNotEmptyEx(entrySetStr)) {
					entrySet = SerializationUtils.deSerializeFromBase64(entrySetStr);
				}

				//是否加载特殊字段（附件、凭证扩展字段、消耗汇算、企业自定义字段等）
				boolean addSpecialNodes = !Boolean.FALSE.equals(this.getView().getFormShowParameter().getCustomParam(ADD_SPECIAL_NODES));
				//取单据所有的属性，生成树
				Set<String> finalEntrySet = entrySet;
				// The full tree is built off the request thread and written to the page cache when
				// it is done; until then search finds no cached JSON and does nothing, while the
				// simple tree below is what the user sees.
				ThreadPools.executeOnce("expressionEditGetTree", () -> {
					TreeNode buildTree = BuildTree.buildTree(
							this.getEntityType(),
							"fexplanation",
							ExpressionType.DynamicText, true, null, false, finalEntrySet);
					this.getPageCache().put(CustParamKey_TreeNodes, SerializationUtils.toJsonString(buildTree));
				});

				// 这里返回简化的树形结构
				rootNode = BuildTree.buildSimpleTree(
						srcMainET,
						"fexplanation",
						ExpressionType.DynamicText, true, null, false, entrySet,addSpecialNodes);
			}
		}
		TreeView tree = this.getView().getControl(Key_TreeView);
		// 添加组节点
		tree.addNode(rootNode);

		// An empty search text asks for the unfiltered reference-field tree; null means no
		// dyn_param was given, so nothing is added.
		TreeNode refFldNode = createRefFldNode("");
		if(refFldNode != null) {
			tree.addNode(refFldNode);
			tree.expand(refFldNode.getId());
		}

		// 展开根节点
		tree.expand(rootNode.getId());
	}

	/**
	 * 单击事件
	 * */
	@Override
	public void click(EventObject evt) {
		super.click(evt);
		Control ctlSource = (Control)evt.getSource();
		if(Key_btnOK.equalsIgnoreCase(ctlSource.getKey())){
			VchTplExpression exprObj=getExprObj();
			String currentFormId = (String) this.getView().getFormShowParameter().getCustomParam("ai_button_key");
			String entitynumber = (String) this.getView().getFormShowParameter().getCustomParam(CustParamKey_EntityNumber);
			String cacheValue = EntityFieldUtil.getCacheValueFromFormParameter(this.getView());
			VchReturnData returnData = EntityFieldUtil.validateDiffEntry(exprObj, currentFormId, entitynumber,cacheValue);
			// On success the JSON result goes to the parent and the cached tree is removed before
			// closing; a failure with a message shows a tip and keeps the dialog open, and a
			// failure without a message leaves the dialog as it is.
			if(returnData.isStatus()){
				this.getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
				this.getPageCache().remove(CustParamKey_TreeNodes);
				this.getView().close();
			} else if(!returnData.isStatus() && StringUtils.isNotEmptyEx(returnData.getMessage())) {
				// 校验不通过且有提示信息时，提醒不能使用这个表达式
				this.getView().showTipNotification(returnData.getMessage());
			}
		}else if(Key_btnCancel.equalsIgnoreCase(ctlSource.getKey())){
			//取消
			this.getPageCache().remove(CustParamKey_TreeNodes);
			this.getView().close();
		}
		else if(StringUtils.equalsIgnoreCase(ctlSource.getKey(), Key_btnFunction)){
			//单击了函数，打开函数选择窗口
			this.showFuncSetting();
		}
		else if(KEY_BTNFUNCONLINEDOC.equals(ctlSource.getKey())){
			// Opens the function usage document link held by VoucherOnlineDocument.
			this.getView().openUrl(VoucherOnlineDocument.FUNCTION_UASAGE.getLink());
		}
		else{
			//运算符
			this.clickCompareButton(ctlSource.getKey());
		}
	}
	/**
	 * 单击树节点
	 * */
	@Override
	public void treeNodeClick(TreeNodeEvent evt) {
		//用户单击了某个字段节点，把字段附加到公式后面，自动加上{}
		//“{{appId#itemModelNumber.ai_ictfacturediscount#fdistributeprice}}”
		String expression=(String)this.getModel().getValue(Key_FExpression);
		// Braces are stripped and only the part after the last # is kept, e.g.
		// {{appId#itemModelNumber.ai_ictfacturediscount#fdistributeprice}} becomes
		// fdistributeprice and is appended as {fdistributeprice}.
		String[] split = evt.getNodeId().toString().replace("{", "").replace("}", "").split("#");
		expression+="{"+ split[split.length-1] +"}";
		this.getModel().setValue(Key_FExpression, expression);
	}
	/**
	 * 双击事件
	 * @param e
	 */
	public void treeNodeDoubleClick(TreeNodeEvent e)
	{

	}
	/**
	 * 关闭回调
	 * */
	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);
		// The action id matches the CloseCallBack created in showFuncSetting; a blank return means
		// no function was chosen, so the expression is left unchanged.
		if(StringUtils.isEquals(closedCallBackEvent.getActionId(), Key_btnFunction)){
			//取函数选择窗口回传的表达式写入公式字段
			if(StringUtils.isBlank(closedCallBackEvent.getReturnData())){
				return;
			}
			String funcSetting=(String)closedCallBackEvent.getReturnData();
			this.receiveFuncSetting(funcSetting);
		}
	}
	/**
	 * 从界面取　公式或条件对象，更新表达式及其它属性
	 * */
	private VchTplExpression getExprObj(){
		VchTplExpression exprObj;
		// Starting from the JSON loaded in afterCreateNewData keeps the object's other properties;
		// only the expression, its translation and the description are replaced.
		String oldJson=(String)this.getModel().getValue(Key_FJson);
		if (StringUtils.isBlank(oldJson)){
		    exprObj=new VchTplExpression();
		    exprObj.setExprType(ExpressionType.Condition);
        }else{
            exprObj=SerializationUtils.fromJsonString(oldJson,VchTplExpression.class);
        }
		String expression=(String)this.getModel().getValue(Key_FExpression);
		exprObj.setExpression(expression);
		String tranExpr=(String)this.getModel().getValue(Key_FTranExpr);
		exprObj.setExprTran(tranExpr);
		// The description becomes the translated text under the current language code, replacing
		// any earlier description.
		exprObj.setDescription(new LocaleString(Lang.get().toString(),tranExpr));
		return exprObj;
	}
	/**
	 * 单击比较操作按钮
	 * @param compareKey
	 */
	private void clickCompareButton(String compareKey){
		// Each button adds its operator with no spaces, e.g. {famount} followed by btnmorethen
		// gives {famount}>.
		String compareValue="";
		switch (compareKey){
			case "btnadd":
				compareValue="+";
				break;
			case "btnsubtraction":
				compareValue="-";
		        break;
			case "btnmultiplication":
				compareValue="*";
		        break;
			case "btndivison":
				compareValue="/";
		        break;
			case "btnequal":
				compareValue="==";
		        break;
			case "btnnotequal":
				compareValue="<>";
				break;
			case "btnlessthen":
				compareValue="<";
				break;
			case "btnmorethen":
				compareValue=">";
				break;
		    case "btnlessequal":
				compareValue="<=";
				break;
			case "btnmoreequal":
				compareValue=">=";
				break;
			case "btnand":
				compareValue="and";
				break;
			case "btnor":
				compareValue="or";
				break;
			case "btnleft":
				compareValue="(";
				break;
			case "btnright":
				compareValue=")";
				break;
			default:
				break;
        }
		// An unmatched key leaves compareValue empty, so the expression is not touched.
		if(!StringUtils.isBlank(compareValue)){
			String expression=(String)this.getModel().getValue(Key_FExpression);
			expression+=compareValue;
			this.getModel().setValue(Key_FExpression, expression);
		}
	}
	/**
	 * 属性值更改事件
	 * */
	@Override
	 public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);
		// Only edits to the raw expression trigger translation; ftranexpr itself is written at the
		// end of this block.
		if(e.getProperty().getName().equalsIgnoreCase(Key_FExpression)){
			String expression=(String)this.getModel().getValue(Key_FExpression);
			String tranExpr="";
			try {
				String json= this.getPageCache().get(CustParamKey_TreeNodes);
				TreeNode rootNode;
				MainEntityType etp=this.getEntityType();
				// If no tree JSON is cached yet, for example because the background build has not
				// finished, a tree is built and cached here; the translation call below is given
				// only the expression and the entity type.
				if (null==json){
					rootNode = BuildTree.buildTree(
							etp,
							"fexplanation",
							ExpressionType.DynamicText, false, null, false);
					json = SerializationUtils.toJsonString(rootNode);
					this.getPageCache().put(CustParamKey_TreeNodes,json);
				}
				tranExpr=BuildTree.tranExpression(expression,etp);
            }catch (FormulaException exp){
				tranExpr=exp.getMessage();
            }catch (Throwable exp){
				tranExpr=ResManager.loadKDString("表达式语法解析出错，自动翻译失败。","ExpressionEdit_0","fi-ai-formplugin");
            }
			this.getModel().setValue(Key_FTranExpr,tranExpr);
		}
	}
	/**
	 * 打开函数设置界面
	 * */
	private void showFuncSetting(){
		//取函数列表
		String funcsXML=(String)this.getView().getFormShowParameter().getCustomParam(CustParamKey_FunctionTypes);
		// Sources are tried in order: the custom param, then the page cache, then
		// FunctionTypes.get() serialized to XML and cached for the next opening.
		if (StringUtils.isBlank(funcsXML)){
			funcsXML=this.getPageCache().get(CustParamKey_FunctionTypes);
			if(StringUtils.isBlank(funcsXML)){
				FunctionTypes functionTypes= FunctionTypes.get();
				funcsXML=FunctionTypes.serializeToXML(functionTypes);
				this.getPageCache().put(CustParamKey_FunctionTypes,funcsXML);
			}
		}
		// When no tree was passed in, a Formula-type tree is built for the function dialog each
		// time, without caching.
		String jsonNode = (String) this.getView().getFormShowParameter().getCustomParam(CustParamKey_TreeNodes);
		if (StringUtils.isBlank(jsonNode)){
			TreeNode rootNode = BuildTree.buildTree(
					this.getEntityType(),
					"fexplanation",
					ExpressionType.Formula, true, null, false);
			jsonNode = SerializationUtils.toJsonString(rootNode);
		}
		String entityNumber = (String) this.getView().getFormShowParameter().getCustomParam(CustParamKey_EntityNumber);
		// The action id Key_btnFunction routes the returned value to closedCallBack.
		CloseCallBack closeCallBack=new CloseCallBack(this, Key_btnFunction);
		FuncSettingHelper.show(funcsXML, entityNumber, jsonNode, null , this.getView(), closeCallBack);
	}
	/**
	 * 处理函数回传值
	 * */
	private void receiveFuncSetting(String funcSetting){
		// The chosen function text is wrapped in braces before being inserted into fexpression.
		FormulaEditHelper.insertExpression(this.getView(), Key_btnFunction, Key_FExpression, "{" + funcSetting + "}");
	}

	/**
	 * 过滤字段 编辑器
	 */
	@Override
	public void search(SearchEnterEvent evt) {
		Search search = (Search) evt.getSource();
		String json = this.getPageCache().get(CustParamKey_TreeNodes);
		// Filtering works on the cached full tree, so it needs both the right search control and a
		// filled cache.
		if (StringUtils.isEquals("searchfield", search.getKey()) && StringUtils.isNotBlank(json)) {
			//输入要过滤的字段
			String searchText = evt.getText();
			TreeNode rootNode = SerializationUtils.fromJsonString(json, TreeNode.class);
			TreeView tree = this.getView().getControl(Key_TreeView);
			// Clearing first makes the filtered result replace the old tree instead of being added
			// beside it.
			tree.deleteAllNodes();
			tree.addNode(BuildTree.searchTree(searchText, rootNode));

			// The reference-field tree is rebuilt with the same search text so it is filtered as
			// well.
			TreeNode refFldNode = createRefFldNode(searchText);
			if(refFldNode != null) {
				tree.addNode(refFldNode);
				tree.expand(refFldNode.getId());
			}
		}
	}

	/**
	 * 懒加载打开树节点，树 查询取数
	 *
	 * @param evt
	 */
	@Override
	public void queryTreeNodeChildren(TreeNodeEvent evt) {
		TreeView treeView = (TreeView) evt.getSource();
		String nodeId = (String) evt.getNodeId();

		// Children of the expanded node are built on demand from the entity type, keyed by the
		// node id.
		List<TreeNode> treeNodes = BuildTree.buildSimpleLevelTree(this.getEntityType(),
				"fexplanation",
				ExpressionType.DynamicText, true, null, false, nodeId);

		treeView.addNodes(treeNodes);
	}

	/**
	 * 取单据类型
	 * */
	private MainEntityType getEntityType(){
		// The entity type is worked out again on each call from the build and event params;
		// nothing is cached.
		String id = (String) this.getView().getFormShowParameter().getCustomParam(BUILD);
		String isEvent = (String) this.getView().getFormShowParameter().getCustomParam("event");
		MainEntityType srcMainET = BuildTree.getMainType(isEvent, id);
		return srcMainET;
	}

	/**
	 * 创建引用字段树
	 * @return
	 */
	private TreeNode createRefFldNode(String searchText) {
		String refFldParam = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");
		TreeNode node = null;
		// Returns null when dyn_param is blank; both callers then add no reference-field node.
		if(StringUtils.isNotBlank(refFldParam)) {
			Map<String, Object> param = (Map<String, Object>)SerializationUtils.deSerializeFromBase64(refFldParam);
			String srcBillType = (String)param.get("RefField_srcBillType");
			String srcBillEntry = (String)param.get("RefField_srcBillEntry");

			node = TreeBuildUtils.createRefFldNodeByExpr(srcBillType, srcBillEntry, searchText);
		}
		return node;
	}
}
