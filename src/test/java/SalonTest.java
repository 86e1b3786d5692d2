/*
 * Runs one room from open to close: Nuevo shows the Programa.SALON page with its address bar and a
 * public chat text field visible, and Cerrar, after one sent message, empties jpnMPublico and
 * returns to the pi0000 page.
 */
import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IMIWebChat;

import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.*;

/** Archivo > Nuevo opens the banner's room, connected; Archivo > Cerrar clears it. */
public class SalonTest {
	@Test
	public void nuevoAbreElSalonDelBannerYCerrarLoVacia() throws Exception {
		Programa.arrancar("Ana");
		assertEquals(0, InterClass.jpnChatPublico.getComponentCount());

		Programa.pulsar(IMIWebChat.jmiNuevo);
		assertTrue(InterClass.mRecibe.isParar());
		Programa.enPagina(Programa.SALON, "banner");
		assertEquals(Programa.SALON, InterClass.navegador.getBarra().getText());
		assertTrue(InterClass.navegador.getBarra().isShowing());
		assertTrue(Programa.buscar(InterClass.jpnChatPublico, JTextField.class, null).isShowing());
		assertTrue(javax.swing.SwingUtilities.isDescendingFrom(InterClass.navegador, InterClass.jpnNavegador));
		assertEquals("(WC)--file.(WC)", InterClass.jifPublico.getTitle());

		ChatPublicoTest.escribir("en el salón", false);
		// Waiting until the sent text is seen means the zero count after Cerrar follows a
		// delivered message, not a panel that was never filled.
		ConexionTest.esperarMensaje("en el salón");
		Programa.pulsar(IMIWebChat.jmiCerrar);
		assertEquals(0, InterClass.jpnMPublico.getComponentCount());
		Programa.enPagina(InterClass.rbR.getString("pi0000"), "Bienvenido");
	}
}
