/*
 * STAND-IN for the banner server of WebChat-Comunicator, a host this project does not have. It is
 * not part of the program: start it by hand, from the repository root, beside a running copy:
 *
 *   java stubs/ServidorDeBanners.java "_pb0=0;pb1=file:recursos/paginas/noticias.html;pb2=file:recursos/imagenes/vacio.gif;pb3=Noticias;pb4=N-0;"
 *
 * It sends each banner entry given on its command line to the banner group and port that
 * recursos/myp.properties names for lengua ESP (myipESP, mypESP), then prints each code that the
 * program sends back, and from where, until ten seconds pass with none.
 */
import java.io.FileInputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.Properties;

public class ServidorDeBanners {
	public static void main(String[] entradas) throws Exception {
		Properties myp = new Properties();
		try (FileInputStream in = new FileInputStream("recursos/myp.properties")) {
			myp.load(in);
		}
		InetAddress grupo = InetAddress.getByName(myp.getProperty("myipESP"));
		int puerto = Integer.parseInt(myp.getProperty("mypESP"));
		try (MulticastSocket socket = new MulticastSocket()) {
			for (String entrada : entradas) {
				byte[] b = entrada.getBytes();
				socket.send(new DatagramPacket(b, b.length, grupo, puerto));
				System.out.println("enviado a " + grupo.getHostAddress() + ":" + puerto + ": " + entrada);
			}
			socket.setSoTimeout(10000);
			while (true) {
				DatagramPacket codigo = new DatagramPacket(new byte[1000], 1000);
				try {
					socket.receive(codigo);
				} catch (SocketTimeoutException fin) {
					break;
				}
				System.out.println("código " + new String(codigo.getData(), 0, codigo.getLength())
						+ " de " + codigo.getAddress().getHostAddress() + ":" + codigo.getPort());
			}
		}
	}
}
