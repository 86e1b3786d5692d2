/*
 * Drives the browser tab the way a user would and checks the address, the page text and the room
 * frame's title after each step. Pages are loaded by Enter or Ir in the address bar, from a local
 * HTTP server, and by firing link events. The loads that fail go through Programa.luego, because
 * their error dialog is modal. The history steps at the end depend on the exact order of the
 * visits before them.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.taltatia.util.InterClass;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.net.InetSocketAddress;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.*;

/** The browser tab: address bar with Enter or Ir, links, and its toolbar. */
public class NavegadorTest {
	/**
	 * These are relative file: addresses, read from the directory the tests run in.
	 */
	private static final String PAGINAS = "file:recursos/paginas/";

	@Test
	public void cargaDireccionesEnlacesYUsaSuBarra() throws Exception {
		Programa.arrancar("Ana");
		Programa.abrirSalon();
		final JTextField barra = InterClass.navegador.getBarra();

		escribir(barra, PAGINAS + "juegos.html", false);
		Programa.enPagina(PAGINAS + "juegos.html", "El salón de los juegos");
		assertEquals("(WC)--file.(WC)", InterClass.jifPublico.getTitle());

		// no scheme: http:// is put in front
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler answers every path with the same small HTML body and states its exact
		// length.
		servidor.createContext("/", new HttpHandler() { public void handle(HttpExchange e) throws java.io.IOException {
			byte[] b = "<html><body>Sala en la web</body></html>".getBytes();
			e.getResponseHeaders().set("Content-Type", "text/html");
			e.sendResponseHeaders(200, b.length);
			e.getResponseBody().write(b);
			e.close();
		} });
		servidor.start();
		// Port 0 asked the system for a free port, which is read back here to build an address
		// with no scheme.
		String web = "127.0.0.1:" + servidor.getAddress().getPort() + "/sala.html";
		escribir(barra, web, true);
		Programa.enPagina("http://" + web, "Sala en la web");
		assertEquals("(WC)--http.127.0.0.1(WC)", InterClass.jifPublico.getTitle());

		// a page that can't load: the error, and the old page stays
		Programa.luego(new Runnable() { public void run() { barra.setText(PAGINAS + "no-existe.html"); barra.postActionEvent(); } });
		// error() waits for the dialog, closes it and returns its text, which ends with the
		// err002n message.
		assertTrue(Programa.error().endsWith(InterClass.rbR.getString("err002n")));
		// The failed load leaves the browser's address and text on the last good page.
		assertEquals("http://" + web, InterClass.navegador.getStrURL());
		assertTrue(Programa.textoDeLaPagina().contains("Sala en la web"));
		servidor.stop(0);
		// https:// is a scheme of its own: nothing is put in front
		Programa.luego(new Runnable() { public void run() { barra.setText("https://" + web); barra.postActionEvent(); } });
		// With the server already stopped, the https load fails and its message begins with the
		// address and a newline.
		assertTrue(Programa.error().startsWith("https://" + web + "\n"));

		// links load in place; the toolbar moves among the visited pages
		escribir(barra, PAGINAS + "inicio.html", false);
		// Toolbar order as used below: 0 back, 1 forward, 2 leaves the current page in place, 3
		// goes to the welcome page, 4 selects all, 5 copies.
		Component[] botones = InterClass.navegador.getHerramientas().getComponents();
		Programa.enlace(PAGINAS + "noticias.html");
		// The history is inicio, noticias; going back lands on the welcome address.
		Programa.pulsar((AbstractButton) botones[0]);
		Programa.enPagina(InterClass.rbR.getString("pi0000"), "Bienvenido");
		Programa.enlace(PAGINAS + "musica.html");
		Programa.enlace(PAGINAS + "juegos.html");
		// Going back from juegos gives musica, and forward gives juegos again.
		Programa.pulsar((AbstractButton) botones[0]);
		Programa.enPagina(PAGINAS + "musica.html", "música");
		Programa.pulsar((AbstractButton) botones[1]);
		Programa.enPagina(PAGINAS + "juegos.html", "juegos");
		Programa.pulsar((AbstractButton) botones[2]);
		Programa.enPagina(PAGINAS + "juegos.html", "juegos");
		Programa.pulsar((AbstractButton) botones[3]);
		Programa.enPagina(InterClass.rbR.getString("pi0000"), "Bienvenido");
		Programa.pulsar((AbstractButton) botones[4]);
		String seleccion = Programa.pagina().getSelectedText();
		assertTrue(seleccion, seleccion.contains("Bienvenido") && seleccion.contains("Música"));
		Programa.pulsar((AbstractButton) botones[5]);
		// The copy button puts the selection made by button 4 on the system clipboard.
		assertEquals(seleccion, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	/**
	 * conIr chooses between clicking the Ir button next to the bar and Enter, which
	 * postActionEvent stands in for.
	 */
	static void escribir(final JTextField barra, final String direccion, final boolean conIr) throws Exception {
		Programa.enEDT(new Runnable() { public void run() {
			barra.setText(direccion);
			if (conIr) Programa.boton(barra.getParent(), "Ir").doClick();
			else barra.postActionEvent();
		} });
	}
}
