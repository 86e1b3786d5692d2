/*
 * Receives chat datagrams sent to the multicast group and gives each one to a new MRyPM thread.
 * conectar joins the group on port 55515 and binds a second DatagramSocket to port 5999, whose
 * local address and port form the code getCodigoLocal returns. It then sets booParar and starts a
 * thread that runs getInfo. That loop, while booParar is true, pauses 50 ms, blocks on one receive
 * and dispatches the result. desconectar and setParar end it by clearing the flag and closing the
 * sockets. A receive error while still running shows a dialog and disconnects. The package-private
 * accessors let MRecibeTarea work on the same fields.
 */
package com.taltatia.webchat.red.publica;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class MRecibe extends Thread implements IMEnviaRecibe {
    InetAddress mcastIP;
    MulticastSocket mcastSocket;
    /**
     * dp, mcastBuffer, inaRemota, intPuertoR and strMsg hold only the most recent datagram and are
     * overwritten on each receive. MRyPM is given their values as constructor arguments, not the
     * fields.
     */
    DatagramPacket dp;
    private byte[] mcastBuffer;
    private InetAddress inaRemota;
    private int intPuertoR;
    private String strMsg;
    // volatile: desconectar and setParar clear it from another thread than the receive loop's.
    private volatile boolean booParar;
    private ResourceBundle rbR;
    private ResourceBundle rbM;
    /**
     * Set by conectar to the 5999 socket's local address text, a "/", and its port. MRyPM compares
     * it with field 3 of EnPrivado messages.
     */
    private String strDireccionLocal;
    private DatagramSocket socket;
    public MRecibe() {
        super();
        this.mcastIP = null;
        this.dp = null;
        this.booParar = false;
        this.mcastSocket = null;
        this.inaRemota = null;
        this.intPuertoR = 0;
        this.strMsg = null;
        rbR = null;
        rbM = null;
        strDireccionLocal = null;
         this.socket = null ;
        // InterClass.rbR must be set before this constructor runs, since every error dialog in
        // this class reads its texts from the copy taken here.
        try {
            rbR = com.taltatia.util.InterClass.rbR;
            rbM = com.taltatia.util.InterClass.rbM;
        } catch (MissingResourceException captura) {
        }
    }
    // Accesores usados por MRecibeTarea
    void setMcastBuffer(byte[] mcastBuffer) {
        this.mcastBuffer = mcastBuffer;
    }
    byte[] getMcastBuffer() {
        return mcastBuffer;
    }
    void setInaRemota(InetAddress inaRemota) {
        this.inaRemota = inaRemota;
    }
    InetAddress getInaRemota() {
        return inaRemota;
    }
    void setIntPuertoR(int intPuertoR) {
        this.intPuertoR = intPuertoR;
    }
    int getIntPuertoR() {
        return intPuertoR;
    }
    void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }
    String getStrMsg() {
        return strMsg;
    }
    void setBooParar(boolean booParar) {
        this.booParar = booParar;
    }
    public void conectar() {
        if (booParar == false) { 
            try {
                mcastIP = InetAddress.getByName(IMEnviaRecibe.mcastIP);
                mcastSocket = new MulticastSocket (mcastPort);
                mcastSocket.joinGroup(mcastIP);
                // This socket is bound only for its address and port: getInfo reads from
                // mcastSocket, never from this one.
                socket = new DatagramSocket(5999);
              strDireccionLocal = ""+socket.getLocalAddress()+"/"+socket.getLocalPort();
                booParar = true;
                // getInfo runs on a new Thread that wraps this object; conectar does not start the
                // Thread this class extends.
                new Thread(this).start();
            } catch (UnknownHostException captura) {
                JOptionPane.showMessageDialog( com.taltatia.util.InterClass.pGUI.getJFrame(),
                                               rbR.getString("err-mrecibe001"),
                                               rbR.getString("errT-mrecibe001"),
                                               JOptionPane.ERROR_MESSAGE);
            } catch (IOException captura) {
                // A port in use (SocketException) too: the user is told and the joined socket closed.
                if (mcastSocket != null) mcastSocket.close();
                JOptionPane.showMessageDialog( com.taltatia.util.InterClass.pGUI.getJFrame(),
                                               rbR.getString("err-mrecibe002"),
                                               rbR.getString("errT-mrecibe002"),
                                               JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    public void desconectar() {
        if (booParar == true) {
            try {
                // Cleared first: the receive that the close below ends is then no error.
                booParar = false;
                mcastSocket.leaveGroup(mcastIP);
                socket.close();
                mcastSocket.close();
                mcastIP = null;
                mcastSocket = null;
            } catch (UnknownHostException captura) {
            } catch (SocketException captura) {
            } catch(java.io.IOException captura) {
            }
        }
    }
    public boolean isParar() {
        return booParar;
    }
    @Override
    public void setInfo(String _strMensaje) {
    }
    @Override
    public void run() {
        getInfo();
    }
    @Override
    public void getInfo() {
        while (booParar) {
            try {
                //MSegundos es 0.05 segundos
                Thread.sleep(50);
                Thread.yield();
            } catch (InterruptedException captura) {
            }
            try {
                // A new DATAGRAM_BYTES buffer is made on each pass. A longer datagram is truncated
                // to that size, and getLength gives the filled part.
                mcastBuffer = new byte[DATAGRAM_BYTES];
                dp = new DatagramPacket(mcastBuffer, mcastBuffer.length);
                mcastSocket.receive(dp);
                inaRemota = dp.getAddress();
                intPuertoR = dp.getPort();
                strMsg = new String(dp.getData(), 0, dp.getLength());
                // Parsing and table updates run on their own thread, so the loop can return to
                // receive at once.
                new MRyPM(inaRemota, intPuertoR, strMsg).start();
            } catch (java.io.IOException captura) {
                // After desconectar or setParar, booParar is false: a regular stop shows nothing.
                if (booParar) {
                    JOptionPane.showMessageDialog( com.taltatia.util.InterClass.pGUI.getJFrame(),
                                                   rbR.getString("err-mrecibe002"),
                                                   rbR.getString("errT-mrecibe002"),
                                                   JOptionPane.ERROR_MESSAGE);
                    // desconectar clears booParar, so the loop ends after this pass instead of
                    // repeating the error.
                    this.desconectar();
                }
            }catch (Exception captura) {
                // Non-I/O exceptions take the same path, using the err-mrecibe003 texts.
                if (booParar) {
                    JOptionPane.showMessageDialog( com.taltatia.util.InterClass.pGUI.getJFrame(),
                                                   rbR.getString("err-mrecibe003"),
                                                   rbR.getString("errT-mrecibe003"),
                                                   JOptionPane.ERROR_MESSAGE);
                    this.desconectar();
                }
            }
        }
    }
    public String getCodigoLocal() {
        return strDireccionLocal;
    }
    public void setParar() {
        if (booParar == true) {
            booParar = false;
        }
        // Unlike desconectar, this closes the sockets even when booParar was already false, and it
        // leaves mcastSocket and mcastIP set.
        try {
            mcastSocket.leaveGroup(mcastIP);
            mcastSocket.close();
            socket.close();
        } catch (SocketException captura) {
        } catch(java.io.IOException captura) {
        }
    }
}
