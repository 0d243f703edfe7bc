package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

/**
 * 现金流量条件集合及其描述
 */
public class NewVchAiCashFlow implements Serializable {
	private List<NewAiVchCashFlowCondit> cacshFlow = new ArrayList<>();
	private String newCFDesc;

	@CollectionPropertyAttribute(collectionItemPropertyType = NewAiVchCashFlowCondit.class)
	public List<NewAiVchCashFlowCondit> getCacshFlow() {
		return cacshFlow;
	}

	public void setCacshFlow(List<NewAiVchCashFlowCondit> cacshFlow) {
		this.cacshFlow = cacshFlow;
	}

	@SimplePropertyAttribute
	public String getNewCFDesc() {
		// Falls back to the first condition's cash flow description and keeps it. The description
		// stays null when there are no conditions or the first condition has no cash flow.
		if (newCFDesc == null && !cacshFlow.isEmpty() && cacshFlow.get(0).getCashflow() != null) {
			newCFDesc = cacshFlow.get(0).getCashflow().getDesc();
		}
		return newCFDesc;
	}

	public void setNewCFDesc(String newCFDesc) {
		this.newCFDesc = newCFDesc;
	}
}
