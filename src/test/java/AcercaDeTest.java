/*
 * Opens the about dialog three ways: the Ayuda menu item, Ctrl+E and F5. After each one, cerrar
 * waits for an ACercaDe window, checks its title against rbR key tit-acercade001, presses Aceptar
 * and expects the dialog to be hidden.
 */
import com.taltatia.util.ACercaDe;
import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IMIWebChat;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;

import org.junit.Test;

import static org.junit.Assert.*;

/** The about dialog from Ayuda > Acerca de, Ctrl+E and F5; Aceptar closes it. */
public class AcercaDeTest {
	@Test
	public void abreYCierraAcercaDe() throws Exception {
		final wc ventana = Programa.arrancar("Ana");
		// The dialog must be closed by cerrar before the next way of opening it is tried.
		Programa.luego(new Runnable() { public void run() { IMIWebChat.jmiAcercaDe.doClick(); } });
		cerrar();
		teclear(ventana, KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK);
		cerrar();
		teclear(ventana, KeyEvent.VK_F5, 0);
		cerrar();
	}

	private static void teclear(final wc ventana, final int tecla, final int modificador) {
		Programa.luego(new Runnable() { public void run() {
			AbstractButton foco = Programa.boton(ventana, "Público");
			// Delivers a bare KEY_PRESSED with the given key code and modifier mask straight to
			// the window's Público button. The event carries no character.
			foco.dispatchEvent(new KeyEvent(foco, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modificador, tecla, KeyEvent.CHAR_UNDEFINED));
		} });
	}

	private static void cerrar() throws Exception {
		// Polls until an ACercaDe window exists, because the dialog appears after the queued
		// click.
		Programa.esperar(new Callable<Boolean>() { public Boolean call() { return Programa.ventana(ACercaDe.class) != null; } });
		final ACercaDe acercade = Programa.ventana(ACercaDe.class);
		assertEquals(InterClass.rbR.getString("tit-acercade001"), acercade.getTitle());
		Programa.pulsar(Programa.boton(acercade, "Aceptar"));
		assertFalse(acercade.isShowing());
	}
}
