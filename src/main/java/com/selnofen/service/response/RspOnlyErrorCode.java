/*
 * An unset err_code reads as 0, the Java default for int.
 */
package com.selnofen.service.response;

/**
 * An answer that carries only err_code.
 */
public class RspOnlyErrorCode {

    private int err_code;

    public int getErr_code() {
        return err_code;
    }
}
