// Stand-in for com.stericson.RootShell.exceptions.RootDeniedException of the RootShell library
// (not served by the registry): thrown when root access is refused.
package com.stericson.RootShell.exceptions;

public class RootDeniedException extends Exception {
    public RootDeniedException(String error) {
        super(error);
    }
}
