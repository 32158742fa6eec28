/*
 * Mutable holder for a scan's active flag, its scale and four long time fields; the constructor
 * starts every field at false or zero.
 */
package app.scan;

public final class ScanState {
    public boolean active;
    public float scale;
    public long startTime;
    public long endTime;
    public long lastTime;
    public long totalTime;

    public ScanState() {
        this.active = false;
        this.scale = 0.0f;
        this.startTime = 0L;
        this.endTime = 0L;
        this.lastTime = 0L;
        this.totalTime = 0L;
    }
}
