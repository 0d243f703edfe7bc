/*
 * Pairs a dc code, which is the primary key and defaults to "1", with a display name that defaults
 * to "" and a filter expression that starts as a new VchTplExpression.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplDc implements Serializable {

	private static final long serialVersionUID = 6209231057393639598L;

	private VchTplExpression filterSet = new VchTplExpression();

	@ComplexPropertyAttribute
	public VchTplExpression getFilterSet() {
		return this.filterSet;
	}

	public void setFilterSet(VchTplExpression filterSet) {
		this.filterSet = filterSet;
	}

	private String dc = "1";

	@SimplePropertyAttribute(isPrimaryKey = true)
	public String getDc() {
		return dc;
	}

	/**
	 * Stores its argument as the dc code that getDc returns.
	 */
	public void setDc(String vchGrpId) {
		this.dc = vchGrpId;
	}
	
	private String dcName = "";

	@SimplePropertyAttribute
	public String getDcName()
	{
		return dcName;
	}

	public void setDcName(String dcName)
	{
		this.dcName = dcName;
	}
}
