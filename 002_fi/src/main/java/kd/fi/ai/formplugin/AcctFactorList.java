/*
 * Lists accounting factors (base data auxiliary properties) for the account matching setup and
 * returns the rows the user picks. afterCreateNewData loads the factors and writes one entry row
 * per factor. If the "EntitySet" parameter is given, the load is limited to the entity numbers it
 * names. On btnok, the entity number, entity name and data type of each selected row go back to
 * the parent as a list of maps, and the dialog closes. btncancel closes the dialog without
 * returning anything.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.formplugin.dao.AcctFactorReader;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 科目匹配设置的基础资料辅助属性选择界面.
 *
 */
public class AcctFactorList extends AbstractFormPlugin implements RowClickEventListener {
	public static final String FormId_AcctFactorList = "ai_acctfactorlist";

	/**
	 * 注册工具栏及分录行点击监听.
	 */
	@Override
	public void initialize() {
		super.initialize();
		// Toolbar clicks reach itemClick only because toolbarap is registered here.
		this.addItemClickListeners(new String[] { "toolbarap" });
		AbstractGrid grid = this.getView().getControl("entryentity");
		grid.addRowClickListener(this);
	}

	@Override
	public void itemClick(ItemClickEvent evt) {
		if ("btnok".equalsIgnoreCase(evt.getItemKey())) {
			this.getView().returnDataToParent(getCurrentSelector());
			this.getView().close();
		} else if ("btncancel".equalsIgnoreCase(evt.getItemKey())) {
			this.getView().close();
		}
	}

	@Override
	public void entryRowClick(RowClickEvent arg0) {

	}

	@Override
	public void afterCreateNewData(EventObject eo) {
		List<FactorInfo> factorList = null;
		// 处理参数中指定的单据类型及其子类
		String entitySetStr = (String) this.getView().getFormShowParameter().getCustomParam("EntitySet");
		if (StringUtils.isNotEmpty(entitySetStr)) {
			// EntitySet is JSON for a set of entity numbers. An empty or missing parameter loads
			// the full factor list instead.
			Set<String> entitySet = (Set<String>) SerializationUtils.fromJsonString(entitySetStr, Set.class);
			factorList = AcctFactorReader.LoadFactorList(entitySet);
		} else {
			factorList = AcctFactorReader.LoadFactorList();
		}

		IDataModel model = this.getModel();
		// All rows are created up front and then filled by index. fseq is one-based and rowIndex
		// zero-based, so the third factor fills row 2 with fseq 3.
		model.batchCreateNewEntryRow("entryentity", factorList.size());

		int rowIndex = 0;
		for (FactorInfo factorInfo : factorList) {
			model.setValue("fseq", Integer.valueOf(rowIndex + 1), rowIndex);
			model.setValue("fsrcentitynumber", factorInfo.getSrcEntityNumber(), rowIndex);
			model.setValue("fsrcentityname", factorInfo.getSrcEntityName(), rowIndex);
			model.setValue("fsrcpropkey", factorInfo.getSrcPropKey(), rowIndex);
			model.setValue("fsrcpropname", factorInfo.getSrcPropName(), rowIndex);
			model.setValue("ffactorname", factorInfo.getFactorName(), rowIndex);
			model.setValue("ftopclass", factorInfo.getTopClass(), rowIndex);
			model.setValue("fsubsystem", factorInfo.getSubSystem(), rowIndex);
			model.setValue("fbdtype", Integer.valueOf(factorInfo.getBDType()), rowIndex);
			rowIndex++;
		}
	}

	@Override
	public void entryRowDoubleClick(RowClickEvent evt) {
	}

	/**
	 * 获得当前选择的辅助属性.
	 *
	 * @return List
	 */
	private List<Map<String, String>> getCurrentSelector() {
		List<Map<String, String>> retList = new ArrayList<>();
		AbstractGrid grid = this.getView().getControl("entryentity");
		// With no selection, an empty list is returned, and btnok still sends it to the parent and
		// closes the dialog.
		int[] rows = grid.getEntryState().getSelectedRows();
		if (rows != null && rows.length > 0) {
			for (int row : rows) {
				Map<String, String> ret = new HashMap<>();

				ret.put("fsrcentitynumber", (String) this.getModel().getValue("fsrcentitynumber", row));
				ret.put("fsrcentityname", (String) this.getModel().getValue("fsrcentityname", row));
				// fbdtype is stored as an Integer, so it is returned as text, and a null value
				// stays null.
				ret.put("fbdtype", Objects.toString(this.getModel().getValue("fbdtype", row), null));
				retList.add(ret);
			}
			return retList;
		}
		return retList;
	}
}
