import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IPrincipalGUI;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JMenuBar;

import org.junit.Test;

import static org.junit.Assert.*;

/** The options dialog first, then the main window with all its parts inside 800x600. */
public class ArranqueTest {
	@Test
	public void muestraLaVentanaPrincipalTrasLasOpciones() throws Exception {
		wc ventana = Programa.arrancar("Ana");
		assertEquals("Ana", InterClass.idEstado.getApodo());
		assertEquals("WebChat-Comunicator v0.45", ventana.getTitle());
		assertEquals(new Rectangle(0, 0, 800, 600), ventana.getBounds());

		JMenuBar menu = ventana.getJMenuBar();
		String[] menus = {"Archivo", "Edición", "Ver", "Ventanas", "Ayuda"};
		assertEquals(menus.length, menu.getMenuCount());
		for (int i = 0; i < menus.length; i++) assertEquals(menus[i], menu.getMenu(i).getText());

		for (String b : new String[] {"Público", "Privado", "Salón del banner"}) assertNotNull(b, Programa.boton(ventana, b));

		// front panel, banner and desktop: visible, inside the window, none over another
		Component[] partes = IPrincipalGUI.jpnPrincipal.getComponents();
		assertEquals(3, partes.length);
		assertSame(InterClass.mPB.getEP(), partes[1]);
		assertSame(IPrincipalGUI.jdpPrincipal, partes[2]);
		for (int i = 0; i < partes.length; i++) {
			assertTrue(partes[i].isShowing());
			Rectangle r = partes[i].getBounds();
			assertTrue(r + " fuera", new Rectangle(IPrincipalGUI.jpnPrincipal.getSize()).contains(r));
			for (int j = i + 1; j < partes.length; j++) assertFalse(r.intersects(partes[j].getBounds()));
		}
		for (Component c : ((java.awt.Container) partes[0]).getComponents()) {
			assertTrue(c.isShowing());
			assertTrue(new Rectangle(partes[0].getSize()).contains(c.getBounds()));
		}

		// both chat frames on the desktop, the public one in front with its two tabs
		assertTrue(InterClass.jifPrivado.isShowing());
		assertTrue(InterClass.jifPublico.isShowing());
		assertEquals(0, IPrincipalGUI.jdpPrincipal.getPosition(InterClass.jifPublico));
		assertEquals(2, InterClass.jtpPublico.getTabCount());
		assertEquals("Chat", InterClass.jtpPublico.getTitleAt(0));
		assertEquals("Navegador", InterClass.jtpPublico.getTitleAt(1));
	}
}
