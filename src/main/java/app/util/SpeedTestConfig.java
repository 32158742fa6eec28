package app.util;

/**
 * Settings of one server-list load: mode "premium" loads the premium list directly, "public" and
 * any other mode first look up the client's provider (ServerLoadLambda).
 */
public final class SpeedTestConfig {
    public String mode = "public";
}
