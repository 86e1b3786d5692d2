/*
 * Checks that every way of opening help loads the right page under the right title. Three menu
 * items, the F1 key, the dialog's five buttons and a followed link are each verified by enPagina
 * against rbR keys. Aceptar then hides the dialog.
 */
import com.taltatia.util.Ayuda;
import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IMIWebChat;

import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;

import org.junit.Test;

import static org.junit.Assert.*;

/** The help dialog from the Ayuda menu and F1, its buttons, its links and Aceptar. */
public class AyudaTest {
	/**
	 * AYUDA is one shared dialog, so every step reuses the same JEditorPane found once below.
	 */
	private static final Ayuda AYUDA = InterClass.ayuda;

	@Test
	public void muestraCadaPaginaDeAyuda() throws Exception {
		final wc ventana = Programa.arrancar("Ana");
		JEditorPane pagina = Programa.buscar(AYUDA, JEditorPane.class, null);
		// Each row holds a menu item, the rbR title key it should set and the rbR key of the page
		// URL it should load.
		Object[][] menu = {{IMIWebChat.jmiTemasDeAyuda, "tit0002ay", "url-0001ay"},
				{IMIWebChat.jmiEnLaWeb, "tit0003ay", "url-0002ay"}, {IMIWebChat.jmiNotasDeLaVersion, "tit0004ay", "url-0003ay"}};
		for (Object[] item : menu) {
			Programa.pulsar((AbstractButton) item[0]);
			enPagina(pagina, (String) item[1], InterClass.rbR.getString((String) item[2]));
		}

		Programa.enEDT(new Runnable() { public void run() {
			AbstractButton foco = Programa.boton(ventana, "Público");
			foco.dispatchEvent(new KeyEvent(foco, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED));
		} });
		enPagina(pagina, "tit0002ay", InterClass.rbR.getString("url-0005ay"));

		// Each button label key maps to a title key and a URL key one lower. For example, i=2
		// presses btn-ayuda002 and expects title tit-ayuda002 with page url-0001ay.
		for (int i = 2; i <= 6; i++) {
			Programa.pulsar(Programa.boton(AYUDA, InterClass.rbR.getString("btn-ayuda00" + i)));
			enPagina(pagina, "tit-ayuda00" + i, InterClass.rbR.getString("url-000" + (i - 1) + "ay"));
		}

		String web = InterClass.rbR.getString("url-0002ay");
		// Following the web link keeps the title of the last button, tit-ayuda006.
		Programa.activar(pagina, web);
		enPagina(pagina, "tit-ayuda006", web);

		Programa.pulsar(Programa.boton(AYUDA, "Aceptar"));
		assertFalse(AYUDA.isShowing());
	}

	private static void enPagina(final JEditorPane pagina, String titulo, final String direccion) throws Exception {
		assertTrue(AYUDA.isShowing());
		assertEquals(InterClass.rbR.getString(titulo), AYUDA.getTitle());
		Programa.esperar(new Callable<Boolean>() { public Boolean call() throws Exception {
			// Both the page URL and a document longer than 20 characters are required, so a set
			// URL whose text has not loaded yet does not count.
			return direccion.equals(String.valueOf(pagina.getPage())) && pagina.getDocument().getLength() > 20;
		} });
	}
}
