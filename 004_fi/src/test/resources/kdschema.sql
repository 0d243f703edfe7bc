-- Table of the test data model "jc1" (the host creates fah_e_<model> when a model is published).
create table if not exists fah_e_jc1 (fid bigint primary key, fnumber varchar(100) default ' ', fbillstatus varchar(10) default ' ', famt decimal(23,10) default 0, forgid bigint default 0);
-- Test source bill whose unaudit deletes its linked GL vouchers (AutoProcessVoucherOp).
create table if not exists t_test_autovchbill (fid bigint primary key, fbillno varchar(50) default ' ', fbillstatus varchar(1) default 'A');
