/*
 * Opens the private chat, chooses Bea from the public list as the recipient and checks both ways
 * of the private path. For the outgoing message, the program's own listener is disconnected so the
 * test can bind port 4567 and read what is sent there. The listener is then reconnected before an
 * unknown user, Cy, sends to that port directly. The disconnect and reconnect must surround the
 * bind, or the port stays taken.
 */
import com.taltatia.util.InterClass;

import java.awt.event.InputEvent;
import java.net.DatagramSocket;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.*;

/** The private chat: a nick from the public list, its private listener on port 4567. */
public class PrivadoTest {
	@Test
	public void elMensajePrivadoVaAlPuerto4567YLlegaDeEl() throws Exception {
		// arrancar returns the main window, which holds the Privado button.
		final wc ventana = Programa.arrancar("Ana");
		DatagramSocket bea = new DatagramSocket();
		Programa.abrirSalon();

		Programa.enEDT(new Runnable() { public void run() { Programa.boton(ventana, "Privado").doClick(); } });
		// The private frame comes to position 0, the front of its desktop layer, and is maximized.
		assertEquals(0, InterClass.pGUI.getJDPP().getPosition(InterClass.jifPrivado));
		assertTrue(InterClass.jifPrivado.isMaximum());
		final AbstractButton conmuta = Programa.boton(InterClass.jpnChatPrivado, "Personas");
		Programa.enEDT(new Runnable() { public void run() { conmuta.doClick(); } });

		Programa.alGrupo(bea, Programa.mensaje("Bea", "normal", "file.(WC)", "hola", Programa.SALON));
		Programa.esperar(new Callable<Boolean>() { public Boolean call() { return InterClass.vecPPublico.contains("Bea"); } });
		Programa.clic(InterClass.jlsPublico, "Bea", InputEvent.BUTTON3_MASK);
		// A right click puts Bea on the private list, and a left click there picks her as the one
		// to write to.
		Programa.clic(InterClass.jlsPrivado, "Bea", InputEvent.BUTTON1_MASK);
		JLabel con = Programa.buscar(InterClass.jpnChatPrivado, JLabel.class, new Programa.Filtro<JLabel>() {
			public boolean acepta(JLabel l) { return l.getText().startsWith("En privado con:"); }
		});
		assertEquals("En privado con:  Bea", con.getText());

		// the program's own listener steps aside, so that this test hears port 4567
		InterClass.uRecibe.desconectar();
		// puerto keeps trying to bind for up to ten seconds, until the program has freed the port.
		DatagramSocket escucha = Programa.puerto(4567);
		escribir("secreto");
		// The private message reaches port 4567 with Ana's nickname in c0, and it is shown in the
		// private panel.
		assertTrue(Programa.recibir(escucha, "c5=secreto;").startsWith("_c0=Ana;"));
		assertTrue(Programa.textos(InterClass.jpnMPrivado).contains("secreto"));
		escucha.close();
		// The socket is closed first so that the program can bind the port again.
		InterClass.uRecibe.conectar();

		// Cy is unknown; a message sent straight to port 4567 puts Cy on the private list and
		// shows the text.
		Programa.enviar(new DatagramSocket(), Programa.mensaje("Cy", "normal", "file.(WC)", "psst", Programa.SALON), "127.0.0.1", 4567);
		Programa.esperar(new Callable<Boolean>() { public Boolean call() {
			return Programa.textos(InterClass.jpnMPrivado).contains("psst") && InterClass.vecPPrivados.contains("Cy");
		} });
	}

	private static void escribir(final String texto) throws Exception {
		Programa.enEDT(new Runnable() { public void run() {
			// The first text field in the private chat is the one for the message, and Enviar is
			// found next to it.
			JTextField campo = Programa.buscar(InterClass.jpnChatPrivado, JTextField.class, null);
			campo.setText(texto);
			Programa.boton(campo.getParent(), "Enviar").doClick();
		} });
	}
}
