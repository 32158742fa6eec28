package f6;

/** An app package queued for a cloud scan: a name, b MD5 of the APK, c APK path, f size in bytes. */
public class b {
    public String a;
    public String b;
    public String c;
    public long f;

    public b(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
