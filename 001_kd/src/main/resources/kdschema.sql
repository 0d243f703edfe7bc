-- Tables of 001_kd's entities (kdmeta.json) for the host stand-in's H2 database.
create table if not exists t_ai_sysparam (fid bigint primary key, fkey varchar(255) default ' ', fvalue varchar(255) default ' ', fdesc varchar(255) default ' ');

-- External data models (DataModelDaoImpl), accounting-rule parts (FahAcctRuleDaoImpl) and dynamic value sets (FahEventRuleCfgDAO, FahReferenceFieldDao).
create table if not exists t_fah_ext_datamodel_group (fid bigint primary key);
alter table t_fah_ext_datamodel_group add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_ext_datamodel_group add column if not exists fname varchar(255) default ' ';
create table if not exists t_fah_ext_model_fldgrp (fid bigint primary key);
alter table t_fah_ext_model_fldgrp add column if not exists fmodelid bigint default 0;
alter table t_fah_ext_model_fldgrp add column if not exists flongnumber varchar(255) default ' ';
alter table t_fah_ext_model_fldgrp add column if not exists fname varchar(255) default ' ';
alter table t_fah_ext_model_fldgrp add column if not exists fgrouptype char(1) default '0';
alter table t_fah_ext_model_fldgrp add column if not exists flevel int default 0;
alter table t_fah_ext_model_fldgrp add column if not exists fparentid bigint default 0;
alter table t_fah_ext_model_fldgrp add column if not exists ftablename varchar(255) default ' ';
alter table t_fah_ext_model_fldgrp add column if not exists fseq int default 0;
create table if not exists t_fah_ext_dataentry (fid bigint primary key);
alter table t_fah_ext_dataentry add column if not exists fmodelid bigint default 0;
alter table t_fah_ext_dataentry add column if not exists fgroupid bigint default 0;
alter table t_fah_ext_dataentry add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_ext_dataentry add column if not exists fname varchar(255) default ' ';
alter table t_fah_ext_dataentry add column if not exists fdatatype varchar(10) default ' ';
alter table t_fah_ext_dataentry add column if not exists fdseq int default 0;
alter table t_fah_ext_dataentry add column if not exists fvisible char(1) default '1';
alter table t_fah_ext_dataentry add column if not exists fenable char(1) default '1';
alter table t_fah_ext_dataentry add column if not exists fbaseprop varchar(255) default ' ';
alter table t_fah_ext_dataentry add column if not exists fassistprop bigint default 0;
alter table t_fah_ext_dataentry add column if not exists fapifield varchar(255) default ' ';
alter table t_fah_ext_dataentry add column if not exists fcreatetype varchar(10) default ' ';
alter table t_fah_ext_dataentry add column if not exists frequiredcondition clob;
alter table t_fah_ext_dataentry add column if not exists fproperty clob;
create table if not exists t_fah_ext_datamodel_rat (fid bigint primary key);
alter table t_fah_ext_datamodel_rat add column if not exists fdatamodelid bigint default 0;
alter table t_fah_ext_datamodel_rat add column if not exists fpredatamodelid bigint default 0;
alter table t_fah_ext_datamodel_rat add column if not exists fprestatus varchar(10) default ' ';
alter table t_fah_ext_datamodel_rat add column if not exists fdatafield varchar(255) default ' ';
alter table t_fah_ext_datamodel_rat add column if not exists fpredatafield varchar(255) default ' ';
create table if not exists t_fah_evt_accountpurpose (fid bigint primary key);
alter table t_fah_evt_accountpurpose add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_evt_accountpurpose add column if not exists fname varchar(255) default ' ';
alter table t_fah_evt_accountpurpose add column if not exists fenable char(1) default '0';
create table if not exists t_fah_evt_accountpurpose_en (fentryid bigint primary key, fid bigint default 0, fseq int default 0, faccountbookid bigint default 0);
create table if not exists t_fah_evt_acctgroup (fid bigint primary key);
alter table t_fah_evt_acctgroup add column if not exists facctruleid bigint default 0;
alter table t_fah_evt_acctgroup add column if not exists facctpurposeid bigint default 0;
alter table t_fah_evt_acctgroup add column if not exists fdseq int default 0;
create table if not exists t_fah_evt_acctpublicinfo (fid bigint primary key);
alter table t_fah_evt_acctpublicinfo add column if not exists facctruleid bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists facctgroupid bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists facctorg bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists facctbook bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists facctdate bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists facctperiod bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists fvouchertype bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists fcreator bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists fbizdate bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists fattachment bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists fgroupmergerule bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists freferenceinformation bigint default 0;
alter table t_fah_evt_acctpublicinfo add column if not exists fextendfield bigint default 0;
create table if not exists t_fah_evt_acctline (fid bigint primary key);
alter table t_fah_evt_acctline add column if not exists facctruleid bigint default 0;
alter table t_fah_evt_acctline add column if not exists facctgroupid bigint default 0;
alter table t_fah_evt_acctline add column if not exists fdseq int default 0;
alter table t_fah_evt_acctline add column if not exists feventlineruleid bigint default 0;
alter table t_fah_evt_acctline add column if not exists facctdirection varchar(10) default ' ';
alter table t_fah_evt_acctline add column if not exists fisneedmerge char(1) default '0';
alter table t_fah_evt_acctline add column if not exists famountreverse char(1) default '0';
alter table t_fah_evt_acctline add column if not exists fentrydcreverse char(1) default '0';
alter table t_fah_evt_acctline add column if not exists famount bigint default 0;
alter table t_fah_evt_acctline add column if not exists fcurrency bigint default 0;
alter table t_fah_evt_acctline add column if not exists fexchangerate bigint default 0;
alter table t_fah_evt_acctline add column if not exists faccount bigint default 0;
alter table t_fah_evt_acctline add column if not exists fassgrp bigint default 0;
alter table t_fah_evt_acctline add column if not exists fextendfield bigint default 0;
alter table t_fah_evt_acctline add column if not exists fcomassist bigint default 0;
alter table t_fah_evt_acctline add column if not exists fsummary bigint default 0;
alter table t_fah_evt_acctline add column if not exists fcashflowitem bigint default 0;
alter table t_fah_evt_acctline add column if not exists fcashflowsupitem bigint default 0;
alter table t_fah_evt_acctline add column if not exists fcashflowitemassgrp bigint default 0;
alter table t_fah_evt_acctline add column if not exists fquantity bigint default 0;
alter table t_fah_evt_acctline add column if not exists fmeasurement bigint default 0;
alter table t_fah_evt_acctline add column if not exists funitprice bigint default 0;
alter table t_fah_evt_acctline add column if not exists fbiznumber bigint default 0;
alter table t_fah_evt_acctline add column if not exists fexpiredate bigint default 0;
create table if not exists t_fah_dynextfld_valset (fid bigint primary key);
alter table t_fah_dynextfld_valset add column if not exists fruleid bigint default 0;
alter table t_fah_dynextfld_valset add column if not exists fbranchid bigint default 0;
alter table t_fah_dynextfld_valset add column if not exists fbranchseq int default 0;
alter table t_fah_dynextfld_valset add column if not exists fdynextfldid bigint default 0;
alter table t_fah_dynextfld_valset add column if not exists fasstactid bigint default 0;
alter table t_fah_dynextfld_valset add column if not exists fgetvaluetype varchar(10) default ' ';
alter table t_fah_dynextfld_valset add column if not exists ftextvalue clob;
create table if not exists t_fah_dynextfld_mapen (fentryid bigint primary key);
alter table t_fah_dynextfld_mapen add column if not exists fid bigint default 0;
alter table t_fah_dynextfld_mapen add column if not exists fseq int default 0;
alter table t_fah_dynextfld_mapen add column if not exists fmgetvaluetype varchar(10) default ' ';
alter table t_fah_dynextfld_mapen add column if not exists fmtextvalue clob;

-- ai_vchtemplate, ai_dapconfig (DapCache; voucher builder)
create table if not exists t_ai_vchtemplate (fid bigint primary key);
alter table t_ai_vchtemplate add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists fname varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists fxml clob;
alter table t_ai_vchtemplate add column if not exists fxmllang clob;
alter table t_ai_vchtemplate add column if not exists fsourcebill varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists fenable varchar(255) default ' ';
create table if not exists t_ai_dapconfig (fid bigint primary key);
alter table t_ai_dapconfig add column if not exists fbillentity varchar(100) default ' ';
alter table t_ai_dapconfig add column if not exists feventclassid bigint default 0;
alter table t_ai_dapconfig add column if not exists fisselecttemp char(1) default '0';
alter table t_ai_dapconfig add column if not exists fisdap char(1) default '0';
alter table t_ai_dapconfig add column if not exists foper varchar(100) default ' ';
alter table t_ai_dapconfig add column if not exists fdelaybuildevent char(1) default '0';
alter table t_ai_dapconfig add column if not exists fsavebizvoucherentry char(1) default '0';
alter table t_ai_dapconfig add column if not exists fentrysum char(1) default '0';
alter table t_ai_dapconfig add column if not exists fbillbookfield varchar(100) default ' ';
alter table t_ai_dapconfig add column if not exists fbillbooktypefield varchar(100) default ' ';
alter table t_ai_dapconfig add column if not exists fwritebackplugin varchar(255) default ' ';

-- ai_daptracker (bill -> voucher tracker; VchTemplateMultiLangUtil, DapWriteAndBlackOpSetUtil)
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
alter table t_ai_daptracker add column if not exists freverseflag varchar(255) default '0';
alter table t_ai_daptracker add column if not exists fcreatedate timestamp;

-- base data of the voucher builder: orgs, currencies, periods, book types, account tables, account books
create table if not exists t_org_org (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ');
alter table t_org_org add column if not exists fenable char(1) default '1';
alter table t_org_org add column if not exists fisaccounting char(1) default '0';
alter table t_org_org add column if not exists fdescription varchar(255) default ' ';
create table if not exists t_bd_currency (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', famtprecision int default 2, fpriceprecision int default 2);
alter table t_bd_currency add column if not exists fenable char(1) default '1';
create table if not exists t_bd_periodtype (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ');
create table if not exists t_bd_period (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', fperiodtypeid bigint default 0, fbegindate timestamp, fenddate timestamp, fperiodyear int default 0, fperiodnumber int default 0);
alter table t_bd_period add column if not exists fisadjustperiod char(1) default '0';
create table if not exists t_bd_accountbookstype (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ');
alter table t_bd_accountbookstype add column if not exists faccounttype varchar(10) default ' ';
create table if not exists t_bd_accounttable (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ');
create table if not exists t_gl_accountbook (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', forgid bigint default 0, fbookstypeid bigint default 0, faccounttableid bigint default 0, fperiodtypeid bigint default 0, fcurperiodid bigint default 0, fbasecurrencyid bigint default 0, fexratetableid bigint default 0, fenable varchar(1) default '1', fisbudget char(1) default '0');

-- business vouchers and GL voucher entries (001_kd buildresult BizVoucher, BizVoucherEntry, GLVoucherEntry ORM classes)
create table if not exists t_ai_bizvoucherentry (fentryid bigint primary key, fid bigint default 0);
create table if not exists t_ai_bizvoucher (fid bigint primary key);
alter table t_ai_bizvoucher add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_bizvoucher add column if not exists fcreatorid bigint default 0;
alter table t_ai_bizvoucher add column if not exists fcreatetime timestamp;
alter table t_ai_bizvoucher add column if not exists fmodifierid bigint default 0;
alter table t_ai_bizvoucher add column if not exists fmodifytime timestamp;
alter table t_ai_bizvoucher add column if not exists fsourcesys varchar(255) default ' ';
alter table t_ai_bizvoucher add column if not exists fsourcebill varchar(255) default ' ';
alter table t_ai_bizvoucher add column if not exists fsourcebillno varchar(255) default ' ';
alter table t_ai_bizvoucher add column if not exists fsourcebillid bigint default 0;
alter table t_ai_bizvoucher add column if not exists fstrsourcebillid varchar(255) default ' ';
alter table t_ai_bizvoucher add column if not exists ftemplateid varchar(255) default ' ';
alter table t_ai_bizvoucher add column if not exists fbuildglvoucher varchar(10) default ' ';
alter table t_ai_bizvoucher add column if not exists fglvoucherid bigint default 0;
alter table t_ai_bizvoucher add column if not exists fisupdate varchar(10) default ' ';
alter table t_ai_bizvoucher add column if not exists fiserror varchar(10) default ' ';
alter table t_ai_bizvoucher add column if not exists fbookid bigint default 0;
alter table t_ai_bizvoucher add column if not exists flocalcurrencyid bigint default 0;
alter table t_ai_bizvoucher add column if not exists forgid bigint default 0;
alter table t_ai_bizvoucher add column if not exists fperiodid bigint default 0;
alter table t_ai_bizvoucher add column if not exists ftypeid bigint default 0;
alter table t_ai_bizvoucher add column if not exists fdescription varchar(1000) default ' ';
alter table t_ai_bizvoucher add column if not exists fbizdate timestamp;
alter table t_ai_bizvoucher add column if not exists fbookeddate timestamp;
alter table t_ai_bizvoucher add column if not exists fattachments int default 0;
alter table t_ai_bizvoucher add column if not exists fdebitlocamount decimal(23,10) default 0;
alter table t_ai_bizvoucher add column if not exists fcreditlocamount decimal(23,10) default 0;
alter table t_ai_bizvoucher add column if not exists fvdescription varchar(1000) default ' ';
alter table t_ai_bizvoucherentry add column if not exists fsupcfitemid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists fsupfamount decimal(23,10) default 0;
create table if not exists t_ai_bizvoucherentry (fentryid bigint primary key);
alter table t_ai_bizvoucherentry add column if not exists fbookid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists fperiodid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists faccountid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists fdescflexesid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists foricurrencyid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists flocalexchangerate decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists freportexchangerate decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists fmeasureunitid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists fassgrpid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists fdescassgrpid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists foridebit decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists foricredit decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists flocaldebit decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists flocalcredit decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists freportdebit decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists freportcredit decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists fquantity decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists fprice decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists fseq int default 0;
alter table t_ai_bizvoucherentry add column if not exists fdescription varchar(1000) default ' ';
alter table t_ai_bizvoucherentry add column if not exists fbusinessnum varchar(1000) default ' ';
alter table t_ai_bizvoucherentry add column if not exists fautomatic varchar(10) default ' ';
alter table t_ai_bizvoucherentry add column if not exists fentrydc varchar(255) default ' ';
alter table t_ai_bizvoucherentry add column if not exists fsourcebillentryid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists fmaincfitemid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists fmaincfamount decimal(23,10) default 0;
alter table t_ai_bizvoucherentry add column if not exists fmaincfassgrpid bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists fexpiredate timestamp;
alter table t_ai_bizvoucherentry add column if not exists febizdate timestamp;
alter table t_ai_bizvoucherentry add column if not exists fcomassist1id bigint default 0;
alter table t_ai_bizvoucherentry add column if not exists fcomassist2id bigint default 0;
create table if not exists t_gl_voucherentry (fentryid bigint primary key);
alter table t_gl_voucherentry add column if not exists faccountid bigint default 0;
alter table t_gl_voucherentry add column if not exists fdescflexesid bigint default 0;
alter table t_gl_voucherentry add column if not exists fcurrencyid bigint default 0;
alter table t_gl_voucherentry add column if not exists flocalexchangerate decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists fmeasureunitid bigint default 0;
alter table t_gl_voucherentry add column if not exists fassgrpid bigint default 0;
alter table t_gl_voucherentry add column if not exists fdescassgrpid bigint default 0;
alter table t_gl_voucherentry add column if not exists foriginaldebit decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists foriginalcredit decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists flocaldebit decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists flocalcredit decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists fquantity decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists fprice decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists fseq int default 0;
alter table t_gl_voucherentry add column if not exists fdescription varchar(1000) default ' ';
alter table t_gl_voucherentry add column if not exists fentrydc varchar(1000) default ' ';
alter table t_gl_voucherentry add column if not exists fmaincfitemid bigint default 0;
alter table t_gl_voucherentry add column if not exists fmaincfamount decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists fmaincfassgrpid bigint default 0;
alter table t_gl_voucherentry add column if not exists fbusinessnum varchar(1000) default ' ';
alter table t_gl_voucherentry add column if not exists fid bigint default 0;
alter table t_gl_voucherentry add column if not exists fexpiredate timestamp;
alter table t_gl_voucherentry add column if not exists febizdate timestamp;
alter table t_gl_voucherentry add column if not exists fisdap varchar(10) default ' ';
alter table t_gl_voucherentry add column if not exists fsuppcfitemid bigint default 0;
alter table t_gl_voucherentry add column if not exists fsuppcfamount decimal(23,10) default 0;
alter table t_gl_voucherentry add column if not exists forgid bigint default 0;
alter table t_gl_voucherentry add column if not exists fperiodid bigint default 0;

-- accounts (bd_accountview) with account types, assist types and account currencies
create table if not exists t_bd_accounttype (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', faccounttype varchar(10) default ' ');
create table if not exists t_bd_asstacttype (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', fflexfield varchar(100) default ' ');
create table if not exists t_bd_account (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', flongnumber varchar(255) default ' ', faccounttableid bigint default 0, forgid bigint default 0, fiscash char(1) default '0', fisbank char(1) default '0', fiscashequivalent char(1) default '0', fisqty char(1) default '0', faccheck char(1) default '0', fenable char(1) default '1', fisleaf char(1) default '1', facctcurrency varchar(20) default 'allcurrency', faccounttypeid bigint default 0, fdc varchar(2) default '1');
create table if not exists t_bd_accountcheckitem (fentryid bigint primary key, fid bigint default 0, fseq int default 0, fasstactitemid bigint default 0);
create table if not exists t_bd_accountcurrency (fentryid bigint primary key, fid bigint default 0, fseq int default 0, fcurrencyid bigint default 0);

-- gl_voucher (GLVoucher.toDynamicObjectVoucher; tracker and report links)
create table if not exists t_gl_vouchertype (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ');
alter table t_gl_vouchertype add column if not exists forgid bigint default 0;
create table if not exists t_gl_voucher (fid bigint primary key);
alter table t_gl_voucher add column if not exists fnumber varchar(100) default ' ';
alter table t_gl_voucher add column if not exists fbookid bigint default 0;
alter table t_gl_voucher add column if not exists fbooktypeid bigint default 0;
alter table t_gl_voucher add column if not exists forgid bigint default 0;
alter table t_gl_voucher add column if not exists fperiodid bigint default 0;
alter table t_gl_voucher add column if not exists fvouchertypeid bigint default 0;
alter table t_gl_voucher add column if not exists flocalcurid bigint default 0;
alter table t_gl_voucher add column if not exists fbillstatus varchar(10) default 'A';
alter table t_gl_voucher add column if not exists fdescription varchar(1000) default ' ';
alter table t_gl_voucher add column if not exists fvdescription varchar(1000) default ' ';
alter table t_gl_voucher add column if not exists fbizdate timestamp;
alter table t_gl_voucher add column if not exists fbookeddate timestamp;
alter table t_gl_voucher add column if not exists fcreatorid bigint default 0;
alter table t_gl_voucher add column if not exists fcreatetime timestamp;
alter table t_gl_voucher add column if not exists fmodifierid bigint default 0;
alter table t_gl_voucher add column if not exists fmodifytime timestamp;
alter table t_gl_voucher add column if not exists fsourcetype varchar(10) default ' ';
alter table t_gl_voucher add column if not exists fsourcesys varchar(100) default ' ';
alter table t_gl_voucher add column if not exists fsourcebilltype varchar(100) default ' ';
alter table t_gl_voucher add column if not exists fsourcebill bigint default 0;
alter table t_gl_voucher add column if not exists fdebitlocamount decimal(23,10) default 0;
alter table t_gl_voucher add column if not exists fcreditlocamount decimal(23,10) default 0;
alter table t_gl_voucher add column if not exists fattachment int default 0;
alter table t_gl_voucher add column if not exists fcashierid bigint default 0;
alter table t_gl_voucher add column if not exists fcheckstatus varchar(10) default ' ';
alter table t_gl_voucher add column if not exists fispost char(1) default '0';
alter table t_gl_voucherentry add column if not exists fparentid bigint default 0;
alter table t_bd_account add column if not exists fmasterid bigint default 0;
create table if not exists t_gl_assist (fid bigint primary key, fvalue clob);
-- ai_eventclass
create table if not exists t_ai_eventclass (fid bigint primary key);
alter table t_ai_eventclass add column if not exists fnumber varchar(255) default ' ';
alter table t_ai_eventclass add column if not exists fname varchar(255) default ' ';
alter table t_ai_eventclass add column if not exists fmasterid bigint default 0;
alter table t_ai_eventclass add column if not exists fappversion varchar(255) default ' ';
alter table t_ai_eventclass add column if not exists fstatus varchar(255) default ' ';
alter table t_ai_eventclass add column if not exists fenable varchar(255) default ' ';
-- the versions of an external data model (fah_ext_datamodel) are event classes with fappversion '1'
alter table t_ai_eventclass add column if not exists fgroupid bigint default 0;
alter table t_ai_eventclass add column if not exists fversion int default 0;
alter table t_ai_eventclass add column if not exists flatestversion char(1) default '0';
create table if not exists t_ai_eventclassentry (fentryid bigint primary key);
alter table t_ai_eventclassentry add column if not exists fid bigint default 0;
alter table t_ai_eventclassentry add column if not exists fseq int default 0;
alter table t_ai_eventclassentry add column if not exists ffieldname varchar(255) default ' ';
alter table t_ai_eventclassentry add column if not exists ffieldalias varchar(255) default ' ';
alter table t_ai_eventclassentry add column if not exists ffieldtype varchar(255) default ' ';
alter table t_ai_eventclassentry add column if not exists frefobjid varchar(255) default ' ';
alter table t_ai_eventclassentry add column if not exists fassistantid bigint default 0;
alter table t_ai_eventclassentry add column if not exists fismustinput char(1) default '0';
alter table t_ai_eventclassentry add column if not exists fmustinputformuladesc_tag clob;
create table if not exists t_ai_eventclasssubentry (fdetailid bigint primary key);
alter table t_ai_eventclasssubentry add column if not exists fentryid bigint default 0;
alter table t_ai_eventclasssubentry add column if not exists fseq int default 0;
alter table t_ai_eventclasssubentry add column if not exists fentryfieldname varchar(255) default ' ';
alter table t_ai_eventclasssubentry add column if not exists fentryfieldalias varchar(255) default ' ';
alter table t_ai_eventclasssubentry add column if not exists fentryfieldtype varchar(255) default ' ';
alter table t_ai_eventclasssubentry add column if not exists fentryrefobjid varchar(255) default ' ';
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
-- ai_vchtemplate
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
-- fah_regbill
create table if not exists t_fah_regbill (fid bigint primary key);
alter table t_fah_regbill add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_regbill add column if not exists fname varchar(255) default ' ';
alter table t_fah_regbill add column if not exists fenable varchar(255) default ' ';
alter table t_fah_regbill add column if not exists fsrcbilltypeid varchar(100) default ' ';
alter table t_fah_regbill add column if not exists fsrcappid varchar(100) default ' ';
alter table t_fah_regbill add column if not exists fwritebackplugin varchar(255) default ' ';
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
alter table t_fah_evt_gen_rule add column if not exists fbizorg varchar(255) default ' ';
alter table t_fah_evt_gen_rule add column if not exists fbizdate varchar(255) default ' ';
alter table t_fah_evt_gen_rule add column if not exists feventclassid bigint default 0;
alter table t_fah_evt_gen_rule add column if not exists feventtypeid bigint default 0;
alter table t_fah_evt_gen_rule add column if not exists fenabledbyid bigint default 0;
alter table t_fah_evt_gen_rule add column if not exists fdisabledbyid bigint default 0;
alter table t_fah_evt_gen_rule add column if not exists fenabledtime timestamp;
alter table t_fah_evt_gen_rule add column if not exists fdisabledtime timestamp;
alter table t_fah_evtline_gen_rule add column if not exists fneedskipzeroamt char(1) default '0';
alter table t_fah_evtline_gen_rule add column if not exists famountvsid bigint default 0;
alter table t_fah_evtline_gen_rule add column if not exists fcurrencyvsid bigint default 0;
alter table t_fah_evtline_gen_rule add column if not exists fconditionid bigint default 0;
alter table t_fah_evtline_gen_rule add column if not exists frelation varchar(1000);
create table if not exists t_fah_evtline_relation (fentryid bigint);
alter table t_fah_evtline_relation add column if not exists fdetailid bigint default 0;
alter table t_fah_evtline_relation add column if not exists frelationtype varchar(50) default ' ';
alter table t_fah_evtline_relation add column if not exists frelationdetails clob;
create table if not exists t_fah_dimgrp_type_evtlnk (fid bigint default 0, fbasedataid bigint default 0);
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
create table if not exists t_fah_xla_merge_extflds (fpkid bigint primary key, fid bigint default 0, fbasedataid bigint default 0);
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
alter table t_fah_valmap_struc add column if not exists fdescription varchar(255) default ' ';
alter table t_fah_valmap_struc add column if not exists foutentityfield char(1) default '0';
alter table t_fah_valmap_struc add column if not exists fenable char(1) default '1';
alter table t_fah_valmap_struc add column if not exists fcreatorid bigint default 0;
alter table t_fah_valmap_struc add column if not exists fcreatetime timestamp;
alter table t_fah_valmap_struc add column if not exists fmodifierid bigint default 0;
alter table t_fah_valmap_struc add column if not exists fmodifytime timestamp;
-- fah_biz_dim_combine (business-dimension combinations: t_fah_dimgrp_type, as the engine's SQL reads them) and their dimensions
create table if not exists t_fah_dimgrp_type (fid bigint primary key);
alter table t_fah_dimgrp_type add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_dimgrp_type add column if not exists fname varchar(255) default ' ';
alter table t_fah_dimgrp_type add column if not exists fenable varchar(255) default '1';
alter table t_fah_dimgrp_type add column if not exists fmasterid bigint default 0;
alter table t_fah_dimgrp_type add column if not exists fissysreserved char(1) default '0';
create table if not exists t_fah_dimgrp_type_en (fentryid bigint primary key);
alter table t_fah_dimgrp_type_en add column if not exists fid bigint default 0;
alter table t_fah_dimgrp_type_en add column if not exists fseq int default 0;
alter table t_fah_dimgrp_type_en add column if not exists fbizdimtypeid bigint default 0;
alter table t_fah_dimgrp_type_en add column if not exists fbizdimtypenum varchar(255) default ' ';
alter table t_fah_dimgrp_type_en add column if not exists fisenabled char(1) default '1';
alter table t_fah_dimgrp_type_en add column if not exists fisrequired char(1) default '0';
alter table t_fah_dimgrp_type_en add column if not exists fcustgrpid bigint default 0;
alter table t_fah_dimgrp_type_en add column if not exists fdiminnerid bigint default 0;
alter table t_fah_dimgrp_type_en add column if not exists fissysreserved char(1) default '0';
-- fah_biz_dimgroup
create table if not exists t_fah_biz_dimgroup (fid bigint primary key);
alter table t_fah_biz_dimgroup add column if not exists fnumber varchar(255) default ' ';
alter table t_fah_biz_dimgroup add column if not exists fname varchar(255) default ' ';
alter table t_fah_biz_dimgroup add column if not exists fdimgrpid bigint default 0;
-- ai_daptracker
create table if not exists t_sec_user (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ');
alter table t_gl_voucher add column if not exists fischeck char(1) default '0';
-- background task log (fah_bgtask_log, BgTaskLogDao / FahBgTaskLogger)
create table if not exists t_fah_bgtask_log (fid bigint primary key, ftasktype varchar(50) default ' ', ftaskname varchar(255) default ' ', fcomptime timestamp, finstanceid varchar(50) default ' ', ftotalworkpoint int default 0, fcmpworkpoint int default 0, fcreatorid bigint default 0, fcreatetime timestamp, fmodifierid bigint default 0, fmodifytime timestamp, ftaskstatus varchar(10) default ' ');
create table if not exists t_fah_bgtask_log_detail (fentryid bigint primary key, fid bigint default 0, fseq int default 0, floglevel varchar(10) default ' ', ftaskstepstatus varchar(10) default ' ', fmsg varchar(255) default ' ', fmsg_tag clob);
alter table t_bd_account add column if not exists fstartdate timestamp default timestamp '2000-01-01 00:00:00';
alter table t_bd_account add column if not exists fenddate timestamp default timestamp '2999-12-31 00:00:00';
alter table t_gl_voucherentry add column if not exists fcomassist1id bigint default 0;
alter table t_gl_voucherentry add column if not exists fcomassist2id bigint default 0;

-- fah_dyn_extfld (dynamic extract field configurations)
create table if not exists t_fah_dyn_extfld (fid bigint primary key);
alter table t_fah_dyn_extfld add column if not exists fnumber varchar(100) default ' ';
alter table t_fah_dyn_extfld add column if not exists fname varchar(255) default ' ';
alter table t_fah_dyn_extfld add column if not exists fsourcepage varchar(100) default ' ';
alter table t_fah_dyn_extfld add column if not exists fsourcefield varchar(255) default ' ';
alter table t_fah_dyn_extfld add column if not exists fdatatype varchar(50) default ' ';
alter table t_fah_dyn_extfld add column if not exists fenable varchar(1) default ' ';
alter table t_fah_dyn_extfld add column if not exists fbasepropid varchar(100) default ' ';
alter table t_fah_dyn_extfld add column if not exists fassistpropid bigint default 0;
create table if not exists t_fah_dyn_extfld_arg (fentryid bigint primary key, fid bigint default 0, fseq int default 0, farg_source varchar(10) default ' ', farg_datatype varchar(10) default ' ', farg_field varchar(255) default ' ', farg_constant text);
alter table t_fah_dyn_extfld add column if not exists fenablefunction varchar(100) default '0';
alter table t_fah_dyn_extfld add column if not exists ffiltermode varchar(10) default '0';
alter table t_fah_dyn_extfld add column if not exists foutputcomponenttype varchar(50) default ' ';
alter table t_fah_dyn_extfld add column if not exists fmaxlevel int default 2;
create table if not exists t_fah_dyn_extfld_otherbills (fpkid bigint primary key, fid bigint default 0, fbasedataid varchar(100) default ' ');
-- preset fields that the bill registration (fah_regbill) offers from the source bill: organisation, booked date, event status
merge into t_fah_dyn_extfld (fid, fnumber, fname, fsourcepage, fdatatype, fenable, fbasepropid) key (fid) values
 (18001, 'srcbillorgfield', 'srcbillorgfield', 'fah_regbill', '1', '1', 'bos_org'),
 (18002, 'srcbilldatefieldnum', 'srcbilldatefieldnum', 'fah_regbill', '0', '1', ' '),
 (18003, 'evtstatusfieldnum', 'evtstatusfieldnum', 'fah_regbill', '6', '1', ' ');
-- preset field pickers of the multi-condition dialogs (any field of the source bill)
merge into t_fah_dyn_extfld (fid, fnumber, fname, fsourcepage, fdatatype, fenable, ffiltermode) key (fid) values
 (20001, 'fieldname', 'fieldname', 'fah_condition_setting', '6', '1', '0'),
 (20002, 'value_show', 'value_show', 'fah_condition_setting', '6', '1', '0'),
 (20003, 'targetfield1', 'targetfield1', 'fah_targetfield_set', '6', '1', '0');
-- preset value-set fields: an event rule's and an accounting rule's fields, line amounts, and a multi-condition branch's value
merge into t_fah_dyn_extfld (fid, fnumber, fname, fsourcepage, fsourcefield, fdatatype, fenable, fbasepropid, fenablefunction, ffiltermode) key (fid) values
 (20101, 'account', 'account', 'fah_acctrule', 'account', '1', '1', 'bd_accountview', '1|2|4|6|11', '1'),
 (20102, 'valueextract_show', 'valueextract_show', 'fah_condition_extract', 'valueextract_show', '1', '1', ' ', '1|2|4', '1'),
 (20103, 'vouchertype', 'vouchertype', 'fah_acctrule', 'vouchertype', '1', '1', 'gl_vouchertype', '1', '1'),
 (20104, 'fcreator', 'fcreator', 'fah_acctrule', 'fcreator', '1', '1', 'bos_user', '2|10', '1'),
 (20105, 'attachment', 'attachment', 'fah_acctrule', 'attachment', '4', '1', ' ', '2', '1'),
 (20106, 'summary', 'summary', 'fah_acctrule', 'summary', '6', '1', ' ', '4', '1'),
 (20107, 'amount', 'amount', 'fah_amountset', 'amount', '3', '1', ' ', '2', '1'),
 (20108, 'currency', 'currency', 'fah_amountset', 'currency', '1', '1', 'bd_currency', '1|2', '1'),
 (20109, 'exchangerate', 'exchangerate', 'fah_amountset', 'exchangerate', '3', '1', ' ', '1|2', '1'),
 (20110, 'entry_amount', 'entry_amount', 'fah_evt_gen_rule', 'entry_amount', '3', '1', ' ', '2', '1'),
 (20111, 'entry_currency', 'entry_currency', 'fah_evt_gen_rule', 'entry_currency', '1', '1', 'bd_currency', '2', '1'),
 (20112, 'sub_customvalue', 'sub_customvalue', 'fah_evt_gen_rule', 'sub_customvalue', '6', '1', ' ', '1|2|4', '1'),
 (20113, 'quantity', 'quantity', 'fah_otherfieldset', 'quantity', '3', '1', ' ', '2', '1'),
 (20114, 'measurement', 'measurement', 'fah_otherfieldset', 'measurement', '1', '1', 'bd_measureunits', '1|2', '1'),
 (20115, 'unitprice', 'unitprice', 'fah_otherfieldset', 'unitprice', '3', '1', ' ', '2', '1'),
 (20116, 'biznumber', 'biznumber', 'fah_otherfieldset', 'biznumber', '6', '1', ' ', '2|4', '1'),
 (20117, 'expiredate', 'expiredate', 'fah_otherfieldset', 'expiredate', '0', '1', ' ', '2', '1'),
 (20118, 'extendfield', 'extendfield', 'fah_extendfield_set', 'extendfield', '6', '1', ' ', '2|4', '1');
-- fah_dyn_extfld_val: the value-set fields read by ExtractFieldUtils
alter table t_fah_dynextfld_valset add column if not exists fgroupseq int default 0;
alter table t_fah_dynextfld_valset add column if not exists fmappinggroupid bigint default 0;
alter table t_fah_dynextfld_valset add column if not exists fcomassistgrpid bigint default 0;
alter table t_fah_dynextfld_valset add column if not exists fenablemapfaileddef char(1) default '0';
alter table t_fah_dynextfld_valset add column if not exists fmapfaileddefval varchar(255) default ' ';
alter table t_fah_dynextfld_valset add column if not exists fextendfieldnumber varchar(100) default ' ';
alter table t_fah_dynextfld_valset add column if not exists fexpressionvalue clob;
alter table t_fah_dynextfld_valset add column if not exists ffilterruledata clob;
alter table t_fah_dynextfld_valset add column if not exists fbaseprop varchar(100) default ' ';
alter table t_fah_dynextfld_valset add column if not exists fassistprop bigint default 0;
alter table t_fah_dynextfld_valset add column if not exists frefpropvalue bigint default 0;
alter table t_fah_dynextfld_valset add column if not exists fdatevalue timestamp;
alter table t_fah_dynextfld_valset add column if not exists foutputdatatype varchar(10) default ' ';
alter table t_fah_dynextfld_mapen add column if not exists fparamdatatype varchar(10) default ' ';
alter table t_fah_dynextfld_mapen add column if not exists fmrefpropvalue bigint default 0;
alter table t_fah_dynextfld_mapen add column if not exists fmdatevalue timestamp;
alter table t_fah_dynextfld_mapen add column if not exists fmexpressionvalue clob;
alter table t_fah_dynextfld_mapen add column if not exists fbilltype varchar(100) default ' ';
alter table t_fah_dynextfld_mapen add column if not exists fparam clob;
alter table t_fah_dynextfld_mapen add column if not exists fmappingruleid bigint default 0;
alter table t_fah_dynextfld_mapen add column if not exists ftargetfieldid bigint default 0;
-- ai_vchtemplate: fields the template edit page saves
alter table t_ai_vchtemplate add column if not exists fstatus varchar(10) default 'A';
alter table t_ai_vchtemplate add column if not exists fcreatorid bigint default 0;
alter table t_ai_vchtemplate add column if not exists fcreatetime timestamp;
alter table t_ai_vchtemplate add column if not exists fissyspreset char(1) default '0';
alter table t_ai_vchtemplate add column if not exists fcreateorgid bigint default 0;
alter table t_ai_vchtemplate add column if not exists forgid bigint default 0;
alter table t_ai_vchtemplate add column if not exists fuseorgid bigint default 0;
alter table t_ai_vchtemplate add column if not exists faccttableid bigint default 0;
alter table t_ai_vchtemplate add column if not exists freoper varchar(100) default ' ';
alter table t_ai_vchtemplate add column if not exists fbuildbizvoucher char(1) default '0';
alter table t_ai_vchtemplate add column if not exists fctrlstrategy varchar(10) default ' ';
alter table t_ai_vchtemplate add column if not exists foper varchar(100) default ' ';
alter table t_ai_vchtemplate add column if not exists funoper varchar(100) default ' ';
alter table t_ai_vchtemplate add column if not exists fbuildvchgen varchar(10) default '0';
alter table t_ai_vchtemplate add column if not exists facctorgid varchar(100) default ' ';
alter table t_ai_vchtemplate add column if not exists fnewsortorder clob;
alter table t_ai_vchtemplate add column if not exists fvoucherdatedesc varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists fvchtypedesc varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists fbizdatedesc varchar(255) default ' ';
alter table t_ai_vchtemplate add column if not exists feventclassid bigint default 0;
create table if not exists t_ai_vchtemplate_booktype (fpkid bigint primary key, fid bigint default 0, fbasedataid bigint default 0);
alter table t_gl_accountbook add column if not exists fdefaultvouchertypeid bigint default 0;
alter table t_gl_accountbook add column if not exists fisbizunit char(1) default '1';
alter table t_gl_accountbook add column if not exists faccountingsysid bigint default 0;
create table if not exists t_bd_accounttable_comassist (fentryid bigint primary key, fid bigint default 0, fseq int default 0, fcomassistnumber varchar(100) default ' ', fcomassistname varchar(255) default ' ', fvaluesourcetype varchar(10) default '1', fisbalance char(1) default '0', fisrequire char(1) default '0', faccheck char(1) default '0', fvaluesourceid varchar(100) default ' ', fassistantvaluesource varchar(100) default ' ');

-- ParamUtils.getOldMenuIds (route meta): runtime menus by form
create table if not exists t_meta_menuruntime (fid varchar(36) primary key, fformid varchar(100) default ' ');
alter table t_ai_vchtemplate add column if not exists fmodifierid bigint default 0;
alter table t_ai_vchtemplate add column if not exists fmodifytime timestamp;
-- fields used by 002_fi forms
alter table t_gl_voucher add column if not exists fsubmitterid bigint default 0;
alter table t_gl_voucher add column if not exists fisreverse char(1) default '0';
alter table t_ai_dapconfig add column if not exists fonlygetdata char(1) default '0';
alter table t_ai_dapconfig add column if not exists fcustomuniquekey varchar(100) default ' ';
create table if not exists t_fah_flex_struc (fentryid bigint primary key, fid bigint default 0, fseq int default 0, fattnum varchar(100) default ' ', fattname varchar(255) default ' ', fflexfieldnum varchar(100) default ' ', fattdatatype varchar(50) default ' ', fownernum varchar(100) default ' ', ffieldusagetype char(1) default '0', frefentity varchar(100) default ' ', freftypeid bigint default 0, freffieldnum varchar(100) default ' ', ftextfield varchar(100) default ' ', fdescription varchar(255) default ' ', fbilltype varchar(100) default '');
create table if not exists t_fah_flex_struc_l (fpkid varchar(36) primary key, fentryid bigint default 0, flocaleid varchar(10) default ' ', fattname varchar(255) default ' ');
create table if not exists t_fah_flex_struc_type (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', fdescription varchar(255) default ' ', fenable char(1) default '1', fcreatorid bigint default 0, fcreatetime timestamp, fmodifierid bigint default 0, fmodifytime timestamp);
create table if not exists t_fah_valueset_type (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', fdescription varchar(255) default ' ', fenable char(1) default '1', fstrucid bigint default 0, fcreatorid bigint default 0, fcreatetime timestamp, fmodifierid bigint default 0, fmodifytime timestamp);
create table if not exists t_fah_flex_valueset (fid bigint primary key, fvaluesettypeid bigint default 0, fseq int default 0, fnumber varchar(100) default ' ', fname varchar(255) default ' ', fdescription varchar(255) default ' ', feffectdate timestamp, fexpiredate timestamp, fenable char(1) default '1', ftxtattr1 varchar(255) default ' ', ftxtattr2 varchar(255) default ' ', ftxtattr3 varchar(255) default ' ', ftxtattr4 varchar(255) default ' ', ftxtattr5 varchar(255) default ' ', ftxtattr6 varchar(255) default ' ', ftxtattr7 varchar(255) default ' ', ftxtattr8 varchar(255) default ' ', ftxtattr9 varchar(255) default ' ', ftxtattr10 varchar(255) default ' ', ftxtattr11 varchar(255) default ' ', ftxtattr12 varchar(255) default ' ', ftxtattr13 varchar(255) default ' ', ftxtattr14 varchar(255) default ' ', ftxtattr15 varchar(255) default ' ', ftxtattr16 varchar(255) default ' ', ftxtattr17 varchar(255) default ' ', ftxtattr18 varchar(255) default ' ', ftxtattr19 varchar(255) default ' ', ftxtattr20 varchar(255) default ' ');
create table if not exists t_fah_valmap_type (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', fdescription varchar(255) default ' ', fenable char(1) default '1', fcreatetime timestamp, fcreatorid bigint default 0, fmodifierid bigint default 0, fmodifytime timestamp, fstrucid bigint default 0, fcheckstatus varchar(10) default ' ', fstatus char(1) default 'C', forgid bigint default 0, fgroupid bigint default 0);
create table if not exists t_fah_valmap_type_l (fpkid bigint primary key, fid bigint default 0, flocaleid varchar(10) default ' ', fname varchar(255) default ' ');
create table if not exists t_fah_valmap_type_group (fid bigint primary key, fnumber varchar(100) default ' ', fname varchar(255) default ' ', fparentid bigint default 0);
merge into t_fah_valmap_type_group (fid, fnumber, fname, fparentid) key (fid) values (1757871734993993728, 'accounting_purposes', '核算用途', 0), (1757871734993993729, 'vch_template', '凭证模板', 0), (1757871734993993730, 'other', '其他', 0);
create table if not exists t_fah_flex_mapval (fid bigint primary key, fmaptypeid bigint default 0, fserialnumber int default 0, feffectdate timestamp, fexpiredate timestamp, fenable char(1) default '1', fmapvaluetype char(1) default '1', fhasmulvalue char(1) default '0', fhashcode bigint default 0, fstatus char(1) default 'A', fgroupid bigint default 0, fownorgid bigint default 0, forgtype varchar(10) default ' ', fpageid varchar(64) default ' ', fchangetype char(1) default ' ', fcreatetime timestamp, fcreatorid bigint default 0, fmodifierid bigint default 0, fmodifytime timestamp, foutparamtypebitmap bigint default 0, fcheck char(1) default '0');
-- the data positions of a mapping row (fah_flex_mapval's panels): text values ftxtattrN, ids fidattrN
alter table t_fah_flex_mapval add column if not exists ftxtattr1 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr2 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr3 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr4 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr5 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr6 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr7 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr8 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr9 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr10 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists fidattr1 bigint default 0;
alter table t_fah_flex_mapval add column if not exists fidattr2 bigint default 0;
alter table t_fah_flex_mapval add column if not exists fidattr3 bigint default 0;
alter table t_fah_flex_mapval add column if not exists fidattr4 bigint default 0;
alter table t_fah_flex_mapval add column if not exists fidattr5 bigint default 0;
alter table t_fah_flex_mapval add column if not exists fidattr6 bigint default 0;
alter table t_fah_flex_mapval add column if not exists fidattr7 bigint default 0;
alter table t_fah_flex_mapval add column if not exists fidattr8 bigint default 0;
alter table t_fah_flex_mapval add column if not exists fidattr9 bigint default 0;
alter table t_fah_flex_mapval add column if not exists fidattr10 bigint default 0;
alter table t_fah_flex_mapval add column if not exists ftxtattr11 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr12 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr13 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr14 varchar(255) default ' ';
alter table t_fah_flex_mapval add column if not exists ftxtattr15 varchar(255) default ' ';
-- rows replaced or deleted by the mapping editor (kept with their change type)
create table if not exists t_fah_flex_mapval_his (fid bigint default 0, fmaptypeid bigint default 0, fserialnumber int default 0, feffectdate timestamp, fexpiredate timestamp, fenable char(1) default '1', fmapvaluetype char(1) default '1', fhasmulvalue char(1) default '0', fhashcode bigint default 0, fstatus char(1) default 'A', fgroupid bigint default 0, fownorgid bigint default 0, forgtype varchar(10) default ' ', fpageid varchar(64) default ' ', fchangetype char(1) default ' ', fcreatetime timestamp, fcreatorid bigint default 0, fmodifierid bigint default 0, fmodifytime timestamp, foutparamtypebitmap bigint default 0, fcheck char(1) default '0');
alter table t_fah_flex_mapval_his add column if not exists ftxtattr1 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr2 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr3 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr4 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr5 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr6 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr7 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr8 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr9 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr10 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists fidattr1 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists fidattr2 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists fidattr3 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists fidattr4 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists fidattr5 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists fidattr6 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists fidattr7 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists fidattr8 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists fidattr9 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists fidattr10 bigint default 0;
alter table t_fah_flex_mapval_his add column if not exists ftxtattr11 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr12 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr13 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr14 varchar(255) default ' ';
alter table t_fah_flex_mapval_his add column if not exists ftxtattr15 varchar(255) default ' ';
create table if not exists t_fah_flex_importlog (fid bigint primary key, fbatchid bigint default 0, fstatus varchar(10) default ' ', fcreatedate timestamp, fsourcetype varchar(100) default ' ', fdatatypeid bigint default 0, fcreatorid bigint default 0, ferror clob);
create table if not exists t_fah_flex_importlog_en (fentryid bigint primary key, fid bigint default 0, fseq int default 0, ferrorinfo clob);
create table if not exists t_fah_flex_mapval_en (fentryid bigint primary key, fid bigint default 0, fmaptypeid bigint default 0, fstrucid bigint default 0, fseq int default 0, fcolindex int default 0, fidattr bigint default 0, ftxtattr varchar(255) default ' ');
-- Dimension types (bd/ai) and XLA extend fields
alter table t_bd_asstacttype add column if not exists fvaluetype varchar(10) default ' ';
alter table t_bd_asstacttype add column if not exists fflexid bigint default 0;
alter table t_bd_asstacttype add column if not exists fvaluesource varchar(100) default ' ';
alter table t_bd_asstacttype add column if not exists fassistanttype varchar(10) default ' ';
alter table t_bd_asstacttype add column if not exists fdatamaxlen int default 0;
create table if not exists t_ai_asstacttype (fid bigint primary key, fdatatype varchar(10) default ' ', fflexfiled varchar(50) default ' ', fnumber varchar(50) default ' ', fname varchar(255) default ' ', fvaluesource varchar(100) default ' ', fassistanttype varchar(10) default ' ', fdateformat varchar(50) default ' ', fpercision int default 0);
alter table t_ai_asstacttype add column if not exists fasstacttype varchar(10) default ' ';
alter table t_ai_asstacttype add column if not exists findex int default 0;
create table if not exists t_fah_acctextendfield (fid bigint primary key, fnumber varchar(50) default ' ', fname varchar(255) default ' ', fregion varchar(20) default ' ', fvoucherfield varchar(100) default ' ', fenable char(1) default '1');
