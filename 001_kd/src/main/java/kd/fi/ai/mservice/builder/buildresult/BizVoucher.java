/*
 * Holds one business voucher built from a source bill: header fields mapped by annotations to a
 * table, plus a list of BizVoucherEntry rows. toDynamicObjectVoucher turns the header into an
 * "ai_bizvoucher" dynamic object, using a per-thread cached copy of that type whose entry rows
 * gain an extra parentid property. When the task's configuration asks for it, genVoucherEntry then
 * turns each entry row into a dynamic entry row, and genSubVoucherEntry adds assist sub-rows under
 * each one. setDescription reads the current entry list, so the text it stores depends on whether
 * rows were added before it is called.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.BigIntProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.BizAssit;
import kd.fi.ai.BizAssitEntry;
import kd.fi.ai.ComAssistData;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.dap.DapConfig;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.ai.util.BuildVoucherUtil;
import kd.fi.ai.util.SetExpandFieldValueUtil;

/**
 * 业务凭证
 *
 */
@DataEntityTypeAttribute(tableName = "T_AI_BizVoucher", dbRouteKey = "gl")
public class BizVoucher implements IVoucher<BizVoucherEntry> {
	/**
	 * Used only to log a failure while building the cloned voucher type in toDynamicObjectVoucher.
	 */
	private final static Log logger = LogFactory.getLog(BizVoucher.class);

    /**
     * Primary key; genVoucherEntry also copies it into each generated entry row's parentid, so it
     * must be set before conversion or rows point at 0.
     */
    private long id;

    /**
     * Has no column annotation, and toDynamicObjectVoucher never copies it into the dynamic
     * object.
     */
    private String tmpGuid;

    private String number;

    private Long creatorId;

    private Date createTime;

    private Long modifierId;

    private Date modifyTime;

    /**
     * Not annotated and not copied during conversion; it is only carried through the getter and
     * setter.
     */
    private String sourceType;

    private String sourceSys;

    private String sourceBill;

    private String sourceBillNo;

    private long sourceBillId;

    /**
     * String form of the source bill id, stored in its own VARCHAR column; toDynamicObjectVoucher
     * copies only the numeric sourceBillId.
     */
    private String strSourceBillId;

    private String templateId;

    private String tplGroupId;

    /**
     * Persisted as a CHAR column and copied into the "buildglvoucher" field during conversion.
     */
    private boolean buildGlVoucher;

    private long glVoucherId;

    /**
     * The update and error flags are CHAR columns that toDynamicObjectVoucher does not copy.
     */
    private boolean update;

    private boolean error;

    private long bookId;

    /**
     * Kept for the table column; conversion takes the book type id from the task context's book
     * info instead of this field.
     */
    private long bookTypeId;

    /**
     * 功能币ID
     */
    private long localCurrencyId;

    private long orgId;

    private long periodId;

    private long vchTypeId;

    private String description;

    /**
     * Voucher-level description written to "vdescription", separate from description, which
     * setDescription may replace with the first entry's text.
     */
    private String vdescription;

    private Date bizDate;

    private Date bookedDate;

    private int attachment;
    
    private String attachmentType;
    
    /**
     * Boxed Boolean that starts as false, but setIssubmit can store null.
     */
    private Boolean issubmit =  false;
    
    /**
     * Not annotated and not used in conversion.
     */
    private Long bookCyId;

    /**
     * Starts as an empty list, so setDescription and genVoucherEntry can iterate it before any
     * rows are added.
     */
    private List<BizVoucherEntry> entryRows = new ArrayList<>();

    /**
     * Extra field name to value pairs that SetExpandFieldValueUtil writes onto the header object
     * after the standard fields.
     */
    private Map<String, Object> expandFieldValue = new HashMap<>();

    /**
     * Header totals start at zero and are copied as they are; conversion does not add them up from
     * the entry rows.
     */
    private BigDecimal debitlocamount = BigDecimal.ZERO;

    private BigDecimal creditlocamount = BigDecimal.ZERO;

    @Override
    @SimplePropertyAttribute(alias = "FId", dbType = java.sql.Types.BIGINT, isPrimaryKey = true)
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getTmpGuid() {
        return tmpGuid;
    }

    @Override
    public void setTmpGuid(String tmpGuid) {
        this.tmpGuid = tmpGuid;
    }

    @Override
    @SimplePropertyAttribute(alias = "FNumber", dbType = java.sql.Types.VARCHAR)
    public String getNumber() {
        return number;
    }

    @Override
    public void setNumber(String number) {
        this.number = number;
    }

    @SimplePropertyAttribute(alias = "FCreatorId", dbType = java.sql.Types.BIGINT)
    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    @SimplePropertyAttribute(alias = "FCreateTime", dbType = java.sql.Types.DATE)
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @SimplePropertyAttribute(alias = "FModifierId", dbType = java.sql.Types.BIGINT)
    public Long getModifierId() {
        return modifierId;
    }

    public void setModifierId(Long modifierId) {
        this.modifierId = modifierId;
    }

    @SimplePropertyAttribute(alias = "FModifyTime", dbType = java.sql.Types.DATE)
    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    @SimplePropertyAttribute(alias = "FSourceSys", dbType = java.sql.Types.VARCHAR)
    public String getSourceSys() {
        return sourceSys;
    }

    @Override
    public void setSourceSys(String sourceSys) {
        this.sourceSys = sourceSys;
    }

    @Override
    @SimplePropertyAttribute(alias = "FSourceBill", dbType = java.sql.Types.VARCHAR)
    public String getSourceBill() {
        return sourceBill;
    }

    @Override
    public void setSourceBill(String sourceBill) {
        this.sourceBill = sourceBill;
    }

    @Override
    @SimplePropertyAttribute(alias = "FSourceBillNo", dbType = java.sql.Types.VARCHAR)
    public String getSourceBillNo() {
        return sourceBillNo;
    }

    @Override
    public void setSourceBillNo(String sourceBillNo) {
        this.sourceBillNo = sourceBillNo;
    }

    @Override
    @SimplePropertyAttribute(alias = "FSourceBillId", dbType = java.sql.Types.BIGINT)
    public long getSourceBillId() {
        return sourceBillId;
    }

    @Override
    public void setSourceBillId(long sourceBillId) {
        this.sourceBillId = sourceBillId;
    }

    @SimplePropertyAttribute(alias = "FStrSourceBillId", dbType = java.sql.Types.VARCHAR)
    public String getStrSourceBillId() {
        return strSourceBillId;
    }

    public void setStrSourceBillId(String strSourceBillId) {
        this.strSourceBillId = strSourceBillId;
    }

    @Override
    @SimplePropertyAttribute(alias = "FTemplateID", dbType = java.sql.Types.VARCHAR)
    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public String getTplGroupId() {
        return tplGroupId;
    }

    public void setTplGroupId(String tplGroupId) {
        this.tplGroupId = tplGroupId;
    }

    @SimplePropertyAttribute(alias = "FBuildGLVoucher", dbType = java.sql.Types.CHAR)
    public boolean isBuildGlVoucher() {
        return buildGlVoucher;
    }

    public void setBuildGlVoucher(boolean buildGlVoucher) {
        this.buildGlVoucher = buildGlVoucher;
    }

    @SimplePropertyAttribute(alias = "FGLVoucherId", dbType = java.sql.Types.BIGINT)
    public long getGlVoucherId() {
        return glVoucherId;
    }

    public void setGlVoucherId(long glVoucherId) {
        this.glVoucherId = glVoucherId;
    }

    @SimplePropertyAttribute(alias = "FIsUpdate", dbType = java.sql.Types.CHAR)
    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    @SimplePropertyAttribute(alias = "FIsError", dbType = java.sql.Types.CHAR)
    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    @SimplePropertyAttribute(alias = "FBookId", dbType = java.sql.Types.BIGINT)
    public long getBookId() {
        return bookId;
    }

    @Override
    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    @SimplePropertyAttribute(alias = "FBookTypeId", dbType = java.sql.Types.BIGINT)
    public long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    @SimplePropertyAttribute(alias = "FLocalCurrencyId", dbType = java.sql.Types.BIGINT)
    public long getLocalCurrencyId() {
        return localCurrencyId;
    }

    public void setLocalCurrencyId(long localCurrencyId) {
        this.localCurrencyId = localCurrencyId;
    }

    @Override
    @SimplePropertyAttribute(alias = "FOrgId", dbType = java.sql.Types.BIGINT)
    public long getOrgId() {
        return orgId;
    }

    @Override
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @Override
    @SimplePropertyAttribute(alias = "FPeriodId", dbType = java.sql.Types.BIGINT)
    public long getPeriodId() {
        return periodId;
    }

    @Override
    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    @Override
    @SimplePropertyAttribute(alias = "FTypeId", dbType = java.sql.Types.BIGINT)
    public long getVchTypeId() {
        return vchTypeId;
    }

    @Override
    public void setVchTypeId(long vchTypeId) {
        this.vchTypeId = vchTypeId;
    }

    @Override
    @SimplePropertyAttribute(alias = "Fdescription", dbType = java.sql.Types.NVARCHAR)
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        // Once at least one row exists, the argument is ignored and the first row's description is
        // stored. For example, setDescription("x") with rows whose first description is "y" stores
        // "y"; with no rows it stores "x".
        List<BizVoucherEntry> entries = getEntryRows();
        if (!entries.isEmpty()) {
            description = entryRows.get(0).getDescription();
        }
        this.description = description;
    }

    @Override
    @SimplePropertyAttribute(alias = "FBizDate", dbType = java.sql.Types.DATE)
    public Date getBizDate() {
        return bizDate;
    }

    @Override
    public void setBizDate(Date bizDate) {
        this.bizDate = bizDate;
    }

    @Override
    @SimplePropertyAttribute(alias = "FBookedDate", dbType = java.sql.Types.DATE)
    public Date getBookedDate() {
        return bookedDate;
    }

    @Override
    public void setBookedDate(Date bookedDate) {
        this.bookedDate = bookedDate;
    }

    /**
     * Returns the live list, so callers that add to it change the rows converted later.
     */
    @Override
    @CollectionPropertyAttribute(collectionItemPropertyType = BizVoucherEntry.class)
    public List<BizVoucherEntry> getEntryRows() {
        return entryRows;
    }

    /**
     * Replaces the list outright; a later setDescription and genVoucherEntry use the new one.
     */
    public void setEntryRows(List<BizVoucherEntry> entryRows) {
        this.entryRows = entryRows;
    }

    @Override
    @SimplePropertyAttribute(alias = "FATTACHMENTS", dbType = java.sql.Types.INTEGER)
    public int getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    @Override
    public DynamicObject toDynamicObjectVoucher(ISingleTaskContext taskCtx) {

        // A single ORM instance creates the header and its referenced objects; entry rows use
        // their own instance in genVoucherEntry.
        ORM orm = ORM.create();
        DapConfig dapConfig = taskCtx.getDapConfig();
    	//分录缓存一份
    	boolean savebizvoucherentry = dapConfig != null ? dapConfig.isSavebizvoucherentry() : false;
    	boolean delaybuildevent = dapConfig != null ? dapConfig.isDelaybuildevent() : false;
    	//总账启用辅助核算 ，且 模板定义生成辅助核算凭证---分录缓存一份
        boolean isBizVoucher = taskCtx.getTemplate().isBuildbizvoucher() && taskCtx.isEnableBizVoucherByOrg() && (!delaybuildevent||(delaybuildevent&&taskCtx.getBookInfo().getBuildVoucherType().getValue()==1)) ;
        DynamicObject voucher = null;
        DynamicObjectType newType;
        // The cloned type is built through ThreadCache under a fixed key, so the clone-and-extend
        // work is reused within a thread. Working on a clone keeps the parentid registration off
        // the type that orm.newDynamicObject("ai_bizvoucher") returns.
        newType = (DynamicObjectType)ThreadCache.get("DynamicObjectType_ai_bizvoucher", ()->{
        	DynamicObjectType clonedType = null;
    	    try {
 		   		DynamicObject blankVoucher = orm.newDynamicObject("ai_bizvoucher");
 		   		clonedType = (DynamicObjectType) blankVoucher.getDynamicObjectType().clone();
 	    	} catch (Exception e1) {
 	    		logger.error(e1);
 	    	}
            // A BIGINT property named "parentid" with column alias "fid" and default 0, registered
            // on the entry item type so each entry row can hold the header id.
            BigIntProp pid = new BigIntProp();
            pid.setAlias("fid");
            pid.setName("parentid");
            pid.setDefaultValue(0L);
            if(clonedType != null) {
            	 EntryProp ep = (EntryProp)clonedType.getProperty("entryentity");
                 EntryType et = (EntryType)ep.getItemType();
                 et.registerSimpleProperty(pid);
            }

           return clonedType;
        });


        // Built from the extended type rather than the entity name, so its entry rows accept the
        // "parentid" value set in genVoucherEntry.
        voucher = orm.newDynamicObject(newType);
        voucher.set("id", this.id);
        voucher.set("billno", this.number);
        // 模板ID
        voucher.set("templateid", this.templateId);
        voucher.set("sourcebillno", this.sourceBillNo);
        // The book comes from the task context rather than from bookId on this object.
        voucher.set("book", taskCtx.getBookInfo().getBookInfo());
        // Referenced org, voucher type, local currency and source system are new objects holding
        // only an id; nothing else about them is loaded.
        DynamicObject org = orm.newDynamicObject("bos_org");
        org.set("id",this.orgId);
        voucher.set("org", org);

        voucher.set("booktype_id", taskCtx.getBookInfo().getBookTypeId());
        // Unlike the other references, the period is loaded through BaseDataLoader with the task
        // context.
        voucher.set("period", BaseDataLoader.loadPeriod(taskCtx, this.periodId));

        DynamicObject vouchertype = orm.newDynamicObject("gl_vouchertype");
        vouchertype.set("id",this.vchTypeId);
        voucher.set("vouchertype", vouchertype);
        DynamicObject localcur = orm.newDynamicObject("bd_currency");
        localcur.set("id", this.localCurrencyId);
        voucher.set("localcur", localcur);
        voucher.set("vdescription", this.vdescription);
        voucher.set("debitlocamount",this.debitlocamount);
        voucher.set("creditlocamount",this.creditlocamount);

        voucher.set("bizdate", this.bizDate);
        voucher.set("bookeddate", this.bookedDate);
        voucher.set("creator_id", this.creatorId);
        voucher.set("createtime", this.createTime);
        voucher.set("modifier_id", this.modifierId);
        voucher.set("modifytime", this.modifyTime);
        DynamicObject sourcesys = orm.newDynamicObject("bos_devportal_bizapp");
        // The string sourceSys becomes the id of the source application reference.
        sourcesys.set("id",this.sourceSys);
        voucher.set("sourcesys", sourcesys);
        voucher.set("attachment", this.attachment);
        // "sourcebill_id" takes the sourceBill string, while "sourcebillid" takes the numeric
        // sourceBillId.
        voucher.set("sourcebill_id", this.sourceBill);
        voucher.set("sourcebillid", this.sourceBillId);
        voucher.set("glvoucherid", this.glVoucherId);
        voucher.set("description", this.description);
        // Marks the voucher as having no rows; it switches to true only on the branch that
        // generates them.
        voucher.set("existentry", Boolean.FALSE);
        voucher.set("buildglvoucher", this.buildGlVoucher);
        SetExpandFieldValueUtil.setExpandFieldValue(voucher, this.expandFieldValue, this.orgId);
        // Rows are generated when the configuration asks to save entries or business-assist
        // vouchers apply. Otherwise the object has an empty entry collection and existentry stays
        // false.
        if (savebizvoucherentry || isBizVoucher) {
        	 DynamicObjectCollection entries = voucher.getDynamicObjectCollection("entryentity");
 	        DynamicObjectType entryType = entries.getDynamicObjectType();
 	        // isBizVoucher decides whether each row also gets assist sub-rows.
 	        genVoucherEntry(entryType, entries, isBizVoucher);
 	        voucher.set("existentry", Boolean.TRUE);
 	        //标记“保存凭证分录”
            BuildVoucherUtil.mark_SaveBizVoucherEntry(taskCtx
            		.getGenVoucherMemoryMergeTask()
	        		.getGenerateVoucherTaskProcess());
        }

        return voucher;
    }

    /**
     * Defaults to 0 until setCashier is called; it is not written into the dynamic object.
     */
    private Long cashier = 0L;
    
    /**
     * Defaults to "a" until setCheckstatus is called; conversion does not write it.
     */
    private String checkstatus = "a";
    
    @Override
    public DynamicObject toDynamicObjectVoucher(ISingleTaskContext taskCtx, String entityName) {
		// The entity name is ignored; this always builds an "ai_bizvoucher" object.
		return toDynamicObjectVoucher(taskCtx);
    }

    @Override
    public Long getCashier() {
    	return this.cashier;
    }
    
    @Override
    public void setCashier(long cashier) {
    	this.cashier = cashier;
    }
    
    @Override
    public String getCheckstatus() {
    	return this.checkstatus;
    }
    
    @Override
    public void setCheckstatus(String checkstatus) {
    	this.checkstatus = checkstatus;
    }
    
    
	/**
	 * Returns the live map, so callers can add expand values that conversion will then write.
	 */
	public Map<String, Object> getExpandFieldValue() {
		return expandFieldValue;
	}

    /**
     * Creates an empty dynamic object of the given type, used for both entry rows and sub-rows.
     */
    private DynamicObject wrap(ORM orm, DynamicObjectType type) {
    	return orm.newDynamicObject(type);
    }

    /**
     * Walks entryRows in list order, builds one dynamic row per entry from the collection's item
     * type and appends it to entries, so row order follows the list.
     */
    private void genVoucherEntry(DynamicObjectType entryType, List<DynamicObject> entries, boolean isBizVoucher) {
    	ORM orm = ORM.create();
    	   for (BizVoucherEntry entry : entryRows) {
               DynamicObject entryDo =  wrap(orm, entryType);
               entryDo.set("id",entry.getEntryId());
               // Account and currency references are built with BusinessDataServiceHelper rather
               // than the ORM and carry only their ids.
               DynamicObject account = BusinessDataServiceHelper.newDynamicObject("bd_accountview");
               account.set("id", entry.getAccountId());
               entryDo.set("account", account);
               entryDo.set("descflexes_id", entry.getIllusGroupId());
               // Every row gets the header's current id; if it is still 0, rows get 0, the same as
               // the property default.
               entryDo.set("parentid", id);
               entryDo.set("entrydc", entry.getDcDirectory());
               entryDo.set("edescription",entry.getDescription());
               entryDo.set("creditlocal",(entry.getLocalCredit()));
               entryDo.set("debitlocal",(entry.getLocalDebit()));
               entryDo.set("localrate",entry.getLocalExchangeRate());
               entryDo.set("maincfamount",entry.getMaincfamount());
               entryDo.set("maincfitem_id",entry.getMaincfitemID());
               entryDo.set("supfamount",entry.getSupcfamount());
               entryDo.set("supcfitem_id",entry.getSupcfitemID());
               entryDo.set("creditori",(entry.getOriCredit()));
               entryDo.set("sourcebillentry",entry.getSourceBillEntryID());
               entryDo.set("sourceentrykey",entry.getSourceEntryKey());
               entryDo.set("relentitykey",entry.getRelEntityKey());
               entryDo.set("belongsbill",entry.getBelongsBill());
               entryDo.set("belongsbillid",entry.getBelongsBillId());

               DynamicObject currency = BusinessDataServiceHelper.newDynamicObject("bd_currency");
               currency.set("id", entry.getOriCurrencyId());
               entryDo.set("currency", currency);
               entryDo.set("debitori",(entry.getOriDebit()));
               entryDo.set("price",entry.getPrice());
               entryDo.set("quantity",entry.getQty());
               entryDo.set("seq",entry.getSeq());
               entryDo.set("measureunit_id",entry.getUnitId());
               entryDo.set("expiredate",entry.getExpireDate());
               entryDo.set("ebizdate",entry.getEntryBizDate());
               entryDo.set("businessnum",entry.getBusinessNum());
               entryDo.set("assgrp",entry.getAssgrpId());
               entryDo.set("descassgrp",entry.getIllusGrpId());
               entryDo.set("maincfassgrp",entry.getMaincfassgrp());
               entryDo.set("glvoucherentryid",entry.getGLVoucherEntryID());

               // Each common-assist result is written to a field named after its key plus "_id".
               // For example, a key "supplier" sets "supplier_id". When the assist is null, no
               // such fields are set.
               if (entry.getComAssist() != null) {
                   Set<ComAssistData> cadcol = entry.getComAssist().getResult();
                   for (ComAssistData cad : cadcol) {

                       entryDo.set(cad.getFieldKey() + "_id", cad.getResult());
                   }
               }
				// Sub-rows are built only for business-assist vouchers; otherwise "subentryentity"
				// stays empty.
				if(isBizVoucher) {
					DynamicObjectCollection subentries = entryDo.getDynamicObjectCollection("subentryentity");
					DynamicObjectType subentryType = subentries.getDynamicObjectType();
					genSubVoucherEntry(subentryType, entry.getBizAssitEntry(), subentries);
				}
               // The row is added to the collection before its expand fields are applied, so those
               // values land on the same object that is already in the collection.
               entries.add(entryDo);
               SetExpandFieldValueUtil.setExpandFieldValue(entryDo, entry.getExpandFieldValue(), this.orgId);
           }


	}
    /**
     * Adds one sub-row per BizAssit, with its assist type in "flexfield" and its value in "value".
     * It returns without adding anything when the assist entry is null or its list is null or
     * empty.
     */
    private void genSubVoucherEntry(DynamicObjectType entryType, BizAssitEntry bizAssitEntry,
			DynamicObjectCollection subentries) {

		if(bizAssitEntry == null) {
			return;
		}
		if(bizAssitEntry.getBizAssits() != null && bizAssitEntry.getBizAssits().size() > 0) {
			ORM orm = ORM.create();
			for (BizAssit bizAssit : bizAssitEntry.getBizAssits()) {
				DynamicObject entryDo = wrap(orm, entryType);
				entryDo.set("flexfield",bizAssit.getAsstype());
				entryDo.set("value",bizAssit.getAssval());
				subentries.add(entryDo);
			}
		}

	}

    /**
     * Replaces the whole map; the single-pair setter below then writes into the new map.
     */
    public void setExpandFieldValue(Map<String, Object> expandFieldValue) {
        this.expandFieldValue = expandFieldValue;
    }

    /**
     * Adds to or overwrites one key in the current map; a repeated field name keeps only the last
     * value.
     */
    public void setExpandFieldValue(String fieldName, Object value) {
        this.expandFieldValue.put(fieldName, value);
    }

    @Override
    public Boolean getIssubmit() {
    	return issubmit;
    }
    
    @Override
    public void setIssubmit(Boolean issubmit) {
    	this.issubmit = issubmit;
    }

    /**
     * DECIMAL columns hold both header totals, copied unchanged into "debitlocamount" and
     * "creditlocamount".
     */
    @SimplePropertyAttribute(alias = "FDEBITLOCAMOUNT", dbType = java.sql.Types.DECIMAL)
    public BigDecimal getDebitlocamount() {
        return debitlocamount;
    }

    public void setDebitlocamount(BigDecimal debitlocamount) {
        this.debitlocamount = debitlocamount;
    }

    @SimplePropertyAttribute(alias = "FCREDITLOCAMOUNT", dbType = java.sql.Types.DECIMAL)
    public BigDecimal getCreditlocamount() {
        return creditlocamount;
    }

    public void setCreditlocamount(BigDecimal creditlocamount) {
        this.creditlocamount = creditlocamount;
    }

    @Override
    @SimplePropertyAttribute(alias = "Fvdescription", dbType = java.sql.Types.NVARCHAR)
    public String getVdescription() {
        return vdescription;
    }

    @Override
    public void setVdescription(String vdescription) {
        this.vdescription = vdescription;
    }

	@Override
	public Long getBookCyId() {
		return bookCyId;
	}

	@Override
	public void setBookCyId(Long BookCyId) {
		this.bookCyId = BookCyId;
	}

    @Override
    public String getAttachmentType() {
        return attachmentType;
    }

    @Override
    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

}
