package com.taltatia.webchat.red.util;

/**
* <p> Esta clase arma porciones de codigo html para los banners y para los mensajes del chat,
* a partir de porciones de codigo preelaboradas almacenadas en constantes estaticas.
* </p>
*/
public class CombertidorHTML
{
	//-->> Porciones de codigo html del banner. <<--//
	public static final String STRB1 = "<html><body topmargin=0 marginwidth=0 marginheight=0> <table border=0 cellpadding=0 cellspacing=0 align=left> <tr><td><a href=";
	public static final String STRB2 = "><img src=";
	public static final String STRB3 = " width=468 height=60 alt=";
	public static final String STRB4 = "></a></td></tr></table></body></html>";

	//-->> Porciones de codigo html del mensaje. <<--//
	public static final String STRC1 = "";
	public static final String STRC2 = "<table border=0 cellpadding=1 cellspacing=5 align=left width=470 height=80>";
	public static final String STRC3 = "<tr><td bgcolor=";
	public static final String STRC4 = " width=20%><font face=";
	public static final String STRC5 = " size=3 color=";
	public static final String STRC6 = "><center><b>";
	public static final String STRC7 = "</b></center></font></td> <td bgcolor=";
	public static final String STRC8 = " width=80%><font face=";
	public static final String STRC9 = " size=3 color=";
	public static final String STRC10 = "><b>";
	public static final String STRC11 = "</b></font></td></tr><tr><td bgcolor=";
	public static final String STRC12 = " VALIGN=top width=20%><center><img src=";
	public static final String STRC13 = " width=50 height=71 align=center BORDER=0></img></center></td> ";
	public static final String STRC14 = "<td bgcolor=";
	public static final String STRC15 = " VALIGN=top width=80%> <font face=";
	public static final String STRC16 = " size=";
	public static final String STRC17 = " color=";
	public static final String STRC18 = ">";
	public static final String STRC19 = "</font></td></tr></table>";

	//-->> Salida del combertidor. <<--//
	private String strB_C = "";
		
	//-->> Pagina acerca de la publicidad. <<--//
	private String strURLP = ""; 
		
	//-->> Imagen Publicitaria. <<--//
	private String strURLI = ""; 
		
	//-->> Texto alternativo de la imagen publicitaria. <<--//
	private String strI = "click Aqui"; 
		
	//-->> Mensaje. <<--//
	private String strMAI = ""; 
		
	//-->> Color de fondo del texto del titulo. <<--//
	private String strCFT = "#E3DFCC";
	
	//-->> Tipo de letra para el texto title. <<--//
	private String strTLT = "verdana";
		
	//-->> Color de letra para el titulo. <<--//
	private String strCLT = "#000000";
	
 	//-->> Nombre del DUS. <<--//
	private String strNDP = "Apodo";
	
 	//-->> Presentacion del DUS. <<--//
	private String strEDP = "Dice : ";
	
 	//-->> Imagen del personaje. <<--//
	private String strIEP = "recursos/personajes/basic/_1.gif";
	
 	//-->> Color de fondo del mensaje. <<--//
	private String strCFM = "#F5F4EB";  
	
	//-->> Tipo de letra de los mensajes. <<--//
	private String strTLM = "verdana";
	
	//-->> Tama?o de los mensajes. <<--//
	private String strTLMsg = "3";  
	
	//-->> Color de texto. <<--//
	private String strCLM = "#0000a0";
	
	//-->> Mensaje personalizado. <<--//
	private String strMensaje = ""; 
	
	//-->> Mensaje formateado en HTML. <<--//
	private String strMCompleto = STRC2 + STRC3 + strCFT + STRC4 + strTLT + STRC5 + strCLT +STRC6 + strNDP + STRC7 + strCFT + STRC8 + strTLT + STRC9 + strCLT + STRC10 + strEDP + STRC11 + strCFM + STRC12 + strIEP + STRC13 + STRC14 + strCFM + STRC15 + strTLM + STRC16 + strTLMsg + STRC17 + strCLM + STRC18 + strMensaje + STRC19;
	
	/**
	* Constructor de la clase.
	*/
	public CombertidorHTML()
	{
	} //fin constructor.

	/**
	* Devuelve la informacion del banner en el formato reconocido por java como html. Es sincronizado.
	* @return strB_C String con la cadena en formato html.
	*/
	public synchronized String getInfoB(String strURLP, String strURLI, String strI)
	{	
		// Kept only for reference. The banner is rebuilt on every call from these three values,
		// and nothing is escaped.
		this.strURLP = strURLP; 
		this.strURLI = strURLI;	
		this.strI = strI; 
		this.strB_C = STRB1 + strURLP + STRB2 + strURLI + STRB3 + strI + STRB4;		
		return strB_C;
	} //fin del metodo getInfoB.

	/**
	* Devuelve la informacion del mesaje en el formato reconocido por java como html. Es sincronizado.
	* @param String strMensaje Mensaje enviado por el usuario al salon.
	* @return strMCompleto devuelve el mensaje en formato HTML.
	*/
	public synchronized String getInfoM(String strMensaje)
	{
		// The style setters do not rebuild strMCompleto, so their values appear only from the next
		// call here. Sharing the lock with them means one message is built from a single set of
		// styles.
		this.strMensaje = strMensaje;
		// Only the nickname, the introduction and the message text are escaped. Colours, fonts,
		// size and image path go in exactly as set. A null text comes out as "null".
		strMCompleto = STRC2 + STRC3 + strCFT + STRC4 + strTLT + STRC5 + strCLT +STRC6 + escapaTexto(strNDP) + STRC7 + strCFT + STRC8 + strTLT + STRC9 + strCLT + STRC10 + escapaTexto(strEDP) + STRC11 + strCFM + STRC12 + strIEP + STRC13 + STRC14 + strCFM + STRC15 + strTLM + STRC16 + strTLMsg + STRC17 + strCLM + STRC18 + escapaTexto(strMensaje) + STRC19;
		return strMCompleto;
	} //fin del metodo getInfoM.

	/**
	* Convierte los caracteres especiales de html en entidades para mostrar el texto tal cual.
	* @param String strTexto Texto a convertir.
	* @return El texto con las entidades html.
	*/
	private static String escapaTexto(String strTexto)
	{
		// Returns null unchanged, and callers that concatenate it get the text "null".
		if (strTexto == null)
		{
			return null;
		}
		// Capacity starts at the input length and grows with each entity. For example, "a<b" (3
		// chars) becomes "a&lt;b" (6).
		StringBuffer sb = new StringBuffer(strTexto.length());
		for (int i = 0; i < strTexto.length(); i++)
		{
			char c = strTexto.charAt(i);
			// A single pass over the original characters, so the '&' of an inserted entity is
			// never escaped a second time.
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	* Permite establecer el color del titulo.
	* @param String strCFT Color de fondo.
	* @param String strTLT Tipo de letra.
	* @param String strCLT Color de letra.
	*/
	public synchronized void setTitulo(String strCFT, String strTLT, String strCLT)
	{
		// These values go into unquoted attributes, so each should be a single token such as
		// "#E3DFCC" or "verdana". A space would end the attribute.
		this.strCFT = strCFT;
		this.strTLT = strTLT;
		this.strCLT = strCLT;
	}
	
	/**
	* Permite establecer la informacion del personaje.
	* @param String strNDP Nombre del usuario con el DUS.
	* @param String strEDP Mensaje introductorio del DUS.
	* @param String strIEP Lugar donde se encuentra la imagen del DUS.
	*/
	public synchronized void setPersonaje(String strNDP, String strEDP, String strIEP)
	{
 		this.strNDP = strNDP;
		this.strEDP = strEDP;
		this.strIEP = strIEP;  
	}

	/**
	* Permite establecer la informacion del mensaje.
	* @param String strCFM Color de fondo del mensaje.
	* @param String strTLM Tipo de letra del mensaje.
	* @param String strTLMsg Tama?o del mensaje.
	* @param String strCLM Color de la letra del mensaje.
	*/
	public synchronized void setMensaje(String strCFM, String strTLM, String strTLMsg, String strCLM)
	{
		this.strCFM = strCFM; 
		this.strTLM =  strTLM;
		// strTLMsg becomes the font size attribute, for example "3".
		this.strTLMsg = strTLMsg;
		this.strCLM = strCLM;
	}

} // fin de la clase.
