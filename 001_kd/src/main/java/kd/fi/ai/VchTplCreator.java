/*
 * Holds how a voucher's creator is set: a source type, a constant id, a field expression and a
 * fixed description, and getDescription picks which one to show.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

//凭证创建
public class VchTplCreator implements Serializable{
	

	private String sourcetype;
	private long constid = 0;
	
	private VchTplExpression fieldExp;
	
	private String description;
	
	/**
	 * fieldExp is created here, so getDescription finds an expression unless a caller sets it to
	 * null.
	 */
	public VchTplCreator(){
		fieldExp = new VchTplExpression();
	}
	
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getSourcetype() {
		return sourcetype;
	}

	@SdkDeprecated
	public void setSourcetype(String sourcetype) {
		this.sourcetype = sourcetype;
	}

	@SimplePropertyAttribute
	@SdkDeprecated
	public long getConstid() {
		return constid;
	}

	@SdkDeprecated
	public void setConstid(long constid) {
		this.constid = constid;
	}

	@ComplexPropertyAttribute
	@SdkDeprecated
	public VchTplExpression getFieldExp() {
		return fieldExp;
	}

	@SdkDeprecated
	public void setFieldExp(VchTplExpression fieldExp) {
		this.fieldExp = fieldExp;
	}
	
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getDescription(){
		
		// Any non-null source type other than "fix" takes its text from fieldExp's description, or
		// from getExprTran when that is blank; "fix" or a null type returns the stored
		// description. For example, sourcetype "fix" with description "D" returns "D".
		String desp = "";
		
		if(sourcetype!=null && !"fix".equals(sourcetype)){

			// A null fieldExp leaves the result as "".
			if(fieldExp!=null){
				
				desp = fieldExp.getDescription().toString();
				if(StringUtils.isBlank(desp)){
					desp = fieldExp.getExprTran();
				}
			}
		}else{
			desp = description;
		}
		return desp;
	}
	
	@SdkDeprecated
	public void setDescription(String description){
		
		this.description = description;
  	}
}
