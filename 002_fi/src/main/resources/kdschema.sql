-- 002_fi: tables of the entities that only 002_fi's plug-ins use (see kdmeta.json)
-- ai_dapconfig (per-bill voucher settings of the template list)
create table if not exists t_ai_dapconfig (fid bigint primary key);
alter table t_ai_dapconfig add column if not exists fbillentity varchar(100) default ' ';
alter table t_ai_dapconfig add column if not exists feventclassid bigint default 0;
alter table t_ai_dapconfig add column if not exists fisdap char(1) default '0';
alter table t_ai_dapconfig add column if not exists fisselecttemp char(1) default '0';
alter table t_ai_dapconfig add column if not exists fonlygetdata char(1) default '0';
alter table t_ai_dapconfig add column if not exists foper varchar(100) default ' ';
alter table t_ai_dapconfig add column if not exists fdelaybuildevent char(1) default '0';
alter table t_ai_dapconfig add column if not exists fsavebizvoucherentry char(1) default '0';
alter table t_ai_dapconfig add column if not exists fentrysum char(1) default '0';
alter table t_ai_dapconfig add column if not exists fbillbookfield varchar(100) default ' ';
alter table t_ai_dapconfig add column if not exists fbillbooktypefield varchar(100) default ' ';
alter table t_ai_dapconfig add column if not exists fwritebackplugin varchar(255) default ' ';
alter table t_ai_dapconfig add column if not exists fcustomuniquekey varchar(100) default ' ';
-- ai_dapndatareg (bill types that have a "no voucher" list)
create table if not exists t_ai_dapndatareg (fid bigint primary key);
alter table t_ai_dapndatareg add column if not exists fbillentity varchar(100) default ' ';
-- generation requests and their failed/skipped bills (read by FahGenResult through GenResultDao)
create table if not exists t_fah_request_task (fid bigint primary key);
alter table t_fah_request_task add column if not exists ftaskno varchar(100) default ' ';
alter table t_fah_request_task add column if not exists ftasktype varchar(50) default ' ';
alter table t_fah_request_task add column if not exists fquerystartdate timestamp;
alter table t_fah_request_task add column if not exists fqueryenddate timestamp;
alter table t_fah_request_task add column if not exists frequestbillcnt int default 0;
alter table t_fah_request_task add column if not exists ffailbillcnt int default 0;
alter table t_fah_request_task add column if not exists fprocessevtcnt int default 0;
alter table t_fah_request_task add column if not exists fnogenevtcnt int default 0;
alter table t_fah_request_task add column if not exists fcreatetime timestamp;
alter table t_fah_request_task add column if not exists fcreatorid bigint default 0;
alter table t_fah_request_task add column if not exists fstatus varchar(10) default ' ';
alter table t_fah_request_task add column if not exists fexcutestarttime timestamp;
alter table t_fah_request_task add column if not exists fexcuteendtime timestamp;
alter table t_fah_request_task add column if not exists fmsg clob;
alter table t_fah_request_task add column if not exists fmsg_tag clob;
alter table t_fah_request_task add column if not exists fbuildbizdimgrptaskstatus varchar(10) default ' ';
create table if not exists t_fah_task_fail_bills (fid bigint primary key);
alter table t_fah_task_fail_bills add column if not exists frequestid bigint default 0;
alter table t_fah_task_fail_bills add column if not exists fbilltype varchar(100) default ' ';
alter table t_fah_task_fail_bills add column if not exists fsrcbillid bigint default 0;
alter table t_fah_task_fail_bills add column if not exists fsrcbillno varchar(100) default ' ';
alter table t_fah_task_fail_bills add column if not exists fdispatchid bigint default 0;
alter table t_fah_task_fail_bills add column if not exists fdispatchversion int default 0;
alter table t_fah_task_fail_bills add column if not exists fmsg clob;
alter table t_fah_task_fail_bills add column if not exists fmsg_code varchar(50) default ' ';
create table if not exists t_fah_task_skip_bills (fid bigint primary key);
alter table t_fah_task_skip_bills add column if not exists frequestid bigint default 0;
alter table t_fah_task_skip_bills add column if not exists fbilltype varchar(100) default ' ';
alter table t_fah_task_skip_bills add column if not exists fsrcbillid bigint default 0;
alter table t_fah_task_skip_bills add column if not exists fsrcbillno varchar(100) default ' ';
alter table t_fah_task_skip_bills add column if not exists fmsg clob;
alter table t_fah_task_skip_bills add column if not exists fmsg_code varchar(50) default ' ';
-- gl_voucher (general-ledger vouchers as the voucher plug-ins read them)
create table if not exists t_gl_voucher (fid bigint primary key);
alter table t_gl_voucher add column if not exists fnumber varchar(100) default ' ';
alter table t_gl_voucher add column if not exists fbillstatus char(1) default 'A';
alter table t_gl_voucher add column if not exists forgid bigint default 0;
alter table t_gl_voucher add column if not exists fbooktypeid bigint default 0;
alter table t_gl_voucher add column if not exists fperiodid bigint default 0;
alter table t_gl_voucher add column if not exists fvouchertypeid bigint default 0;
alter table t_gl_voucher add column if not exists fbizdate date;
alter table t_gl_voucher add column if not exists fbookeddate date;
alter table t_gl_voucher add column if not exists fdescription varchar(255) default ' ';
alter table t_gl_voucher add column if not exists fsubmitterid bigint default 0;
alter table t_gl_voucher add column if not exists fispost char(1) default '0';
alter table t_gl_voucher add column if not exists fisreverse char(1) default '0';
create table if not exists t_gl_voucherentry (fentryid bigint primary key);
alter table t_gl_voucherentry add column if not exists fid bigint default 0;
alter table t_gl_voucherentry add column if not exists fseq int default 0;
alter table t_gl_voucherentry add column if not exists fedescription varchar(255) default ' ';
alter table t_gl_voucherentry add column if not exists faccountid bigint default 0;
alter table t_gl_voucherentry add column if not exists fcurrencyid bigint default 0;
alter table t_gl_voucherentry add column if not exists fdebitori decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists fcreditori decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists fdebitlocal decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists fcreditlocal decimal(23,10) default 0;
-- ai_eventgroup (groups of external-data classes, a tree by longnumber)
create table if not exists t_ai_eventgroup (fid bigint primary key);
alter table t_ai_eventgroup add column if not exists fnumber varchar(100) default ' ';
alter table t_ai_eventgroup add column if not exists fname varchar(255) default ' ';
alter table t_ai_eventgroup add column if not exists fparentid bigint default 0;
alter table t_ai_eventgroup add column if not exists flongnumber varchar(255) default ' ';
alter table t_ai_eventgroup add column if not exists fisleaf char(1) default '1';
-- ai_vchtpl_extfield (extension fields of voucher templates)
create table if not exists t_ai_vchtpl_extfield (fid bigint primary key);
alter table t_ai_vchtpl_extfield add column if not exists fnumber varchar(100) default ' ';
alter table t_ai_vchtpl_extfield add column if not exists fname varchar(255) default ' ';
alter table t_ai_vchtpl_extfield add column if not exists fvchfieldname varchar(100) default ' ';
alter table t_ai_vchtpl_extfield add column if not exists ftplfieldkey varchar(100) default ' ';
alter table t_ai_vchtpl_extfield add column if not exists ftplfieldname varchar(255) default ' ';
alter table t_ai_vchtpl_extfield add column if not exists ftplfieldsort varchar(20) default 'Head';

-- edah_messagerecord (EdahHomePlugin, EdahAppHomeMessagePlugin: notices a user chose not to see again)
create table if not exists t_edah_messagerecord (fid bigint primary key, fuserid bigint default 0, frecordtype varchar(10) default ' ', fmetaformid varchar(100) default ' ', fcreatetime timestamp);

-- FahAdminToolEdit.updateRegBillData (btn_updata): the registration's old single status and date-field columns
create table if not exists t_fah_regbill (fid bigint primary key);
alter table t_fah_regbill add column if not exists fsrcbillstatus varchar(255) default ' ';
alter table t_fah_regbill add column if not exists fsrcbilldatefield varchar(255) default ' ';

-- Book-center cards (PeriodEndProgressPlugin, BizSysBookProgressPlugin): GL period-end schemes, voucher relations, recorded systems
create table if not exists t_gl_autotrans (fid bigint primary key, forgid bigint default 0);
create table if not exists t_gl_adjustexchangerate (fid bigint primary key, forgid bigint default 0);
create table if not exists t_gl_voucheramortacheme (fid bigint primary key, forgid bigint default 0);
create table if not exists t_gl_transplprogram (fid bigint primary key, forgid bigint default 0);
create table if not exists t_gl_voucherrelation (fid bigint primary key, ftype varchar(10) default ' ', fperiodid bigint default 0, fsrcentity bigint default 0, ftargentity bigint default 0, fbillno varchar(100) default ' ');
create table if not exists t_ai_recorded_sys (fid bigint primary key, forgid bigint default 0);
create table if not exists t_ai_recorded_sys_entry (fentryid bigint primary key, fid bigint default 0, fseq int default 0, fbizappid varchar(36) default ' ');
alter table t_fah_evt_disp_paramcfg add column if not exists fdispatchid bigint default 0;
alter table t_fah_evt_disp_paramcfg add column if not exists forgid bigint default 0;
alter table t_fah_evt_disp_paramcfg add column if not exists fparamfield varchar(255) default ' ';
alter table t_fah_evt_disp_paramcfg add column if not exists fparamvaluesource varchar(255) default ' ';
alter table t_fah_evt_disp_paramcfg add column if not exists fvaluezone varchar(255) default ' ';
