import com.taltatia.util.InterClass;

import java.net.MulticastSocket;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

import static org.junit.Assert.*;

/** J6: the arrows under the face pick the character and its picture, which goes in c11. */
public class PersonajeTest {
	@Test
	public void lasFlechasCambianPersonajeEImagen() throws Exception {
		Programa.arrancar("Ana");
		MulticastSocket otro = Programa.grupo();
		Programa.abrirSalon();
		JLabel nombre = Programa.buscar(InterClass.jpnChatPublico, JLabel.class, null);
		assertEquals("color", nombre.getText());
		JLabel cara = Programa.todos(nombre.getParent().getParent(), JLabel.class).get(1);
		List<JButton> flechas = Programa.todos(nombre.getParent().getParent(), JButton.class);
		JButton arriba = flechas.get(0), izquierda = flechas.get(1), derecha = flechas.get(2), abajo = flechas.get(3);

		Programa.pulsar(derecha);
		assertEquals("basic", nombre.getText());
		Programa.pulsar(izquierda);
		Programa.pulsar(izquierda);
		assertEquals("ms2", nombre.getText());
		Programa.pulsar(abajo);
		assertEquals("recursos/personajes/ms2/_2.gif", ((ImageIcon) cara.getIcon()).getDescription());
		Programa.pulsar(arriba);
		Programa.pulsar(arriba);
		assertEquals("recursos/personajes/ms2/_20.gif", ((ImageIcon) cara.getIcon()).getDescription());

		ChatPublicoTest.escribir("mi cara", false);
		assertTrue(Programa.recibir(otro, "c5=mi cara;").contains(";c11=file:recursos/personajes/ms2/_20.gif;"));
	}
}
