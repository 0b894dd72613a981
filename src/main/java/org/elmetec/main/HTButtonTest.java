/*
 * Places three text buttons on the default HAVi scene and registers this object as their focus,
 * key and action listener. It then asks the second button for focus and prints the scene's focus
 * owner and component count. The listener methods only print what happened, and they use the
 * shared static scene to report the current focus owner.
 */
package org.elmetec.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HTextButton;
import org.havi.ui.event.HActionListener;
import org.havi.ui.event.HFocusEvent;
import org.havi.ui.event.HFocusListener;

public class HTButtonTest implements HActionListener,HFocusListener,   KeyListener
{

    /**
     * Static so the focus callbacks can reach it; it stays null until the constructor has run.
     */
    public static HScene scene; 
  
    HTextButton htb1,htb2,htb3;
    
	public HTButtonTest()
	{
        scene= HSceneFactory.getInstance().getDefaultHScene();
	System.out.println(" HScene : "+scene );
        Rectangle rect=scene.getBounds();
        // Setting the scene's bounds to its own bounds leaves its size unchanged.
        scene.setBounds(rect);
        scene.setLayout(new BorderLayout());


        htb1= new HTextButton();
        // ALL_STATES shows the same text in every interaction state.
        htb1.setTextContent("Text1",HTextButton.ALL_STATES);
        htb1.setHorizontalAlignment(HTextButton.HALIGN_LEFT);
        htb1.setVerticalAlignment(HTextButton.VALIGN_TOP);
        // The buttons sit at (100,200), (350,350) and (200,350), so htb3 lies to the left of htb2
        // on the same row.
        htb1.setBounds(100, 200, 100, 50);
        htb1.setBackground(Color.gray);
        htb1.setBackgroundMode(HTextButton.BACKGROUND_FILL);
		
        htb2= new HTextButton();
        htb2.setTextContent("Text2",HTextButton.ALL_STATES);
        htb2.setHorizontalAlignment(HTextButton.HALIGN_LEFT);
        htb2.setVerticalAlignment(HTextButton.VALIGN_TOP);
        htb2.setBounds(350, 350, 100, 50);
        htb2.setBackground(Color.gray);
        htb2.setBackgroundMode(HTextButton.BACKGROUND_FILL);
		
        htb3= new HTextButton();
        htb3.setTextContent("Text3",HTextButton.ALL_STATES);
        htb3.setHorizontalAlignment(HTextButton.HALIGN_LEFT);
        htb3.setVerticalAlignment(HTextButton.VALIGN_TOP);
        htb3.setBounds(200, 350, 100, 50);
        htb3.setBackground(Color.gray);
        htb3.setBackgroundMode(HTextButton.BACKGROUND_FILL);	

        // Each of the three buttons gets all three listeners, so any of them can trigger every
        // callback below.
        htb1.addHFocusListener(this);
        htb2.addHFocusListener(this);
        htb3.addHFocusListener(this);

        htb1.addKeyListener(this);
        htb2.addKeyListener(this);
        htb3.addKeyListener(this);

        htb1.addHActionListener(this);
        htb2.addHActionListener(this);
        htb3.addHActionListener(this);
	
        scene.add(htb1);
        scene.add(htb2);
        scene.add(htb3);
        scene.setVisible(true);
        scene.repaint();
	// Focus is requested only after the scene is visible, because AWT grants focus only to a
	// displayable, visible component.
	htb2.requestFocus();

		// AWT hands over focus asynchronously, so this may still print null or the previous owner,
		// not htb2.
		System.out.println("The focus owner is "+scene.getFocusOwner());
		// This prints 3 if the scene held no components before.
		System.out.println("The no of components are  "+scene.getComponentCount());


	}
	
	
	public static void main(String [] args)
	{
		new HTButtonTest();
	}
	
	/**
	 * HFocusEvent is a subclass of FocusEvent; the branch only changes the logged label, and both
	 * paths print the same focus owner.
	 */
	public void focusGained(FocusEvent e)
	{
		System.out.println(" HCTest ... focus Gained method...");
		if(e instanceof HFocusEvent)
		{
			System.out.println("In Hfocus Gained");
			System.out.println("The focus owner is "+scene.getFocusOwner());
		}
		else
		{
			System.out.println("In focus Gained");
			System.out.println("The focus owner is "+scene.getFocusOwner());

		}
	}
	
	public void focusLost(FocusEvent e)
	{
		System.out.println("Lost the focus");
	}
	
	public void keyTyped(KeyEvent event)
	{
		
		System.out.println(" Key Typed");
		
	}
	
	public void keyPressed(KeyEvent event)
	{
		
		System.out.print(" >>>>>>>>>>>> Success keyPressed ...>>>>>>>>>>>>>>>>>>>>>");
                // The source printed is the button that had focus when the key was pressed.
                System.out.println(" Source ::: "+event.getSource()+"\n\n");
		
		
	}
	
	public void keyReleased(KeyEvent event)
	{
	
		System.out.println(" key Released");
	}	
	public Component addBefore(Component component, 
       Component behind)
	   {
		   return null;
	   }
	   
     public Component addAfter(Component component, 
       Component front)
	   {
		   return null;
	   }
	   
    public boolean popToFront(Component component)
	{
		return false;
	}
	
    public boolean pushToBack(Component component)
	{
		return false;
	}
	
    public boolean pop(Component component)
	{
		return false;
	}
	
    public boolean push(Component component)
	{
		return false;
	}
	
    public boolean popInFrontOf(Component move, 
                      Component behind)
	{
		return false;
	}
	
    public boolean pushBehind(Component move, 
                      Component front)
	{
		return false;
	}
	
	
	public void actionPerformed(ActionEvent e)
	{
		System.out.println(" +-+-+-+-  actionPerformed method *********** \n\n");
	}
	
	
}
