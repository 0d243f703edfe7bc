/*
 * Describes a date rule for a voucher template. A rule is either a source type with a keyword in
 * exp, or a set of formula rows inherited from VchFormulaFilterset. ifNewDate and ifLastDate read
 * sourcetype and exp together, and the alias methods return localized labels. getSingleField and
 * the overridden getDescriptionString derive text from the inherited rows.
 */
package kd.fi.ai;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.formula.FormulaEngine;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchExpireDate extends VchFormulaFilterset {
	
	/**
	 * ifNewDate and ifLastDate test for FIX combined with NEW_DATE or LAST_DATE in exp. isConst
	 * looks for the three DAP_ values inside row expressions.
	 */
	public static final String FIX = "fix";
	public static final String EXP = "exp";
	public static final String NEW_DATE = "newdate";
	public static final String LAST_DATE = "lastdate";
	public static final String DAP_NEWDATE = "Dapfield_newdate";
	public static final String DAP_LASTDATE = "Dapfield_lastdate";
	public static final String DAP_FIRSTDATE = "Dapfield_firstdate";
	
	private String sourcetype;
	private Date constDate = null;
	private String exp = "";
	private String dateName="";
	
	@SimplePropertyAttribute
	public String getSourcetype() {
		return sourcetype;
	}
	
	public void setSourcetype(String sourcetype) {
		this.sourcetype = sourcetype;
	}

	@Deprecated
	@SimplePropertyAttribute(isPrimaryKey = true)
	public Date getConstDate() {
		return constDate;
	}

	@Deprecated
	public void setConstDate(Date constDate) {
		this.constDate = constDate;
	}
	
	@Deprecated
	@SimplePropertyAttribute
	public String getDateName() {
		return dateName;
	}
	
	@Deprecated
	public void setDateName(String dateName) {
		this.dateName = dateName;
	}
	

	@SimplePropertyAttribute
	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}
	
	@Deprecated
	public boolean ifFix() {
		return FIX.equals(sourcetype);
	}
	
	/**
	 * Both conditions must hold: sourcetype "fix" with exp "newdate" gives true, but sourcetype
	 * "exp" with the same exp gives false.
	 */
	public boolean ifNewDate() {
		return ifFix() && NEW_DATE.equals(exp);
	}

	public boolean ifLastDate() {
		return ifFix() && LAST_DATE.equals(exp);
	}
	
	public static String newDateAlias() {
		return ResManager.loadKDString("系统日期", "VchExpireDate_0", "fi-ai-common");
	}

	public static String lastDateAlias() {
		return ResManager.loadKDString("当期最后一天", "VchExpireDate_1", "fi-ai-common");
	}
	
	public static String firstDateAlias() {
		return ResManager.loadKDString("当期第一天", "VchExpireDate_2", "fi-ai-common");
	}
	
	/**
	 * Formats the current instant and parses it back with the same formatter and user time zone,
	 * so the instant is kept and its milliseconds are dropped. On a ParseException, the untouched
	 * new Date() is returned.
	 */
	public static Date getNowByUserTimeZone() {
		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(TimeServiceHelper.getUserTimeZone().getTimeZone());
		try {
			now = sdf.parse(sdf.format(now));
		} catch (ParseException e) {
		}
		return now;
	}
	
	
	@Override
	@JsonIgnore
	public String getDescriptionString() {
		String desc = super.getDescriptionString();
		if(StringUtils.isEmptyEx(desc)) {
			desc = dateName;
		}
		return desc;
	}
	
	// 返回单一字段名称，否则返回空
	@JsonIgnore
	public String getSingleField() {
		// Returns a non-empty result only when there is exactly one row, its expression is
		// non-empty and not a Dapfield constant, and FormulaEngine finds exactly one variable
		// equal to the whole trimmed expression. So "billdate" is returned as written, untrimmed.
		// An expression such as "billdate + 1" fails the equality test and yields "".
		if(getItems().size() == 1) {
			VchTplExpression fieldExp = getItems().get(0).getFieldExp();
			String expr = fieldExp.getExpression();
			if(!isConst(expr) && StringUtils.isNotEmptyEx(expr)) {
				String[] vars = FormulaEngine.extractVariables(expr);
				if(vars!=null && vars.length==1 && expr.trim().equals(vars[0])) {
					return expr;
				}
			}
		}
		return "";
	}
	
	@JsonIgnore
	private boolean isConst(String expr) {
		if(StringUtils.isNotEmptyEx(expr)) {
			String exp = expr.trim();
			if(DAP_NEWDATE.equals(exp)||DAP_FIRSTDATE.equals(exp)||DAP_LASTDATE.equals(exp)) {
				return true;
			}
		}
		return false;
	}
	
}
