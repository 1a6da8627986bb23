package com.lanvotec.sdk;

/**
 * An order as AddOrder sends it.
 */
public class Order {
    public String productId;
    public String token;
    public String devOrderCode;
    public String serverName;
    public String user;
    public String devParams;
}
