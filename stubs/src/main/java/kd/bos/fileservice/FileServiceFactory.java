// Stand-in for the host platform's kd.bos.fileservice.FileServiceFactory: the file store for attachments.
package kd.bos.fileservice;

public final class FileServiceFactory {
    private static final FileService ATTACHMENTS = new FileService(FileService.defaultRoot().resolve("attachment"));

    private FileServiceFactory() {}

    public static FileService getAttachmentFileService() { return ATTACHMENTS; }
}
