/*
 * Action listener that stores the MIWebChat given to its constructor and does nothing when an
 * action fires.
 */
package com.taltatia.webchat.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MIWebChatUnusedListener1 implements ActionListener {

    private final MIWebChat _adaptee;

    MIWebChatUnusedListener1(MIWebChat pAdaptee) {
        _adaptee = pAdaptee;
    }

    public void actionPerformed(ActionEvent e) {
    }
}
