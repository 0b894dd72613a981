/*
 * Builds a HAVi scene holding five graphic buttons drawn from three image files on disk and logs
 * their focus, key and action events to standard output. The constructor does all the setup: it
 * loads the images, configures each button with a different constructor form, wires arrow-key
 * focus traversal between some buttons, adds them to the default scene and shows it. After that,
 * the listener methods react to input.
 */
package org.elmetec.main;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.havi.ui.HContainer;
import org.havi.ui.HFlatMatte;
import org.havi.ui.HGraphicButton;
import org.havi.ui.HGraphicLook;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.event.HActionListener;
import org.havi.ui.event.HFocusListener;
import org.havi.ui.event.HKeyListener;

public class HGraphicButtonSample extends HContainer
	implements HFocusListener, FocusListener,
	HKeyListener,
	ActionListener, HActionListener,
	MouseListener {

	/**
	 * Each button shows a different HGraphicButton constructor: no-argument, single image, three
	 * images, three images with bounds, and one image with bounds.
	 */
	private HGraphicButton hgb1, hgb2, hgb3, hgb4, hgb5;

	private HScene scene;

	/**
	 * Receives the default look, which is then passed straight back to setDefaultLook.
	 */
	private HGraphicLook HGLook;
      
      /**
       * A flat matte applies one alpha value across a component; here it is set only on hgb2.
       */
      HFlatMatte hf;
      

	/**
	 * Toolkit.getImage does not throw for a missing file; load errors only show up when the image
	 * is drawn.
	 */
	String fileName1=new String("/root/Desktop/photos/Skype1.jpg");
	String fileName2=new String("/root/Desktop/photos/Skype2.jpg");
	String fileName3=new String("/root/Desktop/photos/Skype3.jpg");

	/**
	 * Every button is configured before it is added, and the scene is made visible only at the
	 * end, so it first appears fully built.
	 */
	public HGraphicButtonSample() {
            
            
           hf=new HFlatMatte();
           hf.setMatteData(0.7f);
          
           scene=HSceneFactory.getInstance().getDefaultHScene();
           // The container takes the scene's original bounds before the scene is resized to
           // 500x400, so rect and the printed width and height give the earlier size, not 500 and
           // 400.
           Rectangle rect=scene.getBounds();
           setBounds(rect);
           
           scene.setSize(500, 400);
                   
           scene.setBackground(Color.blue);
           // Without BACKGROUND_FILL the blue background colour is not painted.
           scene.setBackgroundMode(HScene.BACKGROUND_FILL);
		
           System.out.println("The Width and Height are>>>>>>>>>>>>>>>>. "+rect.width+" "+rect.height);
		
           Toolkit toolkit=Toolkit.getDefaultToolkit();
           Image image1,image2,image3;
		
           image1=toolkit.getImage(fileName1);
           image2=toolkit.getImage(fileName2);
           image3=toolkit.getImage(fileName3);
                    
		
           hgb1=new HGraphicButton();
           hgb1.setHorizontalAlignment(HGraphicButton.HALIGN_RIGHT);
           hgb1.setVerticalAlignment(HGraphicButton.VALIGN_BOTTOM);
           // ALL_STATES gives the same image to every interaction state of the button.
           hgb1.setGraphicContent(image1,HGraphicButton.ALL_STATES);
           // hgb1 to hgb3 sit on a diagonal at 50, 150 and 250, each 100 pixels square, so they
           // touch corners but do not overlap.
           hgb1.setBounds(50,50,100,100);
           hgb1.setBackground(Color.pink);
           hgb1.setBackgroundMode(HGraphicButton.BACKGROUND_FILL);
           hgb1.addHFocusListener(this);
           // hgb1 gets no HActionListener, so activating it does not reach actionPerformed; only
           // its focus and key events are logged.
           hgb1.addKeyListener(this);
                     

           hgb2=new HGraphicButton(image1);
           hgb2.setBounds(150,150,100,100);
		
           // Any exception from setMatte is ignored, so hgb2 is still added, with or without the
           // matte.
           try{
            hgb2.setMatte(hf);
           }catch(Exception e){}
           
           hgb2.setBackground(Color.pink);
           hgb2.setBackgroundMode(HGraphicButton.BACKGROUND_FILL);
           hgb2.addHFocusListener(this);
           hgb2.addHActionListener(this);
           hgb2.addKeyListener(this);

           // The three-image constructor gives separate images for the normal, focused and
           // actioned states.
           hgb3=new HGraphicButton(image1,image2,image3);
           hgb3.setBounds(250,250,100,100);
           hgb3.setBackground(Color.pink);
           hgb3.setBackgroundMode(HGraphicButton.BACKGROUND_FILL);
           hgb3.addHActionListener(this);
           hgb3.addHFocusListener(this);
           hgb3.addKeyListener(this);

           hgb4=new HGraphicButton(image1,image2,image3,350,150,100,100);
           hgb4.setBackground(Color.pink);
           hgb4.setBackgroundMode(HGraphicButton.BACKGROUND_FILL);
           hgb4.addHActionListener(this);
           hgb4.addHFocusListener(this);
           hgb4.addKeyListener(this);

                           
           // At x=800 and 300 pixels wide, this button spans 800 to 1100, outside the 500-pixel
           // scene width set above, so it may be clipped or not seen.
           hgb5=new HGraphicButton(image1,800,50,300,300);
           hgb5.setBackground(Color.pink);
           hgb5.setBackgroundMode(HGraphicButton.BACKGROUND_FILL);
           hgb5.setVisible(true);
           hgb5.addKeyListener(this);
           hgb5.addHActionListener(this);
           hgb5.addHFocusListener(this);

           // ActionEvents from hgb4 carry this command string.
           hgb4.setActionCommand("ActionCommand");
           hgb4.getActionCommand();

		  
           HGLook=HGraphicButton.getDefaultLook();
           HGraphicButton.setDefaultLook(HGLook);
           // The arguments are up, down, left and right: from hgb4 the up arrow goes to hgb1, down
           // to hgb2, left to hgb3 and right to hgb5.
           hgb4.setFocusTraversal(hgb1,hgb2,hgb3,hgb5);
           // Every arrow key from hgb2 leads to hgb3. hgb1, hgb3 and hgb5 get no traversal targets
           // here.
           hgb2.setFocusTraversal(hgb3,hgb3,hgb3,hgb3);
		

          int navKeys[]=new int[10];
          navKeys=hgb4.getNavigationKeys();

          // The buttons go into the scene, not into this container.
          scene.add(hgb1);
          scene.add(hgb2);
          scene.add(hgb3);
          scene.add(hgb4);
          scene.add(hgb5);
		
          scene.setVisible(true);
          scene.repaint();
	}

	public static void main(String arg[]) {
		new HGraphicButtonSample();
	}

	/**
	 * One method serves both the FocusListener and HFocusListener roles, because HFocusEvent is a
	 * FocusEvent.
	 */
	public void focusGained(FocusEvent e) {

		System.out.println("I Got the Focus------------------"+e.getSource());
	}

	public void focusLost(FocusEvent e) {

		System.out.println("I lost the Focus------------------"+e.getSource());
	}

	/**
	 * Every key code is printed. Only the up and down arrows also repaint this container; other
	 * keys are only logged.
	 */
	public void keyPressed(KeyEvent evt) {

		System.out.println("The key pressed is------------------"+evt.getKeyCode());
      	switch(evt.getKeyCode()) {

			case KeyEvent.VK_UP : {

							System.out.println("Up Arrow is pressed------------------");
							repaint();
							break;
						}

			case KeyEvent.VK_DOWN:{
							System.out.println("Down Arrow is pressed------------------");
							repaint();
							break;
						}
		}
	}

	public void keyReleased(KeyEvent evt) {

		System.out.println("Key is released------------------");
	}

	public void keyTyped(KeyEvent evt) {

	}
	public void actionPerformed(ActionEvent e) {

		System.out.println("Action performed...action event");
		// This prints the event ID, not the action command set on hgb4.
		System.out.println("The id of the event is------------------"+e.getID());

	}

	public void mouseClicked(MouseEvent e) {

		System.out.println("Mouse clicked");
	}

	public void mouseEntered(MouseEvent e) {

	}
	public void mouseExited(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {

		System.out.println("Mouse is pressed------------------");
	}

	public void mouseReleased(MouseEvent e) {

		System.out.println("Mouse Released------------------");
	}


}
