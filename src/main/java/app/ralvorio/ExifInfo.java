package app.ralvorio;

/**
 * One extra field the scan request may carry ("exif"); the device id is the only one the scanner
 * fills.
 */
public final class ExifInfo {

    public String deviceId;

    public ExifInfo() {
    }
}
