/*
 * Listens for UDP datagrams on fixed port 4567 and hands each one to a new URyPM thread for
 * parsing. conectar opens the socket, sets booParar and starts a thread that runs getInfo; that
 * loop repeats a 50 ms pause and a blocking receive while booParar is true. desconectar clears the
 * flag and then closes the socket, which ends the blocked receive so the loop exits. setParar only
 * clears the flag, so the loop ends only after its current receive returns.
 */
package com.taltatia.webchat.red.personal;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class URecibe extends Thread {
    private String strMsg;
    private DatagramSocket ds = null;
    private DatagramSocket dsf;
    private DatagramPacket dtpRecibe = null;
    private volatile boolean booParar; // cleared by desconectar on another thread than the loop's
    private int _intPuerto;
    private static final int DATAGRAM_BYTES = 1000;
    public URecibe( ) {                                                    
        super();
    };
    // Accesores usados por URecibeTarea
    static DatagramSocket getDs(URecibe recibe) {
        return recibe.ds;
    }
    static void setStrMsg(URecibe recibe, String strMsg) {
        recibe.strMsg = strMsg;
    }
    static String getStrMsg(URecibe recibe) {
        return recibe.strMsg;
    }
    public void conectar() {
        if (booParar == false) {
            try {
                dsf = new DatagramSocket(4567);
                ds = dsf;
                booParar = true;
                // run executes on a new Thread that wraps this object, so conectar does not start
                // the Thread this class itself extends.
                new Thread(this).start();
            } catch (SocketException captura) {
                booParar = false;        
            }
        }
    }
    public void desconectar() {
        if (booParar == true) {
            booParar = false;
            ds.close();
            ds = null;
        }
    }
    public boolean isParar() {
        return booParar;
    }
    public void run() {
        getInfo();
    }
    public void getInfo() {          
        while (booParar) {
            try {
                Thread.sleep(50);//MSegundos es 0.05 segundos
                Thread.yield();
            } catch (InterruptedException captura) {
            }
            try {
                // A fresh 1000-byte buffer is made on each pass. A longer datagram is cut to its
                // first 1000 bytes, and getLength gives the part actually filled.
                byte[] arrBytInfo = new byte[DATAGRAM_BYTES];
                DatagramPacket dtpRecibe = new DatagramPacket(arrBytInfo, arrBytInfo.length);
                ds.receive(dtpRecibe);
                int _intPuertoReceptor = dtpRecibe.getPort();
                InetAddress _inaDireccionReceptor = dtpRecibe.getAddress();
                strMsg = new String(dtpRecibe.getData(), 0, dtpRecibe.getLength());
                URyPM rpm = new URyPM(_inaDireccionReceptor, _intPuertoReceptor, strMsg);
                rpm.start();
            } catch (IOException captura) {
            }
        }
    }
    public void setParar() {
        if (booParar == true) {
            booParar = false;    
        }
    }
}
