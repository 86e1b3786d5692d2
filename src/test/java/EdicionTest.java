import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IMIWebChat;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

import org.junit.Test;

import static org.junit.Assert.*;

/** The Edición menu on the browser's page and the public messages. */
public class EdicionTest {
	@Test
	public void seleccionaCopiaYBorra() throws Exception {
		Programa.arrancar("Ana");
		Programa.abrirSalon();
		Programa.enPagina(Programa.SALON, "banner");
		Clipboard portapapeles = Toolkit.getDefaultToolkit().getSystemClipboard();

		// a toolbar command first: the menu must do its own, not the last one pressed
		Programa.pulsar((javax.swing.AbstractButton) InterClass.navegador.getHerramientas().getComponent(2));
		Programa.pulsar(IMIWebChat.jmiSeleccionarTodo);
		String pagina = Programa.textoDeLaPagina().trim();
		assertEquals(pagina, Programa.pagina().getSelectedText().trim());
		Programa.pulsar(IMIWebChat.jmiCopiar);
		assertEquals(pagina, String.valueOf(portapapeles.getData(DataFlavor.stringFlavor)).trim());
		portapapeles.setContents(new StringSelection("otra cosa"), null);
		Programa.pulsar(IMIWebChat.jmiCortar);
		assertEquals(pagina, String.valueOf(portapapeles.getData(DataFlavor.stringFlavor)).trim());
		// Pegar reads the clipboard; the read-only page takes nothing and the clipboard stays
		portapapeles.setContents(new StringSelection("otra cosa"), null);
		Programa.pulsar(IMIWebChat.jmiPegar);
		assertEquals("otra cosa", portapapeles.getData(DataFlavor.stringFlavor));

		ChatPublicoTest.escribir("para borrar", false);
		ConexionTest.esperarMensaje("para borrar");
		Programa.pulsar(IMIWebChat.jmiBorrar);
		assertEquals(0, InterClass.jpnMPublico.getComponentCount());
	}
}
