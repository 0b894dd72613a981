/*
 * Lays a node's children out as positioned HAVi components added to one shared page container.
 * doLayout resets a cursor (left, right, curY, lineX) and walks the tree recursively. Words
 * accumulate into a run until something flushes it into a widget, while images and controls join
 * the pending line directly. A line is positioned only in newLine, which aligns baselines and
 * applies alignment. Block children get their own RBlock laid out at curY, and curY then advances
 * by that block's height.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.browser.BConstants;
import com.lorlelin.bdj.browser.BUtil;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.havi.ui.HIcon;
import org.havi.ui.HText;
import org.havi.ui.HVisible;
import org.elmetec.html.HtmlRendererContext;
import org.elmetec.html.UserAgentContext;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.HTMLImageElementImpl;
import org.elmetec.html.domimpl.HTMLInputElementImpl;
import org.elmetec.html.domimpl.HTMLMarqueeElementImpl;
import org.elmetec.html.domimpl.NodeImpl;
import org.elmetec.html.domimpl.NodeListImpl;
import org.elmetec.html.domimpl.TextImpl;
import org.elmetec.html.style.RenderState;

/**
 * The block layout. It lays a node's children out in lines: text in styled runs (one HText, or
 * LinkControl inside a link, per run on a line) that wrap at the available width, images and form
 * controls inline, and block elements as nested blocks below each other. Every component goes
 * into the page container in document order.
 */
public class RBlock implements RCollection
{
	/**
	 * Tag names are padded with spaces and searched with indexOf, so " p " matches p but not pre;
	 * every entry needs a space on both sides.
	 */
	private static final String BLOCKS = " html body div p h1 h2 h3 h4 h5 h6 center form table tr caption thead tbody tfoot blockquote pre address dl dt dd li fieldset ";
	private static final String HIDDEN = " head title script style meta link frameset frame noframes ";

	protected final NodeImpl modelNode;
	protected final int listNesting;
	protected final UserAgentContext userAgentContext;
	protected final HtmlRendererContext rendererContext;
	protected final FrameContext frameContext;
	protected final RenderableContainer container;
	protected Insets defaultMarginInsets = null;

	/** Left edge of the block in the page, set before doLayout. */
	int x = 0;
	/** Extra left indent of the content (lists). */
	int indent = 0;
	/** Line alignment: HVisible.HALIGN_LEFT, HALIGN_CENTER or HALIGN_RIGHT. */
	int align = HVisible.HALIGN_LEFT;
	/** The link whose text is being laid out, or null. */
	HTMLElementImpl link = null;
	/** Height taken by the last doLayout. */
	int height = 0;

	private int left;
	private int right;
	private int curY;
	private int lineX;
	private int availHeight;
	/**
	 * Set when whitespace came before the next item. That item then gets a space (a character for
	 * text, 8 pixels for a component) unless it starts a line.
	 */
	private boolean pendingSpace = false;
	/**
	 * Components of the current line and their baselines (ascent) are kept in parallel; they get
	 * their final position only in newLine.
	 */
	private final ArrayList line = new ArrayList();
	private final ArrayList baselines = new ArrayList();
	private StringBuffer run = null;
	private int runX;
	private TextImpl runNode = null;

	public RBlock(final NodeImpl modelNode, final int listNesting, final UserAgentContext pcontext,
			final HtmlRendererContext rcontext, final FrameContext frameContext, final RenderableContainer parentContainer)
	{
		this.modelNode = modelNode;
		this.listNesting = listNesting;
		this.userAgentContext = pcontext;
		this.rendererContext = rcontext;
		this.frameContext = frameContext;
		this.container = parentContainer;
		final String tag = tagOf(modelNode);
		// The root or body gets 8-pixel margins on all sides. p, blockquote and any h followed by
		// one digit get half a line above and below, and blockquote also gets 40 pixels at each
		// side.
		if ("body".equals(tag) || modelNode.getParentNode() == null)
		{
			this.defaultMarginInsets = new Insets(8, 8, 8, 8);
		}
		else if (tag.equals("p") || tag.equals("blockquote") || (tag.length() == 2 && tag.charAt(0) == 'h' && Character.isDigit(tag.charAt(1))))
		{
			final int half = modelNode.getRenderState().getFontMetrics().getHeight() / 2;
			final int side = tag.equals("blockquote") ? 40 : 0;
			this.defaultMarginInsets = new Insets(half, side, half, side);
		}
	}

	private static String tagOf(final NodeImpl node)
	{
		return node instanceof HTMLElementImpl ? ((HTMLElementImpl) node).getTagName() : "";
	}

	/**
	 * Takes the line alignment from the align attribute, or center for a center element.
	 */
	protected void applyStyle()
	{
		if (!(this.modelNode instanceof HTMLElementImpl))
		{
			return;
		}
		final String value = ((HTMLElementImpl) this.modelNode).getAttribute("align");
		// A center element centres regardless of its align attribute, and align values match in
		// any case. With no value or another value, the align copied from the parent by
		// layoutBlock stays.
		if ("center".equals(tagOf(this.modelNode)) || "center".equalsIgnoreCase(value))
		{
			this.align = HVisible.HALIGN_CENTER;
		}
		else if ("right".equalsIgnoreCase(value))
		{
			this.align = HVisible.HALIGN_RIGHT;
		}
		else if ("left".equalsIgnoreCase(value))
		{
			this.align = HVisible.HALIGN_LEFT;
		}
	}

	public int getHeight()
	{
		return this.height;
	}

	/**
	 * Lays the children out from y = tentativeY in availWidth; height is then the room taken.
	 */
	public void doLayout(final int availWidth, final int availHeight, final FloatingBounds floatBounds, final int tentativeY, final int defaultOverflow)
	{
		// applyStyle runs on every layout, after layoutBlock has set align, so an align attribute
		// overrides the inherited one.
		this.applyStyle();
		final Insets margins = this.defaultMarginInsets == null ? new Insets(0, 0, 0, 0) : this.defaultMarginInsets;
		this.availHeight = availHeight;
		this.left = this.x + margins.left + this.indent;
		// right is kept at least one pixel past left, so even a very narrow width leaves a line to
		// place into.
		this.right = Math.max(this.left + 1, this.x + availWidth - margins.right);
		this.curY = tentativeY + margins.top;
		this.lineX = this.left;
		this.layoutChildren(this.modelNode);
		this.newLine();
		// Example: a tentativeY of 100, top and bottom margins of 9 and content ending at curY 160
		// give 160 + 9 - 100 = 69.
		this.height = this.curY + margins.bottom - tentativeY;
	}

	private void layoutChildren(final NodeImpl node)
	{
		final NodeListImpl children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
		{
			final NodeImpl child = children.item(i);
			if (child instanceof TextImpl)
			{
				this.addText((TextImpl) child);
			}
			else if (child instanceof HTMLElementImpl)
			{
				this.layoutElement((HTMLElementImpl) child);
			}
		}
	}

	private void layoutElement(final HTMLElementImpl element)
	{
		final String tag = element.getTagName();
		if (HIDDEN.indexOf(" " + tag + " ") >= 0)
		{
			return;
		}
		if (tag.equals("br"))
		{
			// A br on an empty line still advances by one line of the br's font, so consecutive br
			// elements make blank lines; after text it only ends the line.
			if (this.line.isEmpty() && this.run == null)
			{
				this.curY += element.getRenderState().getFontMetrics().getHeight();
			}
			this.newLine();
		}
		else if (tag.equals("img"))
		{
			this.addImage((HTMLImageElementImpl) element);
		}
		else if (tag.equals("hr"))
		{
			// hr, marquee and block children first end the current line and then take full lines
			// of their own.
			this.newLine();
			final HrControl hr = new HrControl(element);
			hr.reset(this.right - this.left, this.availHeight);
			hr.setSize(hr.getPreferredSize());
			this.placeBlock(hr);
		}
		else if (tag.equals("marquee"))
		{
			this.newLine();
			final MarqueeControl marquee = new MarqueeControl((HTMLMarqueeElementImpl) element);
			new RUIControl(element, marquee).layout(this.right - this.left, this.availHeight);
			this.placeBlock(marquee);
			BUtil.getInstance().setMarqueeThread(marquee);
			marquee.thread = new Thread(marquee);
			marquee.thread.start();
		}
		else if (tag.equals("input") || tag.equals("textarea") || tag.equals("select") || tag.equals("button"))
		{
			this.addControl(element, tag);
		}
		else if (tag.equals("ul") || tag.equals("ol"))
		{
			this.layoutBlock(new RList(element, this.listNesting, this.userAgentContext, this.rendererContext, this.frameContext, this.container, this));
		}
		else if (BLOCKS.indexOf(" " + tag + " ") >= 0)
		{
			this.layoutBlock(this.createBlock(element));
		}
		else
		{
			// Other elements are transparent, so their children join the current line. An a with
			// href becomes the current link, with the run before it flushed so linked and unlinked
			// text become separate widgets. The outer link is restored afterwards, which lets
			// nested elements work.
			final HTMLElementImpl outerLink = this.link;
			if (tag.equals("a") && element.getAttribute("href") != null)
			{
				this.flushRun();
				this.link = element;
			}
			this.layoutChildren(element);
			// Comparing against the saved link detects that this element started a link; an a
			// without href leaves link unchanged and needs no flush.
			if (this.link != outerLink)
			{
				this.flushRun();
				this.link = outerLink;
			}
			if (tag.equals("td") || tag.equals("th"))
			{
				this.flushRun();
				// Table cells are not laid out as a grid. Each td or th only ends the run and
				// leaves a 16-pixel gap on the same line.
				this.lineX += 16;
			}
		}
	}

	/**
	 * The block for a block element; a list makes its items here.
	 */
	protected RBlock createBlock(final HTMLElementImpl element)
	{
		return new RBlock(element, this.listNesting, this.userAgentContext, this.rendererContext, this.frameContext, this.container);
	}

	private void layoutBlock(final RBlock block)
	{
		this.newLine();
		// The child block shares the container and inherits this content edge, the alignment and
		// the current link, so text in a block inside a link is still linked.
		block.x = this.left;
		block.align = this.align;
		block.link = this.link;
		block.doLayout(this.right - this.left, this.availHeight, null, this.curY, 0);
		this.curY += block.height;
	}

	/**
	 * Places a component on a line of its own at the left edge.
	 */
	private void placeBlock(final Component component)
	{
		// The component is placed at curY immediately rather than through the line list, so it
		// takes no part in baseline alignment.
		component.setLocation(this.left, this.curY);
		this.container.add(component);
		this.curY += component.getHeight();
	}

	private void addControl(final HTMLElementImpl element, final String tag)
	{
		final HTMLBaseInputElement input = (HTMLBaseInputElement) element;
		final BaseInputControl control;
		if (tag.equals("textarea"))
		{
			control = new InputTextAreaControl(input);
		}
		else if (tag.equals("select"))
		{
			control = new InputSelectControl(input);
		}
		else if (tag.equals("button"))
		{
			control = new InputButtonTagControl(input);
		}
		else
		{
			final String type = ((HTMLInputElementImpl) element).getType();
			if (type.equals("hidden") || type.equals("image") || type.equals("file"))
			{
				return;
			}
			else if (type.equals("password"))
			{
				control = new InputPasswordControl(input);
			}
			else if (type.equals("checkbox"))
			{
				control = new InputCheckboxControl(input);
			}
			else if (type.equals("radio"))
			{
				control = new InputRadioControl(input);
			}
			else if (type.equals("submit") || type.equals("reset") || type.equals("button"))
			{
				control = new InputButtonControl(input);
			}
			else
			{
				control = new InputTextControl(input);
			}
		}
		// The RUIControl wrapper measures the control against the width left in this block. A
		// select is then given the fixed default size instead and laid out again at that size.
		new RUIControl(element, control).layout(this.right - this.left, this.availHeight);
		if (control instanceof InputSelectControl)
		{
			control.setSize(BConstants.DEFAULT_SELECTCTRL_WIDTH, BConstants.DEFAULT_SELECTCTRL_HEIGHT);
			control.doLayout();
		}
		if (element.getAttribute("disabled") != null)
		{
			control.setDisabled(true);
		}
		// A control's baseline is its full height, so it sits on the text baseline with nothing
		// below it.
		this.addInline(control, control.getHeight());
		if (element.getAttribute("autofocus") != null)
		{
			BUtil.getInstance().setFocussableField(control);
		}
	}

	private void addImage(final HTMLImageElementImpl element)
	{
		final String src = element.getSrc();
		int width = intAttribute(element, "width");
		int height = intAttribute(element, "height");
		Image image = null;
		if (src != null)
		{
			try
			{
				// The src is passed through the element's tempLoadImage and the result is opened
				// as a URL; any failure is logged and leaves a placeholder.
				image = Toolkit.getDefaultToolkit().createImage(new URL(element.tempLoadImage(src)));
				image = this.waitFor(image);
				if (image != null && (width > 0 || height > 0))
				{
					final int w = image.getWidth(null);
					final int h = image.getHeight(null);
					// A missing dimension keeps the aspect ratio: a 200x100 image given only width
					// 50 becomes 50x25.
					image = this.waitFor(image.getScaledInstance(width > 0 ? width : w * height / h, height > 0 ? height : h * width / w, Image.SCALE_DEFAULT));
				}
			}
			catch (final Exception e)
			{
				BXletLogger.log("RBlock: image " + src + " " + e);
				image = null;
			}
		}
		final Component component;
		if (image != null)
		{
			BUtil.getInstance().addImageReference(image);
			final HIcon icon = new HIcon(image);
			icon.setBordersEnabled(false);
			icon.setHorizontalAlignment(HVisible.HALIGN_CENTER);
			icon.setVerticalAlignment(HVisible.VALIGN_CENTER);
			icon.setSize(image.getWidth(null), image.getHeight(null));
			component = icon;
		}
		else
		{
			component = new BrokenComponent();
			// A failed or missing image still takes room: its given size, or 10 by 10 for each
			// missing value.
			component.setSize(width > 0 ? width : 10, height > 0 ? height : 10);
		}
		this.addInline(component, component.getHeight());
	}

	/**
	 * Waits until the image has loaded; null when it cannot be.
	 */
	private Image waitFor(final Image image)
	{
		final MediaTracker tracker = new MediaTracker((Component) this.container);
		tracker.addImage(image, 0);
		try
		{
			// Blocks the layout for at most the user agent's timeout. After a timeout the image
			// counts as loaded only if its width is already known.
			tracker.waitForID(0, this.userAgentContext.getTimeout());
		}
		catch (final InterruptedException e)
		{
			return null;
		}
		return (tracker.isErrorID(0) || image.getWidth(null) <= 0) ? null : image;
	}

	private static int intAttribute(final HTMLElementImpl element, final String name)
	{
		try
		{
			return Integer.parseInt(element.getAttribute(name).trim());
		}
		catch (final Exception e)
		{
			return -1;
		}
	}

	/**
	 * Adds the words of a text node to the current run, starting new lines where they no longer
	 * fit.
	 */
	private void addText(final TextImpl node)
	{
		final String data = node.getData();
		if (data.length() == 0)
		{
			return;
		}
		// A run holds text from one node only, so a new node, and possibly a new style, starts a
		// new run.
		if (this.run != null && this.runNode != node)
		{
			this.flushRun();
		}
		final FontMetrics fm = node.getRenderState().getFontMetrics();
		if (Character.isWhitespace(data.charAt(0)))
		{
			this.pendingSpace = true;
		}
		final StringTokenizer words = new StringTokenizer(data, " \t\n\r\f");
		while (words.hasMoreTokens())
		{
			final String word = words.nextToken();
			// A space is counted only when whitespace came before the word and the line is not
			// empty, so lines never start with a space.
			int space = (this.pendingSpace && this.lineX > this.left) ? fm.charWidth(' ') : 0;
			final int width = fm.stringWidth(word);
			// A word wider than the whole line still goes alone on a line and overflows, since
			// wrapping needs lineX to be past left.
			if (this.lineX + space + width > this.right && this.lineX > this.left)
			{
				this.newLine();
				space = 0;
			}
			if (this.run == null)
			{
				this.run = new StringBuffer();
				this.runNode = node;
				this.runX = this.lineX + space;
			}
			else if (space > 0)
			{
				this.run.append(' ');
			}
			this.run.append(word);
			this.lineX += space + width;
			// Whitespace at the end of a node carries over to the next node, so "a " followed by
			// "b" gives a and b a space apart in two runs.
			this.pendingSpace = words.hasMoreTokens() || Character.isWhitespace(data.charAt(data.length() - 1));
		}
	}

	/**
	 * Ends the current run: one HText (a LinkControl inside a link) in the run's style.
	 */
	private void flushRun()
	{
		if (this.run == null)
		{
			return;
		}
		final String text = this.run.toString();
		final RenderState rs = this.runNode.getRenderState();
		final FontMetrics fm = rs.getFontMetrics();
		// The run takes whatever link is active when it is flushed, which is why a change of link
		// flushes first.
		final HText widget = this.link == null ? new HText(text) : new LinkControl(this.link, text);
		widget.setFont(rs.getFont());
		widget.setForeground(rs.getColor());
		final Color background = rs.getBackgroundColor();
		widget.setBackgroundMode(background == null ? HVisible.NO_BACKGROUND_FILL : HVisible.BACKGROUND_FILL);
		if (background != null)
		{
			widget.setBackground(background);
		}
		widget.setBordersEnabled(false);
		// The run is as big as its text, so centred it is drawn without insets.
		widget.setHorizontalAlignment(HVisible.HALIGN_CENTER);
		widget.setVerticalAlignment(HVisible.VALIGN_CENTER);
		// The widget is placed at y 0 for now; newLine sets the final y from the baseline passed
		// to place.
		widget.setBounds(this.runX, 0, fm.stringWidth(text), fm.getHeight());
		this.run = null;
		this.runNode = null;
		this.place(widget, fm.getAscent());
	}

	/**
	 * Adds an image or control to the line, on a new line when it does not fit.
	 */
	private void addInline(final Component component, final int baseline)
	{
		this.flushRun();
		// Images and controls use a fixed 8-pixel gap instead of a space character.
		int space = (this.pendingSpace && this.lineX > this.left) ? 8 : 0;
		if (this.lineX + space + component.getWidth() > this.right && this.lineX > this.left)
		{
			this.newLine();
			space = 0;
		}
		component.setLocation(this.lineX + space, 0);
		this.lineX += space + component.getWidth();
		// Whitespace before the component is used up here, so text after it gets a space only if
		// it starts with whitespace itself.
		this.pendingSpace = false;
		this.place(component, baseline);
	}

	private void place(final Component component, final int baseline)
	{
		this.container.add(component);
		this.line.add(component);
		this.baselines.add(Integer.valueOf(baseline));
	}

	/**
	 * Ends the line: aligns its components on a common baseline, shifts them for centre or right
	 * alignment and moves below it.
	 */
	private void newLine()
	{
		this.flushRun();
		if (!this.line.isEmpty())
		{
			int ascent = 0;
			int descent = 0;
			for (int i = 0; i < this.line.size(); i++)
			{
				final int baseline = ((Integer) this.baselines.get(i)).intValue();
				ascent = Math.max(ascent, baseline);
				descent = Math.max(descent, ((Component) this.line.get(i)).getHeight() - baseline);
			}
			int dx = 0;
			if (this.align == HVisible.HALIGN_CENTER)
			{
				// Example: with right at 600 and the line ending at lineX 400, dx is 100 when
				// centred and 200 when right-aligned. An overfull line gives a negative dx, which
				// is clamped to 0 below.
				dx = (this.right - this.lineX) / 2;
			}
			else if (this.align == HVisible.HALIGN_RIGHT)
			{
				dx = this.right - this.lineX;
			}
			for (int i = 0; i < this.line.size(); i++)
			{
				final Component component = (Component) this.line.get(i);
				component.setLocation(component.getX() + Math.max(dx, 0), this.curY + ascent - ((Integer) this.baselines.get(i)).intValue());
			}
			this.curY += ascent + descent;
			this.line.clear();
			this.baselines.clear();
		}
		this.lineX = this.left;
		this.pendingSpace = false;
	}
}
