-- Tables of 006_newapi's entities (kdmeta.json) for the host stand-in's H2 database.
create table if not exists t_fa_billparam (fid bigint primary key, fparam varchar(255) default ' ', fvalue varchar(255) default ' ', fenable char(1) default '0', fbizcloud varchar(64) default ' ', fbizapp varchar(64) default ' ');
