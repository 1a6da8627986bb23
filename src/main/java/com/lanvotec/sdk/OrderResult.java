package com.lanvotec.sdk;

/**
 * The order reply (ggorder.php?act=add): code 1 is a success.
 */
public class OrderResult {
    public int code;
    public String error;
}
