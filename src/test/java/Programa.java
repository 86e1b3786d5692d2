import com.taltatia.util.InterClass;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import static org.junit.Assert.fail;

/**
 * Starts the program as wc.main does, answers the options dialog that opens first, and plays the
 * other users of the chat with datagrams in the program's own format. Each test class runs in a
 * JVM of its own (see pom.xml), so each starts one program.
 */
public final class Programa {
	public static final String GRUPO = "228.225.126.54";
	public static final int PUERTO = 55515;
	public static final String SALON = InterClass.rbR.getString("url-inicio001mpb");
	private static wc ventana;

	/** Starts wc.main on its own thread and saves the nickname in the options dialog. */
	public static synchronized wc arrancar(String apodo) throws Exception {
		if (ventana == null) {
			new Thread(new Runnable() { public void run() { wc.main(new String[0]); } }).start();
			esperar(new Callable<Boolean>() { public Boolean call() { return InterClass.idEstado.isShowing(); } });
			enEDT(new Runnable() { public void run() {
				buscar(InterClass.idEstado, JTextField.class, null).setText(apodo);
				boton(InterClass.idEstado, InterClass.rbR.getString("btn-idestado001")).doClick();
			} });
			esperar(new Callable<Boolean>() { public Boolean call() {
				for (Frame f : Frame.getFrames()) if (f instanceof wc && f.isShowing()) ventana = (wc) f;
				return ventana != null;
			} });
		}
		return ventana;
	}

	/** Archivo > Nuevo: connects and opens the banner's room, then waits for the connection. */
	public static void abrirSalon() throws Exception {
		enEDT(new Runnable() { public void run() { com.taltatia.webchat.gui.IMIWebChat.jmiNuevo.doClick(); } });
		esperar(new Callable<Boolean>() { public Boolean call() { return InterClass.mRecibe.isParar(); } });
	}

	public static void enEDT(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** For clicks that open a modal dialog: they return at once. */
	public static void luego(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void esperar(Callable<Boolean> condicion) throws Exception {
		for (int i = 0; i < 100; i++) {
			if (condicion.call()) return;
			Thread.sleep(100);
		}
		fail("no sucedió a tiempo");
	}

	/** Waits a little and checks that something did not happen. */
	public static void nunca(Callable<Boolean> condicion) throws Exception {
		for (int i = 0; i < 10; i++) {
			if (condicion.call()) fail("no debía suceder");
			Thread.sleep(100);
		}
	}

	public interface Filtro<T> { boolean acepta(T t); }

	/** The first component of that class under c that the filter (or none) accepts. */
	public static <T extends Component> T buscar(Container c, Class<T> clase, Filtro<T> filtro) {
		List<T> todos = todos(c, clase);
		for (T t : todos) if (filtro == null || filtro.acepta(t)) return t;
		return null;
	}

	public static <T extends Component> List<T> todos(Container c, Class<T> clase) {
		List<T> lista = new ArrayList<T>();
		for (Component h : c.getComponents()) {
			if (clase.isInstance(h)) lista.add(clase.cast(h));
			if (h instanceof Container) lista.addAll(todos((Container) h, clase));
		}
		return lista;
	}

	public static AbstractButton boton(Container c, final String texto) {
		return buscar(c, AbstractButton.class, new Filtro<AbstractButton>() {
			public boolean acepta(AbstractButton b) { return texto.equals(b.getText()); }
		});
	}

	/** The text of every label under c: the chat messages. */
	public static String textos(Container c) {
		StringBuilder sb = new StringBuilder();
		for (JLabel l : todos(c, JLabel.class)) sb.append(l.getText()).append('\n');
		return sb.toString();
	}

	public static int cuenta(String texto, String parte) {
		int n = 0;
		for (int i = texto.indexOf(parte); i >= 0; i = texto.indexOf(parte, i + 1)) n++;
		return n;
	}

	/** The showing window of that class, or null. */
	public static <T extends Window> T ventana(Class<T> clase) {
		for (Window w : Window.getWindows()) if (clase.isInstance(w) && w.isShowing()) return clase.cast(w);
		return null;
	}

	/** Waits for an error dialog, closes it and gives its message. */
	public static String error() throws Exception {
		final JOptionPane[] op = new JOptionPane[1];
		esperar(new Callable<Boolean>() { public Boolean call() {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof Container) op[0] = buscar((Container) w, JOptionPane.class, null);
			return op[0] != null;
		} });
		String mensaje = String.valueOf(op[0].getMessage());
		enEDT(new Runnable() { public void run() { buscar(op[0], AbstractButton.class, null).doClick(); } });
		return mensaje;
	}

	/** The browser's page: its editor pane, its text, a click on one of its links. */
	public static javax.swing.JEditorPane pagina() {
		return buscar(InterClass.navegador, javax.swing.JEditorPane.class, null);
	}

	public static String textoDeLaPagina() throws Exception {
		javax.swing.text.Document d = pagina().getDocument();
		return d.getText(0, d.getLength());
	}

	public static void enlace(final String direccion) throws Exception {
		activar(pagina(), direccion);
		enPagina(direccion, null);
	}

	/** A click on a link to that address in an editor pane: its hyperlink listeners hear it. */
	public static void activar(final javax.swing.JEditorPane p, String direccion) throws Exception {
		final java.net.URL url = new java.net.URL(direccion);
		enEDT(new Runnable() { public void run() {
			p.fireHyperlinkUpdate(new javax.swing.event.HyperlinkEvent(p, javax.swing.event.HyperlinkEvent.EventType.ACTIVATED, url));
		} });
	}

	/** Waits until the browser shows that address and, when given, that text. */
	public static void enPagina(final String direccion, final String texto) throws Exception {
		esperar(new Callable<Boolean>() { public Boolean call() throws Exception {
			return direccion.equals(InterClass.navegador.getStrURL()) && direccion.equals(String.valueOf(pagina().getPage()))
					&& (texto == null || textoDeLaPagina().contains(texto));
		} });
	}

	public static void pulsar(final AbstractButton b) throws Exception {
		enEDT(new Runnable() { public void run() { b.doClick(); } });
	}

	/** A message of another user in the program's format, fields c0 to c12. */
	public static String mensaje(String apodo, String clase, String salon, String texto, String pagina) {
		return "_c0=" + apodo + ";c1=normal;c2=" + clase + ";c3=_;c4=" + salon + ";c5=" + texto
				+ ";c6=dice :;c7=#000000;c8=#FFFFFF;c9=Arial;c10=3;c11=file:x.gif;c12=" + pagina + ";";
	}

	/** A socket of the test's own, joined to the chat group. */
	public static MulticastSocket grupo() throws Exception {
		MulticastSocket s = new MulticastSocket(PUERTO);
		s.joinGroup(InetAddress.getByName(GRUPO));
		s.setSoTimeout(5000);
		return s;
	}

	public static void enviar(DatagramSocket s, String texto, String ip, int puerto) throws Exception {
		byte[] b = texto.getBytes();
		s.send(new DatagramPacket(b, b.length, InetAddress.getByName(ip), puerto));
	}

	/** Sends a message of another user to the chat group from that user's own socket. */
	public static void alGrupo(DatagramSocket usuario, String texto) throws Exception {
		enviar(usuario, texto, GRUPO, PUERTO);
	}

	/** A click of that mouse button on the list's row that shows the text. */
	public static void clic(final javax.swing.JList lista, final Object fila, final int boton) throws Exception {
		enEDT(new Runnable() { public void run() {
			int i = -1;
			for (int k = 0; k < lista.getModel().getSize(); k++) if (fila.equals(lista.getModel().getElementAt(k))) i = k;
			java.awt.Rectangle r = lista.getCellBounds(i, i);
			long t = System.currentTimeMillis();
			for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED})
				lista.dispatchEvent(new java.awt.event.MouseEvent(lista, id, t, boton, r.x + 5, r.y + 5, 1, false));
		} });
	}

	/** A socket bound to that port, once the program has let it go (a blocked receive ends first). */
	public static DatagramSocket puerto(final int puerto) throws Exception {
		final DatagramSocket[] s = new DatagramSocket[1];
		esperar(new Callable<Boolean>() { public Boolean call() {
			try {
				s[0] = new DatagramSocket(puerto);
			} catch (java.net.SocketException ocupado) {
			}
			return s[0] != null;
		} });
		s[0].setSoTimeout(5000);
		return s[0];
	}

	/** The next datagram that contains the part, within five seconds. */
	public static String recibir(DatagramSocket s, String parte) throws Exception {
		long fin = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < fin) {
			DatagramPacket p = new DatagramPacket(new byte[1000], 1000);
			try {
				s.receive(p);
			} catch (SocketTimeoutException e) {
				break;
			}
			String texto = new String(p.getData(), 0, p.getLength());
			if (texto.contains(parte)) return texto;
		}
		fail("no llegó " + parte);
		return null;
	}
}
