/*
 * Sorts a voucher's entry rows in place in source order. For a GLVoucher that means by source bill
 * number; for any other voucher, by getSeq. Ties are broken by the option in op: option 1 puts
 * debits first, option 3 uses account number with blanks last, option 4 uses template entry order.
 * If op is null or none of these is set, tied rows compare as 0.
 */
package kd.fi.ai.mservice.builder.factory;

import java.util.Comparator;
import java.util.List;

import kd.fi.ai.AccountView;
import kd.fi.ai.VchTplEntryNewSortOption;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.v2.fah.utils.StringUtils;

// 按分录序号排序
public class NewOriginalOrderEntrySortImpl implements IVoucherEntrySort {
	public ISingleTaskContext taskContext;
	/**
	 * The constructor replaces this default, so a null argument leaves op null.
	 */
	public VchTplEntryNewSortOption op = new VchTplEntryNewSortOption();

	public NewOriginalOrderEntrySortImpl(ISingleTaskContext taskContext, VchTplEntryNewSortOption op) {
		this.taskContext = taskContext;
		this.op = op;
	}

	@Override
	public void SortVchEntryRows(IVoucher<?> voucher) {
		List<? extends IVoucherEntry> entryRows = voucher.getEntryRows();
		if (voucher instanceof GLVoucher) {
			// The cast is unchecked; a row in a GLVoucher that is not a GLVoucherEntry raises
			// ClassCastException only when the comparator reaches it.
			List<GLVoucherEntry> glEntryRows = (List<GLVoucherEntry>) entryRows;
			glEntryRows.sort(new Comparator<GLVoucherEntry>() {
				public int compare(GLVoucherEntry x, GLVoucherEntry y) {

					// 先按来源单据编号排序
					int compareRet = BaseSortCompareUtil.getCompareResult(x.getSourceBillNo(), y.getSourceBillNo());

					// Equal bill numbers, for example two rows from one source bill, fall through
					// to the tie-break option.
					if (compareRet == 0) {
						if (op != null) {
							if (op.isSecondOrder1()) {// 单据编号相同则借方在前
								return compareByFirstDebit(x, y);
							} else if (op.isSecondOrder3()) {// 单据编号相同则按科目编码排序
								return compareByAcctNumber(x, y, taskContext);
							} else if (op.isSecondOrder4()) {// 单据编号相同则按模板分录顺序排序
								return compareByTemplateOrder(x, y);
							}
						} else {
							return 0;
						}
						return 0;
					}
					// Only the sign of getCompareResult is kept.
					if (compareRet < 0)
						return -1;
					return 1;
				}
			});

		} else {

			// 先按分录序号排序
			entryRows.sort(new Comparator<IVoucherEntry>() {
				public int compare(IVoucherEntry x, IVoucherEntry y) {

					// Non-GL vouchers use the entry sequence as the primary key.
					int xSeq = x.getSeq();
					int ySeq = y.getSeq();

					if (xSeq == ySeq) {

						if (op != null) {
							if (op.isSecondOrder1()) {// 分录序号相同则借方在前
								return compareByFirstDebit(x, y);
							} else if (op.isSecondOrder3()) {// 分录序号相同则按科目编码排序
								return compareByAcctNumber(x, y, taskContext);
							} else if (op.isSecondOrder4()) {
								// 分录序号相同则按模板分录顺序排序
								return compareByTemplateOrder(x, y);
							}
						} else {
							return 0;
						}
						return 0;

					}
					// Explicit comparison gives -1 or 1 without subtracting, so extreme int values
					// still order correctly.
					if (xSeq < ySeq) {
						return -1;
					}

					return 1;
				}

			});
		}
	}

	/*
	 * 第二排序：借方在前,贷方在后
	 */
	public int compareByFirstDebit(IVoucherEntry x, IVoucherEntry y) {
		// Only a mixed pair is reordered; two debits or two non-debits compare as 0.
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
	 * 按科目代码排序
	 */
	private int compareByAcctNumber(IVoucherEntry x, IVoucherEntry y, ISingleTaskContext taskContext) {
		// Each call loads both accounts; blank numbers become "" and reverse the comparison so
		// they sort last.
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

		if (flag) {
			// 有空放后面
			return yNo.compareTo(xNo);
		}

		return xNo.compareTo(yNo);
	}

	/**
	 * 按模板分录顺序排序
	 */
	private int compareByTemplateOrder(IVoucherEntry x, IVoucherEntry y) {
		// Ascending template entry order, with equal positions compared as 0.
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
