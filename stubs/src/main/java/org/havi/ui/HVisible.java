/*
 * Stand-in for the player's platform class org.havi.ui.HVisible (the real one runs only inside a
 * Blu-ray player; see README.md). Written from the project's callers; the constant values are the
 * platform's.
 */
package org.havi.ui;

import java.awt.AWTEvent;
import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.havi.ui.event.HFocusEvent;

/**
 * A component with text and graphic content for each interaction state, drawn by its look. It
 * takes the focus when it is HNavigable: the arrow keys then move the focus as setFocusTraversal
 * says, and Enter actions a button.
 */
public class HVisible extends HComponent implements HState
{
	public static final int HALIGN_LEFT = 0;
	public static final int HALIGN_CENTER = 1;
	public static final int HALIGN_RIGHT = 2;
	public static final int HALIGN_JUSTIFY = 3;
	public static final int VALIGN_TOP = 0;
	public static final int VALIGN_CENTER = 4;
	public static final int VALIGN_BOTTOM = 8;
	public static final int VALIGN_JUSTIFY = 12;
	public static final int NO_BACKGROUND_FILL = 0;
	public static final int BACKGROUND_FILL = 1;

	private final String[] textContent = new String[8];
	private final Image[] graphicContent = new Image[8];
	private HLook look;
	private int backgroundMode = NO_BACKGROUND_FILL;
	private int horizontalAlignment = HALIGN_CENTER;
	private int verticalAlignment = VALIGN_CENTER;
	private boolean bordersEnabled = true;
	private boolean focused = false;

	/** True while the component is in an actioned state (a toggle button switched on). */
	boolean actioned = false;
	/** The components the arrow keys move the focus to, by key code (HIcon.setFocusTraversal). */
	final Hashtable moves = new Hashtable();
	final Vector focusListeners = new Vector();
	/** HActionListeners of a button; null for a component that cannot be actioned. */
	Vector actionListeners = null;
	String actionCommand = null;

	public HVisible()
	{
		this(null);
	}

	public HVisible(HLook look)
	{
		this.look = look != null ? look : defaultLook();
		setFocusable(this instanceof HNavigable);
		enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
	}

	public HVisible(HLook look, int x, int y, int width, int height)
	{
		this(look);
		setBounds(x, y, width, height);
	}

	/** The default look of the class, given when no look is passed. */
	HLook defaultLook()
	{
		return null;
	}

	/** Draws the component through its look, at the opacity of its flat matte. */
	public void paint(Graphics g)
	{
		// Only an HFlatMatte takes effect in this stub; HAVi's image and effect mattes are not
		// drawn.
		if(getMatte() instanceof HFlatMatte && g instanceof Graphics2D)
		{
			((Graphics2D) g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
					((HFlatMatte) getMatte()).getMatteData()));
		}
		if(look != null)
			look.showLook(g, this, getInteractionState());
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	/** Sets the text of one state, or of every state for ALL_STATES. */
	public void setTextContent(String string, int state)
	{
		if(state == ALL_STATES)
			java.util.Arrays.fill(textContent, string);
		else
			textContent[state - FIRST_STATE] = string;
		repaint();
	}

	public String getTextContent(int state)
	{
		return textContent[state - FIRST_STATE];
	}

	/** Sets the image of one state, or of every state for ALL_STATES. */
	public void setGraphicContent(Image image, int state)
	{
		if(state == ALL_STATES)
			java.util.Arrays.fill(graphicContent, image);
		else
			graphicContent[state - FIRST_STATE] = image;
		repaint();
	}

	public Image getGraphicContent(int state)
	{
		return graphicContent[state - FIRST_STATE];
	}

	/**
	 * This stub accepts any look and never throws HInvalidLookException, while HAVi throws it for
	 * a look that does not suit the component.
	 */
	public void setLook(HLook look) throws HInvalidLookException
	{
		this.look = look;
		repaint();
	}

	/** The look's size for the content, or AWT's when there is no look. */
	public Dimension getPreferredSize()
	{
		if(look != null)
			return look.getPreferredSize(this);
		return super.getPreferredSize();
	}

	/** NORMAL_STATE with the bits of focus, action and disabling that apply now. */
	public int getInteractionState()
	{
		int state = NORMAL_STATE;
		if(focused)
			state |= FOCUSED_STATE_BIT;
		if(actioned)
			state |= ACTIONED_STATE_BIT;
		if(!isEnabled())
			state |= DISABLED_STATE_BIT;
		return state;
	}

	public int getBackgroundMode()
	{
		return backgroundMode;
	}

	public void setBackgroundMode(int mode)
	{
		backgroundMode = mode;
		repaint();
	}

	public void setHorizontalAlignment(int halign)
	{
		horizontalAlignment = halign;
		repaint();
	}

	public void setVerticalAlignment(int valign)
	{
		verticalAlignment = valign;
		repaint();
	}

	public int getHorizontalAlignment()
	{
		return horizontalAlignment;
	}

	public int getVerticalAlignment()
	{
		return verticalAlignment;
	}

	public void setEnabled(boolean enable)
	{
		super.setEnabled(enable);
		repaint();
	}

	public void setBordersEnabled(boolean enable)
	{
		bordersEnabled = enable;
		repaint();
	}

	public boolean getBordersEnabled()
	{
		return bordersEnabled;
	}

	/** Keeps the focused state and tells the HFocusListeners with an HFocusEvent. */
	protected void processFocusEvent(FocusEvent e)
	{
		focused = e.getID() == FocusEvent.FOCUS_GAINED;
		repaint();
		super.processFocusEvent(e);
		HFocusEvent he = new HFocusEvent(this, e.getID());
		for(Enumeration en = ((Vector) focusListeners.clone()).elements(); en.hasMoreElements();)
		{
			FocusListener l = (FocusListener) en.nextElement();
			if(focused)
				l.focusGained(he);
			else
				l.focusLost(he);
		}
	}

	/** After the KeyListeners: an arrow moves the focus as setFocusTraversal says, Enter actions a button. */
	protected void processKeyEvent(KeyEvent e)
	{
		super.processKeyEvent(e);
		if(e.isConsumed() || e.getID() != KeyEvent.KEY_PRESSED)
			return;
		Object target = moves.get(new Integer(e.getKeyCode()));
		if(target instanceof Component)
			((Component) target).requestFocus();
		else if(e.getKeyCode() == KeyEvent.VK_ENTER && actionListeners != null)
			action();
	}

	/** Actions a button: its HActionListeners get an ActionEvent with its action command. */
	void action()
	{
		// Listeners get a plain ActionEvent here, whereas HAVi sends an HActionEvent, so a
		// listener casting to HActionEvent fails against this stub.
		ActionEvent ae = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
		for(Enumeration en = ((Vector) actionListeners.clone()).elements(); en.hasMoreElements();)
			((ActionListener) en.nextElement()).actionPerformed(ae);
	}
}
