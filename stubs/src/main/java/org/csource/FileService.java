/*
 * Stand-in for the file-server client (no registry serves it). It keeps the files in a folder on
 * this machine instead of a remote file server: the settings file names that folder (store_path)
 * and the base of the URLs it answers (http_url_base); a file's URL is that base followed by its
 * file id, and download_file(fileId) reads the stored bytes back.
 */
package org.csource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.UUID;

public class FileService {

    private final Path storePath;

    private final String urlBase;

    private FileService(Path storePath, String urlBase) {
        this.storePath = storePath;
        this.urlBase = urlBase;
    }

    /**
     * Reads the settings file from the class path, or else from the file system.
     */
    public static FileService getInstance(String confFile) throws IOException {
        Properties conf = new Properties();
        InputStream in = FileService.class.getClassLoader().getResourceAsStream(confFile);
        try (InputStream confIn = in != null ? in : new FileInputStream(confFile)) {
            conf.load(confIn);
        }
        Path store = Paths.get(conf.getProperty("store_path", "temp/fdfs").trim());
        Files.createDirectories(store);
        return new FileService(store, conf.getProperty("http_url_base", "").trim());
    }

    public UploadResultInfo upload_file(String localFile) throws IOException {
        return upload_file(localFile, null);
    }

    /**
     * Stores a local file under fileId, or under a new id with the file's own extension.
     */
    public UploadResultInfo upload_file(String localFile, String fileId) throws IOException {
        try (InputStream in = new FileInputStream(localFile)) {
            if (fileId != null) {
                return upload_file(in, fileId);
            }
            int dot = localFile.lastIndexOf('.');
            return upload_file(in, null, dot < 0 ? null : localFile.substring(dot + 1));
        }
    }

    public UploadResultInfo upload_file(InputStream inStream, String fileId) throws IOException {
        return upload_file(inStream, fileId, null);
    }

    public UploadResultInfo upload_file(InputStream inStream, String fileId, String extName) throws IOException {
        String id = fileId != null ? fileId : UUID.randomUUID().toString().replace("-", "");
        if (extName != null && !extName.isEmpty()) {
            id = id + "." + extName.toLowerCase();
        }
        Path target = storePath.resolve(id);
        Files.createDirectories(target.getParent());
        Files.copy(inStream, target, StandardCopyOption.REPLACE_EXISTING);
        return new UploadResultInfo(true, urlBase + id);
    }

    public byte[] download_file(String fileId) throws IOException {
        return Files.readAllBytes(storePath.resolve(fileId));
    }

    /**
     * Uploads a local file with the given extension and answers its URL.
     */
    public String upload(String localFile, String ext) throws IOException {
        try (InputStream in = new FileInputStream(localFile)) {
            return upload_file(in, null, ext).getUrl();
        }
    }
}
