import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static org.junit.Assert.*;

/** Archivo > Salir and closing the window end the program (each in a JVM of its own). */
public class SalirTest {
	@Test
	public void salirYCerrarLaVentanaTerminan() throws Exception {
		for (String como : new String[] {"salir", "cerrar"}) {
			Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
					"-cp", System.getProperty("java.class.path"), SalirTest.class.getName(), como).inheritIO().start();
			assertTrue(como, p.waitFor(60, TimeUnit.SECONDS));
			assertEquals(como, 0, p.exitValue());
		}
	}

	/** The program as a user starts it; then Salir, or the window's close. */
	public static void main(String[] args) throws Exception {
		final wc ventana = Programa.arrancar("Ana");
		Programa.luego(new Runnable() { public void run() {
			if ("salir".equals(args[0])) com.taltatia.webchat.gui.IMIWebChat.jmiSalir.doClick();
			else ventana.dispatchEvent(new java.awt.event.WindowEvent(ventana, java.awt.event.WindowEvent.WINDOW_CLOSING));
		} });
		Thread.sleep(30000);
		System.exit(3);
	}
}
