/*
 * Holds one voucher template definition as a serializable bean: its identity, source bill,
 * account-book settings, voucher types, date and period rules, entry groups, merge and sort
 * options, union settings and links to related bills. Most getters carry a property attribute from
 * the data-entity framework, and serializeToString and deserializeFromString pass the whole object
 * to a DcJsonSerializer whose VchTplDcBinder is set to the current language. Collections are
 * created empty at construction. Nested option objects such as filterSet, the two date rules and
 * the merge and sort options start null. creatorSet also starts null, but getCreatorSet builds a
 * default on first read.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.serialization.DcJsonSerializer;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.lang.Lang;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.builder.VCHEntryOrder;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VCHTemplate implements Serializable {
	private static final long serialVersionUID = -228419685736714687L;

	private String id;
	private String billNo;
	private String name;
	private Date modifyDate;

	private Long createOrgId;

	/**
	 * Starts as an empty LocaleString, so getDescription returns an object rather than null unless
	 * setDescription(null) is called.
	 */
	private LocaleString description = new LocaleString();
	private String sourceBill;
	/**
	 * A primitive long, so an unset value reads as 0 rather than null.
	 */
	private long acctTableId = 0L; // 账簿基表ID，如 GL_AcctTable
	/**
	 * The same list instance is kept for the object's life, because neither setBookTypeId nor
	 * setBookTypeIds replaces it; both add to it.
	 */
	private List<Long> bookTypeIds = new ArrayList<>(16);// 账簿类型，如 GL_AcctBookType

	/**
	 * Created at construction, so getVchTypesSet returns an object until a setter stores null.
	 */
	private VchTplVoucherTypes vchTypesSet = new VchTplVoucherTypes();
	/**
	 * This field and the ones below that are initialised to empty strings read as "" rather than
	 * null when never set.
	 */
	private String acctOrgSet = "";
	// 分录集合
	private List<VchTplBizGroup> bizGroups = new ArrayList<VchTplBizGroup>();
	private String attachment= "";
	private String reference="";
	//摘要
	private String referencedesc="";
	/**
	 * Null until setFilterSet is called; unlike vchTypesSet, it has no default instance.
	 */
	private VchTplExpression filterSet;
	private GLVoucherUnionType unionType;
	private String unionFieldKeys;
	private String unionFieldValue;
	private VCHEntryOrder entryOrder;

	private VchTplEntryMergeOption entryMergeOption;
	private VchTplEntryNewSortOption entryNewSortOption;

	/**
	 * All four flags are primitive and default to false, and eventClassId defaults to 0.
	 */
	private boolean isEvent;
	private long eventClassId;
	private boolean isSubmit;
	private boolean isBuildbizvoucher;
	
	/**
	 * The JSON text and the field list below have separate accessors, and nothing in this class
	 * keeps them in step.
	 */
	private String extVchTplFieldJson ;
	private List<VchTplField> extVchTplField= new ArrayList<>();

	private String vchDateSet;// 记账日期规则
	private String bizDateSet;// 业务日期规则
	/**
	 * Structured counterparts of the deprecated string rules above; both start null.
	 */
	private VchExpireDate vchDateSet2;// 记账日期规则
	private VchExpireDate bizDateSet2;// 业务日期规则
	private String vchPeriod;// 记账期间
	private String paymentstatus = "";//付款状态
	private String payer = "";//付款方
	private String relationshipSourcebill = "";//关联单据
	private String sourceField = "";//源单关联单据字段
	private String targetField = "";//目标单据

	/**
	 * Left null here and built lazily by getCreatorSet.
	 */
	private VchTplCreator creatorSet;
	

	@SimplePropertyAttribute
	public String getRelationshipSourcebill() {
		return relationshipSourcebill;
	}

	public void setRelationshipSourcebill(String relationshipSourcebill) {
		this.relationshipSourcebill = relationshipSourcebill;
	}
	
	@SimplePropertyAttribute
	public boolean isBuildbizvoucher() {
		return isBuildbizvoucher;
	}

	public void setBuildbizvoucher(boolean isBuildbizvoucher) {
		this.isBuildbizvoucher = isBuildbizvoucher;
	}
	
	@SimplePropertyAttribute
	public String getPaymentstatus() {  
		 return paymentstatus;  
	}
	
	public void setPaymentstatus(String paymentstatus) {
		this.paymentstatus = paymentstatus;
	}
	
	@SimplePropertyAttribute
	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}
	
	@SimplePropertyAttribute
	public VCHEntryOrder getEntryOrder() {
		return entryOrder;
	}

	public void setEntryOrder(VCHEntryOrder entryOrder) {
		this.entryOrder = entryOrder;
	}

	@SimplePropertyAttribute
	public String getUnionFieldValue() {
		return unionFieldValue;
	}

	public void setUnionFieldValue(String unionFieldValue) {
		this.unionFieldValue = unionFieldValue;
	}

	@SimplePropertyAttribute
	public String getUnionFieldKeys() {
		return unionFieldKeys;
	}

	public void setUnionFieldKeys(String unionFieldKeys) {
		this.unionFieldKeys = unionFieldKeys;
	}

	@SimplePropertyAttribute
	public GLVoucherUnionType getUnionType() {
		return unionType;
	}

	public void setUnionType(GLVoucherUnionType unionType) {
		this.unionType = unionType;
	}

	/**
	 * Flags id as the primary key in the property metadata the serializer reads.
	 */
	@SimplePropertyAttribute(isPrimaryKey = true)
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@SimplePropertyAttribute
	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	/**
	 * Unlike most getters here, name, modifyDate and createOrgId carry no property attribute.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Long getCreateOrgId() {
		return createOrgId;
	}

	public void setCreateOrgId(Long createOrgId) {
		this.createOrgId = createOrgId;
	}


	@SimplePropertyAttribute
	public LocaleString getDescription() {
		return description;
	}

	public void setDescription(LocaleString description) {
		this.description = description;
	}

	@SimplePropertyAttribute
	public String getSourceBill() {
		return sourceBill;
	}

	public void setSourceBill(String sourceBill) {
		this.sourceBill = sourceBill;
	}

	@SimplePropertyAttribute
	public long getAcctTableId() {
		return acctTableId;
	}

	public void setAcctTableId(long acctTableId) {
		this.acctTableId = acctTableId;
	}

	@ComplexPropertyAttribute
	public VchTplVoucherTypes getVchTypesSet() {
		return vchTypesSet;
	}

	public void setVchTypesSet(VchTplVoucherTypes vchGroupSet) {
		this.vchTypesSet = vchGroupSet;
	}

	@SimplePropertyAttribute
	public String getAcctOrgSet() {
		return acctOrgSet;
	}

	public void setAcctOrgSet(String acctOrgSet) {
		this.acctOrgSet = acctOrgSet;
	}

	@Deprecated
	@SimplePropertyAttribute
	public String getVchDateSet() {
		return vchDateSet;
	}

	@Deprecated
	public void setVchDateSet(String vchDateSet) {
		this.vchDateSet = vchDateSet;
	}

	@Deprecated
	@SimplePropertyAttribute
	public String getBizDateSet() {
		return bizDateSet;
	}

	@Deprecated
	public void setBizDateSet(String bizDateSet) {
		this.bizDateSet = bizDateSet;
	}

	@ComplexPropertyAttribute
	public VchExpireDate getVchDateSet2() {
		return vchDateSet2;
	}

	public void setVchDateSet2(VchExpireDate vchDateSet) {
		this.vchDateSet2 = vchDateSet;
	}

	@ComplexPropertyAttribute
	public VchExpireDate getBizDateSet2() {
		return bizDateSet2;
	}

	public void setBizDateSet2(VchExpireDate bizDateSet) {
		this.bizDateSet2 = bizDateSet;
	}

	@SimplePropertyAttribute
	public String getVchPeriod() {
		return vchPeriod;
	}

	public void setVchPeriod(String vchPeriod) {
		this.vchPeriod = vchPeriod;
	}

	/**
	 * The accessor names end in Set, but the pair reads and writes the referencedesc field;
	 * getReferenceSet and setReferenceSet do the same for reference.
	 */
	@SimplePropertyAttribute
	public String getReferencedescSet() {
		return referencedesc;
	}

	public void setReferencedescSet(String referencedesc) {
		this.referencedesc = referencedesc;
	}
	
	@SimplePropertyAttribute
	public String getReferenceSet() {
		return reference;
	}
	public void setReferenceSet(String reference) {
		this.reference = reference;
	}

	@SimplePropertyAttribute
	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	@ComplexPropertyAttribute
	public VchTplExpression getFilterSet() {
		return filterSet;
	}

	public void setFilterSet(VchTplExpression filterSet) {
		this.filterSet = filterSet;
	}

	@CollectionPropertyAttribute(collectionItemPropertyType = VchTplBizGroup.class)
	public List<VchTplBizGroup> getBizGroups() {
		return bizGroups;
	}

	public void setBizGroups(List<VchTplBizGroup> bizGroups) {
		this.bizGroups = bizGroups;
	}

	/**
	 * Creates a fresh binder and serializer on each call and sets the binder's language id from
	 * Lang.get() before serializing. Returns a new map with a single entry under Key_Json that
	 * holds the JSON text.
	 */
	public Map<String, String> serializeToString() {
		VchTplDcBinder binder = new VchTplDcBinder();
		DcJsonSerializer toJsonSerializer = new DcJsonSerializer(binder);
		String defLCId = Lang.get().toString();
		binder.setLCId(defLCId);

		String toJson = toJsonSerializer.serializeToString(this, null);
		Map<String, String> datas = new HashMap<>(16);
		datas.put(Key_Json, toJson);
		return datas;
	}

	/**
	 * Sets up the binder exactly as serializeToString does, then casts the deserialized object to
	 * VCHTemplate, so JSON describing a different non-null type ends in a ClassCastException.
	 */
	public static VCHTemplate deserializeFromString(String jsonString, Map<String, String> langJsons) {
		VchTplDcBinder binder = new VchTplDcBinder();
		DcJsonSerializer toJsonSerializer = new DcJsonSerializer(binder);
		String defLCId = Lang.get().toString();
		binder.setLCId(defLCId);

		VCHTemplate vchTemplate = (VCHTemplate) toJsonSerializer.deserializeFromString(jsonString, null);
		return vchTemplate;
	}

	@SimplePropertyAttribute
	public List<Long> getBookTypeIds() {
		return bookTypeIds;
	}

	/**
	 * Appends one id per call without checking for duplicates; calling it twice with 5 leaves [5,
	 * 5].
	 */
	public void setBookTypeId(long bookTypeId) {
	    bookTypeIds.add(bookTypeId);
	}
	
	/**
	 * Appends rather than replaces: with [1] stored, passing [2, 3] gives [1, 2, 3]. A null
	 * argument makes ArrayList.addAll throw NullPointerException.
	 */
	public void setBookTypeIds(List<Long> bookTypeIds) {
		this.bookTypeIds.addAll(bookTypeIds);
	}

	/**
	 * The only key serializeToString puts into its result map.
	 */
	public static final String Key_Json = "json";

	@ComplexPropertyAttribute
	public VchTplEntryMergeOption getEntryMergeOption() {
		return entryMergeOption;
	}

	public void setEntryMergeOption(VchTplEntryMergeOption entryMergeOption) {
		this.entryMergeOption = entryMergeOption;
	}
	/**
	 * Unlike getEntryMergeOption, this getter has no property attribute.
	 */
	public VchTplEntryNewSortOption getEntryNewSortOption() {
		return entryNewSortOption;
	}

	public void setEntryNewSortOption(VchTplEntryNewSortOption entryNewSortOption) {
		this.entryNewSortOption = entryNewSortOption;
	}
	
	@SimplePropertyAttribute
	public boolean isSubmit() {
		return isSubmit;
	}

	public void setSubmit(boolean isSubmit) {
		this.isSubmit = isSubmit;
	}

	@SimplePropertyAttribute
	public boolean isEvent() {
		return isEvent;
	}

	public void setEvent(boolean isEvent) {
		this.isEvent = isEvent;
	}
	@SimplePropertyAttribute
	public long getEventClassId() {
		return eventClassId;
	}

	public void setEventClassId(long eventClassId) {
		this.eventClassId = eventClassId;
	}

	@CollectionPropertyAttribute(collectionItemPropertyType = VchTplField.class)
	public List<VchTplField> getExtVchTplField() {
		return extVchTplField;
	}

	public void setExtVchTplField(List<VchTplField> extVchTplField) {
		this.extVchTplField = extVchTplField;
	}

	@SimplePropertyAttribute
	public String getExtVchTplFieldJson() {
		return extVchTplFieldJson;
	}

	public void setExtVchTplFieldJson(String extVchTplFieldJson) {
		this.extVchTplFieldJson = extVchTplFieldJson;
	}
	
	@SimplePropertyAttribute
	public String getSourceField() {
		return sourceField;
	}

	public void setSourceField(String sourceField) {
		this.sourceField = sourceField;
	}
	@SimplePropertyAttribute
	public String getTargetField() {
		return targetField;
	}

	public void setTargetField(String targetField) {
		this.targetField = targetField;
	}

	/**
	 * This getter mutates state. The first read on a null creatorSet stores a new VchTplCreator
	 * with source type "fix", and later reads return that same instance. After
	 * setCreatorSet(null), the next read builds a fresh default.
	 */
	@ComplexPropertyAttribute
	public VchTplCreator getCreatorSet() {
		if(creatorSet == null) {
			creatorSet = new VchTplCreator();
			creatorSet.setSourcetype("fix");
		}
		return creatorSet;
	}

	public void setCreatorSet(VchTplCreator creatorSet) {
		this.creatorSet = creatorSet;
	}

	/**
	 * Both collections start empty, and unlike bookTypeIds, their setters replace the instance
	 * outright, null included.
	 */
	private List<String> relationshipSourcebillcol = new ArrayList<>();
	private Map<String,String> sourceAndTargetFieldcol = new HashMap<>();
	@SimplePropertyAttribute
	public List<String> getRelationshipSourcebillcol() {
		return relationshipSourcebillcol;
	}

	public void setRelationshipSourcebillcol(List<String> relationshipSourcebillcol) {
		this.relationshipSourcebillcol = relationshipSourcebillcol;
	}

	@SimplePropertyAttribute
	public Map<String, String> getSourceAndTargetFieldcol() {
		return sourceAndTargetFieldcol;
	}

	public void setSourceAndTargetFieldcol(Map<String, String> sourceAndTargetFieldcol) {
		this.sourceAndTargetFieldcol = sourceAndTargetFieldcol;
	}

}
