package unnamed;

/**
 * One file of a multipart upload: the file name and content type sent for it, the form field
 * it fills, and its bytes.
 */
public final class UploadFile {
    public String fileName;
    public byte[] data;
    public String fieldName;
    public String contentType;

    public UploadFile(String fileName, byte[] data, String fieldName, String contentType) {
        this.fileName = fileName;
        this.data = data;
        this.fieldName = fieldName;
        this.contentType = contentType;
    }
}
