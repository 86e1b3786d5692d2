import com.taltatia.util.InterClass;
import com.taltatia.util.MultiPB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.net.DatagramSocket;
import java.util.concurrent.Callable;

import javax.swing.JEditorPane;
import javax.swing.Timer;

import org.junit.Test;

import static org.junit.Assert.*;

/** Banner entries from the banner server's group, their codes, the rotation, the clicks. */
public class BannerTest {
	private static final String PAGINAS = "file:recursos/paginas/";
	private static final JEditorPane BANNER = InterClass.mPB.getEP();

	@Test
	public void guardaRotaYAbreLosBanners() throws Exception {
		Programa.arrancar("Ana");
		pasaUnMinuto();
		assertTrue("el reloj del banner conecta", InterClass.mRecibe.isParar() && InterClass.mrue.isParar());

		DatagramSocket servidor = new DatagramSocket();
		servidor.setSoTimeout(5000);
		entrada(servidor, 0, "noticias");
		entrada(servidor, 1, "juegos");
		muestra("noticias", 3);
		muestra("juegos", 1);

		Programa.activar(BANNER, PAGINAS + "juegos.html");
		Programa.enPagina(PAGINAS + "juegos.html", "juegos");

		// 30 stores nothing: it widens the rotation past the first five entries
		entrada(servidor, 30, "inicio");
		// each answer frees its socket
		final long abiertos = descriptores();
		for (int i = 0; i < 30; i++) entrada(servidor, 7, "musica");
		Programa.esperar(new Callable<Boolean>() { public Boolean call() { return descriptores() < abiertos + 10; } });
		muestra("musica", 8);

		// the button enters the room of the banner on show
		Programa.pulsar(com.taltatia.webchat.gui.IMIWebChat.jmiDesconectar);
		Programa.pulsar(InterClass.mPB.getjbtPB());
		assertTrue(InterClass.mRecibe.isParar());
		Programa.enPagina(PAGINAS + "musica.html", "música");
	}

	private static long descriptores() {
		return ((com.sun.management.UnixOperatingSystemMXBean) java.lang.management.ManagementFactory.getOperatingSystemMXBean()).getOpenFileDescriptorCount();
	}

	/** The banner server sends an entry; the program stores it and answers with its code. */
	private static void entrada(DatagramSocket servidor, int n, String pagina) throws Exception {
		String codigo = "COD-" + n;
		Programa.enviar(servidor, "_pb0=" + n + ";pb1=" + PAGINAS + pagina + ".html;pb2=file:recursos/imagenes/vacio.gif;pb3=" + pagina
				+ ";pb4=" + codigo + ";", InterClass.rbM.getString("myipESP"), Integer.parseInt(InterClass.rbM.getString("mypESP")));
		assertEquals(codigo, Programa.recibir(servidor, codigo));
	}

	/** Lets the banner timer fire, at most that many times, until the pane shows that page. */
	private static void muestra(String pagina, int veces) throws Exception {
		for (int i = 0; i < veces; i++) {
			pasaUnMinuto();
			if (BANNER.getText().contains(PAGINAS + pagina + ".html")) return;
		}
		fail(pagina + " no se mostró: " + BANNER.getText());
	}

	private static void pasaUnMinuto() throws Exception {
		Field f = MultiPB.class.getDeclaredField("timBP");
		f.setAccessible(true);
		final Timer reloj = (Timer) f.get(InterClass.mPB);
		Programa.enEDT(new Runnable() { public void run() {
			for (ActionListener l : reloj.getActionListeners()) l.actionPerformed(new ActionEvent(reloj, ActionEvent.ACTION_PERFORMED, null));
		} });
	}
}
