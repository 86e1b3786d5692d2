/*
 * Holds multicast chat constants (time-to-live 5, 500-byte datagrams, a group address and port)
 * and three abstract operations for implementers.
 */
package com.taltatia.red.chat;

public abstract interface wcChat
{
	public static final byte TTL=5; 
	
	public static final int DATAGRAM_BYTES=500;
	
	public static final String multiIP="228.225.126.54";
	
	public static final int mcastPort=55515;
		
	public abstract void setInfo(String strMensaje);
	
	public abstract void getInfo();
	
	public abstract void setParar();
}
