/*
 * Parses a string beginning with '_' into up to six values keyed pb0 to pb5, written as key=value
 * and ended by ';', returning them in a ten-slot array kept across calls.
 */
package com.taltatia.util;

public class CDM
{
	String strBuffer;
    String strAuxiliar;
    
	private String[] arrStrInfo;
			
	public CDM()
	{
		this.strBuffer="";
		this.strAuxiliar="";
		
		this.arrStrInfo = new String[10];
	}

	/**
	 * Pass i drops one leading character and reads up to the first ';', storing the value only if
	 * the key is pb plus i. Example: '_pb0=a;pb1=b;' fills slots 0 and 1, then passes 2 to 5 find
	 * no ';' and throw, which is caught. Input not starting with '_' returns the array untouched;
	 * old values are never cleared.
	 */
	public String[] getInfo(String strDatagrama)
	{
		if (strDatagrama.indexOf('_')==0)
		{
	    	this.strBuffer= strDatagrama;
	    	this.strAuxiliar=strDatagrama;
	    
			for (int i=0; i<6; i++)
			{
				try
				{
					Thread.yield();
					//Separar los parametros de procesamiento ( separados por ; )
					this.strBuffer= this.strAuxiliar.substring(1,this.strAuxiliar.lastIndexOf(';')+1);
					this.strAuxiliar=this.strBuffer;
					int intPrimera=this.strBuffer.indexOf(';');
					String strSeparados=this.strBuffer.substring(0, intPrimera);
					//Repartir parametros clave-valor 
					String strParametro=strSeparados.substring(0,strSeparados.indexOf('='));					
					String strValor=strSeparados.substring((strSeparados.indexOf('=')+1),strSeparados.length());
										
					if(strParametro.equalsIgnoreCase( "pb"+i+"" ) )
					{
						this.arrStrInfo[i]=strValor;	 	
	 				}										
	
					this.strBuffer=this.strAuxiliar.substring(this.strAuxiliar.indexOf(';'),(this.strAuxiliar.lastIndexOf(';')+1));
					this.strAuxiliar=this.strBuffer;
				}
				catch (StringIndexOutOfBoundsException stringIndexOutOfBQE) { }
			}
		}
		return this.arrStrInfo;
	}
}
