package com.taltatia.webchat.gui;

import com.taltatia.util.InterClass;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/** Esta interface contiene los items de menu del WebChat.
 */
public interface IMIWebChat
{
    /** Menu Documento item "Nuevo".
     */
    public static JMenuItem jmiNuevo = new JMenuItem(InterClass.rbR.getString("mitem0000"),new ImageIcon(InterClass.rbR.getString("ico-menu-nuevo")));
    /** Menu Documento item "Conectar".
     */
    public static JMenuItem jmiConectar = new JMenuItem(InterClass.rbR.getString("mitem0015"),new ImageIcon(InterClass.rbR.getString("ico-menu-conectar")));
    /** Menu Documento item "Desconectar".
     */
    public static JMenuItem jmiDesconectar = new JMenuItem(InterClass.rbR.getString("mitem0016"),new ImageIcon(InterClass.rbR.getString("ico-menu-desconectar")));
    /** Menu Documento item "Abrir".
     */
    public static JMenuItem jmiAbrir = new JMenuItem();
    /** Menu Documento item "Guardar".
     */
    public static JMenuItem jmiGuardar = new JMenuItem();
    /** Menu Documento item "Cerrar".
     */
    public static JMenuItem jmiCerrar = new JMenuItem(InterClass.rbR.getString("mitem0002"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Imprimir".
     */
    public static JMenuItem jmiImprimir = new JMenuItem();
    /** Menu Documento item "Salir".
     */
    public static JMenuItem jmiSalir = new JMenuItem(InterClass.rbR.getString("mitem0014"),new ImageIcon(InterClass.rbR.getString("ico-menu-salir")));
    /** Menu Documento item "Deshacer".
     */
    public static JMenuItem jmiDeshacer = new JMenuItem();
    /** Menu Documento item "Rehacer".
     */
    public static JMenuItem jmiRehacer = new JMenuItem();
    /** Menu Documento item "Copiar".
     */
    public static JMenuItem jmiCopiar = new JMenuItem(InterClass.rbR.getString("mitem0102"),new ImageIcon(InterClass.rbR.getString("ico-menu-copiar")));
    /** Menu Documento item "Cortar".
     */
    public static JMenuItem jmiCortar = new JMenuItem(InterClass.rbR.getString("mitem0101"),new ImageIcon(InterClass.rbR.getString("ico-menu-cortar")));
    /** Menu Documento item "Pegar".
     */
    public static JMenuItem jmiPegar = new JMenuItem(InterClass.rbR.getString("mitem0103"),new ImageIcon(InterClass.rbR.getString("ico-menu-pegar")));
    /** Menu Documento item "Borrar".
     */
    public static JMenuItem jmiBorrar = new JMenuItem(InterClass.rbR.getString("mitem0105"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Seleccionar todo".
     */
    public static JMenuItem jmiSeleccionarTodo = new JMenuItem(InterClass.rbR.getString("mitem0104"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Participantes".
     */
    public static JMenuItem jmiParticipantes = new JMenuItem(InterClass.rbR.getString("mitem0210"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Salones".
     */
    public static JMenuItem jmiSalones = new JMenuItem(InterClass.rbR.getString("mitem0211"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Opciones".
     */
    public static JMenuItem jmiOpciones = new JMenuItem(InterClass.rbR.getString("mitem0204"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "En Publico".
     */
    public static JMenuItem jmiEnPublico = new JMenuItem(InterClass.rbR.getString("mitem0213"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "En Privado".
     */
    public static JMenuItem jmiEnPrivado = new JMenuItem(InterClass.rbR.getString("mitem0212"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Anterior".
     */
    public static JMenuItem jmiAnterior = new JMenuItem(InterClass.rbR.getString("mitem1708"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Siguiente".
     */
    public static JMenuItem jmiSiguiente = new JMenuItem(InterClass.rbR.getString("mitem1709"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Primera".
     */
    public static JMenuItem jmiPrimera = new JMenuItem(InterClass.rbR.getString("mitem1710"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Ultima".
     */
    public static JMenuItem jmiUltima = new JMenuItem(InterClass.rbR.getString("mitem1711"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Cerrar Todas".
     */
    public static JMenuItem jmiCerrarTodas = new JMenuItem(InterClass.rbR.getString("mitem1712"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Temas de Ayuda".
     */
    public static JMenuItem jmiTemasDeAyuda = new JMenuItem(InterClass.rbR.getString("mitem1814"),new ImageIcon(InterClass.rbR.getString("ico-menu-temas")));
    /** Menu Documento item "En la Web".
     */
    public static JMenuItem jmiEnLaWeb = new JMenuItem(InterClass.rbR.getString("mitem1815"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Notas de la Version".
     */
    public static JMenuItem jmiNotasDeLaVersion = new JMenuItem(InterClass.rbR.getString("mitem1916"),new ImageIcon(InterClass.rbR.getString("ico-menu-vacio")));
    /** Menu Documento item "Acerca del programa".
     */
    public static JMenuItem jmiAcercaDe = new JMenuItem(InterClass.rbR.getString("mitem1813"),new ImageIcon(InterClass.rbR.getString("ico-menu-acerca")));
    
    
/** Agrega un item a un menu.
*/
public void setJMenuItem(JMenu jm,JMenuItem jmi);

/** Actualiza el menu Documento.
*/
public void setADocumento(JMenu jm);

/** Actualiza el menu Edicion.
*/
public void setAEdicion(JMenu jm);

/** Actualiza el menu Ver.
*/
public void setAVer(JMenu jm);

/** Actualiza el menu Ventana.
*/
public void setAVentana(JMenu jm);

/** Actualiza el menu Ayuda.
*/
public void setAAyuda(JMenu jm);

}
