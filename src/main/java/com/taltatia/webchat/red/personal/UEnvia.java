/*
 * Sends text as single UDP datagrams to a host and port chosen on each call. conectar must come
 * first: it opens a DatagramSocket on a system-chosen local port and sets booParar, which here
 * means the socket is open. setInfo sends only while that flag is true. desconectar closes the
 * socket and clears the flag, so a later conectar opens a new one.
 */
package com.taltatia.webchat.red.personal;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UEnvia {
    InetAddress 		_inaDireccion;
    DatagramSocket 		ds;
    int 				_intPuerto;
    DatagramPacket 		dtpEnviar;
    private boolean		booParar;
    private static final int DATAGRAM_BYTES = 1000;
    public UEnvia() {
        super();
        _inaDireccion = null;
        ds = null;
        dtpEnviar = null;
        booParar = false;
    }
    public void conectar() {
        if (booParar == false) { 
            try {
                // If the socket cannot be opened, the exception is dropped and booParar stays
                // false, so later setInfo calls send nothing.
                ds = new DatagramSocket();
                booParar = true;
            } catch (SocketException captura) {
            }
        }
    }
    public void desconectar() {
        if (booParar == true) {
            ds.close();
            ds = null;
            booParar = false;
        }
    }
    public boolean isParar() {
        return booParar;
    }
    private void setInaPu(InetAddress _inaDireccion, int _intPuerto) {
        try {
            this._inaDireccion = _inaDireccion;
            this._intPuerto    = _intPuerto;
        } catch (Exception captura) {
       }
    }
    public void setInfo(InetAddress _inaDireccion, int _intPuerto, String _strMensaje) {
        if (booParar == true) {
            setInaPu(_inaDireccion, _intPuerto);
            try {
                // The text is encoded with the platform default charset, and a failed send is
                // dropped without any trace that the datagram was lost.
                dtpEnviar = new DatagramPacket(_strMensaje.getBytes(), 
                                               _strMensaje.getBytes().length, 
                                               this._inaDireccion, 
                                               this._intPuerto
                                               );
                ds.send(dtpEnviar);
            } catch (UnknownHostException captura) {
            } catch (IOException captura) {
            }    
        }
    }
}
