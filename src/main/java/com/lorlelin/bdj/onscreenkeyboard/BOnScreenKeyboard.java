/*
 * Builds a remote-control on-screen keyboard for a HAVi screen: one container holding a
 * single-line text entry above 75 text buttons laid out on a 42-pixel grid, then maps those
 * buttons into a 5-by-18 cell array so arrow keys can move a highlight one cell at a time.
 * createUI must run first: getKeyboardContainer creates and adds the entry and buttons in a fixed
 * order, and addElementsToArray reads them back by that child index to fill the array. The four
 * arrow handlers share rowkeyptr and colKeyPtr as the cursor, repainting the old cell in the key
 * colour and the new one in the browser's focus colour. processRmtCtrlOkBtn reads the focused
 * key's label and turns it into a command word or the typed character, and the two case methods
 * relabel the letter cells in place.
 */
package com.lorlelin.bdj.onscreenkeyboard;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.custom.BHSinglelineEntryLook;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import org.havi.ui.HContainer;
import org.havi.ui.HSinglelineEntry;
import org.havi.ui.HState;
import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;
import org.elmetec.util.gui.ColorFactory;

/**
 * Each key button lives in its own field so its lazy getter builds it at most once per instance,
 * while the focus cursor lives in public fields that any holder of this object can read or set
 * directly.
 */
public class BOnScreenKeyboard

{
	/**
	 * Label of the key read by the last processRmtCtrlOkBtn call, kept exactly as read, including
	 * null when the focused key has no normal-state text.
	 */
	public String sButtonText;
	public String sFinalButtonText = "";
	/**
	 * Number of keyboard rows, used as the first index of keyboardkeysArray and as the down-arrow
	 * limit; the five rows sit at y = 62 + 42 * row, from 62 to 230.
	 */
	public int nHorKeyNum = 5;
	/**
	 * Number of grid columns per row, used as the second index and as the right-arrow limit;
	 * column j sits at x = 10 + 42 * j, so column 17 lands at 724, where the right toggle is
	 * placed.
	 */
	public int nVerKeyNum = 18;
	/**
	 * Focus cursor row, kept within 0..nHorKeyNum-1 by the up and down handlers; it starts at 0,
	 * the symbol row.
	 */
	public int rowkeyptr = 0;
	/**
	 * Focus cursor column, kept within 0..nVerKeyNum-1 by the left and right handlers; together
	 * with rowkeyptr it picks the cell that processRmtCtrlOkBtn reads.
	 */
	public int colKeyPtr = 0;
	/**
	 * Bold 22-point font shared by every key; it is created inside getKeyboardContainer just
	 * before the buttons are built, so a button getter run before that would receive null.
	 */
	public Font KeyFont = null;
	
	public int leftSpace = 30;
	/**
	 * Cell grid indexed [row][column]; wide keys and the two toggles fill several cells with the
	 * same button object, so one button can be reached from more than one cell.
	 */
	public HTextButton keyboardkeysArray[][] = null;
	/**
	 * The one container built lazily by getKeyboardContainer; its child order is fixed, and
	 * addElementsToArray depends on that order.
	 */
	public HContainer keyboardContainer = null;
	
	private Color cornfolowerBlue = null;
	/**
	 * Text entry placed at child index 0 of the container, the one child that addElementsToArray
	 * skips by starting its count at 1.
	 */
	private HSinglelineEntry editBox = null;
	
	private HTextButton btn_1 = null;
	private HTextButton btn_2 = null;
	private HTextButton btn_3 = null;
	private HTextButton btn_4 = null;
	private HTextButton btn_5 = null;
	private HTextButton btn_6 = null;
	private HTextButton btn_7 = null;
	private HTextButton btn_8 = null;
	private HTextButton btn_9 = null;
	private HTextButton btn_0 = null;
	private HTextButton btn_LeftToggle = null;
	private HTextButton btn_E = null;
	private HTextButton btn_R = null;
	private HTextButton btn_T = null;
	private HTextButton btn_Y = null;
	private HTextButton btn_U = null;
	private HTextButton btn_I = null;
	private HTextButton btn_P = null;
	private HTextButton btn_W = null;
	private HTextButton btn_Q = null;
	private HTextButton btn_O = null;
	private HTextButton btn_RightToggle = null;
	private HTextButton btn_L = null;
	private HTextButton btn_K = null;
	private HTextButton btn_J = null;
	private HTextButton btn_H = null;
	private HTextButton btn_G = null;
	private HTextButton btn_D = null;
	private HTextButton btn_F = null;
	private HTextButton btn_S = null;
	private HTextButton btn_A = null;
	private HTextButton btn_CAPS = null;
	private HTextButton btn_Z = null;
	private HTextButton btn_X = null;
	private HTextButton btn_C = null;
	private HTextButton btn_V = null;
	private HTextButton btn_B = null;
	private HTextButton btn_N = null;
	private HTextButton btn_M = null;
	private HTextButton btn_SPACE = null;
	private HTextButton btn_Exclamatory_Sym = null;
	private HTextButton btn_AtTheRate_Sym = null;
	private HTextButton btn_Has_Sym = null;
	private HTextButton btn_Dollar_Sym = null;
	private HTextButton btn_Percentage_Sym = null;
	private HTextButton btn_Hat_Sym = null;
	private HTextButton btn_And_Sym = null;
	private HTextButton btn_Asterisk_Sym = null;
	private HTextButton btn_ParenthesisOpen_Sym = null;
	private HTextButton btn_ParenthesisClose_Sym = null;
	private HTextButton btn_Minus_Sym = null;
	private HTextButton btn_Underscore_Sym = null;
	private HTextButton btn_Plus_Sym = null;
	private HTextButton btn_Equal_Sym = null;
	private HTextButton btn_CurlyBraceOpen_Sym = null;
	private HTextButton btn_CurlyBraceClose_Sym = null;
	private HTextButton btn_BracketOpen_Sym = null;
	private HTextButton btn_BracketClose_Sym = null;
	private HTextButton btn_Or_Sym = null;
	private HTextButton btn_BackSlash_Sym = null;
	private HTextButton btn_FrontSlash_Sym = null;
	private HTextButton btn_Colon_Sym = null;
	private HTextButton btn_SemiColon_Sym = null;
	private HTextButton btn_DoubleQuote_Sym = null;
	private HTextButton btn_SingleQuote_Sym = null;
	
	
	private HTextButton btn_LessThan_Sym = null;
	private HTextButton btn_GreaterThan_Sym = null;
	private HTextButton btn_Comma_Sym = null;
	private HTextButton btn_Dot_Sym = null;
	private HTextButton btn_Interrogative_Sym = null;
	private HTextButton btn_Tilde_Sym = null;
	private HTextButton btn_Difference_Sym = null;


	private HTextButton btn_CLEAR = null;
	private HTextButton btn_BACKSPACE = null;
	private HTextButton btn_ENTER = null;
	
    /**
     * Next container child index that addElementsToArray places into the grid; it starts at 1 to
     * skip the edit box, reaches 76 after one full pass, and nothing resets it.
     */
    int key_Position = 1;


	/**
	 * Allocates the empty 5 by 18 grid; field initialisers run before this body, so nHorKeyNum and
	 * nVerKeyNum already hold 5 and 18 here, and every cell stays null until createUI fills it.
	 */
	public BOnScreenKeyboard()
	  {
		  keyboardkeysArray = new HTextButton[nHorKeyNum][nVerKeyNum];
		  
	  }
	
	/**
	 * Returns the live grid itself rather than a copy, so setting text through it, as the case
	 * methods do, changes the very buttons on screen.
	 */
	public HTextButton[][] getKeyboardKeyArray() 
	{
		return keyboardkeysArray;
	}

	
	
	/**
	 * Builds or reuses the container, shows it, then fills the grid. The grid fill relies on
	 * key_Position starting at 1, which holds only for the first call on an instance; later calls
	 * would start reading at child 76.
	 */
	public HContainer createUI()
	  {
		// Logging throughout is gated on the browser-wide debug flag, so with the flag off these
		// methods only do their work.
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BOnScreenKeyboard: createUI() ");
		
		// Must come before addElementsToArray, which looks buttons up by their child index in this
		// container.
		keyboardContainer = getKeyboardContainer();
		keyboardContainer.setVisible(true);
		addElementsToArray();
		
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BOnScreenKeyboard: createUI() ");
		
		return keyboardContainer;
	  }
	
	
	
		/**
		 * Creates the container on the first call and returns the same one on later calls.
		 * Creation sets the shared font first, because every button getter reads KeyFont, then
		 * adds the edit box and the buttons: the left toggle, row 0 from left to right, the right
		 * toggle, then rows 1 to 4 from left to right. That sequence gives each button the child
		 * index that addElementsToArray turns into a grid cell, so a reordered or inserted add
		 * shifts every later key into the wrong cell.
		 */
		public HContainer getKeyboardContainer()
		  {
			if(BBDJBrowser.bDebuglogOn)
				BXletLogger.log("Entering ->BOnScreenKeyboard: getKeyboardContainer() ");
			
	        if (keyboardContainer == null)
	        {
	        	// A null family name yields the platform's default logical font; this must be set
	        	// before any button getter below runs.
	        	KeyFont  = new Font(null, Font.BOLD,22);
	        	cornfolowerBlue = ColorFactory.getInstance().getColor("cornflowerblue");
		        // Paints a strip in the key colour across the top 60 pixels, behind the edit box
		        // at y 10 to 50, before the children are painted, so the children are drawn over
		        // it.
		        keyboardContainer = new HContainer()
	            {

	                public void paint( Graphics g )
	                {
	                    Color oldColor = g.getColor();
	                  
	                    g.setColor( new Color(0x69B2) );
	                    g.fillRect(10, 0, 764, 60);
	                    
	                    try
	                    {
	                        // A failure while painting the children is logged only when debug
	                        // logging is on, and it does not skip the colour reset below.
	                        super.paint( g );
	                    }
	                    catch (Exception e)
	                    {
	                    	if(BBDJBrowser.bDebuglogOn)
	                    		BXletLogger.log(e.getMessage());
	                    }

	                   
	                    // Restores the colour found on entry, so later drawing with the same
	                    // Graphics is not tinted.
	                    g.setColor(oldColor);
	                }
	              
	            };
	           

	            // The 272-pixel height covers the bottom key row, which ends at y 270 (230 + 40),
	            // and the 764 width reaches the right toggle's edge at 724 + 40.
	            keyboardContainer.setBounds(new Rectangle(1000, 510, 764, 272));
	            // Child 0; it must stay first because addElementsToArray starts reading at index
	            // 1.
	            keyboardContainer.add(getEditBox());
	            // Children 1 to 16: the left toggle, symbol row 0 from ! to _, Backspace as child
	            // 15, then the right toggle as child 16.
	            keyboardContainer.add(getBtn_LeftToggle());
	            keyboardContainer.add(getBtn_Exclamatory());
	            keyboardContainer.add(getBtn_AtTheRate());
	            keyboardContainer.add(getBtn_Has());
	            keyboardContainer.add(getBtn_Dollar());
	            keyboardContainer.add(getBtn_Percentage());
	            keyboardContainer.add(getBtn_Hat());
	            keyboardContainer.add(getBtn_And());
	            keyboardContainer.add(getBtn_Asterisk());
	            keyboardContainer.add(getBtn_ParenthesisOpen());
	            keyboardContainer.add(getBtn_ParenthesisClose());
	            keyboardContainer.add(getBtn_Minus());
	            keyboardContainer.add(getBtn_Equal());
	            keyboardContainer.add(getBtn_Underscore());
	            keyboardContainer.add(getBtn_BACKSPACE());
	            keyboardContainer.add(getBtn_RightToggle());
	            // Children 17 to 31: row 1, the digits 1 to 0, then the keys labelled `, ~, + and
	            // ?, and Clear.
	            keyboardContainer.add(getBtn_1());
	            keyboardContainer.add(getBtn_2());
	            keyboardContainer.add(getBtn_3());
	            keyboardContainer.add(getBtn_4());
	            keyboardContainer.add(getBtn_5());
	            keyboardContainer.add(getBtn_6());
	            keyboardContainer.add(getBtn_7());
	            keyboardContainer.add(getBtn_8());
	            keyboardContainer.add(getBtn_9());
	            keyboardContainer.add(getBtn_0());
	            keyboardContainer.add(getBtn_Tilde());
	            keyboardContainer.add(getBtn_Difference());
	            keyboardContainer.add(getBtn_Plus());
	            keyboardContainer.add(getBtn_Interrogative());
	            keyboardContainer.add(getBtn_CLEAR());
	            // Children 32 to 47: row 2, the letters q to p, then [, ], backslash, {, } and |.
	            keyboardContainer.add(getBtn_Q());
	            keyboardContainer.add(getBtn_W());
	            keyboardContainer.add(getBtn_E());
	            keyboardContainer.add(getBtn_R());
	            keyboardContainer.add(getBtn_T());
	            keyboardContainer.add(getBtn_Y());
	            keyboardContainer.add(getBtn_U());
	            keyboardContainer.add(getBtn_I());
	            keyboardContainer.add(getBtn_O());
	            keyboardContainer.add(getBtn_P());
	            keyboardContainer.add(getBtn_BracketOpen());
	            keyboardContainer.add(getBtn_BracketClose());
	            keyboardContainer.add(getBtn_BackSlash());
	            keyboardContainer.add(getBtn_CurlyBraceOpen());
	            keyboardContainer.add(getBtn_CurlyBraceClose());
	            keyboardContainer.add(getBtn_Or());
	            // Children 48 to 62: row 3, the letters a to l, then ;, ', :, <, > and Enter.
	            keyboardContainer.add(getBtn_A());
	            keyboardContainer.add(getBtn_S());
	            keyboardContainer.add(getBtn_D());
	            keyboardContainer.add(getBtn_F());
	            keyboardContainer.add(getBtn_G());
	            keyboardContainer.add(getBtn_H());
	            keyboardContainer.add(getBtn_J());
	            keyboardContainer.add(getBtn_K());
	            keyboardContainer.add(getBtn_L());
	            keyboardContainer.add(getBtn_SemiColon());
	            keyboardContainer.add(getBtn_SingleQuote());
	            keyboardContainer.add(getBtn_Colon());
	            keyboardContainer.add(getBtn_LessThan());
	            keyboardContainer.add(getBtn_GreaterThan());
	            keyboardContainer.add(getBtn_ENTER());
	            // Children 63 to 75: row 4, Caps, the letters z to m, then comma, dot, slash,
	            // double quote and Space; Space is the last child, at index 75.
	            keyboardContainer.add(getBtn_CAPS());
	            keyboardContainer.add(getBtn_Z());
	            keyboardContainer.add(getBtn_X());
	            keyboardContainer.add(getBtn_C());
	            keyboardContainer.add(getBtn_V());
	            keyboardContainer.add(getBtn_B());
	            keyboardContainer.add(getBtn_N());
	            keyboardContainer.add(getBtn_M());
	            keyboardContainer.add(getBtn_Comma());
	            keyboardContainer.add(getBtn_Dot());
	            keyboardContainer.add(getBtn_FrontSlash());
	            keyboardContainer.add(getBtn_DoubleQuote());
	            keyboardContainer.add(getBtn_SPACE());
	        }
	        
            if(BBDJBrowser.bDebuglogOn)
        		BXletLogger.log("Exiting ->BOnScreenKeyboard: getKeyboardContainer() ");
            
	        return keyboardContainer;

		  }
	

        

	    /**
	     * Returns the entry created along with the container, or null before getKeyboardContainer
	     * has run.
	     */
	    public HSinglelineEntry accessEditBox()
	      {
	    	return editBox;
	      }


		
	    /**
	     * Builds a new entry on every call and stores it in editBox; getKeyboardContainer calls it
	     * only while creating the container, so the field and child 0 refer to the same entry. Its
	     * bounds run from x 20 to 754 and y 10 to 50, inside the strip the container paints.
	     */
	    private HSinglelineEntry getEditBox()
	      {
			
			editBox = new HSinglelineEntry();
			

			
			
			// Uses its own font rather than KeyFont, so the entry's text and the key labels are
			// styled separately.
			editBox.setFont(new Font("Tiresias", Font.BOLD, 22));
			editBox.setHorizontalAlignment(HVisible.HALIGN_LEFT);
			editBox.setBounds(20,10,734,40);
			
			editBox.setBackground(Color.white);
			editBox.setBackgroundMode(HVisible.BACKGROUND_FILL);
			
			editBox.setForeground(Color.black);
			// Limits the text to 200 characters and puts the entry into edit mode straight away.
			editBox.setMaxChars(200);
			editBox.setEditMode( true );
			
			// If the custom look cannot be applied, the exception is dropped and the entry keeps
			// its default look.
			try
			{
				editBox.setLook(new BHSinglelineEntryLook());
			}
			catch(Exception ioe)
			{};

			
			
		    editBox.setVisible(true);
		    editBox.setBordersEnabled(false);
		    
		    
	    	return editBox;
	      }
	
		

		
	    
	    /**
	     * Tall key at x 10 = 10 + 42 * 0, 208 pixels high, which is five 42-pixel rows less the
	     * 2-pixel gap, so it stands beside every row; the grid places it at column 0 of all five
	     * rows. Its label is set for all states, and processRmtCtrlOkBtn turns it into MoveLeft.
	     */
	    private HTextButton getBtn_LeftToggle()
	      {
	      	if(btn_LeftToggle == null)
	      	{
	      		btn_LeftToggle = new HTextButton();
	    		btn_LeftToggle.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		btn_LeftToggle.setBordersEnabled(false);
	    		btn_LeftToggle.setFont(KeyFont);
	    		btn_LeftToggle.setTextContent("<|", HState.ALL_STATES);
	    		btn_LeftToggle.setBounds(new Rectangle(10, 62, 40, 208));
	    		btn_LeftToggle.setVisible(true);
	      	}
	      	return btn_LeftToggle;
	      }

	    /**
	     * Mirror of the left toggle at x 724 = 10 + 42 * 17, filling grid column 17 of every row;
	     * processRmtCtrlOkBtn turns its label into MoveRight.
	     */
	    private HTextButton getBtn_RightToggle()
	      {
	      	if(btn_RightToggle == null)
	      	{
	      		btn_RightToggle = new HTextButton();
	    		btn_RightToggle.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		btn_RightToggle.setBordersEnabled(false);
	    		btn_RightToggle.setFont(KeyFont);
	    		btn_RightToggle.setTextContent("|>", HState.ALL_STATES);
	    		btn_RightToggle.setBounds(new Rectangle(724, 62, 40, 208));
	    		btn_RightToggle.setVisible(true);
	      	}
	      	return btn_RightToggle;
	      }
	    
	    
	 
	    /**
	     * Cell [1][1] at x 52, y 104. This getter makes a new button on every call and stores it
	     * in btn_1; it is called once, while the container is built.
	     */
	    private HTextButton getBtn_1()
	      {
           btn_1 = new HTextButton();
			btn_1.setBackgroundMode(HVisible.BACKGROUND_FILL);
			btn_1.setFont(KeyFont);
			btn_1.setTextContent("1", HState.NORMAL_STATE);
			btn_1.setBounds(new Rectangle(52, 104,40, 40));
			btn_1.setVisible(true);
			btn_1.setBordersEnabled(false);
		    return btn_1;
	      }


	    /**
	     * Cell [1][2]: x 94 = 10 + 42 * 2 and y 104 = 62 + 42 * 1. Like the other character keys,
	     * it is labelled only for the normal state, which is the state processRmtCtrlOkBtn reads.
	     */
	    private HTextButton getBtn_2()
	      {
	    	 if(btn_2 == null)
		      {
		    	 btn_2 = new HTextButton();
					btn_2.setBackgroundMode(HVisible.BACKGROUND_FILL);
					btn_2.setFont(KeyFont);
					btn_2.setTextContent("2", HState.NORMAL_STATE);
					btn_2.setBounds(new Rectangle(94, 104,40, 40));
					btn_2.setVisible(true);
					btn_2.setBordersEnabled(false);

		      }
		      
		    return btn_2;
	      }

	    /**
	     * Cell [1][3] at x 136; the order of the setter calls before the button is added does not
	     * affect the result.
	     */
	    private HTextButton getBtn_3()
	      {
	           
           
	    	if(btn_3 == null)
		      {
				 btn_3 = new HTextButton();
					btn_3.setBounds(new Rectangle(136, 104,40, 40));
					btn_3.setFont(KeyFont);
					btn_3.setTextContent("3", HState.NORMAL_STATE);
					btn_3.setBackgroundMode(HVisible.BACKGROUND_FILL);
					btn_3.setVisible(true);
					btn_3.setBordersEnabled(false);

				
		      }
		    return btn_3;
	      }

	    /**
	     * Cell [1][4] at x 178, y 104.
	     */
	    private HTextButton getBtn_4()
	      {
	    	 if(btn_4 == null)
		      {
	      		btn_4 = new HTextButton();
	      		btn_4.setBounds(new Rectangle(178, 104,40, 40));
	    		btn_4.setFont(KeyFont);
	    		btn_4.setTextContent("4", HState.NORMAL_STATE);
	    		btn_4.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		btn_4.setVisible(true);
	    		btn_4.setBordersEnabled(false);
		   }
		    return btn_4;
	      }

	    
	    
	    /**
	     * Cell [1][5] at x 220, y 104.
	     */
	    private HTextButton getBtn_5()
	      {
	    	  if(btn_5 == null)
		      {
	    		  btn_5 = new HTextButton();
	    		  btn_5.setBounds(new Rectangle(220, 104,40, 40));
	    		  btn_5.setFont(KeyFont);
	    		  btn_5.setTextContent("5", HState.NORMAL_STATE);
	    		  btn_5.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		  btn_5.setVisible(true);
	    		  btn_5.setBordersEnabled(false);
		      }
		    return btn_5;
	      }
	    
	    /**
	     * Cell [1][6] at x 262, y 104.
	     */
	    private HTextButton getBtn_6()
	      {
	    	  if(btn_6 == null)
		      {
	    		  btn_6 = new HTextButton();
	    		  btn_6.setBounds(new Rectangle(262, 104,40, 40));
	    		  btn_6.setFont(KeyFont);
	    		  btn_6.setTextContent("6", HState.NORMAL_STATE);
	    		  btn_6.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		  btn_6.setVisible(true);
	    		  btn_6.setBordersEnabled(false);
		      }
		    return btn_6;
	      }
	    
	    
	    /**
	     * Cell [1][7] at x 304, y 104.
	     */
	    private HTextButton getBtn_7()
	      {
	    	   if(btn_7 == null)
		      {
	    		   btn_7 = new HTextButton();
	    		   btn_7.setBounds(new Rectangle(304, 104,40, 40));
	    		   btn_7.setFont(KeyFont);
	    		   btn_7.setTextContent("7", HState.NORMAL_STATE);
	    		   btn_7.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		   btn_7.setVisible(true);
	    		   btn_7.setBordersEnabled(false);
		      }
		    return btn_7;
	      }
	    
	    /**
	     * Cell [1][8] at x 346, y 104.
	     */
	    private HTextButton getBtn_8()
	      {
	    	  if(btn_8 == null)
		      {
	    		  btn_8 = new HTextButton();
	    		  btn_8.setBounds(new Rectangle(346, 104,40, 40));
	    		  btn_8.setFont(KeyFont);
	    		  btn_8.setTextContent("8", HState.NORMAL_STATE);
	    		  btn_8.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		  btn_8.setVisible(true);
	    		  btn_8.setBordersEnabled(false);
		      }
		    return btn_8;
	      }
	    
	    /**
	     * Cell [1][9] at x 388, y 104.
	     */
	    private HTextButton getBtn_9()
	      {
	    	  if(btn_9 == null)
		      {
	    		  btn_9 = new HTextButton();
	    		  btn_9.setBounds(new Rectangle(388, 104,40, 40));
	    		  btn_9.setFont(KeyFont);
	    		  btn_9.setTextContent("9", HState.NORMAL_STATE);
	    		  btn_9.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		  btn_9.setVisible(true);
	    		  btn_9.setBordersEnabled(false);
		      }
		    return btn_9;
	      }
	    
	    /**
	     * Cell [1][10] at x 430, the last digit; the symbols that follow on row 1 continue the
	     * same 42-pixel steps.
	     */
	    private HTextButton getBtn_0()
	      {
	    	  if(btn_0 == null)
		      {
	    		  
	    		  btn_0 = new HTextButton();
	    		  btn_0.setBounds(new Rectangle(430, 104,40, 40));
	    		  btn_0.setFont(KeyFont);
	    		  btn_0.setTextContent("0", HState.NORMAL_STATE);
	    		  btn_0.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		  btn_0.setVisible(true);
	    		  btn_0.setBordersEnabled(false);
		      }
		    return btn_0;
	      }
	    
	    
	    
	    
	    /**
	     * Cell [2][1] at x 52, y 146; the case methods switch its label between q and Q.
	     */
	    private HTextButton getBtn_Q()
	      {

	    	 if (btn_Q == null)
		     {
	    		 btn_Q = new HTextButton();
	    		 btn_Q.setBounds(new Rectangle(52, 146,40, 40));
			      btn_Q.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Q.setFont(KeyFont);
			      btn_Q.setTextContent("q", HState.NORMAL_STATE);
			      btn_Q.setVisible(true);
			      btn_Q.setBordersEnabled(false);
		     }

		    return btn_Q;
	      }
	    
	    
	    /**
	     * Cell [2][2] at x 94; relabelled to W and back by the case methods.
	     */
	    private HTextButton getBtn_W()
	      {
	    	 if(btn_W == null)
		      {
	    		 btn_W = new HTextButton();
	    		 btn_W.setBounds(new Rectangle(94, 146,40, 40));
			      btn_W.setFont(KeyFont);
			      btn_W.setTextContent("w", HState.NORMAL_STATE);
			      btn_W.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_W.setVisible(true);
			      btn_W.setBordersEnabled(false);
		      }

		    return btn_W;
	      }
	    
	    
	    /**
	     * Cell [2][3] at x 136; relabelled to E and back by the case methods.
	     */
	    private HTextButton getBtn_E()
	      {
	    	 if(btn_E == null)
		      {
	    		 btn_E = new HTextButton();
	    		 btn_E.setBounds(new Rectangle(136, 146,40, 40));
			     btn_E.setFont(KeyFont);
			     btn_E.setTextContent("e", HState.NORMAL_STATE);
			     btn_E.setBackgroundMode(HVisible.BACKGROUND_FILL);
			     btn_E.setVisible(true);
			     btn_E.setBordersEnabled(false);
		      }	      

		    return btn_E;
	      }
	    
	    
	    /**
	     * Cell [2][4] at x 178; relabelled to R and back by the case methods.
	     */
	    private HTextButton getBtn_R()
	      {
	    	 if(btn_R== null)
		      {
	    		 btn_R = new HTextButton();
	    		 btn_R.setBounds(new Rectangle(178, 146,40, 40));
			      btn_R.setFont(KeyFont);
			      btn_R.setTextContent("r", HState.NORMAL_STATE);
			      btn_R.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_R.setVisible(true);
			      btn_R.setBordersEnabled(false);
		      }
		     
		    return btn_R;
	      }
	    
	    
	    /**
	     * Cell [2][5] at x 220; relabelled to T and back by the case methods.
	     */
	    private HTextButton getBtn_T()
	      {
	    	 if(btn_T == null)
		      {
	    		 btn_T = new HTextButton();
	    		 btn_T.setBounds(new Rectangle(220, 146,40, 40));
			      btn_T.setFont(KeyFont);
			      btn_T.setTextContent("t", HState.NORMAL_STATE);
			      btn_T.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_T.setVisible(true);
			      btn_T.setBordersEnabled(false);
		      }
		   
		    return btn_T;
	      }

	    /**
	     * Cell [2][6] at x 262; relabelled to Y and back by the case methods.
	     */
	    private HTextButton getBtn_Y()
	      {
	    	 if(btn_Y == null)
		      {
	    		 btn_Y = new HTextButton();
	    		 btn_Y.setBounds(new Rectangle(262, 146,40, 40));
	    	    	 btn_Y.setFont(KeyFont);
	    	    	 btn_Y.setTextContent("y", HState.NORMAL_STATE);
	    	    	 btn_Y.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    	    	 btn_Y.setVisible(true);
	    		 btn_Y.setBordersEnabled(false);

		      }
		    return btn_Y;
	      }

	    /**
	     * Cell [2][7] at x 304; relabelled to U and back by the case methods.
	     */
	    private HTextButton getBtn_U()
	      {
	    	  if(btn_U == null)
		      {
	    		  btn_U = new HTextButton();
	    		  btn_U.setBounds(new Rectangle(304, 146,40, 40));
	    		  btn_U.setFont(KeyFont);
	    		  btn_U.setTextContent("u", HState.NORMAL_STATE);
	    		  btn_U.setBackgroundMode(HVisible.BACKGROUND_FILL);
	    		  btn_U.setVisible(true);
	    		  btn_U.setBordersEnabled(false);
		     }

		    return btn_U;
	      }
	    
	    private HTextButton getBtn_I()
	      {
	    	 if(btn_I == null)
		      {
	    		 btn_I = new HTextButton();
	    		 btn_I.setBounds(new Rectangle(346, 146,40, 40));
			      btn_I.setFont(KeyFont);
			      btn_I.setTextContent("i", HState.NORMAL_STATE);
			      btn_I.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_I.setVisible(true);
			      btn_I.setBordersEnabled(false);
		      }
		      

		    return btn_I;
	      }

	    /**
	     * Cell [2][9] at x 388; relabelled to O and back by the case methods.
	     */
	    private HTextButton getBtn_O()
	      {
	    	 if(btn_O == null)
		      {
	    		 btn_O = new HTextButton();
	    		 btn_O.setBounds(new Rectangle(388, 146,40, 40));
			      btn_O.setFont(KeyFont);
			      btn_O.setTextContent("o", HState.NORMAL_STATE);
			      btn_O.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_O.setVisible(true);
			      btn_O.setBordersEnabled(false);
		      }
		    return btn_O;
	      }
	    
	    
	    /**
	     * Cell [2][10] at x 430, the last letter cell of row 2 that the case methods touch.
	     */
	    private HTextButton getBtn_P()
	      {
	    	 if(btn_P == null)
		      {
	    		 btn_P = new HTextButton();
	    		 btn_P.setBounds(new Rectangle(430, 146,40, 40));
		    	 btn_P.setFont(KeyFont);
		    	 btn_P.setTextContent("p", HState.NORMAL_STATE);
		    	 btn_P.setBackgroundMode(HVisible.BACKGROUND_FILL);
		    	 btn_P.setVisible(true);
		    	 btn_P.setBordersEnabled(false);
		      }
		    return btn_P;
	      }
	    
	    
	    
	    /**
	     * Cell [3][9] at x 388, y 188, the last letter cell of row 3 that the case methods touch.
	     */
	    private HTextButton getBtn_L()
	      {
	    	 if(btn_L == null)
		      {
	    		 btn_L = new HTextButton();
	    		 btn_L.setBounds(new Rectangle(388,188,40, 40));
			      btn_L.setFont(KeyFont);
			      btn_L.setTextContent("l", HState.NORMAL_STATE);
			      btn_L.setBackgroundMode(HVisible.BACKGROUND_FILL);
			        btn_L.setVisible(true);
			        btn_L.setBordersEnabled(false);
		      }
		    return btn_L;
	      }
	    
	    
	    /**
	     * Cell [3][8] at x 346; relabelled to K and back by the case methods.
	     */
	    private HTextButton getBtn_K()
	      {
	    	 if(btn_K == null)
		      {
	    		 btn_K = new HTextButton();
	    		 btn_K.setBounds(new Rectangle(346, 188,40, 40));
			     btn_K.setFont(KeyFont);
			     btn_K.setTextContent("k", HState.NORMAL_STATE);
			     btn_K.setBackgroundMode(HVisible.BACKGROUND_FILL);
			     btn_K.setVisible(true);
			     btn_K.setBordersEnabled(false);
		      }
		      

		    return btn_K;
	      }
	    
	    
	    /**
	     * Cell [3][7] at x 304; relabelled to J and back by the case methods.
	     */
	    private HTextButton getBtn_J()
	      {
	    	 if(btn_J == null)
		      {
	    		 btn_J = new HTextButton();
	    		 btn_J.setBounds(new Rectangle(304, 188,40, 40));
			     btn_J.setFont(KeyFont);
			     btn_J.setTextContent("j", HState.NORMAL_STATE);
			     btn_J.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_J.setVisible(true);
			      btn_J.setBordersEnabled(false);
		      }

		    return btn_J;
	      }
	    
	    
	    /**
	     * Cell [3][6] at x 262; relabelled to H and back by the case methods.
	     */
	    private HTextButton getBtn_H()
	      {
	    	 if(btn_H == null)
		      {
	    		 btn_H = new HTextButton();
	    		 btn_H.setBounds(new Rectangle(262, 188,40, 40));
			     btn_H.setFont(KeyFont);
			     btn_H.setTextContent("h", HState.NORMAL_STATE);
			     btn_H.setBackgroundMode(HVisible.BACKGROUND_FILL);
			     btn_H.setVisible(true);
			     btn_H.setBordersEnabled(false);
		      }

		    return btn_H;
	      }
	    
	    
	    /**
	     * Cell [3][5] at x 220; relabelled to G and back by the case methods.
	     */
	    private HTextButton getBtn_G()
	      {
	    	 if(btn_G == null)
		      {
	    		 btn_G = new HTextButton();
	    		 btn_G.setBounds(new Rectangle(220, 188,40, 40));
			     btn_G.setFont(KeyFont);
			     btn_G.setTextContent("g", HState.NORMAL_STATE);
			     btn_G.setBackgroundMode(HVisible.BACKGROUND_FILL);
			     btn_G.setVisible(true);
			     btn_G.setBordersEnabled(false);
		      }

		    return btn_G;
	      }
	    
	    
	    /**
	     * Cell [3][4] at x 178; relabelled to F and back by the case methods.
	     */
	    private HTextButton getBtn_F()
	      {
	    	 if(btn_F == null)
		      {
	    		 btn_F = new HTextButton();
	    		 btn_F.setBounds(new Rectangle(178, 188,40, 40));
			     btn_F.setFont(KeyFont);
			     btn_F.setTextContent("f", HState.NORMAL_STATE);
			     btn_F.setBackgroundMode(HVisible.BACKGROUND_FILL);
			     btn_F.setVisible(true);
			     btn_F.setBordersEnabled(false);
		      }

		    return btn_F;
	      }
	    
	    
	    /**
	     * Cell [3][3] at x 136; relabelled to D and back by the case methods.
	     */
	    private HTextButton getBtn_D()
	      {
	    	 if(btn_D == null)
		      {
	    		 btn_D = new HTextButton();
	    		 btn_D.setBounds(new Rectangle(136, 188,40, 40));
			     btn_D.setFont(KeyFont);
			     btn_D.setTextContent("d", HState.NORMAL_STATE);
			     btn_D.setBackgroundMode(HVisible.BACKGROUND_FILL);
			     btn_D.setVisible(true);
			     btn_D.setBordersEnabled(false);
		      }

		    return btn_D;
	      }
	    
	    
	    /**
	     * Cell [3][2] at x 94; relabelled to S and back by the case methods.
	     */
	    private HTextButton getBtn_S()
	      {
	    	 if(btn_S == null)
		      {
	    		 btn_S = new HTextButton();
	    		 btn_S.setBounds(new Rectangle(94, 188,40, 40));
			     btn_S.setFont(KeyFont);
			     btn_S.setTextContent("s", HState.NORMAL_STATE);
			     btn_S.setBackgroundMode(HVisible.BACKGROUND_FILL);
			     btn_S.setVisible(true);
			     btn_S.setBordersEnabled(false);
		      }

		    return btn_S;
	      }
	    
	    
	    /**
	     * Cell [3][1] at x 52, y 188, the first letter of row 3.
	     */
	    private HTextButton getBtn_A()
	      {
	    	 if(btn_A == null)
		      {
	    		 btn_A = new HTextButton();
	    		 btn_A.setBounds(new Rectangle(52, 188,40, 40));
			     btn_A.setFont(KeyFont);
			     btn_A.setTextContent("a", HState.NORMAL_STATE);
			     btn_A.setBackgroundMode(HVisible.BACKGROUND_FILL);
			     btn_A.setVisible(true);
			     btn_A.setBordersEnabled(false);
		      }

		    return btn_A;
	      }
	    
	    
	    /**
	     * Two-cell key at x 52, y 230, 82 pixels wide (2 * 42 - 2), filling [4][1] and [4][2]. Its
	     * label matches the Caps branch of processRmtCtrlOkBtn, and it is not relabelled by the
	     * case methods.
	     */
	    private HTextButton getBtn_CAPS()
	      {
	    	 if(btn_CAPS == null)
		      {
	    		 btn_CAPS = new HTextButton();
	    		 btn_CAPS.setBounds(new Rectangle(52, 230,82, 40));
			     btn_CAPS.setFont(KeyFont);
			     btn_CAPS.setTextContent("Caps", HState.NORMAL_STATE);
			     btn_CAPS.setBackgroundMode(HVisible.BACKGROUND_FILL);
			     btn_CAPS.setVisible(true);
			     btn_CAPS.setBordersEnabled(false);
		      }

		    return btn_CAPS;
	      }
        
        

        /**
         * Cell [0][1] at x 52, y 62, the first symbol of row 0; it is child 2 because the left
         * toggle is added just before it.
         */
        private HTextButton getBtn_Exclamatory()
	      {
        	if(btn_Exclamatory_Sym == null)
		      {
        		btn_Exclamatory_Sym = new HTextButton();
        		btn_Exclamatory_Sym.setBounds(new Rectangle(52, 62,40, 40));
			      btn_Exclamatory_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Exclamatory_Sym.setFont(KeyFont);
			      btn_Exclamatory_Sym.setTextContent("!", HState.NORMAL_STATE);
			      btn_Exclamatory_Sym.setVisible(true);
			      btn_Exclamatory_Sym.setBordersEnabled(false);
		      }
		      
		    return btn_Exclamatory_Sym;
	      }

	    
	    
	    /**
	     * Cell [0][2] at x 94, y 62.
	     */
	    private HTextButton getBtn_AtTheRate()
	      {
	    	 if(btn_AtTheRate_Sym == null)
		      {

	    		 btn_AtTheRate_Sym = new HTextButton();
	    		 btn_AtTheRate_Sym.setBounds(new Rectangle(94, 62,40, 40));
			      btn_AtTheRate_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_AtTheRate_Sym.setFont(KeyFont);
			      btn_AtTheRate_Sym.setTextContent("@", HState.NORMAL_STATE);
			      btn_AtTheRate_Sym.setVisible(true);
			      btn_AtTheRate_Sym.setBordersEnabled(false);
		      }
		      
		    return btn_AtTheRate_Sym;
	      }

	    
	    
	    /**
	     * Cell [0][3] at x 136, y 62.
	     */
	    private HTextButton getBtn_Has()
	      {
	    	 if(btn_Has_Sym == null)
		      {
	    		 btn_Has_Sym = new HTextButton();
	    		 btn_Has_Sym.setBounds(new Rectangle(136, 62,40, 40));
				  btn_Has_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
				  btn_Has_Sym.setFont(KeyFont);
				  btn_Has_Sym.setTextContent("#", HState.NORMAL_STATE);
				  btn_Has_Sym.setVisible(true);
				  btn_Has_Sym.setBordersEnabled(false);
		      }
		      
		    return btn_Has_Sym;
	      }

	    
	    
	    /**
	     * Cell [0][5] at x 220, y 62; the $ key between them is created further down but is added
	     * before this one, so it takes column 4.
	     */
	    private HTextButton getBtn_Percentage()
	      {
	    	 if(btn_Percentage_Sym == null)
		      {
	    		 btn_Percentage_Sym = new HTextButton();
	    		 btn_Percentage_Sym.setBounds(new Rectangle(220, 62,40, 40));
				  btn_Percentage_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
				  btn_Percentage_Sym.setFont(KeyFont);
				  btn_Percentage_Sym.setTextContent("%", HState.NORMAL_STATE);
				  btn_Percentage_Sym.setVisible(true);
				  btn_Percentage_Sym.setBordersEnabled(false);
					  
		      }
		    

		    return btn_Percentage_Sym;
	      }

	    
	    
	    /**
	     * Cell [0][6] at x 262, y 62.
	     */
	    private HTextButton getBtn_Hat()
	      {
	    	 if(btn_Hat_Sym == null)
		      {

	    		 btn_Hat_Sym = new HTextButton();
	    		 btn_Hat_Sym.setBounds(new Rectangle(262, 62,40, 40));
				  btn_Hat_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
				  btn_Hat_Sym.setFont(KeyFont);
				  btn_Hat_Sym.setTextContent("^", HState.NORMAL_STATE);
				  btn_Hat_Sym.setVisible(true);
				  btn_Hat_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_Hat_Sym;
	      }
	    
	    
	    /**
	     * Cell [0][8] at x 346, y 62.
	     */
	    private HTextButton getBtn_Asterisk()
	      {
	    	 if(btn_Asterisk_Sym == null)
		      {
	    		 btn_Asterisk_Sym = new HTextButton();
	    		 btn_Asterisk_Sym.setBounds(new Rectangle(346, 62,40, 40));
			      btn_Asterisk_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Asterisk_Sym.setFont(KeyFont);
			      btn_Asterisk_Sym.setTextContent("*", HState.NORMAL_STATE);
			      btn_Asterisk_Sym.setVisible(true);
			  	  btn_Asterisk_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_Asterisk_Sym;
	      }
	    
	     /**
	      * Cell [0][11] at x 472, y 62.
	      */
	     private HTextButton getBtn_Minus()
	      {
	    	 if(btn_Minus_Sym == null)
		      {
	    		 btn_Minus_Sym = new HTextButton();
	    		 btn_Minus_Sym.setBounds(new Rectangle(472, 62,40, 40));
			      btn_Minus_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Minus_Sym.setFont(KeyFont);
			      btn_Minus_Sym.setTextContent("-", HState.NORMAL_STATE);
			      btn_Minus_Sym.setVisible(true);
			      btn_Minus_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_Minus_Sym;
	      }
	     
	    /**
	     * Cell [0][13] at x 556, y 62, the last single-width key of row 0, just before Backspace.
	     */
	    private HTextButton getBtn_Underscore()
	      {
	    	 if(btn_Underscore_Sym == null)
		      {
	    		 btn_Underscore_Sym = new HTextButton();
	    		 btn_Underscore_Sym.setBounds(new Rectangle(556, 62, 40, 40));
			      btn_Underscore_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Underscore_Sym.setFont(KeyFont);
			      btn_Underscore_Sym.setTextContent("_", HState.NORMAL_STATE);
			      btn_Underscore_Sym.setVisible(true);
			      btn_Underscore_Sym.setBordersEnabled(false);
		      }
		    return btn_Underscore_Sym;
	      }
	    
	    /**
	     * Cell [1][13] at x 556, y 104.
	     */
	    private HTextButton getBtn_Plus()
	      {
	    	 if(btn_Plus_Sym == null)
		      {
	    		 btn_Plus_Sym = new HTextButton();
	    		 btn_Plus_Sym.setBounds(new Rectangle(556, 104,40, 40));
			      btn_Plus_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Plus_Sym.setFont(KeyFont);
			      btn_Plus_Sym.setTextContent("+", HState.NORMAL_STATE);
			      btn_Plus_Sym.setVisible(true);
			      btn_Plus_Sym.setBordersEnabled(false);
		      }
		      
		    return btn_Plus_Sym;
	      }
	    
	    
	    /**
	     * Cell [2][14] at x 598, y 146. Any Throwable during creation is printed and the field is
	     * returned as it stands, which may be null or only partly set up.
	     */
	    private HTextButton getBtn_CurlyBraceOpen()
	      {
	    	try
	    	{
	    	 if(btn_CurlyBraceOpen_Sym == null)
		      {
	    		 btn_CurlyBraceOpen_Sym = new HTextButton();
	    		 btn_CurlyBraceOpen_Sym.setBounds(new Rectangle(598, 146,40, 40));
			      btn_CurlyBraceOpen_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_CurlyBraceOpen_Sym.setFont(KeyFont);
			      btn_CurlyBraceOpen_Sym.setTextContent("{", HState.NORMAL_STATE);
			      btn_CurlyBraceOpen_Sym.setVisible(true);
			      btn_CurlyBraceOpen_Sym.setBordersEnabled(false);
		      }
	    	}
	    	catch(Throwable t)
	    	{
	    		t.printStackTrace();
	    	}
		    return btn_CurlyBraceOpen_Sym;
	      }

	    
	    
	    /**
	     * Cell [2][15] at x 640, y 146; row 2 has no wide key, so this cell is not shared.
	     */
	    private HTextButton getBtn_CurlyBraceClose()
	      {
	    	 if(btn_CurlyBraceClose_Sym == null)
		      {
	    		 btn_CurlyBraceClose_Sym = new HTextButton();
	    		 btn_CurlyBraceClose_Sym.setBounds(new Rectangle(640, 146,40, 40));
			      btn_CurlyBraceClose_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_CurlyBraceClose_Sym.setFont(KeyFont);
			      btn_CurlyBraceClose_Sym.setTextContent("}", HState.NORMAL_STATE);
			      btn_CurlyBraceClose_Sym.setVisible(true);
			      btn_CurlyBraceClose_Sym.setBordersEnabled(false);
	    	
		      }
		      

		    return btn_CurlyBraceClose_Sym;
	      }
	    
	    /**
	     * Cell [2][11] at x 472, y 146.
	     */
	    private HTextButton getBtn_BracketOpen()
	      {
	    	 if(btn_BracketOpen_Sym == null)
		      {
	    		 btn_BracketOpen_Sym = new HTextButton();
	    		 btn_BracketOpen_Sym.setBounds(new Rectangle(472, 146,40, 40));
			      btn_BracketOpen_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_BracketOpen_Sym.setFont(KeyFont);
			      btn_BracketOpen_Sym.setTextContent("[", HState.NORMAL_STATE);
			      btn_BracketOpen_Sym.setVisible(true);
			      btn_BracketOpen_Sym.setBordersEnabled(false);
		      }

		    return btn_BracketOpen_Sym;
	      }
	    
	    
	    /**
	     * Cell [2][12] at x 514, y 146.
	     */
	    private HTextButton getBtn_BracketClose()
	      {
	    	 if(btn_BracketClose_Sym == null)
		      {
	    		 btn_BracketClose_Sym = new HTextButton();
	    		 btn_BracketClose_Sym.setBounds(new Rectangle(514, 146,40, 40));
			      btn_BracketClose_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_BracketClose_Sym.setFont(KeyFont);
			      btn_BracketClose_Sym.setTextContent("]", HState.NORMAL_STATE);
			      btn_BracketClose_Sym.setVisible(true);
			      btn_BracketClose_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_BracketClose_Sym;
	      }
	    
	    /**
	     * Cell [2][16] at x 682, y 146, the one single-width key in column 16; the other rows fill
	     * that column with a wide key.
	     */
	    private HTextButton getBtn_Or()
	      {
	    	 if(btn_Or_Sym == null)
		      {
	    		 btn_Or_Sym = new HTextButton();
	    		 btn_Or_Sym.setBounds(new Rectangle(682, 146,40, 40));
			      btn_Or_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Or_Sym.setFont(KeyFont);
			      btn_Or_Sym.setTextContent("|", HState.NORMAL_STATE);
			      btn_Or_Sym.setVisible(true);
			      btn_Or_Sym.setBordersEnabled(false);
			      
		      }

		    return btn_Or_Sym;
	      }
	    
	    /**
	     * Cell [2][13] at x 556, y 146; the Java literal holds a single backslash, which is also
	     * the label that processRmtCtrlOkBtn returns.
	     */
	    private HTextButton getBtn_BackSlash()
	      {
	    	 if(btn_BackSlash_Sym == null)
		      {
	    		 btn_BackSlash_Sym = new HTextButton();
	    		 btn_BackSlash_Sym.setBounds(new Rectangle(556, 146,40, 40));
			      btn_BackSlash_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_BackSlash_Sym.setFont(KeyFont);
			      btn_BackSlash_Sym.setTextContent("\\", HState.NORMAL_STATE);
			      btn_BackSlash_Sym.setVisible(true);
			      btn_BackSlash_Sym.setBordersEnabled(false);
		      }

		    return btn_BackSlash_Sym;
	      }
	    
	   
	    /**
	     * Cell [4][12] at x 514, y 230.
	     */
	    private HTextButton getBtn_FrontSlash()
	      {
	    	 if(btn_FrontSlash_Sym == null)
		      {
	    		 btn_FrontSlash_Sym = new HTextButton();
	    		 btn_FrontSlash_Sym.setBounds(new Rectangle(514, 230,40, 40));
			      btn_FrontSlash_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_FrontSlash_Sym.setFont(KeyFont);
			      btn_FrontSlash_Sym.setTextContent("/", HState.NORMAL_STATE);
			      btn_FrontSlash_Sym.setVisible(true);
			      btn_FrontSlash_Sym.setBordersEnabled(false);
			      
		      }

		    return btn_FrontSlash_Sym;
	      }
	    
	   /**
	    * Cell [3][12] at x 514, y 188.
	    */
	   private HTextButton getBtn_Colon()
	      {
	    	 if(btn_Colon_Sym == null)
		      {
	    		 btn_Colon_Sym = new HTextButton();
	    		 btn_Colon_Sym.setBounds(new Rectangle(514, 188,40, 40));
			      btn_Colon_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Colon_Sym.setFont(KeyFont);
			      btn_Colon_Sym.setTextContent(":", HState.NORMAL_STATE);
			      btn_Colon_Sym.setVisible(true);
			      btn_Colon_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_Colon_Sym;
	      }

	   
	   
	  /**
	   * Cell [3][10] at x 430, y 188, directly after the letter l.
	   */
	  private HTextButton getBtn_SemiColon()
	      {
	    	 if(btn_SemiColon_Sym == null)
		      {
	    		 btn_SemiColon_Sym = new HTextButton();
	    		 btn_SemiColon_Sym.setBounds(new Rectangle(430, 188,40, 40));
			      btn_SemiColon_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_SemiColon_Sym.setFont(KeyFont);
			      btn_SemiColon_Sym.setTextContent(";", HState.NORMAL_STATE);
			      btn_SemiColon_Sym.setVisible(true);
			      btn_SemiColon_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_SemiColon_Sym;
	      }
	    
	    /**
	     * Cell [4][13] at x 556, y 230; the escaped literal is a single double-quote character.
	     */
	    private HTextButton getBtn_DoubleQuote()
	      {
	    	 if(btn_DoubleQuote_Sym == null)
		      {
	    		 btn_DoubleQuote_Sym = new HTextButton();
	    		 btn_DoubleQuote_Sym.setBounds(new Rectangle(556, 230,40, 40));
			      btn_DoubleQuote_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_DoubleQuote_Sym.setFont(KeyFont);
			      btn_DoubleQuote_Sym.setTextContent("\"", HState.NORMAL_STATE);
			      btn_DoubleQuote_Sym.setVisible(true);
			      btn_DoubleQuote_Sym.setBordersEnabled(false);
		      }
		      
		    return btn_DoubleQuote_Sym;
	      }
	    
	   /**
	    * Cell [3][11] at x 472, y 188.
	    */
	   private HTextButton getBtn_SingleQuote()
	      {
	    	 if(btn_SingleQuote_Sym == null)
		      {
	    		 btn_SingleQuote_Sym = new HTextButton();
	    		 btn_SingleQuote_Sym.setBounds(new Rectangle(472, 188,40, 40));
			      btn_SingleQuote_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_SingleQuote_Sym.setFont(KeyFont);
			      btn_SingleQuote_Sym.setTextContent("'", HState.NORMAL_STATE);
			      btn_SingleQuote_Sym.setVisible(true);
			      btn_SingleQuote_Sym.setBordersEnabled(false);
		      }
		    return btn_SingleQuote_Sym;
	      }
	    
	    
	    
	    /**
	     * Cell [4][10] at x 430, y 230, directly after the letter m.
	     */
	    private HTextButton getBtn_Comma()
	      {
	    	 if(btn_Comma_Sym == null)
		      {
	    		 btn_Comma_Sym = new HTextButton();
	    		 btn_Comma_Sym.setBounds(new Rectangle(430, 230,40, 40));
			      btn_Comma_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Comma_Sym.setFont(KeyFont);
			      btn_Comma_Sym.setTextContent(",", HState.NORMAL_STATE);
			      btn_Comma_Sym.setVisible(true);
			      btn_Comma_Sym.setBordersEnabled(false);
		      }

		    return btn_Comma_Sym;
	      }
	    
	    
	    /**
	     * Cell [3][14] at x 598, y 188, just left of Enter.
	     */
	    private HTextButton getBtn_GreaterThan()
	      {
	    	 if(btn_GreaterThan_Sym == null)
		      {
	    		 btn_GreaterThan_Sym = new HTextButton();
	    		 btn_GreaterThan_Sym.setBounds(new Rectangle(598, 188,40, 40));
			      btn_GreaterThan_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_GreaterThan_Sym.setFont(KeyFont);
			      btn_GreaterThan_Sym.setTextContent(">", HState.NORMAL_STATE);
			      btn_GreaterThan_Sym.setVisible(true);
			      btn_GreaterThan_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_GreaterThan_Sym;
	      }

	    
	    /**
	     * Cell [3][13] at x 556, y 188.
	     */
	    private HTextButton getBtn_LessThan()
	      {
	    	 if(btn_LessThan_Sym == null)
		      {
	    		 btn_LessThan_Sym = new HTextButton();
	    		 btn_LessThan_Sym.setBounds(new Rectangle(556, 188,40, 40));
			      btn_LessThan_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_LessThan_Sym.setFont(KeyFont);
			      btn_LessThan_Sym.setTextContent("<", HState.NORMAL_STATE);
			      btn_LessThan_Sym.setVisible(true);
			      btn_LessThan_Sym.setBordersEnabled(false);
		      }
		    return btn_LessThan_Sym;
	      }

	   /**
	    * Cell [1][14] at x 598, y 104, just left of Clear.
	    */
	   private HTextButton getBtn_Interrogative()
	      {
	    	 if(btn_Interrogative_Sym == null)
		      {
	    		 btn_Interrogative_Sym = new HTextButton();
	    		 btn_Interrogative_Sym.setBounds(new Rectangle(598,104, 40, 40));
			      btn_Interrogative_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Interrogative_Sym.setFont(KeyFont);
			      btn_Interrogative_Sym.setTextContent("?", HState.NORMAL_STATE);
			      btn_Interrogative_Sym.setVisible(true);
			      btn_Interrogative_Sym.setBordersEnabled(false);
		      }
		    return btn_Interrogative_Sym;
	      }
	    
	   /**
	    * Cell [1][11] at x 472, y 104; its label is the backquote character, and that is the text
	    * processRmtCtrlOkBtn returns.
	    */
	   private HTextButton getBtn_Tilde()
	      {
	    	 if(btn_Tilde_Sym== null)
		      {
	    		 btn_Tilde_Sym = new HTextButton();
	    		 btn_Tilde_Sym.setBounds(new Rectangle(472, 104,40, 40));
			      btn_Tilde_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Tilde_Sym.setFont(KeyFont);
			      btn_Tilde_Sym.setTextContent("`", HState.NORMAL_STATE);
			      btn_Tilde_Sym.setVisible(true);
			      btn_Tilde_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_Tilde_Sym;
	      }
	    
	   /**
	    * Cell [1][12] at x 514, y 104, labelled with the tilde character.
	    */
	   private HTextButton getBtn_Difference()
	      {
	    	 if(btn_Difference_Sym == null)
		      {
	    		 btn_Difference_Sym = new HTextButton();
	    		 btn_Difference_Sym.setBounds(new Rectangle(514, 104, 40, 40));
			      btn_Difference_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Difference_Sym.setFont(KeyFont);
			      btn_Difference_Sym.setTextContent("~", HState.NORMAL_STATE);
			      btn_Difference_Sym.setVisible(true);
			      btn_Difference_Sym.setBordersEnabled(false);
		      }
		    return btn_Difference_Sym;
	      }
	   
	   /**
	    * Cell [4][11] at x 472, y 230.
	    */
	   private HTextButton getBtn_Dot()
	      {
	    	 if(btn_Dot_Sym== null)
		      {
	    		 btn_Dot_Sym = new HTextButton();
	    		 btn_Dot_Sym.setBounds(new Rectangle(472, 230,40, 40));
			      btn_Dot_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Dot_Sym.setFont(KeyFont);
			      btn_Dot_Sym.setTextContent(".", HState.NORMAL_STATE);
			      btn_Dot_Sym.setVisible(true);
			      btn_Dot_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_Dot_Sym;
	      }
	    
	    
	   /**
	    * Cell [0][7] at x 304, y 62.
	    */
	   private HTextButton getBtn_And()
	      {
	    	if(btn_And_Sym== null)
		      {
	    		btn_And_Sym = new HTextButton();
	    		btn_And_Sym.setBounds(new Rectangle(304, 62,40, 40));
			      btn_And_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_And_Sym.setFont(KeyFont);
			      btn_And_Sym.setTextContent("&", HState.NORMAL_STATE);
			      btn_And_Sym.setVisible(true);
			      btn_And_Sym.setBordersEnabled(false);
		      }
		      

		    return btn_And_Sym;
	      }

	    
	   /**
	    * Cell [0][9] at x 388, y 62.
	    */
	   private HTextButton getBtn_ParenthesisOpen()
	      {
	    	 if(btn_ParenthesisOpen_Sym== null)
		      {
	    		 btn_ParenthesisOpen_Sym = new HTextButton();
	    		 btn_ParenthesisOpen_Sym.setBounds(new Rectangle(388, 62,40, 40));
			      btn_ParenthesisOpen_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_ParenthesisOpen_Sym.setFont(KeyFont);
			      btn_ParenthesisOpen_Sym.setTextContent("(", HState.NORMAL_STATE);
			      btn_ParenthesisOpen_Sym.setVisible(true);
			      btn_ParenthesisOpen_Sym.setBordersEnabled(false);
		      }

		    return btn_ParenthesisOpen_Sym;
	      }
	    
	    
	   /**
	    * Cell [0][10] at x 430, y 62.
	    */
	   private HTextButton getBtn_ParenthesisClose()
	      {
	    	 if(btn_ParenthesisClose_Sym== null)
		      {
	    		 btn_ParenthesisClose_Sym = new HTextButton();
	    		 btn_ParenthesisClose_Sym.setBounds(new Rectangle(430, 62,40, 40));
			      btn_ParenthesisClose_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_ParenthesisClose_Sym.setFont(KeyFont);
			      btn_ParenthesisClose_Sym.setTextContent(")", HState.NORMAL_STATE);
			      btn_ParenthesisClose_Sym.setVisible(true);
			      btn_ParenthesisClose_Sym.setBordersEnabled(false);
		      }
		    return btn_ParenthesisClose_Sym;
	      }

	   
	   /**
	    * Cell [0][4] at x 178, y 62; it is created late in the file, but it is added to the
	    * container fourth among the symbols, which fixes its column.
	    */
	   private HTextButton getBtn_Dollar()
	      {
	    	 if(btn_Dollar_Sym== null)
		      {
	    		 btn_Dollar_Sym = new HTextButton();
	    		 btn_Dollar_Sym.setBounds(new Rectangle(178, 62,40, 40));
			      btn_Dollar_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Dollar_Sym.setFont(KeyFont);
			      btn_Dollar_Sym.setTextContent("$", HState.NORMAL_STATE);
			      btn_Dollar_Sym.setVisible(true);
			      btn_Dollar_Sym.setBordersEnabled(false);
		      }
		    return btn_Dollar_Sym;
	      }
	    
	   
	   /**
	    * Cell [0][12] at x 514, y 62; the repeated visibility call has the same effect as a single
	    * one.
	    */
	   private HTextButton getBtn_Equal()
	      {
	    	 if(btn_Equal_Sym == null)
		      {
	    		 btn_Equal_Sym = new HTextButton();
	    		 btn_Equal_Sym.setBounds(new Rectangle(514, 62,40, 40));
			      btn_Equal_Sym.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Equal_Sym.setFont(KeyFont);
			      btn_Equal_Sym.setTextContent("=", HState.NORMAL_STATE);
			      btn_Equal_Sym.setVisible(true);
			      btn_Equal_Sym.setVisible(true);
			      btn_Equal_Sym.setBordersEnabled(false);
		      }

		    return btn_Equal_Sym;
	      }
	    
	    
	    /**
	     * Cell [4][3] at x 136, y 230; the letters on row 4 start at column 3 because Caps fills
	     * columns 1 and 2.
	     */
	    private HTextButton getBtn_Z()
	      {
	    	  if(btn_Z == null)
		      {
	    		  btn_Z = new HTextButton();
	    		  btn_Z.setBounds(new Rectangle(136, 230,40, 40));
			      btn_Z.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_Z.setFont(KeyFont);
			      btn_Z.setTextContent("z", HState.NORMAL_STATE);
			      btn_Z.setVisible(true);
			      btn_Z.setBordersEnabled(false);
		      }
		      

		    return btn_Z;
	      }
	    
	    
	    /**
	     * Cell [4][4] at x 178; relabelled to X and back by the case methods.
	     */
	    private HTextButton getBtn_X()
	      {
	    	  if(btn_X == null)
		      {
	    		  btn_X = new HTextButton();
	    		  btn_X.setBounds(new Rectangle(178, 230,40, 40));
			      btn_X.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_X.setFont(KeyFont);
			      btn_X.setTextContent("x", HState.NORMAL_STATE);
			      btn_X.setVisible(true);
			      btn_X.setBordersEnabled(false);
		      }

		    return btn_X;
	      }
	    
	    
	    /**
	     * Cell [4][5] at x 220; relabelled to C and back by the case methods.
	     */
	    private HTextButton getBtn_C()
	      {
	    	  if(btn_C == null)
		      {
	    		  btn_C= new HTextButton();
	    		  btn_C.setBounds(new Rectangle(220, 230,40, 40));
			      btn_C.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_C.setFont(KeyFont);
			      btn_C.setTextContent("c", HState.NORMAL_STATE);
			      btn_C.setVisible(true);
			      btn_C.setBordersEnabled(false);
		      }
		      

		    return btn_C;
	      }
	    
	    
	    /**
	     * Cell [4][6] at x 262; relabelled to V and back by the case methods.
	     */
	    private HTextButton getBtn_V()
	      {
	    	  if(btn_V== null)
		      {
	    		  btn_V = new HTextButton();
	              btn_V.setBounds(new Rectangle(262, 230,40, 40));
			      btn_V.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_V.setFont(KeyFont);
			      btn_V.setTextContent("v", HState.NORMAL_STATE);
			      btn_V.setVisible(true);
			      btn_V.setBordersEnabled(false);
		      }
		      

		    return btn_V;
	      }
	    
	    
	    /**
	     * Cell [4][7] at x 304; relabelled to B and back by the case methods.
	     */
	    private HTextButton getBtn_B()
	      {
	    	  if(btn_B== null)
		      {
	    		  btn_B = new HTextButton();
	    		  btn_B.setBounds(new Rectangle(304, 230,40, 40));
			      btn_B.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_B.setFont(KeyFont);
			      btn_B.setTextContent("b", HState.NORMAL_STATE);
			      btn_B.setVisible(true);
			      btn_B.setBordersEnabled(false);
		      }
		    
		      

		    return btn_B;
	      }
	    
	    
	    /**
	     * Cell [4][8] at x 346; relabelled to N and back by the case methods.
	     */
	    private HTextButton getBtn_N()
	      {
	    	  if(btn_N== null)
		      {
	    		  btn_N = new HTextButton();
	    		  btn_N.setBounds(new Rectangle(346, 230,40, 40));
			      btn_N.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_N.setFont(KeyFont);
			      btn_N.setTextContent("n", HState.NORMAL_STATE);
			      btn_N.setVisible(true);
			      btn_N.setBordersEnabled(false);
		      }
		      

		    return btn_N;
	      }
	    
	    
	    /**
	     * Cell [4][9] at x 388, y 230, the last letter cell that the case methods touch.
	     */
	    private HTextButton getBtn_M()
	      {
	    	  if(btn_M== null)
		      {
	    		  btn_M = new HTextButton();
	    		  btn_M.setBounds(new Rectangle(388, 230,40, 40));
			      btn_M.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_M.setFont(KeyFont);
			      btn_M.setTextContent("m", HState.NORMAL_STATE);
			      btn_M.setVisible(true);
			      btn_M.setBordersEnabled(false);
		      }
		      

		    return btn_M;
	      }
	    
	    
	    /**
	     * Three-cell key at x 598, y 230, 124 pixels wide (3 * 42 - 2), filling [4][14] to
	     * [4][16]; processRmtCtrlOkBtn returns the word Space for it, not a space character.
	     */
	    private HTextButton getBtn_SPACE()
	      {
	    	  if(btn_SPACE== null)
		      {
	    		  btn_SPACE = new HTextButton();
	    		  btn_SPACE.setBounds(new Rectangle(598, 230,124, 40));
			      btn_SPACE.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_SPACE.setFont(KeyFont);
			      btn_SPACE.setTextContent("Space", HState.NORMAL_STATE);
			      btn_SPACE.setVisible(true);
			      btn_SPACE.setBordersEnabled(false);
		     
		      }
		      
		    return btn_SPACE;
	      }
	    
	    

	    /**
	     * Two-cell key at x 640, y 104, 82 pixels wide, filling [1][15] and [1][16];
	     * processRmtCtrlOkBtn returns Clear for it.
	     */
	    private HTextButton getBtn_CLEAR()
	      {
	    	  if(btn_CLEAR== null)
		      {
	    		  btn_CLEAR = new HTextButton();
	    		  btn_CLEAR.setBounds(new Rectangle(640,104, 82, 40));
			      btn_CLEAR.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_CLEAR.setFont(KeyFont);
			      btn_CLEAR.setTextContent("Clear", HState.NORMAL_STATE);
			      btn_CLEAR.setVisible(true);
			      btn_CLEAR.setBordersEnabled(false);
			      
		      }
		      
		    return btn_CLEAR;
	      }

	    
	    
	    /**
	     * Three-cell key at x 598, y 62, 124 pixels wide, filling [0][14] to [0][16];
	     * processRmtCtrlOkBtn returns Backspace for it.
	     */
	    private HTextButton getBtn_BACKSPACE()
	      {
	    	  if(btn_BACKSPACE== null)
		      {
	    		  btn_BACKSPACE= new HTextButton();
	    		  btn_BACKSPACE.setBounds(new Rectangle(598, 62,124, 40));
			      btn_BACKSPACE.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_BACKSPACE.setFont(KeyFont);
			      btn_BACKSPACE.setTextContent("Backspace", HState.NORMAL_STATE);
			      btn_BACKSPACE.setVisible(true);
			      btn_BACKSPACE.setBordersEnabled(false);
		      }

		    return btn_BACKSPACE;
	      }

	   
	    /**
	     * Two-cell key at x 640, y 188, 82 pixels wide, filling [3][15] and [3][16];
	     * processRmtCtrlOkBtn returns Enter for it.
	     */
	    private HTextButton getBtn_ENTER()
	      {
	    	  if(btn_ENTER== null)
		      {
	    		  btn_ENTER = new HTextButton();
	    		  btn_ENTER.setBounds(new Rectangle(640,188, 82, 40));
			      btn_ENTER.setBackgroundMode(HVisible.BACKGROUND_FILL);
			      btn_ENTER.setFont(KeyFont);
			      btn_ENTER.setTextContent("Enter", HState.NORMAL_STATE);
			      btn_ENTER.setVisible(true);
			      btn_ENTER.setBordersEnabled(false);
		      }

		    return btn_ENTER;
	      }
	
	    
	 
	    
	    // Wide keys span several grid cells; those cells reuse the key's button.
	    private void addElementsToArray() {
	    
	    	// Walks the grid row by row and column by column; each cell either copies a cell
	    	// already filled earlier in the walk, which is why the copied source cells always come
	    	// first, or takes the next container child at key_Position and resets its colours to
	    	// the unfocused key colour with black text.
	    	HTextButton oHTextButton = null;
	    	 // Trace of row 0: [0][0] takes child 1, the left toggle; [0][1] to [0][13] take
	    	 // children 2 to 14; [0][14] takes Backspace, child 15; [0][15] and [0][16] copy
	    	 // [0][14]; [0][17] takes child 16, the right toggle. The later rows copy both toggles
	    	 // from row 0, so children are consumed only for their inner keys.
	    	 for(int i = 0 ; i < nHorKeyNum ; i++)
			   {    
	    		   for(int j = 0 ; j < nVerKeyNum ; j++)
	    	       {
	    			   
	    			   // Column 0 of rows 1 to 4 reuses the left toggle, which row 0 stored before
	    			   // any of these rows run.
	    			   if(  (
	    					   (i==1 || i==2 || i==3 || i==4)  ) && j==0  )
	    			   {
	    				   keyboardkeysArray[i][j] = keyboardkeysArray[0][0];
	    			   }
	    			   
	    			   else   if(  (
	    			 				  (i==1 || i==2 || i==3 || i==4)  ) && j==17)
	    			   {
	    				   // Column 17 of rows 1 to 4 reuses the right toggle from [0][17].
	    				   keyboardkeysArray[i][j] = keyboardkeysArray[0][17];
	    			   }
	    			   
	    			   else   if( (j==15 || j==16) && i==0)
	    			   {
	    				   // Backspace covers three cells, matching its 124-pixel width.
	    				   keyboardkeysArray[i][j] = keyboardkeysArray[0][14];
	    			   }
	    			   else   if( j==16 && i==1)
	    			   {
	    				   // Clear covers two cells, matching its 82-pixel width; row 2 has no
	    				   // such case, so its column 16 takes the next child, the | key.
	    				   keyboardkeysArray[i][j] = keyboardkeysArray[1][15];
	    			   }
	    			   else   if( j==16 && i==3)
	    			   {
	    				   // Enter covers [3][15] and [3][16].
	    				   keyboardkeysArray[i][j] = keyboardkeysArray[3][15];
	    			   }
	    			   else   if( (j==15 || j==16) && i==4)
	    			   {
	    				   // Space covers [4][14] to [4][16].
	    				   keyboardkeysArray[i][j] = keyboardkeysArray[4][14];
	    			   }
	    			   

	    			   else   if(j==2 && i==4 ) 
	    			   {
	    				   // Caps covers [4][1] and [4][2], so z lands in column 3, which is why
	    				   // the case methods index row 4 from 3.
	    				   keyboardkeysArray[i][j] = keyboardkeysArray[4][1] ;
	    			   }

	    			   else if(key_Position < 90)
	    			   {
	    				   // On the first pass key_Position never goes past 76, so the bound of 90
	    				   // is not reached; the last child read is Space at index 75. The cast
	    				   // relies on every child after the edit box being an HTextButton, which
	    				   // the add order guarantees.
	    				   oHTextButton = (HTextButton)keyboardContainer.getComponent(key_Position);
	 	   				   // This is the unfocused look that the arrow handlers restore when focus
	 	   				   // leaves a key.
	 	   				   oHTextButton.setBackground(new Color(0x69B2));
	 	   				   oHTextButton.setForeground(Color.black);
		    			   keyboardkeysArray[i][j] = oHTextButton;
		    			   key_Position++;
		    			   
	    			   }
	    			   
	    			   
	    	       }
	      }
	    	 
	    }
	   
	    
	   
	    /**
	     * Moves focus one cell left and does nothing at column 0. The old cell is repainted in the
	     * key colour before the new one gets the focus colour, so when both cells hold the same
	     * wide button the second paint wins and the key stays highlighted. Example: from Space at
	     * [4][16], the first two presses land on [4][15] and [4][14], still Space, and only the
	     * third reaches the double quote at [4][13].
	     */
	    public void processRmtCtrlLeftArw()
	 	{
	 		if(BBDJBrowser.bDebuglogOn)
				BXletLogger.log("Entering ->BOnScreenKeyboard: processRmtCtrlLeftArw() ");
	 		
	 		if(colKeyPtr > 0)
	 		{
	 			// The old cell must be unhighlighted before the cursor moves, since the cursor is
	 			// the only record of which key carries the focus colour.
	 			HTextButton oHTextButton = keyboardkeysArray[rowkeyptr][colKeyPtr];
	  			 
	 					  
	  			oHTextButton.setBackground(new Color(0x69B2));
	  			oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
	  			oHTextButton.repaint();
	  			colKeyPtr--;
	  			oHTextButton = keyboardkeysArray[rowkeyptr][colKeyPtr];
	 			oHTextButton.setBackground(BBDJBrowser.oFocusButtonColor);
	 			oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
	 			oHTextButton.repaint();
	 		}
	 		
	 		if(BBDJBrowser.bDebuglogOn)
				BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlLeftArw() ");
	 	}
	 	
		
		/**
		 * Mirrors the left handler in the other direction. Example: from Backspace at [0][14],
		 * presses go to [0][15] and [0][16], both still Backspace, then to [0][17], the right
		 * toggle, after which further presses change nothing.
		 */
		public void processRmtCtrlRightArw()
		{
			
			if(BBDJBrowser.bDebuglogOn)
				BXletLogger.log("Entering ->BOnScreenKeyboard: processRmtCtrlRightArw() ");
					
			
			// The limit is nVerKeyNum - 1 = 17, the right-toggle column.
			if(colKeyPtr < (nVerKeyNum-1) )
			{
				HTextButton oHTextButton = keyboardkeysArray[rowkeyptr][colKeyPtr];
				  oHTextButton.setBackground(new Color(0x69B2));			  
  			      oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
  			      oHTextButton.repaint();
				 colKeyPtr++;
			    oHTextButton = keyboardkeysArray[rowkeyptr][colKeyPtr];			    
				oHTextButton.setBackground(BBDJBrowser.oFocusButtonColor);
				oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
				oHTextButton.repaint();
			}
			
			
			if(BBDJBrowser.bDebuglogOn)
				BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlRightArw() ");
				

			
		}
			
		
	
		 /**
		  * Moves focus one row up and keeps the column, so the key reached follows the cell grid
		  * rather than the pixels: from Space at [4][15], up goes to Enter at [3][15], while from
		  * [4][14] it goes to the > key at [3][14]. Row 0 is the limit.
		  */
		 public void processRmtCtrlUpArw()
		 	{
		 		if(BBDJBrowser.bDebuglogOn)
					BXletLogger.log("Entering ->BOnScreenKeyboard: processRmtCtrlUpArw() ");
		 		
		 		if(rowkeyptr > 0)
		 		{
		 			// Same order as the horizontal handlers: clear the old highlight, move the
		 			// cursor, then highlight the new cell.
		 			HTextButton oHTextButton = keyboardkeysArray[rowkeyptr][colKeyPtr];
		  			 
		 			  oHTextButton.setBackground(new Color(0x69B2));		  			 
		  			      oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
		  			      oHTextButton.repaint();
		  			rowkeyptr--;
		  			oHTextButton = keyboardkeysArray[rowkeyptr][colKeyPtr];
		 			oHTextButton.setBackground(BBDJBrowser.oFocusButtonColor);
		 			oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
		 			oHTextButton.repaint();
		 		}
		 		
		 		if(BBDJBrowser.bDebuglogOn)
					BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlUpArw() ");
		 	}
		 
		 /**
		  * Moves focus one row down while rowkeyptr is below nHorKeyNum - 1 = 4. Example: from
		  * Backspace at [0][16], down reaches Clear at [1][16], then | at [2][16], Enter at
		  * [3][16] and Space at [4][16]; in columns 0 and 17 every press keeps the same toggle
		  * highlighted.
		  */
		 public void processRmtCtrlDownArw()
		 	{
		 		if(BBDJBrowser.bDebuglogOn)
					BXletLogger.log("Entering ->BOnScreenKeyboard: processRmtCtrlDownArw() ");
		 		

		 			if(rowkeyptr < (nHorKeyNum-1) )
		 			{
		 				HTextButton oHTextButton = keyboardkeysArray[rowkeyptr][colKeyPtr];
		 				
		 				  oHTextButton.setBackground(new Color(0x69B2));		  			    
		 			      oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
		 			      oHTextButton.repaint();
			 			   rowkeyptr++;
		 				oHTextButton = keyboardkeysArray[rowkeyptr][colKeyPtr];
		 			    oHTextButton.setBackground(BBDJBrowser.oFocusButtonColor);
		 				oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
		 				oHTextButton.repaint();
			 			   		
		 				
		 			}
		 			
		 			if(BBDJBrowser.bDebuglogOn)
						BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlDownArw() ");
					
		 			
		 			
		 	}
		 	
		
		 /**
		  * Relabels the 26 letter cells with capitals: row 2 columns 1 to 10, row 3 columns 1 to 9
		  * and row 4 columns 3 to 9. Only the normal-state text changes, and that is the text
		  * processRmtCtrlOkBtn returns, so later OK presses on letters give capitals. The grid
		  * must already be filled by createUI, or these lookups hit null cells.
		  */
		 public void changeAlphabetCaseToUpper()
		 {
			 if(BBDJBrowser.bDebuglogOn)
				 BXletLogger.log("Entering ->BOnScreenKeyboard: changeAlphabetCaseToUpper() ");
			 
			 getKeyboardKeyArray()[2][1].setTextContent("Q", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][2].setTextContent("W", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][3].setTextContent("E", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][4].setTextContent("R", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][5].setTextContent("T", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][6].setTextContent("Y", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][7].setTextContent("U", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][8].setTextContent("I", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][9].setTextContent("O", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][10].setTextContent("P", HState.NORMAL_STATE);
			 
			 
			 
			 getKeyboardKeyArray()[3][1].setTextContent("A", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][2].setTextContent("S", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][3].setTextContent("D", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][4].setTextContent("F", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][5].setTextContent("G", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][6].setTextContent("H", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][7].setTextContent("J", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][8].setTextContent("K", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][9].setTextContent("L", HState.NORMAL_STATE);
			 
			 
			 getKeyboardKeyArray()[4][3].setTextContent("Z", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][4].setTextContent("X", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][5].setTextContent("C", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][6].setTextContent("V", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][7].setTextContent("B", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][8].setTextContent("N", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][9].setTextContent("M", HState.NORMAL_STATE);
			 		 
			 // A single repaint of the container redraws every relabelled key at once.
			 keyboardContainer.repaint();
			 
			 if(BBDJBrowser.bDebuglogOn)
				 BXletLogger.log("Exiting ->BOnScreenKeyboard: changeAlphabetCaseToUpper() ");
			 		 
		 }
		 
		 
		 /**
		  * Puts back the lower-case labels that the buttons were built with, at the same 26 cells;
		  * calling it while the labels are already lower case leaves the keys unchanged.
		  */
		 public void changeAlphabetCaseToLower()
		 {
			 if(BBDJBrowser.bDebuglogOn)
				 BXletLogger.log("Entering ->BOnScreenKeyboard: changeAlphabetCaseToLower() ");
			 
			 getKeyboardKeyArray()[2][1].setTextContent("q", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][2].setTextContent("w", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][3].setTextContent("e", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][4].setTextContent("r", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][5].setTextContent("t", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][6].setTextContent("y", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][7].setTextContent("u", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][8].setTextContent("i", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][9].setTextContent("o", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[2][10].setTextContent("p", HState.NORMAL_STATE);
			 
			 
			 getKeyboardKeyArray()[3][1].setTextContent("a", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][2].setTextContent("s", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][3].setTextContent("d", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][4].setTextContent("f", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][5].setTextContent("g", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][6].setTextContent("h", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][7].setTextContent("j", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][8].setTextContent("k", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[3][9].setTextContent("l", HState.NORMAL_STATE);
			 
			 
			 getKeyboardKeyArray()[4][3].setTextContent("z", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][4].setTextContent("x", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][5].setTextContent("c", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][6].setTextContent("v", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][7].setTextContent("b", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][8].setTextContent("n", HState.NORMAL_STATE);
			 getKeyboardKeyArray()[4][9].setTextContent("m", HState.NORMAL_STATE);
			 		 
			 // A single repaint of the container redraws every relabelled key at once.
			 keyboardContainer.repaint();
			 
			 if(BBDJBrowser.bDebuglogOn)
				 BXletLogger.log("Exiting ->BOnScreenKeyboard: changeAlphabetCaseToLower() ");
			 		 
		 }
		 
		 
		
		 /**
		  * Turns the focused cell into a result string. Matching is case-insensitive, so a label
		  * such as CAPS also gives Caps. The two toggle labels become MoveLeft and MoveRight, any
		  * other label, including a single character, is returned as is, and a key with no
		  * normal-state text gives an empty string, so the result is never null. Example: focus at
		  * [4][14] reads Space and returns the word Space.
		  */
		 public String processRmtCtrlOkBtn()
		 {
			 if(BBDJBrowser.bDebuglogOn)
				 BXletLogger.log("Entering ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
			 
			 // Reads the normal-state text, the only state the character keys are labelled for;
			 // the toggles are labelled for all states, so their text reads back here too. The
			 // result is also kept in sButtonText.
			 sButtonText = ((getKeyboardKeyArray())[rowkeyptr][colKeyPtr].getTextContent(HState.NORMAL_STATE));
			 
			 if(sButtonText != null)
			 {
				 if(BBDJBrowser.bDebuglogOn)
					 BXletLogger.log("BOnScreenKeyboard: processRmtCtrlOkBtn():: \""+sButtonText+"\" key is pressed !!!");
					
				 if(sButtonText.equalsIgnoreCase("Caps"))
				 {
					 if(BBDJBrowser.bDebuglogOn)
						 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
					 // Caps returns the same word whatever case the label is written in, leaving
					 // the caller to act on it.
					 return "Caps";
				 }
				 else if(sButtonText.equalsIgnoreCase("Caps*"))
				 {
					 if(BBDJBrowser.bDebuglogOn)
						 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
					 // Returns Caps* when the label matches that text; the buttons built in this
					 // class start out labelled Caps.
					 return "Caps*";
				 }
				 else if(sButtonText.equalsIgnoreCase("Backspace"))
				 {
					 if(BBDJBrowser.bDebuglogOn)
						 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
					 
					 return "Backspace";
				 }
				 else if(sButtonText.equalsIgnoreCase("Space"))
				 {
					 if(BBDJBrowser.bDebuglogOn)
						 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
					 return "Space";
				 }
				 else if(sButtonText.equalsIgnoreCase("Clear"))
				 {
					 if(BBDJBrowser.bDebuglogOn)
						 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
					 return "Clear";
				 }
				 else if(sButtonText.equalsIgnoreCase("Enter"))
				 {
					 if(BBDJBrowser.bDebuglogOn)
						 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
					 return "Enter";
				 }
				 else if(sButtonText.equalsIgnoreCase("<|"))
				 {
					 if(BBDJBrowser.bDebuglogOn)
						 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
					 // The left toggle's label is translated into a command word rather than
					 // returned as typed text.
					 return "MoveLeft";
				 }
				 else if(sButtonText.equalsIgnoreCase("|>"))
				 {
					 if(BBDJBrowser.bDebuglogOn)
						 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
					 // The right toggle's label is likewise translated into a command word.
					 return "MoveRight";
				 }
				 else
				 {
					 if(BBDJBrowser.bDebuglogOn)
						 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
					 // Single-character labels end up here, so after changeAlphabetCaseToUpper a
					 // letter key returns its capital.
					 return sButtonText;
				 }
						 
				
			 }
			 else 
			 {
				 if(BBDJBrowser.bDebuglogOn)
					 BXletLogger.log("Exiting ->BOnScreenKeyboard: processRmtCtrlOkBtn() ");
				 // A null label gives an empty string rather than null, so callers can test the
				 // result without a null check.
				 return "";
			 }
			

		  }

}
