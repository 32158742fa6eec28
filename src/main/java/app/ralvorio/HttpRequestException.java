package app.ralvorio;

import java.io.IOException;

/**
 * The scan service answered with an HTTP status other than 200; CloudScanner.toErrorCode maps the
 * status to an error code.
 */
public final class HttpRequestException extends IOException {

    public final int statusCode;

    public HttpRequestException(int statusCode) {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }
}
