import com.taltatia.util.CDM;
import com.taltatia.webchat.red.util.ClasificadorDeMensajes;

import org.junit.Test;

import static org.junit.Assert.*;

/** The datagram formats the chat and the banners rest on: "_c0=..;c1=..;" and "_pb0=..;pb1=..;". */
public class MensajesTest {
	@Test
	public void elClasificadorLeeLosCamposEnSuOrden() {
		String m = "_c0=Bea;c1=normal;c2=normal;c3=_;c4=file.(WC);c5=a=b;c6=dice :;c7=#000000;c8=#FFFFFF;c9=Arial;c10=3;"
				+ "c11=file:x.gif;c12=file:recursos/paginas/juegos.html;";
		// as received: the rest of the 1000-byte buffer is NUL
		String[] info = new ClasificadorDeMensajes().getInfo(m + new String(new char[40]));
		assertArrayEquals(new String[] {"Bea", "normal", "normal", "_", "file.(WC)", "a=b", "dice :", "#000000", "#FFFFFF", "Arial", "3",
				"file:x.gif", "file:recursos/paginas/juegos.html", null, null, null}, info);

		// a field out of its place is skipped; a datagram not in the format gives nothing
		info = new ClasificadorDeMensajes().getInfo("_c0=Bea;c2=adios;c1=normal;");
		assertEquals("Bea", info[0]);
		assertNull(info[1]);
		assertNull(info[2]);
		assertNull(new ClasificadorDeMensajes().getInfo("adios")[2]);
	}

	@Test
	public void lasEntradasDeBannerSeLeenIgual() {
		String[] pb = new CDM().getInfo("_pb0=7;pb1=file:p.html;pb2=file:i.gif;pb3=texto;pb4=COD;");
		assertArrayEquals(new String[] {"7", "file:p.html", "file:i.gif", "texto", "COD"}, java.util.Arrays.copyOf(pb, 5));
		assertNull(new CDM().getInfo("pb0=7;")[0]);
	}
}
