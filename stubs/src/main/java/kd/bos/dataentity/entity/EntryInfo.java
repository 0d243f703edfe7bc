// Stand-in for the host platform's kd.bos.dataentity.entity.EntryInfo: paging state of an entry grid.
package kd.bos.dataentity.entity;

public class EntryInfo {
    private int pageSize;
    private int startRowIndex;
    private int rowCount;

    public EntryInfo() {
    }

    public EntryInfo(int pageSize, int startRowIndex, int rowCount) {
        this.pageSize = pageSize;
        this.startRowIndex = startRowIndex;
        this.rowCount = rowCount;
    }

    public int getPageSize() { return pageSize; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public int getStartRowIndex() { return startRowIndex; }

    public void setStartRowIndex(int startRowIndex) { this.startRowIndex = startRowIndex; }

    public int getRowCount() { return rowCount; }

    public void setRowCount(int rowCount) { this.rowCount = rowCount; }
}
