/*
 * Runs the browser as an xlet: initXlet finds a writable storage folder, reads the bookmarks and
 * home properties and builds the scene, and startXlet shows it and loads the home page. Every load
 * goes through loadURL or processHistory into executeStart, which empties oGUIComponents and
 * navigates on a worker thread; loadGUICompVectTemp later refills that list from the rendered
 * panel. The focus is one ring of positions, the toolbar items followed by the page components,
 * tracked by nToolbarPointer and nPointer. markFocus keeps exactly one component painted in the
 * focus colour. The static fields are shared with the program's other classes, and initXlet resets
 * them so each run starts empty.
 */
package com.lorlelin.bdj.browser;

import com.lorlelin.bdj.browser.eventhandler.EventsProcessor;
import com.lorlelin.bdj.browser.eventhandler.LinkEventListener;
import com.lorlelin.bdj.custom.BHSinglelineEntryLook;
import com.lorlelin.bdj.custom.BHTextLook;
import com.lorlelin.bdj.custom.BProgressBarContainer;
import com.lorlelin.bdj.custom.BToolbarContainer;
import com.lorlelin.bdj.dialog.BAboutDialog;
import com.lorlelin.bdj.dialog.BBookmarkDialog;
import com.lorlelin.bdj.dialog.BReadAbout;
import com.lorlelin.bdj.logger.BXletLogger;
import com.lorlelin.bdj.navigation.BPageNavigation;
import com.lorlelin.bdj.onscreenkeyboard.BOnScreenKeyboard;
import com.lorlelin.bdj.onscreenmenu.BOnScreenMenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.havi.ui.HContainer;
import org.havi.ui.HGraphicButton;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSinglelineEntry;
import org.havi.ui.HState;
import org.havi.ui.HText;
import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;
import org.havi.ui.event.HRcEvent;
import org.elmetec.html.UserAgentContext;
import org.elmetec.html.gui.FrameSetPanel;
import org.elmetec.html.gui.HtmlPanel;
import org.elmetec.html.renderer.BaseInputControl;
import org.elmetec.html.renderer.BaseInputTextControl;
import org.elmetec.html.renderer.InputTextAreaControl;
import org.elmetec.html.renderer.LinkControl;
import org.elmetec.html.renderer.MarqueeControl;
import org.elmetec.html.test.SimpleHtmlRendererContext;
import org.elmetec.util.HTMLUtility;

/**
 * The browser xlet. It builds the screen (toolbar and page, or the page alone with a focus
 * pointer), takes the remote's keys from the scene and hands the arrows and OK to the overlay
 * that is open: the on-screen keyboard first, then About, the bookmarks and the menu.
 */
public class BBDJBrowser implements Xlet, KeyListener
{
	/**
	 * Gates every BXletLogger call in this class and in BReadAbout; nothing in this file turns it
	 * on.
	 */
	public static boolean bDebuglogOn = false;
	/**
	 * keyPressed and both worker threads check it for null before touching it.
	 */
	public static HScene oWindow = null;
	public static XletContext oXletContext = null;
	/**
	 * Compared with "true" ignoring case; any other value hides the toolbar and also takes its
	 * four items out of the focus ring in moveFocus. It is read from the home properties and
	 * written back by processSetHome.
	 */
	public static String showStatusbarToolBar = "true";
	/**
	 * Holds the focusable page components in document order, indexed by nPointer. It is emptied at
	 * the start of each load and refilled by loadGUICompVectTemp, so it is empty while a page
	 * loads.
	 */
	public static Vector oGUIComponents = new Vector();
	public static boolean bStopped = false;
	public static boolean bNeedRefresh = false;
	/**
	 * The page's scroll offset in pixels, reset to 0 for each page; makeFocusOn sets it just
	 * before calling scrollPage.
	 */
	public static int nPixelCOunt = 0;
	public static Color oFocusButtonColor = Color.orange;
	public static Color oStatusNormalColor = Color.white;
	/**
	 * Filled by loadBookmarks with at most nMaxBookmarkURLCount trimmed, non-blank lines.
	 */
	public static Vector oBookmarkURLs = new Vector();
	public static int nMaxBookmarkURLCount = 10;
	/**
	 * This path, sLogPath and sHomeFilePath are all null when no storage folder is attached.
	 */
	public static String sBookmarkFilePath = null;
	public static String sLogPath = null;
	public static CURLAddressInputTextField addressBar = null;

	public HContainer oStatusBarContainer = null;
	public HText oStatusText = null;
	/**
	 * The history; setNavigationButtons compares its nFront, nRear and nNavigationPointer to
	 * enable or disable Back and Next.
	 */
	public BPageNavigation oPageNavigator = new BPageNavigation();
	/**
	 * True only when the storage root property is set, names a folder and that folder can be
	 * written.
	 */
	public boolean bExtMemAttached = false;

	/**
	 * Milliseconds the storage message stays on the screen.
	 */
	private static final int MESSAGE_TIME = 5000;
	/**
	 * Key in the home properties whose trimmed value becomes showStatusbarToolBar.
	 */
	private static final String HOME_URL_KEY_STATUSBAR = "statusbar";

	private String sStorageRoot = null;
	private String sHomeFilePath = null;
	private String sHomeURL = null;
	/**
	 * The URL last passed to executeStart, whether or not the load succeeded; processSetHome
	 * stores this value.
	 */
	private String sCurrentURL = null;

	private HtmlPanel oHtmlPanel = null;
	private SimpleHtmlRendererContext oRendererContext = null;
	private LinkEventListener oLinkEventListener = null;
	private HTextButton oBackButton = null;
	private HTextButton oNextButton = null;
	private HTextButton oHomeButton = null;
	/**
	 * Back, Next, Home and the address bar, in the order the arrows visit them.
	 */
	private Component[] oToolbarItems = null;
	/**
	 * A new bar and container are made for every load and the old ones are removed in
	 * executeStart.
	 */
	private BProgressBar oProgressBar = null;
	private BProgressBarContainer oProgressBarContainer = null;
	/**
	 * Stays null until createImagePtr is called; makeFocusOn moves the pointer only when it
	 * exists.
	 */
	private HGraphicButton oFocusPointer = null;

	/**
	 * The toolbar item that has the focus, or -1 when the focus is on the page.
	 */
	private int nToolbarPointer = -1;
	/**
	 * Index into oGUIComponents of the page component that has the focus.
	 */
	private int nPointer = 0;
	/**
	 * The component painted in the focus colour, and the background it had before.
	 */
	private Component oMarkedComponent = null;
	private Color oMarkedColor = null;
	/**
	 * Restored only for HVisible components, and markFocus always records their mode before it
	 * changes it.
	 */
	private int nMarkedMode = HVisible.NO_BACKGROUND_FILL;

	/**
	 * Each overlay counts as open while its reference is non-null, and keyPressed tests them in a
	 * fixed order. The menu's state is oMenuContainer, not oOnScreenMenu, which keeps its value
	 * after the menu closes.
	 */
	private BOnScreenMenu oOnScreenMenu = null;
	private HContainer oMenuContainer = null;
	private BOnScreenKeyboard oKeyboard = null;
	private HContainer oKeyboardContainer = null;
	/**
	 * Where the keyboard's text goes on Enter; setTargetText decides by the target's type or by
	 * identity with addressBar.
	 */
	private Object oKeyboardTarget = null;
	private BBookmarkDialog oBookmarkDialog = null;
	private HContainer oBookmarkContainer = null;
	private BAboutDialog oAboutDialog = null;
	private HContainer oAboutContainer = null;

	/**
	 * The thread loading the current page; the key handlers go on while it runs.
	 */
	public Thread oPageLoader = null;

	/**
	 * Resets the shared static state, then sets up storage, the link listener, the home properties
	 * and the scene. createUI has to come last because it needs oWindow and the value of
	 * showStatusbarToolBar.
	 */
	public void initXlet(XletContext context) throws XletStateChangeException
	{
		if(bDebuglogOn)
			BXletLogger.log("Entering ->BBDJBrowser : initXlet() ");

		oXletContext = context;
		BUtil.oBBDJBrowser = this;
		oGUIComponents.clear();
		oBookmarkURLs.clear();
		nPixelCOunt = 0;
		bStopped = false;

		// The external memory is the folder the player names; without it nothing is stored.
		sStorageRoot = System.getProperty("bluray.bindingunit.root");
		// The same path must pass both checks, so a plain file or a read-only folder counts as no
		// storage.
		bExtMemAttached = sStorageRoot != null && new File(sStorageRoot).isDirectory()
				&& new File(sStorageRoot).canWrite();
		if(bExtMemAttached)
		{
			sBookmarkFilePath = new File(sStorageRoot, "bookmarks.txt").getPath();
			sLogPath = new File(sStorageRoot, "browser.log").getPath();
			sHomeFilePath = new File(sStorageRoot, "home.properties").getPath();
			loadBookmarks();
		}
		else
		{
			sBookmarkFilePath = null;
			sLogPath = null;
			sHomeFilePath = null;
			// Only the error is recorded here; startXlet shows it once the scene is visible.
			BUtil.getInstance().handleStorageError(BConstants.NO_STORAGE_MEDIUM_ERROR);
		}

		oLinkEventListener = new LinkEventListener();
		// Removed again in destroyXlet.
		EventsProcessor.getInstance().addEventListener(oLinkEventListener);

		// The stored home page wins over the disc's one.
		if(sHomeFilePath == null || !HTMLUtility.loadHomeURLProperty(sHomeFilePath))
			HTMLUtility.loadHomeURLProperty("home.properties");
		// If neither file gives a url, sHomeURL stays null, startXlet loads nothing and the Home
		// button does nothing.
		sHomeURL = HTMLUtility.getProperty(HTMLUtility.HOME_URL_KEY_URL);
		String sStatusbar = HTMLUtility.getProperty(HOME_URL_KEY_STATUSBAR);
		// A missing key keeps the toolbar; a value such as " FALSE " is trimmed and then hides it.
		showStatusbarToolBar = (sStatusbar != null) ? sStatusbar.trim() : "true";

		oWindow = HSceneFactory.getInstance().getDefaultHScene();
		oWindow.addKeyListener(this);
		createUI();

		if(bDebuglogOn)
			BXletLogger.log("Exiting ->BBDJBrowser : initXlet() ");
	}

	public void startXlet() throws XletStateChangeException
	{
		if(bDebuglogOn)
			BXletLogger.log("Entering ->BBDJBrowser : startXlet() ");

		oWindow.setVisible(true);
		oWindow.requestFocus();
		// Shown here rather than in initXlet because the box needs the visible scene.
		if(!bExtMemAttached)
			showStorageMessage();
		if(sHomeURL != null)
			loadURL(sHomeURL);

		if(bDebuglogOn)
			BXletLogger.log("Exiting ->BBDJBrowser : startXlet() ");
	}

	public void pauseXlet()
	{
	}

	/**
	 * Stops marquees and unhooks both listeners before clearing the scene; oWindow keeps its
	 * reference.
	 */
	public void destroyXlet(boolean unconditional) throws XletStateChangeException
	{
		if(bDebuglogOn)
			BXletLogger.log("Entering ->BBDJBrowser : destroyXlet() ");

		BUtil.getInstance().stopMarqueeThreads();
		EventsProcessor.getInstance().removeEventListener(oLinkEventListener);
		if(oWindow != null)
		{
			oWindow.removeKeyListener(this);
			oWindow.removeAll();
			oWindow.setVisible(false);
		}
	}

	/**
	 * Builds the page panel and its engine, and the toolbar: Back, Next, Home, the address bar and
	 * the status text. The toolbar goes on the screen only when showStatusbarToolBar is "true";
	 * otherwise the page fills the screen.
	 */
	private void createUI()
	{
		if(bDebuglogOn)
			BXletLogger.log("Entering ->BBDJBrowser : createUI() ");

		Font oFont = new Font("Tiresias", Font.BOLD, 22);
		oStatusBarContainer = new BToolbarContainer();
		// The toolbar strip spans the top DEFAULT_PANEL_HEIGHT pixels, and the page panel starts
		// right below it.
		oStatusBarContainer.setBounds(0, 0, BConstants.DEFAULT_PANEL_WIDTH, BConstants.DEFAULT_PANEL_HEIGHT);

		// Buttons sit at x 10, 140 and 270, each 120 wide, which leaves 10-pixel gaps; the address
		// bar starts at 400.
		oBackButton = createToolbarButton("Back", 10, oFont);
		oNextButton = createToolbarButton("Next", 140, oFont);
		oHomeButton = createToolbarButton("Home", 270, oFont);
		// Both buttons start disabled, and setNavigationButtons sets them on every load.
		disableBackButton();
		disableNextButton();

		addressBar = new CURLAddressInputTextField();
		try
		{
			// If the look cannot be set, the error is only printed and the field keeps its default
			// look.
			addressBar.setLook(new BHSinglelineEntryLook());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		addressBar.setBounds(400, 5, 1290, 40);
		addressBar.setMaxChars(300);
		addressBar.setFont(oFont);
		addressBar.setHorizontalAlignment(HVisible.HALIGN_LEFT);
		addressBar.setForeground(Color.black);
		addressBar.setBackground(Color.white);
		addressBar.setBackgroundMode(HVisible.BACKGROUND_FILL);
		addressBar.setBordersEnabled(false);
		oStatusBarContainer.add(addressBar);

		oStatusText = new HText(" ");
		oStatusText.setBounds(10, 55, 1900, 45);
		oStatusText.setFont(new Font("Tiresias", Font.PLAIN, 20));
		oStatusText.setHorizontalAlignment(HVisible.HALIGN_LEFT);
		oStatusText.setForeground(oStatusNormalColor);
		oStatusText.setBackground(Color.darkGray);
		oStatusText.setBackgroundMode(HVisible.BACKGROUND_FILL);
		oStatusText.setBordersEnabled(false);
		oStatusBarContainer.add(oStatusText);
		// The array order is the ring order the arrows follow, so the address bar at index 3 is
		// the item just before the first page component.
		oToolbarItems = new Component[] {oBackButton, oNextButton, oHomeButton, addressBar};

		oHtmlPanel = new HtmlPanel();
		oRendererContext = new SimpleHtmlRendererContext(oHtmlPanel, new UserAgentContext());
		if(showStatusbarToolBar.equalsIgnoreCase("true"))
		{
			oHtmlPanel.setBounds(0, BConstants.DEFAULT_PANEL_HEIGHT, BConstants.DEFAULT_FRAMESET_WIDTH,
					BConstants.DEFAULT_FRAMESET_HEIGHT);
			oWindow.add(oStatusBarContainer);
			// With the toolbar shown, the focus starts on the address bar, index 3.
			nToolbarPointer = oToolbarItems.length - 1;
			markFocus(addressBar);
		}
		else
		{
			// Without the toolbar, the page takes the whole scene and nothing is marked yet.
			oHtmlPanel.setBounds(0, 0, oWindow.getWidth(), oWindow.getHeight());
		}
		oWindow.add(oHtmlPanel);

		if(bDebuglogOn)
			BXletLogger.log("Exiting ->BBDJBrowser : createUI() ");
	}

	/**
	 * Makes a 120x40 button at (nX, 5) and adds it to oStatusBarContainer, which must already
	 * exist.
	 */
	private HTextButton createToolbarButton(String sLabel, int nX, Font oFont)
	{
		HTextButton oButton = new HTextButton();
		try
		{
			oButton.setLook(new BHTextLook());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		oButton.setTextContent(sLabel, HState.ALL_STATES);
		oButton.setBounds(nX, 5, 120, 40);
		oButton.setFont(oFont);
		oButton.setForeground(Color.black);
		oButton.setBackground(new Color(0x69B2));
		oButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
		oButton.setBordersEnabled(false);
		oStatusBarContainer.add(oButton);
		return oButton;
	}

	/**
	 * Reads the bookmark file: one URL a line, UTF-8, at most nMaxBookmarkURLCount of them.
	 */
	private void loadBookmarks()
	{
		File oFile = new File(sBookmarkFilePath);
		if(!oFile.exists())
			return;
		// getContents returns "" on a read error, which splits into a single empty line that the
		// trim test skips, so no bookmarks are added and nothing is thrown.
		String[] sLines = BReadAbout.getContents(oFile).split("\n");
		// Blank lines do not count towards the limit; with the default of 10, an eleventh URL is
		// never read.
		for(int i = 0; i < sLines.length && oBookmarkURLs.size() < nMaxBookmarkURLCount; i++)
		{
			if(sLines[i].trim().length() > 0)
				oBookmarkURLs.addElement(sLines[i].trim());
		}
	}

	/**
	 * Shows the storage error that BUtil holds in a CCookieDialogBox for a few seconds.
	 */
	private void showStorageMessage()
	{
		final CCookieDialogBox oMessageBox = new CCookieDialogBox(BUtil.getInstance().getErrorMessage());
		oMessageBox.setLocation(460, 480);
		// Index 0 puts the box in front of the page and toolbar.
		oWindow.add(oMessageBox, 0);
		oWindow.repaint();
		// A throwaway thread removes the box after MESSAGE_TIME, 5000 ms; an interrupt only
		// removes it sooner.
		new Thread()
		{
			public void run()
			{
				try
				{
					sleep(MESSAGE_TIME);
				}
				catch(InterruptedException e)
				{
				}
				if(oWindow != null)
				{
					oWindow.remove(oMessageBox);
					oWindow.repaint();
				}
			}
		}.start();
	}

	/**
	 * Called from the page-loader thread as well as from the key handler.
	 */
	private void showStatus(String sMessage)
	{
		oStatusText.setForeground(oStatusNormalColor);
		oStatusText.setTextContent(sMessage, HVisible.NORMAL_STATE);
		oStatusText.repaint();
	}

	/** Loads url into the page as the user asked for it: address bar, history, buttons, then executeStart. */
	public void loadURL(String url)
	{
		if(bDebuglogOn)
			BXletLogger.log("Entering ->BBDJBrowser : loadURL() " + url);

		// Emptied at once so that arrow keys pressed during the load cannot reach components of
		// the old page.
		oGUIComponents.clear();
		addressBar.setTextContent(url, HVisible.NORMAL_STATE);
		addressBar.repaint();
		// The page is added to the history here; processHistory moves within the history instead
		// and does not call insertPage.
		oPageNavigator.insertPage(url);
		setNavigationButtons();
		executeStart(url);
	}

	/**
	 * Enables Back and Next by where the history pointer stands, as the bookmark dialog's Browse
	 * does.
	 */
	private void setNavigationButtons()
	{
		if(oPageNavigator.nRear == oPageNavigator.nNavigationPointer)
			disableNextButton();
		else
			enableNextButton();
		// Back is off when the history holds a single entry (nFront equals nRear) or when the
		// pointer stands at nFront.
		if(oPageNavigator.nFront == oPageNavigator.nRear || oPageNavigator.nFront == oPageNavigator.nNavigationPointer)
			disableBackButton();
		else
			enableBackButton();
	}

	/**
	 * Shows the page before (bBack) or after the current one in the history.
	 */
	private void processHistory(boolean bBack)
	{
		String sURL = bBack ? oPageNavigator.navigateBackButton() : oPageNavigator.navigateNextButton();
		// A null URL leaves the page, the buttons and oGUIComponents untouched.
		if(sURL == null)
			return;
		oGUIComponents.clear();
		addressBar.setTextContent(sURL, HVisible.NORMAL_STATE);
		addressBar.repaint();
		setNavigationButtons();
		executeStart(sURL);
	}

	/** Opens the on-screen keyboard on target: the address bar, a page text control or the bookmark URL bar. */
	public void showKeyboard(Object target)
	{
		if(bDebuglogOn)
			BXletLogger.log("Entering ->BBDJBrowser : showKeyboard() ");

		// The target's current text seeds the edit box; an unknown target type or a null value
		// starts it empty.
		String sText = null;
		if(target instanceof BaseInputTextControl)
			sText = ((BaseInputTextControl)target).getValue();
		else if(target instanceof InputTextAreaControl)
			sText = ((InputTextAreaControl)target).getValue();
		else if(target instanceof HSinglelineEntry)
			sText = ((HSinglelineEntry)target).getTextContent(HVisible.NORMAL_STATE);
		if(sText == null)
			sText = "";

		oKeyboardTarget = target;
		// A new keyboard is built each time it opens and dropped on Enter, so no state carries
		// over between uses.
		oKeyboard = new BOnScreenKeyboard();
		oKeyboardContainer = oKeyboard.createUI();
		oKeyboard.accessEditBox().setTextContent(sText, HVisible.NORMAL_STATE);
		// The caret goes after the last character, for example position 3 for "abc".
		oKeyboard.accessEditBox().setCaretCharPosition(sText.length());
		oKeyboard.getKeyboardKeyArray()[0][0].setBackground(oFocusButtonColor);
		oWindow.add(oKeyboardContainer, 0);
		oWindow.repaint();
	}

	/**
	 * Acts on what OK on the keyboard returned: edits the edit box, switches the letter case, or
	 * on Enter puts the text into the target and closes the keyboard.
	 */
	private void processKeyboardToken(String sToken)
	{
		HSinglelineEntry oEditBox = oKeyboard.accessEditBox();
		// The keyboard is closed and its fields cleared before setTargetText, so if that starts a
		// load, keys already go back to the page.
		if(sToken.equals("Enter"))
		{
			String sText = oEditBox.getTextContent(HVisible.NORMAL_STATE);
			Object oTarget = oKeyboardTarget;
			oWindow.remove(oKeyboardContainer);
			oKeyboard = null;
			oKeyboardContainer = null;
			oKeyboardTarget = null;
			oWindow.repaint();
			setTargetText(oTarget, sText == null ? "" : sText);
			return;
		}
		if(sToken.equals("Caps"))
		{
			// The label of key [4][1] is switched between "Caps" and "Caps*", and the next branch
			// expects "Caps*" back from that key.
			oKeyboard.changeAlphabetCaseToUpper();
			oKeyboard.getKeyboardKeyArray()[4][1].setTextContent("Caps*", HState.NORMAL_STATE);
		}
		else if(sToken.equals("Caps*"))
		{
			oKeyboard.changeAlphabetCaseToLower();
			oKeyboard.getKeyboardKeyArray()[4][1].setTextContent("Caps", HState.NORMAL_STATE);
		}
		else if(sToken.equals("Backspace"))
			oEditBox.deletePreviousChar();
		else if(sToken.equals("Space"))
			oEditBox.insertChar(' ');
		else if(sToken.equals("Clear"))
			oEditBox.setTextContent("", HVisible.NORMAL_STATE);
		else if(sToken.equals("MoveLeft"))
			oEditBox.caretPreviousCharacter();
		else if(sToken.equals("MoveRight"))
			oEditBox.caretNextCharacter();
		else
		{
			// Any other token is typed one character at a time, so a key that returns several
			// characters inserts all of them at the caret.
			for(int i = 0; i < sToken.length(); i++)
				oEditBox.insertChar(sToken.charAt(i));
		}
		oEditBox.repaint();
	}

	/**
	 * Puts the keyboard's text into its target; the address bar then loads it.
	 */
	private void setTargetText(Object oTarget, String sText)
	{
		// Compared by identity; a blank address loads nothing and leaves the old text in the bar.
		if(oTarget == addressBar)
		{
			String sURL = sText.trim();
			if(sURL.length() == 0)
				return;
			loadURL(sURL);
		}
		else if(oTarget instanceof BaseInputTextControl)
			((BaseInputTextControl)oTarget).setValue(sText);
		else if(oTarget instanceof InputTextAreaControl)
			((InputTextAreaControl)oTarget).setValue(sText);
		else if(oTarget instanceof HSinglelineEntry)
		{
			((HSinglelineEntry)oTarget).setTextContent(sText, HVisible.NORMAL_STATE);
			((HSinglelineEntry)oTarget).repaint();
		}
	}

	/**
	 * Stops the page's marquees, flushes its images and loads url in a worker thread while the
	 * progress bar runs; then sets the focus on the new page. A failed load sets bStopped and
	 * says so in the status text.
	 */
	public void executeStart(String url)
	{
		if(bDebuglogOn)
			BXletLogger.log("Entering ->BBDJBrowser : executeStart() " + url);

		final String sURL = url;
		// The old page's marquee threads and images are released before the new page is fetched.
		BUtil.getInstance().stopMarqueeThreads();
		BUtil.getInstance().flushPageImgReference();
		bStopped = false;
		SimpleHtmlRendererContext.bFinishedRendering = false;
		nPixelCOunt = 0;
		sCurrentURL = url;

		// The previous bar gets setProgressCondition(true) and its container is removed, so only
		// one bar is on the toolbar.
		if(oProgressBar != null)
		{
			oProgressBar.setProgressCondition(true);
			oStatusBarContainer.remove(oProgressBarContainer);
		}
		oProgressBar = new BProgressBar(this);
		oProgressBarContainer = oProgressBar.createUI();
		oStatusBarContainer.add(oProgressBarContainer, 0);
		oProgressBar.start();
		showStatus(" Loading " + url);

		// The load runs off the key-event thread so keys keep working. The lock on
		// oRendererContext makes two quick loads run one after the other rather than at the same
		// time.
		oPageLoader = new Thread()
		{
			public void run()
			{
				synchronized(oRendererContext)
				{
					try
					{
						oRendererContext.navigate(sURL);
						showStatus(" " + sURL);
					}
					catch(Exception e)
					{
						// Any exception from navigate counts as a failed load; the error message
						// goes into the status text.
						bStopped = true;
						showStatus(" Unable to load " + sURL + " : " + e.getMessage());
						if(bDebuglogOn)
							BXletLogger.log("BBDJBrowser : executeStart() failed", e);
					}
					// Runs after both success and failure, so the focus is set even when the load
					// failed.
					BUtil.getInstance().setOnLoadFocus();
					if(oWindow != null)
						oWindow.repaint();
				}
			}
		};
		oPageLoader.start();

		if(bDebuglogOn)
			BXletLogger.log("Exiting ->BBDJBrowser : executeStart() ");
	}

	/**
	 * While the dialog is open, keyPressed sends OK to it until it returns "OK".
	 */
	public void processAbout()
	{
		if(bDebuglogOn)
			BXletLogger.log("Entering ->BBDJBrowser : processAbout() ");

		oAboutDialog = new BAboutDialog();
		oAboutContainer = oAboutDialog.createUI();
		oWindow.add(oAboutContainer, 0);
		oWindow.repaint();
	}

	/**
	 * Puts the focus on a field the page asked for (autofocus) once it is among oGUIComponents.
	 */
	public void processFocusForHTMLPageLoaded(Object field)
	{
		int nIndex = oGUIComponents.indexOf(field);
		// indexOf returns -1 for a field that was not collected, and then the focus is left where
		// it is.
		if(nIndex != -1)
		{
			setnPointer(nIndex);
			makeFocusOn();
		}
	}

	/**
	 * Collects the page's focusable components in document order: links and form controls (not
	 * marquees). The focus goes back to the address bar, or to the first of them when there is no
	 * toolbar.
	 */
	public void loadGUICompVectTemp()
	{
		if(bDebuglogOn)
			BXletLogger.log("Entering ->BBDJBrowser : loadGUICompVectTemp() ");

		oGUIComponents.clear();
		addFocusableComponents(oHtmlPanel);
		nPointer = 0;
		// The focus was on the old page, so it is moved. When the focus is on a toolbar item, it
		// stays there.
		if(nToolbarPointer == -1)
		{
			// The marked component was on the page that is gone.
			oMarkedComponent = null;
			// Without the toolbar nothing is marked, and nPointer 0 waits for an arrow key or
			// processFocusForHTMLPageLoaded.
			if(showStatusbarToolBar.equalsIgnoreCase("true"))
			{
				nToolbarPointer = oToolbarItems.length - 1;
				markFocus(addressBar);
			}
		}
	}

	/**
	 * Walks depth-first. A link or a non-marquee input control is taken whole and its children are
	 * not searched; a marquee falls to the second branch, so its children are searched if it is a
	 * Container.
	 */
	private void addFocusableComponents(Container oContainer)
	{
		for(int i = 0; i < oContainer.getComponentCount(); i++)
		{
			Component oComponent = oContainer.getComponent(i);
			if(oComponent instanceof LinkControl
					|| (oComponent instanceof BaseInputControl && !(oComponent instanceof MarqueeControl)))
				oGUIComponents.addElement(oComponent);
			else if(oComponent instanceof Container)
				addFocusableComponents((Container)oComponent);
		}
	}

	public HGraphicButton getFocusPointer()
	{
		return oFocusPointer;
	}

	/**
	 * The focus pointer of the screen without toolbar: a button with the pointer image, on top
	 * of the page.
	 */
	public HGraphicButton createImagePtr()
	{
		// Made only once and added in front of everything; zero bounds keep it invisible until
		// makeFocusOn places it.
		if(oFocusPointer == null)
		{
			oFocusPointer = new HGraphicButton(Toolkit.getDefaultToolkit().createImage("images/focus_pointer.png"));
			oFocusPointer.setBordersEnabled(false);
			oFocusPointer.setBounds(0, 0, 0, 0);
			oWindow.add(oFocusPointer, 0);
		}
		return oFocusPointer;
	}

	public void setnPointer(int nPointer)
	{
		this.nPointer = nPointer;
	}

	/**
	 * Moves the focus to the page component at the pointer: marks it, scrolls the page so that it
	 * shows and puts the focus pointer at its right.
	 */
	public void makeFocusOn()
	{
		// An out-of-range pointer, such as 0 on an empty list, changes nothing.
		if(nPointer < 0 || nPointer >= oGUIComponents.size())
			return;
		Component oComponent = (Component)oGUIComponents.elementAt(nPointer);
		nToolbarPointer = -1;
		markFocus(oComponent);

		// Sums getY up to the panel. If the panel is not an ancestor, the loop ends at null and no
		// scrolling is done.
		int nY = 0;
		Component oParent = oComponent;
		for(; oParent != null && oParent != oHtmlPanel; oParent = oParent.getParent())
			nY += oParent.getY();
		if(oParent != null && !FrameSetPanel.isFrameset
				&& (nY < 0 || nY + oComponent.getHeight() > oHtmlPanel.getHeight()))
		{
			// nY is measured on the scrolled page; nY + nPixelCOunt is the place in the page.
			if(nY < 0 || oComponent.getHeight() > oHtmlPanel.getHeight())
				nPixelCOunt = nY + nPixelCOunt;
			else
				nPixelCOunt = nY + nPixelCOunt + oComponent.getHeight() - oHtmlPanel.getHeight();
			oHtmlPanel.scrollPage();
		}

		if(oFocusPointer != null)
		{
			int nX = 0;
			nY = 0;
			// Here the sum runs up to the scene, because the pointer is a child of oWindow and not
			// of the panel.
			for(oParent = oComponent; oParent != null && oParent != oWindow; oParent = oParent.getParent())
			{
				nX += oParent.getX();
				nY += oParent.getY();
			}
			// A 30x30 pointer, 4 pixels right of the component and aligned with its top.
			oFocusPointer.setBounds(nX + oComponent.getWidth() + 4, nY, 30, 30);
			oFocusPointer.setVisible(true);
		}
	}

	/**
	 * Paints oComponent (a page control through its widget) in the focus colour, and the one
	 * marked before back in its own colour.
	 */
	private void markFocus(Component oComponent)
	{
		// The previous component gets back the colour and, if it is an HVisible, the fill mode it
		// had before it was marked.
		if(oMarkedComponent != null)
		{
			oMarkedComponent.setBackground(oMarkedColor);
			if(oMarkedComponent instanceof HVisible)
				((HVisible)oMarkedComponent).setBackgroundMode(nMarkedMode);
			oMarkedComponent.repaint();
		}
		oMarkedComponent = oComponent;
		// A page input control is painted through its first child; a control with no children is
		// painted itself.
		if(oComponent instanceof BaseInputControl && ((Container)oComponent).getComponentCount() > 0)
			oMarkedComponent = ((Container)oComponent).getComponent(0);
		oMarkedColor = oMarkedComponent.getBackground();
		if(oMarkedComponent instanceof HVisible)
		{
			// The mode is recorded and then forced to fill, or the focus colour would not show.
			nMarkedMode = ((HVisible)oMarkedComponent).getBackgroundMode();
			((HVisible)oMarkedComponent).setBackgroundMode(HVisible.BACKGROUND_FILL);
		}
		oMarkedComponent.setBackground(oFocusButtonColor);
		oMarkedComponent.repaint();
	}

	/**
	 * Moves the focus one step along the toolbar items and then the page components (bForward),
	 * or back, wrapping at the ends.
	 */
	private void moveFocus(boolean bForward)
	{
		// The toolbar's four items join the ring only when the toolbar is shown.
		int nToolbarCount = showStatusbarToolBar.equalsIgnoreCase("true") ? oToolbarItems.length : 0;
		int nCount = nToolbarCount + oGUIComponents.size();
		if(nCount == 0)
			return;
		// One position over the ring: toolbar items take 0 to 3, and page components start at 4.
		int nPosition = (nToolbarPointer != -1) ? nToolbarPointer : nToolbarCount + nPointer;
		// Adding nCount - 1 steps back without going negative. Example with the toolbar and 3 page
		// components, so nCount is 7: backwards from Back (0) gives (0 + 6) % 7 = 6, the last page
		// component, and forwards from there gives 0 again.
		nPosition = (nPosition + (bForward ? 1 : nCount - 1)) % nCount;
		if(nPosition < nToolbarCount)
		{
			nToolbarPointer = nPosition;
			markFocus(oToolbarItems[nPosition]);
		}
		else
		{
			setnPointer(nPosition - nToolbarCount);
			makeFocusOn();
		}
	}

	/**
	 * OK on the focused item: a toolbar button, the address bar (keyboard on it), or a page
	 * component (click).
	 */
	private void processOK()
	{
		if(nToolbarPointer != -1)
		{
			Component oItem = oToolbarItems[nToolbarPointer];
			if(oItem == oBackButton)
				processHistory(true);
			else if(oItem == oNextButton)
				processHistory(false);
			else if(oItem == oHomeButton)
			{
				if(sHomeURL != null)
					loadURL(sHomeURL);
			}
			else
				showKeyboard(addressBar);
		}
		else if(nPointer < oGUIComponents.size())
		{
			Object oComponent = oGUIComponents.elementAt(nPointer);
			// Input controls are tested first, so a component that is both kinds is clicked as an
			// input control.
			if(oComponent instanceof BaseInputControl)
				((BaseInputControl)oComponent).click();
			else if(oComponent instanceof LinkControl)
				((LinkControl)oComponent).click();
		}
	}

	/**
	 * Acts on the menu option OK returned.
	 */
	private void processMenuOption(String sOption)
	{
		// An unknown option does nothing, including the "" passed when the menu is closed with the
		// colour key.
		if(sOption.equals("bookmark"))
		{
			oBookmarkDialog = new BBookmarkDialog();
			oBookmarkDialog.setBrowserInstance(this);
			oBookmarkContainer = oBookmarkDialog.getBookmarkContainer();
			oWindow.add(oBookmarkContainer, 0);
			oWindow.repaint();
		}
		else if(sOption.equals("about"))
			processAbout();
		else if(sOption.equals("keyboard"))
		{
			// The keyboard goes to the focused page text field if there is one, otherwise to the
			// address bar.
			Object oField = (nToolbarPointer == -1 && nPointer < oGUIComponents.size()) ? oGUIComponents.elementAt(nPointer) : null;
			if(oField instanceof BaseInputTextControl || oField instanceof InputTextAreaControl)
				showKeyboard(oField);
			else
				showKeyboard(addressBar);
		}
		else if(sOption.equals("Set Home"))
			processSetHome();
	}

	/**
	 * Stores the current page as url in the stored home.properties.
	 */
	private void processSetHome()
	{
		if(!bExtMemAttached)
		{
			showStatus(" Home page is not stored: no storage medium is attached");
			return;
		}
		if(sCurrentURL == null)
			return;
		// Both keys are written so the toolbar setting survives, and the new file replaces any
		// earlier one.
		Properties oHomeProperties = new Properties();
		oHomeProperties.setProperty(HTMLUtility.HOME_URL_KEY_URL, sCurrentURL);
		oHomeProperties.setProperty(HOME_URL_KEY_STATUSBAR, showStatusbarToolBar);
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(sHomeFilePath);
			oHomeProperties.store(fos, null);
			// sHomeURL changes only after store succeeds; on a failure Home keeps the old page.
			sHomeURL = sCurrentURL;
			showStatus(" " + sCurrentURL + " is set as home page");
		}
		catch(IOException e)
		{
			e.printStackTrace();
			showStatus(" Home page could not be stored");
		}
		finally
		{
			try
			{
				if(fos != null)
					fos.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * The remote's keys, from the scene. An open overlay takes the arrows and OK: the keyboard
	 * first, then About, the bookmarks, the menu.
	 */
	public void keyPressed(KeyEvent e)
	{
		if(oWindow == null)
			return;
		int nKeyCode = e.getKeyCode();
		if(bDebuglogOn)
			BXletLogger.log("BBDJBrowser : keyPressed() " + nKeyCode);

		// Only one branch runs per key. When the bookmark dialog's EditBookmark opens the
		// keyboard, the keyboard takes the keys until Enter, and then they go back to the dialog.
		if(oKeyboard != null)
		{
			if(nKeyCode == KeyEvent.VK_LEFT)
				oKeyboard.processRmtCtrlLeftArw();
			else if(nKeyCode == KeyEvent.VK_RIGHT)
				oKeyboard.processRmtCtrlRightArw();
			else if(nKeyCode == KeyEvent.VK_UP)
				oKeyboard.processRmtCtrlUpArw();
			else if(nKeyCode == KeyEvent.VK_DOWN)
				oKeyboard.processRmtCtrlDownArw();
			else if(nKeyCode == KeyEvent.VK_ENTER)
				processKeyboardToken(oKeyboard.processRmtCtrlOkBtn());
		}
		else if(oAboutDialog != null)
		{
			// Only OK is handled, and it closes the dialog only when the dialog answers "OK".
			if(nKeyCode == KeyEvent.VK_ENTER && oAboutDialog.processRmtCtrlOkBtn().equals("OK"))
			{
				oWindow.remove(oAboutContainer);
				oAboutDialog = null;
				oWindow.repaint();
			}
		}
		else if(oBookmarkDialog != null)
		{
			if(nKeyCode == KeyEvent.VK_LEFT)
				oBookmarkDialog.processRmtCtrlLeftArw();
			else if(nKeyCode == KeyEvent.VK_RIGHT)
				oBookmarkDialog.processRmtCtrlRightArw();
			else if(nKeyCode == KeyEvent.VK_UP)
				oBookmarkDialog.processRmtCtrlUpArw();
			else if(nKeyCode == KeyEvent.VK_DOWN)
				oBookmarkDialog.processRmtCtrlDownArw();
			else if(nKeyCode == KeyEvent.VK_ENTER)
			{
				String sAction = oBookmarkDialog.processRmtCtrlOKBtn();
				if(sAction.equals("Add"))
					oBookmarkDialog.processAddURL();
				else if(sAction.equals("Delete"))
					oBookmarkDialog.processDeleteURL();
				else if(sAction.equals("Browse"))
					oBookmarkDialog.processBrowseURL();
				else if(sAction.equals("EditBookmark"))
					showKeyboard(oBookmarkDialog.getBookmarkComponentsList().get(0));
				else if(sAction.equals("Close"))
				{
					oBookmarkDialog.processCloseDialog();
					oWindow.remove(oBookmarkContainer);
					oBookmarkDialog = null;
					oWindow.repaint();
				}
			}
		}
		else if(oMenuContainer != null)
		{
			if(nKeyCode == KeyEvent.VK_UP)
				oOnScreenMenu.processRmtCtrlUpArw();
			else if(nKeyCode == KeyEvent.VK_DOWN)
				oOnScreenMenu.processRmtCtrlDownArw();
			else if(nKeyCode == KeyEvent.VK_ENTER || nKeyCode == HRcEvent.VK_COLORED_KEY_0)
			{
				String sOption = (nKeyCode == KeyEvent.VK_ENTER) ? oOnScreenMenu.processRmtCtrlOkBtn() : "";
				oWindow.remove(oMenuContainer);
				oMenuContainer = null;
				oWindow.repaint();
				processMenuOption(sOption);
			}
		}
		else if(nKeyCode == HRcEvent.VK_COLORED_KEY_0)
		{
			oOnScreenMenu = new BOnScreenMenu();
			oMenuContainer = oOnScreenMenu.createUI();
			oOnScreenMenu.getMenuKeyArray()[0].setBackground(oFocusButtonColor);
			oWindow.add(oMenuContainer, 0);
			oWindow.repaint();
		}
		else if(nKeyCode == HRcEvent.VK_COLORED_KEY_1)
			processHistory(true);
		else if(nKeyCode == HRcEvent.VK_COLORED_KEY_2)
			processHistory(false);
		else if(nKeyCode == KeyEvent.VK_LEFT || nKeyCode == KeyEvent.VK_UP)
			moveFocus(false);
		else if(nKeyCode == KeyEvent.VK_RIGHT || nKeyCode == KeyEvent.VK_DOWN)
			moveFocus(true);
		else if(nKeyCode == KeyEvent.VK_ENTER)
			processOK();
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}

	public void setFormSubmitMethod(String sMethod)
	{
		addressBar.setFormSubmitMethod(sMethod);
	}

	/**
	 * Free bytes of the external memory, as a decimal string; "0" without it.
	 */
	public String getStorageQuota()
	{
		if(!bExtMemAttached)
			return "0";
		return String.valueOf(new File(sStorageRoot).getUsableSpace());
	}

	public void enableBackButton()
	{
		setButtonEnabled(oBackButton, true);
	}

	public void disableBackButton()
	{
		setButtonEnabled(oBackButton, false);
	}

	public void enableNextButton()
	{
		setButtonEnabled(oNextButton, true);
	}

	public void disableNextButton()
	{
		setButtonEnabled(oNextButton, false);
	}

	/**
	 * The label is greyed as well as disabled so the state shows; processOK does not test
	 * isEnabled.
	 */
	private void setButtonEnabled(HTextButton oButton, boolean bEnabled)
	{
		oButton.setEnabled(bEnabled);
		oButton.setForeground(bEnabled ? Color.black : Color.gray);
		oButton.repaint();
	}
}
