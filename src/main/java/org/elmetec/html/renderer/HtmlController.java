/*
 * Singleton that turns an OK press into page actions. onEnterPressed works the input controls in
 * place (keyboard, checkbox, radio group, select list); onPressed follows links or, for submit and
 * reset buttons, acts on the element's form. A submit encodes the form's name/value pairs and
 * passes them, with the method and the resolved action URL, to the document's renderer context.
 * Links are dispatched by scheme.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.browser.BUtil;
import com.lorlelin.bdj.browser.XletStarter;
import com.lorlelin.bdj.browser.eventhandler.EventsProcessor;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.havi.ui.HListGroup;
import org.elmetec.html.HtmlRendererContext;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.html.domimpl.HTMLButtonElementImpl;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.HTMLFormElementImpl;
import org.elmetec.html.domimpl.HTMLInputElementImpl;
import org.elmetec.util.HTMLUtility;

/**
 * Acts on the page's elements when OK is pressed on them: fields, buttons, forms and links.
 */
public class HtmlController
{
	private static final HtmlController instance = new HtmlController();

	private HtmlController()
	{
	}

	public static HtmlController getInstance()
	{
		return instance;
	}

	/**
	 * OK on a field: text fields open the on-screen keyboard, a checkbox toggles, a radio checks
	 * itself and a select moves its selection.
	 */
	public void onEnterPressed(final HTMLElementImpl element, final InputEvent event)
	{
		if (!(element instanceof HTMLBaseInputElement))
		{
			return;
		}
		final BaseInputControl control = ((HTMLBaseInputElement) element).getInputControl();
		if (control instanceof BaseInputTextControl || control instanceof InputTextAreaControl)
		{
			BUtil.oBBDJBrowser.showKeyboard(control);
		}
		else if (control instanceof InputCheckboxControl)
		{
			final InputCheckboxControl checkbox = (InputCheckboxControl) control;
			checkbox.setChecked(!checkbox.getChecked());
		}
		else if (control instanceof InputRadioControl)
		{
			// Clears the same-named radios among the control's siblings and their descendants,
			// then checks this one.
			this.clearRadios(control.getParent(), element.getAttribute("name"));
			((InputRadioControl) control).setChecked(true);
		}
		else if (control instanceof InputSelectControl)
		{
			final HListGroup list = (HListGroup) control.getComponent(0);
			final int count = list.getNumItems();
			// An empty list has no item to move to, and the modulo below would divide by zero.
			if (count == 0)
			{
				return;
			}
			if (list.getMultiSelection())
			{
				// Multi-select: moves the cursor one item on, wrapping to 0, and toggles that
				// item. With 4 items and the cursor on 3, next is 0.
				final int next = (list.getCurrentIndex() + 1) % count;
				list.setCurrentItem(next);
				list.setItemSelected(next, !list.isItemSelected(next));
			}
			else
			{
				final int[] selected = list.getSelectionIndices();
				// Single-select: moves the selection to the item after the first selected one, or
				// to 0 when none is selected. With 3 items and item 2 selected, next is 0.
				final int next = ((selected == null || selected.length == 0) ? 0 : selected[0] + 1) % count;
				list.clearSelection();
				list.setItemSelected(next, true);
				list.setCurrentItem(next);
			}
			list.setScrollPosition(list.getCurrentIndex());
			list.repaint();
		}
	}

	/**
	 * Unchecks every radio of this name under the container, through the toggle buttons.
	 */
	private void clearRadios(final Container container, final String name)
	{
		if (container == null)
		{
			return;
		}
		final Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] instanceof CustomHToggleButton)
			{
				final CustomHToggleButton button = (CustomHToggleButton) components[i];
				// A radio is cleared only when it has both a radio control and a non-null name, so
				// radios without a name are never cleared.
				if (button.getRadioControl() != null && name != null && name.equals(button.getName()))
				{
					button.getRadioControl().setChecked1(false);
				}
			}
			else if (components[i] instanceof Container)
			{
				this.clearRadios((Container) components[i], name);
			}
		}
	}

	/**
	 * A press on a button or a link: submit and reset act on the enclosing form, a link is
	 * followed.
	 */
	public void onPressed(final HTMLElementImpl element, final InputEvent event, final int x, final int y)
	{
		if ("a".equals(element.getTagName()))
		{
			final String href = element.getAttribute("href");
			if (href != null)
			{
				this.followLink(element, href.trim());
			}
			return;
		}
		String type = null;
		if (element instanceof HTMLInputElementImpl)
		{
			type = ((HTMLInputElementImpl) element).getType();
		}
		else if (element instanceof HTMLButtonElementImpl && !((HTMLButtonElementImpl) element).isDisabled())
		{
			type = ((HTMLButtonElementImpl) element).getType();
		}
		if (type == null || !(element instanceof HTMLBaseInputElement))
		{
			return;
		}
		final HTMLFormElementImpl form = ((HTMLBaseInputElement) element).getForm();
		if (form == null)
		{
			return;
		}
		// Type matching ignores case; any other type, such as button, has no effect.
		if ("submit".equalsIgnoreCase(type))
		{
			this.submit(form);
		}
		else if ("reset".equalsIgnoreCase(type))
		{
			form.reset();
		}
	}

	private void submit(final HTMLFormElementImpl form)
	{
		final URL base = form.getOwnerDocument().getDocumentURL();
		final String action = form.getAction();
		try
		{
			// An empty or missing action submits to the page's own URL, and a relative one
			// resolves against it. For example, action results.html on a page at /dir/form.html
			// gives /dir/results.html.
			final URL actionURL = (action == null || action.trim().length() == 0) ? base : new URL(base, action.trim());
			final HtmlRendererContext context = form.getOwnerDocument().getHtmlRendererContext();
			context.submitForm(form.getMethod(), actionURL, encode(form.getFormInputs()));
		}
		catch (final MalformedURLException e)
		{
			BXletLogger.log("HtmlController: bad form action " + action);
		}
	}

	/**
	 * The form's {name, value} pairs as name=value joined by '&amp;', both URL-encoded (UTF-8).
	 */
	static String encode(final ArrayList inputs)
	{
		// Each entry must be a String[] of name then value, and a null value is sent as empty.
		// Example: {q, "a b"} and {n, null} give q=a+b&n=.
		final StringBuffer query = new StringBuffer();
		for (int i = 0; i < inputs.size(); i++)
		{
			final String[] pair = (String[]) inputs.get(i);
			if (query.length() > 0)
			{
				query.append('&');
			}
			try
			{
				query.append(URLEncoder.encode(pair[0], "UTF-8")).append('=').append(URLEncoder.encode(pair[1] == null ? "" : pair[1], "UTF-8"));
			}
			catch (final UnsupportedEncodingException e)
			{
				// Every Java platform must support UTF-8, so this only converts the checked
				// exception.
				throw new IllegalStateException(e.toString());
			}
		}
		return query.toString();
	}

	/**
	 * xlet: starts the xlet, bd:// jumps to the title, http, https, file and relative links load,
	 * any other scheme goes to the registered event handlers.
	 */
	void followLink(final HTMLElementImpl element, final String href)
	{
		if (BBDJBrowser.bDebuglogOn) BXletLogger.log("HtmlController: link " + href);
		// Scheme tests use the lower-cased copy, but the substrings passed on come from href
		// itself and keep their case.
		final String lower = href.toLowerCase();
		if (lower.startsWith("xlet:"))
		{
			new XletStarter().startXlet(href.substring(5));
		}
		else if (lower.startsWith("bd://"))
		{
			try
			{
				new HTMLUtility().jumpToBDLive(Integer.parseInt(href.substring(5).trim(), 16));
			}
			catch (final Exception e)
			{
				BXletLogger.log("HtmlController: bad title link " + href + " " + e);
			}
		}
		else
		{
			final URL base = element.getOwnerDocument().getDocumentURL();
			final int colon = href.indexOf(':');
			// A scheme counts only when the part before the first colon has URI scheme syntax.
			// Otherwise, as with page.html or ./x:y, the link is treated as relative.
			final String scheme = colon > 0 && href.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*") ? lower.substring(0, colon) : null;
			if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file"))
			{
				try
				{
					BUtil.oBBDJBrowser.loadURL(base == null ? href : new URL(base, href).toExternalForm());
				}
				catch (final MalformedURLException e)
				{
					BXletLogger.log("HtmlController: bad link " + href);
				}
			}
			else
			{
				EventsProcessor.getInstance().notifyEvent(href);
			}
		}
	}

	/**
	 * Whether the element has an onclick attribute.
	 */
	public boolean isOnclick(final HTMLElementImpl element, final InputEvent event)
	{
		return element != null && element.getAttribute("onclick") != null;
	}
}
