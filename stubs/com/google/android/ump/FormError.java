// Stand-in for the Google UMP consent error (com.google.android.ump.FormError); not the real SDK.
package com.google.android.ump;

/** Never handed out by the stand-ins, since consent always completes. */
public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
