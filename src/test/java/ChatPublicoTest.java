import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IMIWebChat;

import java.net.DatagramSocket;
import java.net.MulticastSocket;
import java.util.concurrent.Callable;

import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.*;

/** The public chat's text field, Enter and Enviar, and what others send to the group. */
public class ChatPublicoTest {
	@Test
	public void elMensajeVaAlGrupoYSeMuestraDesdeElGrupo() throws Exception {
		Programa.arrancar("Ana");
		MulticastSocket otro = Programa.grupo();
		DatagramSocket bea = new DatagramSocket();

		// not connected (the room built by Archivo > Cerrar): shown here only
		Programa.enEDT(new Runnable() { public void run() { IMIWebChat.jmiCerrar.doClick(); } });
		escribir("a solas", false);
		ConexionTest.esperarMensaje("a solas");

		Programa.abrirSalon();
		escribir(" con espacio", false);
		escribir("hola", false);
		// The wire format is a leading underscore, then fields c0 to c12 each ending in a
		// semicolon. c0 is the nick, c5 the text and c12 the room page.
		assertEquals("_c0=Ana;c1=normal;c2=normal;c3=_;c4=file.(WC);c5=hola;c6=dice :;c7=#000000;c8=#FFFFFF;"
				+ "c9=Helvetica;c10=3;c11=file:recursos/personajes/color/_1.gif;c12=" + Programa.SALON + ";",
				Programa.recibir(otro, "c5="));
		escribir("qué tal", true);
		Programa.recibir(otro, "c5=qué tal;");
		// Waits until "hola" appears exactly once, so showing the own message twice would fail
		// here.
		Programa.esperar(new Callable<Boolean>() { public Boolean call() {
			String t = Programa.textos(InterClass.jpnMPublico);
			return Programa.cuenta(t, "hola") == 1 && t.contains("qué tal");
		} });
		// The line typed with a leading space must never be shown.
		assertFalse(Programa.textos(InterClass.jpnMPublico).contains("con espacio"));

		// others: same page shown, another page not, "todos" everywhere
		Programa.alGrupo(bea, Programa.mensaje("Bea", "normal", "http.otro.example(WC)", "lejos", "http://otro.example/"));
		Programa.alGrupo(bea, Programa.mensaje("Bea", "todos", "http.otro.example(WC)", "a todos", "http://otro.example/"));
		Programa.alGrupo(bea, Programa.mensaje("Bea", "normal", "file.(WC)", "cerca", Programa.SALON));
		ConexionTest.esperarMensaje("cerca");
		ConexionTest.esperarMensaje("a todos");
		String t = Programa.textos(InterClass.jpnMPublico);
		assertTrue(t.contains("Bea") && t.contains("#FFFFFF") && t.contains("file:x.gif"));
		assertFalse(t.contains("lejos"));
	}

	/** Types in the chat tab's text field, then Enter or Enviar. */
	static void escribir(final String texto, final boolean conBoton) throws Exception {
		// The whole edit runs on the event thread, so setText and the action see a consistent
		// field.
		Programa.enEDT(new Runnable() { public void run() {
			JTextField campo = Programa.buscar(InterClass.jpnChatPublico, JTextField.class, null);
			campo.setText(texto);
			// Enviar is looked up in the text field's own parent. postActionEvent fires the
			// field's action the way Enter would.
			if (conBoton) Programa.boton(campo.getParent(), "Enviar").doClick();
			else campo.postActionEvent();
		} });
	}
}
