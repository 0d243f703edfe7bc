-- Test source bill whose unaudit deletes its linked GL vouchers (AutoProcessVoucherOp).
create table if not exists t_test_autovchbill (fid bigint primary key, fbillno varchar(50) default ' ', fbillstatus varchar(1) default 'A');
