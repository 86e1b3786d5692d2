/*
 * Walks one window's page history, comparing the front panel's buttons, found by tooltip, with
 * their Ventanas menu twins. It then closes all pages and brings the Privado and Público frames
 * forward, and checks that each frame ends at position 0 of getJDPP().
 */
import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IMIWebChat;

import javax.swing.AbstractButton;

import org.junit.Test;

import static org.junit.Assert.*;

/** Visited pages from the front panel and the Ventanas menu; Cerrar todas; Público, Privado. */
public class VentanasTest {
	private static final String PAGINAS = "file:recursos/paginas/";

	@Test
	public void recorreLasPaginasYTraeCadaVentanaAlFrente() throws Exception {
		final wc ventana = Programa.arrancar("Ana");
		Programa.abrirSalon();
		// The four links end on salon.html, so one step back gives musica and two steps give
		// juegos.
		for (String p : new String[] {"noticias", "juegos", "musica", "salon"}) Programa.enlace(PAGINAS + p + ".html");

		Programa.pulsar(delFrente(ventana, "sttt0010cf"));
		Programa.enPagina(PAGINAS + "musica.html", "música");
		Programa.pulsar(IMIWebChat.jmiAnterior);
		Programa.enPagina(PAGINAS + "juegos.html", "juegos");
		Programa.pulsar(delFrente(ventana, "sttt0011cf"));
		Programa.enPagina(PAGINAS + "musica.html", "música");
		Programa.pulsar(IMIWebChat.jmiSiguiente);
		Programa.enPagina(PAGINAS + "salon.html", "banner");
		// This button and Primera both reach the pi0000 page, and sttt0012cf and Ultima both reach
		// salon.html, the two ends of the history.
		Programa.pulsar(delFrente(ventana, "sttt0009cf"));
		Programa.enPagina(InterClass.rbR.getString("pi0000"), "Bienvenido");
		Programa.pulsar(IMIWebChat.jmiUltima);
		Programa.enPagina(PAGINAS + "salon.html", "banner");
		Programa.pulsar(IMIWebChat.jmiPrimera);
		Programa.enPagina(InterClass.rbR.getString("pi0000"), "Bienvenido");
		Programa.pulsar(delFrente(ventana, "sttt0012cf"));
		Programa.enPagina(PAGINAS + "salon.html", "banner");

		ChatPublicoTest.escribir("antes de cerrar", false);
		ConexionTest.esperarMensaje("antes de cerrar");
		// The message is awaited first, so Cerrar todas has something to clear in jpnMPublico and
		// vecPPublico.
		Programa.pulsar(IMIWebChat.jmiCerrarTodas);
		assertEquals(0, InterClass.jpnMPublico.getComponentCount());
		assertTrue(InterClass.vecPPublico.isEmpty());
		Programa.enPagina(InterClass.rbR.getString("pi0000"), "Bienvenido");

		// Privado, then Público, then the two menu items each take position 0 in turn, so each
		// click must also push the other frame back.
		Programa.pulsar(Programa.boton(ventana, "Privado"));
		assertEquals(0, InterClass.pGUI.getJDPP().getPosition(InterClass.jifPrivado));
		assertTrue(InterClass.jifPrivado.isMaximum() && InterClass.jifPrivado.isSelected());
		Programa.pulsar(Programa.boton(ventana, "Público"));
		assertEquals(0, InterClass.pGUI.getJDPP().getPosition(InterClass.jifPublico));
		assertTrue(InterClass.jifPublico.isMaximum() && InterClass.jifPublico.isSelected());
		Programa.pulsar(IMIWebChat.jmiEnPrivado);
		assertEquals(0, InterClass.pGUI.getJDPP().getPosition(InterClass.jifPrivado));
		Programa.pulsar(IMIWebChat.jmiEnPublico);
		assertEquals(0, InterClass.pGUI.getJDPP().getPosition(InterClass.jifPublico));
	}

	/** A button of the front panel, known by its tooltip. */
	static AbstractButton delFrente(wc ventana, String clave) {
		// The tooltip text comes from rbR, and the filter accepts a button only when that text
		// equals its tooltip.
		final String ayuda = InterClass.rbR.getString(clave);
		return Programa.buscar(ventana.getContentPane(), AbstractButton.class, new Programa.Filtro<AbstractButton>() {
			public boolean acepta(AbstractButton b) { return ayuda.equals(b.getToolTipText()); }
		});
	}
}
