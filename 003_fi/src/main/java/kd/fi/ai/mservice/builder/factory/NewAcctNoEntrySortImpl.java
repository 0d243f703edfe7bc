/*
 * Sorts a voucher's entry rows in place by account number, with blank numbers last. Ties on equal
 * numbers are broken by the secondary option in op: option 1 puts debits first, option 2 uses
 * entry sequence or source bill number, option 4 uses template entry order. Options are checked in
 * that order and the first one set wins. If op is null or none of these options is set, tied rows
 * compare as 0. Each comparison loads both accounts through BaseDataLoader.
 */
package kd.fi.ai.mservice.builder.factory;

import java.util.Comparator;
import java.util.List;

import kd.fi.ai.AccountView;
import kd.fi.ai.VchTplEntryNewSortOption;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.v2.fah.utils.StringUtils;

public class NewAcctNoEntrySortImpl implements IVoucherEntrySort {
	public ISingleTaskContext taskContext;
	/**
	 * The constructor overwrites this default, so passing null leaves op null and turns off every
	 * tie-break.
	 */
	public VchTplEntryNewSortOption op = new VchTplEntryNewSortOption();

	public NewAcctNoEntrySortImpl(ISingleTaskContext taskContext, VchTplEntryNewSortOption op) {
		this.taskContext = taskContext;
		this.op = op;
	}

	@Override
	public void SortVchEntryRows(IVoucher<?> voucher) {
		List<? extends IVoucherEntry> entryRows = voucher.getEntryRows();
		entryRows.sort(new Comparator<IVoucherEntry>() {
			public int compare(IVoucherEntry x, IVoucherEntry y) {
				boolean flag = false;

				Long xId = x.getAccountId();
				Long yId = y.getAccountId();

				AccountView xObject = BaseDataLoader.loadAccount(taskContext.getBuildVchContext(), xId);
				AccountView yObject = BaseDataLoader.loadAccount(taskContext.getBuildVchContext(), yId);

				String xNo = xObject.getNumber();
				String yNo = yObject.getNumber();

				if (StringUtils.isBlank(xNo)) {
					xNo = "";
					flag = true;
				}

				if (StringUtils.isBlank(yNo)) {
					yNo = "";
					flag = true;
				}

				// Two blank numbers both became "", so they also land here and get the same
				// tie-break as two equal real numbers.
				if (xNo.equals(yNo)) {
					if (op != null) {
						if (op.isSecondOrder1()) {// 若科目编码相同,则借方在前
							return compareByFirstDebit(x, y);
						} else if (op.isSecondOrder2()) {// 若科目编码相同则按凭证分录序号排序
							
							// Only a pair of GLVoucherEntry rows is compared by source bill
							// number; any other pair falls back to getSeq.
							if ((x instanceof GLVoucherEntry) && (y instanceof GLVoucherEntry)) {
								return compareByOriginalNoByGL((GLVoucherEntry) x, (GLVoucherEntry) y);
							}
							
							return compareByOriginalNo(x, y);
						} else if (op.isSecondOrder4()) {// 若科目编码相同,则按模板分录顺序排序
							return compareByTemplateOrder(x, y);
						}
					} else {
						return 0;
					}
					return 0;
				}

				// Reached only when exactly one number is blank; reversing the operands puts the
				// blank one last.
				if (flag) {
					// 有空放后面
					return yNo.compareTo(xNo);
				}

				return xNo.compareTo(yNo);
			}
		});

	}

	/*
	 * 第二排序：借方在前,贷方在后
	 */
	public int compareByFirstDebit(IVoucherEntry x, IVoucherEntry y) {
		int xDc = x.getDcDirectory();
		int yDc = y.getDcDirectory();
		// 都是借方
		if (xDc > 0 && yDc > 0)
			return 0;

		if (xDc > 0) {
			// 借方排在前
			return -1;
		}

		if (yDc > 0) {
			// 借方排在前
			return 1;
		}
		return 0;
	}

	/**
	 * 按分录序号排序
	 */
	private int compareByOriginalNo(IVoucherEntry x, IVoucherEntry y) {
		// Explicit comparisons give -1, 0 or 1 for any int values; for example, seq 3 against 5
		// gives -1.
		int xSeq = x.getSeq();
		int ySeq = y.getSeq();

		if (xSeq == ySeq) {
			// 不变
			return 0;
		}

		if (xSeq < ySeq) {
			return -1;
		}

		return 1;
	}

	private int compareByOriginalNoByGL(GLVoucherEntry x, GLVoucherEntry y) {
		// 按来源单据编号排序
		int compareRet = BaseSortCompareUtil.getCompareResult(x.getSourceBillNo(), y.getSourceBillNo());
		if (compareRet == 0) {
			// 不变
			return 0;
		}

		if (compareRet < 0) {
			return -1;
		}

		return 1;
	}

	/**
	 * 按模板分录顺序排序
	 */
	private int compareByTemplateOrder(IVoucherEntry x, IVoucherEntry y) {
		// Ascending template order: 4 against 2 gives 1, so the entry from template row 2 comes
		// first.
		int xSeq = x.getTplEntrySeq();
		int ySeq = y.getTplEntrySeq();

		if (xSeq > ySeq) {
			return 1;
		} else if (xSeq < ySeq) {
			return -1;
		}
		return 0;
	}

}
