package com.lanvotec.sdk;

/**
 * The login reply (userv2.php?act=login): code 1 is a success.
 */
public class LoginResult {
    public int code;
    public String error;
    public String uid;
}
