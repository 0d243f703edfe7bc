/*
 * Accumulates the header values of vouchers merged into one: each source voucher is fed through
 * rebuildCreator, rebuildAttment, rebuildBookedDate and rebuildBizDate, and the getters then give
 * the merged result. The constructor keeps only enabled configs from the four-slot array, and a
 * missing config makes the matching method fall back to a default. For creator and both dates the
 * handle also remembers the first input and whether all inputs so far were equal, and the getters
 * return that first input when they were, whatever the config says.
 */
package kd.fi.v2.fah.models.groupmerge;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import kd.fi.v2.fah.constant.enums.event.VchValueSetSelectEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetTypeEnum;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.models.xla.XLAPeriod;

public class RebuildFieldHandle implements IRebuildFieldHandle{
	
	/**
	 * 制单人id
	 */
	private Long creatorId = 0L;
	
	/**
	 * 附件数
	 */
	private int attachment = 0;
	
	/**
	 * 用以统计：需合并总单据数
	 */
	private Set<Long> srcIds = new HashSet<>(16);
	
	/**
	 * 用以统计：需合并总事件数
	 */
	private Set<Long> srcEventIds = new HashSet<>(16);
	
	/**
	 * 记账日期
	 */
	private Date bookedDate;
	
	/**
	 * 业务日期
	 */
	private Date bizDate;
	
	/**
	 * 当前凭证的月份月初第一天
	 */
	private Date monthFirstDay;
	
	/**
	 * 当前凭证的月份月末最后一天
	 */
	private Date monthLastDay;
	
	/**
	 * 制单人重算字段配置
	 */
	private ReBuildFieldConfig creatorConfig;
	
	/**
	 * 附件数重算字段配置
	 */
	private ReBuildFieldConfig attachmentConfig;
	
	/**
	 * 记账日期重算字段配置
	 */
	private ReBuildFieldConfig bookedDateConfig;
	
	/**
	 * 业务日期重算字段配置
	 */
	private ReBuildFieldConfig bizDateConfig;
	
	/**
	 * 源对象记账日期，源数据记账日期不同数据，合并后取默认值
	 */
	private Date bookedDate_ori;
	
	/**
	 * 源对象业务日期，源数据业务日期不同数据，合并后取默认值
	 */
	private Date bizDate_ori;
	
	/**
	 * 源对象制单人ID，源数据制单人ID不同数据，合并后取默认值
	 */
	private Long creatorId_ori;
	
	/**
	 * 用以判断合并数据记账日期是否一致
	 */
	private Boolean isSameBookedDate = true;
	
	/**
	 * 用以判断合并数据业务日期是否一致
	 */
	private Boolean isSameBizDate = true;
	
	/**
	 * 用以判断合并数据制单人是否一致
	 */
	private Boolean isSameCreator = true;
	
	/**
	 * A null array leaves every config null; otherwise every slot is dereferenced, so each of the
	 * four must be non-null.
	 */
	public RebuildFieldHandle(ReBuildFieldConfig[] param) {
		super();
		if(param == null)return;
		if(param[0].isEnabled()) {
			creatorConfig = param[0];
		}
		if(param[1].isEnabled()) {
			attachmentConfig = param[1];
		}
		if(param[2].isEnabled()) {
			bookedDateConfig = param[2];
		}
		if(param[3].isEnabled()) {
			bizDateConfig = param[3];
		}
	}
	
	@Override
	public void rebuildCreator(Long newValue, Object... extparam) {
		// The first call records the original; later calls clear isSameCreator at the first
		// differing value and never set it back. If the first input is null, the next call records
		// the original again.
		if(this.creatorId_ori == null) {
			this.creatorId_ori = newValue;
		}else if(isSameCreator){
			this.isSameCreator = this.creatorId_ori.equals(newValue);
		}
		
		// With no config the first non-zero input wins, because creatorId starts at 0.
		if(creatorConfig == null) {
			if(creatorId == null || creatorId == 0L) {
				creatorId = newValue;
			}
			return;
		}
		
		// A constant config replaces the value with the parsed constant on every call, ignoring
		// inputs; a null constant leaves it unchanged, and non-numeric text throws
		// NumberFormatException.
		if(creatorConfig.getSetType() == VchValueSetTypeEnum.CONSTANT) {
			Object value = creatorConfig.getValue();
			if(value != null) {
				creatorId = Long.parseLong(value.toString());
			}
			return;
		}
		
		// FIRST keeps the first non-zero input and LAST the most recent one; other select types
		// leave creatorId untouched.
		if(creatorConfig.getSetSelectType() == VchValueSetSelectEnum.FIRST && (creatorId == null || creatorId == 0L)) {
			creatorId = newValue;
		}
		if(creatorConfig.getSetSelectType() == VchValueSetSelectEnum.LAST) {
			creatorId = newValue;
		}
			
	}

	@Override
	public void rebuildAttment(int newValue, Object... extparam) {
		// Without a config the first non-zero count is kept.
		if(attachmentConfig == null) {
			if(attachment == 0) {
				attachment = newValue;
			}
			return;
		}
		
		if(attachmentConfig.getSetSelectType() == VchValueSetSelectEnum.TOTAL_ATTACHMENTS) {
			attachment+=newValue;
		}
		// Counts distinct source bill ids from extparam[0]; for ids 7, 7 and 9 the count becomes
		// 2, whatever newValue is.
		if(attachmentConfig.getSetSelectType() == VchValueSetSelectEnum.TOTAL_BILLS) {
			if(extparam[0] != null) {
				srcIds.add(Long.parseLong(extparam[0].toString()));
			}
			attachment = srcIds.size();
		}
		// Reads extparam[1], so callers pass at least two extra arguments in this mode; a null id
		// instead adds newValue to the running count.
		if(attachmentConfig.getSetSelectType() == VchValueSetSelectEnum.TOTAL_EVENTS) {
			if(extparam[1] != null) {
				srcEventIds.add(Long.parseLong(extparam[1].toString()));
				attachment = srcEventIds.size();
			}else {
				attachment+=newValue;
			}
		}
		if(attachmentConfig.getSetSelectType() == VchValueSetSelectEnum.FIRST && attachment == 0) {
			attachment = newValue;
		}
		if(attachmentConfig.getSetSelectType() == VchValueSetSelectEnum.LAST) {
			attachment = newValue;
		}
			
	}

	@Override
	public void rebuildBookedDate(Date newValue, Object... extparam) {
		// Same original tracking as for the creator; Date.equals compares to the millisecond, so
		// inputs must match exactly to count as equal.
		if(this.bookedDate_ori == null) {
			this.bookedDate_ori = newValue;
		}else {
			if(isSameBookedDate) {
				this.isSameBookedDate = this.bookedDate_ori.equals(newValue);
			}
		}
		
		// With no config bookedDate stays null, so when inputs differ getBookedDate returns null.
		if(bookedDateConfig == null) {
			return;
		}
		// Seeded with the first input so the earliest and latest modes have something to compare;
		// inputs day 5, day 2, day 9 give day 2 under EARLIEST_DATE and day 9 under LATEST_DATE.
		if(bookedDate == null) {
			bookedDate = newValue;
		}
		if(bookedDateConfig.getSetSelectType() == VchValueSetSelectEnum.EARLIEST_DATE && bookedDate.after(newValue)) {
			bookedDate = newValue;
		}
		if(bookedDateConfig.getSetSelectType() == VchValueSetSelectEnum.LATEST_DATE && bookedDate.before(newValue)) {
			bookedDate = newValue;
		}
		if(bookedDateConfig.getSetSelectType() == VchValueSetSelectEnum.FIRST_DAY_OF_MONTH) {
			// The period id in extparam[0] is looked up once through the thread cache; both bounds
			// are then kept and shared with rebuildBizDate, so all inputs are taken to share one
			// period. If extparam[0] is null before any lookup, the date becomes null.
			if(monthFirstDay == null && extparam[0] != null) {
				XLAPeriod period = FahGenerateXLADataDao.getPeriodFromThreadCache(Long.parseLong(extparam[0].toString()));
				monthFirstDay = period.getBegindate();
				monthLastDay = period.getEnddate();
				
			}
			bookedDate = monthFirstDay;
		}
		if(bookedDateConfig.getSetSelectType() == VchValueSetSelectEnum.LAST_DAY_OF_MONTH) {
			if(monthLastDay== null && extparam[0] != null) {
				XLAPeriod period = FahGenerateXLADataDao.getPeriodFromThreadCache(Long.parseLong(extparam[0].toString()));
				monthFirstDay = period.getBegindate();
				monthLastDay = period.getEnddate();
			}
			bookedDate = monthLastDay;
		}
		if(bookedDateConfig.getSetSelectType() == VchValueSetSelectEnum.FIRST && bookedDate == null) {
			bookedDate = newValue;
		}
		if(bookedDateConfig.getSetSelectType() == VchValueSetSelectEnum.LAST) {
			bookedDate = newValue;
		}
			
	}

	@Override
	public void rebuildBizDate(Date newValue, Object... extparam) {
		// Mirrors rebuildBookedDate step by step for the business date, including the shared month
		// bounds.
		if(this.bizDate_ori == null) {
			this.bizDate_ori = newValue;
		}else {
			if(isSameBizDate) {
				this.isSameBizDate = this.bizDate_ori.equals(newValue);
			}
		}
		
		if(bizDateConfig == null) {
			return;
		}
		if(bizDate == null) {
			bizDate = newValue;
		}
		if(bizDateConfig.getSetSelectType() == VchValueSetSelectEnum.EARLIEST_DATE && bizDate.after(newValue)) {
			bizDate = newValue;
		}
		if(bizDateConfig.getSetSelectType() == VchValueSetSelectEnum.LATEST_DATE && bizDate.before(newValue)) {
			bizDate = newValue;
		}
		if(bizDateConfig.getSetSelectType() == VchValueSetSelectEnum.FIRST_DAY_OF_MONTH) {
			if(monthFirstDay == null && extparam[0] != null) {
				XLAPeriod period = FahGenerateXLADataDao.getPeriodFromThreadCache(Long.parseLong(extparam[0].toString()));
				monthFirstDay = period.getBegindate();
				monthLastDay = period.getEnddate();
				
			}
			bizDate = monthFirstDay;
		}
		if(bizDateConfig.getSetSelectType() == VchValueSetSelectEnum.LAST_DAY_OF_MONTH) {
			if(monthLastDay== null && extparam[0] != null) {
				XLAPeriod period = FahGenerateXLADataDao.getPeriodFromThreadCache(Long.parseLong(extparam[0].toString()));
				monthFirstDay = period.getBegindate();
				monthLastDay = period.getEnddate();
			}
			bizDate = monthLastDay;
		}
		if(bizDateConfig.getSetSelectType() == VchValueSetSelectEnum.FIRST && bizDate == null) {
			bizDate = newValue;
		}
		if(bizDateConfig.getSetSelectType() == VchValueSetSelectEnum.LAST) {
			bizDate = newValue;
		}
			
	}

	/**
	 * Returns the first input when every input matched, otherwise the rebuilt value.
	 */
	public Long getCreatorId() {
		if(isSameCreator) {
			return this.creatorId_ori;
		}
		return creatorId;
	}

	/**
	 * Running value only; unlike the other getters it has no same-value shortcut.
	 */
	public int getAttachment() {
		return attachment;
	}

	public Date getBookedDate() {
		if(isSameBookedDate) {
			return this.bookedDate_ori;
		}
		return bookedDate;
	}

	public Date getBizDate() {
		if(isSameBizDate) {
			return this.bizDate_ori;
		}
		return bizDate;
	}

	/**
	 * True when the matching slot was enabled in the constructor array.
	 */
	public Boolean isRebuildCreator() {
		return creatorConfig != null;
	}
	
	public Boolean isRebuildattment() {
		return attachmentConfig!= null;
	}
	
	public Boolean isRebuildBookedDate() {
		return bookedDateConfig!= null;
	}
	
	public Boolean isRebuildBizDate() {
		return bizDateConfig!= null;
	}
}
