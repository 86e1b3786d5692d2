/*
 * Drives the connection through the Archivo menu. Conectar with port 5999 held must report
 * err-mrecibe002 and leave the receiver stopped. Once connected, ports 4567, 5995 and 5999 are all
 * bound. Desconectar must send a goodbye to the group, end the group receiver's thread and free
 * the ports. Forty quick reconnects must still deliver a private message with nothing printed to
 * the console and no dialog left open.
 */
import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IMIWebChat;
import com.taltatia.webchat.red.util.ClasificadorDeMensajes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.DatagramSocket;
import java.net.MulticastSocket;
import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.*;

/** Conectar, Desconectar and Conectar again, through the Archivo menu. */
public class ConexionTest {
	private static final String PAGINA = InterClass.rbR.getString("pi0000");

	@Test
	public void conectaDesconectaYVuelveARecibir() throws Exception {
		Programa.arrancar("Ana");
		MulticastSocket otro = Programa.grupo();
		DatagramSocket bea = new DatagramSocket();

		// a port in use: the user is told, and Conectar works once it is free
		DatagramSocket enUso = new DatagramSocket(5999);
		// The click is queued rather than waited on, since the error it raises is read back by
		// Programa.error.
		Programa.luego(new Runnable() { public void run() { IMIWebChat.jmiConectar.doClick(); } });
		assertEquals(InterClass.rbR.getString("err-mrecibe002"), Programa.error());
		// A failed Conectar leaves isParar() false, and the next Conectar is expected to succeed
		// once the port is freed.
		assertFalse(InterClass.mRecibe.isParar());
		enUso.close();

		Programa.enEDT(new Runnable() { public void run() { IMIWebChat.jmiConectar.doClick(); } });
		assertTrue(InterClass.mEnvia.isParar() && InterClass.mRecibe.isParar());
		assertTrue(InterClass.uRecibe.isParar() && InterClass.mrue.isParar());
		// Each port must throw BindException, which proves the program holds it. Binding
		// successfully fails the test.
		for (int puerto : new int[] {4567, 5995, 5999}) {
			try {
				new DatagramSocket(puerto).close();
				fail("el puerto " + puerto + " está libre");
			} catch (BindException ocupado) {
			}
		}
		Programa.alGrupo(bea, Programa.mensaje("Bea", "normal", "file.(WC)", "uno", PAGINA));
		esperarMensaje("uno");

		// from Desconectar to a private message after Conectar, the console stays quiet
		ByteArrayOutputStream consola = new ByteArrayOutputStream();
		// The original streams are kept so they can be restored before the final assertion prints
		// anything.
		PrintStream err = System.err, out = System.out;
		System.setErr(new PrintStream(consola, true));
		System.setOut(new PrintStream(consola, true));
		Programa.enEDT(new Runnable() { public void run() { IMIWebChat.jmiDesconectar.doClick(); } });
		String adios = Programa.recibir(otro, "c2=adios;");
		assertTrue(adios, adios.startsWith("_c0=Ana;") && adios.contains(";c4=file.(WC);"));
		// Field 12 of the goodbye, parsed by ClasificadorDeMensajes, must equal the browser's
		// current URL.
		assertEquals(InterClass.navegador.getStrURL(), new ClasificadorDeMensajes().getInfo(adios)[12]);
		assertFalse(InterClass.mRecibe.isParar());
		// the group receiver's thread ends: its socket is closed
		Programa.esperar(new Callable<Boolean>() { public Boolean call() {
			// Done once no thread's stack has a frame in MRecibe.getInfo, meaning the group
			// receiver has stopped waiting on its socket.
			for (StackTraceElement[] pila : Thread.getAllStackTraces().values())
				for (StackTraceElement e : pila) if (e.getClassName().endsWith("MRecibe") && e.getMethodName().equals("getInfo")) return false;
			return true;
		} });
		// Each of the three ports must be obtainable again through Programa.puerto. The returned
		// socket is closed at once so Conectar can bind it.
		for (int puerto : new int[] {4567, 5995, 5999}) Programa.puerto(puerto).close();

		Programa.enEDT(new Runnable() { public void run() { IMIWebChat.jmiConectar.doClick(); } });
		assertTrue(InterClass.mRecibe.isParar() && InterClass.uRecibe.isParar() && InterClass.mrue.isParar());
		Programa.alGrupo(bea, Programa.mensaje("Bea", "normal", "file.(WC)", "dos", PAGINA));
		esperarMensaje("dos");
		// "dos" must never show more than once, so a receiver left over from before reconnecting
		// would fail the test.
		Programa.nunca(new Callable<Boolean>() { public Boolean call() {
			return Programa.cuenta(Programa.textos(InterClass.jpnMPublico), "dos") > 1;
		} });
		// again and again, each time once the receiving threads wait on their sockets
		for (int i = 0; i < 40; i++) {
			Programa.pulsar(IMIWebChat.jmiDesconectar);
			Programa.pulsar(IMIWebChat.jmiConectar);
			// The pause gives the receiving threads time to start waiting on their sockets before
			// the next Desconectar.
			Thread.sleep(60);
		}
		// A datagram sent straight to port 4567 must appear in the private panel, proving the
		// private receiver survived all the reconnects.
		Programa.enviar(bea, Programa.mensaje("Cy", "normal", "file.(WC)", "psst", PAGINA), "127.0.0.1", 4567);
		Programa.esperar(new Callable<Boolean>() { public Boolean call() { return Programa.textos(InterClass.jpnMPrivado).contains("psst"); } });
		// Streams are restored before assertEquals, so a failure message is not swallowed by the
		// capture buffer.
		System.setErr(err);
		System.setOut(out);
		assertEquals("", consola.toString());
		assertNull(Programa.ventana(javax.swing.JDialog.class));
	}

	/**
	 * Also used by ChatPublicoTest, and it waits for the text anywhere in the public message
	 * panel.
	 */
	static void esperarMensaje(final String texto) throws Exception {
		Programa.esperar(new Callable<Boolean>() { public Boolean call() {
			return Programa.textos(InterClass.jpnMPublico).contains(texto);
		} });
	}
}
