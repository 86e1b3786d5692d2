/*
 * Opens the options dialog from Ver > Opciones and from the public and private Estilo buttons, and
 * checks what Guardar and Aceptar keep. A multicast socket joined to the chat group reads the
 * datagram the program sends, to confirm the chosen colours and font. Clicks that may open a modal
 * dialog go through Programa.luego, while abrir and responder wait for the dialog to open and
 * close. The three Guardar steps must keep their order, because the third one finds the field
 * locked.
 */
import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IMIWebChat;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.net.MulticastSocket;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.*;

/** The options dialog from Ver > Opciones and from each chat's Estilo button. */
public class OpcionesTest {
	@Test
	public void guardaElApodoDosVecesYAceptaLoDemas() throws Exception {
		Programa.arrancar("Ana");
		// The socket joins the group before the room opens, so it receives the messages sent
		// later. Its receive gives up after five seconds.
		MulticastSocket otro = Programa.grupo();
		Programa.abrirSalon();
		// The first text field in the dialog is the nickname field.
		final JTextField campo = Programa.buscar(InterClass.idEstado, JTextField.class, null);
		final AbstractButton guardar = Programa.boton(InterClass.idEstado, "Guardar");

		abrir(IMIWebChat.jmiOpciones);
		// luego is used because the rejected placeholder text raises a modal error, and
		// invokeAndWait would block on it.
		Programa.luego(new Runnable() { public void run() { campo.setText("Escriba su apodo aquí"); guardar.doClick(); } });
		assertEquals(InterClass.rbR.getString("err-idestado001"), Programa.error());
		assertTrue(InterClass.idEstado.isShowing());
		responder(campo, "abcdefghijklmnopqrst", guardar);
		// A twenty-letter nickname is kept as the first nine letters followed by "[2]".
		assertEquals("abcdefghi[2]", InterClass.idEstado.getApodo());
		assertEquals("abcdefghi[2]", campo.getText());

		// Aceptar: colours and font, not the nickname
		abrir(Programa.boton(InterClass.jpnChatPublico, "Estilo"));
		// The first list sets the text colour and the second the background. The first combo sets
		// the font and the second the size.
		final List<JList> colores = Programa.todos(InterClass.idEstado, JList.class);
		final List<JComboBox> letra = Programa.todos(InterClass.idEstado, JComboBox.class);
		Programa.enEDT(new Runnable() { public void run() {
			colores.get(0).setSelectedIndex(2);
			letra.get(0).setSelectedItem("Verdana");
			letra.get(1).setSelectedItem("5");
		} });
		// the background colour with the mouse, where the dialog shows its list
		final JList fondo = colores.get(1);
		// The Robot clicks real screen coordinates: five pixels into row 3, at its vertical
		// middle. It needs the list to be showing on a display.
		Point p = fondo.getLocationOnScreen();
		Rectangle fila = fondo.getCellBounds(3, 3);
		Robot raton = new Robot();
		raton.mouseMove(p.x + fila.x + 5, p.y + fila.y + fila.height / 2);
		raton.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		raton.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Programa.esperar(new java.util.concurrent.Callable<Boolean>() { public Boolean call() { return fondo.getSelectedIndex() == 3; } });
		// Aceptar takes colours and font, and ignores the typed "Otro".
		responder(campo, "Otro", Programa.boton(InterClass.idEstado, "Aceptar"));
		ChatPublicoTest.escribir("con estilo", false);
		String m = Programa.recibir(otro, "c5=con estilo;");
		// Text row 2 becomes blue, background row 3 becomes #FFFF00, and the nickname is still the
		// one saved earlier.
		assertTrue(m, m.startsWith("_c0=abcdefghi[2];") && m.contains(";c7=blue;c8=#FFFF00;c9=Verdana;c10=5;"));

		// a third Guardar: the field locks and the nickname stays
		abrir(Programa.boton(InterClass.jpnChatPrivado, "Estilo"));
		responder(campo, "Cy", guardar);
		assertEquals("abcdefghi[2]", InterClass.idEstado.getApodo());
		// After the third Guardar the field is no longer editable.
		assertFalse(campo.isEditable());
	}

	/**
	 * The click runs later so that a modal dialog does not block this thread. The method then
	 * polls until the dialog shows.
	 */
	private static void abrir(final AbstractButton desde) throws Exception {
		Programa.luego(new Runnable() { public void run() { desde.doClick(); } });
		Programa.esperar(new java.util.concurrent.Callable<Boolean>() { public Boolean call() { return InterClass.idEstado.isShowing(); } });
	}

	private static void responder(final JTextField campo, final String apodo, final AbstractButton boton) throws Exception {
		Programa.enEDT(new Runnable() { public void run() { campo.setText(apodo); boton.doClick(); } });
		// invokeAndWait returns after the button's handler, by which time the dialog has to be
		// hidden.
		assertFalse(InterClass.idEstado.isShowing());
	}
}
