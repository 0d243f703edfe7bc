-- test data: a small source bill
create table if not exists t_test_srcbill (fid bigint primary key, fbillno varchar(50) default ' ', forgid bigint default 0, fbizdate date, famount decimal(23,10) default 0, fbillstatus varchar(1) default 'A');
alter table t_test_srcbill add column if not exists fevtstatus bigint default 0;
