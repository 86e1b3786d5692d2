package com.taltatia.webchat.red.publica;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

public class MEnvia implements IMEnviaRecibe {
    InetAddress         mcastIP;
    MulticastSocket     mcastSocket;
    DatagramPacket      dp;
    byte[]              mcastBuffer;
    private boolean     booParar;
    private java.util.ResourceBundle rbR;
    private java.util.ResourceBundle rbM;
    public MEnvia() {
        super();
        this.mcastIP      = null;
        this.dp           = null;
        this.booParar     = false;
        this.mcastSocket  = null;
        // rbR supplies the error texts that setInfo shows. It is copied from InterClass when the
        // object is built, so a bundle set there later is not seen.
        try {
            rbR = com.taltatia.util.InterClass.rbR;
            rbM = com.taltatia.util.InterClass.rbM;
        } catch (java.util.MissingResourceException captura) {
        }
    }
    public void conectar() {
        if (booParar == false) { 
            try {
                mcastIP     = InetAddress.getByName(IMEnviaRecibe.mcastIP);
                mcastSocket = new MulticastSocket (mcastPort);
                mcastSocket.joinGroup(mcastIP);
                // Any failure leaves booParar false, so setInfo sends nothing until a later
                // conectar succeeds.
                booParar = true;
            } catch (UnknownHostException captura) {
            } catch (SocketException captura) {
            }catch (java.io.IOException captura)  {
            }
        }
    }
    public void desconectar() {
        if (booParar == true) {
            // This must run before the close below, since setInfo sends only while booParar is
            // true and the socket is open.
            setInfo("_c0=" + com.taltatia.util.InterClass.idEstado.getApodo().trim() + ";c1=normal;c2=adios;c3=_;c4=" + com.taltatia.util.InterClass.navegador.getURLInfo() + ";c5=;c6=;c7=;c8=;c9=;c10=;c11=;c12=" + com.taltatia.util.InterClass.navegador.getStrURL() + ";");
            try {
                mcastSocket.leaveGroup(mcastIP);
                mcastSocket.close();
                mcastIP     = null;
                mcastSocket = null;
                booParar    = false;
            } catch (UnknownHostException captura) {
            } catch (SocketException captura) {
            } catch (java.io.IOException captura) {
            }    
        }
    }
    public boolean isParar() {
        return booParar;
    }
    public void setInfo(String _strMensaje) {
        if (booParar != false) {
            try {
                // The text is encoded with the platform default charset. MRecibe receives into
                // 1000-byte buffers, so a longer message arrives cut.
                dp = new DatagramPacket(_strMensaje.getBytes(), _strMensaje.getBytes().length, mcastIP, mcastPort);
                mcastSocket.send(dp);
            } catch (java.io.IOException captura) {
                JOptionPane.showMessageDialog( com.taltatia.util.InterClass.pGUI.getJFrame(), 
                                               rbR.getString("err-menvia001"), 
                                               rbR.getString("errT-menvia001"), 
                                               JOptionPane.ERROR_MESSAGE);
            } catch (Exception captura) {
            }
        }
    }
    public void getInfo() {
    }
    public void setParar() {
    }
}
