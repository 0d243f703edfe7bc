-- Tables of the accounting hub that 009_fi's jobs read and write (plain DDL for the host stand-in's H2 database).
CREATE TABLE IF NOT EXISTS t_fah_flex_mapval_tmp (
  fid BIGINT, fmaptypeid BIGINT, fpageid VARCHAR(64), fgroupid BIGINT, fserialnumber INT,
  fcreatetime TIMESTAMP
);
CREATE TABLE IF NOT EXISTS t_fah_reg_dimval_txt (fid BIGINT PRIMARY KEY, fvalue VARCHAR(255));
CREATE TABLE IF NOT EXISTS t_fah_reg_dimval_dt (fid BIGINT PRIMARY KEY, fvalue TIMESTAMP);
CREATE TABLE IF NOT EXISTS t_fah_reg_dimval_amt (fid BIGINT PRIMARY KEY, fvalue DECIMAL(23,10));
CREATE TABLE IF NOT EXISTS t_fah_dimgrp_values (
  fid BIGINT PRIMARY KEY,
  fidvalue1 BIGINT,
  fidvalue2 BIGINT,
  fidvalue3 BIGINT,
  fidvalue4 BIGINT,
  fidvalue5 BIGINT,
  fidvalue6 BIGINT,
  fidvalue7 BIGINT,
  fidvalue8 BIGINT,
  fidvalue9 BIGINT,
  fidvalue10 BIGINT,
  fidvalue11 BIGINT,
  fidvalue12 BIGINT,
  fidvalue13 BIGINT,
  fidvalue14 BIGINT,
  fidvalue15 BIGINT,
  fidvalue16 BIGINT,
  fidvalue17 BIGINT,
  fidvalue18 BIGINT,
  fidvalue19 BIGINT,
  fidvalue20 BIGINT,
  fidvalue21 BIGINT,
  fidvalue22 BIGINT,
  fidvalue23 BIGINT,
  fidvalue24 BIGINT,
  fidvalue25 BIGINT,
  fidvalue26 BIGINT,
  fidvalue27 BIGINT,
  fidvalue28 BIGINT,
  fidvalue29 BIGINT,
  fidvalue30 BIGINT,
  fidvalue31 BIGINT,
  fidvalue32 BIGINT,
  fidvalue33 BIGINT,
  fidvalue34 BIGINT,
  fidvalue35 BIGINT,
  fidvalue36 BIGINT,
  fidvalue37 BIGINT,
  fidvalue38 BIGINT,
  fidvalue39 BIGINT,
  fidvalue40 BIGINT,
  fidvalue41 BIGINT,
  fidvalue42 BIGINT,
  fidvalue43 BIGINT,
  fidvalue44 BIGINT,
  fidvalue45 BIGINT,
  fidvalue46 BIGINT,
  fidvalue47 BIGINT,
  fidvalue48 BIGINT,
  fidvalue49 BIGINT,
  fidvalue50 BIGINT,
  fidvalue51 BIGINT,
  fidvalue52 BIGINT,
  fidvalue53 BIGINT,
  fidvalue54 BIGINT,
  fidvalue55 BIGINT,
  fidvalue56 BIGINT,
  fidvalue57 BIGINT,
  fidvalue58 BIGINT,
  fidvalue59 BIGINT,
  fidvalue60 BIGINT,
  fidvalue61 BIGINT,
  fidvalue62 BIGINT,
  fidvalue63 BIGINT,
  fidvalue64 BIGINT
);

-- request tasks and event trackers read/written when deleting vouchers (003_fi FahDeleteVoucherRequestTask, 009_fi FahVoucherDao)
create table if not exists t_fah_request_task (fid bigint primary key);
alter table t_fah_request_task add column if not exists ftaskno varchar(100) default ' ';
alter table t_fah_request_task add column if not exists ftasktype varchar(50) default ' ';
alter table t_fah_request_task add column if not exists fquerystartdate timestamp;
alter table t_fah_request_task add column if not exists fqueryenddate timestamp;
alter table t_fah_request_task add column if not exists frequestbillcnt int default 0;
alter table t_fah_request_task add column if not exists ffailbillcnt int default 0;
alter table t_fah_request_task add column if not exists fcreatetime timestamp;
alter table t_fah_request_task add column if not exists fcreatorid bigint default 0;
alter table t_fah_request_task add column if not exists fexcuteendtime timestamp;
create table if not exists t_fah_request_task_bill (fpkid bigint primary key, fid bigint default 0, fbasedataid varchar(100) default ' ');
create table if not exists t_fah_task_batch (fid bigint primary key, frequestid bigint default 0, fseqno int default 0, fbilltype varchar(100) default ' ', freccnt int default 0, fstatus varchar(10) default ' ');
create table if not exists t_fah_task_batch_en (fentryid bigint primary key, fid bigint default 0, fseqno int default 0, fsrcbillid bigint default 0);
create table if not exists t_fah_task_fail_bills (fid bigint primary key);
alter table t_fah_task_fail_bills add column if not exists frequestid bigint default 0;
alter table t_fah_task_fail_bills add column if not exists fbilltype varchar(100) default ' ';
alter table t_fah_task_fail_bills add column if not exists fsrcbillid bigint default 0;
alter table t_fah_task_fail_bills add column if not exists fmsg varchar(2000) default ' ';
alter table t_fah_task_fail_bills add column if not exists fmsg_code varchar(100) default ' ';
alter table t_fah_task_fail_bills add column if not exists fsrcbillno varchar(100) default ' ';
create table if not exists t_fah_evt_tracker (fid bigint primary key);
alter table t_fah_evt_tracker add column if not exists fsrc_billid bigint default 0;
alter table t_fah_evt_tracker add column if not exists fsrc_billtype varchar(100) default ' ';
alter table t_fah_evt_tracker add column if not exists fgl_header_id bigint default 0;
alter table t_fah_evt_tracker add column if not exists fxla_header_id bigint default 0;
alter table t_fah_evt_tracker add column if not exists freverseflag char(1) default '0';
alter table t_fah_evt_tracker add column if not exists frequestid bigint default 0;
alter table t_fah_evt_tracker add column if not exists fstatus char(1) default ' ';
create table if not exists t_fah_voucher_if (fid bigint primary key, fstatus char(1) default ' ');
create table if not exists t_fah_event_header (fid bigint primary key, fstatus char(1) default ' ');
create table if not exists t_fah_ae_headers (fid bigint primary key, fsrceventid bigint default 0, fstatus char(1) default ' ');
create table if not exists t_fah_ae_headers_tmp (fid bigint primary key, fstatus char(1) default ' ');

-- request task columns written by the engine (FahRequestTaskDaoImpl, FahRequestTaskEnum)
alter table t_fah_request_task add column if not exists fprocessevtcnt int default 0;
alter table t_fah_request_task add column if not exists fnogenevtcnt int default 0;
alter table t_fah_request_task add column if not exists fsplitbatchcnt int default 1;
alter table t_fah_request_task add column if not exists flargeentrycnt int default 0;
alter table t_fah_request_task add column if not exists fstatus varchar(10) default '0';
alter table t_fah_request_task add column if not exists fbuildbizdimgrptaskstatus varchar(10) default '0';
alter table t_fah_request_task add column if not exists fexcutestarttime timestamp;
alter table t_fah_request_task add column if not exists fmsg clob;
alter table t_fah_request_task add column if not exists fmsg_tag clob;
alter table t_fah_request_task add column if not exists fsrcopr varchar(50) default ' ';
alter table t_fah_request_task add column if not exists fsrcreopr varchar(30) default ' ';
alter table t_fah_request_task add column if not exists fcdcstatus varchar(10) default '0';
alter table t_fah_request_task add column if not exists finstanceid varchar(50) default ' ';
alter table t_fah_task_batch add column if not exists fexcutestarttime timestamp;
alter table t_fah_task_batch add column if not exists fexcuteendtime timestamp;
alter table t_fah_task_batch add column if not exists flockinstanceid varchar(100) default ' ';
