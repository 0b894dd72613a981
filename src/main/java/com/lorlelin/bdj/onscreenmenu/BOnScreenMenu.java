package com.lorlelin.bdj.onscreenmenu;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import org.havi.ui.HContainer;
import org.havi.ui.HState;
import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;

/**
 * The class contains Blu-Ray browser user tools options: Set Home, Bookmark, Keyboard and About.
 */
public class BOnScreenMenu
{
	/**
	 * Sizes menukeysArray and bounds UP/DOWN navigation, so it must equal the number of buttons
	 * added to the container; if it is larger, addElementsToArray asks getComponent for an index
	 * that does not exist.
	 */
	private int nVerKeyNum = 4;    //Number of vertical buttons
	private HTextButton[] menukeysArray = null;
	private HContainer menuContainer = null;
	private int rowkeyptr = 0;
	private Font KeyFont = null;
	private Color color = null;

	private HTextButton btn_SetHome = null;
	private HTextButton btn_Bookmark = null;
	private HTextButton btn_KeyBoard = null;
	private HTextButton btn_Stop = null;
	private HTextButton btn_About = null;

	/**
	 * Constructor of BOnScreenMenu
	 */
	public BOnScreenMenu()
	{
		menukeysArray = new HTextButton[nVerKeyNum];
	}

	/**
	 * This method returns HTextButton array list
	 * @return HTextButton[]
	 */
	public HTextButton[] getMenuKeyArray()
	{
		return menukeysArray;
	}

	/**
	 * This method creates UI of Browser Menu
	 * @return HContainer returns Container which includes browser menu
	 */
	public HContainer createUI()
	{
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BOnScreenMenu: createUI() ");

		// The container is built only on the first call. Later calls reuse it, but
		// addElementsToArray still runs and repaints every button in the normal color.
		menuContainer = getMenuContainer();
		menuContainer.setVisible(true);
		addElementsToArray();

		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Exiting ->BOnScreenMenu: createUI() ");
		return menuContainer;
	}

	/**
	 * This method creates Menu container and all options
	 * @return HContainer
	 */
	private HContainer getMenuContainer()
	{
		if(menuContainer == null)
		{
			/**
			 * Bounds of the sub-menu 
			 */
			int nXAxis = 1700;
			int nYAxis = 670;
			int nWidth = 200;
			int nHeight = 240;

			// KeyFont must be set before the button getters below run, because each of them reads
			// it.
			KeyFont = new Font("Tiresias", Font.BOLD, 22);	
			color = new Color (0x69B2);

			menuContainer = new HContainer();
			// The menu spans x 1700 to 1900 and y 670 to 910. The buttons sit at y 0, 60, 120 and
			// 180 and are 58 high, so the lowest one ends at 238, inside the 240 height.
			menuContainer.setBounds(new Rectangle(nXAxis, nYAxis, nWidth, nHeight));
			// The order of these adds sets the component indexes, which become the order of
			// menukeysArray and of UP/DOWN navigation.
			menuContainer.add(getBtn_SetHome(), null);
			menuContainer.add(getBtn_Bookmark(), null);
			menuContainer.add(getBtn_KeyBoard(), null);
			menuContainer.add(getBtn_About(), null);
		}
		return menuContainer;
	}

	/**
	 * This method creates "SetHome" button
	 * @return HTextButton
	 */
	private HTextButton getBtn_SetHome()
	{
		try
		{
			btn_SetHome = new HTextButton();

			btn_SetHome.setBackgroundMode(HVisible.BACKGROUND_FILL);
			btn_SetHome.setFont(KeyFont);
			btn_SetHome.setTextContent("Set Home", HState.ALL_STATES);
			btn_SetHome.setBounds(new Rectangle(0,0, 200, 58));
			btn_SetHome.setVisible(true);		
			btn_SetHome.setBordersEnabled(false);
		}catch(Throwable e)
		{
			e.printStackTrace();
		}
		return btn_SetHome;
	}


	/**
	 * This method creates "Bookmark" button
	 * @return HTextButton
	 */
	private HTextButton getBtn_Bookmark()
	{
		if(btn_Bookmark == null)
		{
			try
			{
				btn_Bookmark = new HTextButton();

				btn_Bookmark.setBackgroundMode(HVisible.BACKGROUND_FILL);
				btn_Bookmark.setFont(KeyFont);
				btn_Bookmark.setTextContent("Bookmark", HState.ALL_STATES);
				btn_Bookmark.setBounds(new Rectangle(0,60, 200, 58));
				btn_Bookmark.setBordersEnabled(false);

			}catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		return btn_Bookmark;
	}

	/**
	 * This method creates the button labelled "Keyboard"
	 * @return HTextButton
	 */
	private HTextButton getBtn_KeyBoard()
	{

		if(btn_KeyBoard == null)
		{
			try
			{
				btn_KeyBoard = new HTextButton();
				btn_KeyBoard.setBounds(new Rectangle(0, 120, 200, 58));
				btn_KeyBoard.setFont(KeyFont);
				btn_KeyBoard.setTextContent("Keyboard", HState.ALL_STATES);
				btn_KeyBoard.setBackgroundMode(HVisible.BACKGROUND_FILL);

				btn_KeyBoard.setBordersEnabled(false);

			}catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		return btn_KeyBoard;
	}

	/**
	 * This method creates "Stop" button
	 * @return HTextButton
	 */
	private HTextButton getBtn_Stop()
	{

		if(btn_Stop == null)
		{
			try
			{
				btn_Stop = new HTextButton();
				btn_Stop.setBounds(new Rectangle(0, 180, 200, 58));
				btn_Stop.setFont(KeyFont);
				btn_Stop.setTextContent("Stop", HState.ALL_STATES);
				btn_Stop.setBackgroundMode(HVisible.BACKGROUND_FILL);

				btn_Stop.setBordersEnabled(false);

			}catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		return btn_Stop;
	}

	/**
	 * This method creates "About" button
	 * @return HTextButton
	 */
	private HTextButton getBtn_About()
	{

		if(btn_About == null)
		{
			try
			{
				btn_About = new HTextButton();
				btn_About.setBounds(new Rectangle(0, 180, 200, 58));
				btn_About.setFont(KeyFont);
				btn_About.setTextContent("About", HState.ALL_STATES);
				btn_About.setBackgroundMode(HVisible.BACKGROUND_FILL);

				btn_About.setBordersEnabled(false);

			}catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		return btn_About;
	}

	/**
	 * This method iterates through the menu container and adds menu button object into array and also set background color to it
	 */
	private void addElementsToArray()
	{
		// i and j advance together. This relies on the container holding only these buttons, in
		// the order they were added.
		for(int i=0, j=0; j<nVerKeyNum; i++,j++)
		{
			((HTextButton)menuContainer.getComponent(i)).setBackground(color);
			((HTextButton)menuContainer.getComponent(i)).setForeground(Color.black);
			menukeysArray[j] = (HTextButton) menuContainer.getComponent(i);
		}
	}


	/**
	 * This method is focus Up one step when user presses UP arrow key on remote control
	 */
	public void processRmtCtrlUpArw()
	{		
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BOnScreenMenu: processRmtCtrlUpArw() ");

		// rowkeyptr stays between 0 and nVerKeyNum - 1. At the top row, UP does nothing.
		if(rowkeyptr >0)
		{
			// Restore the normal color on the row being left before the highlight moves.
			menukeysArray[rowkeyptr].setBackground(color);
			menukeysArray[rowkeyptr].setBackgroundMode(HVisible.BACKGROUND_FILL);
			menukeysArray[rowkeyptr].repaint();

			rowkeyptr -= 1;
			menukeysArray[rowkeyptr].setBackground(BBDJBrowser.oFocusButtonColor);	
			menukeysArray[rowkeyptr].requestFocus();
			menukeysArray[rowkeyptr].setVisible(true);
			menukeysArray[rowkeyptr].setBackgroundMode(HVisible.BACKGROUND_FILL);
		}

		if(BBDJBrowser.bDebuglogOn)
		{
			BXletLogger.log("Exiting ->BOnScreenMenu: processRmtCtrlUpArw() ");
		} 		
	}

	/**
	 * This method is focus Down one step when user presses Down arrow key on remote control
	 */
	public void processRmtCtrlDownArw()
	{
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BOnScreenMenu: processRmtCtrlDownArw() ");

		// At the last row (index 3 with four buttons), DOWN does nothing.
		if(rowkeyptr < nVerKeyNum -1)
		{
			menukeysArray[rowkeyptr].setBackground(color);
			menukeysArray[rowkeyptr].setBackgroundMode(HVisible.BACKGROUND_FILL);
			menukeysArray[rowkeyptr].repaint();

			rowkeyptr += 1;
			menukeysArray[rowkeyptr].setBackground(BBDJBrowser.oFocusButtonColor);
			menukeysArray[rowkeyptr].requestFocus();
			menukeysArray[rowkeyptr].setBackgroundMode(HVisible.BACKGROUND_FILL);
			menukeysArray[rowkeyptr].repaint();
		}
		if(BBDJBrowser.bDebuglogOn)
		{
			BXletLogger.log("Exiting ->BOnScreenMenu: processRmtCtrlDownArw() ");
		}

	}

	/**
	 * This method processes option of Browser Menu when user presses OK button on remote control
	 * @return String  name of the option
	 */
	public String processRmtCtrlOkBtn()
	{
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BOnScreenMenu: processRmtCtrlOkBtn() ");

		// The option is chosen by the button's visible label, matched without regard to case.
		// Renaming a label changes which key is returned, whatever the button's field or getter is
		// called.
		String optionStr = menukeysArray[rowkeyptr].getTextContent(HState.NORMAL_STATE);

		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("BOnScreenMenu: processRmtCtrlOkBtn() :: \"" + optionStr+ "\" option is pressed !!!");

		if(optionStr != null && !optionStr.equalsIgnoreCase(""))
		{
			if(optionStr.equalsIgnoreCase("Bookmark"))
			{
				if(BBDJBrowser.bDebuglogOn)
					BXletLogger.log("Exiting ->BOnScreenMenu: processRmtCtrlOkBtn() ");

				return "bookmark";
			}

			if(optionStr.equalsIgnoreCase("About"))
			{
				if(BBDJBrowser.bDebuglogOn)
					BXletLogger.log("Exiting ->BOnScreenMenu: processRmtCtrlOkBtn() ");



				return "about";
			}

			if(optionStr.equalsIgnoreCase("Keyboard"))
			{
				if(BBDJBrowser.bDebuglogOn)
					BXletLogger.log("Exiting ->BOnScreenMenu: processRmtCtrlOkBtn() ");

				return "keyboard";
			}

			if(optionStr.equalsIgnoreCase("Set Home"))
			{
				if(BBDJBrowser.bDebuglogOn)	
					BXletLogger.log("Exiting ->BOnScreenMenu: processRmtCtrlOkBtn() ");

				// Unlike the other options, this returns the label itself, with its space and
				// capitals.
				return "Set Home";
			}


		}


		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Exiting ->BOnScreenMenu: processRmtCtrlOkBtn() ");


		// An empty or unmatched label returns an empty string, never null.
		return "";
	}


}
