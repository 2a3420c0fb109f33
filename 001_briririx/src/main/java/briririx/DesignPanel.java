/*
 * Builds the branding panel shown in the middle of each installer window: a left cell with the
 * logo image and a site caption, and a right cell with author text, a site link and a contact mail
 * link. The two link labels get anonymous mouse listeners that open the browser or the mail client
 * through BrowserLauncher when clicked, and that swap the cursor on hover.
 */
package briririx;

import edu.stanford.ejalbert.BrowserLauncher;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/** Панель с логотипом и контактными ссылками */
class DesignPanel extends JPanel {

  /**
   * Each value is both the visible label text and the target passed to BrowserLauncher; the mail
   * one is opened with a mailto: prefix.
   */
  public static final String  //адреса
       MOBILES_URL   = "http://vendor.example",        //домашняя страница
       MARKETING_URL = "sales@vendor.example";         //адрес для связи

  /** Конструктор */
  public DesignPanel() { init(); }

  /** инициализация */
  private void init() {
    JLabel logoLabel = new JLabel();
    // The gif name is relative, so it resolves in the briririx package.
    logoLabel.setIcon(new ImageIcon (InstallDialog.class.getResource("pellezo-logo.gif")));

    // One row with two equal columns, filled in add order: logoPanel on the left, linkPanel on the
    // right.
    setLayout(new GridLayout(1,2));

    JPanel logoPanel = new JPanel();
    JPanel linkPanel = new JPanel();
    add(logoPanel);
    add(linkPanel);

    logoPanel.setBorder(new EmptyBorder(10, 10, 30, 20));
    logoPanel.setPreferredSize(new Dimension(150, 200));

    logoPanel.add(logoLabel);
	//ссылка на наш сайт
    logoPanel.add(new JLabel("      www.vendor.example"));
    logoPanel.add(new JLabel("   "));

    linkPanel.setBorder(new EmptyBorder(10, 10, 50, 20));

    JLabel authorLabel = new JLabel();
    JLabel siteLabel = new JLabel();
    JLabel contactLabel = new JLabel();
    JLabel mailLabel = new JLabel();

    authorLabel.setText("<html>Author: <b>Example Vendor</b></html>");
    // The href is empty, so the anchor only gives link styling; opening the page is done by the
    // mouse listener below.
    siteLabel.setText("<html><a href='" + "" + "'>" + MOBILES_URL + "</a></html>");    
	contactLabel.setText("<html>Contact us:</html>");
    mailLabel.setText("<html><a href=\'" + "" + "\'>" + MARKETING_URL + "</a></html>");

    siteLabel.addMouseListener(new MouseListener() {
      public void mouseClicked(MouseEvent e) {
        try {
          BrowserLauncher.openURL(MOBILES_URL);
        } catch(Exception ex) { }

      }
      public void mousePressed(MouseEvent e) {

      }
      public void mouseReleased(MouseEvent e) {

      }
      public void mouseEntered(MouseEvent e) {
        // setCursor resolves to the enclosing DesignPanel, not the label, so the hand cursor
        // covers the whole panel until mouseExited restores the default.
        setCursor(new Cursor(Cursor.HAND_CURSOR));
      }
      public void mouseExited(MouseEvent e) {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });

    mailLabel.addMouseListener(new MouseListener() {
      public void mouseClicked(MouseEvent e) {
        try {
          BrowserLauncher.openURL("mailto:" + MARKETING_URL);
        } catch(Exception ex) {
        }
      }
      public void mousePressed(MouseEvent e) {
      }
      public void mouseReleased(MouseEvent e) {
      }
      public void mouseEntered(MouseEvent e) {
        setCursor(new Cursor(Cursor.HAND_CURSOR));
      }
      public void mouseExited(MouseEvent e) {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });
    linkPanel.add(authorLabel);
    linkPanel.add(siteLabel);
    linkPanel.add(contactLabel);
    linkPanel.add(mailLabel);
  }
}
