/*
 * Runs one receive on an MRecibe's multicast socket as a task. It writes the buffer, packet,
 * sender and text into that MRecibe's fields through its accessors, then passes them to a new
 * MRyPM thread. These are the same fields that MRecibe's own receive loop overwrites.
 */
package com.taltatia.webchat.red.publica;

import java.io.IOException;
import java.net.DatagramPacket;

import javax.swing.JOptionPane;

class MRecibeTarea implements Runnable {
    private final MRecibe recibe;    
    MRecibeTarea(MRecibe _recibe) {
        recibe = _recibe;
    }
    public void run() {
        Thread.yield();
        try {
            recibe.setMcastBuffer(new byte[ MRecibe.DATAGRAM_BYTES ]);
            recibe.dp = new DatagramPacket(recibe.getMcastBuffer(), recibe.getMcastBuffer().length);
            recibe.mcastSocket.receive(recibe.dp);
            recibe.setInaRemota(recibe.dp.getAddress());
            recibe.setIntPuertoR(recibe.dp.getPort());
            recibe.setStrMsg(new String(recibe.dp.getData(), 0, recibe.dp.getLength()));
            new MRyPM(recibe.getInaRemota(), recibe.getIntPuertoR(), recibe.getStrMsg()).start();
        } catch (IOException captura) {
            JOptionPane.showMessageDialog( com.taltatia.util.InterClass.pGUI.getJFrame(),
                                           "Imposible recibir o enviar informacion",
                                           "Error de Entrada/Salida",
                                           JOptionPane.ERROR_MESSAGE);
            // Clearing the flag stops MRecibe's loop at its next check but does not close the
            // sockets. Unlike that loop, this task shows the dialog even when the receive ended
            // because desconectar closed the socket.
            recibe.setBooParar(false);
        } catch (Exception captura) {
            JOptionPane.showMessageDialog( com.taltatia.util.InterClass.pGUI.getJFrame(),
                                           "programa detenido \n cree un nuevo salon",
                                           "Error",
                                           JOptionPane.ERROR_MESSAGE);
            recibe.setBooParar(false);
        }
    }
}
