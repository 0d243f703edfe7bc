/*
 * Builds a grouping key from one voucher, either an XLAVoucher or a FahGLVoucher, so that vouchers
 * with equal keys can be merged under a GroupAndMergeRuleModel. Each constructor copies the
 * period, book, voucher type, both dates, creator, source bill number and merge field, and folds
 * the head extension JSON into one string through generateExtendField. equals and hashCode read
 * the rule on every call: period, book and voucher type always take part, bits 0 to 3 of the
 * dimension set switch in booked date, business date, creator and bill number, and the extension
 * and merge strings join whenever present. Under the one-for-one merge type no two keys compare
 * equal.
 */
package kd.fi.v2.fah.models.groupmerge;

import java.util.BitSet;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.constant.enums.event.VchSummaryTypeEnum;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.XLAVoucher;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * 分组合并的比较类
 * 说明：会计期间、账簿、凭证类型这三个字段始终参与比较，其余字段按分组维度决定是否参与比较
 *
 */
public class FahVoucherGroupKey {
	
	/**
	 * 期间
	 */
	private Long periodId;
	
	/**
	 * 会计账簿id
	 */
	private Long bookId;
	
	/**
	 * 凭证类型
	 */
	private Long vchTypeId;
	
	/**
	 * 记账日期
	 */
	private Date bookedDate;
	
	/**
	 * 业务日期
	 */
	private Date bizDate;
	
	/**
	 * 制单人
	 */
	private Long creatorId;
	
	/**
	 * 源单据编号
	 */
	private String billno;
	
	/**
	 * 条件表头扩展项
	 */
	private String extField;
	
	/**
	 * 源单合并字段
	 */
	private String billMergeField;
	
	/**
	 * 分组合并的规则信息
	 */
	private GroupAndMergeRuleModel model;

	public FahVoucherGroupKey(GroupAndMergeRuleModel model, XLAVoucher voucher) {
		this.model = model;
		this.periodId = voucher.getPeriodId();
		this.bookId = voucher.getBookId();
		this.vchTypeId = voucher.getVchTypeId();
		this.bookedDate = voucher.getBookedDate();
		this.bizDate = voucher.getBizDate();
		this.creatorId = voucher.getCreatorId();
		this.billno = voucher.getSourceBillNo();
		this.extField = generateExtendField(model, voucher.getExtfields());
		this.billMergeField = voucher.getBillMergeField();
	}
	
	/**
	 * Same copy as the XLA constructor, except that the bill number and merge field come from
	 * getSourcebillno and getMergeKey of the GL voucher.
	 */
	public FahVoucherGroupKey(GroupAndMergeRuleModel model, FahGLVoucher voucher) {
		this.model = model;
		this.periodId = voucher.getPeriodId();
		this.bookId = voucher.getBookId();
		this.vchTypeId = voucher.getVchTypeId();
		this.bookedDate = voucher.getBookedDate();
		this.bizDate = voucher.getBizDate();
		this.creatorId = voucher.getCreatorId();
		this.billno = voucher.getSourcebillno();
		this.extField = generateExtendField(model, voucher.getExtFields());
		this.billMergeField = voucher.getMergeKey();
	}
	
	/**
	 * 组装表头自定义字段：表头自定义字段相同的凭证才做合并
	 */
	private String generateExtendField(GroupAndMergeRuleModel model, String extFields) {
		// A blank or empty JSON gives an empty string, so all vouchers without head extension data
		// share the same value here.
		if(StringUtils.isBlank(extFields)) {
			return "";
		}
		Map<String,Object> map = FahSerializeHelper.fromJsonString(extFields, Map.class);
		if(map.isEmpty()) {
			return "";
		}
		// Bit 9 of the dimension set decides whether head extension fields join the key. Each
		// listed key and its value are appended in the map's iteration order, each prefixed by its
		// length.
		if(model.getGroupDimensionAndReCalField().get(9)) {
			List<String> headNeedSameExtField = model.getHeadNeedSameExtField();
			StringBuilder sbd = new StringBuilder();
			map.forEach((k,v)-> {
				if(headNeedSameExtField.contains(k)) {
					String s = String.valueOf(v);
					// Example: key dept with value 12 appends 4:dept2:12; the length prefixes keep
					// pairs such as ab+c and a+bc from producing the same text.
					sbd.append(k.length()).append(':').append(k).append(s.length()).append(':').append(s);
				}
			});
			return sbd.toString();
		}else {
			return "";
		}
	}

	@Override
	public int hashCode() {
		final VchSummaryTypeEnum mergeType = model.getMergeType();
		if(VchSummaryTypeEnum.ONE_FOR_ONE == mergeType) {
			// Uses the identity hash, since equals reports no match in this mode anyway.
			return super.hashCode();
		}
		final BitSet dimension = model.getGroupDimensionAndReCalField();

		// Standard 31-multiplier fold: with no optional field in play the result is ((31 +
		// h(period)) * 31 + h(book)) * 31 + h(vchType). The bits checked here must stay in step
		// with those in equals so that equal keys hash alike.
		int result = 1;
		result = 31 * result + periodId.hashCode();
		result = 31 * result + bookId.hashCode();
		result = 31 * result + vchTypeId.hashCode();
		if(dimension.get(0)) {
			result = 31 * result + (bookedDate == null ? 0 : bookedDate.hashCode());
		}
		if(dimension.get(1)) {
			result = 31 * result + (bizDate == null ? 0 : bizDate.hashCode());
		}
		if(dimension.get(2)) {
			result = 31 * result + (creatorId == null ? 0 : creatorId.hashCode());
		}
		if(dimension.get(3)) {
			result = 31 * result + (billno == null ? 0 : billno.hashCode());
		}
		// Blank strings add nothing, so a blank and an absent value give the same hash.
		if(!StringUtils.isBlank(extField)) {
			result = 31 * result + extField.hashCode();
		}
		if(!StringUtils.isBlank(billMergeField)) {
			result = 31 * result + billMergeField.hashCode();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// 逐笔不用做比较
		final VchSummaryTypeEnum mergeType = model.getMergeType();
		// Only this key's model is consulted, both for the merge type here and for the dimension
		// bits below; the other key's model is not read.
		if(VchSummaryTypeEnum.ONE_FOR_ONE == mergeType) {
			return false;
		}
		if (obj == null) {
			return false;
		}
		if(!(obj instanceof FahVoucherGroupKey)) {
			return false;
		}
		FahVoucherGroupKey other = (FahVoucherGroupKey)obj;
		final BitSet dimension = model.getGroupDimensionAndReCalField();
		// NOTE :位置从左到右,目前有共10位以此比较
		if (periodId == null) {
			if (other.getPeriodId() != null)
				return false;
		} else if (!periodId.equals(other.getPeriodId()))
			return false;
		if (bookId == null) {
			if (other.getBookId() != null)
				return false;
		} else if (!bookId.equals(other.getBookId()))
			return false;
		if (vchTypeId == null) {
			if (other.getVchTypeId() != null)
				return false;
		} else if (!vchTypeId.equals(other.getVchTypeId()))
			return false;
		// When a bit is clear its field is skipped, so vouchers that differ only in that field
		// still fall into one group.
		if(dimension.get(0)) {
			if (bookedDate == null) {
				if (other.getBookedDate() != null)
					return false;
			} else if (!bookedDate.equals(other.getBookedDate()))
				return false;
		}
		if(dimension.get(1)) {
			if (bizDate == null) {
				if (other.getBizDate() != null)
					return false;
			} else if (!bizDate.equals(other.getBizDate()))
				return false;
		}
		if(dimension.get(2)) {
			if (creatorId == null) {
				if (other.getCreatorId() != null)
					return false;
			} else if (!creatorId.equals(other.getCreatorId()))
				return false;
		}
		if(dimension.get(3)) {
			if (billno == null) {
				if (other.getBillno() != null)
					return false;
			} else if (!billno.equals(other.getBillno()))
				return false;
		}
		// Extension and merge strings are compared regardless of the bits; the constructors leave
		// extField empty rather than null when bit 9 is clear, so such keys match on it.
		if (extField == null) {
			if (other.getExtField() != null)
				return false;
		} else if (!extField.equals(other.getExtField()))
			return false;
		if (billMergeField == null) {
			if (other.getBillMergeField() != null)
				return false;
		} else if (!billMergeField.equals(other.getBillMergeField()))
			return false;
		return true;
	}

	public String getExtField() {
		return extField;
	}

	public void setExtField(String extField) {
		this.extField = extField;
	}

	public String getBillMergeField() {
		return billMergeField;
	}

	public void setBillMergeField(String billMergeField) {
		this.billMergeField = billMergeField;
	}

	public Long getPeriodId() {
		return periodId;
	}

	public Long getBookId() {
		return bookId;
	}

	public Long getVchTypeId() {
		return vchTypeId;
	}

	public Date getBookedDate() {
		return bookedDate;
	}

	public Date getBizDate() {
		return bizDate;
	}

	public Long getCreatorId() {
		return creatorId;
	}

	public String getBillno() {
		return billno;
	}

	public GroupAndMergeRuleModel getModel() {
		return model;
	}
	
}
