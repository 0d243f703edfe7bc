/*
 * Sorts a voucher's entry rows in place so that debit rows come first and each direction group is
 * ordered by account number. Each comparison loads both rows' accounts through BaseDataLoader with
 * the task context's build context. Rows with a blank account number sort after those that have
 * one.
 */
package kd.fi.ai.mservice.builder.factory;

import java.util.Comparator;
import java.util.List;

import kd.fi.ai.AccountView;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.v2.fah.utils.StringUtils;

public class FirstDebitEntrySortImpl implements IVoucherEntrySort {
	public ISingleTaskContext taskContext;
	public FirstDebitEntrySortImpl(ISingleTaskContext taskContext) {
		this.taskContext=taskContext;
	}
	@Override
	public void SortVchEntryRows(IVoucher<?> voucher) {
		// The list returned by getEntryRows is sorted directly, not a copy made here.
		List<? extends IVoucherEntry> entryRows=voucher.getEntryRows();
		entryRows.sort(new Comparator<IVoucherEntry>() {
			public int compare(IVoucherEntry x, IVoucherEntry y) {
				// A direction value above zero counts as debit; zero or negative values all fall
				// in the second group.
				int xDc = x.getDcDirectory();
				int yDc = y.getDcDirectory();
				// 都是借方
				if (xDc > 0 && yDc > 0)
					return compareByNumber(x, y, taskContext);

				// Only one row is a debit here, so that row alone decides the order.
				if (xDc > 0) {
					// 借方排在前
					return -1;
				}

				if (yDc > 0) {
					// 借方排在前
					return 1;
				}

				// 都是贷方
				return compareByNumber(x, y, taskContext);
			}

			/**
			 * 按科目代码排序
			 */
			public int compareByNumber(IVoucherEntry x, IVoucherEntry y, ISingleTaskContext taskContext) {
				// Blank numbers become "" and set flag, which reverses the comparison: x ""
				// against y "1001" gives "1001".compareTo("") > 0, so x goes after y. Two blanks
				// compare as 0.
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

				// Plain string order, so "1002" sorts before "2001" but "10" sorts before "9".
				return xNo.compareTo(yNo);
			}
		});
	}

}
