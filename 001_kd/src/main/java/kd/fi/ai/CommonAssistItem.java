/*
 * Describes one auxiliary item on an account: value source type, item number and name, value
 * source, balance, required and check flags, and a sort number. An item built with the no-argument
 * constructor is required, checked and not a balance item, with value source type "1" and seq 0.
 * The getters marked SimplePropertyAttribute are mapped by the entity layer; getId and isAccheck
 * carry no attribute.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 科目辅助项
 */
@SdkDeprecated
public class CommonAssistItem implements Serializable {

	private static final long serialVersionUID = -7815576017417462826L;
	
	private Long			id;			// 辅助项标识
	private String valuesourcetype = "1";//值来源类型
	private String comassistnumber = "";//核算项编码
	private String comassistname = "";//核算项名称
	/**
	 * Typed Object, so any id form is accepted; it defaults to an empty string.
	 */
	private Object valuesource = "";//值来源id
	private boolean isbalance = false;//是否余额辅助项
	private boolean isrequire = true;//是否为必选辅助项
	private boolean isAccheck = true;//是否核对辅助项
	private int seq = 0;//核算排序号

	public CommonAssistItem() {

	}
	/**
	 * The parameter order differs from the field order, with isAccheck last. id is not set here
	 * and stays null.
	 */
	public CommonAssistItem(String _valuesourcetype,String _comassistnumber,String _comassistname,Object _valuesource,boolean _isbalance,boolean _isrequire, int _seq, boolean isAccheck) {
		comassistname = _comassistname;
		comassistnumber = _comassistnumber;
		isbalance = _isbalance;
		isrequire =_isrequire;
		valuesource = _valuesource;
		valuesourcetype = _valuesourcetype;
		seq = _seq;
		this.isAccheck = isAccheck;
	}
	
	@SimplePropertyAttribute
	public String getValuesourcetype() {
		return valuesourcetype;
	}
	public void setValuesourcetype(String valuesourcetype) {
		this.valuesourcetype = valuesourcetype;
	}
	@SimplePropertyAttribute
	public String getComassistnumber() {
		return comassistnumber;
	}
	public void setComassistnumber(String comassistnumber) {
		this.comassistnumber = comassistnumber;
	}
	@SimplePropertyAttribute
	public String getComassistname() {
		return comassistname;
	}
	public void setComassistname(String comassistname) {
		this.comassistname = comassistname;
	}
	@SimplePropertyAttribute
	public Object getValuesource() {
		return valuesource;
	}
	public void setValuesource(Object valuesource) {
		this.valuesource = valuesource;
	}
	@SimplePropertyAttribute
	public boolean isIsbalance() {
		return isbalance;
	}
	public void setIsbalance(boolean isbalance) {
		this.isbalance = isbalance;
	}
	@SimplePropertyAttribute
	public boolean isIsrequire() {
		return isrequire;
	}
	public void setIsrequire(boolean isrequire) {
		this.isrequire = isrequire;
	}
	@SimplePropertyAttribute
	public int getSeq() {
		return seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * The accessor pair is isAccheck and setAccheck, so the bean property is "accheck", not
	 * "isAccheck".
	 */
	public boolean isAccheck() {
		return isAccheck;
	}
	public void setAccheck(boolean accheck) {
		isAccheck = accheck;
	}

}
