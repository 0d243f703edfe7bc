/*
 * Runs a field-picker form that shows the source bill's fields as a tree and hands the chosen
 * field back to the opener. The input arrives as JSON in the custom param "param", is kept in the
 * page cache under "DVFPropWinInputParam", and every handler reads it back from there; search
 * rewrites it with the current search text. The tree starts with a disabled root for the main
 * entity plus the extension-entity nodes, and children are loaded on expansion in
 * queryTreeNodeChildren. Clicking a node fills fexpression and ftranexpr, beforeClick refuses
 * nodes too close to the root, and the OK button returns the node id and readable name to the
 * parent and closes.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.cache.CacheKeyUtil;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.control.Control;
import kd.bos.form.control.Search;
import kd.bos.form.control.TreeView;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.control.events.SearchEnterEvent;
import kd.bos.form.control.events.SearchEnterListener;
import kd.bos.form.control.events.TreeNodeClickListener;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.control.events.TreeNodeQueryListener;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.util.EntityTreeUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dvf.enums.DVFFilterModeEnum;
import kd.fi.v2.fah.dvf.params.DVFEntityFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFFieldFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.TreeBuildUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

/**
 * 源单字段树
 */
public class FahBillFieldTree extends AbstractFormPlugin implements TreeNodeClickListener, SearchEnterListener,
		TreeNodeQueryListener {
	private static final String LEFT_TREE = "treeviewap";
	private static final Log logger = LogFactory.getLog(FahBillFieldTree.class);

	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);
		String param = (String) this.getView().getFormShowParameter().getCustomParam("param");
		// The raw JSON must be cached before addRootNode runs, because addRootNode reads the
		// parameter back from the page cache rather than from this local.
		cacheDVFPropWinInputParam(param);
		addRootNode();

	}

	/**
	 * 获取来源于公式的参数
	 */
	private DVFPropWinInputParam getDVFPropWinInputParam() {
		// Stays null when nothing is cached; callers then skip their work, or in getTransLongName
		// return the node id with an empty name.
		DVFPropWinInputParam dvfPropWinInputParam = null;
		if (!StringUtils.isEmpty(getPageCache().get("DVFPropWinInputParam"))) {

			dvfPropWinInputParam = JSON.parseObject(this.getView().getPageCache().get("DVFPropWinInputParam"),
					DVFPropWinInputParam.class);
		}
		return dvfPropWinInputParam;
	}

	/**
	 * 更新缓存参数
	 */
	private void cacheDVFPropWinInputParam(String dvfPropWinInputParamJson) {

		// Overwrites the whole cached parameter; search calls this after changing filter text so
		// later handlers read the same filters.
		getPageCache().put("DVFPropWinInputParam", dvfPropWinInputParamJson);

	}

	/**
	 * 添加对象树根节点
	 */
	private void addRootNode() {
		DVFPropWinInputParam dvfPropWinInputParam = getDVFPropWinInputParam();
		TreeView tv = (TreeView) this.getView().getControl(LEFT_TREE);
		if (dvfPropWinInputParam != null) {

			DVFEntityFilterInfo mainEntityInfo = dvfPropWinInputParam.getMainEntityInfo();
			String entityType = mainEntityInfo.getEntityType();
			// Without an entity type on the main entity info the tree stays empty.
			if (!StringUtils.isEmpty(entityType)) {
				MainEntityType srcMainET = EntityMetadataCache.getDataEntityType(entityType);

				// The root's id is the entity's name; it is disabled so it cannot be picked, and
				// it starts with an empty child list.
				TreeNode rootNode = new TreeNode();
				rootNode.setId(srcMainET.getName());
				rootNode.setText(srcMainET.getDisplayName().getLocaleValue());
				rootNode.setChildren(new ArrayList<>());
				rootNode.setDisabled(true);
				rootNode.setColor("#000000");
				tv.addNode(rootNode);

				// Cached so beforeClick can refuse nodes whose parent is this root.
				getPageCache().put("rootNode", srcMainET.getName());
				String referenceFieldInfo = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");

				// The reference-field info from dyn_param goes to TreeBuildUtils together with the
				// parameter when the extension-entity nodes are added beside the root.
				TreeBuildUtils.addExtEntityNode(dvfPropWinInputParam, tv, referenceFieldInfo);
			}

		}
	}

	private String getCacheKey() {
		// The key combines the account id with this page's id, so each open picker has its own
		// entry in the shared "fi" cache.
		return CacheKeyUtil.getAcctId() + ":" + this.getView().getPageId();
	}

	private void getSearchNodes(DVFPropWinInputParam dvfPropWinInputParam, TreeView treeView, String searchName,
			String refFldParam) {

		if (dvfPropWinInputParam != null) {
			// The same search text is pushed into the default filter and into every extension
			// entity's filter, so the main and extension trees are filtered alike.
			dvfPropWinInputParam.getDefaultFieldFilter().setSearchText(searchName);
			for (PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo> extEntity : dvfPropWinInputParam.getExtEntities()) {
				extEntity.getValue().setSearchText(searchName);
			}
			// Here the main entity node is built by EntityTreeUtil from the filtered parameter
			// instead of the bare root that addRootNode creates.
			TreeNode mainNode = EntityTreeUtil.getEntityFieldNodes(dvfPropWinInputParam);
			treeView.addNode(mainNode);

			// 扩展属性的搜索
			TreeBuildUtils.addExtEntityNode(dvfPropWinInputParam, treeView, refFldParam);

			// Re-caching keeps the search text in the stored parameter; it is cleared again only
			// when search later receives empty text.
			cacheDVFPropWinInputParam(JSON.toJSONString(dvfPropWinInputParam));
		}
	}

	/**
	 * 关闭前，清楚相对应的缓存数据，让数据能够重新整理
	 */
	@Override
	public void beforeClosed(BeforeClosedEvent e) {
		super.beforeClosed(e);
		DistributeSessionlessCache treeNodesCache = CacheFactory.getCommonCacheFactory()
				.getDistributeSessionlessCache("fi");
		// Removes this page's entry from the distributed "fi" cache when the form closes.
		treeNodesCache.remove(getCacheKey());
	}

	@Override
	public void search(SearchEnterEvent evt) {

		// 获取文本框的文字
		String searchText = evt.getText();
		TreeView treeView = (TreeView) this.getView().getControl(LEFT_TREE);
		// The last text searched for, so entering the same text again does not rebuild the tree.
		String hisSearchText = getPageCache().get("searchText");
		// 提取缓存公式参数
		DVFPropWinInputParam dvfPropWinInputParam = getDVFPropWinInputParam();
		if (dvfPropWinInputParam == null) {
			return;
		}

		// 如果有输入搜索字段
		if (StringUtils.isNotEmpty(searchText)) {
			// 判断是否与缓存中的一样
			if (!StringUtils.isEquals(hisSearchText, searchText)) {
				// A different non-empty text clears the tree and rebuilds it filtered; repeating
				// the same text leaves the tree untouched.
				treeView.deleteAllNodes();
				String referenceFieldInfo = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");

				getSearchNodes(dvfPropWinInputParam, treeView, searchText, referenceFieldInfo);
			}
		} else if (StringUtils.isNotEmpty(hisSearchText)) {

			// Empty text after an earlier search undoes the filter: the search text is nulled in
			// every filter, the parameter is re-cached and the unfiltered root is rebuilt. Empty
			// text with no earlier search changes nothing.
			treeView.deleteAllNodes();
			dvfPropWinInputParam.getDefaultFieldFilter().setSearchText(null);
			for (PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo> extEntity : dvfPropWinInputParam.getExtEntities()) {
				extEntity.getValue().setSearchText(null);
			}
			cacheDVFPropWinInputParam(JSON.toJSONString(dvfPropWinInputParam));
			addRootNode();
		}

		// Stored even when empty, because registerListener checks this value to decide whether
		// expansion loading is hooked up.
		getPageCache().put("searchText", searchText);

	}

	/**
	 * 注册监听器
	 */
	@Override
	public void registerListener(EventObject e) {
		// 监听当输入文字的时候,筛选数据
		Search search = (Search) this.getView().getControl("searchap");
		search.addEnterListener(this);
		TreeView treeView = (TreeView) this.getView().getControl(LEFT_TREE);
		treeView.addTreeNodeClickListener(this);
		// queryTreeNodeChildren is registered only while no search text is cached, so expanding
		// nodes of a filtered tree does not load further children.
		if (StringUtils.isEmpty(getPageCache().get("searchText"))) {
			treeView.addTreeNodeQueryListener(this);
		}

		this.addClickListeners("btnok");
	}

	@Override
	public void treeNodeClick(TreeNodeEvent evt) {
		TreeNodeClickListener.super.treeNodeClick(evt);
		TreeView treeView = (TreeView) this.getView().getControl(LEFT_TREE);
		String nodeId = treeView.getTreeState().getFocusNodeId();

		DVFPropWinInputParam dvfPropWinInputParam = getDVFPropWinInputParam();
		// 获取动态名称，首先对编号进行拆分，拆分后，将进行判断是否符合相对应的实体的主属性
		String referenceFieldInfo = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");
		// getTransLongName returns the id to show in fexpression and the dot-joined readable name
		// for ftranexpr.
		PairTuple<String, String> pair = getTransLongName(nodeId, dvfPropWinInputParam, referenceFieldInfo);
		this.getModel().setValue("fexpression", pair.getKey());
		this.getModel().setValue("ftranexpr", pair.getValue());

	}

	@Override
	public void beforeClick(BeforeClickEvent evt) {
		super.beforeClick(evt);
		TreeView treeView = (TreeView) this.getView().getControl(LEFT_TREE);
		Map<String, Object> node = treeView.getTreeState().getFocusNode();

		String rootNodeId = getPageCache().get("rootNode");
		// OK is cancelled when no expression was picked, nothing is focused, the focused node has
		// no parent (the root itself), or its parent is the cached root, so only nodes at least
		// two levels down can be confirmed.
		if (StringUtils.isEmpty(this.getModel().getValue("fexpression")) || node == null
				|| StringUtils.isEmpty(node.get("parentid")) || StringUtils.isEquals((String) node.get("parentid"), rootNodeId)) {
			evt.setCancel(true);
			this.getView().showTipNotification(ResManager.loadKDString("请选择一个具体字段。", "FahBillFieldTree_1", "fi-ai-formplugin", new Object[0]));

		}
	}

	@Override
	public void click(EventObject evt) {
		super.click(evt);
		if ("btnok".equals(((Control) evt.getSource()).getKey())) {
			TreeView treeView = (TreeView) this.getView().getControl(LEFT_TREE);
			String nodeId = treeView.getTreeState().getFocusNodeId();

			// Returns the raw focused node id, not the possibly shortened fexpression value,
			// together with the readable name.
			String[] returnData = new String[] { nodeId, (String) this.getModel().getValue("ftranexpr") };
			this.getView().returnDataToParent(returnData);
			this.getView().close();
		}
	}

	@Override
	public void queryTreeNodeChildren(TreeNodeEvent evt) {
		TreeView treeView = (TreeView) this.getView().getControl(LEFT_TREE);
		DVFPropWinInputParam dvfPropWinInputParam = getDVFPropWinInputParam();

		if (dvfPropWinInputParam != null) {
			DVFEntityFilterInfo mainEntityInfo = dvfPropWinInputParam.getMainEntityInfo();
			MainEntityType srcMainET = EntityMetadataCache.getDataEntityType(mainEntityInfo.getEntityType());

			List<TreeNode> nodes = null;
			DVFFieldFilterInfo dvfFieldFilterInfo = dvfPropWinInputParam.getDefaultFieldFilter();
			Class<?> requiredDataType = dvfFieldFilterInfo.getRequiredDataType();
			Set<Class<?>> requiredComponentTypes = dvfFieldFilterInfo.getRequiredComponentTypes();
			List<String> basePropTypes = dvfFieldFilterInfo.getRequiredPropTypes();
			// maxLevel, the entry numbers and all filter settings are passed unchanged to every
			// TreeBuildUtils call; only the entity, path prefix, level and boolean flag vary per
			// branch.
			int maxLevel = mainEntityInfo.getMaxLevel();
			List<String> entryNumbers = mainEntityInfo.getEntryNumbers();

			boolean excludedBasePropWithOrg = dvfFieldFilterInfo.isExcludedBasePropWithOrg();
			DVFFilterModeEnum dvfFilterModeEnum = dvfFieldFilterInfo.getFilterMode();
			boolean banBaseProp = dvfFieldFilterInfo.isBanBaseProp();
			String nodeId = (String) evt.getNodeId();
			// No parent id means a top-level node was expanded: its children come from the main
			// entity at level 0 with an empty path prefix, and this is the only call passing true.
			if (StringUtils.isEmpty(evt.getParentNodeId())) {
				nodes = TreeBuildUtils.getTreeNodesByParent(nodeId, srcMainET, "", 0, maxLevel, requiredComponentTypes,
						requiredDataType, basePropTypes, true, entryNumbers, excludedBasePropWithOrg, dvfFilterModeEnum,
						banBaseProp);

			} else if (nodeId.contains(".")) {

				// A dotted id is a path of fields resolved by full path; if it ends on base data,
				// the referenced entity is listed with the id as prefix and the segment count as
				// level, so "a.b" gives level 2.
				IDataEntityProperty prop = FahEntityMetaHelper.findFieldByFullPath(srcMainET, nodeId);

				if (prop instanceof BasedataProp) {
					srcMainET = EntityMetadataCache.getDataEntityType(((BasedataProp) prop).getBaseEntityId());

					nodes = TreeBuildUtils.getTreeNodesByParent(nodeId, srcMainET, nodeId,
							nodeId.split("\\.").length, maxLevel, requiredComponentTypes, requiredDataType,
							basePropTypes, false, entryNumbers, excludedBasePropWithOrg, dvfFilterModeEnum,
							banBaseProp);
				}
				// 这里是加上一层单据属性，多一个节点
			} else if ("headField".equals(nodeId)) {
				// The headField grouping node lists the main entity's extension properties first,
				// then its first-level fields.
				nodes = TreeBuildUtils.getExtPropertyNode(srcMainET, mainEntityInfo.getExtProperties(), nodeId, true);
				List<TreeNode> temNodes = TreeBuildUtils.getTreeNodesByParent(nodeId, srcMainET, "", 0, maxLevel,
						requiredComponentTypes, requiredDataType, basePropTypes, false, entryNumbers,
						excludedBasePropWithOrg, dvfFilterModeEnum, banBaseProp);
				nodes.addAll(temNodes);
				// 直接获取第一层属性

			} else if (srcMainET.findProperty(nodeId) instanceof EntryProp) {
				// An entry node looks up the entry's entity type under the same key and lists its
				// extension properties followed by the entry's own fields.
				EntityType entryEntityType = srcMainET.getAllEntities().get(nodeId);
				nodes = TreeBuildUtils.getExtPropertyNode(entryEntityType, mainEntityInfo.getExtProperties(), nodeId,
						false);
				List<TreeNode> temNodes = TreeBuildUtils.getTreeNodesByParent(nodeId, entryEntityType, "", 0, maxLevel,
						requiredComponentTypes, requiredDataType, basePropTypes, false, entryNumbers,
						excludedBasePropWithOrg, dvfFilterModeEnum, banBaseProp);
				nodes.addAll(temNodes);
			} else {
				// Otherwise the id is a single field on the main entity; only base data is
				// expanded, into its referenced entity at level 1.
				IDataEntityProperty prop = srcMainET.findProperty(nodeId);
				if (prop instanceof BasedataProp) {
					MainEntityType type = EntityMetadataCache.getDataEntityType(((BasedataProp) prop).getBaseEntityId());

					nodes = TreeBuildUtils.getTreeNodesByParent(nodeId, type, nodeId, 1, maxLevel, requiredComponentTypes,
							requiredDataType, basePropTypes, false, entryNumbers, excludedBasePropWithOrg,
							dvfFilterModeEnum, banBaseProp);
				}
			}

			treeView.addNodes(nodes);
		}
	}

	private PairTuple<String, String> getTransLongName(String nodeId, DVFPropWinInputParam dvfPropWinInputParam,
			String refFldParam) {

		// Without a node id or a cached parameter the id is echoed back with an empty name.
		if (StringUtils.isEmpty(nodeId) || dvfPropWinInputParam == null) {
			return new PairTuple<>(nodeId, "");
		}
		String[] longNumber = nodeId.split("\\.");
		List<PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo>> extEntities = dvfPropWinInputParam.getExtEntities();
		String longName = "";
		String showNodeId = nodeId;
		Long refFldCfgId = ObjectConverterFactory.getLong(nodeId);
		// With dyn_param set and a node id that converts to a Long, the node is taken as a
		// reference-expression config id: the name is "number.name" of the first fah_dvf_ref_expr
		// row whose exprdvfcfgid matches, or empty when none matches.
		if (StringUtils.isNotBlank(refFldParam) && refFldCfgId != null) {
			/**
			 * 首先是解析出需要的表达式编号和名称
			 */
			DynamicObject[] load = BusinessDataServiceHelper.load("fah_dvf_ref_expr", "id,name,number",
					new QFilter("exprdvfcfgid", "=", refFldCfgId).toArray());
			if (load != null && load.length > 0) {
				DynamicObject dyo = load[0];
				longName = dyo.getString("number") + "." + dyo.getString("name");
			}
		} else if (extEntities != null && !extEntities.isEmpty()) {

			// The first path segment is compared with each extension entity's type, and the first
			// match wins.
			Optional<PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo>> first = extEntities.stream()
					.filter(e -> StringUtils.isEquals(longNumber[0], e.getKey().getEntityType())).findFirst();

			if (first.isPresent() && longNumber.length >= 2) {
				PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo> extInfo = first.get();
				String entityNumber = extInfo.getKey().getEntityType();
				// The extension type and its dot are cut off: with type "ext" and id
				// "ext.org.name", showNodeId becomes "org.name" and the name is built against
				// "ext" with "org" as the first field.
				String extNodeId = nodeId.substring(entityNumber.length() + 1);
				showNodeId = extNodeId;

				longName = getLoneName(extNodeId, entityNumber, longNumber[1]);
			} else {
				// With no matching extension, or only one path segment, the name is built against
				// the main entity using the whole id.
				DVFEntityFilterInfo mainInfo = dvfPropWinInputParam.getMainEntityInfo();
				longName = getLoneName(nodeId, mainInfo.getEntityType(), longNumber[0]);

			}
		} else {
			DVFEntityFilterInfo mainInfo = dvfPropWinInputParam.getMainEntityInfo();
			longName = getLoneName(nodeId, mainInfo.getEntityType(), longNumber[0]);

		}
		return new PairTuple<>(showNodeId, longName);
	}

	/**
	 * Builds the readable path: the entry's display name first when the first field belongs to an
	 * entry, then one name per field that FahEntityMetaHelper.findField reports for the path,
	 * using the field's name when it has no display name, each followed by a dot.
	 */
	private static String getLoneName(String nodeId, String entityNumber, String firstNumber) {
		StringBuilder longName = new StringBuilder();
		MainEntityType srcMainET = EntityMetadataCache.getDataEntityType(entityNumber);
		IDataEntityProperty prop = srcMainET.findProperty(firstNumber);
		if (prop != null && prop.getParent() instanceof EntryType) {
			// 添加分组字段
			longName.append(prop.getParent().getDisplayName().getLocaleValue()).append(".");
		}
		FahEntityMetaHelper.findField(srcMainET, nodeId, v -> {

			LocaleString displayName = v.getDisplayName();
			longName.append(displayName != null ? displayName.getLocaleValue() : v.getName()).append(".");

		});
		// Drops the trailing dot left by the last append, e.g. "Entry.Material.Name." becomes
		// "Entry.Material.Name"; an empty result stays empty.
		if (longName.length() > 0 && longName.charAt(longName.length() - 1) == '.') {
			longName.deleteCharAt(longName.length() - 1);
		}
		return longName.toString();
	}
}
