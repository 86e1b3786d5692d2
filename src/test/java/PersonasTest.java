/*
 * Plays a second user, Bea, sending from her own socket, and checks the public people list, the
 * right click on her nick and the recipient combo's options. nunca watches for about a second for
 * a message that must not appear. The last step relies on the program telling senders apart by
 * their socket, not only by the nick in c0.
 */
import com.taltatia.util.InterClass;

import java.awt.event.InputEvent;
import java.net.DatagramSocket;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.Test;

import static org.junit.Assert.*;

/** The public chat's people list, the right click on a nick and the recipient combo. */
public class PersonasTest {
	@Test
	public void laListaDePersonasIgnoraYOlvida() throws Exception {
		Programa.arrancar("Ana");
		// Every message from Bea goes out from this one socket, so the program sees the same
		// sender each time.
		final DatagramSocket bea = new DatagramSocket();
		Programa.abrirSalon();

		final AbstractButton conmuta = Programa.boton(InterClass.jpnChatPublico, "Personas");
		Programa.enEDT(new Runnable() { public void run() { conmuta.doClick(); } });
		// The toggle shows the people list, hides the character label and renames itself
		// "Personaje".
		assertEquals("Personaje", conmuta.getText());
		assertTrue(InterClass.jlsPublico.isShowing());
		assertFalse(Programa.buscar(InterClass.jpnChatPublico, javax.swing.JLabel.class, null).isShowing());
		// There is more than one combo, so the filter keeps the showing one whose first item is
		// "En público".
		final JComboBox destino = Programa.buscar(InterClass.jpnChatPublico, JComboBox.class, new Programa.Filtro<JComboBox>() {
			public boolean acepta(JComboBox c) { return c.isShowing() && "En público".equals(c.getItemAt(0)); }
		});
		assertNotNull(destino);

		Programa.alGrupo(bea, Programa.mensaje("Bea", "normal", "file.(WC)", "soy Bea", Programa.SALON));
		Programa.esperar(new Callable<Boolean>() { public Boolean call() { return InterClass.vecPPublico.contains("Bea"); } });

		Programa.clic(InterClass.jlsPublico, "Bea", InputEvent.BUTTON3_MASK);
		// A right click on a nick adds it to the private list.
		assertTrue(InterClass.vecPPrivados.contains("Bea"));

		// Option 2 makes Bea's later messages stay out of the public panel; option 3 undoes that.
		decir(destino, 2, "no la oigo");
		Programa.alGrupo(bea, Programa.mensaje("Bea", "normal", "file.(WC)", "ignorada", Programa.SALON));
		Programa.nunca(new Callable<Boolean>() { public Boolean call() { return Programa.textos(InterClass.jpnMPublico).contains("ignorada"); } });

		decir(destino, 3, "ya la oigo");
		Programa.alGrupo(bea, Programa.mensaje("Bea", "normal", "file.(WC)", "de vuelta", Programa.SALON));
		ConexionTest.esperarMensaje("de vuelta");

		// another user with the same nick leaves: Bea stays; then she leaves
		String adios = "_c0=Bea;c1=normal;c2=adios;c3=_;c4=file.(WC);";
		Callable<Boolean> sinBea = new Callable<Boolean>() { public Boolean call() { return !InterClass.vecPPublico.contains("Bea"); } };
		// The adios comes from a new socket, so Bea stays in the list, and only her own socket's
		// adios removes her.
		Programa.alGrupo(new DatagramSocket(), adios);
		Programa.nunca(sinBea);
		Programa.alGrupo(bea, adios);
		Programa.esperar(sinBea);
		assertTrue(InterClass.vecPPublico.contains("Ana"));
	}

	/** Picks the combo's entry, then sends a message. */
	private static void decir(final JComboBox destino, final int opcion, String texto) throws Exception {
		Programa.enEDT(new Runnable() { public void run() { destino.setSelectedIndex(opcion); } });
		ChatPublicoTest.escribir(texto, true);
		// Waiting for the own message to appear makes sure the chosen option has been applied
		// before the next datagram arrives.
		ConexionTest.esperarMensaje(texto);
	}
}
