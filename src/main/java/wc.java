/*
 * Builds and shows the application's main window. The constructor takes the bundles from
 * InterClass, sizes the frame from rbM, makes closing it end the program, and installs a key hook
 * for F1 and F5. It then runs InterClass.mPB.inicio() and has the shared GUI object
 * InterClass.pGUI set up its panel, desktop pane and menu bar. That panel receives a
 * ControlFrontal, the component from InterClass.mPB.getEP() and the desktop. The desktop gets two
 * internal frames, jifPrivado and jifPublico. The public frame gets a tab pane holding
 * jpnChatPublico and jpnNavegador. All of this relies on InterClass's static objects already
 * existing.
 */
import com.taltatia.util.ACercaDe;
import com.taltatia.util.InterClass;
import com.taltatia.webchat.util.ControlFrontal;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class wc extends JFrame{
	/**
	 * The shared null-layout panel taken from pGUI, which becomes this frame's content.
	 */
	JPanel   jpnPanel;
	
	private ResourceBundle rbR;
    private ResourceBundle rbM;
	
    public wc(){
		super("WebChat-Comunicator v0.45");
		// idioma y localizacion
		try{
			rbR = InterClass.rbR;
			rbM = InterClass.rbM;
		}catch(MissingResourceException e){
		}
		//====================================
		//posicionando la ventana de la aplicacion
        this.setBounds(Integer.parseInt(rbM.getString("c0021")),Integer.parseInt(rbM.getString("f0021")),Integer.parseInt(rbM.getString("an0021")),Integer.parseInt(rbM.getString("al0021")));
        //para cerrar la aplicacion
	addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e){
				// Closing the window ends the whole JVM, not only this frame.
				System.exit(0);
			}
		});
	//----------------------------------
	//para teclas de fuciones
	// Keys reach the component that has the focus, not the frame, so they are taken before it.
	KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher(){
		public boolean dispatchKeyEvent(KeyEvent e){
			// Only KEY_PRESSED is handled, so each press triggers the action once rather than
			// again on typed or released events.
			if(e.getID()==KeyEvent.KEY_PRESSED)
				teclaDeFuncion(e);
			// Returning false lets the key continue to the focused component as usual.
			return false;
		}
	});
	//====================================
		InterClass.mPB.inicio();

		// The frame is set first, so dialogs raised later by addIF have this window as their
		// parent.
		InterClass.pGUI.setJFrame(this);
		//INICIANDO LOS COMPONENTES
		InterClass.pGUI.setJPNPAtributos();
		// The desktop must be sized before the addIF calls below, because addIF copies the
		// desktop's size onto each internal frame.
		InterClass.pGUI.setJDPPAtributos();
		InterClass.pGUI.addMenu();
		//AÑADIENDO COMPONENTES A LOS JFRAME
		setJMenuBar(InterClass.pGUI.getMenuBar());
		
		jpnPanel = InterClass.pGUI.getJPNP();
		// The panel has a null layout, so each of these three children shows where its own bounds
		// place it.
		jpnPanel.add(new ControlFrontal());
		jpnPanel.add(InterClass.mPB.getEP());
		jpnPanel.add(InterClass.pGUI.getJDPP());
		//status indicador online
		InterClass.idEstado.show();
		//chat exclusivo
		
		InterClass.pGUI.addIF(InterClass.jifPrivado);
		InterClass.jifPrivado.setLocation(0,0);
		// Together with the three setters below, this fixes the frame: it cannot be closed,
		// maximized or resized.
		InterClass.jifPrivado.setDefaultCloseOperation(InterClass.jifPrivado.DO_NOTHING_ON_CLOSE);
		InterClass.jifPrivado.setClosable(false);
		InterClass.jifPrivado.setMaximizable(false);
		InterClass.jifPrivado.setResizable(false);
		InterClass.jpnChatPrivado.setBounds(Integer.parseInt(rbM.getString("c0001")),Integer.parseInt(rbM.getString("f0001")),Integer.parseInt(rbM.getString("an0001")),Integer.parseInt(rbM.getString("al0001")));
		InterClass.jifPrivado.setContentPane(InterClass.jpnChatPrivado);
		//chat publico
		
		InterClass.pGUI.addIF(InterClass.jifPublico);
		InterClass.jifPublico.setLocation(0,0);
		InterClass.jifPublico.setDefaultCloseOperation(InterClass.jifPublico.DO_NOTHING_ON_CLOSE);
		InterClass.jifPublico.setClosable(false);
		InterClass.jifPublico.setMaximizable(false);
		InterClass.jifPublico.setResizable(false);
		//mandar al frente el chat publico
		InterClass.jifPublico.moveToFront();
		try{
			// A vetoed selection is ignored here, unlike in addIF, which reports it.
			InterClass.jifPublico.setSelected(true);
		}catch(PropertyVetoException pve){}

	//contenido del chat publico
	InterClass.jpnBase.setLocation(0,0);
	
	InterClass.jpnBase.setBounds(Integer.parseInt(rbM.getString("c0032")),Integer.parseInt(rbM.getString("f0032")),Integer.parseInt(rbM.getString("an0032")),Integer.parseInt(rbM.getString("al0032")));
	
	// The tab pane is sized here first, because the two tab panels below copy its size.
	InterClass.jtpPublico.setBounds(Integer.parseInt(rbM.getString("c0033")),Integer.parseInt(rbM.getString("f0033")),Integer.parseInt(rbM.getString("an0033")),Integer.parseInt(rbM.getString("al0033")));
	
	InterClass.jpnBarra.setBounds(Integer.parseInt(rbM.getString("c0002")),Integer.parseInt(rbM.getString("f0002")),Integer.parseInt(rbM.getString("an0002")),Integer.parseInt(rbM.getString("al0002")));
			InterClass.jpnChatPublico.setLocation(0,0);
			InterClass.jpnNavegador.setLocation(0,0);
			InterClass.jpnChatPublico.setSize(InterClass.jtpPublico.getSize());
			InterClass.jpnNavegador.setSize(InterClass.jtpPublico.getSize());
			// The public chat is tab index 0 and the browser panel is index 1. Index 0 is selected
			// next.
			InterClass.jtpPublico.addTab(rbR.getString("btn0001tb"),InterClass.jpnChatPublico);
			InterClass.jtpPublico.addTab(rbR.getString("btn0002tb"),InterClass.jpnNavegador);
		
		InterClass.jtpPublico.setSelectedIndex(0);
		InterClass.jpnBase.add(InterClass.jpnBarra);
		InterClass.jpnBase.add(InterClass.jtpPublico);
		// jpnBase, which holds the bar and the tab pane, replaces the public frame's content pane.
		InterClass.jifPublico.setContentPane(InterClass.jpnBase);
		
		// The default content pane uses BorderLayout, so the panel goes to the center and
		// stretches over the frame.
		getContentPane().add(jpnPanel);

	}
	//Teclas de funcion
	public void teclaDeFuncion(KeyEvent k){
	    // F1 opens the help window on the page named by rbR key url-0005ay, and F5 opens the about
	    // window. Other keys do nothing.
	    switch(k.getKeyCode()){
	    	case KeyEvent.VK_F1:
			InterClass.ayuda.setAyuda(rbR.getString("tit0002ay"),rbR.getString("url-0005ay"));
			InterClass.ayuda.show();
	    		break;
		case KeyEvent.VK_F5:
			// A new about window is created on every F5 press.
			ACercaDe acercade = new ACercaDe();
			acercade.show();
	    		break;	
		default:
	    		break;
	    }
	}
	
	public static void main(String[] args){
		// All window setup happens in the constructor, so the frame is complete before it is made
		// visible.
		wc frame = new wc();
		frame.setVisible(true);
	}
}
