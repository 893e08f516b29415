package com.fenmefen.dcaa.helper;

/**
 * Generic class used to parse service responses globally
 */
public class AppResponse {

    /**
     * Exposed as getMessage and setMessage, but a JSON parser maps this by the field name
     * errorMsg, not by the accessor names.
     */
    private String errorMsg;

    public String getMessage() {
        return errorMsg;
    }

    public void setMessage(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
