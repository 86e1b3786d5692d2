/*
 * Declares three void operations plus constants that every implementer shares: datagram size, port
 * and IPv4 multicast group address.
 */
package com.taltatia.webchat.red.publica;

public interface IMEnviaRecibe {
    /**
     * @unused
     */
    public static final byte TTL = 5;
    public static final int DATAGRAM_BYTES = 1000;
    public static final int mcastPort = 55515;
    public static final String mcastIP = "228.225.126.54";
    public void setInfo(String strEnviar);
    public void getInfo();
    public void setParar();
 }
