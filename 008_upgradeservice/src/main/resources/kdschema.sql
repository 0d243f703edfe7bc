-- Tables read and written by the upgrade steps of 008_upgradeservice (kd.fi.ai.upgradeservice).
-- Tables shared with other parts are created if missing and then given the columns the steps use.

-- DeleteMultiDapConfigUpgradeService, GenerateVoucherUniqueKeyUpgradeService (route fi)
create table if not exists t_ai_dapconfig (fid bigint primary key);
alter table t_ai_dapconfig add column if not exists fbillentity varchar(100) default ' ';
alter table t_ai_dapconfig add column if not exists fwritebackplugin varchar(255) default ' ';
alter table t_ai_dapconfig add column if not exists fcustomuniquekey varchar(100) default ' ';

-- ExtDataModelInterFaceFieldUpgradeService
create table if not exists t_fah_ext_modflds (fid bigint primary key);
alter table t_fah_ext_modflds add column if not exists fnumber varchar(100) default ' ';
alter table t_fah_ext_modflds add column if not exists fapifield varchar(100) default ' ';

-- ExtDataModelUpdateFieldLengthUpgradeService, MarkExtDataClientTypeUpgradeService
create table if not exists t_ai_eventclass (fid bigint primary key);
alter table t_ai_eventclass add column if not exists fnumber varchar(100) default ' ';
alter table t_ai_eventclass add column if not exists fappversion char(1) default '0';

-- MarkBizVoucherClientTypeUpgradeService
create table if not exists t_ai_bizvoucherentry (fentryid bigint primary key);
alter table t_ai_bizvoucherentry add column if not exists fid bigint default 0;

-- MarkExtDataClientTypeUpgradeService, MarkBizVoucherClientTypeUpgradeService
create table if not exists t_ai_sysparam (fid bigint primary key);
alter table t_ai_sysparam add column if not exists fkey varchar(255) default ' ';
alter table t_ai_sysparam add column if not exists fvalue varchar(2000) default ' ';
alter table t_ai_sysparam add column if not exists fdesc varchar(255) default ' ';

-- VchTemplateBooktypeUpgradeService, VchTemplateBuildWayUpgradeService
create table if not exists t_ai_vchtemplate (fid bigint primary key);
alter table t_ai_vchtemplate add column if not exists fbooktypeid bigint default 0;
alter table t_ai_vchtemplate add column if not exists fname varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists fsourcebill varchar(100) default ' ';
alter table t_ai_vchtemplate add column if not exists foper varchar(100) default ' ';
alter table t_ai_vchtemplate add column if not exists fenable char(1) default '1';
alter table t_ai_vchtemplate add column if not exists fbuildvchgen char(1) default '0';
alter table t_ai_vchtemplate add column if not exists fcreatorid bigint default 0;
alter table t_ai_vchtemplate add column if not exists fmodifytime timestamp;
create table if not exists t_ai_vchbooktypes (fpkid bigint primary key, fid bigint default 0, fbasedataid bigint default 0);

-- FahReferenceFieldUpgradeService
create table if not exists t_fah_dvf_ref_expr (fid bigint primary key);
alter table t_fah_dvf_ref_expr add column if not exists fnumber varchar(50) default ' ';
alter table t_fah_dvf_ref_expr add column if not exists fname varchar(255) default ' ';
alter table t_fah_dvf_ref_expr add column if not exists fexprdvfcfgid bigint default 0;
alter table t_fah_dvf_ref_expr add column if not exists fsrcbilltype varchar(100) default ' ';
alter table t_fah_dvf_ref_expr add column if not exists fsrcbillentry varchar(100) default ' ';
alter table t_fah_dvf_ref_expr add column if not exists fenable char(1) default '1';
alter table t_fah_dvf_ref_expr add column if not exists fstatus char(1) default 'A';
alter table t_fah_dvf_ref_expr add column if not exists fcreatorid bigint default 0;
alter table t_fah_dvf_ref_expr add column if not exists fcreatetime timestamp;
alter table t_fah_dvf_ref_expr add column if not exists fmodifierid bigint default 0;
alter table t_fah_dvf_ref_expr add column if not exists fmodifytime timestamp;
alter table t_fah_dvf_ref_expr add column if not exists fmasterid bigint default 0;
create table if not exists t_fah_dvf_ref_expr_l (fpkid varchar(36) primary key, fid bigint default 0, flocaleid varchar(10) default ' ', fname varchar(255) default ' ');
create table if not exists t_fah_reference_field (fid bigint primary key);
alter table t_fah_reference_field add column if not exists fname varchar(255) default ' ';
alter table t_fah_reference_field add column if not exists freffieldcfgid bigint default 0;
alter table t_fah_reference_field add column if not exists fevtruleid bigint default 0;
alter table t_fah_reference_field add column if not exists fevtlinetypeid bigint default 0;
create table if not exists t_fah_reference_field_l (fpkid varchar(36) primary key, fid bigint default 0, flocaleid varchar(10) default ' ', fname varchar(255) default ' ');
create table if not exists t_fah_evt_gen_rule (fid bigint primary key);
alter table t_fah_evt_gen_rule add column if not exists fnumber varchar(50) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fsourcebill varchar(100) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fsourceentry varchar(100) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fenable char(1) default '1';
alter table t_fah_evt_gen_rule add column if not exists fstatus char(1) default 'A';
alter table t_fah_evt_gen_rule add column if not exists fcreatorid bigint default 0;
alter table t_fah_evt_gen_rule add column if not exists fcreatetime timestamp;
alter table t_fah_evt_gen_rule add column if not exists fmodifierid bigint default 0;
alter table t_fah_evt_gen_rule add column if not exists fmodifytime timestamp;
create table if not exists t_fah_evtline_gen_rule (fentryid bigint primary key);
alter table t_fah_evtline_gen_rule add column if not exists fid bigint default 0;
alter table t_fah_evtline_gen_rule add column if not exists fevtlinetypeid bigint default 0;
alter table t_fah_evtline_gen_rule add column if not exists famountid bigint default 0;

-- VchTemplateBuildWayUpgradeService: the platform's operation rule sets and entity metadata (route sys.meta)
-- and its business events and subscriptions (route wfs)
create table if not exists t_meta_opbizruleset (fid bigint primary key, fobjecttypeid varchar(100) default ' ', fopbizrule varchar(100) default ' ');
create table if not exists t_meta_opbizrulesetentry (fentryid bigint generated by default as identity primary key, fid bigint default 0, foperationkey varchar(100) default ' ');
create table if not exists t_meta_mainentityinfo (fid varchar(100) primary key, fbizappid varchar(100) default ' ');
create table if not exists t_meta_mainentityinfo_l (fpkid bigint generated by default as identity primary key, fid varchar(100) default ' ', flocaleid varchar(10) default ' ', fname varchar(255) default ' ');
create table if not exists t_meta_entity (fid bigint generated by default as identity primary key, fnumber varchar(100) default ' ', fkey varchar(100) default ' ', ftype int default 0, fdata clob);
create table if not exists t_evt_event (fid bigint primary key, fnumber varchar(200) default ' ', fcreater bigint default 0, fmodifier bigint default 0,
  fsource varchar(100) default ' ', fentity varchar(100) default ' ', fispreinsdata char(1) default '0', fismodified char(1) default '0',
  fstatus char(1) default '1', fscene varchar(50) default ' ', fcreatedate timestamp, fmodifydate timestamp, fopernumber varchar(100) default ' ',
  foperation varchar(255) default ' ', ftype varchar(50) default ' ', fdescription varchar(500) default ' ');
create table if not exists t_evt_event_l (fpkid varchar(36) primary key, fid bigint default 0, fdescription varchar(500) default ' ', fname varchar(255) default ' ', flocaleid varchar(10) default ' ');
create table if not exists t_evt_subscription (fid bigint primary key, fmodifier bigint default 0, fcreater bigint default 0, fservice bigint default 0,
  fevent bigint default 0, fismodified char(1) default '0', fispreinsdata char(1) default '0', fexecutor varchar(100) default ' ',
  fexecutorvalue varchar(255) default ' ', fstatus char(1) default '1', ferrornotify varchar(100) default ' ', fnotifytext varchar(500) default ' ',
  fservicenumber varchar(100) default ' ', feventnumber varchar(200) default ' ', ftimingstrategy varchar(50) default ' ', fsequence int default 0,
  fmodifydate timestamp, fcreatedate timestamp, ferrorstrategy varchar(50) default ' ', fcondition varchar(2000) default ' ',
  fexpression varchar(2000) default ' ', fisconcurrent char(1) default '0', fname varchar(255) default ' ', fnumber varchar(50) default ' ', fserviceconfig clob);
create table if not exists t_evt_subscription_l (fpkid varchar(36) primary key, fid bigint default 0, fname varchar(255) default ' ', flocaleid varchar(10) default ' ');
