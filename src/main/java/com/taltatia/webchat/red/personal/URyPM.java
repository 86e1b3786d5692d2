/*
 * Handles one private-chat datagram on its own thread. ClasificadorDeMensajes splits the text into
 * fields, and the sender is recorded in the shared private tables of InterClass unless
 * hstIgnorados holds its code. Field 0 keys hstApodosPri, and field 2 is the message kind. Every
 * message from a non-ignored sender, adios included, ends at cpi.recibeMSG.
 */
package com.taltatia.webchat.red.personal;

import com.taltatia.webchat.red.util.ClasificadorDeMensajes;

import java.net.InetAddress;

class URyPM extends Thread {
    private int intPuertoR;
    private String strMsg;
    private InetAddress inaRemota;
    public URyPM(InetAddress _inaDireccionReceptor, int _intPuertoReceptor, String _strMsg ) {                                                    
        super();
        this.inaRemota  = _inaDireccionReceptor;
        this.intPuertoR = _intPuertoReceptor;
        this.strMsg     = _strMsg;
    }
    public void run() {
        ClasificadorDeMensajes cdm = new ClasificadorDeMensajes();
        String []arrInfo           = cdm.getInfo(strMsg);
        try {
            Thread.sleep(50);//MSegundos es 0.05 segundos
            Thread.yield();
        } catch (InterruptedException captura) {
        }
        if (com.taltatia.util.InterClass.hstIgnorados.containsKey(""+inaRemota+"/"+intPuertoR) == false) {
           if (com.taltatia.util.InterClass.hstCodigosPri.containsKey(inaRemota+"/"+intPuertoR) == false) {
                com.taltatia.util.InterClass.hstCodigosPri.put(
                    ""+inaRemota+"/"+intPuertoR,
                    new com.taltatia.webchat.red.util.DUS(inaRemota+"/"+intPuertoR,arrInfo[0],intPuertoR,
                                                                    inaRemota, arrInfo[1]));
               // A field 0 value is added to hstApodosPri and the visible list only when its
               // sender code is new. A second sender whose value is already present gets a code
               // entry but no list entry.
               if (com.taltatia.util.InterClass.hstApodosPri.containsKey(""+arrInfo[0]) == false) {
                   com.taltatia.util.InterClass.hstApodosPri.put(
                        ""+arrInfo[0],
                        new com.taltatia.webchat.red.util.DUS(inaRemota+"/"+intPuertoR,arrInfo[0],intPuertoR,
                                                                      inaRemota, arrInfo[1]));
                   com.taltatia.util.InterClass.vecPPrivados.addElement(""+arrInfo[0]);
                   com.taltatia.util.InterClass.jlsPrivado.setListData(com.taltatia.util.InterClass.vecPPrivados);
               }
            }
           if ("adios".equalsIgnoreCase(arrInfo[2])) {
               com.taltatia.util.InterClass.hstCodigosPri.remove(""+inaRemota+"/"+intPuertoR);
               com.taltatia.util.InterClass.hstApodosPri.remove(""+arrInfo[0]);
               com.taltatia.util.InterClass.vecPPrivados.removeElement(""+arrInfo[0]);
               com.taltatia.util.InterClass.jlsPrivado.setListData(com.taltatia.util.InterClass.vecPPrivados);
           }
           com.taltatia.util.InterClass.cpi.recibeMSG(arrInfo);
        }
    }
}
