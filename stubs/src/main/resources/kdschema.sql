-- Tables used only by the runtime stand-ins (kd.fi.bd.*): voucher reversal records, budget entries, temporary vouchers.
create table if not exists t_gl_voucher_reverse (fsrcvoucherid bigint, frevvoucherid bigint, freversetype varchar(10));
create table if not exists t_gl_budgetentry (fentryid bigint, fbookid bigint, fperiodid bigint);
create table if not exists t_gl_voucher_temp (fid bigint primary key);
create table if not exists t_gl_voucherentry_temp (fentryid bigint primary key, fid bigint);
