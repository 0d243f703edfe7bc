// Stand-in for the host platform's kd.bos.form.control.EntryViewType: how an entry grid shows its rows.
package kd.bos.form.control;

public enum EntryViewType { ListView, TiledView, CardView }
