package com.xc.sdk.lib;

public class XCException extends RuntimeException {
    static final long serialVersionUID = 1;

    public XCException() {
        super();
    }

    public XCException(String message) {
        super(message);
    }

    /**
     * The pattern is expanded with String.format before it becomes the message, so a bad pattern
     * throws from here.
     */
    public XCException(String formatString, Object... formatArgs) {
        this(String.format(formatString, formatArgs));
    }

    public XCException(String message, Throwable cause) {
        super(message, cause);
    }

    public XCException(Throwable cause) {
        super(cause);
    }

    /**
     * Returning only the message means text built from e.toString(), as HttpTask does, carries no
     * class name.
     */
    @Override public String toString() {
        return getMessage();
    }
}
