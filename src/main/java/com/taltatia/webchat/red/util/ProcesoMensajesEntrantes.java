package com.taltatia.webchat.red.util;

import com.taltatia.util.InterClass;

class ProcesoMensajesEntrantes implements Runnable
{
	private final WebChatComunicator comunicador;

	ProcesoMensajesEntrantes(WebChatComunicator comunicador)
	{
		this.comunicador = comunicador;
	}

	public void run()
	{
		Thread.yield();
		
		// - Esto clasifica el bufer y se toma los datos.
		String info[] = (new ClasificadorDeMensajes()).getInfo(WebChatComunicator.getBuffer(comunicador));
		
		// If the buffer does not start with '_', info holds only nulls, and equalsIgnoreCase with
		// null is false, so this block is skipped.
		if (WebChatComunicator.getReceptor(comunicador).getURLNavegador().equalsIgnoreCase(info[4]))
		{
			// -- Si no se encuentra en los codigos publicos; se agrega para poder utilizarlo.
			if(!InterClass.hstCodigosPub.containsKey(WebChatComunicator.getDireccion(comunicador)+"/"+WebChatComunicator.getPuerto(comunicador)))
			{
				// --- Se agrega al codigo de los DUS.
				InterClass.hstCodigosPub.put("" + WebChatComunicator.getDireccion(comunicador) + '/' + WebChatComunicator.getPuerto(comunicador), new DUS(WebChatComunicator.getDireccion(comunicador) + "/" + WebChatComunicator.getPuerto(comunicador), info[0], WebChatComunicator.getPuerto(comunicador), WebChatComunicator.getDireccion(comunicador), info[1]));
				// --- Se agrega al apodo de los DUS.
				if(!InterClass.hstApodosPub.containsKey("" + info[0]))
				{
					// The nickname table gets its own DUS instance, and only if the nickname is
					// free; a second sender with the same nickname is kept by code only and is not
					// added to the list.
					InterClass.hstApodosPub.put("" + info[0], new DUS(WebChatComunicator.getDireccion(comunicador) + "/" + WebChatComunicator.getPuerto(comunicador), info[0], WebChatComunicator.getPuerto(comunicador), WebChatComunicator.getDireccion(comunicador), info[1]));
					InterClass.vecPPublico.addElement("" + info[0]);
					// Hands the updated vector to the public JList so it shows the new nickname.
					InterClass.jlsPublico.setListData(InterClass.vecPPublico);
				}
			}
			
			if("adios".equalsIgnoreCase(info[2]))
			{
				InterClass.hstCodigosPub.remove(WebChatComunicator.getDireccion(comunicador) + "/" + WebChatComunicator.getPuerto(comunicador));
				// The nick and its list entry go only when they are this sender's, not another's with the same nick.
				DUS dusApodo = (DUS)InterClass.hstApodosPub.get("" + info[0]);
				// Another sender may own this nickname, so it is compared with this sender's key.
				if(dusApodo != null && dusApodo.getCodigo().equals(WebChatComunicator.getDireccion(comunicador) + "/" + WebChatComunicator.getPuerto(comunicador)))
				{
					InterClass.hstApodosPub.remove("" + info[0]);
					InterClass.vecPPublico.removeElement("" + info[0]);
				}
			}
			
			// hstIgnorados uses the same address/port key.
			if("normal".equalsIgnoreCase(info[2]) && !InterClass.hstIgnorados.containsKey("" + WebChatComunicator.getDireccion(comunicador) + '/' + WebChatComunicator.getPuerto(comunicador)))
			{
				WebChatComunicator.getReceptor(comunicador).recibeMSG(info);
			}
		}
		
		// This check uses the current DUS's ignored flag, not the sender's key.
		if("todos".equalsIgnoreCase(info[2]) && !WebChatComunicator.getDusActual(comunicador).isIgnorado())
		{
			WebChatComunicator.getReceptor(comunicador).recibeMSG(info);
		}
				
		// The message is taken only when info[3] matches the local code of the receiving socket.
		if("EnPrivado".equalsIgnoreCase(info[2]) && InterClass.mRecibe.getCodigoLocal().equalsIgnoreCase(info[3]))
		{
			if(!InterClass.hstCodigosPri.containsKey(WebChatComunicator.getDireccion(comunicador) + "/" + WebChatComunicator.getPuerto(comunicador)))
			{
				// --- Se agrega al codigo de los DUS.
				InterClass.hstCodigosPri.put("" + WebChatComunicator.getDireccion(comunicador) + '/' + WebChatComunicator.getPuerto(comunicador), new DUS(WebChatComunicator.getDireccion(comunicador) + "/" + WebChatComunicator.getPuerto(comunicador), info[0], WebChatComunicator.getPuerto(comunicador), WebChatComunicator.getDireccion(comunicador), info[1]));
				// --- Se agrega al apodo de los DUS.
				if(!InterClass.hstApodosPri.containsKey("" + info[0]))
				{
					InterClass.hstApodosPri.put("" + info[0], new DUS(WebChatComunicator.getDireccion(comunicador) + "/" + WebChatComunicator.getPuerto(comunicador), info[0], WebChatComunicator.getPuerto(comunicador), WebChatComunicator.getDireccion(comunicador), info[1]));
				
					// Private senders are added here, and this method never removes them.
					InterClass.vecPPrivados.addElement("" + info[0]);
					InterClass.jlsPrivado.setListData(InterClass.vecPPrivados);
				}
			}
		}
	}
}
