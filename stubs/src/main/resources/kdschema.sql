-- Tables used only by the runtime stand-ins (kd.fi.bd.*): voucher reversal records, budget entries, temporary vouchers.
create table if not exists t_gl_voucher_reverse (fsrcvoucherid bigint, frevvoucherid bigint, freversetype varchar(10));
create table if not exists t_gl_budgetentry (fentryid bigint, fbookid bigint, fperiodid bigint);
create table if not exists t_gl_voucher_temp (fid bigint primary key);
create table if not exists t_gl_voucherentry_temp (fentryid bigint primary key, fid bigint);
-- The plain business bill of another app (other_plainbill): a source bill for voucher generation.
create table if not exists t_other_plainbill (fid bigint primary key, fbillno varchar(50) default ' ', forgid bigint default 0, fbizdate date, fbillstatus varchar(1) default 'A', fcurrencyid bigint default 0, famount decimal(23,10) default 0);
-- its accounting-hub event status, written back by the hub's engine (fah_regbill's event status field)
alter table t_other_plainbill add column if not exists fevtstatus bigint default 0;
create table if not exists t_other_plainbillentry (fentryid bigint primary key, fid bigint default 0, fseq int default 0, famount decimal(23,10) default 0);
-- the host's entity metadata (route sys.meta): an entity's app and table, filled from kdmeta.json (EntityStore.ensureSource)
create table if not exists t_meta_mainentityinfo (fid varchar(100) primary key, fbizappid varchar(100) default ' ');
alter table t_meta_mainentityinfo add column if not exists ftablename varchar(100) default ' ';
-- Rate tables (bd_exratetable) and their exchange rates (bd_exrate_tree), read by RateServiceHelper and the voucher build's book rate.
create table if not exists t_bd_exrate_tree (fid bigint primary key, fexctable bigint default 0, forgcur bigint default 0, fcur bigint default 0, fenable char(1) default '1', feffectdate date, fexcval decimal(23,10) default 0, findirectexrate decimal(23,10) default 0, fprecision int default 0, fforeignexcid bigint default 0);
create table if not exists t_bd_exratetable (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ');
