/*
 * Walks the character picker's four arrows and checks the name label, the face icon's file and the
 * c11 field of the datagram sent. It then makes both a local message and one from another user
 * appear, and walks each message label's HTML view tree. It waits until every picture in those
 * trees has loaded with a positive width.
 */
import com.taltatia.util.InterClass;

import java.net.MulticastSocket;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.text.View;
import javax.swing.text.html.ImageView;

import org.junit.Test;

import static org.junit.Assert.*;

/** The arrows under the face pick the character and its picture, which goes in c11. */
public class PersonajeTest {
	@Test
	public void lasFlechasCambianPersonajeEImagen() throws Exception {
		Programa.arrancar("Ana");
		MulticastSocket otro = Programa.grupo();
		Programa.abrirSalon();
		// The first label in the public chat is the character's name, which starts as "color".
		JLabel nombre = Programa.buscar(InterClass.jpnChatPublico, JLabel.class, null);
		assertEquals("color", nombre.getText());
		// The face and the arrows sit under the name label's grandparent. The arrow buttons come
		// in container order: up, left, right, down.
		JLabel cara = Programa.todos(nombre.getParent().getParent(), JLabel.class).get(1);
		List<JButton> flechas = Programa.todos(nombre.getParent().getParent(), JButton.class);
		JButton arriba = flechas.get(0), izquierda = flechas.get(1), derecha = flechas.get(2), abajo = flechas.get(3);

		Programa.pulsar(derecha);
		assertEquals("basic", nombre.getText());
		// From basic, left twice passes through color to reach ms2.
		Programa.pulsar(izquierda);
		Programa.pulsar(izquierda);
		assertEquals("ms2", nombre.getText());
		Programa.pulsar(abajo);
		assertEquals("recursos/personajes/ms2/_2.gif", ((ImageIcon) cara.getIcon()).getDescription());
		// Down gave _2.gif, and up twice from there gives _20.gif.
		Programa.pulsar(arriba);
		Programa.pulsar(arriba);
		assertEquals("recursos/personajes/ms2/_20.gif", ((ImageIcon) cara.getIcon()).getDescription());

		ChatPublicoTest.escribir("mi cara", false);
		// The picture goes out in c11 as a file: address.
		assertTrue(Programa.recibir(otro, "c5=mi cara;").contains(";c11=file:recursos/personajes/ms2/_20.gif;"));

		// another user's character: both messages show their pictures, none a broken image
		Programa.alGrupo(new java.net.DatagramSocket(), Programa.mensaje("Bea", "normal", "file.(WC)", "la suya", Programa.SALON)
				.replace("file:x.gif", "file:recursos/personajes/beto/_7.gif"));
		ConexionTest.esperarMensaje("mi cara");
		ConexionTest.esperarMensaje("la suya");
		final List<ImageView> imagenes = new java.util.ArrayList<ImageView>();
		// Swing keeps the rendered HTML view of a label in its "html" client property, where the
		// pictures can be found.
		for (JLabel l : Programa.todos(InterClass.jpnMPublico, JLabel.class)) imagenes((View) l.getClientProperty("html"), imagenes);
		// One picture per message is expected: two in all.
		assertEquals(2, imagenes.size());
		// Images load in the background, so a null image or a width of zero or less means it has
		// not loaded yet.
		Programa.esperar(new java.util.concurrent.Callable<Boolean>() { public Boolean call() {
			for (ImageView i : imagenes) if (i.getImage() == null || i.getImage().getWidth(null) <= 0) return false;
			return true;
		} });
	}

	/** The pictures of a message label's HTML view. */
	private static void imagenes(View v, List<ImageView> lista) {
		if (v instanceof ImageView) lista.add((ImageView) v);
		// The v != null check makes a label without HTML add nothing.
		for (int i = 0; v != null && i < v.getViewCount(); i++) imagenes(v.getView(i), lista);
	}
}
