/*
 * Drives ManejadorDeAccionesUno directly, with each call on the event thread, and checks the
 * desktop and the shared InterClass state after each one. The steps must run in order: create a
 * room frame from JUEGOS, remove it, then rebuild the public chat. Each step reads what the one
 * before left behind.
 */
import com.taltatia.util.InterClass;
import com.taltatia.webchat.acciones.ManejadorDeAccionesUno;
import com.taltatia.webchat.red.util.IWebChatComunicator;

import java.util.concurrent.Callable;

import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;

import org.junit.Test;

import static org.junit.Assert.*;

/** ManejadorDeAccionesUno shows a room in its own frame, removes it, and reaches the communicator. */
public class ManejadorTest {
	/**
	 * The page check compares this string with String.valueOf(getPage()), so it has to match the
	 * URL's printed form exactly.
	 */
	private static final String JUEGOS = "file:recursos/paginas/juegos.html";

	@Test
	public void creaYQuitaSalonesYLlegaAlComunicador() throws Exception {
		Programa.arrancar("Ana");
		final ManejadorDeAccionesUno manejador = new ManejadorDeAccionesUno();
		// invokeAndWait returns only after the call has run, so the next line can read the new
		// frame from the vector.
		Programa.enEDT(new Runnable() { public void run() { manejador.CrearSalonPublico(JUEGOS); } });
		// The test takes the vector's last element to be the frame just created.
		final JInternalFrame salon = (JInternalFrame) IWebChatComunicator.vecSalonesDondeEstoy.lastElement();
		assertSame(InterClass.pGUI.getJDPP(), salon.getParent());
		assertTrue(salon.isShowing());
		final JEditorPane pagina = Programa.buscar(salon, JEditorPane.class, null);
		// The page loads apart from the call, so this polls up to ten seconds for both the address
		// and the text.
		Programa.esperar(new Callable<Boolean>() { public Boolean call() throws Exception {
			return JUEGOS.equals(String.valueOf(pagina.getPage())) && pagina.getDocument().getText(0, pagina.getDocument().getLength()).contains("juegos");
		} });

		Programa.enEDT(new Runnable() { public void run() { manejador.remSalonPublico(); } });
		// A removed frame has no parent left, and the public frame is shown in its place.
		assertNull(salon.getParent());
		assertTrue(InterClass.jifPublico.isShowing());

		Programa.enEDT(new Runnable() { public void run() { manejador.CreaSalonPublico(); } });
		// CreaSalonPublico fills the public chat panel and brings back the welcome page.
		assertTrue(InterClass.jpnChatPublico.getComponentCount() > 0);
		Programa.enPagina(InterClass.rbR.getString("pi0000"), "Bienvenido");
	}
}
