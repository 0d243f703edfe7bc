/*
 * Holds one cash-flow setting of a voucher template as a serializable bean whose annotated getters
 * declare its simple, collection and complex properties. A main side and a supplementary side each
 * carry ids, a source field, an expression, a name and a description. Each side also has a
 * flexible mapping item, and there are lists of main and supplementary data mappings, fixed
 * constant entries and fixed supplementary item entries. Every list and flex mapping starts
 * non-null, so readers can iterate or dereference them before anything is set. getDesc turns the
 * description fields into one display text.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 
* <p>
* 现金流量
* </p>
 */
@SdkDeprecated
public class VchTplCashflow implements Serializable {

	/**
	 * Fixed serial id; changing it makes instances serialized earlier unreadable by this class.
	 */
	private static final long serialVersionUID = -1727718328832403533L;

	/**
	 * Read by getDesc as the second part of its first-choice text.
	 */
	@SimplePropertyAttribute
	public String getNewsuppcfitemdesc()
	{
		return newsuppcfitemdesc;
	}

	public void setNewsuppcfitemdesc(String newsuppcfitemdesc)
	{
		this.newsuppcfitemdesc = newsuppcfitemdesc;
	}

	/**
	 * Checked first by getDesc and placed before the comma when both new descriptions are set.
	 */
	@SimplePropertyAttribute
	public String getNewconstdesc()
	{
		return newconstdesc;
	}

	public void setNewconstdesc(String newconstdesc)
	{
		this.newconstdesc = newconstdesc;
	}

	/**
	 * Main-side fields: ids default to 0, and exp and cashFName default to "", while sourcetype,
	 * sourcefield and description start null.
	 */
	private String sourcetype;
	private long constid = 0L;
	private long fieldmappingid = 0L;
	private String sourcefield;
	private String description;
	private String exp = "";
	private String cashFName = "";
	/**
	 * The sup-prefixed fields mirror the main side for the supplementary side; supexp and
	 * supCashName start as "", and supsourcefield and supdescription start null.
	 */
	private long suppcfitemid = 0L;
	private long suppcfid = 0L;
	private long supmappingid = 0L;
	private String supsourcefield;
	private String supexp = "";
	private String supCashName = "";
	private String supdescription;
	/**
	 * Both start null and are read only by their accessors and by getDesc.
	 */
	private String newconstdesc;
	private String newsuppcfitemdesc;
	
	/**
	 * Each list starts as an empty ArrayList, so its getter returns a usable list until a setter
	 * replaces it.
	 */
	private List<VchMainDataMapping> vchMainDataMapping = new ArrayList();
	private List<VchSupDataMapping> vchSupDataMapping=new ArrayList();
	private List<VchTplCashflowConst> vchFixData = new ArrayList();
	private List<VchTplSuppcfitem> vchFixSuppcfData = new ArrayList();
	
	@SimplePropertyAttribute
	public String getCashFName()
	{
		return cashFName;
	}

	public void setCashFName(String cashFName)
	{
		this.cashFName = cashFName;
	}
	
	@SimplePropertyAttribute
	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}
	@SimplePropertyAttribute
	public String getSourcetype()
	{
		return sourcetype;
	}

	public void setSourcetype(String sourcetype)
	{
		this.sourcetype = sourcetype;
	}

	@SimplePropertyAttribute
	public long getConstid()
	{
		return constid;
	}

	public void setConstid(long constid)
	{
		this.constid = constid;
	}

	@SimplePropertyAttribute
	public long getFieldmappingid()
	{
		return fieldmappingid;
	}

	public void setFieldmappingid(long fieldmappingid)
	{
		this.fieldmappingid = fieldmappingid;
	}

	@SimplePropertyAttribute
	public String getSourcefield()
	{
		return sourcefield;
	}

	public void setSourcefield(String sourcefield)
	{
		this.sourcefield = sourcefield;
	}

	@SimplePropertyAttribute
	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	@SimplePropertyAttribute
	public long getSuppcfitemid()
	{
		return this.suppcfitemid;
	}

	public void setSuppcfitemid(long suppcfitemid)
	{
		this.suppcfitemid = suppcfitemid;
	}

	@SimplePropertyAttribute
	public long getSuppcfid()
	{
		return suppcfid;
	}

	public void setSuppcfid(long suppcfid)
	{
		this.suppcfid = suppcfid;
	}

	@SimplePropertyAttribute
	public long getSupmappingid()
	{
		return this.supmappingid;
	}

	public void setSupmappingid(long supmappingid)
	{
		this.supmappingid = supmappingid;
	}

	@SimplePropertyAttribute
	public String getSupsourcefield()
	{
		return supsourcefield;
	}

	public void setSupsourcefield(String supsourcefield)
	{
		this.supsourcefield = supsourcefield;
	}

	@SimplePropertyAttribute
	public String getSupexp()
	{
		return supexp;
	}

	public void setSupexp(String supexp)
	{
		this.supexp = supexp;
	}

	@SimplePropertyAttribute
	public String getSupCashName()
	{
		return supCashName;
	}

	public void setSupCashName(String supCashName)
	{
		this.supCashName = supCashName;
	}
	
	@SimplePropertyAttribute
	public String getSupdescription()
	{
		return supdescription;
	}

	public void setSupdescription(String supdescription)
	{
		this.supdescription = supdescription;
	}

	/**
	 * Returns the stored list itself, so a caller adding to it changes this object; the setter
	 * swaps the reference, and it holds null if given null.
	 */
	@CollectionPropertyAttribute(collectionItemPropertyType=VchMainDataMapping.class)
	public List<VchMainDataMapping> getVchMainDataMapping()
	{
		return vchMainDataMapping;
	}

	public void setVchMainDataMapping(List<VchMainDataMapping> vchMainDataMapping)
	{
		this.vchMainDataMapping = vchMainDataMapping;
	}

	@CollectionPropertyAttribute(collectionItemPropertyType=VchSupDataMapping.class)
	public List<VchSupDataMapping> getVchSupDataMapping()
	{
		return vchSupDataMapping;
	}

	public void setVchSupDataMapping(List<VchSupDataMapping> vchSupDataMapping)
	{
		this.vchSupDataMapping = vchSupDataMapping;
	}

	@CollectionPropertyAttribute(collectionItemPropertyType=VchTplCashflowConst.class)
	public List<VchTplCashflowConst> getVchFixData()
	{
		return vchFixData;
	}

	public void setVchFixData(List<VchTplCashflowConst> vchFixData)
	{
		this.vchFixData = vchFixData;
	}
	
	@CollectionPropertyAttribute(collectionItemPropertyType=VchTplSuppcfitem.class)
	public List<VchTplSuppcfitem> getVchFixSuppcfData()
	{
		return vchFixSuppcfData;
	}

	public void setVchFixSuppcfData(List<VchTplSuppcfitem> vchFixSuppcfData)
	{
		this.vchFixSuppcfData = vchFixSuppcfData;
	}
	
	/**
	 * Flex mapping ids default to 0 like the other ids.
	 */
	@SimplePropertyAttribute
	public long getFlexMainMappingid()
	{
		return flexMainMappingid;
	}

	public void setFlexMainMappingid(long flexMainMappingid)
	{
		this.flexMainMappingid = flexMainMappingid;
	}

	@SimplePropertyAttribute
	public long getFlexSupMappingid()
	{
		return flexSupMappingid;
	}

	public void setFlexSupMappingid(long flexSupMappingid)
	{
		this.flexSupMappingid = flexSupMappingid;
	}
	
	/**
	 * Both flex mapping items start as new VchFlexMappingItem objects, so these getters return
	 * null only after a setter stores null.
	 */
	@ComplexPropertyAttribute
	public VchFlexMappingItem getMainFlexMapping()
	{
		return mainFlexMapping;
	}

	public void setMainFlexMapping(VchFlexMappingItem mainFlexMapping)
	{
		this.mainFlexMapping = mainFlexMapping;
	}
	
	@ComplexPropertyAttribute
	public VchFlexMappingItem getSupFlexMapping()
	{
		return supFlexMapping;
	}

	public void setSupFlexMapping(VchFlexMappingItem supFlexMapping)
	{
		this.supFlexMapping = supFlexMapping;
	}
	
	private long flexMainMappingid=0L;
	
	private long flexSupMappingid=0L;
	
	private VchFlexMappingItem mainFlexMapping=new VchFlexMappingItem();
	
	private VchFlexMappingItem supFlexMapping=new VchFlexMappingItem();
	
	/**
	 * Prefers the new constant and supplementary-item descriptions and falls back to description
	 * and supdescription only when that first result is empty; it has no property attribute,
	 * unlike the accessors above.
	 */
	public  String getDesc()
	{
		// An empty newconstdesc gives newsuppcfitemdesc as it is; if only newsuppcfitemdesc is
		// empty, newconstdesc is used; if both are set they are joined with a comma, so "A" and
		// "B" give "A,B".
		String str = StringUtils.isEmpty(getNewconstdesc())?getNewsuppcfitemdesc(): 
			StringUtils.isEmpty(getNewsuppcfitemdesc())?getNewconstdesc(): getNewconstdesc() + "," + getNewsuppcfitemdesc();
	    if(StringUtils.isEmpty(str)){
	      // The same rule applied to the older pair: description "X" with an empty supdescription
	      // gives "X". When all four are empty, the result is whatever supdescription holds.
	      str = StringUtils.isEmpty(getDescription())?getSupdescription():
	    	StringUtils.isEmpty(getSupdescription())?getDescription(): getDescription() + "," + getSupdescription();
	    }
	    return str;
	}
	
}
