/*
 * Performs one blocking receive on the socket of a connected URecibe and stores the decoded text
 * in that URecibe's strMsg through its static accessors. It then passes the sender address, port
 * and text to a new URyPM thread. An I/O failure ends the task with nothing passed on.
 */
package com.taltatia.webchat.red.personal;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

class URecibeTarea implements Runnable {
    private final URecibe recibe;
    URecibeTarea(URecibe _recepcion) {
        recibe    = _recepcion;
    }
    public void run() {
        Thread.yield();
        try {
            byte[] arrBytInfo = new byte[1000];
            DatagramPacket dtpRecibe = new DatagramPacket(arrBytInfo, arrBytInfo.length);
            URecibe.getDs(recibe).receive(dtpRecibe);
            int _intPuertoReceptor = dtpRecibe.getPort();
            InetAddress _inaDireccionReceptor = dtpRecibe.getAddress();
            URecibe.setStrMsg(recibe, new String(dtpRecibe.getData(), 0, dtpRecibe.getLength()));
            URyPM rpm = new URyPM(_inaDireccionReceptor, _intPuertoReceptor, URecibe.getStrMsg(recibe));
            rpm.start();
        } catch (IOException captura) {
        }
    }    
}
