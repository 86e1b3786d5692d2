/*
 * Walks the classifier's shared buffer and fills its info array with the values of "cN=valor;"
 * fields; before run, strAuxiliar must already hold a message that begins with '_', as getInfo
 * sets it up, and each pass reads and rewrites the classifier's strBuffer and strAuxiliar fields.
 */
package com.taltatia.webchat.red.util;

/**
 * Recorre el buffer del clasificador y guarda los campos "cN=valor;" en su arreglo de informacion.
 */
class HiloClasificador implements Runnable
{
	private final ClasificadorDeMensajes clasificador;

	HiloClasificador(ClasificadorDeMensajes clasificador)
	{
		this.clasificador = clasificador;
	}

	public void run()
	{
		for (int h=0; h < 12; h++)
		{
			try
			{
				Thread.yield();
				// Drops the first character, which is the '_' on the first pass and the ';' left
				// over by the previous cut after that. For example, "_c0=Ana;c1=x;" becomes
				// "c0=Ana;c1=x;".
				clasificador.strBuffer = clasificador.strAuxiliar.substring(1,(clasificador.strAuxiliar.lastIndexOf(';') +1));
				clasificador.strAuxiliar = clasificador.strBuffer;
				String strTemp = clasificador.strBuffer.substring(0,clasificador.strBuffer.indexOf(';'));
				String strCodigo =  strTemp.substring(0,strTemp.indexOf('='));
				String strNombre =  strTemp.substring(strTemp.indexOf('=') +1 , strTemp.length());
				// A field is stored only when its code matches the pass number, so fields out of
				// order are skipped; this loop fills indexes 0 to 11.
				if (strCodigo.equalsIgnoreCase("c"+h))
				{
					clasificador.getArrStrInfo()[h] = strNombre;
				}
				// Keeps everything from the first ';' on, so ";c1=x;" is left for the next pass;
				// once the fields run out, the substring calls throw and the remaining passes end
				// in the catch.
				clasificador.strBuffer = clasificador.strAuxiliar.substring(clasificador.strAuxiliar.indexOf(';'),(clasificador.strAuxiliar.lastIndexOf(';') +1));
                clasificador.strAuxiliar = clasificador.strBuffer;
			}
			catch(StringIndexOutOfBoundsException e)
			{
				//-->ignorado 
			}
		}
	}
}
