package com.taltatia.webchat.red.publica;

import com.taltatia.webchat.red.util.ClasificadorDeMensajes;
import com.taltatia.webchat.red.util.DUS;
import com.taltatia.webchat.red.util.Sitios;

import java.net.InetAddress;

class MRyPM extends Thread {
    private InetAddress inaRemota;
    private int intPuertoR;
    private String strMsg;
    private String []arrStrInfo;
    public MRyPM(InetAddress _inaRemota, int _intPuertoR, String _strMsg ) {                                                    
        super();
        this.inaRemota = _inaRemota;
        this.intPuertoR = _intPuertoR;
        this.strMsg = _strMsg;
        arrStrInfo = new String[16];
    }
    public void run() {
        ClasificadorDeMensajes cdm = new ClasificadorDeMensajes();
        arrStrInfo = cdm.getInfo(strMsg);
        try {
            //MSegundos es 0.05 segundos
            Thread.sleep(50);
            Thread.yield();
        } catch (InterruptedException captura) {
        }
        DUS dus = new DUS(""+inaRemota+"/"+intPuertoR, 
                           arrStrInfo[0], 
                           intPuertoR,
                           inaRemota, 
                           arrStrInfo[1]);
        // Field 12 becomes both the DUS's salon and the second Sitios argument, while field 4 keys
        // the salon table.
        dus.setElSalon(arrStrInfo[12]);
        Sitios sitio = new Sitios(arrStrInfo[4], arrStrInfo[12]);
        if (com.taltatia.util.InterClass.hstTodosLosUsuarios.containsKey(""+inaRemota+"/"+intPuertoR) == false) {
            // The table is emptied, not trimmed: with 301 entries, a 302nd new code clears
            // everything and leaves only that sender.
            if (com.taltatia.util.InterClass.hstTodosLosUsuarios.size() > 300) {
                com.taltatia.util.InterClass.hstTodosLosUsuarios.clear();
            }
            com.taltatia.util.InterClass.hstTodosLosUsuarios.put(""+inaRemota+"/"+intPuertoR, dus);
        } else {
            // A known code gets the fresh DUS, so the latest fields replace the stored ones.
            com.taltatia.util.InterClass.hstTodosLosUsuarios.remove(""+inaRemota+"/"+intPuertoR);
            com.taltatia.util.InterClass.hstTodosLosUsuarios.put(""+inaRemota+"/"+intPuertoR, dus);
        }            
        if (com.taltatia.util.InterClass.hstTodosLosSalones.containsKey(arrStrInfo[4]) == false) {
            if (com.taltatia.util.InterClass.hstTodosLosSalones.size() > 300) {
                com.taltatia.util.InterClass.hstTodosLosSalones.clear();
            }
            com.taltatia.util.InterClass.hstTodosLosSalones.put(arrStrInfo[4], sitio);
        } else {
            // For a known key, the stored Sitios object is kept and setTodosLosUsuarios is called
            // on it; the Sitios built above is then discarded.
            Sitios salon =(Sitios)com.taltatia.util.InterClass.hstTodosLosSalones.get(arrStrInfo[4]);
            salon.setTodosLosUsuarios();
            com.taltatia.util.InterClass.hstTodosLosSalones.remove(arrStrInfo[4]);
            com.taltatia.util.InterClass.hstTodosLosSalones.put(arrStrInfo[4], salon);
        }            
        // Only senders whose field 4 equals the local navegador.getURLInfo value, ignoring case,
        // are tracked in the public tables below.
        if (com.taltatia.util.InterClass.navegador.getURLInfo().equalsIgnoreCase(arrStrInfo[4])) {
           if (com.taltatia.util.InterClass.hstCodigosPub.containsKey(inaRemota+"/"+intPuertoR) == false) {
           com.taltatia.util.InterClass.hstCodigosPub.put(
                ""+inaRemota+"/"+intPuertoR,
                new com.taltatia.webchat.red.util.DUS(inaRemota+"/"+intPuertoR, arrStrInfo[0],intPuertoR,
                                                    inaRemota, arrStrInfo[1]));
           // The field 0 key and list entry are added only when the code is new and the value is
           // not yet present, so the first sender to claim a value owns it.
           if (com.taltatia.util.InterClass.hstApodosPub.containsKey(""+arrStrInfo[0]) == false) {
               com.taltatia.util.InterClass.hstApodosPub.put(
                    ""+arrStrInfo[0],
                   new com.taltatia.webchat.red.util.DUS(inaRemota+"/"+intPuertoR, arrStrInfo[0],intPuertoR,
                                                                   inaRemota, arrStrInfo[1]));
                   com.taltatia.util.InterClass.vecPPublico.addElement(""+arrStrInfo[0]);
                   com.taltatia.util.InterClass.jlsPublico.setListData(com.taltatia.util.InterClass.vecPPublico);
               }
                }
           // The adios test comes after the adds, so an adios from an unseen sender is first
           // registered and then removed in the same pass.
           if ("adios".equalsIgnoreCase(arrStrInfo[2])) {
               com.taltatia.util.InterClass.hstCodigosPub.remove(""+inaRemota+"/"+intPuertoR);
               // The nick and its list entry go only when they are this sender's, not another's with the same nick.
               DUS dusApodo = (DUS)com.taltatia.util.InterClass.hstApodosPub.get(""+arrStrInfo[0]);
               if (dusApodo != null && dusApodo.getCodigo().equals(""+inaRemota+"/"+intPuertoR)) {
                   com.taltatia.util.InterClass.hstApodosPub.remove(""+arrStrInfo[0]);
                   com.taltatia.util.InterClass.vecPPublico.removeElement(""+arrStrInfo[0]);
               }
               com.taltatia.util.InterClass.jlsPublico.setListData(com.taltatia.util.InterClass.vecPPublico);
           }
           
           // normal messages are delivered only inside this matching-URL block. A null field 2
           // simply fails these equalsIgnoreCase tests.
           if ("normal".equalsIgnoreCase(arrStrInfo[2])) {
               if (com.taltatia.util.InterClass.hstIgnorados.containsKey(""+inaRemota+"/"+intPuertoR) == false) {
                   com.taltatia.util.InterClass.cni.recibeMSG(arrStrInfo);
               }
           }
        }
        if ("todos".equalsIgnoreCase(arrStrInfo[2])) {
           if (com.taltatia.util.InterClass.hstIgnorados.containsKey(""+inaRemota+"/"+intPuertoR) == false) {
               com.taltatia.util.InterClass.cni.recibeMSG(arrStrInfo);
           }
        }
        if ("EnPrivado".equalsIgnoreCase(arrStrInfo[2])) {
            // Field 3 must equal this host's getCodigoLocal code. The sender is then recorded as a
            // private partner the same way URyPM does it, but no text is passed to cpi here.
            if (com.taltatia.util.InterClass.mRecibe.getCodigoLocal().equalsIgnoreCase(arrStrInfo[3])) {

               if (com.taltatia.util.InterClass.hstCodigosPri.containsKey(inaRemota+"/"+intPuertoR) == false) {
                   com.taltatia.util.InterClass.hstCodigosPri.put(
                        ""+inaRemota+"/"+intPuertoR,
                        new com.taltatia.webchat.red.util.DUS(inaRemota+"/"+intPuertoR,arrStrInfo[0],intPuertoR,
                                                                        inaRemota, arrStrInfo[1]));
                   if (com.taltatia.util.InterClass.hstApodosPri.containsKey(""+arrStrInfo[0]) == false) {
                       com.taltatia.util.InterClass.hstApodosPri.put(
                            ""+arrStrInfo[0],
                            new com.taltatia.webchat.red.util.DUS(inaRemota+"/"+intPuertoR,arrStrInfo[0],intPuertoR,
                                                                          inaRemota, arrStrInfo[1]));
                       com.taltatia.util.InterClass.vecPPrivados.addElement(""+arrStrInfo[0]);
                       com.taltatia.util.InterClass.jlsPrivado.setListData(com.taltatia.util.InterClass.vecPPrivados);
                   }
               }
           }
       }
    }    
}
