/*
 * Keeps an ordered list of formula rows and turns it into one display string. Each
 * getDescriptionString variant walks the rows in order and takes the description of each row's
 * field expression or a fallback. It then skips empty results and joins the rest with '/'. The
 * variants differ only in the fallback: the plain one uses the stored translated expression, and
 * the other two ask BuildTree to produce text from an entity number and event flag or from a main
 * entity type.
 */
package kd.fi.ai;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.entity.MainEntityType;
import kd.fi.ai.util.BuildTree;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

public class VchFormulaFilterset {
	private List<VchFormulaFilterSetRow> items = new ArrayList<VchFormulaFilterSetRow>();

	@CollectionPropertyAttribute(collectionItemPropertyType = VchFormulaFilterSetRow.class)
	@SdkDeprecated
	public List<VchFormulaFilterSetRow> getItems() {
		return items;
	}

	public void setItems(List<VchFormulaFilterSetRow> items) {
		this.items = items;
	}
	
	@SdkDeprecated
	public String getDescriptionString() {
		StringBuilder sBuilder = new StringBuilder();
		// i counts the pieces already appended, so a slash goes only between them; rows described
		// as "A", "" and "B" give "A/B".
		int i = 0;
		for (VchFormulaFilterSetRow vchTempGrp : items) {
			VchTplExpression fieldExp = vchTempGrp.getFieldExp();
			String desp =fieldExp.getDescription().toString();
			if( StringUtils.isBlank(desp)){
				desp =fieldExp.getExprTran();
			}
			
			if (null != fieldExp && !StringUtils.isEmptyEx(desp)) {
				if (i > 0) {
					sBuilder.append('/');
				}

				sBuilder.append(desp);
				i++;
			}
		}
		return sBuilder.toString();
	}
	
	public String getDescriptionString(String entityNumber, boolean isEvent) {
		StringBuilder sBuilder = new StringBuilder();
		int i = 0;
		for (VchFormulaFilterSetRow vchTempGrp : items) {
			VchTplExpression fieldExp = vchTempGrp.getFieldExp();
			// The formula translation is passed as a lambda, so it runs only if multiLangDesc
			// invokes it.
			String desc = BuildTree.multiLangDesc(fieldExp.getDescription().toString(), fieldExp.getExprTran(), () -> BuildTree.tranVchTplFormula(fieldExp, entityNumber, isEvent));
			if(StringUtils.isEmptyEx(desc)) {
				continue;
			}
			
			if (i > 0) {
				sBuilder.append('/');
			}
			sBuilder.append(desc);
			i++;
		}
		return sBuilder.toString();
	}
	
	public String getDescriptionString(MainEntityType mainType) {
		StringBuilder sBuilder = new StringBuilder();
		int i = 0;
		for (VchFormulaFilterSetRow vchTempGrp : items) {
			VchTplExpression fieldExp = vchTempGrp.getFieldExp();
			
			String desc = BuildTree.multiLangDesc(fieldExp.getDescription().toString(), fieldExp.getExprTran(), () -> BuildTree.tranVchTplFormula(fieldExp, mainType));
			if(StringUtils.isEmptyEx(desc)) {
				continue;
			}
			
			if (i > 0) {
				sBuilder.append('/');
			}
			sBuilder.append(desc);
			i++;
		}
		return sBuilder.toString();
	}
	
	
}
