-- Tables of 001_kd's entities (kdmeta.json) for the host stand-in's H2 database.
create table if not exists t_ai_sysparam (fid bigint primary key, fkey varchar(255) default ' ', fvalue varchar(255) default ' ', fdesc varchar(255) default ' ');
