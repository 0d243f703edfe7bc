// Stand-in for the host platform's kd.bos.zip.model.FileHeader: one entry of a zip file.
package kd.bos.zip.model;

public class FileHeader {
    private final String fileName;
    private final String fileComment;
    private final boolean directory;

    public FileHeader(String fileName, String fileComment, boolean directory) {
        this.fileName = fileName;
        this.fileComment = fileComment;
        this.directory = directory;
    }

    public String getFileName() { return fileName; }
    public String getFileComment() { return fileComment; }
    public boolean isDirectory() { return directory; }
}
