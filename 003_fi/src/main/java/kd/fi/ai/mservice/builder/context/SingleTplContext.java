/*
 * Holds the inputs for building vouchers from one template: the build context, account book,
 * source bill, voucher template, a plugin proxy and an optional entry limit. Callers fill it
 * through the setters, and the getters return exactly what was last set, or null if nothing was.
 * The plugin proxy is transient, so Java serialization skips it and it comes back null after
 * deserialization.
 */
package kd.fi.ai.mservice.builder.context;

import kd.fi.ai.VCHTemplate;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.ISingleTplContext;
import kd.fi.ai.builder.SourceBillInfo;
import kd.fi.ai.builder.plugin.BuildVchPlugProxy;

public class SingleTplContext implements ISingleTplContext {
	private IBuildVchContext buildVchContext;
	private AcctBookInfo book;
	private SourceBillInfo sourceBill;
	private VCHTemplate vchTemplate;

	/**
	 * Unlike the other setters, setPlugProxy is part of the interface, so code holding only
	 * ISingleTplContext can replace the proxy.
	 */
	private transient BuildVchPlugProxy plugProxy;

	/**
	 * Null means no limit has been set; getEntryMax passes that null straight to callers.
	 */
	private Integer entryMax = null;

	@Override
	public IBuildVchContext getBuildVchContext() {
		return buildVchContext;
	}

	public void setBuildVchContext(IBuildVchContext buildVchContext) {
		this.buildVchContext = buildVchContext;
	}

	@Override
	public AcctBookInfo getBook() {
		return book;
	}

	public void setBook(AcctBookInfo book) {
		this.book = book;
	}

	@Override
	public SourceBillInfo getSourceBill() {
		return sourceBill;
	}

	public void setSourceBill(SourceBillInfo sourceBill) {
		this.sourceBill = sourceBill;
	}

	@Override
	public VCHTemplate getVchTemplate() {
		return vchTemplate;
	}

	public void setVchTemplate(VCHTemplate vchTemplate) {
		this.vchTemplate = vchTemplate;
	}

	@Override
	public BuildVchPlugProxy getPlugProxy() {
		return plugProxy;
	}

	@Override
	public void setPlugProxy(BuildVchPlugProxy plugProxy) {
		this.plugProxy = plugProxy;
	}

	@Override
	public Integer getEntryMax() {
		return entryMax;
	}

	public void setEntryMax(Integer entryMax) {
		this.entryMax = entryMax;
	}

}
