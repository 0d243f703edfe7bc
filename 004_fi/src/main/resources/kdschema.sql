-- Tables of the entities in 004_fi kdmeta.json (the operations' entities) and of the SQL of 004_fi's own classes.
-- Tables shared with other parts are created if missing and then given the columns used here.
-- ai_eventclass
create table if not exists t_ai_eventclass (fid bigint primary key);
alter table t_ai_eventclass add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_eventclass add column if not exists fname varchar(255) default ' ';
alter table t_ai_eventclass add column if not exists fmasterid bigint default 0;
alter table t_ai_eventclass add column if not exists fappversion varchar(255) default ' ';
alter table t_ai_eventclass add column if not exists fstatus varchar(255) default ' ';
alter table t_ai_eventclass add column if not exists fenable varchar(255) default ' ';
create table if not exists t_ai_eventclassentry (fentryid bigint primary key);
alter table t_ai_eventclassentry add column if not exists fid bigint default 0;
alter table t_ai_eventclassentry add column if not exists fseq int default 0;
alter table t_ai_eventclassentry add column if not exists ffieldname varchar(255) default ' ';
alter table t_ai_eventclassentry add column if not exists ffieldalias varchar(255) default ' ';
alter table t_ai_eventclassentry add column if not exists ffieldtype varchar(255) default ' ';
alter table t_ai_eventclassentry add column if not exists frefobjid bigint default 0;
alter table t_ai_eventclassentry add column if not exists fassistantid bigint default 0;
alter table t_ai_eventclassentry add column if not exists fismustinput char(1) default '0';
alter table t_ai_eventclassentry add column if not exists fmustinputformuladesc_tag clob;
create table if not exists t_ai_eventclasssubentry (fdetailid bigint primary key);
alter table t_ai_eventclasssubentry add column if not exists fentryid bigint default 0;
alter table t_ai_eventclasssubentry add column if not exists fseq int default 0;
alter table t_ai_eventclasssubentry add column if not exists fentryfieldname varchar(255) default ' ';
alter table t_ai_eventclasssubentry add column if not exists fentryfieldalias varchar(255) default ' ';
alter table t_ai_eventclasssubentry add column if not exists fentryfieldtype varchar(255) default ' ';
alter table t_ai_eventclasssubentry add column if not exists fentryrefobjid bigint default 0;
alter table t_ai_eventclasssubentry add column if not exists fentryassistantid bigint default 0;
alter table t_ai_eventclasssubentry add column if not exists fentryismustinput char(1) default '0';
alter table t_ai_eventclasssubentry add column if not exists fentrymustinputformuladesc_tag clob;
-- ai_event
create table if not exists t_ai_event (fid bigint primary key);
alter table t_ai_event add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_event add column if not exists fstatus varchar(255) default ' ';
alter table t_ai_event add column if not exists feventclassid bigint default 0;
alter table t_ai_event add column if not exists forgid bigint default 0;
alter table t_ai_event add column if not exists fdata_tag clob;
alter table t_ai_event add column if not exists fversionnum varchar(255) default ' ';
alter table t_ai_event add column if not exists fdescription varchar(255) default ' ';
alter table t_ai_event add column if not exists fpaging varchar(255) default ' ';
alter table t_ai_event add column if not exists fsourcesys varchar(255) default ' ';
alter table t_ai_event add column if not exists fhasvoucher varchar(255) default ' ';
alter table t_ai_event add column if not exists fcreatetime timestamp;
-- ai_eventblock
create table if not exists t_ai_eventblock (fid bigint primary key);
alter table t_ai_eventblock add column if not exists feventid bigint default 0;
alter table t_ai_eventblock add column if not exists feventclassid bigint default 0;
alter table t_ai_eventblock add column if not exists ffieldname varchar(255) default ' ';
alter table t_ai_eventblock add column if not exists ffieldvalue varchar(255) default ' ';
alter table t_ai_eventblock add column if not exists ftextfield varchar(255) default ' ';
-- ai_vchtemplate
create table if not exists t_ai_vchtemplate (fid bigint primary key);
alter table t_ai_vchtemplate add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists fname varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists fxml clob;
alter table t_ai_vchtemplate add column if not exists fsourcebill varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists fenable varchar(255) default ' ';
-- ai_accountmaptype
create table if not exists t_ai_accountmaptype (fid bigint primary key);
alter table t_ai_accountmaptype add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_accountmaptype add column if not exists fname varchar(255) default ' ';
-- ai_asstdimmaptype
create table if not exists t_ai_asstdimmaptype (fid bigint primary key);
alter table t_ai_asstdimmaptype add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_asstdimmaptype add column if not exists fname varchar(255) default ' ';
-- ai_basedatamapping
create table if not exists t_ai_basedatamapping (fid bigint primary key);
alter table t_ai_basedatamapping add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_basedatamapping add column if not exists fname varchar(255) default ' ';
alter table t_ai_basedatamapping add column if not exists ffactorvalue_base varchar(255) default ' ';
alter table t_ai_basedatamapping add column if not exists fdestbasedataid bigint default 0;
alter table t_ai_basedatamapping add column if not exists fbycustom char(1) default '0';
create table if not exists t_ai_basedatamappingentry (fentryid bigint primary key);
alter table t_ai_basedatamappingentry add column if not exists fid bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fseq int default 0;
alter table t_ai_basedatamappingentry add column if not exists fdestdatamappingid bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping0id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce0id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping1id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce1id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping2id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce2id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping3id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce3id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping4id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce4id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping5id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce5id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping6id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce6id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping7id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce7id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping8id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce8id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fsrcdatamapping9id bigint default 0;
alter table t_ai_basedatamappingentry add column if not exists fassistsouce9id bigint default 0;
-- ai_vchchangefield
create table if not exists t_ai_vchchangefield_app (fpkid bigint primary key);
alter table t_ai_vchchangefield_app add column if not exists fid bigint default 0;
alter table t_ai_vchchangefield_app add column if not exists fbasedataid bigint default 0;
create table if not exists t_ai_vchchangefield_bill (fpkid bigint primary key);
alter table t_ai_vchchangefield_bill add column if not exists fid bigint default 0;
alter table t_ai_vchchangefield_bill add column if not exists fbasedataid bigint default 0;
create table if not exists t_ai_vchchangefield (fid bigint primary key);
alter table t_ai_vchchangefield add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_vchchangefield add column if not exists fname varchar(255) default ' ';
alter table t_ai_vchchangefield add column if not exists fcreateorgid bigint default 0;
alter table t_ai_vchchangefield add column if not exists fusebizvoucheredit char(1) default '0';
create table if not exists t_ai_vchchangefieldentry (fentryid bigint primary key);
alter table t_ai_vchchangefieldentry add column if not exists fid bigint default 0;
alter table t_ai_vchchangefieldentry add column if not exists fseq int default 0;
alter table t_ai_vchchangefieldentry add column if not exists fvoucherfield varchar(255) default ' ';
-- fah_regbill
create table if not exists t_fah_regbill (fid bigint primary key);
alter table t_fah_regbill add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_regbill add column if not exists fname varchar(255) default ' ';
alter table t_fah_regbill add column if not exists fenable varchar(255) default ' ';
alter table t_fah_regbill add column if not exists fsrcbilltypeid bigint default 0;
alter table t_fah_regbill add column if not exists fsrcbillorgfield varchar(255) default ' ';
alter table t_fah_regbill add column if not exists fsrcbillstatusfield varchar(255) default ' ';
create table if not exists t_fah_regbill_en (fentryid bigint primary key);
alter table t_fah_regbill_en add column if not exists fid bigint default 0;
alter table t_fah_regbill_en add column if not exists fseq int default 0;
alter table t_fah_regbill_en add column if not exists fsrcbillstatusval varchar(255) default ' ';
alter table t_fah_regbill_en add column if not exists fsrcbilldatefieldnum varchar(255) default ' ';
alter table t_fah_regbill_en add column if not exists fevtstatusfieldnum varchar(255) default ' ';
alter table t_fah_regbill_en add column if not exists fdescription varchar(255) default ' ';
-- fah_evt_gen_rule
create table if not exists t_fah_evt_gen_rule (fid bigint primary key);
alter table t_fah_evt_gen_rule add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fname varchar(255) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fmasterid bigint default 0;
alter table t_fah_evt_gen_rule add column if not exists fstatus varchar(255) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fenable varchar(255) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fsourcebill varchar(255) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fsourceentry varchar(255) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fbookeddate varchar(255) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fneedacct char(1) default '0';
alter table t_fah_evt_gen_rule add column if not exists fischange char(1) default '0';
alter table t_fah_evt_gen_rule add column if not exists fadvconap clob;
alter table t_fah_evt_gen_rule add column if not exists fadvconap1 clob;
alter table t_fah_evt_gen_rule add column if not exists fcreatorid bigint default 0;
alter table t_fah_evt_gen_rule add column if not exists fcreatetime timestamp;
alter table t_fah_evt_gen_rule add column if not exists fmodifierid bigint default 0;
alter table t_fah_evt_gen_rule add column if not exists fmodifytime timestamp;
create table if not exists t_fah_evtline_gen_rule (fentryid bigint primary key);
alter table t_fah_evtline_gen_rule add column if not exists fid bigint default 0;
alter table t_fah_evtline_gen_rule add column if not exists fseq int default 0;
alter table t_fah_evtline_gen_rule add column if not exists fevtlinetypeid bigint default 0;
alter table t_fah_evtline_gen_rule add column if not exists fentryenable char(1) default '0';
alter table t_fah_evtline_gen_rule add column if not exists famountid bigint default 0;
alter table t_fah_evtline_gen_rule add column if not exists fcurrencyid bigint default 0;
alter table t_fah_evtline_gen_rule add column if not exists fdimgrptypeid bigint default 0;
-- fah_acctrule
create table if not exists t_fah_evt_acctrule (fid bigint primary key);
alter table t_fah_evt_acctrule add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_evt_acctrule add column if not exists fname varchar(255) default ' ';
alter table t_fah_evt_acctrule add column if not exists fstatus varchar(255) default ' ';
alter table t_fah_evt_acctrule add column if not exists fenable varchar(255) default ' ';
alter table t_fah_evt_acctrule add column if not exists feventruleid bigint default 0;
alter table t_fah_evt_acctrule add column if not exists fcfgjson clob;
alter table t_fah_evt_acctrule add column if not exists fcreatorid bigint default 0;
alter table t_fah_evt_acctrule add column if not exists fcreatetime timestamp;
alter table t_fah_evt_acctrule add column if not exists fmodifierid bigint default 0;
alter table t_fah_evt_acctrule add column if not exists fmodifytime timestamp;
-- fah_dvf_ref_expr
create table if not exists t_fah_dvf_ref_expr (fid bigint primary key);
alter table t_fah_dvf_ref_expr add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_dvf_ref_expr add column if not exists fname varchar(255) default ' ';
alter table t_fah_dvf_ref_expr add column if not exists fmasterid bigint default 0;
alter table t_fah_dvf_ref_expr add column if not exists fexprdvfcfgid bigint default 0;
alter table t_fah_dvf_ref_expr add column if not exists fsrcbilltype varchar(255) default ' ';
alter table t_fah_dvf_ref_expr add column if not exists fsrcbillentry varchar(255) default ' ';
alter table t_fah_dvf_ref_expr add column if not exists fenable varchar(255) default ' ';
alter table t_fah_dvf_ref_expr add column if not exists fstatus varchar(255) default ' ';
-- fah_groupmerge
create table if not exists t_fah_groupmerge (fid bigint primary key);
alter table t_fah_groupmerge add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_groupmerge add column if not exists fname varchar(255) default ' ';
create table if not exists t_fah_xla_vch_rewrtrule (fentryid bigint primary key);
alter table t_fah_xla_vch_rewrtrule add column if not exists fid bigint default 0;
alter table t_fah_xla_vch_rewrtrule add column if not exists fseq int default 0;
alter table t_fah_xla_vch_rewrtrule add column if not exists fsrcfieldkey varchar(255) default ' ';
alter table t_fah_xla_vch_rewrtrule add column if not exists ffieldset varchar(255) default ' ';
alter table t_fah_xla_vch_rewrtrule add column if not exists ffieldsetval varchar(255) default ' ';
alter table t_fah_xla_vch_rewrtrule add column if not exists ffieldsettype varchar(255) default ' ';
alter table t_fah_xla_vch_rewrtrule add column if not exists fsrcfieldenable char(1) default '0';
alter table t_fah_xla_vch_rewrtrule add column if not exists fdatatype varchar(255) default ' ';
-- fah_valmap_struc
create table if not exists t_fah_valmap_struc (fid bigint primary key);
alter table t_fah_valmap_struc add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_valmap_struc add column if not exists fname varchar(255) default ' ';
-- fah_biz_dim_combine
create table if not exists t_fah_biz_dim_combine (fid bigint primary key);
alter table t_fah_biz_dim_combine add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_biz_dim_combine add column if not exists fname varchar(255) default ' ';
alter table t_fah_biz_dim_combine add column if not exists fenable varchar(255) default ' ';
alter table t_fah_biz_dim_combine add column if not exists fmasterid bigint default 0;
alter table t_fah_biz_dim_combine add column if not exists fissysreserved char(1) default '0';
-- fah_biz_dimgrp_en
create table if not exists t_fah_biz_dimgrp_en (fentryid bigint primary key);
alter table t_fah_biz_dimgrp_en add column if not exists fid bigint default 0;
alter table t_fah_biz_dimgrp_en add column if not exists fseq int default 0;
alter table t_fah_biz_dimgrp_en add column if not exists fbizdimtypeid bigint default 0;
alter table t_fah_biz_dimgrp_en add column if not exists fbizdimtypenum varchar(255) default ' ';
alter table t_fah_biz_dimgrp_en add column if not exists fisenabled char(1) default '0';
alter table t_fah_biz_dimgrp_en add column if not exists fisrequired char(1) default '0';
alter table t_fah_biz_dimgrp_en add column if not exists fcustgrpid bigint default 0;
alter table t_fah_biz_dimgrp_en add column if not exists fdiminnerid bigint default 0;
alter table t_fah_biz_dimgrp_en add column if not exists fissysreserved char(1) default '0';
-- fah_biz_dimgroup
create table if not exists t_fah_biz_dimgroup (fid bigint primary key);
alter table t_fah_biz_dimgroup add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_biz_dimgroup add column if not exists fname varchar(255) default ' ';
alter table t_fah_biz_dimgroup add column if not exists fdimgrpid bigint default 0;
-- ai_daptracker
create table if not exists t_ai_daptracker (fid bigint primary key);
alter table t_ai_daptracker add column if not exists fsourcebillid bigint default 0;
alter table t_ai_daptracker add column if not exists fbilltype varchar(255) default ' ';
alter table t_ai_daptracker add column if not exists fvoucherid bigint default 0;
alter table t_ai_daptracker add column if not exists forgid bigint default 0;
alter table t_ai_daptracker add column if not exists fbooktypeid bigint default 0;
alter table t_ai_daptracker add column if not exists fperiodid bigint default 0;
alter table t_ai_daptracker add column if not exists fvchtemplateid bigint default 0;
alter table t_ai_daptracker add column if not exists fcustomkey varchar(255) default ' ';
alter table t_ai_daptracker add column if not exists foper varchar(255) default ' ';
alter table t_ai_daptracker add column if not exists freoper varchar(255) default ' ';
alter table t_ai_daptracker add column if not exists freverseflag varchar(255) default ' ';
alter table t_ai_daptracker add column if not exists fcreatedate timestamp;
-- ExtDataSaveHelper: field errors of external data (fstatus '0' current, '1' expired)
create table if not exists t_fah_ext_data_err (fid bigint primary key, fdataid bigint default 0, ffieldid bigint default 0,
  fmsg varchar(2000) default ' ', foriginalvalue varchar(255) default ' ', fstatus char(1) default '0');
-- VchTemplateSaveOp: usage orgs of voucher templates
create table if not exists t_ai_vchtemplate_u (fpkid bigint generated by default as identity primary key, fdataid bigint default 0, fuseorgid bigint default 0);
-- FahAcctRuleDeleteOp (EventUtil.acctRuleIsQuote): sub-ledger journal headers that reference an accounting rule
create table if not exists t_fah_ae_headers (fid bigint primary key);
alter table t_fah_ae_headers add column if not exists fstatus char(1) default ' ';
alter table t_fah_ae_headers add column if not exists facctruleid bigint default 0;
create table if not exists t_fah_ae_headers_tmp (fid bigint primary key);
alter table t_fah_ae_headers_tmp add column if not exists fstatus char(1) default ' ';
alter table t_fah_ae_headers_tmp add column if not exists facctruleid bigint default 0;
-- ExtDataSaveValidator (FahAiTrackerDao.getBillIdAndVoucherIdsByTracker): the event engine's bill-to-voucher tracker
create table if not exists t_fah_evt_tracker (fid bigint primary key);
alter table t_fah_evt_tracker add column if not exists fsrc_billid bigint default 0;
alter table t_fah_evt_tracker add column if not exists fsrc_billtype varchar(100) default ' ';
alter table t_fah_evt_tracker add column if not exists fgl_header_id bigint default 0;
alter table t_fah_evt_tracker add column if not exists fstatus char(1) default ' ';
