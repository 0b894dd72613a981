/*
 * Shows an HTML marquee as an HText inside a container whose paint fills a background colour. The
 * constructor reads scroll delay, scroll amount, direction, colour, size and any child image, then
 * sizes the container from font metrics. run, meant to go on its own thread, moves the text
 * sideways in a loop until setStop clears the volatile flag it checks. Image loading goes through
 * imageLoaded and imageUpdate, which compare the preferred size that reset stores and either
 * repaint or ask the render control to lay out again.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.browser.BConstants;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import org.havi.ui.HContainer;
import org.havi.ui.HText;
import org.havi.ui.HVisible;
import org.elmetec.html.domimpl.HTMLImageElementImpl;
import org.elmetec.html.domimpl.HTMLMarqueeElementImpl;
import org.elmetec.html.domimpl.ImageEvent;
import org.elmetec.html.domimpl.ImageListener;
import org.elmetec.html.style.RenderState;
import org.elmetec.util.gui.ColorFactory;
import org.elmetec.util.gui.WrapperLayout;

public class MarqueeControl extends BaseInputControl implements Runnable, ImageListener
{
	Thread thread = null;
	/**
	 * The text that moves; it sits inside marqueeContainer, not directly in this control.
	 */
	private final HText widget;
	public Color originalColor;
	String text = null;
	/**
	 * Element values of 0 keep these defaults, so the text always moves and the loop sleeps.
	 */
	int nScrolldelay = BConstants.DEFAULT_MARQUEE_SCROLL_DELAY;
	int nScrollamount = BConstants.DEFAULT_MARQUEE_SCROLL_AMOUNT;
	/**
	 * Any value other than "right", compared without case, scrolls leftward in run.
	 */
	String sDirection = "right";
	Color bgColor = null;
	int nWidth = 1;
	int nHeight = 1;
	/**
	 * These container sizes bound where run wraps the text around.
	 */
	int containerHeight = 1;
	int containerWidth = 1;
	HContainer marqueeContainer = null;
	Image image = null;
	private int declaredWidth;
	private int declaredHeight;
	private Dimension preferredSize;
	/**
	 * Width and height of the text in pixels, from the constructor and again from reset; run also
	 * places the image pw + 2 pixels to the right of the text.
	 */
	int pw = 0;
	int ph = 0;
	public Font font1 = null;
	public boolean threadRuning = false;
	/**
	 * Volatile because setStop writes it from another thread while run keeps reading it.
	 */
	private volatile boolean bCond=true;
	private java.awt.Image offsetImage = null;

	public MarqueeControl(final HTMLMarqueeElementImpl modelNode)
	{
		super(modelNode);
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Entering -> InputButtonControl: InputButtonControl()");
		}
		this.setLayout(WrapperLayout.getInstance());
		final HText widget = new HText();
		modelNode.addImageListener(this);
		this.widget = widget;
		final HTMLMarqueeElementImpl element = (HTMLMarqueeElementImpl) this.controlElement;
		widget.setTextContent(modelNode.getInnerText(), HVisible.ALL_STATES);

		//scrollDelay
		final int nScrlDelay = element.getScrollDelay();
		if (nScrlDelay != 0)
		{
			this.nScrolldelay = nScrlDelay;

		}
		//scrollAmount
		final int nScrlAmt = element.getScrollAmount();
		if (nScrlAmt != 0)
		{
			this.nScrollamount = nScrlAmt;

		}
		// Direction
		final String sDir = element.getDirection();
		// Null or empty direction leaves the default "right".
		if (sDir != null && !sDir.equalsIgnoreCase(""))
		{
			this.sDirection = sDir;

		}
		//	bgcolor
		final String sBgColor = element.getBgColor();
		if (sBgColor == null)
		{
			// With no bgcolor attribute the container fills with the factory's "transparent"
			// colour.
			this.bgColor = ColorFactory.getInstance().getColor("transparent");
		}
		else
		{
			this.bgColor = ColorFactory.getInstance().getColor(sBgColor);
		}

		//width & height 
		this.nWidth = element.getWidth();
		this.nHeight = element.getHeight();
		// Image in Marquee 
		int i = 0;
		try
		{
			// Every child image element with a src is loaded, so when there are several the last
			// one read wins; a malformed URL is printed and leaves the earlier image.
			while (i < element.getChildNodes().getLength())
			{
				if (element.getChildNodes().item(i) instanceof HTMLImageElementImpl)
				{
					final HTMLImageElementImpl imgElement = (HTMLImageElementImpl) element.getChildNodes().item(i);
					final String src = imgElement.getSrc();
					if (src != null)
					{
						final String sURL = imgElement.tempLoadImage(src);
						URL imageURL = null;
						try
						{
							imageURL = new URL(sURL);
							this.image = Toolkit.getDefaultToolkit().getImage(imageURL);
						}
						catch (final MalformedURLException ex)
						{
							ex.printStackTrace();
						}
					}
				}
				i++;
			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}

		final RenderState renderState = element.getRenderState();
		final Font font = renderState.getFont();
		renderState.getFont().getSize();
		widget.setFont(font);
		widget.setBordersEnabled(false);
		final Color bc = renderState.getBackgroundColor();
		this.originalColor = bc;

		final Color fc = renderState.getColor();
		widget.setForeground(fc);

		final FontMetrics fm = widget.getFontMetrics(widget.getFont());
		// The Rectangle serves only as four margins: width uses y + height = 12 and height uses x
		// + width = 12. Ten characters with '0' 12 pixels wide and a 20-pixel line give pw 132, ph
		// 32 and a container height of 36.
		final java.awt.Rectangle insets = new java.awt.Rectangle(7, 7, 5, 5);
		this.text = modelNode.getInnerText();
		final int len = this.text.length();
		this.pw = insets.y + insets.height + (fm.charWidth('0') * len);
		this.ph = fm.getHeight() + insets.x + insets.width;
		this.containerHeight = this.ph + 2 + 2;
		int rows = 1;
		this.containerWidth = this.pw + 2 + 2;
		// Integer division sets the row count: text 2.5 times the panel width gives 2 rows, so the
		// height doubles and the width becomes two panel widths; text no wider than the panel
		// keeps 1 row.
		if (this.pw > BConstants.DEFAULT_PANEL_WIDTH)
		{
			rows = this.pw / BConstants.DEFAULT_PANEL_WIDTH;
		}
		this.containerHeight = this.containerHeight * rows;
		this.containerWidth = rows * BConstants.DEFAULT_PANEL_WIDTH;
		this.marqueeContainer = new HContainer()
		{
			@Override
			public void paint(final java.awt.Graphics g)
			{
				// The old colour is restored before super.paint so the children do not inherit the
				// fill colour.
				final Color oldColor = g.getColor();
				g.setColor(bgColor);
				g.setFont(font1);
				g.fillRect(0, 0, this.getWidth(), this.getHeight());
				g.setColor(oldColor);
				super.paint(g);
			}
		};
		// A width or height written with % is a percentage of the computed size: width 50% turns
		// 1920 into 960. Without % it is a size in pixels.
		this.containerHeight = isPercent(element.getAttribute("height")) ? (this.containerHeight * this.nHeight) / 100 : this.nHeight;
		this.containerWidth = isPercent(element.getAttribute("width")) ? (this.containerWidth * this.nWidth) / 100 : this.nWidth;
		this.marqueeContainer.setSize(this.containerWidth, this.containerHeight);
		widget.setLocation(0, 0);
		// With no fill of its own, the text shows over the container's background colour.
		widget.setBackgroundMode(HVisible.NO_BACKGROUND_FILL);
		widget.setBordersEnabled(false);
		this.marqueeContainer.add(widget);
		this.add(this.marqueeContainer);
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Exiting -> InputButtonControl: InputButtonControl()");
		}
	}
	@Override
	public void reset(final int availWidth, final int availHeight)
	{
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Entering -> InputButtonControl: reset()");
		}
		super.reset(availWidth, availHeight);
		final RUIControl ruiControl = this.ruicontrol;
		final HText button = this.widget;
		// The render control's foreground is applied only when it has one; otherwise the
		// constructor's render-state colour stays.
		final Color foregroundColor = ruiControl.getForegroundColor();
		if (foregroundColor != null)
		{
			button.setForeground(foregroundColor);
		}
		final HTMLMarqueeElementImpl element = (HTMLMarqueeElementImpl) this.controlElement;
		final String text = element.getInnerText();
		final FontMetrics fm = button.getFontMetrics(this.widget.getFont());
		final java.awt.Rectangle insets = new java.awt.Rectangle(7, 7, 5, 5);
		final int len = text.length();
		// The same margins as the constructor, recomputed from the current inner text so the size
		// follows text changes.
		this.pw = insets.y + insets.height + (fm.charWidth('0') * len);
		this.ph = fm.getHeight() + insets.x + insets.width;
		button.setSize(this.pw, this.ph);
		this.declaredWidth = this.pw;
		this.declaredHeight = this.ph;
		// Stored so checkPreferredSizeChange has a size to compare against when an image arrives
		// later.
		this.preferredSize = this.createPreferredSize(this.pw, this.ph);
		element.getAttribute("Font");
		button.setTextContent(text, HVisible.ALL_STATES);

		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Exiting -> InputButtonControl: reset()");
		}
	}

	public void click()
	{
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Entering -> InputButtonControl: click()");
		}
		// Passed to the controller as a press at coordinates 0, 0.
		HtmlController.getInstance().onPressed(this.controlElement, null, 0, 0);
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Exiting -> InputButtonControl: click()");
		}
	}

	public String getValue()
	{
		return this.widget.getTextContent(HVisible.NORMAL_STATE);
	}

	@Override
	public void setDisabled(final boolean disabled)
	{
		super.setDisabled(disabled);
		// The text is enabled exactly when the control is not disabled.
		this.widget.setEnabled(!disabled);
	}

	public void setValue(final String value)
	{
		this.widget.setTextContent(value, HVisible.NORMAL_STATE);
	}
	public void resetInput()
	{

	}
	public Color getOriginalColor() {
		return this.originalColor;
	}

	public void run()
	{
		int x = 0;
		java.awt.Graphics oGraphics=this.marqueeContainer.getGraphics();
		int y = 0;
			try {
				// The image is drawn at half the container height, or at 30 if reading the height
				// throws.
				y = this.marqueeContainer.getHeight() / 2;
			} catch (final Exception e) {
				y = 30;
			}

		// getGraphics returns null until the container is displayable, so this loops until drawing
		// is possible or the marquee is stopped.
		while(oGraphics==null && this.bCond){
			oGraphics=this.marqueeContainer.getGraphics();	
		}
		if(oGraphics != null){
			oGraphics.setColor(java.awt.Color.red);
		}
		this.widget.setVisible(true);
		// Each pass draws the image, moves the text to x, sleeps nScrolldelay milliseconds, then
		// steps x. Moving right with a container 100 wide and steps of 6, x runs 0, 6 … 96, then
		// 102 reaches the width and becomes -1; moving left, x goes from 0 to -6 and jumps to 100.
		// An exception, including an interrupted sleep, is printed and the loop goes on, so only
		// the flag ends it.
		while (this.bCond)
		{
			try
			{
				if(this.image!=null)
				{
					oGraphics.drawImage(this.image, x+this.pw+2, y, this);
				}
				this.widget.setLocation(x,0);
				Thread.sleep(this.nScrolldelay);
				if (this.sDirection.equalsIgnoreCase("right"))
				{
					x+= this.nScrollamount;
					if (x >=this.containerWidth )
					{
						x=-1;
					}
				}
				else
				{
					x -= this.nScrollamount;
					if (x <= -1)
					{
						x= this.containerWidth;
					}
				}
				// Repaints the container with the same Graphics, which fills the background and
				// draws the text at its new place.
				this.marqueeContainer.update(oGraphics);
			}
			catch (final Exception ex)
			{
				ex.printStackTrace();
			}
		}
		// The image is dropped once the loop ends.
		this.image=null;
	}

	@Override
	public void imageLoaded(final ImageEvent event)
	{

			final Image image = event.image;
			this.image = image;
			final int width = image.getWidth(this);
			final int height = image.getHeight(this);
			// A width or height of -1 means the image is not yet loaded, and no update is
			// scheduled then.
			if ((width != -1) && (height != -1)) {
				this.imageUpdate(image, width, height);
			}
	
	}

	public void imageUpdate(final Image img, final int w, final int h)
	{
		// The size check and repaint run later on the AWT event thread, not on the thread that
		// reported the image.
		EventQueue.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				if (!MarqueeControl.this.checkPreferredSizeChange())
				{
					MarqueeControl.this.repaint();
				}
				else
				{
					MarqueeControl.this.ruicontrol.preferredSizeInvalidated();
				}
			}
		});
	}

	private final boolean checkPreferredSizeChange()
	{
		// The declared sizes come from reset; a new size is kept only when it differs from the
		// stored one.
		final Dimension newPs = this.createPreferredSize(this.declaredWidth, this.declaredHeight);
		final Dimension ps = this.preferredSize;
		if (ps == null)
		{
			// Before reset has stored a size, every image update counts as a size change.
			return true;
		}
		if ((ps.width == newPs.width) && (ps.height == newPs.height))
		{
			return false;
		}
		this.preferredSize = newPs;
		return true;
	}

	public Dimension createPreferredSize(int dw, int dh)
	{
		final java.awt.Image img = this.image;
		// -1 marks an undeclared side, which takes the image's size, or 0 if there is no image or
		// its size is still unknown: dw -1 with an image 64 wide gives 64.
		if (dw == -1)
		{
			dw = img == null ? -1 : img.getWidth(this);
			if (dw == -1)
			{
				dw = 0;
			}
		}
		if (dh == -1)
		{
			dh = img == null ? -1 : img.getHeight(this);
			if (dh == -1)
			{
				dh = 0;
			}
		}
		return new Dimension(dw, dh); 
	}
	/**
	 * True for a size written with %, and for none, whose default is 100%.
	 */
	private static boolean isPercent(final String size)
	{
		return size == null || size.trim().endsWith("%");
	}

    /**
     * Sets the condition of the scroll loop; false stops it.
     * @param bCond
     */
	public void setStop(boolean bCond)
	{
		// Clearing the flag also ends the wait for a Graphics in run; the loop exits after its
		// current sleep.
		this.bCond = bCond;
		this.thread = null;
	}

}
