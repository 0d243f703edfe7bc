// Stand-in for the host platform's kd.bos.zip.ZipFile: a zip archive on disk (java.util.zip), entries added by rewriting it.
package kd.bos.zip;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kd.bos.zip.exception.ZipException;
import kd.bos.zip.model.FileHeader;
import kd.bos.zip.model.ZipParameters;

public class ZipFile {
    private final File file;

    public ZipFile(File file) { this.file = file; }

    public ZipFile(String path) { this(new File(path)); }

    public File getFile() { return file; }

    private boolean hasContent() { return file.exists() && file.length() > 0; }

    /** Rewrites the archive: keeps existing entries, adds entry name (if given); newComment null keeps the old comment. */
    private void rewrite(String newComment, String name, String entryComment, InputStream data) throws ZipException {
        try {
            Map<ZipEntry, byte[]> old = new LinkedHashMap<>();
            String comment = null;
            if (hasContent()) {
                try (java.util.zip.ZipFile zf = new java.util.zip.ZipFile(file, StandardCharsets.UTF_8)) {
                    comment = zf.getComment();
                    for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
                        ZipEntry e = en.nextElement();
                        try (InputStream in = zf.getInputStream(e)) {
                            old.put(e, in.readAllBytes());
                        }
                    }
                }
            }
            File tmp = File.createTempFile("zip", ".tmp", file.getAbsoluteFile().getParentFile());
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                for (Map.Entry<ZipEntry, byte[]> e : old.entrySet()) {
                    ZipEntry copy = new ZipEntry(e.getKey().getName());
                    copy.setComment(e.getKey().getComment());
                    out.putNextEntry(copy);
                    out.write(e.getValue());
                    out.closeEntry();
                }
                if (name != null) {
                    ZipEntry added = new ZipEntry(name);
                    added.setComment(entryComment);
                    out.putNextEntry(added);
                    data.transferTo(out);
                    out.closeEntry();
                }
                String c = newComment != null ? newComment : comment;
                if (c != null) {
                    out.setComment(c);
                }
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ZipException(e.getMessage(), e);
        }
    }

    public void addStream(InputStream in, ZipParameters parameters) throws ZipException {
        rewrite(null, parameters.getFileNameInZip(), parameters.getFileComment(), in);
    }

    public void setComment(String comment) throws ZipException { rewrite(comment, null, null, null); }

    public String getComment() throws ZipException {
        if (!hasContent()) {
            return null;
        }
        try (java.util.zip.ZipFile zf = new java.util.zip.ZipFile(file, StandardCharsets.UTF_8)) {
            return zf.getComment();
        } catch (IOException e) {
            throw new ZipException(e.getMessage(), e);
        }
    }

    public List<FileHeader> getFileHeaders() throws ZipException {
        List<FileHeader> headers = new ArrayList<>();
        if (!hasContent()) {
            return headers;
        }
        try (java.util.zip.ZipFile zf = new java.util.zip.ZipFile(file, StandardCharsets.UTF_8)) {
            for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                headers.add(new FileHeader(e.getName(), e.getComment(), e.isDirectory()));
            }
        } catch (IOException e) {
            throw new ZipException(e.getMessage(), e);
        }
        return headers;
    }

    /** The entry's content, read into memory so the archive is not held open. */
    public InputStream getInputStream(FileHeader header) throws ZipException {
        try (java.util.zip.ZipFile zf = new java.util.zip.ZipFile(file, StandardCharsets.UTF_8)) {
            ZipEntry e = zf.getEntry(header.getFileName());
            if (e == null) {
                throw new ZipException("No entry " + header.getFileName() + " in " + file, null);
            }
            try (InputStream in = zf.getInputStream(e)) {
                return new ByteArrayInputStream(in.readAllBytes());
            }
        } catch (ZipException e) {
            throw e;
        } catch (IOException e) {
            throw new ZipException(e.getMessage(), e);
        }
    }
}
