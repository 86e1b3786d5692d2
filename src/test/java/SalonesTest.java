/*
 * Sends two user messages to the group and waits until two rooms and two users are recorded. It
 * then checks the Salones HTML list and its USERs view, and that following a room link closes the
 * list.
 */
import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IMIWebChat;

import java.net.DatagramSocket;
import java.util.concurrent.Callable;

import javax.swing.JEditorPane;

import org.junit.Test;

import static org.junit.Assert.*;

/** Ver > Salones and Participantes list every room and user heard on the group. */
public class SalonesTest {
	private static final String JUEGOS = "file:recursos/paginas/juegos.html";

	@Test
	public void listaSalonesYParticipantesYAbreUnSalon() throws Exception {
		Programa.arrancar("Ana");
		Programa.abrirSalon();
		final String web = "http://sala.example/";
		// Each datagram comes from a new socket, and the two rooms differ in kind: one is a local
		// file: page and the other an http address, so both kinds of link must appear in the list.
		Programa.alGrupo(new DatagramSocket(), Programa.mensaje("Bea", "normal", "file.(WC)", "hola", JUEGOS));
		Programa.alGrupo(new DatagramSocket(), Programa.mensaje("Cy", "normal", "http.sala.example(WC)", "hey", web));
		// Delivery is asynchronous, so esperar is given a check on both tables, and no menu is
		// opened before each table holds two entries.
		Programa.esperar(new Callable<Boolean>() { public Boolean call() {
			return InterClass.hstTodosLosSalones.size() == 2 && InterClass.hstTodosLosUsuarios.size() == 2;
		} });

		Programa.pulsar(IMIWebChat.jmiSalones);
		assertTrue(InterClass.tUS.isShowing());
		JEditorPane lista = Programa.buscar(InterClass.tUS, JEditorPane.class, null);
		String salones = lista.getText();
		assertTrue(salones, salones.contains("<a href=\"" + JUEGOS + "\">" + JUEGOS + "</a>"));
		assertTrue(salones, salones.contains("<a href=\"" + web + "\">" + web + "</a>"));
		assertEquals(2, Programa.cuenta(salones, "Users:"));

		Programa.pulsar(Programa.boton(InterClass.tUS, "USERs"));
		String usuarios = lista.getText();
		assertTrue(usuarios, usuarios.contains("<a href=\"" + JUEGOS + "\">Bea</a>") && usuarios.contains("URL: " + JUEGOS));
		assertTrue(usuarios, usuarios.contains("<a href=\"" + web + "\">Cy</a>"));

		// Activating the JUEGOS link must load that page and hide tUS.
		Programa.activar(lista, JUEGOS);
		Programa.enPagina(JUEGOS, "juegos");
		assertFalse(InterClass.tUS.isShowing());
	}
}
